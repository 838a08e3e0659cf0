/*
 * Withdrawal form screen that shows the expected payout from the "amount" intent extra and
 * collects a name, phone and account. A single shared text watcher turns the next button on only
 * while all three trimmed fields are non-empty. Pressing next sends those trimmed values with the
 * cached user's token through MinePresenter. On the commitSuccess callback, the form is swapped
 * for a success message.
 */
package com.sellario.hunlian.ui.mine.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sellario.hunlian.R;
import com.sellario.hunlian.base.BaseActivity;
import com.sellario.hunlian.cache.UserCache;
import com.sellario.hunlian.ui.mine.interfaces.ICommitView;
import com.sellario.hunlian.ui.mine.presenter.MinePresenter;
import com.sellario.hunlian.widget.EnableTextView;

public class WalletSetActivity extends BaseActivity implements ICommitView {

    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.tv_success)
    TextView tvSuccess;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.tv_next)
    EnableTextView tvNext;
    @BindView(R.id.tv_withdrawal_amount)
    TextView tvWithdrawalAmount;

    private String amount;
    private MinePresenter minePresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet_set;
    }

    @Override
    protected void initPresenter() {
        // Created here rather than on demand, because onViewClicked uses it without a null check.
        minePresenter = new MinePresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        tvTitle.setText("兑换");

        // If the extra is missing, amount is null and the string concatenation below shows the
        // literal text null before the unit.
        amount = getIntent().getStringExtra("amount");
        tvWithdrawalAmount.setText(Html.fromHtml("<font color= '#333333'>预计到账：</font><font color= '#4876FF'>" + amount + "元</font>"));

        // textWatcher is a field initializer, so it already exists by the time initView runs and
        // all three fields can share it.
        etName.addTextChangedListener(textWatcher);
        etPhone.addTextChangedListener(textWatcher);
        etAccount.addTextChangedListener(textWatcher);

    }

    @OnClick(R.id.tv_next)
    public void onViewClicked() {
        // Trims each field the same way the watcher does, so a value of only spaces is sent as an
        // empty string.
        minePresenter.withdrawal(this, UserCache.getUser().getToken(), etName.getText().toString().trim(), etPhone.getText().toString().trim(), etAccount.getText().toString().trim());
    }

    @Override
    public void commitSuccess() {
        // The form is hidden with GONE rather than INVISIBLE so the success text takes its place
        // in the layout.
        llRoot.setVisibility(View.GONE);
        tvSuccess.setVisibility(View.VISIBLE);
    }


    // Enables the next button only when name, phone and account are all filled in
    private TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // All three fields are re-read on every edit, because the shared watcher cannot tell
            // from s which field changed.
            String name = etName.getText().toString().trim();
            String phone = etPhone.getText().toString().trim();
            String account = etAccount.getText().toString().trim();
            // For example, name "Li", phone "  " and account "x" trim to a blank phone, so this
            // takes the else branch and the button is unchecked.
            if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(phone) && !TextUtils.isEmpty(account)) {
                // The isChecked guards call setChecked only when the state actually flips, not on
                // every keystroke.
                if (!tvNext.isChecked()) tvNext.setChecked(true);
            } else if (tvNext.isChecked()) {
                tvNext.setChecked(false);
            }
        }
    };
}
