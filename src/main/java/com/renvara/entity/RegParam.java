/*
 * Reads a JSON object into a read-only set of four length limits, fifteen boolean switches and one
 * Base64 image string, all through newInstance. getVerifyCodeBitmap is the only method that does
 * more than return a field: it turns the stored string into a Bitmap on each call. Missing
 * integers become 0 and missing switches become false, so an absent limit reads as 0.
 */
package com.renvara.entity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import org.json.JSONObject;

import java.io.Serializable;

public class RegParam implements Serializable {

    /**
     * The limits come straight from JSON with no check that min is at most max, so a payload with
     * nameMin 8 and nameMax 4 is kept as given.
     */
    private int nameMin;
    private int nameMax;
    private int passwordMin;
    private int passwordMax;
    private boolean highLevelPass;
    private boolean regBirthday;
    private boolean regEmail;
    private boolean regLegalAge;
    private boolean regMobileVerify;
    private boolean regPwdConfirm;
    private boolean regQQ;
    private boolean regRealName;
    private boolean regTelegram;
    private boolean regWeixin;
    private boolean regWhatsapp;
    private boolean reqPhone;
    private boolean reqPhoneCountry;
    private boolean reqReferCode;
    private boolean withdrawPassword;
    private String verifyCode = "";

    private RegParam() {
    }

    public static RegParam newInstance(JSONObject json) {
        RegParam param = new RegParam();
        if (json == null) {
            return param;
        }
        // optInt also truncates decimals and reads numeric text, so a nameMin given as "6" or 6.7
        // is stored as 6.
        param.nameMin = json.optInt("nameMin");
        param.nameMax = json.optInt("nameMax");
        param.passwordMin = json.optInt("passwordMin");
        param.passwordMax = json.optInt("passwordMax");
        param.highLevelPass = json.optBoolean("highLevelPass");
        param.regBirthday = json.optBoolean("regBirthday");
        param.regEmail = json.optBoolean("regEmail");
        param.regLegalAge = json.optBoolean("regLegalAge");
        param.regMobileVerify = json.optBoolean("regMobileVerify");
        param.regPwdConfirm = json.optBoolean("regPwdConfirm");
        param.regQQ = json.optBoolean("regQQ");
        param.regRealName = json.optBoolean("regRealName");
        param.regTelegram = json.optBoolean("regTelegram");
        param.regWeixin = json.optBoolean("regWeixin");
        param.regWhatsapp = json.optBoolean("regWhatsapp");
        param.reqPhone = json.optBoolean("reqPhone");
        param.reqPhoneCountry = json.optBoolean("reqPhoneCountry");
        param.reqReferCode = json.optBoolean("reqReferCode");
        param.withdrawPassword = json.optBoolean("withdrawPassword");
        param.verifyCode = json.optString("verifyCode");
        return param;
    }

    public int getNameMin() {
        return nameMin;
    }

    public int getNameMax() {
        return nameMax;
    }

    public int getPasswordMin() {
        return passwordMin;
    }

    public int getPasswordMax() {
        return passwordMax;
    }

    public boolean isHighLevelPass() {
        return highLevelPass;
    }

    public boolean isRegBirthday() {
        return regBirthday;
    }

    public boolean isRegEmail() {
        return regEmail;
    }

    public boolean isRegLegalAge() {
        return regLegalAge;
    }

    public boolean isRegMobileVerify() {
        return regMobileVerify;
    }

    public boolean isRegPwdConfirm() {
        return regPwdConfirm;
    }

    public boolean isRegQQ() {
        return regQQ;
    }

    public boolean isRegRealName() {
        return regRealName;
    }

    public boolean isRegTelegram() {
        return regTelegram;
    }

    public boolean isRegWeixin() {
        return regWeixin;
    }

    public boolean isRegWhatsapp() {
        return regWhatsapp;
    }

    public boolean isReqPhone() {
        return reqPhone;
    }

    public boolean isReqPhoneCountry() {
        return reqPhoneCountry;
    }

    public boolean isReqReferCode() {
        return reqReferCode;
    }

    public boolean isWithdrawPassword() {
        return withdrawPassword;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    /**
     * The string is decoded on every call and no Bitmap is cached, so repeated calls redo both the
     * Base64 decoding and the image decoding.
     */
    public Bitmap getVerifyCodeBitmap() {
        // The empty case covers what newInstance leaves when the object is null or the verifyCode
        // key is absent, so no decoding is attempted then.
        if (verifyCode == null || verifyCode.isEmpty()) {
            return null;
        }
        try {
            // Everything up to and including the first comma is dropped, which skips a data URI
            // prefix that ends in a comma. With no comma, indexOf gives -1, the start index
            // becomes 0, and the whole string is decoded. decodeByteArray returns null when the
            // bytes are not a readable image.
            byte[] bytes = Base64.decode(verifyCode.substring(verifyCode.indexOf(',') + 1), Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
