/*
 * Handles the outcome of a consent-info update request. On success it asks the User Messaging
 * Platform to load and show the consent form if one is required, passing a ConsentFormListener
 * that forwards the result. On failure it skips the form and sends the current status straight to
 * AdsViewModel.applyConsent. Both paths end in applyConsent with the same activity and callback.
 */
package app.ads;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import app.ads.manager.ProceedCallback;

public final class ConsentUpdateListener implements
    ConsentInformation.OnConsentInfoUpdateSuccessListener,
    ConsentInformation.OnConsentInfoUpdateFailureListener {

    public final AdsViewModel owner;
    public final AppCompatActivity activity;
    public final ConsentInformation consentInfo;
    public final ProceedCallback callback;

    public ConsentUpdateListener(AdsViewModel owner, AppCompatActivity activity, ConsentInformation consentInfo, ProceedCallback callback) {
        this.owner = owner;
        this.activity = activity;
        this.consentInfo = consentInfo;
        this.callback = callback;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        ProceedCallback cb = callback;
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, new ConsentFormListener(owner, activity, consentInfo, cb));
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError formError) {
        // The error is not inspected, so the flow still proceeds to applyConsent with the status
        // already stored.
        int status = consentInfo.getConsentStatus();
        ProceedCallback cb = callback;
        owner.applyConsent(activity, status, cb);
    }

    /**
     * Takes the activity and owner parameters in swapped order. Like the other constructor, it
     * sets all four fields.
     */
    public ConsentUpdateListener(AppCompatActivity activity, AdsViewModel owner, ConsentInformation consentInfo, ProceedCallback callback) {
        this.activity = activity;
        this.owner = owner;
        this.consentInfo = consentInfo;
        this.callback = callback;
    }
}
