/*
 * Finds the activity's title, list, empty text and refresh layout by id and assigns them to its
 * annotated fields, then sets those fields back to null on unbind. The one-argument constructor
 * searches the window's decor view.
 */
package com.sellario.hunlian.ui.dynamic.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sellario.hunlian.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class PostSearchResultActivity_ViewBinding implements Unbinder {
    private PostSearchResultActivity target;

    public PostSearchResultActivity_ViewBinding(PostSearchResultActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PostSearchResultActivity_ViewBinding(PostSearchResultActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has a different type; the quoted
        // text names the field in that error.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SwipeRecyclerView.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
        target.lyRefresh = Utils.findRequiredViewAsType(source, R.id.ly_refresh, "field 'lyRefresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        PostSearchResultActivity target = this.target;
        // A binding can be cleared only once; a second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.recyclerView = null;
        target.tvEmpty = null;
        target.lyRefresh = null;
    }
}
