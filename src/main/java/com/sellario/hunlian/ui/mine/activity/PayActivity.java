/*
 * Lets the user pay an order, whose id and amount arrive as intent extras, by Alipay, WeChat or
 * wallet while a five-minute countdown runs. A button click sends the user token and order id to
 * MinePresenter, and the IPayView callbacks below handle its answers. For Alipay, PayTask runs on
 * a worker thread and returns its result to mHandler. For WeChat, a signed PayReq goes to the
 * WeChat API, and the screen closes when an EventBus MessageEvent "wx_pay" arrives; a wallet
 * success closes it at once. Every successful path shows a toast, sets RESULT_OK and finishes.
 */
package com.sellario.hunlian.ui.mine.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.socks.library.KLog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.sellario.hunlian.R;
import com.sellario.hunlian.base.BaseActivity;
import com.sellario.hunlian.bean.MessageEvent;
import com.sellario.hunlian.bean.PayResult;
import com.sellario.hunlian.bean.UserBean;
import com.sellario.hunlian.bean.WeChatPayOrderBean;
import com.sellario.hunlian.cache.UserCache;
import com.sellario.hunlian.ui.mine.interfaces.IPayView;
import com.sellario.hunlian.ui.mine.presenter.MinePresenter;
import com.sellario.hunlian.utils.PayCountDownTimerUtil;
import com.sellario.hunlian.utils.ToastUtil;
import com.sellario.hunlian.vo.PayResp;

import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayActivity extends BaseActivity implements IPayView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ibtn_right_bar)
    ImageButton ibtnRightBar;
    @BindView(R.id.tv_less_time)
    TextView tvLessTime;
    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount;
    @BindView(R.id.tv_ali_pay)
    TextView tvAliPay;
    @BindView(R.id.tv_wechat_pay)
    TextView tvWechatPay;
    @BindView(R.id.tv_wallet_pay)
    TextView tvWalletPay;

    /**
     * Created in initView; only wechatSuccess uses it, to send the pay request.
     */
    private IWXAPI api;
    /**
     * Started in initView and cancelled in onDestroy, so it stops ticking once the screen is gone.
     */
    private PayCountDownTimerUtil payCountDownTimerUtil;
    private MinePresenter minePresenter;
    private UserBean userBean;
    private String orderId;
    private String amount;

    /**
     * Built with the no-arg Handler constructor during field initialization on the main thread, so
     * handleMessage runs on the main looper; the Alipay worker thread posts here so the toasts and
     * finish run on the UI thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // 1917 is only a what-code shared with the Runnable in alipaySuccess; any other
                // code is ignored.
                case 1917:
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtil.showToast("支付成功");
                        setResult(Activity.RESULT_OK);
                        finish();
                    } else {
                        // On any other status the screen stays open, with the pay buttons still
                        // usable.
                        ToastUtil.showToast(payResult.getResult());
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void initPresenter() {
        minePresenter = new MinePresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("支付");
        userBean = UserCache.getUser();
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // orderId is not checked here; an empty id only blocks the buttons in onViewClicked, so
        // the screen still opens and shows the amount.
        orderId = getIntent().getStringExtra("orderId");
        amount = getIntent().getStringExtra("amount");
        String join = getIntent().getStringExtra("join");

        // Without an amount the activity closes before the EventBus and the timer are set up.
        if (TextUtils.isEmpty(amount)) {
            finish();
            return;
        }
        // Any non-empty "type" extra hides the wallet option.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("type"))) {
            tvWalletPay.setVisibility(View.GONE);
        }

        // "join" is checked after "type", so when both are set only the wallet button shows, made
        // visible again here.
        if (!TextUtils.isEmpty(join)) {
            tvAliPay.setVisibility(View.GONE);
            tvWechatPay.setVisibility(View.GONE);
            tvWalletPay.setVisibility(View.VISIBLE);
        }

        tvTotalAmount.setText("¥ " + amount);
        // Needed so onShowDataEvent can receive the WeChat result; onDestroy unregisters.
        registerEventBus();
        // 5 * 60 * 1000 = 300000 ms in total, ticking every 1000 ms, shown in tvLessTime.
        payCountDownTimerUtil = new PayCountDownTimerUtil(getContext(), tvLessTime, 5 * 60 * 1000L, 1000L);
        payCountDownTimerUtil.start();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowDataEvent(MessageEvent messageEvent) {
        // Delivered on the main thread; any MessageEvent other than "wx_pay" is ignored.
        if (TextUtils.equals("wx_pay", messageEvent.getMessage())) {
            ToastUtil.showToast("支付成功");
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay;
    }

    @Override
    protected void onDestroy() {
        // Still null when initView returned early for a missing amount.
        if (payCountDownTimerUtil != null) {
            payCountDownTimerUtil.cancel();
        }
        unregisterEventBus();
        super.onDestroy();
    }

    @OnClick({R.id.tv_ali_pay, R.id.tv_wechat_pay, R.id.tv_wallet_pay})
    public void onViewClicked(View view) {
        // Stops all three methods when the intent carried no order id, so no PayResp is built with
        // an empty id.
        if (TextUtils.isEmpty(orderId)) {
            ToastUtil.showToast("订单数据异常");
            return;
        }
        switch (view.getId()) {
            case R.id.tv_ali_pay:
                minePresenter.aliPay(this, new PayResp(userBean.getToken(), orderId));
                break;
            case R.id.tv_wechat_pay:
                minePresenter.wechatPay(this, new PayResp(userBean.getToken(), orderId));
                break;
            case R.id.tv_wallet_pay:
                minePresenter.walletPay(this, new PayResp(userBean.getToken(), orderId));
                break;
        }
    }

    @Override
    public void wechatSuccess(WeChatPayOrderBean weChatPayOrderBean) {
        // A null bean is only logged; the user sees no message and stays on the screen.
        if (weChatPayOrderBean == null) {
            KLog.d("Get Wechat OrderInfo error");
            return;
        }
        // Copies the prepay fields from weChatPayOrderBean unchanged, with packageValue fixed to
        // "Sign=WXPay"; this method does not close the screen, only onShowDataEvent does.
        PayReq request = new PayReq();
        request.appId = weChatPayOrderBean.getAppid();
        request.partnerId = weChatPayOrderBean.getPartnerid();
        request.prepayId = weChatPayOrderBean.getPrepayid();
        request.packageValue = "Sign=WXPay";
        request.nonceStr = weChatPayOrderBean.getNoncestr();
        request.timeStamp = weChatPayOrderBean.getTimestamp();
        request.sign = weChatPayOrderBean.getSign();
        api.sendReq(request);
    }

    @Override
    public void alipaySuccess(String orderInfo) {
        if (TextUtils.isEmpty(orderInfo)) {
            ToastUtil.showToast("数据异常");
            return;
        }
        // The Runnable captures orderInfo and mActivity; the 1917 it sets must match the case in
        // mHandler or the result is dropped.
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(mActivity);
            Map<String, String> result = alipay.payV2(orderInfo, true);
            Message msg = new Message();
            msg.what = 1917;
            msg.obj = result;
            mHandler.sendMessage(msg);
        };

        // 在子线程中调起支付，结果通过 mHandler 回到主线程
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void walletSuccess() {
        ToastUtil.showToast("支付成功");
        setResult(Activity.RESULT_OK);
        finish();
    }
}
