/*
 * Static helpers read PackageManager, TelephonyManager, Settings.Secure and the network
 * interfaces. Lookup failures they catch give an empty string instead of an exception.
 * openOtherApp starts another app's activity and shows a centered toast when the start fails.
 */
package com.veldevik.akee.ddxloan.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

/**
 * App and device facts: version name, manifest meta-data, device id, local IP; opening another app.
 */
public class CommonUtils {

    public static String getSystemVersion(Context context) {
        try {
            // Flag 0 asks only for basic package info; a NameNotFoundException gives "".
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getAppMetaData(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            // metaData is null when the manifest declares none; non-string values come back
            // through toString, so an integer 7 gives "7".
            Object value = meta == null ? null : meta.get(key);
            return value == null ? "" : value.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * The telephony device id; without READ_PHONE_STATE, or where the system refuses it, the ANDROID_ID.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getIMEI(Context context) {
        String id = null;
        // The permission is checked before calling getDeviceId; the system can still throw
        // SecurityException, which is logged and leads to the ANDROID_ID fallback.
        if (context.checkCallingOrSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            try {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                id = tm.getDeviceId();
            } catch (SecurityException e) {
                LogUtils.e(e, e.getMessage());
            }
        }
        // Covers a missing permission, a thrown exception and a null or empty device id alike.
        if (TextUtils.isEmpty(id)) {
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return id == null ? "" : id;
    }

    /**
     * The first non-loopback IPv4 address of an interface that is up, or "" when there is none.
     */
    public static String getLocalIpAddress(Context context) {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!ni.isUp()) {
                    continue;
                }
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    // A 4-byte address is IPv4, so 16-byte IPv6 addresses are skipped along with
                    // loopback.
                    if (!address.isLoopbackAddress() && address.getAddress().length == 4) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            LogUtils.e(e, e.getMessage());
        }
        return "";
    }

    public static void openOtherApp(Context context, String packageName, String activityName, String missingTip) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setComponent(new ComponentName(packageName, activityName));
        // NEW_TASK lets a non-activity context start the activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            TipsToast.gankCenter(missingTip);
        }
    }
}
