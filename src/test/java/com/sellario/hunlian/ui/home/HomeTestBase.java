package com.sellario.hunlian.ui.home;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.sellario.hunlian.testing.AppTest;

import java.util.ArrayList;
import java.util.List;

/** A logged-in user and others on the server, as plain data. */
public abstract class HomeTestBase extends AppTest {

    protected JsonObject me;

    protected JsonObject login(String phone, String name, String city) {
        me = user(phone, name, "男", 1990, "175", city);
        loginAs(me);
        return me;
    }

    protected JsonObject user(String phone, String name, String sex, int birthYear, String height, String city) {
        JsonObject user = addUser(phone, name, sex);
        JsonObject info = user.getAsJsonObject("user_info");
        info.addProperty("birth_year", String.valueOf(birthYear));
        info.addProperty("birth_month", "5");
        info.addProperty("height", height);
        info.addProperty("residential_province", "广东省");
        info.addProperty("residential_city", city);
        info.addProperty("location_city", city);
        info.addProperty("income", "12001-20000元");
        info.addProperty("marital_status", "未婚");
        info.addProperty("constellation", "白羊座");
        return user;
    }

    /** The activity's list of users, once it shows that many. */
    protected RecyclerView shows(android.app.Activity activity, int count) throws Exception {
        // on the home tab a skeleton stands in the list's place until the first page arrives
        waitUntil(count + " users", () -> {
            layout(activity.getWindow().getDecorView());
            RecyclerView list = activity.findViewById(com.sellario.hunlian.R.id.recyclerView);
            return list != null && names(list).size() == count;
        });
        return activity.findViewById(com.sellario.hunlian.R.id.recyclerView);
    }

    /** The names shown by a list of recommended users, in order. */
    protected static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(com.sellario.hunlian.R.id.tv_name);
            if (name != null) {
                names.add(name.getText().toString());
            }
        }
        return names;
    }
}
