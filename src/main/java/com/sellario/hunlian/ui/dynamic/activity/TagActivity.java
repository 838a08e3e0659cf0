/*
 * Edits up to three topic tags and returns them to the caller. initView splits the comma-separated
 * "tags" extra into the three fields, and the save button joins the non-blank fields in order with
 * commas. The result goes back under "tag" with RESULT_OK, or the screen closes with no result
 * when all three fields are blank.
 */
package com.sellario.hunlian.ui.dynamic.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sellario.hunlian.R;
import com.sellario.hunlian.base.BaseActivity;

public class TagActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_bar)
    TextView tvRightBar;
    @BindView(R.id.et_tag1)
    EditText etTag1;
    @BindView(R.id.et_tag2)
    EditText etTag2;
    @BindView(R.id.et_tag3)
    EditText etTag3;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_tag;
    }


    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("添加话题");
        tvRightBar.setText("保存");

        String tags = getIntent().getStringExtra("tags");
        if (!TextUtils.isEmpty(tags)) {
            // Example: "a,b" puts "a" in the first field and "b" in the second, leaving the third
            // as it is.
            String[] split = tags.split(",");
            for (int i = 0; i < split.length; i++) {
                if (i == 0) {
                    etTag1.setText(split[0]);
                } else if (i == 1) {
                    etTag2.setText(split[1]);
                } else {
                    etTag3.setText(split[2]);
                }
            }
        }

    }

    @OnClick(R.id.tv_right_bar)
    public void onViewClicked() {
        String tag1 = etTag1.getText().toString().trim();
        String tag2 = etTag2.getText().toString().trim();
        String tag3 = etTag3.getText().toString().trim();

        if (TextUtils.isEmpty(tag1)) {
            tag1 = "";
        }

        // Each step joins the running string with the next field, skipping blanks. Example: "",
        // "b", "c" gives "b,c", and "a", "", "c" gives "a,c".
        if (!TextUtils.isEmpty(tag2)) {
            if (!TextUtils.isEmpty(tag1)) {
                tag2 = tag1 + "," + tag2;
            }
        } else {
            tag2 = tag1;
        }

        if (!TextUtils.isEmpty(tag3)) {
            if (!TextUtils.isEmpty(tag2)) {
                tag3 = tag2 + "," + tag3;
            }
        } else {
            tag3 = tag2;
        }

        // When all fields are blank, setResult is skipped, so the caller gets Android's default
        // RESULT_CANCELED with no data.
        if (!TextUtils.isEmpty(tag3)) {
            setResult(RESULT_OK, new Intent().putExtra("tag", tag3));
        }

        finish();
    }
}
