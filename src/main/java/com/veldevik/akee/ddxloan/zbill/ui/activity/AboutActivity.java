/*
 * Shows the app's version line. The text view is bound in onCreate and filled at once with a
 * prefix and the value CommonUtils.getSystemVersion returns, and the binding is released in
 * onDestroy.
 */
package com.veldevik.akee.ddxloan.zbill.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.veldevik.akee.ddxloan.R;
import com.veldevik.akee.ddxloan.utils.CommonUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * The bookkeeping app's name and version.
 */
public class AboutActivity extends AppCompatActivity {

    TextView tVersion;

    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zbill_activity_about);
        unbinder = ButterKnife.bind(this);
        tVersion.setText("版本 V" + CommonUtils.getSystemVersion(this));
    }

    @Override
    protected void onDestroy() {
        // Clears the bound field before super.onDestroy.
        unbinder.unbind();
        super.onDestroy();
    }
}
