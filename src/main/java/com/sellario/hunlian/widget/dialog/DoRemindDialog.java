/*
 * A three-button prompt. Edit and delete dismiss and then report to the CallBack given to the
 * constructor; cancel only dismisses. The callback is called without a null check, so the
 * constructor needs a non-null one.
 */
package com.sellario.hunlian.widget.dialog;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import butterknife.OnClick;

import com.sellario.hunlian.R;
import com.sellario.hunlian.base.BaseDialog;

/**
 * Offers to edit or delete one of the user's own posts.
 */
public class DoRemindDialog extends BaseDialog {

    private final CallBack callBack;

    public DoRemindDialog(FragmentActivity context, CallBack callBack) {
        super(context, R.style.BaseDialog);
        this.callBack = callBack;
        // Uses the two-size form of setContentView and sets no gravity or animation, unlike the
        // bottom sheets here.
        setContentView(R.layout.dialog_do_remind, MATCH_PARENT, WRAP_CONTENT);
    }

    @OnClick({R.id.tv_edit, R.id.tv_delete, R.id.tv_cancel})
    public void onViewClicked(View view) {
        dismiss();
        if (view.getId() == R.id.tv_edit) {
            callBack.edit();
        } else if (view.getId() == R.id.tv_delete) {
            callBack.delete();
        }
    }

    public interface CallBack {
        void edit();

        void delete();
    }
}
