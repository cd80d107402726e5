/*
 * Supplies a new fragment for each pager position; the page count comes from the caller, not from
 * the number of fragment types.
 */
package com.gartedex.elnet.ppslite.frontui.activities.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.gartedex.elnet.ppslite.frontui.fragments.DemoFragment1;
import com.gartedex.elnet.ppslite.frontui.fragments.DemoFragment2;
import com.gartedex.elnet.ppslite.frontui.fragments.DemoFragment3;

/**
 * The intro pager's pages: DemoFragment1, 2 and 3.
 */
public class DemoStateAdapter extends FragmentStatePagerAdapter {

    private final int count;

    public DemoStateAdapter(FragmentManager fm, int count) {
        // With this behavior only the page on screen reaches RESUMED, and the pages beside it stop
        // at STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.count = count;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new DemoFragment1();
            case 1:
                return new DemoFragment2();
            // Position 2 and any higher position the count allows get DemoFragment3.
            default:
                return new DemoFragment3();
        }
    }

    @Override
    public int getCount() {
        return count;
    }
}
