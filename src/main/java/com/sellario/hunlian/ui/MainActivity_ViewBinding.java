package com.sellario.hunlian.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellario.hunlian.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View[] tabViews;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    target.tabs = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tv_tab_home, "field 'tabs'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_tab_community, "field 'tabs'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_tab_date, "field 'tabs'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_tab_news, "field 'tabs'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_tab_mine, "field 'tabs'", TextView.class));
    tabViews = target.tabs.toArray(new View[0]);
    target.tvNewsUnread = Utils.findRequiredViewAsType(source, R.id.tv_news_unread, "field 'tvNewsUnread'", TextView.class);
    for (View view : tabViews) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onTabClicked(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabs = null;
    target.tvNewsUnread = null;

    for (View view : tabViews) {
      view.setOnClickListener(null);
    }
    tabViews = null;
  }
}
