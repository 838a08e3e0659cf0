package com.sellario.hunlian.ui.mine.activity;

/**
 * 房产认证: AuthEducationActivity's screen for the house, submitted with "property_status"; its
 * right bar closes the screen.
 */
public class AuthHouseActivity extends AuthEducationActivity {

    public AuthHouseActivity() {
        name = "房产认证";
        remind = "请上传房产证照片";
        statusKey = "property_status";
        catalog = "Auth/House";
    }

    @Override
    protected void skip() {
        finish();
    }
}
