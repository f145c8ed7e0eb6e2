/*
 * Dagger module that lists the six activities whose fields are filled through dagger.android. For
 * each abstract method, Dagger builds an injector subcomponent for the returned activity type and
 * registers its factory by class; only the return type matters and the methods are never called.
 */
package com.obraro.obraro.module;

import com.obraro.obraro.ui.AddEWallet.AddEWalletActivity;
import com.obraro.obraro.ui.DepositPayment.DepositPaymentActivity;
import com.obraro.obraro.ui.GameList.GameListActivity;
import com.obraro.obraro.ui.Main.MainActivity;
import com.obraro.obraro.ui.SplashLoading.SplashLoadingActivity;
import com.obraro.obraro.ui.Withdrawal.WithdrawActivity;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class NeedInjectModules {

    @ContributesAndroidInjector
    abstract SplashLoadingActivity injectSplashLoadingActivity();

    @ContributesAndroidInjector
    abstract MainActivity injectMainActivity();

    @ContributesAndroidInjector
    abstract GameListActivity injectGameListActivity();

    @ContributesAndroidInjector
    abstract WithdrawActivity injectWithdrawActivity();

    @ContributesAndroidInjector
    abstract DepositPaymentActivity injectDepositPaymentActivity();

    @ContributesAndroidInjector
    abstract AddEWalletActivity injectAddEWalletActivity();
}
