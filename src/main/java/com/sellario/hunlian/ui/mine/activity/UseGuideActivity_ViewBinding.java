/*
 * Binds UseGuideActivity's title and next-button fields to views in its layout and sends taps on
 * the next button to onViewClicked. unbind clears the fields and the listener, and it can run only
 * once.
 */
package com.sellario.hunlian.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellario.hunlian.R;
import com.sellario.hunlian.widget.EnableTextView;

public class UseGuideActivity_ViewBinding implements Unbinder {
    private UseGuideActivity target;

    /**
     * Kept so that unbind can remove the next button's click listener.
     */
    private View view7f08016e;

    public UseGuideActivity_ViewBinding(UseGuideActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public UseGuideActivity_ViewBinding(UseGuideActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The tv_next view is looked up once and then used both as the field value and as the
        // target of the click listener.
        view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
        target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", EnableTextView.class);
        view7f08016e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is dropped because onViewClicked takes no argument.
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        UseGuideActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvNext = null;

        view7f08016e.setOnClickListener(null);
        view7f08016e = null;
    }
}
