// Stands in for RevenueCat's device-identifier fetcher (com.revenuecat.purchases:purchases), which
// no registry here serves: no advertising id is read, so the completion gets an empty map.
package com.revenuecat.purchases.google.attribution;

import android.app.Application;
import java.util.Collections;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class GoogleDeviceIdentifiersFetcher {
    public void getDeviceIdentifiers(Application applicationContext,
                                     Function1<? super Map<String, String>, Unit> completion) {
        completion.invoke(Collections.emptyMap());
    }
}
