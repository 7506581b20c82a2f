/*
 * Reads the device's top preferred locale and answers questions about it: which app language code
 * to use, whether the language is Chinese and in which script, and which region is set. Every
 * method reads the locale again through getSysLocale on each call, so results follow the current
 * configuration and nothing is cached. Language answers come from the language code, the script
 * and the full language tag. Region answers compare only the country code.
 */
package utils;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * 系统语言国家地区判断，项目配置
 */
public class SysLocaleUtils {
    /**
     * Codes that getLanguage may return unchanged; any other non-Chinese code falls back to "en".
     * Chinese never goes through this list, because getLanguage builds its own zh_XX string for
     * it.
     */
    private static final List<String> supportLanguage = new ArrayList<>(Arrays.asList("ar", "de", "en", "es", "fr", "iw", "it", "ja", "ko", "pt", "ro", "ru", "th", "tr", "zh", "az", "cs","el","kk","pl","uk","vi"));


    /**
     * 系统首选 Locale
     * @param context context
     * @return 首选 Locale
     */
    private static Locale getSysLocale(Context context) {
        // Index 0 of the configuration's LocaleList is the user's first choice, and every other
        // check here builds on it.
        return context.getResources().getConfiguration().getLocales().get(0);
    }

    /**
     * 当前系统语言
     * @param context context
     * @return 语言代码
     */
    private static String getSysLocaleLanguage(Context context) {
        return getSysLocale(context).getLanguage();
    }

    /**
     * 当前系统地区，所在国家
     * @param context context
     * @return 国家代码
     */
    private static String getSysLocaleRegion(Context context) {
        return getSysLocale(context).getCountry();
    }

    /**
     * 系统语言
     * @param context context
     * @return 支持的语言代码，中文为 "zh_CN"、"zh_TW"、"zh_HK"，不支持的语言返回 "en"
     */
    public static String getLanguage(Context context) {
        String language;
        // Chinese is decided by the language code alone, so zh, zh-TW and zh-Hans-SG all take this
        // branch whatever their script.
        boolean isZh = getSysLocaleLanguage(context).equals("zh");
        if (isZh) {
            // 非中国内地、香港、台湾地区的中文统一为 zh_CN
            if(isLocaleCN(context) || isLocaleHK(context) || isLocaleTW(context)) {
                // Builds language_COUNTRY from the same locale and drops the script, e.g.
                // zh-Hant-TW gives "zh_TW" and zh-CN gives "zh_CN".
                language = getSysLocale(context).getLanguage() + "_" + getSysLocale(context).getCountry();
            }else {
                language = "zh_CN";
            }
        } else {
            language = getSysLocale(context).getLanguage();
        }
        // The !isZh test lets the zh_XX strings through although they are not in supportLanguage;
        // for other languages, e.g. nl-NL gives "nl", which falls back to "en", while fr-CA gives
        // "fr", which is kept.
        if (!supportLanguage.contains(language) && !isZh) {
            return "en";
        }
        return language;
    }

    /**
     * 中文繁体（台湾）
     */
    public static boolean isLanguageZHTW(Context context) {
        //"zh-Hant-TW";
        if(getSysLocale(context).getScript().isEmpty()) {
            // The whole tag must match exactly, so any extra subtag such as a variant or extension
            // makes this false.
            return getSysLocale(context).toLanguageTag().equals("zh-TW");
        }else {
            return getSysLocale(context).toLanguageTag().equals("zh-Hant-TW");
        }
    }

    /**
     * 中文繁体（香港）
     */
    public static boolean isLanguageZHHK(Context context) {
        if(getSysLocale(context).getScript().isEmpty()) {
            return getSysLocale(context).toLanguageTag().equals("zh-HK");
        } else {
            return getSysLocale(context).toLanguageTag().equals("zh-Hant-HK");
        }
    }

    /**
     * Hans 简体
     * @return boolean
     */
    public static boolean isLanguageHansZH(Context context) {
        // Any zh locale whose string form has no Hant script passes, so zh-TW with no script
        // returns true here, while isLanguageSimplifiedChinese returns false for it.
        return getSysLocaleLanguage(context).equals("zh") && !getSysLocale(context).toString().contains("Hant");
    }

    /**
     * 中文语言繁体状态，（香港、台湾），非（澳门）
     * @return boolean
     */
    public static boolean isLanguageZhHantHKOrTw(Context context) {
        return isLanguageZHHK(context) || isLanguageZHTW(context);
    }
    /**
     * 简体中文：script 为 Hans，或无 script 时语言标签为 zh-CN
     *
     * @return 是否简体中文
     */
    public static boolean isLanguageSimplifiedChinese(Context context) {
        if(getSysLocaleLanguage(context).equals("zh")) {
            if(getSysLocale(context).getScript().equals("Hans")){
                return true;
            } else if(getSysLocale(context).getScript().isEmpty()) {
                // With no script only the exact tag zh-CN counts, so zh-SG or plain zh give false;
                // any other script, such as Hant, also gives false.
                return getSysLocale(context).toLanguageTag().equals("zh-CN");
            } else {
                return false;
            }
        }else{
            return false;
        }
    }

    /**
     * 中文繁体（香港、台湾、澳门）
     */
    public static boolean isLanguageTraditionalChinese(Context context) {
//      脚本名称代码:简体中文为Hans  繁体中文为Hant
        if (getSysLocaleLanguage(context).equals("zh")) {
            // An explicit Hant script counts in any region, e.g. zh-Hant-CN. Without it only the
            // three exact tags below count, so zh-MO is Traditional here but is left out by
            // isLanguageZhHantHKOrTw.
            if (getSysLocale(context).toLanguageTag().startsWith("zh-Hant")) {
                return true;
            }else{
                return getSysLocale(context).toLanguageTag().equals("zh-HK") || getSysLocale(context).toLanguageTag().equals("zh-TW") || getSysLocale(context).toLanguageTag().equals("zh-MO");
            }
        }else{
            return false;
        }
    }

    /**
     * 中文语言（简体、繁体)
     */
    public static boolean isLanguageChinese(Context context) {
        // A zh locale can fail both checks, e.g. zh-SG or plain zh with no script, and is then not
        // counted as Chinese.
        return isLanguageSimplifiedChinese(context) || isLanguageTraditionalChinese(context);
    }

    public static boolean isLocaleCNSimplifiedChinese(Context context) {
        return false;
    }

    /**
     * 当前地区是否是中国大陆
     */
    public static boolean isLocaleCN(Context context) {
        // Only the country code is compared, so any language counts, e.g. en-CN passes.
        return getSysLocaleRegion(context).equals("CN");
    }
    public static boolean isNotLocalCN(Context context) {
        return !isLocaleCN(context);
    }

    /**
     * 当前地区是否是中国台湾
     */
    public static boolean isLocaleTW(Context context) {
        return getSysLocaleRegion(context).equals("TW");
    }

    /**
     * 当前地区是否是中国香港
     */
    public static boolean isLocaleHK(Context context) {
        return getSysLocaleRegion(context).equals("HK");
    }
    /**
     * 当前地区是否是中国澳门
     */
    public static boolean isLocaleMacao(Context context) {
        return getSysLocaleRegion(context).equals("MO");
    }
    /**
     * 当前地区是台湾或香港地区
     */
    public static boolean isLocaleTWorHK(Context context) {
        return isLocaleTW(context) || isLocaleHK(context);
    }


    /**
     * 当前地区是中国内地、台湾或香港
     */
    public static boolean isLocalCNorHKorTW(Context context) {
        return isLocaleCN(context) || isLocaleHK(context) || isLocaleTW(context);
    }

    /**
     * 当前地区是中国内地或香港或澳门或者台湾
     */
    public static boolean isLocaleCNorHKorMacaoOrTW(Context context){
        return isLocaleCN(context) || isLocaleTW(context) || isLocaleHK(context)|| isLocaleMacao(context);
    }

    /**
     * USA + Samoa_Americana 判断
     */
    public static boolean isLocaleUS(Context context) {
        return getSysLocaleRegion(context).equals("US") || getSysLocaleRegion(context).equals("AS");
    }

    /**
     * 当前地区是日本
     */
    public static boolean isLocaleJP(Context context) {
        return getSysLocaleRegion(context).equals("JP");
    }
}
