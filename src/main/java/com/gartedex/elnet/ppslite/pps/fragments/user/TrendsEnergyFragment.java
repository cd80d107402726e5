/*
 * Hosts a two-tab switcher that swaps either TrendingUserFragment or EnergyUserFragment into the
 * child container R.id.frame_et. Choosing a tab recolors the labels, the active one white and the
 * other black, and commits a new child. onCreateView binds the labels and simulates a tap on the
 * trending tab, so the trending child is shown first.
 */
package com.gartedex.elnet.ppslite.pps.fragments.user;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gartedex.elnet.ppslite.R;

public class TrendsEnergyFragment extends Fragment {

    @BindView(R.id.tv_load_trending)
    TextView tv_load_trending;
    @BindView(R.id.tv_load_energy)
    TextView tv_load_energy;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        @SuppressLint("InflateParams") View view = inflater.inflate(R.layout.fragment_trends_energy_base, null, false);
        ButterKnife.bind(this, view);
        // Must follow ButterKnife.bind, which installs the listener. The child transaction it
        // triggers is committed rather than executed at once, so it runs after this view, which
        // contains R.id.frame_et, is in place.
        tv_load_trending.performClick();
        return view;
    }

    @OnClick({R.id.tv_load_trending, R.id.tv_load_energy})
    public void setViewOnClicks(View view) {

        switch (view.getId()) {

            // Recoloring and loading are done together, so the label colors always match the child
            // that was last committed.
            case R.id.tv_load_trending:
                tv_load_trending.setTextColor(getResources().getColor(R.color.colorWhite));
                tv_load_energy.setTextColor(getResources().getColor(R.color.colorBlack));
                loadTrendingFragment();
                break;

            case R.id.tv_load_energy:
                tv_load_trending.setTextColor(getResources().getColor(R.color.colorBlack));
                tv_load_energy.setTextColor(getResources().getColor(R.color.colorWhite));
                loadEnergyFragment();
                break;
            default:
                break;
        }
    }

    /**
     * Builds a new child each time, so tapping the active tab again replaces it and loses its
     * state. No back stack entry is added, so Back does not step between tabs.
     */
    public void loadTrendingFragment() {

        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();

        TrendingUserFragment trendingUserFragment = new TrendingUserFragment();
        fragmentTransaction.replace(R.id.frame_et, trendingUserFragment);

        fragmentTransaction.commit();
    }

    /**
     * Uses the child fragment manager like loadTrendingFragment, so the tab children are owned by
     * this fragment and not by the activity.
     */
    public void loadEnergyFragment() {

        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();

        EnergyUserFragment energyUserFragment = new EnergyUserFragment();
        fragmentTransaction.replace(R.id.frame_et, energyUserFragment);

        fragmentTransaction.commit();
    }
}
