/*
 * Fetches the player's game platform accounts as a list of GamePlatformAccount. The request takes
 * no parameters: each getApi call returns a new getGameAccountList request. doRequest goes through
 * the private getGameAccountList, which sends that request with requestRx and the inherited
 * context.
 */
package com.obraro.obraro.asynchttpclient.kzsdk;

import android.content.Context;

import com.obraro.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.renvara.entity.gameplatform.GamePlatformAccount;
import com.renvara.requests.GetGameAccountListAPI;
import com.renvara.requests.ObraroAPI;

import io.reactivex.Observable;

import java.util.ArrayList;

public class GetKZSdkGameAccountListApi extends BaseKzSdkRx<ArrayList<GamePlatformAccount>> {
    @Override
    protected GetGameAccountListAPI getApi(){
        return ObraroAPI.getGameAccountList();
    }

    public GetKZSdkGameAccountListApi(Context context) {
        super(context);
    }

    @Override
    public Observable<ArrayList<GamePlatformAccount>> execute() {
        return super.baseExecute();
    }

    @Override
    protected Observable<ArrayList<GamePlatformAccount>> doRequest() {
        return getGameAccountList();
    }

    /**
     * Builds a new request on every call, so repeated requests share no request state.
     */
    private Observable<ArrayList<GamePlatformAccount>> getGameAccountList() {
        return getApi().requestRx(context);
    }
}
