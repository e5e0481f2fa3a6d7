/*
 * Walks the user through a six-page tutorial in a ViewPager and records the tutorial as completed
 * when its ok button is pressed. onCreate logs the first page, installs a fragment adapter, logs
 * an analytics event for each selected page and builds six indicator dots. Each time the pager
 * sets the primary page, the adapter highlights the matching dot. Each page is a
 * TutorialPageFragment that reads its index from its arguments. Pages 0 to 4 show an image and
 * text, and page 5 inflates an introduction layout. Back steps to the previous page and leaves
 * only from the first.
 */
package com.fenvarex.appdetox.qualitytimeforself.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.NavUtils;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.main.shared.modules.core.services.ApiService;
import app.main.shared.modules.ui.fragments.BaseFragment;

import com.fenvarex.analytics.BaseFbAnalytics;
import com.fenvarex.analytics.entity.FbAnalyticsKey;
import com.fenvarex.appdetox.qualitytime.R;
import com.fenvarex.appdetox.qualitytimeforself.ui.base.BaseCompatActivity;

public class TutorialActivity extends BaseCompatActivity {
    public ViewPager viewPager;
    public LinearLayout pageIndicators;
    /**
     * Holds one dot per page. It is built in onCreate and read by the adapter, so its length has
     * to match getCount.
     */
    public ImageView[] indicatorDots;

    public TutorialActivity() {
        super(false);
    }

    @Override
    public void onBackPressed() {
        // For example, back on page 3 goes to page 2; on page 0 it finishes the activity.
        if (viewPager.getCurrentItem() != 0) {
            viewPager.setCurrentItem(viewPager.getCurrentItem()-1);
        } else {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial);
        // The page listener is added after the adapter is set, so the first display of page 0 is
        // logged here.
        BaseFbAnalytics.Companion.commonData(delegate.context, FbAnalyticsKey.TUTORIAL_1_PAGE);
        viewPager = (ViewPager) findViewById(R.id.tutorial_view_pager);
        pageIndicators = (LinearLayout) findViewById(R.id.page_indicators);

        // Инициализируем адаптер
        TutorialPagerAdapter adapter = new TutorialPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);

        // Присоединяем событие на перелистывание
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
            @Override
            public void onPageScrollStateChanged(int state) {}
            @Override
            public void onPageSelected(int position) {

                // Positions 0 to 5 map to the six page keys; any other position logs nothing.
                switch(position) {
                    case 0:
                        BaseFbAnalytics.Companion.commonData(delegate.context, FbAnalyticsKey.TUTORIAL_1_PAGE);
                        break;
                    case 1:
                        BaseFbAnalytics.Companion.commonData(delegate.context, FbAnalyticsKey.TUTORIAL_2_PAGE);
                        break;
                    case 2:
                        BaseFbAnalytics.Companion.commonData(delegate.context, FbAnalyticsKey.TUTORIAL_3_PAGE);
                        break;
                    case 3:
                        BaseFbAnalytics.Companion.commonData(delegate.context, FbAnalyticsKey.TUTORIAL_4_PAGE);
                        break;
                    case 4:
                        BaseFbAnalytics.Companion.commonData(delegate.context, FbAnalyticsKey.TUTORIAL_5_PAGE);
                        break;
                    case 5:
                        BaseFbAnalytics.Companion.commonData(delegate.context, FbAnalyticsKey.TUTORIAL_6_PAGE);
                }
            }
        });

        // Create page indicators
        pageIndicators.removeAllViews();
        // The size 6 is hard-coded to match getCount.
        indicatorDots = new ImageView[6];

        for (int i = 0; i < 6; i++) {
            ImageView dot = new ImageView(this);
            LinearLayout.LayoutParams dotParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);

            // LayoutParams margins are in pixels, so each dot gets 10 px of space on both sides.
            dotParams.setMargins(10, 0, 10, 0);
            dot.setLayoutParams(dotParams);
            dot.setImageResource(R.drawable.pages_indicator_dot);
            indicatorDots[i] = dot;
            pageIndicators.addView(dot);
        }

        // getSupportActionBar returns null when the theme provides no action bar, hence the check.
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
    }

    // pager adapter
    public class TutorialPagerAdapter extends FragmentPagerAdapter {

        public TutorialPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Each position gets a fresh fragment that carries its index under "num", which
            // TutorialPageFragment reads back in onCreate.
            Fragment pagerFragment = new TutorialPageFragment();
            Bundle args = new Bundle();
            args.putInt("num", position);
            pagerFragment.setArguments(args);
            return pagerFragment;
        }

        @Override
        public int getCount() {
            return 6;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {

            // Only the dot at position is selected and every other dot is cleared; for example,
            // position 2 selects indicatorDots[2]. The loop is skipped while the array is still
            // null.
            if (indicatorDots != null) {
                for (int i = 0; i < indicatorDots.length; ++i) {
                    indicatorDots[i].setSelected(i == position);
                }
            }

            super.setPrimaryItem(container, position, object);
        }
    }

    // page fragment
    public static class TutorialPageFragment extends BaseFragment {
        public TextView descriptionView;
        public ImageView imageView;

        public int pageNumber;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            // Missing arguments fall back to page 0.
            pageNumber = getArguments() != null ?
                    getArguments().getInt("num") : 0;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {

            View view = null;
            // Pages 0 to 4 share the holder layout and bind its two views. Page 5 uses the
            // introduction layout and leaves both views unset, so the second switch has no case
            // for it.
            switch (pageNumber){
                case 0:
                case 1:
                case 2:
                case 3:
                case 4:
                    view = inflater.inflate(R.layout.tutorial_holder, container, false);

                    descriptionView = (TextView) view.findViewById(R.id.tutorial_text_view);
                    imageView = (ImageView) view.findViewById(R.id.tutorial_image_view);
                    break;

                case 5:
                    view = inflater.inflate(R.layout.tutorial_introduction_holder, container,
                            false);
            }


            switch (pageNumber) {
                case 0:
                    imageView.setImageResource(R.drawable.tutorial_img_00);
                    descriptionView.setText(getString(R.string.tutorial_desc_00));
                    break;

                case 1:
                    imageView.setImageResource(R.drawable.tutorial_img_01);
                    descriptionView.setText(getString(R.string.tutorial_desc_01));
                    break;

                case 2:
                    imageView.setImageResource(R.drawable.tutorial_img_02);
                    descriptionView.setText(getString(R.string.tutorial_desc_02));
                    break;
                case 3:
                    imageView.setImageResource(R.drawable.tutorial_img_03);
                    descriptionView.setText(getString(R.string.tutorial_desc_03));
                    break;

                case 4:
                    // Page 4 uses the resources suffixed 05.
                    imageView.setImageResource(R.drawable.tutorial_img_05);
                    descriptionView.setText(getString(R.string.tutorial_desc_05));
                    break;
            }

            return view;
        }
    }

    // tutorial page ok button
    public void onOkButton(View view) {
        // Logs the button press, stores the completion flag through ApiService, then starts
        // InitActivity. Finishing afterwards keeps back from returning to the tutorial.
        BaseFbAnalytics.Companion.commonData(delegate.context, FbAnalyticsKey.TUTORIAL_START_BTN);
        ((ApiService)getAppState()).setTutorialCompleted(true);
        startActivity(new Intent(this, InitActivity.class));
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // NavUtils goes to the parent activity declared for this one in the manifest.
            NavUtils.navigateUpFromSameTask(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
