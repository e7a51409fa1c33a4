/*
 * Holds a fixed map from language code strings to the string resource identifiers used to show
 * each language. The map is reached through a static field, alongside a shared instance of the
 * class. Most keys are two- or three-letter codes, with two region-tagged entries for Chinese.
 */
package app.support;

import app.ids.StringIds;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class LanguageCodes {
    /**
     * Single shared instance; the class has no instance state, so all of its data lives in the
     * static map.
     */
    public static final LanguageCodes instance = new LanguageCodes();
    /**
     * A lookup by code returns the matching StringIds value, or null when the code is absent. Some
     * entries do not follow the pattern: "en" maps to StringIds.en_gb, "tl" maps to StringIds.t1,
     * and "zh-CN" and "zh-TW" map to themselves as plain strings rather than to StringIds values,
     * which is why the value type is Object. Keys are case-sensitive, so "EN" or "zh-cn" find
     * nothing. mapOf keeps the entry order given here, so iterating the map starts with en and
     * then ur.
     */
    public static final Map<String, Object> languageMap = MapsKt.mapOf(new Pair[]{new Pair("en", StringIds.en_gb), new Pair("ur", StringIds.ur), new Pair("af", StringIds.af), new Pair("al", StringIds.al), new Pair("am", StringIds.am), new Pair("ar", StringIds.ar), new Pair("hy", StringIds.hy), new Pair("az", StringIds.az), new Pair("eu", StringIds.eu), new Pair("ru", StringIds.ru), new Pair("bn", StringIds.bn), new Pair("bg", StringIds.bg), new Pair("ca", StringIds.ca), new Pair("ceb", StringIds.ceb), new Pair("zh-CN", "zh-CN"), new Pair("zh-TW", "zh-TW"), new Pair("fr", StringIds.fr), new Pair("hr", StringIds.hr), new Pair("cs", StringIds.cs), new Pair("da", StringIds.da), new Pair("nl", StringIds.nl), new Pair("eo", StringIds.eo), new Pair("et", StringIds.et), new Pair("fi", StringIds.fi), new Pair("fy", StringIds.fy), new Pair("gl", StringIds.gl), new Pair("ka", StringIds.ka), new Pair("de", StringIds.de), new Pair("el", StringIds.el), new Pair("gu", StringIds.gu), new Pair("ht", StringIds.ht), new Pair("ha", StringIds.ha), new Pair("haw", StringIds.haw), new Pair("he", StringIds.he), new Pair("hi", StringIds.hi), new Pair("hmn", StringIds.hmn), new Pair("hu", StringIds.hu), new Pair("is", StringIds.is), new Pair("id", StringIds.id), new Pair("it", StringIds.it), new Pair("ja", StringIds.ja), new Pair("jv", StringIds.jv), new Pair("kn", StringIds.kn), new Pair("km", StringIds.km), new Pair("ko", StringIds.ko), new Pair("ku", StringIds.ku), new Pair("ky", StringIds.ky), new Pair("lo", StringIds.lo), new Pair("lv", StringIds.lv), new Pair("lt", StringIds.lt), new Pair("mk", StringIds.mk), new Pair("mg", StringIds.mg), new Pair("ms", StringIds.ms), new Pair("ml", StringIds.ml), new Pair("mt", StringIds.mt), new Pair("mi", StringIds.mi), new Pair("mr", StringIds.mr), new Pair("mn", StringIds.mn), new Pair("my", StringIds.my), new Pair("ne", StringIds.ne), new Pair("nb", StringIds.nb), new Pair("ps", StringIds.ps), new Pair("fa", StringIds.fa), new Pair("pl", StringIds.pl), new Pair("pt", StringIds.pt), new Pair("pa", StringIds.pa), new Pair("ro", StringIds.ro), new Pair("sm", StringIds.sm), new Pair("gd", StringIds.gd), new Pair("sr", StringIds.sr), new Pair("cst", StringIds.cst), new Pair("sn", StringIds.sn), new Pair("sd", StringIds.sd), new Pair("si", StringIds.si), new Pair("sk", StringIds.sk), new Pair("sl", StringIds.sl), new Pair("so", StringIds.so), new Pair("es", StringIds.es), new Pair("su", StringIds.su), new Pair("sw", StringIds.sw), new Pair("sv", StringIds.sv), new Pair("tl", StringIds.t1), new Pair("tg", StringIds.tg), new Pair("ta", StringIds.ta), new Pair("te", StringIds.te), new Pair("th", StringIds.th), new Pair("tr", StringIds.tr), new Pair("uk", StringIds.uk), new Pair("uz", StringIds.uz), new Pair("vi", StringIds.vi), new Pair("cy", StringIds.cy), new Pair("xh", StringIds.xh)});
}
