/*
 * Holds one pay account's id, name and image together with two amounts, income and outcome, that
 * callers fill in through the setters. The bpay table stores only the name and image, so those two
 * amounts exist in this object alone.
 */
package com.veldevik.akee.ddxloan.zbill.model.bean.local;

/**
 * A pay account with the income and outcome totals of its stored bills.
 */
public class BPay {
    private long id;
    private String payName;
    private String payImg;
    private float income;
    private float outcome;

    public BPay() {
    }

    /**
     * Leaves id at 0 and both amounts at 0 until their setters run.
     */
    public BPay(String payName, String payImg) {
        this.payName = payName;
        this.payImg = payImg;
    }

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public String getPayName() { return payName; }
    public void setPayName(String payName) { this.payName = payName; }
    public String getPayImg() { return payImg; }
    public void setPayImg(String payImg) { this.payImg = payImg; }
    public float getIncome() { return income; }
    public void setIncome(float income) { this.income = income; }
    public float getOutcome() { return outcome; }
    public void setOutcome(float outcome) { this.outcome = outcome; }
}
