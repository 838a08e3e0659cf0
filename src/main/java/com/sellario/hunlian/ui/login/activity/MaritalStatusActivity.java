/*
 * Registration step where the user picks one marital status from a list loaded from cached
 * configuration. The next button sends the chosen status's id, with the incoming gender and
 * userBean extras, to CityChooseActivity. A tap on an item leaves only that item flagged as chosen
 * and turns the next button to checked.
 */
package com.sellario.hunlian.ui.login.activity;

import android.os.Bundle;
import android.text.TextUtils;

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

public class MaritalStatusActivity extends BaseActivity {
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
        return R.layout.activity_martial_status;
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
        // Tapping position 2 sets choose to true on item 2 and false on all others, then redraws
        // the whole list.
        marryStatusAdapter.setOnItemClickListener(position -> {
            for (int i = 0; i < marryStatusAdapter.getItemCount(); i++) {
                marryStatusAdapter.getItem(i).setChoose(position == i);
            }
            marryStatusAdapter.notifyDataSetChanged();
            // Once checked, the button is never unchecked here, because a tap always leaves one
            // item chosen.
            if (!tvNext.isChecked()) {
                tvNext.setChecked(true);
            }
        });
    }

    private void getData() {
        configBean = DataConfigCache.getConfigData();
        // If the config or its status list is null, the list stays empty and the next button has
        // nothing to send.
        if (configBean != null && configBean.getMarital_status() != null) {
            marryStatusAdapter.updateData(configBean.getMarital_status());
        }
    }


    @OnClick(R.id.tv_next)
    public void onViewClicked() {
        String intentGender = getIntent().getStringExtra("gender");
        String marryStatus = null;
        // If several items were flagged, the last one wins; its id becomes a string through
        // concatenation.
        for (int i = 0; i < marryStatusAdapter.getItemCount(); i++) {
            if (marryStatusAdapter.getItem(i).isChoose()) {
                marryStatus = marryStatusAdapter.getItem(i).getId() + "";
            }
        }
        // With no selection, the tap is ignored and nothing is opened.
        if (TextUtils.isEmpty(marryStatus)) {
            return;
        }

        Bundle bundle = new Bundle();
        // userBean is passed on unchanged and is null if the incoming intent lacked it.
        bundle.putParcelable("userBean", getIntent().getParcelableExtra("userBean"));
        bundle.putString("gender", intentGender);
        bundle.putString("marital_status", marryStatus);
        openActivity(CityChooseActivity.class, bundle);
    }
}
