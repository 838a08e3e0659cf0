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

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet with one wheel of the configured cities; confirming posts the chosen city and its
 * index on the default EventBus, under the key given to setType.
 */
public class AddressChooseDialog extends BaseDialog {

    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.loopView)
    Wheel3DView loopView;

    private final List<String> list = new ArrayList<>();
    private String type;
    private int index;

    public AddressChooseDialog(FragmentActivity activity) {
        super(activity);
        setContentView(R.layout.dialog_address_choose, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setGravity(Gravity.BOTTOM);
        setAnimations(R.style.DialogAnimBottom);

        ConfigBean configBean = DataConfigCache.getConfigData();
        if (configBean != null && configBean.getCities() != null) {
            for (int i = 0; i < configBean.getCities().size(); i++) {
                list.add(configBean.getCities().get(i).getName());
            }
        }
        loopView.setEntries(list);
        loopView.setOnWheelChangedListener((view, item, position) -> index = position);
    }

    @OnClick({R.id.tv_cancel, R.id.tv_confirm})
    public void onViewClicked(View view) {
        dismiss();
        if (view.getId() == R.id.tv_confirm && index < list.size() && !TextUtils.isEmpty(type)) {
            MessageEvent messageEvent = new MessageEvent(type);
            messageEvent.setType(list.get(index));
            messageEvent.setPosition(index);
            EventBus.getDefault().post(messageEvent);
        }
    }

    public void setType(String type) {
        this.type = type;
    }
}
