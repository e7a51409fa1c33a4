package com.example.voicewali.waliUserInterface.activities

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.analytics.OfferPageDataSource
import app.dialog.DialogClickListener
import app.inject.AppUpdateResultHandler
import app.inject.MainActivityBase
import app.inject.MainActivityHandler
import app.inject.MainDefaultFactoryProvider
import app.inject.MainViewModelFactoryProvider
import app.inject.MainViewModelStoreProvider
import app.keyboard.AppCoroutines
import app.support.MapCache
import app.translation.RecordedFilesViewModel
import app.translation.StatusViewModel
import audioservice.AudioServiceBinder
import com.example.voicewali.databinding.ActivityMainBinding
import com.example.voicewali.waliUserInterface.fragments.HomeTranslationFragment
import com.example.voicewali.waliUserInterface.fragments.StatusSaverFragment
import com.example.voicewali.waliUserInterface.fragments.VoiceRecoderFragment
import com.example.voicewali.waliUserInterface.fragments.WaliSettingFragment
import com.example.voicewali.waliUserInterface.fragments.themeFragments.AllThemesFragment
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.zendavia.jedy_core_sdk.ui.OfferPageActivity
import com.zendavia.jedy_core_sdk.ui.ExitDialogFragment

/**
 * Home: bottom navigation over a pager of themes, WA statuses, translation, voice recorder and
 * settings; the toolbar menu, the status-folder dialogs, the in-app update check, the offer page
 * when the start asks for it and the keyboard enable sheet while the keyboard is not set up.
 */
class MainActivity : MainActivityBase() {

    val binding: ActivityMainBinding by lazy { ActivityMainBinding.inflate(layoutInflater) }

    @Suppress("UNCHECKED_CAST")
    val viewModel: RecordedFilesViewModel by viewModels(
        MainViewModelStoreProvider(this, 1) as () -> CreationExtras,
        MainViewModelFactoryProvider(this) as () -> ViewModelProvider.Factory,
    )

    @Suppress("UNCHECKED_CAST")
    val secondaryViewModel: Lazy<StatusViewModel> = viewModels(
        MainViewModelStoreProvider(this, 3) as () -> CreationExtras,
        MainDefaultFactoryProvider(this) as () -> ViewModelProvider.Factory,
    )

    @Suppress("UNCHECKED_CAST")
    val permissionsLauncher: ActivityResultLauncher<Array<String>> = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        MainActivityHandler(this, 0) as ActivityResultCallback<Map<String, Boolean>>,
    )

    @Suppress("UNCHECKED_CAST")
    val voiceRecoderPremission: ActivityResultLauncher<Array<String>> = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        MainActivityHandler(this, 1) as ActivityResultCallback<Map<String, Boolean>>,
    )

    @Suppress("UNCHECKED_CAST")
    val activityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        MainActivityHandler(this, 2) as ActivityResultCallback<androidx.activity.result.ActivityResult>,
    )

    @Suppress("UNCHECKED_CAST")
    @JvmField
    val updateLauncher: ActivityResultLauncher<IntentSenderRequest> = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult(),
        MainActivityHandler(this, 3) as ActivityResultCallback<androidx.activity.result.ActivityResult>,
    )

    /** The recorder's permissions. */
    val requiredPermissions: Array<String> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.POST_NOTIFICATIONS)
        } else {
            arrayOf(Manifest.permission.RECORD_AUDIO)
        }

    /** The statuses folder the picker was pointed at, as a document URI. */
    var currentTitle: String = ""

    var isBound = false

    val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            isBound = true
            viewModel.playbackService = (service as? AudioServiceBinder)?.service
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            isBound = false
            viewModel.playbackService = null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.offscreenPageLimit = 1
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = 5

            override fun createFragment(position: Int): Fragment = when (position) {
                0 -> AllThemesFragment()
                1 -> StatusSaverFragment()
                2 -> HomeTranslationFragment()
                3 -> VoiceRecoderFragment()
                else -> WaliSettingFragment()
            }
        }
        binding.bottomNavigation.setOnItemSelectedListener(MainActivityHandler(this, 4))
        binding.toolbar.setOnMenuItemClickListener(MainActivityHandler(this, 5))
        binding.userPro.setOnClickListener(DialogClickListener(this, 8))

        // A notification or the splash may name the page to open first.
        val page = intent.getIntExtra("frgamnetNo", (MapCache.cache.remove("frgamnetNo") as? Int) ?: initialIndex)
        binding.bottomNavigation.selectedItemId = binding.bottomNavigation.menu.getItem(page).itemId

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (binding.viewPager.currentItem != 0) {
                    binding.bottomNavigation.selectedItemId = binding.bottomNavigation.menu.getItem(0).itemId
                } else {
                    ExitDialogFragment().show(supportFragmentManager, ExitDialogFragment.TAG)
                }
            }
        })
        checkForUpdate()

        // The intro's end may ask for the offer page (a purchase notification's start has it from
        // the splash's start-up check).
        if (savedInstanceState == null && intent.getStringExtra("START_SCREEN") == "IN_APP_PURCHASE") {
            startActivity(
                Intent(this, OfferPageActivity::class.java)
                    .putExtra(OfferPageActivity.EXTRA_FIRST_LAUNCH, false)
                    .putExtra(OfferPageActivity.EXTRA_FROM_SPLASH_SCREEN, false)
                    .putExtra(OfferPageActivity.EXTRA_MANUAL_START, false)
            )
        }

        // The keyboard status check: while the keyboard is not enabled or not picked, the enable
        // sheet opens. Only this start's own answer counts, not one an earlier screen left.
        val earlier = AppCoroutines.keyboardEnabledLiveData.value
        AppCoroutines.keyboardEnabledLiveData.observe(this) { status ->
            if (status != null && status !== earlier && (!status.isEnabled || !status.isSelected)) {
                startActivity(Intent(this, EnableBottomSheetActivity::class.java))
            }
        }
        AppCoroutines.launchCheck(this)

        // The SDK counts the home session (not a re-creation) and may ask for a rating.
        if (savedInstanceState == null) lifecycleScope.launchWhenStarted { OfferPageDataSource.getInstance(this@MainActivity).onHomeOpened(this@MainActivity) }
    }

    /** Back on home: a flexible update downloaded meanwhile is offered for install. */
    override fun onResume() {
        super.onResume()
        val updateManager = AppUpdateManagerFactory.create(this)
        updateManager.appUpdateInfo.addOnSuccessListener { AppUpdateResultHandler(this, updateManager, 1).invoke(it) }
    }

    /** Asks the store for an update; where the store can't be reached nothing happens. */
    fun checkForUpdate() {
        val updateManager = AppUpdateManagerFactory.create(this)
        updateManager.appUpdateInfo
            .addOnSuccessListener { AppUpdateResultHandler(this, updateManager, 0).invoke(it) }
            .addOnFailureListener { android.util.Log.d("Update", "Update check failed: ${it.message}") }
    }

    companion object {
        /** The page home opens on. */
        @JvmField
        var initialIndex = 0
    }
}
