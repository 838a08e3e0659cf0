/*
 * An amount prompt with sure and cancel buttons. Both dismiss first, and sure then hands the
 * trimmed text of the money field to the CallBack. The text is not checked here, so an empty or
 * non-numeric string is passed on as is. The callback is used without a null check, so the
 * constructor needs a non-null one.
 */
package com.sellario.hunlian.widget.dialog;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.sellario.hunlian.R;
import com.sellario.hunlian.base.BaseDialog;

/**
 * Asks for the amount to recharge; the screen that shows it places the order through CallBack.
 */
public class RechargeDialog extends BaseDialog {

    @BindView(R.id.et_money)
    EditText etMoney;

    private final CallBack callBack;

    public RechargeDialog(FragmentActivity context, CallBack callBack) {
        super(context, R.style.BaseDialog);
        this.callBack = callBack;
        setContentView(R.layout.dialog_recharge, MATCH_PARENT, WRAP_CONTENT);
    }

    @OnClick({R.id.tv_sure, R.id.tv_cancel})
    public void onViewClicked(View view) {
        dismiss();
        if (view.getId() == R.id.tv_sure) {
            // Trimmed, so surrounding spaces are removed but an empty field still arrives as an
            // empty string.
            callBack.recharge(etMoney.getText().toString().trim());
        }
    }

    public interface CallBack {
        void recharge(String money);
    }
}
