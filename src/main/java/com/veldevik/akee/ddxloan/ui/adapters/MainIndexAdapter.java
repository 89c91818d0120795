/*
 * Binds a home-screen list in which each row is a MainIndexOBJ whose code picks one of four row
 * layouts: a banner, a new-product block, a hot block and a guest block. getItemViewType passes
 * that code to onCreateViewHolder, which inflates the matching layout and holder, and
 * onBindViewHolder then fills it. Hot and guest rows each hold a nested RecyclerView that gets a
 * layout manager once and is then given the one shared hot or guest BaseRecyclerAdapter, refreshed
 * with that row's data. The constructor must run initData before initAdapter, because the nested
 * adapters are built over the lists initData creates.
 */
package com.veldevik.akee.ddxloan.ui.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.example.common.image.ImageLoader;
import com.veldevik.akee.ddxloan.R;
import com.veldevik.akee.ddxloan.bean.BeanIndexBoutique;
import com.veldevik.akee.ddxloan.bean.BeanIndexGuest;
import com.veldevik.akee.ddxloan.bean.BeanIndexHot;
import com.veldevik.akee.ddxloan.objects.MainIndexOBJ;
import com.veldevik.akee.ddxloan.views.BannerLayout;
import com.veldevik.akee.ddxloan.views.LocalGridManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class MainIndexAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * First contents of the three nested adapters; initAdapter passes these lists in, so they must
     * exist before it runs.
     */
    private List<BeanIndexBoutique.DataBean> listBoutique;
    private List<BeanIndexGuest.DataBean> listGuest;
    private List<BeanIndexHot.DataBean> listHot;

    private Context context;
    private List<MainIndexOBJ> mListProduct;
    /**
     * View type codes; getItemViewType returns the row's code unchanged, so these must match the
     * codes MainIndexOBJ items carry.
     */
    private final int BANNER_VIEW = 0;
    private final int NEW_PROVIEW = 1;
    private final int HOT_PROVIEW = 2;
    private final int GUEST_VIEW = 3;
    private OnItemClickListener itemClickListener;
    private BaseRecyclerAdapter<BeanIndexBoutique.DataBean> mBoutiqueAdapter;//精选项目Adapter
    private BaseRecyclerAdapter<BeanIndexHot.DataBean> mHotAdapter;//热门借款Adapter
    private BaseRecyclerAdapter<BeanIndexGuest.DataBean> mGuestAdapter;//猜你喜欢Adapter

    /**
     * The layout manager for the next nested list of the matching row. RecyclerView lets a layout
     * manager be attached to only one RecyclerView at a time, so a list that gets one keeps it and
     * a new one is made for the next list.
     */
    private LinearLayoutManager mGrideManager2;
    /**
     * Same role for guest rows, built with 5 where the hot manager uses 2.
     */
    private LinearLayoutManager mGrideManager5;

    /**
     * Stores the caller's list reference, not a copy, so rows the caller later changes show here
     * after a notify call.
     */
    public MainIndexAdapter(Context context, List<MainIndexOBJ> listProduct, OnItemClickListener itemClickListener) {
        this.mListProduct = listProduct;
        this.context = context;
        this.itemClickListener = itemClickListener;
        initData();
        initAdapter();
    }

    private void initData() {
        listBoutique = new ArrayList<>();
        listGuest = new ArrayList<>();
        listHot = new ArrayList<>();

        // Both first managers are set to vertical orientation here; they go to the first hot and
        // guest lists that are bound.
        mGrideManager2 = new LocalGridManager(context, 2);
        mGrideManager2.setOrientation(LinearLayoutManager.VERTICAL);
        mGrideManager5 = new LocalGridManager(context, 5);
        mGrideManager5.setOrientation(LinearLayoutManager.VERTICAL);
    }

    /**
     * 创建布局
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Holder stays null for any code other than the four handled, and RecyclerView fails on a
        // null holder, so every row code must be one of them.
        RecyclerView.ViewHolder holder = null;
        View view;
        if (viewType == BANNER_VIEW) {
            // Passing the parent with attachToRoot false gives the row layout params from the
            // parent while leaving RecyclerView to attach the view itself.
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_index_banner, parent, false);
            holder = new BannerViewHolder(view);
        } else if (viewType == NEW_PROVIEW) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_index_newpro, parent, false);
            holder = new NewProViewHolder(view);
        } else if (viewType == HOT_PROVIEW) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_index_hotpro, parent, false);
            holder = new HotProViewHolder(view);
        } else if (viewType == GUEST_VIEW) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_index_guestpro, parent, false);
            holder = new GuestProViewHolder(view);
        }
        return holder;
    }

    /**
     * 绑定数据
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Branches on the holder's class; position indexes mListProduct to reach the row's data.
        if (holder instanceof BannerViewHolder) {
            BannerViewHolder bannerHolder = (BannerViewHolder) holder;
            // The banner ignores the row data and always shows these three local images with three
            // fixed titles, paired by index, and autoplay is started again on every bind.
            List<Integer> mTestList = new ArrayList<>();
            mTestList.add(R.mipmap.ic_heart);
            mTestList.add(R.mipmap.ic_aboultus);
            mTestList.add(R.mipmap.ic_feed);

            List<String> mListTitle = new ArrayList<>();
            mListTitle.add("第一张");
            mListTitle.add("第二章");
            mListTitle.add("第三章");
            bannerHolder.mBanner.setViewRes(mTestList, mListTitle);
            bannerHolder.mBanner.startAutoPlay();

        } else if (holder instanceof NewProViewHolder) {

        } else if (holder instanceof HotProViewHolder) {
            HotProViewHolder hotProHolder = (HotProViewHolder) holder;
            // Only a fresh nested list with no manager yet takes the current instance; a recycled
            // holder keeps the one it was given earlier.
            if (hotProHolder.mRecycle.getLayoutManager() == null) {
                hotProHolder.mRecycle.setLayoutManager(mGrideManager2);
                mGrideManager2 = new LocalGridManager(context, 2);
            }
            // Every hot row shares this single adapter, so each bind replaces its items with this
            // row's data.
            hotProHolder.mRecycle.setAdapter(mHotAdapter);
            // The cast to Collection is checked but its element type is not, so a code 2 row
            // holding other beans fails only later, when the nested adapter binds an item.
            mHotAdapter.refresh((Collection<BeanIndexHot.DataBean>) mListProduct.get(position).getData());
        } else if (holder instanceof GuestProViewHolder) {
            GuestProViewHolder guestProHolder = (GuestProViewHolder) holder;
            if (guestProHolder.mRecycle.getLayoutManager() == null) {
                guestProHolder.mRecycle.setLayoutManager(mGrideManager5);
                mGrideManager5 = new LocalGridManager(context, 5);
            }
            guestProHolder.mRecycle.setAdapter(mGuestAdapter);
            // Same unchecked element cast as the hot branch: a code 3 row must carry
            // BeanIndexGuest.DataBean items.
            mGuestAdapter.refresh((Collection<BeanIndexGuest.DataBean>) mListProduct.get(position).getData());

        }
    }

    @Override
    public int getItemCount() {
        return mListProduct.size();
    }

    /**
     * Ids equal positions, so a row's id changes whenever rows before it are added or removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // The code is used as the view type as it stands, so it must be one of the four constants
        // above.
        return mListProduct.get(position).getCode();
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
     * 新品推荐 ViewHolder
     */
    class NewProViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holds no views; onBindViewHolder leaves this row as inflated.
         */
        public NewProViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * 热门借款 ViewHolder
     */
    class HotProViewHolder extends RecyclerView.ViewHolder {
        LinearLayout mLlMore;
        RecyclerView mRecycle;

        public HotProViewHolder(View itemView) {
            super(itemView);
            mLlMore = itemView.findViewById(R.id.ll_main_hotloan);
            mRecycle = itemView.findViewById(R.id.rv_main_hotloan);

        }
    }

    /**
     * 猜你喜欢 ViewHolder
     */
    class GuestProViewHolder extends RecyclerView.ViewHolder {
        LinearLayout mLlMore;
        RecyclerView mRecycle;

        public GuestProViewHolder(View itemView) {
            super(itemView);
            mLlMore = itemView.findViewById(R.id.ll_main_guest);
            mRecycle = itemView.findViewById(R.id.rv_main_rechoice);

        }
    }

    /**
     * Builds the three nested adapters over the lists from initData, each binding a bean's fields
     * to view ids in its item layout.
     */
    private void initAdapter() {
        mBoutiqueAdapter = new BaseRecyclerAdapter<BeanIndexBoutique.DataBean>(listBoutique, R.layout.item_index_boutique, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        }) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, BeanIndexBoutique.DataBean model, int position) {
                holder.text(R.id.tv_boutique_title, model.getTitle());
                // The maximum loan amount is shown after a fixed prefix by plain string
                // concatenation.
                holder.text(R.id.tv_boutique_amount, "最高" + model.getLimit_max_loan_money());
                holder.text(R.id.tv_boutique_time, model.getRelease_time());
                // The image is loaded only when the item layout has an iv_title view; its address
                // is the bean's url and picture path joined with no separator.
                if (holder.ivResource(R.id.iv_title) != null) {
                    ImageLoader.getInstance().image(context, model.getUrl() + model.getProduct_pic_path(), holder.ivResource(R.id.iv_title));
                }
            }
        };

        // Hot items reuse the boutique item layout with the same text and image bindings.
        mHotAdapter = new BaseRecyclerAdapter<BeanIndexHot.DataBean>(listHot, R.layout.item_index_boutique, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        }) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, BeanIndexHot.DataBean model, int position) {
                holder.text(R.id.tv_boutique_title, model.getTitle());
                holder.text(R.id.tv_boutique_amount, "最高" + model.getLimit_max_loan_money());
                holder.text(R.id.tv_boutique_time, model.getRelease_time());

                if (holder.ivResource(R.id.iv_title) != null) {
                    ImageLoader.getInstance().image(context, model.getUrl() + model.getProduct_pic_path(), holder.ivResource(R.id.iv_title));
                }
            }
        };
        mGuestAdapter = new BaseRecyclerAdapter<BeanIndexGuest.DataBean>(listGuest, R.layout.item_index_guest, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        }) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, BeanIndexGuest.DataBean model, int position) {
                holder.text(R.id.tv_guest_name, model.getTitle());
                if (holder.ivResource(R.id.iv_title) != null) {
                    // Unlike the other two adapters, a slash goes between url and path: url "x"
                    // with path "p.png" gives "x/p.png".
                    ImageLoader.getInstance().image(context,
                            model.getUrl()
                                    + "/"
                                    + model.getProduct_pic_path(), holder.ivResource(R.id.iv_title));
                }
            }
        };
    }

    /**
     * Callbacks the host passes in through the constructor, for the guest button, the product
     * button and a banner item.
     */
    public interface OnItemClickListener {
        void onGuestBtnClicked();

        void onProBtnClicked();

        void onBannerItemClicked();
    }
}
