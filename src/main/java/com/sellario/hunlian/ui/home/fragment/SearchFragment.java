/*
 * Search input screen: the search button's checked state follows whether the input has text, and
 * pressing it opens SearchResultActivity with the trimmed query.
 */
package com.sellario.hunlian.ui.home.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.sellario.hunlian.R;
import com.sellario.hunlian.base.BaseFragment;
import com.sellario.hunlian.ui.home.activity.SearchResultActivity;
import com.sellario.hunlian.widget.EnableTextView;

public class SearchFragment extends BaseFragment {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    EnableTextView tvSearch;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_search;
    }

    /**
     * No presenter is used here.
     */
    @Override
    public void initPresenter() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The checked state is changed only when it differs, so typing more characters
                // does not set it again; clearing the field unchecks it.
                if (TextUtils.isEmpty(editable)) {
                    if (tvSearch.isChecked()) {
                        tvSearch.setChecked(false);
                    }
                } else {
                    if (!tvSearch.isChecked()) {
                        tvSearch.setChecked(true);
                    }
                }
            }
        });
    }

    @OnClick(R.id.tv_search)
    public void onViewClicked() {
        Bundle bundle = new Bundle();
        // Leading and trailing spaces are removed before the text goes out under the "text" key;
        // this handler itself does not check for empty text.
        bundle.putString("text", etSearch.getText().toString().trim());
        openActivity(SearchResultActivity.class, bundle);
    }
}
