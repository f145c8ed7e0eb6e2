package com.obraro.obraro.object;

import com.renvara.entity.MemberInfo;

import org.json.JSONObject;

public class MainPageInfo {
    private MemberInfo memberInfo;
    private String playerId = "";
    private String name = "";
    private String playerName = "";
    private String realName = "";
    private String balance = "0";
    private String agentCode = "";
    private String displayGroupName = "";
    private String regDate = "";
    private String birthday = "";
    private String phone = "";
    private String email = "";
    private String whatsapp = "";
    private String telegram = "";
    private String weiXin = "";
    private String qq = "";
    private String userPreferLanguage = "";
    private boolean hasWdPassword;
    private boolean emailVerified;
    private boolean mobileVerified;
    private boolean forceChangePw;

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
        this.memberInfo = memberInfo != null ? memberInfo : MemberInfo.newInstance((JSONObject) null);
        playerId = this.memberInfo.getPlayerId();
        name = this.memberInfo.getName();
        playerName = this.memberInfo.getPlayerName();
        if (playerName == null || playerName.isEmpty())
            playerName = name;
        realName = this.memberInfo.getRealName();
        balance = this.memberInfo.getBalance();
        if (balance == null || balance.isEmpty())
            balance = "0";
        agentCode = this.memberInfo.getAgentCode();
        displayGroupName = this.memberInfo.getDisplayGroupName();
        regDate = this.memberInfo.getRegDate();
        birthday = this.memberInfo.getBirthday();
        phone = this.memberInfo.getPhone();
        email = this.memberInfo.getEmail();
        whatsapp = this.memberInfo.getWhatsapp();
        telegram = this.memberInfo.getTelegram();
        weiXin = this.memberInfo.getWeiXin();
        qq = this.memberInfo.getQq();
        userPreferLanguage = this.memberInfo.getUserPreferLanguage();
        hasWdPassword = this.memberInfo.hasWdPassword();
        emailVerified = this.memberInfo.isEmailVerified();
        mobileVerified = this.memberInfo.isMobileVerified();
        forceChangePw = this.memberInfo.isForceChangePw();
    }

    public MemberInfo getMemberInfo() {
        return memberInfo;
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

    public String getBalance() {
        return balance;
    }

    public String getAgentCode() {
        return agentCode;
    }

    public String getDisplayGroupName() {
        return displayGroupName;
    }

    public String getRegDate() {
        return regDate;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public String getWhatsapp() {
        return whatsapp;
    }

    public String getTelegram() {
        return telegram;
    }

    public String getWeiXin() {
        return weiXin;
    }

    public String getQq() {
        return qq;
    }

    public String getUserPreferLanguage() {
        return userPreferLanguage;
    }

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
