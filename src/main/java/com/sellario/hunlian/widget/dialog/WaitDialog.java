/*
 * Builds a wrap-content dialog from the wait layout with the BaseDialog style. It adds no
 * behaviour beyond that constructor.
 */
package com.sellario.hunlian.widget.dialog;

import androidx.fragment.app.FragmentActivity;

import com.sellario.hunlian.R;
import com.sellario.hunlian.base.BaseDialog;

/**
 * The loading indicator shown while a request runs.
 */
public class WaitDialog extends BaseDialog {

    public WaitDialog(FragmentActivity context) {
        super(context, R.style.BaseDialog);
        setContentView(R.layout.dialog_wait, WRAP_CONTENT, WRAP_CONTENT, false);
    }
}
