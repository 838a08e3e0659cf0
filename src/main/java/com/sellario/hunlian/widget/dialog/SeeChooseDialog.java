/*
 * Shows a bottom sheet of visibility choices. Every tap dismisses the sheet, and each of the three
 * choice views passes its code string to the CallBack.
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
 * Who may see a dynamic: "0" everyone, "1" men only, "2" women only.
 */
public class SeeChooseDialog extends BaseDialog {

    private final CallBack callBack;

    public SeeChooseDialog(FragmentActivity activity, CallBack callBack) {
        super(activity);
        setContentView(R.layout.dialog_see_choose, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setGravity(Gravity.BOTTOM);
        setAnimations(R.style.AnimBottom);
        this.callBack = callBack;
    }

    @OnClick({R.id.tv_public, R.id.tv_man, R.id.tv_woman, R.id.tv_cancel})
    public void onViewClicked(View view) {
        // Dismisses before anything else, so every tap closes the sheet even when no callback was
        // given.
        dismiss();
        if (callBack == null) {
            return;
        }
        // tv_cancel has no case, so cancelling only closes the sheet and reports nothing to the
        // callback.
        switch (view.getId()) {
            case R.id.tv_public:
                callBack.choose("0");
                break;
            case R.id.tv_man:
                callBack.choose("1");
                break;
            case R.id.tv_woman:
                callBack.choose("2");
                break;
        }
    }

    public interface CallBack {
        void choose(String type);
    }
}
