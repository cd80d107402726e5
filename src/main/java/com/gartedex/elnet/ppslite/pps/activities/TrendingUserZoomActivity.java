/*
 * Shows a full-screen bar chart of energy or resource trend data passed in the launching intent.
 * onCreate reads the mode, the period and the category names, sets the title, then loads one of
 * two chart fragments into the trend frame. Both loaders flatten the intent's resource list into a
 * list of axis labels and four value lists. The fragments share a base that inflates one layout
 * and sets up the title, Y axis, legend and tooltip hint, leaving series and colors to each
 * subclass. The static mode string sShown must be set before a fragment builds its view, because
 * the base reads it there.
 */
package com.gartedex.elnet.ppslite.pps.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.devexpress.dxcharts.AxisLabel;
import com.devexpress.dxcharts.AxisTitle;
import com.devexpress.dxcharts.BarSeries;
import com.devexpress.dxcharts.Chart;
import com.devexpress.dxcharts.ChartStyle;
import com.devexpress.dxcharts.Hint;
import com.devexpress.dxcharts.Legend;
import com.devexpress.dxcharts.LegendHorizontalPosition;
import com.devexpress.dxcharts.LegendOrientation;
import com.devexpress.dxcharts.LegendVerticalPosition;
import com.devexpress.dxcharts.NumericAxisY;
import com.devexpress.dxcharts.SeriesHintOptions;
import com.devexpress.dxcharts.TooltipHintBehavior;
import com.gartedex.elnet.ppslite.R;
import com.gartedex.elnet.ppslite.pps.fragments.adapters.QualitativeArraySeriesDataAdapter;
import com.gartedex.elnet.ppslite.pps.fragments.user.DXDemoFragment;
import com.gartedex.elnet.ppslite.pps.models.trending_user_resources.Data;
import com.gartedex.elnet.ppslite.pps.models.trendinguser_data.EnergySummaryData;
import com.gartedex.elnet.ppslite.pps.models.trendinguser_data.ResourcesSummaryData;
import com.gartedex.elnet.ppslite.utilities.LoadingDrawable;

import java.util.ArrayList;
import java.util.List;

public class TrendingUserZoomActivity extends AppCompatActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * Static so the nested fragments can read it; it holds the intent's "show" extra and is
     * compared with "Energy" ignoring case, with any other value meaning the resource chart.
     */
    public static String sShown = "";
    /**
     * 1 means a custom range whose dates come from the sdate and edate extras; 7 and 30 give fixed
     * titles; any other value leaves the layout's title text as it is.
     */
    public int iInputSelection = 0;
    Data rcvEnergyRscData;
    List<String> listArgs;
    List<Double> listDI1;
    List<Double> listDI2;
    List<Double> listDI3;
    List<Double> listDI4;

    /**
     * Names for the chart's series, filled once from the categoryname extra and handed to the
     * fragment as the same list object.
     */
    List<String> listCategoryNames = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Any failure in here, including absent extras, a null "show" string or a null category
        // list, is printed and closes the screen instead of showing a partial chart.
        try {
            setContentView(R.layout.activity_trending_energy_zoom);
            ButterKnife.bind(this);

            sShown = getIntent().getExtras().getString("show");
            iInputSelection = getIntent().getExtras().getInt("input");

            if (sShown.equalsIgnoreCase("Energy")) {
                switch (iInputSelection) {
                    case 1:
                        tv_title.setText("Energy results from " + getIntent().getExtras().getString("sdate") + " to " + getIntent().getExtras().getString("edate"));
                        break;
                    case 7:
                        tv_title.setText("Energy Results for last 7 days");
                        break;
                    case 30:
                        tv_title.setText("Energy Results for last 30 days");
                        break;
                }
                listCategoryNames.addAll(getIntent().getExtras().getStringArrayList("categoryname"));
                // Cast to the trend Data type; a missing object gives null, which then fails
                // inside the loader, and that failure is also caught below.
                rcvEnergyRscData = (Data) getIntent().getSerializableExtra("object");
                loadTrendingGraphEnergyFragment();
            } else {
                switch (iInputSelection) {
                    case 1:
                        tv_title.setText("Resource results from " + getIntent().getExtras().getString("sdate") + " to " + getIntent().getExtras().getString("edate"));
                        break;
                    case 7:
                        tv_title.setText("Resource Results for last 7 days");
                        break;
                    case 30:
                        tv_title.setText("Resource Results for last 30 days");
                        break;
                }
                listCategoryNames.addAll(getIntent().getExtras().getStringArrayList("categoryname"));
                rcvEnergyRscData = (Data) getIntent().getSerializableExtra("object");
                loadTrendingGraphResourceFragment();

            }

        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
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
     * Rebuilds the five parallel lists from the resource entries, where index i of each list
     * belongs to the same entry, and shows a chart with all four value series. For example, two
     * entries give lists of two items each, with listArgs holding the axis labels and listDI1 to
     * listDI4 the matching values.
     */
    public void loadTrendingGraphResourceFragment() {

        listArgs = new ArrayList<>();
        listDI1 = new ArrayList<>();
        listDI2 = new ArrayList<>();
        listDI3 = new ArrayList<>();
        listDI4 = new ArrayList<>();


        for (int i = 0; i < rcvEnergyRscData.getResources().size(); i++) {

            listArgs.add(rcvEnergyRscData.getResources().get(i).getAxis());
            listDI1.add(rcvEnergyRscData.getResources().get(i).getValue().getDI1());
            listDI2.add(rcvEnergyRscData.getResources().get(i).getValue().getDI2());
            listDI3.add(rcvEnergyRscData.getResources().get(i).getValue().getDI3());
            listDI4.add(rcvEnergyRscData.getResources().get(i).getValue().getDI4());
        }

        // replace removes any fragment already in the frame, so only the new chart is shown;
        // commit schedules the change on the main thread rather than applying it at once.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frame_trend, new ResourcesBarFragment(listCategoryNames, listArgs, listDI1, listDI2, listDI3, listDI4));
        transaction.commit();
    }

    /**
     * Builds the same parallel lists as the resource loader from the same getResources entries;
     * listDI3 and listDI4 are filled here but are not passed on.
     */
    public void loadTrendingGraphEnergyFragment() {

        listArgs = new ArrayList<>();
        listDI1 = new ArrayList<>();
        listDI2 = new ArrayList<>();
        listDI3 = new ArrayList<>();
        listDI4 = new ArrayList<>();

        for (int i = 0; i < rcvEnergyRscData.getResources().size(); i++) {
            listArgs.add(rcvEnergyRscData.getResources().get(i).getAxis());
            listDI1.add(rcvEnergyRscData.getResources().get(i).getValue().getDI1());
            listDI2.add(rcvEnergyRscData.getResources().get(i).getValue().getDI2());
            listDI3.add(rcvEnergyRscData.getResources().get(i).getValue().getDI3());
            listDI4.add(rcvEnergyRscData.getResources().get(i).getValue().getDI4());

        }
        // The energy chart only shows the first two series
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frame_trend, new EnergyBarFragment(listCategoryNames, listArgs, listDI1, listDI2));
        transaction.commit();
    }

    /**
     * Caches the inflated view, so configureContent runs once per instance even if the view is
     * requested again, while onCreateFragmentView runs on every request.
     */
    public static abstract class ChildFragmentBase extends DXDemoFragment {

        private View rootView;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

            if (rootView == null) {
                rootView = inflater.inflate(getFragmentContentLayoutID(), container, false);
                configureContent(rootView);
            }
            onCreateFragmentView(rootView);
            return rootView;
        }

        /**
         * Subclasses supply the layout to inflate and the one-time setup of it;
         * onCreateFragmentView is an optional hook with an empty default.
         */
        abstract int getFragmentContentLayoutID();

        abstract void configureContent(View rootView);

        void onCreateFragmentView(View rootView) {
        }
    }

    /**
     * All bar charts use layout_module_base; subclasses add only the series, the axis title, the
     * legend placement and the colors.
     */
    public static abstract class BarFragmentBase extends ChildFragmentBase {

        abstract String getModuleTitle();

        abstract void configureSeries(Chart chart);


        /**
         * Reads the static sShown, so the activity must set it before this fragment's view is
         * created. The order of steps matters: configureSeries runs last because it sets the Y
         * axis title and the legend position on the axis and legend created here.
         */
        @Override
        void configureContent(View rootView) {
            if (sShown.equalsIgnoreCase("Energy")) {
                TextView detailTitleTextView = rootView.findViewById(R.id.detail_title_text_view);
                detailTitleTextView.setText("Energy Trend");

            } else {
                TextView detailTitleTextView = rootView.findViewById(R.id.detail_title_text_view);
                detailTitleTextView.setText("Resource Trend");
            }


            Chart chart = rootView.findViewById(R.id.chart);
            chart.setLoadingDrawable(new LoadingDrawable(getContext()));

            chart.setAxisY(new NumericAxisY());
            chart.getAxisY().setLabel(new AxisLabel());
            chart.getAxisY().setAlwaysShowZeroLevel(true);



            chart.setLegend(new Legend());
            Hint hint = new Hint();
            // The hint uses tooltip behavior, and each subclass sets the point text pattern it
            // shows.
            hint.setBehavior(new TooltipHintBehavior());
            chart.setHint(hint);
            chart.animate();
            configureSeries(chart);
        }

        @Override
        int getFragmentContentLayoutID() {
            return R.layout.layout_module_base;
        }
    }

    public static class EnergyBarFragment extends BarFragmentBase {


        /**
         * Static, so every instance shares one data set and each constructor call replaces it; the
         * chart of any instance shows the data of the instance built last.
         */
        private static EnergySummaryData data;


        /**
         * For the fragment manager, which re-creates the chart when the screen is restored after
         * its process has ended. It starts empty; the screen then puts in a chart of its data.
         */
        public EnergyBarFragment() {
            this(new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>());
        }

        public EnergyBarFragment(List<String> categoryname, List<String> listX, List<Double> listY1, List<Double> listY2) {
            data = new EnergySummaryData(categoryname, listX, listY1, listY2);
        }


        @Override
        String getModuleTitle() {
            return data.getTitle();
        }

        @Override
        void configureSeries(Chart chart) {
            // Creates one bar series per category, named after that category and fed its values
            // through the adapter. The hint options are set after the series is added, and every
            // series gets the same tooltip text pattern.
            for (int i = 0; i < data.getCategoryCount(); i++) {
                BarSeries series = new BarSeries();
                series.setDisplayName(data.getCategoryName(i));
                series.setData(new QualitativeArraySeriesDataAdapter(data.getDataByCategory(i)));
                chart.addSeries(series);
                series.setHintOptions(new SeriesHintOptions());
                series.getHintOptions().setPointTextPattern("{A}, {S}:\n{V$#,###}");
            }

            chart.getAxisY().setTitle(new AxisTitle("EB"));

            chart.getLegend().setHorizontalPosition(LegendHorizontalPosition.RIGHT);
            chart.getLegend().setVerticalPosition(LegendVerticalPosition.TOP);
            chart.getLegend().setOrientation(LegendOrientation.TOP_TO_BOTTOM);
            chart.animate();
            ChartStyle style = new ChartStyle();
            // The palette is applied in series order, so the first category's bars are green and
            // the second's are red.
            int[] palette = {Color.GREEN, Color.RED};
            style.setPalette(palette);
            chart.setStyle(style);
        }


    }

    public static class ResourcesBarFragment extends BarFragmentBase {


        /**
         * Shared across instances in the same way as EnergyBarFragment.data; each new fragment
         * replaces it.
         */
        private static ResourcesSummaryData data;


        /**
         * For the fragment manager, which re-creates the chart when the screen is restored after
         * its process has ended. It starts empty; the screen then puts in a chart of its data.
         */
        public ResourcesBarFragment() {
            this(new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>());
        }

        public ResourcesBarFragment(List<String> categoryname, List<String> listX, List<Double> listY1, List<Double> listY2, List<Double> listY3, List<Double> listY4) {
            data = new ResourcesSummaryData(categoryname, listX, listY1, listY2, listY3, listY4);
        }


        @Override
        String getModuleTitle() {
            return data.getTitle();
        }

        @Override
        void configureSeries(Chart chart) {
            // Uses the same per-category series loop as the energy chart, so the number of bar
            // series is whatever getCategoryCount reports for this data.
            for (int i = 0; i < data.getCategoryCount(); i++) {
                BarSeries series = new BarSeries();
                series.setDisplayName(data.getCategoryName(i));
                series.setData(new QualitativeArraySeriesDataAdapter(data.getDataByCategory(i)));
                chart.addSeries(series);
                series.setHintOptions(new SeriesHintOptions());
                series.getHintOptions().setPointTextPattern("{A}, {S}:\n{V$#,###}");
            }

            chart.getAxisY().setTitle(new AxisTitle("DI1, DI2, DI3, DI4"));

            chart.getLegend().setHorizontalPosition(LegendHorizontalPosition.RIGHT);
            chart.getLegend().setVerticalPosition(LegendVerticalPosition.TOP);
            chart.getLegend().setOrientation(LegendOrientation.TOP_TO_BOTTOM);
            ChartStyle style = new ChartStyle();
            // Four ARGB colors with alpha 0x99, so the bars are partly transparent; the series
            // take them in order.
            int[] palette = {0x99FF0000, 0x9900FF00, 0x990000FF, 0x9903A9F4};
            style.setPalette(palette);
            chart.setStyle(style);
        }


    }
}
