/*
 * Shows a two-option bottom sheet. Either option dismisses it, and only the save option calls the
 * CallBack.
 */
package com.sellario.hunlian.widget.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import butterknife.OnClick;

import com.sellario.hunlian.R;
import com.sellario.hunlian.base.BaseDialog;

/**
 * Bottom sheet offering to save the picture.
 */
public class SheetDialog extends BaseDialog {

    private final CallBack callBack;

    public SheetDialog(FragmentActivity activity, CallBack callBack) {
        super(activity);
        setContentView(R.layout.dialog_sheet, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setGravity(Gravity.BOTTOM);
        setAnimations(R.style.AnimBottom);
        this.callBack = callBack;
    }

    @OnClick({R.id.tv_save, R.id.tv_cancel})
    public void onViewClicked(View view) {
        // Dismissal comes first, so both cancel and save close the sheet. With a null callback,
        // save only closes it.
        dismiss();
        if (view.getId() == R.id.tv_save && callBack != null) {
            callBack.save();
        }
    }

    public interface CallBack {
        void save();
    }
}
