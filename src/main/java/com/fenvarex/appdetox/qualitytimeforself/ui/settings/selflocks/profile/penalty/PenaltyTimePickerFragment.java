/*
 * Lets the user pick a penalty time from three fixed options or, on a paid license, a custom
 * number of minutes, and reports each choice in milliseconds to the hosting activity. newInstance
 * stores the starting value in the arguments, onCreate maps it to a PenaltyTime and seeds
 * customMillis, and onCreateView wires the radio buttons and pre-selects the matching one. The
 * license type decides which controls appear: unregistered hides the custom option, free turns its
 * text into an upgrade link, and paid lets that text open PenaltyTimeDialog. The dialog's result
 * comes back through onCustomTimeSet.
 */
package com.fenvarex.appdetox.qualitytimeforself.ui.settings.selflocks.profile.penalty;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.fenvarex.appdetox.qualitytime.R;
import com.fenvarex.appdetox.qualitytimeforself.ui.premium.PurchasePremiumActivity;

import unnamed.BaseFragment;
import unnamed.LicenseState.LicenseType;
import unnamed.PenaltyTimeDialog;
import unnamed.TimeFormatter;

public class PenaltyTimePickerFragment extends BaseFragment implements
        PenaltyTimeDialog.OnTimeSelectedListener {

    /**
     * Read from the arguments in onCreate, or -1 when the key is absent.
     */
    private int selectedMillis;
    /**
     * Option matching selectedMillis; its ordinal picks which radio child is pre-checked.
     */
    private PenaltyTime penaltyTime;

    private TextView customPenaltyText;
    /**
     * Last custom duration in milliseconds, kept so that picking CUSTOM again reports this value
     * rather than toMillis's -1.
     */
    int customMillis;

    /**
     * Set in onAttach and cleared in onDetach, so selections made while detached reach no
     * listener.
     */
    private OnPenaltyTimeListener listener;

    public static enum PenaltyTime {
        /**
         * 30 seconds.
         */
        SECONDS_30,

        /**
         * 60 seconds.
         */
        SECONDS_60,

        /**
         * 5 minutes.
         */
        MINUTES_5,

        /**
         * Custom option. Pick anything.
         */
        CUSTOM;

        /**
         * Converts milliseconds to {@link PenaltyTime}.<br>
         * <br>
         * If milliseconds do not match supported values, returns {@link #CUSTOM}.
         */
        public static PenaltyTime fromMillis(int milliseconds) {

            // Only exact matches map to a fixed option: 30000 gives SECONDS_30, while 45000 or -1
            // both give CUSTOM.
            return milliseconds == 30000 ? PenaltyTime.SECONDS_30
                    : milliseconds == 60000 ? PenaltyTime.SECONDS_60
                            : milliseconds == 300000 ? PenaltyTime.MINUTES_5
                                    : PenaltyTime.CUSTOM;
        }

        /**
         * Converts {@link PenaltyTime} to milliseconds, or -1 for {@link #CUSTOM}.
         */
        public final int toMillis() {

            // CUSTOM matches no case and keeps this -1, so callers must substitute a real duration
            // for it, as selectPenaltyTime does.
            int millis = -1;

            switch (this) {
                case SECONDS_30:
                    millis = 30000;
                    break;

                case SECONDS_60:
                    millis = 60000;
                    break;

                case MINUTES_5:
                    millis = 300000;
                    break;
            }

            return millis;
        }
    }

    /**
     * 
     * Required interface for hosting activities
     * 
     */
    public interface OnPenaltyTimeListener {

        public void onPenaltyTimeChanged(int millis);
    }

    private void selectPenaltyTime(PenaltyTime penaltyTime) {
        updateCustomVisibility(penaltyTime);

        if (listener != null) {
            // For CUSTOM the listener receives customMillis, e.g. 900000 when no custom value was
            // stored.
            listener.onPenaltyTimeChanged(penaltyTime == PenaltyTime.CUSTOM ? customMillis : penaltyTime
                    .toMillis());
        }
    }

    /**
     * Create a new instance of PenaltyTimePickerFragment with the selected penalty time in
     * milliseconds.
     */
    public static PenaltyTimePickerFragment newInstance(int selectedTimeMillis) {
        PenaltyTimePickerFragment f = new PenaltyTimePickerFragment();

        // Supply the selected time as an argument.
        Bundle args = new Bundle();
        // The key must match the one onCreate reads; otherwise the fragment starts from -1, which
        // maps to CUSTOM.
        args.putInt("selected_time_millis", selectedTimeMillis);
        f.setArguments(args);

        return f;
    }

    private void updateCustomVisibility(PenaltyTime penaltyTime) {
        // Only paid licenses toggle the text here; for free it is the always-visible upgrade link,
        // and for unregistered it stays hidden.
        if (getAppComponent().getLicenseState().type == LicenseType.PAID) {
            customPenaltyText.setVisibility(penaltyTime == PenaltyTime.CUSTOM ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public final void onCustomTimeSet(int minutes) {
        // Converts the dialog's whole minutes to milliseconds, e.g. 20 minutes gives 1200000; int
        // arithmetic keeps this exact only up to 35791 minutes.
        customMillis = minutes * 60 * 1000;
        customPenaltyText.setText(TimeFormatter.format(getContext(), customMillis));

        selectPenaltyTime(PenaltyTime.CUSTOM);
    }

    /**
     * Let host decide how to handle selection.
     * 
     * @param context
     *            host activity.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The host activity must implement OnPenaltyTimeListener; otherwise the cast fails and
            // the rethrown exception names the context.
            listener = (OnPenaltyTimeListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement OnPenaltyTimeListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            selectedMillis = getArguments().getInt("selected_time_millis", -1);
            // customMillis keeps a stored value only when it is positive and matches no fixed
            // option: 1200000 stays, while 60000 or -1 fall back to 900000.
            penaltyTime = PenaltyTime.fromMillis(selectedMillis);

            // Defaults to 15 minutes.
            customMillis = selectedMillis > 0 && penaltyTime == PenaltyTime.CUSTOM ? selectedMillis
                    : 900000;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        // Inflate the layout.
        View v = inflater.inflate(R.layout.fragment_penalty_time_picker, container, false);
        setTitle(getString(R.string.manual_exit_penalty_lbl));

        // Init radio group.
        final RadioGroup radioGroup = (RadioGroup) v.findViewById(R.id.radio_group_export_range);
        // Each child gets the same listener, which dispatches on the clicked view's id rather than
        // on i.
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            radioGroup.getChildAt(i).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    switch (v.getId()) {
                        case R.id.radio_penalty_30s:
                            selectPenaltyTime(PenaltyTime.SECONDS_30);
                            break;

                        case R.id.radio_penalty_60s:
                            selectPenaltyTime(PenaltyTime.SECONDS_60);
                            break;

                        case R.id.radio_penalty_5m:
                            selectPenaltyTime(PenaltyTime.MINUTES_5);
                            break;

                        case R.id.radio_custom:
                            selectPenaltyTime(PenaltyTime.CUSTOM);
                            break;
                    }
                }
            });

            // Pre-select the current option.
            if (penaltyTime.ordinal() == i && (radioGroup.getChildAt(i) instanceof RadioButton)) {
                // Pairs penaltyTime.ordinal() with the child index, so the radio children must be
                // laid out in enum order: 30s, 60s, 5m, custom.
                RadioButton rb = (RadioButton) radioGroup.getChildAt(i);
                rb.setChecked(true);
            }
        }

        // Init custom text.
        customPenaltyText = (TextView) v.findViewById(R.id.tv_custom_penalty);
        // Starts from the seeded customMillis, before any dialog has run.
        customPenaltyText.setText(TimeFormatter.format(getContext(), customMillis));
        // Set before the license branches below, which override visibility for unregistered and
        // free licenses.
        updateCustomVisibility(penaltyTime);

        if (getAppComponent().getLicenseState().type == LicenseType.UNREGISTERED) {

            // Hide the custom option and its text.
            v.findViewById(R.id.radio_custom).setVisibility(View.GONE);
            customPenaltyText.setVisibility(View.GONE);

        } else if (getAppComponent().getLicenseState().type == LicenseType.FREE) {

            // Hide the custom option and offer an upgrade instead.
            v.findViewById(R.id.radio_custom).setVisibility(View.GONE);
            customPenaltyText.setVisibility(View.VISIBLE);
            // For free licenses the custom text is reused as an upgrade label, replacing the
            // duration set above.
            customPenaltyText.setText(R.string.lbl_export_range_more_options);
            customPenaltyText.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent upgrade = new Intent(getActivity(), PurchasePremiumActivity.class);
                    startActivity(upgrade);
                }
            });
        } else if (getAppComponent().getLicenseState().type == LicenseType.PAID) {

            customPenaltyText.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The dialog opens at the current custom value in whole minutes; 900000 ms
                    // opens at 15, and any leftover seconds are dropped by integer division.
                    PenaltyTimeDialog dialog = new PenaltyTimeDialog(getContext(), customMillis / 60
                            / 1000, PenaltyTimePickerFragment.this);
                    dialog.create().show();
                }
            });
        }

        return v;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment keeps no reference to the detached activity.
        listener = null;
    }
}
