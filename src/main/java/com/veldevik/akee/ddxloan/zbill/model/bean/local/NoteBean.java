package com.veldevik.akee.ddxloan.zbill.model.bean.local;

import java.util.ArrayList;
import java.util.List;

/**
 * The spending categories, income categories and accounts a bill can use.
 */
public class NoteBean {
    private List<BSort> outSortlis = new ArrayList<>();
    private List<BSort> inSortlis = new ArrayList<>();
    private List<BPay> payinfo = new ArrayList<>();

    public List<BSort> getOutSortlis() { return outSortlis; }
    public List<BSort> getInSortlis() { return inSortlis; }
    public List<BPay> getPayinfo() { return payinfo; }
}
