/*
 * Runs a keyboard settings screen with five switches: key preview, vibrate, prediction, sound and
 * autocompletion. Tapping a row flips its checkbox, and every checkbox change goes through
 * onCheckedChanged to WaliSettingCheckedListener. On view creation the fragment registers a result
 * launcher, attaches all listeners, starts the binding coroutine, loads each switch from the view
 * model, and calls WaliSettingActionHandler at three points in that sequence. A second launcher
 * opens the language screen and recreates the activity when it returns RESULT_OK.
 */
package com.example.voicewali.waliUserInterface.fragments

import app.analytics.AnalyticsHolder

import app.ads.view.FragmentWaliSettingBinding

import extensions.runSafely

import app.translation.RecordedFilesViewModel

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.dialog.DialogClickListener
import app.fragments.support.WaliSettingActionHandler
import app.fragments.support.WaliSettingCheckedListener
import app.fragments.support.waliSettingBindingCoroutine

import com.example.voicewali.R

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch

@AndroidEntryPoint
class WaliSettingFragment : Hilt_WaliSettingFragment(), View.OnClickListener,
    CompoundButton.OnCheckedChangeListener {
    /**
     * Scoped to this fragment through viewModels(). getPrefrerence returns the Boolean that each
     * checkbox is loaded from.
     */
    val viewModel: RecordedFilesViewModel by viewModels()
    /**
     * Assigned only in onViewCreated, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var activityLauncher: ActivityResultLauncher<Intent>
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            it.getString("param1")
            it.getString("param2")
        }
    }

    lateinit var binding: FragmentWaliSettingBinding
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Runs on every view inflation, including after the back stack returns here, so the screen
        // and event are logged each time.
        AnalyticsHolder.setScreen("main_settings_fragment")
        AnalyticsHolder.logEvent("Ws Video Language Left Click")
        // attachToParent is false because the fragment manager adds the returned root to the
        // container.
        binding = FragmentWaliSettingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        runSafely {
            WaliSettingActionHandler(this, 0).invoke(requireActivity())
        }
        activityLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                // Handle the result of the activity.
                val recognizedText = it.data?.getStringExtra("recogised text")
                // The extra is read from the result Intent. It is null when the result carries no
                // data or no such extra.
                Log.d("autoComplate", "onViewCreated: $recognizedText")
            }
        // Row taps and checkbox taps share this fragment as listener. onClick only flips the
        // checkbox, and that flip reaches onCheckedChanged, so both taps take the same path.
        binding.keyPreviewLayout.setOnClickListener(this)
        binding.vibrateLayout.setOnClickListener(this)
        binding.predictionLayout.setOnClickListener(this)
        binding.soundLayout.setOnClickListener(this)
        binding.autocompletionLayout.setOnClickListener(this)
        binding.keyPreviewCheckbox.setOnCheckedChangeListener(this)
        binding.vibrateCheckbox.setOnCheckedChangeListener(this)
        binding.predictionCheckbox.setOnCheckedChangeListener(this)
        binding.soundCheckbox.setOnCheckedChangeListener(this)
        binding.autocompletionCheckbox.setOnCheckedChangeListener(this)

        // Tied to the view lifecycle, so the coroutine is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            waliSettingBindingCoroutine(this@WaliSettingFragment)
        }
        runSafely {
            WaliSettingActionHandler(this, 1).invoke(requireActivity())
        }
        binding.languageLayout.setOnClickListener(DialogClickListener(this, 11))

        // These loads run after the checked listeners are attached. A stored value that differs
        // from the layout's state therefore fires onCheckedChanged. For example, if prefKeyPreview
        // is false and the checkbox starts checked, the listener runs with false and disableLayout
        // becomes visible.
        val isVibrateOn = viewModel.getPrefrerence("prefVibrate")
        binding.vibrateCheckbox.isChecked = isVibrateOn

        val isKeyPreviewOn = viewModel.getPrefrerence("prefKeyPreview")
        binding.keyPreviewCheckbox.isChecked = isKeyPreviewOn
        val isPredictionPreviewOn = viewModel.getPrefrerence("prefPrediction")
        binding.predictionCheckbox.isChecked = isPredictionPreviewOn
        val isSoundOn = viewModel.getPrefrerence("prefSound")
        binding.soundCheckbox.isChecked = isSoundOn
        val isAutoCompletate = viewModel.getPrefrerence("prefAutoComplate")
        binding.autocompletionCheckbox.isChecked = isAutoCompletate
        runSafely {
            WaliSettingActionHandler(this, 2).invoke(requireActivity())
        }

    }


    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        runSafely {
            // disableLayout is visible only while key preview is off: isChecked=false gives
            // VISIBLE, and true gives GONE.
            if (button == binding.keyPreviewCheckbox) {
                binding.disableLayout.visibility = if (isChecked) View.GONE else View.VISIBLE
            }
            // The switches' rules (the key each one writes, autocompletion needing prediction)
            // stand in the checked listener.
            WaliSettingCheckedListener(button, this, isChecked).invoke(requireActivity())
        }
    }

    override fun onClick(view: View?) {
        runSafely {
            // The tapped view is compared against each row layout. A view that matches none of
            // them is ignored.
            when (view) {
                binding.keyPreviewLayout -> {
                    binding.keyPreviewCheckbox.isChecked = !binding.keyPreviewCheckbox.isChecked
                }

                binding.vibrateLayout -> {
                    binding.vibrateCheckbox.isChecked = !binding.vibrateCheckbox.isChecked
                }

                binding.predictionLayout -> {
                    binding.predictionCheckbox.isChecked = !binding.predictionCheckbox.isChecked
                }

                binding.soundLayout -> {
                    binding.soundCheckbox.isChecked = !binding.soundCheckbox.isChecked
                }

                binding.autocompletionLayout -> {
                    binding.autocompletionCheckbox.isChecked =
                        !binding.autocompletionCheckbox.isChecked
                }
            }
        }
    }

    /**
     * Opens the app-language screen; when a language was stored there the activity is recreated
     * so the screens show it.
     */
    val rcApplicationLanguageSelection: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Only RESULT_OK recreates the activity. A cancelled or other result leaves the screen
            // as it is.
            if (it.resultCode == Activity.RESULT_OK) {
                requireActivity().recreate()
            }
        }
}
