/*
 * Robolectric tests for the loan-apply screen, driven by the first product that the local API
 * server returns. Each test launches LoanApplyActivity with that product serialized into the
 * PRODETAIL extra, sometimes after storing a token for a phone number. It then reads and clicks
 * views through the activity's binding. The tests cover the product fields and computed totals,
 * the period popup, applying while logged in, and the two cases where the screen closes or refuses
 * to apply.
 */
package com.veldevik.akee.ddxloan.ui;

import android.content.Intent;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.baidu.mobstat.StatService;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.veldevik.akee.ddxloan.AppTesting;
import com.veldevik.akee.ddxloan.R;
import com.veldevik.akee.ddxloan.databinding.ProDetail;
import com.veldevik.akee.ddxloan.ui.loan.LoanApplyActivity;
import com.veldevik.akee.ddxloan.utils.SharedPreferencesUtil;
import com.veldevik.akee.ddxloan.views.ApplyTimePop;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static com.veldevik.akee.ddxloan.ui.IndexFragmentTest.opened;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class LoanApplyTest {
    private JsonObject product;
    private LoanApplyActivity apply;
    private ProDetail b;

    /**
     * Runs before each test: it starts the server and takes element 0 of data.data from an
     * app_search_product answer to an empty filter, so every test sees the same product.
     */
    @Before
    public void server() throws Exception {
        AppTesting.startServer();
        // 闪电借: 500-3000, 0.05% a day, periods 7天/14天/30天, as a type 2 push hands it on
        product = JsonParser.parseString(AppTesting.post("app_search_product", "{}")).getAsJsonObject()
                .getAsJsonObject("data").getAsJsonArray("data").get(0).getAsJsonObject();
    }

    /**
     * A non-null phone stores a token for that number under SP_USERTOKEN before launch. With null
     * nothing is stored, which applyNeedsAToken uses to apply with no login.
     */
    private void open(String phone) throws Exception {
        if (phone != null) SharedPreferencesUtil.saveData("SP_USERTOKEN", AppTesting.token(phone));
        apply = (LoanApplyActivity) AppTesting.launch(new Intent(RuntimeEnvironment.getApplication(), LoanApplyActivity.class)
                .putExtra("PRODETAIL", product.toString()));
        // The binding is kept after launch so that the tests reach views by their generated field
        // names.
        b = apply.mViewBinding;
        AppTesting.settle(1000);
    }

    /**
     * tvApplyUnit carries the repayment total and tvApplyAmount the interest, so the assertions
     * read "total interest".
     */
    private String totalAndInterest() {
        return b.tvApplyUnit.getText() + " " + b.tvApplyAmount.getText();
    }

    @Test
    public void fillsAsksInterestPicksPeriodAndApplies() throws Exception {
        StatService.CALLS.clear();
        open("13800000801");
        assertEquals("闪电借 500-3000 " + product.get("release_time").getAsString() + "放款 0.05 7天-30天 500 7天",
                b.tvTitle.getText() + " " + b.tvApplyMaxamount.getText() + " " + b.tvApplyMintime.getText() + " " + b.tvApplyRate.getText()
                        + " " + b.tvApplymaxtime.getText() + " " + b.etApplyJe.getText() + " " + b.tvApplyMonth.getText());
        // The text in tvApplyshtj must be present and free of any '<', so raw markup in it would
        // fail here.
        assertFalse(b.tvApplyshtj.getText().toString().isEmpty() || b.tvApplyshtj.getText().toString().contains("<"));
        // The process list shows one row per entry of the product's apply_flow array.
        assertEquals(product.getAsJsonArray("apply_flow").size(), b.rvApplyCl.getAdapter().getItemCount());
        // The default is 500 for 7 days at 0.05% a day: 500 × 0.0005 × 7 = 1.75 interest and
        // 501.75 in total.
        assertEquals("501.75 1.75", totalAndInterest());
        // Typing an amount recomputes the figures: 1000 × 0.0005 × 7 = 3.50 interest and 1003.50
        // in total.
        b.etApplyJe.setText("1000");
        AppTesting.settle(1000);
        assertEquals("1003.50 3.50", totalAndInterest());

        // Tapping rlTime shows an ApplyTimePop whose list holds the product's three periods.
        b.rlTime.performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop instanceof ApplyTimePop && pop.isShowing());
        ListView periods = pop.getContentView().findViewById(R.id.lv_pop_applytime);
        assertEquals(3, periods.getAdapter().getCount());
        // Position 2 is the third period, 30天; picking it closes the popup and writes the period
        // into tvApplyMonth.
        periods.performItemClick(null, 2, 2);
        assertEquals("30天", b.tvApplyMonth.getText().toString());
        assertFalse(pop.isShowing());
        // The figures are expected to stay at the values reached for 7 days.
        assertEquals("1003.50 3.50", totalAndInterest());

        // Applying opens ActivityLocalWeb with the product title and its page URL, and logs the
        // UM_PROAPPLY event.
        b.btnApply.performClick();
        assertEquals("ActivityLocalWeb 闪电借 http://127.0.0.1:8787/page/product/1", opened(apply));
        assertTrue(String.join(" ", StatService.CALLS).contains("onEvent UM_PROAPPLY"));
        b.llBack.performClick();
        assertTrue(apply.isFinishing());
    }

    @Test
    public void withoutAProductTheScreenCloses() throws Exception {
        // With no PRODETAIL extra the activity finishes as soon as it is launched.
        assertTrue(AppTesting.launch(new Intent(RuntimeEnvironment.getApplication(), LoanApplyActivity.class)).isFinishing());
    }

    @Test
    public void applyNeedsAToken() throws Exception {
        open(null);
        b.btnApply.performClick();
        AppTesting.settle(1000);
        // Without a token, tapping apply starts no activity at all.
        assertNull(shadowOf(apply).getNextStartedActivity());
    }
}
