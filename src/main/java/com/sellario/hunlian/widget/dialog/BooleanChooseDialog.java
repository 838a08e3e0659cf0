/*
 * Shows a bottom-anchored dialog holding a 3D wheel whose entries depend on a string key passed to
 * setType. Keys backed by server config read labels from the ConfigBean fetched through
 * DataConfigCache, while the other keys use fixed lists or generated ranges. Scrolling the wheel
 * records the position and its label. Tapping confirm dismisses the dialog and posts a
 * MessageEvent on the default EventBus carrying the key, the label and the position, while cancel
 * only dismisses. The wheel gets entries only from setType, so that call has to come before the
 * user is expected to pick anything.
 */
package com.sellario.hunlian.widget.dialog;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.sellario.hunlian.R;
import com.sellario.hunlian.base.BaseDialog;
import com.sellario.hunlian.bean.ConfigBean;
import com.sellario.hunlian.bean.MessageEvent;
import com.sellario.hunlian.cache.DataConfigCache;
import com.sellario.hunlian.widget.wheelview.Wheel3DView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BooleanChooseDialog extends BaseDialog {

    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.loopView)
    Wheel3DView loopView;

    /**
     * Entries of the wheel for the current key; this one instance is cleared and refilled on every
     * setType and is the list handed to the wheel.
     */
    private List<String> list;
    /**
     * Config data loaded from DataConfigCache the first time a config-backed key needs it and kept
     * afterwards; a null result is fetched again on the next config-backed key.
     */
    private ConfigBean configBean;
    /**
     * Label at the wheel's last reported position; only the wheel listener sets it, so it stays
     * null until the wheel first reports a position.
     */
    private String chooseData;
    /**
     * Key last applied by setType; it decides whether the wheel is reset and becomes the
     * MessageEvent's constructor argument on confirm.
     */
    private String type;
    /**
     * Position that goes with chooseData, reset to 0 when the key changes and overwritable through
     * setIndex.
     */
    private int index;

    public BooleanChooseDialog(FragmentActivity activity) {
        super(activity);
        setContentView(R.layout.dialog_boolean_choose, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setGravity(Gravity.BOTTOM);
        setAnimations(R.style.DialogAnimBottom);

        // loopView is used right after setContentView, so the listener can only be attached once
        // the layout is set and its views are bound.
        list = new ArrayList<>();
        loopView.setOnWheelChangedListener((view, item, position) -> {
            // Positions at or past the list's size are ignored, leaving index and chooseData at
            // the last valid pick; with an empty list every change is dropped.
            if (position < list.size()) {
                index = position;
                chooseData = list.get(position);
            }
        });
    }

    @OnClick({R.id.tv_cancel, R.id.tv_confirm})
    public void onViewClicked(View view) {
        // Dismissal comes first, so both buttons close the dialog even when confirm then posts
        // nothing.
        dismiss();

        switch (view.getId()) {
            case R.id.tv_confirm:
                // With no label recorded yet (null or empty), confirm only closes the dialog and
                // no event is sent.
                if (TextUtils.isEmpty(chooseData)) return;

                // The key goes into the constructor, then setType stores the chosen label and
                // setPosition the wheel index; for key "age" at position 2 the event carries "20岁"
                // and 2.
                MessageEvent messageEvent = new MessageEvent(type);
                messageEvent.setType(chooseData);
                messageEvent.setPosition(index);

                EventBus.getDefault().post(messageEvent);
                break;
        }
    }

    public void setType(String type) {
        // A null or empty key leaves the list, the wheel and every field untouched.
        if (TextUtils.isEmpty(type)) {
            return;
        }

        // The list is emptied before the switch, so an unrecognised key leaves it empty and, if
        // that key is new, the wheel is given no entries.
        list.clear();

        switch (type) {
            case "marry_status": {
                // Each config-backed case loads the ConfigBean lazily in the same way and adds
                // every item's name in order; a missing bean or a null sub-list yields an empty
                // wheel.
                if (configBean == null) {
                    configBean = DataConfigCache.getConfigData();
                }
                if (configBean != null && configBean.getMarital_status() != null) {
                    for (int i=0;i<configBean.getMarital_status().size();i++) {
                        list.add(configBean.getMarital_status().get(i).getName());
                    }
                }
                break;
            }
            case "had_child": {
                if (configBean == null) {
                    configBean = DataConfigCache.getConfigData();
                }
                if (configBean != null && configBean.getIs_exist_child() != null) {
                    for (int i=0;i<configBean.getIs_exist_child().size();i++) {
                        list.add(configBean.getIs_exist_child().get(i).getName());
                    }
                }
                break;
            }
            case "buy_house": {
                if (configBean == null) {
                    configBean = DataConfigCache.getConfigData();
                }
                if (configBean != null && configBean.getHousing_conditions() != null) {
                    for (int i=0;i<configBean.getHousing_conditions().size();i++) {
                        list.add(configBean.getHousing_conditions().get(i).getName());
                    }
                }
                break;
            }
            case "wish_child": {
                if (configBean == null) {
                    configBean = DataConfigCache.getConfigData();
                }
                if (configBean != null && configBean.getIs_want_child() != null) {
                    for (int i=0;i<configBean.getIs_want_child().size();i++) {
                        list.add(configBean.getIs_want_child().get(i).getName());
                    }
                }
                break;
            }
            case "buy_car": {
                if (configBean == null) {
                    configBean = DataConfigCache.getConfigData();
                }
                if (configBean != null && configBean.getBuycar_conditions() != null) {
                    for (int i=0;i<configBean.getBuycar_conditions().size();i++) {
                        list.add(configBean.getBuycar_conditions().get(i).getName());
                    }
                }
                break;
            }
            case "smoking": {
                if (configBean == null) {
                    configBean = DataConfigCache.getConfigData();
                }
                if (configBean != null && configBean.getIs_smoking() != null) {
                    for (int i=0;i<configBean.getIs_smoking().size();i++) {
                        list.add(configBean.getIs_smoking().get(i).getName());
                    }
                }
                break;
            }
            case "drink": {
                if (configBean == null) {
                    configBean = DataConfigCache.getConfigData();
                }
                if (configBean != null && configBean.getIs_drinking() != null) {
                    for (int i=0;i<configBean.getIs_drinking().size();i++) {
                        list.add(configBean.getIs_drinking().get(i).getName());
                    }
                }
                break;
            }
            case "marry_date": {
                if (configBean == null) {
                    configBean = DataConfigCache.getConfigData();
                }
                if (configBean != null && configBean.getMarriage_time() != null) {
                    for (int i=0;i<configBean.getMarriage_time().size();i++) {
                        list.add(configBean.getMarriage_time().get(i).getName());
                    }
                }
                break;
            }
            case "current_address": {
                if (configBean == null) {
                    configBean = DataConfigCache.getConfigData();
                }
                if (configBean != null && configBean.getCities() != null) {
                    for (int i=0;i<configBean.getCities().size();i++) {
                        list.add(configBean.getCities().get(i).getName());
                    }
                }
                break;
            }
            // From this case on, entries are fixed in code and do not depend on the config.
            case "gener": {
                list.add("男");
                list.add("女");
                break;
            }
            case "income": {
                list.add("8000元以下");
                list.add("8001-12000元");
                list.add("12001-20000元");
                list.add("20001-30000元");
                list.add("30001-40000元");
                list.add("40001-50000元");
                list.add("50001-60000元");
                list.add("60001-70000元");
                list.add("70001-80000元");
                list.add("80000元以上");
                break;
            }
            case "nation": {
                list.add("汉族");
                list.add("蒙古族");
                list.add("回族");
                list.add("藏族");
                list.add("维吾尔族 ");
                list.add("苗族");
                list.add("彝族");
                list.add("壮族");
                list.add("布依族");
                list.add("朝鲜族");
                list.add("满族");
                list.add("侗族");
                list.add("瑶族");
                list.add("白族");
                list.add("土家族");
                list.add("哈尼族");
                list.add("哈萨克族");
                list.add("傣族");
                list.add("黎族");
                list.add("傈僳族");
                list.add("佤族");
                list.add("畲族");
                list.add("高山族");
                list.add("拉祜族");
                list.add("水族");
                list.add("东乡族");
                list.add("纳西族");
                list.add("景颇族");
                list.add("柯尔克孜族");
                list.add("土族");
                list.add("达斡尔族");
                list.add("仫佬族");
                list.add("羌族");
                list.add("布朗族");
                list.add("撒拉族");
                list.add("毛南族");
                list.add("仡佬族");
                list.add("锡伯族");
                list.add("阿昌族");
                list.add("普米族");
                list.add("塔吉克族");
                list.add("怒族");
                list.add("乌孜别克族");
                list.add("俄罗斯族");
                list.add("鄂温克族");
                list.add("德昂族");
                list.add("保安族");
                list.add("裕固族");
                list.add("京族");
                list.add("塔塔尔族");
                list.add("独龙族");
                list.add("鄂伦春族");
                list.add("赫哲族");
                list.add("门巴族");
                list.add("珞巴族");
                list.add("基诺族");
                break;
            }
            case "report": {
                list.add("色情相关");
                list.add("头像、资料虚假");
                list.add("婚托、饭托、酒托等");
                list.add("骚扰消息");
                list.add("诈骗、虚假中奖等");
                list.add("其它");
                break;
            }
            case "age": {
                // The upper bound is exclusive: 18 to 39 gives 22 entries, "18岁" at position 0
                // through "39岁" at position 21.
                for (int i=18;i<40;i++) {
                    list.add(i + "岁");
                }
                break;
            }
            case "height": {
                // Runs from 150 to 201 for 52 entries; 150 through 200 are written as "Ncm", and
                // the last pass, 201, becomes "200cm及以上", so position 51 holds the open-ended
                // entry.
                for (int i=150;i<202;i++) {
                    if (i == 201) {
                        list.add("200cm及以上");
                    } else {
                        list.add(i + "cm");
                    }
                }
                break;
            }
            case "weight": {
                // Position 0 holds the lower-bound entry, positions 1 to 100 hold 31kg to 130kg,
                // and position 101 holds the upper-bound entry, 102 entries in all.
                list.add("30kg以下");
                for (int i=31;i<131;i++) {
                    list.add(i + "kg");
                }
                list.add("130kg以上");
                break;
            }
            case "education": {
                list.add("大专");
                list.add("本科");
                list.add("硕士");
                list.add("博士");
                break;
            }
            case "constellation": {
                list.add("白羊座(3.21~4.19)");
                list.add("金牛座(4.20~5.20)");
                list.add("双子座(5.21~6.21)");
                list.add("巨蟹座(6.22~7.22)");
                list.add("狮子座(7.23~8.22)");
                list.add("处女座(8.23~9.22)");
                list.add("天秤座(9.23~10.23)");
                list.add("天蝎座(10.24~11.22)");
                list.add("射手座(11.23~12.21)");
                list.add("摩羯座(12.22~1.19)");
                list.add("水瓶座(1.20~2.18)");
                list.add("双鱼座(2.19~3.20)");
                break;
            }
        }
        // The wheel is refilled and moved to the first entry, and index reset to 0, only when the
        // key changes; a repeat call with the same key rebuilds the list but leaves the wheel and
        // index where they were.
        if (!type.equals(this.type)) {
            this.type = type;
            index = 0;
            loopView.setEntries(list);
            if (list.size() > 0) {
                loopView.setCurrentIndex(0);
            }
        }
    }

    /**
     * Returns the label at the wheel's last reported position, or null if the wheel has not
     * reported one.
     */
    public String getChooseData() {
        return chooseData;
    }

    /**
     * Returns the position the wheel last reported, 0 after a key change, or whatever setIndex
     * last stored.
     */
    public int getIndex() {
        return index;
    }

    /**
     * Stores the value only; the wheel is not moved and chooseData is not changed to match.
     */
    public void setIndex(int index) {
        this.index = index;
    }
}
