/*
 * Fetches sport odds data and stores it in the user cache before passing it on. execute hands off
 * to the inherited baseExecute. doRequest requests the list through GetSportOddsDataAPI, then a
 * map step writes it to KZGameCache.User as a side effect and emits the same list. The request
 * takes no parameters.
 */
package com.obraro.obraro.asynchttpclient.kzsdk;

import android.content.Context;

import com.obraro.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.obraro.obraro.object.game.KZGameCache;
import com.renvara.entity.SportOddsData;
import com.renvara.requests.GetSportOddsDataAPI;
import com.renvara.requests.ObraroAPI;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;

public class GetKZSdkSportOddsDataApi extends BaseKzSdkRx<ArrayList<SportOddsData>> {
    public GetKZSdkSportOddsDataApi(Context context) {
        super(context);
    }

    @Override
    protected GetSportOddsDataAPI getApi() {
        return ObraroAPI.getSportOddsData();
    }

    @Override
    public Observable<ArrayList<SportOddsData>> execute() {
        return super.baseExecute();
    }

    @Override
    protected Observable<ArrayList<SportOddsData>> doRequest() {
        return getSportBetOddsData();
    }

    private Observable<ArrayList<SportOddsData>> getSportBetOddsData() {
        // The map is the identity on the data: it exists only so the cache write happens before
        // subscribers see the list.
        return getApi().requestRx(context).map(new Function<ArrayList<SportOddsData>, ArrayList<SportOddsData>>() {
            @Override
            public ArrayList<SportOddsData> apply(ArrayList<SportOddsData> sportOddsData) throws Exception {
                // The cache is written only when the request emits a list. On an error the map
                // step is skipped and the cached odds stay as they were.
                KZGameCache.User.setUserBetOddsInfo(context, sportOddsData);
                return sportOddsData;
            }
        });
    }
}
