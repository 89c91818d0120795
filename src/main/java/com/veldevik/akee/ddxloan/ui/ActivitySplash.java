/*
 * Shows the app version and fades in the splash artwork, then sends a package check through the
 * presenter once the fade ends. It routes on the answer: state "2" or a failed request opens
 * Activity_Home, state "1" opens MainActivity, and any other state leaves the splash on screen.
 */
package com.veldevik.akee.ddxloan.ui;

import android.content.Intent;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.veldevik.akee.ddxloan.R;
import com.veldevik.akee.ddxloan.base.BaseActivity;
import com.veldevik.akee.ddxloan.bean.BeanSplash;
import com.veldevik.akee.ddxloan.contract.Contracts;
import com.veldevik.akee.ddxloan.databinding.ActivitySplashBinding;
import com.veldevik.akee.ddxloan.gson.JsonBuilder;
import com.veldevik.akee.ddxloan.presenter.PresentSplash;
import com.veldevik.akee.ddxloan.utils.CommonUtils;
import com.veldevik.akee.ddxloan.zbill.ui.activity.MainActivity;

public class ActivitySplash extends BaseActivity<PresentSplash, ActivitySplashBinding> implements Contracts.SplashView {

    private static final int sleepTime = 2000;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected PresentSplash createPresent() {
        return new PresentSplash();
    }

    @Override
    protected void initData() {

    }

    /**
     * Builds the JSON body with system fixed at 1, the app version and the channel read from the
     * UMENG_CHANNEL manifest metadata, and sends it under the "app_check_package" name. The answer
     * comes back through onLoadPackageSuccess or onLoadPackageFailed.
     */
    private void loadPackage() {
        JsonBuilder jsonBuilder = JsonBuilder.create();
        jsonBuilder.addParam("system", 1);
        jsonBuilder.addParam("version", CommonUtils.getSystemVersion(this));
        jsonBuilder.addParam("platform", CommonUtils.getAppMetaData(this, "UMENG_CHANNEL"));
        String s = jsonBuilder.build();
        getP().loadPackage("app_check_package", s);
    }

    @Override
    protected void initView() {
        mViewBinding.tvSplashversion.setText(CommonUtils.getSystemVersion(this));

        // One animation object runs for 3000 ms, from 30% to full opacity, on both views, and only
        // its end starts the request, so the splash stays up at least that long.
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.3f, 1.0f);
        alphaAnimation.setDuration(3000);
        mViewBinding.ivSplashicon.startAnimation(alphaAnimation);
        mViewBinding.ivSplashtxt.startAnimation(alphaAnimation);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                loadPackage();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }


    @Override
    public void onLoadPackageSuccess(BeanSplash.DataBean results) {
        if (results.getState().equals("2")) {
            Intent i = new Intent(this, Activity_Home.class);
            startActivity(i);
            overridePendingTransition(R.anim.pop_alpha_in, R.anim.pop_alpha_out);
        } else if (results.getState().equals("1")) {
            Intent i = new Intent(this, MainActivity.class);
            startActivity(i);
            overridePendingTransition(R.anim.pop_alpha_in, R.anim.pop_alpha_out);
        }
    }

    @Override
    public void onLoadPackageFailed(String eMsg) {
        // A failed check leads to the same screen as state "2", so the app still moves on when the
        // request fails.
        Intent i = new Intent(this, Activity_Home.class);
        startActivity(i);
        overridePendingTransition(R.anim.pop_alpha_in, R.anim.pop_alpha_out);
    }
}
