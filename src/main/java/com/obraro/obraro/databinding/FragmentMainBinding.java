/*
 * Holds direct references to every view the main fragment layout needs, so callers reach them as
 * fields instead of repeating lookups. Callers get an instance from inflate, which builds
 * R.layout.fragment_main and hands the root to bind, or they call bind themselves on a view tree
 * that already exists. bind looks up each required id under the root in a fixed order and wraps
 * three included sub-layouts in their own binding classes. It then either returns a fully filled
 * instance or throws on the first id it cannot find. All fields are final and set once, so an
 * instance never changes after it is created.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obraro.obraro.R;
import com.obraro.obraro.ui.custom.CustomInfinViewPager;
import com.obraro.obraro.ui.custom.CustomNestedScrollView;
import com.zyl.androidinfiniteloopviewpager.ViewPagerLoopIndicator;

/**
 * Every public field is non-null once an instance exists, because the only constructor is private
 * and bind calls it only after each lookup has succeeded.
 */
public final class FragmentMainBinding implements ViewBinding {
    /**
     * Root of the inflated tree, typed as RelativeLayout because bind casts the given root to that
     * type; binding a tree whose root is another view type fails with a ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView accountBalance;

    @NonNull
    public final ConstraintLayout bottomNavBar;

    /**
     * Not a raw view but the binding of the included footer layout, so the views inside that
     * include are reached through this object's own fields.
     */
    @NonNull
    public final CustomFooterLayoutBinding customFooter1;

    @NonNull
    public final LinearLayout customFooterContainer;

    @NonNull
    public final LinearLayout gpNavMenuContainer;

    @NonNull
    public final TextView mainActivityAccountTransferButton;

    @NonNull
    public final LinearLayout mainActivityBottomNavBarGuest;

    @NonNull
    public final LinearLayout mainActivityBottomNavBarLoggedIn;

    @NonNull
    public final LinearLayout mainActivityBottomNavLogin;

    @NonNull
    public final TextView mainActivityBottomNavLoginText;

    @NonNull
    public final LinearLayout mainActivityBottomNavRegister;

    @NonNull
    public final TextView mainActivityBottomNavRegisterText;

    @NonNull
    public final LinearLayout mainActivityDepositButton;

    @NonNull
    public final TextView mainActivityWithdrawButton;

    @NonNull
    public final TextView mainFragmentAnnouncementTextview;

    @NonNull
    public final CustomInfinViewPager mainFragmentBanner;

    @NonNull
    public final FrameLayout mainFragmentBannerContainer;

    @NonNull
    public final ImageView mainFragmentBannerError;

    @NonNull
    public final ViewPagerLoopIndicator mainFragmentBannerIndicator;

    @NonNull
    public final RecyclerView mainFragmentBetsOddRv;

    @NonNull
    public final RecyclerView mainFragmentGamePlatformContainer;

    @NonNull
    public final LinearLayout mainFragmentMainTextContainer;

    @NonNull
    public final LinearLayout mainFragmentScrollContainer;

    @NonNull
    public final CustomNestedScrollView mainFragmentScrollViewContainer;

    /**
     * Like customFooter1 and sponsorContainer, this wraps an included layout, so the progress
     * bar's inner views are reached through the nested binding rather than directly.
     */
    @NonNull
    public final ViewProgressBarBinding mainPageProgressBar;

    @NonNull
    public final LinearLayout mainTabContainer;

    @NonNull
    public final ViewSponsorMainFragmentBinding sponsorContainer;

    /**
     * Only bind calls this, passing views it has already checked for null. The argument order must
     * match the call in bind exactly, since many parameters share a type and a swapped pair would
     * still compile.
     */
    private FragmentMainBinding(@NonNull RelativeLayout rootView, @NonNull TextView accountBalance,
            @NonNull ConstraintLayout bottomNavBar,
            @NonNull CustomFooterLayoutBinding customFooter1,
            @NonNull LinearLayout customFooterContainer, @NonNull LinearLayout gpNavMenuContainer,
            @NonNull TextView mainActivityAccountTransferButton,
            @NonNull LinearLayout mainActivityBottomNavBarGuest,
            @NonNull LinearLayout mainActivityBottomNavBarLoggedIn,
            @NonNull LinearLayout mainActivityBottomNavLogin,
            @NonNull TextView mainActivityBottomNavLoginText,
            @NonNull LinearLayout mainActivityBottomNavRegister,
            @NonNull TextView mainActivityBottomNavRegisterText,
            @NonNull LinearLayout mainActivityDepositButton,
            @NonNull TextView mainActivityWithdrawButton,
            @NonNull TextView mainFragmentAnnouncementTextview,
            @NonNull CustomInfinViewPager mainFragmentBanner,
            @NonNull FrameLayout mainFragmentBannerContainer,
            @NonNull ImageView mainFragmentBannerError,
            @NonNull ViewPagerLoopIndicator mainFragmentBannerIndicator,
            @NonNull RecyclerView mainFragmentBetsOddRv,
            @NonNull RecyclerView mainFragmentGamePlatformContainer,
            @NonNull LinearLayout mainFragmentMainTextContainer,
            @NonNull LinearLayout mainFragmentScrollContainer,
            @NonNull CustomNestedScrollView mainFragmentScrollViewContainer,
            @NonNull ViewProgressBarBinding mainPageProgressBar,
            @NonNull LinearLayout mainTabContainer,
            @NonNull ViewSponsorMainFragmentBinding sponsorContainer) {
        this.rootView = rootView;
        this.accountBalance = accountBalance;
        this.bottomNavBar = bottomNavBar;
        this.customFooter1 = customFooter1;
        this.customFooterContainer = customFooterContainer;
        this.gpNavMenuContainer = gpNavMenuContainer;
        this.mainActivityAccountTransferButton = mainActivityAccountTransferButton;
        this.mainActivityBottomNavBarGuest = mainActivityBottomNavBarGuest;
        this.mainActivityBottomNavBarLoggedIn = mainActivityBottomNavBarLoggedIn;
        this.mainActivityBottomNavLogin = mainActivityBottomNavLogin;
        this.mainActivityBottomNavLoginText = mainActivityBottomNavLoginText;
        this.mainActivityBottomNavRegister = mainActivityBottomNavRegister;
        this.mainActivityBottomNavRegisterText = mainActivityBottomNavRegisterText;
        this.mainActivityDepositButton = mainActivityDepositButton;
        this.mainActivityWithdrawButton = mainActivityWithdrawButton;
        this.mainFragmentAnnouncementTextview = mainFragmentAnnouncementTextview;
        this.mainFragmentBanner = mainFragmentBanner;
        this.mainFragmentBannerContainer = mainFragmentBannerContainer;
        this.mainFragmentBannerError = mainFragmentBannerError;
        this.mainFragmentBannerIndicator = mainFragmentBannerIndicator;
        this.mainFragmentBetsOddRv = mainFragmentBetsOddRv;
        this.mainFragmentGamePlatformContainer = mainFragmentGamePlatformContainer;
        this.mainFragmentMainTextContainer = mainFragmentMainTextContainer;
        this.mainFragmentScrollContainer = mainFragmentScrollContainer;
        this.mainFragmentScrollViewContainer = mainFragmentScrollViewContainer;
        this.mainPageProgressBar = mainPageProgressBar;
        this.mainTabContainer = mainTabContainer;
        this.sponsorContainer = sponsorContainer;
    }

    /**
     * Returns the same root view that was passed to bind; holding this binding keeps that whole
     * view tree reachable.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent, so the layout gets no parent-derived layout params
     * and is left detached for the caller to place.
     */
    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is always false here, even when the caller asked for attachment. The
        // parent is still passed so the inflater can build layout params suited to it, and
        // attaching is done by hand below.
        View root = inflater.inflate(R.layout.fragment_main, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so its lookups search the freshly inflated tree whether or
        // not that tree is attached.
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first required id not found under rootView.
     * findViewById also checks rootView itself, so an id placed on the root counts as found.
     */
    @NonNull
    public static FragmentMainBinding bind(@NonNull View rootView) {
        // Holds the id being looked up. It is assigned before each findViewById so that, after a
        // break, it still names the view that was missing.
        int id;
        // Labelled block that gives every failed lookup one exit: each null check breaks out to
        // the error path below, while full success returns from inside the block and never reaches
        // it.
        missingId: {
            id = R.id.accountBalance;
            TextView accountBalance = rootView.findViewById(id);
            if (accountBalance == null) {
                break missingId;
            }

            id = R.id.bottomNavBar;
            ConstraintLayout bottomNavBar = rootView.findViewById(id);
            if (bottomNavBar == null) {
                break missingId;
            }

            // Included layouts are fetched as plain View, checked for null, and then wrapped by
            // the included layout's own binding through its bind method.
            id = R.id.custom_footer_1;
            View custom_footer_1 = rootView.findViewById(id);
            if (custom_footer_1 == null) {
                break missingId;
            }
            CustomFooterLayoutBinding customFooter1 = CustomFooterLayoutBinding.bind(custom_footer_1);

            id = R.id.custom_footer_container;
            LinearLayout customFooterContainer = rootView.findViewById(id);
            if (customFooterContainer == null) {
                break missingId;
            }

            id = R.id.gpNavMenuContainer;
            LinearLayout gpNavMenuContainer = rootView.findViewById(id);
            if (gpNavMenuContainer == null) {
                break missingId;
            }

            id = R.id.mainActivityAccountTransferButton;
            TextView mainActivityAccountTransferButton = rootView.findViewById(id);
            if (mainActivityAccountTransferButton == null) {
                break missingId;
            }

            id = R.id.mainActivityBottomNavBarGuest;
            LinearLayout mainActivityBottomNavBarGuest = rootView.findViewById(id);
            if (mainActivityBottomNavBarGuest == null) {
                break missingId;
            }

            id = R.id.mainActivityBottomNavBarLoggedIn;
            LinearLayout mainActivityBottomNavBarLoggedIn = rootView.findViewById(id);
            if (mainActivityBottomNavBarLoggedIn == null) {
                break missingId;
            }

            id = R.id.mainActivityBottomNavLogin;
            LinearLayout mainActivityBottomNavLogin = rootView.findViewById(id);
            if (mainActivityBottomNavLogin == null) {
                break missingId;
            }

            id = R.id.mainActivityBottomNavLoginText;
            TextView mainActivityBottomNavLoginText = rootView.findViewById(id);
            if (mainActivityBottomNavLoginText == null) {
                break missingId;
            }

            id = R.id.mainActivityBottomNavRegister;
            LinearLayout mainActivityBottomNavRegister = rootView.findViewById(id);
            if (mainActivityBottomNavRegister == null) {
                break missingId;
            }

            id = R.id.mainActivityBottomNavRegisterText;
            TextView mainActivityBottomNavRegisterText = rootView.findViewById(id);
            if (mainActivityBottomNavRegisterText == null) {
                break missingId;
            }

            id = R.id.mainActivityDepositButton;
            LinearLayout mainActivityDepositButton = rootView.findViewById(id);
            if (mainActivityDepositButton == null) {
                break missingId;
            }

            id = R.id.mainActivityWithdrawButton;
            TextView mainActivityWithdrawButton = rootView.findViewById(id);
            if (mainActivityWithdrawButton == null) {
                break missingId;
            }

            id = R.id.mainFragmentAnnouncementTextview;
            TextView mainFragmentAnnouncementTextview = rootView.findViewById(id);
            if (mainFragmentAnnouncementTextview == null) {
                break missingId;
            }

            id = R.id.mainFragmentBanner;
            CustomInfinViewPager mainFragmentBanner = rootView.findViewById(id);
            if (mainFragmentBanner == null) {
                break missingId;
            }

            id = R.id.mainFragmentBannerContainer;
            FrameLayout mainFragmentBannerContainer = rootView.findViewById(id);
            if (mainFragmentBannerContainer == null) {
                break missingId;
            }

            id = R.id.mainFragmentBannerError;
            ImageView mainFragmentBannerError = rootView.findViewById(id);
            if (mainFragmentBannerError == null) {
                break missingId;
            }

            id = R.id.mainFragmentBannerIndicator;
            ViewPagerLoopIndicator mainFragmentBannerIndicator = rootView.findViewById(id);
            if (mainFragmentBannerIndicator == null) {
                break missingId;
            }

            id = R.id.mainFragmentBetsOddRv;
            RecyclerView mainFragmentBetsOddRv = rootView.findViewById(id);
            if (mainFragmentBetsOddRv == null) {
                break missingId;
            }

            id = R.id.mainFragmentGamePlatformContainer;
            RecyclerView mainFragmentGamePlatformContainer = rootView.findViewById(id);
            if (mainFragmentGamePlatformContainer == null) {
                break missingId;
            }

            id = R.id.mainFragmentMainTextContainer;
            LinearLayout mainFragmentMainTextContainer = rootView.findViewById(id);
            if (mainFragmentMainTextContainer == null) {
                break missingId;
            }

            id = R.id.mainFragmentScrollContainer;
            LinearLayout mainFragmentScrollContainer = rootView.findViewById(id);
            if (mainFragmentScrollContainer == null) {
                break missingId;
            }

            id = R.id.mainFragmentScrollViewContainer;
            CustomNestedScrollView mainFragmentScrollViewContainer = rootView.findViewById(id);
            if (mainFragmentScrollViewContainer == null) {
                break missingId;
            }

            id = R.id.mainPageProgressBar;
            // The local mainPageProgressBar is the raw include view, and _mainPageProgressBar
            // below holds its binding; the field of the same name receives the binding, not the
            // view.
            View mainPageProgressBar = rootView.findViewById(id);
            if (mainPageProgressBar == null) {
                break missingId;
            }
            ViewProgressBarBinding _mainPageProgressBar = ViewProgressBarBinding.bind(mainPageProgressBar);

            id = R.id.mainTabContainer;
            LinearLayout mainTabContainer = rootView.findViewById(id);
            if (mainTabContainer == null) {
                break missingId;
            }

            id = R.id.sponsorContainer;
            // Same pattern as the progress bar: the raw view is checked here and
            // _sponsorContainer, the wrapped binding, is what gets stored.
            View sponsorContainer = rootView.findViewById(id);
            if (sponsorContainer == null) {
                break missingId;
            }
            ViewSponsorMainFragmentBinding _sponsorContainer = ViewSponsorMainFragmentBinding.bind(sponsorContainer);

            // Reached only when all lookups succeeded. The cast fixes the root type, and the three
            // nested bindings are passed in place of their raw include views.
            return new FragmentMainBinding((RelativeLayout) rootView, accountBalance, bottomNavBar,
                    customFooter1, customFooterContainer, gpNavMenuContainer,
                    mainActivityAccountTransferButton, mainActivityBottomNavBarGuest,
                    mainActivityBottomNavBarLoggedIn, mainActivityBottomNavLogin,
                    mainActivityBottomNavLoginText, mainActivityBottomNavRegister,
                    mainActivityBottomNavRegisterText, mainActivityDepositButton,
                    mainActivityWithdrawButton, mainFragmentAnnouncementTextview, mainFragmentBanner,
                    mainFragmentBannerContainer, mainFragmentBannerError, mainFragmentBannerIndicator,
                    mainFragmentBetsOddRv, mainFragmentGamePlatformContainer,
                    mainFragmentMainTextContainer, mainFragmentScrollContainer,
                    mainFragmentScrollViewContainer, _mainPageProgressBar, mainTabContainer,
                    _sponsorContainer);
        }
        // Turns the failing numeric id into its resource name, in the package:id/entry form, so
        // the message shows the layout id. For example, a missing custom_footer_1 gives a name
        // ending in :id/custom_footer_1.
        String missingId = rootView.getResources().getResourceName(id);
        // Lookups stop at the first miss, so when several ids are absent only the earliest in the
        // order above is reported. If both bottomNavBar and mainTabContainer are missing, only
        // bottomNavBar appears in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
