/*
 * Tests the information tab of Activity_Home against the local test server. setUp opens the home
 * screen, taps the tab view, waits, and finds the InfomationFragment and its news list. The hot
 * column lists a banner row followed by articles, and the loan, money and life columns list only
 * articles. Requests are counted by prefix in AppTesting.SENT. The tests cover opening articles
 * and banner pages, per-column endpoints, underlines and caching, paging to the last page and
 * refreshing, discarding late or failed pages, and the article detail screen.
 */
package com.veldevik.akee.ddxloan.ui;

import android.app.Fragment;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.veldevik.akee.ddxloan.AppTesting;
import com.veldevik.akee.ddxloan.R;
import com.veldevik.akee.ddxloan.databinding.ActivityInfomation;
import com.veldevik.akee.ddxloan.ui.infomation.ActivityInfomationDetail;
import com.veldevik.akee.ddxloan.ui.infomation.InfomationFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class InfomationTest {
    private Activity_Home home;
    private InfomationFragment info;
    private ActivityInfomation b;
    private RecyclerView rv;

    @Before
    public void setUp() throws Exception {
        AppTesting.startServer();
        AppTesting.recordRequests();
        home = Robolectric.buildActivity(Activity_Home.class).setup().get();
        // Taps the view that switches the home screen to the information tab.
        home.findViewById(R.id.deepbar_engineroomview).performClick();
        AppTesting.settle(2000);
        // Scans every fragment and keeps the last InfomationFragment found; info stays null if
        // none is present.
        for (Fragment f : home.getFragmentManager().getFragments()) if (f instanceof InfomationFragment) info = (InfomationFragment) f;
        b = info.mViewBinding;
        rv = b.rvInfoNews;
    }

    private int sent(String request) {
        int n = 0;
        for (String s : AppTesting.SENT) if (s.startsWith(request)) n++;
        return n;
    }

    private int rows() {
        return rv.getAdapter().getItemCount();
    }

    private void opens(String path, String title) throws Exception {
        Intent i = AppTesting.nextStarted(home, 2000);
        assertEquals(ActivityLocalWeb.class.getName(), i.getComponent().getClassName());
        assertEquals("http://127.0.0.1:8787" + path, i.getStringExtra("LOCAL_WEBINTENT"));
        assertEquals(title, i.getStringExtra("LOCAL_WEBTITLE"));
    }

    private void column(View tab) throws Exception {
        tab.performClick();
        AppTesting.settle(1000);
    }

    @Test
    public void hotColumnShowsBannerAndArticlesAndTheyOpen() throws Exception {
        // Opening the tab sends exactly one banner request and page 1 of hot articles.
        assertEquals(1, sent("app_get_article_banner {}"));
        assertEquals(1, sent("app_get_hot_article {\"page\":1,\"per_page\":10}"));
        // Eleven rows are the banner row, view type 0, plus ten articles.
        assertEquals(11, rows());
        assertEquals(0, rv.getAdapter().getItemViewType(0));
        assertTrue(AppTesting.texts(rv).contains("提高通过率 | 五个办法提高贷款通过率 | 10911阅读 | 2024-06-28"));
        // Position 2 is the second article, since position 0 is the banner row.
        rv.findViewHolderForAdapterPosition(2).itemView.performClick();
        opens("/page/article/2", "征信花了怎么办");
        ViewPager pager = (ViewPager) ((ViewGroup) rv.findViewById(R.id.bl_index)).getChildAt(0);
        pager.setCurrentItem(1, false);
        // After an unanimated page change, the visible page is the child whose left edge equals
        // the pager's scroll offset, so only that child is clicked.
        for (int k = 0; k < pager.getChildCount(); k++) {
            if (pager.getChildAt(k).getLeft() == pager.getScrollX()) pager.getChildAt(k).performClick();
        }
        opens("/page/article/16", "分期手续费怎么换算成年化");
    }

    @Test
    public void columnsLoadTheirEndpointsUnderlineAndAreCached() throws Exception {
        View[] tabs = {b.llInfoLoan, b.llInfoManage, b.llInfoLife, b.llInfoHot};
        View[] lines = {b.vInfoLoan, b.vInfoManage, b.vInfoLife, b.vInfoHot};
        String[] urls = {"app_get_loan_article", "app_get_money_article", "app_get_life_article", "app_get_hot_article"};
        String[] first = {"等额本息和等额本金的区别", "月薪五千如何存下第一笔钱", "租房避坑指南", "五个办法提高贷款通过率"};
        // The second round sends no new requests, so each endpoint is still counted once: columns
        // keep what they loaded.
        for (int round = 1; round <= 2; round++) {
            for (int c = 0; c < 4; c++) {
                column(tabs[c]);
                // Only the selected column's underline is visible.
                for (int l = 0; l < 4; l++) assertEquals(l == c ? View.VISIBLE : View.GONE, lines[l].getVisibility());
                // The hot column starts with its banner text, while the other columns start with
                // their first article.
                assertTrue(AppTesting.texts(rv).startsWith(c == 3 ? "提高通过率 | " + first[c] : first[c]));
                assertEquals(c == 3 ? 11 : 10, rows());
                assertEquals(1, sent(urls[c] + " {\"page\":1,\"per_page\":10}"));
            }
        }
        column(b.llInfoLife);
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        opens("/page/article/41", "上班族的早餐怎么吃");
    }

    @Test
    public void pagingStopsAtLastPageAndRefreshStartsAgain() throws Exception {
        AppTesting.loadMore(rv);
        AppTesting.settle(1000);
        assertEquals(1, sent("app_get_hot_article {\"page\":2,"));
        // Page 2 of hot adds a single article, 11 + 1, and is the last page, so page 3 is never
        // asked for.
        assertEquals(12, rows());
        AppTesting.loadMore(rv);
        AppTesting.settle(1000);
        assertEquals(0, sent("app_get_hot_article {\"page\":3,"));
        AppTesting.pullToRefresh(rv);
        AppTesting.settle(1000);
        // Refresh asks for page 1 again and the list drops to 11 rows; paging restarts, so page 2
        // is sent a second time below.
        assertEquals(2, sent("app_get_hot_article {\"page\":1,"));
        assertEquals(11, rows());
        AppTesting.loadMore(rv);
        AppTesting.settle(1000);
        assertEquals(2, sent("app_get_hot_article {\"page\":2,"));
        assertEquals(12, rows());
        column(b.llInfoLoan);
        AppTesting.loadMore(rv);
        AppTesting.settle(1000);
        // The loan column grows from 10 to 13 rows, so its page 2 holds three articles.
        assertEquals(13, rows());
        column(b.llInfoHot);
        // Each column keeps its own loaded rows across switches.
        assertEquals(12, rows());
        column(b.llInfoLoan);
        assertEquals(13, rows());
        AppTesting.pullToRefresh(rv);
        AppTesting.settle(1000);
        assertEquals(2, sent("app_get_loan_article {\"page\":1,"));
        // The loan refresh resets that column to 10 rows, and the reset survives switching away
        // and back.
        assertEquals(10, rows());
        column(b.llInfoHot);
        column(b.llInfoLoan);
        assertEquals(10, rows());
    }

    @Test
    public void aPageStaysWithTheColumnThatAskedAndAFailedPageIsAskedForAgain() throws Exception {
        // Visiting the money column first caches its page 1.
        column(b.llInfoManage);
        column(b.llInfoLoan);
        AppTesting.loadMore(rv);
        // Switching before the loan page arrives: the late response must not land in the money
        // column, which keeps 10 rows and its own first article.
        b.llInfoManage.performClick(); // before the loan page arrives
        AppTesting.settle(1000);
        assertEquals(10, rows());
        assertTrue(AppTesting.texts(rv).startsWith("月薪五千如何存下第一笔钱"));
        column(b.llInfoLoan);
        // Coming back reloads loan page 1, making two page-1 requests in total.
        assertEquals(2, sent("app_get_loan_article {\"page\":1,"));
        assertEquals(10, rows());
        AppTesting.loadMoreFailingOnce(rv, "app_get_loan_article");
        // Three page-2 requests: the one dropped earlier, the failed one, and its retry, which
        // brings the list to 13 rows.
        assertEquals(3, sent("app_get_loan_article {\"page\":2,"));
        assertEquals(13, rows());
    }

    @Test
    public void detailShowsTheArticleAndAnUnknownIdShowsNothing() throws Exception {
        // The detail screen takes the article id from the INFOMATIONDETAILID extra.
        ActivityInfomationDetail d = (ActivityInfomationDetail) AppTesting.launch(
                new Intent(home, ActivityInfomationDetail.class).putExtra("INFOMATIONDETAILID", 2));
        AppTesting.settle(1000);
        assertEquals("征信花了怎么办", d.mViewBinding.tvTitle.getText().toString());
        assertEquals("小编", d.mViewBinding.tvAuther.getText().toString());
        assertTrue(d.mViewBinding.tvInfodetail.getText().toString().startsWith("征信花了怎么办是很多人关心的问题。\n\n先弄清"));
        d.mViewBinding.llBack.performClick();
        assertTrue(d.isFinishing());
        ActivityInfomationDetail none = (ActivityInfomationDetail) AppTesting.launch(
                new Intent(home, ActivityInfomationDetail.class).putExtra("INFOMATIONDETAILID", 9999));
        AppTesting.settle(1000);
        assertEquals(1, sent("app_get_article_detail {\"id\":9999}"));
        // An unknown id still sends its detail request, but the title and body stay empty.
        assertEquals("", none.mViewBinding.tvTitle.getText().toString() + none.mViewBinding.tvInfodetail.getText());
    }
}
