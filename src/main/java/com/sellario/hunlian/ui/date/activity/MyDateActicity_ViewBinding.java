/*
 * Finds the tab strip and ViewPager in MyDateActicity's layout and stores them in its fields.
 * unbind clears them and throws if called a second time.
 */
package com.sellario.hunlian.ui.date.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sellario.hunlian.R;
import com.sellario.hunlian.widget.tablayout.SlidingTabLayout;

public class MyDateActicity_ViewBinding implements Unbinder {
  private MyDateActicity target;

  public MyDateActicity_ViewBinding(MyDateActicity target) {
    // Uses the activity's decor view as the search root for both required views; a missing id
    // throws.
    this(target, target.getWindow().getDecorView());
  }

  public MyDateActicity_ViewBinding(MyDateActicity target, View source) {
    this.target = target;

    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyDateActicity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab = null;
    target.vp = null;
  }
}
