/*
 * Robolectric tests for the loan tab of Activity_Home, which holds a loan list (LoanLoanFragment)
 * and a card list (LoanCardFragment) in one container. Before each test the local server starts
 * and begins recording requests into AppTesting.SENT. Each test then opens the home screen,
 * switches to the loan tab and clears the permission request that follows. The helpers shown, list
 * and cards read whichever child fragment sits in loan_fragment at that moment. search builds the
 * exact request line that a filter choice or page turn should record. The tests check tab and
 * EventBus switching, how filter codes carry into requests, paging, refresh and retry, and that
 * row taps need a login.
 */
package com.veldevik.akee.ddxloan.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.baidu.mobstat.StatService;
import com.veldevik.akee.ddxloan.App;
import com.veldevik.akee.ddxloan.AppTesting;
import com.veldevik.akee.ddxloan.R;
import com.veldevik.akee.ddxloan.databinding.ActivityMainLoanBinding;
import com.veldevik.akee.ddxloan.databinding.FragmentLoanLoanBinding;
import com.veldevik.akee.ddxloan.objects.EventObj;
import com.veldevik.akee.ddxloan.ui.loan.LoanCardFragment;
import com.veldevik.akee.ddxloan.ui.loan.LoanFragment;
import com.veldevik.akee.ddxloan.ui.loan.LoanLoanFragment;
import com.veldevik.akee.ddxloan.utils.SharedPreferencesUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import static com.veldevik.akee.ddxloan.ui.IndexFragmentTest.opened;
import static com.veldevik.akee.ddxloan.ui.IndexFragmentTest.text;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class LoanTest {
    private static final String BASE = "http://127.0.0.1:8787/page/";
    private ActivityController<Activity_Home> ctl;
    private Activity_Home home;
    private ActivityMainLoanBinding tabs;
    private LoanFragment loan;

    @Before
    public void open() throws Exception {
        AppTesting.startServer();
        AppTesting.recordRequests();
        App.LOGINFLAG = 1;
    }

    @After
    public void close() {
        // The null check skips teardown when a test has already destroyed the activity and cleared
        // ctl.
        if (ctl != null) ctl.pause().stop().destroy();
    }

    private void openLoanTab(String phone) throws Exception {
        if (phone != null) SharedPreferencesUtil.saveData("SP_USERTOKEN", AppTesting.token(phone));
        ctl = Robolectric.buildActivity(Activity_Home.class).setup();
        home = ctl.get();
        // Clicking deepbar_itilview switches the home screen to the loan tab.
        home.findViewById(R.id.deepbar_itilview).performClick();
        AppTesting.settle(1500);
        while (shadowOf(home).getNextStartedActivity() != null) ; // the permission request
        // LoanFragment is looked up through the activity's framework fragment manager, and its
        // binding holds the two tab headers.
        loan = AppTesting.fragment(home.getFragmentManager(), LoanFragment.class);
        tabs = loan.mViewBinding;
    }

    /**
     * Returns whatever child fragment fills R.id.loan_fragment after settling; callers tell the
     * lists apart by checking its type.
     */
    private Object shown() throws InterruptedException {
        AppTesting.settle(1000);
        return loan.getChildFragmentManager().findFragmentById(R.id.loan_fragment);
    }

    private FragmentLoanLoanBinding list() throws InterruptedException {
        return ((LoanLoanFragment) shown()).mViewBinding;
    }

    private RecyclerView cards() throws InterruptedException {
        return ((LoanCardFragment) shown()).getView().findViewById(R.id.rv_loan_card);
    }

    /**
     * The JSON keys come in a different order from the parameters, so search(1, 3, 1, 1, 2) gives
     * {"page":1,"per_page":10,"sort":2,"money":3,"time":1,"type":1}.
     */
    private String search(int page, int money, int time, int type, int sort) {
        return "app_search_product {\"page\":" + page + ",\"per_page\":10,\"sort\":" + sort + ",\"money\":" + money + ",\"time\":" + time + ",\"type\":" + type + "}";
    }

    /** Opens a filter tab and taps its option i. */
    private void pick(FragmentLoanLoanBinding l, View tab, int i) throws InterruptedException {
        // SENT is cleared once the menu is open and before the option is tapped, so SENT.get(0)
        // afterwards is the request that this option caused.
        tab.performClick();
        AppTesting.settle(200);
        assertTrue(l.ddmMenu.isOpen());
        AppTesting.SENT.clear();
        l.rvFilter.getChildAt(i).performClick();
        AppTesting.settle(1000);
    }

    private int rows(RecyclerView rv) {
        return rv.getAdapter().getItemCount();
    }

    @Test
    public void tabsAndEventsSwapTheLists() throws Exception {
        openLoanTab(null);
        // At startup the loan list is shown first.
        assertTrue(shown() instanceof LoanLoanFragment);
        tabs.llLoanCard.performClick();
        assertTrue(shown() instanceof LoanCardFragment);
        // The underline of the selected tab is visible and the other one is gone.
        assertEquals(View.VISIBLE, tabs.vInfoHot.getVisibility());
        assertEquals(View.GONE, tabs.vLoanLoan.getVisibility());
        tabs.llLoanLoan.performClick();
        assertTrue(shown() instanceof LoanLoanFragment);
        assertEquals(View.VISIBLE, tabs.vLoanLoan.getVisibility());
        assertEquals(View.GONE, tabs.vInfoHot.getVisibility());
        // An EventObj with code 3 brings up the card list, and code 4 brings back the loan list.
        EventBus.getDefault().post(new EventObj(3));
        assertTrue(shown() instanceof LoanCardFragment);
        EventBus.getDefault().post(new EventObj(4));
        Object list = shown();
        assertTrue(list instanceof LoanLoanFragment);
        // After the activity is destroyed the loan fragment must no longer be registered on the
        // default EventBus. ctl is then set to null so that @After does not destroy it a second
        // time.
        ctl.pause().stop().destroy();
        ctl = null;
        assertFalse(EventBus.getDefault().isRegistered(list));
    }

    @Test
    public void loanListRowsFiltersTapAndMessage() throws Exception {
        openLoanTab(null);
        FragmentLoanLoanBinding l = list();
        RecyclerView rv = l.rvLoanLoan;
        // Row 0 shows amount, name, rate, period range, applicant count and the short_introduce
        // tag.
        assertEquals("3000 闪电借 0.05% 7天-30天 128760 新用户首借免息", text(rv, 0, R.id.tv_amount) + " " + text(rv, 0, R.id.tv_name) + " "
                + text(rv, 0, R.id.tv_rate) + " " + text(rv, 0, R.id.tv_date) + " " + text(rv, 0, R.id.tv_people) + " " + text(rv, 0, R.id.tv_loan_sign));
        // ll_loan_sign shows only on rows whose product has a tag; row 1 has none.
        assertEquals(View.VISIBLE, rv.getChildAt(0).findViewById(R.id.ll_loan_sign).getVisibility());
        assertEquals(View.GONE, rv.getChildAt(1).findViewById(R.id.ll_loan_sign).getVisibility());
        assertEquals("推荐排序 不限 不限 不限", l.viewFilterSort.getText() + " " + l.viewFilterAmount.getText() + " " + l.viewFilterDate.getText() + " " + l.viewFilter.getText());
        View[] filterTabs = {l.viewFilterSort, l.viewFilterAmount, l.viewFilterDate, l.viewFilter};
        // Each entry gives the first option's text and the option count: 2 sort options, 6
        // amounts, 5 periods and 8 types.
        String[] firsts = {"推荐排序 2", "不限 6", "不限 5", "不限 8"};
        for (int i = 0; i < 4; i++) {
            filterTabs[i].performClick();
            AppTesting.settle(200);
            assertTrue(l.ddmMenu.isOpen());
            assertEquals(firsts[i], text(l.rvFilter, 0, R.id.tv_item_filter) + " " + rows(l.rvFilter));
        }
        // The menu is closed before the row tap. With no token stored, the tap opens
        // LoginActivity.
        l.ddmMenu.close();
        rv.getChildAt(0).performClick();
        assertEquals("LoginActivity", opened(home));
        // Closing the message bar hides rlMsg.
        l.llClosemsg.performClick();
        assertEquals(View.GONE, l.rlMsg.getVisibility());
    }

    @Test
    public void filterOptionsSendTheirCodes() throws Exception {
        openLoanTab(null);
        FragmentLoanLoanBinding l = list();
        // Option i sends code i + 1. Sort option 1 sends sort 2, while money, time and type keep
        // their default of 1 on page 1.
        pick(l, l.viewFilterSort, 1);
        assertEquals(search(1, 1, 1, 1, 2), AppTesting.SENT.get(0));
        assertFalse(l.ddmMenu.isOpen());
        // the lowest rate has no short_introduce: its row, recycled from one with a tag, hides the tag
        assertEquals("蓝鲸贷", text(l.rvLoanLoan, 0, R.id.tv_name));
        assertEquals(View.GONE, l.rvLoanLoan.getChildAt(0).findViewById(R.id.ll_loan_sign).getVisibility());
        // each option keeps the ones chosen before it
        pick(l, l.viewFilterAmount, 2);
        // Amount option 2 sends money 3, and the sort of 2 picked earlier is kept.
        assertEquals(search(1, 3, 1, 1, 2), AppTesting.SENT.get(0));
        assertFalse(l.ddmMenu.isOpen());
        assertEquals("1000-5000 9", l.viewFilterAmount.getText() + " " + rows(l.rvLoanLoan));
        pick(l, l.viewFilterDate, 1);
        // Date option 1 sends time 2.
        assertEquals(search(1, 3, 2, 1, 2), AppTesting.SENT.get(0));
        assertFalse(l.ddmMenu.isOpen());
        assertEquals("1个月以内 8", l.viewFilterDate.getText() + " " + rows(l.rvLoanLoan));
        pick(l, l.viewFilter, 4);
        // Type option 4 sends type 5. Unlike the other three menus, this one is expected to stay
        // open after the pick.
        assertEquals(search(1, 3, 2, 5, 2), AppTesting.SENT.get(0));
        assertTrue(l.ddmMenu.isOpen());
        assertEquals("新口子 3", l.viewFilter.getText() + " " + rows(l.rvLoanLoan));
    }

    @Test
    public void loanPagingStopsAtLastPageAndRefreshStartsOver() throws Exception {
        openLoanTab(null);
        FragmentLoanLoanBinding l = list();
        RecyclerView rv = l.rvLoanLoan;
        AppTesting.SENT.clear();
        // Three load-more gestures make only two requests. Page 1 gives 10 rows, page 2 another 10
        // and page 3 only 5 (10 + 10 + 5 = 25), so page 4 is never asked for.
        for (int page = 2; page <= 4; page++) {
            AppTesting.loadMore(rv);
            AppTesting.settle(1000);
        }
        assertEquals(25, rows(rv));
        assertEquals(search(2, 1, 1, 1, 1) + search(3, 1, 1, 1, 1), String.join("", AppTesting.SENT));
        // Refreshing goes back to page 1 with its 10 rows, and the next load-more asks for page 2
        // again.
        AppTesting.pullToRefresh(rv);
        AppTesting.settle(1000);
        assertEquals(10, rows(rv));
        AppTesting.SENT.clear();
        AppTesting.loadMore(rv);
        AppTesting.settle(1000);
        assertEquals(search(2, 1, 1, 1, 1), String.join("", AppTesting.SENT));
        // an option after a load-more starts again from page 1
        pick(l, l.viewFilterAmount, 2);
        // Amount option 2 sends money 3 from page 1 while sort stays at its default 1, and 9 rows
        // come back.
        assertEquals(search(1, 3, 1, 1, 1), AppTesting.SENT.get(0));
        assertEquals(9, rows(rv));
        AppTesting.loadMore(rv);
        AppTesting.settle(1000);
        // and after the last page, pages again
        pick(l, l.viewFilterAmount, 0);
        AppTesting.SENT.clear();
        AppTesting.loadMore(rv);
        AppTesting.settle(1000);
        assertEquals(search(2, 1, 1, 1, 1), String.join("", AppTesting.SENT));
    }

    @Test
    public void aFailedPageIsAskedForAgain() throws Exception {
        openLoanTab(null);
        RecyclerView rv = list().rvLoanLoan;
        AppTesting.SENT.clear();
        // The first page-2 request fails and the same request is sent again. The list ends with 20
        // rows, which is 10 + 10 with nothing repeated.
        AppTesting.loadMoreFailingOnce(rv, "app_search_product");
        assertEquals(search(2, 1, 1, 1, 1) + search(2, 1, 1, 1, 1), String.join("", AppTesting.SENT));
        assertEquals(20, rows(rv));
        tabs.llLoanCard.performClick();
        rv = cards();
        AppTesting.SENT.clear();
        AppTesting.loadMoreFailingOnce(rv, "app_search_credit_card");
        // Card requests carry only page and per_page, with no filter fields.
        String cards2 = "app_search_credit_card {\"page\":2,\"per_page\":10}";
        assertEquals(cards2 + cards2, String.join("", AppTesting.SENT));
        // 10 card rows plus 6 from page 2 make 16.
        assertEquals(16, rows(rv));
    }

    @Test
    public void cardListPagesRefreshesAndNeedsLogin() throws Exception {
        openLoanTab(null);
        tabs.llLoanCard.performClick();
        RecyclerView rv = cards();
        assertEquals("招行Young卡 年轻人的第一张信用卡 54210", text(rv, 0, R.id.tv_name) + " " + text(rv, 0, R.id.tv_des) + " " + text(rv, 0, R.id.tv_people));
        assertEquals(10, rows(rv));
        AppTesting.SENT.clear();
        // Two load-more gestures send only one request, because page 2 held 6 cards, fewer than
        // per_page, so no page 3 follows.
        for (int i = 0; i < 2; i++) {
            AppTesting.loadMore(rv);
            AppTesting.settle(1000);
        }
        assertEquals(16, rows(rv));
        assertEquals("app_search_credit_card {\"page\":2,\"per_page\":10}", String.join("", AppTesting.SENT));
        AppTesting.pullToRefresh(rv);
        AppTesting.settle(1000);
        assertEquals(10, rows(rv));
        rv.getChildAt(0).performClick();
        assertEquals("LoginActivity", opened(home));
    }

    @Test
    public void loggedInRowsApplyAndOpenTheirPages() throws Exception {
        // The recorded StatService calls are cleared so that the UM_CARDAPPLY check sees only this
        // test's events.
        StatService.CALLS.clear();
        openLoanTab("13800000701");
        // Row 1 of the loan list, 口袋零钱, opens its product page once a token is stored.
        list().rvLoanLoan.getChildAt(1).performClick();
        assertEquals("ActivityLocalWeb 口袋零钱 " + BASE + "product/2", opened(home));
        tabs.llLoanCard.performClick();
        cards().getChildAt(0).performClick();
        assertEquals("ActivityLocalWeb 招行Young卡 " + BASE + "card/1", opened(home));
        // Applying for a card records an app_credit_card_apply request with card_id 1 as the
        // latest request.
        assertTrue(AppTesting.SENT.get(AppTesting.SENT.size() - 1).startsWith("app_credit_card_apply {\"card_id\":1,"));
        assertTrue(String.join(" ", StatService.CALLS).contains("onEvent UM_CARDAPPLY"));
    }
}
