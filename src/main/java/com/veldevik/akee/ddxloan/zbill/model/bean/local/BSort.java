/*
 * Describes one bill category. The income flag places it in the income group or the spending
 * group, and priority carries its place in that group, which the seeded rows take from their array
 * index.
 */
package com.veldevik.akee.ddxloan.zbill.model.bean.local;

/**
 * A spending or income category; sortImg names its icon.
 */
public class BSort {
    private long id;
    private String sortName;
    private String sortImg;
    private boolean income;
    private int priority;

    public BSort() {
    }

    /**
     * Leaves id and priority at 0 until their setters run.
     */
    public BSort(String sortName, String sortImg, boolean income) {
        this.sortName = sortName;
        this.sortImg = sortImg;
        this.income = income;
    }

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public String getSortName() { return sortName; }
    public void setSortName(String sortName) { this.sortName = sortName; }
    public String getSortImg() { return sortImg; }
    public void setSortImg(String sortImg) { this.sortImg = sortImg; }
    public boolean isIncome() { return income; }
    public void setIncome(boolean income) { this.income = income; }
    public int getPriority() { return priority; }
    public void setPriority(int priority) { this.priority = priority; }
}
