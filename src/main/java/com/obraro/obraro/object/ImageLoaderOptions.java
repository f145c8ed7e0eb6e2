/*
 * Gathers Universal Image Loader display options, default placeholder drawables and helpers that
 * size banner views from the screen width. The site logo, platform and bank card option sets are
 * built once as statics and shared, while the global, banner and game platform sets are built on
 * each call because their drawables come from a Context or from the dark-theme setting.
 * initUILOptions configures the shared ImageLoader singleton and gameInitUILOptions configures the
 * separate game loader, and each must run before its loader displays images.
 */
package com.obraro.obraro.object;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.obraro.obraro.R;
import com.obraro.obraro.util.Util;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class ImageLoaderOptions {

    public static final int DEFAULT_SITE_LOGO = R.drawable.app_default_icon_client;
    /**
     * Site logos use only the disk cache, not memory, and the same drawable is shown while
     * loading, for an empty URI and on failure.
     */
    private static final DisplayImageOptions DEFAULT_SITE_LOGO_UIL = new DisplayImageOptions.Builder()
            .cacheInMemory(false)
            .cacheOnDisk(true)
            .showImageOnLoading(R.drawable.app_default_icon_client)
            .showImageForEmptyUri(R.drawable.app_default_icon_client)
            .showImageOnFail(R.drawable.app_default_icon_client)
            .build();

    public static final int DEFAULT_PLATFORM = R.drawable.app_default_icon_platform;
    /**
     * Platform icons are cached both in memory and on disk, unlike site logos and bank cards,
     * which use disk only.
     */
    private static final DisplayImageOptions DEFAULT_PLATFORM_UIL = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .showImageOnLoading(R.drawable.app_default_icon_platform)
            .showImageForEmptyUri(R.drawable.app_default_icon_platform)
            .showImageOnFail(R.drawable.app_default_icon_platform)
            .build();

    public static final int DEFAULT_MAIN_PLATFORM = R.drawable.app_default_main_platform;
    public static final int DEFAULT_GAME_PLATFORM_LOGO = R.drawable.gameplatform_default_image;
    public static final int DEFAULT_BANKCARD_LOGO = R.drawable.bankcard_default_icon;
    private static final DisplayImageOptions DEFAULT_BANKCARD_LOGO_UIL = new DisplayImageOptions.Builder()
            .cacheInMemory(false)
            .cacheOnDisk(true)
            .showImageOnLoading(R.drawable.bankcard_default_icon)
            .showImageForEmptyUri(R.drawable.bankcard_default_icon)
            .showImageOnFail(R.drawable.bankcard_default_icon)
            .build();

    /**
     * The height is 2/7 of the screen width. For example, a 1080-pixel-wide screen gives 1080 ×
     * 2/7 + 1 ≈ 309.57, which becomes 309.
     */
    public static void setBannerContainerHeight(Context context, View view) {
        setBannerContainerHeight(context, view, (double) 2 / (double) 7);
    }

    /**
     * Promotion banners use half the screen width, so a 1080-pixel screen gives 540 + 1 = 541.
     */
    public static void setPromotionBannerHeight(Context context, View view) {
        setBannerContainerHeight(context, view, (double) 1 / (double) 2);
    }

    public static GameImageLoaderOption gameImageLoaderInstance() {
        return GameImageLoaderOption.getInstance();
    }

    /**
     * Builds new options on every call and loads the same placeholder drawable three times through
     * Resources.getDrawable.
     */
    public static final DisplayImageOptions forGamePlatformImages(final Context context) {
        return new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .showImageOnLoading(context.getResources().getDrawable(R.drawable.gameplatform_default_image))
                .showImageForEmptyUri(context.getResources().getDrawable(R.drawable.gameplatform_default_image))
                .showImageOnFail(context.getResources().getDrawable(R.drawable.gameplatform_default_image))
                .build();
    }

    /**
     * Initializes the game loader singleton, not ImageLoader.getInstance(), with a configuration
     * built from the context.
     */
    public static void gameInitUILOptions(Context context, DisplayImageOptions displayImageOptions) {
        GameImageLoaderOption.getInstance().init(new ImageLoaderConfiguration.Builder(context).build());
    }

    /**
     * One pixel is added before the value is truncated to int. The height is set inside view.post,
     * so it is applied later on the view's UI thread, and getLayoutParams must not be null by
     * then.
     */
    private static void setBannerContainerHeight(Context context, final View view, final double heightPercentage) {
        final double height = Util.getScreenWidth(context) * heightPercentage + 1;
        view.post(() -> view.getLayoutParams().height = (int) height);
    }

    /**
     * The given options become the defaults for every display call on the shared ImageLoader that
     * does not pass its own options.
     */
    public static void initUILOptions(Context context, DisplayImageOptions displayImageOptions) {
        ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(context)
                .defaultDisplayImageOptions(displayImageOptions)
                .build());
    }

    /**
     * Creates new options on each call, using one drawable id for the loading, empty-URI and
     * failure states, with memory and disk caching.
     */
    public static DisplayImageOptions forCustom(int drawableResId) {
        return new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .showImageOnLoading(drawableResId)
                .showImageForEmptyUri(drawableResId)
                .showImageOnFail(drawableResId)
                .build();
    }

    /**
     * Returns the t2 icon when the dark theme is enabled and the t1 icon otherwise.
     */
    public static int getDefaultGlobalLogo(Context context) {
        return SettingInfo.isDarkThemeEnabled(context) ?
                R.drawable.t2_app_default_icon_image :
                R.drawable.t1_app_default_icon_image;
    }

    /**
     * Resolves the drawable once through Util.getResDrawable and reuses it for all three
     * placeholder states, with disk caching only.
     */
    public static DisplayImageOptions forGlobal(Context context) {
        Drawable drawable = Util.getResDrawable(context, getDefaultGlobalLogo(context));
        return new DisplayImageOptions.Builder()
                .cacheInMemory(false)
                .cacheOnDisk(true)
                .showImageOnLoading(drawable)
                .showImageForEmptyUri(drawable)
                .showImageOnFail(drawable)
                .build();
    }

    /**
     * Returns the shared static instance instead of building a new one, as forGamePlatform and
     * forBankCard also do.
     */
    public static DisplayImageOptions forSiteLogo() {
        return DEFAULT_SITE_LOGO_UIL;
    }

    public static DisplayImageOptions forGamePlatform() {
        return DEFAULT_PLATFORM_UIL;
    }

    public static int getDefaultBannerImage(Context context) {
        return SettingInfo.isDarkThemeEnabled(context) ?
                R.drawable.t2_app_default_bg_banner :
                R.drawable.t1_app_default_bg_banner;
    }

    /**
     * Reads the theme three times through getDefaultBannerImage, once for each placeholder state,
     * and caches on disk only.
     */
    public static DisplayImageOptions forBanner(Context context) {
        return new DisplayImageOptions.Builder()
                .cacheInMemory(false)
                .cacheOnDisk(true)
                .showImageOnLoading(getDefaultBannerImage(context))
                .showImageForEmptyUri(getDefaultBannerImage(context))
                .showImageOnFail(getDefaultBannerImage(context))
                .build();
    }

    public static DisplayImageOptions forBankCard() {
        return DEFAULT_BANKCARD_LOGO_UIL;
    }
}
