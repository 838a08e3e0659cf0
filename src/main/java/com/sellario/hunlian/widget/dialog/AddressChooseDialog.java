/*
 * Bottom sheet with two lists built from the home_address string array: provinces in one list and
 * the selected province's cities in the other. showProvince marks one province as chosen, records
 * its index and reloads the city list. A city click records the second index, closes the dialog
 * and posts the event on the default EventBus. The event name is whatever type holds at click
 * time, which is null if setType was never called.
 */
package com.sellario.hunlian.widget.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sellario.hunlian.R;
import com.sellario.hunlian.adapter.ProvinceAdapter;
import com.sellario.hunlian.base.BaseDialog;
import com.sellario.hunlian.bean.MessageEvent;
import com.sellario.hunlian.bean.ProvinceBean;
import com.sellario.hunlian.bean.TwoIndexBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Province list beside the chosen province's cities. Picking a city posts a MessageEvent named by
 * the type set before show, carrying "province-city" as its type.
 */
public class AddressChooseDialog extends BaseDialog {

    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.rv_province)
    RecyclerView rvProvince;
    @BindView(R.id.rv_city)
    RecyclerView rvCity;

    /**
     * Both lists use the same adapter class, filled with ProvinceBean items.
     */
    private final ProvinceAdapter provinceAdapter;
    private final ProvinceAdapter cityAdapter;
    /** Each entry of the home_address array reads "province:city,city,...". */
    private final List<String[]> cities = new ArrayList<>();
    /**
     * The first index is the province shown; the second is the city picked, with -1 meaning none
     * yet.
     */
    private final TwoIndexBean chosen = new TwoIndexBean(0, -1);
    private String type;

    public AddressChooseDialog(FragmentActivity activity) {
        super(activity);
        setContentView(R.layout.dialog_address_choose, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setGravity(Gravity.BOTTOM);
        setAnimations(R.style.AnimBottom);

        List<ProvinceBean> provinces = new ArrayList<>();
        for (String entry : activity.getResources().getStringArray(R.array.home_address)) {
            // Every entry must contain ':'; without it, parts[1] throws
            // ArrayIndexOutOfBoundsException while the dialog is built. For example, "P:A,B" gives
            // province P with cities A and B.
            String[] parts = entry.split(":");
            ProvinceBean bean = new ProvinceBean();
            bean.setName(parts[0]);
            provinces.add(bean);
            // cities is filled in step with provinces, so index i in either one refers to the same
            // array entry.
            cities.add(parts[1].split(","));
        }
        provinceAdapter = new ProvinceAdapter(activity);
        cityAdapter = new ProvinceAdapter(activity);
        rvProvince.setLayoutManager(new LinearLayoutManager(activity));
        rvCity.setLayoutManager(new LinearLayoutManager(activity));
        rvProvince.setAdapter(provinceAdapter);
        rvCity.setAdapter(cityAdapter);
        provinceAdapter.updateData(provinces);
        // A province click passes its adapter position straight to showProvince.
        provinceAdapter.setOnItemClickListener(this::showProvince);
        cityAdapter.setOnItemClickListener(position -> {
            chosen.setPosition2(position);
            dismiss();
            MessageEvent event = new MessageEvent(type);
            // The constructor argument is the dialog's type, and the type field carries the
            // display text. For example, province P and city A give "P-A".
            event.setType(provinceAdapter.getItem(chosen.getPosition()).getName() + "-" + cityAdapter.getItem(position).getName());
            EventBus.getDefault().post(event);
        });
        // The array must have at least one entry, since cities.get(0) is read right away; opening
        // on the first province fills the city list at start.
        showProvince(0);
    }

    private void showProvince(int position) {
        chosen.setPosition(position);
        for (int i = 0; i < provinceAdapter.getItemCount(); i++) {
            // One loop both marks the clicked province and clears the previous mark.
            provinceAdapter.getItem(i).setChoose(i == position);
        }
        provinceAdapter.notifyDataSetChanged();
        List<ProvinceBean> list = new ArrayList<>();
        for (String name : cities.get(position)) {
            // City beans are created afresh on each province change, so no per-row state carries
            // over from another province.
            ProvinceBean bean = new ProvinceBean();
            bean.setName(name);
            bean.setChoose(true);
            list.add(bean);
        }
        cityAdapter.updateData(list);
    }

    /**
     * Names the MessageEvent a pick posts, e.g. "current_address" or "native_address".
     */
    public void setType(String type) {
        this.type = type;
    }

    @OnClick(R.id.tv_cancel)
    public void onViewClicked(View view) {
        dismiss();
    }
}
