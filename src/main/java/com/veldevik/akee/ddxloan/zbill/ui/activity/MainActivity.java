/*
 * Builds the home screen: three month fragments in a ViewPager with a tab bar linked to it, a user
 * entry whose text follows the sign-in state, and a click handler that opens the other screens.
 * onResume reads the current user again every time the screen returns, so signing in or out on
 * another screen shows up here. Views are bound in onCreate and unbound in onDestroy.
 */
package com.veldevik.akee.ddxloan.zbill.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.veldevik.akee.ddxloan.R;
import com.veldevik.akee.ddxloan.zbill.model.UserModel;
import com.veldevik.akee.ddxloan.zbill.model.bean.remote.MyUser;
import com.veldevik.akee.ddxloan.zbill.ui.fragment.MonthAccountFragment;
import com.veldevik.akee.ddxloan.zbill.ui.fragment.MonthChartFragment;
import com.veldevik.akee.ddxloan.zbill.ui.fragment.MonthDetailFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Home of the bookkeeping app: the month's detail, chart and accounts as tabs, and a row leading
 * to the user, categories, accounts, settings and about.
 */
public class MainActivity extends AppCompatActivity {

    TabLayout tabLayout;
    ViewPager viewPager;
    TextView tUser;

    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zbill_activity_main);
        unbinder = ButterKnife.bind(this);
        // The two arrays share indexes: titles[i] labels pages[i], and both hold three entries.
        final Fragment[] pages = {new MonthDetailFragment(), new MonthChartFragment(), new MonthAccountFragment()};
        final String[] titles = {"明细", "图表", "账户"};
        // With a limit of 2 on each side and only three pages, every page stays created while the
        // user swipes, so no page is torn down and built again.
        viewPager.setOffscreenPageLimit(2);
        // getItem returns the same instances every time. FragmentPagerAdapter asks for an item
        // only when the fragment manager does not already hold a fragment for that position.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        // setupWithViewPager creates one tab per page from getPageTitle and keeps the selected tab
        // and the shown page in step.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A null user means no one is signed in. Otherwise the nickname is shown, and the username
        // is used when the nickname is null or empty.
        MyUser user = UserModel.getCurrentUser(this);
        if (user == null) {
            tUser.setText("登录");
        } else {
            tUser.setText(TextUtils.isEmpty(user.getNickName()) ? user.getUsername() : user.getNickName());
        }
    }

    /**
     * The same null check chooses where the user entry leads: LoginActivity when signed out,
     * UserInfoActivity when signed in.
     */
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.t_user:
                startActivity(new Intent(this, UserModel.getCurrentUser(this) == null ? LoginActivity.class : UserInfoActivity.class));
                break;
            case R.id.t_sort:
                startActivity(new Intent(this, SortEditActivity.class));
                break;
            case R.id.t_pay:
                startActivity(new Intent(this, PayEditActivity.class));
                break;
            case R.id.t_setting:
                startActivity(new Intent(this, ActivitySetting.class));
                break;
            case R.id.t_about:
                startActivity(new Intent(this, AboutActivity.class));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }
}
