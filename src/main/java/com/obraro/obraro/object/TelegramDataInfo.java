/*
 * Mutable holder for the values TelegramLoginUtil reads from the Telegram return URI. Every field
 * starts as "" and getLatestTelegramDataInfo stores only non-null strings, so a record built there
 * holds no null; a field stays empty when the URI is null, opaque or lacks that parameter.
 */
package com.obraro.obraro.object;

public class TelegramDataInfo {
    private String id = "";
    private String firstName = "";
    private String lastName = "";
    private String email = "";
    private String telegramHash = "";

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getTelegramHash() {
        return telegramHash;
    }

    public void setTelegramHash(String telegramHash) {
        this.telegramHash = telegramHash;
    }
}
