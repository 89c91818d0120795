/*
 * Reads and writes the bill database through BillDbHelper with raw SQL and ContentValues.
 * Categories (bsort) and accounts (bpay) are added and deleted by id, and bills (bbill) are
 * inserted or updated. The month views start from monthRange, which turns a year and a 1-based
 * month into a millisecond range [start, end). getMonthDetail and getMonthChart work on the list
 * from getMonthBills, while getNote and getMonthAccount sum in SQL. Each public method opens the
 * database itself and closes the helper before it returns.
 */
package com.veldevik.akee.ddxloan.zbill.model;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.veldevik.akee.ddxloan.zbill.model.bean.local.BBill;
import com.veldevik.akee.ddxloan.zbill.model.bean.local.BPay;
import com.veldevik.akee.ddxloan.zbill.model.bean.local.BSort;
import com.veldevik.akee.ddxloan.zbill.model.bean.local.MonthAccountBean;
import com.veldevik.akee.ddxloan.zbill.model.bean.local.MonthChartBean;
import com.veldevik.akee.ddxloan.zbill.model.bean.local.MonthDetailBean;
import com.veldevik.akee.ddxloan.zbill.model.bean.local.NoteBean;
import com.veldevik.akee.ddxloan.zbill.model.db.BillDbHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Bills, categories and accounts on the device. Every total is summed from the stored bills.
 */
public class BillModel {
    /**
     * Number of largest categories charted one by one; the rest go to the other list.
     */
    private static final int CHART_PARTS = 5;
    private final BillDbHelper helper;

    public BillModel(Context context) {
        helper = new BillDbHelper(context);
    }

    public NoteBean getNote() {
        SQLiteDatabase db = helper.getReadableDatabase();
        NoteBean note = new NoteBean();
        // Ordered by priority, then id, so ties fall back to insertion order. income = 1 puts a
        // category in the income list, and any other value puts it in the expense list.
        Cursor c = db.rawQuery("SELECT id, sort_name, sort_img, income, priority FROM bsort ORDER BY priority, id", null);
        while (c.moveToNext()) {
            BSort s = new BSort(c.getString(1), c.getString(2), c.getInt(3) == 1);
            s.setId(c.getLong(0));
            s.setPriority(c.getInt(4));
            (s.isIncome() ? note.getInSortlis() : note.getOutSortlis()).add(s);
        }
        c.close();
        // The LEFT JOIN keeps accounts without bills: their one row has null bill columns, both
        // CASE branches yield 0, and the totals come out 0. These sums cover all bills, not one
        // month.
        c = db.rawQuery("SELECT p.id, p.pay_name, p.pay_img, SUM(CASE WHEN b.income = 1 THEN b.cost ELSE 0 END),"
                + " SUM(CASE WHEN b.income = 0 THEN b.cost ELSE 0 END) FROM bpay p LEFT JOIN bbill b ON b.pay_id = p.id"
                + " GROUP BY p.id ORDER BY p.id", null);
        while (c.moveToNext()) {
            note.getPayinfo().add(readPay(c));
        }
        c.close();
        helper.close();
        return note;
    }

    public BSort addSort(BSort sort) {
        SQLiteDatabase db = helper.getWritableDatabase();
        // Next priority within the same kind. With no category of that kind yet, IFNULL gives -1 +
        // 1 = 0; with a highest priority of 4, the new category gets 5 and sorts last in getNote.
        Cursor c = db.rawQuery("SELECT IFNULL(MAX(priority), -1) + 1 FROM bsort WHERE income = ?",
                new String[]{sort.isIncome() ? "1" : "0"});
        c.moveToFirst();
        sort.setPriority(c.getInt(0));
        c.close();
        ContentValues cv = new ContentValues();
        cv.put("sort_name", sort.getSortName());
        cv.put("sort_img", sort.getSortImg());
        cv.put("income", sort.isIncome() ? 1 : 0);
        cv.put("priority", sort.getPriority());
        // insert returns the new row id, or -1 if the insert fails, and that value is stored on
        // the category.
        sort.setId(db.insert("bsort", null, cv));
        helper.close();
        return sort;
    }

    public void deleteSort(long id) {
        helper.getWritableDatabase().delete("bsort", "id = ?", new String[]{String.valueOf(id)});
        helper.close();
    }

    public BPay addPay(BPay pay) {
        ContentValues cv = new ContentValues();
        cv.put("pay_name", pay.getPayName());
        cv.put("pay_img", pay.getPayImg());
        pay.setId(helper.getWritableDatabase().insert("bpay", null, cv));
        helper.close();
        return pay;
    }

    public void deletePay(long id) {
        helper.getWritableDatabase().delete("bpay", "id = ?", new String[]{String.valueOf(id)});
        helper.close();
    }

    public void saveBill(BBill bill) {
        ContentValues cv = new ContentValues();
        cv.put("cost", bill.getCost());
        cv.put("content", bill.getContent());
        // Stored as milliseconds and compared against monthRange's bounds when months are read.
        cv.put("crdate", bill.getCrdate());
        cv.put("income", bill.isIncome() ? 1 : 0);
        cv.put("sort_id", bill.getSortId());
        cv.put("sort_name", bill.getSortName());
        cv.put("sort_img", bill.getSortImg());
        cv.put("pay_id", bill.getPayId());
        cv.put("pay_name", bill.getPayName());
        cv.put("pay_img", bill.getPayImg());
        SQLiteDatabase db = helper.getWritableDatabase();
        // An id of 0 marks a bill that has never been saved, so it is inserted and takes the new
        // row id. Saving the same object again then updates that row.
        if (bill.getId() == 0) {
            bill.setId(db.insert("bbill", null, cv));
        } else {
            db.update("bbill", cv, "id = ?", new String[]{String.valueOf(bill.getId())});
        }
        helper.close();
    }

    public void deleteBill(long id) {
        helper.getWritableDatabase().delete("bbill", "id = ?", new String[]{String.valueOf(id)});
        helper.close();
    }

    public MonthDetailBean getMonthDetail(int year, int month) {
        MonthDetailBean bean = new MonthDetailBean();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        MonthDetailBean.DayBean day = null;
        // Bills arrive newest first, so each day's bills sit together, and a new DayBean starts
        // whenever the formatted date changes. Two bills at 10:00 and 09:00 on one day plus one
        // bill the day before give two DayBeans, the first holding two bills.
        for (BBill b : getMonthBills(year, month)) {
            String date = format.format(b.getCrdate());
            if (day == null || !day.getDate().equals(date)) {
                day = new MonthDetailBean.DayBean();
                day.setDate(date);
                bean.getDaylist().add(day);
            }
            day.getList().add(b);
            // Each cost counts once in its day's total and once in the month total of its kind.
            if (b.isIncome()) {
                day.setIncome(day.getIncome() + b.getCost());
                bean.setTotalIncome(bean.getTotalIncome() + b.getCost());
            } else {
                day.setOutcome(day.getOutcome() + b.getCost());
                bean.setTotalOutcome(bean.getTotalOutcome() + b.getCost());
            }
        }
        // Closes the helper that getMonthBills left open.
        helper.close();
        return bean;
    }

    public MonthChartBean getMonthChart(int year, int month, boolean income) {
        MonthChartBean bean = new MonthChartBean();
        bean.setIncome(income);
        Map<Long, MonthChartBean.SortTypeList> sorts = new LinkedHashMap<>();
        for (BBill b : getMonthBills(year, month)) {
            // Both kinds are summed before the filter, so the bean carries the income and expense
            // totals even though only one kind is grouped.
            if (b.isIncome()) {
                bean.setTotalIncome(bean.getTotalIncome() + b.getCost());
            } else {
                bean.setTotalOutcome(bean.getTotalOutcome() + b.getCost());
            }
            if (b.isIncome() != income) {
                continue;
            }
            // Bills are grouped by category id in insertion order. The name and icon come from the
            // first, newest, bill of each category.
            MonthChartBean.SortTypeList s = sorts.get(b.getSortId());
            if (s == null) {
                s = new MonthChartBean.SortTypeList();
                s.setSortId(b.getSortId());
                s.setSortName(b.getSortName());
                s.setSortImg(b.getSortImg());
                sorts.put(b.getSortId(), s);
            }
            s.setMoney(s.getMoney() + b.getCost());
            s.getList().add(b);
        }
        bean.setTotal(income ? bean.getTotalIncome() : bean.getTotalOutcome());
        List<MonthChartBean.SortTypeList> all = new ArrayList<>(sorts.values());
        // Largest amount first: Float.compare on (b, a) reverses the natural order.
        Collections.sort(all, new Comparator<MonthChartBean.SortTypeList>() {
            @Override
            public int compare(MonthChartBean.SortTypeList a, MonthChartBean.SortTypeList b) {
                return Float.compare(b.getMoney(), a.getMoney());
            }
        });
        for (int i = 0; i < all.size(); i++) {
            MonthChartBean.SortTypeList s = all.get(i);
            // Share of the chosen kind's total, in percent: 30 out of 120 gives 25.
            s.setPercent(s.getMoney() * 100 / bean.getTotal());
            // With 7 categories, indices 0 to 4 go to the main list, and 5 and 6 go to the other
            // list, whose amounts add up to otherMoney.
            if (i < CHART_PARTS) {
                bean.getList().add(s);
            } else {
                bean.getOtherList().add(s);
                bean.setOtherMoney(bean.getOtherMoney() + s.getMoney());
            }
        }
        helper.close();
        return bean;
    }

    public MonthAccountBean getMonthAccount(int year, int month) {
        MonthAccountBean bean = new MonthAccountBean();
        long[] range = monthRange(year, month);
        // The column order (pay_id, name, image, income sum, expense sum) is what readPay expects.
        Cursor c = helper.getReadableDatabase().rawQuery("SELECT pay_id, pay_name, pay_img,"
                + " SUM(CASE WHEN income = 1 THEN cost ELSE 0 END), SUM(CASE WHEN income = 0 THEN cost ELSE 0 END)"
                + " FROM bbill WHERE crdate >= ? AND crdate < ? GROUP BY pay_id ORDER BY pay_id",
                new String[]{String.valueOf(range[0]), String.valueOf(range[1])});
        while (c.moveToNext()) {
            BPay p = readPay(c);
            bean.getList().add(p);
            bean.setTotalIncome(bean.getTotalIncome() + p.getIncome());
            bean.setTotalOutcome(bean.getTotalOutcome() + p.getOutcome());
        }
        c.close();
        helper.close();
        return bean;
    }

    private List<BBill> getMonthBills(int year, int month) {
        long[] range = monthRange(year, month);
        List<BBill> list = new ArrayList<>();
        // Newest first, with id breaking ties between bills of the same time; getMonthDetail
        // depends on this order.
        Cursor c = helper.getReadableDatabase().rawQuery("SELECT id, cost, content, crdate, income, sort_id, sort_name,"
                + " sort_img, pay_id, pay_name, pay_img FROM bbill WHERE crdate >= ? AND crdate < ?"
                + " ORDER BY crdate DESC, id DESC", new String[]{String.valueOf(range[0]), String.valueOf(range[1])});
        while (c.moveToNext()) {
            BBill b = new BBill();
            b.setId(c.getLong(0));
            b.setCost(c.getFloat(1));
            b.setContent(c.getString(2));
            b.setCrdate(c.getLong(3));
            b.setIncome(c.getInt(4) == 1);
            b.setSortId(c.getLong(5));
            b.setSortName(c.getString(6));
            b.setSortImg(c.getString(7));
            b.setPayId(c.getLong(8));
            b.setPayName(c.getString(9));
            b.setPayImg(c.getString(10));
            list.add(b);
        }
        // Only the cursor is closed here; each caller closes the helper.
        c.close();
        return list;
    }

    /**
     * Reads id, name, image, income and expense from cursor positions 0 to 4.
     */
    private BPay readPay(Cursor c) {
        BPay p = new BPay(c.getString(1), c.getString(2));
        p.setId(c.getLong(0));
        p.setIncome(c.getFloat(3));
        p.setOutcome(c.getFloat(4));
        return p;
    }

    private long[] monthRange(int year, int month) {
        Calendar cal = Calendar.getInstance();
        // clear() zeroes the time fields, so start is local midnight on the 1st.
        cal.clear();
        // Calendar months count from 0, so month is expected as 1 to 12.
        cal.set(year, month - 1, 1);
        long start = cal.getTimeInMillis();
        // Adding a month rolls the year over: for month 12, the end is the 1st of January of year
        // + 1. The end itself lies outside the range.
        cal.add(Calendar.MONTH, 1);
        return new long[]{start, cal.getTimeInMillis()};
    }
}
