/*
 * Shows a three-page swipeable demo. onCreate inflates the layout and binds the pager and
 * indicator fields through ButterKnife. initViewPager_Indicator then gives the pager a
 * DemoStateAdapter with a depth transition and attaches the dot indicator to it. attachBaseContext
 * wraps the base context with ViewPump so its inflation interceptors apply to this screen.
 */
package com.gartedex.elnet.ppslite.frontui.activities;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eftimoff.viewpagertransformers.DepthPageTransformer;
import com.gartedex.elnet.ppslite.R;
import com.gartedex.elnet.ppslite.frontui.activities.adapters.DemoStateAdapter;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import me.relex.circleindicator.CircleIndicator;

public class DemoActivity extends AppCompatActivity {
    @BindView(R.id.pager_demo)
    ViewPager pager_demo;
    @BindView(R.id.pager_indicator)
    CircleIndicator pager_indicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_demo);
        // Binding must come before initViewPager_Indicator, since pager_demo and pager_indicator
        // are null until then.
        ButterKnife.bind(this);
        initViewPager_Indicator();
    }


    public void initViewPager_Indicator() {
        // quantity is the page count handed to DemoStateAdapter, so with 3 the indicator shows
        // three dots.
        int quantity = 3;
        DemoStateAdapter fragmentStateAdapter = new DemoStateAdapter(getSupportFragmentManager(), quantity);
        pager_demo.setPageTransformer(false, new DepthPageTransformer());
        pager_demo.setAdapter(fragmentStateAdapter);
        // Attached after setAdapter so the indicator can read the pager's adapter when it draws
        // its dots.
        pager_indicator.setViewPager(pager_demo);

    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(base));
    }
}
