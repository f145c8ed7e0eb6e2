/*
 * Switches the app language. setLocale stores the chosen name in the app preferences, then
 * updateResources maps it through LocaleList to a locale code for Android resources and a language
 * code for RenvaRa. getLocale only reads the stored name back.
 */
package com.obraro.obraro.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.obraro.obraro.object.LocaleList;
import com.obraro.obraro.object.game.KZGameCache;
import com.renvara.core.RenvaRa;

import java.util.Locale;

public class LocaleUtil {
    @Deprecated
    public static final String CHINESE = "zh";
    @Deprecated
    public static final String ENGLISH = "en";

    public static Context setLocale(final Context context, final String language) {
        KZGameCache.AppPreference.setLanguagePref(context, language);
        return updateResources(context, language);
    }

    public static String getLocale(final Context context) {
        return KZGameCache.AppPreference.getLanguagePref(context);
    }

    private static Context updateResources(final Context context, final String language) {
        LocaleList localeList = LocaleList.valueOfName(language);
        // Only the language part is set, with no country or variant.
        Locale locale = new Locale(localeList.getLocaleCode());
        // This changes the JVM-wide default, which affects formatting everywhere in the process
        // and not just this context.
        Locale.setDefault(locale);

        Resources res = context.getResources();
        Configuration config = new Configuration(res.getConfiguration());
        config.setLocale(locale);
        res.updateConfiguration(config, res.getDisplayMetrics());

        RenvaRa.getInstance().setLangCode(localeList.getLangCode());
        RenvaRa.getInstance().cacheLangCode(context);
        // Returns the same context it was given, updated in place.
        return context;
    }
}
