/*
 * Registration step that lets the user pick one marital status from cached configuration, using
 * the same single-choice logic as the other status screen but a different layout. The next button
 * sends the chosen status id, along with nine profile extras copied from the incoming intent, to
 * RegisterActivity. Unlike the other status screen, no userBean extra is passed on.
 */
package com.sellario.hunlian.ui.login.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sellario.hunlian.R;
import com.sellario.hunlian.adapter.MarryStatusAdapter;
import com.sellario.hunlian.base.BaseActivity;
import com.sellario.hunlian.bean.ConfigBean;
import com.sellario.hunlian.cache.DataConfigCache;
import com.sellario.hunlian.widget.EnableTextView;

public class MaritalStatusDifferenceActivity extends BaseActivity {
    @BindView(R.id.tv_remind)
    TextView tvRemind;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.tv_next)
    EnableTextView tvNext;
    private MarryStatusAdapter marryStatusAdapter;
    private ConfigBean configBean;

    @Override
    protected void initPresenter() {

    }

    @Override
    protected int getLayoutId() {
        // This layout also holds the tv_remind text view bound above.
        return R.layout.activity_martial_status_different;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initRecyclerView();
        getData();
    }

    private void initRecyclerView() {
        marryStatusAdapter = new MarryStatusAdapter(getContext());
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler.setAdapter(marryStatusAdapter);
        // Tapping position 1 sets choose to true on item 1 only, clears it on every other item and
        // redraws the list; the next button is checked on the first tap.
        marryStatusAdapter.setOnItemClickListener(position -> {
            for (int i = 0; i < marryStatusAdapter.getItemCount(); i++) {
                marryStatusAdapter.getItem(i).setChoose(position == i);
            }
            marryStatusAdapter.notifyDataSetChanged();
            if (!tvNext.isChecked()) {
                tvNext.setChecked(true);
            }
        });
    }

    private void getData() {
        configBean = DataConfigCache.getConfigData();
        // With no cached config or no status list, the list stays empty and the next button does
        // nothing.
        if (configBean != null && configBean.getMarital_status() != null) {
            marryStatusAdapter.updateData(configBean.getMarital_status());
        }
    }


    @OnClick(R.id.tv_next)
    public void onViewClicked() {
        // All extras are read before the selection check; any that are missing are null and are
        // passed on as null.
        String intentGender = getIntent().getStringExtra("gender");
        String intentProvince = getIntent().getStringExtra("province");
        String intentCity = getIntent().getStringExtra("city");
        String intentBirthYear = getIntent().getStringExtra("birth_year");
        String intentBirthMonth = getIntent().getStringExtra("birth_month");
        String intentConstellation = getIntent().getStringExtra("constellation");
        String intentHeight = getIntent().getStringExtra("height");
        String intentEducation = getIntent().getStringExtra("education");
        String intentIncome = getIntent().getStringExtra("income");

        String marryStatus = null;
        // The last flagged item wins; its id is turned into a string by concatenation.
        for (int i = 0; i < marryStatusAdapter.getItemCount(); i++) {
            if (marryStatusAdapter.getItem(i).isChoose()) {
                marryStatus = marryStatusAdapter.getItem(i).getId() + "";
            }
        }
        // With no status chosen, the tap is ignored and nothing is opened.
        if (TextUtils.isEmpty(marryStatus)) {
            return;
        }

        // The outgoing keys match the incoming ones, plus marital_status, so RegisterActivity can
        // read the whole profile under the same names.
        Bundle bundle = new Bundle();
        bundle.putString("gender", intentGender);
        bundle.putString("marital_status", marryStatus);
        bundle.putString("province", intentProvince);
        bundle.putString("city", intentCity);
        bundle.putString("birth_year", intentBirthYear);
        bundle.putString("birth_month", intentBirthMonth);
        bundle.putString("constellation", intentConstellation);
        bundle.putString("height", intentHeight);
        bundle.putString("education", intentEducation);
        bundle.putString("income", intentIncome);
        openActivity(RegisterActivity.class, bundle);
    }
}
