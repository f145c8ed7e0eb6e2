/*
 * Builds a login request, using either a login name and password or a social id, platform and
 * token, and yields the resulting MemberInfo as an Observable. The constructor picks the mode,
 * normalizes the chosen fields and stores a device-based MD5 uuid in KZGameCache. getApi later
 * repeats the same mode test to decide which parameters go on the LoginAPI, and it always sends
 * the uuid.
 */
package com.obraro.obraro.asynchttpclient.kzsdk;

import android.content.Context;
import android.text.TextUtils;

import com.obraro.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.obraro.obraro.object.game.KZGameCache;
import com.obraro.obraro.util.Util;
import com.renvara.entity.MemberInfo;
import com.renvara.requests.ObraroAPI;
import com.renvara.requests.LoginAPI;

import io.reactivex.Observable;

public class GetKZSdkLoginApi extends BaseKzSdkRx<MemberInfo> {

    private String username, password;
    private String uuid = "";

    private String socialId;
    private String platform;
    private String token;

    public GetKZSdkLoginApi(Context context, String username, String password,String platform,String socialId,String token) {
        super(context);

        // Credential mode is used if either value is non-null. A null or empty value becomes ""
        // and the rest is trimmed, so username " bob " with password null stores "bob" and "". In
        // this mode the social fields stay null.
        if(username != null || password != null) {
            username = TextUtils.isEmpty(username) ? "" : username.trim();
            password = TextUtils.isEmpty(password) ? "" : password.trim();

            this.username = username;
            this.password = password;
        }else{
            // Social mode is used only when both username and password are null. Each social value
            // is then normalized to "" or trimmed.
            socialId = TextUtils.isEmpty(socialId) ? "" : socialId.trim();
            platform = TextUtils.isEmpty(platform) ? "" : platform.trim();
            token = TextUtils.isEmpty(token) ? "" : token.trim();
            this.socialId = socialId;
            this.platform = platform;
            this.token = token;
        }

        // The uuid is computed and cached when the object is built, before any request, and the
        // same value is sent later by getApi.
        uuid = Util.getMd5WithDeviceId(context);
        KZGameCache.Client.putMd5UUID(context, uuid);

    }

    @Override
    public Observable<MemberInfo> execute() {
        return super.baseExecute();
    }

    @Override
    protected Observable<MemberInfo> doRequest() {
        return login();
    }

    private Observable<MemberInfo> login() {
        return getApi().requestRx(context);
    }

    @Override
    protected LoginAPI getApi() {
        LoginAPI loginAPI = ObraroAPI.login();
        // This matches the constructor's choice. In credential mode both fields are non-null after
        // construction, and in social mode both are null.
        if(username != null || password != null) {
            loginAPI.setParamLoginName(username);
            loginAPI.setParamPassword(password);
        }else{
            loginAPI.setSocialId(socialId);
            loginAPI.setPlatform(platform);
            loginAPI.setToken(token);
        }
        loginAPI.setUuid(uuid);
        return loginAPI;
    }
}
