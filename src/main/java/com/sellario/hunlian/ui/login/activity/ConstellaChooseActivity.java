/*
 * Shows the twelve constellations in a three-column grid, lets the user mark exactly one, and
 * forwards its title with the earlier profile values to the height step. initView builds the fixed
 * list and the click handler that records constellaBean and redraws the marks. onViewClicked reads
 * constellaBean, which is null until an item has been clicked.
 */
package com.sellario.hunlian.ui.login.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sellario.hunlian.R;
import com.sellario.hunlian.adapter.ConstellaAdapter;
import com.sellario.hunlian.base.BaseActivity;
import com.sellario.hunlian.bean.ConstellaBean;
import com.sellario.hunlian.widget.EnableTextView;

import java.util.ArrayList;
import java.util.List;

public class ConstellaChooseActivity extends BaseActivity {

    @BindView(R.id.tv_next)
    EnableTextView tvNext;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private ConstellaAdapter constellaAdapter;
    private List<ConstellaBean> constellaBeans;
    /**
     * Holds the item picked last; it is null until the first click.
     */
    private ConstellaBean constellaBean;

    @Override
    protected void initPresenter() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_constellation_choose;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // Each entry is built from a Chinese name, two "month.day" strings and false; the date
        // strings are not parsed anywhere in this class.
        constellaBeans = new ArrayList<>();
        constellaBeans.add(new ConstellaBean("白羊座", "3.21", "4.19", false));
        constellaBeans.add(new ConstellaBean("金牛座", "4.20", "5.20", false));
        constellaBeans.add(new ConstellaBean("双子座", "5.21", "6.21", false));
        constellaBeans.add(new ConstellaBean("巨蟹座", "6.22", "7.22", false));
        constellaBeans.add(new ConstellaBean("狮子座", "7.23", "8.22", false));
        constellaBeans.add(new ConstellaBean("处女座", "8.23", "9.22", false));
        constellaBeans.add(new ConstellaBean("天秤座", "9.23", "10.23", false));
        constellaBeans.add(new ConstellaBean("天蝎座", "10.24", "11.22", false));
        constellaBeans.add(new ConstellaBean("射手座", "11.23", "12.21", false));
        constellaBeans.add(new ConstellaBean("摩羯座", "12.22", "1.19", false));
        constellaBeans.add(new ConstellaBean("水瓶座", "1.20", "2.18", false));
        constellaBeans.add(new ConstellaBean("双鱼座", "2.19", "3.20", false));

        // Three columns give four rows for the twelve items.
        recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 3));
        recyclerView.setNestedScrollingEnabled(false);
        constellaAdapter = new ConstellaAdapter(mActivity);
        recyclerView.setAdapter(constellaAdapter);
        constellaAdapter.updateData(constellaBeans);
        constellaAdapter.setOnItemClickListener(position -> {
            if (!tvNext.isChecked()) {
                tvNext.setChecked(true);
            }
            constellaBean = constellaAdapter.getItem(position);
            // Single choice: every item's flag is reset and only the clicked position is set. For
            // example, clicking position 4 after position 1 clears 1 and marks 4.
            for (int i = 0; i < constellaAdapter.getItemCount(); i++) {
                constellaAdapter.getItem(i).setChoose(i == position);
            }
            // Redraws every item, because two cells change: the old mark and the new one.
            constellaAdapter.notifyDataSetChanged();
        });

    }


    @OnClick(R.id.tv_next)
    public void onViewClicked() {
        // These extras are copied on unchanged; a missing key becomes null.
        String user_type = getIntent().getStringExtra("userType");
        String gender = getIntent().getStringExtra("gender");
        String marital_status = getIntent().getStringExtra("marital_status");
        String birth_year = getIntent().getStringExtra("birth_year");
        String birth_month = getIntent().getStringExtra("birth_month");
        String province = getIntent().getStringExtra("province");
        String city = getIntent().getStringExtra("city");
        Bundle b = new Bundle();
        b.putString("userType", user_type);
        b.putParcelable("userBean", getIntent().getParcelableExtra("userBean"));
        b.putString("gender", gender);
        b.putString("marital_status", marital_status);
        b.putString("birth_year", birth_year);
        b.putString("birth_month", birth_month);
        // Only the first three characters of the chosen title are sent; a title shorter than three
        // characters would make substring throw.
        b.putString("constellation", constellaBean.getTitle().substring(0, 3));
        b.putString("province", province);
        b.putString("city", city);
        openActivity(HeightInputActivity.class, b);
    }

}
