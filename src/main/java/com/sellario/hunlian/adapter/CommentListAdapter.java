/*
 * Shows comments in a ListView, drawing each one as an avatar, a name line, a time and the text.
 * The first and last rows are styled differently from the rest. The adapter owns mList: updateData
 * replaces its contents, update appends a batch and add appends one item. Each of these calls
 * notifyDataSetChanged, and each ignores a null argument.
 */
package com.sellario.hunlian.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sellario.hunlian.R;
import com.sellario.hunlian.bean.CommentsBean;
import com.sellario.hunlian.utils.GlideUtil;
import com.sellario.hunlian.utils.StringReplaceUtil;

import java.util.ArrayList;
import java.util.List;

public class CommentListAdapter extends BaseAdapter {

    private Context mContext;

    /**
     * Public, so outside code can change it directly. Such changes reach the view only after
     * notifyDataSetChanged.
     */
    public List<CommentsBean> mList;

    public CommentListAdapter(Context context) {
        super();
        this.mContext = context;
        this.mList = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public CommentsBean getItem(int position) {
        return mList.get(position);
    }

    /**
     * Copies into the existing list instead of keeping the caller's list, so later changes to the
     * argument do not affect the adapter.
     */
    public void updateData(List<CommentsBean> list) {
        if (list != null) {
            this.mList.clear();
            this.mList.addAll(list);
            notifyDataSetChanged();
        }
    }


    public void update(List<CommentsBean> list) {
        if (list != null) {
            this.mList.addAll(list);
            notifyDataSetChanged();
        }
    }

    public void add(CommentsBean item) {
        if (item != null) {
            this.mList.add(item);
            notifyDataSetChanged();
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_comments_list, null);
            holder = new ViewHolder();
            holder.vComment = convertView.findViewById(R.id.v_comment);
            holder.ivAvatar = convertView.findViewById(R.id.iv_avatar);
            holder.tvName = convertView.findViewById(R.id.tv_name);
            holder.tvCommentTime = convertView.findViewById(R.id.tv_comment_time);
            holder.tvContent = convertView.findViewById(R.id.tv_content);
            holder.vbLine = convertView.findViewById(R.id.v_b_line);
            holder.vb = convertView.findViewById(R.id.v_bottom);
            holder.vSide = convertView.findViewById(R.id.v_side);
            convertView.setTag(holder);
        } else
            holder = (ViewHolder) convertView.getTag();

        // With three comments: row 0 shows vComment, and rows 0 and 1 keep vbLine. Row 2 hides
        // vbLine, shows vSide and gets the bottom-rounded background, while the other rows get the
        // square one.
        holder.vComment.setVisibility(position == 0 ? View.VISIBLE : View.INVISIBLE);
        holder.vbLine.setVisibility(position == getCount() - 1 ? View.INVISIBLE : View.VISIBLE);
        holder.vSide.setVisibility(position == getCount() - 1 ? View.VISIBLE : View.GONE);

        holder.vb.setBackgroundResource(position == getCount() - 1 ? R.drawable.bg_rect_f7_radian_10_bottom : R.drawable.bg_rect_f7_radian_0);

        CommentsBean item = getItem(position);

        // The avatar key is joined to the image host along with a resize suffix that limits the
        // width to 120.
        GlideUtil.display_circle(holder.ivAvatar, "https://images.example/" + item.getFrom_avatar() + "?x-oss-process=image/auto-orient,1/resize,m_lfit,w_120/format,png");

        // Type 1 shows only the sender. Any other type shows the sender, a grey reply marker and
        // the recipient. Both names go through StringReplaceUtil.escapeHtml before being placed in
        // the HTML passed to Html.fromHtml.
        if (item.getType() == 1)
            holder.tvName.setText(Html.fromHtml("<font color= '#000000'>" + StringReplaceUtil.escapeHtml(item.getFrom_username()) + "</font>"));
        else
            holder.tvName.setText(Html.fromHtml("<font color= '#000000'>" + StringReplaceUtil.escapeHtml(item.getFrom_username()) + "</font><font color= '#666666'> 回复 </font><font color= '#000000'>" + StringReplaceUtil.escapeHtml(item.getTo_username()) + "</font>"));

        // Concatenating with an empty string turns a null value into the text null instead of
        // throwing.
        holder.tvCommentTime.setText(item.getCreate_time() + "");
        holder.tvContent.setText(item.getContent() + "");

        return convertView;
    }

    class ViewHolder {
        View vComment;
        ImageView ivAvatar;
        TextView tvName;
        TextView tvCommentTime;
        TextView tvContent;
        View vbLine;
        View vb;
        View vSide;
    }
}
