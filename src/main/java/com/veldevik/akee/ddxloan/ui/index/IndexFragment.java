/*
 * Builds the home screen of the loan app: an image banner, a vertical message marquee, a fixed row
 * of five category shortcuts, and three product lists (boutique, hot and guest), each filled from
 * its own presenter request. initData registers click handlers, creates the backing lists, builds
 * the adapters, attaches them to the RecyclerViews and then fires the requests; the onXxxSuccess
 * callbacks copy results into those lists and reveal each section. Every product tap first checks
 * the stored user token and opens LoginActivity if it is empty; otherwise it records the source in
 * cliType and cliId and calls applyPro. onApplyProSuccess reads that pair back to open the product
 * page in ActivityLocalWeb.
 */
package com.veldevik.akee.ddxloan.ui.index;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.example.common.image.ImageLoader;
import com.veldevik.akee.ddxloan.App;
import com.veldevik.akee.ddxloan.R;
import com.veldevik.akee.ddxloan.base.BasePresentFragment;
import com.veldevik.akee.ddxloan.bean.BeanIndexBanner;
import com.veldevik.akee.ddxloan.bean.BeanIndexBoutique;
import com.veldevik.akee.ddxloan.bean.BeanIndexGuest;
import com.veldevik.akee.ddxloan.bean.BeanIndexHot;
import com.veldevik.akee.ddxloan.bean.BeanIndexMessages;
import com.veldevik.akee.ddxloan.contract.Contracts;
import com.veldevik.akee.ddxloan.databinding.ActivityMainIndexBinding;
import com.veldevik.akee.ddxloan.gson.JsonBuilder;
import com.veldevik.akee.ddxloan.objects.EventObj;
import com.veldevik.akee.ddxloan.objects.IndexBannerClickeOBJ;
import com.veldevik.akee.ddxloan.objects.IndexDeepBanner;
import com.veldevik.akee.ddxloan.presenter.PresentIndex;
import com.veldevik.akee.ddxloan.ui.ActivityLocalWeb;
import com.veldevik.akee.ddxloan.ui.Activity_Home;
import com.veldevik.akee.ddxloan.ui.LoginActivity;
import com.veldevik.akee.ddxloan.ui.adapters.BaseRecyclerAdapter;
import com.veldevik.akee.ddxloan.ui.adapters.SmartViewHolder;
import com.veldevik.akee.ddxloan.utils.CommonUtils;
import com.veldevik.akee.ddxloan.utils.LogUtils;
import com.veldevik.akee.ddxloan.utils.SharedPreferencesUtil;
import com.veldevik.akee.ddxloan.views.BannerLayout;
import com.veldevik.akee.ddxloan.views.LocalGridManager;
import com.veldevik.akee.ddxloan.views.LocalLinerManager;
import com.veldevik.akee.ddxloan.views.LoginPop;
import com.veldevik.akee.ddxloan.views.UserMentPop;
import com.veldevik.akee.ddxloan.views.VerticalMarqueeLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements Contracts.IndexView so PresentIndex can deliver list results and the apply result
 * back to this fragment; mViewBinding and getP() come from BasePresentFragment.
 */
public class IndexFragment extends BasePresentFragment<PresentIndex, ActivityMainIndexBinding> implements Contracts.IndexView {

    private VerticalMarqueeLayout<BeanIndexMessages.DataBean> mVML;
    private BannerLayout mBanner;
    /**
     * Banner image URLs, index-aligned with mListBannerData and mListClicke so a banner position
     * can be looked up in all three.
     */
    private List<String> mListBanner; //  轮播集合
    private List<BeanIndexBanner.DataBean> mListBannerData; //  轮播集合
    private List<BeanIndexBoutique.DataBean> listBoutique;
    private List<BeanIndexHot.DataBean> listHot;
    private List<BeanIndexGuest.DataBean> listGuest;
    /**
     * The five fixed category shortcuts shown in rvMoves, filled once in initData.
     */
    private List<IndexDeepBanner> mListMoves;
    /**
     * Per-banner click type and URL; type 1 applies for a product, type 2 opens the URL directly.
     */
    private List<IndexBannerClickeOBJ> mListClicke;
    /**
     * Messages kept so onApplyProSuccess can resolve a marquee tap by cliId.
     */
    private List<BeanIndexMessages.DataBean> mListMsg;
    private BaseRecyclerAdapter<BeanIndexBoutique.DataBean> mBoutiqueAdapter;
    private BaseRecyclerAdapter<BeanIndexHot.DataBean> mHotAdapter;
    private BaseRecyclerAdapter<BeanIndexGuest.DataBean> mGuestAdapter;
    private BaseRecyclerAdapter<IndexDeepBanner> mDeepBanner;
    private String token;
    /**
     * Reused buffer for the comma-joined guest ids; it is emptied on each use.
     */
    private StringBuffer sbGuest;
    /**
     * Shared between the click handlers and onApplyProSuccess: cliType records which section was
     * tapped (0 banner, 1 boutique, 2 hot, 3 guest, 4 message) and cliId the position within it. A
     * later tap overwrites both values.
     */
    private int cliType, cliId;
    private LoginPop mPop;
    private UserMentPop mUserPop;

    /**
     * Shows the login prompt anchored at the bottom of rvMainRechoice; when the user accepts the
     * protocol, the callback opens the second popup centred over the same view.
     */
    private void initPop() {
        mPop = new LoginPop(getActivity(), new LoginPop.OnAgreenProtocolCall() {
            @Override
            public void onAgreen() {
                mUserPop = new UserMentPop(getActivity());
                mUserPop.showAtLocation(mViewBinding.rvMainRechoice, Gravity.CENTER_HORIZONTAL | Gravity.CENTER, 0, 0);
            }
        });
        mPop.showAtLocation(mViewBinding.rvMainRechoice, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_index;
    }

    @Override
    protected void initView() {
        // The banner and marquee are looked up by id instead of through mViewBinding because their
        // generic types need casts.
        mBanner = (BannerLayout) view.findViewById(R.id.bl_index);
        mVML = (VerticalMarqueeLayout<BeanIndexMessages.DataBean>) view.findViewById(R.id.vml_ad);
    }

    @Override
    public void onDestroyView() {
        // Stops the marquee when the view is destroyed so it does not keep scrolling a detached
        // layout.
        super.onDestroyView();
        if (mVML != null) {
            mVML.stopScroll();
        }
    }

    @Override
    protected void initData() {

        // Listeners only touch the lists when a click happens, so registering them before the
        // lists exist is harmless. initAdapter must run before initManager, though, or setAdapter
        // would receive null adapters.
        initListen();
        listBoutique = new ArrayList<>();
        listGuest = new ArrayList<>();
        listHot = new ArrayList<>();
        mListBanner = new ArrayList<>();
        mListBannerData = new ArrayList<>();
        mListClicke = new ArrayList<>();
        mListMoves = new ArrayList<>();
        mListMsg = new ArrayList<>();
        mListMoves.add(new IndexDeepBanner("信用卡", "申请秒下", R.mipmap.ic_xyk));
        mListMoves.add(new IndexDeepBanner("纯机审", "一秒下款", R.mipmap.ic_cjs));
        mListMoves.add(new IndexDeepBanner("下款王", "最热贷款", R.mipmap.ic_xkw));
        mListMoves.add(new IndexDeepBanner("新口子", "黑户秒批", R.mipmap.ic_xkz));
        mListMoves.add(new IndexDeepBanner("大额贷", "超额贷款", R.mipmap.ic_ded));
        sbGuest = new StringBuffer();
        initAdapter();
        initManager();

        // Each request is named by a string key and fills one section through its matching
        // onXxxSuccess callback. The second argument carries the JSON parameters, empty here.
        getP().loadBannerList("app_get_banner", "");
        getP().loadBoutiqueList("app_head_product", "");
        getP().loadHotList("app_bottom_product", "");
        getP().loadMessages("app_get_message", "");
        // On the first load listGuest is empty, so this sends an empty oid.
        getGuestPro();

        // show the login prompt when no user is logged in
        showPop();

    }

    private void showPop() {
        // Reads the saved token and falls back to the empty string when nothing is stored.
        token = (TextUtils.isEmpty(SharedPreferencesUtil.getData("SP_USERTOKEN", "").toString())) ?
                "" : SharedPreferencesUtil.getData("SP_USERTOKEN", "").toString();
        // The prompt appears only when App.LOGINFLAG is 0 and no token is saved; a saved token
        // alone is enough to suppress it.
        if (App.LOGINFLAG == 0 && TextUtils.isEmpty(token)) {
            initPop();
        }
    }

    /**
     * Requests a guest batch and passes the ids currently shown as "oid". The same call runs on
     * the first load and from the llMainGuest refresh button.
     */
    private void getGuestPro() {
        JsonBuilder jsonBuilder = JsonBuilder.create();
        jsonBuilder.addParam("oid", appendOldeId());
        String json = jsonBuilder.build();
        getP().loadGuestList("app_rand_product", json);

    }

    /**
     * Joins the current guest ids with a trailing comma each, for example ids 3 and 7 give "3,7,".
     * It returns the empty string when listGuest is null or empty.
     */
    private String appendOldeId() {
        // Clears text left over from the previous call before appending.
        sbGuest.delete(0, sbGuest.length());
        if (listGuest == null || listGuest.size() == 0) {
            return "";
        } else {
            for (BeanIndexGuest.DataBean b : listGuest) {
                sbGuest.append(b.getId()).append(",");
            }
        }
        return sbGuest.toString();
    }

    private void initListen() {
        // The hot-loan, new-loan and "more" buttons all do the same thing: post EventObj(4) and
        // switch the host Activity_Home to its LOAN tab. The cast throws if the fragment is hosted
        // by any other activity.
        mViewBinding.llMainHotloan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new EventObj(4));
                ((Activity_Home) getActivity()).setChoiceMoulde(Activity_Home.LOAN);
            }
        });
        mViewBinding.llMainNewloan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new EventObj(4));
                ((Activity_Home) getActivity()).setChoiceMoulde(Activity_Home.LOAN);
            }
        });

        mBanner.setOnBannerItemClickListener(new BannerLayout.OnBannerItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Ignores positions that have no click entry yet, for example before
                // onBannerSuccess has run.
                if (mListClicke.size() > position) {
                    if (TextUtils.isEmpty(SharedPreferencesUtil.getData("SP_USERTOKEN", "").toString())) {
                        Intent loginIntent = new Intent(getActivity(), LoginActivity.class);
                        getActivity().startActivity(loginIntent);
                    } else {
                        // For type 2 the URL is opened right here without an apply request; for
                        // type 1 applyPro is called and the page opens later in onApplyProSuccess
                        // using cliType 0.
                        cliType = 0;
                        cliId = position;
                        if (mListClicke.get(cliId).getType() == 2) {
                            Intent intent = new Intent(getActivity(), ActivityLocalWeb.class);
                            intent.putExtra("LOCAL_WEBINTENT", mListBannerData.get(cliId).getClick_url());
                            intent.putExtra("LOCAL_WEBTITLE", "");
                            getActivity().startActivity(intent);
                        } else if (mListClicke.get(cliId).getType() == 1) {
                            applyPro(mListBannerData.get(position).getId());
                        }
                    }

                }
            }
        });
        mViewBinding.llMainGuest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getGuestPro();
            }
        });
        // GONE removes the ad area from the layout instead of leaving an empty gap.
        mViewBinding.ivClosead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mViewBinding.rlAd.setVisibility(View.GONE);
            }
        });
        mViewBinding.llAdmore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new EventObj(4));
                ((Activity_Home) getActivity()).setChoiceMoulde(Activity_Home.LOAN);
            }
        });
    }

    @Override
    protected PresentIndex createPresent() {
        return new PresentIndex();
    }

    @Override
    public void onBoutiqueSuccess(List<BeanIndexBoutique.DataBean> bean) {
        // Sections are made visible only on success, so a failed request leaves its section as it
        // was.
        mViewBinding.llNew.setVisibility(View.VISIBLE);
        // Replaces the contents instead of reassigning the field, so the list object passed to the
        // adapter at construction stays the one in use.
        listBoutique.clear();
        listBoutique.addAll(bean);
        if (mBoutiqueAdapter != null) {
            mBoutiqueAdapter.refresh(listBoutique);
        }

    }

    /**
     * Empty failure callbacks: no message is shown and the section is left unchanged.
     */
    @Override
    public void onBoutiqueFailed(String eMsg) {

    }

    @Override
    public void onBannerSuccess(List<BeanIndexBanner.DataBean> bean) {
        mViewBinding.rvMoves.setVisibility(View.VISIBLE);
        // Unlike the other sections, this appends without clearing, so a second banner response
        // adds its items after the first.
        mListBannerData.addAll(bean);
        LogUtils.e("BANNERSIZE", bean.size() + "");
        for (BeanIndexBanner.DataBean b : bean) {
            // The image URL is the base URL from getUrl followed by the banner path.
            mListBanner.add(b.getUrl() + b.getBanner_url());
            // Integer.parseInt throws NumberFormatException if click_type is not a number; a null
            // click URL is stored as the empty string.
            mListClicke.add(new IndexBannerClickeOBJ(Integer.parseInt(b.getClick_type()), b.getClick_url() == null ? "" : b.getClick_url()));
        }
        mBanner.setViewUrls(mListBanner, null);
        // Auto-play starts only after the URLs are set.
        mBanner.startAutoPlay();

    }

    @Override
    public void onBannerFailed(String eMsg) {

    }

    @Override
    public void onHotSuccess(List<BeanIndexHot.DataBean> bean) {
        mViewBinding.llHot.setVisibility(View.VISIBLE);
        listHot.clear();
        listHot.addAll(bean);
        if (mHotAdapter != null) {
            mHotAdapter.refresh(listHot);
        }

    }

    @Override
    public void onHotFailed(String eMsg) {

    }

    @Override
    public void onGuestSuccess(List<BeanIndexGuest.DataBean> bean) {
        mViewBinding.llGuest.setVisibility(View.VISIBLE);
        listGuest.clear();
        listGuest.addAll(bean);
        if (mGuestAdapter != null) {
            mGuestAdapter.refresh(listGuest);
        }
    }

    @Override
    public void onGuestFailed(String eMsg) {

    }

    /**
     * Sends the fast-apply request with the product id, the device IMEI as uv_flag and the saved
     * token. Its result arrives in onApplyProSuccess, which uses cliType and cliId to decide what
     * to open.
     */
    private void applyPro(int proId) {
        JsonBuilder jsonBuilder = JsonBuilder.create();
        jsonBuilder.addParam("product_id", proId);
        jsonBuilder.addParam("uv_flag", CommonUtils.getIMEI(getActivity()));
        String json = jsonBuilder.build();
        getP().applyPro("app_product_fast_apply", json, SharedPreferencesUtil.getData("SP_USERTOKEN", "").toString());
    }

    @Override
    public void onMessagesSuccess(List<BeanIndexMessages.DataBean> bean) {
        // Null or empty results leave the current marquee running unchanged.
        if (bean != null && bean.size() > 0) {
            mListMsg.addAll(bean);
            // Stops any running scroll before replacing the items, then restarts it after
            // commit().
            mVML.stopScroll();
            mVML.datas(bean, R.layout.item_textview).builder(mVML.new OnItemBuilder() {
                @Override
                public void assemble(View view, BeanIndexMessages.DataBean dataBean) {
                    TextView tv = view.findViewById(R.id.tv_str);
                    tv.setText(dataBean.getMessage());
                }
            }).listener(new VerticalMarqueeLayout.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Only messages flagged as products (getIs_product() == 1) react to taps; the
                    // others do nothing.
                    if (bean.get(position).getIs_product() == 1) {
                        if (TextUtils.isEmpty(SharedPreferencesUtil.getData("SP_USERTOKEN", "").toString())) {
                            Intent loginIntent = new Intent(getActivity(), LoginActivity.class);
                            getActivity().startActivity(loginIntent);
                        } else {
                            applyPro(bean.get(position).getId());
                            cliId = position;
                            cliType = 4;
                        }
                    }
                }
            }).commit();
            mVML.startScroll();
        }
    }

    @Override
    public void onMessagesFailed(String eMsg) {

    }

    @Override
    public void onApplyProSuccess(String bean) {
        // Dispatches on the section recorded by the last tap. Each branch opens ActivityLocalWeb
        // with that item's product link and title, for example cliType 2 and cliId 1 open
        // listHot.get(1).
        if (cliType == 0) {
            // For cliType 0 the banner's click type picks the extra: type 2 passes click_url with
            // an empty title, type 1 passes product_link with the banner title.
            if (mListClicke.get(cliId).getType() == 2) {
                Intent intent = new Intent(getActivity(), ActivityLocalWeb.class);
                intent.putExtra("LOCAL_WEBINTENT", mListBannerData.get(cliId).getClick_url());
                intent.putExtra("LOCAL_WEBTITLE", "");
                getActivity().startActivity(intent);
            } else if (mListClicke.get(cliId).getType() == 1) {
                Intent intent = new Intent(getActivity(), ActivityLocalWeb.class);
                intent.putExtra("LOCAL_WEBINTENT", mListBannerData.get(cliId).getProduct_link());
                intent.putExtra("LOCAL_WEBTITLE", mListBannerData.get(cliId).getTitle());
                getActivity().startActivity(intent);
            }

        } else if (cliType == 1) {
            Intent intent = new Intent(getActivity(), ActivityLocalWeb.class);
            intent.putExtra("LOCAL_WEBINTENT", listBoutique.get(cliId).getProduct_link());
            intent.putExtra("LOCAL_WEBTITLE", listBoutique.get(cliId).getTitle());
            getActivity().startActivity(intent);
        } else if (cliType == 2) {
            Intent intent = new Intent(getActivity(), ActivityLocalWeb.class);
            intent.putExtra("LOCAL_WEBINTENT", listHot.get(cliId).getProduct_link());
            intent.putExtra("LOCAL_WEBTITLE", listHot.get(cliId).getTitle());
            getActivity().startActivity(intent);
        } else if (cliType == 3) {
            Intent intent = new Intent(getActivity(), ActivityLocalWeb.class);
            intent.putExtra("LOCAL_WEBINTENT", listGuest.get(cliId).getProduct_link());
            intent.putExtra("LOCAL_WEBTITLE", listGuest.get(cliId).getTitle());
            getActivity().startActivity(intent);
        } else if (cliType == 4) {
            Intent intent = new Intent(getActivity(), ActivityLocalWeb.class);
            intent.putExtra("LOCAL_WEBINTENT", mListMsg.get(cliId).getProduct_link());
            intent.putExtra("LOCAL_WEBTITLE", mListMsg.get(cliId).getTitle());
            getActivity().startActivity(intent);
        }
    }

    @Override
    public void onApplyProFailed(String eMsg) {

    }

    private void initManager() {
        // Fixed size and disabled nested scrolling let these lists scroll together with the outer
        // page instead of on their own.
        mViewBinding.rvMainNewproduct.setHasFixedSize(true);
        mViewBinding.rvMainNewproduct.setNestedScrollingEnabled(false);

        mViewBinding.rvMoves.setHasFixedSize(true);
        mViewBinding.rvMoves.setNestedScrollingEnabled(false);

        mViewBinding.rvMainHotloan.setHasFixedSize(true);
        mViewBinding.rvMainHotloan.setNestedScrollingEnabled(false);

        mViewBinding.rvMainRechoice.setHasFixedSize(true);
        mViewBinding.rvMainRechoice.setNestedScrollingEnabled(false);

        // Boutique and hot products use two-column grids, guests use five columns, and the
        // category shortcuts use one horizontal row.
        LinearLayoutManager boutiqueManager = new LocalGridManager(getActivity(), 2);
        boutiqueManager.setOrientation(LinearLayoutManager.VERTICAL);
        boutiqueManager.setSmoothScrollbarEnabled(true);
        mViewBinding.rvMainNewproduct.setLayoutManager(boutiqueManager);

        LinearLayoutManager hotManager = new LocalGridManager(getActivity(), 2);
        hotManager.setOrientation(LinearLayoutManager.VERTICAL);
        hotManager.setSmoothScrollbarEnabled(true);
        mViewBinding.rvMainHotloan.setLayoutManager(hotManager);

        LinearLayoutManager guestManager = new LocalGridManager(getActivity(), 5);
        guestManager.setOrientation(LinearLayoutManager.VERTICAL);
        guestManager.setSmoothScrollbarEnabled(true);

        LinearLayoutManager movesManager = new LocalLinerManager(getActivity());
        movesManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mViewBinding.rvMoves.setLayoutManager(movesManager);

        // The guest manager is attached to rvMainRechoice here, which is the guest list's
        // RecyclerView.
        mViewBinding.rvMainRechoice.setLayoutManager(guestManager);

        mViewBinding.rvMainRechoice.setAdapter(mGuestAdapter);
        mViewBinding.rvMainHotloan.setAdapter(mHotAdapter);
        mViewBinding.rvMainNewproduct.setAdapter(mBoutiqueAdapter);
        mViewBinding.rvMoves.setAdapter(mDeepBanner);

    }

    private void initAdapter() {
        // Each adapter is built over the same list instance that the success callbacks later clear
        // and refill.
        mBoutiqueAdapter = new BaseRecyclerAdapter<BeanIndexBoutique.DataBean>(listBoutique, R.layout.item_index_boutique, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // A tap with no saved token goes to the login screen and sends nothing; otherwise
                // the product is applied for and the tap is recorded as cliType 1.
                if (TextUtils.isEmpty(SharedPreferencesUtil.getData("SP_USERTOKEN", "").toString())) {
                    Intent loginIntent = new Intent(getActivity(), LoginActivity.class);
                    getActivity().startActivity(loginIntent);
                } else {
                    applyPro(listBoutique.get(i).getId());
                    cliId = i;
                    cliType = 1;
                }
            }
        }) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, BeanIndexBoutique.DataBean model, int position) {

                holder.text(R.id.tv_boutique_title, model.getTitle());
                // The amount text is a fixed prefix followed by the server's maximum loan value;
                // the time line shows the maximum term as received.
                holder.text(R.id.tv_boutique_amount, "最高" + model.getLimit_max_loan_money());
                holder.text(R.id.tv_boutique_time, model.getLimit_max_loan_time());

                // The image is loaded only when the item layout provides the iv_title view; its
                // URL is the base URL followed by the picture path.
                if (holder.ivResource(R.id.iv_title) != null) {
                    ImageLoader.getInstance().image(getActivity(), model.getUrl() + model.getProduct_pic_path(), holder.ivResource(R.id.iv_title));
                }
            }
        };
        // Hot products reuse the boutique item layout and binding, and taps are recorded as
        // cliType 2.
        mHotAdapter = new BaseRecyclerAdapter<BeanIndexHot.DataBean>(listHot, R.layout.item_index_boutique, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (TextUtils.isEmpty(SharedPreferencesUtil.getData("SP_USERTOKEN", "").toString())) {
                    Intent loginIntent = new Intent(getActivity(), LoginActivity.class);
                    getActivity().startActivity(loginIntent);
                } else {
                    applyPro(listHot.get(i).getId());
                    cliType = 2;
                    cliId = i;
                }
            }
        }) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, BeanIndexHot.DataBean model, int position) {

                holder.text(R.id.tv_boutique_title, model.getTitle());
                holder.text(R.id.tv_boutique_amount, "最高" + model.getLimit_max_loan_money());
                holder.text(R.id.tv_boutique_time, model.getLimit_max_loan_time());

                if (holder.ivResource(R.id.iv_title) != null) {
                    ImageLoader.getInstance().image(getActivity(), model.getUrl() + model.getProduct_pic_path(), holder.ivResource(R.id.iv_title));
                }
            }
        };
        // Guest products use their own layout showing only the title and picture, and taps are
        // recorded as cliType 3.
        mGuestAdapter = new BaseRecyclerAdapter<BeanIndexGuest.DataBean>(listGuest, R.layout.item_index_guest, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (TextUtils.isEmpty(SharedPreferencesUtil.getData("SP_USERTOKEN", "").toString())) {
                    Intent loginIntent = new Intent(getActivity(), LoginActivity.class);
                    getActivity().startActivity(loginIntent);
                } else {
                    applyPro(listGuest.get(i).getId());
                    cliType = 3;
                    cliId = i;

                }
            }
        }) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, BeanIndexGuest.DataBean model, int position) {
                holder.text(R.id.tv_guest_name, model.getTitle());
                if (holder.ivResource(R.id.iv_guest_title) != null) {
                    ImageLoader.getInstance().image(getActivity(), model.getUrl() + model.getProduct_pic_path(), holder.ivResource(R.id.iv_guest_title));
                }
            }
        };

        mDeepBanner = new BaseRecyclerAdapter<IndexDeepBanner>(mListMoves, R.layout.item_index_deepbanner, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The first shortcut switches the host to its LOAN tab and posts EventObj(3).
                // Positions 1 to 4 open SignProductActivity with the position as "SIGN" and the
                // shortcut title as "TITLE".
                if (i == 0) {
                    ((Activity_Home) getActivity()).setChoiceMoulde(Activity_Home.LOAN);
                    EventBus.getDefault().post(new EventObj(3));
                } else {
                    Intent signIntent = new Intent(getActivity(), SignProductActivity.class);
                    signIntent.putExtra("SIGN", i);
                    signIntent.putExtra("TITLE", mListMoves.get(i).getTitle());
                    getActivity().startActivity(signIntent);
                }
            }
        }) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, IndexDeepBanner model, int position) {
                holder.text(R.id.tv_title, model.getTitle());
                holder.text(R.id.tv_des, model.getDes());
                // getId() holds the mipmap resource given to the IndexDeepBanner constructor in
                // initData, not a server id.
                holder.image(R.id.iv_title, model.getId());
            }
        };
    }
}
