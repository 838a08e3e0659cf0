package com.sellario.hunlian.ui.news.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sellario.hunlian.R;

public class ConversationListFragment_ViewBinding implements Unbinder
{
    private ConversationListFragment target;

    public ConversationListFragment_ViewBinding(ConversationListFragment target, View source) {
        this.target = target;

        // Throws if R.id.ly_refresh is missing from the layout or is not a SmartRefreshLayout.
        target.lyRefresh = Utils.findRequiredViewAsType(source, R.id.ly_refresh, "field 'lyRefresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ConversationListFragment target = this.target;
        // Unbinding may happen only once, and a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lyRefresh = null;
    }
}
