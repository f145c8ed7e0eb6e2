/*
 * Fetches the game platform list and emits it as KZGamePlatformContainer objects. getApi builds a
 * getGameList request with the flag for sub-games. getGameList sends that request and, for each
 * response, first stores the raw list in KZApplication and then converts it with
 * KZGamePlatformContainer.asList. doRequest goes through getGameList.
 */
package com.obraro.obraro.asynchttpclient.kzsdk;

import android.content.Context;

import com.obraro.obraro.KZApplication;
import com.obraro.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.obraro.obraro.object.game.KZGamePlatformContainer;
import com.renvara.entity.gameplatform.GamePlatformContainer;
import com.renvara.requests.GetGameListAPI;
import com.renvara.requests.ObraroAPI;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;

public class GetKZSdkGameApi extends BaseKzSdkRx<ArrayList<KZGamePlatformContainer>>{
    @Override
    public Observable<ArrayList<KZGamePlatformContainer>> execute() {
        return super.baseExecute();
    }
    /**
     * Set once in the constructor. The one-argument constructor passes true, so sub-games are
     * requested unless false is given.
     */
    private boolean requestSubGames = true;

    public GetKZSdkGameApi(Context context,boolean requestSubGames) {
        super(context);
        this.requestSubGames = requestSubGames;
    }

    public GetKZSdkGameApi(Context context){
        this(context,true);
    }

    @Override
    protected Observable<ArrayList<KZGamePlatformContainer>> doRequest() {
        return getGameList();
    }

    /**
     * getGameList is public, so callers can use it without going through execute, and it still
     * updates KZApplication.
     */
    public Observable<ArrayList<KZGamePlatformContainer>> getGameList() {
        return getApi().requestRx(context)
                .map(new Function<ArrayList<GamePlatformContainer>, ArrayList<KZGamePlatformContainer>>() {
                    @Override
                    public ArrayList<KZGamePlatformContainer> apply(ArrayList<GamePlatformContainer> gamePlatformContainers) throws Exception {
                        // The list is stored before it is converted, so KZApplication already
                        // holds the new data by the time subscribers receive the converted list.
                        postProcessResult(gamePlatformContainers);
                        return KZGamePlatformContainer.asList(gamePlatformContainers);
                    }
                });
    }

    @Override
    protected GetGameListAPI getApi() {
        GetGameListAPI getGameListAPI = ObraroAPI.getGameList();
        getGameListAPI.setRequestSubGame(requestSubGames);
        return getGameListAPI;
    }

    private void postProcessResult(ArrayList<GamePlatformContainer> gamePlatformContainers) {
        // A null response is stored as an empty list, so KZApplication is never given null from
        // here.
        KZApplication.setGamePlatformContainerList(gamePlatformContainers != null ? gamePlatformContainers : new ArrayList<>());
    }
}
