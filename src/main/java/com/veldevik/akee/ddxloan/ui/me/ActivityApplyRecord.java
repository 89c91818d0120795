/*
 * Shows the user's application records in two tabs, products in a two-column grid fetched 20 per
 * page and cards in a list fetched 10 per page, sharing one RecyclerView. Each load method builds
 * JSON paging parameters and sends them with the token through the presenter. The presenter
 * answers through onGet*Success or onGet*Failed, which replace or append rows depending on isFresh
 * and then stop the refresh spinner. applyType decides which list the tab buttons, pull-to-refresh
 * and load-more act on. Clicking a product first sends an apply request, and only
 * onApplyProSuccess opens its link, while clicking a card opens its link directly.
 */
package com.veldevik.akee.ddxloan.ui.me;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.example.common.image.ImageLoader;
import com.veldevik.akee.ddxloan.R;
import com.veldevik.akee.ddxloan.base.BaseActivity;
import com.veldevik.akee.ddxloan.bean.BeanApplyRecordCard;
import com.veldevik.akee.ddxloan.bean.BeanApplyRecordProduct;
import com.veldevik.akee.ddxloan.contract.Contracts;
import com.veldevik.akee.ddxloan.databinding.ActivityApplyrecordBinding;
import com.veldevik.akee.ddxloan.gson.JsonBuilder;
import com.veldevik.akee.ddxloan.presenter.PresentMeReCord;
import com.veldevik.akee.ddxloan.ui.ActivityLocalWeb;
import com.veldevik.akee.ddxloan.ui.adapters.BaseRecyclerAdapter;
import com.veldevik.akee.ddxloan.ui.adapters.SmartViewHolder;
import com.veldevik.akee.ddxloan.utils.CommonUtils;
import com.veldevik.akee.ddxloan.utils.SharedPreferencesUtil;
import com.veldevik.akee.ddxloan.utils.SmartRefreshInit;
import com.veldevik.akee.ddxloan.views.LocalGridManager;
import com.veldevik.akee.ddxloan.views.LocalLinerManager;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 申请记录界面
 */
public class ActivityApplyRecord extends BaseActivity<PresentMeReCord, ActivityApplyrecordBinding> implements Contracts.ApplyRecordView {
    /**
     * These are the backing lists passed to the adapters in initBody. The success callbacks clear
     * or append to them, and the click handlers index into them by position.
     */
    private List<BeanApplyRecordProduct.DataBeanX.DataBean> mListProducts;
    private List<BeanApplyRecordCard.DataBeanX.DataBean> mListCards;
    /**
     * Declared as LinearLayoutManager but assigned a LocalGridManager with span 2 in initData.
     */
    private LinearLayoutManager mProductManager;//产品带图网格布局
    private BaseRecyclerAdapter<BeanApplyRecordProduct.DataBeanX.DataBean> mProductAdapter;
    private LinearLayoutManager mCardManager;//卡片文字linear布局
    private BaseRecyclerAdapter<BeanApplyRecordCard.DataBeanX.DataBean> mCardAdapter;
    /**
     * The value 0 means the product tab and 1 means the card tab. Any other value makes the
     * refresh, load-more and indicator code do nothing.
     */
    private int applyType = 0;//展示模式 默认0
    private RefreshLayout mRefreshLayout;
    private Drawable mDrawableProgress;
    private ClassicsHeader mClassicsHeader;
    /**
     * This is the page last requested. Load-more raises it before comparing it with LASTPAGE. For
     * example, with LASTPAGE=3 and INDEX=3 it becomes 4, 3>=4 is false, so no request is sent and
     * INDEX stays 4 until a refresh resets it to 1.
     */
    private int INDEX = 1;//当前页码 产品
    private int INDEXCARD = 1;//当前页码 卡片
    /**
     * This is the last page number reported by the server on each successful load. It starts at 0,
     * so load-more sends nothing before the first success.
     */
    private int LASTPAGE;
    private int LASTCARDPAGE;
    /**
     * A true value makes the success callbacks replace the list, and a false value makes them
     * append to it. Both tabs share this one flag.
     */
    private boolean isFresh = true;
    private String token;
    /**
     * Holds the position of the last clicked product, which onApplyProSuccess reads to choose the
     * link to open.
     */
    private int cliId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_applyrecord;
    }

    @Override
    protected PresentMeReCord createPresent() {
        return new PresentMeReCord();
    }

    @Override
    protected void initData() {
        // Holds the stored token, or an empty string, and is sent with every list request.
        token=TextUtils.isEmpty(SharedPreferencesUtil.getData("SP_USERTOKEN", "").toString())?"":SharedPreferencesUtil.getData("SP_USERTOKEN", "").toString();
        mProductManager = new LocalGridManager(this, 2);
        mProductManager.setOrientation(LinearLayoutManager.VERTICAL);
        mCardManager = new LocalLinerManager(this);
        mCardManager.setOrientation(LinearLayoutManager.VERTICAL);
        mViewBinding.rvRecord.setAnimation(null);
        // isFresh starts true, so this first page replaces the list.
        loadProductList();//加载产品列表
        mViewBinding.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mViewBinding.llRecordProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Switching tabs clears the no-more-data state and hides the list. It reuses rows
                // already loaded for that tab, and fetches only when the tab has none, at the
                // tab's current page.
                mRefreshLayout.setNoMoreData(false);
                mViewBinding.rvRecord.setVisibility(View.GONE);
                applyType = 0;
                onChoiceChanged(applyType);
                if (mListProducts != null && mListProducts.size() > 0) {
                    mViewBinding.rvRecord.setLayoutManager(mProductManager);
                    mViewBinding.rvRecord.setAdapter(mProductAdapter);
                    mViewBinding.rvRecord.setVisibility(View.VISIBLE);
                } else {
                    loadProductList();
                }
            }
        });
        mViewBinding.llRecordCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mRefreshLayout.setNoMoreData(false);
                mViewBinding.rvRecord.setVisibility(View.GONE);
                applyType = 1;
                onChoiceChanged(applyType);
                if (mListCards != null && mListCards.size() > 0) {
                    mViewBinding.rvRecord.setLayoutManager(mCardManager);
                    mViewBinding.rvRecord.setAdapter(mCardAdapter);
                    mViewBinding.rvRecord.setVisibility(View.VISIBLE);
                } else {
                    loadCardList();
                }
            }
        });
    }

    /**
     * Shows the indicator of the chosen tab and hides the other. A type other than 0 or 1 leaves
     * both unchanged.
     */
    private void onChoiceChanged(int type) {
        if (type == 0) {
            mViewBinding.vLoanLoan.setVisibility(View.VISIBLE);
            mViewBinding.vInfoHot.setVisibility(View.GONE);
        } else if (type == 1) {
            mViewBinding.vLoanLoan.setVisibility(View.GONE);
            mViewBinding.vInfoHot.setVisibility(View.VISIBLE);
        }
    }

    //获取产品列表
    private void loadProductList() {
        JsonBuilder jsonBuilder = JsonBuilder.create();
        jsonBuilder.addParam("page", INDEX);
        jsonBuilder.addParam("per_page", 20);
        String param = jsonBuilder.build();
        // The first argument is the action name, and the JSON holds page and per_page.
        getP().getProductList("app_get_product_apply", param,token);
    }

    //获取卡片列表
    private void loadCardList() {
        JsonBuilder jsonBuilder = JsonBuilder.create();
        jsonBuilder.addParam("page", INDEXCARD);
        jsonBuilder.addParam("per_page", 10);
        String param = jsonBuilder.build();
        getP().getCardList("app_get_card_apply", param,token);
    }

    @Override
    protected void initView() {
        // This must run before initHeader and initRefresh, which both use mRefreshLayout.
        mRefreshLayout = findViewById(R.id.smartrefresh);
        mListProducts = new ArrayList<>();
        mListCards = new ArrayList<>();
        initHeader();
        initBody();
        initRefresh();
    }

    private void initRefresh() {
        //刷新监听
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh clears the no-more-data state that load-more may have set.
                isFresh = true;
                mRefreshLayout.setNoMoreData(false);
                // Only the list for the current applyType goes back to page 1 and is reloaded.
                if (applyType == 0) {
                    INDEX = 1;
                    loadProductList();
                } else if (applyType == 1) {//卡片
                    INDEXCARD = 1;
                    loadCardList();
                }

            }
        });
        //加载监听
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isFresh = false;
                if (applyType == 0) {
                    INDEX = INDEX + 1;
                    if (LASTPAGE >= INDEX) {
                        loadProductList();
                    } else {
                        // The page counter stays raised here, and it is reset only by a refresh.
                        mRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } else if (applyType == 1) {
                    INDEXCARD = INDEXCARD + 1;
                    if (LASTCARDPAGE >= INDEXCARD) {
                        loadCardList();
                    } else {
                        mRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
            }
        });
    }

    //body填充数据
    private void initBody() {
        mProductAdapter = new BaseRecyclerAdapter<BeanApplyRecordProduct
                .DataBeanX.DataBean>(mListProducts, R.layout.item_record_product, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The apply request goes out with the product id, and the position is kept for the
                // success callback.
                applyPro(mListProducts.get(i).getId());
                cliId=i;
            }
        }) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, BeanApplyRecordProduct.DataBeanX.DataBean model, int position) {
                holder.text(R.id.tv_record_name, model.getTitle());
                holder.text(R.id.tv_record_amounts, model.getLimit_max_loan_money());
                holder.text(R.id.tv_record_mintime, model.getRelease_time());
                // The image is loaded only when the item layout has the view. Its URL joins base
                // and path with a slash, so "base" and "a.png" give "base/a.png".
                if (holder.ivResource(R.id.iv_record_title) != null) {
                    ImageLoader.getInstance().image(ActivityApplyRecord.this
                            ,model.getUrl() + "/" + model.getProduct_pic_path(), holder.ivResource(R.id.iv_record_title));
                }
            }
        };

        mCardAdapter = new BaseRecyclerAdapter<BeanApplyRecordCard.DataBeanX.DataBean>(mListCards, R.layout.item_record_card, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // A card opens its product link directly, with the card name as the page title.
                Intent intent = new Intent(ActivityApplyRecord.this, ActivityLocalWeb.class);
                intent.putExtra("LOCAL_WEBINTENT", mListCards.get(i).getProduct_link());
                intent.putExtra("LOCAL_WEBTITLE", mListCards.get(i).getCard_name());
                startActivity(intent);
            }
        }) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, BeanApplyRecordCard.DataBeanX.DataBean model, int position) {
                holder.text(R.id.tv_record_name, model.getCard_name());
                holder.text(R.id.tv_record_des, model.getDescription());
                if (holder.ivResource(R.id.iv_record_title) != null) {
                    ImageLoader.getInstance().image(
                            ActivityApplyRecord.this,
                            model.getUrl() + "/" + model.getImg_url(), holder.ivResource(R.id.iv_record_title));
                }
            }
        };
    }

    //设置下拉刷新 头部
    private void initHeader() {
        mClassicsHeader = SmartRefreshInit.initClassicHeadr(mRefreshLayout);
        // 3 为头部进度图标的id
        mDrawableProgress = ((ImageView) mClassicsHeader.findViewById(3)).getDrawable();
        if (mDrawableProgress instanceof LayerDrawable) {
            // For a layered drawable only the first layer is kept.
            mDrawableProgress = ((LayerDrawable) mDrawableProgress).getDrawable(0);
        }
    }

    //获取产品列表
    @Override
    public void onGetProductSuccess(BeanApplyRecordProduct.DataBeanX bean) {
        // Updated on every success, including load-more, so onLoadMore compares against the latest
        // page count.
        LASTPAGE = bean.getLast_page();
        // The manager and adapter are set on every success while the product tab is chosen, so the
        // view shows the list that just arrived.
        if (applyType == 0) {
            mViewBinding.rvRecord.setLayoutManager(mProductManager);
            mViewBinding.rvRecord.setAdapter(mProductAdapter);
        }

        // On a refresh the backing list is cleared and filled, and the adapter is refreshed. On
        // load-more the new page is appended to the backing list and passed to the adapter's
        // loadMore.
        if (mProductAdapter != null) {
            if (isFresh) {
                mListProducts.clear();
                mListProducts.addAll(bean.getData());
                mProductAdapter.refresh(mListProducts);
                mRefreshLayout.finishRefresh();
            } else {
                mListProducts.addAll(bean.getData());
                mProductAdapter.loadMore(bean.getData());
                mRefreshLayout.finishLoadMore();
            }
        }
        // A result that arrives after switching to the card tab still fills the product list, but
        // it is not shown.
        if (applyType == 0)
            mViewBinding.rvRecord.setVisibility(View.VISIBLE);
    }

    @Override
    public void onGetProductFailed(String eMsg) {
        // The spinner stops, and a failed load-more gives back the page it raised INDEX to.
        if (isFresh) {
            mRefreshLayout.finishRefresh();
        } else {
            INDEX--;
            mRefreshLayout.finishLoadMore();
        }
    }

    //获取卡片列表
    @Override
    public void onGetCardSuccess(BeanApplyRecordCard.DataBeanX bean) {
        // Mirrors onGetProductSuccess for the card list, with its own page count.
        LASTCARDPAGE = bean.getLast_page();
        if (applyType == 1) {
            mViewBinding.rvRecord.setLayoutManager(mCardManager);
            mViewBinding.rvRecord.setAdapter(mCardAdapter);
        }
        if (mCardAdapter != null) {

            if (isFresh) {
                mListCards.clear();
                mListCards.addAll(bean.getData());
                mCardAdapter.refresh(mListCards);
                mRefreshLayout.finishRefresh();
            } else {
                mListCards.addAll(bean.getData());
                mCardAdapter.loadMore(bean.getData());
                mRefreshLayout.finishLoadMore();
            }
        }
        if (applyType == 1)
            mViewBinding.rvRecord.setVisibility(View.VISIBLE);
    }

    @Override
    public void onGetCardFailed(String eMsg) {
        // Mirrors onGetProductFailed, so a failed card load-more lowers INDEXCARD back to the page
        // it had.
        if (isFresh) {
            mRefreshLayout.finishRefresh();
        } else {
            INDEXCARD--;
            mRefreshLayout.finishLoadMore();
        }
    }

    //申请产品接口 申请成功
    @Override
    public void onApplyProSuccess(String bean) {
        Intent intent = new Intent(ActivityApplyRecord.this, ActivityLocalWeb.class);
        // Reads the entry at cliId, so a list refresh before this callback could point it at a
        // different product.
        intent.putExtra("LOCAL_WEBINTENT", mListProducts.get(cliId).getProduct_link());
        intent.putExtra("LOCAL_WEBTITLE", mListProducts.get(cliId).getTitle());
        startActivity(intent);
    }

    /**
     * When the apply request fails, no page is opened.
     */
    @Override
    public void onApplyProFailed(String eMsg) {

    }

    //申请产品方法
    private void applyPro(int proId) {
        JsonBuilder jsonBuilder = JsonBuilder.create();
        jsonBuilder.addParam("product_id", proId);
        jsonBuilder.addParam("uv_flag", CommonUtils.getIMEI(this));//统计量字段 以imei为准
        String param = jsonBuilder.build();
        // The token is read fresh from preferences here rather than taken from the token field.
        getP().applyPro("app_product_fast_apply", param,SharedPreferencesUtil.getData("SP_USERTOKEN", "").toString());
    }
}
