/*
 * Base dialog fragment that takes its QTActivitySupport from the host context on attach and offers
 * shortcuts into the application core. The host must implement ActivitySupportProvider, or
 * attaching fails with a ClassCastException that names the context. The progress dialog helpers
 * use the stored support field directly, so they work only after onAttach has run.
 */
package com.fenvarex.appdetox.qualitytimeforself.ui.base;

import android.content.Context;

import androidx.fragment.app.DialogFragment;

import com.fenvarex.appdetox.qualitytimeforself.core.QTApplication;

import f.i.b.c.a.h_2;
import f.i.b.c.a.v;

public class BaseDialogFragment extends DialogFragment {
    public QTActivitySupport support;

    private final QTActivitySupport getSupport() {
        if (this.support == null) {
            this.support = initSupport(getActivity());
        }
        return this.support;
    }

    private final QTActivitySupport initSupport(Context context) {
        try {
            QTActivitySupport activitySupport = ((ActivitySupportProvider) context).getActivitySupport();
            this.support = activitySupport;
            return activitySupport;
        } catch (ClassCastException e) {
            throw new ClassCastException(context + " must implement ActivitySupportProvider");
        }
    }

    public v api() {
        return app().getCore().getApi();
    }

    public QTApplication app() {
        // This goes through the activity's application context, so it needs an attached activity;
        // getActivity() is null before attach and after detach.
        return (QTApplication) getActivity().getApplicationContext();
    }

    public h_2 dataManager() {
        return app().getCore().getDataManager();
    }

    public void hideProgressDialog() {
        this.support.hideProgressDialog();
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        initSupport(context);
    }

    public void showProgressDialog(String label) {
        this.support.showProgressDialog(label);
    }
}
