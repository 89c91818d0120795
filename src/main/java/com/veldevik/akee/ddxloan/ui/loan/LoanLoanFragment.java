/*
 * Shows a paged list of loan products under a drop-down filter bar with four tabs: sort, amount,
 * date and type. initView finds the views and builds the list adapter, the pull-to-refresh
 * handlers and the filter adapter. initData then asks the presenter for the first page and for the
 * three server-side option lists, and the answers come back through the Contracts.LoanLoanView
 * callbacks. Those callbacks fill listLoans and the per-tab option lists, which need initFilter
 * and initBody to have run first. All requests share INEX, isFresh and the four filter codes,
 * which getLoanLoan turns into request parameters.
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
import android.widget.TextView;

import com.example.common.image.ImageLoader;
import com.veldevik.akee.ddxloan.R;
import com.veldevik.akee.ddxloan.base.BasePresentFragment;
import com.veldevik.akee.ddxloan.bean.BeanLoanFilter;
import com.veldevik.akee.ddxloan.bean.BeanLoanLoan;
import com.veldevik.akee.ddxloan.contract.Contracts;
import com.veldevik.akee.ddxloan.databinding.FragmentLoanLoanBinding;
import com.veldevik.akee.ddxloan.gson.JsonBuilder;
import com.veldevik.akee.ddxloan.presenter.PresentLoanLoan;
import com.veldevik.akee.ddxloan.ui.ActivityLocalWeb;
import com.veldevik.akee.ddxloan.ui.LoginActivity;
import com.veldevik.akee.ddxloan.ui.adapters.BaseRecyclerAdapter;
import com.veldevik.akee.ddxloan.ui.adapters.SmartViewHolder;
import com.veldevik.akee.ddxloan.utils.CommonUtils;
import com.veldevik.akee.ddxloan.utils.DynamicTimeFormat;
import com.veldevik.akee.ddxloan.utils.LogUtils;
import com.veldevik.akee.ddxloan.utils.SharedPreferencesUtil;
import com.veldevik.akee.ddxloan.views.DropDownMenu;
import com.veldevik.akee.ddxloan.views.LocalGridManager;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

/*借贷页二级界面*/

public class LoanLoanFragment extends BasePresentFragment<PresentLoanLoan, FragmentLoanLoanBinding> implements Contracts.LoanLoanView {

    private RecyclerView mRecyclerView;
    private RefreshLayout mRefreshLayout;
    private BaseRecyclerAdapter<BeanLoanLoan.DataBeanX.DataBean> baseAdapter;
    /**
     * Backing list for baseAdapter. Item click positions index into it directly, both when
     * applying and in onApplyProSuccess, so it must stay in step with what the adapter shows.
     */
    private List<BeanLoanLoan.DataBeanX.DataBean> listLoans;
    private ClassicsHeader mClassicsHeader;
    /**
     * Holds the first layer of an image inside the refresh header, taken in initHeader.
     */
    private Drawable mDrawableProgress;

    private DropDownMenu mDropMenu;
    private TextView mTvFilterSort;
    private TextView mTvFilterAmount;
    private TextView mTvFilterDate;
    private TextView mTvFilter;
    private RecyclerView mFilterRecycle;

    /**
     * The one list the filter adapter is built on. refreshFilter swaps its contents for the open
     * tab's entries, and the item click position indexes into it.
     */
    private List<BeanLoanFilter.DataBean> mListDataFilter;
    private List<BeanLoanFilter.DataBean> mListFilter;
    private List<BeanLoanFilter.DataBean> mListAmount;
    private List<BeanLoanFilter.DataBean> mListDate;
    private List<BeanLoanFilter.DataBean> mListSort;
    private BaseRecyclerAdapter<BeanLoanFilter.DataBean> mFilterAdapter;

    /**
     * Tab identifiers stored in FILTERFLAG. The most recently opened tab decides which label and
     * code an item click changes.
     */
    private final int SORT = 0;
    private final int AMOUNT = 1;
    private final int DATE = 2;
    private final int FILTER = 3;
    private int FILTERFLAG = SORT;//选项标志
    //筛选键ID
    private int sortCode = 1;
    /**
     * -1 means no choice yet. getLoanLoan sends -1 as 1, and the success callbacks replace it with
     * the first server entry's id.
     */
    private int amountCode = -1;
    private int dateCode = -1;
    private int filterCode = -1;
    /**
     * Position of the last loan tapped while logged in, read back in onApplyProSuccess.
     */
    private int clickeId;

    /**
     * Page number sent as "page". It is reset to 1 on refresh or filter choice and raised by
     * load-more.
     */
    private int INEX = 1;
    /**
     * Copy of the stored user token, left empty when none is stored.
     */
    private String token;//登录呢过后的token
    private boolean isFresh = true;//是否是刷新还是加载更多
    /**
     * Last page number reported by the server. Load-more stops once INEX passes it.
     */
    private int MAXPAGE = 1;//页数

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_loan_loan;
    }

    @Override
    protected void initView() {
        // Views are looked up before any init step, because initHeader, initBody, initRefresh and
        // initFilter all use them.
        mRecyclerView = view.findViewById(R.id.rv_loan_loan);
        mRefreshLayout = view.findViewById(R.id.smartrefresh);

        mDropMenu = view.findViewById(R.id.ddm_menu);
        mTvFilterSort = view.findViewById(R.id.view_filter_sort);
        mTvFilterAmount = view.findViewById(R.id.view_filter_amount);
        mTvFilterDate = view.findViewById(R.id.view_filter_date);
        mTvFilter = view.findViewById(R.id.view_filter);
        mFilterRecycle = view.findViewById(R.id.rv_filter);

        // Created before initBody, which hands this same list to baseAdapter.
        listLoans = new ArrayList<>();

        initHeader();
        initBody();
        initRefresh();
        initFilter();
    }

    @Override
    protected void initData() {
        // This first page request goes out before any option list has arrived. It therefore
        // carries sort 1 and the default 1 for money, time and type. Later option results change
        // the codes and labels but do not reload the list.
        getLoanLoan();
        getAmount();
        getDate();
        getFilter();
        initListen();
        // Both branches yield the stored string, so token ends up as whatever is stored, or ""
        // when nothing is.
        token = TextUtils.isEmpty(SharedPreferencesUtil.getData("SP_USERTOKEN", "").toString())?"":SharedPreferencesUtil.getData("SP_USERTOKEN", "").toString();
    }

    /**
     * Each of the four tab listeners runs the same steps: record the tab in FILTERFLAG, close the
     * menu, refill the shared item list for that tab, and open the menu if it is not open.
     */
    private void initListen() {
        mTvFilterSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FILTERFLAG = SORT;
                LogUtils.e("FILTRFLAG","---"+FILTERFLAG);
                mDropMenu.close();
                //设置对应的筛选框以及具体item
                refreshFilter(FILTERFLAG);
                if (!mDropMenu.isOpen()) {
                    LogUtils.e("FILTRFLAG","---OPRN"+FILTERFLAG);
                    mDropMenu.open();
                }
            }
        });

        mTvFilterAmount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FILTERFLAG = AMOUNT;
                LogUtils.e("FILTRFLAG","---"+FILTERFLAG);
                mDropMenu.close();
                //设置对应的筛选框以及具体item
                refreshFilter(FILTERFLAG);
                if (!mDropMenu.isOpen()) {
                    LogUtils.e("FILTRFLAG","---OPRN"+FILTERFLAG);
                    mDropMenu.open();
                }
            }
        });

        mTvFilterDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FILTERFLAG = DATE;
                LogUtils.e("FILTRFLAG","---"+FILTERFLAG);
                mDropMenu.close();
                //设置对应的筛选框以及具体item
                refreshFilter(FILTERFLAG);
                if (!mDropMenu.isOpen()) {
                    LogUtils.e("FILTRFLAG","---OPRN"+FILTERFLAG);
                    mDropMenu.open();
                }
            }
        });

        mTvFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FILTERFLAG = FILTER;
                LogUtils.e("FILTRFLAG","---"+FILTERFLAG);
                mDropMenu.close();
                refreshFilter(FILTERFLAG);
                if (!mDropMenu.isOpen()) {
                    LogUtils.e("FILTRFLAG","---OPRN"+FILTERFLAG);
                    mDropMenu.open();
                }
            }
        });

        // The close control only hides the message row. Nothing in this class shows the row again.
        mViewBinding.llClosemsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mViewBinding.rlMsg.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Fills the shared item list with the entries of the tab being opened. The four filter codes
     * keep the choices the labels show, so a request carries all of them.
     */
    private void refreshFilter(int flag) {

        // Cleared first so the tab's entries replace the previous tab's entries instead of adding
        // to them.
        mListDataFilter.clear();
        mViewBinding.rvFilter.setAdapter(mFilterAdapter);
        mFilterAdapter.refresh(mListFilter);
        // Copies the chosen tab's source list into mListDataFilter, so the positions the adapter
        // reports match that tab's entries.
        switch (flag){
            case SORT:
                mListDataFilter.addAll(mListSort);
                mFilterAdapter.refresh(mListDataFilter);
                break;
            case AMOUNT:
                mListDataFilter.addAll(mListAmount);
                mFilterAdapter.refresh(mListDataFilter);
                break;
            case DATE:
                mListDataFilter.addAll(mListDate);
                mFilterAdapter.refresh(mListDataFilter);
                break;
            case FILTER:
                mListDataFilter.addAll(mListFilter);
                mFilterAdapter.refresh(mListDataFilter);
                break;
        }

    }

    @Override
    protected PresentLoanLoan createPresent() {
        return new PresentLoanLoan();
    }

    @Override
    public void onGetLoanSuccess(BeanLoanLoan.DataBeanX bean) {
        // Saved before the list is updated so the next load-more can compare INEX against it.
        MAXPAGE = bean.getLast_page();
        // When the list view was not found, initBody creates no adapter. The data is then dropped
        // and the spinner is not finished here.
        if (baseAdapter != null){
            if (isFresh) {
                // A refresh replaces the whole list, so a new filter or a pull-down never shows
                // stale rows.
                listLoans.clear();
                listLoans.addAll(bean.getData());
                baseAdapter.refresh(listLoans);
                mRefreshLayout.finishRefresh();
            }else{//加载更多的情况下必须是叠加数据
                // On load-more the page is appended to listLoans as well as to the adapter, so
                // later click positions still index the right product.
                listLoans.addAll(bean.getData());
                baseAdapter.loadMore(bean.getData());
                mRefreshLayout.finishLoadMore();
            }
        }
        LogUtils.e("ListLoans:",listLoans.size()+"MaxPages:"+MAXPAGE+" index:"+INEX);
    }

    @Override
    public void onGetLoanFailed(String eMsg) {
        // The spinner stops, and a failed load-more gives back the page it raised INEX to.
        if (isFresh) {
            mRefreshLayout.finishRefresh();
        } else {
            INEX--;
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onGetFilterSuccess(List<BeanLoanFilter.DataBean> bean) {
        // An empty result keeps the code at -1 and the label unchanged.
        if (bean.size()>0) {
            // The first server entry becomes the default choice for the type tab. Its id is what
            // getLoanLoan sends as "type".
            filterCode = bean.get(0).getId();
            mTvFilter.setText(bean.get(0).getValue());
            mListFilter.clear();
            mListFilter.addAll(bean);
            // Refills the shared item list with the type entries, whichever tab FILTERFLAG names.
            refreshFilter(FILTER);
        }
    }

    @Override
    public void onGetAmountSuccess(List<BeanLoanFilter.DataBean> bean) {
        if (bean.size()>0) {
            // Same pattern for amounts: the first entry sets the label and amountCode, which is
            // sent as "money".
            mTvFilterAmount.setText(bean.get(0).getValue());
            amountCode = bean.get(0).getId();
            mListAmount.clear();
            mListAmount.addAll(bean);
            refreshFilter(AMOUNT);
        }
    }

    @Override
    public void onGetDateSuccess(List<BeanLoanFilter.DataBean> bean) {
        if (bean.size()>0) {
            // Same pattern for dates: the first entry sets the label and dateCode, which is sent
            // as "time".
            mTvFilterDate.setText(bean.get(0).getValue());
            dateCode = bean.get(0).getId();
            mListDate.clear();
            mListDate.addAll(bean);
            refreshFilter(DATE);
        }
    }

    @Override
    public void onGetFilterFailed(String eMsg) {

    }

    @Override
    public void onApplyProSuccess(String bean) {
        // The product is found through clickeId, the position stored when the row was tapped. The
        // web page gets that row's link and title.
        Intent intent = new Intent(getActivity(), ActivityLocalWeb.class);//进入产品网页详情
        intent.putExtra("LOCAL_WEBINTENT",listLoans.get(clickeId).getProduct_link());
        intent.putExtra("LOCAL_WEBTITLE",listLoans.get(clickeId).getTitle());
        getActivity().startActivity(intent);
    }

    @Override
    public void onApplyProFailed(String eMsg) {

    }

    private void initFilter() {

        // Source list of the shared items. Its contents are set only by refreshFilter.
        mListDataFilter = new ArrayList<>();

        mListDate = new ArrayList<>();

        //排序
        mListSort = new ArrayList<>();
        // Sort choices are built locally with ids 1 and 2, sent as "sort". The other three tabs
        // are filled from the server.
        BeanLoanFilter.DataBean sort1 = new BeanLoanFilter.DataBean();
        sort1.setId(1);
        sort1.setValue("推荐排序");
        BeanLoanFilter.DataBean sort2 = new BeanLoanFilter.DataBean();
        sort2.setValue("利息");
        sort2.setId(2);
        mListSort.add(sort1);
        mListSort.add(sort2);
        mTvFilterSort.setText("推荐排序");

        //金额
        mListAmount = new ArrayList<>();

        //筛选
        mListFilter = new ArrayList<>();

        // Options are laid out three per row.
        mFilterRecycle.setLayoutManager(new LocalGridManager(getActivity(),3));
        // Bound to mListDataFilter, so position i below is a position within the currently open
        // tab's entries.
        mFilterAdapter = new BaseRecyclerAdapter<BeanLoanFilter.DataBean>(mListDataFilter, R.layout.item_filter_loan, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // Any filter choice reloads the list from page 1 and replaces its contents instead
                // of appending.
                isFresh = true;
                INEX = 1;
                mRefreshLayout.setNoMoreData(false);

                // FILTERFLAG, set when a tab was opened, tells which label and code the chosen
                // entry belongs to.
                switch (FILTERFLAG) {

                    case SORT:

                        if (mDropMenu.isOpen()) {
                            mDropMenu.close();
                        }
                        mTvFilterSort.setText(mListDataFilter.get(i).getValue());
                        sortCode = mListDataFilter.get(i).getId();
                        getLoanLoan();

                        break;
                    case AMOUNT:

                        if (mDropMenu.isOpen()) {
                            mDropMenu.close();
                        }
                        mTvFilterAmount.setText(mListDataFilter.get(i).getValue());
                        amountCode  = mListDataFilter.get(i).getId();
                        getLoanLoan();

                        break;
                    case DATE:

                        if (mDropMenu.isOpen()) {
                            mDropMenu.close();
                        }
                        mTvFilterDate.setText(mListDataFilter.get(i).getValue());
                        dateCode = mListDataFilter.get(i).getId();
                        getLoanLoan();

                        break;
                    case FILTER:

                        // Unlike the other three tabs, a type choice does not close the menu here.
                        mTvFilter.setText(mListDataFilter.get(i).getValue());
                        filterCode = mListDataFilter.get(i).getId();
                        getLoanLoan();

                        break;
                }

            }
        }) {

            @Override
            protected void onBindViewHolder(SmartViewHolder holder, BeanLoanFilter.DataBean model, int position) {
                holder.text(R.id.tv_item_filter, model.getValue());
            }
        };
        mFilterRecycle.setAdapter(mFilterAdapter);

    }

    //迷之时间随意生成一个
    private void initHeader() {
        //获取七天内随机时间
        int delta = new Random().nextInt(604800000);//7天
        // The cast assumes the layout's refresh header is a ClassicsHeader, and it fails
        // otherwise.
        mClassicsHeader = (ClassicsHeader)mRefreshLayout.getRefreshHeader();
        mClassicsHeader.setLastUpdateTime(new Date(System.currentTimeMillis() - delta));
        mClassicsHeader.setTimeFormat(new SimpleDateFormat("更新于 MM-dd HH:mm", Locale.CHINA));
        // This second format replaces the SimpleDateFormat set just above, so the header text uses
        // DynamicTimeFormat.
        mClassicsHeader.setTimeFormat(new DynamicTimeFormat("更新于 %s"));//修改时间显示方式（原来为更新与 09-08 12:00）
        // Looks up the header child whose view id is 3 and takes its image.
        mDrawableProgress = ((ImageView)mClassicsHeader.findViewById(3)).getDrawable();
        // For a layered image, only the first layer is kept.
        if (mDrawableProgress instanceof LayerDrawable) {
            mDrawableProgress = ((LayerDrawable) mDrawableProgress).getDrawable(0);
        }
    }

    private void initBody() {

        // The field is already typed RecyclerView, so this check only fails when findViewById
        // returned null. In that case no list adapter exists.
        if (mRecyclerView instanceof RecyclerView){
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this.getActivity()));
            mRecyclerView.setItemAnimator(new DefaultItemAnimator());
            baseAdapter = new BaseRecyclerAdapter<BeanLoanLoan.DataBeanX.DataBean>(listLoans,R.layout.item_loan_loanp,new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    //需要判断是否登陆，登陆就去调申请借口，申请就是为了拿一个urlWeb;没登陆就去登陆
                    if (TextUtils.isEmpty(SharedPreferencesUtil.getData("SP_USERTOKEN","").toString())){
                        Intent loginIntent = new Intent(getActivity(),LoginActivity.class);
                        getActivity().startActivity(loginIntent);
                    }else {
                        // The apply result arrives in onApplyProSuccess, which looks up the
                        // product again through clickeId.
                        applyPro(listLoans.get(i).getId());
                        clickeId = i;//获取当前点击对象
                    }
                }
            }) {
                @Override
                protected void onBindViewHolder(SmartViewHolder holder, BeanLoanLoan.DataBeanX.DataBean model, int position) {
                    holder.text(R.id.tv_amount,model.getLimit_max_loan_money());
                    holder.text(R.id.tv_name,model.getTitle());
                    // Rate is shown with a percent sign, for example 0.5 becomes "0.5%".
                    holder.text(R.id.tv_rate,model.getRate()+"%");
                    // Loan term is shown as a range, for example a minimum of 7 and a maximum of
                    // 30 give "7-30".
                    holder.text(R.id.tv_date,model.getLimit_min_loan_time()+"-"+model.getLimit_max_loan_time());
                    holder.text(R.id.tv_people,""+model.getApply_num());
                    if (holder.ivResource(R.id.iv_thumb) != null){
                        // Thumbnail address is the product's base url and picture path joined by
                        // "/".
                        ImageLoader.getInstance().image(getActivity(),model.getUrl()+"/"+model.getProduct_pic_path(), holder.ivResource(R.id.iv_thumb));
                    }

                    // 短标题不为空时才显示
                    if (model.getShort_introduce() != null && !TextUtils.isEmpty(model.getShort_introduce())){
                        holder.text(R.id.tv_loan_sign, model.getShort_introduce());
                        holder.viewResource(R.id.ll_loan_sign).setVisibility(View.VISIBLE);
                    } else {
                        holder.viewResource(R.id.ll_loan_sign).setVisibility(View.GONE);
                    }
                }
            };
            mRecyclerView.setAdapter(baseAdapter);
        }

    }

    /**
     * Pull-to-refresh goes back to page 1 and clears the no-more-data state, so load-more works
     * again after the list ran out.
     */
    private void initRefresh(){
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isFresh = true;
                mRefreshLayout.setNoMoreData(false);
                INEX = 1;
                getLoanLoan();
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // INEX is raised before the check. For example, with MAXPAGE 3, pages 2 and 3 are
                // requested. The next pull raises INEX to 4, and the layout is marked as having no
                // more data. INEX stays at 4 until a refresh or a filter choice sets it back to 1.
                isFresh = false;
                INEX++;
                if (MAXPAGE>=INEX) {
                    getLoanLoan();
                }else{
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    /**
     * Builds the list request from the shared state. Each unset code (-1) is sent as 1. For
     * example, amountCode -1 and filterCode 5 give money 1 and type 5. Pages hold 10 items.
     */
    private void getLoanLoan(){
        //通用数据
        JsonBuilder jsonBuilder = JsonBuilder.create();
        jsonBuilder.addParam("page",INEX);
        jsonBuilder.addParam("per_page",10);
        jsonBuilder.addParam("sort",sortCode == -1?1:sortCode);
        jsonBuilder.addParam("money",amountCode == -1?1:amountCode);
        jsonBuilder.addParam("time",dateCode == -1?1:dateCode);
        jsonBuilder.addParam("type",filterCode != -1?filterCode:1);

        String json = jsonBuilder.build();
        getP().getLoanProductList("app_search_product",json);

    }

    /**
     * Sends the product id with the device IMEI as "uv_flag", plus the stored token. This request
     * is made only after the click handler found a non-empty token.
     */
    private void applyPro(int proId){
        //通用数据
        JsonBuilder jsonBuilder = JsonBuilder.create();
        jsonBuilder.addParam("product_id",proId);
        jsonBuilder.addParam("uv_flag", CommonUtils.getIMEI(getActivity()));

        String json = jsonBuilder.build();
        getP().applyPro("app_product_fast_apply",json,SharedPreferencesUtil.getData("SP_USERTOKEN","").toString());
    }

    /**
     * Puts the four codes back to their starting values: sort 1 and the others -1.
     */
    private void initFilterId(){
        sortCode = 1;
        amountCode = -1;
        dateCode = -1;
        filterCode = -1;
    }

    /**
     * Asks for the amount options with an empty parameter set. Their values and ids feed the
     * amount tab.
     */
    private void getAmount(){
        //通用数据
        JsonBuilder jsonBuilder = JsonBuilder.create();
        String json = jsonBuilder.build();
        getP().getFilterList("app_get_search_money",json);
    }

    /**
     * Asks for the date options with an empty parameter set. Their values and ids feed the date
     * tab.
     */
    private void getDate(){
        //通用数据
        JsonBuilder jsonBuilder = JsonBuilder.create();
        String json = jsonBuilder.build();
        getP().getFilterList("app_get_search_time",json);
    }

    /**
     * Asks for the type options with an empty parameter set. Their values and ids feed the type
     * tab.
     */
    private void getFilter(){
        //通用数据
        JsonBuilder jsonBuilder = JsonBuilder.create();
        String json = jsonBuilder.build();
        getP().getFilterList("app_get_search_type",json);
    }

}
