package com.sellario.hunlian.ui.news.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;

import butterknife.BindView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.GetAvatarBitmapCallback;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.event.ConversationRefreshEvent;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.event.MessageReceiptStatusChangeEvent;
import cn.jpush.im.android.api.event.MessageRetractEvent;
import cn.jpush.im.android.api.event.OfflineMessageEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.GroupInfo;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.sellario.base.utils.ScreenUtil;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sellario.hunlian.R;
import com.sellario.hunlian.app.MyApplication;
import com.sellario.hunlian.base.BaseFragment;
import com.sellario.hunlian.bean.Event;
import com.sellario.hunlian.ui.news.presenter.ConversationListController;
import com.sellario.hunlian.widget.ConversationListView;

/**
 * Chat tab listing IM conversations. IM events move a conversation to the top on a private
 * background thread, and any work that touches views is posted to the UI thread.
 */
public class ConversationListFragment extends BaseFragment
{

    private static final int REFRESH_CONVERSATION_LIST = 0x3000;
    private static final int DISMISS_REFRESH_HEADER = 0x3001;
    private static final int ROAM_COMPLETED = 0x3002;

    private ConversationListView mConvListView;
    @BindView(R.id.ly_refresh)
    SmartRefreshLayout lyRefresh;
    private NetworkReceiver mReceiver;

    private HandlerThread mThread;
    private BackgroundHandler mBackgroundHandler;
    ConversationListController mConvListController;
    /**
     * Set once init has run. refreshList does nothing before then, because the controller and
     * views do not exist yet.
     */
    protected boolean isCreate = false;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_conv_list;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        isCreate = true;

        mConvListView = new ConversationListView(mRootView, getActivity(),this);
        mConvListView.initModule();
        // The adapter is reordered on this thread's looper, not on the UI thread.
        mThread = new HandlerThread("MainActivity");
        // start() must come before getLooper(), which returns null for a thread that is not alive.
        mThread.start();

        mBackgroundHandler = new BackgroundHandler(mThread.getLooper());

        mConvListController = new ConversationListController(mConvListView, this, ScreenUtil.getWith());
        mConvListView.setItemListeners(mConvListController);
        mConvListView.setLongClickListener(mConvListController);
        ConnectivityManager connectivity = (ConnectivityManager) getActivity()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the offline header is shown. Otherwise the loading header is
        // shown and hidden 1000 ms later via DISMISS_REFRESH_HEADER.
        if (connectivity.getActiveNetworkInfo() == null) {
            mConvListView.showHeaderView();
        } else {
            mConvListView.dismissHeaderView();
            mConvListView.showLoadingHeader();

            mBackgroundHandler.sendEmptyMessageDelayed(DISMISS_REFRESH_HEADER, 1000);
        }
        initReceiver();
        JMessageClient.registerEventReceiver(this);
        // Pull-to-refresh waits 1000 ms before reloading, and refreshList ends the refresh
        // animation.
        lyRefresh.setOnRefreshListener(refreshLayout -> lyRefresh.postDelayed(() -> refreshList(), 1000));

    }

    private void initReceiver() {
        mReceiver = new NetworkReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // The receiver is registered on the host activity, so onDestroyView has to unregister it.
        mActivity.registerReceiver(mReceiver, filter);
    }

    public void onEvent(MessageEvent event) {
        Message msg = event.getMessage();
        // For a group message, the @me and @all marks are recorded per group id in MyApplication
        // and in the adapter before the reorder is queued, so the row carries its marks when it
        // moves to the top.
        if (msg.getTargetType() == ConversationType.group) {
            GroupInfo groupInfo = (GroupInfo) msg.getTargetInfo();
            long groupId = groupInfo.getGroupID();
            Conversation conv = JMessageClient.getGroupConversation(groupId);
            if (conv != null) {
                if (mConvListController != null) {
                    if (msg.isAtMe()) {
                        MyApplication.isAtMe.put(groupId, true);
                        mConvListController.getAdapter().putAtConv(conv, msg.getId());
                    }
                    if (msg.isAtAll()) {
                        MyApplication.isAtall.put(groupId, true);
                        mConvListController.getAdapter().putAtAllConv(conv, msg.getId());
                    }

                    mBackgroundHandler.sendMessage(mBackgroundHandler.obtainMessage(REFRESH_CONVERSATION_LIST,
                            conv));
                }
            }
        } else {
            UserInfo userInfo = (UserInfo) msg.getTargetInfo();
            Conversation conv = JMessageClient.getSingleConversation(userInfo.getUserName(), userInfo.getAppKey());
            if (conv != null) {
                if (mConvListController != null) {
                    // For a single chat whose sender has an avatar set, the avatar bitmap is
                    // fetched and the list is redrawn only when status is 0.
                    getActivity().runOnUiThread(() -> {
                        if (!TextUtils.isEmpty(userInfo.getAvatar())) {
                            userInfo.getAvatarBitmap(new GetAvatarBitmapCallback() {
                                @Override
                                public void gotResult(int status, String desc, Bitmap bitmap) {
                                    if (status == 0) {
                                        mConvListController.getAdapter().notifyDataSetChanged();
                                    }
                                }
                            });
                        }
                    });

                    mBackgroundHandler.sendMessage(mBackgroundHandler.obtainMessage(REFRESH_CONVERSATION_LIST,
                            conv));
                }
            }
        }
    }

    public void onEvent(OfflineMessageEvent event) {
        Conversation conversation = event.getConversation();
        // Offline messages for the target id "feedback_Android" do not move that conversation.
        if (!conversation.getTargetId().equals("feedback_Android")) {
            mBackgroundHandler.sendMessage(mBackgroundHandler.obtainMessage(REFRESH_CONVERSATION_LIST,
                    conversation));
        }
    }

    public void setEmptyGone(boolean hasCoversation) {
        mConvListView.setNullConversation(hasCoversation);
    }


    public void onEvent(MessageRetractEvent event) {
        Conversation conversation = event.getConversation();
        mBackgroundHandler.sendMessage(mBackgroundHandler.obtainMessage(REFRESH_CONVERSATION_LIST,
                conversation));
    }

    /**
     * A read-receipt change only redraws the list and does not change the order.
     */
    public void onEventMainThread(MessageReceiptStatusChangeEvent event) {
        mConvListController.getAdapter().notifyDataSetChanged();
    }

    public void onEvent(ConversationRefreshEvent event) {
        Conversation conv = event.getConversation();
        if (!conv.getTargetId().equals("feedback_Android")) {
            if (!mThread.isAlive()) {
                mThread.start();
            }
        }

        // This is sent for every conversation, including "feedback_Android".
        mBackgroundHandler.sendMessage(mBackgroundHandler.obtainMessage(REFRESH_CONVERSATION_LIST,
                conv));

        if (event.getReason().equals(ConversationRefreshEvent.Reason.UNREAD_CNT_UPDATED)) {
            mBackgroundHandler.sendMessage(mBackgroundHandler.obtainMessage(REFRESH_CONVERSATION_LIST,
                    conv));
        }
    }

    /**
     * Handles app-level events. A non-empty draft is stored and its conversation moved to the top.
     * An empty or null draft removes the stored draft.
     */
    public void onEventMainThread(Event event) {
        switch (event.getType()) {
            case createConversation:
                Conversation conversation = event.getConversation();
                if (conversation != null) {
                    mConvListController.getAdapter().addNewConversation(conversation);
                }
                break;
            case deleteConversation:
                Conversation conv = event.getConversation();
                if (conv != null) {
                    mConvListController.getAdapter().deleteConversation(conv);
                }
                break;
            case draft:
                Conversation con = event.getConversation();
                String draft = event.getDraft();
                if (!TextUtils.isEmpty(draft)) {
                    mConvListController.getAdapter().putDraftToMap(con, draft);
                    mConvListController.getAdapter().setToTop(con);
                } else {
                    mConvListController.getAdapter().delDraftFromMap(con);
                }
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null checks cover onResume running before init has built the controller.
        if (mConvListController != null) {
            if (mConvListController.getAdapter() != null) {
                mConvListController.getAdapter().notifyDataSetChanged();
            }
        }
    }

    public void refreshList() {
        if (mConvListController != null && isCreate) {
            mConvListController.refreshConversation();
            lyRefresh.finishRefresh();
        }
    }

    /**
     * Teardown order: unregister the receiver, drop queued handler messages, then quit the looper
     * so the background thread ends.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        JMessageClient.unRegisterEventReceiver(this);
        if (mReceiver != null) {
            mActivity.unregisterReceiver(mReceiver);
        }

        if (mBackgroundHandler != null) {
            // Passing null removes every pending callback and message.
            mBackgroundHandler.removeCallbacksAndMessages(null);
        }

        if (mThread != null) {
            mThread.getLooper().quit();
        }
    }

    /**
     * backgroundHandler 背景处理
     */
    private class BackgroundHandler extends Handler {

        public BackgroundHandler(Looper loop) {
            super(loop);
        }

        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            // The adapter is called directly on this background thread. DISMISS_REFRESH_HEADER
            // posts to the UI thread because it changes views.
            switch (msg.what) {
                case REFRESH_CONVERSATION_LIST:
                    Conversation conversation = (Conversation) msg.obj;
                    mConvListController.getAdapter().setToTop(conversation);
                    break;
                case DISMISS_REFRESH_HEADER:
                    getActivity().runOnUiThread(() -> mConvListView.dismissLoadingHeader());
                    break;
                case ROAM_COMPLETED:
                    Conversation conver = (Conversation) msg.obj;
                    mConvListController.getAdapter().addAndSort(conver);
                    break;
                default:
                    break;
            }
        }
    }

    private class NetworkReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && intent.getAction().equals(
                    ConnectivityManager.CONNECTIVITY_ACTION)) {
                ConnectivityManager connectivity = (ConnectivityManager) getActivity()
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
                // A null active network means offline, so the offline header is shown.
                if (connectivity.getActiveNetworkInfo() == null) {
                    mConvListView.showHeaderView();
                } else {
                    mConvListView.dismissHeaderView();
                }
            }
        }
    }
}
