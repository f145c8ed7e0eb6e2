/*
 * The two supported locales, with their locale and language codes.
 */
package com.obraro.obraro.object;

public enum LocaleList {
    ENG("en", "en"),
    HIN("hi", "hi");

    private final String localeCode;
    private final String langCode;

    LocaleList(String localeCode, String langCode) {
        this.localeCode = localeCode;
        this.langCode = langCode;
    }

    public String getLocaleCode() {
        return localeCode;
    }

    public String getLangCode() {
        return langCode;
    }

    /**
     * Matches a locale code or a constant name, ignoring case, and falls back to ENG for null or
     * unknown input. For example, "HI" and "hin" give HIN, while "fr" gives ENG.
     */
    public static LocaleList valueOfName(String localeCode) {
        for (LocaleList locale : values()) {
            if (locale.getLocaleCode().equalsIgnoreCase(localeCode) || locale.name().equalsIgnoreCase(localeCode))
                return locale;
        }
        return ENG;
    }
}
