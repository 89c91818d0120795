/*
 * Hosts the four main tabs: a ViewPager holds the index, loan, information and me fragments, and a
 * bottom bar of four icon-and-text tabs mirrors the current page. Tab taps (initEvent) and swipes
 * (HomePagerChange.onPageSelected) both go through setChoiceMoulde, which resets every tab,
 * highlights one and moves the pager, so the bar and the pager stay in step. It also registers the
 * WeChat API into the static api field, and leaves the app only after two back presses within two
 * seconds.
 */
package com.veldevik.akee.ddxloan.ui;

import android.Manifest;
import android.app.Fragment;
import android.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.veldevik.akee.ddxloan.R;
import com.veldevik.akee.ddxloan.base.BaseActivityNoPresenter;
import com.veldevik.akee.ddxloan.databinding.ActivityMainBinding;
import com.veldevik.akee.ddxloan.ui.adapters.HomePagerAdapter;
import com.veldevik.akee.ddxloan.ui.index.IndexFragment;
import com.veldevik.akee.ddxloan.ui.infomation.InfomationFragment;
import com.veldevik.akee.ddxloan.ui.loan.LoanFragment;
import com.veldevik.akee.ddxloan.ui.me.MeFragment;
import com.veldevik.akee.ddxloan.utils.AppManager;
import com.veldevik.akee.ddxloan.utils.TipsToast;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

public class Activity_Home extends BaseActivityNoPresenter<ActivityMainBinding> {

    private FragmentManager mFragManager;
    // 指定Fragment位置，索引从0开始，依次递增。
    private final int INDEX = 0, INFO = 2, ME = 3;
    public static final int LOAN = 1;

    private TextView mTvIndex;
    private ImageView mIvIndex;
    private LinearLayout mLlIndex;
    private TextView mTvLoan;
    private ImageView mIvLoan;
    private LinearLayout mLlLoan;
    private TextView mTvInfomation;
    private ImageView mIvInfomation;
    private LinearLayout mLlInfomation;
    private TextView mTvMe;
    private ImageView mIvMe;
    private LinearLayout mLlMe;

    private int selColor, noselColor;

    private List<Fragment> mFragmentList;
    private Fragment indexFragment, loanFragment, infoFragment, meFragment;

    @Override
    public int getLayoutId() {
        // Creates and registers the WeChat API as a side effect of the layout lookup, so it runs
        // each time getLayoutId is called.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
        return R.layout.activity_main;
    }


    @Override
    public void initView() {
        StatService.start(this);

        mTvIndex = (TextView) findViewById(R.id.deep_tvwork);
        mIvIndex = (ImageView) findViewById(R.id.deep_workimg);
        mLlIndex = (LinearLayout) findViewById(R.id.deepbar_workbenchview);
        // The activity itself is the click listener for all four tab bars; initEvent tells them
        // apart by view id.
        mLlIndex.setOnClickListener(this);
        mTvLoan = (TextView) findViewById(R.id.deep_tvitil);
        mIvLoan = (ImageView) findViewById(R.id.deep_itilimg);
        mLlLoan = (LinearLayout) findViewById(R.id.deepbar_itilview);
        mLlLoan.setOnClickListener(this);
        mTvInfomation = (TextView) findViewById(R.id.deep_tvinout);
        mIvInfomation = (ImageView) findViewById(R.id.deep_inoutimg);
        mLlInfomation = (LinearLayout) findViewById(R.id.deepbar_engineroomview);
        mLlInfomation.setOnClickListener(this);
        mTvMe = (TextView) findViewById(R.id.deep_tvme);
        mIvMe = (ImageView) findViewById(R.id.deep_meimg);
        mLlMe = (LinearLayout) findViewById(R.id.deepbar_aboultmeview);
        mLlMe.setOnClickListener(this);
    }

    @Override
    public void initEvent(View view) {
        super.initEvent(view);

        // Maps a tapped bar to its pager position; any other id gets only the base handling.
        switch (view.getId()) {
            case R.id.deepbar_aboultmeview:
                setChoiceMoulde(ME);
                break;
            case R.id.deepbar_engineroomview:
                setChoiceMoulde(INFO);
                break;
            case R.id.deepbar_itilview:
                setChoiceMoulde(LOAN);
                break;
            case R.id.deepbar_workbenchview:
                setChoiceMoulde(INDEX);
                break;
        }
    }

    @Override
    public void initData() {
        requestPermission(new String[]{Manifest.permission.READ_PHONE_STATE}, 2);

        // Both colours must be read before clearStatue first runs, since it paints every tab with
        // noselColor.
        noselColor = getResources().getColor(R.color.deppbar_text_1);
        selColor = getResources().getColor(R.color.colorPrimary);

        mFragManager = getFragmentManager();
        mFragmentList = new ArrayList<>();
        indexFragment = new IndexFragment();
        loanFragment = new LoanFragment();
        infoFragment = new InfomationFragment();
        meFragment = new MeFragment();
        mFragmentList.add(indexFragment);
        mFragmentList.add(loanFragment);
        mFragmentList.add(infoFragment);
        mFragmentList.add(meFragment);
        // With four pages, a limit of 2 keeps two pages alive on each side: on page 0, pages 1 and
        // 2 stay loaded and page 3 may be dropped, while on page 1 or 2 all four are kept.
        mViewBinding.mainContentpager.setOffscreenPageLimit(2);
        mViewBinding.mainContentpager.setAdapter(new HomePagerAdapter(mFragmentList, this));
        mViewBinding.mainContentpager.setOnPageChangeListener(new HomePagerChange());

        clearStatue();
        setChoiceMoulde(INDEX);
    }

    private void clearStatue() {
        mTvIndex.setTextColor(noselColor);
        mTvLoan.setTextColor(noselColor);
        mTvInfomation.setTextColor(noselColor);
        mTvMe.setTextColor(noselColor);
        mIvIndex.setImageResource(R.mipmap.ic_index1);
        mIvLoan.setImageResource(R.mipmap.ic_loan1);
        mIvInfomation.setImageResource(R.mipmap.ic_infomation1);
        mIvMe.setImageResource(R.mipmap.ic_me1);
    }

    /**
     * Resets every tab first, so for an index in 0–3 exactly one tab is highlighted; any other
     * index matches no case and leaves all tabs plain and the pager where it was. When
     * setCurrentItem changes the page, it fires onPageSelected, which calls back here with the
     * same index; that second setCurrentItem sees no change, so the chain stops. Example: tapping
     * Me on page 0 runs setChoiceMoulde(3), the pager jumps to 3, onPageSelected(3) repeats the
     * highlight, and nothing further happens.
     */
    public void setChoiceMoulde(int index) {
        clearStatue();
        switch (index) {
            case INDEX:
                mTvIndex.setTextColor(selColor);
                mIvIndex.setImageResource(R.mipmap.ic_index2);
                mViewBinding.mainContentpager.setCurrentItem(INDEX, false);
                break;
            case LOAN:
                mTvLoan.setTextColor(selColor);
                mIvLoan.setImageResource(R.mipmap.ic_loan2);
                mViewBinding.mainContentpager.setCurrentItem(LOAN, false);
                break;
            case INFO:
                mTvInfomation.setTextColor(selColor);
                mIvInfomation.setImageResource(R.mipmap.ic_infomation2);
                mViewBinding.mainContentpager.setCurrentItem(INFO, false);
                break;
            case ME:
                mTvMe.setTextColor(selColor);
                mIvMe.setImageResource(R.mipmap.ic_me2);
                mViewBinding.mainContentpager.setCurrentItem(ME, false);
                break;
        }
    }

    private long currentBackTime = 0, lastBackTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            currentBackTime = System.currentTimeMillis();
            // Example: a press at 10000 ms shows the hint and stores 10000; a press at 11500 (1500
            // ms later) exits, while one at 12500 (2500 ms later) shows the hint again. Because
            // lastBackTime starts at 0, the first press always shows the hint.
            if (currentBackTime - lastBackTime > 2000){
                TipsToast.gankCenter(getResources().getString(R.string.tip_exitapp));
                lastBackTime = currentBackTime;
            } else{
                AppManager.getAppManager().appExit(this);
            }
            // Back is always consumed here, so the default finish never runs for this screen.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Only onPageSelected does any work; it keeps the bar in step with swipes.
     */
    class HomePagerChange implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            setChoiceMoulde(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    /**
     * Static handle to the WeChat API, null until getLayoutId has run.
     */
    public static IWXAPI api;
}
