/*
 * Shows a list of loan products filtered by a sign value taken from the launching intent, and
 * opens a product's link in an in-app web page once an apply request succeeds. initData reads the
 * intent, binds a recycler adapter to mListPro and requests the list, and onGetSignProSuccess
 * refills that same list. Tapping a row either opens login when no token is stored, or posts an
 * apply request and records the row in cliId, which onApplyProSuccess later uses to pick the link
 * and title.
 */
package com.veldevik.akee.ddxloan.ui.index;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.example.common.image.ImageLoader;
import com.veldevik.akee.ddxloan.R;
import com.veldevik.akee.ddxloan.base.BaseActivity;
import com.veldevik.akee.ddxloan.bean.BeanSignPro;
import com.veldevik.akee.ddxloan.contract.Contracts;
import com.veldevik.akee.ddxloan.databinding.SignProBanding;
import com.veldevik.akee.ddxloan.gson.JsonBuilder;
import com.veldevik.akee.ddxloan.presenter.PresentSignPro;
import com.veldevik.akee.ddxloan.ui.ActivityLocalWeb;
import com.veldevik.akee.ddxloan.ui.LoginActivity;
import com.veldevik.akee.ddxloan.ui.adapters.BaseRecyclerAdapter;
import com.veldevik.akee.ddxloan.ui.adapters.SmartViewHolder;
import com.veldevik.akee.ddxloan.utils.CommonUtils;
import com.veldevik.akee.ddxloan.utils.SharedPreferencesUtil;
import com.veldevik.akee.ddxloan.views.LocalLinerManager;

import java.util.ArrayList;
import java.util.List;

public class SignProductActivity extends BaseActivity<PresentSignPro, SignProBanding> implements Contracts.SignProView {
    private String title ;
    /**
     * Category sent with the list request; defaults to 1 when the intent has no SIGN extra.
     */
    private int sign ;
    /**
     * Backing list shared with mLoanAdapter; it is refilled in place rather than replaced, so the
     * adapter keeps the same instance.
     */
    private List<BeanSignPro.DataBean> mListPro ;
    private BaseRecyclerAdapter<BeanSignPro.DataBean> mLoanAdapter ;
    /**
     * Position in mListPro of the row last tapped by a signed-in user, read by onApplyProSuccess.
     */
    private int cliId ;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_signpro;
    }

    @Override
    protected PresentSignPro createPresent() {
        return new PresentSignPro();
    }

    @Override
    protected void initData() {
        sign = getIntent().getIntExtra("SIGN", 1);
        // An empty or absent TITLE extra falls back to a fixed default title.
        title = TextUtils.isEmpty(getIntent().getStringExtra("TITLE")) ? "纯机审" : getIntent().getStringExtra("TITLE");
        mViewBinding.tvSignproTitle.setText(title);
        mListPro = new ArrayList<>();
        mViewBinding.rvSignproList.setLayoutManager(new LocalLinerManager(this));
        mLoanAdapter =  new BaseRecyclerAdapter<BeanSignPro.DataBean>(mListPro, R.layout.item_loan_loanp, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // An empty stored token counts as not signed in, so the tap opens the login screen
                // and sends no apply request.
                if (TextUtils.isEmpty(SharedPreferencesUtil.getData("SP_USERTOKEN", "").toString())){
                    Intent loginIntent = new Intent(SignProductActivity.this, LoginActivity.class);
                    startActivity(loginIntent);
                }else {
                    applyPro(mListPro.get(position).getId());
                    cliId = position ;
                }

            }
        }) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, BeanSignPro.DataBean model, int position) {
                holder.text(R.id.tv_amount,model.getLimit_max_loan_money());
                holder.text(R.id.tv_name,model.getTitle());
                holder.text(R.id.tv_rate,model.getRate_type_text()+"利率"+model.getRate()+"%");
                // The term text joins the minimum and maximum with a dash, e.g. 3 and 12 give
                // "3-12" after the prefix.
                holder.text(R.id.tv_date,"贷款期限"+model.getLimit_min_loan_time()+"-"+model.getLimit_max_loan_time());
                holder.text(R.id.tv_people,model.getApply_num()+"");
                // Layouts without the thumbnail view skip image loading.
                if (holder.ivResource(R.id.iv_thumb)!=null){
                    // The image address joins the base url and the path with a slash, e.g. "host"
                    // and "img/p.png" give "host/img/p.png".
                    ImageLoader.getInstance().image(SignProductActivity.this,model.getUrl()+"/"+model.getProduct_pic_path(), holder.ivResource(R.id.iv_thumb));
                }
            }
        } ;
        mViewBinding.rvSignproList.setAdapter(mLoanAdapter);
        getLoanLoan();
    }

    private void applyPro( int proId) {
        JsonBuilder builder = JsonBuilder.create();
        builder.addParam("product_id", proId);
        // The device IMEI from CommonUtils is sent as uv_flag along with the product id.
        builder.addParam("uv_flag", CommonUtils.getIMEI(this));
        String json = builder.build();
        getP().applyPro("app_product_fast_apply", json,  SharedPreferencesUtil.getData("SP_USERTOKEN", "").toString());
    }

    @Override
    protected void initView() {
        mViewBinding.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void getLoanLoan() {
        JsonBuilder builder = JsonBuilder.create();
        builder.addParam("sign", sign);
        String json = builder.build();
        getP().getLoanProductList("app_get_sign_product", json);
    }

    @Override
    public void onGetSignProSuccess(List<BeanSignPro.DataBean> bean) {
        // Clearing first keeps repeated loads from duplicating rows.
        mListPro.clear();
        mListPro.addAll(bean);
        mLoanAdapter.refresh(mListPro);
    }

    @Override
    public void ongetSignProFailed(String eMsg) {

    }

    @Override
    public void onApplyProSuccess(String bean) {
        Intent intent = new Intent(this, ActivityLocalWeb.class);
        // Link and title come from the row at cliId, so they depend on mListPro not having been
        // refilled since the tap.
        intent.putExtra("LOCAL_WEBINTENT",mListPro.get(cliId).getProduct_link());
        intent.putExtra("LOCAL_WEBTITLE",mListPro.get(cliId).getTitle());
        startActivity(intent);

    }

    @Override
    public void onApplyProFailed(String eMsg) {

    }
}
