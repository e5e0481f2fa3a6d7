/*
 * Hosts the premium purchase screen: onCreate shows a PurchaseFragment and logs the page view, and
 * the fragment calls back into startPurchase. That method registers this activity with the shared
 * PurchaseHelper before it either reports an existing purchase or opens a new purchase flow.
 */
package com.fenvarex.appdetox.qualitytimeforself.ui.premium;

import android.os.Bundle;
import android.view.MenuItem;

import qt.client.app.main.ui.premium.PurchaseFragment;
import qt.client.app.main.core.billing.PurchaseHelper;
import qt.client.app.main.core.billing.PurchaseRequest;
import qt.client.app.main.core.api.ApiService;

import com.fenvarex.analytics.BaseFbAnalytics;
import com.fenvarex.analytics.entity.FbAnalyticsKey;
import com.fenvarex.appdetox.qualitytime.R;
import com.fenvarex.appdetox.qualitytimeforself.ui.base.BaseCompatActivity;

public final class PurchasePremiumActivity extends  BaseCompatActivity implements PurchaseFragment.PurchaseListener {

    @Override
    public void startPurchase() {
        PurchaseHelper purchaseHelper = ((ApiService) api()).purchaseHelper;
        purchaseHelper.addListener(this);
        // If the purchased flag is already set, no flow is started and the activity is notified
        // straight away; otherwise a PurchaseRequest tied to this activity drives the flow.
        if (purchaseHelper.purchased.get()) {
            purchaseHelper.notifyPurchased(this);
        } else {
            PurchaseRequest purchaseRequest = new PurchaseRequest(purchaseHelper, this);
            purchaseHelper.startPurchaseFlow(purchaseRequest);
        }
    }

    public PurchasePremiumActivity() {
        super(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_premium);
        configureActionBar();
        BaseFbAnalytics.Companion.commonData(this, FbAnalyticsKey.GO_PREMIUM_PAGE);
        // Because replace is used, whatever fragment already sits in R.id.fragment is swapped for
        // a new PurchaseFragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment, new PurchaseFragment()).commit();
    }

    /* (non-Javadoc)
     * @see android.app.Activity#onOptionsItemSelected(android.view.MenuItem)
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
