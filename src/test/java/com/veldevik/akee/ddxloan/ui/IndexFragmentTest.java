/*
 * Tests the home tab's index fragment inside Activity_Home against the local test server, plus the
 * sign-list screen and the home list adapter on their own. open optionally saves a token for a
 * phone number, builds the activity, waits for the sections to load, drains the started-activity
 * queue and takes the fragment's binding. opened waits for the next started intent and reduces it
 * to a short string that assertions compare whole. The tests check section contents and auto-play,
 * the links that switch to the loan tab, shortcuts, the login requirement, opening product pages,
 * swapping the guest batch, and nested grids in the home adapter.
 */
package com.veldevik.akee.ddxloan.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.google.gson.Gson;
import com.veldevik.akee.ddxloan.App;
import com.veldevik.akee.ddxloan.AppTesting;
import com.veldevik.akee.ddxloan.R;
import com.veldevik.akee.ddxloan.bean.BeanIndexGuest;
import com.veldevik.akee.ddxloan.bean.BeanIndexHot;
import com.veldevik.akee.ddxloan.databinding.ActivityMainIndexBinding;
import com.veldevik.akee.ddxloan.objects.MainIndexOBJ;
import com.veldevik.akee.ddxloan.ui.adapters.MainIndexAdapter;
import com.veldevik.akee.ddxloan.ui.index.IndexFragment;
import com.veldevik.akee.ddxloan.ui.index.SignProductActivity;
import com.veldevik.akee.ddxloan.ui.loan.LoanCardFragment;
import com.veldevik.akee.ddxloan.ui.loan.LoanFragment;
import com.veldevik.akee.ddxloan.ui.loan.LoanLoanFragment;
import com.veldevik.akee.ddxloan.utils.SharedPreferencesUtil;
import com.veldevik.akee.ddxloan.views.BannerLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class IndexFragmentTest {
    /**
     * Address of the local test server; every web-page link in a started intent begins with it.
     */
    private static final String BASE = "http://127.0.0.1:8787/";
    private ActivityController<Activity_Home> ctl;
    private Activity_Home home;
    private ActivityMainIndexBinding b;

    @Before
    public void server() throws Exception {
        AppTesting.startServer();
        // Set before each test; only the logged-in test sets it to 0, and that test expects no
        // popup window.
        App.LOGINFLAG = 1;
    }

    @After
    public void close() {
        // Takes an opened activity through pause, stop and destroy after each test; tests that
        // never called open leave ctl null.
        if (ctl != null) ctl.pause().stop().destroy();
    }

    private void open(String phone) throws Exception {
        // A null phone saves no token, so the screen runs as a guest.
        if (phone != null) SharedPreferencesUtil.saveData("SP_USERTOKEN", AppTesting.token(phone));
        ctl = Robolectric.buildActivity(Activity_Home.class).setup();
        home = ctl.get();
        AppTesting.settle(1500);
        while (shadowOf(home).getNextStartedActivity() != null) ; // the permission request
        // Looks up the fragment by class in the activity's fragment manager and keeps its binding
        // for the assertions.
        b = AppTesting.fragment(home.getFragmentManager(), IndexFragment.class).mViewBinding;
    }

    /** What the activity opens next: the class, and for the web page its title and link. */
    static String opened(Activity a) throws Exception {
        Intent i = AppTesting.nextStarted(a, 5000);
        // The greedy pattern removes everything up to the last dot, so "com.x.ui.LoginActivity"
        // becomes "LoginActivity".
        String s = i.getComponent().getClassName().replaceAll(".*\\.", "");
        // Web pages yield "ActivityLocalWeb title link". An empty title leaves two spaces, as in
        // the second banner's expected string.
        return i.hasExtra("LOCAL_WEBINTENT") ? s + " " + i.getStringExtra("LOCAL_WEBTITLE") + " " + i.getStringExtra("LOCAL_WEBINTENT") : s;
    }

    static String text(RecyclerView rv, int row, int id) {
        // getChildAt indexes laid-out children, so row equals the adapter position only while the
        // list has not scrolled.
        return ((TextView) rv.getChildAt(row).findViewById(id)).getText().toString();
    }

    private PopupWindow pop() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @SuppressWarnings("unchecked")
    private void tapBanner(int i) throws Exception {
        // The banner's page views sit in a private field that is read by reflection, so this
        // breaks if the field is renamed.
        Field f = BannerLayout.class.getDeclaredField("mImages");
        f.setAccessible(true);
        ((List<View>) f.get(home.findViewById(R.id.bl_index))).get(i).performClick();
    }

    private ViewAnimator marquee() {
        return home.findViewById(R.id.vml_ad);
    }

    @Test
    public void sectionsLoadAndPlay() throws Exception {
        open(null);
        assertEquals(View.VISIBLE, b.rvMoves.getVisibility());
        assertEquals(View.VISIBLE, b.llNew.getVisibility());
        assertEquals(2, ((GridLayoutManager) b.rvMainNewproduct.getLayoutManager()).getSpanCount());
        // The first new-product row shows its title, amount and term joined by spaces.
        assertEquals("闪电借 最高3000 30天", text(b.rvMainNewproduct, 0, R.id.tv_boutique_title) + " "
                + text(b.rvMainNewproduct, 0, R.id.tv_boutique_amount) + " " + text(b.rvMainNewproduct, 0, R.id.tv_boutique_time));
        assertEquals(View.VISIBLE, b.llHot.getVisibility());
        assertEquals("秒下花", text(b.rvMainHotloan, 0, R.id.tv_boutique_title));
        assertEquals(View.VISIBLE, b.llGuest.getVisibility());
        assertEquals(5, b.rvMainRechoice.getAdapter().getItemCount());
        // The guest grid has five columns for its five items.
        assertEquals(5, ((GridLayoutManager) b.rvMainRechoice.getLayoutManager()).getSpanCount());
        assertEquals(6, marquee().getChildCount());
        assertEquals("用户138****2765 刚刚在闪电借借到3000元", ((TextView) marquee().getChildAt(0).findViewById(R.id.tv_str)).getText());
        ViewPager banner = (ViewPager) ((ViewGroup) home.findViewById(R.id.bl_index)).getChildAt(0);
        assertEquals(4, banner.getAdapter().getCount());
        int page = banner.getCurrentItem(), msg = marquee().getDisplayedChild();
        // A 3.1 s settle must move both the banner page and the marquee message; only the change
        // is checked, not the new positions.
        AppTesting.settle(3100);
        assertNotEquals(page, banner.getCurrentItem());
        assertNotEquals(msg, marquee().getDisplayedChild());
    }

    @Test
    public void moreLinksOpenTheLoanListAndCardShortcutTheCards() throws Exception {
        open(null);
        ViewPager pager = home.findViewById(R.id.main_contentpager);
        for (View more : new View[]{b.llAdmore, b.llMainHotloan, b.llMainNewloan}) {
            // Resetting to the first tab before each tap means the pager reaching item 1 is caused
            // by that tap alone.
            home.setChoiceMoulde(0);
            // The first shortcut switches to the loan tab with the card sub-list selected.
            b.rvMoves.getChildAt(0).performClick();
            AppTesting.settle(300);
            LoanFragment loan = AppTesting.fragment(home.getFragmentManager(), LoanFragment.class);
            assertEquals(1, pager.getCurrentItem());
            assertEquals(View.VISIBLE, loan.mViewBinding.vInfoHot.getVisibility());
            assertTrue(loan.getChildFragmentManager().findFragmentById(R.id.loan_fragment) instanceof LoanCardFragment);
            home.setChoiceMoulde(0);
            // Each "more" link switches to the loan tab with the loan sub-list selected, hiding
            // the card underline.
            more.performClick();
            AppTesting.settle(300);
            assertEquals(1, pager.getCurrentItem());
            assertEquals(View.VISIBLE, loan.mViewBinding.vLoanLoan.getVisibility());
            assertEquals(View.GONE, loan.mViewBinding.vInfoHot.getVisibility());
            assertTrue(loan.getChildFragmentManager().findFragmentById(R.id.loan_fragment) instanceof LoanLoanFragment);
        }
    }

    @Test
    public void shortcutsOpenSignLists() throws Exception {
        open(null);
        String[] titles = {"纯机审", "下款王", "新口子", "大额贷"};
        // Shortcuts 1 to 4 open the sign list, with SIGN equal to the position and the matching
        // title; no settle is needed because the intent is already queued.
        for (int i = 1; i <= 4; i++) {
            b.rvMoves.getChildAt(i).performClick();
            Intent next = shadowOf(home).getNextStartedActivity();
            assertEquals(SignProductActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(i, next.getIntExtra("SIGN", 0));
            assertEquals(titles[i - 1], next.getStringExtra("TITLE"));
        }
    }

    @Test
    public void tapsNeedAValidToken() throws Exception {
        open(null);
        // As a guest, every product, guest and marquee row opens the login screen.
        for (View v : new View[]{b.rvMainNewproduct.getChildAt(0), b.rvMainHotloan.getChildAt(0), b.rvMainRechoice.getChildAt(0), marquee().getChildAt(0)}) {
            v.performClick();
            assertEquals("LoginActivity", opened(home));
        }
        tapBanner(0);
        assertEquals("LoginActivity", opened(home));
        // a token the server does not know: the apply fails and nothing opens
        SharedPreferencesUtil.saveData("SP_USERTOKEN", "expired");
        b.rvMainNewproduct.getChildAt(0).performClick();
        marquee().getChildAt(1).performClick();
        AppTesting.settle(1500);
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void loggedInTapsApplyAndOpenTheProductPage() throws Exception {
        App.LOGINFLAG = 0;
        open("13800000601");
        // With LOGINFLAG 0 and a token, no popup window appears on open.
        assertNull(pop());
        tapBanner(0);
        assertEquals("ActivityLocalWeb 闪电借 " + BASE + "page/product/1", opened(home));
        tapBanner(1);
        // The second banner links to an article and has an empty title.
        assertEquals("ActivityLocalWeb  " + BASE + "page/article/3", opened(home));
        marquee().getChildAt(0).performClick();
        assertEquals("ActivityLocalWeb 闪电借 " + BASE + "page/product/1", opened(home));
        b.rvMainNewproduct.getChildAt(1).performClick();
        assertEquals("ActivityLocalWeb 口袋零钱 " + BASE + "page/product/2", opened(home));
        b.rvMainHotloan.getChildAt(0).performClick();
        assertEquals("ActivityLocalWeb 秒下花 " + BASE + "page/product/8", opened(home));
        // Guest rows come from a changing batch, so the name is read before the tap rather than
        // fixed in the test.
        String guest = text(b.rvMainRechoice, 2, R.id.tv_guest_name);
        b.rvMainRechoice.getChildAt(2).performClick();
        assertTrue(opened(home).startsWith("ActivityLocalWeb " + guest + " " + BASE + "page/product/"));
    }

    @Test
    public void anotherBatchAndCloseAd() throws Exception {
        AppTesting.recordRequests();
        open(null);
        Set<String> shown = new HashSet<>();
        for (int i = 0; i < 5; i++) shown.add(text(b.rvMainRechoice, i, R.id.tv_guest_name));
        // Cleared so index 0 below is the batch request.
        AppTesting.SENT.clear();
        b.llMainGuest.performClick();
        AppTesting.settle(1000);
        // The request lists the five shown ids, each followed by a comma, as in "1,2,3,4,5,".
        assertTrue(AppTesting.SENT.get(0).matches("app_rand_product \\{\"oid\":\"(\\d+,){5}\"}"));
        // None of the new batch may repeat a name shown before.
        for (int i = 0; i < 5; i++) assertFalse(shown.contains(text(b.rvMainRechoice, i, R.id.tv_guest_name)));
        b.ivClosead.performClick();
        assertEquals(View.GONE, b.rlAd.getVisibility());
    }

    @Test
    public void signListShowsTermsAndApplies() throws Exception {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), SignProductActivity.class).putExtra("SIGN", 2).putExtra("TITLE", "下款王");
        Activity sign = AppTesting.launch(i);
        AppTesting.settle(1000);
        RecyclerView rv = sign.findViewById(R.id.rv_signpro_list);
        assertEquals("下款王", ((TextView) sign.findViewById(R.id.tv_signpro_title)).getText());
        assertEquals(7, rv.getAdapter().getItemCount());
        // A row shows amount, name, monthly rate, term range and applicant count, in that order.
        assertEquals("20000 极速分期 月利率1.5% 贷款期限3期-12期 45210", text(rv, 0, R.id.tv_amount) + " " + text(rv, 0, R.id.tv_name)
                + " " + text(rv, 0, R.id.tv_rate) + " " + text(rv, 0, R.id.tv_date) + " " + text(rv, 0, R.id.tv_people));
        rv.getChildAt(0).performClick();
        assertEquals("LoginActivity", opened(sign));
        sign.findViewById(R.id.ll_back).performClick();
        assertTrue(sign.isFinishing());

        SharedPreferencesUtil.saveData("SP_USERTOKEN", AppTesting.token("13800000602"));
        // Launched without extras, the screen shows the same title as SIGN 1 and still lists
        // products.
        sign = AppTesting.launch(new Intent(RuntimeEnvironment.getApplication(), SignProductActivity.class));
        AppTesting.settle(1000);
        assertEquals("纯机审", ((TextView) sign.findViewById(R.id.tv_signpro_title)).getText());
        ((RecyclerView) sign.findViewById(R.id.rv_signpro_list)).getChildAt(0).performClick();
        assertEquals("ActivityLocalWeb 闪电借 " + BASE + "page/product/1", opened(sign));
    }

    @Test
    public void homeListGivesEachHotAndGuestRowItsOwnGrid() throws Exception {
        // A bare activity hosts MainIndexAdapter with two type-2 hot rows and two type-3 guest
        // rows. Each row must get its own nested grid, two columns for hot and five for guest,
        // showing its own first title.
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        List<BeanIndexHot.DataBean> hot = Arrays.asList(new Gson().fromJson("{\"title\":\"秒下花\"}", BeanIndexHot.DataBean.class));
        List<BeanIndexGuest.DataBean> guest = Arrays.asList(new Gson().fromJson("{\"title\":\"闪电借\"}", BeanIndexGuest.DataBean.class));
        RecyclerView rv = new RecyclerView(a);
        rv.setLayoutManager(new LinearLayoutManager(a));
        rv.setAdapter(new MainIndexAdapter(a, Arrays.asList(new MainIndexOBJ(2, hot), new MainIndexOBJ(2, hot),
                new MainIndexOBJ(3, guest), new MainIndexOBJ(3, guest)), null));
        a.setContentView(rv);
        AppTesting.settle(100);
        for (int i = 0; i < 4; i++) {
            // The first two children are hot rows and the last two are guest rows, each holding
            // its own nested list.
            RecyclerView nested = rv.getChildAt(i).findViewById(i < 2 ? R.id.rv_main_hotloan : R.id.rv_main_rechoice);
            assertEquals(i < 2 ? 2 : 5, ((GridLayoutManager) nested.getLayoutManager()).getSpanCount());
            assertEquals(i < 2 ? "秒下花" : "闪电借", text(nested, 0, i < 2 ? R.id.tv_boutique_title : R.id.tv_guest_name));
        }
    }
}
