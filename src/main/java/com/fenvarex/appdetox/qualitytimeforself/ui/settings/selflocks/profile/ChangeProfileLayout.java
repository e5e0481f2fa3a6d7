/*
 * Shows the current profile's name with an edit button and builds a popup listing every profile,
 * plus an add entry while there is room. setProfiles must be called before setCurrentProfile or
 * buildPopup, since both read profiles, and setListener before the edit button is clicked. Name,
 * item and add clicks go to listener classes that receive this layout, while the edit click
 * reports the current profile to ProfileChangeListener in PROFILE_EDIT mode.
 */
package com.fenvarex.appdetox.qualitytimeforself.ui.settings.selflocks.profile;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import qt.app.android.main.ui.settings.profile.edit.AddProfileClickListener;
import qt.app.android.main.ui.settings.profile.edit.PopupTouchInterceptor;
import qt.app.android.main.ui.settings.profile.edit.ProfileEditFragment;
import qt.app.android.main.ui.settings.profile.edit.ProfileItemClickListener;
import qt.app.android.main.ui.settings.profile.edit.ProfileNameClickListener;
import b.d.b.b.f.m.t.a;

import com.fenvarex.analytics.BaseFbAnalytics;
import com.fenvarex.analytics.entity.FbAnalyticsKey;
import com.fenvarex.appdetox.qualitytime.R;
import com.fenvarex.appdetox.qualitytimeforself.core.QTApplication;
import com.fenvarex.shared.objectmodel.ProfileV2;

import java.util.List;

public class ChangeProfileLayout extends RelativeLayout
{
	public Context context;	

	public TextView profileNameView;
	public ImageButton editButton;
	public PopupWindow profilePopup;
	public ProfileV2 currentProfile;
	public ProfileChangeListener listener;
	public List<ProfileV2> profiles;
	
	public ChangeProfileLayout(Context context) {
		super(context);
		init(context);
	}
	
	public ChangeProfileLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}	
	
	public ChangeProfileLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}
	
	/**
	 * All three constructors end here; it inflates the layout into this view, wires the two click
	 * listeners and picks the name background from the app's light or dark theme setting.
	 */
	public final void init(Context context) {

		this.context = context;
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.layout_change_profile, this, true);

		profileNameView = findViewById(R.id.profile_name_tv);
		editButton = findViewById(R.id.edit_profile);
				
		// Both listener fields are already set here, because field initializers run right after
		// the super constructor call and before init.
		editButton.setOnClickListener(editClickListener);		
		profileNameView.setOnClickListener(profileClickListener);

		QTApplication app = (QTApplication) context.getApplicationContext();

		int bgResId = app.getAppComponent().settings.isLightTheme() 
					  ? R.drawable.apptheme_spinner_default_holo_light_w
					  : R.drawable.apptheme_spinner_default_holo_dark;
		
		Drawable bg = ContextCompat.getDrawable(context, bgResId);
		profileNameView.setBackground(bg);
	}
	
	public OnClickListener editClickListener = new OnClickListener() {
		@Override
		public void onClick(View view) {
			BaseFbAnalytics.Companion.commonData(getContext(), FbAnalyticsKey.BREAK_PROFILE_EDIT_BTN);

			listener.onProfileEditRequested(currentProfile, ProfileEditFragment.LaunchMode.PROFILE_EDIT);
		}
	};
	
	public OnClickListener profileClickListener = new ProfileNameClickListener(this);	
	
	/**
	 * Builds a fresh popup on each call: for each profile, a white text row with its own
	 * ProfileItemClickListener followed by a divider, then the add row.
	 */
	public final void buildPopup() {
		profilePopup = new PopupWindow(context);		
		LinearLayout template = new LinearLayout(context);
		template.setOrientation(LinearLayout.VERTICAL);
		
		int pvert = a.S(14, context);
		int phor = a.S(24, context);
		
		for (ProfileV2 profile : profiles) {
			TextView profileNameView = new TextView(context);			
			profileNameView.setText(profile.name);
						
			profileNameView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
			profileNameView.setTextColor(Color.WHITE);
			
			profileNameView.setOnClickListener(new ProfileItemClickListener(this, profile));
		
			profileNameView.setPadding(phor, pvert, phor, pvert);
			profileNameView.setBackgroundColor(context.getResources().getColor(R.color.profile_spinner_background));
			
			template.addView(profileNameView);
			
			ImageView divider = new ImageView(context);
			divider.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, a.S(1, context)));
			divider.setBackgroundColor(context.getResources().getColor(R.color.profile_spinner_divider));
			
			template.addView(divider);
		}
		
		// The add row appears only while there are fewer than five profiles; with 4 it is shown,
		// with 5 it is left out.
		if (profiles.size() < 5) {
			TextView addProfileView = new TextView(context);

			addProfileView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
			addProfileView.setTextColor(Color.WHITE);
			addProfileView.setText(context.getString(R.string.add_profile_lbl));
			addProfileView.setBackgroundColor(context.getResources().getColor(R.color.profile_spinner_background));
			
			addProfileView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_add, 0, 0, 0);
			addProfileView.setCompoundDrawablePadding(20);
			addProfileView.setPadding(phor, pvert, phor, pvert);
			
			template.addView(addProfileView);
			
			addProfileView.setOnClickListener(new AddProfileClickListener(this));
		}
		
		// The column is measured so that the popup width fits its widest row; the height follows
		// the content.
		template.measure(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		profilePopup.setWidth(template.getMeasuredWidth());
		profilePopup.setHeight(LayoutParams.WRAP_CONTENT);
		
        profilePopup.setTouchable(true);
        profilePopup.setFocusable(true);
        profilePopup.setOutsideTouchable(true);
        profilePopup.setBackgroundDrawable(new ColorDrawable(getResources().getColor(android.R.color.background_light)));
         
        profilePopup.setTouchInterceptor(new PopupTouchInterceptor(this));
        
        profilePopup.setContentView(template);        
	}
	
	public ProfileV2 getCurrentProfile() { return currentProfile; }
	
	/**
	 * Matches by id against profiles, so currentProfile becomes the list's own object; with no
	 * match or a null profile the first profile is used, and with an empty list it stays null,
	 * leaving a blank name and hiding the edit button.
	 */
	public void setCurrentProfile(@Nullable ProfileV2 profile) {
		currentProfile = null;
		
		if (profile != null) {
			for (ProfileV2 p : profiles) {
				if (p.id == profile.id) {
					currentProfile = p;
					break;
				}
			}
		}
		
		if (currentProfile == null && profiles.size() > 0) {
			currentProfile = profiles.get(0);
		}
		profileNameView.setText(currentProfile != null ? currentProfile.name : "");
		editButton.setVisibility(currentProfile == null ? GONE : VISIBLE);
	}
	
	public void setListener(ProfileChangeListener listener) {
		this.listener = listener;
	}
	
	/**
	 * A profile already chosen is kept without checking it against the new list; the first profile
	 * becomes current only when none is set. The popup is rebuilt so it reflects the new list.
	 */
	public void setProfiles(List<ProfileV2> profiles) {
		this.profiles = profiles;
        if (currentProfile == null && profiles.size() > 0) {
            currentProfile = this.profiles.get(0);            
        }
        
        profileNameView.setText(currentProfile != null ? currentProfile.name : "");
        editButton.setVisibility(currentProfile == null ? GONE : VISIBLE);
		
		buildPopup();
	}	
	
	public interface ProfileChangeListener {
		void onProfileSelected(ProfileV2 profile);
		void onProfileEditRequested(ProfileV2 profile, ProfileEditFragment.LaunchMode launchMode);
	}
}
