/*
 * Binds EducationChooseActivity's radio group, four radio buttons and next button from its layout,
 * and sends clicks on the next button to onViewClicked. unbind clears all of them once.
 */
package com.sellario.hunlian.ui.login.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellario.hunlian.R;
import com.sellario.hunlian.widget.EnableTextView;

public class EducationChooseActivity_ViewBinding implements Unbinder {
  private EducationChooseActivity target;

  private View tvNextView;

  /**
   * Uses the decor view of the activity window as the search root.
   */
  public EducationChooseActivity_ViewBinding(EducationChooseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EducationChooseActivity_ViewBinding(final EducationChooseActivity target, View source) {
    this.target = target;

    // Each required lookup fails with the quoted field name if the id is missing or the view has
    // another type.
    target.rbg = Utils.findRequiredViewAsType(source, R.id.rbg, "field 'rbg'", RadioGroup.class);
    View view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", EnableTextView.class);
    // Kept for unbind, which detaches the listener from this view.
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvDoctor = Utils.findRequiredViewAsType(source, R.id.tv_doctor, "field 'tvDoctor'", RadioButton.class);
    target.tvMaster = Utils.findRequiredViewAsType(source, R.id.tv_master, "field 'tvMaster'", RadioButton.class);
    target.tvUndergraduate = Utils.findRequiredViewAsType(source, R.id.tv_undergraduate, "field 'tvUndergraduate'", RadioButton.class);
    target.tvJuniorCollege = Utils.findRequiredViewAsType(source, R.id.tv_junior_college, "field 'tvJuniorCollege'", RadioButton.class);
  }

  @Override
  public void unbind() {
    EducationChooseActivity target = this.target;
    // After the first unbind target is null, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbg = null;
    target.tvNext = null;
    target.tvDoctor = null;
    target.tvMaster = null;
    target.tvUndergraduate = null;
    target.tvJuniorCollege = null;

    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
