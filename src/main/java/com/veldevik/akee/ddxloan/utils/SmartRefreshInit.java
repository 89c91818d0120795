package com.veldevik.akee.ddxloan.utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.Date;
import java.util.Random;

/**
 * Sets up a refresh layout's classic header the way the list screens show it.
 */
public class SmartRefreshInit {

    public static ClassicsHeader initClassicHeadr(RefreshLayout layout) {
        ClassicsHeader header = (ClassicsHeader) layout.getRefreshHeader();
        // A last-update time within the past week, shown as "更新于 ..."
        int delta = new Random().nextInt(7 * 24 * 60 * 60 * 1000);
        header.setLastUpdateTime(new Date(System.currentTimeMillis() - delta));
        header.setTimeFormat(new DynamicTimeFormat("更新于 %s"));
        return header;
    }
}
