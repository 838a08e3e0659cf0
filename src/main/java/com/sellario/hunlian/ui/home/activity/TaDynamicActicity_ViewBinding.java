/*
 * Looks up the tab strip and the pager of a TaDynamicActicity by id, stores them in its fields and
 * nulls them again on unbind. A missing view or one of the wrong class fails in the constructor.
 */
package com.sellario.hunlian.ui.home.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sellario.hunlian.R;
import com.sellario.hunlian.widget.tablayout.SlidingTabLayout;

public class TaDynamicActicity_ViewBinding implements Unbinder {
  private TaDynamicActicity target;

  public TaDynamicActicity_ViewBinding(TaDynamicActicity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TaDynamicActicity_ViewBinding(TaDynamicActicity target, View source) {
    this.target = target;

    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    TaDynamicActicity target = this.target;
    // A binder can be unbound once; target is cleared below, so any later call lands here and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab = null;
    target.vp = null;
  }
}
