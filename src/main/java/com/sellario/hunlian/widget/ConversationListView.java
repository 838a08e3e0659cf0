package com.sellario.hunlian.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jpush.im.android.api.JMessageClient;

import com.sellario.hunlian.R;
import com.sellario.hunlian.ui.news.fragment.ConversationListFragment;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Holds and toggles the views of the conversation list screen. initModule must run before any
 * other method, because every view field stays null until it does.
 */
public class ConversationListView {
    private View mConvListFragment;
    private ListView mConvListView = null;
    private LinearLayout mHeader;
    private RelativeLayout mLoadingHeader;
    private AVLoadingIndicatorView mLoadingIv;
    private LinearLayout llLoading;
    private Context mContext;
    private TextView mNull_conversation;
    private TextView mAllUnReadMsg;
    private ConversationListFragment mFragment;

    public ConversationListView(View convListFragment, Context context,ConversationListFragment fragment) {
        mConvListFragment = convListFragment;
        mContext = context;
        mFragment = fragment;
    }

    /**
     * 创建 ListView 及其提示布局
     */
    public void initModule() {
        mConvListView = (ListView) mConvListFragment.findViewById(R.id.conv_list_view);
        LayoutInflater inflater = (LayoutInflater)
                mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        mHeader = (LinearLayout) inflater.inflate(R.layout.conv_list_head_view, mConvListView, false);
        mLoadingHeader = (RelativeLayout) inflater.inflate(R.layout.jmui_drop_down_list_header,mConvListView,false);
        mLoadingIv = mLoadingHeader.findViewById(R.id.jmui_loading_img);
        llLoading = mLoadingHeader.findViewById(R.id.loading_view);
        mNull_conversation = (TextView) mConvListFragment.findViewById(R.id.null_conversation);
        // The unread badge is looked up in the hosting activity's layout, not in this fragment
        // view, so it may be null. setUnReadMsg checks for that.
        mAllUnReadMsg = mFragment.getActivity().findViewById(R.id.tv_unread);

        // The loading header is added first, so it sits above the network warning header. Both
        // headers count as list rows, so click listeners receive positions shifted by two.
        mConvListView.addHeaderView(mLoadingHeader);
        mConvListView.addHeaderView(mHeader);
    }



    /**
     * 绑定适配卡
     * @param adapter ListAdapter 子类
     */
    public void setConvListAdapter(ListAdapter adapter) {
        mConvListView.setAdapter(adapter);
    }

    /**
     * @param listener 点击单个会话响应意图
     */
    public void setItemListeners(AdapterView.OnItemClickListener listener) {
        mConvListView.setOnItemClickListener(listener);
    }

    /**
     * @param listener 长按单个会话响应意图
     */
    public void setLongClickListener(AdapterView.OnItemLongClickListener
                                             listener) {
        mConvListView.setOnItemLongClickListener(listener);
    }

    /**
     * 显示无网络警告
     */
    public void showHeaderView() {
        mHeader.findViewById(R.id.network_disconnected_iv).setVisibility(View.VISIBLE);
        mHeader.findViewById(R.id.check_network_hit).setVisibility(View.VISIBLE);
    }

    public void dismissHeaderView() {
        mHeader.findViewById(R.id.network_disconnected_iv).setVisibility(View.GONE);
        mHeader.findViewById(R.id.check_network_hit).setVisibility(View.GONE);
    }

    /**
     * 显示顶部无限转圈加载
     */
    public void showLoadingHeader() {
        mLoadingIv.setVisibility(View.VISIBLE);
        llLoading.setVisibility(View.VISIBLE);
    }

    /**
     * 取消顶部无限转圈加载
     */
    public void dismissLoadingHeader() {
        mLoadingIv.setVisibility(View.GONE);
        llLoading.setVisibility(View.GONE);
    }

    /**
     * true means there are conversations, which hides the empty-list text.
     */
    public void setNullConversation(boolean data){
        if (data){
            mNull_conversation.setVisibility(View.GONE);
        }else{
            mNull_conversation.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The badge shows the passed count plus the JMessageClient total. A sum of 0 or less hides it,
     * and 100 or more shows "99+". Example: 3 + 120 = 123 shows "99+".
     */
    public void setUnReadMsg(int conversationUnreadMsg) {
        if (mAllUnReadMsg == null)
            return;

        int allUnReadMsg = conversationUnreadMsg + JMessageClient.getAllUnReadMsgCount();

        if (allUnReadMsg > 0) {
            if(allUnReadMsg < 100){
                mAllUnReadMsg.setText(allUnReadMsg + "");
            }else{
                mAllUnReadMsg.setText("99+");
            }
            mAllUnReadMsg.setVisibility(View.VISIBLE);
        } else {
            mAllUnReadMsg.setVisibility(View.GONE);
            mAllUnReadMsg.setText("0");
        }
    }
}
