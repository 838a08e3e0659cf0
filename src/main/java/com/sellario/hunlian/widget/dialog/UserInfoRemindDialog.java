package com.sellario.hunlian.widget.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.sellario.hunlian.R;
import com.sellario.hunlian.base.BaseDialog;

/**
 * Tells the user what a zone asks of them. The type set before show picks the text; confirming
 * hands that type back to the caller.
 * 1 quality zone not allowed, 2 high-net-worth zone not allowed, 3 leave the no-marriage alliance
 * (its term is over), 4 still bound to the alliance, 5 join the alliance, 6 alliance not allowed.
 */
public class UserInfoRemindDialog extends BaseDialog {

    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    private final CallBack callBack;
    private int type;

    public interface CallBack {
        void onConfirm(int type);
    }

    public UserInfoRemindDialog(FragmentActivity activity, CallBack callBack) {
        super(activity);
        setContentView(R.layout.dialog_user_info_remind, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.callBack = callBack;
    }

    public void setType(int type) {
        this.type = type;
        tvCancel.setVisibility(type == 4 ? View.GONE : View.VISIBLE);
        switch (type) {
            case 1:
                tvContent.setText("进入优质成员专区需完成实名认证，并完成学历、工作、房产或线下见面中的一项认证");
                tvConfirm.setText("去认证");
                break;
            case 2:
                tvContent.setText("进入较高净值专区需完成实名认证，并完成较高净值认证或线下见面");
                tvConfirm.setText("去认证");
                break;
            case 3:
                tvContent.setText("您已加入不婚联盟，进入其他专区需先退出不婚联盟，是否退出？");
                tvConfirm.setText("退出");
                break;
            case 4:
                tvContent.setText("您加入不婚联盟的时间未满，暂不能进入其他专区");
                tvConfirm.setText("知道了");
                break;
            case 5:
                tvContent.setText("加入不婚联盟后，在时效内不能进入其他专区，是否加入？");
                tvConfirm.setText("加入");
                break;
            case 6:
                tvContent.setText("加入不婚联盟需完成实名认证，并完成学历、工作、房产或线下见面中的一项认证");
                tvConfirm.setText("去认证");
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.tv_cancel, R.id.tv_confirm})
    public void onViewClicked(View view) {
        dismiss();
        if (view.getId() == R.id.tv_confirm && callBack != null) {
            callBack.onConfirm(type);
        }
    }
}
