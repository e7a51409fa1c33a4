/*
 * Wraps a string key as an Interpolator: each fraction is passed with adUnit to Transition.d, and
 * that result is returned unchanged.
 */
package app.ads

import androidx.constraintlayout.core.state.Interpolator
import androidx.constraintlayout.core.state.Transition

// Library kinds of NativeAdListener (R8-merged constraintlayout-core Transition internals); not the project's code.
internal class NativeAdListenerLibraryKinds(val adUnit: String) : Interpolator {
    override fun getInterpolation(fraction: Float): Float = Transition.d(adUnit, fraction)
}
