/*
 * Gives typed access to the views of the about-us layout. inflate builds the view tree from
 * R.layout.activity_about_us and hands it to bind. bind looks up each required child by ID, wraps
 * the two included footers in their own binding classes, and stores everything in final fields.
 * getRoot returns the ScrollView at the top of the tree. If a view is missing, bind throws rather
 * than returning a partly filled object.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.obraro.obraro.R;

public final class ActivityAboutUsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView aboutUsBackgroundTop;

  /**
   * Same object as rootView: bind takes the root itself instead of searching for a child, so both
   * fields point at one ScrollView.
   */
  @NonNull
  public final ScrollView aboutUsContainerScrollView;

  @NonNull
  public final Guideline aboutUsGuideline1;

  /**
   * Binding for an included layout; the footer's own children are reached through this object, not
   * through fields of this class.
   */
  @NonNull
  public final CustomFooterLayoutBinding customFooter1;

  @NonNull
  public final ViewSponsorMainFragmentBinding customFooter2;

  @NonNull
  public final TextView faqName;

  @NonNull
  public final LinearLayout middleAboutUsLayout;

  private ActivityAboutUsBinding(@NonNull ScrollView rootView,
      @NonNull ImageView aboutUsBackgroundTop, @NonNull ScrollView aboutUsContainerScrollView,
      @NonNull Guideline aboutUsGuideline1, @NonNull CustomFooterLayoutBinding customFooter1,
      @NonNull ViewSponsorMainFragmentBinding customFooter2, @NonNull TextView faqName,
      @NonNull LinearLayout middleAboutUsLayout) {
    this.rootView = rootView;
    this.aboutUsBackgroundTop = aboutUsBackgroundTop;
    this.aboutUsContainerScrollView = aboutUsContainerScrollView;
    this.aboutUsGuideline1 = aboutUsGuideline1;
    this.customFooter1 = customFooter1;
    this.customFooter2 = customFooter2;
    this.faqName = faqName;
    this.middleAboutUsLayout = middleAboutUsLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere; the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets the parent supply layout params while the add, if any, happens just
    // below. attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID of the lookup just attempted, so a break from this block reports the
    // first view, in lookup order, that was not found.
    missingId: {
      id = R.id.aboutUsBackgroundTop;
      ImageView aboutUsBackgroundTop = rootView.findViewById(id);
      if (aboutUsBackgroundTop == null) {
        break missingId;
      }

      // This cast runs before the later lookups, so a root that is not a ScrollView throws
      // ClassCastException even when a later view is also missing.
      ScrollView aboutUsContainerScrollView = (ScrollView) rootView;

      id = R.id.aboutUsGuideline1;
      Guideline aboutUsGuideline1 = rootView.findViewById(id);
      if (aboutUsGuideline1 == null) {
        break missingId;
      }

      id = R.id.custom_footer_1;
      View customFooter1 = rootView.findViewById(id);
      if (customFooter1 == null) {
        break missingId;
      }
      // The found container view is bound by the footer's own binding class, so the included
      // layout is checked through that class's bind.
      CustomFooterLayoutBinding binding_customFooter1 = CustomFooterLayoutBinding.bind(customFooter1);

      id = R.id.custom_footer_2;
      View customFooter2 = rootView.findViewById(id);
      if (customFooter2 == null) {
        break missingId;
      }
      ViewSponsorMainFragmentBinding binding_customFooter2 = ViewSponsorMainFragmentBinding.bind(customFooter2);

      id = R.id.faqName;
      TextView faqName = rootView.findViewById(id);
      if (faqName == null) {
        break missingId;
      }

      id = R.id.middle_about_us_layout;
      LinearLayout middleAboutUsLayout = rootView.findViewById(id);
      if (middleAboutUsLayout == null) {
        break missingId;
      }

      return new ActivityAboutUsBinding((ScrollView) rootView, aboutUsBackgroundTop,
          aboutUsContainerScrollView, aboutUsGuideline1, binding_customFooter1, binding_customFooter2,
          faqName, middleAboutUsLayout);
    }
    // getResourceName turns the int ID into a name in package:type/entry form, ending in
    // id/faqName for example when the faqName lookup failed, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
