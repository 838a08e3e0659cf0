/*
 * A modal prompt that back presses and outside taps cannot cancel, so the user must agree or
 * decline. Agree and disagree dismiss and then report. The two agreement links report without
 * dismissing, so the prompt stays up while they are viewed. setCallBack must be called before any
 * tap, because every branch uses callBack without a null check.
 */
package com.sellario.hunlian.widget.dialog;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import butterknife.OnClick;

import com.sellario.hunlian.R;
import com.sellario.hunlian.base.BaseDialog;

/**
 * Asks the user to accept the user agreement and privacy policy, each of which can be opened.
 */
public class PrivateAgreementDialog extends BaseDialog {

    private CallBack callBack;

    public PrivateAgreementDialog(FragmentActivity context) {
        super(context, R.style.BaseDialog);
        setContentView(R.layout.dialog_private_agreement, MATCH_PARENT, WRAP_CONTENT, false);
        // Blocks cancelling by back key or outside touch, leaving agree and disagree as the only
        // ways to close.
        setCancelable(false);
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    @OnClick({R.id.tv_agree, R.id.tv_disagree, R.id.tv_service_agreement, R.id.tv_private_agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_agree:
                dismiss();
                callBack.agreement();
                break;
            case R.id.tv_disagree:
                dismiss();
                callBack.unAgreement();
                break;
            // No dismiss on the link cases, so the prompt is still showing after the callback
            // opens the document.
            case R.id.tv_service_agreement:
                callBack.viewServiceAgreement();
                break;
            case R.id.tv_private_agreement:
                callBack.viewPrivateAgreement();
                break;
        }
    }

    public interface CallBack {
        void agreement();

        void unAgreement();

        void viewServiceAgreement();

        void viewPrivateAgreement();
    }
}
