/*
 * Holds a table of named integer identifiers as public static int fields on one abstract class,
 * with no methods of its own. Every value shares the high half 0x7f0a and differs only in the low
 * 16 bits, and no two fields hold the same value, so each number maps back to exactly one name.
 * Values rise in the same order as the names compared with String.compareTo, which puts uppercase
 * names first, then lowercase, with underscore sorting between the two; the trailing groups of
 * short names fill gaps left in that sequence. None of the fields is final, so any code can
 * reassign them at runtime.
 */
package app.ids;

/**
 * Being abstract, the class cannot be created with new, so its fields are read through the class
 * name, as in ViewIds.Container; since no private constructor is declared, a subclass could still
 * be written, and static fields reached through it resolve to these same variables.
 */
public abstract class ViewIds {

    /**
     * Without final these are not compile-time constants: other classes read the current value at
     * runtime instead of inlining it, and none can serve as a case label in a switch, so matching
     * must use == comparisons. Worked value: 0x7f0a0003 is 2130706432 + 655360 + 3 = 2131361795,
     * which stays positive because the top byte 0x7f leaves the int sign bit clear.
     */
    public static int BackgoundStatusimageView = 0x7f0a0003;
    /**
     * Numbering is sparse: Container is 0x0005 right after 0x0003, and DesLanguageName follows at
     * 0x0006, so values are not field positions and adding an offset to one field does not
     * reliably give another.
     */
    public static int Container = 0x7f0a0005;
    public static int DesLanguageName = 0x7f0a0006;
    public static int IVSplash = 0x7f0a0008;
    public static int LanguageFlagIcon = 0x7f0a0009;
    /**
     * After LanguageFlagIcon at 0x0009 the sequence jumps to 0x004f, a gap of 70; X2lm and Xha,
     * declared far below, take 0x0013 and 0x0014 inside this gap, which keeps the overall order by
     * name intact.
     */
    public static int activate_keyboard_bottomSheet = 0x7f0a004f;
    public static int adAppIcon = 0x7f0a0051;
    public static int adBody = 0x7f0a0052;
    public static int adCallToAction = 0x7f0a0053;
    public static int adHeadline = 0x7f0a0054;
    public static int adMedia = 0x7f0a0055;
    public static int adMediaFb = 0x7f0a0056;
    /**
     * ad_advertiser follows adMediaFb because underscore (0x5F) compares greater than uppercase M
     * (0x4D) yet less than any lowercase letter, which is also why adbtn_constain, with lowercase
     * b after "ad", comes later at 0x0063.
     */
    public static int ad_advertiser = 0x7f0a0057;
    public static int ad_attribute = 0x7f0a0058;
    public static int ad_attribution = 0x7f0a0059;
    public static int ad_media = 0x7f0a005e;
    public static int adbtn_constain = 0x7f0a0063;
    public static int add_custom_view = 0x7f0a0065;
    public static int autocompletionCheckbox = 0x7f0a008b;
    public static int autocompletionLayout = 0x7f0a008c;
    public static int autocompletion_text = 0x7f0a008d;
    public static int aws_typing_keyboard = 0x7f0a008f;
    public static int back = 0x7f0a0091;
    public static int back_space = 0x7f0a0092;
    public static int background_img = 0x7f0a0094;
    public static int background_img_me = 0x7f0a0095;
    public static int banner_container = 0x7f0a0098;
    public static int bgView = 0x7f0a00a2;
    public static int botom = 0x7f0a00a6;
    public static int bottomBar = 0x7f0a00a8;
    public static int btnActivate = 0x7f0a00b3;
    public static int btnAdCallToAction = 0x7f0a00b4;
    public static int btnAllowPermission = 0x7f0a00b5;
    public static int btnApply = 0x7f0a00b6;
    public static int btnCancel = 0x7f0a00b7;
    public static int btnClick = 0x7f0a00b8;
    public static int btnContinue = 0x7f0a00b9;
    public static int btnCopy = 0x7f0a00ba;
    public static int btnDone = 0x7f0a00bb;
    public static int btnEnableKeyboard = 0x7f0a00bc;
    public static int btnGetTheme = 0x7f0a00bd;
    public static int btnNext = 0x7f0a00be;
    public static int btnPast = 0x7f0a00bf;
    public static int btnSpeak = 0x7f0a00c0;
    public static int btnSwitchKeyboard = 0x7f0a00c1;
    public static int btnTranslate = 0x7f0a00c2;
    /**
     * btn_positive at 0x00c3 closes the btn run; the next field in the block, buttons_top, is
     * 0x00c9, so no field here holds 0x00c4 through 0x00c8.
     */
    public static int btn_positive = 0x7f0a00c3;
    public static int buttons_top = 0x7f0a00c9;
    public static int candidates = 0x7f0a00cf;
    public static int catItem = 0x7f0a00d1;
    public static int clNoConversation = 0x7f0a00de;
    public static int clNoFavourite = 0x7f0a00df;
    public static int clNoHistory = 0x7f0a00e0;
    public static int clNoLanguage = 0x7f0a00e1;
    public static int comma = 0x7f0a00e8;
    public static int content = 0x7f0a00ee;
    public static int crdMainCardView = 0x7f0a00f6;
    public static int custome_view = 0x7f0a00fc;
    public static int darkThemeImage = 0x7f0a00ff;
    public static int darkThemeRadio = 0x7f0a0100;
    public static int delete = 0x7f0a0107;
    public static int deleteBtn = 0x7f0a0108;
    public static int desLanguageFlag = 0x7f0a010b;
    public static int description = 0x7f0a010c;
    /**
     * dis_autocompletion_text precedes disableLayout because underscore sorts before lowercase a,
     * while disable_txt at 0x0120 follows disableLayout because underscore sorts after uppercase
     * L.
     */
    public static int dis_autocompletion_text = 0x7f0a0116;
    public static int dis_key_preview_text = 0x7f0a0117;
    public static int dis_prediction_text = 0x7f0a0118;
    public static int dis_sound_text = 0x7f0a0119;
    public static int dis_vibrator_text = 0x7f0a011a;
    public static int disableLayout = 0x7f0a011d;
    public static int disable_txt = 0x7f0a0120;
    public static int discription = 0x7f0a0122;
    public static int dismissIcon = 0x7f0a0124;
    public static int divider = 0x7f0a0125;
    public static int dividerD = 0x7f0a0126;
    public static int dot = 0x7f0a0127;
    public static int download = 0x7f0a0128;
    public static int emo_activities = 0x7f0a013c;
    public static int emo_flag = 0x7f0a013d;
    public static int emo_food = 0x7f0a013e;
    public static int emo_nature = 0x7f0a013f;
    public static int emo_object = 0x7f0a0140;
    public static int emo_object1 = 0x7f0a0141;
    public static int emo_people = 0x7f0a0142;
    public static int emo_smiley = 0x7f0a0143;
    public static int emo_transport = 0x7f0a0144;
    public static int emoji = 0x7f0a0145;
    public static int emojiHolder = 0x7f0a0146;
    public static int emoji_container = 0x7f0a0147;
    public static int emojiesPicker = 0x7f0a0148;
    public static int enable_keyboard_bottomSheet = 0x7f0a0149;
    public static int eng = 0x7f0a014e;
    public static int etInputTest = 0x7f0a0152;
    public static int favouriteRecyclerView = 0x7f0a018a;
    public static int feedbackNav = 0x7f0a018b;
    public static int firstName = 0x7f0a0190;
    public static int guideline = 0x7f0a01ad;
    public static int heading = 0x7f0a01b2;
    public static int headingMain = 0x7f0a01b3;
    public static int historyRecyclerView = 0x7f0a01b7;
    public static int ic_autocompletion = 0x7f0a01bd;
    public static int ic_disable = 0x7f0a01be;
    public static int ic_key_preview = 0x7f0a01bf;
    public static int ic_language = 0x7f0a01c0;
    public static int ic_prediction = 0x7f0a01c1;
    public static int ic_sound = 0x7f0a01c2;
    public static int ic_vibrate = 0x7f0a01c3;
    public static int imageTransparency = 0x7f0a01cb;
    public static int imageTransparencyCrd = 0x7f0a01cc;
    public static int img = 0x7f0a01cf;
    public static int imgCopy = 0x7f0a01d0;
    public static int imgDelete = 0x7f0a01d1;
    public static int imgFavourite = 0x7f0a01d2;
    public static int imgFlagSource = 0x7f0a01d3;
    public static int imgFlagTarget = 0x7f0a01d4;
    public static int imgImage = 0x7f0a01d5;
    public static int imgMenu = 0x7f0a01d6;
    public static int imgNoConversation = 0x7f0a01d7;
    public static int imgSelectedIcon = 0x7f0a01d8;
    public static int imgShare = 0x7f0a01d9;
    public static int imgSpeakInput = 0x7f0a01da;
    public static int imgSpeakOutPut = 0x7f0a01db;
    public static int imgSwap = 0x7f0a01dc;
    public static int imgViewPagerMain = 0x7f0a01dd;
    public static int img_dislike = 0x7f0a01de;
    public static int img_like = 0x7f0a01df;
    public static int includedLayout = 0x7f0a01e2;
    public static int innerBody = 0x7f0a01e5;
    public static int intro_one_image = 0x7f0a01e8;
    public static int itemTabLayout = 0x7f0a01ee;
    public static int ivCancel = 0x7f0a01f0;
    public static int ivLoader = 0x7f0a01f1;
    public static int ivTabIcon = 0x7f0a01f2;
    public static int iv_feature = 0x7f0a01f3;
    public static int iv_icon = 0x7f0a01f4;
    /**
     * Decimal check for a mid-table entry: kb_view is 0x7f0a0208, that is 2131361792 + 520 =
     * 2131362312; the difference between any two fields equals the difference of their low 16
     * bits, so keyPreviewCheckbox minus kb_view is 1.
     */
    public static int kb_view = 0x7f0a0208;
    public static int keyPreviewCheckbox = 0x7f0a0209;
    public static int keyPreviewLayout = 0x7f0a020a;
    public static int key_preview_text = 0x7f0a020b;
    public static int keyboard_test = 0x7f0a020c;
    public static int languageLayout = 0x7f0a020e;
    public static int language_rcv = 0x7f0a020f;
    public static int language_select = 0x7f0a0210;
    public static int language_txt = 0x7f0a0211;
    public static int leftMicAnimation = 0x7f0a0214;
    public static int leftMicBtn = 0x7f0a0215;
    public static int lightThemeImage = 0x7f0a021a;
    public static int lightThemeRadio = 0x7f0a021b;
    public static int ll_title_desc = 0x7f0a0222;
    public static int loadingAd = 0x7f0a0223;
    public static int loading_card_view = 0x7f0a0224;
    public static int loading_text = 0x7f0a0225;
    public static int lyLayoutIndicator = 0x7f0a0227;
    public static int mView = 0x7f0a0229;
    public static int main = 0x7f0a022a;
    public static int mainConstraintLayout = 0x7f0a022b;
    public static int mainLayout = 0x7f0a022c;
    public static int mainTv = 0x7f0a022d;
    public static int main_theme = 0x7f0a022f;
    public static int mainsound_text = 0x7f0a0230;
    public static int materialDivider = 0x7f0a0235;
    /**
     * Between materialDivider at 0x0235 and menu_delete at 0x030a the low part jumps by 0xd5, that
     * is 213, the widest gap in the table; no field holds any value in between.
     */
    public static int menu_delete = 0x7f0a030a;
    public static int menu_favorites = 0x7f0a030b;
    public static int menu_history = 0x7f0a030c;
    public static int menu_share = 0x7f0a030d;
    public static int message = 0x7f0a030e;
    public static int mic = 0x7f0a030f;
    public static int micButton = 0x7f0a0310;
    public static int msg = 0x7f0a031d;
    public static int nativeAd = 0x7f0a0336;
    public static int nativeAdContainer = 0x7f0a0337;
    public static int nativeAdview = 0x7f0a0338;
    public static int nativeLayout = 0x7f0a0339;
    public static int navHome = 0x7f0a0341;
    public static int navSetting = 0x7f0a0342;
    public static int navTranslation = 0x7f0a0343;
    public static int navVoiceRecorder = 0x7f0a0344;
    public static int navWAStatus = 0x7f0a0345;
    public static int next = 0x7f0a0350;
    public static int noDataFound = 0x7f0a0351;
    /**
     * playButton at 0x03a6 follows noDataFound at 0x0351 after a gap of 85; inside the play run,
     * playNext and play_previous sit at 0x03a9 and 0x03aa, with playerView after them because
     * lowercase e sorts after underscore.
     */
    public static int playButton = 0x7f0a03a6;
    public static int playImageView = 0x7f0a03a7;
    public static int playName = 0x7f0a03a8;
    public static int playNext = 0x7f0a03a9;
    public static int play_previous = 0x7f0a03aa;
    public static int playerView = 0x7f0a03ab;
    public static int predictionCheckbox = 0x7f0a03af;
    public static int predictionLayout = 0x7f0a03b0;
    public static int prediction_keyboard = 0x7f0a03b1;
    public static int prediction_text = 0x7f0a03b2;
    public static int privacyPolicyNav = 0x7f0a03b5;
    public static int progress = 0x7f0a03b6;
    public static int progressBar = 0x7f0a03b7;
    public static int rateUsNav = 0x7f0a03bc;
    public static int rcTheme = 0x7f0a03bf;
    public static int rcvConversation = 0x7f0a03c0;
    public static int rcvLanguage = 0x7f0a03c1;
    public static int rcvLayyoutMaianid = 0x7f0a03c2;
    public static int recognition_view = 0x7f0a03c3;
    public static int recyclerView_list = 0x7f0a03c5;
    public static int rightMicAnimation = 0x7f0a03ce;
    public static int rightMicBtn = 0x7f0a03cf;
    public static int rlRoot = 0x7f0a03d4;
    public static int rl_app_detail = 0x7f0a03d5;
    public static int rootLayout = 0x7f0a03d6;
    public static int savedRecyclerView = 0x7f0a03dc;
    public static int saved_photoView = 0x7f0a03dd;
    public static int scrollView = 0x7f0a03e4;
    public static int searchView = 0x7f0a03e6;
    public static int secondName = 0x7f0a03f1;
    public static int seekBar = 0x7f0a03f3;
    public static int selectedCountTextView = 0x7f0a03f6;
    public static int seting = 0x7f0a03f8;
    public static int share = 0x7f0a03f9;
    public static int shareNav = 0x7f0a03fa;
    public static int shatusdeleteButton = 0x7f0a03fd;
    public static int shatusdownloadButton = 0x7f0a03fe;
    public static int shatusshareButton = 0x7f0a03ff;
    public static int shift = 0x7f0a0400;
    /**
     * shimmerViewContainer at 0x0402 is followed by eight shimmer_ad_ fields at 0x0403 through
     * 0x040a, ordered by suffix, so adAppIcon comes before advertiser because uppercase A precedes
     * lowercase v.
     */
    public static int shimmerViewContainer = 0x7f0a0402;
    public static int shimmer_ad_adAppIcon = 0x7f0a0403;
    public static int shimmer_ad_advertiser = 0x7f0a0404;
    public static int shimmer_ad_app_icon = 0x7f0a0405;
    public static int shimmer_ad_attribute = 0x7f0a0406;
    public static int shimmer_ad_body = 0x7f0a0407;
    public static int shimmer_ad_call_to_action = 0x7f0a0408;
    public static int shimmer_ad_headline = 0x7f0a0409;
    public static int shimmer_ad_media = 0x7f0a040a;
    public static int skipBtn = 0x7f0a0412;
    public static int sldItem = 0x7f0a0415;
    public static int solidThemeContainer = 0x7f0a041d;
    public static int solidThemeSelectionImage = 0x7f0a041e;
    public static int soundCheckbox = 0x7f0a041f;
    public static int soundLayout = 0x7f0a0420;
    public static int space = 0x7f0a0422;
    public static int splashIllustration = 0x7f0a0426;
    public static int splashIllustrationContainer = 0x7f0a0427;
    public static int srcLanguageFlag = 0x7f0a042e;
    public static int srcLanguageName = 0x7f0a042f;
    public static int start = 0x7f0a0434;
    public static int status = 0x7f0a043a;
    public static int statusRv = 0x7f0a043b;
    public static int statusVideoRecyclerView = 0x7f0a043c;
    public static int status_saver = 0x7f0a043e;
    public static int stausItem = 0x7f0a0440;
    public static int swipeRefreshLayout = 0x7f0a0447;
    public static int switchLng = 0x7f0a0448;
    public static int sym = 0x7f0a0449;
    public static int tabLayout = 0x7f0a044a;
    public static int tbToolbar = 0x7f0a045b;
    public static int text = 0x7f0a045c;
    public static int textViewemoji = 0x7f0a0464;
    public static int textview_language = 0x7f0a0470;
    public static int theme = 0x7f0a0471;
    public static int timerTextView = 0x7f0a0473;
    public static int title = 0x7f0a0474;
    public static int toTv = 0x7f0a0477;
    public static int toolbar = 0x7f0a0479;
    public static int topContainer = 0x7f0a047b;
    public static int topImage = 0x7f0a047c;
    public static int top_view = 0x7f0a047f;
    public static int top_view_top = 0x7f0a0480;
    /**
     * The run from tvAdBody at 0x048d to txtSkip at 0x04a8 is contiguous, 28 consecutive values,
     * so within this run a name's position does equal its offset from 0x048d.
     */
    public static int tvAdBody = 0x7f0a048d;
    public static int tvAdTitle = 0x7f0a048e;
    public static int tvDestinationLanguage = 0x7f0a048f;
    public static int tvDestinationText = 0x7f0a0490;
    public static int tvDuration = 0x7f0a0491;
    public static int tvHeading = 0x7f0a0492;
    public static int tvLanguageInput = 0x7f0a0493;
    public static int tvLanguageName = 0x7f0a0494;
    public static int tvLanguageOutput = 0x7f0a0495;
    public static int tvName = 0x7f0a0496;
    public static int tvNo = 0x7f0a0497;
    public static int tvNoFound = 0x7f0a0498;
    public static int tvOriginalText = 0x7f0a0499;
    public static int tvOutPutLanguage = 0x7f0a049a;
    public static int tvOutPutTextInput = 0x7f0a049b;
    public static int tvSourceLanguage = 0x7f0a049c;
    public static int tvStartText = 0x7f0a049d;
    public static int tvSuggussionId = 0x7f0a049e;
    public static int tvTab = 0x7f0a049f;
    public static int tvText = 0x7f0a04a0;
    public static int tvTextInput = 0x7f0a04a1;
    public static int tvTime = 0x7f0a04a2;
    public static int tvTotal = 0x7f0a04a3;
    public static int tvWarning = 0x7f0a04a4;
    public static int tv_short_desc = 0x7f0a04a5;
    public static int tv_title = 0x7f0a04a6;
    public static int tvimgNoConversation = 0x7f0a04a7;
    public static int txtSkip = 0x7f0a04a8;
    public static int userPro = 0x7f0a04ae;
    public static int vibrateCheckbox = 0x7f0a04b1;
    public static int vibrateLayout = 0x7f0a04b2;
    public static int vibrate_text = 0x7f0a04b3;
    public static int view = 0x7f0a04b6;
    public static int viewPager = 0x7f0a04b7;
    public static int viewPagerStatsuSaver = 0x7f0a04b8;
    public static int viewPagerVoiceRecode = 0x7f0a04b9;
    public static int viewpager = 0x7f0a04c2;
    public static int visualizerView = 0x7f0a04c5;
    /**
     * words at 0x04cc is the last field of the first block; the next value in numeric order is x1A
     * at 0x04d0, so 0x04cd through 0x04cf belong to no field.
     */
    public static int words = 0x7f0a04cc;

    /**
     * Declared after the whole first block, X2lm still sorts numerically between LanguageFlagIcon
     * and activate_keyboard_bottomSheet; declaration order in a Java class has no effect on these
     * values.
     */
    public static int X2lm = 0x7f0a0013;

    public static int Xha = 0x7f0a0014;

    /**
     * cST is the only short name whose value falls inside the lowercase run: 0x00ca lies between
     * buttons_top at 0x00c9 and candidates at 0x00cf, because uppercase S sorts before lowercase
     * a.
     */
    public static int cST = 0x7f0a00ca;

    /**
     * From x1A on, the short fields take 24 consecutive values, 0x04d0 through 0x04e7, with none
     * skipped; digits sort before uppercase and uppercase before lowercase, so x2Z at 0x04dd
     * precedes x2n at 0x04de and both precede xE.
     */
    public static int x1A = 0x7f0a04d0;

    public static int x1D = 0x7f0a04d1;

    public static int x1F = 0x7f0a04d2;

    public static int x1G = 0x7f0a04d3;

    public static int x1H = 0x7f0a04d4;

    public static int x1J = 0x7f0a04d5;

    public static int x1K = 0x7f0a04d6;

    public static int x1L = 0x7f0a04d7;

    public static int x1S = 0x7f0a04d8;

    public static int x2B = 0x7f0a04d9;

    /**
     * x2CH precedes x2SH because the third character alone decides, C before S; the shared
     * trailing H plays no part in their order.
     */
    public static int x2CH = 0x7f0a04da;

    public static int x2SH = 0x7f0a04db;

    public static int x2T = 0x7f0a04dc;

    public static int x2Z = 0x7f0a04dd;

    public static int x2n = 0x7f0a04de;

    public static int xE = 0x7f0a04df;

    public static int xH = 0x7f0a04e0;

    public static int xP = 0x7f0a04e1;

    public static int xQ = 0x7f0a04e2;

    public static int xR = 0x7f0a04e3;

    public static int xT = 0x7f0a04e4;

    public static int xW = 0x7f0a04e5;

    public static int xY = 0x7f0a04e6;

    /**
     * xYY at 0x04e7 holds the largest value of any field, 2131361792 + 1255 = 2131363047; it sorts
     * after xY because a string that extends another compares greater.
     */
    public static int xYY = 0x7f0a04e7;
}
