/*
 * Performs one setup or action step for the translation fragment per kind, with p1 carrying the
 * activity, a view or a message as that kind needs. The setup kinds attach text watchers and click
 * handlers built from TranslationClickListener, TranslationClickListener2 and TranslationCallback.
 * They also subscribe the native ad and view model live data plus several observers to the view
 * lifecycle, and preload the after-translation interstitial that TranslationClickListener shows
 * later. The remaining kinds swap languages, show a toast, open the app settings page or start the
 * premium observer.
 */
package app.translation2

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.ads2.AdsManager
import app.ads2.InterstitialAdHelper
import app.ids.StringIds
import app.inject.FilterTextWatcher
import app.inject.FunctionObserver
import app.util.ToastUtils
import util.ViewClickBinder
import com.example.voicewali.waliUserInterface.fragments.translations.TranslationFragment
import kotlinx.coroutines.launch

class TranslationSetupAction(
    private val fragment: TranslationFragment,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0->{
                val context = p1 as FragmentActivity
                with(fragment) {
                    // The mic, paste and translate buttons get click listener kinds 2, 3 and 4,
                    // while the swap icon goes through ViewClickBinder to this class's kind 2.
                    containerBinding.tvTextInput.addTextChangedListener(
                        FilterTextWatcher(this, 1)
                    )
                    ViewClickBinder.bind(binding.imgSwap, TranslationSetupAction(fragment, 2))
                    containerBinding.etTranslationTarget.setOnClickListener(
                        TranslationClickListener(context, this, 2)
                    )
                    containerBinding.btnClearInput.setOnClickListener(
                        TranslationClickListener(context, this, 3)
                    )
                    containerBinding.btnTranslate.setOnClickListener(
                        TranslationClickListener(this, context, 4)
                    )
                }
            }
            1->{
                with(p1 as FragmentActivity) {
                    // Observing with viewLifecycleOwner ties these subscriptions to the fragment's
                    // view, so they stop when that view is destroyed and can be made again for the
                    // next view.
                    AdsManager.translationNativeAd.observe(
                        fragment.viewLifecycleOwner,
                        FunctionObserver(11, TranslationCallback(this, fragment, 0))
                    )
                    // Each observer gets its own coroutine in the view's lifecycle scope, so they
                    // run independently and are cancelled together with the view.
                    fragment.viewLifecycleOwner.lifecycleScope.launch {
                        TranslationHistoryObserver(fragment, this@with)(this)
                    }
                    fragment.viewLifecycleOwner.lifecycleScope.launch {
                        TranslationSourceLanguageObserver(fragment)(this)
                    }
                    fragment.viewLifecycleOwner.lifecycleScope.launch {
                        TranslationTargetLanguageObserver(fragment)(this)
                    }
                    fragment.viewModel.liveData.observe(
                        fragment.viewLifecycleOwner,
                        FunctionObserver(11, TranslationCallback(fragment, this@with,1))
                    )
                }
            }

            2->{
                val view = p1 as View
                with(fragment){
                    val inputLang = viewModel.inputLanguage.value
                    val outputLang = viewModel.outputLanguage.value

                    // Codes are compared ignoring case, so "en" and "EN" count as the same
                    // language and only the toast appears.
                    if (!inputLang.equals(outputLang, ignoreCase = true)) {
                        // The swap icon turns half a round on each swap
                        if(!isSpeaking){
                            // Here isSpeaking only records which of the two rotations the icon
                            // has, so taps alternate between 180 and 0 degrees instead of staying
                            // at 180.
                            isSpeaking = true
                            view.animate().rotation(180f).start()
                        }else{
                            isSpeaking = false
                            view.animate().rotation(0f).start()
                        }
                        // Both values were read before either setter runs, so the second call
                        // still gets the old input language.
                        viewModel.setCurrentSourceLanguage(outputLang)
                        viewModel.setOutputLanguage(inputLang)
                    } else {
                        ToastUtils.showToast(
                            fragment,
                            fragment.getString(StringIds.same_languges)
                        )
                    }
                }
            }
            3->{
                with(p1 as String) {
                    ToastUtils.showToast(fragment,this)
                }
            }
            4->{
                with(p1 as FragmentActivity){
                    // Preloads the same ad and placement that the translate click later shows
                    // through InterstitialAdHelper.showInterstitial.
                    InterstitialAdHelper.loadInterstitial(
                        this,
                        AdsManager.afterTranslationInterstitialAd,
                        "after_translation"
                    )
                    fragment.binding.titleView.setOnClickListener(
                        TranslationClickListener(this, fragment,0))
                    fragment.binding.cta.setOnClickListener(
                        TranslationClickListener(this, fragment,1)
                    )
                }
            }
            5->{
                with(p1 as FragmentActivity){
                    // The package URI points the settings screen at this app's own details page.
                    val intent = Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", packageName, null)
                    )
                    fragment.startActivity(intent)
                }
            }
            6->{
                with(p1 as FragmentActivity){
                    // Wires the result panel: back returns to the editor, and copy, share, clear
                    // and favourite go to TranslationClickListener2. The profile area uses click
                    // listener kind 6, which falls into the copy branch.
                    ViewClickBinder.bind(fragment.nativeAdBinding.btnTranslate, TranslationCallback(fragment, this,2))
                    fragment.nativeAdBinding.backBtnLayout.setOnClickListener(
                        TranslationClickListener(fragment, this,5)
                    )
                    fragment.nativeAdBinding.btnClear.setOnClickListener(
                        TranslationClickListener2(fragment,0)
                    )
                    fragment.nativeAdBinding.clProfileClickHandle.setOnClickListener(
                        TranslationClickListener(fragment, this,6)
                    )
                    fragment.nativeAdBinding.btnCopy.setOnClickListener(
                        TranslationClickListener2(fragment,1)
                    )
                    fragment.nativeAdBinding.ibShare.setOnClickListener(
                        TranslationClickListener2(fragment,2)
                    )
                    fragment.nativeAdBinding.imgFavourite.setOnClickListener(
                        TranslationClickListener2(fragment,3)
                    )
                }
            }

            else->{
                fragment.viewLifecycleOwner.lifecycleScope.launch {
                    TranslationPremiumObserver(fragment)(this)
                }
            }
        }
    }
}
