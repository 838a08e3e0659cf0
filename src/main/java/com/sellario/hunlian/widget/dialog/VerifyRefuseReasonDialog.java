/*
 * Shows a centred dialog with a reason field. Cancel just dismisses it. Confirm dismisses it and
 * passes the trimmed reason to the CallBack, but only when the reason is not blank. The id set by
 * setId is returned by getId, and the dialog itself never reads it. setClearReason empties the
 * field.
 */
package com.sellario.hunlian.widget.dialog;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.sellario.hunlian.R;
import com.sellario.hunlian.base.BaseDialog;
import com.sellario.hunlian.utils.ToastUtil;

/**
 * Asks the verifier why an application is refused; confirming hands the reason to the callback
 * and keeps the application id set by setId.
 */
public class VerifyRefuseReasonDialog extends BaseDialog {

    @BindView(R.id.et_reason)
    EditText etReason;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    private final CallBack callBack;
    private String id;

    public VerifyRefuseReasonDialog(FragmentActivity activity, CallBack callBack) {
        super(activity);
        this.callBack = callBack;
        setContentView(R.layout.dialog_verify_refuse_reason, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setGravity(Gravity.CENTER);
    }

    @OnClick({R.id.tv_cancel, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm:
                String reason = etReason.getText().toString().trim();
                // A reason of only spaces trims to empty, shows the prompt toast and leaves the
                // dialog open.
                if (TextUtils.isEmpty(reason)) {
                    ToastUtil.showToast("请输入驳回原因");
                    return;
                }
                // Dismiss runs before the callback. The field keeps its text until setClearReason
                // runs.
                dismiss();
                // callBack is called without a null check, so the constructor must receive a
                // non-null CallBack.
                callBack.confirm(reason);
                break;
        }
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setClearReason() {
        etReason.setText("");
    }

    public interface CallBack {
        void confirm(String reason);
    }
}
