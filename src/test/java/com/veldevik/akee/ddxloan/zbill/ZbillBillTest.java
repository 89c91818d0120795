/*
 * Robolectric tests of the bookkeeping MainActivity, driven only through its UI. page() selects
 * one of three tabs (the detail list, the chart and the accounts) and returns the fragment's view.
 * addBill, added, removeLast and choose work the add-bill, category and account screens reached
 * from it. Screens started from main are launched from the next started intent by open(). After a
 * bill is saved, save() pauses and resumes main before any page is read again. Nearly every step
 * ends with idle(), which runs the main looper's pending tasks, and the assertions read the texts
 * joined by AppTesting.texts.
 */
package com.veldevik.akee.ddxloan.zbill;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.veldevik.akee.ddxloan.AppTesting;
import com.veldevik.akee.ddxloan.R;
import com.veldevik.akee.ddxloan.zbill.ui.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Bills, the three month pages, categories and accounts of the bookkeeping app, from its home. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class ZbillBillTest {
    private ActivityController<MainActivity> home;
    private MainActivity main;

    @Before
    public void setUp() {
        // A new MainActivity is built for each test, and the bills stored by earlier steps of the
        // same test are read through it.
        home = Robolectric.buildActivity(MainActivity.class).setup();
        main = home.get();
    }

    @Test
    public void billAddedShowsInMonthChartAndAccount() throws Exception {
        // Adds a 12.5 expense with the first category and the first account in the current month.
        addBill("12.5", false, 0, 0, 0);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        View detail = page(0);
        assertHas(detail, "餐饮", "现金  备注", "-12.50", "支出\n12.50");
        View chart = page(1);
        assertEquals("12.50", text(chart, R.id.center_money));
        // A single bill ranks first with 100.0% of the month's spending.
        assertHas(chart, "餐饮", "第1名  100.0%");
        assertHas(page(2), "现金 | 12.50");
    }

    @Test
    public void billChangedAndDeletedFromDetail() throws Exception {
        // The new category and account are appended last, so indexes 7 and 4 select them in the
        // add screen's spinners.
        Activity sorts = added(R.id.t_sort, "宠物"), pays = added(R.id.t_pay, "信用卡");
        addBill("20", false, 7, 4, 0);
        // They are removed after the bill exists, yet the detail page below still shows both names
        // on the bill.
        removeLast(sorts);
        removeLast(pays);
        View detail = page(0);
        choose(detail, 0);
        // Choosing item 0 opens the edit screen, which shows the amount as "20.0".
        Activity edit = open(main);
        assertEquals("20.0", text(edit.getWindow().getDecorView(), R.id.et_money));
        save(edit, "30");
        assertHas(detail, "宠物", "信用卡  备注", "-30.00", "支出\n30.00");
        assertFalse(shown(detail).contains("20.00"));
        // Item 1 deletes the bill. The list is then empty and the spending total returns to 0.00.
        choose(detail, 1);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals("支出\n0.00", text(detail, R.id.t_outcome));
        assertEquals(0, ((RecyclerView) detail.findViewById(R.id.rv_list)).getAdapter().getItemCount());
    }

    @Test
    public void switchSpendingIncomeAndMonth() throws Exception {
        addBill("10", false, 0, 0, 0);
        // This bill is income, with category 0 and account 1. The 5 expense is dated one month
        // back.
        addBill("100", true, 0, 1, 0);
        addBill("5", false, 1, 0, 1);
        View detail = page(0);
        assertHas(detail, "-10.00");
        assertFalse(shown(detail).contains("工资"));
        // The top toggle switches the detail page to income, and only income rows remain visible.
        click(detail.findViewById(R.id.top_ll_out));
        assertHas(detail, "工资", "+100.00");
        assertFalse(shown(detail).contains("-10.00"));
        assertTrue(detail.findViewById(R.id.t_income).isSelected());
        click(detail.findViewById(R.id.layout_data));
        pickDate(1);
        // Calendar.MONTH is zero-based. For example, March is 2 and is shown as "3月".
        assertEquals((monthsBack(1).get(Calendar.MONTH) + 1) + "月", text(detail, R.id.data_month));
        assertEquals("支出\n5.00", text(detail, R.id.t_outcome));
        assertEquals("收入\n0.00", text(detail, R.id.t_income));
        View chart = page(1);
        // The chart page still shows the current month's 10.00, because the month picked on the
        // detail page does not move it.
        assertEquals("总支出 10.00", text(chart, R.id.center_title) + " " + text(chart, R.id.center_money));
        // Tapping the center switches the chart between spending and income.
        click(chart.findViewById(R.id.layout_center));
        assertEquals("总收入 100.00", text(chart, R.id.center_title) + " " + text(chart, R.id.center_money));
        assertHas(chart, "工资", "第1名  100.0%");
    }

    @Test
    public void categoryAddedOfferedAndRemoved() throws Exception {
        Activity sorts = added(R.id.t_sort, "宠物");
        View root = sorts.getWindow().getDecorView();
        assertHas(root, "餐饮", "宠物");
        click(page(0).findViewById(R.id.float_btn));
        Spinner offered = (Spinner) open(main).findViewById(R.id.sp_sort);
        // The new category is offered as the last item of the add screen's category spinner.
        assertEquals("宠物", offered.getAdapter().getItem(offered.getAdapter().getCount() - 1));
        removeLast(sorts);
        assertFalse(shown(root).contains("宠物"));
        // The income tab of the category manager lists the income categories.
        click(sorts.findViewById(R.id.t_income));
        assertHas(root, "工资", "奖金");
    }

    @Test
    public void accountAddedAndRemoved() throws Exception {
        Activity pays = added(R.id.t_pay, "信用卡");
        View root = pays.getWindow().getDecorView();
        assertHas(root, "微信", "信用卡 | 收入 0.00  支出 0.00");
        removeLast(pays);
        assertFalse(shown(root).contains("信用卡"));
        // Once the added account is removed, four rows remain.
        assertEquals(4, ((RecyclerView) pays.findViewById(R.id.rv_list)).getAdapter().getItemCount());
    }

    @Test
    public void emptyFieldsRefused() throws Exception {
        click(page(0).findViewById(R.id.float_btn));
        Activity add = open(main);
        // With no amount entered, saving shows a toast and the add screen stays open.
        click(add.findViewById(R.id.btn_save));
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        click(main.findViewById(R.id.t_sort));
        click(open(main).findViewById(R.id.btn_add));
        assertEquals("请输入分类名称", ShadowToast.getTextOfLatestToast());
        click(main.findViewById(R.id.t_pay));
        click(open(main).findViewById(R.id.btn_add));
        assertEquals("请输入账户名称", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void totalsComputedFromStoredBills() throws Exception {
        // Each row is {amount, category, account}. Category 0 totals 30+15=45; the others are 20,
        // 15, 10, 6 and 4, for 100 in all. Account 0 gets 85 and account 1 gets 15.
        float[][] bills = {{30, 0, 0}, {15, 0, 1}, {20, 2, 0}, {15, 1, 0}, {10, 3, 0}, {6, 4, 0}, {4, 5, 0}};
        for (float[] b : bills) addBill(String.valueOf(b[0]), false, (int) b[1], (int) b[2], 0);
        addBill("500", true, 0, 1, 0);
        View detail = page(0);
        assertEquals("支出\n100.00 收入\n500.00", text(detail, R.id.t_outcome) + " " + text(detail, R.id.t_income));
        assertHas(detail, "支出 100.00");
        View chart = page(1);
        assertEquals("100.00", text(chart, R.id.center_money));
        // 45 of 100 is 45.0%, which ranks first.
        assertEquals("餐饮 45.00 第1名  45.0%", text(chart, R.id.title) + " " + text(chart, R.id.money) + " " + text(chart, R.id.rank_title));
        // Only the smallest slice, 4.00, falls into the other group.
        assertEquals("4.00", text(chart, R.id.other_money));
        View pie = chart.findViewById(R.id.chart); // 购物 is the slice from 162° to 234°, clockwise from the top
        // The touch is straight below the center, at 180° clockwise from the top and 0.4 of the
        // smaller side away, which is inside the second slice.
        pie.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, pie.getWidth() / 2f, pie.getHeight() / 2f + 0.4f * Math.min(pie.getWidth(), pie.getHeight()), 0));
        assertEquals("购物 20.00 第2名  20.0%", text(chart, R.id.title) + " " + text(chart, R.id.money) + " " + text(chart, R.id.rank_title));
        click(chart.findViewById(R.id.item_other));
        // Opening the other group lists its single category, at 4.0%.
        assertHas(chart, "医疗 | 4.0% | 4.00");
        View account = page(2);
        assertHas(account, "现金 | 85.00", "银行卡 | 15.00");
        click(account.findViewById(R.id.top_ll_out));
        // On the income side, all 500 went to account 1.
        assertHas(account, "现金 | 0.00", "银行卡 | 500.00");
        click(main.findViewById(R.id.t_pay));
        // Each account manager row shows that account's income and spending totals.
        assertHas(open(main).getWindow().getDecorView(), "银行卡 | 收入 500.00  支出 15.00");
    }

    /**
     * sort and pay are spinner indexes. monthsBack moves the bill's date that many months before
     * today.
     */
    private void addBill(String money, boolean income, int sort, int pay, int monthsBack) throws Exception {
        click(page(0).findViewById(R.id.float_btn));
        Activity add = open(main);
        if (income) click(add.findViewById(R.id.t_income));
        ((Spinner) add.findViewById(R.id.sp_sort)).setSelection(sort);
        ((Spinner) add.findViewById(R.id.sp_pay)).setSelection(pay);
        ((EditText) add.findViewById(R.id.et_note)).setText("备注");
        // The date dialog is opened only for past months; otherwise the screen's own date is kept.
        if (monthsBack > 0) {
            click(add.findViewById(R.id.t_date));
            pickDate(monthsBack);
        }
        save(add, money);
    }

    private void save(Activity add, String money) {
        ((EditText) add.findViewById(R.id.et_money)).setText(money);
        // A save that is accepted finishes the add screen.
        click(add.findViewById(R.id.btn_save));
        assertTrue(add.isFinishing());
        // Main goes through pause and resume, as it does when the add screen closes, before the
        // pages are read.
        home.pause().resume();
        idle();
    }

    /** Opens 分类管理 (t_sort) or 账户管理 (t_pay) and adds name there. */
    private Activity added(int manager, String name) throws Exception {
        click(main.findViewById(manager));
        // The manager screen that was started is launched and returned, so the test can remove
        // rows from it or read them later.
        Activity a = open(main);
        ((EditText) a.findViewById(R.id.et_name)).setText(name);
        click(a.findViewById(R.id.btn_add));
        return a;
    }

    /** Removes the last row of a category or account manager. */
    private static void removeLast(Activity manager) {
        RecyclerView rv = (RecyclerView) manager.findViewById(R.id.rv_list);
        // Removes the last row by tapping it and confirming the dialog's positive button.
        tapRow(rv, rv.getAdapter().getItemCount() - 1);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Taps the first bill of the detail list and picks 修改 (0) or 删除 (1). */
    private void choose(View detail, int item) {
        // Position 1 holds the first bill, because row 0 of the detail list is not a bill.
        tapRow((RecyclerView) detail.findViewById(R.id.rv_list), 1);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, item, item);
        idle();
    }

    private View page(int i) {
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(i).select();
        ViewPager pager = (ViewPager) main.findViewById(R.id.view_pager);
        assertEquals(i, pager.getCurrentItem());
        // One second of looper time lets the page change run. computeScroll then completes the
        // pager's scroll before the fragment is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        pager.computeScroll();
        idle();
        // FragmentPagerAdapter tags its fragments "android:switcher:<pager id>:<position>". If
        // that page has not been created, f is null and the next line throws.
        Fragment f = main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + i);
        return f.getView();
    }

    private static Calendar monthsBack(int n) {
        Calendar c = Calendar.getInstance();
        // Calendar.add carries into the year and clamps the day. For example, one month back from
        // January is December of the year before, and one month back from March 31 is the last day
        // of February.
        c.add(Calendar.MONTH, -n);
        return c;
    }

    private static void pickDate(int monthsBack) {
        Calendar c = monthsBack(monthsBack);
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Sets the date on the most recent DatePickerDialog and confirms it.
        d.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        click(d.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private static Activity open(Activity from) throws Exception {
        // Launches the activity for the next intent that was started from that screen.
        return AppTesting.launch(shadowOf(from).getNextStartedActivity());
    }

    private static void tapRow(RecyclerView rv, int pos) {
        // Scrolling first lays out the row, because findViewHolderForAdapterPosition returns null
        // for rows that are not laid out.
        rv.scrollToPosition(pos);
        idle();
        click(rv.findViewHolderForAdapterPosition(pos).itemView);
    }

    private static void click(View v) {
        v.performClick();
        idle();
    }

    private static void idle() {
        // Runs only the tasks already due on the main looper and does not advance time.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String shown(View root) {
        // Idles first, so the text reflects the clicks that were just made.
        idle();
        return AppTesting.texts(root);
    }

    private static void assertHas(View root, String... parts) {
        String s = shown(root);
        // The failure message includes the full shown text, so a missing part can be seen in
        // context.
        for (String p : parts) assertTrue("'" + p + "' not in: " + s, s.contains(p));
    }
}
