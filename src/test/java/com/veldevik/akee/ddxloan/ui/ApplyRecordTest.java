/*
 * Tests the application-record screen against the local server that AppTesting starts. Each
 * recorded request is kept in AppTesting.SENT as "name body Bearer token", so tests count requests
 * by prefix. user gets a token for a phone number, posts product and card applications with it,
 * and saves it before open builds the activity. tab switches between the product list, a
 * two-column grid asked for 20 per page, and the card list, a linear list asked for 10 per page.
 * The tests cover listing and opening record pages, the token requirement and the last-page limit,
 * and retrying a failed page.
 */
package com.veldevik.akee.ddxloan.ui;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.veldevik.akee.ddxloan.AppTesting;
import com.veldevik.akee.ddxloan.ui.me.ActivityApplyRecord;
import com.veldevik.akee.ddxloan.utils.SharedPreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class ApplyRecordTest {
    private ActivityApplyRecord a;
    private RecyclerView rv;

    @Before
    public void setUp() throws Exception {
        // Every test starts the server and begins recording before it touches the app.
        AppTesting.startServer();
        AppTesting.recordRequests();
    }

    /** A logged-in user who applied for products 2..n+1 and cards 2..m+1 (the latest listed first). */
    private String user(String phone, int products, int cards) throws Exception {
        String token = AppTesting.token(phone);
        // Product ids follow i % 25 + 1, so i = 1 gives 2 and i = 2 gives 3. The 2..n+1 range in
        // the comment above holds only up to 24 products, and up to 15 cards for i % 16 + 1.
        for (int i = 1; i <= products; i++) AppTesting.post("app_product_fast_apply", "{\"product_id\":" + (i % 25 + 1) + ",\"uv_flag\":\"t\"}", token);
        for (int i = 1; i <= cards; i++) AppTesting.post("app_credit_card_apply", "{\"card_id\":" + (i % 16 + 1) + ",\"uv_flag\":\"t\"}", token);
        // The token is saved only after the applications exist, so the screen's first request sees
        // them all.
        SharedPreferencesUtil.saveData("SP_USERTOKEN", token);
        return token;
    }

    private void open() throws Exception {
        a = Robolectric.buildActivity(ActivityApplyRecord.class).setup().get();
        // Lets the asynchronous first-page request complete before rows or requests are counted.
        AppTesting.settle(1000);
        rv = a.mViewBinding.rvRecord;
    }

    private void tab(View v) throws Exception {
        v.performClick();
        AppTesting.settle(1000);
    }

    /**
     * Prefix match, so a short name such as "app_get_product_apply" counts every page and token,
     * while a longer prefix narrows to one body.
     */
    private int sent(String request) {
        int n = 0;
        for (String s : AppTesting.SENT) if (s.startsWith(request)) n++;
        return n;
    }

    private void opensWeb(int row, String path, String title) throws Exception {
        // findViewHolderForAdapterPosition returns a holder only for rows that are laid out, so
        // only visible rows can be tapped here.
        rv.findViewHolderForAdapterPosition(row).itemView.performClick();
        Intent web = AppTesting.nextStarted(a, 2000);
        assertEquals(ActivityLocalWeb.class.getName(), web.getComponent().getClassName());
        assertEquals("http://127.0.0.1:8787" + path, web.getStringExtra("LOCAL_WEBINTENT"));
        assertEquals(title, web.getStringExtra("LOCAL_WEBTITLE"));
    }

    @Test
    public void bothTabsListTheUsersApplicationsAndOpenTheirPages() throws Exception {
        // Two products, ids 2 and 3, and one card, id 2.
        String token = user("13900000213", 2, 1);
        open();
        // The product tab is the default, asking for page 1 of 20 with the saved token.
        assertEquals(1, sent("app_get_product_apply {\"page\":1,\"per_page\":20} Bearer " + token));
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals(2, ((GridLayoutManager) rv.getLayoutManager()).getSpanCount());
        // The latest application is listed first, so row 0 is product 3.
        assertTrue(AppTesting.texts(rv).startsWith("极速分期 | "));
        tab(a.mViewBinding.llRecordCard);
        assertEquals(1, sent("app_get_card_apply {\"page\":1,\"per_page\":10} Bearer " + token));
        assertEquals(View.VISIBLE, a.mViewBinding.vInfoHot.getVisibility());
        assertEquals(View.GONE, a.mViewBinding.vLoanLoan.getVisibility());
        assertFalse(rv.getLayoutManager() instanceof GridLayoutManager);
        assertEquals(1, rv.getAdapter().getItemCount());
        opensWeb(0, "/page/card/2", "广发真情卡");
        tab(a.mViewBinding.llRecordProduct);
        // Coming back to products reuses the list already loaded: still one product request in
        // total.
        assertEquals(1, sent("app_get_product_apply"));
        assertEquals(2, rv.getAdapter().getItemCount());
        opensWeb(0, "/page/product/3", "极速分期");
        assertEquals(1, sent("app_product_fast_apply {\"product_id\":3,\"uv_flag\":\""));
        a.mViewBinding.llBack.performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void recordsNeedATokenAndEachTabPagesUpToItsLastPage() throws Exception {
        // Without a saved token, the request is still sent once, but the list gets no adapter.
        open();
        assertEquals(1, sent("app_get_product_apply"));
        assertNull(rv.getAdapter());
        // Twenty-one products and eleven cards are one more than a full page each. Page 2
        // therefore holds a single row, and a third page must never be asked for.
        user("13900000214", 21, 11);
        open();
        assertEquals(20, rv.getAdapter().getItemCount());
        AppTesting.loadMore(rv);
        AppTesting.settle(1000);
        assertEquals(21, rv.getAdapter().getItemCount());
        AppTesting.loadMore(rv);
        AppTesting.settle(1000);
        assertEquals(0, sent("app_get_product_apply {\"page\":3"));
        tab(a.mViewBinding.llRecordCard);
        assertEquals(10, rv.getAdapter().getItemCount());
        AppTesting.loadMore(rv);
        AppTesting.settle(1000);
        assertEquals(11, rv.getAdapter().getItemCount());
        AppTesting.loadMore(rv);
        AppTesting.settle(1000);
        assertEquals(0, sent("app_get_card_apply {\"page\":3"));
        // Refresh asks for page 1 again, and the list drops back to its first 10 rows.
        AppTesting.pullToRefresh(rv);
        AppTesting.settle(1000);
        assertEquals(2, sent("app_get_card_apply {\"page\":1"));
        assertEquals(10, rv.getAdapter().getItemCount());
    }

    @Test
    public void aFailedPageIsAskedForAgainAndARefreshKeepsTheOtherTabsPage() throws Exception {
        user("13900000216", 21, 11);
        open();
        String[] lists = {"app_get_product_apply", "app_get_card_apply"};
        for (int t = 0; t < 2; t++) {
            if (t == 1) tab(a.mViewBinding.llRecordCard);
            // The first page-2 request fails and the screen asks again, so page 2 is sent twice
            // while the full counts, 21 and 11, are still reached.
            AppTesting.loadMoreFailingOnce(rv, lists[t]);
            assertEquals(2, sent(lists[t] + " {\"page\":2"));
            assertEquals(t == 0 ? 21 : 11, rv.getAdapter().getItemCount());
        }
        tab(a.mViewBinding.llRecordProduct);
        // Refreshing the product tab must not reset the card tab's paging.
        AppTesting.pullToRefresh(rv);
        AppTesting.settle(1000);
        tab(a.mViewBinding.llRecordCard);
        AppTesting.loadMore(rv);
        AppTesting.settle(1000);
        // The card tab was already on its last page, so the load-more below adds no third page-2
        // request.
        assertEquals(2, sent("app_get_card_apply {\"page\":2"));
        assertEquals(11, rv.getAdapter().getItemCount());
    }
}
