package com.example.voicewali.waliKeyboardService

import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.inputmethodservice.InputMethodService
import android.inputmethodservice.Keyboard
import android.inputmethodservice.KeyboardView
import android.media.AudioManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.text.InputType
import android.text.method.MetaKeyKeyListener
import android.util.Log
import android.view.Gravity
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.CompletionInfo
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.ExtractedTextRequest
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.example.voicewali.R
import com.example.voicewali.waliKeyboardClass.WaliKeyboardView
import com.example.voicewali.waliUserInterface.activities.MainActivity
import com.example.voicewali.waliUserInterface.activities.WaliStartingActivity
import com.github.zagum.speechrecognitionview.RecognitionProgressView
import com.google.android.gms.ads.nativead.NativeAd
import app.ads2.ActionHandler
import app.ads2.NativeAdHelper
import data.PopupPages
import app.ads.view.ConversationFragmentBinding
import app.text.autocomplete.TaggedWrapper
import app.text.autocomplete.TrieLoadTask
import dictionary.TrieNode
import app.analytics.AnalyticsManager
import app.analytics.LambdaDispatch
import keyboards.WaliKeyboard
import app.voice.popup.EmojiPickerPopup
import app.voice.popup.KeyboardLayoutListener
import app.voice.popup.RecognitionPopup
import app.voice.popup.RepeatTouchListener2
import app.keyboard.AppPreferences
import setup.KeyboardSetup
import sorting.CountedConfig
import ui.CandidateComparator
import app.keyboard.ui.KeyboardClickHandler
import app.keyboard.ui.KeyboardState
import app.keyboard.ui.KeyboardInsetsListener
import app.keyboard.ui.SpeechEventListener
import app.keyboard.ui.SpeechResultsListener
import app.keyboard.ui.WordAdapter
import util.ViewClickBinder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import java.io.InputStream
import java.util.Collections
import java.util.Locale

/**
 * Serves both as the input method and as the action listener of its own WaliKeyboardView, so every
 * touch key press arrives here through onKey, onPress and onRelease, and swipes arrive through the
 * swipe callbacks.
 */
class WaliKeyboardService: InputMethodService(), KeyboardView.OnKeyboardActionListener {
    var symbolsKeyboard2: WaliKeyboard? = null
    var shiftLockedKeyboard: WaliKeyboard? = null
    var shiftLockedEmailKeyboard: WaliKeyboard? = null
    /**
     * The maxWidth seen by the last rebuild in onInitializeInterface; once layouts exist, they are
     * rebuilt only when maxWidth differs from this value.
     */
    var lastMaxWidth = 0
    /**
     * Meta-key state for hardware keyboards: handleHardwareKey updates it on key down, onKeyUp
     * updates it on key up, and onStartInput resets it to 0 unless the input is restarting.
     */
    var metaState: Long = 0
    /**
     * Read from "prefKeyPreview"; onPress turns the key preview on only when this is set and the
     * pressed code is not in its excluded list.
     */
    var keyPreview = false
    var recognizerIntent: Intent? = null
    var speechRecognizer: SpeechRecognizer? = null
    var vibrateEnabled = false
    /**
     * Replaced by a new adapter on each setSuggestions or completion swipe; the previous adapter's
     * items are cleared first so a RecyclerView still holding it draws an empty list.
     */
    var wordAdapter: WordAdapter? = null
    var currentEditorInfo: EditorInfo? = null
    /**
     * Key background chosen from the theme in onCreateInputView and handed to every WordAdapter;
     * setSuggestions dereferences it with !!, so suggestions cannot be shown before the input view
     * has been built.
     */
    var keyBackground: Drawable? = null
    var buttonsTop: ConstraintLayout? = null
    /**
     * When true, the suggestion row is never shown (every show path falls back to showButtons),
     * and layout switches use the email variants of the letter layouts.
     */
    var emailMode = false
    var predictionList: RecyclerView? = null
    /**
     * Time of the last handleBackspace; a backspace less than 80 ms after the previous one gets no
     * vibration or click, so a held key does not buzz on every repeat.
     */
    var lastKeyTime: Long = 0
    var customView: ConstraintLayout?=null
    var recognitionView: RecognitionProgressView?=null
    var keyboardView: WaliKeyboardView? = null
    /**
     * Theme index in effect when the input view was last built; onStartInputView compares it with
     * the saved theme to decide whether to rebuild the view.
     */
    var previousThemeIndex = 0
    var inputView: LinearLayout? = null
    /**
     * Subtracted from the height of the candidate popup when it is shown and of the voice popup
     * when it is first sized.
     */
    var popupOffset = 0
    var mainLayout: ConstraintLayout? = null
    var statusImage: ImageView? = null
    var micButton: ImageView? = null
    var addCustomButton: ImageView? = null
    var soundEnabled = false
    var voicePopup: RecognitionPopup? = null
    var candidatePopup: EmojiPickerPopup? = null
    var speechAvailable = false
    var textColor = 0
    var inputVariation = 0
    var symbolsKeyboard: WaliKeyboard? = null
    var numberKeyboard: WaliKeyboard? = null
    /**
     * Read from "prefAutoComplate"; when set, a non-letter key commits the first suggestion in
     * place of the raw typed word.
     */
    var autoComplete = false
    var shiftLocked = false
    /**
     * Set only for fields with TYPE_TEXT_FLAG_AUTO_COMPLETE, from the service's isFullscreenMode;
     * while true, editor completions are shown and the local updateSuggestions and
     * clearSuggestions do nothing.
     */
    var fullscreenMode = false
    /**
     * Completions supplied by the editor in fullscreen mode; swipeRight commits the entry at
     * DEFAULT_INDEX.
     */
    var completions: Array<CompletionInfo>? = null
    var currentKeyboard: WaliKeyboard? = null
    var dictionaryWrapper: TaggedWrapper? = null
    var normalKeyboard: WaliKeyboard? = null
    var shiftKeyboard: WaliKeyboard? = null
    var emailShiftKeyboard: WaliKeyboard? = null
    var emailKeyboard: WaliKeyboard? = null
    /**
     * List currently shown in the suggestion row; commitSuggestion commits the entry at the index
     * it is given, which callers here always pass as DEFAULT_INDEX.
     */
    var suggestions: MutableList<String?>? = ArrayList()
    /**
     * Holds "ADD_SPACE" after a right swipe; the next commitSuggestion that commits a word adds a
     * trailing space and then clears it.
     */
    var pendingCommit = ""
    var predictionEnabled = true
    /**
     * The word being typed, shared by nearly every method; it mirrors the editor's composing
     * region, and when it is empty the button row is shown in place of suggestions.
     */
    val composing = StringBuilder()
    /**
     * Style name read from the "WaliSelectedFragment" preference, one of "SolidFragment",
     * "BackgroundFragment" or "GradientFragment"; initialFragment keeps the value used when the
     * view was built, so a style change can be detected.
     */
    var selectedFragment = "SolidFragment"
    var initialFragment = "SolidFragment"
    /**
     * Coroutine scope on the main thread, used to post the shift update for web text fields;
     * onFinishInput cancels it.
     */
    val scope = CoroutineScope(Dispatchers.Main)
    /**
     * True for number, phone and datetime fields; the mode and shift handlers then switch to the
     * number keypad and handleCharacter commits characters directly without composing.
     */
    var symbolMode = false
    var themeIndex = 0
    var listening = false
    /** Set when the composed word must be dropped before an emoji is committed after it. */
    var resetBeforeCommit = false
    /** Set when the suggestion strip must be emptied before an emoji is committed. */
    var clearBeforeCommit = false

    companion object {
        /**
         * Index passed to commitSuggestion by every caller in this class, i.e. the first
         * suggestion in the list.
         */
        const val DEFAULT_INDEX = 0
    }

    /**
     * Called from both onCreateInputView and onStartInputView, so changes to these settings take
     * effect the next time the keyboard is shown.
     */
    fun loadPreferences() {
        vibrateEnabled = AppPreferences.getInstance(this).getBoolean("prefVibrate")
        soundEnabled = AppPreferences.getInstance(this).getBoolean("prefSound")
    }

    /**
     * Outside fullscreen, sets the content top inset to the visible top inset before the base
     * class runs, so the app's content is laid out against the visible top of the keyboard window.
     */
    override fun onComputeInsets(insets: Insets){
        if (!isFullscreenMode) {
            insets.contentTopInsets = insets.visibleTopInsets
        }

        super.onComputeInsets(insets)
    }

    /**
     * On a configuration change such as rotation, the voice popup is closed; a null popup throws
     * NullPointerException, which is ignored silently.
     */
    override fun onConfigurationChanged(configuration: Configuration) {
        try {
            if (voicePopup!!.isShowing) voicePopup!!.dismiss()
        } catch (e: NullPointerException) {
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val ic: InputConnection? = currentInputConnection
        val text: CharSequence = composing
        // With no word in progress only the button row is restored; with a word and no email mode,
        // the word is committed as plain text so it survives the view being laid out again.
        if (text.isEmpty()) {
            try {
                showButtons()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            if (!emailMode) {
                showPredictions()
                ic?.commitText(text, 1)
            } else {
                showButtons()
            }
        }

        super.onConfigurationChanged(configuration)
    }

    /**
     * Runs once per service instance, before any input view exists.
     */
    override fun onCreate() {
        super.onCreate()
        speechRecognizer= SpeechRecognizer.createSpeechRecognizer(this@WaliKeyboardService)
        speechAvailable = SpeechRecognizer.isRecognitionAvailable(this)
        SpeechRecognizer.createSpeechRecognizer(this)
        // Speech events from this recognizer go to SpeechEventListener, which is given this
        // service.
        speechRecognizer!!.setRecognitionListener(SpeechEventListener(this))
        getSystemService(VIBRATOR_SERVICE) as Vibrator
        (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager)
        resources.getString(R.string.modified_word_separators)
        resources.getString(R.string.modified_special_words_for_separators)

        // Raw word list that TrieLoadTask reads into the dictionary trie.
        val wordList: InputStream = this.resources.openRawResource(R.raw.wali_englist_dictinary)
        // The dictionary is shared through the static TaggedWrapper.instance, so only the first
        // service instance in a process starts a load and later instances reuse that wrapper; the
        // empty root TrieNode is set before the task starts, so dictionaryWrapper.value is
        // non-null from then on.
        if (TaggedWrapper.instance == null) {
            val wrapper = TaggedWrapper(0, false)
            wrapper.value = TrieNode(null)
            TrieLoadTask(wrapper).execute(wordList)
            TaggedWrapper.instance = wrapper
        }
        dictionaryWrapper = TaggedWrapper.instance
    }

    /**
     * Builds the whole keyboard view for the current theme and style; the framework calls it, and
     * onStartInputView also calls it to rebuild when the theme or style has changed.
     */
    override fun onCreateInputView(): View {
        keyboardView=null
        // Marks the next ad as a first ad, so that after the view is rebuilt onStartInputView
        // requests a fresh ad even when the 10-minute interval has not passed.
        AppPreferences.getInstance(this).writeBoolean("isBannerFirstAd",true)
        themeIndex = AppPreferences.getInstance(this).readSelectedTheme()
        // previousThemeIndex and initialFragment record what this build used; onStartInputView
        // compares the saved preferences against them.
        selectedFragment = AppPreferences.getInstance(this).preferences.getString("WaliSelectedFragment", "SolidFragment")!!
        initialFragment = selectedFragment
        previousThemeIndex = themeIndex
        // In the solid style each theme index from 0 to 12 sets its own text color and a key
        // background drawable; the other styles use white text and the
        // wali_key_bg_thirty_per_white drawable.
        if (selectedFragment ==  "SolidFragment") {
            keyBackground = when (themeIndex) {
                0 -> {
                    textColor = getColor(R.color.theme1_text_color)
                    ContextCompat.getDrawable(this,  R.drawable.wali_key_bg_thirty_per_white)
                }

                1 -> {
                    textColor = getColor(R.color.theme2_text_color)
                    ContextCompat.getDrawable(this,  R.drawable.wali_key_bg_full_white)
                }

                2 -> {
                    textColor = getColor(R.color.theme3_text_color)
                    ContextCompat.getDrawable(this,  R.drawable.wali_key_bg_thirty_per_white)
                }

                3 -> {
                    textColor = getColor(R.color.theme4_text_color)
                    ContextCompat.getDrawable(this,  R.drawable.wali_key_bg_thirty_per_white)
                }

                4 -> {
                    textColor = getColor(R.color.theme5_text_color)
                    ContextCompat.getDrawable(this,  R.drawable.wali_key_bg_thirty_per_white)
                }

                5 -> {
                    textColor = getColor(R.color.theme6_text_color)
                    ContextCompat.getDrawable(this,  R.drawable.wali_key_bg_thirty_per_white)
                }
                6 -> {
                    textColor = getColor(R.color.theme6_text_color)
                    ContextCompat.getDrawable(this,  R.drawable.wali_key_bg_thirty_per_white)
                }

                7 -> {
                    textColor = getColor(R.color.theme7_text_color)
                    ContextCompat.getDrawable(this,  R.drawable.wali_key_bg_thirty_per_white)
                }

                8 -> {
                    textColor = getColor(R.color.theme8_text_color)
                    ContextCompat.getDrawable(this,  R.drawable.wali_key_bg_thirty_per_white)
                }

                9 -> {
                    textColor = getColor(R.color.theme9_text_color)
                    ContextCompat.getDrawable(this,  R.drawable.wali_key_bg_thirty_per_white)
                }

                10 -> {
                    textColor = getColor(R.color.theme10_text_color)
                    ContextCompat.getDrawable(this,  R.drawable.wali_key_bg_thirty_per_white)
                }

                11 -> {
                    textColor = getColor(R.color.theme11_text_color)
                    ContextCompat.getDrawable(this,  R.drawable.wali_key_bg_thirty_per_white)
                }

                12 -> {

                    textColor = getColor(R.color.theme12_text_color)
                    ContextCompat.getDrawable(this,  R.drawable.wali_key_bg_thirty_per_white)
                }
                else -> {
                    // A theme index outside 0..12 in the solid style aborts view creation with an
                    // exception.
                    throw IllegalStateException("Unexpected value: $theme")
                }
            }
        }
        else{
            keyBackground = ContextCompat.getDrawable(this,  R.drawable.wali_key_bg_thirty_per_white)
            textColor = getColor(R.color.white)

        }
        // Inflates the root layout for the style; in the solid and gradient styles, theme index n
        // maps to layout number n + 1, e.g. theme 3 inflates wali_input_layout_4 or
        // wali_input_layout_gradient_4.
        when (selectedFragment) {
            "SolidFragment" -> {
                when (themeIndex) {
                    0 -> {
                        inputView =
                            layoutInflater.inflate(R.layout.wali_input_layout_1, null) as LinearLayout
                    }

                    1 -> {
                        inputView =
                            layoutInflater.inflate(R.layout.wali_input_layout_2, null) as LinearLayout
                    }

                    2 -> {
                        inputView =
                            layoutInflater.inflate(R.layout.wali_input_layout_3, null) as LinearLayout
                    }

                    3 -> {
                        inputView =
                            layoutInflater.inflate(R.layout.wali_input_layout_4, null) as LinearLayout
                    }

                    4 -> {
                        inputView =
                            layoutInflater.inflate(R.layout.wali_input_layout_5, null) as LinearLayout
                    }

                    5 -> {
                        inputView =
                            layoutInflater.inflate(R.layout.wali_input_layout_6, null) as LinearLayout
                    }
                    6 -> {
                        inputView =
                            layoutInflater.inflate(R.layout.wali_input_layout_7, null) as LinearLayout
                    }
                    7 -> {
                        inputView =
                            layoutInflater.inflate(R.layout.wali_input_layout_8, null) as LinearLayout
                    }
                    8 -> {
                        inputView =
                            layoutInflater.inflate(R.layout.wali_input_layout_9, null) as LinearLayout
                    }
                    9 -> {
                        inputView =
                            layoutInflater.inflate(R.layout.wali_input_layout_10, null) as LinearLayout
                    }
                    10 -> {
                        inputView =
                            layoutInflater.inflate(R.layout.wali_input_layout_11, null) as LinearLayout
                    }
                    11 -> {
                        inputView =
                            layoutInflater.inflate(R.layout.wali_input_layout_12, null) as LinearLayout
                    }
                }
            }
            "BackgroundFragment" -> {
                // The background style uses one shared layout and loads the theme's image into it;
                // an index outside 0..11 gives null and no layout is inflated.
                val background = when (themeIndex) {
                    0 -> R.drawable.background_theme_1
                    1 -> R.drawable.background_theme_2
                    2 -> R.drawable.background_theme_3
                    3 -> R.drawable.background_theme_4
                    4 -> R.drawable.background_theme_5
                    5 -> R.drawable.background_theme_6
                    6 -> R.drawable.background_theme_7
                    7 -> R.drawable.background_theme_8
                    8 -> R.drawable.background_theme_9
                    9 -> R.drawable.background_theme_10
                    10 -> R.drawable.background_theme_11
                    11 -> R.drawable.background_theme_12
                    else -> null
                }
                if (background != null) {
                    inputView =
                        layoutInflater.inflate(R.layout.wali_input_layout_background, null) as LinearLayout
                    // Glide loads the drawable with both disk and memory caching off, so it is
                    // decoded again on every rebuild, and it falls back to the same drawable on
                    // error.
                    Glide.with(this)
                        .load(background)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .error(background)
                        .into(inputView!!.findViewById<View>(R.id.background_img) as ImageView)
                }
            }
            "GradientFragment" -> {
                when (themeIndex) {
                    0 -> {
                        inputView =
                            layoutInflater.inflate(
                                R.layout.wali_input_layout_gradient_1,
                                null
                            ) as LinearLayout
                    }
                    1 -> {
                        inputView =
                            layoutInflater.inflate(
                                R.layout.wali_input_layout_gradient_2,
                                null
                            ) as LinearLayout
                    }
                    2 -> {
                        inputView =
                            layoutInflater.inflate(
                                R.layout.wali_input_layout_gradient_3,
                                null
                            ) as LinearLayout
                    }
                    3 -> {
                        inputView =
                            layoutInflater.inflate(
                                R.layout.wali_input_layout_gradient_4,
                                null
                            ) as LinearLayout
                    }
                    4 -> {
                        inputView =
                            layoutInflater.inflate(
                                R.layout.wali_input_layout_gradient_5,
                                null
                            ) as LinearLayout
                    }
                    5 -> {
                        inputView =
                            layoutInflater.inflate(
                                R.layout.wali_input_layout_gradient_6,
                                null
                            ) as LinearLayout
                    }
                    6 -> {
                        inputView =
                            layoutInflater.inflate(
                                R.layout.wali_input_layout_gradient_7,
                                null
                            ) as LinearLayout
                    }
                    7 -> {
                        inputView =
                            layoutInflater.inflate(
                                R.layout.wali_input_layout_gradient_8,
                                null
                            ) as LinearLayout
                    }
                    8 -> {
                        inputView =
                            layoutInflater.inflate(
                                R.layout.wali_input_layout_gradient_9,
                                null
                            ) as LinearLayout
                    }
                    9 -> {
                        inputView =
                            layoutInflater.inflate(
                                R.layout.wali_input_layout_gradient_10,
                                null
                            ) as LinearLayout
                    }
                    10 -> {
                        inputView =
                            layoutInflater.inflate(
                                R.layout.wali_input_layout_gradient_11,
                                null
                            ) as LinearLayout
                    }
                    11 -> {
                        inputView =
                            layoutInflater.inflate(
                                R.layout.wali_input_layout_gradient_12,
                                null
                            ) as LinearLayout
                    }
                }
            }
        }
        keyboardView?.viewTreeObserver?.addOnGlobalLayoutListener(KeyboardLayoutListener(this, 2))

        // The views below are found inside mainLayout, so every themed layout must contain these
        // ids; a missing id makes the cast fail and the view is not built.
        mainLayout = inputView!!.findViewById<View>(R.id.mainLayout) as ConstraintLayout
        keyboardView = mainLayout!!.findViewById<View>(R.id.aws_typing_keyboard) as WaliKeyboardView
        // The shift layout is set first and updateKeyboardForInput replaces it a few lines below;
        // onInitializeInterface must already have created shiftKeyboard, or the !! throws.
        keyboardView!!.keyboard = shiftKeyboard!!

        // Routes key presses from the new view to this service.
        keyboardView?.setOnKeyboardActionListener(this)

        loadPreferences()
        keyPreview = AppPreferences.getInstance(this).getBoolean("prefKeyPreview")
        autoComplete = AppPreferences.getInstance(this).getBoolean("prefAutoComplate")
        // Reads the prediction preference; when prediction is off this also shows the button row.
        loadPredictionPref()
        predictionList = mainLayout!!.findViewById<View>(R.id.prediction_keyboard) as RecyclerView
        predictionList!!.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // Starts the new view with an empty suggestion list.
        suggestions = ArrayList()
        // Chooses the normal, email or number layout and the initial shift state from the modes
        // and from whether the field already holds text.
        updateKeyboardForInput()

        // Preview is off by default; onPress turns it on per key.
        keyboardView!!.isPreviewEnabled = false

        // Voice input popup, its layout follows the selected theme
        val popup = RecognitionPopup(this)
        popup.isListening = false
        popup.keyboardService = this
        popup.anchorView = keyboardView!!
        // Default voice popup layout; each branch below replaces it for the chosen style, and
        // theme indices without a branch fall back to layout 1.
        var conversationView: View = LayoutInflater.from(this).inflate(R.layout.wali_conversation_wali_1, null)
        val fragment = AppPreferences.getInstance(this).preferences.getString("WaliSelectedFragment", "SolidFragment")
        if (fragment != null) {
            when (fragment) {
                "SolidFragment" -> {
                    conversationView = when (AppPreferences.getInstance(this).readSelectedTheme()) {
                        1 -> LayoutInflater.from(this).inflate(R.layout.wali_conversation_wali_2, null)
                        2 -> LayoutInflater.from(this).inflate(R.layout.wali_conversation_wali_3, null)
                        3 -> LayoutInflater.from(this).inflate(R.layout.wali_conversation_wali_4, null)
                        4 -> LayoutInflater.from(this).inflate(R.layout.wali_conversation_wali_5, null)
                        5 -> LayoutInflater.from(this).inflate(R.layout.wali_conversation_wali_6, null)
                        6 -> LayoutInflater.from(this).inflate(R.layout.wali_conversation_wali_7, null)
                        7 -> LayoutInflater.from(this).inflate(R.layout.wali_conversation_wali_8, null)
                        8 -> LayoutInflater.from(this).inflate(R.layout.wali_conversation_wali_9, null)
                        9 -> LayoutInflater.from(this).inflate(R.layout.wali_conversation_wali_10, null)
                        10 -> LayoutInflater.from(this).inflate(R.layout.wali_conversation_wali_11, null)
                        11 -> LayoutInflater.from(this).inflate(R.layout.wali_conversation_wali_12, null)
                        else -> LayoutInflater.from(this).inflate(R.layout.wali_conversation_wali_1, null)
                    }
                }
                "BackgroundFragment" -> {
                    conversationView = LayoutInflater.from(this)
                        .inflate(R.layout.wali_conversation_wali_background, null, false)
                    val backgroundImage = conversationView.findViewById<View>(R.id.background_img_me) as ImageView
                    // Pairs of (image, error image)
                    val images = when (AppPreferences.getInstance(this).readSelectedTheme()) {
                        // Some themes use a different error image, e.g. theme 5 loads
                        // background_theme_6 and falls back to background_theme_8.
                        0 -> Pair(R.drawable.background_theme_1, R.drawable.background_theme_1)
                        1 -> Pair(R.drawable.background_theme_2, R.drawable.background_theme_1)
                        2 -> Pair(R.drawable.background_theme_3, R.drawable.background_theme_1)
                        3 -> Pair(R.drawable.background_theme_4, R.drawable.background_theme_1)
                        4 -> Pair(R.drawable.background_theme_5, R.drawable.background_theme_1)
                        5 -> Pair(R.drawable.background_theme_6, R.drawable.background_theme_8)
                        6 -> Pair(R.drawable.background_theme_7, R.drawable.background_theme_8)
                        7 -> Pair(R.drawable.background_theme_8, R.drawable.background_theme_8)
                        8 -> Pair(R.drawable.background_theme_9, R.drawable.background_theme_9)
                        9 -> Pair(R.drawable.background_theme_10, R.drawable.background_theme_10)
                        10 -> Pair(R.drawable.background_theme_11, R.drawable.background_theme_11)
                        11 -> Pair(R.drawable.background_theme_12, R.drawable.background_theme_12)
                        else -> null
                    }
                    if (images != null) {
                        Glide.with(this)
                            .load(images.first)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(true)
                            .error(images.second)
                            .into(backgroundImage)
                    }
                }
                "GradientFragment" -> {
                    conversationView = when (AppPreferences.getInstance(this).readSelectedTheme()) {
                        1 -> LayoutInflater.from(this).inflate(R.layout.wali_conversation_wali_gradient_2, null)
                        2 -> LayoutInflater.from(this).inflate(R.layout.wali_conversation_wali_gradient_3, null)
                        3 -> LayoutInflater.from(this).inflate(R.layout.wali_conversation_wali_gradient_4, null)
                        4 -> LayoutInflater.from(this).inflate(R.layout.wali_conversation_wali_gradient_5, null)
                        5 -> LayoutInflater.from(this).inflate(R.layout.wali_conversation_wali_gradient_6, null)
                        6 -> LayoutInflater.from(this).inflate(R.layout.wali_conversation_wali_gradient_7, null)
                        7 -> LayoutInflater.from(this).inflate(R.layout.wali_conversation_wali_gradient_8, null)
                        8 -> LayoutInflater.from(this).inflate(R.layout.wali_conversation_wali_gradient_9, null)
                        9 -> LayoutInflater.from(this).inflate(R.layout.wali_conversation_wali_gradient_10, null)
                        10 -> LayoutInflater.from(this).inflate(R.layout.wali_conversation_wali_gradient_11, null)
                        11 -> LayoutInflater.from(this).inflate(R.layout.wali_conversation_wali_gradient_12, null)
                        else -> LayoutInflater.from(this).inflate(R.layout.wali_conversation_wali_gradient_1, null)
                    }
                }
            }
        }
        // The popup takes its progress bars, start icon and status text from whichever
        // conversation layout was chosen.
        popup.progressView = conversationView.findViewById(R.id.recognition_view)
        popup.iconView = conversationView.findViewById(R.id.start)
        conversationView.findViewById<TextView>(R.id.textview_language)
        popup.statusText = conversationView.findViewById(R.id.message)
        // These five views are used without null checks below, so every conversation layout must
        // define back, dot, comma, space and eng.
        val back = conversationView.findViewById<View>(R.id.back)
        val dot = conversationView.findViewById<View>(R.id.dot)
        val comma = conversationView.findViewById<View>(R.id.comma)
        val space = conversationView.findViewById<View>(R.id.space)
        val eng = conversationView.findViewById<View>(R.id.eng)
        // Backspace uses a repeat-touch listener so holding it keeps firing; the other buttons are
        // plain clicks. Each binding passes a distinct number to LambdaDispatch or ActionHandler,
        // and the action for each number is decided there.
        back.setOnTouchListener(RepeatTouchListener2(LambdaDispatch(19)))
        val startButton = popup.iconView
        if (startButton != null) {
            ViewClickBinder.bind(startButton, LambdaDispatch(20))
        }
        ViewClickBinder.bind(dot, LambdaDispatch(21))
        ViewClickBinder.bind(comma, LambdaDispatch(22))
        ViewClickBinder.bind(space, LambdaDispatch(23))
        ViewClickBinder.bind(eng, ActionHandler(popup, 6))
        popup.contentView = conversationView
        // Keeps the soft input visible while the popup is shown over the keys.
        popup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        // First sized from the wali_keyboard_height dimension; the width and height are set again
        // below, and showVoicePopup sets them again on each open.
        popup.width = resources.getDimension(R.dimen.wali_keyboard_height).toInt()
        popup.height = WindowManager.LayoutParams.MATCH_PARENT
        voicePopup = popup

        addCustomButton = mainLayout!!.findViewById<View>(R.id.add_custom_view) as ImageView
        customView = mainLayout!!.findViewById<View>(R.id.custome_view) as ConstraintLayout

        // A global-layout listener in mode 1 is tied to the voice popup; the candidate popup below
        // gets one in mode 0.
        voicePopup!!.anchorView.viewTreeObserver.addOnGlobalLayoutListener(
            KeyboardLayoutListener(voicePopup!!, 1)
        )
        // The views inflated in this call have not been measured yet, so these sizes come out as 0
        // here; the show methods recompute them when a popup is opened.
        voicePopup!!.width = mainLayout!!.width
        voicePopup!!.height = customView!!.height+keyboardView!!.height - popupOffset

        val buttons = if (mainLayout != null) mainLayout!!.findViewById<View>(R.id.buttons_top) else null
        // buttonsTop must be non-null for showButtons and showPredictions to switch rows, since
        // both do nothing when either view is null.
        buttonsTop = buttons as ConstraintLayout
        // Each KeyboardClickHandler number selects the action for its view: 0 for the add-custom
        // button, 1 for candidate clicks, 2 for the mic, 3 for the theme button and 4 for the
        // status image.
        ViewClickBinder.bind(addCustomButton!!, KeyboardClickHandler(this, 0))

        val anchor = keyboardView!!
        val candidateListener = KeyboardClickHandler(this, 1)
        val candidates = EmojiPickerPopup(this)
        candidates.rootView = anchor
        candidates.keyboardService = this
        candidates.emojiClickListener = candidateListener
        // The candidate view is created twice, once while isInitialized is set and once after it is
        // cleared, each time before the popup is stored.
        candidates.isInitialized = true
        // Nine emoji pages come from PopupPages; currentPage is -1, so no page is selected before
        // the content view is created.
        candidates.emojiLists = arrayListOf(
            PopupPages.firstPage, PopupPages.secondPage, PopupPages.thirdPage,
            PopupPages.fourthPage, PopupPages.fifthPage, PopupPages.sixthPage,
            PopupPages.seventhPage, PopupPages.eighthPage, PopupPages.ninthPage
        )
        candidates.emojiGridAdapters = ArrayList()
        candidates.currentPage = -1
        candidates.contentView = candidates.createContentView()
        candidates.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        candidates.isInitialized = false
        candidates.contentView = candidates.createContentView()
        candidates.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        // Width from the dimension; it is replaced below and again in showCandidatePopup.
        candidates.width = resources.getDimension(R.dimen.wali_keyboard_height).toInt()
        candidates.height = WindowManager.LayoutParams.MATCH_PARENT
        candidatePopup = candidates

        candidates.rootView.viewTreeObserver.addOnGlobalLayoutListener(
            KeyboardLayoutListener(candidates, 0)
        )
        candidatePopup!!.width = mainLayout!!.width
        candidatePopup!!.height = customView!!.height + keyboardView!!.height

        micButton = mainLayout!!.findViewById<View>(R.id.mic) as ImageView
        // If the shared static flag says a voice popup is open, this new popup is dismissed and
        // the flag is reset, so the flag agrees with the rebuilt view.
        if (!RecognitionPopup.isClosed) {
            voicePopup!!.dismiss()
            RecognitionPopup.isClosed = true
        }

        // The mic button triggers KeyboardClickHandler action 2.
        ViewClickBinder.bind(micButton!!, KeyboardClickHandler(this, 2))

        statusImage = mainLayout!!.findViewById<View>(R.id.status) as ImageView
        ViewClickBinder.bind(mainLayout!!.findViewById<View>(R.id.theme) as ImageView, KeyboardClickHandler(this, 3))

        ViewClickBinder.bind(statusImage!!, KeyboardClickHandler(this, 4))

        return inputView!!

    }


    /**
     * Releases the recognizer created in onCreate.
     */
    override fun onDestroy() {
        speechRecognizer?.destroy()
        super.onDestroy()
    }

    /**
     * Editor completions are used only in fullscreen mode; a null or empty array is ignored, and
     * any exception is dropped so a bad completion cannot stop the service.
     */
    override fun onDisplayCompletions(completions: Array<CompletionInfo>?) {
        super.onDisplayCompletions(completions)
        try {
            if (completions == null || completions.isEmpty()) return
            if (fullscreenMode) {
                // The array is kept for swipeRight, and only the texts are shown in the suggestion
                // row.
                this.completions = completions
                val c = ArrayList<String?>()

                for (ci in completions) {
                    c.add(ci.text.toString())
                }
                setSuggestions(c, true, true)
            }
        } catch (ex: Exception) {

        }

    }

    /**
     * Called when the editor connection ends; the word and suggestions are dropped without being
     * committed.
     */
    override fun onFinishInput() {
        super.onFinishInput()
        composing.setLength(0)
        clearSuggestions()
        scope.cancel()
        // composing was emptied just above, so this takes the second branch: the candidates view
        // is hidden and symbolMode becomes true until onStartInput sets it again for the next
        // field.
        if (composing.isNotEmpty()) {
            setCandidatesViewShown(true)
            symbolMode = false
        } else {
            setCandidatesViewShown(false)
            symbolMode = true
        }
        currentKeyboard = normalKeyboard
        keyboardView?.closing()
    }

    /**
     * On the first call all layouts are built; after that, they are rebuilt only when the
     * available width has changed, e.g. after a rotation changes maxWidth.
     */
    override fun onInitializeInterface() {
        if (normalKeyboard != null) {
            val displayWidth = maxWidth
            if (displayWidth == lastMaxWidth) return
            lastMaxWidth = displayWidth
        }

        // Nine separate layouts are built from XML; the shift, mode and email handlers switch
        // between these instances and compare them by identity.
        symbolsKeyboard = WaliKeyboard(this, R.xml.wali_layout_english_symbols_1_wali)
        symbolsKeyboard2 = WaliKeyboard(this, R.xml.wali_layout_english_symbols_2_wali)
        numberKeyboard = WaliKeyboard(this, R.xml.wali_layout_number_keypad_wali)
        shiftKeyboard = WaliKeyboard(this, R.xml.wali_layout_english_shift_wali)
        normalKeyboard = WaliKeyboard(this, R.xml.wali_layout_english_normal_wali)
        shiftLockedKeyboard = WaliKeyboard(this, R.xml.wali_layout_english_shift_locked_wali)
        shiftLockedEmailKeyboard = WaliKeyboard(this, R.xml.wali_layout_english_shift_locked_email_wali)
        emailShiftKeyboard = WaliKeyboard(this, R.xml.wali_layout_english_email_shift_wali)
        emailKeyboard = WaliKeyboard(this, R.xml.wali_layout_english_email_wali)
    }

    /**
     * Dispatches on the key code: negative codes are the custom keys defined in the layout XML,
     * and everything else is treated as a character. Exceptions are logged so that one failing key
     * does not stop the input method.
     */
    override fun onKey(primaryCode: Int, keyCodes: IntArray?) {
        try {
            when (primaryCode) {
                -999 -> stopVoiceInput()

                -200 -> handleModeChange(primaryCode)

                // Delete goes through updateAutoShift, which sets the shift state from the field's
                // text and then deletes through handleBackspace.
                Keyboard.KEYCODE_DELETE -> updateAutoShift()

                // Commits the current word, hides the keyboard and closes any popup keyboard on
                // the view.
                Keyboard.KEYCODE_CANCEL -> {
                    val ic = currentInputConnection
                    commitSuggestion(ic, DEFAULT_INDEX)
                    requestHideSelf(0)
                    keyboardView!!.closing()
                }

                Keyboard.KEYCODE_SHIFT -> handleShift(primaryCode)
                // Code 10 is the newline character, which handleEnter turns into an editor action
                // or a newline.
                10 -> handleEnter(primaryCode)

                -12 -> {
                    handleEnglishBack(primaryCode)
                }

                -11 -> {
                    showShiftLocked(primaryCode)
                }

                // Common domain shortcuts
                -46 -> onText(".com")
                -53 -> onText(".net")
                -51 -> onText(".org")
                -49 -> onText(".edu")
                -47 -> onText(".gov")
                -48 -> onText(".go.us")
                -50 -> onText(".or.us")
                -52 -> onText(".co.us")
                -54 -> onText(".us")

                -17 -> {
                    // Opens WaliStartingActivity as a new task, clearing any existing task of that
                    // activity.
                    val i = Intent(
                        this,
                        WaliStartingActivity::class.java
                    )
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    startActivity(i)
                }
                -16 -> {
                    // Opens MainActivity with the extra "frgamnetNo" set to 3.
                    val intent = Intent(this, MainActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    intent.putExtra("frgamnetNo", 3)
                    startActivity(intent)

                }

                -15 -> {
                    if (vibrateEnabled) vibrate()
                    if (soundEnabled) playClick()
                    showAlphabetKeyboard()
                }

                else -> {
                    // An uppercase A–Z code (65..90) switches back to the letter layout before it
                    // is typed, unless shift is locked; e.g. pressing 'A' (65) on the shift layout
                    // restores the normal layout and then commits or composes 'A'.
                    if (primaryCode in 65..90) {
                        if (!shiftLocked) {
                            handleEnglishBack(primaryCode)
                        }
                    }
                    handleCharacter(primaryCode)
                }
            }
        } catch (npe: NullPointerException) {
            Log.e("WaliKeyboardService", "NullPointerException in onKey: ${npe.message}")
        } catch (e: Exception) {
            Log.e("WaliKeyboardService", "Exception in onKey: ${e.message}")
        }
    }

    /**
     * Handles hardware keys and keys sent as key events; when this returns false, the base class
     * and then the app get the key.
     */
    override fun onKeyDown(keyCode: Int, keyEvent: KeyEvent): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                if (keyEvent.repeatCount == 0) {
                    // On the first press of Back, the keyboard view gets the chance to close its
                    // own popup keyboard, and the event is consumed if it did.
                    if (keyboardView != null && keyboardView!!.handleBack()) return true
                }
            }

            // Enter is left for the app to handle.
            KeyEvent.KEYCODE_ENTER -> return false

            KeyEvent.KEYCODE_DEL -> {
                // With a word in progress and no email mode, hardware delete is routed through the
                // same delete path as the on-screen key and consumed.
                if (composing.isEmpty()) {
                    showButtons()
                } else {
                    if (!emailMode) {
                        showPredictions()
                        onKey(Keyboard.KEYCODE_DELETE, null)
                        return true
                    } else showButtons()
                }
            }

            else -> {
                // Alt+Space types the word "android"
                if (keyCode == KeyEvent.KEYCODE_SPACE && (keyEvent.metaState and KeyEvent.META_ALT_ON) != 0) {
                    val ic = currentInputConnection
                    if (ic != null) {
                        ic.clearMetaKeyStates(KeyEvent.META_ALT_ON)
                        sendKeyPress(KeyEvent.KEYCODE_A)
                        sendKeyPress(KeyEvent.KEYCODE_N)
                        sendKeyPress(KeyEvent.KEYCODE_D)
                        sendKeyPress(KeyEvent.KEYCODE_R)
                        sendKeyPress(KeyEvent.KEYCODE_O)
                        sendKeyPress(KeyEvent.KEYCODE_I)
                        sendKeyPress(KeyEvent.KEYCODE_D)
                        return true
                    }
                }
                // With prediction on, other keys are turned into characters and sent through
                // onKey, so they are composed like touch keys.
                if (predictionEnabled && handleHardwareKey(keyCode, keyEvent)) return true
            }
        }

        return super.onKeyDown(keyCode, keyEvent)
    }

    /**
     * Mirrors onKeyDown for long presses, so held keys act the same as single presses.
     */
    override fun onKeyLongPress(keyCode: Int, keyEvent: KeyEvent): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                if (keyEvent.repeatCount == 0) {
                    if (keyboardView != null && keyboardView!!.handleBack()) return true
                }
            }

            KeyEvent.KEYCODE_ENTER -> return false

            KeyEvent.KEYCODE_DEL -> {
                if (composing.isEmpty()) showButtons()
                else {
                    if (!emailMode) {
                        showPredictions()
                        onKey(Keyboard.KEYCODE_DELETE, null)
                        return true
                    } else showButtons()
                }
            }

            else -> {
                if (keyCode == KeyEvent.KEYCODE_SPACE && (keyEvent.metaState and KeyEvent.META_ALT_ON) != 0) {
                    val ic = currentInputConnection
                    if (ic != null) {
                        ic.clearMetaKeyStates(KeyEvent.META_ALT_ON)
                        sendKeyPress(KeyEvent.KEYCODE_A)
                        sendKeyPress(KeyEvent.KEYCODE_N)
                        sendKeyPress(KeyEvent.KEYCODE_D)
                        sendKeyPress(KeyEvent.KEYCODE_R)
                        sendKeyPress(KeyEvent.KEYCODE_O)
                        sendKeyPress(KeyEvent.KEYCODE_I)
                        sendKeyPress(KeyEvent.KEYCODE_D)
                        return true
                    }
                }
                if (predictionEnabled && handleHardwareKey(keyCode, keyEvent)) return true
            }
        }

        return super.onKeyLongPress(keyCode, keyEvent)
    }


    /**
     * Folds key releases into the meta state that handleHardwareKey reads, e.g. so Shift released
     * before a letter no longer applies to it.
     */
    override fun onKeyUp(keyCode: Int, keyEvent: KeyEvent): Boolean {
        if (predictionEnabled) {
            metaState = MetaKeyKeyListener.handleKeyUp(metaState, keyCode, keyEvent)
        }
        return super.onKeyUp(keyCode, keyEvent)
    }

    /**
     * Preview is switched off first, so it never stays on from a previous key.
     */
    override fun onPress(primaryCode: Int) {
        keyboardView!!.isPreviewEnabled = false

        when (primaryCode) {
            -200, -100, -46, 10, 32, -12, -11, Keyboard.KEYCODE_MODE_CHANGE, Keyboard.KEYCODE_SHIFT,
            -17, -16, -15, -14 -> {
                keyboardView!!.isPreviewEnabled = false
            }

            else -> try {
                if (keyPreview) keyboardView!!.isPreviewEnabled = true
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onRelease(primaryCode: Int) {
        keyboardView!!.isPreviewEnabled = false
    }

    /**
     * Resets the per-field state and then chooses a layout and modes from the new field's input
     * type.
     */
    override fun onStartInput(editorInfo: EditorInfo, restarting: Boolean) {
        super.onStartInput(editorInfo, restarting)

        currentEditorInfo = editorInfo

        composing.setLength(0)
        clearSuggestions()

        // A restart of the same field keeps the meta state; a new field starts with none.
        if (!restarting) metaState = 0

        predictionEnabled = true
        fullscreenMode = false
        completions = null
        // TYPE_MASK_CLASS keeps only the class bits, e.g. TEXT, NUMBER, PHONE or DATETIME.
        val inputClass = currentEditorInfo!!.inputType and InputType.TYPE_MASK_CLASS
        if (inputClass == InputType.TYPE_CLASS_TEXT) {
            symbolMode = false
            showButtons()
            currentKeyboard = normalKeyboard
            loadPredictionPref()
            inputVariation = currentEditorInfo!!.inputType and InputType.TYPE_MASK_VARIATION
            // The email-address variation turns on emailMode and the email letter layout;
            // emailMode is reassigned only in this branch and the two branches below it, so
            // number, phone and datetime fields keep the previous field's value.
            emailMode = if (inputVariation == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS) {
                showAlphabetKeyboard()
                true
            } else {
                false
            }
            // Fullscreen completion handling is turned on only when the field asks for
            // auto-complete and the service is in fullscreen mode.
            if ((currentEditorInfo!!.inputType and InputType.TYPE_TEXT_FLAG_AUTO_COMPLETE) != 0) {
                fullscreenMode = isFullscreenMode
            }
            // For web text fields the shift update is posted to the main-thread scope, so it runs
            // after onStartInput returns instead of within it.
            if (inputVariation == InputType.TYPE_TEXT_VARIATION_WEB_EDIT_TEXT) {
                val info = currentEditorInfo
                scope.launch {
                    updateShiftState(info)
                }
            } else {
                updateShiftState(currentEditorInfo)
            }
        } else if (inputClass == InputType.TYPE_CLASS_NUMBER || inputClass == InputType.TYPE_CLASS_PHONE || inputClass == InputType.TYPE_CLASS_DATETIME) {
            symbolMode = true
            currentKeyboard = numberKeyboard
        } else if (inputClass == 33) {
            currentKeyboard = emailKeyboard
            emailMode = true
        } else if (inputClass == 209) {
            currentKeyboard = emailKeyboard
            emailMode = true
        } else {
            symbolMode = false
            showButtons()
            if (emailMode) currentKeyboard = emailKeyboard
            else currentKeyboard = normalKeyboard
            try {
                updateShiftState(currentEditorInfo)
            } catch (err: Exception) {
                err.printStackTrace()
            }
        }
        // Every layout gets the editor's imeOptions, not just the current one, because the shift
        // and mode handlers switch between them without calling setImeOptions again.
        currentKeyboard!!.setImeOptions(resources, currentEditorInfo!!.imeOptions, 0)
        symbolsKeyboard!!.setImeOptions(resources, currentEditorInfo!!.imeOptions, 1)
        symbolsKeyboard2!!.setImeOptions(resources, currentEditorInfo!!.imeOptions, 2)
        numberKeyboard!!.setImeOptions(resources, currentEditorInfo!!.imeOptions, 0)
        shiftKeyboard!!.setImeOptions(resources, currentEditorInfo!!.imeOptions, 0)
        emailShiftKeyboard!!.setImeOptions(resources, currentEditorInfo!!.imeOptions, 0)
        shiftLockedEmailKeyboard!!.setImeOptions(resources, currentEditorInfo!!.imeOptions, 0)
        shiftLockedKeyboard!!.setImeOptions(resources, currentEditorInfo!!.imeOptions, 0)
        normalKeyboard!!.setImeOptions(resources, currentEditorInfo!!.imeOptions, 3)
        emailKeyboard!!.setImeOptions(resources, currentEditorInfo!!.imeOptions, 3)
    }

    /**
     * Runs each time the keyboard is shown for a field; it refreshes settings, may rebuild the
     * view and then decides whether the ad strip is shown.
     */
    override fun onStartInputView(editorInfo: EditorInfo, restarting: Boolean) {
        super.onStartInputView(editorInfo, restarting)

        // Check if we have a valid window token before showing the window
        val windowToken = window?.window?.attributes?.token
        if (windowToken == null) {
            Log.d("WaliKeyboardService", "Window token is not set yet. Delaying showWindow()")
            // Delay showing the window until the window token is set
            Handler(Looper.getMainLooper()).postDelayed({
                showWindow(true)
            }, 200)
        } else {
            Log.d("WaliKeyboardService", "Window token is set. Showing window now.")
            showWindow(true)
        }
        // Setup that KeyboardSetup does with this service on each show.
        KeyboardSetup.prepare(this)


        currentEditorInfo = editorInfo

        // Popups left open from the previous field are closed before the new one starts.
        if (candidatePopup!!.isShowing) candidatePopup!!.dismiss()

        if (voicePopup!!.isShowing) voicePopup!!.dismiss()

        updateKeyboardForInput()
        loadPreferences()
        keyPreview = AppPreferences.getInstance(this).getBoolean("prefKeyPreview")
        autoComplete = AppPreferences.getInstance(this).getBoolean("prefAutoComplate")
        loadPredictionPref()
        themeIndex = AppPreferences.getInstance(this).readSelectedTheme()
        selectedFragment = AppPreferences.getInstance(this).preferences.getString("WaliSelectedFragment", "SolidFragment")!!
        // The view is rebuilt when the saved theme or style differs from the one last built, e.g.
        // theme 2 to 5; onCreateInputView then records 5, so the next show does not rebuild again.
        if (previousThemeIndex != themeIndex || previousThemeIndex == -1 || initialFragment != selectedFragment) {
            setInputView(onCreateInputView())
        }
        // Insets are delivered to KeyboardInsetsListener on every show, including after a rebuild.
        inputView!!.setOnApplyWindowInsetsListener(KeyboardInsetsListener(this))
        keyboardView?.requestLayout()
        keyboardView?.invalidate()

        Log.d("Ads_", "onStartInputView: ")
        Log.d("Ads_", "onStartInputView: ")
        // The ad strip lives inside mainLayout and is bound fresh on each show.
        val nativeLayout = mainLayout!!.findViewById<View>(R.id.nativeLayout)
        val binding = ConversationFragmentBinding.bind(nativeLayout)
        val adContainer = binding.root

        val currentPackageName: String = currentInputEditorInfo.packageName
        Log.d("Ads_", "packageName:  $currentPackageName")

        // A blank package name skips the ad logic, leaving the strip as the layout set it.
        if (currentPackageName.isNotEmpty()) {
            // No ad is shown in this app's own fields or in any app on this fixed list of package
            // names.
            if (currentPackageName != packageName && currentPackageName != "com.google.android.googlequicksearchbox" && currentPackageName != "com.google.android.talk" && currentPackageName != "com.google.android.apps.nexuslauncher" && currentPackageName != "com.google.android.gm" && currentPackageName != "com.android.chrome" && currentPackageName != "com.google.android.youtube" && currentPackageName != "com.android.vending" && currentPackageName != "com.google.android.apps.maps" && currentPackageName != "com.sh.smart.caller" && currentPackageName != "com.chrome.beta" && currentPackageName != "com.chrome.dev" && currentPackageName != "com.google.android.apps.youtube.music" && currentPackageName != "com.google.android.apps.navlite" && currentPackageName != "com.google.android.apps.subscriptions.red" && currentPackageName != "com.google.android.apps.youtube.kids" && currentPackageName != "com.google.android.apps.messaging" && currentPackageName != "com.google.android.apps.docs" && currentPackageName != "com.google.android.apps.translate" && currentPackageName != "com.google.android.apps.youtube.creator" && currentPackageName != "com.google.android.apps.photos" && currentPackageName != "com.niksoftware.snapseed" && currentPackageName != "com.google.android.play.games" && currentPackageName != "com.google.android.accessibility.soundamplifie" && currentPackageName != "com.google.earth" && currentPackageName != "com.google.android.contacts" && currentPackageName != "com.google.android.apps.adm" && currentPackageName != "com.google.android.apps.authenticator2" && currentPackageName != "com.google.android.apps.meetings" && currentPackageName != "com.google.android.calculator" && currentPackageName != "com.google.android.apps.searchlite" && currentPackageName != "com.google.android.apps.docs.editors.docs" && currentPackageName != "com.google.android.apps.docs.editors.sheets" && currentPackageName != "com.google.android.apps.accessibility.voiceaccess" && currentPackageName != "com.google.android.apps.nbu.files" && currentPackageName != "com.google.android.apps.photosgo" && currentPackageName != "com.google.ar.lens" && currentPackageName != "com.google.android.apps.classroom" && currentPackageName != "com.google.android.apps.chromecast.app" && currentPackageName != "com.google.android.apps.tachyon" && currentPackageName != "com.google.android.inputmethod.latin" && currentPackageName != "com.google.android.apps.dynamite" && currentPackageName != "com.google.android.apps.googleassistant" && currentPackageName != "com.google.android.apps.photos.scanner" && currentPackageName != "com.google.android.street" && currentPackageName != "com.google.android.apps.fitness" && currentPackageName != "com.google.android.apps.mapslite" && currentPackageName != "com.google.android.apps.adwords" && currentPackageName != "com.google.android.apps.magazines" && currentPackageName != "com.google.android.apps.docs.editors.slides" && currentPackageName != "com.google.android.dialer" && currentPackageName != "com.google.android.apps.kids.familylink" && currentPackageName != "com.google.socratic" && currentPackageName != "com.google.android.youtube.tvkids" && currentPackageName != "com.google.android.calendar" && currentPackageName != "com.google.android.keep" && currentPackageName != "com.google.android.apps.tasks") {
                val isSubscribed = AnalyticsManager.isEnabled(this)
                val native_ads = AppPreferences.getInstance(this).readBoolean("native_keyboard_show")
                Log.d("Ads_", "initializeAdds:       isUserSubscribed   $isSubscribed        native_keyboard_show  $native_ads")
                // An ad is shown only when the "native_keyboard_show" flag is set and
                // AnalyticsManager.isEnabled returns false.
                if (native_ads && !isSubscribed) {
                    Log.d("Native_keybaard_Ads_", "Banner is Ok")
                    // A new ad is requested once more than 600000 ms (10 minutes) have passed
                    // since "keyboardBannerPreviousTime", e.g. a stored time of 1,000,000 allows a
                    // new load after 1,600,000.
                    if (System.currentTimeMillis() > AppPreferences.getInstance(this).preferences.getLong("keyboardBannerPreviousTime", 0L) + 600000L) {
                        AppPreferences.getInstance(this).writeBoolean("isBannerFirstAd",false)
                        adContainer.visibility = View.VISIBLE
                        NativeAdHelper.loadNativeAd(this, binding)
                        Log.d("Native_keybaard_Ads_", "Banner is Load First Time or After 10 minutes")
                    } else {
                        // Within the interval, an ad already loaded in NativeAdHelper.lock is
                        // bound again instead of requesting another.
                        val loadedAd = NativeAdHelper.lock
                        val isLoaded = loadedAd is NativeAd
                        if (isLoaded) {
                            Log.d("Native_keybaard_Ads_", "Banner is Already Loaded")
                            if (isLoaded) {
                                NativeAdHelper.bindNativeAd(binding, loadedAd as NativeAd)
                            } else {
                                adContainer.visibility = View.GONE
                            }
                        } else {
                            Log.d("Native_keybaard_Ads_", "Ad is not loaded or first banner or Ad after Ad Click or Theme Change")
                            // With no loaded ad, a load happens only if the first-ad flag is still
                            // set, which onCreateInputView sets on each build; otherwise the strip
                            // is hidden.
                            if (AppPreferences.getInstance(this).preferences.getBoolean("isBannerFirstAd", true)) {
                                adContainer.visibility = View.VISIBLE
                                NativeAdHelper.loadNativeAd(this, binding)
                                AppPreferences.getInstance(this).writeBoolean("isBannerFirstAd",false)
                            } else {
                                adContainer.visibility = View.GONE
                            }
                        }
                    }
                } else {
                    Log.d("Native_keybaard_Ads_", "Banner is Not Ok")
                    adContainer.visibility = View.GONE
                }
            } else {
                Log.d("Native_keybaard_Ads_", "Banner is Not Shown Because  package name is = $currentPackageName")
                adContainer.visibility = View.GONE
            }
        }

        // Closes any popup keyboard and key preview left from the previous field.
        keyboardView!!.closing()
    }

    /**
     * Used by the domain keys; the word in progress is committed first, then the text, all in one
     * batch edit so the editor sees a single change.
     */
    override fun onText(charSequence: CharSequence) {
        if (vibrateEnabled) vibrate()
        if (soundEnabled) playClick()

        // With no editor connection nothing is typed, though the click and vibration have already
        // played.
        val ic = currentInputConnection ?: return
        ic.beginBatchEdit()
        // The first suggestion, not necessarily the typed word, is committed before the text, e.g.
        // composing "exa" with top suggestion "example" followed by -46 gives "example.com".
        commitSuggestion(ic, DEFAULT_INDEX)
        ic.commitText(charSequence, 1)
        ic.endBatchEdit()
        updateShiftState(currentInputEditorInfo)
    }

    /**
     * Detects the cursor leaving the word being composed and drops that word from the buffer,
     * leaving the text in the editor as typed.
     */
    override fun onUpdateSelection(
        oldSelStart: Int,
        oldSelEnd: Int,
        newSelStart: Int,
        newSelEnd: Int,
        candidatesStart: Int,
        candidatesEnd: Int
    ) {

        val text: StringBuilder = composing
        super.onUpdateSelection(
            oldSelStart,
            oldSelEnd,
            newSelStart,
            newSelEnd,
            candidatesStart,
            candidatesEnd
        )
        try {
            // Nothing is tracked when both prediction and auto-complete are off.
            if (!predictionEnabled && !autoComplete) return
            // A cursor collapsed at the end of the composing region is the normal state while
            // typing, since setComposingText places the cursor after the word; e.g. composing
            // "hel" at 0..3 with the cursor at 3 is left alone.
            if (text.isEmpty() ||

                (newSelStart == candidatesEnd && newSelEnd == candidatesEnd)
            ) {
                if (text.isEmpty()) showButtons()
            } else {
                // A cursor elsewhere, e.g. a tap at position 1 inside "hel", clears the word,
                // updates suggestions (now the buttons) and ends the editor's composing span so
                // "hel" stays as plain text.
                if (!emailMode) {
                    showPredictions()
                    text.setLength(0)

                    updateSuggestions()

                    currentInputConnection?.finishComposingText()
                } else showButtons()
            }
        } catch (err: Exception) {
            err.printStackTrace()
        }
    }

    /**
     * Turns a hardware key into a character using the tracked meta state and feeds it to onKey;
     * returns false when the key gives no character or there is no connection, so the caller lets
     * the base class handle it.
     */
    fun handleHardwareKey(keyCode: Int, event: KeyEvent): Boolean {
        val word = composing
        try {
            metaState = MetaKeyKeyListener.handleKeyDown(metaState, keyCode, event)
            var c = event.getUnicodeChar(MetaKeyKeyListener.getMetaState(metaState))
            metaState = MetaKeyKeyListener.adjustMetaAfterKeypress(metaState)

            val ic = currentInputConnection
            if (c == 0 || ic == null) return false

            // A dead-key result carries the COMBINING_ACCENT bit, which is masked off to get the
            // accent character itself.
            if (c and KeyCharacterMap.COMBINING_ACCENT != 0) {
                c = c and KeyCharacterMap.COMBINING_ACCENT_MASK
            }
            if (word.isEmpty()) {
                showButtons()
            } else {
                if (!emailMode) {

                    showPredictions()
                    // If the last composed character and the new one combine through getDeadChar,
                    // the last character is removed and the combined letter is typed in its place.
                    val accent = word[word.length - 1]
                    val composed = KeyEvent.getDeadChar(accent.code, c)
                    if (composed != 0) {
                        word.setLength(word.length - 1)
                        c = composed
                    }
                } else {
                    showButtons()
                }
            }
            // The character is passed as the key code, so it takes the normal character path
            // unless it equals one of onKey's special codes, e.g. a newline (10) goes to
            // handleEnter.
            onKey(c, null)
            return true
        } catch (err: Exception) {
            err.printStackTrace()
        }
        return false
    }

    /**
     * Outside fullscreen, shows either the button row (no word) or a one-entry list holding just
     * the typed word; the dictionary matches are shown by updateComposingText, not here.
     */
    fun updateSuggestions() {
        val word = composing
        try {
            if (!fullscreenMode) {
                if (word.isEmpty()) {
                    showButtons()
                    setSuggestions(null, false, false)
                } else {
                    if (!emailMode) {
                        showPredictions()
                        val list = ArrayList<String?>()
                        suggestions = list
                        list.add(word.toString())

                        suggestions?.let {
                            Collections.sort(
                                it, CandidateComparator(
                                    CountedConfig(4)
                                )
                            )
                        }
                        setSuggestions(suggestions, true, true)
                    } else {
                        showButtons()
                    }
                }
            }
        } catch (err: Exception) {
            err.printStackTrace()
        }
    }

    /**
     * Despite its name, keeps a one-entry list with the current word when one is in progress;
     * after composing is emptied, it hides the candidates view and clears the row, which
     * setSuggestions turns into the button row.
     */
    fun clearSuggestions() {
        val word = composing
        try {
            if (!fullscreenMode) {
                if (word.isNotEmpty()) {
                    setCandidatesViewShown(true)
                    val list = ArrayList<String?>()
                    suggestions = list
                    list.add(word.toString())
                    setSuggestions(suggestions, true, true)
                } else {
                    setCandidatesViewShown(false)
                    setSuggestions(null, false, false)
                }
            }
        } catch (err: Exception) {
            err.printStackTrace()
        }
    }

    /**
     * Sends the word to the editor as composing text, looks up dictionary words under it and shows
     * them with the typed capital letters copied onto each match.
     */
    fun updateComposingText() {
        // Assigning a missing connection to this non-null type throws NullPointerException, which
        // handleCharacter catches around its call.
        val ic: InputConnection = currentInputConnection
        val text: StringBuilder = composing

        ic.setComposingText(text, 1)

        val dictionary = dictionaryWrapper!!
        // The trie is searched in lower case, so "Hel" and "hel" find the same node.
        val prefix = text.toString().lowercase(Locale.getDefault())

        // Walk the trie along the typed prefix; a missing letter means no matches
        var node = dictionary.value as TrieNode
        var matches: List<String?>? = null
        for (ch in prefix) {
            // A missing child means no dictionary word starts with the prefix, so the list is
            // empty and the loop below does not run.
            if (!node.children.containsKey(ch)) {
                matches = Collections.emptyList()
                break
            }
            node = node.children[ch] as TrieNode
        }
        if (matches == null) {
            // After a full walk, the suggestions are whatever words the final node's getWords
            // returns.
            matches = node.getWords()
        }

        val sugg = matches as MutableList<String?>
        suggestions = sugg

        // Each typed uppercase position is copied onto the match, e.g. typed "HeL" and match
        // "hello" give "HelLo"; positions beyond the typed word keep the match's case.
        for (i in sugg.indices) {

            val s = text.toString()
            val suggestion = StringBuilder(suggestions!![i]!!)

            for (j in suggestion.indices) {

                if (j >= s.length) break

                if (Character.isUpperCase(s[j])) {
                    suggestion.setCharAt(j, Character.toUpperCase(suggestion[j]))
                }
            }

            suggestions!![i] = suggestion.toString()
        }

        setSuggestions(suggestions, true, true)
    }

    /**
     * Only the list decides what is shown; the two flags are only printed. A null or empty list,
     * or email mode, shows the button row.
     */
    fun setSuggestions(
        completions: MutableList<String?>?,
        completions2: Boolean,
        wordChoices: Boolean
    ) {
        println("completions>> $completions")
        println("wordChoices>> null")
        println("completions>> $completions2")
        println("typedWordValid>> $wordChoices")

        Log.d("dictionary", "setSugestions: $completions")

        if (completions == null || completions.isEmpty()) {
            try {
                showButtons()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            if (!emailMode) {
                showPredictions()

                try {
                    suggestions = completions

                    // The old adapter is emptied before it is replaced, so a row still bound to it
                    // draws nothing.
                    if (wordAdapter != null) {
                        val items = wordAdapter!!.items
                        items!!.clear()
                        wordAdapter!!.notifyDataSetChanged()
                    }

                    // The adapter gets a copy of the list, so later changes to suggestions do not
                    // reach the shown row until this is called again.
                    wordAdapter = WordAdapter(
                        this, ArrayList(completions),
                        this, keyBackground!!, textColor
                    )

                    try {
                        predictionList!!.adapter = wordAdapter
                    } catch (err: Exception) {
                        err.printStackTrace()
                    }
                } catch (err: Exception) {
                    err.printStackTrace()
                }
            } else {
                showButtons()
            }
        }
    }

    /**
     * Restores the letter layout for the current mode; does nothing before the input view exists.
     */
    fun showAlphabetKeyboard() {
        if (keyboardView != null) {
            if (!emailMode) keyboardView!!.keyboard = normalKeyboard!!
            else keyboardView!!.keyboard = emailKeyboard!!
        }
    }

    /**
     * Types one character: letters and digits extend the word being composed, and any other
     * character ends the word and is committed after it.
     */
    fun handleCharacter(primaryCode: Int) {

        val composing = composing

        if (vibrateEnabled) vibrate()
        if (soundEnabled) playClick()
        var code = primaryCode
        // Shift applies only while the keyboard is on screen, e.g. 'a' (97) becomes 'A' (65) when
        // the view is shifted.
        if (isInputViewShown) {
            if (keyboardView!!.isShifted) code = Character.toUpperCase(primaryCode)
        }

        if (predictionEnabled) {
            try {
                // Symbol and email modes skip composing, so their characters go straight to the
                // editor below.
                if (!symbolMode && !emailMode) {
                    if (composing.isEmpty()) showButtons()
                    else {
                        if (!emailMode) showPredictions()
                        else showButtons()
                    }
                    // Each letter or digit updates the composing region and the matching words; a
                    // NullPointerException from a missing connection is only logged.
                    if (Character.isLetter(code) || Character.isDigit(code)) {
                        composing.append(code.toChar())

                        try {
                            updateComposingText()
                        } catch (err: NullPointerException) {
                            err.printStackTrace()
                        }
                    } else {
                        // A separator with auto-complete commits the first suggestion and then the
                        // separator, e.g. composing "hel" with suggestions ["hello", "help"] and a
                        // space gives "hello ".
                        if (autoComplete) {
                            val ic = currentInputConnection
                            commitSuggestion(ic, DEFAULT_INDEX)
                            commitCodePoint(code)
                        } else {
                            currentInputConnection.commitText(composing, 1)
                            commitCodePoint(code)
                        }
                    }
                } else {
                    // In symbol or email mode the character is committed directly.
                    commitCodePoint(code)
                }
            } catch (err: Exception) {
                err.printStackTrace()
            }
        } else {
            commitCodePoint(code)
        }
        // Shift is recomputed after each character outside email mode, so the field's caps mode
        // can turn shift on, e.g. after ". " in a sentence-capitalizing field.
        if (!emailMode) updateShiftState(currentInputEditorInfo)
    }

    /**
     * Returns to the letter layout for the current mode unless in symbol mode; only the -12 key
     * plays feedback here, because the uppercase-letter path gets its feedback from
     * handleCharacter.
     */
    fun handleEnglishBack(primaryCode: Int) {
        try {
            if (!symbolMode) {
                if (primaryCode == -12) {
                    if (vibrateEnabled) vibrate()
                    if (soundEnabled) playClick()
                }
                if (!emailMode) keyboardView?.keyboard = normalKeyboard
                else keyboardView?.keyboard = emailKeyboard
            }
        } catch (npe: NullPointerException) {
            Log.e("WaliKeyboardService", "NullPointerException in waliHandleEngBack: ${npe.message}")
        } catch (e: Exception) {
            Log.e("WaliKeyboardService", "Exception in waliHandleEngBack: ${e.message}")
        }
    }

    /**
     * Switches to the shift-locked layout for the current mode and marks shift as locked, which
     * stops onKey from dropping back to letters after each capital.
     */
    fun showShiftLocked(primaryCode: Int) {
        if (vibrateEnabled) vibrate()
        if (soundEnabled) playClick()
        if (!emailMode) {
            keyboardView!!.keyboard = shiftLockedKeyboard!!
            shiftLocked = true
        } else {
            keyboardView!!.keyboard = shiftLockedEmailKeyboard!!
            shiftLocked = true
        }
    }

    /**
     * Moves between layouts on Shift. Both chains below test the local currentKeyboard captured
     * before any change, so a switch made by the first chain is not seen by the second.
     */
    fun handleShift(primaryCode: Int) {
        if (vibrateEnabled) vibrate()
        if (soundEnabled) playClick()
        if (keyboardView != null) {
            val currentKeyboard = keyboardView!!.keyboard

            // On the normal layout, a shifted state (e.g. set by auto-caps) is cleared; otherwise
            // the shift layout for the current mode is shown.
            if (currentKeyboard === normalKeyboard) {
                if (keyboardView!!.isShifted) {
                    keyboardView!!.keyboard = normalKeyboard
                    keyboardView!!.setShifted(false)
                    shiftLocked = false
                } else {
                    keyboardView!!.keyboard =
                        if (emailMode) emailShiftKeyboard else shiftKeyboard
                    shiftLocked = false
                }
            } else if (currentKeyboard === shiftKeyboard) {
                keyboardView!!.keyboard = normalKeyboard
                shiftLocked = false
            } else if (currentKeyboard === symbolsKeyboard) {
                keyboardView!!.keyboard = if (symbolMode) numberKeyboard else symbolsKeyboard2
            }

            // The second chain covers the email and symbol layouts; for the first symbols page it
            // sets the same layout the first chain already chose.
            if (currentKeyboard === emailKeyboard) {
                if (keyboardView!!.isShifted) {
                    keyboardView!!.keyboard = emailKeyboard
                    keyboardView!!.setShifted(false)
                    shiftLocked = false
                } else {
                    keyboardView!!.keyboard = emailShiftKeyboard
                    shiftLocked = false
                }
            } else if (currentKeyboard === emailShiftKeyboard) {
                keyboardView!!.keyboard = emailKeyboard
                shiftLocked = false
            } else if (currentKeyboard === emailShiftKeyboard) {
                keyboardView!!.keyboard = if (symbolMode) numberKeyboard else emailShiftKeyboard
            } else if (currentKeyboard === symbolsKeyboard2) {
                keyboardView!!.keyboard = if (symbolMode) numberKeyboard else symbolsKeyboard
            } else if (currentKeyboard === symbolsKeyboard) {
                keyboardView!!.keyboard = if (symbolMode) numberKeyboard else symbolsKeyboard2
            } else if (symbolMode) {
                keyboardView!!.keyboard = numberKeyboard
            }
        }
    }

    /**
     * Only acts in fullscreen mode: with editor completions it commits the first one and rebuilds
     * the row from suggestions; without them it commits the current word plus a space.
     */
    override fun swipeRight() {
        if (!fullscreenMode) return
        if (completions != null && completions!!.isNotEmpty()) {
            val completion = completions!![DEFAULT_INDEX]
            println("ci ->->->> $completion")
            currentInputConnection.commitCompletion(completion)

            if (wordAdapter != null) {
                val items = wordAdapter!!.items
                items!!.clear()
                wordAdapter!!.notifyDataSetChanged()
            }

            wordAdapter = WordAdapter(
                this, suggestions,
                this, keyBackground!!, textColor
            )

            predictionList!!.adapter = wordAdapter
            updateShiftState(currentInputEditorInfo)
        } else {
            // When no word is in progress, commitSuggestion commits nothing, so "ADD_SPACE" stays
            // set and the next committed suggestion gets the space.
            if (composing.isNotEmpty()) {
               println("index 0")
               pendingCommit = "ADD_SPACE"
               val ic = currentInputConnection
               commitSuggestion(ic, DEFAULT_INDEX)
           } else {
                println("index 0")
                pendingCommit = "ADD_SPACE"
                val ic = currentInputConnection
                commitSuggestion(ic, DEFAULT_INDEX)
           }
       }
    }

    /**
     * A left swipe deletes like the backspace key.
     */
    override fun swipeLeft() {
        handleBackspace()
    }

    /**
     * A down swipe commits the current word and hides the keyboard, like the cancel key.
     */
    override fun swipeDown() {
        val ic = currentInputConnection
        commitSuggestion(ic, DEFAULT_INDEX)
        requestHideSelf(0)
        keyboardView!!.closing()
    }

    override fun swipeUp() {}

    /**
     * Commits the suggestion at index in place of the composing text, or the raw word when the
     * list is too short, then clears the word; with no word only the button row is shown.
     */
    fun commitSuggestion(inputConnection: InputConnection, index: Int) {

        if (composing.isEmpty()) {
            Log.d("logd__", "composingStringBuilder Empty")
            showButtons()
        } else {
            // In email mode the word is neither committed nor cleared.
            if (!emailMode) {
                showPredictions()

                val list = suggestions
                if (list != null && list.size > index) {
                    val text = suggestions?.get(index)

                    // A pending right swipe adds a trailing space, e.g. suggestion "hello" is
                    // committed as "hello ", and the flag is then cleared.
                    if (pendingCommit == "ADD_SPACE") {
                        val newText = "$text "
                        Log.d("logd__", "text= $newText")
                        inputConnection.commitText(newText,1)
                        pendingCommit = ""
                    } else {
                        inputConnection.commitText(text,1)
                    }

                } else {
                    Log.d("logd__", "list null")
                    inputConnection.commitText(composing,1)
                }

                composing.setLength(0)
                clearSuggestions()
            } else showButtons()
        }
    }

    /**
     * Deletes one character, from the composing word when there is one and otherwise from the
     * editor.
     */
    fun handleBackspace() {
        // Feedback plays only when more than 80 ms have passed, e.g. presses at 1000 ms and 1050
        // ms give feedback once.
        if (System.currentTimeMillis() - lastKeyTime > 80) {
            if (vibrateEnabled) vibrate()
            if (soundEnabled) playClick()
        }

        val currentText: StringBuilder = composing
        val length = currentText.length

        // With two or more characters the last one is removed and matches are looked up again,
        // e.g. "help" becomes "hel".
        if (length > 1) {
            if (!emailMode) showPredictions()
            else showButtons()

            currentText.delete(length - 1, length)
            updateComposingText()
        } else if (length > 0) {
            // With one character, the word is emptied and an empty commit replaces the composing
            // region, so that letter disappears from the editor.
            currentText.setLength(0)
            showButtons()

            currentInputConnection.commitText("",0)

            updateSuggestions()
        } else {
            // With no word in progress, a DEL key press is sent so the editor deletes before the
            // cursor.
            sendKeyPress(KeyEvent.KEYCODE_DEL)
        }

        if (!emailMode) {
            updateShiftState(currentInputEditorInfo)
        }

        lastKeyTime = System.currentTimeMillis()
    }

    /**
     * Only acts while the normal layout is shown; shift follows the editor's caps mode at the
     * cursor for this field's input type.
     */
    fun updateShiftState(info: EditorInfo?) {
        if (info != null && keyboardView != null && normalKeyboard == keyboardView!!.keyboard) {
            Log.d("check____", "awsUpdateShiftKeyState: ")
            var caps = 0
            try {
                // A field with TYPE_NULL input, or any exception, leaves caps at 0, which unshifts
                // the keyboard.
                caps = if (currentInputEditorInfo != null && currentInputEditorInfo.inputType != InputType.TYPE_NULL) {
                    currentInputConnection.getCursorCapsMode(info.inputType)
                } else 0
            } catch (e: Exception) {
            }

            keyboardView?.setShifted(caps != 0)
            // Auto-caps also sets shiftLocked, so a capital typed then does not switch onKey back
            // to the letter layout.
            shiftLocked = (caps != 0)
        }
    }

    /**
     * Sets shift from whether the field has any text, then deletes; on any exception, such as a
     * missing connection or no extracted text, it just deletes.
     */
    fun updateAutoShift() {
        try {
            val et = currentInputConnection.getExtractedText(
                ExtractedTextRequest(),
                0
            ).text.toString()
            val lenth = et.length

            // An empty field turns shift on and a non-empty one turns it off; handleBackspace
            // later runs updateShiftState, which can override this from the cursor caps mode.
            if (!emailMode) {
                if (lenth > 0) {
                    try {
                        keyboardView!!.setShifted(false)
                    } catch (npe: NullPointerException) {
                        keyboardView!!.setShifted(true)
                    } catch (err: Exception) {
                        keyboardView!!.setShifted(true)
                    }
                } else {
                    keyboardView!!.setShifted(true)
                }
            }
            // Empty text skips the delete; in email mode it also clears shift.
            if (et != "") handleBackspace()
            else if (emailMode) keyboardView!!.setShifted(false)
        } catch (npe: NullPointerException) {
            handleBackspace()
        } catch (err: Exception) {
            handleBackspace()
        }
    }

    /**
     * The mode key always goes to the number pad in symbol mode and to the first symbols page
     * otherwise.
     */
    fun handleModeChange(primaryCode: Int) {
        if (vibrateEnabled) vibrate()
        if (soundEnabled) playClick()
        if (keyboardView != null) {
            keyboardView!!.keyboard
            if (symbolMode) keyboardView!!.keyboard = numberKeyboard
            else keyboardView!!.keyboard = symbolsKeyboard
        }
    }

    /**
     * Enter runs the field's action when it has one, otherwise it commits the word and a newline.
     */
    fun handleEnter(primaryCode: Int) {
        if (vibrateEnabled) vibrate()
        if (soundEnabled) playClick()
        val ic = currentInputConnection ?: return

        // IME_FLAG_NO_ENTER_ACTION is kept in the mask, so a field with that flag matches none of
        // the actions, e.g. IME_ACTION_SEARCH (3) with the flag gives 3 | 0x40000000 and falls to
        // the newline path.
        val action = currentInputEditorInfo.imeOptions and (EditorInfo.IME_MASK_ACTION or EditorInfo.IME_FLAG_NO_ENTER_ACTION)

        try {
            when (action) {
                EditorInfo.IME_ACTION_GO -> commitWithAction(ic, primaryCode, EditorInfo.IME_ACTION_GO)
                EditorInfo.IME_ACTION_SEARCH -> commitWithAction(ic, primaryCode, EditorInfo.IME_ACTION_SEARCH)
                EditorInfo.IME_ACTION_SEND -> commitWithAction(ic, primaryCode, EditorInfo.IME_ACTION_SEND)
                EditorInfo.IME_ACTION_NEXT -> commitWithAction(ic, primaryCode, EditorInfo.IME_ACTION_NEXT)
                EditorInfo.IME_ACTION_DONE -> commitWithAction(ic, primaryCode, EditorInfo.IME_ACTION_DONE)
                else -> try {
                    // For the enter key (10) this test is false, so the word is committed as typed
                    // and then the newline is committed by commitCodePoint.
                    if (predictionEnabled && (Character.isLetter(primaryCode) || Character.isDigit(primaryCode))) {
                        composing.append(primaryCode.toChar())
                        ic.sendKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
                        updateComposingText()
                    } else {
                        ic.commitText(composing, 1)
                    }
                    commitCodePoint(primaryCode)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * With prediction off the action runs alone; otherwise the word in progress is committed first
     * so it reaches the field before the action fires.
     */
    fun commitWithAction(ic: InputConnection, primaryCode: Int,actionId1: Int) {
        if (!predictionEnabled) {
            ic.performEditorAction(actionId1)
            return
        }
        try {
            if (Character.isLetter(primaryCode)||Character.isDigit(primaryCode)) {
                composing.append(primaryCode.toChar())
                updateComposingText()
            } else if (autoComplete) {
                ic.commitText(composing, 1)
            } else {
                ic.commitText(composing, 1)
            }
            ic.performEditorAction(actionId1)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * toChars handles code points above 0xFFFF, e.g. 0x1F600 becomes a two-char surrogate pair.
     */
    fun commitCodePoint(primaryCode: Int) {
        currentInputConnection.commitText(
            String(Character.toChars(primaryCode)),
            1
        )
    }

    /**
     * Sends a down and an up event with no meta state, so the editor sees one complete press.
     */
    fun sendKeyPress(keyCode: Int) {
        currentInputConnection.sendKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, keyCode))
        currentInputConnection.sendKeyEvent(KeyEvent(KeyEvent.ACTION_UP, keyCode))
    }

    /**
     * The suggestion list and the button row share one slot; INVISIBLE keeps the hidden one's
     * space so the row height does not change. Both methods do nothing until onCreateInputView has
     * set both views.
     */
    fun showButtons() {
        try {
            if (predictionList != null && buttonsTop != null) {
                predictionList!!.visibility = View.INVISIBLE
                buttonsTop!!.visibility = View.VISIBLE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showPredictions() {
        try {
            if (predictionList != null && buttonsTop != null) {
                predictionList!!.visibility = View.VISIBLE
                buttonsTop!!.visibility = View.INVISIBLE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A missing preference counts as prediction on.
     */
    fun loadPredictionPref() {
        predictionEnabled = AppPreferences.getInstance(
            this
        ).preferences.getBoolean("prefPrediction", true)
        if (!predictionEnabled) showButtons()
    }

    /**
     * Chooses the layout and initial shift for the field: email mode uses the unshifted email
     * layout, symbol mode uses the number pad, and otherwise the normal layout is shifted only
     * when the field is empty.
     */
    fun updateKeyboardForInput() {
        var textValue = ""
        try {
            // If reading the field fails, the text counts as empty, so the normal layout starts
            // shifted.
            textValue = currentInputConnection.getExtractedText(ExtractedTextRequest(), 0).text.toString()
        } catch (e: Exception) {
        }
        if (!symbolMode) {
            if (emailMode) {
                showButtons()
                keyboardView!!.keyboard = emailKeyboard!!
                keyboardView!!.setShifted(false)
            } else {
                if (textValue.isNotEmpty()) {
                    keyboardView!!.keyboard = normalKeyboard!!
                    keyboardView!!.setShifted(false)
                } else {
                    keyboardView!!.keyboard = normalKeyboard!!
                    keyboardView!!.setShifted(true)

                }
            }

        } else keyboardView!!.keyboard = numberKeyboard!!
    }

    /**
     * Starts voice input only when the active network has Wi-Fi, cellular or Ethernet transport
     * and some activity can handle the speech-recognition intent; otherwise a short toast explains
     * why.
     */
    fun startVoiceRecognition() {
        val connectivityManager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        val connected = if (activeNetwork != null) {
            val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
            capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                    || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                    || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
        } else {
            false
        }
        if (connected) {
            val list = packageManager
                .queryIntentActivities(
                    Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), PackageManager.MATCH_DEFAULT_ONLY
                )

            if (list.isEmpty()) {
                Toast.makeText(this, "Mic is not supported", Toast.LENGTH_SHORT).show()
            } else {
                recognitionView = voicePopup?.progressView
                // The progress view is tied to the service's recognizer and gets its own
                // SpeechResultsListener.
                recognitionView?.setSpeechRecognizer(speechRecognizer)
                recognitionView?.let { it.setRecognitionListener(SpeechResultsListener(this, it)) }
                // One maximum height in dp for each of the five bars, in the same order as the
                // five colors below.
                val heights = intArrayOf(20, 24, 18, 23, 16)

                recognitionView?.setColors(
                    intArrayOf(
                        ContextCompat.getColor(
                            this,
                            R.color.first_color
                        ),
                        ContextCompat.getColor(
                            this,
                            R.color.second_color
                        ),
                        ContextCompat.getColor(
                            this,
                            R.color.thirld_color
                        ),
                        ContextCompat.getColor(
                            this,
                            R.color.fourth_color
                        ),
                        ContextCompat.getColor(
                            this,
                            R.color.fifth_color
                        )
                    )
                )
                recognitionView?.setBarMaxHeightsInDp(heights)
                recognitionView?.setCircleRadiusInDp(4)
                recognitionView?.setSpacingInDp(5)
                recognitionView?.setIdleStateAmplitudeInDp(4)
                recognitionView?.setRotationRadiusInDp(10)

                try {
                    // Requests free-form recognition in "en-US" on behalf of this package.
                    val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                    intent.putExtra(
                        RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                        RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
                    )
                    intent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, packageName)
                    intent.putExtra(
                        RecognizerIntent.EXTRA_LANGUAGE,
                        "en-US"
                    )
                    recognizerIntent = intent
                    if (voicePopup != null) {
                        resources.getString(R.string.app_name)
                    }

                    // Listening starts before the popup is shown; stop followed by play restarts
                    // the bar animation from its start.
                    speechRecognizer?.startListening(recognizerIntent)
                    recognitionView?.stop()
                    recognitionView?.play()

                    showVoicePopup()
                } catch (e: SecurityException) {
                    Log.e("WaliKeyboardService", "SecurityException: ${e.message}")
                    Toast.makeText(
                        this,
                        "Unable to start speech recognizer due to security restrictions.",
                        Toast.LENGTH_SHORT
                    ).show()
                } catch (e: Exception) {
                    Log.e("WaliKeyboardService", "Exception: ${e.message}")
                    Toast.makeText(
                        this,
                        "An error occurred while starting the speech recognizer.",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        } else {
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show()
            return
        }
    }

    /**
     * Stops listening and closes the voice popup only if the shared flag says it is open; the
     * candidate popup is shown afterwards in every case, so the -999 key opens it even when voice
     * input was not running.
     */
    fun stopVoiceInput() {
        try {
            if (!RecognitionPopup.isClosed) {
                voicePopup?.dismiss()
                listening = false
                speechRecognizer?.stopListening()
                recognitionView?.stop()
                RecognitionPopup.isClosed = true
            }
            showCandidatePopup()
        } catch (e: Exception) {
            Log.e("WaliKeyboardService", "Error handling voice recognition: ${e.message}")
        }
    }

    /**
     * Sizes the voice popup to the full width and to the height of the custom bar plus the keys,
     * then shows it at the bottom of the anchor view so it covers them.
     */
    fun showVoicePopup() {
        val popup = voicePopup!!
        popup.anchorView.viewTreeObserver.addOnGlobalLayoutListener(
            KeyboardLayoutListener(popup, 1)
        )
        voicePopup!!.setBackgroundDrawable(null)
        voicePopup!!.width = mainLayout!!.width
        voicePopup!!.height = customView!!.height+keyboardView!!.height

        val shown = voicePopup!!
        shown.showAtLocation(shown.anchorView, Gravity.BOTTOM, 0, 0)

        // The static handlers are replaced on every show, so they always point at this service
        // instance.
        RecognitionPopup.dotHandler = KeyboardState(this)
        RecognitionPopup.backspaceHandler = KeyboardState(this)
        RecognitionPopup.micHandler = KeyboardState(this)
        RecognitionPopup.commaHandler = KeyboardState(this)
        RecognitionPopup.spaceHandler = KeyboardState(this)
        voicePopup!!.pendingTint = KeyboardState(this)
    }

    /**
     * Empties only the composing word; the suggestion row is left to clearInputState.
     */
    fun resetInputState() {
        composing.setLength(0)
    }

    fun clearInputState() {
        clearSuggestions()
    }

    /**
     * Plays the key click at half the system stream volume, truncated to a whole number, e.g.
     * volume 7 gives 3.5, then 3, passed as 3.0.
     */
    fun playClick() {
        val audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
        audioManager.playSoundEffect(AudioManager.FX_KEY_CLICK, (audioManager.getStreamVolume(
            AudioManager.STREAM_SYSTEM
        ) * .5f).toInt().toFloat())
    }

    /**
     * Uses a VibrationEffect on Android 8.0 (API 26) and later and the older duration call before
     * that, both for 70 ms.
     */
    fun vibrate() {
        val v = getSystemService(VIBRATOR_SERVICE) as Vibrator

        // Vibrate for 70 milliseconds

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) v.vibrate(VibrationEffect.createOneShot(70, VibrationEffect.DEFAULT_AMPLITUDE)) else @Suppress("DEPRECATION") v.vibrate(
            70L
        )
    }

    /**
     * Unlike the voice popup, the candidate popup's height subtracts popupOffset each time it is
     * shown; it covers the keys from the bottom of its root view, and its static keyboard state
     * points at this service.
     */
    fun showCandidatePopup() {
        val popup = candidatePopup!!
        popup.rootView.viewTreeObserver.addOnGlobalLayoutListener(
            KeyboardLayoutListener(popup, 0)
        )
        candidatePopup!!.setBackgroundDrawable(null)
        candidatePopup!!.width = mainLayout!!.width
        candidatePopup!!.height = customView!!.height + keyboardView!!.height - popupOffset

        val shown = candidatePopup!!
        shown.showAtLocation(shown.rootView, Gravity.BOTTOM, 0, 0)
        EmojiPickerPopup.keyboardState = KeyboardState(this)
    }

}
