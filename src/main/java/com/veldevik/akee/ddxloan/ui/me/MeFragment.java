/*
 * The "Me" tab fragment. It shows the stored user name, a set of rows that open other screens, and
 * a four-column grid of suggested products. getGuestPro sends the ids of the products currently
 * shown to the presenter, and onLoadGuestSuccess replaces mListBean in place and refreshes the
 * adapter. A product tap from a logged-in user calls applyPro and stores the tapped position in
 * cliId. onApplyProSuccess then uses that position to open the product link and title in
 * ActivityLocalWeb. Login state is read from SharedPreferences on each tap. EventObj codes 1 and 2
 * reset or reload the displayed name.
 */
package com.veldevik.akee.ddxloan.ui.me;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;

import com.example.common.image.ImageLoader;
import com.veldevik.akee.ddxloan.R;
import com.veldevik.akee.ddxloan.base.BasePresentFragment;
import com.veldevik.akee.ddxloan.bean.BeanIndexGuest;
import com.veldevik.akee.ddxloan.contract.Contracts;
import com.veldevik.akee.ddxloan.databinding.ActivityMainMeBinding;
import com.veldevik.akee.ddxloan.gson.JsonBuilder;
import com.veldevik.akee.ddxloan.objects.EventObj;
import com.veldevik.akee.ddxloan.presenter.PresentMe;
import com.veldevik.akee.ddxloan.ui.ActivityLocalWeb;
import com.veldevik.akee.ddxloan.ui.Activity_Home;
import com.veldevik.akee.ddxloan.ui.LoginActivity;
import com.veldevik.akee.ddxloan.ui.adapters.BaseRecyclerAdapter;
import com.veldevik.akee.ddxloan.ui.adapters.SmartViewHolder;
import com.veldevik.akee.ddxloan.utils.CommonUtils;
import com.veldevik.akee.ddxloan.utils.SharedPreferencesUtil;
import com.veldevik.akee.ddxloan.utils.WXShareSDKUtil;
import com.veldevik.akee.ddxloan.views.LocalGridManager;
import com.veldevik.akee.ddxloan.views.SharePop;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的界面
 */
public class  MeFragment extends BasePresentFragment<PresentMe, ActivityMainMeBinding> implements Contracts.MeoView {

    //记录猜你喜欢页面adapter
    private List<BeanIndexGuest.DataBean> mListBean;
    /**
     * The adapter is built around the same mListBean instance, which is why the list is cleared
     * and refilled rather than replaced.
     */
    private BaseRecyclerAdapter<BeanIndexGuest.DataBean> mAdapter;
    /**
     * A buffer reused by appendOldeId, which empties it on every call.
     */
    private StringBuffer sb;

    //界面显示的用户名称
    private String userName;

    //分享
    private SharePop mSharePop;

    //记录点击点击子项的位置
    private int cliId;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_me;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // An empty stored name shows the not-logged-in text instead.
        userName=TextUtils.isEmpty(SharedPreferencesUtil.getData("SP_USERNAME","").toString())?"未登录":SharedPreferencesUtil.getData("SP_USERNAME","").toString();

        mViewBinding.tvUsername.setText(userName);

        // The buffer and the list must exist before initAdapter hands the list to the adapter and
        // before getGuestPro reads it. On this first call the list is empty, so "oid" is sent as
        // "".
        sb = new StringBuffer();
        mListBean = new ArrayList<>();
        initAdapter();
        initListen();
        getGuestPro();

    }


    /**
     * 拼接页面需要的传输的数据
     */
    private String appendOldeId() {
        // Joins the shown product ids, each followed by a comma. For example, ids 3 and 7 give
        // "3,7,", and an empty list gives "".
        sb.delete(0, sb.length());
        String s="";
        if (mListBean != null && mListBean.size() != 0) {
            for (BeanIndexGuest.DataBean b : mListBean) {
                sb.append(b.getId()).append(",");
            }
            s = sb.toString();
        }

        return s;
    }

    private void  initListen() {

        //头像
        mViewBinding.ivHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The avatar and the name label use the same routing: settings when a token is
                // stored, the login screen otherwise.
                if (isLoginUser(SharedPreferencesUtil.getData("SP_USERTOKEN", "").toString())) {
                    Intent i = new Intent(getActivity(), ActivitySetting.class);
                    getActivity().startActivity(i);
                } else {
                    Intent i = new Intent(getActivity(), LoginActivity.class);
                    getActivity().startActivity(i);
                }
            }
        });

        //申请记录
        mViewBinding.rlApplyrecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Application records require a stored token. Without one the user is sent to log
                // in instead.
                if (TextUtils.isEmpty(SharedPreferencesUtil.getData("SP_USERTOKEN", "").toString())){
                        Intent loginIntent=new Intent(getActivity(), LoginActivity.class);
                        getActivity().startActivity(loginIntent);
                }else{
                    Intent i = new Intent(getActivity(), ActivityApplyRecord.class);
                    getActivity().startActivity(i);
                }
            }
        });

        //邀请你的好朋友
        mViewBinding.rlInvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The share popup is created on the first tap and reused afterwards. Its item
                // listener shares first and then dismisses the popup.
                if(mSharePop==null) {
                    mSharePop = new SharePop(getActivity());
                    mSharePop.setOnItemClickListener(new SharePop.OnPopItemClickListener() {
                        @Override
                        public void setOnItemClick(boolean tofends) {
                            goShare(tofends);
                            mSharePop.dismiss();
                        }
                    });
                }

                // 0.5f is passed to backgroundAlpha before the popup is anchored to the invite row
                // at the bottom, centred horizontally.
                mSharePop.backgroundAlpha(0.5f);
                mSharePop.showAtLocation(mViewBinding.rlInvite, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);


            }
        });

        //关于我们
        mViewBinding.rlAboultus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getActivity(), ActivityAboultUs.class);
                getActivity().startActivity(i);
            }
        });

        mViewBinding.ivMeSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the avatar and the name label, the settings icon opens settings whether
                // or not a token is stored.
                Intent i = new Intent(getActivity(), ActivitySetting.class);
                startActivity(i);
            }
        });

        //意见反馈
        mViewBinding.rlFeed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getActivity(), ActivityFeedBack.class);
                getActivity().startActivity(i);
            }
        });

        //猜你喜欢
        mViewBinding.llMeGuest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the section header requests a new batch, sending the ids of the products
                // shown now as "oid".
                getGuestPro();
            }
        });


        mViewBinding.tvUsername.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isLoginUser(SharedPreferencesUtil.getData("SP_USERTOKEN", "").toString())) {
                    Intent i = new Intent(getActivity(), ActivitySetting.class);
                    getActivity().startActivity(i);
                } else {
                    Intent i = new Intent(getActivity(), LoginActivity.class);
                    getActivity().startActivity(i);
                }
            }
        });

    }

    /**
     * 分享
     * @param toFrend 分享朋友圈ture,分享到微信
     */
    private void goShare(boolean toFrend) {
        // Shares through the static api field of Activity_Home rather than a client of its own.
        // The title, description and link match ActivityShare.
        Activity_Home.api.sendReq(WXShareSDKUtil.senUrlReq(toFrend,getActivity(),
                "贷贷侠-有身份证就能贷款","贷贷侠是针对小额应急客户提供放款和还款方式灵活的低利率贷款产品。","http://m.loanshare.example/wechat/quick_register/register"));

    }

    @Override
    public void onFragmentMsgReceive(EventObj eob) {
        super.onFragmentMsgReceive(eob);
        // Code 1 comes from the logout in ActivitySetting. Code 2 reloads the stored name and
        // falls back to the placeholder when it is missing.
        if(eob.getCode()==1){
            mViewBinding.tvUsername.setText("点击登录");
        }else if(eob.getCode()==2){
            mViewBinding.tvUsername.setText(SharedPreferencesUtil.getData("SP_USERNAME","点击登录").toString());
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // The scroll view returns to the top each time the fragment resumes.
        mViewBinding.slContent.smoothScrollTo(0,0);
    }

    /**
     * 初始化猜你喜欢的适配器
     */
    private void initAdapter() {
        mAdapter = new BaseRecyclerAdapter<BeanIndexGuest.DataBean>(mListBean,R.layout.item_index_guest,
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        // A product tap from a user with no stored token goes to the login screen
                        // and no request is sent.
                        if (TextUtils.isEmpty(SharedPreferencesUtil.getData("SP_USERTOKEN", "").toString())){

                            Intent loginIntent=new Intent(getActivity(), LoginActivity.class);
                            getActivity().startActivity(loginIntent);
                        }else{
                            // cliId is the only link between this tap and onApplyProSuccess, which
                            // opens whichever position was stored last.
                            applyPro(mListBean.get(i).getId());
                            //记录点击位置
                            cliId=i;
                        }

                    }
                }
        ) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, BeanIndexGuest.DataBean model, int position) {
                //设置贷款名称
                holder.text(R.id.tv_guest_name,model.getTitle());
                // The image is loaded only when the item layout has the image view. Its address is
                // the model's url with the picture path appended.
                if (holder.ivResource(R.id.iv_guest_title)!=null)
                    ImageLoader.getInstance().image(getActivity(),model.getUrl()+model.getProduct_pic_path(),holder.ivResource(R.id.iv_guest_title));
            }

        };
        // The grid uses four columns.
        mViewBinding.rvMeRechoice.setLayoutManager(new LocalGridManager(getActivity(),4));
        mViewBinding.rvMeRechoice.setAdapter(mAdapter);

    }

    /**
     * 获取猜你喜欢的产品数据
     */
    private void getGuestPro() {

        JsonBuilder jsonBuilder=JsonBuilder.create();
        jsonBuilder.addParam("oid",appendOldeId());
        String json=jsonBuilder.build();
        getP().getGuestProductList("app_user_rand",json);
    }



    //判断用户是否完善信息，即是否登陆
    private boolean isLoginUser(String token) {
        // A null or empty token counts as not logged in.
        return !TextUtils.isEmpty(token);
    }

    @Override
    protected PresentMe createPresent() {
        return new PresentMe();
    }

    @Override
    public void onLoadGuestSuccess(List<BeanIndexGuest.DataBean> bean) {
        // The list is refilled rather than reassigned, because the adapter was built around this
        // same instance.
        mListBean.clear();
        mListBean.addAll(bean);
        if(mAdapter!=null)
            mAdapter.refresh(mListBean);
    }

    @Override
    public void onLoadGuestFailed(String eMsg) {

    }

    @Override
    public void onApplyProSuccess(String bean) {
        //跳转H5
        Intent intent=new Intent(getActivity(), ActivityLocalWeb.class);

        // The link and title are read from the current list at the stored cliId position.
        intent.putExtra("LOCAL_WEBINTENT",mListBean.get(cliId).getProduct_link());
        intent.putExtra("LOCAL_WEBTITLE",mListBean.get(cliId).getTitle());
        getActivity().startActivity(intent);
    }

    @Override
    public void onApplyProFailed(String eMsg) {

    }


    /**
     * 申请或点击 产品
     */
    private void applyPro(int proId) {
        JsonBuilder jsonBuilder=JsonBuilder.create();
        // The request carries the product id and the device IMEI as "uv_flag". The stored token
        // goes to the presenter as a separate argument.
        jsonBuilder.addParam("product_id",proId);
        jsonBuilder.addParam("uv_flag", CommonUtils.getIMEI(getActivity()));
        String json=jsonBuilder.build();
        getP().applyPro("app_product_fast_apply",json,SharedPreferencesUtil.getData("SP_USERTOKEN","").toString());

    }
}
