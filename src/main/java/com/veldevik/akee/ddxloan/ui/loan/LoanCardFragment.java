/*
 * Shows a paged list of credit cards with pull-to-refresh and load-more, and starts an application
 * when a card is tapped. INEX holds the page to request and MAXPAGE the last page reported by the
 * server. isFresh is set by the refresh or load-more listener before each request and decides
 * whether the reply replaces the list or is appended to it. A tap without a saved token opens the
 * login screen; otherwise the card's link and title are kept in fields until the apply reply
 * arrives, when analytics events are logged and the link opens in the in-app web screen.
 */
package com.veldevik.akee.ddxloan.ui.loan;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.baidu.mobstat.StatService;
import com.example.common.image.ImageLoader;
import com.veldevik.akee.ddxloan.R;
import com.veldevik.akee.ddxloan.base.BasePresentFragment;
import com.veldevik.akee.ddxloan.bean.BeanLoanCard;
import com.veldevik.akee.ddxloan.contract.Contracts;
import com.veldevik.akee.ddxloan.databinding.FragmentLoanCardBinding;
import com.veldevik.akee.ddxloan.gson.JsonBuilder;
import com.veldevik.akee.ddxloan.presenter.PresentLoanCard;
import com.veldevik.akee.ddxloan.ui.ActivityLocalWeb;
import com.veldevik.akee.ddxloan.ui.LoginActivity;
import com.veldevik.akee.ddxloan.ui.adapters.BaseRecyclerAdapter;
import com.veldevik.akee.ddxloan.ui.adapters.SmartViewHolder;
import com.veldevik.akee.ddxloan.utils.CommonUtils;
import com.veldevik.akee.ddxloan.utils.DynamicTimeFormat;
import com.veldevik.akee.ddxloan.utils.LogUtils;
import com.veldevik.akee.ddxloan.utils.SharedPreferencesUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class LoanCardFragment extends BasePresentFragment<PresentLoanCard, FragmentLoanCardBinding>
        implements Contracts.LoanCardView {
    /**
     * Mirrors the rows shown, so a tap position indexes the card that was tapped.
     */
    private List<BeanLoanCard.DataBeanXX.DataBeanX.DataBean> listCards;
    private BaseRecyclerAdapter<BeanLoanCard.DataBeanXX.DataBeanX.DataBean> baseAdapter;
    private RecyclerView mRecyclerView;
    private RefreshLayout mRefreshLayout;
    /**
     * link and title are set by the latest tap and read by onApplyCardSuccess.
     */
    private String link;
    private String title;
    private ClassicsHeader mClassicsHeader;
    private Drawable mDrawableProgress;
    // 页数
    private int INEX = 1;
    /**
     * True for a first load or pull-to-refresh, false for load-more.
     */
    private boolean isFresh = true;

    /**
     * Starts at 1, so a load-more before the first reply raises INEX to 2, finds it above MAXPAGE
     * and ends with no more data.
     */
    private int MAXPAGE = 1;
    private String token;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_loan_card;
    }

    @Override
    protected void initView() {
        // The recycler and refresh layout must be found before the init steps, which all use them.
        mRecyclerView = view.findViewById(R.id.rv_loan_card);
        mRefreshLayout = view.findViewById(R.id.smartrefresh);
        listCards = new ArrayList<>();
        initHeader();
        initBody();
        initRefresh();
    }

    @Override
    protected void initData() {
        // Read once; applyLoanCard sends this cached value.
        token = TextUtils.isEmpty(SharedPreferencesUtil.getData("SP_USERTOKEN", "").toString()) ? ""
                : SharedPreferencesUtil.getData("SP_USERTOKEN", "").toString();
        getLoanCard();
    }

    @Override
    protected PresentLoanCard createPresent() {
        return new PresentLoanCard();
    }

    @Override
    public void onGetCardSuccess(BeanLoanCard.DataBeanXX bean) {
        // Updated on every reply, so a changed page count from the server is picked up on each
        // load.
        MAXPAGE = bean.getLast_page();
        if (baseAdapter != null) {
            // A refresh empties the list before adding page 1 and stops the refresh spinner.
            if (isFresh) {
                listCards.clear();
                listCards.addAll(bean.getData().getData());
                baseAdapter.refresh(listCards);
                mRefreshLayout.finishRefresh();
            } else {
                // A load-more appends the new page to listCards and hands only that page to the
                // adapter, then stops the load-more spinner.
                listCards.addAll(bean.getData().getData());
                baseAdapter.loadMore(bean.getData().getData());
                mRefreshLayout.finishLoadMore();
            }
        }
        LogUtils.e("ListLoans:",listCards.size()+ "MaxPages:" + MAXPAGE + " index:" + INEX);
    }

    @Override
    public void onGetCardFailed(String eMsg) {
        // The spinner stops, and a failed load-more gives back the page it raised INEX to.
        if (isFresh) {
            mRefreshLayout.finishRefresh();
        } else {
            INEX--;
            mRefreshLayout.finishLoadMore();
        }
    }
    // 申请一个信用卡
    @Override
    public void onApplyCardSuccess(String result) {
        // Both analytics services log the same event id, labelled with a channel value read from
        // app metadata and a fixed suffix.
        MobclickAgent.onEvent(getActivity(),"UM_CARDAPPLY",CommonUtils.getAppMetaData(getActivity(),"UMENG_CHANNEL")+"信用卡申请");
        StatService.onEvent(getActivity(),"UM_CARDAPPLY",CommonUtils.getAppMetaData(getActivity(),"UMENG_CHANNEL")+"信用卡申请");
        Intent intent = new Intent(getActivity(),ActivityLocalWeb.class);
        intent.putExtra("LOCAL_WEBINTENT",link);
        intent.putExtra("LOCAL_WEBTITLE",title);
        startActivity(intent);
    }

    @Override
    public void onApplyCardFailed(String eMsg) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * 获取信用卡列表
     */
    private void getLoanCard() {
        // Requests page INEX with ten cards per page, so page 3 covers cards 21 to 30.
        JsonBuilder jsonBuilder = JsonBuilder.create();
        jsonBuilder.addParam("page",INEX);
        jsonBuilder.addParam("per_page",10);
        String json = jsonBuilder.build();
        getP().getLoanCardtList("app_search_credit_card",json);
    }
    private void applyLoanCard(int id) {
        JsonBuilder jsonBuilder = JsonBuilder.create();
        // Sends the card id and the device IMEI as uv_flag; the token goes beside the body.
        jsonBuilder.addParam("card_id",id);
        jsonBuilder.addParam("uv_flag",CommonUtils.getIMEI(getActivity()));
        String json = jsonBuilder.build();
        getP().applyLoanCard("app_credit_card_apply",token,json);
    }
    /**
     * Gives the header a last-update time chosen at random up to 604,800,000 ms, one week, before
     * now, and keeps the first layer of its progress drawable.
     */
    private void initHeader() {
        // 设置上拉上下加载自定义Header
        int delta = new Random().nextInt(7*24*60*60*1000);
        // The cast assumes the layout's refresh header is a ClassicsHeader; any other header type
        // throws here.
        mClassicsHeader = (ClassicsHeader) mRefreshLayout.getRefreshHeader();
        mClassicsHeader.setLastUpdateTime(new Date(System.currentTimeMillis() - delta));
        mClassicsHeader.setTimeFormat(new SimpleDateFormat("更新于 MM-dd HH:mm", Locale.CHINA));
        mClassicsHeader.setTimeFormat(new DynamicTimeFormat("更新于 %s"));
        // 3 is the header's progress image view id
        mDrawableProgress = ((ImageView)mClassicsHeader.findViewById(3)).getDrawable();
        // For a layered drawable only its first layer is kept.
        if (mDrawableProgress instanceof LayerDrawable) {
            mDrawableProgress = ((LayerDrawable) mDrawableProgress).getDrawable(0);
        }
    }
    private void initBody() {
        if (mRecyclerView instanceof RecyclerView) {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            mRecyclerView.setItemAnimator(new DefaultItemAnimator());
            // Rows are bound from listCards with item_loan_card, and the click listener looks up
            // the tapped card by position.
            baseAdapter = new BaseRecyclerAdapter<BeanLoanCard.DataBeanXX.DataBeanX.DataBean>(listCards, R.layout.item_loan_card, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    // The saved token is read again on each tap; an empty one sends the user to
                    // login instead of applying.
                    if (TextUtils.isEmpty(SharedPreferencesUtil.getData("SP_USERTOKEN", "").toString())) {
                        Intent loginIntent = new Intent(getActivity(), LoginActivity.class);
                        getActivity().startActivity(loginIntent);
                    } else {
                    // 获取该Card的id
                        link = listCards.get(position).getProduct_link();
                        title = listCards.get(position).getCard_name();
                        applyLoanCard(listCards.get(position).getId());
                    }
                }
            }) {
                @Override
                protected void onBindViewHolder(SmartViewHolder holder, BeanLoanCard.DataBeanXX.DataBeanX.DataBean model, int position) {
                            holder.text(R.id.tv_name,model.getCard_name());
                            holder.text(R.id.tv_des,model.getDescription());
                            // The applicant count is turned into text before display.
                            holder.text(R.id.tv_people,model.getShow_apply_num()+"");
                            if (holder.ivResource(R.id.iv_cardimg) != null ) {
                                // The card image url is the card's base url followed by its image
                                // path.
                                ImageLoader.getInstance().image(getActivity(),model.getUrl()+model.getImg_url(),holder.ivResource(R.id.iv_cardimg));
                            }
                }
            };

            mRecyclerView.setAdapter(baseAdapter);
        }
    }

    private void initRefresh() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh resets to page 1 and clears any earlier no-more-data state so
                // load-more works again.
                isFresh = true;
                mRefreshLayout.setNoMoreData(false);
                INEX = 1;
                getLoanCard();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isFresh = false;
                // INEX is raised before the check: with MAXPAGE 3 and INEX 3 it becomes 4, no
                // request is sent and the footer shows no more data. INEX stays at 4 until a
                // refresh sets it back to 1, and a failed request lowers it again in
                // onGetCardFailed.
                INEX = INEX + 1;
                if (MAXPAGE >= INEX) {
                    getLoanCard();
                } else {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }

            }
        });
    }
}
