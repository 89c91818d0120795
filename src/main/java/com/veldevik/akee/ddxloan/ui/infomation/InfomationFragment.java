/*
 * Shows an article feed in four columns (hot, loan, manage, life), switched by tapping column
 * headers, with pull-to-refresh and paged load-more. Requests go out through the presenter, and
 * replies come back through onLoadInfoSuccess/onLoadInfoFailed and the banner callbacks. The hot
 * column uses its own adapter over rows made of a banner plus articles. The other three share one
 * adapter over listNews, which is refilled from a per-column cache on each switch. Each article
 * request carries a page index and goes out under its column's url. When the reply arrives, that
 * url, together with COLUMNFLAG and isFresh as they stand at that moment, decides where it is
 * filed.
 */
package com.veldevik.akee.ddxloan.ui.infomation;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.example.common.image.ImageLoader;
import com.veldevik.akee.ddxloan.R;
import com.veldevik.akee.ddxloan.base.BasePresentFragment;
import com.veldevik.akee.ddxloan.bean.BeanInfoBanner;
import com.veldevik.akee.ddxloan.bean.BeanInfoNews;
import com.veldevik.akee.ddxloan.contract.Contracts;
import com.veldevik.akee.ddxloan.databinding.ActivityInfomation;
import com.veldevik.akee.ddxloan.gson.JsonBuilder;
import com.veldevik.akee.ddxloan.objects.MainIndexOBJ;
import com.veldevik.akee.ddxloan.presenter.PresentInfo;
import com.veldevik.akee.ddxloan.ui.ActivityLocalWeb;
import com.veldevik.akee.ddxloan.ui.adapters.BaseRecyclerAdapter;
import com.veldevik.akee.ddxloan.ui.adapters.NewsAdapter;
import com.veldevik.akee.ddxloan.ui.adapters.SmartViewHolder;
import com.veldevik.akee.ddxloan.utils.SmartRefreshInit;
import com.veldevik.akee.ddxloan.views.LocalLinerManager;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Column state is held in parallel fields, one set per column: a cache list, a page index and a
 * last-page count, all chosen through COLUMNFLAG.
 */
public class InfomationFragment extends BasePresentFragment<PresentInfo, ActivityInfomation> implements Contracts.InfoView {

    //热点文章数据源
    private List<BeanInfoNews.DataBeanX.DataBean> listHotNews;
    //贷款文章数据源
    private List<BeanInfoNews.DataBeanX.DataBean> listLoanNews;
    //理财攻略数据源
    private List<BeanInfoNews.DataBeanX.DataBean> listManageNews;
    //生活常识数据源
    private List<BeanInfoNews.DataBeanX.DataBean> listLifeNews;
    //文章数据源
    private List<BeanInfoNews.DataBeanX.DataBean> listNews;
    //热点文章数据源
    private List<MainIndexOBJ> mListHotObj, mListHotTemp;
    //Banner数据源
    private List<BeanInfoBanner.DataBean> listBanner;

    //热点新闻适配器
    private NewsAdapter mHotNewsAdapter;

    //文章适配器
    private BaseRecyclerAdapter<BeanInfoNews.DataBeanX.DataBean> mNewsAdapter;

    /**
     * Column ids. Each one also indexes COLUMNURL, so their order must match that array.
     */
    private final int HOTI = 0;
    private final int LOAN = 1;
    private final int MANAGE = 2;
    private final int LIFE = 3;
    /**
     * The column on screen. A reply is filed by the value here when it arrives, not by the value
     * it had when the request was sent.
     */
    private int COLUMNFLAG = HOTI;
    /**
     * Each column's article request, by column id. A reply comes back with its url, which tells
     * the column that asked for it.
     */
    private final String[] COLUMNURL = {"app_get_hot_article", "app_get_loan_article", "app_get_money_article", "app_get_life_article"};

    /**
     * Last page requested for each column, counted from 1. A refresh sets it back to 1, and each
     * load-more raises it by one before sending.
     */
    private int HOTINDEX = 1;
    private int LOANINDEX = 1;
    private int MANAGEINDEX = 1;
    private int LIFEINDEX = 1;

    /**
     * Last page of each column, as given by the latest refresh reply's last_page. Load-more
     * replies never change it. Until a refresh reply sets it, the value 1 makes the first
     * load-more raise the index to 2 and end with no more data.
     */
    private int HOTMAX = 1;
    private int LOANMAX = 1;
    private int MANAGEMAX = 1;
    private int LIFEMAX = 1;

    /**
     * Whether the latest article request was a refresh (true) or a load-more (false). One flag
     * serves all four columns, so it reflects the last request sent from any of them.
     */
    private boolean isFresh = true;
    private RefreshLayout mRefreshLayout;
    private ClassicsHeader mClassicsHeader;

    private Drawable mDrawableProgress;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_infomation;
    }

    @Override
    protected void initView() {
        // The lists are created before initHeader and initBody because the adapters built there
        // are handed mListHotTemp and listNews.
        mRefreshLayout = (RefreshLayout) view.findViewById(R.id.smartrefresh);
        listNews = new ArrayList<>();
        listHotNews = new ArrayList<>();
        listLoanNews = new ArrayList<>();
        listManageNews = new ArrayList<>();
        listLifeNews = new ArrayList<>();
        mListHotObj = new ArrayList<>();
        mListHotTemp = new ArrayList<>();
        listBanner = new ArrayList<>();

        initHeader();
        initBody();
        initRefresh();
    }

    @Override
    protected void initData() {
        // The banner and the first hot page are requested without waiting on each other.
        // onLoadBannerSuccess and the hot refresh branch handle the banner arriving either before
        // or after the hot page.
        getBanner();
        getHotNews();
        initListen();
    }

    private void initListen() {
        mViewBinding.llInfoHot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hiding every underline first leaves only the tapped column's marker visible.
                // setNoMoreData(false) turns the footer back on in case the previous column had
                // reached its last page.
                initLine();
                mRefreshLayout.setNoMoreData(false);
                mViewBinding.vInfoHot.setVisibility(View.VISIBLE);
                COLUMNFLAG = HOTI;
                mViewBinding.rvInfoNews.setAdapter(mHotNewsAdapter);
                // The hot rows stay in mListHotTemp, so when listHotNews is not empty the adapter
                // swap alone brings them back.
                if (listHotNews.size() == 0) {
                    // An empty column is fetched from its first page, as a fresh load even after
                    // a load-more elsewhere.
                    isFresh = true;
                    HOTINDEX = 1;
                    getHotNews();
                }
            }
        });

        mViewBinding.llInfoLoan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initLine();
                mRefreshLayout.setNoMoreData(false);
                COLUMNFLAG = LOAN;
                mViewBinding.vInfoLoan.setVisibility(View.VISIBLE);
                mViewBinding.rvInfoNews.setAdapter(mNewsAdapter);
                // listNews is emptied and pushed to the adapter before the fetch, so the previous
                // column's articles leave the screen while the first page loads. A cached column
                // is copied back without a request, keeping its page index and last page, so
                // load-more carries on from where it stopped.
                listNews.clear();
                if (listLoanNews.size() == 0) {
                    isFresh = true;
                    mNewsAdapter.refresh(listNews);
                    getLoanNews();
                } else {
                    listNews.addAll(listLoanNews);
                    mNewsAdapter.refresh(listNews);
                }
            }
        });

        mViewBinding.llInfoManage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initLine();
                mRefreshLayout.setNoMoreData(false);
                COLUMNFLAG = MANAGE;
                mViewBinding.vInfoManage.setVisibility(View.VISIBLE);
                mViewBinding.rvInfoNews.setAdapter(mNewsAdapter);
                listNews.clear();
                if (listManageNews.size() == 0) {
                    isFresh = true;
                    mNewsAdapter.refresh(listNews);
                    getManageNews();
                } else {
                    listNews.addAll(listManageNews);
                    mNewsAdapter.refresh(listNews);
                }
            }
        });

        mViewBinding.llInfoLife.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initLine();
                mRefreshLayout.setNoMoreData(false);
                COLUMNFLAG = LIFE;
                mViewBinding.vInfoLife.setVisibility(View.VISIBLE);
                mViewBinding.rvInfoNews.setAdapter(mNewsAdapter);
                listNews.clear();
                if (listLifeNews.size() == 0) {
                    isFresh = true;
                    mNewsAdapter.refresh(listNews);
                    getLifeNews();
                } else {
                    listNews.addAll(listLifeNews);
                    mNewsAdapter.refresh(listNews);
                }
            }
        });
    }

    private void initLine() {
        mViewBinding.vInfoHot.setVisibility(View.GONE);
        mViewBinding.vInfoLoan.setVisibility(View.GONE);
        mViewBinding.vInfoManage.setVisibility(View.GONE);
        mViewBinding.vInfoLife.setVisibility(View.GONE);
    }

    @Override
    protected PresentInfo createPresent() {
        return new PresentInfo();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Refresh and load-more replies both arrive here; isFresh tells which one was sent. A reply
     * for the column shown is filed under it; one for a column the user has left is not.
     */
    @Override
    public void onLoadInfoSuccess(String url, BeanInfoNews.DataBeanX bean) {
        // A reply that arrives before mNewsAdapter exists is dropped, and because of the
        // short-circuit isLeftColumn is then not run for it either.
        if (mNewsAdapter != null && !isLeftColumn(url)) {
            if (isFresh) {
                //刷新
                if (COLUMNFLAG == HOTI) {
                    // canRefresh records whether mListHotTemp already held rows before this reply.
                    // On the first hot reply, while the banner is still pending, it is false: the
                    // rows are parked in mListHotTemp and onLoadBannerSuccess later shows them
                    // under the banner. If the banner came first, mListHotTemp holds its row,
                    // canRefresh is true, and the list is rebuilt here as banner plus articles and
                    // shown.
                    boolean canRefresh = false;
                    HOTMAX = bean.getLast_page();
                    if (mListHotTemp.size() > 0)
                        canRefresh = true;
                    mListHotTemp.clear();
                    // The banner row, type 0, goes first, and only when banner data has already
                    // arrived. Each article becomes a type 1 row.
                    if (listBanner.size() > 0)
                        mListHotTemp.add(new MainIndexOBJ(0, listBanner));
                    // The hot column's cache, which a later switch back shows without a request.
                    listHotNews.clear();
                    listHotNews.addAll(bean.getData());

                    for (BeanInfoNews.DataBeanX.DataBean nb : bean.getData()) {
                        MainIndexOBJ hot = new MainIndexOBJ(1, nb);
                        mListHotTemp.add(hot);
                    }

                    // More than one row is needed, so a list holding only the banner row is not
                    // drawn.
                    if (mListHotTemp.size() > 1 && canRefresh) {
                        mViewBinding.rvInfoNews.setAdapter(mHotNewsAdapter);
                        mHotNewsAdapter.refresh(mListHotTemp);
                    }
                    mRefreshLayout.finishRefresh();

                } else if (COLUMNFLAG == LOAN) {
                    mViewBinding.rvInfoNews.setAdapter(mNewsAdapter);
                    LOANMAX = bean.getLast_page();
                    // A refreshed first page replaces the column's cache instead of adding to it.
                    listLoanNews.clear();
                    listLoanNews.addAll(bean.getData());
                    listNews.clear();
                    listNews.addAll(bean.getData());
                    mNewsAdapter.refresh(listNews);
                    mRefreshLayout.finishRefresh();
                } else if (COLUMNFLAG == MANAGE) {
                    mViewBinding.rvInfoNews.setAdapter(mNewsAdapter);
                    MANAGEMAX = bean.getLast_page();
                    listManageNews.clear();
                    listManageNews.addAll(bean.getData());
                    listNews.clear();
                    listNews.addAll(bean.getData());
                    mNewsAdapter.refresh(listNews);
                    mRefreshLayout.finishRefresh();
                } else if (COLUMNFLAG == LIFE) {
                    mViewBinding.rvInfoNews.setAdapter(mNewsAdapter);
                    LIFEMAX = bean.getLast_page();
                    listLifeNews.clear();
                    listLifeNews.addAll(bean.getData());
                    listNews.clear();
                    listNews.addAll(bean.getData());
                    mNewsAdapter.refresh(listNews);
                    mRefreshLayout.finishRefresh();
                }

            } else {
                //加载
                if (COLUMNFLAG == HOTI) {
                    boolean canRefresh = false;
                    if (mListHotTemp.size() > 0)
                        canRefresh = true;
                    // mListHotObj is reused as scratch for just this page's rows, so it is cleared
                    // first. listHotNews still takes the whole page for the cache.
                    mListHotObj.clear();
                    for (BeanInfoNews.DataBeanX.DataBean nb : bean.getData()) {
                        MainIndexOBJ hot = new MainIndexOBJ(1, nb);
                        mListHotObj.add(hot);
                    }
                    listHotNews.addAll(bean.getData());

                    // A page with at least one article is appended, and only once mListHotTemp
                    // has rows.
                    if (mListHotObj.size() > 0 && canRefresh) {
                        mHotNewsAdapter.loadMore(mListHotObj);
                    }
                    mRefreshLayout.finishLoadMore();
                } else {
                    // The page also goes to the column's cache, which a later switch back shows.
                    if (COLUMNFLAG == LOAN)
                        listLoanNews.addAll(bean.getData());
                    else if (COLUMNFLAG == MANAGE)
                        listManageNews.addAll(bean.getData());
                    else
                        listLifeNews.addAll(bean.getData());
                    // listNews takes the page as well, because the item click reads the tapped
                    // article from listNews by position.
                    listNews.addAll(bean.getData());
                    mNewsAdapter.loadMore(bean.getData());
                    mRefreshLayout.finishLoadMore();
                }
            }
        }
    }

    @Override
    public void onLoadInfoFailed(String url, String eMsg) {
        // isLeftColumn runs first, so a failure for a column already left only resets that column.
        if (!isLeftColumn(url)) {
            // The spinner stops, and a failed load-more gives back the page index it raised, so
            // the next load-more asks for the same page again.
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
            // A failed refresh needs no undo, since the refresh had already set the index to 1.
            if (!isFresh) {
                if (COLUMNFLAG == HOTI)
                    HOTINDEX--;
                else if (COLUMNFLAG == LOAN)
                    LOANINDEX--;
                else if (COLUMNFLAG == MANAGE)
                    MANAGEINDEX--;
                else
                    LIFEINDEX--;
            }
        }
    }

    /**
     * True when the reply to url is for a column other than the one shown: the user switched
     * while it was on its way. It then goes under no column; the spinner its request started
     * stops, and that column is emptied, so that going back to it fetches its first page again.
     */
    private boolean isLeftColumn(String url) {
        // The url's position in COLUMNURL is its column id; for example, app_get_loan_article
        // gives 1, which is LOAN.
        int column = Arrays.asList(COLUMNURL).indexOf(url);
        if (column == COLUMNFLAG)
            return false;
        // The hot page index is not reset here. The hot tab click sets HOTINDEX to 1 whenever
        // listHotNews is empty.
        if (column == HOTI) {
            listHotNews.clear();
        } else if (column == LOAN) {
            listLoanNews.clear();
            LOANINDEX = 1;
        } else if (column == MANAGE) {
            listManageNews.clear();
            MANAGEINDEX = 1;
        } else {
            listLifeNews.clear();
            LIFEINDEX = 1;
        }
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        return true;
    }

    @Override
    public void onLoadBannerSuccess(List<BeanInfoBanner.DataBean> bean) {
        // Banner data is kept in listBanner so that a later hot refresh can put the banner row
        // back on top.
        listBanner.addAll(bean);
        // If the hot page came first, its rows are moved aside into mListHotObj so the banner row
        // can go before them. With three articles parked, for example, mListHotTemp ends as the
        // banner plus three rows, four in all, which is enough to be drawn.
        if (mListHotTemp.size() > 0) {
            mListHotObj.clear();
            mListHotObj.addAll(mListHotTemp);
            mListHotTemp.clear();
        }
        MainIndexOBJ banner = new MainIndexOBJ(0, bean);
        mListHotTemp.add(banner);
        mListHotTemp.addAll(mListHotObj);

        // A list holding only the banner row is not shown; the next hot reply redraws with banner
        // and articles together. The list is put on screen only while the hot column is shown.
        if (mListHotTemp.size() > 1) {
            if (COLUMNFLAG == HOTI)
                mViewBinding.rvInfoNews.setAdapter(mHotNewsAdapter);
            mHotNewsAdapter.refresh(mListHotTemp);
        }
    }

    @Override
    public void onLoadBannerFailed(String eMsg) {
        // Hot articles parked to wait for the banner are shown without it.
        if (mListHotTemp.size() > 0) {
            // If no hot page has arrived yet, mListHotTemp is empty and nothing is drawn here.
            if (COLUMNFLAG == HOTI)
                mViewBinding.rvInfoNews.setAdapter(mHotNewsAdapter);
            mHotNewsAdapter.refresh(mListHotTemp);
        }
    }

    /**
     * 获取热门文章
     */
    private void getHotNews() {
        JsonBuilder jsonBuilder = JsonBuilder.create();
        // Pages count from 1 and each request asks for 10 articles. The column's url is sent along
        // so the reply can be matched back to it.
        jsonBuilder.addParam("page", HOTINDEX);
        jsonBuilder.addParam("per_page", 10);
        String json = jsonBuilder.build();
        getP().getInfoProductList(COLUMNURL[HOTI], json);
    }

    /**
     * 获取贷款文章
     */
    private void getLoanNews() {
        JsonBuilder jsonBuilder = JsonBuilder.create();
        jsonBuilder.addParam("page", LOANINDEX);
        jsonBuilder.addParam("per_page", 10);
        String json = jsonBuilder.build();
        // Sent under the loan url, so a reply that arrives after the user has left this column is
        // caught by isLeftColumn.
        getP().getInfoProductList(COLUMNURL[LOAN], json);
    }

    /**
     * 获取理财攻略文章
     */
    private void getManageNews() {
        JsonBuilder jsonBuilder = JsonBuilder.create();
        jsonBuilder.addParam("page", MANAGEINDEX);
        jsonBuilder.addParam("per_page", 10);
        String json = jsonBuilder.build();
        // Same request shape as the other columns, with MANAGEINDEX as the page.
        getP().getInfoProductList(COLUMNURL[MANAGE], json);
    }

    /**
     * 获取生活常识文章
     */
    private void getLifeNews() {
        JsonBuilder jsonBuilder = JsonBuilder.create();
        jsonBuilder.addParam("page", LIFEINDEX);
        jsonBuilder.addParam("per_page", 10);
        String json = jsonBuilder.build();
        // Same request shape as the other columns, with LIFEINDEX as the page.
        getP().getInfoProductList(COLUMNURL[LIFE], json);
    }

    /**
     * 获取文章轮播
     */
    private void getBanner() {
        JsonBuilder jsonBuilder = JsonBuilder.create();
        String json = jsonBuilder.build();
        // The banner request carries no parameters. Its reply goes to the banner callbacks and
        // never passes through isLeftColumn.
        getP().getInfoBanner("app_get_article_banner", json);
    }


    private void initHeader() {
        mClassicsHeader = SmartRefreshInit.initClassicHeadr(mRefreshLayout);
        //头部进度图标的视图id为3
        mDrawableProgress = ((ImageView) mClassicsHeader.findViewById(3)).getDrawable();
        // For a LayerDrawable, only its first layer, index 0, is kept rather than the whole stack.
        if (mDrawableProgress instanceof LayerDrawable) {
            mDrawableProgress = ((LayerDrawable) mDrawableProgress).getDrawable(0);
        }

    }

    private void initBody() {
        //热点图文初始化
        mHotNewsAdapter = new NewsAdapter(getActivity(), mListHotTemp, new NewsAdapter.OnItemClickListener() {
            @Override
            public void onNewsItemClicked(BeanInfoNews.DataBeanX.DataBean bean) {
                Intent intent = new Intent(getActivity(), ActivityLocalWeb.class);
                intent.putExtra("LOCAL_WEBINTENT", bean.getArticle_url());
                intent.putExtra("LOCAL_WEBTITLE", bean.getTitle());
                startActivity(intent);
            }

            @Override
            public void onBannerItemClicked(BeanInfoBanner.DataBean.ArticleBean bean) {
                Intent intent = new Intent(getActivity(), ActivityLocalWeb.class);
                intent.putExtra("LOCAL_WEBINTENT", bean.getArticle_url());
                intent.putExtra("LOCAL_WEBTITLE", bean.getTitle());
                startActivity(intent);

            }
        });

        // The shared article adapter is built only inside this check. If the check fails,
        // mNewsAdapter stays null and onLoadInfoSuccess ignores every article reply.
        if (mViewBinding.rvInfoNews instanceof RecyclerView) {
            LinearLayoutManager linearLayoutManager = new LocalLinerManager(getActivity());
            mViewBinding.rvInfoNews.setLayoutManager(linearLayoutManager);
            mViewBinding.rvInfoNews.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
            mViewBinding.rvInfoNews.setItemAnimator(new DefaultItemAnimator());
            mNewsAdapter = new BaseRecyclerAdapter<BeanInfoNews.DataBeanX.DataBean>(
                    listNews, R.layout.item_infomation, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    Intent intent = new Intent(getActivity(), ActivityLocalWeb.class);
                    // Position i is read from listNews, which is why every change to the shared
                    // adapter's content is also made to listNews.
                    intent.putExtra("LOCAL_WEBINTENT", listNews.get(i).getArticle_url());
                    intent.putExtra("LOCAL_WEBTITLE", listNews.get(i).getTitle());
                    startActivity(intent);
                }
            }) {
                @Override
                protected void onBindViewHolder(SmartViewHolder holder, BeanInfoNews.DataBeanX.DataBean model, int position) {
                    holder.text(R.id.tv_info_title, model.getTitle());
                    // The read count is shown as the number followed by a fixed suffix.
                    holder.text(R.id.tv_info_counts, model.getShow_read_num() + "阅读");
                    holder.text(R.id.tv_info_time, model.getShow_time());
                    // A row layout without a thumbnail view skips the image load. The image
                    // address is the item's url with cover_img appended.
                    if (holder.ivResource(R.id.iv_info_thumb) != null) {
                        ImageLoader.getInstance().image(getActivity(), model.getUrl() + model.getCover_img(), holder.ivResource(R.id.iv_info_thumb));
                    }
                }
            };
            // The shared article adapter is attached first. The hot adapter takes its place once
            // hot rows are ready to show while COLUMNFLAG is HOTI.
            mViewBinding.rvInfoNews.setAdapter(mNewsAdapter);
        }
    }

    private void initRefresh() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh sets the column back to page 1 and turns the footer back on, so after
                // reaching no more data the user can page again.
                isFresh = true;
                mRefreshLayout.setNoMoreData(false);
                // The branch for the column on screen sends its first-page request. The reply
                // replaces that column's cache instead of adding to it.
                if (COLUMNFLAG == HOTI) {
                    HOTINDEX = 1;
                    getHotNews();
                } else if (COLUMNFLAG == LOAN) {
                    LOANINDEX = 1;
                    getLoanNews();
                } else if (COLUMNFLAG == MANAGE) {
                    MANAGEINDEX = 1;
                    getManageNews();
                } else if (COLUMNFLAG == LIFE) {
                    LIFEINDEX = 1;
                    getLifeNews();
                }
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // This marks the request as a load-more, so the reply is appended rather than
                // replacing the list, and on failure the raised index is given back.
                isFresh = false;
                // The page index is raised before it is compared with the last page. With HOTMAX 3
                // and HOTINDEX 3, the index becomes 4 and the footer switches to no more data. The
                // raised index stays until a pull-to-refresh sets it back to 1; a failed load-more
                // gives it back.
                switch (COLUMNFLAG) {
                    case HOTI:
                        HOTINDEX++;
                        if (HOTMAX >= HOTINDEX)
                            getHotNews();
                        else
                            mRefreshLayout.finishLoadMoreWithNoMoreData();
                        break;
                    case LOAN:
                        LOANINDEX++;
                        if (LOANMAX >= LOANINDEX)
                            getLoanNews();
                        else
                            mRefreshLayout.finishLoadMoreWithNoMoreData();
                        break;
                    case MANAGE:
                        MANAGEINDEX++;
                        if (MANAGEMAX >= MANAGEINDEX)
                            getManageNews();
                        else
                            mRefreshLayout.finishLoadMoreWithNoMoreData();
                        break;
                    case LIFE:
                        LIFEINDEX++;
                        if (LIFEMAX >= LIFEINDEX)
                            getLifeNews();
                        else
                            mRefreshLayout.finishLoadMoreWithNoMoreData();
                        break;
                }
            }
        });
    }
}
