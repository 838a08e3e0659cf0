package com.sellario.hunlian.ui.mine.activity;

/**
 * 高净值认证: AuthPersonActivity's offline verification for "offline_high_net_worth"; its right bar
 * closes the screen.
 */
public class AuthWhiteListActivity extends AuthPersonActivity {

    public AuthWhiteListActivity() {
        name = "高净值认证";
        remind = "审核员将通过微信与您联系，线下核实资产后即通过高净值认证";
        statusKey = "offline_high_net_worth";
    }

    @Override
    protected void skip() {
        finish();
    }
}
