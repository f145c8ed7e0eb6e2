/*
 * Maps a JSON object into a read-only holder of eighteen text values and five boolean flags, built
 * only through newInstance. Text values default to empty strings, except balance, and the flags
 * default to false. As a result, neither a null object nor a missing key leaves any text value
 * null.
 */
package com.renvara.entity;

import org.json.JSONObject;

import java.io.Serializable;

public class MemberInfo implements Serializable {

    private String playerId = "";
    private String name = "";
    private String playerName = "";
    private String realName = "";
    private String groupId = "";
    private String displayGroupName = "";
    private String agentCode = "";
    /**
     * Balance is kept as text. "0.00" is its default both for a null object and, through the
     * explicit fallback on the parse line, for a missing key, whereas the other text values fall
     * back to "".
     */
    private String balance = "0.00";
    private String birthday = "";
    private String email = "";
    private String phone = "";
    private String qq = "";
    private String weiXin = "";
    private String whatsapp = "";
    private String telegram = "";
    private String regDate = "";
    private String userPreferLanguage = "";
    private String pan = "";
    private boolean panStatus;
    private boolean hasWdPassword;
    private boolean emailVerified;
    private boolean mobileVerified;
    private boolean forceChangePw;

    private MemberInfo() {
    }

    public static MemberInfo newInstance(JSONObject json) {
        MemberInfo info = new MemberInfo();
        if (json == null) {
            return info;
        }
        // optString turns non-string JSON values into text, so a numeric playerId such as 1024 is
        // stored as "1024".
        info.playerId = json.optString("playerId");
        info.name = json.optString("name");
        info.playerName = json.optString("playerName");
        info.realName = json.optString("realName");
        info.groupId = json.optString("groupId");
        info.displayGroupName = json.optString("displayGroupName");
        info.agentCode = json.optString("agentCode");
        // A numeric balance such as 12.5 becomes "12.5", so parsed values do not necessarily
        // follow the two-decimal form of the default.
        info.balance = json.optString("balance", "0.00");
        info.birthday = json.optString("birthday");
        info.email = json.optString("email");
        info.phone = json.optString("phone");
        info.qq = json.optString("qq");
        info.weiXin = json.optString("weiXin");
        info.whatsapp = json.optString("whatsapp");
        info.telegram = json.optString("telegram");
        info.regDate = json.optString("regDate");
        info.userPreferLanguage = json.optString("userPreferLanguage");
        info.pan = json.optString("pan");
        // Each optBoolean call yields false when its key is absent, so a payload without these
        // five keys makes all five flag getters return false.
        info.panStatus = json.optBoolean("panStatus");
        info.hasWdPassword = json.optBoolean("hasWdPassword");
        info.emailVerified = json.optBoolean("emailVerified");
        info.mobileVerified = json.optBoolean("mobileVerified");
        info.forceChangePw = json.optBoolean("forceChangePw");
        return info;
    }

    public String getPlayerId() {
        return playerId;
    }

    public String getName() {
        return name;
    }

    public String getPlayerName() {
        return playerName;
    }

    public String getRealName() {
        return realName;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getDisplayGroupName() {
        return displayGroupName;
    }

    public String getAgentCode() {
        return agentCode;
    }

    public String getBalance() {
        return balance;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getQq() {
        return qq;
    }

    public String getWeiXin() {
        return weiXin;
    }

    public String getWhatsapp() {
        return whatsapp;
    }

    public String getTelegram() {
        return telegram;
    }

    public String getRegDate() {
        return regDate;
    }

    public String getUserPreferLanguage() {
        return userPreferLanguage;
    }

    public String getPan() {
        return pan;
    }

    public boolean isPanStatus() {
        return panStatus;
    }

    /**
     * This getter has no "is" prefix and simply returns the hasWdPassword flag as parsed.
     */
    public boolean hasWdPassword() {
        return hasWdPassword;
    }

    public boolean isEmailVerified() {
        return emailVerified;
    }

    public boolean isMobileVerified() {
        return mobileVerified;
    }

    public boolean isForceChangePw() {
        return forceChangePw;
    }
}
