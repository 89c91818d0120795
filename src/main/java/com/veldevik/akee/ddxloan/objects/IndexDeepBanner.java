package com.veldevik.akee.ddxloan.objects;

/**
 * One entry of the home shortcut row: title, subtitle and icon resource.
 */
public class IndexDeepBanner {

    private String title;
    private String des;
    private int id;

    public IndexDeepBanner(String title, String des, int id) {
        this.title = title;
        this.des = des;
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public String getDes() {
        return des;
    }

    /**
     * The icon's drawable resource id.
     */
    public int getId() {
        return id;
    }
}
