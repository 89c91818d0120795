// Stand-in for the JPush Android client SDK (cn.jpush), which no registry serves: only the alias call the app makes.
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the JPush client SDK (not served by any registry), with only the alias call the app makes.
 * The alias is kept in memory and logged; there is no push server here.
 */
public class JPushInterface {

    private static String alias;

    public static void setAlias(Context context, int sequence, String newAlias) {
        alias = newAlias;
        Log.i("JPushInterface", "setAlias seq=" + sequence + " alias=" + alias);
    }
}
