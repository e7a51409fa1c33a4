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

/**
 * Reacts to Play in-app update results: id 0 starts an update flow, any other id offers a restart
 * once a download is finished.
 */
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
        switch (this.classId) {
            case 0:
                AppUpdateInfo appUpdateInfo = (AppUpdateInfo) obj;
                int index = MainActivity.initialIndex;
                // Skipped unless the activity is at least STARTED, so no update flow is launched
                // from a backgrounded or destroyed screen.
                if (mainActivity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                    // An available update (2) goes to the immediate flow (type 1) first; the
                    // flexible flow (type 0) is only tried if immediate is not allowed.
                    if (appUpdateInfo.updateAvailability() == 2 && appUpdateInfo.isUpdateTypeAllowed(1)) {
                        AppUpdateOptions build = AppUpdateOptions.newBuilder(1).build();
                        ActivityResultLauncher updateLauncher = mainActivity.updateLauncher;
                        try {
                            // the launcher overload declares no checked exception; this keeps the catch legal
                            if (false) {
                                throw (IntentSender.SendIntentException) null;
                            }
                            // The result comes back through the activity's updateLauncher, which
                            // must already be registered.
                            appUpdateManager.startUpdateFlowForResult(appUpdateInfo, updateLauncher, build);
                        } catch (IntentSender.SendIntentException e) {
                            e.printStackTrace();
                        }
                    } else if (appUpdateInfo.updateAvailability() == 2 && appUpdateInfo.isUpdateTypeAllowed(0)) {
                        AppUpdateOptions build2 = AppUpdateOptions.newBuilder(0).build();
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
                        Log.d("Update", "No update available or not allowed.");
                    }
                }
                return kotlin.Unit.INSTANCE;
            default:
                AppUpdateInfo appUpdateInfo2 = (AppUpdateInfo) obj;
                int index2 = MainActivity.initialIndex;
                // Install status 11 means downloaded; the snackbar waits indefinitely (-2) until
                // the user taps RESTART.
                if (appUpdateInfo2.installStatus() == 11) {
                    Snackbar.make(mainActivity.findViewById(android.R.id.content), "An update has just been downloaded.", -2).setAction("RESTART", new DialogClickListener(appUpdateManager, 7)).show();
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
