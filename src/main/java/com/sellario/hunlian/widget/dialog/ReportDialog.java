/*
 * Shows a bottom sheet whose three-column grid lists report types. Tapping an item makes it the
 * only chosen one, and submit passes that item and the trimmed description to the CallBack.
 * setData fills the grid, setType picks the title, and isHadData reports whether the grid holds
 * any item. After a submit, the choice and the text are reset so the same dialog can be shown
 * again.
 */
package com.sellario.hunlian.widget.dialog;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sellario.hunlian.R;
import com.sellario.hunlian.adapter.ReportAdapter;
import com.sellario.hunlian.base.BaseDialog;
import com.sellario.hunlian.bean.ReportBean;
import com.sellario.hunlian.utils.ToastUtil;

import java.util.List;

/**
 * Bottom sheet listing the complaint types from the server: one is picked, a description may be
 * added, and submitting hands both to the caller.
 */
public class ReportDialog extends BaseDialog {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    private ReportAdapter reportAdapter;
    private CallBack callBack;

    public interface CallBack {
        void report(ReportBean reportBean, String content);
    }

    public ReportDialog(FragmentActivity activity, CallBack callBack) {
        super(activity);
        setContentView(R.layout.dialog_report, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setGravity(Gravity.BOTTOM);
        setAnimations(R.style.AnimBottom);
        this.callBack = callBack;

        reportAdapter = new ReportAdapter(activity);
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        recyclerView.setAdapter(reportAdapter);
        reportAdapter.setOnItemClickListener(position -> {
            // Marks only the tapped position as chosen and clears every other item, so at most one
            // item is chosen. For example, tapping 2 in a list of 5 leaves items 0, 1, 3 and 4
            // unchosen.
            for (int i = 0; i < reportAdapter.getItemCount(); i++) {
                reportAdapter.getItem(i).setChoose(i == position);
            }
            reportAdapter.notifyDataSetChanged();
        });
    }

    /**
     * "user_report" reports a user, "post_report" a post.
     */
    public void setType(String type) {
        // Any type other than "post_report", including null, gets the user title.
        tvTitle.setText("post_report".equals(type) ? "举报动态" : "举报用户");
    }

    public void setData(List<ReportBean> list) {
        reportAdapter.updateData(list);
    }

    public boolean isHadData() {
        return reportAdapter.getItemCount() > 0;
    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked(View view) {
        ReportBean chosen = null;
        // Scans every item and keeps the last chosen one. The click listener keeps at most one
        // item marked, so this finds that one.
        for (ReportBean bean : reportAdapter.getDatas()) {
            if (bean.isChoose()) {
                chosen = bean;
            }
        }
        if (chosen == null) {
            ToastUtil.showToast("请选择举报类型");
            return;
        }
        String content = etContent.getText().toString().trim();
        // Dismisses before the callback runs. An unchosen list returns above and leaves the sheet
        // open.
        dismiss();
        if (callBack != null) {
            // A blank or whitespace-only description is sent as null rather than as an empty
            // string.
            callBack.report(chosen, TextUtils.isEmpty(content) ? null : content);
        }
        // Clears the choice and the text after the callback, so the next show starts with nothing
        // selected.
        chosen.setChoose(false);
        reportAdapter.notifyDataSetChanged();
        etContent.setText("");
    }
}
