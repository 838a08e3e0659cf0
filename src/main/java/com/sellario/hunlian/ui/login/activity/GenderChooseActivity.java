/*
 * Lets the user pick a gender on a registration step. Choosing either option checks the next
 * button. Next forwards the incoming userBean together with a gender code to
 * MaritalStatusActivity.
 */
package com.sellario.hunlian.ui.login.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.sellario.hunlian.R;
import com.sellario.hunlian.base.BaseActivity;
import com.sellario.hunlian.widget.EnableTextView;

//注册
public class GenderChooseActivity extends BaseActivity {

    @BindView(R.id.rb_boy)
    RadioButton rbBoy;
    @BindView(R.id.rb_girl)
    RadioButton rbGirl;
    @BindView(R.id.tv_next)
    EnableTextView tvNext;
    @BindView(R.id.v_girl)
    View vGirl;
    @BindView(R.id.rg)
    RadioGroup rg;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gender_choose;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The first change in the group checks tvNext. Nothing here unchecks it, so the check only
        // has to happen once.
        rg.setOnCheckedChangeListener((group, checkedId) -> {
            if (!tvNext.isChecked()) {
                tvNext.setChecked(true);
            }
        });
    }

    @OnClick({R.id.v_boy, R.id.v_girl, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The larger tap areas v_boy and v_girl check their radio button. If the buttons
            // belong to rg, this also fires the group listener above.
            case R.id.v_boy:
                rbBoy.setChecked(true);
                break;
            case R.id.v_girl:
                rbGirl.setChecked(true);
                break;
            case R.id.tv_next:
                Bundle bundle = new Bundle();
                bundle.putParcelable("userBean",getIntent().getParcelableExtra("userBean"));
                // A checked girl button gives "2". Any other state, including neither button
                // checked, gives "1".
                bundle.putString("gender", rbGirl.isChecked() ? "2" : "1");
                openActivity(MaritalStatusActivity.class, bundle);
                break;
        }
    }
}
