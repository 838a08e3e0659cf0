/*
 * Lets the user type a post search term and opens PostSearchResultActivity with that term and the
 * typeId from the launching intent. Past terms are kept as one comma-joined string under the
 * search_history preference, shown as labels; tapping a label fills the input. The confirm
 * button's own text serves as state: a text watcher sets it to cancel when the input is empty and
 * to search otherwise, and the click handler reads that text to decide between closing the screen
 * and searching. A search can start from the keyboard's search action or from the confirm button.
 */
package com.sellario.hunlian.ui.dynamic.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Arrays;

import butterknife.BindView;
import butterknife.OnClick;

import com.sellario.hunlian.R;
import com.sellario.hunlian.base.BaseActivity;
import com.sellario.hunlian.utils.SPUtils;
import com.sellario.hunlian.widget.LabelsView;

/**
 * 注释：搜索帖子
 */

public class CommunitySearchActivity extends BaseActivity {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_del)
    TextView tvDel;
    @BindView(R.id.v_tag)
    LabelsView vTag;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    private String typeId;

    @Override
    protected void initPresenter() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Null if the caller passed no typeId; it is put into the results bundle unchanged either
        // way.
        typeId = getIntent().getStringExtra("typeId");
        String str = SPUtils.getString("search_history");
        if (!TextUtils.isEmpty(str)) {
            vTag.setLabels(str);
            // Maps a tapped label back to its term by splitting the history string read when the
            // screen opened. For example, history "a,b,c" at position 1 gives "b"; the caret then
            // goes to the end of the filled term.
            vTag.setOnLabelClickListener((v, data, position) -> {
                String[] strings = str.split(",");
                String s = strings[position];
                if (!TextUtils.isEmpty(s)) {
                    etSearch.setText(s);
                    etSearch.setSelection(s.length());
                }
            });
        }


        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Trimmed, so input made only of spaces counts as empty and shows the cancel
                // label.
                String s = etSearch.getText().toString().trim();
                if (TextUtils.isEmpty(s)) {
                    tvConfirm.setText("取消");
                } else {
                    tvConfirm.setText("搜索");
                }
            }
        });

        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            String s = etSearch.getText().toString().trim();
            // Other editor actions and an empty term return false, leaving the event to default
            // handling; true marks the search as consumed.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (!TextUtils.isEmpty(s)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", s);
                    bundle.putString("typeId", typeId);
                    openActivity(PostSearchResultActivity.class, bundle);

                    // On the IME search action the term is added only when the history does not
                    // already contain it as a whole entry.
                    String history = SPUtils.getString("search_history");
                    if (TextUtils.isEmpty(history)) {
                        SPUtils.putString("search_history", s);
                    } else {
                        if (!Arrays.asList(history.split(",")).contains(s)) {
                            SPUtils.putString("search_history", history + "," + s);
                        } else {
                            SPUtils.putString("search_history", history);
                        }
                    }

                    return true;
                }
                return false;
            }
            return false;
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_community_search;
    }

    @OnClick({R.id.tv_del, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_del:
                // Stores an empty string instead of removing the key; initView treats that the
                // same as no history through TextUtils.isEmpty.
                SPUtils.putString("search_history", "");
                vTag.setLabels("");
                break;
            case R.id.tv_confirm:
                // Compares against the label the text watcher wrote, so the two strings must stay
                // identical. Before any typing, the button shows whatever text the layout gives
                // it, since the watcher fires only on change.
                if ("取消".equals(tvConfirm.getText().toString().trim())) {
                    finish();
                } else {
                    String str = SPUtils.getString("search_history");
                    String s = etSearch.getText().toString().trim();
                    Bundle bundle = new Bundle();
                    bundle.putString("title", s);
                    bundle.putString("typeId", typeId);
                    openActivity(PostSearchResultActivity.class, bundle);

                    // The first term is stored without a leading comma; later terms are appended
                    // after one.
                    if (TextUtils.isEmpty(str)) {
                        SPUtils.putString("search_history", s);
                    } else {
                        SPUtils.putString("search_history", str + "," + s);
                    }
                }
                break;
        }
    }
}
