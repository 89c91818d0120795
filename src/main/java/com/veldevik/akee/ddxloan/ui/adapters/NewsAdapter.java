/*
 * Binds an information list whose rows are MainIndexOBJ items: code 0 gives a banner built from a
 * list of banner beans, code 1 an article built from a single news bean. The adapter copies the
 * given rows into its own list, which refresh replaces and loadMore extends, each time notifying
 * both RecyclerView and a separate DataSetObservable. Taps on a banner slide or an article row are
 * forwarded to the OnItemClickListener passed to the constructor.
 */
package com.veldevik.akee.ddxloan.ui.adapters;

import android.content.Context;
import android.database.DataSetObservable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.common.image.ImageLoader;
import com.veldevik.akee.ddxloan.R;
import com.veldevik.akee.ddxloan.bean.BeanInfoBanner;
import com.veldevik.akee.ddxloan.bean.BeanInfoNews;
import com.veldevik.akee.ddxloan.objects.MainIndexOBJ;
import com.veldevik.akee.ddxloan.views.BannerLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class NewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private final int BANNER_VIEW = 0;
    private final int ARTICLE_VIEW = 1;
    private List<MainIndexOBJ> mListNews;
    private OnItemClickListener itemClickListener;

    /**
     * Copies the rows into a new ArrayList, so later changes to the caller's collection are not
     * seen; refresh or loadMore must be used instead.
     */
    public NewsAdapter(Context context, Collection<MainIndexOBJ> mListNews, OnItemClickListener onItemClickListener) {
        this.mListNews = new ArrayList<>(mListNews);
        this.context = context;
        this.itemClickListener = onItemClickListener;
    }

    /**
     * Set back to -1 on each refresh; loadMore leaves it as it is.
     */
    private int mLastPosition = -1;
    /**
     * notifyListDataSetChanged fires this observable, which calls onChanged on each
     * DataSetObserver registered with it.
     */
    private final DataSetObservable mDataSetObservable = new DataSetObservable();

    /**
     * 创建布局
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;

        View view;

        // A code other than 0 or 1 leaves holder null, which RecyclerView cannot use.
        if (viewType == BANNER_VIEW) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_index_banner, parent, false);
            holder = new BannerViewHolder(view);
        } else if (viewType == ARTICLE_VIEW) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_infomation, parent, false);
            holder = new ArticleViewHolder(view);
        }
        return holder;
    }

    /**
     * 绑定数据
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BannerViewHolder) {
            BannerViewHolder bannerHolder = (BannerViewHolder) holder;

            List<String> mListRes = new ArrayList<>();
            List<String> mListTitle = new ArrayList<>();
            // 幻灯片图片链接处理
            final List<BeanInfoBanner.DataBean> mListBanner = (List<BeanInfoBanner.DataBean>) mListNews.get(position).getData();
            for (BeanInfoBanner.DataBean b : mListBanner
            ) {
                // Addresses and titles are added in the same order, so slide i pairs mListRes[i]
                // with mListTitle[i]; each address is url plus banner path with no separator.
                mListRes.add(b.getUrl() + b.getBanner_url());
                mListTitle.add(b.getBanner_name());
            }
            // 设置图片并打开自动轮播
            if (bannerHolder.mBanner != null) {
                bannerHolder.mBanner.setViewUrls(mListRes, mListTitle);
                bannerHolder.mBanner.startAutoPlay();
            }

            // 设置点击事件
            bannerHolder.mBanner.setOnBannerItemClickListener(new BannerLayout.OnBannerItemClickListener() {
                // The banner passes its slide index, which shadows the adapter position and
                // indexes the final mListBanner captured for this callback.
                @Override
                public void onItemClick(int position) {
                    itemClickListener.onBannerItemClicked(mListBanner.get(position).getArticle());
                }
            });
        } else if (holder instanceof ArticleViewHolder) {
            final ArticleViewHolder articleHolder = (ArticleViewHolder) holder;
            // 资讯文章处理
            final BeanInfoNews.DataBeanX.DataBean nb = (BeanInfoNews.DataBeanX.DataBean) mListNews.get(position).getData();
            articleHolder.mTvTitle.setText(nb.getTitle());
            articleHolder.mTvNum.setText(nb.getShow_read_num() + "阅读");
            articleHolder.mTvTime.setText(nb.getShow_time());
            if (articleHolder.mTvNum != null)
                ImageLoader.getInstance().image(context, nb.getUrl() + nb.getCover_img(), articleHolder.mThum);
            // A new listener is set on each bind so a recycled row reports the bean it now shows,
            // not the one it showed before.
            articleHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onNewsItemClicked(nb);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mListNews.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they shift when rows are inserted or removed before them.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return mListNews.get(position).getCode();
    }

    public interface OnItemClickListener {
        void onBannerItemClicked(BeanInfoBanner.DataBean.ArticleBean article);

        void onNewsItemClicked(BeanInfoNews.DataBeanX.DataBean data);
    }

    /**
     * Replaces every row and rebinds all visible rows; returns this so calls can be chained.
     */
    public NewsAdapter refresh(Collection<MainIndexOBJ> data) {
        mListNews.clear();
        mListNews.addAll(data);
        notifyDataSetChanged();
        notifyListDataSetChanged();
        mLastPosition = -1;
        return this;
    }

    /**
     * Appends after the current rows but notifies a full change rather than an inserted range, so
     * every visible row rebinds; mLastPosition is kept.
     */
    public NewsAdapter loadMore(Collection<MainIndexOBJ> data) {
        mListNews.addAll(data);
        notifyDataSetChanged();
        notifyListDataSetChanged();
        return this;
    }

    /**
     * 通知刷新
     */
    public void notifyListDataSetChanged() {
        mDataSetObservable.notifyChanged();
    }

    /**
     * banner ViewHolder
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        BannerLayout mBanner;  // 幻灯片

        public BannerViewHolder(View itemView) {
            super(itemView);
            mBanner = itemView.findViewById(R.id.bl_index);
        }
    }

    /**
     * 新闻资讯 ViewHolder
     */
    class ArticleViewHolder extends RecyclerView.ViewHolder {
        TextView mTvNum;
        TextView mTvTitle;
        TextView mTvTime;
        ImageView mThum;

        public ArticleViewHolder(View itemView) {
            super(itemView);
            mTvNum = itemView.findViewById(R.id.tv_info_counts);
            mTvTitle = itemView.findViewById(R.id.tv_info_title);
            mTvTime = itemView.findViewById(R.id.tv_info_time);
            mThum = itemView.findViewById(R.id.iv_info_thumb);
        }
    }
}
