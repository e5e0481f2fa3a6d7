/*
 * Lets the user pick contacts from a list shown with search and add/cancel controls in a custom
 * action bar, and keeps the checked contacts across recreation. onResume either loads contacts at
 * once when permission is held or asks for it on behalf of the profile being edited, and
 * onRequestPermissionsResult then starts the load. loadContacts runs a ContactsRequest built from
 * permittedContacts and, on success, rebuilds the adapter's items, marking those whose id is in
 * checkedContacts. searchMode is shared by the back key, the search listeners and the load
 * callback, which re-applies the current query after each reload.
 */
package com.fenvarex.appdetox.qualitytimeforself.ui.settings.contactspicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import qt.app.android.main.ui.settings.contactspicker.AddContactsListener;
import qt.app.android.main.ui.settings.contactspicker.CancelClickListener;
import qt.app.android.main.ui.settings.contactspicker.ClearSearchListener;
import qt.app.android.main.ui.settings.contactspicker.CloseSearchListener;
import qt.app.android.main.ui.settings.contactspicker.ContactAdapter;
import qt.app.android.main.ui.settings.contactspicker.ContactInfo;
import qt.app.android.main.ui.settings.contactspicker.ContactItemClickListener;
import qt.app.android.main.ui.settings.contactspicker.SearchEditorActionListener;
import qt.app.android.main.ui.settings.contactspicker.SearchOpenListener;
import qt.app.android.main.ui.settings.contactspicker.SearchTextWatcher;
import qt.app.android.main.core.requests.offline.contacts.ContactsRequest;

import com.fenvarex.appdetox.qualitytime.R;
import com.fenvarex.appdetox.qualitytimeforself.core.retrofit.response.callback.RequestUICallback;
import com.fenvarex.appdetox.qualitytimeforself.ui.base.BaseCompatActivity;
import com.fenvarex.shared.objectmodel.ProfileV2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public class ContactPickerActivity extends BaseCompatActivity
{
	public static final int NONE = 0;
	
    /**
     * Created in onCreate; the load callback and the search helpers both use it, so they rely on
     * onCreate having run first.
     */
    public ContactAdapter adapter = null;
    /**
     * Filled from the permitted_contacts extra, replacing any earlier content; loadContacts passes
     * this set to ContactsRequest.
     */
    public final Set<String> permittedContacts = new HashSet<>();
	/**
	 * Ids of checked contacts kept across recreation: onSaveInstanceState fills it from the
	 * adapter and saves it, onCreate restores it, and loadContacts marks each item whose id it
	 * contains.
	 */
	public final ArrayList<String> checkedContacts = new ArrayList<>();
	/**
	 * Stays -1 when the extra is absent; unless some profile has id -1, onResume then finds no
	 * matching profile and makes no permission request.
	 */
	public int editableProfileId = -1;

	public EditText searchField;
	/**
	 * True while the search bar replaces the add and cancel buttons; compareAndSet in
	 * enterSearchMode and exitSearchMode makes each view switch happen once.
	 */
	public final AtomicBoolean searchMode = new AtomicBoolean(false);
	
	public View addButton;
	public RelativeLayout searchLayout;
	public View cancelButton;

	public ContactPickerActivity() {
		super(false);
	}

	@Override
	public void onBackPressed() {
		// In search mode Back only leaves search, so closing the screen takes a second Back.
		if (searchMode.get()) {
			exitSearchMode();
		}
		else {
			super.onBackPressed();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_list);

		final Intent intent = getIntent();

		if (intent.hasExtra("editable_profile_id")) {
			editableProfileId = intent.getIntExtra("editable_profile_id", -1);
		}
		
		if (intent.getSerializableExtra("permitted_contacts") != null) {
			permittedContacts.clear();
			permittedContacts.addAll((HashSet<String>)intent.getSerializableExtra("permitted_contacts"));
		}

		LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		// The inflated bar holds the cancel, add and search controls; it is installed by
		// setCustomActionBarView only after all of its listeners are wired.
		View actionbarView = layoutInflater.inflate(R.layout.actionbar_cancel_add, null);
		
		cancelButton = actionbarView.findViewById(R.id.actionbar_cancel);
		cancelButton.setOnClickListener(new CancelClickListener(this));
		
		addButton = actionbarView.findViewById(R.id.actionbar_add);
		addButton.setOnClickListener(new AddContactsListener(this));
		
		searchField = actionbarView.findViewById(R.id.search_field);
		searchField.setHint(R.string.find_contacts);
		
		searchLayout = actionbarView.findViewById(R.id.search_layout);

		View searchBtnDivider = actionbarView.findViewById(R.id.search_divider);
		searchBtnDivider.setVisibility(View.VISIBLE);
		
		ImageButton searchBtn = actionbarView.findViewById(R.id.search_btn);
		searchBtn.setVisibility(View.VISIBLE);
		searchBtn.setOnClickListener(new SearchOpenListener(this));
		
		View closeSearchBtn = actionbarView.findViewById(R.id.close_search_btn);
		closeSearchBtn.setOnClickListener(new CloseSearchListener(this));
		
		View clearSearchBtn = actionbarView.findViewById(R.id.clear_search_btn);
		clearSearchBtn.setOnClickListener(new ClearSearchListener(this));
		
		searchField.setOnEditorActionListener(SearchEditorActionListener.INSTANCE);
		
		searchField.addTextChangedListener(new SearchTextWatcher(this));

		setCustomActionBarView(actionbarView);

        ListView contacts = findViewById(R.id.list);
        adapter = new ContactAdapter(this, getIconsManager());
        contacts.setAdapter(adapter);
        contacts.setOnItemClickListener(new ContactItemClickListener(this));
		
		// The search key is only written while searching, so its presence alone means search mode;
		// search is entered before the saved text is put back so the bar is visible when the text
		// is set.
		if(savedInstanceState != null) {
			if (savedInstanceState.containsKey("searchMode")) {
				enterSearchMode();
				
				String searchString = savedInstanceState.getString("searchField", "");
				searchField.setText(searchString);				
			}

			if (savedInstanceState.containsKey("checkedContacts")) {
                checkedContacts.clear();
                checkedContacts.addAll(savedInstanceState.getStringArrayList("checkedContacts"));
            }
		}
	}
	
	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
			@NonNull int[] grantResults) {
		// Only request code 43 leads to a load. Any other code is ignored.
		if (requestCode == 43) {
			if (delegate.areGranted(permissions, grantResults)) {
				loadContacts();
			}
		}
	}

	@Override
	public void onResume()
	{
		super.onResume();

		// With permission held, contacts are reloaded on every resume; without it, the request is
		// made only for the profile whose id matches editableProfileId, and loading then waits for
		// onRequestPermissionsResult.
		if(!delegate.hasPermission()) {
			String[] permissions = delegate.getRequiredPermissions();

			// Permissions are requested on behalf of the profile being edited
			ProfileV2 editableProfile = null;
			for (ProfileV2 profile : getDataManager().getProfiles()) {
				if (profile.id == editableProfileId) {
					editableProfile = profile;
					break;
				}
			}

			if (editableProfile != null) {
				delegate.requestPermissions(Arrays.asList(permissions), 43, Collections.singletonList(editableProfile));
			}
		}
		else {
			loadContacts();
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		
		if (searchMode.get()) {
			outState.putString("searchField", searchField.getText().toString());
			outState.putBoolean("searchMode", searchMode.get());
		}

		// The adapter's current checks replace the list, so contacts unchecked since the last save
		// drop out and the saved list matches what the user sees.
		checkedContacts.clear();
		checkedContacts.addAll(adapter.getCheckedContacts());
		outState.putStringArrayList("checkedContacts", checkedContacts);
	}
    
    /**
     * Shows a loading message, then runs ContactsRequest through the offline requests manager; on
     * success a result of three contacts, one of whose ids is in checkedContacts, yields three
     * adapter items with one checked.
     */
    public final void loadContacts()
	{
		String gathering_info_text = getString(R.string.gathering_contact_info);
		delegate.showLoading(gathering_info_text);

		ContactsRequest contactsRequest = new ContactsRequest(permittedContacts);

		RequestUICallback requestUICallback = new RequestUICallback(delegate) {
			@Override
			@SuppressWarnings("unchecked")
			public void onRequestSuccess(Object result) {
				final List<ContactInfo> contactInfos = (List<ContactInfo>) result;
				super.onRequestSuccess(contactInfos);

				if (adapter != null) {
					// The items list is cleared and refilled under the adapter's lock, so other
					// code synchronizing on the adapter never sees it half built.
					synchronized (adapter) {
						adapter.items.clear();
						for (int i = 0; i < contactInfos.size(); i++) {
							ContactInfo contactInfo = contactInfos.get(i);
							boolean checked = checkedContacts.contains(contactInfo.id);
							adapter.items.add(adapter.new ContactItem(contactInfo, checked));
						}
						adapter.updateItems(adapter.items);
					}
					// Without this, a reload would show the full list while the search field still
					// holds text, so the current query is applied again.
					if (searchMode.get()) {
						//apply filter
						adapter.new ContactFilter().filter(searchField.getText());
					}
				}
			}
		};

		getOfflineRequestsManager().execute(contactsRequest, requestUICallback);
	}

    public final void enterSearchMode() {
    	// The views change only on the false-to-true switch, but the keyboard is asked for on
    	// every call, even when already searching.
    	if (searchMode.compareAndSet(false, true)) {
        	addButton.setVisibility(View.GONE);
			cancelButton.setVisibility(View.GONE);
			searchLayout.setVisibility(View.VISIBLE);
			searchField.requestFocus();
        }

        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);      
    	imm.showSoftInput(searchField, InputMethodManager.SHOW_IMPLICIT);  
    }
    
    public final void exitSearchMode() {
    	// Clearing the field and running the filter with an empty string happen only when actually
    	// leaving search; the keyboard is hidden on every call.
    	if (searchMode.compareAndSet(true, false)) {
			if (searchField != null) searchField.setText("");
			adapter.new ContactFilter().filter("");
			if (searchLayout != null) searchLayout.setVisibility(View.GONE);
			if (addButton != null && cancelButton != null) {
				addButton.setVisibility(View.VISIBLE);
				cancelButton.setVisibility(View.VISIBLE);
			}
        }
    	
        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);      
    	imm.hideSoftInputFromWindow(searchField.getWindowToken(), 0);
    }
}
