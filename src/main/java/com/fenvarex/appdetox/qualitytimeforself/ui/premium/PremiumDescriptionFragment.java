/*
 * Shows the premium description screen with a purchase button, which is hidden for paid users. A
 * click is forwarded to the host context, which must implement OnPremiumUIInteractionListener; the
 * host is held as the listener from onAttach until onDetach.
 */
package com.fenvarex.appdetox.qualitytimeforself.ui.premium;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.fenvarex.appdetox.qualitytime.R;
import com.fenvarex.appdetox.qualitytimeforself.core.User;

import common.app.main.modules.ui.base.BaseFragment;

public class PremiumDescriptionFragment extends BaseFragment {

    public interface OnPremiumUIInteractionListener {
        void onPurchaseClicked();
    }

    public OnPremiumUIInteractionListener listener;

    public PremiumDescriptionFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Fails on attach if the host context does not implement the listener, so an attached
        // fragment has a receiver for purchase clicks.
        if (context instanceof OnPremiumUIInteractionListener) {
            this.listener = (OnPremiumUIInteractionListener) context;
        } else {
            throw new RuntimeException(context + " must implement OnPremiumUIInteractionListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_premium_description, container, false);
        Button purchaseButton = view.findViewById(R.id.purchase_btn);

        // The user type is read once, when the view is built. A later change to PAID shows up only
        // when the view is recreated.
        if (this.getCore().getUser().getUserType() == User.UserType.PAID) {
            purchaseButton.setVisibility(View.GONE);
        } else {
            purchaseButton.setVisibility(View.VISIBLE);
            purchaseButton.setOnClickListener((v) -> {
                // Guards against a click that arrives after onDetach has cleared the listener.
                if (this.listener != null) {
                    this.listener.onPurchaseClicked();
                }

            });
        }

        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host reference so that the detached fragment does not keep the context.
        this.listener = null;
    }
}
