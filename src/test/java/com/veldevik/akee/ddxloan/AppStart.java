package com.veldevik.akee.ddxloan;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.veldevik.akee.ddxloan.ui.ActivitySplash;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The app's start (not a test; the default test run leaves it out): starts the local API server, launches the
 * launcher activity as a user's tap would, and prints what each screen shows as the app reaches its home screen.
 * Run: mvn -q test -Dtest=AppStart   (add -Dapistub.state=1 to have the server open the bookkeeping app)
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class AppStart {

    @Test
    public void start() throws Exception {
        AppTesting.startServer();
        Activity splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        AppTesting.print("Splash", splash);
        Intent next = AppTesting.nextStarted(splash, 10000);
        Activity home = AppTesting.launch(next);
        AppTesting.settle(3000);
        AppTesting.print(home.getClass().getSimpleName(), home);
        int[] tabs = {R.id.deepbar_itilview, R.id.deepbar_engineroomview, R.id.deepbar_aboultmeview};
        if (home instanceof com.veldevik.akee.ddxloan.ui.Activity_Home) {
            for (int tab : tabs) {
                View bar = home.findViewById(tab);
                bar.performClick();
                AppTesting.settle(3000);
                AppTesting.print("Tab " + ((android.widget.TextView) ((android.view.ViewGroup) bar).getChildAt(1)).getText(), home);
            }
        }
    }
}
