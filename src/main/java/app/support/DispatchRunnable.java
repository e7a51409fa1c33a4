/*
 * Runnable that defers one call carrying an int value to a target object, where kind selects both
 * the target's type and the call made. The constructor takes the value first and kind second, so
 * new DispatchRunnable(3, 0, f) later calls f with false, because 3 is not 0.
 */
package app.support;

import kotlin.jvm.functions.Function1;

import com.applovin.impl.sdk.i_2;
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer;
import com.google.android.material.sidesheet.SideSheetBehavior;

import androidx.core.provider.FontsContractCompat;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final int value;

    public DispatchRunnable(int i, int i6, Object obj) {
        this.kind = i6;
        this.target = obj;
        this.value = i;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Kind 0 turns the value into a boolean: 0 gives true and any other value gives false,
            // so an exit code of 0 reports true.
            case 0:
                ((Function1) this.target).invoke(Boolean.valueOf(this.value == 0));
                break;
            case 1:
                com.applovin.impl.adview.a_2.r((com.applovin.impl.adview.a_2) this.target, this.value);
                break;
            case 2:
                i_2.b((i_2.a_2) this.target, this.value);
                break;
            case 3:
                MaxAdPlacer.a((MaxAdPlacer) this.target, this.value);
                break;
            case 4:
                ((SideSheetBehavior) this.target).setState(this.value);
                break;
            // Any kind other than 0 through 4 lands here; in every branch a target of the wrong
            // type throws ClassCastException.
            default:
                ((FontsContractCompat.FontRequestCallback) this.target).onTypefaceRequestFailed(this.value);
                break;
        }
    }
}
