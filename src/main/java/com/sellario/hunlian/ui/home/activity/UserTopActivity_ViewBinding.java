/*
 * Connects the views of UserTopActivity's layout to its fields and clears them again. The
 * one-argument constructor looks them up under the activity window's decor view, and the
 * two-argument one searches any given root. unbind clears target before the view fields, so a
 * second call throws instead of running twice.
 */
package com.sellario.hunlian.ui.home.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sellario.hunlian.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class UserTopActivity_ViewBinding implements Unbinder {
    private UserTopActivity target;

    public UserTopActivity_ViewBinding(UserTopActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public UserTopActivity_ViewBinding(UserTopActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent under source or the view is not of the given
        // type. The quoted field name goes into that error message.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SwipeRecyclerView.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
        target.cbScreen = Utils.findRequiredViewAsType(source, R.id.cb_screen, "field 'cbScreen'", CheckBox.class);
        target.lyRefresh = Utils.findRequiredViewAsType(source, R.id.ly_refresh, "field 'lyRefresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        UserTopActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.recyclerView = null;
        target.tvEmpty = null;
        target.cbScreen = null;
        target.lyRefresh = null;
    }
}
