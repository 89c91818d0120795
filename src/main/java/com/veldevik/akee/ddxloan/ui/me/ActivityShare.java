/*
 * Screen that shares one fixed registration link to WeChat. getLayoutId creates and registers the
 * static api client before the layout is inflated. initView then looks up the two share rows and
 * the back row by id, and initData attaches their listeners. Each share tap passes a flag to
 * goShare, which builds a link request through WXShareSDKUtil and sends it through api.
 */
package com.veldevik.akee.ddxloan.ui.me;

import android.view.View;
import android.widget.LinearLayout;

import com.veldevik.akee.ddxloan.R;
import com.veldevik.akee.ddxloan.base.BaseActivityNoPresenter;
import com.veldevik.akee.ddxloan.databinding.ActivityShareBinding;
import com.veldevik.akee.ddxloan.utils.WXShareSDKUtil;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class  ActivityShare extends BaseActivityNoPresenter<ActivityShareBinding> {
    /**
     * These views are looked up in initView and used in initData, so initView must run first.
     */
    private LinearLayout mToChart,mToFrends,mBack;


    // 重要的类
    public static IWXAPI api;
    @Override
    public int getLayoutId() {
        // The client is created and registered with the same app id. It is kept in a static field
        // that goShare() uses, so it holds the application context, not this screen.
        api = WXAPIFactory.createWXAPI(getApplicationContext(), "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
        return R.layout.activity_share;
    }



    @Override
    public void initView() {
        mToChart=(LinearLayout)findViewById(R.id.linear_tochart);
        mToFrends=(LinearLayout)findViewById(R.id.linear_tofrends);

        mBack = (LinearLayout) findViewById(R.id.ll_back);




    }

    @Override
    public void initData() {
        mToChart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // false picks the ordinary chat target. As the goShare doc says, true targets the
                // moments feed.
                goShare(false);
            }
        });

        mToFrends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goShare(true);
            }
        });

        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * 分享
     * @param toFrend 分享朋友圈ture
     */
    private void goShare(boolean toFrend) {
        // The title, description and link are fixed strings. MeFragment sends the same three
        // values.
        api.sendReq(WXShareSDKUtil.senUrlReq(toFrend,ActivityShare.this,
                "贷贷侠-有身份证就能贷款","贷贷侠是针对小额应急客户提供放款和还款方式灵活的低利率贷款产品。","http://m.loanshare.example/wechat/quick_register/register"));
    }
}
