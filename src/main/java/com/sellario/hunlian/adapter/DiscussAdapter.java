/*
 * Binds a comment thread in which each real comment shows author, gender and age, a floor number,
 * a like count with a liked or unliked icon, and a nested list of replies. An item with an empty
 * id is only a placeholder that shows its content. Head, apply and like taps go through one shared
 * click listener to the host's OnItemClickListener. A long press on the comment root goes to
 * OnItemLongClickListener. Actions inside the reply list are posted instead as EventBus
 * MessageEvents carrying the comment position, the reply index and the comment id.
 */
package com.sellario.hunlian.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.sellario.hunlian.R;
import com.sellario.hunlian.base.BaseRecyclerViewAdapter;
import com.sellario.hunlian.base.BaseRecyclerViewHolder;
import com.sellario.hunlian.bean.CommentBean;
import com.sellario.hunlian.bean.MessageEvent;
import com.sellario.hunlian.bean.ReplyBean;
import com.sellario.hunlian.bean.TwoIndexBean;
import com.sellario.hunlian.widget.GenerFrameLayout;
import com.sellario.hunlian.widget.GenerView;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import org.greenrobot.eventbus.EventBus;

public class DiscussAdapter extends BaseRecyclerViewAdapter<CommentBean, BaseRecyclerViewHolder> {

    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;
    /**
     * Read only by the reply long-press handler, which returns early when it is empty or equals
     * the reply's sender id.
     */
    private String userId;
    /**
     * Like and head taps read the position from the IMAGE_TAG key slot and apply taps read it from
     * the plain tag, matching how bindDataToItemView stores them.
     */
    private View.OnClickListener onClickListener = v -> {
        switch (v.getId()) {
            case R.id.iv_headport:
                onItemClickListener.headClick((Integer) v.getTag(R.id.IMAGE_TAG));
                break;
            case R.id.tv_apply:
                onItemClickListener.applyClick((Integer) v.getTag());
                break;
            case R.id.tv_apply_content:
                onItemClickListener.replyClick((Integer) v.getTag(R.id.IMAGE_POSITION), (Integer) v.getTag(R.id.IMAGE_TAG));
                break;
            case R.id.tv_zan:
                onItemClickListener.zanClick((Integer) v.getTag(R.id.IMAGE_TAG));
                break;
        }
    };
    /**
     * Returns true to consume the press once a position tag is found; an untagged view returns
     * false and leaves the press unconsumed.
     */
    private View.OnLongClickListener onLongClickListener = v -> {
        if (v.getTag() == null)
            return false;
        onItemLongClickListener.itemLongClick((Integer) v.getTag());
        return true;
    };

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public DiscussAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindDataToItemView(BaseRecyclerViewHolder holder, int position, CommentBean item) {
        if (TextUtils.isEmpty(item.getId())) {
            holder.setVisible(R.id.tv_empty, true);
            holder.setVisible(R.id.ll_discuss, false);
            holder.setText(R.id.tv_content, item.getContent());
        } else {
            holder.setVisible(R.id.tv_empty, false);
            holder.setVisible(R.id.ll_discuss, true);
            holder.display_circle(R.id.iv_headport, "https://images.example/" + item.getAvatar()
                    + "?x-oss-process=image/auto-orient,1/resize,m_lfit,w_120/format,png");
            GenerView gener_view = (GenerView) holder.getView(R.id.v_gener);
            gener_view.setGender(item.getSex());
            GenerFrameLayout gener_frame = (GenerFrameLayout) holder.getView(R.id.fl_age);
            // Only the exact value 男 checks the age frame; any other value, null included, leaves
            // it unchecked.
            gener_frame.setChecked("男".equals(item.getSex()));
            holder.setText(R.id.tv_name, item.getUsername());
            holder.setVisible(R.id.v_vip, item.getAvatar_status() == 1);
            holder.setText(R.id.tv_content, item.getContent());
            // Concatenation runs left to right, so position + 1 is summed before the suffix is
            // added: position 0 prints floor 1 and position 4 prints floor 5.
            holder.setText(R.id.tv_floor, position + 1 + "楼");
            holder.setText(R.id.tv_zan, item.getPoint_num() + "");
            // Point status 1 picks the selected like icon; any other value picks the normal one.
            holder.setDrawable(R.id.tv_zan, mContext.getResources().getDrawable(item.getPoint_status() == 1 ? R.drawable.ic_like_small_selected : R.drawable.ic_like_small_normal), null, null, null);
            holder.setText(R.id.tv_create_time, item.getCreate_time());
            holder.setText(R.id.tv_applyer_age, item.getAge() + "");
            holder.setTag(R.id.tv_zan, R.id.IMAGE_TAG, position);
            holder.setOnClickListener(R.id.tv_zan, onClickListener);
            holder.setTag(R.id.tv_apply, position);
            holder.setOnClickListener(R.id.tv_apply, onClickListener);
            holder.setTag(R.id.iv_headport, R.id.IMAGE_TAG, position);
            holder.setOnClickListener(R.id.iv_headport, onClickListener);
            holder.itemView.setTag(position);
            // The root's plain tag is what the long-click listener reads back.
            holder.setTag(R.id.ll_root, position);
            holder.setOnLongClickListener(R.id.ll_root, onLongClickListener);
            SwipeRecyclerView recyclerView = (SwipeRecyclerView) holder.getView(R.id.apply_recyclerView);
            // A fresh reply adapter is attached on each bind so its callbacks capture this row's
            // position and item.
            ApplyAdapter adapter = new ApplyAdapter(mContext);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerView.setAdapter(adapter);
            adapter.updateData(item.getReply());
            adapter.setOnItemClickListener(new ApplyAdapter.OnItemClickListener() {
                @Override
                public void replyClick(int section) {
                    MessageEvent event = new MessageEvent("Reply_Comment_Other");
                    event.setPosition(position);
                    event.setO(section);
                    event.setType(item.getId());
                    EventBus.getDefault().post(event);
                }

                @Override
                public void moreClick(int section) {
                    MessageEvent event = new MessageEvent("get_reply_list");
                    // The page number comes from the reply at the tapped index, and both indices
                    // travel in a TwoIndexBean so a subscriber knows where to load.
                    event.setPage(((ReplyBean) item.getReply().get(section)).getPageNum());
                    event.setO(new TwoIndexBean(position, section));
                    event.setType(item.getId());
                    EventBus.getDefault().post(event);
                }
            });
            adapter.setOnItemLongClickListener(section -> {
                if (TextUtils.isEmpty(userId) || userId.equals(((ReplyBean) item.getReply().get(section)).getFrom_uid())) {
                    return;
                }
            });
        }
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseRecyclerViewHolder(inflateItemView(parent, R.layout.item_discuss));
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public interface OnItemLongClickListener {

        void itemLongClick(int index);

    }

    public interface OnItemClickListener {

        void headClick(int index);

        void applyClick(int index);

        void replyClick(int section, int index);

        void zanClick(int index);

    }

}
