package com.sellario.hunlian.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jpush.im.android.api.model.Conversation;
import cn.sellario.base.utils.DateUtil;

import com.sellario.hunlian.R;
import com.sellario.hunlian.utils.GlideUtil;
import com.sellario.hunlian.utils.SortTopConvList;
import com.sellario.hunlian.widget.ConversationListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Rows of ConversationListView: pinned conversations (a non-empty extra, their pin order) first,
 * then the others, latest message first. Changes may come from a background thread; the list is
 * changed on the main thread.
 */
public class ConversationListAdapter extends BaseAdapter {

    private final Context mContext;
    private final ConversationListView mConvListView;
    private final Handler mUiHandler = new Handler(Looper.getMainLooper());
    private final List<Conversation> mDatas = new ArrayList<>();
    private final Map<String, String> mDrafts = new HashMap<>();
    private final Map<String, Integer> mAtConvs = new HashMap<>();
    private final Map<String, Integer> mAtAllConvs = new HashMap<>();

    public ConversationListAdapter(Context context, List<Conversation> data, ConversationListView convListView) {
        mContext = context;
        mConvListView = convListView;
        mDatas.addAll(sort(data));
        mConvListView.setNullConversation(!mDatas.isEmpty());
        mConvListView.setUnReadMsg(0);
    }

    /** Pinned ones by their pin order, then the rest by their latest message, newest first. */
    public static List<Conversation> sort(List<Conversation> data) {
        List<Conversation> top = new ArrayList<>();
        List<Conversation> rest = new ArrayList<>();
        for (Conversation conv : data) {
            (TextUtils.isEmpty(conv.getExtra()) ? rest : top).add(conv);
        }
        Collections.sort(top, new SortTopConvList());
        Collections.sort(rest, (a, b) -> Long.compare(b.getLastMsgDate(), a.getLastMsgDate()));
        top.addAll(rest);
        return top;
    }

    public void setData(List<Conversation> data) {
        mUiHandler.post(() -> {
            mDatas.clear();
            mDatas.addAll(sort(data));
            changed();
        });
    }

    /** Moves the conversation above the unpinned ones; a pinned one keeps its place. */
    public void setToTop(Conversation conv) {
        mUiHandler.post(() -> {
            int index = indexOf(conv);
            if (index >= 0 && !TextUtils.isEmpty(mDatas.get(index).getExtra())) {
                changed();
                return;
            }
            if (index >= 0) {
                mDatas.remove(index);
            }
            mDatas.add(topCount(), conv);
            changed();
        });
    }

    public void addAndSort(Conversation conv) {
        mUiHandler.post(() -> {
            if (indexOf(conv) < 0) {
                mDatas.add(conv);
            }
            List<Conversation> sorted = sort(mDatas);
            mDatas.clear();
            mDatas.addAll(sorted);
            changed();
        });
    }

    public void addNewConversation(Conversation conv) {
        mUiHandler.post(() -> {
            if (indexOf(conv) < 0) {
                mDatas.add(topCount(), conv);
            }
            changed();
        });
    }

    public void deleteConversation(Conversation conv) {
        mUiHandler.post(() -> {
            int index = indexOf(conv);
            if (index >= 0) {
                mDatas.remove(index);
            }
            changed();
        });
    }

    /** Pins the conversation after the ones already pinned. */
    public void setConvTop(Conversation conv) {
        int count = topCount();
        conv.updateConversationExtra(String.valueOf(count));
        mDatas.remove(conv);
        mDatas.add(count, conv);
        changed();
    }

    public void setCancelConvTop(Conversation conv) {
        conv.updateConversationExtra("");
        List<Conversation> sorted = sort(mDatas);
        mDatas.clear();
        mDatas.addAll(sorted);
        changed();
    }

    public void putDraftToMap(Conversation conv, String draft) {
        mDrafts.put(conv.getTargetId(), draft);
    }

    public void delDraftFromMap(Conversation conv) {
        mDrafts.remove(conv.getTargetId());
        notifyDataSetChanged();
    }

    public void putAtConv(Conversation conv, int msgId) {
        mAtConvs.put(conv.getTargetId(), msgId);
    }

    public void putAtAllConv(Conversation conv, int msgId) {
        mAtAllConvs.put(conv.getTargetId(), msgId);
    }

    private int topCount() {
        int count = 0;
        for (Conversation conv : mDatas) {
            if (!TextUtils.isEmpty(conv.getExtra())) {
                count++;
            }
        }
        return count;
    }

    private int indexOf(Conversation conv) {
        for (int i = 0; i < mDatas.size(); i++) {
            if (mDatas.get(i).getTargetId().equals(conv.getTargetId())) {
                return i;
            }
        }
        return -1;
    }

    private void changed() {
        notifyDataSetChanged();
        mConvListView.setNullConversation(!mDatas.isEmpty());
        mConvListView.setUnReadMsg(0);
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Conversation getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(mContext).inflate(R.layout.item_conversation2, parent, false);
        Conversation conv = mDatas.get(position);
        view.setBackgroundResource(TextUtils.isEmpty(conv.getExtra()) ? 0 : R.drawable.bg_conv_top);
        GlideUtil.display_circle((ImageView) view.findViewById(R.id.iv_headport), "drawable://" + R.drawable.default_avatar);
        ((TextView) view.findViewById(R.id.tv_name)).setText(conv.getTitle());
        String draft = mDrafts.get(conv.getTargetId());
        ((TextView) view.findViewById(R.id.tv_content)).setText(TextUtils.isEmpty(draft) ? conv.getLatestText() : "[草稿] " + draft);
        ((TextView) view.findViewById(R.id.tv_time)).setText(DateUtil.getNewChatTime(conv.getLastMsgDate()));
        TextView unread = view.findViewById(R.id.tv_unread_num);
        int count = conv.getUnReadMsgCnt();
        unread.setText(count < 99 ? String.valueOf(count) : "99+");
        unread.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.v_line).setVisibility(position != getCount() - 1 ? View.VISIBLE : View.GONE);
        return view;
    }
}
