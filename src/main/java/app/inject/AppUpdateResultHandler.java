/*
 * Handles AppUpdateInfo results for MainActivity, with the role chosen by classId. Id 0 starts an
 * update flow through the activity's updateLauncher when an update is available and allowed,
 * preferring immediate over flexible. Any other id shows a restart prompt once a download has
 * finished. Both roles share the AppUpdateManager passed at construction: it starts the flow in
 * one role and is handed to the snackbar action in the other.
 */
package app.inject;

import android.content.IntentSender;
import android.util.Log;

import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.Lifecycle;

import app.dialog.DialogClickListener;
import com.example.voicewali.waliUserInterface.activities.MainActivity;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

public final class AppUpdateResultHandler implements kotlin.jvm.functions.Function1 {
    public final int classId;
    public final MainActivity activity;
    public final AppUpdateManager updateManager;

    public AppUpdateResultHandler(MainActivity mainActivity, AppUpdateManager appUpdateManager, int classId) {
        this.classId = classId;
        this.activity = mainActivity;
        this.updateManager = appUpdateManager;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        MainActivity mainActivity = this.activity;
        AppUpdateManager appUpdateManager = this.updateManager;
        // Both roles cast the argument to AppUpdateInfo, so invoke must be called only with that
        // type, or a ClassCastException is thrown.
        switch (this.classId) {
            case 0:
                AppUpdateInfo appUpdateInfo = (AppUpdateInfo) obj;
                int index = MainActivity.initialIndex;
                // When the activity is below STARTED, the result is dropped with no flow and no
                // log, so nothing is launched while it is stopped or destroyed.
                if (mainActivity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                    // An available update goes to the immediate flow first; the flexible flow is
                    // only tried if immediate is not allowed.
                    if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                        AppUpdateOptions build = AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build();
                        ActivityResultLauncher updateLauncher = mainActivity.updateLauncher;
                        try {
                            // the launcher overload declares no checked exception; this keeps the catch legal
                            if (false) {
                                throw (IntentSender.SendIntentException) null;
                            }
                            // With this launcher overload, the outcome of the update flow comes
                            // back through updateLauncher rather than onActivityResult.
                            appUpdateManager.startUpdateFlowForResult(appUpdateInfo, updateLauncher, build);
                        } catch (IntentSender.SendIntentException e) {
                            // A failure to send the intent is only printed; no fallback to the
                            // flexible flow follows.
                            e.printStackTrace();
                        }
                    } else if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                        AppUpdateOptions build2 = AppUpdateOptions.newBuilder(AppUpdateType.FLEXIBLE).build();
                        ActivityResultLauncher updateLauncher2 = mainActivity.updateLauncher;
                        try {
                            if (false) {
                                throw (IntentSender.SendIntentException) null;
                            }
                            appUpdateManager.startUpdateFlowForResult(appUpdateInfo, updateLauncher2, build2);
                        } catch (IntentSender.SendIntentException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // Reached when no update is available, or when one is available but
                        // neither type is allowed.
                        Log.d("Update", "No update available or not allowed.");
                    }
                }
                return kotlin.Unit.INSTANCE;
            default:
                AppUpdateInfo appUpdateInfo2 = (AppUpdateInfo) obj;
                int index2 = MainActivity.initialIndex;
                // Once downloaded, the snackbar waits until the user taps RESTART.
                if (appUpdateInfo2.installStatus() == InstallStatus.DOWNLOADED) {
                    // The snackbar is anchored to the content view, and its RESTART action is a
                    // DialogClickListener that holds the same AppUpdateManager and the value 7.
                    Snackbar.make(mainActivity.findViewById(android.R.id.content), "An update has just been downloaded.", Snackbar.LENGTH_INDEFINITE).setAction("RESTART", new DialogClickListener(appUpdateManager, 7)).show();
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
