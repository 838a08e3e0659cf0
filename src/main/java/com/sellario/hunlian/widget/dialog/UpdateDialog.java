/*
 * Shows a version's notes with update and cancel buttons. Update swaps the buttons for a progress
 * bar and a percent label, then calls CallBack.update. Cancel dismisses the dialog and calls
 * CallBack.cancel. The url is only stored and returned, and setProgress writes a value to both the
 * bar and the label.
 */
package com.sellario.hunlian.widget.dialog;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.sellario.hunlian.R;
import com.sellario.hunlian.base.BaseDialog;
import com.sellario.hunlian.bean.VersionBean;

/**
 * Offers a newer version. Accepting hides the buttons and shows the download progress; the screen
 * that shows it does the download through CallBack.update.
 */
public class UpdateDialog extends BaseDialog {

    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.ll_buttons)
    View llButtons;

    private final CallBack callBack;
    private String url;

    public UpdateDialog(FragmentActivity context, CallBack callBack) {
        super(context, R.style.BaseDialog);
        this.callBack = callBack;
        setContentView(R.layout.dialog_update, MATCH_PARENT, WRAP_CONTENT, false);
        // Back cannot close the dialog, so it goes away only through cancel or through the caller
        // dismissing it.
        setCancelable(false);
    }

    public void setInfo(VersionBean versionBean) {
        tvContent.setText(versionBean.getContent());
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setProgress(int value) {
        progress.setProgress(value);
        // Writes the same value to the bar and the label, so 42 shows the bar at 42 and the text
        // "42%". No clamping is done here.
        tvProgress.setText(value + "%");
    }

    @OnClick({R.id.tv_update, R.id.tv_cancel})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_update) {
            // The update branch does not dismiss, so the dialog stays up to show the progress
            // views made visible here.
            llButtons.setVisibility(View.GONE);
            progress.setVisibility(View.VISIBLE);
            tvProgress.setVisibility(View.VISIBLE);
            // callBack is called without a null check, so the dialog must be built with a non-null
            // CallBack.
            callBack.update();
        } else {
            dismiss();
            callBack.cancel();
        }
    }

    public interface CallBack {
        void update();

        void cancel();
    }
}
