/*
 * Lets the user pick one of ten income brackets from a two-column grid. The first tap checks the
 * next button, and each tap leaves only the tapped bracket marked. Next copies every extra
 * gathered on earlier steps, plus the chosen bracket's text, into a bundle and opens
 * MaritalStatusTwiceActivity.
 */
package com.sellario.hunlian.ui.login.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sellario.hunlian.R;
import com.sellario.hunlian.adapter.IncomeAdapter;
import com.sellario.hunlian.base.BaseActivity;
import com.sellario.hunlian.bean.IncomeBean;
import com.sellario.hunlian.widget.EnableTextView;

import java.util.ArrayList;
import java.util.List;

//收入
public class IncomeChooseActivity extends BaseActivity {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_next)
    EnableTextView tvNext;
    private IncomeAdapter incomeAdapter;
    private List<IncomeBean> incomeBeans;
    private IncomeBean incomeBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_income_choose;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // List order is display order, and every bracket starts unselected.
        incomeBeans = new ArrayList<>();
        incomeBeans.add(new IncomeBean("8000元以下", false));
        incomeBeans.add(new IncomeBean("8001-12000元", false));
        incomeBeans.add(new IncomeBean("12001-20000元", false));
        incomeBeans.add(new IncomeBean("20001-30000元", false));
        incomeBeans.add(new IncomeBean("30001-40000元", false));
        incomeBeans.add(new IncomeBean("40001-50000元", false));
        incomeBeans.add(new IncomeBean("50001-60000元", false));
        incomeBeans.add(new IncomeBean("60001-70000元", false));
        incomeBeans.add(new IncomeBean("70001-80000元", false));
        incomeBeans.add(new IncomeBean("80000元以上", false));
        // With two columns, the ten brackets fill five rows.
        recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 2));
        recyclerView.setNestedScrollingEnabled(false);
        incomeAdapter = new IncomeAdapter(mActivity);
        recyclerView.setAdapter(incomeAdapter);
        incomeAdapter.updateData(incomeBeans);
        // Records the tapped bracket and marks it as the only chosen one. For example, tapping
        // position 3 sets item 3 to chosen and items 0 to 2 and 4 to 9 to not chosen. A full
        // refresh then redraws every cell.
        incomeAdapter.setOnItemClickListener(position -> {
            if (!tvNext.isChecked()) {
                tvNext.setChecked(true);
            }
            incomeBean = incomeAdapter.getItem(position);
            // The loop walks the adapter's own list, so the chosen flags live on the beans the
            // adapter draws.
            for (int i = 0; i < incomeAdapter.getDatas().size(); i++) {
                incomeAdapter.getDatas().get(i).setChoose( i == position);
            }
            incomeAdapter.notifyDataSetChanged();
        });

    }

    @OnClick(R.id.tv_next)
    public void onViewClicked() {
        Intent intent = getIntent();
        String gender = intent.getStringExtra("gender");
        String marritalStatus = intent.getStringExtra("marital_status");
        // getIntent() returns the same intent as the intent variable above. Missing extras are
        // stored as null.
        String province = getIntent().getStringExtra("province");
        String city = getIntent().getStringExtra("city");
        String year = intent.getStringExtra("birth_year");
        String month = intent.getStringExtra("birth_month");
        String constellation = intent.getStringExtra("constellation");
        String height = intent.getStringExtra("height");
        String education = intent.getStringExtra("education");
        Bundle bundle = new Bundle();
        bundle.putParcelable("userBean",getIntent().getParcelableExtra("userBean"));
        bundle.putString("gender", gender);
        bundle.putString("marital_status", marritalStatus);
        bundle.putString("province", province);
        bundle.putString("city", city);
        bundle.putString("birth_year", year);
        bundle.putString("birth_month", month);
        bundle.putString("constellation", constellation);
        bundle.putString("height", height);
        bundle.putString("education", education);
        // Reads the bracket text from the item most recently tapped in the grid, which is the only
        // place incomeBean is set.
        bundle.putString("income",incomeBean.getIncome());
        openActivity(MaritalStatusTwiceActivity.class, bundle);
    }
}
