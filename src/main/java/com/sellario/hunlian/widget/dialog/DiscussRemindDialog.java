/*
 * A bottom sheet with delete and cancel. The caller stores the target item's position before
 * showing and reads it back through getPosition inside the delete callback. Either button
 * dismisses first. Only delete, and only when a callback was given, goes on to call delete.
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
 * Asks before deleting one's own comment; the position says which one.
 */
public class DiscussRemindDialog extends BaseDialog {

    private final CallBack callBack;
    /**
     * Not read by the dialog itself; held for the callback's owner to fetch through getPosition.
     */
    private int position;

    public DiscussRemindDialog(FragmentActivity activity, CallBack callBack) {
        super(activity);
        setContentView(R.layout.dialog_discuss_remind, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setGravity(Gravity.BOTTOM);
        setAnimations(R.style.AnimBottom);
        this.callBack = callBack;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    @OnClick({R.id.tv_delete, R.id.tv_cancel})
    public void onViewClicked(View view) {
        dismiss();
        // callBack may be null, in which case delete only closes the dialog.
        if (view.getId() == R.id.tv_delete && callBack != null) {
            callBack.delete();
        }
    }

    public interface CallBack {
        void delete();

        void edit();
    }
}
