/*
 * Connects the four views VagueResultActivity uses to its fields and nulls them again. unbind
 * reads target and clears it first, so a second call throws. It then nulls each view field so the
 * activity no longer holds those views.
 */
package com.sellario.hunlian.ui.home.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sellario.hunlian.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class VagueResultActivity_ViewBinding implements Unbinder {
    private VagueResultActivity target;

    public VagueResultActivity_ViewBinding(VagueResultActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public VagueResultActivity_ViewBinding(VagueResultActivity target, View source) {
        this.target = target;

        // A missing id or a view of the wrong type makes this throw during construction, naming
        // the field from the quoted string.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SwipeRecyclerView.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
        target.lyRefresh = Utils.findRequiredViewAsType(source, R.id.ly_refresh, "field 'lyRefresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        VagueResultActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.recyclerView = null;
        target.tvEmpty = null;
        target.lyRefresh = null;
    }
}
