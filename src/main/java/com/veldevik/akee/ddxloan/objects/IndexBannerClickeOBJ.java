package com.veldevik.akee.ddxloan.objects;

/**
 * What a home banner does when tapped: type 1 fast-applies the product, type 2 opens url.
 */
public class IndexBannerClickeOBJ {

    private int type;
    private String url;

    public IndexBannerClickeOBJ(int type, String url) {
        this.type = type;
        this.url = url;
    }

    public int getType() {
        return type;
    }
}
