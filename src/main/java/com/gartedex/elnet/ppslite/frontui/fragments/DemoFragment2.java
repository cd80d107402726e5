/*
 * Shows a static demo page: onCreateView inflates fragment_demo2 and returns it, keeping no state
 * between calls.
 */
package com.gartedex.elnet.ppslite.frontui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.gartedex.elnet.ppslite.R;

public class DemoFragment2 extends Fragment {

    public DemoFragment2() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // No parent is passed, so the container's layout parameters are not applied to the
        // inflated root.
        View view = inflater.inflate(R.layout.fragment_demo2, null);

        return view;
    }


}
