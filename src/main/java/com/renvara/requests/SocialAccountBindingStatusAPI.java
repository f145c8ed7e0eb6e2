package com.renvara.requests;

import android.content.Context;

import com.renvara.core.CoreRequest;
import com.renvara.entity.SocialAccountBindingStatus;

import io.reactivex.Observable;

import org.json.JSONObject;

public class SocialAccountBindingStatusAPI extends CoreRequest {

    SocialAccountBindingStatusAPI() {
        super();
    }

    @Override
    protected String getAction() {
        return "socialAccountBindingStatus";
    }

    @Override
    public void request(Context context) {
        requestRx(context).subscribe(
                response -> {
                    if (obraroCallBackList.size() > 0) {
                        for (ObraroCallBack callBack : obraroCallBackList) {
                            ((SocialAccountBindingStatusCallBack) callBack).onSuccess(response);
                        }
                    }
                }, defaultOnErrorConsumer);
    }

    @Override
    public Observable<SocialAccountBindingStatus> requestRx(Context context) {
        return super.baseExecute(context)
                .map(result -> SocialAccountBindingStatus.newInstance(result.optJSONObject("response")));
    }

    public interface SocialAccountBindingStatusCallBack extends ObraroCallBack {
        void onSuccess(SocialAccountBindingStatus result);
    }

    public SocialAccountBindingStatusAPI addSocialAccountBindingStatusCallBack(SocialAccountBindingStatusCallBack callBack) {
        this.obraroCallBackList.add(callBack);
        return this;
    }
}
