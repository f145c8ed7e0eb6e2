/*
 * Fetches the registration parameters. execute hands off to the base class's baseExecute, and
 * doRequest goes to getRegParam. getRegParam sends the request object from getApi and wraps each
 * RegParam the server returns in the app's RegistrationParameters. No inputs are set on the
 * request, so the class has no fields or setters.
 */
package com.obraro.obraro.asynchttpclient.kzsdk;

import android.content.Context;

import com.obraro.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.obraro.obraro.object.RegistrationParameters;
import com.renvara.entity.RegParam;
import com.renvara.requests.ObraroAPI;
import com.renvara.requests.RegParamAPI;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class GetKZSdkRegistrationParamApi extends BaseKzSdkRx<RegistrationParameters> {

    @Override
    public Observable<RegistrationParameters> execute() {

        return super.baseExecute();
    }

    @Override
    protected Observable<RegistrationParameters> doRequest() {
        return getRegParam();
    }

    @Override
    protected RegParamAPI getApi() {
        RegParamAPI api = ObraroAPI.getRegParam();
        return api;
    }

    public GetKZSdkRegistrationParamApi(Context context) {
        super(context);
    }


    private Observable<RegistrationParameters> getRegParam() {
        RegParamAPI api = getApi();
        return api.requestRx(context).map(new Function<RegParam, RegistrationParameters>() {
            @Override
            public RegistrationParameters apply(RegParam regParam) throws Exception {
                // Each emitted RegParam is wrapped in a new RegistrationParameters; the conversion
                // itself happens in that class's constructor.
                RegistrationParameters mInfo = new RegistrationParameters(regParam);
                return mInfo;
            }
        });
    }


}
