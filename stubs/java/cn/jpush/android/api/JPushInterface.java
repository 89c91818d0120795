// Stand-in for the JPush Android client SDK (cn.jpush), which no registry serves: only the alias call the app makes.
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

/**
 * The alias is logged; there is no push server here.
 */
public class JPushInterface {

    public static void setAlias(Context context, int sequence, String alias) {
        Log.i("JPushInterface", "setAlias seq=" + sequence + " alias=" + alias);
    }
}
