package com.veldevik.akee.ddxloan.zbill.model.bean.local;

import java.util.ArrayList;
import java.util.List;

/**
 * A month's totals by account; each BPay carries that month's income and outcome.
 */
public class MonthAccountBean {
    private float totalOutcome;
    private float totalIncome;
    private List<BPay> list = new ArrayList<>();

    public float getTotalOutcome() { return totalOutcome; }
    public void setTotalOutcome(float totalOutcome) { this.totalOutcome = totalOutcome; }
    public float getTotalIncome() { return totalIncome; }
    public void setTotalIncome(float totalIncome) { this.totalIncome = totalIncome; }
    public List<BPay> getList() { return list; }
}
