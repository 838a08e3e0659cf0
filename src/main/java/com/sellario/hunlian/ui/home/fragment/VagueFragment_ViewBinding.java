/*
 * Connects VagueFragment's view fields and click handler to a layout root, and later disconnects
 * them. The constructor looks up each of ten views by id and casts it into the fragment's field.
 * It keeps its own reference to each view and installs a debouncing click listener that forwards
 * to onViewClicked. unbind reverses this: it nulls the fragment's fields, removes each listener
 * and drops its references. It can succeed only once.
 */
package com.sellario.hunlian.ui.home.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellario.hunlian.R;
import com.sellario.hunlian.widget.EnableTextView;

public class VagueFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private VagueFragment target;

  /**
   * Each view is held here as well as in the fragment, so unbind can still remove its listener
   * after the fragment's field is nulled.
   */
  private View ageView;

  private View cityView;

  private View heightView;

  private View incomeView;

  private View nativePlaceView;

  private View buyHouseView;

  private View maritalStatusView;

  private View hadChildView;

  private View constellationView;

  private View vagueSearchView;

  /**
   * source must contain all ten ids. findRequiredView throws when one is missing, naming the field
   * and method, and castView throws when a view is not of the field's type.
   */
  public VagueFragment_ViewBinding(final VagueFragment target, View source) {
    this.target = target;

    View view;
    // The description string is used in the exception message if this lookup fails.
    view = Utils.findRequiredView(source, R.id.tv_age, "field 'tvAge' and method 'onViewClicked'");
    target.tvAge = Utils.castView(view, R.id.tv_age, "field 'tvAge'", TextView.class);
    ageView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap opens one dialog
    // rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // clicked is the tapped view, and onViewClicked switches on its id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onViewClicked'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    cityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_height, "field 'tvHeight' and method 'onViewClicked'");
    target.tvHeight = Utils.castView(view, R.id.tv_height, "field 'tvHeight'", TextView.class);
    heightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_income, "field 'tvIncome' and method 'onViewClicked'");
    target.tvIncome = Utils.castView(view, R.id.tv_income, "field 'tvIncome'", TextView.class);
    incomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_native_place, "field 'tvNativePlace' and method 'onViewClicked'");
    target.tvNativePlace = Utils.castView(view, R.id.tv_native_place, "field 'tvNativePlace'", TextView.class);
    nativePlaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy_house, "field 'tvBuyHouse' and method 'onViewClicked'");
    target.tvBuyHouse = Utils.castView(view, R.id.tv_buy_house, "field 'tvBuyHouse'", TextView.class);
    buyHouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_marital_status, "field 'tvMaritalStatus' and method 'onViewClicked'");
    target.tvMaritalStatus = Utils.castView(view, R.id.tv_marital_status, "field 'tvMaritalStatus'", TextView.class);
    maritalStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_had_child, "field 'tvHadChild' and method 'onViewClicked'");
    target.tvHadChild = Utils.castView(view, R.id.tv_had_child, "field 'tvHadChild'", TextView.class);
    hadChildView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_constellation, "field 'tvConstellation' and method 'onViewClicked'");
    target.tvConstellation = Utils.castView(view, R.id.tv_constellation, "field 'tvConstellation'", TextView.class);
    constellationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_vague_search, "field 'tvVagueSearch' and method 'onViewClicked'");
    // The search button is bound as EnableTextView, so the cast fails if the layout gives it
    // another type.
    target.tvVagueSearch = Utils.castView(view, R.id.tv_vague_search, "field 'tvVagueSearch'", EnableTextView.class);
    vagueSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field cleared first, so a second unbind finds null
    // and throws instead of clearing twice.
    VagueFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these fields in onViewClicked or setResult hits a
    // NullPointerException until a new binding is made.
    target.tvAge = null;
    target.tvCity = null;
    target.tvHeight = null;
    target.tvIncome = null;
    target.tvNativePlace = null;
    target.tvBuyHouse = null;
    target.tvMaritalStatus = null;
    target.tvHadChild = null;
    target.tvConstellation = null;
    target.tvVagueSearch = null;

    // Removing each listener ends the views' hold on the fragment through the anonymous listeners
    // that reference it.
    ageView.setOnClickListener(null);
    ageView = null;
    cityView.setOnClickListener(null);
    cityView = null;
    heightView.setOnClickListener(null);
    heightView = null;
    incomeView.setOnClickListener(null);
    incomeView = null;
    nativePlaceView.setOnClickListener(null);
    nativePlaceView = null;
    buyHouseView.setOnClickListener(null);
    buyHouseView = null;
    maritalStatusView.setOnClickListener(null);
    maritalStatusView = null;
    hadChildView.setOnClickListener(null);
    hadChildView = null;
    constellationView.setOnClickListener(null);
    constellationView = null;
    vagueSearchView.setOnClickListener(null);
    vagueSearchView = null;
  }
}
