/*
 * Hosts one frame layout that swaps between a game list fragment, a "view more" list and a history
 * list, chosen from intent extras, and runs the play flow when an entry is tapped. Taps come in
 * through onClick: platforms with nothing beneath them are played, the rest open the game fragment
 * for that gpid. Playing passes a guest check, a redirect for one platform id, a player-name check
 * and a maintenance check. It then asks the presenter to transfer funds; either transfer outcome
 * continues to the enter-game call, whose URL response opens the game web view. A cover view
 * tracks the soft keyboard.
 */
package com.obraro.obraro.ui.GameList;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.obraro.obraro.KZApplication;
import com.obraro.obraro.R;
import com.obraro.obraro.baseclass.AbsViewBindings;
import com.obraro.obraro.baseclass.DaggerAbsActivity;
import com.obraro.obraro.object.game.KZGameCache;
import com.obraro.obraro.object.game.KZGamePlatform;
import com.obraro.obraro.object.game.KZGamePlatformChild;
import com.obraro.obraro.object.game.KZGameUtil;
import com.obraro.obraro.ui.GameUnderMaintenance.GameUnderMaintenanceActivity;
import com.obraro.obraro.ui.custom.LoadingDialog;
import com.obraro.obraro.ui.fragment.GameFragment.GameFragment;
import com.obraro.obraro.ui.fragment.GameHistoryFragment.GameHistoryFragment;
import com.obraro.obraro.ui.fragment.ViewMoreGameFragment.ViewMoreGameFragment;
import com.obraro.obraro.ui.webviewbased.GameWebViewActivity;
import com.obraro.obraro.ui.webviewbased.GeneralWebViewActivity;
import com.obraro.obraro.util.Util;
import com.renvara.entity.gameplatform.GamePlatform;
import com.renvara.entity.gameplatform.GamePlatformChild;
import com.renvara.entity.gameplatform.Playable;

import java.util.Locale;

public class GameListActivity extends DaggerAbsActivity<GameListPresenter> implements
        ViewMoreGameFragment.GameListListener,
        GameListContract.View
{
    private ViewBindings binding;

    /**
     * Mirrors whether the soft keyboard is shown; set only by the keyboard show and dismiss
     * callbacks below.
     */
    private boolean keyboardDisplay;

    public static final String EXTRA_GAME_ID = "game_id";
    public static final String EXTRA_GAME_TYPE_ID = "game_type_id";
    public static final String GAME_DIRECTION_ID = "game_direction_id";
    public static String GP_HISTORY_ID = "gp_history_id";

    public static final String GAMEPLATFORM_TYPE_NAME = "gameplatform_type_name";
    public static final String VIEW_MORE_GAME = "view_more_game";

    private ViewMoreGameFragment viewMoreGameFragment;
    private GameFragment gameFragment =null;
    private GameHistoryFragment gameHistoryFragment;

    public boolean isKeyboardDisplay() {
        return keyboardDisplay;
    }

    public boolean isEnglish(){
        String lang = KZGameCache.AppPreference.getLanguagePref(this);
        return lang.equals("en");
    }

    public void setKeyboardDisplay(boolean keyboardDisplay) {
        this.keyboardDisplay = keyboardDisplay;
    }

    @Override
    protected void findViewByID() {
        // The layout must be set before the bindings are built, because ViewBindings looks up
        // keyboardCover in its field initializer.
        setContentView(R.layout.activity_game);
        binding = new ViewBindings(this);
        hideKeyboard();
        handleKeyboardCover();
        if (getSupportActionBar() == null) return;
        getSupportActionBar().hide();
    }

    private void handleKeyboardCover() {
        // The cover is visible only while the keyboard is up, so tapping it hides the keyboard;
        // the dismiss callback then hides the cover again.
        binding.keyboardCover.setOnClickListener(view -> {
            if (binding != null && binding.keyboardCover != null) {
                if (binding.keyboardCover.getVisibility() == View.VISIBLE)
                    hideKeyboard();
            }
        });
    }

    @Override
    protected void onKeyboardShow() {
        super.onKeyboardShow();
        if (binding != null && binding.keyboardCover != null) {
            binding.keyboardCover.setVisibility(View.VISIBLE);
        }
        setKeyboardDisplay(true);
    }

    @Override
    protected void onKeyboardDismiss() {
        super.onKeyboardDismiss();
        if (binding != null && binding.keyboardCover != null)
            binding.keyboardCover.setVisibility(View.GONE);
        setKeyboardDisplay(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With direction VIEW_MORE_GAME the view-more list is shown; any other value, including
        // the "" default, shows the game fragment. It is added rather than replaced and is not put
        // on the back stack.
        if(getGameDirection().equals(VIEW_MORE_GAME)){
            viewMoreGameFragment();
        }else {
            gameFragment = (gameFragment == null)? new GameFragment():gameFragment;

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            Bundle bundle = new Bundle();
            bundle.putString(GameListActivity.EXTRA_GAME_ID, getExtraGameId());
            bundle.putInt(GameListActivity.EXTRA_GAME_TYPE_ID, getExtraGameTypeId());
            bundle.putString(GAMEPLATFORM_TYPE_NAME, getGameplatformTypeName());
            gameFragment.setArguments(bundle);
            transaction.add(R.id.gameFrameLayout, gameFragment).commit();
        }
    }

    public void loadGameHistoryFragment(){
        // The history fragment is reused across calls. It is pushed onto the back stack so Back
        // returns to the fragment it replaced.
        gameHistoryFragment = (gameHistoryFragment == null)? new GameHistoryFragment():gameHistoryFragment;

        FragmentTransaction transaction  = getSupportFragmentManager().beginTransaction();

        Bundle bundle = new Bundle();
        bundle.putInt(GameListActivity.EXTRA_GAME_TYPE_ID, getExtraGameTypeId());
        bundle.putString(GAMEPLATFORM_TYPE_NAME,getGameplatformTypeName());

        gameHistoryFragment.setArguments(bundle);

        transaction.addToBackStack(null);
        transaction.replace(R.id.gameFrameLayout, gameHistoryFragment).commit();
    }

    public void gameFragment(String position){
        // Drills into the platform with gpid `position` by reusing the single game fragment with
        // new arguments. No back stack entry is made, so Back leaves the activity rather than
        // returning to the previous level.
        gameFragment = (gameFragment == null)? new GameFragment():gameFragment;

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        Bundle bundle = new Bundle();
        bundle.putString(GameListActivity.EXTRA_GAME_ID, position);
        bundle.putInt(GameListActivity.EXTRA_GAME_TYPE_ID, getExtraGameTypeId());
        bundle.putString(GAMEPLATFORM_TYPE_NAME, getGameplatformTypeName());
        gameFragment.setArguments(bundle);

        transaction.replace(R.id.gameFrameLayout, gameFragment).commit();
    }

    public void viewMoreGameFragment(){
        viewMoreGameFragment = (viewMoreGameFragment == null)?new ViewMoreGameFragment():viewMoreGameFragment;

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        // The slide animation runs only when the activity was opened without a direction extra.
        // From onCreate the direction is VIEW_MORE_GAME, so the first display is not animated.
        if(getGameDirection().isEmpty()){
            transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left);
        }

        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_GAME_TYPE_ID, getExtraGameTypeId());
        bundle.putString(GAMEPLATFORM_TYPE_NAME, getGameplatformTypeName());
        viewMoreGameFragment.setArguments(bundle);
        viewMoreGameFragment.setGameListListener(this);
        transaction.replace(R.id.gameFrameLayout, viewMoreGameFragment).commit();
    }

    public String getGameDirection(){
        try{
            // Missing extras make getExtras() return null and the NullPointerException falls to
            // the catch. A missing key gives the "" default, so callers can compare without a null
            // check.
            return getIntent().getExtras().getString(GAME_DIRECTION_ID, "");
        }catch (Exception e){
            return "";
        }
    }

    public String getExtraGameId() {
        try {
            // Unlike getGameDirection, a missing key here returns null; only missing extras return
            // "".
            return getIntent().getExtras().getString(EXTRA_GAME_ID);
        } catch (Exception e) {
            return "";
        }
    }

    public String getGameplatformTypeName(){
        try{
            return getIntent().getExtras().getString(GAMEPLATFORM_TYPE_NAME);
        }catch(Exception e){
            return "";
        }
    }

    public int getExtraGameTypeId() {
        try {
            // Both a missing key and missing extras yield 0.
            return getIntent().getExtras().getInt(EXTRA_GAME_TYPE_ID);
        } catch (Exception e) {
            return 0;
        }
    }

   public int getScreenWidth(){
        // Width in raw pixels of the default display, not the window or dp.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
   }

    public void doPlayGameProcess(Playable playable) {
        // Ignores taps while a request is in flight, so a double tap cannot start two transfers.
        if (isLoading()) return;
        if (playable == null)
            return;

        if (KZApplication.inGuestMode())
        {
            Util.showRequestLoginDialog(getActivity());
            return;
        }

        GamePlatform gamePlatform;

        // Any Playable that is not a GamePlatform is cast to GamePlatformChild, and its parent
        // platform supplies the gpid used below.
        if (playable instanceof GamePlatform) {
            gamePlatform = (GamePlatform) playable;
        } else {
            gamePlatform = ((GamePlatformChild) playable).getGamePlatform();
        }

        if (gamePlatform == null)
            return;

        if(gamePlatform.getGpid().equals("201907290001")){ //mobile download
            String url ="https://download.app-host.example/mobile-page/brand?lang=en";
            String title = "";

            redirectToWebView(url, title);
            return;
        }

        // An invalid MG player for this gpid only shows a cancelable hint and stops there.
        if (KZGameUtil.isInvalidMGPlayer(getActivity(), gamePlatform.getGpid())) {
            setCancelableAlertDialog(
                    getString(R.string.util_hint),
                    getString(R.string.main_fragment_game_mg_name_too_long),
                    null);
        } else {
            KZGamePlatform kzGamePlatform = new KZGamePlatform(gamePlatform);
            if (!kzGamePlatform.hasOpenStatus()) {
                // The platform id is passed under the literal key "EXTRA_GAME_ID" through the
                // activity's shared bundle and intent, not under EXTRA_GAME_ID.
                bundle.putString("EXTRA_GAME_ID", gamePlatform.getGpid());
                intent.putExtras(bundle);
                intentToNextClass(GameUnderMaintenanceActivity.class);
            } else {
                oneClickRecycling(playable, kzGamePlatform);
            }
        }
    }

    private void oneClickRecycling(Playable playable, KZGamePlatform gamePlatform){

        // Starts the presenter chain: the transfer outcome arrives through one of the three
        // callbacks below.
        getmPresenter().callKZSdkTransferToGameApi(this, playable, gamePlatform);
    }

    @Override
    public void getKZSdkTransferToGameApiResponse(boolean success) {
        // The success flag is not inspected; the member info request is made either way.
        requestAccountInfo();
    }

    @Override
    public void getKZSdkTransferToGameApiThrowable(Throwable throwable, Playable playable, KZGamePlatform kzGamePlatform){
        // A failed transfer still goes on to enter the game, so a transfer error never blocks
        // play; it only skips the success toast.
        throwable.printStackTrace();
        onFinishLoading();
        doPlayH5GameProcess(playable , kzGamePlatform);
    }

    @Override
    public void getKZSdkTransferToGameApiFinish(Playable playable, KZGamePlatform kzGamePlatform){
        // Each outcome dismisses the loading dialog before the enter-game call.
        onFinishLoading();
        setToast(getString(R.string.account_fragment_retrieve_success), true, Gravity.CENTER);
        doPlayH5GameProcess(playable, kzGamePlatform);
    }

    private void requestAccountInfo() {
        getmPresenter().callKZSdkMemberInfoApi(this);
    }

    private void doPlayH5GameProcess(Playable playable, GamePlatform gamePlatform) {
        getmPresenter().callKZSdkEnterGameApi(this, playable, gamePlatform);
    }

    private void toOsBrowser(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    private void toGameWebview(String title, String childId, String url, String parentId) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString(EXTRA_GAME_ID, childId);
        bundle.putString("url", url);
        // The fullscreen button is hidden only when the given parent id equals this one constant
        // id; any other value, including "", leaves it shown.
        bundle.putBoolean("EXTRA_HIDE_FULLSCREEN_BTN", parentId.equals("550323423302"));
        intent.putExtras(bundle);
        intentToNextClass(GameWebViewActivity.class);
    }

    @Override
    public void getKZSdkEnterGameApiResponse(String url, Playable playable, GamePlatform gamePlatform) {
        String title;
        String childId;
        String parentId;

        // Picks the title and ids by kind. A top-level platform uses its gpid as both child and
        // parent id; a child uses its own child id and its parent's gpid.
        if (playable instanceof GamePlatform) {
            KZGamePlatform platform = new KZGamePlatform(gamePlatform);
            // The title language follows the stored preference: "en" gives English, anything else
            // Chinese.
            title = platform.getDisplayName(isEnglish()? Locale.ENGLISH : Locale.CHINESE);
            childId = platform.getGpid();
            parentId = platform.getGpid();
        } else {
            KZGamePlatformChild child = new KZGamePlatformChild((GamePlatformChild) playable);
            title = isEnglish()? child.getChildEnName() : child.getChildName();
            childId = child.getGpChildId();
            parentId = child.getGpid();
        }

        // The parent id passed on is selectedParentGpid, "" unless setSelectedParentGpid was
        // called, so by default the fullscreen button stays visible.
        toGameWebview(title, childId, url, getSelectedParentGpid());
        // The loading dialog is dismissed only after the web view activity has been started.
        onFinishLoading();
    }

    @Override
    public void onClick(Playable playable) {
        if (playable instanceof GamePlatform) {
            KZGamePlatform kzGamePlatform =  new KZGamePlatform((GamePlatform)playable);
            // Example: a platform whose child, playable and group lists are all empty and whose
            // gpid is not "gp_history_id" is played directly. If any list is non-empty, or the
            // gpid is the history id, its sub-list opens instead.
            if (kzGamePlatform.getChildArrayList().isEmpty()
                    && kzGamePlatform.getPlayableArrayList().isEmpty()
                    && kzGamePlatform.getGroupArrayList().isEmpty()
                    && !(kzGamePlatform.getGpid().equals(GP_HISTORY_ID))){
                doPlayGameProcess(kzGamePlatform);
            }else {
                gameFragment(kzGamePlatform.getGpid());
            }
        } else if (playable instanceof  GamePlatformChild){ //KZGamePlatformChild
            // Children are always played directly, wrapped as a KZGamePlatformChild.
            KZGamePlatformChild gamePlatform = new KZGamePlatformChild((GamePlatformChild) playable);
            doPlayGameProcess(gamePlatform);
        }
    }

    @Override
    public void onLoading() {
        // The same singleton dialog serves every request, so show and dismiss calls from different
        // paths act on one instance.
        LoadingDialog.getInstance().show(getSupportFragmentManager());
    }

    @Override
    public void onFinishLoading() {
        LoadingDialog.getInstance().dismiss();
    }

    private String selectedParentGpid = "";
    public void setSelectedParentGpid(String selectedParentGpid) {
        this.selectedParentGpid = selectedParentGpid;
    }

    public String getSelectedParentGpid() {
        return selectedParentGpid;
    }

    private class ViewBindings extends AbsViewBindings<GameListActivity> {
        /**
         * This initializer calls the enclosing activity's findViewById and runs right after
         * super(activity). It is non-null only if setContentView has already been called.
         */
        private View keyboardCover = findViewById(R.id.keyboardCover);

        ViewBindings(GameListActivity activity) {
            super(activity);
        }
    }

    private void redirectToWebView(String url, String title) {
        // Same shared intent and bundle as the maintenance path, aimed at the general web view
        // with only a title and a URL.
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("url", url);
        intent.putExtras(bundle);
        intentToNextClass(GeneralWebViewActivity.class);
    }
}
