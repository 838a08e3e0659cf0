/*
 * Edits one piece of text and hands it back to the caller. The "text" extra fills the field with
 * the cursor at its end, and save returns the trimmed text under "text" with RESULT_OK. Blank text
 * closes the screen with no result. Both the custom back view and the system back button hide the
 * keyboard.
 */
package com.sellario.hunlian.ui.dynamic.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sellario.hunlian.R;
import com.sellario.hunlian.base.BaseActivity;
import com.sellario.hunlian.widget.BackView;

public class TextActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_bar)
    TextView tvRightBar;
    @BindView(R.id.et_label)
    EditText etLabel;
    @BindView(R.id.v_back)
    BackView vBack;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_label;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("文本编辑");
        tvRightBar.setText("保存");

        String text = getIntent().getStringExtra("text");
        if (!TextUtils.isEmpty(text)) {
            etLabel.setText(text);
            // Puts the cursor after the last character so typing goes on from the end.
            etLabel.setSelection(text.length());
        }

        // The custom back view closes the screen without a result, as blank text does.
        vBack.setClickRun(() -> {
            hideKeyboard();
            this.finish();
        });
    }

    @OnClick(R.id.tv_right_bar)
    public void onViewClicked(View view) {
        // The switch has only the save button's id, so clicks from any other view do nothing.
        switch (view.getId()) {
            case R.id.tv_right_bar:
                hideKeyboard();

                String label = etLabel.getText().toString().trim();
                if (TextUtils.isEmpty(label)) {
                    finish();
                } else {
                    setResult(RESULT_OK, new Intent().putExtra("text", label));
                    finish();
                }

                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The parent handles the back press first, and hideKeyboard runs after it.
        super.onBackPressed();
        hideKeyboard();
    }
}
