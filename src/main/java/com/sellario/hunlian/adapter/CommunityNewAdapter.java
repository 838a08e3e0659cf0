/*
 * Binds each community post row: the author's avatar, name, sex icon, time, city, text and photos,
 * the verification badges, and a footer with the likers' names and a nested list of comments. Each
 * bind rebuilds its views from the DynamicsBean. Every tap goes back through the single
 * OnItemClickListener. Rows report their position through the view tag that the shared
 * onClickListener reads. Photo taps are routed to the MessagePicturesLayout.Callback given through
 * setPictureClickCallback.
 */
package com.sellario.hunlian.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sellario.hunlian.R;
import com.sellario.hunlian.base.BaseRecyclerViewAdapter;
import com.sellario.hunlian.base.BaseRecyclerViewHolder;
import com.sellario.hunlian.bean.DynamicsBean;
import com.sellario.hunlian.bean.PointsBean;
import com.sellario.hunlian.utils.GlideUtil;
import com.sellario.hunlian.widget.ExpandableTextView;
import com.sellario.hunlian.widget.imagewatcher.MessagePicturesLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 社区分享
 */
public class CommunityNewAdapter extends BaseRecyclerViewAdapter<DynamicsBean, BaseRecyclerViewHolder> {

    /**
     * Receives every row, avatar, name, "more" and comment event. It may stay unset, because each
     * use here checks it for null first.
     */
    private OnItemClickListener onItemClickListener;
    /**
     * Passed to each row's picture layout on every bind. A callback set after rows are bound only
     * reaches rows that are bound again.
     */
    private MessagePicturesLayout.Callback mCallback;

    public CommunityNewAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindDataToItemView(BaseRecyclerViewHolder holder, final int position, final DynamicsBean item) {

        MessagePicturesLayout lay_pictures = (MessagePicturesLayout) holder.getView(R.id.lay_pictures);
        TextView tv_point = (TextView) holder.getView(R.id.tv_point);
        ImageView iv_headicon = (ImageView) holder.getView(R.id.iv_avatar);
        // The avatar asks the image host for a 120-wide PNG; post photos below ask for 300-wide
        // copies.
        GlideUtil.display_circle(iv_headicon, "https://images.example/" + item.getAvatar()
                + "?x-oss-process=image/auto-orient,1/resize,m_lfit,w_120/format,png");
        iv_headicon.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.userClick(item.getU_id());
            }


        });
        holder.setText(R.id.tv_name, item.getUsername() + "");
        holder.setDrawable(R.id.tv_name, null,
                null,
                mContext.getDrawable(item.getSex() == 1 ? R.drawable.ico_boy_d : R.drawable.ico_girl_d),
                null);
        holder.setText(R.id.tv_create_time, item.getCreate_time() + "");
        // Removes every 市 character from the city text, so "深圳市" is shown as "深圳". A null city
        // becomes the text "null" before the replace.
        holder.setText(R.id.tv_city, (item.getCity() + "").replace("市", ""));
        ExpandableTextView tv_content = (ExpandableTextView) holder.getView(R.id.tv_content);
        if (TextUtils.isEmpty(item.getContent())) {
            tv_content.setText("");
            // The text is cleared as well as hidden, because recycled holders would otherwise keep
            // the previous post's text.
            tv_content.setVisibility(View.GONE);
        } else {
            tv_content.setVisibility(View.VISIBLE);
            tv_content.setText(item.getContent());
        }
        tv_content.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.itemClick(position);
            }

        });

        // 选中的认证项目
        int count = 0;
        if (item.getIdcard_status() == 1) {
            count++;
        }
        if (item.getEducation_status() == 1) {
            count++;
        }
        if (item.getWork_status() == 1) {
            count++;
        }
        if (item.getProperty_status() == 1) {
            count++;
        }
        if (item.getMeet_offline() == 1) {
            count++;
        }
        if (item.getOffline_high_net_worth() == 1) {
            count++;
        }
        // When all six flags are 1, tv_high2 replaces tv_high. For example, with five flags set
        // including offline_high_net_worth, count is 5, so tv_high is shown and tv_high2 is
        // hidden.
        if (count == 6) {
            holder.setVisible(R.id.tv_high, false);
            holder.setVisible(R.id.tv_high2, true);
        } else {
            holder.setVisible(R.id.tv_high, item.getOffline_high_net_worth() == 1);
            holder.setVisible(R.id.tv_high2, false);
        }
        holder.setVisible(R.id.tv_id_card, item.getIdcard_status() == 1);
        holder.setVisible(R.id.tv_education, item.getEducation_status() == 1);
        holder.setVisible(R.id.tv_job, item.getWork_status() == 1);
        holder.setVisible(R.id.tv_house, item.getProperty_status() == 1);
        holder.setVisible(R.id.tv_appear, item.getMeet_offline() == 1);
        holder.setVisible(R.id.v_v, item.getAvatar_status() == 1);
        List<String> mImageBigList = new ArrayList<>();

        List<String> imgArray = new ArrayList<>();
        // Builds two lists in the same order: resized thumbnails to display and full-size URLs to
        // open. Index i in one list matches index i in the other.
        for (int i = 0; i < item.getImages().size(); i++) {
            mImageBigList.add("https://images.example/" + item.getImages().get(i)
                    + "?x-oss-process=image/auto-orient,1/resize,m_lfit,w_300/format,png");
            imgArray.add("https://images.example/" + item.getImages().get(i));
        }
        if (mImageBigList.size() > 0) {
            lay_pictures.setVisibility(View.VISIBLE);
        } else {
            lay_pictures.setVisibility(View.GONE);
        }

        lay_pictures.set(mImageBigList, imgArray);

        // The shared onClickListener reads this tag back as the item position.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(onClickListener);
        holder.setOnClickListener(R.id.btn_more,
                v -> {
                    if (onItemClickListener != null) {
                        onItemClickListener.moreClick(holder.getView(R.id.v_pop), position);
                    }
                });
        // The callback and both lists are set before notifyDataChanged, so the layout redraws with
        // the current post.
        lay_pictures.setCallback(mCallback);
        lay_pictures.notifyDataChanged();

        final RecyclerView recycler_comment = (RecyclerView) holder.getView(R.id.recycler_comment);

        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();

        // There are three footer layouts. With no likes and no comments, the whole discussion
        // block is hidden. With likes, the liker line is shown, and the divider and comment list
        // appear only if there are comments. With comments only, the list is shown and the liker
        // line and divider are hidden.
        if (item.getPoints().size() + item.getComments().size() == 0) {
            holder.setVisible(R.id.ll_discuss, false);
            stringBuilder.append("");
        } else {
            holder.setVisible(R.id.ll_discuss, true);

            if (item.getPoints().size() > 0) {

                for (int i = 0; i < item.getPoints().size(); i++) {
                    final PointsBean pointsBean = item.getPoints().get(i);
                    // The first name gets a span over the whole builder, from 0 to its length.
                    // Each later name is added after a "、" separator.
                    if (i == 0) {
                        stringBuilder.append(pointsBean.getPoint_username() + "");
                        stringBuilder.setSpan(new ClickableSpan() {
                            @Override
                            public void onClick(View v) {

                                if (onItemClickListener != null) {
                                    onItemClickListener.userClick(pointsBean.getPoint_uid());
                                }

                            }

                            @Override
                            public void updateDrawState(TextPaint paint) {
                                super.updateDrawState(paint);
                                // Liker names are drawn dark gray without the usual link
                                // underline.
                                paint.setColor(Color.parseColor("#333333"));
                                paint.setUnderlineText(false);
                            }
                        }, 0, stringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    } else {
                        stringBuilder.append("、" + pointsBean.getPoint_username() + "");
                        stringBuilder.setSpan(new ClickableSpan() {
                            @Override
                            public void onClick(View v) {

                                if (onItemClickListener != null) {
                                    onItemClickListener.userClick(pointsBean.getPoint_uid());
                                }

                            }

                            @Override
                            public void updateDrawState(TextPaint paint) {
                                super.updateDrawState(paint);
                                paint.setColor(Color.parseColor("#333333"));
                                paint.setUnderlineText(false);
                            }
                        }, stringBuilder.length() - pointsBean.getPoint_username().length(), stringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    }
                }

                if (item.getComments().size() > 0) {
                    holder.setVisible(R.id.v_line, true);
                    recycler_comment.setVisibility(View.VISIBLE);
                } else {
                    holder.setVisible(R.id.v_line, false);
                    recycler_comment.setVisibility(View.GONE);
                }
                holder.setVisible(R.id.ll_point, true);


            } else {
                stringBuilder.append("");
                recycler_comment.setVisibility(View.VISIBLE);
                holder.setVisible(R.id.v_line, false);
                holder.setVisible(R.id.ll_point, false);
            }

        }

        // LinkMovementMethod is what lets the ClickableSpans in tv_point receive taps.
        tv_point.setMovementMethod(LinkMovementMethod.getInstance());
        tv_point.setText(stringBuilder);

        // A new layout manager and a new CommentsAdapter are created on every bind. Their state is
        // not shared between rows.
        recycler_comment.setLayoutManager(new LinearLayoutManager(mContext));

        final CommentsAdapter adapter = new CommentsAdapter(mContext);
        // Turns a tap on a comment into a reply request carrying the post id, the comment's id and
        // its sender's username.
        adapter.setOnItemClickListener((this_position) -> {
            if (onItemClickListener != null) {
                onItemClickListener.replayComment(item.getId(),
                        adapter.getItem(this_position).getId(),
                        adapter.getItem(this_position).getFrom_username()
                );
            }

        });
        recycler_comment.setAdapter(adapter);
        adapter.updateData(item.getComments());


    }

    /**
     * Shared by all rows. Clicks on a view with no position tag are ignored.
     */
    private View.OnClickListener onClickListener = v -> {
        if (v.getTag() == null) {
            return;
        }
        if (onItemClickListener != null) {
            onItemClickListener.itemClick((Integer) v.getTag());
        }
    };

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type inflates item_community2.
        return new BaseRecyclerViewHolder(inflateItemView(parent, R.layout.item_community2));
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    /**
     * itemClick comes from the text or the row, moreClick passes the row's v_pop view as an
     * anchor, userClick comes from the avatar or a liker name, and replayComment comes from a
     * comment row.
     */
    public interface OnItemClickListener {

        void itemClick(int position);

        void moreClick(View view, int position);

        void userClick(String uid);

        void replayComment(String id, String comment_id, String username);
    }

    /**
     * Returns this, so the call can be chained after construction.
     */
    public CommunityNewAdapter setPictureClickCallback(MessagePicturesLayout.Callback callback) {
        mCallback = callback;
        return this;
    }
}
