/*
 * Shows one loan product passed in as a JSON string extra, lets the user enter an amount and pick
 * a repayment period, asks the server for cost figures and submits an application. initView parses
 * the product and closes the screen when it is missing. initData then fills the views, builds the
 * horizontal list of application steps, reads the saved token, sends a first figures request and
 * wires the listeners. Every edit of the amount sends a new figures request, and both success
 * callbacks write total and interest into the same two views. A successful application logs
 * analytics events and opens the product link in the in-app web screen.
 */
package com.veldevik.akee.ddxloan.ui.loan;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;

import com.baidu.mobstat.StatService;
import com.example.common.image.ImageLoader;
import com.veldevik.akee.ddxloan.R;
import com.veldevik.akee.ddxloan.base.BaseActivity;
import com.veldevik.akee.ddxloan.bean.BeanLoanLoan;
import com.veldevik.akee.ddxloan.bean.BeanProValue;
import com.veldevik.akee.ddxloan.contract.Contracts;
import com.veldevik.akee.ddxloan.databinding.ProDetail;
import com.veldevik.akee.ddxloan.gson.JsonBuilder;
import com.veldevik.akee.ddxloan.presenter.PresentProDetail;
import com.veldevik.akee.ddxloan.ui.ActivityLocalWeb;
import com.veldevik.akee.ddxloan.ui.adapters.BaseRecyclerAdapter;
import com.veldevik.akee.ddxloan.ui.adapters.SmartViewHolder;
import com.veldevik.akee.ddxloan.utils.CommonUtils;
import com.veldevik.akee.ddxloan.utils.GsonHelper;
import com.veldevik.akee.ddxloan.utils.LogUtils;
import com.veldevik.akee.ddxloan.utils.SharedPreferencesUtil;
import com.veldevik.akee.ddxloan.views.ApplyTimePop;
import com.veldevik.akee.ddxloan.views.LocalLinerManager;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class LoanApplyActivity extends BaseActivity<PresentProDetail, ProDetail>
        implements Contracts.ProDetailView {
    /**
     * Parsed product; it stays null when the extra is absent, and every later step reads it.
     */
    private BeanLoanLoan.DataBeanX.DataBean bean;
    /**
     * Application steps; each inner list holds display text at index 0 and an image path at index
     * 1, and the path is appended to the product's base url when bound.
     */
    private List<List<String>> mListTJ;
    private BaseRecyclerAdapter<List<String>> mTJAdapter;
    /**
     * Read once in initData; applyPro sends this cached value, which is empty when no token was
     * saved.
     */
    private String token;
    private ApplyTimePop mTimePop;
    /**
     * Repayment periods offered in the picker, filled from the product's period choices.
     */
    private List<String> mListTime;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_prodetail;
    }
    @Override
    protected PresentProDetail createPresent() {
        return new PresentProDetail();
    }
    @Override
    protected void initData() {
        // initView found no product and the screen is closing.
        if (bean == null) {
            return;
        }
        // Order matters: mListTime must exist before attachData fills it, and mTJAdapter must be
        // built before initRecycle attaches it. attachData also sets the amount field before
        // initListen adds the text watcher, so that first setText sends no figures request;
        // getMinPay makes the opening request instead.
        mListTime = new ArrayList<>();
        attachData();
        initAdapter();
        initRecycle();
        // Both branches yield the stored string, so token ends up as the saved value or an empty
        // string.
        token = TextUtils.isEmpty(SharedPreferencesUtil.getData("SP_USERTOKEN", "").toString()) ? "" : SharedPreferencesUtil.getData("SP_USERTOKEN", "").toString();
        getMinPay();
        initListen();
    }

    private void initListen() {
        mViewBinding.btnApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                applyPro(token);
            }
        });
        mViewBinding.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Each change to the amount, including clearing it, sends a new figures request with the
        // current text.
        mViewBinding.etApplyJe.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                getTruePay();
            }
        });
        mViewBinding.rlTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker is given the period list on every open and then appears anchored to
                // the bottom centre of the screen.
                mTimePop.attachData(mListTime);
                mTimePop.showAtLocation(mViewBinding.rlTime, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,0);
            }
        });
        mTimePop.setOnItemClickListener(new ApplyTimePop.OnPopItemClickListener() {
            @Override
            public void setOnItemClick(int position, String item) {
                // The chosen period becomes the time that getTruePay and applyPro send.
                mViewBinding.tvApplyMonth.setText(item);
                mTimePop.dismiss();
            }
        });
    }

    private void attachData() {
        if (bean != null) {
            ImageLoader.getInstance().image(this,bean.getUrl()+bean.getProduct_pic_path(),mViewBinding.ivTitle);
            // Shows the amount range as min-max, so limits of 500 and 3000 read "500-3000"; the
            // loan-time range below is built the same way.
            mViewBinding.tvApplyMaxamount.setText(bean.getLimit_min_loan_money()+"-"+bean.getLimit_max_loan_money());
            mViewBinding.tvApplyMintime.setText(bean.getRelease_time()+"放款");
            mViewBinding.tvApplyRate.setText(bean.getRate());
            mViewBinding.tvApplymaxtime.setText(bean.getLimit_min_loan_time()+"-"+bean.getLimit_max_loan_time());
            // The amount field starts at the product's minimum amount and the period at its
            // minimum time.
            mViewBinding.etApplyJe.setText(bean.getLimit_min_loan_money());
            mViewBinding.tvApplyMonth.setText(bean.getLimit_min_loan_time());
            // Requirements and audit text arrive as HTML markup and are rendered as styled text.
            mViewBinding.tvApplyshtj.setText(Html.fromHtml(bean.getApply_requirements()));
            mViewBinding.tvApplyshsm.setText(Html.fromHtml(bean.getAudit_statement()));
            mViewBinding.tvTitle.setText(bean.getTitle());
            mListTime.addAll(bean.getChose_credit_period());
            // When the product lists period choices, the first one replaces the minimum time set
            // above, so with choices 3, 6 and 12 the period shows 3.
            if (mListTime.size() > 0) {
                mViewBinding.tvApplyMonth.setText(mListTime.get(0));
            }
        }
    }

    @Override
    protected void initView() {
        // Keeps the amount field from holding focus when the screen opens.
        mViewBinding.etApplyJe.clearFocus();
        mViewBinding.etApplyJe.setSelected(false);
        mListTJ = new ArrayList<>();
        // initListen registers its item listener on this picker, so the picker must exist before
        // initData runs.
        mTimePop = new ApplyTimePop(this);
        String detailJson =  getIntent().getStringExtra("PRODETAIL");
        if (detailJson != null) {
            // Turns the extra back into the product object.
            bean = GsonHelper.toType(detailJson, BeanLoanLoan.DataBeanX.DataBean.class);
            LogUtils.e("Bean", bean.getTitle());
        } else {
            LogUtils.e("No Bean", "未获取到Bean" + detailJson);
            // Without a product there is nothing to show or apply for, so the screen closes.
            finish();
            return;
        }
        // The step list is filled here, before initAdapter wraps it.
        mListTJ.addAll(bean.getApply_flow());
    }

    @Override
    public void onGetRateSuccess(BeanProValue.DataBean bean) {
        // Total goes to tvApplyUnit and interest to tvApplyAmount; onGetTrueSuccess writes the
        // same pair, so whichever reply arrives last is the one shown.
        mViewBinding.tvApplyUnit.setText(bean.getTotal()+"");
        mViewBinding.tvApplyAmount.setText(bean.getInterest() + "");
    }

    @Override
    public void onGetRateFailed(String eMsg) {

    }

    @Override
    public void onGetTrueSuccess(BeanProValue.DataBean bean) {
        mViewBinding.tvApplyUnit.setText(bean.getTotal()+"");
        mViewBinding.tvApplyAmount.setText(bean.getInterest() + "");
    }

    @Override
    public void onGetTrueFailed(String eMsg) {

    }

    @Override
    public void onApplyProSuccess(String result) {
        // Both analytics services log the same event id, labelled with a channel value read from
        // app metadata followed by a fixed suffix.
        MobclickAgent.onEvent(this,"UM_PROAPPLY",CommonUtils.getAppMetaData(this,"UMENG_CHANNEL")+"产品申请");
        StatService.onEvent(this,"UM_PROAPPLY",CommonUtils.getAppMetaData(this,"UMENG_CHANNEL")+"产品申请");
        // The web screen receives the product link and title as extras.
        Intent intent = new Intent(this,ActivityLocalWeb.class);
        intent.putExtra("LOCAL_WEBINTENT",bean.getProduct_link());
        intent.putExtra("LOCAL_WEBTITLE",bean.getTitle());
        startActivity(intent);
    }

    @Override
    public void onApplyProFailed(String eMsg) {

    }

    private void getMinPay() {
        // Sends the product id and the device IMEI as uv_flag; no amount or period is included.
        JsonBuilder jsonBuilder = JsonBuilder.create();
        jsonBuilder.addParam("product_id",bean.getId());
        jsonBuilder.addParam("uv_flag",CommonUtils.getIMEI(this));
        String json = jsonBuilder.build();
        getP().getRateDetail("app_product_visit",json);
    }

    private void getTruePay() {
        // Sends the amount text untrimmed and the period trimmed; an empty amount field goes out
        // as an empty string.
        JsonBuilder jsonBuilder = JsonBuilder.create();
        jsonBuilder.addParam("product_id",bean.getId());
        jsonBuilder.addParam("money",mViewBinding.etApplyJe.getText().toString());
        jsonBuilder.addParam("time",mViewBinding.tvApplyMonth.getText().toString().trim());
        String json = jsonBuilder.build();
        getP().getTrueProDetail("app_get_interest",json);
    }

    private void applyPro(String token) {
        // The token is passed beside the JSON body rather than inside it.
        JsonBuilder jsonBuilder = JsonBuilder.create();
        jsonBuilder.addParam("product_id",bean.getId());
        jsonBuilder.addParam("money",mViewBinding.etApplyJe.getText().toString().trim());
        jsonBuilder.addParam("time",mViewBinding.tvApplyMonth.getText().toString().trim());
        jsonBuilder.addParam("uv_flag",CommonUtils.getIMEI(this));
        String json = jsonBuilder.build();
        getP().applyPro("app_product_apply",token,json);
    }
    private void initRecycle() {
        // Lays out the steps in one horizontal row.
        LinearLayoutManager clManager = new LocalLinerManager(this);
        clManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mViewBinding.rvApplyCl.setLayoutManager(clManager);
        mViewBinding.rvApplyCl.setAdapter(mTJAdapter);
    }
    private void initAdapter() {
        mTJAdapter = new BaseRecyclerAdapter<List<String>>(mListTJ, R.layout.item_apply_tj) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, List<String> model, int position) {
                // The image is loaded only when the item layout has an iv_title view.
                if (holder.ivResource(R.id.iv_title) != null) {
                    ImageLoader.getInstance().image(LoanApplyActivity.this,bean.getUrl()+model.get(1),holder.ivResource(R.id.iv_title));
                }
                holder.text(R.id.tv_item_str,model.get(0));
            }
        };
    }
}
