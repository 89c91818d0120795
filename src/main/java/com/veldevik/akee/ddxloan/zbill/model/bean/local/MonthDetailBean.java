/*
 * Holds one month of bills as a list of days, each day with its own outcome and income sums and
 * its bills, plus the two sums for the whole month. Every list starts empty and is filled through
 * its getter.
 */
package com.veldevik.akee.ddxloan.zbill.model.bean.local;

import java.util.ArrayList;
import java.util.List;

/**
 * A month's bills grouped by day, newest day first, with day and month totals.
 */
public class MonthDetailBean {
    private float totalOutcome;
    private float totalIncome;
    private List<DayBean> daylist = new ArrayList<>();

    public float getTotalOutcome() { return totalOutcome; }
    public void setTotalOutcome(float totalOutcome) { this.totalOutcome = totalOutcome; }
    public float getTotalIncome() { return totalIncome; }
    public void setTotalIncome(float totalIncome) { this.totalIncome = totalIncome; }
    public List<DayBean> getDaylist() { return daylist; }

    public static class DayBean {
        /**
         * A display string for the day; nothing here checks its format.
         */
        private String date;
        private float outcome;
        private float income;
        private List<BBill> list = new ArrayList<>();

        public String getDate() { return date; }
        public void setDate(String date) { this.date = date; }
        public float getOutcome() { return outcome; }
        public void setOutcome(float outcome) { this.outcome = outcome; }
        public float getIncome() { return income; }
        public void setIncome(float income) { this.income = income; }
        public List<BBill> getList() { return list; }
    }
}
