/*
 * Final demo page. It inflates its layout, binds the continue view's click to setViewOnClicks and
 * opens a SessionManager on the host activity. Tapping continue records that the demo was shown,
 * starts LoginActivity and closes the host activity.
 */
package com.gartedex.elnet.ppslite.frontui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gartedex.elnet.ppslite.R;
import com.gartedex.elnet.ppslite.frontui.activities.LoginActivity;
import com.gartedex.elnet.ppslite.utilities.SessionManager;

public class DemoFragment3 extends Fragment {
    SessionManager sessionManager;

    public DemoFragment3() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_demo3, null);
        // Binding links linear_continue to setViewOnClicks, so clicks only reach the handler after
        // this call.
        ButterKnife.bind(this, view);
        sessionManager = new SessionManager(getActivity());
        return view;
    }

    @OnClick({R.id.linear_continue})
    public void setViewOnClicks(View view) {
        switch (view.getId()) {
            case R.id.linear_continue:
                // The flag is stored before navigating because the host activity finishes right
                // after.
                sessionManager.setDemoViewShown(true);
                startActivity(new Intent(getActivity(), LoginActivity.class));
                // Finishing the host removes it from the back stack, so pressing back from login
                // does not return to the demo.
                getActivity().finish();
                break;
        }
    }

}
