/*
 * Lets the user type feedback and send it, and shows a customer service contact that can be tapped
 * to call. initView registers a text watcher and asks MinePresenter for customer info, which
 * arrives in getCustomSuccess. The watcher keeps the submit button checked only while the trimmed
 * text is non-empty. A click sends that trimmed text with the cached user's token, and success is
 * reported to commitSuccess.
 */
package com.sellario.hunlian.ui.mine.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sellario.base.utils.ToolUtil;

import com.sellario.hunlian.R;
import com.sellario.hunlian.base.BaseActivity;
import com.sellario.hunlian.bean.CustomBean;
import com.sellario.hunlian.bean.UserBean;
import com.sellario.hunlian.cache.UserCache;
import com.sellario.hunlian.ui.mine.interfaces.ICommitView;
import com.sellario.hunlian.ui.mine.interfaces.ICustomView;
import com.sellario.hunlian.ui.mine.presenter.MinePresenter;
import com.sellario.hunlian.utils.ToastUtil;
import com.sellario.hunlian.widget.EnableTextView;

import java.util.List;

public class FeedBackActivity extends BaseActivity implements ICommitView, ICustomView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_text)
    EditText etText;
    @BindView(R.id.tv_next)
    EnableTextView tvNext;
    @BindView(R.id.tv_service_mobile)
    TextView tvServiceMobile;
    private UserBean userBean;
    private MinePresenter minePresenter;

    @Override
    protected void initPresenter() {
        minePresenter = new MinePresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("意见反馈");
        userBean = UserCache.getUser();
        etText.addTextChangedListener(textWatcher);
        // The token comes from the user cached just above, so the user must be read before this
        // request.
        minePresenter.customerInfo(this, userBean.getToken());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @OnClick(R.id.tv_next)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_next:
                // Trimmed here as in the watcher, so surrounding spaces are never sent.
                minePresenter.feedback(this, userBean.getToken(), etText.getText().toString().trim());
                break;
        }
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Reading the current state first avoids calling setChecked when nothing changes; for
            // example, typing "   " leaves the button unchecked because trimming empties it.
            if (!TextUtils.isEmpty(etText.getText().toString().trim())) {
                if (!tvNext.isChecked()) {
                    tvNext.setChecked(true);
                }
            } else {
                if (tvNext.isChecked()) {
                    tvNext.setChecked(false);
                }
            }
        }
    };

    @Override
    public void commitSuccess() {
        // Clearing the text fires the watcher, which unchecks tvNext.
        etText.setText("");
        ToastUtil.showToast("提交成功");
    }

    @Override
    public void getCustomSuccess(List<CustomBean> body) {
        // Only the first entry is shown, as name and info joined by a full-width colon, and that
        // info is the number dialed on tap.
        tvServiceMobile.setText(body.get(0).getName() + "：" + body.get(0).getInfo());
        tvServiceMobile.setOnClickListener(v -> {
            ToolUtil.callPhone(mActivity, body.get(0).getInfo());
        });
    }
}
