package com.renvara.requests;

import android.content.Context;

import com.renvara.core.CoreRequest;
import com.renvara.entity.IpBlockSetting;

import io.reactivex.Observable;

import org.json.JSONObject;

public class GetIpBlockSettingAPI extends CoreRequest {

    GetIpBlockSettingAPI() {
        super();
    }

    @Override
    protected String getAction() {
        return "getIpBlockSetting";
    }

    @Override
    public void request(Context context) {
        requestRx(context).subscribe(
                response -> {
                    if (obraroCallBackList.size() > 0) {
                        for (ObraroCallBack callBack : obraroCallBackList) {
                            ((GetIpBlockSettingCallBack) callBack).onSuccess(response);
                        }
                    }
                }, defaultOnErrorConsumer);
    }

    @Override
    public Observable<IpBlockSetting> requestRx(Context context) {
        return super.baseExecute(context)
                .map(result -> IpBlockSetting.newInstance(result.optJSONObject("response")));
    }

    public interface GetIpBlockSettingCallBack extends ObraroCallBack {
        void onSuccess(IpBlockSetting result);
    }

    public GetIpBlockSettingAPI addGetIpBlockSettingCallBack(GetIpBlockSettingCallBack callBack) {
        this.obraroCallBackList.add(callBack);
        return this;
    }
}
