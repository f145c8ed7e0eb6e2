/*
 * Read-only snapshot of the registration settings taken from an SDK RegParam. There are no
 * setters, so the values are fixed at construction. The name and password bounds come as min/max
 * pairs, followed by flags read through matching getters with the field names as they stand.
 */
package com.obraro.obraro.object;

import android.graphics.Bitmap;

import com.renvara.entity.RegParam;

public class RegistrationParameters {
    /**
     * The four numeric bounds are copied as given and are not checked against each other here.
     */
    private int nameMin;
    private int nameMax;
    private int passwordMin;
    private int passwordMax;
    private boolean highLevelPass;
    private boolean reqPhone;
    private boolean reqPhoneCountry;
    private boolean reqReferCode;
    private boolean regEmail;
    private boolean regQQ;
    private boolean regWeixin;
    private boolean regWhatsapp;
    private boolean regTelegram;
    private boolean regBirthday;
    private boolean regRealName;
    private boolean regPwdConfirm;
    private boolean regLegalAge;
    private boolean regMobileVerify;
    private boolean withdrawPassword;
    /**
     * Holds the same Bitmap object that RegParam returned, not a copy.
     */
    private Bitmap verifyCodeBitmap;

    public RegistrationParameters(RegParam regParam) {
        // With a null RegParam, every bound is 0, every flag is false and the bitmap is null.
        if (regParam != null) {
            nameMin = regParam.getNameMin();
            nameMax = regParam.getNameMax();
            passwordMin = regParam.getPasswordMin();
            passwordMax = regParam.getPasswordMax();
            highLevelPass = regParam.isHighLevelPass();
            reqPhone = regParam.isReqPhone();
            reqPhoneCountry = regParam.isReqPhoneCountry();
            reqReferCode = regParam.isReqReferCode();
            regEmail = regParam.isRegEmail();
            regQQ = regParam.isRegQQ();
            regWeixin = regParam.isRegWeixin();
            regWhatsapp = regParam.isRegWhatsapp();
            regTelegram = regParam.isRegTelegram();
            regBirthday = regParam.isRegBirthday();
            regRealName = regParam.isRegRealName();
            regPwdConfirm = regParam.isRegPwdConfirm();
            regLegalAge = regParam.isRegLegalAge();
            regMobileVerify = regParam.isRegMobileVerify();
            withdrawPassword = regParam.isWithdrawPassword();
            verifyCodeBitmap = regParam.getVerifyCodeBitmap();
        }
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

    public boolean isReqPhone() {
        return reqPhone;
    }

    public boolean isReqPhoneCountry() {
        return reqPhoneCountry;
    }

    public boolean isReqReferCode() {
        return reqReferCode;
    }

    public boolean isRegEmail() {
        return regEmail;
    }

    public boolean isRegQQ() {
        return regQQ;
    }

    public boolean isRegWeixin() {
        return regWeixin;
    }

    public boolean isRegWhatsapp() {
        return regWhatsapp;
    }

    public boolean isRegTelegram() {
        return regTelegram;
    }

    public boolean isRegBirthday() {
        return regBirthday;
    }

    public boolean isRegRealName() {
        return regRealName;
    }

    public boolean isRegPwdConfirm() {
        return regPwdConfirm;
    }

    public boolean isRegLegalAge() {
        return regLegalAge;
    }

    public boolean isRegMobileVerify() {
        return regMobileVerify;
    }

    public boolean isWithdrawPassword() {
        return withdrawPassword;
    }

    public Bitmap getVerifyCodeBitmap() {
        return verifyCodeBitmap;
    }
}
