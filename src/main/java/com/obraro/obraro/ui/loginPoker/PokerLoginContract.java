/*
 * Declares the poker login view and presenter interfaces: the presenter preloads games and runs a
 * login with credentials, remember-password, preload list, OTP and captcha. Results come back
 * through the view's preload, success and failure callbacks.
 */
package com.obraro.obraro.ui.loginPoker;

import android.content.Context;

import com.obraro.obraro.baseclass.AbsView;
import com.obraro.obraro.object.GameLoading;
import com.obraro.obraro.object.game.KZGamePlatformContainer;

import java.util.ArrayList;

public class PokerLoginContract {

    interface PokerLoginView extends AbsView {

        void preloadGameResult(final GameLoading status);

        void onLoginSuccess(final boolean isLogin);

        void onLoginFailed(final Throwable error);
    }

    interface PokerLoginPresenter {

        void preloadGameViaSdk(final Context context);

        void doLoginProcess(final Context context, final GameLoading isGameLoadingAsync, final boolean isLogin, final String username, final String password, final boolean rememberPw, final ArrayList<KZGamePlatformContainer> preloadGameList, final String OneTimePasswordId, final String googleOtp, final String captcha, final boolean isSuppressToast);

    }
}
