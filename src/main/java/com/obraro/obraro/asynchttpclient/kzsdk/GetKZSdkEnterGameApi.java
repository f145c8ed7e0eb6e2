/*
 * Requests entry into a game and emits the String the server returns. The void setters store the
 * playable, user agent, demo flag and game option. getApi then builds a new enterGame request from
 * them. doRequest sends it through the private enterGame with requestRx and the inherited context.
 */
package com.obraro.obraro.asynchttpclient.kzsdk;

import android.content.Context;
import android.text.TextUtils;

import com.obraro.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.renvara.entity.gameplatform.Playable;
import com.renvara.requests.EnterGameAPI;
import com.renvara.requests.ObraroAPI;

import io.reactivex.Observable;

public class GetKZSdkEnterGameApi extends BaseKzSdkRx<String> {
    private String userAgent;
    private Playable playable;
    private String gameOption;

    @Override
    public Observable<String> execute() {
        return super.baseExecute();
    }

    public GetKZSdkEnterGameApi(Context context) {
        super(context);
    }

    @Override
    protected Observable<String> doRequest() {
        return enterGame();
    }

    /**
     * Defaults to false, so a request is for a non-demo game unless setIsDemo(true) is called.
     */
    private boolean isDemo = false;
    private Observable<String> enterGame() {
        return getApi().requestRx(context);
    }

    public void setPlayable(Playable playable) {
        this.playable = playable;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public void setIsDemo(boolean isDemo) {
        this.isDemo = isDemo;
    }

    public void setGameOption(String gameOption) {
        this.gameOption = gameOption;
    }

    @Override
    protected EnterGameAPI getApi() {
        // The user agent, the demo flag and the playable are always passed to the request, even
        // when null, and each chained setter returns the same EnterGameAPI.
        EnterGameAPI enterGameAPI = ObraroAPI.enterGame()
                .setUserAgent(userAgent)
                .setIsDemo(isDemo)
                .setPlayable(playable);
        // The option is added only when it is non-empty, so a null or "" game option leaves it
        // off.
        if (!TextUtils.isEmpty(gameOption)) {
            enterGameAPI.setOption(gameOption);
        }
        return enterGameAPI;
    }
}
