/*
 * Collects filters for a vague-match search and opens VagueResultActivity with them. Clicking a
 * filter label opens a chooser dialog. Values passed to setResult as a MessageEvent are written
 * onto the matching label as display text. List-style choices also put their position in the
 * label's tag, while age and height ranges are kept as beans. The search click reads those labels,
 * tags and beans back, turns each "不限" or missing value into an empty string or null, and packs
 * them into a Bundle.
 */
package com.sellario.hunlian.ui.home.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sellario.hunlian.R;
import com.sellario.hunlian.base.BaseFragment;
import com.sellario.hunlian.bean.BirthSectionBean;
import com.sellario.hunlian.bean.HeightSectionBean;
import com.sellario.hunlian.bean.MessageEvent;
import com.sellario.hunlian.ui.home.activity.VagueResultActivity;
import com.sellario.hunlian.widget.EnableTextView;
import com.sellario.hunlian.widget.dialog.AddressChooseDialog;
import com.sellario.hunlian.widget.dialog.AgeSectionDialog;
import com.sellario.hunlian.widget.dialog.BooleanChooseDialog;
import com.sellario.hunlian.widget.dialog.HeightSectionDialog;

public class VagueFragment extends BaseFragment {

    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_height)
    TextView tvHeight;
    @BindView(R.id.tv_income)
    TextView tvIncome;
    @BindView(R.id.tv_native_place)
    TextView tvNativePlace;
    @BindView(R.id.tv_buy_house)
    TextView tvBuyHouse;
    @BindView(R.id.tv_marital_status)
    TextView tvMaritalStatus;
    @BindView(R.id.tv_had_child)
    TextView tvHadChild;
    @BindView(R.id.tv_constellation)
    TextView tvConstellation;
    @BindView(R.id.tv_vague_search)
    EnableTextView tvVagueSearch;

    /**
     * The age and height dialogs are built on their first click and then reused, so later clicks
     * show the same instance with its earlier state.
     */
    private AgeSectionDialog ageSectionDialog;
    private HeightSectionDialog heightSectionDialog;
    /**
     * Built once in init and shared by income, housing, marital status, children and
     * constellation; every branch that uses it sets its type just before show.
     */
    private BooleanChooseDialog booleanChooseDialog;
    /**
     * One instance serves both current address and native place, so its type is reset on every
     * open.
     */
    private AddressChooseDialog addressChooseDialog;
    /**
     * Both stay null until setResult receives an age or height range; while null, the search sends
     * null for the matching bundle keys.
     */
    private BirthSectionBean birthSectionBean;
    private HeightSectionBean heightSectionBean;

    @Override
    public void init(Bundle savedInstanceState) {
        // The type set here is replaced by every click branch that shows this dialog, so each open
        // is configured for the field tapped.
        booleanChooseDialog = new BooleanChooseDialog(mActivity);
        booleanChooseDialog.setType("height");
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_vague_search;
    }

    @OnClick({R.id.tv_height, R.id.tv_native_place, R.id.tv_buy_house,
            R.id.tv_marital_status, R.id.tv_had_child, R.id.tv_constellation,
            R.id.tv_age, R.id.tv_city, R.id.tv_income, R.id.tv_vague_search})
    public void onViewClicked(View view) {
        // The tapped view's id picks which dialog opens or whether the search starts.
        switch (view.getId()) {
            //年龄段
            case R.id.tv_age:
                if (ageSectionDialog == null) {
                    ageSectionDialog = new AgeSectionDialog(mActivity);
                    // setDate runs only when the dialog is first built, not on every show.
                    ageSectionDialog.setDate();
                }
                ageSectionDialog.show();
                break;
            //现居地
            case R.id.tv_city:
                if (addressChooseDialog == null) {
                    addressChooseDialog = new AddressChooseDialog(mActivity);
                }
                // Reset on each open because the same dialog also serves native place with type
                // native_address.
                addressChooseDialog.setType("current_address");
                addressChooseDialog.show();
                break;
            //身高段
            case R.id.tv_height:
                if (heightSectionDialog == null) {
                    heightSectionDialog = new HeightSectionDialog(mActivity);
                    heightSectionDialog.setDate();
                }
                heightSectionDialog.show();
                break;
            //收入
            case R.id.tv_income:
                booleanChooseDialog.setType("income");
                booleanChooseDialog.show();
                break;
            //籍贯
            case R.id.tv_native_place:
                if (addressChooseDialog == null) {
                    addressChooseDialog = new AddressChooseDialog(mActivity);
                }
                addressChooseDialog.setType("native_address");
                addressChooseDialog.show();
                break;
            //有无购房
            case R.id.tv_buy_house:
                booleanChooseDialog.setType("buy_house");
                booleanChooseDialog.show();
                break;
            //婚姻状况
            case R.id.tv_marital_status:
                booleanChooseDialog.setType("marry_status");
                booleanChooseDialog.show();
                break;
            //有无孩子
            case R.id.tv_had_child:
                booleanChooseDialog.setType("had_child");
                booleanChooseDialog.show();
                break;
            //星座
            case R.id.tv_constellation:
                booleanChooseDialog.setType("constellation");
                booleanChooseDialog.show();
                break;
            //模糊搜索
            case R.id.tv_vague_search:

                // Filters are read back from what the labels show or hold in their tags, so the
                // labels are the only record of the current text and list choices.
                String currentAddress = tvCity.getText().toString().trim();
                String nationalPlace = tvNativePlace.getText().toString().trim();
                String constellation = tvConstellation.getText().toString().trim();

                // Current address is expected as province-city: "Guangdong-Shenzhen" gives
                // province "Guangdong" and city "Shenzhen", while "不限" sends both as empty
                // strings.
                String currentProvince = "不限".equals(currentAddress) ? "" : currentAddress.split("-")[0];
                String currentCity = "不限".equals(currentAddress) ? "" : currentAddress.split("-")[1];
                // Income, housing, marital status and children send the tag that setResult stored
                // (the chosen position); a label with no tag sends an empty string.
                String income = tvIncome.getTag() == null ? "" : tvIncome.getTag().toString();
                String homeTown = "不限".equals(nationalPlace) ? "" : nationalPlace;
                String isBuyHouse = tvBuyHouse.getTag() == null ? "" : tvBuyHouse.getTag().toString();
                String marriageStatus = tvMaritalStatus.getTag() == null ? "" : tvMaritalStatus.getTag().toString();
                String hasKid = tvHadChild.getTag() == null ? "" : tvHadChild.getTag().toString();
                // Constellation is sent as its display text rather than its tag, with "不限" mapped
                // to an empty string.
                String star = "不限".equals(constellation) ? "" : constellation;

                Bundle bundle = new Bundle();
                // Range keys get null, not an empty string, when no range was chosen, unlike the
                // other keys.
                bundle.putString("start_birth", ((null == birthSectionBean) ? null : birthSectionBean.getStartBirth()));
                bundle.putString("end_birth", ((null == birthSectionBean) ? null : birthSectionBean.getEndBirth()));
                bundle.putString("location_province", (currentProvince));//省份
                bundle.putString("location_city", (currentCity));//城市
                bundle.putString("start_height", (heightSectionBean == null ? null : heightSectionBean.getStartHeight()));
                // Only the end height has "cm" removed, so "180cm" becomes "180"; the start height
                // is sent as the bean returns it.
                bundle.putString("end_height", (heightSectionBean == null ? null : heightSectionBean.getEndHeight().replace("cm", "")));
                bundle.putString("income", income);//收入
                bundle.putString("native_place", (homeTown));//籍贯
                bundle.putString("housing_conditions", (isBuyHouse));//有无购房
                bundle.putString("marital_status", (marriageStatus));//婚姻状况
                bundle.putString("is_exist_child", (hasKid));//有无孩子
                bundle.putString("constellation", (star));//星座
                openActivity(VagueResultActivity.class, bundle);
                break;
        }
    }

    /**
     * Applies one selection: the message picks the field, getType supplies the display text and
     * getPosition the tag. The message must not be null, since switching on a null String throws;
     * unknown messages change nothing.
     */
    public void setResult(MessageEvent messageEvent) {
        switch (messageEvent.getMessage()) {
            //年龄段筛选
            case "age_screen":
                // The payload must be a BirthSectionBean here or the cast throws; it is kept for
                // the search's start_birth and end_birth.
                BirthSectionBean item = (BirthSectionBean) messageEvent.getO();
                birthSectionBean = item;
                // Only the start age loses its "岁" suffix, so "20岁" and "30岁" show as "20到30岁".
                tvAge.setText(item.getStartAge().replace("岁", "") + "到" + item.getEndAge());
                break;
            //身高段筛选
            case "height_screen":
                // The payload must be a HeightSectionBean; it is kept for start_height and
                // end_height.
                HeightSectionBean item1 = (HeightSectionBean) messageEvent.getO();
                heightSectionBean = item1;
                tvHeight.setText(item1.getStartHeight() + "到" + item1.getEndHeight());
                break;
            //收入
            case "income":
                // The position goes into the tag, and the search sends that tag as the income
                // value.
                tvIncome.setText(messageEvent.getType());
                tvIncome.setTag(messageEvent.getPosition());
                break;
            //现居地
            case "current_address":
                // Address choices set no tag; the search parses this text instead.
                tvCity.setText(messageEvent.getType());
                break;
            //婚姻状况
            case "marry_status":
                tvMaritalStatus.setText(messageEvent.getType());
                tvMaritalStatus.setTag(messageEvent.getPosition());
                break;
            //有无孩子
            case "had_child":
                tvHadChild.setText(messageEvent.getType());
                tvHadChild.setTag(messageEvent.getPosition());
                break;
            //有无购房
            case "buy_house":
                tvBuyHouse.setText(messageEvent.getType());
                tvBuyHouse.setTag(messageEvent.getPosition());
                break;
            //籍贯
            case "native_address":
                tvNativePlace.setText(messageEvent.getType());
                break;
            //星座
            case "constellation":
                tvConstellation.setText(messageEvent.getType());
                tvConstellation.setTag(messageEvent.getPosition());
                break;
        }
    }
}
