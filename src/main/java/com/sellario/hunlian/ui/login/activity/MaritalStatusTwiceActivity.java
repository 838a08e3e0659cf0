/*
 * Asks the user to pick a marital status a second time and only moves on when it equals the
 * "marital_status" extra passed in from the previous screen. The options come from the cached
 * config and are shown through MarryStatusAdapter. Clicking a row keeps exactly one item flagged
 * as chosen. The next button first requires the agreement checkbox, then reads the chosen id and
 * compares it as a string. If it matches, every profile extra is copied into a new bundle, and the
 * target depends on whether a userBean extra was supplied.
 */
package com.sellario.hunlian.ui.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sellario.hunlian.R;
import com.sellario.hunlian.adapter.MarryStatusAdapter;
import com.sellario.hunlian.base.BaseActivity;
import com.sellario.hunlian.bean.ConfigBean;
import com.sellario.hunlian.bean.ConfigChildBean;
import com.sellario.hunlian.bean.UserBean;
import com.sellario.hunlian.cache.DataConfigCache;
import com.sellario.hunlian.utils.ToastUtil;
import com.sellario.hunlian.widget.EnableTextView;

public class MaritalStatusTwiceActivity extends BaseActivity {

    @BindView(R.id.tv_next)
    EnableTextView tvNext;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.cb_agreement)
    CheckBox cbAgreement;

    private MarryStatusAdapter marryStatusAdapter;
    private ConfigBean configBean;

    @Override
    protected void initView(Bundle savedInstanceState) {
        initRecyclerView();
        getData();
    }

    private void initRecyclerView() {
        marryStatusAdapter = new MarryStatusAdapter(getContext());
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler.setAdapter(marryStatusAdapter);

        // Clears every other row's flag on each click, so at most one item is chosen when tv_next
        // reads the list.
        marryStatusAdapter.setOnItemClickListener(position -> {
            for (int i = 0; i < marryStatusAdapter.getItemCount(); i++) {
                ConfigChildBean item = marryStatusAdapter.getItem(i);
                item.setChoose(i == position);
            }
            // A full refresh is used because both the old and the new selection rows change.
            marryStatusAdapter.notifyDataSetChanged();

            // The button is switched on at the first pick and is never switched off in this class.
            if (!tvNext.isChecked()) {
                tvNext.setChecked(true);
            }
        });
    }

    private void getData() {
        configBean = DataConfigCache.getConfigData();
        // If the config cache or its list is null, the adapter stays empty, so tv_next later finds
        // no selection and returns.
        if (configBean != null && configBean.getMarital_status() != null) {
            marryStatusAdapter.updateData(configBean.getMarital_status());
        }
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_martial_status_again;
    }


    @OnClick({R.id.tv_next, R.id.tv_rule})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_next:
                // The agreement check runs before anything else, so an unticked box blocks even a
                // matching choice.
                if (!cbAgreement.isChecked()) {
                    ToastUtil.showToast("请确认授权书");
                    return;
                }

                Intent intent = getIntent();
                String gender = intent.getStringExtra("gender");
                String marriedStatus = intent.getStringExtra("marital_status");
                String province = getIntent().getStringExtra("province");
                String city = getIntent().getStringExtra("city");
                String birth_year = intent.getStringExtra("birth_year");
                String birth_month = intent.getStringExtra("birth_month");
                String constellation = intent.getStringExtra("constellation");
                String height = intent.getStringExtra("height");
                String education = intent.getStringExtra("education");
                String income = intent.getStringExtra("income");

                // Builds the id as a string so it can be compared with the string extra, for
                // example id 2 gives "2". If several items were flagged, the last one wins.
                String maritalStatus = null;
                for (int i = 0; i < marryStatusAdapter.getItemCount(); i++) {
                    if (marryStatusAdapter.getItem(i).isChoose()) {
                        maritalStatus = "" + marryStatusAdapter.getItem(i).getId();
                    }
                }

                // Nothing chosen ends the click silently, with no toast.
                if (TextUtils.isEmpty(maritalStatus)) {
                    return;
                }
                UserBean userBean = getIntent().getParcelableExtra("userBean");
                // The second choice must match the one made on the previous screen
                if (maritalStatus.equals(marriedStatus)) {

                    Bundle bundle = new Bundle();
                    bundle.putParcelable("userBean", userBean);
                    bundle.putString("gender", gender);
                    // Forwards the previous screen's value, which equals the confirmed choice at
                    // this point.
                    bundle.putString("marital_status", marriedStatus);
                    bundle.putString("province", province);
                    bundle.putString("city", city);
                    bundle.putString("birth_year", birth_year);
                    bundle.putString("birth_month", birth_month);
                    bundle.putString("constellation", constellation);
                    bundle.putString("height", height);
                    bundle.putString("education", education);
                    bundle.putString("income", income);

                    // Without a userBean extra the flow goes to registration. With one it goes to
                    // completing the existing user's info.
                    if (userBean == null) {
                        openActivity(RegisterActivity.class, bundle);
                    } else {

                        openActivity(PerfectUserInfoActivity.class, bundle);
                    }
                } else {
                    ToastUtil.showToast("与上次选择不一致，请确认");
                }

                break;
            case R.id.tv_rule:
                openActivity(RuleWebActivity.class);
                break;
        }
    }
}
