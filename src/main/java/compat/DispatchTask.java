/*
 * Runs one of three deferred actions chosen by kind: completing app startup on an AppInitializer,
 * scrolling a PageScroller, or reporting a font retrieval failure. The index field is read
 * differently for each kind: as a startup step selector, as a target page position, or as the
 * argument passed to the failure callback. Construction only stores values, and all work happens
 * when run is called.
 */
package compat;

import startup.AppInitializer;

import callback.ResultCallback;

import util.AppLog;

import android.app.Application;
import android.content.Context;

import androidx.viewpager2.widget.PageScroller;

import app.notification.NotificationImageCallback;

import app.text.autocomplete.TaggedWrapper;

import java.util.HashMap;

import fonts.FontRetrievalCallback;

import binding.ServiceConnection;

public final class DispatchTask implements Runnable {
    /**
     * Startup step for kind 0, scroll position for kind 1, and the value passed to
     * onFontRetrievalFailed for other kinds.
     */
    public final int index;
    public final int kind;
    /**
     * Cast in run to AppInitializer, PageScroller or TaggedWrapper according to kind, so a
     * mismatched pair throws ClassCastException.
     */
    public final Object target;

    public DispatchTask(int index, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.index = index;
    }

    /**
     * Shorthand for kind 1, so run smoothly scrolls pageScroller to index.
     */
    public DispatchTask(int index, PageScroller pageScroller) {
        this.kind = 1;
        this.index = index;
        this.target = pageScroller;
    }

    // kind 0 finishes startup, kind 1 scrolls a page, any other kind reports a font failure
    @Override
    public final void run() {
        int index = this.index;
        Object target = this.target;
        switch (this.kind) {
            case 0:
                AppInitializer appInitializer = (AppInitializer) target;
                // Only step 0 initialises notifications. Every other index, for example 2, calls
                // initApplication with the stored Application and then delivers results.
                if (index == 0) {
                    try {
                        AppInitializer.initNotification(appInitializer, (NotificationImageCallback) appInitializer.notificationCallback);
                    } catch (Throwable error) {
                        // a failed initialisation is ignored; the results are still delivered
                        HashMap results = ResultHolder.results;
                    }
                    ((ResultCallback) appInitializer.resultCallback).onResult(ResultHolder.results);
                } else if (index == 1) {
                    HashMap results = ResultHolder.results;
                    // Unlike step 0, an exception thrown here is not caught, so onResult and the
                    // cleanup below are skipped.
                    AppInitializer.initApplication(appInitializer, (Application) appInitializer.application);
                    ((ResultCallback) appInitializer.resultCallback).onResult(ResultHolder.results);
                } else if (index == 2) {
                    HashMap results = ResultHolder.results;
                    AppInitializer.initApplication(appInitializer, (Application) appInitializer.application);
                    ((ResultCallback) appInitializer.resultCallback).onResult(ResultHolder.results);
                } else if (index == 3) {
                    HashMap results = ResultHolder.results;
                    AppInitializer.initApplication(appInitializer, (Application) appInitializer.application);
                    ((ResultCallback) appInitializer.resultCallback).onResult(ResultHolder.results);
                } else {
                    HashMap results = ResultHolder.results;
                    AppInitializer.initApplication(appInitializer, (Application) appInitializer.application);
                    ((ResultCallback) appInitializer.resultCallback).onResult(ResultHolder.results);
                }
                // Checked after results are delivered. When the notification callback reports
                // ready, it moves to state 3 and is detached from its service.
                if (((NotificationImageCallback) appInitializer.notificationCallback).isReady()) {
                    NotificationImageCallback notificationImageCallback = (NotificationImageCallback) appInitializer.notificationCallback;
                    notificationImageCallback.state = 3;
                    // Calls unbindService only while a connection is held. Clearing it afterwards
                    // keeps a repeated run from unbinding twice.
                    if (notificationImageCallback.connection != null) {
                        AppLog.log("Unbinding from service.");
                        ((Context) notificationImageCallback.context).unbindService((ServiceConnection) notificationImageCallback.connection);
                        notificationImageCallback.connection = null;
                    }
                    // Drops the service reference even when no connection was held.
                    notificationImageCallback.service = null;
                }
                return;
            case 1:
                ((PageScroller) target).smoothScrollToPosition(index);
                return;
            default:
                // Any kind other than 0 or 1 lands here. A TaggedWrapper that holds no callback
                // value is ignored without error.
                FontRetrievalCallback fontRetrievalCallback = (FontRetrievalCallback) ((TaggedWrapper) target).value;
                if (fontRetrievalCallback != null) {
                    fontRetrievalCallback.onFontRetrievalFailed(index);
                    return;
                }
                return;
        }
    }
}
