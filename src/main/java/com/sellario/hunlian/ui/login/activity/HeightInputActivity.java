/*
 * Offers a height choice in a spinner, with a default already selected so next is enabled at once.
 * Next copies every extra gathered on earlier steps, plus the chosen height text, into a bundle
 * and opens EducationChooseActivity.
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
import com.sellario.hunlian.widget.EnableTextView;

import java.util.ArrayList;
import java.util.List;

//身高
public class HeightInputActivity extends BaseActivity {

    @BindView(R.id.sp_height)
    Spinner spHeight;
    @BindView(R.id.tv_next)
    EnableTextView tvNext;
    private List<String> heights;
    private String currentHeight;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_height_input;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        heights = new ArrayList<>();
        // i runs from 149 to 201, which gives 53 entries. Index 0 is the lower bound label,
        // indices 1 to 51 are "150" to "200", and index 52 is the upper bound label. An entry's
        // index equals its value minus 149.
        for (int i = 149; i < 202; i++) {
            if (i == 149) {
                heights.add("150以下");
            } else if (i == 201) {
                heights.add("200以上");
            } else
                heights.add(i + "");
        }
        spHeight.setAdapter(new ArrayAdapter<>(getContext(), R.layout.item_spinner, heights));
        spHeight.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stores the display string, so currentHeight can be one of the two bound labels
                // rather than a number.
                currentHeight = heights.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Index 21 holds "170", since 149 plus 21 is 170. currentHeight is also set directly, so
        // it holds a value before the spinner reports any selection.
        spHeight.setSelection(21);
        currentHeight = heights.get(21);
        // A default height always exists, so next can be enabled straight away.
        if (!tvNext.isChecked()) {
            tvNext.setChecked(true);
        }
    }


    @OnClick(R.id.tv_next)
    public void onViewClicked() {
        // Extras that earlier steps did not send come back as null and are stored as null in the
        // bundle.
        Intent intent = getIntent();
        String gender = intent.getStringExtra("gender");
        String maritalStatus = intent.getStringExtra("marital_status");
        String year = intent.getStringExtra("birth_year");
        String month = intent.getStringExtra("birth_month");
        String constellation = intent.getStringExtra("constellation");
        String province = getIntent().getStringExtra("province");
        String city = getIntent().getStringExtra("city");

        Bundle bundle = new Bundle();
        bundle.putParcelable("userBean",getIntent().getParcelableExtra("userBean"));
        bundle.putString("gender", gender);
        bundle.putString("marital_status", maritalStatus);
        bundle.putString("province", province);
        bundle.putString("city", city);
        bundle.putString("birth_year", year);
        bundle.putString("birth_month", month);
        bundle.putString("constellation", constellation);
        bundle.putString("height", currentHeight);
        openActivity(EducationChooseActivity.class, bundle);
    }
}
