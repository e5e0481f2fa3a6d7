/*
 * Preference category whose header view is restyled after the framework creates it. When the view
 * is a TextView, its text size is set to 13 and its colour to the app's category blue. All three
 * constructors only pass their arguments on to PreferenceCategory.
 */
package com.fenvarex.appdetox.qualitytimeforself.ui.settings;

import android.content.Context;
import android.preference.PreferenceCategory;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvarex.appdetox.qualitytime.R;

public class CustomPreferenceCategory extends PreferenceCategory {

    public CustomPreferenceCategory(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CustomPreferenceCategory(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomPreferenceCategory(Context context) {
        super(context);
    }

    @Override
    protected View onCreateView(ViewGroup parent) {
        View view = super.onCreateView(parent);
        // Views that are not TextViews are returned untouched, keeping the framework's own
        // styling.
        if (view != null && view instanceof TextView) {
            TextView tv = (TextView) view;
            // setTextSize with a plain number uses scaled pixels, so 13 follows the user's font
            // scale.
            tv.setTextSize(13);
            tv.setTextColor(parent.getResources().getColor(R.color.qt_blue_category));
        }
        return view;
    }
}
