/*
 * Abstract base fragment that, on creation, asks the framework to keep its instance across
 * activity recreation by calling setRetainInstance(true).
 */
package com.gartedex.elnet.ppslite.pps.fragments.user;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public abstract class DXDemoFragment extends Fragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }
}
