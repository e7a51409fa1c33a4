/*
 * Wraps Android calls that take a class token or a flags object, which arrived with API level 33,
 * so callers reach them through one place. It covers back-callback registration, typed Intent
 * extra lookups and package queries. Each method is a single stateless delegation, and the typed
 * extra readers return null when the key is absent.
 */
package compat;

import status.StatusType2;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Messenger;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;


import com.example.voicewali.models.MyThemeModel;

import java.io.Serializable;

public abstract class CompatUtils {

    /**
     * Overlay priority lets this callback receive back events ahead of callbacks registered at
     * default priority through registerBackCallback.
     */
    public static void registerOverlayBackCallback(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback backCallback) {
        dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY, backCallback);
    }

    public static void registerBackCallback(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback backCallback) {
        dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, backCallback);
    }

    public static Serializable getStatusType(Intent intent) {
        return intent.getSerializableExtra("status_type", StatusType2.class);
    }



    /**
     * Returns Object, so callers must cast the Messenger themselves.
     */
    public static Object getClientMessenger(Intent intent) {
        return intent.getParcelableExtra("ClientCallbackMessenger", Messenger.class);
    }

    /**
     * Queries the platform package named "android" and throws NameNotFoundException if it is not
     * found.
     */
    public static PackageInfo getAndroidPackageInfo(PackageManager pm, PackageManager.PackageInfoFlags flags) throws PackageManager.NameNotFoundException {
        return pm.getPackageInfo("android", flags);
    }

    public static Object getThemeModel(Intent intent) {
        return intent.getParcelableExtra("themeModel", MyThemeModel.class);
    }

    public static PackageManager.PackageInfoFlags emptyPackageInfoFlags() {
        return PackageManager.PackageInfoFlags.of(0L);
    }

    public static PackageManager.ResolveInfoFlags resolveInfoFlags() {
        return PackageManager.ResolveInfoFlags.of(131072L);
    }

    /**
     * Unchecked cast: any obj that is not an OnBackInvokedCallback throws ClassCastException.
     */
    public static OnBackInvokedCallback asBackCallback(Object obj) {
        return (OnBackInvokedCallback) obj;
    }

}
