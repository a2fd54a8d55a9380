/** Stand-in for Google Play Billing (not served here): connection callbacks. */
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    /** Never called here: the in-process connection does not drop. */
    void onBillingServiceDisconnected();
}
