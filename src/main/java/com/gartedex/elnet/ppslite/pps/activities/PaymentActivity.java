/*
 * Shows the server's payment page for the session meter in a WebView. The address is the
 * connectivity address plus /payment?MeterID= and the meter id; for example, address A and meter
 * 42 give A/payment?MeterID=42. JavaScript is on for the page, and the progress bar shows from
 * each page start until that page finishes.
 */
package com.gartedex.elnet.ppslite.pps.activities;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.gartedex.elnet.ppslite.R;
import com.gartedex.elnet.ppslite.utilities.SessionManager;
import com.gartedex.elnet.ppslite.utilities.Utility;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

/**
 * Top-up: the server's payment page for the session's meter, in a WebView.
 */
public class PaymentActivity extends AppCompatActivity {

    ProgressBar progressBar;
    WebView webview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        ButterKnife.bind(this);
        getSupportActionBar().setTitle("Payment");

        SessionManager sessionManager = new SessionManager(this);
        webview.getSettings().setJavaScriptEnabled(true);
        // The client is set before loadUrl so the first load already drives the progress bar, and
        // with a WebViewClient set, links open inside this WebView.
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
            }
        });
        webview.loadUrl(Utility.getConnectivityAddress(this) + "/payment?MeterID=" + sessionManager.getFlatId());
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
