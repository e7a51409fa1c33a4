package app.ads

import com.google.android.ads.nativetemplates.TemplateView

/**
 * Collects the view model's native ad flow into [templateView]; never returns.
 */
suspend fun AdsViewModel.collectTemplateView(templateView: TemplateView) {
    // Collecting a flow that never completes keeps this coroutine alive until its scope is
    // cancelled.
    nativeAdFlow.collect(TemplateViewCollector(templateView, 1))
}
