/*
 * Assigns the title, the save button and the three tag fields of the tag screen to its annotated
 * fields. It also routes save clicks to onViewClicked. unbind nulls those fields and takes the
 * listener off the save button.
 */
package com.sellario.hunlian.ui.dynamic.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellario.hunlian.R;

public class TagActivity_ViewBinding implements Unbinder {
    private TagActivity target;

    /**
     * Kept apart from target.tvRightBar so unbind can still reach the button after the target
     * reference is gone.
     */
    private View tvRightBarView;

    public TagActivity_ViewBinding(TagActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TagActivity_ViewBinding(final TagActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        View view;
        // Found as a plain View and then cast, so the same view object gets both the field and the
        // click listener.
        view = Utils.findRequiredView(source, R.id.tv_right_bar, "field 'tvRightBar' and method 'onViewClicked'");
        target.tvRightBar = Utils.castView(view, R.id.tv_right_bar, "field 'tvRightBar'", TextView.class);
        tvRightBarView = view;
        // The debouncing listener drops rapid repeat clicks, so a quick double tap on save runs
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.etTag1 = Utils.findRequiredViewAsType(source, R.id.et_tag1, "field 'etTag1'", EditText.class);
        target.etTag2 = Utils.findRequiredViewAsType(source, R.id.et_tag2, "field 'etTag2'", EditText.class);
        target.etTag3 = Utils.findRequiredViewAsType(source, R.id.et_tag3, "field 'etTag3'", EditText.class);
    }

    @Override
    public void unbind() {
        TagActivity target = this.target;
        // Clearing twice throws, because target is already null after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvRightBar = null;
        target.etTag1 = null;
        target.etTag2 = null;
        target.etTag3 = null;

        // Removing the listener drops the inner class's hold on the activity when the bindings are
        // cleared.
        tvRightBarView.setOnClickListener(null);
        tvRightBarView = null;
    }
}
