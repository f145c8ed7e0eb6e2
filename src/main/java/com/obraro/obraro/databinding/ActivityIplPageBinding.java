/*
 * Binds the activity_ipl_page layout, exposing 29 named parts under a RelativeLayout root. These
 * include text views, buttons built from linear layouts, two CustomWebView instances each with a
 * button and a container, a YouTube player view, a looping banner pager with its indicator and
 * error image, a RecyclerView, an edit text, and five included layouts held as their own binding
 * objects. inflate creates the tree and hands the root to bind. bind searches for each ID in
 * declared order, wraps each included layout as soon as it is found, and throws
 * NullPointerException naming the first ID with no view. All fields are final, so the holder keeps
 * the views found at bind time.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obraro.obraro.R;
import com.obraro.obraro.ui.custom.CustomInfinViewPager;
import com.obraro.obraro.ui.custom.CustomNestedScrollView;
import com.obraro.obraro.ui.custom.CustomWebView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.zyl.androidinfiniteloopviewpager.ViewPagerLoopIndicator;

public final class ActivityIplPageBinding implements ViewBinding {
  /**
   * The same view that was passed to bind, kept with its RelativeLayout type so getRoot can return
   * it without a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the object CountDownTimerLayoutBinding.bind returned for the view with this ID, not the
   * view itself.
   */
  @NonNull
  public final CountDownTimerLayoutBinding iplActivityCountDown;

  @NonNull
  public final LinearLayout iplActivityCountDownContainer;

  /**
   * Like the count-down field, this holds the result of CustomFooterLayoutBinding.bind for the
   * included footer view.
   */
  @NonNull
  public final CustomFooterLayoutBinding iplActivityCustomFooter;

  @NonNull
  public final TextView iplActivityIntroContent5TextView;

  @NonNull
  public final TextView iplActivityIntroContent6TextView;

  /**
   * The intro text view without a number is looked up after the 5 and 6 variants, because bind
   * follows declared order rather than on-screen order.
   */
  @NonNull
  public final TextView iplActivityIntroContentTextView;

  /**
   * Holds the ViewKeyboardcoverBinding built from the view with this ID; the raw view is not
   * stored separately.
   */
  @NonNull
  public final ViewKeyboardcoverBinding iplActivityKeyboardContainer;

  @NonNull
  public final LinearLayout iplActivityLiveStreamBtn;

  @NonNull
  public final LinearLayout iplActivityLoginBtn;

  @NonNull
  public final LinearLayout iplActivityLoginRegisterContainer;

  @NonNull
  public final CustomNestedScrollView iplActivityNestedScrollView;

  /**
   * Holds the ViewProgressBarBinding built from the view with this ID rather than the view.
   */
  @NonNull
  public final ViewProgressBarBinding iplActivityProgressBarContainer;

  @NonNull
  public final RecyclerView iplActivityPromotionRv;

  @NonNull
  public final LinearLayout iplActivityRegisterBtn;

  /**
   * Holds the ViewSponsorMainFragmentBinding built from the view with this ID, matching how the
   * maintenance screen binds its sponsor block.
   */
  @NonNull
  public final ViewSponsorMainFragmentBinding iplActivitySponsorContainer;

  /**
   * First of two CustomWebView fields; each has its own button and container field, and the three
   * Second-suffixed fields mirror these three.
   */
  @NonNull
  public final CustomWebView iplActivityWebView;

  @NonNull
  public final LinearLayout iplActivityWebViewButton;

  @NonNull
  public final RelativeLayout iplActivityWebViewContainer;

  @NonNull
  public final CustomWebView iplActivityWebViewSecond;

  @NonNull
  public final LinearLayout iplActivityWebViewSecondButton;

  @NonNull
  public final RelativeLayout iplActivityWebViewSecondContainer;

  @NonNull
  public final AppCompatEditText iplActivityWhatsAppEditText;

  @NonNull
  public final LinearLayout iplActivityWhatsAppSubmitBtn;

  @NonNull
  public final YouTubePlayerView iplActivityYoutubePlayer;

  @NonNull
  public final TextView iplActivityYoutubeTitle;

  /**
   * Looping banner pager. iplBannerIndicator and iplBannerError are found independently, and bind
   * does not link the indicator to the pager.
   */
  @NonNull
  public final CustomInfinViewPager iplBanner;

  @NonNull
  public final FrameLayout iplBannerContainer;

  @NonNull
  public final ImageView iplBannerError;

  @NonNull
  public final ViewPagerLoopIndicator iplBannerIndicator;

  /**
   * Private, so instances come only from bind, which supplies every argument after its null check.
   * Parameter order matches the field order and the argument order in bind's return statement.
   */
  private ActivityIplPageBinding(@NonNull RelativeLayout rootView,
      @NonNull CountDownTimerLayoutBinding iplActivityCountDown,
      @NonNull LinearLayout iplActivityCountDownContainer,
      @NonNull CustomFooterLayoutBinding iplActivityCustomFooter,
      @NonNull TextView iplActivityIntroContent5TextView,
      @NonNull TextView iplActivityIntroContent6TextView,
      @NonNull TextView iplActivityIntroContentTextView,
      @NonNull ViewKeyboardcoverBinding iplActivityKeyboardContainer,
      @NonNull LinearLayout iplActivityLiveStreamBtn,
      @NonNull LinearLayout iplActivityLoginBtn,
      @NonNull LinearLayout iplActivityLoginRegisterContainer,
      @NonNull CustomNestedScrollView iplActivityNestedScrollView,
      @NonNull ViewProgressBarBinding iplActivityProgressBarContainer,
      @NonNull RecyclerView iplActivityPromotionRv,
      @NonNull LinearLayout iplActivityRegisterBtn,
      @NonNull ViewSponsorMainFragmentBinding iplActivitySponsorContainer,
      @NonNull CustomWebView iplActivityWebView,
      @NonNull LinearLayout iplActivityWebViewButton,
      @NonNull RelativeLayout iplActivityWebViewContainer,
      @NonNull CustomWebView iplActivityWebViewSecond,
      @NonNull LinearLayout iplActivityWebViewSecondButton,
      @NonNull RelativeLayout iplActivityWebViewSecondContainer,
      @NonNull AppCompatEditText iplActivityWhatsAppEditText,
      @NonNull LinearLayout iplActivityWhatsAppSubmitBtn,
      @NonNull YouTubePlayerView iplActivityYoutubePlayer,
      @NonNull TextView iplActivityYoutubeTitle, @NonNull CustomInfinViewPager iplBanner,
      @NonNull FrameLayout iplBannerContainer, @NonNull ImageView iplBannerError,
      @NonNull ViewPagerLoopIndicator iplBannerIndicator) {
    this.rootView = rootView;
    this.iplActivityCountDown = iplActivityCountDown;
    this.iplActivityCountDownContainer = iplActivityCountDownContainer;
    this.iplActivityCustomFooter = iplActivityCustomFooter;
    this.iplActivityIntroContent5TextView = iplActivityIntroContent5TextView;
    this.iplActivityIntroContent6TextView = iplActivityIntroContent6TextView;
    this.iplActivityIntroContentTextView = iplActivityIntroContentTextView;
    this.iplActivityKeyboardContainer = iplActivityKeyboardContainer;
    this.iplActivityLiveStreamBtn = iplActivityLiveStreamBtn;
    this.iplActivityLoginBtn = iplActivityLoginBtn;
    this.iplActivityLoginRegisterContainer = iplActivityLoginRegisterContainer;
    this.iplActivityNestedScrollView = iplActivityNestedScrollView;
    this.iplActivityProgressBarContainer = iplActivityProgressBarContainer;
    this.iplActivityPromotionRv = iplActivityPromotionRv;
    this.iplActivityRegisterBtn = iplActivityRegisterBtn;
    this.iplActivitySponsorContainer = iplActivitySponsorContainer;
    this.iplActivityWebView = iplActivityWebView;
    this.iplActivityWebViewButton = iplActivityWebViewButton;
    this.iplActivityWebViewContainer = iplActivityWebViewContainer;
    this.iplActivityWebViewSecond = iplActivityWebViewSecond;
    this.iplActivityWebViewSecondButton = iplActivityWebViewSecondButton;
    this.iplActivityWebViewSecondContainer = iplActivityWebViewSecondContainer;
    this.iplActivityWhatsAppEditText = iplActivityWhatsAppEditText;
    this.iplActivityWhatsAppSubmitBtn = iplActivityWhatsAppSubmitBtn;
    this.iplActivityYoutubePlayer = iplActivityYoutubePlayer;
    this.iplActivityYoutubeTitle = iplActivityYoutubeTitle;
    this.iplBanner = iplBanner;
    this.iplBannerContainer = iplBannerContainer;
    this.iplBannerError = iplBannerError;
    this.iplBannerIndicator = iplBannerIndicator;
  }

  /**
   * Returns the same view bind received, typed as RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIplPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout parameters are produced for the root and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIplPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout parameters only. Attaching is done by the check
    // below, so the root is added exactly once; a null parent with attachToParent true fails at
    // addView with NullPointerException.
    View root = inflater.inflate(R.layout.activity_ipl_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs a root whose tree holds a view for every one of the 29 IDs; a single absent ID makes the
   * whole bind fail rather than return a partly filled holder.
   */
  @NonNull
  public static ActivityIplPageBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup so that, on a break, it names the view that failed.
    int id;
    // Labelled block: any break jumps past the return to the exception below, so the holder is
    // built only when every lookup succeeds.
    missingId: {
      id = R.id.iplActivityCountDown;
      // Found as a plain View because it is the root of an included layout; the typed binding is
      // made on the next line.
      View iplActivityCountDown = rootView.findViewById(id);
      if (iplActivityCountDown == null) {
        break missingId;
      }
      // Called right after its null check and before any later lookup, so an exception from this
      // bind leaves the method without searching the remaining IDs.
      CountDownTimerLayoutBinding binding_iplActivityCountDown = CountDownTimerLayoutBinding.bind(iplActivityCountDown);

      id = R.id.iplActivityCountDownContainer;
      LinearLayout iplActivityCountDownContainer = rootView.findViewById(id);
      if (iplActivityCountDownContainer == null) {
        break missingId;
      }

      id = R.id.iplActivityCustomFooter;
      View iplActivityCustomFooter = rootView.findViewById(id);
      if (iplActivityCustomFooter == null) {
        break missingId;
      }
      // The footer is wrapped at once, in the same way as the count-down, before the intro text
      // views are searched.
      CustomFooterLayoutBinding binding_iplActivityCustomFooter = CustomFooterLayoutBinding.bind(iplActivityCustomFooter);

      id = R.id.iplActivityIntroContent5TextView;
      TextView iplActivityIntroContent5TextView = rootView.findViewById(id);
      if (iplActivityIntroContent5TextView == null) {
        break missingId;
      }

      id = R.id.iplActivityIntroContent6TextView;
      TextView iplActivityIntroContent6TextView = rootView.findViewById(id);
      if (iplActivityIntroContent6TextView == null) {
        break missingId;
      }

      id = R.id.iplActivityIntroContentTextView;
      TextView iplActivityIntroContentTextView = rootView.findViewById(id);
      if (iplActivityIntroContentTextView == null) {
        break missingId;
      }

      id = R.id.iplActivityKeyboardContainer;
      View iplActivityKeyboardContainer = rootView.findViewById(id);
      if (iplActivityKeyboardContainer == null) {
        break missingId;
      }
      // Wrapping the keyboard view here means its binding is built even if a later ID turns out to
      // be absent and the method throws.
      ViewKeyboardcoverBinding binding_iplActivityKeyboardContainer = ViewKeyboardcoverBinding.bind(iplActivityKeyboardContainer);

      id = R.id.iplActivityLiveStreamBtn;
      LinearLayout iplActivityLiveStreamBtn = rootView.findViewById(id);
      if (iplActivityLiveStreamBtn == null) {
        break missingId;
      }

      id = R.id.iplActivityLoginBtn;
      LinearLayout iplActivityLoginBtn = rootView.findViewById(id);
      if (iplActivityLoginBtn == null) {
        break missingId;
      }

      id = R.id.iplActivityLoginRegisterContainer;
      LinearLayout iplActivityLoginRegisterContainer = rootView.findViewById(id);
      if (iplActivityLoginRegisterContainer == null) {
        break missingId;
      }

      id = R.id.iplActivityNestedScrollView;
      CustomNestedScrollView iplActivityNestedScrollView = rootView.findViewById(id);
      if (iplActivityNestedScrollView == null) {
        break missingId;
      }

      id = R.id.iplActivityProgressBarContainer;
      View iplActivityProgressBarContainer = rootView.findViewById(id);
      if (iplActivityProgressBarContainer == null) {
        break missingId;
      }
      // The progress bar view is the fourth of the five included layouts to be wrapped.
      ViewProgressBarBinding binding_iplActivityProgressBarContainer = ViewProgressBarBinding.bind(iplActivityProgressBarContainer);

      id = R.id.iplActivityPromotionRv;
      RecyclerView iplActivityPromotionRv = rootView.findViewById(id);
      if (iplActivityPromotionRv == null) {
        break missingId;
      }

      id = R.id.iplActivityRegisterBtn;
      LinearLayout iplActivityRegisterBtn = rootView.findViewById(id);
      if (iplActivityRegisterBtn == null) {
        break missingId;
      }

      id = R.id.iplActivitySponsorContainer;
      View iplActivitySponsorContainer = rootView.findViewById(id);
      if (iplActivitySponsorContainer == null) {
        break missingId;
      }
      // Last included layout to be wrapped; every lookup after it stores a plain view.
      ViewSponsorMainFragmentBinding binding_iplActivitySponsorContainer = ViewSponsorMainFragmentBinding.bind(iplActivitySponsorContainer);

      id = R.id.iplActivityWebView;
      CustomWebView iplActivityWebView = rootView.findViewById(id);
      if (iplActivityWebView == null) {
        break missingId;
      }

      id = R.id.iplActivityWebViewButton;
      LinearLayout iplActivityWebViewButton = rootView.findViewById(id);
      if (iplActivityWebViewButton == null) {
        break missingId;
      }

      id = R.id.iplActivityWebViewContainer;
      RelativeLayout iplActivityWebViewContainer = rootView.findViewById(id);
      if (iplActivityWebViewContainer == null) {
        break missingId;
      }

      id = R.id.iplActivityWebViewSecond;
      CustomWebView iplActivityWebViewSecond = rootView.findViewById(id);
      if (iplActivityWebViewSecond == null) {
        break missingId;
      }

      id = R.id.iplActivityWebViewSecondButton;
      LinearLayout iplActivityWebViewSecondButton = rootView.findViewById(id);
      if (iplActivityWebViewSecondButton == null) {
        break missingId;
      }

      id = R.id.iplActivityWebViewSecondContainer;
      RelativeLayout iplActivityWebViewSecondContainer = rootView.findViewById(id);
      if (iplActivityWebViewSecondContainer == null) {
        break missingId;
      }

      id = R.id.iplActivityWhatsAppEditText;
      AppCompatEditText iplActivityWhatsAppEditText = rootView.findViewById(id);
      if (iplActivityWhatsAppEditText == null) {
        break missingId;
      }

      id = R.id.iplActivityWhatsAppSubmitBtn;
      LinearLayout iplActivityWhatsAppSubmitBtn = rootView.findViewById(id);
      if (iplActivityWhatsAppSubmitBtn == null) {
        break missingId;
      }

      id = R.id.iplActivityYoutubePlayer;
      YouTubePlayerView iplActivityYoutubePlayer = rootView.findViewById(id);
      if (iplActivityYoutubePlayer == null) {
        break missingId;
      }

      id = R.id.iplActivityYoutubeTitle;
      TextView iplActivityYoutubeTitle = rootView.findViewById(id);
      if (iplActivityYoutubeTitle == null) {
        break missingId;
      }

      id = R.id.iplBanner;
      // The generic findViewById casts the result to CustomInfinViewPager, so a view of another
      // class under this ID throws ClassCastException here instead of breaking out.
      CustomInfinViewPager iplBanner = rootView.findViewById(id);
      if (iplBanner == null) {
        break missingId;
      }

      id = R.id.iplBannerContainer;
      FrameLayout iplBannerContainer = rootView.findViewById(id);
      if (iplBannerContainer == null) {
        break missingId;
      }

      id = R.id.iplBannerError;
      ImageView iplBannerError = rootView.findViewById(id);
      if (iplBannerError == null) {
        break missingId;
      }

      id = R.id.iplBannerIndicator;
      ViewPagerLoopIndicator iplBannerIndicator = rootView.findViewById(id);
      if (iplBannerIndicator == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. The five included layouts are passed
      // as their binding objects, not as the raw views found above.
      return new ActivityIplPageBinding((RelativeLayout) rootView, binding_iplActivityCountDown,
          iplActivityCountDownContainer, binding_iplActivityCustomFooter,
          iplActivityIntroContent5TextView, iplActivityIntroContent6TextView,
          iplActivityIntroContentTextView, binding_iplActivityKeyboardContainer,
          iplActivityLiveStreamBtn, iplActivityLoginBtn, iplActivityLoginRegisterContainer,
          iplActivityNestedScrollView, binding_iplActivityProgressBarContainer,
          iplActivityPromotionRv, iplActivityRegisterBtn, binding_iplActivitySponsorContainer,
          iplActivityWebView, iplActivityWebViewButton, iplActivityWebViewContainer,
          iplActivityWebViewSecond, iplActivityWebViewSecondButton,
          iplActivityWebViewSecondContainer, iplActivityWhatsAppEditText,
          iplActivityWhatsAppSubmitBtn, iplActivityYoutubePlayer, iplActivityYoutubeTitle, iplBanner,
          iplBannerContainer, iplBannerError, iplBannerIndicator);
    }
    // id holds the last assigned ID. For example, if iplActivityLoginBtn, the 9th of 29 lookups,
    // is absent, the message names it and the 20 later IDs were never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
