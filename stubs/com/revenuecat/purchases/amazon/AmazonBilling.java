// Stand-in for com.revenuecat.purchases.amazon.AmazonBilling (RevenueCat's Amazon store billing,
// not served here). Only the static hand-off that a merged runnable calls; there is no Amazon
// store here, so nothing is handed back.
package com.revenuecat.purchases.amazon;

import kotlin.jvm.functions.Function1;

public final class AmazonBilling {
    private AmazonBilling() {
    }

    public static void b(Function1 callback) {
    }
}
