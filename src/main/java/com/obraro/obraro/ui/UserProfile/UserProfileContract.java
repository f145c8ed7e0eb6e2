/*
 * Declares the contract between the user profile screen and its presenter. Presenter lists the
 * remote requests the screen can start, and View lists the callbacks that receive each request's
 * result or error, one Response and one Throwable method per request.
 */
package com.obraro.obraro.ui.UserProfile;

import android.content.Context;

import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkEditMemberInfoApi;
import com.obraro.obraro.baseclass.AbsView;
import com.renvara.entity.KycStatus;
import com.renvara.entity.MemberInfo;
import com.renvara.entity.SocialAccountBindingStatus;

import java.util.ArrayList;

public class UserProfileContract {
    /**
     * Each method starts one remote request, and its outcome comes back only through the matching
     * pair in View.
     */
    interface Presenter {
        void getKZSdkMemberInfoApi(Context context);

        /**
         * The caller builds and configures the edit request itself, and the string list is handed
         * back in the matching response.
         */
        void getKZSdkEditMemberInfoApi(Context context, GetKZSdkEditMemberInfoApi getKZSdkEditMemberInfoApi, ArrayList<String> arraylist);

        void getKZSdkLoginApi(Context context, String loginId, String password);

        void getKZSdkKycStatusApi(Context context);

        /**
         * showResult is returned with the binding status response rather than used by the request.
         */
        void getKZSdkSocialAccountBindingStatusApi(Context context, boolean showResult);

        void getKZSdkBindSocialAccountApi(Context context, String socialAccountType, String socialId);

        void getKZSdkUpdatePanApiRx(Context context, String pan);
    }

    interface View extends AbsView {
        void getKZSdkMemberInfoResponse(MemberInfo memberInfo);

        /**
         * Unlike every other error callback here, this one takes no tag string.
         */
        void getKZSdkMemberInfoThrowable(Throwable throwable);

        void getKZSdkEditMemberInfoApiResponse(boolean success, ArrayList<String> arraylist);

        void getKZSdkEditMemberInfoApiThrowable(String tag, Throwable throwable);

        /**
         * passcode receives the password that was sent with the login request.
         */
        void getKZSdkLoginApiResponse(MemberInfo memberInfo, String passcode);

        void getKZSdkLoginApiThrowable(String tag, Throwable throwable);

        void getKZSdkKycStatusApiResponse(KycStatus kycStatus);

        void getKZSdkKycStatusApiThrowable(String tag, Throwable throwable);

        void getKZSdkSocialAccountBindingStatusApiResponse(SocialAccountBindingStatus socialAccountBindingStatus, boolean showResult);

        void getKZSdkSocialAccountBindingStatusApiThrowable(String tag, Throwable throwable);

        void getKZSdkBindSocialAccountApiResponse(String bindResult);

        void getKZSdkBindSocialAccountApiThrowable(String tag, Throwable throwable);

        void getKZSdkUpdatePanApiRxResponse(String pan);

        void getKZSdkUpdatePanApiRxThrowable(String tag, Throwable throwable);
    }
}
