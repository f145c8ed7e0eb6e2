/*
 * Fetches the player's e-wallet cards as a list of EWalletCard. The request takes no parameters:
 * getApi returns a new getPlayerEWalletCard request on each call.
 */
package com.obraro.obraro.asynchttpclient.kzsdk;

import android.content.Context;

import com.obraro.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.renvara.entity.EWalletCard;
import com.renvara.requests.GetPlayerEWalletCardAPI;
import com.renvara.requests.ObraroAPI;

import io.reactivex.Observable;

import java.util.ArrayList;

public class GetKZSdkGetPlayerEWalletCardApi extends BaseKzSdkRx<ArrayList<EWalletCard>> {
    @Override
    protected GetPlayerEWalletCardAPI getApi() {
        return ObraroAPI.getPlayerEWalletCard();
    }
    @Override
    public Observable<ArrayList<EWalletCard>> execute() {
        return super.baseExecute();
    }

    public GetKZSdkGetPlayerEWalletCardApi(Context context) {
        super(context);
    }

    /**
     * Sends that request with requestRx and the inherited context, with no mapping of the
     * response.
     */
    @Override
    protected Observable<ArrayList<EWalletCard>> doRequest() {
        return getApi().requestRx(context);
    }
}
