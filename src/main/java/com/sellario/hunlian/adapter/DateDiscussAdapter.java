/*
 * Binds an appointment's comments, each with a nested list of replies. An item whose id is empty
 * is drawn as a placeholder that shows only its content text. Otherwise the comment is drawn and a
 * fresh reply adapter is attached to its inner list. Head and apply taps reach the host's
 * OnItemClickListener through one shared listener, while taps inside the reply list are posted as
 * EventBus MessageEvents keyed by string names for a subscriber to handle.
 */
package com.sellario.hunlian.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.sellario.hunlian.R;
import com.sellario.hunlian.base.BaseRecyclerViewAdapter;
import com.sellario.hunlian.base.BaseRecyclerViewHolder;
import com.sellario.hunlian.bean.AppointCommentBean;
import com.sellario.hunlian.bean.MessageEvent;
import com.sellario.hunlian.bean.ReplyBean;
import com.sellario.hunlian.bean.TwoIndexBean;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class DateDiscussAdapter extends BaseRecyclerViewAdapter<AppointCommentBean, BaseRecyclerViewHolder> {

    private OnItemClickListener onItemClickListener;
    /**
     * The head image stores its position under the IMAGE_TAG key and the apply button as its plain
     * tag, so each case reads the slot that bindDataToItemView filled.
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
        }
    };

    public DateDiscussAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindDataToItemView(BaseRecyclerViewHolder holder, int position, AppointCommentBean item) {
        // An empty or null id marks the placeholder row: its content is shown while the comment
        // layout stays hidden.
        if (TextUtils.isEmpty(item.getId())) {
            holder.setVisible(R.id.tv_empty, true);
            holder.setVisible(R.id.ll_discuss, false);
            holder.setText(R.id.tv_content, item.getContent());
        } else {
            holder.setVisible(R.id.tv_empty, false);
            holder.setVisible(R.id.ll_discuss, true);
            holder.display_circle(R.id.iv_headport, "https://images.example/" + item.getAvatar()
                    + "?x-oss-process=image/auto-orient,1/resize,m_lfit,w_120/format,png");
            holder.setVisible(R.id.v_vip, item.getAvatar_status() == 1);
            holder.setText(R.id.tv_name, item.getUsername());
            holder.setText(R.id.tv_content, item.getContent());
            holder.setText(R.id.tv_create_time, item.getCreate_time());
            holder.setTag(R.id.tv_apply, position);
            holder.setOnClickListener(R.id.tv_apply, onClickListener);
            holder.setTag(R.id.iv_headport, R.id.IMAGE_TAG, position);
            holder.setOnClickListener(R.id.iv_headport, onClickListener);
            SwipeRecyclerView recyclerView = (SwipeRecyclerView) holder.getView(R.id.apply_recyclerView);
            // A new reply adapter and layout manager are made on every bind, so the inner list
            // shows this item's replies and its callbacks capture this row's position; a null
            // reply list becomes an empty one.
            ApplyAdapter adapter = new ApplyAdapter(mContext);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerView.setAdapter(adapter);
            adapter.updateData(item.getReply() == null ? new ArrayList<>() : item.getReply());
            ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
            adapter.setOnItemClickListener(new ApplyAdapter.OnItemClickListener() {
                @Override
                public void replyClick(int section) {
                    // The event carries the comment position, the reply index in O and the comment
                    // id in type, which is enough for a subscriber to locate the reply.
                    MessageEvent event = new MessageEvent("Reply_Comment_Other");
                    event.setPosition(position);
                    event.setO(section);
                    event.setType(item.getId());
                    EventBus.getDefault().post(event);
                }

                @Override
                public void moreClick(int section) {
                    // The page number comes from the ReplyBean at the tapped index, and both
                    // indices travel together in a TwoIndexBean.
                    MessageEvent event = new MessageEvent("get_reply_list");
                    event.setPage(((ReplyBean) item.getReply().get(section)).getPageNum());
                    event.setO(new TwoIndexBean(position, section));
                    event.setType(item.getId());
                    EventBus.getDefault().post(event);
                }
            });
        }
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseRecyclerViewHolder(inflateItemView(parent, R.layout.item_date_discuss));
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {

        void headClick(int index);

        void applyClick(int index);

        void replyClick(int section, int index);

    }

}
