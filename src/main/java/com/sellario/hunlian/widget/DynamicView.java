package com.sellario.hunlian.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sellario.hunlian.R;
import com.sellario.hunlian.adapter.PointAvatarAdapter;
import com.sellario.hunlian.bean.DynamicsBean;
import com.sellario.hunlian.utils.GlideUtil;
import com.sellario.hunlian.widget.imagewatcher.MessagePicturesLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Card for one dynamics entry, inflated from view_dynamics into this layout and bound with
 * ButterKnife. setCallBack must be called before setData, because mCallback is handed to the
 * picture layout only inside setData.
 */
public class DynamicView extends LinearLayout {

    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.v_vip)
    View vVip;
    @BindView(R.id.v_top)
    View vTop;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_id_card)
    TextView tvIdCard;
    @BindView(R.id.tv_education)
    TextView tvEducation;
    @BindView(R.id.tv_job)
    TextView tvJob;
    @BindView(R.id.tv_house)
    TextView tvHouse;
    @BindView(R.id.tv_appear)
    TextView tvAppear;
    @BindView(R.id.tv_high)
    TextView tvHigh;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.lay_pictures)
    MessagePicturesLayout lPictures;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.v_pop)
    View vPop;
    @BindView(R.id.btn_more)
    ImageButton btnMore;
    @BindView(R.id.ll_point)
    LinearLayout llPoint;
    @BindView(R.id.v_bottom)
    View vBottom;
    @BindView(R.id.v_b_line)
    View vBLine;
    @BindView(R.id.tv_high2)
    TextView tvHigh2;

    private PointAvatarAdapter pointAvatarAdapter;
    private MessagePicturesLayout.Callback mCallback;
    private OnMoreClickListener onMoreClickListener;
    private DynamicsBean mDynamicBean;
    private Context mContext;

    public DynamicView(Context context) {
        this(context,null);
    }

    public DynamicView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DynamicView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_dynamics, this, true);
        ButterKnife.bind(this,view);

        initRecyclerView();
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycler.setLayoutManager(manager);
        pointAvatarAdapter = new PointAvatarAdapter(mContext);
        recycler.setAdapter(pointAvatarAdapter);
        // Reports the uid of the tapped like avatar. Nothing happens before setData supplies a
        // bean or while no listener is set.
        pointAvatarAdapter.setOnItemClickListener(position -> {
            if (onMoreClickListener!= null) {
                if (mDynamicBean != null) {
                    onMoreClickListener.pointAvatarClick(pointAvatarAdapter.getItem(position).getPoint_uid());
                }
            }
        });

        ivAvatar.setOnClickListener(v -> {
            if (onMoreClickListener!= null) {
                if (mDynamicBean != null) {
                    onMoreClickListener.pointAvatarClick(mDynamicBean.getU_id());
                }
            }
        });
    }

    public void setData(DynamicsBean bean){
        if (bean == null)return;
        this.mDynamicBean = bean;
        // The avatar is requested with w_120, smaller than the w_300 used for picture thumbnails.
        GlideUtil.display_circle(ivAvatar,"https://images.example/"+bean.getAvatar()
                +"?x-oss-process=image/auto-orient,1/resize,m_lfit,w_120/format,png");
        tvName.setText(""+bean.getUsername());
        tvCreateTime.setText(""+bean.getCreate_time());
        tvContent.setText(!TextUtils.isEmpty(bean.getContent())?bean.getContent():"");
        // Counts how many of the six status flags equal 1. Only when all six are set does tvHigh2
        // replace tvHigh. Example: five flags set gives 5, so tvHigh follows the high-net-worth
        // flag alone.
        int fiveRealName = (bean.getIdcard_status() == 1 ? 1:0) + (bean.getEducation_status() == 1 ? 1:0) + (bean.getWork_status() == 1 ? 1:0)
                + (bean.getProperty_status() == 1 ? 1:0) + (bean.getMeet_offline() == 1 ? 1:0) + (bean.getOffline_high_net_worth() == 1 ? 1:0);
        if (fiveRealName==6){
            tvHigh.setVisibility(View.GONE);
            tvHigh2.setVisibility(VISIBLE);
        }else{
            tvHigh.setVisibility(bean.getOffline_high_net_worth() == 1 ? VISIBLE : GONE);
            tvHigh2.setVisibility(View.GONE);
        }
        tvIdCard.setVisibility(bean.getIdcard_status() == 1 ? VISIBLE : GONE);
        tvEducation.setVisibility(bean.getEducation_status() == 1 ? VISIBLE : GONE);
        tvJob.setVisibility(bean.getWork_status() == 1 ? VISIBLE : GONE);
        tvHouse.setVisibility(bean.getProperty_status() == 1 ? VISIBLE : GONE);
        tvAppear.setVisibility(bean.getMeet_offline() == 1 ? VISIBLE : GONE);

        //加载动态图片（缩略图与原图）
        List<String> thumUrlList = new ArrayList<>();
        List<String> imageMessageList = new ArrayList<>();
        // getImages must not be null. Each image adds a thumbnail URL and a full URL at the same
        // index, so the two lists stay aligned for the picture layout.
        for (int i = 0; i < bean.getImages().size(); i++) {
            thumUrlList.add("https://images.example/" + bean.getImages().get(i)
                    + "?x-oss-process=image/auto-orient,1/resize,m_lfit,w_300/format,png");
            imageMessageList.add("https://images.example/" + bean.getImages().get(i));
        }
        if (thumUrlList.size() > 0){
            lPictures.setVisibility(View.VISIBLE);
        }else{
            lPictures.setVisibility(View.GONE);
        }
        // The callback is taken from mCallback here, so a later setCallBack does not reach this
        // bean's pictures.
        lPictures.set(thumUrlList, imageMessageList);
        lPictures.setCallback(mCallback);
        lPictures.notifyDataChanged();

        // The listener is read at click time, so setOnMoreClickListener may come after setData.
        btnMore.setOnClickListener(v -> {
            if (onMoreClickListener != null) {
                onMoreClickListener.moreClick(vPop);
            }
        });
        // When either list is null, the section visibility and the avatar list keep whatever the
        // previous bean set. Example: 0 points and 2 comments shows vTop and hides llPoint,
        // vBottom and vBLine.
        if (bean.getPoints() != null && bean.getComments() != null) {
            if ((bean.getPoints().size() + bean.getComments().size()) == 0) {
                vTop.setVisibility(View.GONE);
                llPoint.setVisibility(View.GONE);
                vBLine.setVisibility(View.GONE);
                vBottom.setVisibility(View.GONE);
            } else {
                vTop.setVisibility(View.VISIBLE);
                llPoint.setVisibility(bean.getPoints().size() > 0 ? View.VISIBLE : View.GONE);
                vBottom.setVisibility(bean.getComments().size() > 0 ? View.GONE : View.VISIBLE);
                vBLine.setVisibility(bean.getComments().size() > 0 && bean.getPoints().size() > 0 ? View.VISIBLE : View.GONE);
            }
            pointAvatarAdapter.updateData(bean.getPoints());
        }
    }

    public void setCallBack(MessagePicturesLayout.Callback callBack){
        this.mCallback = callBack;
    }

    public void setOnMoreClickListener(OnMoreClickListener onMoreClickListener){
        this.onMoreClickListener = onMoreClickListener;
    }

    public interface OnMoreClickListener {
        void moreClick(View view);
        void pointClick();
        void pointAvatarClick(String uid);
    }
}
