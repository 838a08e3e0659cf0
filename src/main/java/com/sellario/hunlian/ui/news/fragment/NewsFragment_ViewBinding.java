package com.sellario.hunlian.ui.news.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sellario.hunlian.R;
import com.sellario.hunlian.widget.tablayout.SlidingTabLayout;

public class NewsFragment_ViewBinding implements Unbinder
{
    private NewsFragment target;

    public NewsFragment_ViewBinding(NewsFragment target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing from the layout or has the wrong type.
        target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", SlidingTabLayout.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
        target.tvUnreadSystem = Utils.findRequiredView(source, R.id.tv_unread_system, "field 'tvUnreadSystem'");
    }

    @Override
    public void unbind() {
        NewsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first makes a second unbind throw. The fields are then nulled so the
        // fragment holds no views.
        this.target = null;

        target.tab = null;
        target.vp = null;
        target.tvUnreadSystem = null;
    }
}
