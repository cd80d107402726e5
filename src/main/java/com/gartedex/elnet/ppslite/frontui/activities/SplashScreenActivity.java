/*
 * Shows a splash screen whose horizontal progress bar fills from 20 to 100, then opens the next
 * screen based on session state. onCreate keeps any TITLE and BODY extras from the launching
 * intent. initProgressLoading drives a Handler loop that ticks the bar and, past the maximum,
 * starts the next screen and finishes itself. Title and body are forwarded only when a title
 * arrived.
 */
package com.gartedex.elnet.ppslite.frontui.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gartedex.elnet.ppslite.R;
import com.gartedex.elnet.ppslite.pps.activities.MainActivity;
import com.gartedex.elnet.ppslite.utilities.SessionManager;
import com.gartedex.elnet.ppslite.utilities.Utility;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class SplashScreenActivity extends Activity {

    @BindView(R.id.progress_horizontal)
    ProgressBar progress_horizontal;

    @BindView(R.id.img_logo)
    ImageView img_logo;

    /**
     * Starting at 20 with one step per 30 ms tick, the bar updates 80 times, so navigation comes
     * after about 80 × 30 = 2400 ms plus scheduling delay.
     */
    int iProgress = 20, iMax = 100;
    /**
     * Empty strings mean no notification payload; they are replaced only when the extras contain
     * TITLE.
     */
    String sTitle = "", sBody = "";
    SessionManager sessionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);

        sessionManager = new SessionManager(this);
        // Clears the shared CURRENT_FRAGMENT value held in Utility on every launch of this screen.
        Utility.CURRENT_FRAGMENT = "";

        Bundle bundle = getIntent().getExtras();
        // BODY is read only alongside TITLE, so a BODY extra without TITLE is ignored, and TITLE
        // without BODY leaves sBody null from getString.
        if (!(bundle == null)) {
            if (bundle.containsKey("TITLE")) {
                sTitle = bundle.getString("TITLE");
                sBody = bundle.getString("BODY");
            }
        }
        initProgressLoading();
    }

    protected void initProgressLoading() {
        // Created on the main thread in onCreate, so the Handler runs every tick on the UI thread,
        // where touching the progress bar is allowed.
        final Handler handler = new Handler();

        handler.post(new Runnable() {
            @Override
            public void run() {
                // Once the splash is closed or gone, it neither ticks nor opens the next screen.
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                // Pre-increment means the check sees the new value, so 100 is still drawn and only
                // the tick reaching 101 navigates.
                if (++iProgress > iMax) {
                    // Logged-in users go straight to MainActivity, with the notification extras
                    // under upper-case keys.
                    if (sessionManager.getIsUserLoggedIn()) {
                        Intent intent = new Intent(SplashScreenActivity.this, MainActivity.class);
                        if (!(sTitle.equalsIgnoreCase(""))) {
                            intent.putExtra("TITLE", sTitle);
                            intent.putExtra("BODY", sBody);
                        }
                        // finish removes the splash from the back stack, so pressing back on the
                        // next screen does not return here.
                        startActivity(intent);
                        finish();
                    } else {
                        if (sessionManager.getDemoViewShown()) {
                            if (sessionManager.getIsUserLoggedIn()) {
                                Intent intent = new Intent(SplashScreenActivity.this, MainActivity.class);
                                if (!(sTitle.equalsIgnoreCase(""))) {
                                    intent.putExtra("title", sTitle);
                                    intent.putExtra("body", sBody);
                                }
                                startActivity(intent);
                                finish();
                            } else {
                                // Demo already seen but not logged in leads to the login screen.
                                Intent intent = new Intent(SplashScreenActivity.this, LoginActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        } else {
                            // Users who have not yet seen the demo get DemoActivity first.
                            Intent intent = new Intent(SplashScreenActivity.this, DemoActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    }
                } else {
                    // Update the progress status
                    progress_horizontal.setProgress(iProgress);
                    // Run again after 30 ms
                    handler.postDelayed(this, 30);
                }
            }
        });
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

}
