/*
 * Shows the current profile's name with an edit button, plus a drop-down popup for switching
 * profiles. setProfiles stores the list, picks a current profile and builds the popup, and tapping
 * the name opens the popup below it. Row taps update the name and report the choice through
 * ProfileActionListener, the add row asks for creation, and the edit button asks to edit the
 * current profile. setProfiles must run before the name is tapped or setCurrentProfile is called,
 * and a listener must be set before any click.
 */
package com.fenvarex.appdetox.qualitytimeforself.ui.settings.selflocks;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenvarex.appdetox.qualitytime.R;
import com.fenvarex.shared.objectmodel.ProfileV2;

import java.util.List;

import unnamed.DensityUtils;
import unnamed.ProfileEditorFragment;

public class ChangeProfileLayout extends RelativeLayout {
    
    /**
     * onProfileAction receives a null profile with PROFILE_CREATION from the add row, or the
     * current profile with PROFILE_EDIT from the edit button.
     */
    public interface ProfileActionListener {
        void onProfileAction(ProfileV2 currentProfile, ProfileEditorFragment.Mode mode);
        void onProfileSelected(ProfileV2 profile);
    }
    
    private PopupWindow profilePopup;

    private List<ProfileV2> profiles;
    private ProfileV2 currentProfile;

    private TextView profileNameView;
    private ImageButton editButton;
    
    private Context context;
    
    private ProfileActionListener listener;
    
    public ChangeProfileLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public ChangeProfileLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ChangeProfileLayout(Context context) {
        super(context);
        init(context);
    }
    
    /**
     * The layout is inflated into this view as children before the name text and edit button are
     * looked up; without that, the lookups would find nothing.
     */
    private void init(Context context) {
        this.context = context;
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.layout_change_profile, ChangeProfileLayout.this, true);

        profileNameView = (TextView) findViewById(R.id.profile_name_tv);
        editButton = (ImageButton)findViewById(R.id.edit_profile);

        editButton.setOnClickListener(editClickListener);

        profileNameView.setOnClickListener(selectorClickListener);
    }

    /**
     * A new PopupWindow is created on every call, so its rows reflect the list as last set.
     */
    private void buildPopup() {
        profilePopup = new PopupWindow(context);

        LinearLayout popupLayout = new LinearLayout(context);
        popupLayout.setOrientation(LinearLayout.VERTICAL);

        // Padding is given in dp and converted to pixels, so rows keep their size across screen
        // densities.
        int verticalPadding = DensityUtils.dpToPx(14, context);
        int horizontalPadding = DensityUtils.dpToPx(24, context);

        for (final ProfileV2 profile : profiles) {
            TextView profileItem = new TextView(context);
            profileItem.setText(profile.name);
            profileItem.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            profileItem.setTextColor(Color.WHITE);
            profileItem.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each row's listener captures its own profile. A tap selects that profile,
                    // updates the name and edit button, notifies the listener and closes the
                    // popup.
                    currentProfile = profile;
                    profileNameView.setText(currentProfile !=  null ? currentProfile.name : "");
                    editButton.setVisibility(currentProfile != null  ? View.VISIBLE : View.GONE);

                    listener.onProfileSelected(currentProfile);

                    profilePopup.dismiss();
                }
            });
            profileItem.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
            profileItem.setBackgroundColor(context.getResources().getColor(R.color.profile_spinner_background));
            popupLayout.addView(profileItem);

            // add divider
            ImageView divider = new ImageView(context);
            // A divider follows every profile row, the last one included.
            divider.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(1, context)));
            divider.setBackgroundColor(context.getResources().getColor(R.color.profile_spinner_divider));
            popupLayout.addView(divider);
        }

        // The add row appears only while there are fewer than five profiles. Four profiles give
        // four rows, four dividers and the add row, nine children in all; five profiles give ten
        // children and no add row.
        if (profiles.size() < 5){
            TextView addItem = new TextView(context);
            addItem.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            addItem.setTextColor(Color.WHITE);
            addItem.setText(context.getString(R.string.add_profile_lbl));
            addItem.setBackgroundColor(context.getResources().getColor(R.color.profile_spinner_background));
            addItem.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_add, 0, 0, 0);
            addItem.setCompoundDrawablePadding(20);
            addItem.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
            popupLayout.addView(addItem);

            addItem.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onProfileAction(null, ProfileEditorFragment.Mode.PROFILE_CREATION);

                    profilePopup.dismiss();
                }
            });
        }

        // The popup width comes from the measured content, while the height wraps.
        popupLayout.measure(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        profilePopup.setWidth(popupLayout.getMeasuredWidth());
        profilePopup.setHeight(LayoutParams.WRAP_CONTENT);
        profilePopup.setTouchable(true);
        profilePopup.setFocusable(true);
        profilePopup.setOutsideTouchable(true);
        profilePopup.setBackgroundDrawable(new ColorDrawable(getResources().getColor(android.R.color.background_light)));

        profilePopup.setTouchInterceptor(new OnTouchListener() {
           
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A touch outside the popup dismisses it and is consumed; all other touches pass
                // on to the rows.
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    profilePopup.dismiss();
                    return true;
                }
                return false;
            }
        });

        profilePopup.setContentView(popupLayout);
    }
    
    /**
     * An existing current profile is kept even when the new list lacks it; only a null one is
     * replaced by the first entry. With an empty list and no current profile, the name is blank
     * and the edit button is hidden.
     */
    public void setProfiles(List<ProfileV2> profiles) {
        this.profiles = profiles;

        if (currentProfile == null && profiles.size() > 0)
            currentProfile = profiles.get(0);

        profileNameView.setText(currentProfile !=  null? currentProfile.name : "");
        editButton.setVisibility(currentProfile != null ? View.VISIBLE : View.GONE);

        buildPopup();
    }
    
    public void setCurrentProfile(@Nullable ProfileV2 currentProfile) {
        // Matching is by id, so the stored profile is the list's own object rather than the
        // argument. A null argument, or an id that is not in the list, falls back to the first
        // profile, or to null when the list is empty.
        ProfileV2 found = null;
        if (null != currentProfile) {
            for (ProfileV2 profile : profiles) {
                if (profile.id == currentProfile.id) {
                    found = profile;
                    break;
                }
            }
        }
        this.currentProfile = found;

        if (this.currentProfile == null && profiles.size() > 0)
            this.currentProfile = profiles.get(0);

        profileNameView.setText(this.currentProfile != null ? this.currentProfile.name : "");
        editButton.setVisibility(this.currentProfile != null ? View.VISIBLE : View.GONE);
    }
    
    public ProfileV2 getCurrentProfile() {
        return currentProfile;
    }
    
    public void setListener(ProfileActionListener listener) {
        this.listener = listener;
    }

    private View.OnClickListener editClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            listener.onProfileAction(currentProfile, ProfileEditorFragment.Mode.PROFILE_EDIT);
        }
    };

    private View.OnClickListener selectorClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The popup is rebuilt whenever it is not on screen, so list changes between taps show
            // up; a tap while it is showing reuses it.
            if (profilePopup == null || !profilePopup.isShowing())
                buildPopup();

            profilePopup.showAsDropDown(profileNameView);
        }
    };
}
