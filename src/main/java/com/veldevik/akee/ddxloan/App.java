package com.veldevik.akee.ddxloan;

import android.app.Application;
import android.content.Context;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.veldevik.akee.ddxloan.utils.AppManager;

/**
 * Keeps the application context for the network layer and the in-session login flag.
 */
public class App extends Application {

    public static Context mContext;
    /**
     * 0 until a login from the pop-up in this session, then 1.
     */
    public static int LOGINFLAG;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
        AppManager.getAppManager();
        Logger.addLogAdapter(new AndroidLogAdapter());
    }
}
