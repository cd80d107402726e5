/*
 * Shows a full-screen stacked bar chart of energy readings passed in by Intent. onCreate binds
 * views, reads the Serializable Data under "object" and an int "input" that picks the title.
 * loadEnergyStackFragment then splits each energy entry into an axis label and two values and
 * hands the three parallel lists to a new StackedBarFragment placed in frame_energy. The nested
 * fragments form a chain: ChildFragmentBase inflates and caches the root view once,
 * BarFragmentBase sets the title, axis, legend and tooltip, and StackedBarFragment adds the series
 * and places the legend by orientation.
 */
package com.gartedex.elnet.ppslite.pps.activities;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.devexpress.dxcharts.AxisLabel;
import com.devexpress.dxcharts.AxisTitle;
import com.devexpress.dxcharts.Chart;
import com.devexpress.dxcharts.ChartStyle;
import com.devexpress.dxcharts.Hint;
import com.devexpress.dxcharts.Legend;
import com.devexpress.dxcharts.LegendHorizontalPosition;
import com.devexpress.dxcharts.LegendOrientation;
import com.devexpress.dxcharts.LegendVerticalPosition;
import com.devexpress.dxcharts.NumericAxisY;
import com.devexpress.dxcharts.SeriesHintOptions;
import com.devexpress.dxcharts.StackedBarSeries;
import com.devexpress.dxcharts.TooltipHintBehavior;
import com.gartedex.elnet.ppslite.R;
import com.gartedex.elnet.ppslite.pps.fragments.adapters.QualitativeArraySeriesDataAdapter;
import com.gartedex.elnet.ppslite.pps.fragments.user.DXDemoFragment;
import com.gartedex.elnet.ppslite.pps.models.energy_dashboard_user.Data;
import com.gartedex.elnet.ppslite.pps.models.energyuser_data.PopulationData;
import com.gartedex.elnet.ppslite.utilities.LoadingDrawable;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

public class EnergyUserZoomActivity extends AppCompatActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * Assigned in onCreate and read by loadEnergyStackFragment, so it must be set before that
     * call.
     */
    Data rcvEnergyData;
    /**
     * Parallel lists filled per energy entry: index i holds the axis label here and the EB and DG
     * values in the next two lists.
     */
    List<String> listArgs;
    List<Double> listData1;
    List<Double> listData2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.activity_energy_zoom);
            ButterKnife.bind(this);
            // getExtras returns null when the Intent carries no extras, which throws here and
            // lands in the catch that closes the screen.
            rcvEnergyData = (Data) getIntent().getExtras().getSerializable("object");
            int iInputSelection = getIntent().getExtras().getInt("input");
            // Only 7, 30 and 1 set a title; any other value leaves tv_title as the layout defines
            // it. Input 1 builds the title from the sdate and edate extras.
            switch (iInputSelection) {
                case 7:
                    tv_title.setText("Energy Results for last 7 days");
                    break;
                case 30:
                    tv_title.setText("Energy Results for last 30 days");
                    break;
                case 1:

                    tv_title.setText("Energy results from " +getIntent().getExtras().getString("sdate") + " to " + getIntent().getExtras().getString("edate"));
                    break;
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            finish();
        }
        // Kept in its own try, so a chart failure is logged and closes the screen the same way a
        // failure reading the extras does.
        try {
            loadEnergyStackFragment();
        } catch (Exception ex) {
            ex.printStackTrace();
            finish();
        }

    }

    /**
     * Walks getEnergy() in order. An empty list leaves all three lists empty, and the fragment is
     * still placed. Exceptions propagate to onCreate.
     */
    public void loadEnergyStackFragment() throws Exception {
        listArgs = new ArrayList<>();
        listData1 = new ArrayList<>();
        listData2 = new ArrayList<>();
        for (int i = 0; i < rcvEnergyData.getEnergy().size(); i++) {
            listArgs.add(rcvEnergyData.getEnergy().get(i).getAxis());
            listData1.add(rcvEnergyData.getEnergy().get(i).getValue().getEB());
            listData2.add(rcvEnergyData.getEnergy().get(i).getValue().getDG());
        }

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // replace drops any fragment already in frame_energy; commit schedules the change rather
        // than running it at once.
        ft.replace(R.id.frame_energy, new StackedBarFragment(listArgs,listData1,listData2));
        ft.commit();
    }

    @OnClick({R.id.img_close})
    public void setViewOnClicks(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                finish();
                break;
        }
    }

    /**
     * Wraps the base context with ViewPump so its interceptors apply to views this activity
     * inflates.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Draws the three lists as stacked bars on top of the chart setup done by BarFragmentBase.
     */
    public static class StackedBarFragment extends BarFragmentBase {

        private static PopulationData data;

        /**
         * For the fragment manager, which re-creates the chart when the screen is restored after
         * its process has ended. It starts empty; the screen then puts in a chart of its data.
         */
        public StackedBarFragment() {
            this(new ArrayList<>(), new ArrayList<>(), new ArrayList<>());
        }

        /**
         * Wraps the lists in a new PopulationData and stores it in the static field that
         * getModuleTitle and configureSeries read.
         */
        public StackedBarFragment(List<String> listArgs, List<Double> listData1, List<Double> listData2) {
            data=new PopulationData(listArgs,listData1,listData2);
        }

        @Override
        String getModuleTitle() {
            return data.getTitle();
        }

        @Override
        void configureSeries(Chart chart) {
            // Builds one series per index below half of getCategoryCount, using integer division.
            // For example, a count of 4 gives series 0 and 1, and a count of 3 gives only series
            // 0.
            for (int i = 0; i < data.getCategoryCount()/2; i++) {
                StackedBarSeries series = new StackedBarSeries();
                series.setDisplayName(data.getCategoryName(i));
                series.setData(new QualitativeArraySeriesDataAdapter(data.getDataByCategory(i)));
                chart.addSeries(series);
                series.setHintOptions(new SeriesHintOptions());
                // Tooltip shows the argument and series name, then the value with digit grouping
                // on a new line, e.g. 12345 as 12,345.
                series.getHintOptions().setPointTextPattern("{A}, {S}:\n{V$#,###}");
            }
            chart.getAxisY().setTitle(new AxisTitle("EB"));
            chart.getLegend().setOrientation(LegendOrientation.LEFT_TO_RIGHT);
            chart.animate();
            // A two-colour palette, green then red, replaces the chart's default style.
            ChartStyle style=new ChartStyle();
            style.setPalette(new int[]{Color.GREEN, Color.RED});
            chart.setStyle(style);
        }

        @Override
        void onCreateFragmentView(View rootView) {
            super.onCreateFragmentView(rootView);
            final Chart chart = rootView.findViewById(R.id.chart);
            // Runs on every onCreateView, even with a cached root, so the legend follows the
            // current orientation. Landscape puts it at the top right; any other orientation
            // centres it below the plot.
            int orientation = getResources().getConfiguration().orientation;
            chart.getLegend().setHorizontalPosition(
                    orientation == Configuration.ORIENTATION_LANDSCAPE ?
                            LegendHorizontalPosition.RIGHT :
                            LegendHorizontalPosition.CENTER);
            chart.getLegend().setVerticalPosition(
                    orientation == Configuration.ORIENTATION_LANDSCAPE ?
                            LegendVerticalPosition.TOP :
                            LegendVerticalPosition.BOTTOM_OUTSIDE);
        }
    }

    /**
     * configureContent fills the title and installs a numeric Y axis that always shows zero, a
     * legend and a tooltip hint. Only then does it call configureSeries, so subclasses can adjust
     * axis and legend objects that already exist.
     */
    public abstract static class BarFragmentBase extends ChildFragmentBase {

        abstract String getModuleTitle();

        abstract void configureSeries(Chart chart);

        @Override
        int getFragmentContentLayoutID() {
            return R.layout.layout_module_base;
        }

        @Override
        void configureContent(View rootView) {
            final TextView textView = rootView.findViewById(R.id.detail_title_text_view);
            textView.setText(getModuleTitle());

            final Chart chart = rootView.findViewById(R.id.chart);
            chart.setLoadingDrawable(new LoadingDrawable(getContext()));

            chart.setAxisY(new NumericAxisY());
            chart.getAxisY().setLabel(new AxisLabel());
            chart.getAxisY().setAlwaysShowZeroLevel(true);
            chart.setLegend(new Legend());
            Hint hint = new Hint();
            hint.setBehavior(new TooltipHintBehavior());
            chart.setHint(hint);

            // Must stay last: StackedBarFragment's configureSeries uses getAxisY and getLegend,
            // which are set just above.
            configureSeries(chart);
        }
    }

    /**
     * Inflates the layout a subclass names and calls configureContent once, then calls the
     * onCreateFragmentView hook on every view creation.
     */
    public abstract static class ChildFragmentBase extends DXDemoFragment {

        abstract int getFragmentContentLayoutID();

        abstract void configureContent(View rootView);

        /**
         * Cached across onCreateView calls, so the chart is built only once per fragment instance.
         */
        private View rootView;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            if (rootView == null) {
                // attachToRoot is false because the fragment manager adds the returned view to
                // container itself.
                rootView = inflater.inflate(getFragmentContentLayoutID(), container, false);
                configureContent(rootView);
            }
            onCreateFragmentView(rootView);
            return rootView;
        }

        /**
         * Empty by default; StackedBarFragment overrides it to place the legend.
         */
        void onCreateFragmentView(View rootView) {

        }
    }
}
