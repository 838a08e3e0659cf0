package com.sellario.hunlian.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sellario.hunlian.R;
import com.sellario.hunlian.adapter.VerifyAdapter;
import com.sellario.hunlian.base.BaseActivity;
import com.sellario.hunlian.bean.UserBean;
import com.sellario.hunlian.bean.VerifierBean;
import com.sellario.hunlian.cache.UserCache;
import com.sellario.hunlian.ui.dynamic.activity.PhotoViewActivity;
import com.sellario.hunlian.ui.home.activity.CityActivity;
import com.sellario.hunlian.ui.home.activity.UserDetailActivity;
import com.sellario.hunlian.ui.mine.interfaces.IVerifierView;
import com.sellario.hunlian.ui.mine.presenter.MinePresenter;
import com.sellario.hunlian.utils.ToastUtil;
import com.sellario.hunlian.widget.dialog.VerifyRefuseReasonDialog;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.List;

public class VerifyActivity extends BaseActivity implements IVerifierView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_bar)
    TextView tvRightBar;
    @BindView(R.id.ly_refresh)
    SmartRefreshLayout lyRefresh;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.recyclerView)
    SwipeRecyclerView recyclerView;

    private VerifyAdapter verifyAdapter;
    private VerifyRefuseReasonDialog refuseReasonDialog;

    private MinePresenter presenter;
    private UserBean userBean;
    private String city;
    private int pageNum = 1;


    @Override
    protected void initPresenter() {
        presenter = new MinePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("认证审核");

        userBean = UserCache.getUser();
        if (TextUtils.isEmpty(userBean.getUser_info().getLocation_city()))
            city = "上海市";
        else
            city = userBean.getUser_info().getLocation_city();

        tvRightBar.setText(city + "");
        tvRightBar.setCompoundDrawablesWithIntrinsicBounds(
                getDrawable(R.drawable.ic_location), null, null, null);

        initRecyclerView();

        lyRefresh.setOnRefreshListener(refreshLayout -> refreshLayout.getLayout().postDelayed(() -> {
            getData(true);
            refreshLayout.finishRefresh();
        }, 2000));

        lyRefresh.setOnLoadMoreListener(refreshLayout -> {
            getData(false);
            refreshLayout.finishLoadMore(500);
        });

        getData(true);
    }

    private void initRecyclerView() {
        verifyAdapter = new VerifyAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(verifyAdapter);
        verifyAdapter.setOnItemClickListener(new VerifyAdapter.OnItemClickListener() {
            @Override
            public void pass(String id) {
                presenter.examineAnVerify2(
                        VerifyActivity.this, userBean.getToken(),
                        id, "success", null);
            }

            @Override
            public void refuse(String id) {
                if (refuseReasonDialog == null) {
                    refuseReasonDialog = new VerifyRefuseReasonDialog(mActivity, reason -> {
                        presenter.examineAnVerify2(
                                VerifyActivity.this, userBean.getToken(),
                                refuseReasonDialog.getId(), "fail", reason);
                    });
                }
                refuseReasonDialog.setId(id);
                refuseReasonDialog.show();
            }

            @Override
            public void ignore(String id) {
                presenter.examineAnVerify2(
                        VerifyActivity.this, userBean.getToken(),
                        id, "ignore", null);

            }

            @Override
            public void imageClick(int pos, int itemPos) {
                VerifierBean bean = verifyAdapter.getItem(itemPos);
                // Offline verifications have no photos, so open the user's profile instead
                if ("meet_offline".equals(bean.getType()) || "offline_high_net_worth".equals(bean.getType())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", bean.getU_id());
                    openActivity(UserDetailActivity.class, bundle);
                    return;
                }

                String strs = null;
                for (int i = 0; i < verifyAdapter.getItem(itemPos).getData().size(); i++) {
                    if (!TextUtils.isEmpty(verifyAdapter.getItem(itemPos).getData().get(i))) {
                        if (TextUtils.isEmpty(strs)) {
                            strs = verifyAdapter.getItem(itemPos).getData().get(i);
                        } else {
                            strs = strs + "," + verifyAdapter.getItem(itemPos).getData().get(i);
                        }
                    }
                }

                Bundle bundle = new Bundle();
                bundle.putString("strs", strs);
                bundle.putInt("index", pos);
                openActivity(PhotoViewActivity.class, bundle);
            }

            @Override
            public void itemClick(String id) {
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                openActivity(UserDetailActivity.class, bundle);
            }
        });
    }

    @OnClick({R.id.tv_right_bar})
    public void onViewClicked(View view) {
        userBean = UserCache.getUser();
        switch (view.getId()) {
            case R.id.tv_right_bar:
                Bundle bundle = new Bundle();
                bundle.putString("city", city + "");
                bundle.putString("type", "verify");
                openActivityForResult(CityActivity.class, 1011, bundle);
                break;
        }
    }

    public void getData(boolean refresh) {
        if (refresh) pageNum = 1;
        else pageNum++;

        presenter.certificationCityList(this, userBean.getToken(), pageNum, 10, city);
    }

    @Override
    public void getSuccess(List<VerifierBean> list) {
        if (list == null || recyclerView == null) {
            if (tvEmpty != null && pageNum == 1) {
                tvEmpty.setVisibility(View.VISIBLE);
            }
            return;
        }

        if (list == null) return;

        if (pageNum == 1) {
            if (list.size() > 0) {
                verifyAdapter.updateData(list);
                tvEmpty.setVisibility(View.GONE);
            } else {
                verifyAdapter.clear();
                tvEmpty.setVisibility(View.VISIBLE);
            }
        } else {
            if (list.size() > 0) {
                lyRefresh.finishLoadMore(true);
                verifyAdapter.update(list);
            } else lyRefresh.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void pass(String id) {
        ToastUtil.showToast("已通过");
        for (int i = 0; i < verifyAdapter.getItemCount(); i++) {
            if (verifyAdapter.getItem(i).getId().equals(id)) {
                verifyAdapter.removeItem(i);
                break;
            }
        }

        if (verifyAdapter.getItemCount() == 0)
            tvEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void refuse(String id) {
        if (refuseReasonDialog != null)
            refuseReasonDialog.setClearReason();

        ToastUtil.showToast("已驳回");

        for (int i = 0; i < verifyAdapter.getItemCount(); i++) {
            if (verifyAdapter.getItem(i).getId().equals(id)) {
                verifyAdapter.removeItem(i);
                break;
            }
        }

        if (verifyAdapter.getItemCount() == 0)
            tvEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void ignore(String id) {
        ToastUtil.showToast("已忽略");
        for (int i = 0; i < verifyAdapter.getItemCount(); i++) {
            if (verifyAdapter.getItem(i).getId().equals(id)) {
                verifyAdapter.removeItem(i);
                break;
            }
        }

        if (verifyAdapter.getItemCount() == 0)
            tvEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            if (requestCode == 1011) {//选择城市
                String string = data.getStringExtra("city");
                if (!TextUtils.isEmpty(string)) {
                    city = string;

                    tvRightBar.setText(city);

                    getData(true);
                }
            }
        }
    }
}
