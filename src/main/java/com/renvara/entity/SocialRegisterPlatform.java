/*
 * Lists three platform constants. fromValue maps a text to the constant whose name matches it
 * exactly, case included, and returns null for any other text or for null.
 */
package com.renvara.entity;

public enum SocialRegisterPlatform {
    google,
    facebook,
    telegram;

    public static SocialRegisterPlatform fromValue(String value) {
        for (SocialRegisterPlatform platform : values()) {
            if (platform.name().equals(value)) {
                return platform;
            }
        }
        return null;
    }
}
