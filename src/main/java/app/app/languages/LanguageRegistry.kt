/*
 * Builds a fixed catalogue of languages and answers lookups against it. Each entry pairs a display
 * name, a flag drawable and a short language code. getLanguages constructs the whole list afresh
 * on every call, and the two lookup functions call it and scan the result for the first entry
 * whose code equals the one given, returning that entry's flag or name. No state is kept between
 * calls, so nothing needs initialising and the functions can be called in any order.
 */
package app.languages

import app.ids.DrawableRes
import com.example.voicewali.models.CountriesModel

/**
 * As a Kotlin object this is a single instance created on first use; it declares no fields, so
 * concurrent callers share no mutable data through it.
 */
object LanguageRegistry {

    /**
     * JvmStatic lets Java code call LanguageRegistry.getLanguages() directly instead of going
     * through the INSTANCE field that Kotlin objects otherwise expose to Java.
     */
    @JvmStatic
    fun getLanguages(): ArrayList<CountriesModel> {
        // A new list is created per call, so callers receive independent copies. English and
        // Spanish are placed first, and the rest follow in alphabetical order of their English
        // names; this is the order a caller displaying the list sees, and the order the lookups
        // below scan in. Codes are not uniform in length: most have two letters, some have three
        // (ceb, haw, hmn) and two carry a region suffix (zh-CN, zh-TW), so they must be compared
        // as whole strings. Flags are reused across entries (indian_flag serves Gujarati, Hindi,
        // Kannada and others), so a flag cannot identify a language; lookups only go from code to
        // flag or name.
        val languages = ArrayList<CountriesModel>()

        // English
        languages.add(CountriesModel("English", DrawableRes.united_states_flag, "en"))

        // Spanish
        languages.add(CountriesModel("Spanish", DrawableRes.spain_flag, "es"))

        // Afrikaans
        languages.add(CountriesModel("Afrikaans", DrawableRes.afrikaans_flag, "af"))

        // Albanian
        languages.add(CountriesModel("Albanian", DrawableRes.albania, "sq"))

        // Amharic
        languages.add(CountriesModel("Amharic", DrawableRes.ethiopia, "am"))

        // Arabic
        languages.add(CountriesModel("Arabic", DrawableRes.soudia_arabia_flag, "ar"))

        // Armenian
        languages.add(CountriesModel("Armenian", DrawableRes.armenia, "hy"))

        // Azerbaijani
        languages.add(CountriesModel("Azerbaijani", DrawableRes.azeerbaijani_flag, "az"))

        // Basque
        languages.add(CountriesModel("Basque", DrawableRes.basque, "eu"))

        // Belarusian
        languages.add(CountriesModel("Belarusian", DrawableRes.belarusian, "be"))

        // Bengali
        languages.add(CountriesModel("Bengali", DrawableRes.bengali_flag, "bn"))

        // Bosnian
        languages.add(CountriesModel("Bosnian", DrawableRes.bosnia_flag, "bs"))

        // Bulgarian
        languages.add(CountriesModel("Bulgarian", DrawableRes.bulgarian_flag, "bg"))

        // Catalan
        languages.add(CountriesModel("Catalan", DrawableRes.catalon_flag, "ca"))

        // Cebuano
        languages.add(CountriesModel("Cebuano", DrawableRes.philippines_flag, "ceb"))

        // Chinese (Simplified)
        languages.add(CountriesModel("Chinese", DrawableRes.chinese_flag, "zh-CN"))

        // Chinese (Traditional)
        languages.add(CountriesModel("Chinese(Traditional)", DrawableRes.chinese_flag, "zh-TW"))

        // Corsican
        languages.add(CountriesModel("Corsican", DrawableRes.croatia, "co"))

        // Croatian
        languages.add(CountriesModel("Croatian", DrawableRes.croatia, "hr"))

        // Czech
        languages.add(CountriesModel("Czech", DrawableRes.czech_flag, "cs"))

        // Danish
        languages.add(CountriesModel("Danish", DrawableRes.danish_flag, "da"))

        // Dutch
        languages.add(CountriesModel("Dutch", DrawableRes.nederlands_flag, "nl"))

        // Esperanto
        languages.add(CountriesModel("Esperanto", DrawableRes.estonia_flag, "eo"))

        // Estonian
        languages.add(CountriesModel("Estonian", DrawableRes.estonian_flag, "et"))

        // Finnish
        languages.add(CountriesModel("Finnish", DrawableRes.finland_flag, "fi"))

        // French
        languages.add(CountriesModel("French", DrawableRes.france_flag, "fr"))

        // Frisian
        languages.add(CountriesModel("Frisian", DrawableRes.german_flag, "fy"))

        // Galician
        languages.add(CountriesModel("Galician", DrawableRes.galician_flag, "gl"))

        // Georgian
        languages.add(CountriesModel("Georgian", DrawableRes.georgia_flag, "ka"))

        // German
        languages.add(CountriesModel("German", DrawableRes.german_flag, "de"))

        // Greek
        languages.add(CountriesModel("Greek", DrawableRes.greek_flag, "el"))

        // Gujarati
        languages.add(CountriesModel("Gujarati", DrawableRes.indian_flag, "gu"))

        // Haitian
        languages.add(CountriesModel("Haitian", DrawableRes.haiti_flag, "ht"))

        // Hausa
        languages.add(CountriesModel("Hausa", DrawableRes.nigeria_flag, "ha"))

        // Hawaiian
        languages.add(CountriesModel("Hawaiian", DrawableRes.hawaii_flag, "haw"))

        // Hindi
        languages.add(CountriesModel("Hindi", DrawableRes.indian_flag, "hi"))

        // Hmong
        languages.add(CountriesModel("Hmong", DrawableRes.chinese_flag, "hmn"))

        // Hungarian
        languages.add(CountriesModel("Hungarian", DrawableRes.hungary, "hu"))

        // Icelandic
        languages.add(CountriesModel("Icelandic", DrawableRes.iceland_flag, "is"))

        // Igbo
        languages.add(CountriesModel("Igbo", DrawableRes.nigeria_flag, "ig"))

        // Indonesian
        languages.add(CountriesModel("Indonesian", DrawableRes.indonesian_flag, "id"))

        // Irish
        languages.add(CountriesModel("Irish", DrawableRes.ireland_flag, "ga"))

        // Italian
        languages.add(CountriesModel("Italian", DrawableRes.italian_flag, "it"))

        // Japanese
        languages.add(CountriesModel("Japanese", DrawableRes.japanese_flag, "ja"))

        // Javanese
        languages.add(CountriesModel("Javanese", DrawableRes.indonesian_flag, "jw"))

        // Kannada
        languages.add(CountriesModel("Kannada", DrawableRes.indian_flag, "kn"))

        // Kazakh
        languages.add(CountriesModel("Kazakh", DrawableRes.kazakhstan_flag, "kk"))

        // Khmer
        languages.add(CountriesModel("Khmer", DrawableRes.khmer_flag, "km"))

        // Korean
        languages.add(CountriesModel("Korean", DrawableRes.korean_flag, "ko"))

        // Kurdish
        languages.add(CountriesModel("Kurdish", DrawableRes.irani_flag, "ku"))

        // Kyrgyz
        languages.add(CountriesModel("Kyrgyz", DrawableRes.kyrgyzstan_flag, "ky"))

        // Lao
        languages.add(CountriesModel("Lao", DrawableRes.laos_flag, "lo"))

        // Lao
        languages.add(CountriesModel("Lao", DrawableRes.laos_flag, "lo"))

        // Latin
        languages.add(CountriesModel("Latin", DrawableRes.mexicam_flag, "la"))

        // Latvian
        languages.add(CountriesModel("Latvian", DrawableRes.latvia_flag, "lv"))

        // Lithuanian
        languages.add(CountriesModel("Lithuanian", DrawableRes.lithuania_flag, "lt"))

        // Luxembourgish
        languages.add(CountriesModel("Luxembourgish", DrawableRes.luxembourg_flag, "lb"))

        // Macedonian
        languages.add(CountriesModel("Macedonian", DrawableRes.republic_of_macedonia_flag, "mk"))

        // Malagasy
        languages.add(CountriesModel("Malagasy", DrawableRes.madagascar_flag, "mg"))

        // Malay
        languages.add(CountriesModel("Malay", DrawableRes.malaysia_flag, "ms"))

        // Malayalam
        languages.add(CountriesModel("Malayalam", DrawableRes.indian_flag, "ml"))

        // Maltese
        languages.add(CountriesModel("Maltese", DrawableRes.malta_flag, "mt"))

        // Maori
        languages.add(CountriesModel("Maori", DrawableRes.new_zealand_flag, "mi"))

        // Marathi
        languages.add(CountriesModel("Marathi", DrawableRes.indian_flag, "mr"))

        // Mongolian
        languages.add(CountriesModel("Mongolian", DrawableRes.mongolia_flag, "mn"))

        // Myanmar
        languages.add(CountriesModel("Myanmar", DrawableRes.myanmar_flag, "my"))

        // Nepali
        languages.add(CountriesModel("Nepali", DrawableRes.nepali_flag, "ne"))

        // Norwegian
        languages.add(CountriesModel("Norwegian", DrawableRes.norway_flag, "no"))

        // Nyanja
        languages.add(CountriesModel("Nyanja", DrawableRes.malawi, "ny"))

        // Pashto
        languages.add(CountriesModel("Pashto", DrawableRes.afghanistan_flag, "ps"))

        // Persian
        languages.add(CountriesModel("Persian", DrawableRes.irani_flag, "fa"))

        // Polish
        languages.add(CountriesModel("Polish", DrawableRes.republic_of_poland_flag, "pl"))

        // Portuguese
        languages.add(CountriesModel("Portuguese", DrawableRes.portuguese_flag, "pt"))

        // Punjabi
        languages.add(CountriesModel("Punjabi", DrawableRes.indian_flag, "pa"))

        // Romanian
        languages.add(CountriesModel("Romanian", DrawableRes.romania_flag, "ro"))

        // Russian
        languages.add(CountriesModel("Russian", DrawableRes.russian_flag, "ru"))

        // Samoan
        languages.add(CountriesModel("Samoan", DrawableRes.samoa_flag, "sm"))

        // Scots Gaelic
        languages.add(CountriesModel("Scots", DrawableRes.scotland_flag, "gd"))

        // Serbian
        languages.add(CountriesModel("Serbian", DrawableRes.serbia_flag, "sr"))

        // Sesotho
        languages.add(CountriesModel("Sesotho", DrawableRes.lesotho_flag, "st"))

        // Shona
        languages.add(CountriesModel("Shona", DrawableRes.zimbabwe_flag, "sn"))

        // Sindhi
        languages.add(CountriesModel("Sindhi", DrawableRes.pakistani_flag, "sd"))

        // Sinhala
        languages.add(CountriesModel("Sinhala", DrawableRes.sri_lanka_flag, "si"))

        // Slovak
        languages.add(CountriesModel("Slovak", DrawableRes.slovakia_flag, "sk"))

        // Slovenian
        languages.add(CountriesModel("Slovenian", DrawableRes.slovenia_flag, "sl"))

        // Somali
        languages.add(CountriesModel("Somali", DrawableRes.somalia_flag, "so"))

        // Sundanese
        languages.add(CountriesModel("Sundanese", DrawableRes.sudan_flag, "su"))

        // Swahili
        languages.add(CountriesModel("Swahili", DrawableRes.kenya_flag, "sw"))

        // Swedish
        languages.add(CountriesModel("Swedish", DrawableRes.sweden_flag, "sv"))

        // Tagalog
        languages.add(CountriesModel("Tagalog", DrawableRes.philippines_flag, "tl"))

        // Tajik
        languages.add(CountriesModel("Tajik", DrawableRes.tajikistan_flag, "tg"))

        // Tamil
        languages.add(CountriesModel("Tamil", DrawableRes.indian_flag, "ta"))

        // Telugu
        languages.add(CountriesModel("Telugu", DrawableRes.indian_flag, "te"))

        // Thai
        languages.add(CountriesModel("Thai", DrawableRes.thailand_flag, "th"))

        // Turkish
        languages.add(CountriesModel("Turkish", DrawableRes.turkish_flag, "tr"))

        // Ukrainian
        languages.add(CountriesModel("Ukrainian", DrawableRes.ukrainian_flag, "uk"))

        // Urdu
        languages.add(CountriesModel("Urdu", DrawableRes.pakistani_flag, "ur"))

        // Uzbek
        languages.add(CountriesModel("Uzbek", DrawableRes.uzbekistan_flag, "uz"))

        // Vietnamese
        languages.add(CountriesModel("Vietnamese", DrawableRes.vietnamese_flag, "vi"))

        // Welsh
        languages.add(CountriesModel("Welsh", DrawableRes.wales_flag, "cy"))

        // Xhosa
        languages.add(CountriesModel("Xhosa", DrawableRes.afrikaans_flag, "xh"))

        // Yiddish
        languages.add(CountriesModel("Yiddish", DrawableRes.republic_of_poland_flag, "yi"))

        // Yoruba
        languages.add(CountriesModel("Yoruba", DrawableRes.nigeria_flag, "yo"))

        // Zulu
        languages.add(CountriesModel("Zulu", DrawableRes.afrikaans_flag, "zu"))

        // The list is returned as a mutable ArrayList. A caller that adds, removes or reorders
        // entries changes only its own copy, because the next call builds the list again from
        // scratch.
        return languages
    }

    /**
     * Returns a nullable Int so that an unknown code can be reported as null rather than as a
     * placeholder drawable id.
     */
    @JvmStatic
    fun getFlagResource(languageCode: String?): Int? {
        // find walks the freshly built list from the start and stops at the first entry whose
        // languageCode equals the argument; the safe call then yields that entry's flagInt, or
        // null when nothing matched. For example, "hi" passes English, Spanish and every entry up
        // to Hindi and returns the indian_flag id, while "xx" reaches the end, find returns null
        // and the whole expression is null. The list is rebuilt before every scan, so each lookup
        // pays for constructing all entries whether the match is early, late or absent.
        return getLanguages().find { it.languageCode == languageCode }?.flagInt
    }

    /**
     * JvmStatic again exposes this as a plain static method to Java callers; the result is
     * nullable for the same reason as the flag lookup.
     */
    @JvmStatic
    fun getLanguageName(languageCode: String?): String? {
        // The same first-match scan returns the stored display name, which can differ from the
        // label in the comment above each entry: code "gd" gives "Scots", and "zh-TW" gives
        // "Chinese(Traditional)" while "zh-CN" gives plain "Chinese". A bare "zh" matches neither
        // Chinese entry because the comparison is whole-string equality, so it yields null.
        return getLanguages().find { it.languageCode == languageCode }?.name
    }
}
