/*
 * A bottom text box for a comment or reply that hands its text to whichever screen subscribes to
 * the event name set by setData. The caller calls setData, and optionally setHint and clear,
 * before showing, then openInputWindow to focus the field and raise the keyboard. Sending trims
 * the text and refuses an empty result with a toast. Otherwise it dismisses and posts. The field
 * keeps its text after a send, so clear is what resets it.
 */
package com.sellario.hunlian.widget.dialog;

import android.content.Context;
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
import com.sellario.hunlian.bean.MessageEvent;
import com.sellario.hunlian.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 评论/回复输入框: sending posts a MessageEvent named by setData's type, carrying the text as its
 * type and setData's position.
 */
public class DiscussDialog extends BaseDialog {

    @BindView(R.id.et_discuss)
    EditText etDiscuss;
    @BindView(R.id.tv_send)
    TextView tvSend;

    /**
     * Used as the event name when posting; null until setData is called.
     */
    private String type;
    /**
     * Passed back unchanged in the event so the receiver knows which item the text belongs to.
     */
    private int position;

    public DiscussDialog(FragmentActivity activity) {
        super(activity);
        setContentView(R.layout.dialog_comment, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setGravity(Gravity.BOTTOM);
        setAnimations(R.style.AnimBottom);
    }

    public void setHint(String hint) {
        etDiscuss.setHint(hint);
    }

    public void setData(String type, int position) {
        this.type = type;
        this.position = position;
    }

    public void clear() {
        etDiscuss.setText("");
    }

    @OnClick(R.id.tv_send)
    public void onViewClicked() {
        String content = etDiscuss.getText().toString().trim();
        // Whitespace-only input counts as empty because of the trim above.
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showToast("请输入评论内容");
            return;
        }
        // Dismissal comes before the post, so the dialog is already closing when subscribers
        // receive the event.
        dismiss();
        MessageEvent event = new MessageEvent(type);
        event.setType(content);
        event.setPosition(position);
        EventBus.getDefault().post(event);
    }

    public void openInputWindow() {
        // Made focusable in touch mode first so requestFocus can succeed; showSoftInput with flag
        // 0 then opens the keyboard for this field.
        etDiscuss.setFocusableInTouchMode(true);
        etDiscuss.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(etDiscuss, 0);
    }
}
