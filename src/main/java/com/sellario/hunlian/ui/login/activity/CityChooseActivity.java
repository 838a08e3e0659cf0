/*
 * Loads the list of cities through HomePresenter, shows their names in a spinner and forwards the
 * chosen name, with the earlier profile values, to the birth-date step. initPresenter creates the
 * presenter, initView starts the request, and getCitySuccess fills the spinner when the data
 * arrive. onViewClicked reads currentCity, which stays null until that callback has supplied a
 * non-empty list.
 */
package com.sellario.hunlian.ui.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.OnClick;

import com.sellario.hunlian.R;
import com.sellario.hunlian.base.BaseActivity;
import com.sellario.hunlian.bean.CityBean;
import com.sellario.hunlian.ui.home.interfaces.ICityView;
import com.sellario.hunlian.ui.home.presenter.HomePresenter;
import com.sellario.hunlian.utils.ToastUtil;
import com.sellario.hunlian.widget.EnableTextView;

import java.util.ArrayList;
import java.util.List;

public class CityChooseActivity extends BaseActivity implements ICityView {

    @BindView(R.id.sp_city)
    Spinner spCity;
    @BindView(R.id.tv_next)
    EnableTextView tvNext;

    private List<String> cities;
    private ArrayAdapter<String> cityAdapter;
    private String currentCity;
    private HomePresenter homePresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_city_choose;
    }

    @Override
    protected void initPresenter() {
        // initView uses homePresenter, so this must have run before it.
        homePresenter = new HomePresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Passes this activity as the ICityView that receives the result in getCitySuccess.
        homePresenter.cities(this, 1, 1000);
        if (!tvNext.isChecked()) {
            tvNext.setChecked(true);
        }
    }

    @OnClick(R.id.tv_next)
    public void onViewClicked() {
        Intent intent = getIntent();
        String gender = intent.getStringExtra("gender");
        String marital_status = intent.getStringExtra("marital_status");
        // Only gender, marital status, the parcelable user bean and the city are put in this
        // Bundle.
        Bundle b = new Bundle();
        b.putString("gender", gender);
        b.putParcelable("userBean", getIntent().getParcelableExtra("userBean"));
        b.putString("marital_status", marital_status);
        b.putString("city", currentCity);
        openActivity(BirthChooseActivity.class, b);
    }

    @Override
    public void getCitySuccess(List<CityBean> data) {
        // Null or empty data shows a toast and returns, leaving the spinner and currentCity as
        // they were.
        if (data == null || data.size() == 0) {
            ToastUtil.showToast("未开通运营城市");
            return;
        }
        // The same list object is reused on later calls and cleared first, so names from an
        // earlier response do not pile up.
        if (cities == null) {
            cities = new ArrayList<>();
        } else {
            cities.clear();
        }
        for (int i = 0; i < data.size(); i++) {
            cities.add(data.get(i).getName());
        }
        // Defaults to the first city so a value exists before the spinner reports a selection.
        currentCity = cities.get(0);
        cityAdapter = new ArrayAdapter<String>(this, R.layout.item_spinner, cities);
        spCity.setAdapter(cityAdapter);
        // The listener keeps currentCity equal to the name at the selected position.
        spCity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                currentCity = cities.get(position);
                if (!tvNext.isChecked()) {
                    tvNext.setChecked(true);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }
}
