/*
 * Connects AddDateActivity's annotated fields to the views of its layout and wires its click
 * handler. The constructor looks each view up by id under the source view, the window's decor view
 * by default, casts it to the field's type, and for four clickable views sets a
 * DebouncingOnClickListener that forwards to onViewClicked. unbind reverses this: it nulls every
 * bound field, removes those four listeners and drops its own reference to the activity, so it can
 * succeed only once.
 */
package com.sellario.hunlian.ui.date.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellario.hunlian.R;

public class AddDateActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null here is how a second unbind is detected.
     */
    private AddDateActivity target;

    /**
     * The clickable views are kept here so unbind can remove the listeners set on them even after
     * the activity's fields are cleared.
     */
    private View tvRightBarView;
    private View tvDateTimeView;
    private View tvHideView;
    private View tvRuleView;

    public AddDateActivity_ViewBinding(AddDateActivity target) {
        // Searches the whole window, so the activity's content view must already be set when this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    public AddDateActivity_ViewBinding(final AddDateActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the id is not found or the view has another type; the
        // description string names the field in that error.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        View view;
        // A clickable view is found once and used both for the field and for its click listener.
        view = Utils.findRequiredView(source, R.id.tv_right_bar, "field 'tvRightBar' and method 'onViewClicked'");
        target.tvRightBar = Utils.castView(view, R.id.tv_right_bar, "field 'tvRightBar'", TextView.class);
        tvRightBarView = view;
        // The debouncing wrapper lets a quick repeated tap through only once, so a double tap on
        // publish reaches onViewClicked a single time.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.ibtnRightBar = Utils.findRequiredViewAsType(source, R.id.ibtn_right_bar, "field 'ibtnRightBar'", ImageButton.class);
        target.rlBar = Utils.findRequiredViewAsType(source, R.id.rl_bar, "field 'rlBar'", LinearLayout.class);
        target.tvGirl = Utils.findRequiredViewAsType(source, R.id.tv_girl, "field 'tvGirl'", CheckBox.class);
        target.tvBoy = Utils.findRequiredViewAsType(source, R.id.tv_boy, "field 'tvBoy'", CheckBox.class);
        target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
        target.etDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'etDesc'", EditText.class);
        target.rbDinner = Utils.findRequiredViewAsType(source, R.id.rb_dinner, "field 'rbDinner'", RadioButton.class);
        target.rbCoffee = Utils.findRequiredViewAsType(source, R.id.rb_coffee, "field 'rbCoffee'", RadioButton.class);
        target.flAmount = Utils.findRequiredViewAsType(source, R.id.fl_amount, "field 'flAmount'", FrameLayout.class);
        target.etOther = Utils.findRequiredViewAsType(source, R.id.et_other, "field 'etOther'", EditText.class);
        // The time label is clickable too and opens the time dialog through onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_date_time, "field 'tvDateTime' and method 'onViewClicked'");
        target.tvDateTime = Utils.castView(view, R.id.tv_date_time, "field 'tvDateTime'", TextView.class);
        tvDateTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", TextView.class);
        target.rbMine = Utils.findRequiredViewAsType(source, R.id.rb_mine, "field 'rbMine'", RadioButton.class);
        target.rbAa = Utils.findRequiredViewAsType(source, R.id.rb_aa, "field 'rbAa'", RadioButton.class);
        target.rbYoupay = Utils.findRequiredViewAsType(source, R.id.rb_youpay, "field 'rbYoupay'", RadioButton.class);
        target.rgFee = Utils.findRequiredViewAsType(source, R.id.rg_fee, "field 'rgFee'", RadioGroup.class);
        // The hide label forwards to onViewClicked, which opens the user picker with request code
        // 102.
        view = Utils.findRequiredView(source, R.id.tv_hide, "field 'tvHide' and method 'onViewClicked'");
        target.tvHide = Utils.castView(view, R.id.tv_hide, "field 'tvHide'", TextView.class);
        tvHideView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The rule label forwards to onViewClicked, which opens the rule page.
        view = Utils.findRequiredView(source, R.id.tv_rule, "field 'tvRule' and method 'onViewClicked'");
        target.tvRule = Utils.castView(view, R.id.tv_rule, "field 'tvRule'", TextView.class);
        tvRuleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The transport and amount views are bound last, after all the listeners are set.
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.rbTransMine = Utils.findRequiredViewAsType(source, R.id.rb_trans_mine, "field 'rbTransMine'", RadioButton.class);
        target.rbTransNo = Utils.findRequiredViewAsType(source, R.id.rb_trans_no, "field 'rbTransNo'", RadioButton.class);
        target.rbTransYour = Utils.findRequiredViewAsType(source, R.id.rb_trans_your, "field 'rbTransYour'", RadioButton.class);
        target.rgTrans = Utils.findRequiredViewAsType(source, R.id.rg_trans, "field 'rgTrans'", RadioGroup.class);
        target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    }

    @Override
    public void unbind() {
        AddDateActivity target = this.target;
        // A second call throws here, because the reference is cleared on the next line.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to its views.
        target.tvTitle = null;
        target.tvRightBar = null;
        target.ibtnRightBar = null;
        target.rlBar = null;
        target.tvGirl = null;
        target.tvBoy = null;
        target.etTitle = null;
        target.etDesc = null;
        target.rbDinner = null;
        target.rbCoffee = null;
        target.flAmount = null;
        target.etOther = null;
        target.tvDateTime = null;
        target.etAddress = null;
        target.rbMine = null;
        target.rbAa = null;
        target.rbYoupay = null;
        target.rgFee = null;
        target.tvHide = null;
        target.tvRule = null;
        target.recycler = null;
        target.rbTransMine = null;
        target.rbTransNo = null;
        target.rbTransYour = null;
        target.rgTrans = null;
        target.etMoney = null;

        // Each saved view has its listener removed and is then released, so no click can reach the
        // unbound activity.
        tvRightBarView.setOnClickListener(null);
        tvRightBarView = null;
        tvDateTimeView.setOnClickListener(null);
        tvDateTimeView = null;
        tvHideView.setOnClickListener(null);
        tvHideView = null;
        tvRuleView.setOnClickListener(null);
        tvRuleView = null;
    }
}
