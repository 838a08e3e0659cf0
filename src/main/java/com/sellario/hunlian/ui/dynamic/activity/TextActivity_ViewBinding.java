/*
 * Assigns the title, save button, text field and back view of the text screen to its annotated
 * fields. It sends save clicks, with the clicked view, to onViewClicked and clears all of these on
 * unbind.
 */
package com.sellario.hunlian.ui.dynamic.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellario.hunlian.R;
import com.sellario.hunlian.widget.BackView;

public class TextActivity_ViewBinding implements Unbinder {
    private TextActivity target;

    /**
     * Holds the save button after unbind nulls target's fields, so its listener can still be
     * removed.
     */
    private View tvRightBarView;

    public TextActivity_ViewBinding(TextActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TextActivity_ViewBinding(final TextActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        View view;
        // The quoted text names both the field and the click method, for the error thrown when the
        // id is missing.
        view = Utils.findRequiredView(source, R.id.tv_right_bar, "field 'tvRightBar' and method 'onViewClicked'");
        target.tvRightBar = Utils.castView(view, R.id.tv_right_bar, "field 'tvRightBar'", TextView.class);
        tvRightBarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on, because onViewClicked switches on its id.
                target.onViewClicked(p0);
            }
        });
        target.etLabel = Utils.findRequiredViewAsType(source, R.id.et_label, "field 'etLabel'", EditText.class);
        target.vBack = Utils.findRequiredViewAsType(source, R.id.v_back, "field 'vBack'", BackView.class);
    }

    @Override
    public void unbind() {
        TextActivity target = this.target;
        // unbind works once; the null target from an earlier call makes a second call throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvRightBar = null;
        target.etLabel = null;
        target.vBack = null;

        // The listener is detached last, after the fields are cleared, so the button no longer
        // points back to the activity.
        tvRightBarView.setOnClickListener(null);
        tvRightBarView = null;
    }
}
