/*
 * Shows one notice: initView asks NewsPresenter for it with the cached user's token and the "id"
 * intent extra, and the result arrives through getNewsSuccess of the INoticeDetailView interface.
 * Title and body are rendered from HTML, and the image view is shown only when the bean lists
 * images.
 */
package com.sellario.hunlian.ui.news.activity;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.sellario.hunlian.R;
import com.sellario.hunlian.base.BaseActivity;
import com.sellario.hunlian.bean.NoticeBean;
import com.sellario.hunlian.cache.UserCache;
import com.sellario.hunlian.ui.news.interfaces.INoticeDetailView;
import com.sellario.hunlian.ui.news.presenter.NewsPresenter;
import com.sellario.hunlian.utils.GlideUtil;

/**
 * One platform notice, by the "id" extra; the server marks it read.
 */
public class NewsDetailActivity extends BaseActivity implements INoticeDetailView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_news_title)
    TextView tvNewsTitle;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_content)
    TextView tvContent;

    private NewsPresenter newsPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news_detail;
    }

    @Override
    protected void initPresenter() {
        newsPresenter = new NewsPresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("消息详情");
        newsPresenter.getNoticeDetail(this, UserCache.getUser().getToken(), getIntent().getStringExtra("id"));
    }

    @Override
    public void getNewsSuccess(NoticeBean bean) {
        // An empty or null title becomes an empty string, so Html.fromHtml is only called on
        // non-empty text; the content below follows the same rule.
        tvNewsTitle.setText(TextUtils.isEmpty(bean.getTitle()) ? "" : Html.fromHtml(bean.getTitle()));
        tvDate.setText(bean.getCreate_time());
        tvContent.setText(TextUtils.isEmpty(bean.getContent()) ? "" : Html.fromHtml(bean.getContent()));
        if (TextUtils.isEmpty(bean.getImages())) {
            ivImage.setVisibility(View.GONE);
        } else {
            ivImage.setVisibility(View.VISIBLE);
            // images is a comma-separated list; only its first entry, e.g. "a.jpg" from
            // "a.jpg,b.jpg", is appended to the image host and loaded.
            GlideUtil.display(ivImage, "https://image-bucket.example/" + bean.getImages().split(",")[0]);
        }
    }
}
