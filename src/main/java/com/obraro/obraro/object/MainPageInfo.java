/*
 * Wraps an SDK MemberInfo and passes each getter through to it. The private constructor forces
 * callers through the factories, which always call setMemberInfo.
 */
package com.obraro.obraro.object;

import com.renvara.entity.MemberInfo;

import org.json.JSONObject;

public class MainPageInfo {
    private MemberInfo memberInfo;

    // Guest: an empty member with no balance
    public static MainPageInfo newInstance() {
        return newInstance(null);
    }

    public static MainPageInfo newInstance(MemberInfo memberInfo) {
        MainPageInfo mainPageInfo = new MainPageInfo();
        mainPageInfo.setMemberInfo(memberInfo);
        return mainPageInfo;
    }

    private MainPageInfo() {
    }

    public void setMemberInfo(MemberInfo memberInfo) {
        // Null is replaced with MemberInfo.newInstance((JSONObject) null) so the passing getters
        // always have a member. The cast picks the JSONObject overload.
        this.memberInfo = memberInfo != null ? memberInfo : MemberInfo.newInstance((JSONObject) null);
    }

    public MemberInfo getMemberInfo() {
        return memberInfo;
    }

    public String getPlayerName() {
        String playerName = memberInfo.getPlayerName();
        // A null or empty player name falls back to the member's name: a playerName of "" with a
        // name of "abc" gives "abc".
        return playerName == null || playerName.isEmpty() ? memberInfo.getName() : playerName;
    }

    public String getBalance() {
        String balance = memberInfo.getBalance();
        // A null or empty balance is reported as "0".
        return balance == null || balance.isEmpty() ? "0" : balance;
    }

    public String getPlayerId() {
        return memberInfo.getPlayerId();
    }

    public String getName() {
        return memberInfo.getName();
    }

    public String getRealName() {
        return memberInfo.getRealName();
    }

    public String getAgentCode() {
        return memberInfo.getAgentCode();
    }

    public String getDisplayGroupName() {
        return memberInfo.getDisplayGroupName();
    }

    public String getRegDate() {
        return memberInfo.getRegDate();
    }

    public String getBirthday() {
        return memberInfo.getBirthday();
    }

    public String getPhone() {
        return memberInfo.getPhone();
    }

    public String getEmail() {
        return memberInfo.getEmail();
    }

    public String getWhatsapp() {
        return memberInfo.getWhatsapp();
    }

    public String getTelegram() {
        return memberInfo.getTelegram();
    }

    public String getWeiXin() {
        return memberInfo.getWeiXin();
    }

    public String getQq() {
        return memberInfo.getQq();
    }

    public String getUserPreferLanguage() {
        return memberInfo.getUserPreferLanguage();
    }

    public boolean hasWdPassword() {
        return memberInfo.hasWdPassword();
    }

    public boolean isEmailVerified() {
        return memberInfo.isEmailVerified();
    }

    public boolean isMobileVerified() {
        return memberInfo.isMobileVerified();
    }

    public boolean isForceChangePw() {
        return memberInfo.isForceChangePw();
    }
}
