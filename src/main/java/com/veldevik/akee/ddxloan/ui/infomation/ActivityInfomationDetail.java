/*
 * Loads one article by the id passed in the intent and shows its HTML content, author and title.
 * initData starts the request, makes the content view scrollable and wires the back button, and
 * onLoadDetailSuccess fills the views once the detail arrives.
 */
package com.veldevik.akee.ddxloan.ui.infomation;

import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.View;

import com.veldevik.akee.ddxloan.R;
import com.veldevik.akee.ddxloan.base.BaseActivity;
import com.veldevik.akee.ddxloan.bean.BeanInfoDetail;
import com.veldevik.akee.ddxloan.contract.Contracts;
import com.veldevik.akee.ddxloan.databinding.ActivityInfodetailBinding;
import com.veldevik.akee.ddxloan.gson.JsonBuilder;
import com.veldevik.akee.ddxloan.presenter.PresentInfoDetail;

public class ActivityInfomationDetail extends BaseActivity<PresentInfoDetail, ActivityInfodetailBinding> implements Contracts.InfoDetailView {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_infodetail;
    }

    @Override
    protected PresentInfoDetail createPresent() {
        return new PresentInfoDetail();
    }

    @Override
    protected void initData() {
        getNewsDetail();
        // ScrollingMovementMethod lets the TextView scroll long article text without a wrapping
        // scroll container.
        mViewBinding.tvInfodetail.setMovementMethod(ScrollingMovementMethod.getInstance());
        mViewBinding.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { finish(); }
        });

    }

    @Override
    protected void initView() {

    }

    private void getNewsDetail() {
        JsonBuilder builder = JsonBuilder.create();
        builder.addParam("id", getInfoId());
        String json = builder.build();
        getP().getInfoDetail("app_get_article_detail", json);
    }

    private int getInfoId(){
        // Returns 0 when the intent has no INFOMATIONDETAILID extra, and that 0 is still sent as
        // the article id.
        return getIntent().getIntExtra("INFOMATIONDETAILID",0);
    }

    @Override
    public void onLoadDetailSuccess(BeanInfoDetail.DataBean bean) {
        // Html.fromHtml turns the article's markup into styled text rather than showing raw tags.
        mViewBinding.tvInfodetail.setText(Html.fromHtml(bean.getContent()));
        mViewBinding.tvAuther.setText(bean.getAuthor());
        mViewBinding.tvTitle.setText(bean.getTitle());
    }

    @Override
    public void onLoadDetailFailed(String eMsg) {

    }
}
