/*
 * Runs the splash screen that decides where the app goes at launch: the login screen, the main
 * screen or the IP-block screen. Startup first tries to reuse a login younger than 15 minutes by
 * fetching member info through the presenter; otherwise, or if that fails, it checks for an app
 * update and then loads client info. The presenter answers through the View callbacks below, and
 * each answer either moves the progress bar and splash image forward or shows a retry dialog.
 * Every successful path ends with an IP-block check, which opens the next screen and finishes this
 * one.
 */
package com.obraro.obraro.ui.SplashLoading;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.installations.FirebaseInstallations;
import com.obraro.obraro.KZApplication;
import com.obraro.obraro.R;
import com.obraro.obraro.baseclass.AbsViewBindings;
import com.obraro.obraro.baseclass.DaggerAbsActivity;
import com.obraro.obraro.object.AppUpdateInfo;
import com.obraro.obraro.object.MainPageInfo;
import com.obraro.obraro.object.SingularUtil;
import com.obraro.obraro.object.game.KZGameCache;
import com.obraro.obraro.object.game.KZGamePlatformContainer;
import com.obraro.obraro.service.KZAppDownloadService;
import com.obraro.obraro.ui.BlockIp.BlockIpActivity;
import com.obraro.obraro.ui.Main.MainActivity;
import com.obraro.obraro.ui.custom.LoadingView;
import com.obraro.obraro.ui.custom.TextViewSwitcher;
import com.obraro.obraro.ui.login.LoginActivity;
import com.obraro.obraro.util.FirebaseCustomEventUtil;
import com.obraro.obraro.util.FirebaseMessagingUtil;
import com.obraro.obraro.util.LocaleUtil;
import com.obraro.obraro.util.MixpanelUtil;
import com.obraro.obraro.util.OpenInstallUtil;
import com.obraro.obraro.util.PermissionUtil;
import com.obraro.obraro.util.Util;
import com.renvara.core.ObraroException;
import com.renvara.core.RenvaRa;
import com.renvara.entity.IpBlockSetting;
import com.renvara.entity.MemberInfo;
import com.renvara.entity.SportOddsData;
import com.singular.sdk.Singular;

import java.util.ArrayList;
import java.util.Calendar;

import timber.log.Timber;

/**
 * Also acts as the Firebase token listener, so token results arriving at any time during the
 * splash are saved into the user cache.
 */
public class SplashLoadingActivity extends DaggerAbsActivity<SplashLoadingPresenter> implements SplashLoadingContract.View , FirebaseMessagingUtil.FirebaseTokenListener {

    private ViewBindings binding;

    private TextViewSwitcher textSwitcher;
    /**
     * True while startup is trying to resume the previous login; set back to false once that
     * attempt fails.
     */
    private boolean resumeLastLogin = false;
    /**
     * Set only when resuming the previous login failed. It is kept until loading completes, where
     * it can send the user to the login screen instead of the main screen.
     */
    private boolean resumeFail = false;
    /**
     * Filled by the version response. Both the update dialogs and the APK download read it.
     */
    private AppUpdateInfo appUpdateInfo;

    private FirebaseMessagingUtil firebaseMessagingUtil = new FirebaseMessagingUtil();

    /**
     * Creates the bindings before the text switcher because the switcher needs the message view.
     * The Firebase, locale and analytics setup all run before startInitAll starts the loading
     * chain.
     */
    @Override
    protected void findViewByID() {
        setContentView(R.layout.activity_splash_loading);
        binding = new ViewBindings(this);
        FirebaseMessagingUtil.init(SplashLoadingActivity.this);
        FirebaseMessagingUtil.setFirebaseTokenListener(this);
        textSwitcher = new TextViewSwitcher<>(getActivity(), binding.loadingPageMessageTextView);
        LocaleUtil.setLocale(this, LocaleUtil.getLocale(this));
        OpenInstallUtil.getWakeUp(intent);
        MixpanelUtil.trackAppStart();
        initFID();
        initAuthToken();
        startInitAll();
    }

    /**
     * Only logs whether the installation ID could be fetched; the ID is not stored.
     */
    private void initFID() {
        FirebaseInstallations.getInstance().getId().addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(Task<String> task) {
                if (task.isSuccessful()) {
                    Log.d("Installations", "Installation ID: " + task.getResult());
                } else {
                    Log.e("Installations", "Unable to get Installation ID");
                }
            }
        });
    }

    /**
     * Passing true forces a token refresh. The result is only logged.
     */
    private void initAuthToken() {
        FirebaseInstallations.getInstance().getToken(true)
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful() && task.getResult() != null) {
                        Log.d("Installations", "Installation auth token received");
                    } else {
                        Log.e("Installations", "Unable to get Installation auth token");
                    }
                });
    }

    /**
     * Singular is set up with a config built from the launch intent, and only when an intent is
     * present.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getIntent()!=null) Singular.init(this, SingularUtil.getSingularConfig(getIntent()));
    }

    /**
     * Wake-up data is read again here because a relaunch can deliver a new intent to the running
     * activity without creating it again.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        OpenInstallUtil.getWakeUp(intent);

    }

    /**
     * The bar animates only on API 24 and above, where the animated setProgress overload exists.
     * Only 0, 50 and 75 change the background; other steps such as 25, 90 and 100 move the bar and
     * leave the image as it is.
     */
    private void progress(int progress){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            binding.progressBar2.setProgress(progress, true);
        else binding.progressBar2.setProgress(progress);

        switch (progress) {
            case 0: updateSplashImage(R.drawable.splashscreen_bg_01, false); break;
            case 50: updateSplashImage(R.drawable.splashscreen_bg_02, true); break;
            case 75: updateSplashImage(R.drawable.splashscreen_bg_03, true); break;
        }
    }

    /**
     * With animation, the image fades out over 300 ms, then the new image is set and fades in over
     * another 300 ms, about 600 ms in total. fillAfter keeps the old image hidden until the swap,
     * so it does not flash back between the two fades.
     */
    private void updateSplashImage(int finalResImage, boolean isAnimate) {
        Animation fadeOutAnimation = new AlphaAnimation(1, 0);
        fadeOutAnimation.setInterpolator(new AccelerateInterpolator());
        fadeOutAnimation.setFillAfter(true);
        fadeOutAnimation.setDuration(300);
        final Animation fadeInAnimation = new AlphaAnimation(0, 1);
        fadeInAnimation.setInterpolator(new AccelerateInterpolator());
        fadeInAnimation.setDuration(300);
        fadeOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                binding.splashImageView.setImageResource(finalResImage);
                binding.splashImageView.startAnimation(fadeInAnimation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

        });
        // Without animation the image is swapped at once, as at progress 0.
        if (isAnimate) binding.splashImageView.startAnimation(fadeOutAnimation);
        else binding.splashImageView.setImageResource(finalResImage);
    }

    /**
     * The AID is copied into the SDK before any request so calls made during the resume attempt
     * carry it.
     */
    private void startInitAll(){
        updateProgress(0, getString(R.string.loading_pick_link), 1);
        textSwitcher.start(300);
        RenvaRa.getInstance().setAid(KZGameCache.Client.getAIDCode(getApplicationContext()));
        binding.splashScreenLogoImageView.setVisibility(android.view.View.VISIBLE);

        resumeLastLogin = checkLastLoginValidity();
        if (resumeLastLogin) {
            resumeAsLast();
        } else {
            checkUpdate();
        }
    }

    /**
     * All three conditions must hold: a token, a stored timestamp that is not zero, and an age
     * under 900000 ms. For example, a login from 10 minutes ago gives 600000 < 900000 and is
     * reused; one from 16 minutes ago gives 960000 and is not.
     */
    private boolean checkLastLoginValidity() {
        boolean haveToken = RenvaRa.getInstance().hasToken();
        if (!haveToken) return false;

        long lastLogin = KZGameCache.User.getLastLoginTimestamp(getApplicationContext());
        if (lastLogin == 0) return false;

        long currentTime = Calendar.getInstance().getTimeInMillis();
        // last login is reused for 15 minutes
        return ((currentTime - lastLogin) < 900000L);
    }

    /**
     * The presenter replies through getKZSdkMemberInfoResponse or getKZSdkMemberInfoThrowable.
     */
    private void resumeAsLast(){
        getmPresenter().getKZSdkMemberInfoApi(SplashLoadingActivity.this);
    }

    /**
     * Chooses which client-info request to run based on Util.isObraroApp; both branches report
     * back through the same member-info callbacks.
     */
    private void startInitRouter() {
        if (Util.isObraroApp()) startInitAsKz();
        else startInitAsCustom();
    }

    private void startInitAsKz(){
        // With no AID code there is nothing to fetch, so the client-info request is skipped and
        // the flow goes straight to the IP check and the login screen.
        if (TextUtils.isEmpty(KZGameCache.Client.getAIDCode(getApplicationContext()))) {
            progress(90);
            KZGameCache.Client.putAIDCode(getApplicationContext(), "");
            ipBlockChecking(LoginActivity.class);
        } else {
            RenvaRa.getInstance().setAid(KZGameCache.Client.getAIDCode(getApplicationContext()));
            getmPresenter().getKZSdkClientInfoApi(SplashLoadingActivity.this);
        }
    }

    private void startInitAsCustom(){
        getmPresenter().customGetKZSdkClientInfoApi(SplashLoadingActivity.this);
    }

    /**
     * Throws when the loaded list is empty, so the presenter gets an error instead of an empty
     * list.
     */
    private ArrayList<KZGamePlatformContainer> onLoadingGame() throws ObraroException {
        if (loadGamePlatformContainerList().isEmpty())
            throw new ObraroException("Load Game Failed, Use Cache Instead");
        return loadGamePlatformContainerList();
    }

    /**
     * The user goes to the login screen only after a failed resume, when "remember password" is on
     * and the stored password is longer than 4 characters. For example, "abcde" (length 5) goes to
     * login and "abcd" goes to main. Every other case goes to the main screen.
     */
    private void onLoadingCompleted() {
        progress(90);
        if ( resumeFail && KZGameCache.AppPreference.isRememberPassword(this) && KZGameCache.User.getStoredPassword(this).length() > 4) ipBlockChecking(LoginActivity.class);
        else ipBlockChecking(MainActivity.class);
    }

    private void checkUpdate(){
        updateProgress(25, getString(R.string.loading_prefix, getString(R.string.loading_version)), 1);
        getmPresenter().getAndroidVersionApi(SplashLoadingActivity.this);
    }

    /**
     * A required update shows a dialog whose only button downloads, so startup does not go on. An
     * optional update can be skipped, and skipping continues startup. With no update info, or no
     * update available, startup continues at once.
     */
    private void handleUpdateInfo(){
        if(appUpdateInfo != null && appUpdateInfo.isMustUpdate()) {
            textSwitcher.updateText("", 0);
            progress(100);
            setAlertDialog(appUpdateInfo.getTitle(),
                    appUpdateInfo.getContent(),
                    getString(R.string.util_download),
                    (dialog, which) -> {
                        // When this check returns false, the download waits for
                        // onRequestPermissionsResult.
                        if (PermissionUtil.checkWriteFilePermission(getActivity())) {
                            downloadUpdateApk();
                        }
                    });
        }else if (appUpdateInfo != null && appUpdateInfo.isCanUpdate()){
            setCancelableAlertDialog(appUpdateInfo.getTitle(),
                    appUpdateInfo.getContent(),
                    getString(R.string.util_download),
                    (dialog, which) -> {
                        if (PermissionUtil.checkWriteFilePermission(getActivity())) {
                            downloadUpdateApk();
                        }
                    }, getString(R.string.util_not_download_atm)
                    , (dialog, which) -> startInitRouter());
        }else startInitRouter();
    }

    /**
     * After an optional update starts downloading, startup continues with a toast. After a
     * required one it stops here, and only the message text changes.
     */
    private void downloadUpdateApk() {
        if (appUpdateInfo == null) return;

        FirebaseCustomEventUtil.trackAppUpdateEvent(Util.getAppVersion());
        String downloadUrl = appUpdateInfo.getDownloadUrl();
        String notificationTitle = getString(R.string.util_downloading_new_version);
        KZAppDownloadService.downloadApk(getActivity(), null, notificationTitle, downloadUrl, "ObraRo.apk");
        if (!appUpdateInfo.isMustUpdate()) {
            setToast(getString(R.string.loading_downloading_new_version), false);
            startInitRouter();
        } else textSwitcher.updateText(getString(R.string.loading_downloading_new_version), 0);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 1: write file permission request
        if (requestCode == 1) {
            // The permission is checked again instead of reading grantResults. If it is still
            // missing, the dialog button asks again, and only a grant starts the download.
            if (PermissionUtil.hasWriteFilePermission(getActivity())) {
                downloadUpdateApk();
            } else {
                setAlertDialog(getString(R.string.util_alert), getString(R.string.login_no_write_file_permission_must_accept), getString(R.string.login_give_permission), (dialog, which) -> PermissionUtil.checkWriteFilePermission(getActivity()));
            }
        }
    }

    @Override
    public void updateProgress(int progress, String loadingMessage, int timeIntervalMessage) {
        progress(progress);
        textSwitcher.updateText(loadingMessage, timeIntervalMessage);
    }

    @Override
    public void displayProgress(int progress) {
        progress(progress);
    }

    /**
     * Reached from either client-info request; it marks the login as not resumed before building
     * the main page data.
     */
    @Override
    public void getKZSdkClientInfoApiResponseMemberInfo(MemberInfo memberInfo) {
        MixpanelUtil.trackLogin(false);
        KZApplication.setMainPageInfo(MainPageInfo.newInstance(memberInfo));
        onLoadingCompleted();
    }

    /**
     * Progress 0 puts the first splash image back without animation. Confirming the dialog runs
     * the whole client-info routing again.
     */
    @Override
    public void getKZSdkClientInfoApiThrowableMemberInfo(String apiName, Throwable throwable) {
        Timber.d(apiName+"::"+throwable.getMessage());
        progress(0);
        setAlertDialog(getString(R.string.util_alert), throwable.getMessage(), getString(R.string.util_confirm), (dialog, which) -> startInitRouter());
    }

    /**
     * Used by the presenter when game loading fails; returns the loaded list or rethrows the
     * empty-list error.
     */
    @Override
    public ArrayList<KZGamePlatformContainer> onErrorReturn() {
        return onLoadingGame();
    }

    /**
     * Falls back to the cached bet odds and throws when the cache is empty, so the error still
     * reaches the presenter.
     */
    @Override
    public ArrayList<SportOddsData> onSportBetOddsErrorReturn() {
        ArrayList<SportOddsData> userBetOddsInfoArray = KZGameCache.User.getUserBetOddsInfo(this);
        if(userBetOddsInfoArray.isEmpty())
            throw new ObraroException("Load Sport Bet odds Failed");
        return userBetOddsInfoArray;
    }

    /**
     * The two progress steps swap the splash image twice (50 and 75) before loading completes at
     * 90.
     */
    @Override
    public void getKZSdkMemberInfoResponse(MemberInfo memberInfo) {
        progress(50);
        KZApplication.setMainPageInfo(MainPageInfo.newInstance(memberInfo));
        progress(75);
        loadGamePlatformContainerList();
        onLoadingCompleted();
    }


    @Override
    public void getKZSdkMemberInfoThrowable(Throwable throwable) {
        // A certificate-validation message gets a dialog that retries the same resume request. Any
        // other error drops the saved member info and falls back to the normal update check, with
        // resumeFail set for onLoadingCompleted.
        if (throwable.getMessage() != null && throwable.getMessage().contains("Could not validate certificate")) {
            setAlertDialog(getString(R.string.util_alert), throwable.getMessage(), getString(R.string.util_confirm), (dialog, which) -> resumeAsLast());
        }else{
            resumeFail = true;
            KZGameCache.User.clearMemberInfo(getApplicationContext());
            resumeLastLogin = false;
            checkUpdate();
        }
    }

    @Override
    public void getAndroidVersionResponse(AppUpdateInfo appUpdateInfo) {
        this.appUpdateInfo = appUpdateInfo;
        handleUpdateInfo();
    }

    /**
     * A failed version check does not block startup; routing goes on as if no update were
     * available.
     */
    @Override
    public void getAndroidVersionThrowable(Throwable throwable) {
        startInitRouter();
    }

    @Override
    public void onDestroy() {
        // The switcher is stopped before the activity is torn down so it stops changing the
        // message view.
        if (textSwitcher != null) textSwitcher.stop();
        super.onDestroy();
    }

    /**
     * Overridden with an empty body, so no theme setup runs for this screen.
     */
    @Override
    protected void setAppTheme() {

    }

    /**
     * Left empty so the splash screen shows no red pocket panel.
     */
    @Override
    protected void setupRedPocketPanel() {

    }

    /**
     * Looks up the splash views once and registers the loading view with the activity.
     */
    private class ViewBindings extends AbsViewBindings<SplashLoadingActivity> {
        final ProgressBar progressBar2;
        final TextView loadingPageMessageTextView;
        final ConstraintLayout splashScreenBg;
        final ImageView splashImageView;
        final ImageView splashScreenLogoImageView;

        ViewBindings(SplashLoadingActivity activity) {
            super(activity);
            progressBar2 = (ProgressBar) findViewById(R.id.progressBar2);
            loadingPageMessageTextView = (TextView) findViewById(R.id.loadingPageMessageTextView);
            splashScreenBg = (ConstraintLayout) findViewById(R.id.splashScreenBg);
            splashImageView = (ImageView) findViewById(R.id.splashImageView);
            splashScreenLogoImageView = (ImageView) findViewById(R.id.splashScreenLogoImageView);
            SplashLoadingActivity.this.setLoadingView((LoadingView) findViewById(R.id.progressBar));
        }
    }

    /**
     * The target screen is carried through the presenter and comes back in the callbacks, so the
     * choice made earlier survives the request.
     */
    private void ipBlockChecking(Class<?> nextClass){
        getmPresenter().getKzSdkBlockIpSettingApi(this,nextClass);
    }

    /**
     * The IP info is stored whether or not the user is blocked. If blocked, the country and IP go
     * into the shared intent as extras, and the block screen opens in place of the planned one.
     */
    @Override
    public void getKZSdkBlockIpApiResponse(IpBlockSetting ipBlockSetting,Class<?> nextClass) {
        progress(100);
        KZGameCache.User.setUserIpInfo(this,ipBlockSetting);
        if (ipBlockSetting.isBlock()) {
            Bundle bundle = new Bundle();
            bundle.putString("EXTRA_BLOCK_IP_COUNTRY", ipBlockSetting.getCountry());
            bundle.putString("EXTRA_BLOCK_IP_IP_STRING", ipBlockSetting.getIp());
            intent.putExtras(bundle);
            intentToNextClassAndFinishAndClear(BlockIpActivity.class);
        }
        else intentToNextClassAndFinishAndClear(nextClass);
    }

    /**
     * Confirming the dialog retries the IP check with the same target screen.
     */
    @Override
    public void getKZSdkBlockIpApiThrowable(String apiName,Throwable throwable, Class<?> nextClass) {
        Timber.d(apiName+"::"+throwable.getMessage());
        setAlertDialog(getString(R.string.util_alert), throwable.getMessage(), getString(R.string.util_confirm), (dialog, which) -> ipBlockChecking(nextClass));
    }

    @Override
    public void getToken(String token) {
        KZGameCache.User.setUserFcmToken(this,token);
    }

    @Override
    public void getNewToken(String token) {
        KZGameCache.User.setUserFcmToken(this,token);
    }

    /**
     * Stores either "success" or the error message as the FCM token status.
     */
    @Override
    public void firebaseTokenListenerOnComplete(Task<String> task) {
        if (!task.isSuccessful()) KZGameCache.User.setFcmTokenResStatus(this, task.getException().getMessage());
        else  KZGameCache.User.setFcmTokenResStatus(this, "success");
    }

    @Override
    public void firebaseTokenListenerOnFailure(Exception e) {
        KZGameCache.User.setFcmTokenResStatus(this, "onFailure :: "+e.getMessage());
    }
}
