// Stand-in for com.vungle.ads.internal.presenter.u_2, a merged click listener of the Vungle SDK
// (obfuscated name; Vungle SDK not served here): kind 1 runs the action it was given.
package com.vungle.ads.internal.presenter;

import android.content.DialogInterface;
import kotlin.jvm.functions.Function0;

public final class u_2 implements DialogInterface.OnClickListener {
    private final Object target;
    private final int kind;

    public u_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (kind != 1) return;
        if (target instanceof Function0) ((Function0<?>) target).invoke();
        else if (target instanceof Runnable) ((Runnable) target).run();
    }
}
