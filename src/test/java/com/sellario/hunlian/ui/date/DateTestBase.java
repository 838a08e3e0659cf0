package com.sellario.hunlian.ui.date;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.sellario.hunlian.R;
import com.sellario.hunlian.testing.AppTest;
import com.sellario.hunlian.ui.date.fragment.DateItemFragment;
import com.sellario.hunlian.widget.recycleview.HeaderAndFooterRecyclerViewAdapter;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

/** Users in one city, each with a token, and dates they publish through the server's API. */
abstract class DateTestBase extends AppTest {

    protected static final String CITY = "杭州";

    /** A user with a profile in CITY; sex "1" male, "2" female. Returns the login answer (with token). */
    protected JsonObject seedUser(String phone, String name, String sex) {
        JsonObject user = addUser(phone, name, sex);
        JsonObject info = user.getAsJsonObject("user_info");
        info.addProperty("location_city", CITY);
        info.addProperty("birth_year", "1995");
        return server.store.login(user);
    }

    /** Publishes a date for tomorrow as the owner; returns its id. */
    protected String publish(JsonObject owner, String title, String objSex, String hiddenFrom) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("obj_sex", objSex);
        body.addProperty("expect", title);
        body.addProperty("explain", "一起走走");
        body.addProperty("place", "餐饮");
        body.addProperty("date_time", LocalDateTime.now().plusDays(1).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:00")));
        body.addProperty("payment_method", "1");
        body.addProperty("subsidized_travel", "2");
        body.addProperty("subsidy_amount", "0");
        body.addProperty("not_allowed_to_see_uid", hiddenFrom == null ? "0" : hiddenFrom);
        JsonObject answer = post(owner, "appointment/add", body);
        return answer.get("data").getAsString();
    }

    protected static String id(JsonObject user) {
        return user.get("id").getAsString();
    }

    /** The rows a list's inner adapter holds. */
    protected static int rows(RecyclerView list) {
        RecyclerView.Adapter adapter = unwrap(list);
        if (adapter instanceof HeaderAndFooterRecyclerViewAdapter) {
            adapter = ((HeaderAndFooterRecyclerViewAdapter) adapter).getInnerAdapter();
        }
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /** The list's adapter without SwipeRecyclerView's wrapper (which adds no rows of its own here). */
    private static RecyclerView.Adapter unwrap(RecyclerView list) {
        return list instanceof SwipeRecyclerView ? ((SwipeRecyclerView) list).getOriginAdapter() : list.getAdapter();
    }

    /** The item view showing row i of the inner adapter, after laying the list out. */
    protected static View row(RecyclerView list, int i) {
        int headers = unwrap(list) instanceof HeaderAndFooterRecyclerViewAdapter
                ? ((HeaderAndFooterRecyclerViewAdapter) unwrap(list)).getHeaderViewsCount() : 0;
        layout(list);
        return list.findViewHolderForAdapterPosition(i + headers).itemView;
    }

    /** The list of the DateItemFragment with that list code ("1" hot / mine, "2" joined) under the fragment manager's tree. */
    static RecyclerView list(FragmentActivity activity, String code) {
        View page = page(activity, code);
        return page == null ? null : page.findViewById(R.id.recyclerView);
    }

    static View page(FragmentActivity activity, String code) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            View found = page(fragment, code);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static View page(Fragment fragment, String code) {
        if (fragment instanceof DateItemFragment && fragment.getView() != null
                && code.equals(fragment.getArguments().getString("str"))) {
            return fragment.getView();
        }
        if (fragment.isAdded()) {
            for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
                View found = page(child, code);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
