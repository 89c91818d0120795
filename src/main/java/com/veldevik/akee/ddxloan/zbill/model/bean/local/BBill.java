/*
 * Plain bill record that BillModel fills from the bbill table and writes back to it.
 */
package com.veldevik.akee.ddxloan.zbill.model.bean.local;

/**
 * A bill. It keeps its category's and account's names and icons as they were when it was saved.
 */
public class BBill {
    /**
     * Stays 0 until the bill is first saved; saveBill inserts when it is 0 and updates otherwise.
     */
    private long id;
    private float cost;
    private String content;
    /**
     * Milliseconds since the epoch; month queries compare it against Calendar millisecond bounds.
     */
    private long crdate;
    /**
     * Stored as 1 for income and 0 for expense; it decides which totals the cost is added to.
     */
    private boolean income;
    /**
     * Row id of the category; the month chart groups bills by it.
     */
    private long sortId;
    private String sortName;
    private String sortImg;
    /**
     * Row id of the account; the account totals group bills by it.
     */
    private long payId;
    private String payName;
    private String payImg;

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public float getCost() { return cost; }
    public void setCost(float cost) { this.cost = cost; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public long getCrdate() { return crdate; }
    public void setCrdate(long crdate) { this.crdate = crdate; }
    public boolean isIncome() { return income; }
    public void setIncome(boolean income) { this.income = income; }
    public long getSortId() { return sortId; }
    public void setSortId(long sortId) { this.sortId = sortId; }
    public String getSortName() { return sortName; }
    public void setSortName(String sortName) { this.sortName = sortName; }
    public String getSortImg() { return sortImg; }
    public void setSortImg(String sortImg) { this.sortImg = sortImg; }
    public long getPayId() { return payId; }
    public void setPayId(long payId) { this.payId = payId; }
    public String getPayName() { return payName; }
    public void setPayName(String payName) { this.payName = payName; }
    public String getPayImg() { return payImg; }
    public void setPayImg(String payImg) { this.payImg = payImg; }
}
