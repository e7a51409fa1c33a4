/*
 * Runs when the consent form closes, including when no form was needed. It reads the current
 * consent status and passes it, with the activity and callback, to AdsViewModel.applyConsent.
 */
package app.ads;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import app.ads.manager.ProceedCallback;

public final class ConsentFormListener implements ConsentForm.OnConsentFormDismissedListener {

    public final AdsViewModel owner;
    public final AppCompatActivity activity;
    public final ConsentInformation consentInfo;
    public final ProceedCallback callback;

    public ConsentFormListener(AdsViewModel owner, AppCompatActivity activity, ConsentInformation consentInfo, ProceedCallback callback) {
        this.owner = owner;
        this.activity = activity;
        this.consentInfo = consentInfo;
        this.callback = callback;
    }

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        // formError is ignored, so a failed form still leads to applyConsent with whatever status
        // consentInfo holds.
        int status = consentInfo.getConsentStatus();
        ProceedCallback cb = callback;
        owner.applyConsent(activity, status, cb);
    }
}
