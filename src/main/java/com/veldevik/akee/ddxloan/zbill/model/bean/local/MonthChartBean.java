/*
 * Carries one month's category breakdown for a chart: the month's totals of both kinds, a flag for
 * which kind the lists cover, the categories shown on their own in list, and the rest in otherList
 * with their summed amount in otherMoney. Every value is set by whoever builds the bean.
 */
package com.veldevik.akee.ddxloan.zbill.model.bean.local;

import java.util.ArrayList;
import java.util.List;

/**
 * A month's spending or income by category: the largest ones as slices, the rest as "other".
 */
public class MonthChartBean {
    private float totalOutcome;
    private float totalIncome;
    private boolean income;
    private float total;
    private List<SortTypeList> list = new ArrayList<>();
    /**
     * Categories with no slice of their own; otherMoney is set separately and is not derived from
     * this list.
     */
    private List<SortTypeList> otherList = new ArrayList<>();
    private float otherMoney;

    public float getTotalOutcome() { return totalOutcome; }
    public void setTotalOutcome(float totalOutcome) { this.totalOutcome = totalOutcome; }
    public float getTotalIncome() { return totalIncome; }
    public void setTotalIncome(float totalIncome) { this.totalIncome = totalIncome; }
    public boolean isIncome() { return income; }
    public void setIncome(boolean income) { this.income = income; }
    public float getTotal() { return total; }
    public void setTotal(float total) { this.total = total; }
    public List<SortTypeList> getList() { return list; }
    public List<SortTypeList> getOtherList() { return otherList; }
    public float getOtherMoney() { return otherMoney; }
    public void setOtherMoney(float otherMoney) { this.otherMoney = otherMoney; }

    /**
     * Groups the bills of one category with that category's id, name, image, summed money and
     * share; all of these are set from outside, and the bill list starts empty and is filled
     * through its getter.
     */
    public static class SortTypeList {
        private long sortId;
        private String sortName;
        private String sortImg;
        private float money;
        private float percent;
        private List<BBill> list = new ArrayList<>();

        public long getSortId() { return sortId; }
        public void setSortId(long sortId) { this.sortId = sortId; }
        public String getSortName() { return sortName; }
        public void setSortName(String sortName) { this.sortName = sortName; }
        public String getSortImg() { return sortImg; }
        public void setSortImg(String sortImg) { this.sortImg = sortImg; }
        public float getMoney() { return money; }
        public void setMoney(float money) { this.money = money; }
        public float getPercent() { return percent; }
        public void setPercent(float percent) { this.percent = percent; }
        public List<BBill> getList() { return list; }
    }
}
