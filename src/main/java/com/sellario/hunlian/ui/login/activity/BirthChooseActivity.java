/*
 * Collects a birth year and month from two spinners and forwards them, with the profile values
 * received from the previous screen, to the constellation step. initView fills both lists and
 * attaches listeners that keep currentYear and currentMonth in step with the spinners.
 * onViewClicked strips the unit suffixes and packs everything into a new Bundle.
 */
package com.sellario.hunlian.ui.login.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.OnClick;

import com.sellario.hunlian.R;
import com.sellario.hunlian.base.BaseActivity;
import com.sellario.hunlian.widget.EnableTextView;

import java.util.ArrayList;
import java.util.List;

public class BirthChooseActivity extends BaseActivity {

    @BindView(R.id.sp_year)
    Spinner spYear;
    @BindView(R.id.sp_month)
    Spinner spMonth;
    @BindView(R.id.tv_next)
    EnableTextView tvNext;

    private List<String> years;
    private List<String> months;
    private ArrayAdapter<String> yearAdapter;
    private ArrayAdapter<String> monthAdapter;
    /**
     * Holds the label text of the chosen entries, not bare numbers; the suffixes are removed only
     * when the Bundle is built.
     */
    private String currentYear;
    private String currentMonth;

    @Override
    protected void initPresenter() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_birth_choose;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        years = new ArrayList<>();
        months = new ArrayList<>();
        // The loop runs from 1980 to 2011, giving 32 entries. The last one, 2011, is shown as the
        // open-ended "2010年以后" label instead of its own year.
        for (int i = 1980; i < 2012; i++) {
            if (i == 2011) {
                years.add("2010年以后");
            } else {
                years.add(i + "年");
            }
        }
        for (int i = 1; i <= 12; i++) {
            months.add(i + "月");
        }
        yearAdapter = new ArrayAdapter<String>(this, R.layout.item_spinner, years);
        spYear.setAdapter(yearAdapter);
        // Seeds the year with the first entry so it has a value before any selection callback
        // runs. currentMonth gets no such seed and is set only by the month listener.
        currentYear = years.get(0);
        monthAdapter = new ArrayAdapter<String>(this, R.layout.item_spinner, months);
        spMonth.setAdapter(monthAdapter);
        // Both spinners always hold a selection, so the next button is marked checked at once
        // rather than after a choice.
        tvNext.setChecked(true);
        spYear.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                currentYear = years.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spMonth.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                currentMonth = months.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }


    @OnClick(R.id.tv_next)
    public void onViewClicked() {
        // Each extra is passed on unchanged; a key missing from the intent comes back null and is
        // stored as null.
        String gender = getIntent().getStringExtra("gender");
        String marital_status = getIntent().getStringExtra("marital_status");
        String province = getIntent().getStringExtra("province");
        String city = getIntent().getStringExtra("city");
        Bundle b = new Bundle();
        b.putParcelable("userBean", getIntent().getParcelableExtra("userBean"));
        b.putString("gender", gender);
        b.putString("marital_status", marital_status);
        // Example: "1995年" loses "年" and "1995" is sent. The open-ended "2010年以后" contains "以后",
        // so "年以后" is removed and "2010" is sent.
        b.putString("birth_year", currentYear.contains("以后") ? currentYear.replace("年以后", "") : currentYear.replace("年", ""));
        // For example, "7月" becomes "7".
        b.putString("birth_month", currentMonth.replace("月", ""));
        b.putString("province", province);
        b.putString("city", city);
        openActivity(ConstellaChooseActivity.class, b);
    }
}
