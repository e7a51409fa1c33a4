/*
 * Builds the content view of an emoji picker shown in a PopupWindow. Two stored preferences choose
 * the layout and its background. Nine EmojiPanel pages built from emojiLists fill a ViewPager, and
 * a row of nine category icons tracks which page is shown. The popup registers itself as the
 * pager's page listener, so each settled swipe reaches onPageSelected. That method moves the
 * selected state from the icon at currentPage to the icon for the new page. Icon i and page i
 * share an index because both arrays are built in the same order, and emojiLists must be set
 * before createContentView runs.
 */
package app.voice.popup

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import app.analytics.LambdaDispatch
import app.ids.ColorResources
import app.ids.DrawableRes
import app.ids.LayoutIds
import app.ids.ViewIds
import app.keyboard.AppPreferences
import app.keyboard.ui.KeyboardClickHandler
import app.keyboard.ui.KeyboardState
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.example.voicewali.waliKeyboardService.WaliKeyboardService
import cylelix.EmojiPanel
import util.ViewClickBinder

class EmojiPickerPopup(context: Context) : PopupWindow(context), ViewPager.OnPageChangeListener {

    companion object {
        /**
         * Lives in the companion object, so a single value is shared by all instances of the popup
         * rather than held per popup.
         */
        var keyboardState: KeyboardState? = null
    }

    /**
     * Rebuilt on every createContentView call: nine panels, where panel i is filled from
     * emojiLists[i] and shown as pager page i.
     */
    lateinit var emojiGridAdapters: ArrayList<EmojiPanel>
    var isInitialized: Boolean = false
    lateinit var emojiPager: ViewPager
    /**
     * Null until createContentView runs, then nine icons in page order; while it is null,
     * onPageSelected changes nothing.
     */
    private var categoryIcons: Array<View?>? = null
    /**
     * Index of the highlighted category icon. onPageSelected returns early when the new position
     * equals it, and otherwise deselects the icon at this index, so it has to match the icon that
     * is actually marked selected.
     */
    var currentPage: Int = 0
    private lateinit var pagerAdapter: TopicPagerAdapter

    /**
     * Must be set before createContentView and hold at least nine elements, each an ArrayList of
     * strings; indices 0 to 8 feed the nine panels in order. Fewer entries throw
     * IndexOutOfBoundsException, and an element that is not an ArrayList throws
     * ClassCastException.
     */
    lateinit var emojiLists: ArrayList<*>
    /**
     * This and keyboardService must be set before createContentView runs. Both are read there, and
     * reading an unset lateinit throws.
     */
    lateinit var emojiClickListener: KeyboardClickHandler
    lateinit var keyboardService: WaliKeyboardService
    lateinit var rootView: View
    private var alternateView: View? = null

    /**
     * Inflates and styles the picker layout, wires its keys, builds the pages and returns the view
     * without calling setContentView itself. Each call creates fresh views, panels and adapter and
     * re-reads both preferences, so a changed theme shows only after this runs again.
     */
    fun createContentView(): View {
        val inflater = keyboardService.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // A var because the solid theme with index 1 swaps it for a different layout; every lookup
        // after the theme block runs against whichever view it holds at that point.
        var inputView =
            inflater.inflate(LayoutIds.wali_emoji_1, null, false)
        alternateView = inflater.inflate(LayoutIds.wali_emoji_1, null)
        val backgroundImg = inputView.findViewById(ViewIds.background_img) as ImageView
        // The stored name picks the style: SolidFragment, which is also the default when nothing
        // is stored, applies a flat colour, BackgroundFragment an image and GradientFragment a
        // drawable, and any other value leaves the layout as inflated. A theme index outside 0 to
        // 11 matches no branch, so no colour, image or drawable is applied.
        when (AppPreferences.getInstance(keyboardService).preferences.getString(
            "WaliSelectedFragment",
            "SolidFragment"
        )!!) {

            "SolidFragment" -> {
                backgroundImg.setVisibility(View.GONE)
                // Index n maps to the colour named theme(n+1), so index 4 gives
                // theme5_board_background; index 1 has no colour and swaps in the black layout
                // instead.
                when (AppPreferences.getInstance(keyboardService).readSelectedTheme()) {
                    0 -> {
                        // Inflated with a null parent, inputView has no ancestors, so rootView
                        // returns inputView itself and the colour lands on the layout's top view.
                        val parentLayout = inputView.rootView
                        parentLayout.setBackgroundColor(ContextCompat.getColor(keyboardService, ColorResources.theme1_board_background))
                    }
                    1 -> {
                        // Both views are re-inflated from the black layout and the earlier ones
                        // are dropped; the icons, keys and pager below are all looked up in this
                        // new view.
                        inputView = inflater.inflate(LayoutIds.wali_emoji_black, null, false)
                        alternateView = inflater.inflate(LayoutIds.wali_emoji_black, null)
                    }
                    2 -> {
                        val parentLayout = inputView.rootView
                        parentLayout.setBackgroundColor(ContextCompat.getColor(keyboardService, ColorResources.theme3_board_background))
                    }
                    3 -> {
                        val parentLayout = inputView.rootView
                        parentLayout.setBackgroundColor(ContextCompat.getColor(keyboardService, ColorResources.theme4_board_background))
                    }
                    4 -> {
                        val parentLayout = inputView.rootView
                        parentLayout.setBackgroundColor(ContextCompat.getColor(keyboardService, ColorResources.theme5_board_background))
                    }
                    5 -> {
                        val parentLayout = inputView.rootView
                        parentLayout.setBackgroundColor(ContextCompat.getColor(keyboardService, ColorResources.theme6_board_background))
                    }
                    6 -> {
                        val parentLayout = inputView.rootView
                        parentLayout.setBackgroundColor(ContextCompat.getColor(keyboardService, ColorResources.theme7_board_background))
                    }
                    7 -> {
                        val parentLayout = inputView.rootView
                        parentLayout.setBackgroundColor(ContextCompat.getColor(keyboardService, ColorResources.theme8_board_background))
                    }
                    8 -> {
                        val parentLayout = inputView.rootView
                        parentLayout.setBackgroundColor(ContextCompat.getColor(keyboardService, ColorResources.theme9_board_background))
                    }
                    9 -> {
                        val parentLayout = inputView.rootView
                        parentLayout.setBackgroundColor(ContextCompat.getColor(keyboardService, ColorResources.theme10_board_background))
                    }
                    10 -> {
                        val parentLayout = inputView.rootView
                        parentLayout.setBackgroundColor(ContextCompat.getColor(keyboardService, ColorResources.theme11_board_background))
                    }
                    11 -> {
                        val parentLayout = inputView.rootView
                        parentLayout.setBackgroundColor(ContextCompat.getColor(keyboardService, ColorResources.theme12_board_background))
                    }
                }
            }
            "BackgroundFragment" -> {
                backgroundImg.setVisibility(View.VISIBLE)
                // Index n loads background_theme_(n+1) into the image view, so index 0 gives
                // background_theme_1. Glide loads asynchronously, so the image can appear after
                // this method has returned.
                when (AppPreferences.getInstance(keyboardService).readSelectedTheme()) {
                    // Memory and disk caches are both skipped, so the drawable is decoded again on
                    // every createContentView. The error image is the same drawable that is loaded.
                    0 ->
                        Glide.with(keyboardService)
                            .load(DrawableRes.background_theme_1)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(true)
                            .error(DrawableRes.background_theme_1)
                            .into(backgroundImg)

                    1 ->
                        Glide.with(keyboardService)
                            .load(DrawableRes.background_theme_2)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(true)
                            .error(DrawableRes.background_theme_2)
                            .into(backgroundImg)

                    2 ->
                        Glide.with(keyboardService)
                            .load(DrawableRes.background_theme_3)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(true)
                            .error(DrawableRes.background_theme_3)
                            .into(backgroundImg)

                    3 ->
                        Glide.with(keyboardService)
                            .load(DrawableRes.background_theme_4)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(true)
                            .error(DrawableRes.background_theme_4)
                            .into(backgroundImg)

                    4 ->
                        Glide.with(keyboardService)
                            .load(DrawableRes.background_theme_5)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(true)
                            .error(DrawableRes.background_theme_5)
                            .into(backgroundImg)


                    5 ->
                        Glide.with(keyboardService)
                            .load(DrawableRes.background_theme_6)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(true)
                            .error(DrawableRes.background_theme_6)
                            .into(backgroundImg)

                    6 ->
                        Glide.with(keyboardService)
                            .load(DrawableRes.background_theme_7)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(true)
                            .error(DrawableRes.background_theme_7)
                            .into(backgroundImg)

                    7 ->
                        Glide.with(keyboardService)
                            .load(DrawableRes.background_theme_8)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(true)
                            .error(DrawableRes.background_theme_8)
                            .into(backgroundImg)

                    8 ->
                        Glide.with(keyboardService)
                            .load(DrawableRes.background_theme_9)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(true)
                            .error(DrawableRes.background_theme_9)
                            .into(backgroundImg)

                    9 ->
                        Glide.with(keyboardService)
                            .load(DrawableRes.background_theme_10)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(true)
                            .error(DrawableRes.background_theme_10)
                            .into(backgroundImg)

                    10 ->
                        Glide.with(keyboardService)
                            .load(DrawableRes.background_theme_11)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(true)
                            .error(DrawableRes.background_theme_11)
                            .into(backgroundImg)

                    11 ->
                        Glide.with(keyboardService)
                            .load(DrawableRes.background_theme_12)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(true)
                            .error(DrawableRes.background_theme_12)
                            .into(backgroundImg)
                }
            }
            "GradientFragment" -> {
                backgroundImg.setVisibility(View.GONE)
                // Index n sets bg_gradient_(n+1) as the background of inputView, which is its own
                // root view here, so index 2 gives bg_gradient_3.
                when (AppPreferences.getInstance(keyboardService).readSelectedTheme()) {
                    0 ->
                        inputView.rootView.setBackground(ContextCompat.getDrawable(keyboardService, DrawableRes.bg_gradient_1))

                    1 ->
                        inputView.rootView.setBackground(ContextCompat.getDrawable(keyboardService, DrawableRes.bg_gradient_2))

                    2 ->
                        inputView.rootView.setBackground(ContextCompat.getDrawable(keyboardService, DrawableRes.bg_gradient_3))

                    3 ->
                        inputView.rootView.setBackground(ContextCompat.getDrawable(keyboardService, DrawableRes.bg_gradient_4))

                    4 ->
                        inputView.rootView.setBackground(ContextCompat.getDrawable(keyboardService, DrawableRes.bg_gradient_5))

                    5 ->
                        inputView.rootView.setBackground(ContextCompat.getDrawable(keyboardService, DrawableRes.bg_gradient_6))

                    6 ->
                        inputView.rootView.setBackground(ContextCompat.getDrawable(keyboardService, DrawableRes.bg_gradient_7))

                    7 ->
                        inputView.rootView.setBackground(ContextCompat.getDrawable(keyboardService, DrawableRes.bg_gradient_8))

                    8 ->
                        inputView.rootView.setBackground(ContextCompat.getDrawable(keyboardService, DrawableRes.bg_gradient_9))

                    9 ->
                        inputView.rootView.setBackground(ContextCompat.getDrawable(keyboardService, DrawableRes.bg_gradient_10))

                    10 ->
                        inputView.rootView.setBackground(ContextCompat.getDrawable(keyboardService, DrawableRes.bg_gradient_11))

                    11 ->
                        inputView.rootView.setBackground(ContextCompat.getDrawable(keyboardService, DrawableRes.bg_gradient_12))
                }

            }
            else -> {

            }
        }

        // Their order in categoryIcons below must match the panel order, so that icon i stands for
        // page i.
        val emoSmiley1 = inputView.findViewById(ViewIds.emo_smiley) as ImageView
        val emoPeople1 = inputView.findViewById(ViewIds.emo_people) as ImageView
        val emoNature1 = inputView.findViewById(ViewIds.emo_nature) as ImageView
        val emoFood1 = inputView.findViewById(ViewIds.emo_food) as ImageView
        val emoTransport1 = inputView.findViewById(ViewIds.emo_transport) as ImageView
        val emoActivities1 = inputView.findViewById(ViewIds.emo_activities) as ImageView
        val emoObject1 = inputView.findViewById(ViewIds.emo_object) as ImageView
        val emoObject11 = inputView.findViewById(ViewIds.emo_object1) as ImageView
        val emoFlag1 = inputView.findViewById(ViewIds.emo_flag) as ImageView


        inputView.findViewById<View>(ViewIds.back_space).setOnTouchListener(
            RepeatTouchListener(ShiftClickListener())
        )

        // The eng key closes this popup through PopupWindow.dismiss.
        ViewClickBinder.bind(inputView.findViewById<View>(ViewIds.eng), { _: View -> dismiss() })

        // The dot, comma and space keys each get their own LambdaDispatch instance, told apart
        // only by the integer passed to it.
        ViewClickBinder.bind(inputView.findViewById<View>(ViewIds.dot), LambdaDispatch(16))

        ViewClickBinder.bind(inputView.findViewById<View>(ViewIds.comma), LambdaDispatch(17))

        ViewClickBinder.bind(inputView.findViewById<View>(ViewIds.space), LambdaDispatch(18))


            // All nine panels send taps to the same emojiClickListener. Each cast checks only that
            // the element is an ArrayList; the String element type is erased and is not checked at
            // this point.
            emojiGridAdapters = arrayListOf<EmojiPanel>(
                EmojiPanel(keyboardService, emojiLists[0] as ArrayList<String>, emojiClickListener),
                 EmojiPanel(keyboardService, emojiLists[1] as ArrayList<String>, emojiClickListener),
                 EmojiPanel(keyboardService, emojiLists[2] as ArrayList<String>, emojiClickListener),
                 EmojiPanel(keyboardService, emojiLists[3] as ArrayList<String>, emojiClickListener),
                 EmojiPanel(
                    keyboardService,
                    emojiLists[4] as ArrayList<String>,
                    emojiClickListener
                ),
                EmojiPanel(keyboardService, emojiLists[5] as ArrayList<String>, emojiClickListener),
                EmojiPanel(keyboardService, emojiLists[6] as ArrayList<String>, emojiClickListener),
                EmojiPanel(keyboardService, emojiLists[7] as ArrayList<String>, emojiClickListener),
                EmojiPanel(keyboardService, emojiLists[8] as ArrayList<String>, emojiClickListener)
            )



            // The pager shows one panel per page through TopicPagerAdapter. Registering this popup
            // as its listener routes every page change to onPageSelected.
            emojiPager = inputView.findViewById(ViewIds.emojiesPicker) as ViewPager
            pagerAdapter = TopicPagerAdapter(emojiGridAdapters)
            emojiPager.adapter = pagerAdapter
            emojiPager.setOnPageChangeListener(this)


            // Same order as emojiGridAdapters: index 0 is the smiley icon and page 0, and index 8
            // is the flag icon and page 8.
            categoryIcons = arrayOf(
                emoSmiley1,
                emoPeople1,
                emoNature1,
                emoFood1,
                emoTransport1,
                emoActivities1,
                emoObject1,
                emoObject11,
                emoFlag1
            )
            // Each icon gets a PageClickListener that carries its own index, the value 0 and this
            // popup.
            for (index in categoryIcons!!.indices) {
                categoryIcons!![index]!!.setOnClickListener(PageClickListener(index, 0, this))
            }
            // On a fresh popup currentPage is already 0, so this call returns at once and the
            // block below does the highlighting. If an earlier build left currentPage at 3, the
            // call deselects icons[3] in the new array, selects icons[0] and resets currentPage to
            // 0.
            onPageSelected(0)
            // Marks icon 0 directly, which is the only thing that selects it on a first build,
            // where onPageSelected(0) returned early.
            categoryIcons?.let { icons ->
                icons[0]?.setSelected(true)
                currentPage = 0
            }
            // A view holds a single click listener, so this loop replaces the listeners set above.
            // After createContentView, each icon's click reaches a PageClickListener built with 1.
            for (index in categoryIcons!!.indices) {
                categoryIcons!![index]!!.setOnClickListener(PageClickListener(index, 1, this))
            }

        return inputView
    }

    /**
     * Scroll progress is not used; only the settled page in onPageSelected updates the icons.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    /**
     * Moves the highlight from the icon at currentPage to the icon at position and records
     * position. For example, going from page 2 to page 5 clears icons[2], sets icons[5] and makes
     * currentPage 5. A repeated position returns at once, a position with no branch is ignored,
     * and while categoryIcons is null currentPage keeps its old value.
     */
    override fun onPageSelected(position: Int) {
        if (currentPage == position) {
            return
        }
        when (position) {
            0 -> {
                categoryIcons?.let { icons ->
                    if (currentPage in icons.indices) {
                        icons[currentPage]!!.setSelected(false)
                    }
                    icons[position]?.setSelected(true)
                    // currentPage is written only inside let, so it changes only when icons exist
                    // to match it.
                    currentPage = position
                }

            }

            1 -> {
                categoryIcons?.let { icons ->
                    if (currentPage in icons.indices) {
                        icons[currentPage]!!.setSelected(false)
                    }
                    icons[position]?.setSelected(true)
                    currentPage = position
                }
            }

            2 -> {
                categoryIcons?.let { icons ->
                    if (currentPage in icons.indices) {
                        icons[currentPage]!!.setSelected(false)
                    }
                    icons[position]?.setSelected(true)
                    currentPage = position
                }
            }

            3 -> {
                categoryIcons?.let { icons ->
                    if (currentPage in icons.indices) {
                        icons[currentPage]!!.setSelected(false)
                    }
                    icons[position]?.setSelected(true)
                    currentPage = position
                }

            }

            4 -> {
                categoryIcons?.let { icons ->
                    if (currentPage in icons.indices) {
                        icons[currentPage]!!.setSelected(false)
                    }
                    icons[position]?.setSelected(true)
                    currentPage = position
                }
            }

            5 -> {
                categoryIcons?.let { icons ->
                    if (currentPage in icons.indices) {
                        icons[currentPage]!!.setSelected(false)
                    }
                    icons[position]?.setSelected(true)
                    currentPage = position
                }
            }

            6 -> {
                categoryIcons?.let { icons ->
                    if (currentPage in icons.indices) {
                        icons[currentPage]!!.setSelected(false)
                    }
                    icons[position]?.setSelected(true)
                    currentPage = position
                }
            }

            7 -> {
                categoryIcons?.let { icons ->
                    if (currentPage in icons.indices) {
                        icons[currentPage]!!.setSelected(false)
                    }
                    icons[position]?.setSelected(true)
                    currentPage = position
                }
            }

            8 -> {
                categoryIcons?.let { icons ->
                    if (currentPage in icons.indices) {
                        icons[currentPage]!!.setSelected(false)
                    }
                    icons[position]?.setSelected(true)
                    currentPage = position
                }
            }

            9 -> {
                categoryIcons?.let { icons ->
                    if (currentPage in icons.indices) {
                        icons[currentPage]!!.setSelected(false)
                    }
                    icons[position]?.setSelected(true)
                    currentPage = position
                }
            }
        }
    }

    /**
     * Scroll state changes are not used; the listener interface requires this method.
     */
    override fun onPageScrollStateChanged(state: Int) {
    }
}
