/*
 * Edits a bank card and emits the String result. The void setters store the withdrawal bank id,
 * note and IFSC code. getApi then builds a new editBankCard request and copies in only the values
 * that are non-empty. doRequest sends that request with requestRx and the inherited context.
 */
package com.obraro.obraro.asynchttpclient.kzsdk;

import android.content.Context;
import android.text.TextUtils;

import com.obraro.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.renvara.requests.EditBankCardAPI;
import com.renvara.requests.ObraroAPI;

import io.reactivex.Observable;

public class GetKZSdkEditBankCardApi extends BaseKzSdkRx<String> {
    @Override
    public Observable<String> execute() {
        return super.baseExecute();
    }
    @Override
    protected EditBankCardAPI getApi() {
        EditBankCardAPI editBankCardAPI = ObraroAPI.editBankCard();
        // TextUtils.isEmpty is true for both null and "", so an empty string is treated the same
        // as an unset field and is left out of the request.
        if (!TextUtils.isEmpty(wdbankid)) {
            editBankCardAPI.addWdBankId(wdbankid);
        }
        if (!TextUtils.isEmpty(note)) {
            editBankCardAPI.setNote(note);
        }
        if (!TextUtils.isEmpty(ifsccode)) {
            editBankCardAPI.setIfsccode(ifsccode);
        }
        return editBankCardAPI;
    }

    public GetKZSdkEditBankCardApi(Context context) {
        super(context);
    }

    /**
     * All three fields start as null, so any setter that is never called leaves its parameter off
     * the request.
     */
    private String wdbankid;
    private String note = null;
    private String ifsccode = null;

    @Override
    protected Observable<String> doRequest() {
        return getApi().requestRx(context);
    }

    public void setWdbankid(String wdbankid) {
        this.wdbankid = wdbankid;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setIfsccode(String ifsccode) {
        this.ifsccode = ifsccode;
    }
}
