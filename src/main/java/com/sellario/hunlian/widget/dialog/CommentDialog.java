/*
 * Shows a bottom-anchored text box for writing a comment and passes the trimmed text to a CallBack
 * when send is tapped. Each show schedules the soft keyboard to open 300 ms later through a
 * Handler. dismiss cancels that pending task, so the keyboard is not requested for a closed
 * dialog.
 */
package com.sellario.hunlian.widget.dialog;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.sellario.hunlian.R;
import com.sellario.hunlian.base.BaseDialog;

/**
 * 评论对话框
 */
public class CommentDialog extends BaseDialog {

    @BindView(R.id.et_discuss)
    EditText etDiscuss;
    @BindView(R.id.tv_send)
    TextView tvSend;

    private CallBack callBack;
    /**
     * Built in the constructor on the creating thread's Looper; its only job is the delayed
     * keyboard request.
     */
    private Handler handler;

    public CommentDialog(FragmentActivity activity, CallBack callBack) {
        super(activity);
        setContentView(R.layout.dialog_comment, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setGravity(Gravity.BOTTOM);
        setAnimations(R.style.AnimBottom);

        this.callBack = callBack;

        handler = new Handler();
    }

    @OnClick(R.id.tv_send)
    public void onViewClicked() {
        // The dialog closes before the text is read. Blank text or a null callback closes it
        // without sending, and the text stays in the box for the next show.
        dismiss();

        String content = etDiscuss.getText().toString().trim();
        if (callBack != null && !TextUtils.isEmpty(content)) {
            callBack.sendComment(content);
        }
    }

    @Override
    public void show() {
        super.show();
        // Pending requests are dropped first, so repeated shows within 300 ms open the keyboard
        // only once.
        handler.removeCallbacksAndMessages(null);

        handler.postDelayed(() -> {
            openInputWindow();
        }, 300);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        handler.removeCallbacksAndMessages(null);
    }

    public void setHint(String hint) {
        etDiscuss.setHint(hint);
    }

    public void clear() {
        etDiscuss.setText("");
    }

    public void openInputWindow() {
        // Focus is taken before showSoftInput, which needs the EditText to be the focused view.
        etDiscuss.setFocusableInTouchMode(true);
        etDiscuss.requestFocus();

        String content = etDiscuss.getText().toString().trim();
        if (!TextUtils.isEmpty(content)) {
            // The cursor goes to the end of the text so typing continues an existing draft;
            // blank text is left alone.
            etDiscuss.setSelection(etDiscuss.getText().length());
        }

        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(etDiscuss, 0);
    }

    public interface CallBack {
        void sendComment(String comment);
    }
}
