/*
 * Lets the user pick an education level from a radio group and forwards it, together with every
 * profile value received so far, to the income step. The group's listener marks the next button
 * checked on the first change. onViewClicked turns the checked buttons into one education string.
 */
package com.sellario.hunlian.ui.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.sellario.hunlian.R;
import com.sellario.hunlian.base.BaseActivity;
import com.sellario.hunlian.widget.EnableTextView;

public class EducationChooseActivity extends BaseActivity {

    @BindView(R.id.rbg)
    RadioGroup rbg;
    @BindView(R.id.tv_next)
    EnableTextView tvNext;
    @BindView(R.id.tv_doctor)
    RadioButton tvDoctor;
    @BindView(R.id.tv_master)
    RadioButton tvMaster;
    @BindView(R.id.tv_undergraduate)
    RadioButton tvUndergraduate;
    @BindView(R.id.tv_junior_college)
    RadioButton tvJuniorCollege;

    /**
     * Runs on any check change but only ever sets the button checked, never unchecked. It reads
     * tvNext only when invoked, after the views are bound.
     */
    private RadioGroup.OnCheckedChangeListener checkedChangeListener = (group, checkedId) -> {
        if (!tvNext.isChecked()) {
            tvNext.setChecked(true);
        }
    };

    @Override
    protected void initPresenter() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_education_choose;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        rbg.setOnCheckedChangeListener(checkedChangeListener);
    }

    @OnClick(R.id.tv_next)
    public void onViewClicked() {
        Intent intent = getIntent();
        String gender = intent.getStringExtra("gender");
        String marital_status = intent.getStringExtra("marital_status");
        String province = getIntent().getStringExtra("province");
        String city = getIntent().getStringExtra("city");
        String birthYear = intent.getStringExtra("birth_year");
        String birthMonth = intent.getStringExtra("birth_month");
        String constellation = intent.getStringExtra("constellation");
        String height = intent.getStringExtra("height");
        // Precedence is doctor, then master, then junior college. If none of those is checked, the
        // undergraduate button's trimmed label is used, even when nothing is checked at all.
        String education = tvDoctor.isChecked() ? tvDoctor.getText().toString().trim() : tvMaster.isChecked() ? tvMaster.getText().toString().trim() : tvJuniorCollege.isChecked() ? tvJuniorCollege.getText().toString().trim() : tvUndergraduate.getText().toString().trim();
        Bundle b = new Bundle();
        // Each extra is copied through unchanged; a key missing from the intent is put as null.
        b.putParcelable("userBean", getIntent().getParcelableExtra("userBean"));
        b.putString("gender", gender);
        b.putString("marital_status", marital_status);
        b.putString("province", province);
        b.putString("city", city);
        b.putString("birth_year", birthYear);
        b.putString("birth_month", birthMonth);
        b.putString("constellation", constellation);
        b.putString("height", height);
        b.putString("education", education);
        openActivity(IncomeChooseActivity.class, b);
    }

}
