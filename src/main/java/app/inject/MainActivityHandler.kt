/*
 * Routes MainActivity's toolbar menu clicks, bottom navigation selections and activity results,
 * and picks the result branch by the index given at construction. Navigation moves the view pager
 * to pages 0 to 4. For the status and recorder pages it first checks folder access or runtime
 * permissions, then either opens a dialog whose buttons are MainActivityClickHandler instances or
 * launches a permission request. The result branches close that loop: denied permissions end in a
 * toast or the app's settings screen, a non-OK update result in a blocking dialog, and a picked
 * folder in persisted URI access recorded in preferences.
 */
package app.inject

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.Log
import android.view.MenuItem
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import app.ads.AdManager
import app.ids.DrawableRes
import app.ids.LayoutIds
import app.ids.StringIds
import app.ids.ViewIds
import app.translation.StatusViewModel
import com.example.voicewali.databinding.RatingDialogBoxBinding
import com.example.voicewali.databinding.StoragePermissionDialogBinding
import com.example.voicewali.databinding.WaFolderAccessDilogBinding
import com.example.voicewali.voiceRecoderData.AudioPlaybackService
import com.example.voicewali.waliUserInterface.activities.MainActivity
import com.google.android.material.navigation.NavigationBarView
import app.util2.ExternalLinks
import util.ViewClickBinder

class MainActivityHandler(
    val activity: MainActivity,
    val initialIndex: Int
    ) : Toolbar.OnMenuItemClickListener,
    NavigationBarView.OnItemSelectedListener, ActivityResultCallback<Any?> {


    /**
     * The cast of result depends on the index. Indexes 0 and 1 expect the map from a
     * multiple-permission request, and the others expect an ActivityResult from a started
     * activity.
     */
    override fun onActivityResult(result: Any?) {
        when (initialIndex) {

            0 ->{
                val permissionsResult: Map<String, Boolean> = result as Map<String, Boolean>

                // Only entries whose value is false are kept, so for {CAMERA=true,
                // RECORD_AUDIO=false} the denied set is {RECORD_AUDIO}.
                val deniedPermissions = permissionsResult.filter { !it.value }.keys

                if (deniedPermissions.isNotEmpty()) {
                    // Without any rationale to show, the user has to grant the permission in the app settings
                    val permissionDenied = !deniedPermissions.any {
                        activity.shouldShowRequestPermissionRationale(it)
                    }

                    // shouldShowRequestPermissionRationale returns false after a denial with
                    // "don't ask again", so permissionDenied is true only when no denied
                    // permission can still be requested in-app. The settings intent targets this
                    // package through a package: URI built from activity.packageName.
                    if (permissionDenied) {
                        val intent = Intent(
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", activity.packageName, null)
                        )
                        activity.startActivity(intent)
                    } else {
                        Toast.makeText(
                            activity,
                            activity.getString(StringIds.permission_denied),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                } else {
                    for (permission in permissionsResult.keys) {
                    }
                }

            }

            1 -> {

                val permissionsResult: Map<String, Boolean> = result as Map<String, Boolean>

                val deniedPermissions = permissionsResult.filter { !it.value }.keys

                // The denial handling matches index 0, except that both outcomes also switch the
                // bottom navigation back to home.
                if (deniedPermissions.isNotEmpty()) {
                    val permissionDenied = !deniedPermissions.any {
                        activity.shouldShowRequestPermissionRationale(it)
                    }

                    if (permissionDenied) {
                        // Permission is permanently denied
                        activity.binding.bottomNavigation.selectedItemId =
                            ViewIds.navHome  // Select the home tab
                        val intent = Intent(
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", activity.packageName, null)
                        )
                        activity.startActivity(intent)
                    } else {
                        // Permission denied, but can still request it
                        activity.binding.bottomNavigation.selectedItemId = ViewIds.navHome
                        Toast.makeText(
                            activity,
                            activity.getString(StringIds.permission_denied),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                } else {
                    // With everything granted, the same bind-or-pause step runs as for a granted
                    // navVoiceRecorder selection. While the instruction has not been shown,
                    // AudioPlaybackService is bound with BIND_AUTO_CREATE, which creates the
                    // service if it is not running. Otherwise the existing playback service is
                    // paused, and nothing happens when it is null.
                    for (permission in permissionsResult.keys) {
                        if (!activity.viewModel.isInstructionShown) {
                            val serviceIntent =
                                Intent(activity, AudioPlaybackService::class.java)
                            activity.bindService(
                                serviceIntent,
                                activity.serviceConnection,
                                Context.BIND_AUTO_CREATE
                            )
                        } else {
                            activity.viewModel.playbackService?.pauseRecording()
                        }
                    }
                }


            }

            3->{
                val result = result as ActivityResult
                // Any result code other than RESULT_OK, for example RESULT_CANCELED, opens the
                // update dialog. A successful result does nothing here.
                if (result.resultCode != Activity.RESULT_OK) {

                    val alertDialogBuilder: AlertDialog.Builder =
                        AlertDialog.Builder(activity)
                            .setTitle("Update Available")
                            .setIcon(DrawableRes.ic_google_play_store)
                            .setMessage("App Update is required to use the App. Please Update.")
                            .setCancelable(false)

                    // setCancelable(false) means back presses and outside touches do not close the
                    // dialog, so the user must choose. Cancel uses listener index 0, which
                    // finishes the task's activities, and Ok uses index 1, which calls
                    // checkForUpdate.
                    alertDialogBuilder.setNegativeButton(
                        "Cancel",
                        MainActivityDialogListener(activity,0)
                    )

                    alertDialogBuilder.setPositiveButton(
                        "Ok",
                        MainActivityDialogListener(activity,1)
                    )

                    alertDialogBuilder.show()

                }
            }

            else -> {
                val result = result as ActivityResult
                // Only a successful pick is handled, and a cancelled picker leaves preferences and
                // access unchanged.
                if (result.resultCode == Activity.RESULT_OK) {
                    val uri = result.data?.data ?: return // Handle potential null data
                    try {
                        val uriString = uri.toString()
                        Log.e("folder_permission_11_____", "result: $uriString")
                        val modifiedUriSavedStatuses = uriString.replace("/tree/", "/document/")
                        Log.e("folder_permission_11_____", "result: $modifiedUriSavedStatuses")
                        // Grant persistable URI permissions
                        activity.contentResolver?.takePersistableUriPermission(
                            uri,
                            Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                        )

                        // The grant is persisted before this check, so a folder that fails the
                        // match still keeps its access. Only an exact match records the flag and
                        // stores the original tree URI, not the modified one.
                        if (activity.currentTitle == modifiedUriSavedStatuses) {
                            // "wa_folder_access" is the flag onNavigationItemSelected reads on
                            // Android 11 and later to decide whether the folder dialog is shown.
                            activity.viewModel.repository.preferences.writeBoolean("wa_folder_access", true)
                            activity.viewModel.repository.preferences.writeString(
                                "keyWhatsappSavedStatusesTreeUri",
                                uri.toString()
                            )
                            // key_default_app is written through the raw SharedPreferences editor,
                            // and apply commits it asynchronously.
                            activity.viewModel.repository.preferences.preferences.edit()
                                .putInt("key_default_app", 0).apply()

                            val statusViewModel =
                                activity.secondaryViewModel.value as StatusViewModel
                            statusViewModel.refreshIfNeeded(true)
                        } else {
                            activity.binding.bottomNavigation.selectedItemId =
                                ViewIds.navHome
                            Toast.makeText(
                                activity,
                                "Permission not granted to access this folder",
                                Toast.LENGTH_LONG
                            )
                                .show()
                        }

                    } catch (e: SecurityException) {
                        // takePersistableUriPermission throws SecurityException when the returned
                        // URI carries no persistable grant. In that case none of the preference
                        // writes above have run, because they come after it.
                        Log.e(
                            "folder_permission_11_____",
                            "SecurityException: Unable to persist URI permission",
                            e
                        )
                        // Handle the security exception (e.g., show an error message)
                        Toast.makeText(
                            activity,
                            "Permission not granted to access this folder",
                            Toast.LENGTH_LONG
                        )
                            .show()
                    } catch (e: Exception) {
                        // The generic catch also covers a failed StatusViewModel cast or a failing
                        // preference write, so some of the writes may already be done when the
                        // toast appears.
                        Log.e(
                            "folder_permission_11_____",
                            "Exception: Error processing folder permission",
                            e
                        )
                        // Handle other exceptions (e.g., show a generic error message)
                        Toast.makeText(
                            activity,
                            "Permission not granted to access this folder",
                            Toast.LENGTH_LONG
                        )
                            .show()
                    }
                }
            }
        }
    }

    /**
     * Returning true tells the toolbar the click was consumed, and unknown IDs return false so the
     * click goes on to other handling.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The share item returns whatever openStoreUrl returns, with an empty string as its
            // last argument.
            ViewIds.shareNav -> ExternalLinks.openStoreUrl(
                activity,
                "https://play.google.com/store/apps/details?id=${activity.packageName}", ""
            )

            ViewIds.rateUsNav -> {
                // The rating dialog is inflated without a parent. Its three icons map to
                // MainActivityClickHandler indexes 5 (store page), 6 (feedback) and 7 (only
                // prepare AdManager).
                val dialogView = activity.layoutInflater.inflate(LayoutIds.rating_dialog_box, null, false)
                val binding = RatingDialogBoxBinding.bind(dialogView)

                ViewClickBinder.setOnClick(binding.imgLike, MainActivityClickHandler(activity, 5))
                ViewClickBinder.setOnClick(binding.imgDislike, MainActivityClickHandler(activity, 6))
                ViewClickBinder.setOnClick(binding.dismissIcon, MainActivityClickHandler(activity, 7))

                // attachBanner needs an instance, so one is created with argument 20 when none
                // exists. Unlike in the click handler, initialize is not called here.
                AdManager.currentActivity = activity
                if (AdManager.instance == null) {
                    AdManager.instance = AdManager(20)
                }
                val dialogManager = AdManager.instance
                // The dialog view is handed to attachBanner; a non-null return leads to show of
                // the shared manager.
                if (dialogManager != null && AdManager.attachBanner(dialogManager, binding.root, false) != null) {
                    AdManager.show()
                }

                // The item counts as handled even when attachBanner returns null and nothing is
                // shown.
                true
            }

            ViewIds.privacyPolicyNav -> {
                ExternalLinks.openUrl(activity,"https://www.sample-apps.example/privacy-policy/")
                true
            }

            ViewIds.feedbackNav -> {
                ExternalLinks.sendFeedback(
                    activity,
                    "${activity.getString(StringIds.app_name)} 66"
                )
                true
            }

            else -> false
        }
    }

    /**
     * Returning true lets the navigation bar mark the item as selected, and an unlisted ID returns
     * false and leaves the selection unchanged. Page indexes follow the items: home 0, status 1,
     * translation 2, recorder 3, settings 4.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            ViewIds.navHome -> {
                activity.binding.viewPager.currentItem = 0
                return (true)
            }

            ViewIds.navWAStatus -> {
                // The pager moves to the status page before access is checked, so the page changes
                // whether or not access exists.
                activity.binding.viewPager.currentItem = 1
                val statusViewModel: StatusViewModel
                val isPermissionGranted: Boolean
                // From Android 11 (API 30, R) on, access is tracked by the stored
                // "wa_folder_access" flag that is set after a matching folder pick. Older versions
                // check the WRITE_EXTERNAL_STORAGE runtime permission instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    Log.d("check_______________", "onTabReselected: 111")
                    Log.d(
                        "check_______________",
                        "onTabReselected: !mViewModel.getWAFolderAccess()  = " + activity.viewModel.repository.preferences.getBoolean("wa_folder_access")
                    )
                    if (!activity.viewModel.repository.preferences.getBoolean("wa_folder_access")) {

                        val dialogView = activity.layoutInflater.inflate(LayoutIds.wa_folder_access_dilog, null, false)
                        val binding = WaFolderAccessDilogBinding.bind(dialogView)

                        Log.d("check_______________", "onTabReselected: 112")
                        // Allow (index 1) opens the system folder picker, and Cancel (index 2)
                        // returns to the home tab.
                        ViewClickBinder.setOnClick(binding.btnAllowPermission, MainActivityClickHandler(activity, 1))
                        ViewClickBinder.setOnClick(binding.ivCancel, MainActivityClickHandler(activity, 2))

                        AdManager.currentActivity = activity
                        if (AdManager.instance == null) {
                            AdManager.instance = AdManager(20)
                        }
                        val dialogManager = AdManager.instance
                        if (dialogManager != null && AdManager.attachBanner(dialogManager, binding.root, false) != null) {
                            AdManager.show()
                        }

                    } else {
                        statusViewModel =
                            activity.secondaryViewModel.value as StatusViewModel
                        // refreshIfNeeded gets false here, while the folder-result branch of
                        // onActivityResult passes true right after a new grant.
                        statusViewModel.refreshIfNeeded(false)
                    }
                } else {
                    val requiredPermissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    var isAllPermissionGranted: Boolean
                    isAllPermissionGranted = true
                    if (requiredPermissions.isNotEmpty()) {
                        // The loop stops at the first permission that is not granted.
                        // checkSelfPermission returns 0 (PERMISSION_GRANTED) for a granted one, so
                        // with WRITE_EXTERNAL_STORAGE denied, isAllPermissionGranted ends false
                        // after one pass.
                        val arrayOfPermissions = requiredPermissions.map { it }.toTypedArray()
                        val length = arrayOfPermissions.size
                        var index = 0
                        while (true) {
                            if (index >= length) {
                                break
                            }
                            if (ContextCompat.checkSelfPermission(
                                    activity,
                                    arrayOfPermissions[index]
                                ) != 0
                            ) {
                                isAllPermissionGranted = false
                                break
                            }
                            index++
                        }
                    }


                    isPermissionGranted = isAllPermissionGranted
                    if (!isPermissionGranted) {


                        val dialogView = activity.layoutInflater.inflate(LayoutIds.storage_permission_dialog, null)
                        val binding = StoragePermissionDialogBinding.bind(dialogView)

                        Log.d("check_______________", "onTabReselected: 211")
                        // Allow (index 3) launches the WRITE_EXTERNAL_STORAGE request through
                        // permissionsLauncher, and Cancel (index 4) returns to the home tab.
                        ViewClickBinder.setOnClick(binding.btnAllowPermission, MainActivityClickHandler(activity, 3))
                        ViewClickBinder.setOnClick(binding.ivCancel, MainActivityClickHandler(activity, 4))

                        AdManager.currentActivity = activity
                        if (AdManager.instance == null) {
                            AdManager.instance = AdManager(20)
                        }
                        val dialogManager = AdManager.instance
                        if (dialogManager != null && AdManager.attachBanner(dialogManager, binding.root, true) != null) {
                            AdManager.show()
                        }

                    } else {
                        val statusViewModel =
                            activity.secondaryViewModel.value as StatusViewModel
                        statusViewModel.refreshIfNeeded(false)
                    }
                }
                // true is returned on every path, so the status item stays selected even while
                // access is missing.
                return (true)
            }

            ViewIds.navTranslation -> {
                activity.binding.viewPager.currentItem = 2
                return (true)
            }

            ViewIds.navVoiceRecorder -> {
                activity.binding.viewPager.currentItem = 3
                // requiredPermissions comes from MainActivity, and the check breaks at the first
                // one that is not granted.
                val permissions = activity.requiredPermissions
                var hasAllPermissions = true

                for (permission in permissions) {
                    if (ContextCompat.checkSelfPermission(
                            activity,
                            permission
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        hasAllPermissions = false
                        break
                    }
                }
                if (!hasAllPermissions) {
                    // All requested permissions go out as one batch, and the pager stays on the
                    // recorder page either way.
                    activity.voiceRecoderPremission.launch(permissions)
                } else {
                    // This is the same bind-or-pause step as the granted branch of
                    // onActivityResult index 1.
                    if (!activity.viewModel.isInstructionShown) {
                        val serviceIntent =
                            Intent(activity, AudioPlaybackService::class.java)
                        activity.bindService(
                            serviceIntent,
                            activity.serviceConnection,
                            Context.BIND_AUTO_CREATE
                        )
                    } else {
                        activity.viewModel.playbackService?.pauseRecording()
                    }
                }
                return (true)

            }

            ViewIds.navSetting -> {
                activity.binding.viewPager.currentItem = 4
                return (true)
            }
        }
        return (false)
    }
}
