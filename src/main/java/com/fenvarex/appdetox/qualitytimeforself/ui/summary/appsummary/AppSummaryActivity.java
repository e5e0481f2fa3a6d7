/*
 * Screen showing usage summaries for one app on a vertical pager of SummaryFragment pages.
 * onCreate reads the package, date, graph type and value type from the intent, with defaults for
 * any that are missing. It then attaches a SummaryPagerAdapter, opens page 1 for DAILY and page 0
 * otherwise, logs analytics events and writes preferences. Fragments call back through
 * PageCallbacks and DateCallbacks to change the page or the date, and getChartData loads this
 * app's entries from the data source. onResume refreshes both pages if they already exist.
 */
package com.fenvarex.appdetox.qualitytimeforself.ui.summary.appsummary;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageButton;

import app.common.client.main.ui.AppUsageReport;
import app.common.client.main.ui.summary.ChartEntry;
import app.common.client.main.ui.summary.GraphType;
import app.common.client.main.ui.summary.ValueType;
import app.common.client.main.ui.summary.chart.SummaryFragment;
import app.common.client.main.ui.summary.pager.CloseClickListener;
import app.common.client.main.ui.summary.pager.SummaryPagerAdapter;
import app.common.client.main.data.service.ApiService;
import app.common.client.main.data.util.CollectionUtils;

import com.fenvarex.analytics.BaseFbAnalytics;
import com.fenvarex.analytics.entity.FbAnalyticsKey;
import com.fenvarex.appdetox.qualitytime.R;
import com.fenvarex.appdetox.qualitytimeforself.ui.base.BaseCompatActivity;
import com.fenvarex.appdetox.qualitytimeforself.ui.common.CustomVerticalViewPager;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AppSummaryActivity  extends BaseCompatActivity implements SummaryFragment.PageCallbacks, SummaryFragment.DateCallbacks {
    /**
     * Stays null when the intent has no "packageName" extra; getChartData passes it to the query
     * as is.
     */
    public String packageName;
    /**
     * Taken from the intent or set to the current time; it stays null only when there is no intent
     * at all.
     */
    public Date selectedDate;
    private List<AppUsageReport> reportList = new ArrayList<>();
    public CustomVerticalViewPager verticalPager;
    public SummaryPagerAdapter pagerAdapter;

    public AppSummaryActivity() {
        super(false);
    }

    @Override
    public List<AppUsageReport> getUsageReports(Date date, GraphType graphType) {
        return null;
    }

    @Override
    public List<ChartEntry> getChartData() {
        // Period runs from a start that depends on the user type up to now, filtered to
        // packageName; getAppState must return an ApiService or the cast throws.
        return this.getDataManager().database.dataSource().getAppChartDataForPeriod(
                CollectionUtils.getPeriodStart(((ApiService) this.getAppState()).userManager.getUserType()),
                System.currentTimeMillis(),
                packageName);
    }

    @Override
    public List<ChartEntry> getChartDataForDate(Date date) {
        return null;
    }

    @Override
    public void setCurrentPage(int page) {
        // Animated, unlike the initial setCurrentItem in onCreate.
        verticalPager.setCurrentItem(page, true);
    }

    @Override
    public void onDateSelected(Date date) {
        // Same adapter call that onCreate makes with selectedDate.
        pagerAdapter.setDate(date);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_app_summary);

        // Defaults used when the intent lacks the graphType or valueType extras.
        GraphType graphType =  GraphType.DAILY;
        ValueType valueType = ValueType.USAGE_TIME;

        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("packageName")) {
                packageName = intent.getStringExtra("packageName");
            }
            if (intent.hasExtra("selectedDate")) {
                // The extra must be a Serializable Date or the cast throws ClassCastException.
                selectedDate = (Date) intent.getSerializableExtra("selectedDate");
            } else {
                selectedDate = new Date(CollectionUtils.getCurrentTime());
            }
            if (intent.hasExtra("graphType")) {
                // The string must exactly match a GraphType constant name; otherwise valueOf
                // throws.
                graphType = GraphType.valueOf(intent.getStringExtra("graphType"));
            }
            if (intent.hasExtra("valueType")) {
                valueType = ValueType.valueOf(intent.getStringExtra("valueType"));
            }
        }

        verticalPager = (CustomVerticalViewPager)findViewById(R.id.vertical_pager);
        pagerAdapter = new SummaryPagerAdapter(getSupportFragmentManager(), verticalPager.getId());
        // Keeps up to two pages on each side of the current one.
        verticalPager.setOffscreenPageLimit(2);
        verticalPager.setAdapter(pagerAdapter);
        // DAILY opens page 1; WEEKLY, LAUNCH and any other type open page 0, without animation.
        int curPage = graphType == GraphType.DAILY ? 1 : 0;
        verticalPager.setCurrentItem(curPage, false);

        // USAGE_TIME and LAUNCHES each log a button event and a page event, picked by curPage, and
        // record their type name in preferences with "summary_value_type".
        if (valueType == ValueType.USAGE_TIME) {
            BaseFbAnalytics.Companion.commonData(this,
                    (curPage==1)? FbAnalyticsKey.DAILY_USAGE_APP_BTN : FbAnalyticsKey.WEEKLY_USAGE_APP_BTN );
            BaseFbAnalytics.Companion.commonData(this,
                    (curPage==1) ? FbAnalyticsKey.APP_DAILY_USAGE_PAGE : FbAnalyticsKey.APP_WEEKLY_USAGE_PAGE );
            getPreferences().put(ValueType.USAGE_TIME.name(), "summary_value_type");
        } else if (valueType == ValueType.LAUNCHES) {
            BaseFbAnalytics.Companion.commonData(this,
                    (curPage==1)? FbAnalyticsKey.DAILY_FREQ_APP_BTN : FbAnalyticsKey.WEEKLY_FREQ_APP_BTN );
            BaseFbAnalytics.Companion.commonData(this,
                    (curPage==1)? FbAnalyticsKey.APP_DAILY_FREQ_PAGE : FbAnalyticsKey.APP_WEEKLY_FREQ_PAGE );
            getPreferences().put(ValueType.LAUNCHES.name(), "summary_value_type");
        } else {
            BaseFbAnalytics.Companion.commonData(this,
                    (curPage==1)? FbAnalyticsKey.DAILY_UNLOCK_PAGE : FbAnalyticsKey.WEEKLY_UNLOCK_PAGE );
        }

        // Written on every creation, whatever the value type.
        getPreferences().put(true, "summary_detail_yn");



        ImageButton closeButton = findViewById(R.id.close_button);
        closeButton.setOnClickListener(new CloseClickListener(this));

        // Done last, once the pager has its adapter and starting page.
        pagerAdapter.setDate(selectedDate);
    }


    @Override
    public void onResume() {
        super.onResume();
        SummaryPagerAdapter adapter = this.pagerAdapter;
        // Fragments that have not been created yet are skipped; existing ones must be
        // SummaryFragment or the cast throws.
        if ( adapter.getFragment(0) != null) {
            ((SummaryFragment) adapter.getFragment(0)).refresh(false);
        }
        if ( adapter.getFragment(1) != null) {
            ((SummaryFragment) adapter.getFragment(1)).refresh(false);
        }


    }
}
