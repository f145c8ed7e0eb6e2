/*
 * Binds one sports-odds row: a LinearLayout holding seven TextViews and two ImageViews laid out as
 * a title, a day and a date plus a left and right team name, odds value and image. inflate creates
 * the row and passes it to bind, which runs nine id lookups in a fixed order and stops at the
 * first one missing. A successful bind yields a holder of final fields. The match-container field
 * and getRoot return the same root view.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraro.obraro.R;

public final class ViewholderSportOddsDataItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView sportOddsGameDataBetsOddLeftTv;

  @NonNull
  public final TextView sportOddsGameDataBetsOddRightTv;

  @NonNull
  public final TextView sportOddsGameDataTeamNameLeftTv;

  @NonNull
  public final TextView sportOddsGameDataTeamNameRightTv;

  @NonNull
  public final ImageView sportOddsGameImageLeft;

  @NonNull
  public final ImageView sportOddsGameImageRight;

  /**
   * Not found by id: bind assigns the root view here, so this field and getRoot refer to one
   * object.
   */
  @NonNull
  public final LinearLayout sportOddsGameMatchContainer;

  @NonNull
  public final TextView sportOddsGameMatchDateTv;

  @NonNull
  public final TextView sportOddsGameMatchDayTv;

  @NonNull
  public final TextView sportOddsGameTitleTv;

  private ViewholderSportOddsDataItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView sportOddsGameDataBetsOddLeftTv,
      @NonNull TextView sportOddsGameDataBetsOddRightTv,
      @NonNull TextView sportOddsGameDataTeamNameLeftTv,
      @NonNull TextView sportOddsGameDataTeamNameRightTv,
      @NonNull ImageView sportOddsGameImageLeft, @NonNull ImageView sportOddsGameImageRight,
      @NonNull LinearLayout sportOddsGameMatchContainer,
      @NonNull TextView sportOddsGameMatchDateTv, @NonNull TextView sportOddsGameMatchDayTv,
      @NonNull TextView sportOddsGameTitleTv) {
    this.rootView = rootView;
    this.sportOddsGameDataBetsOddLeftTv = sportOddsGameDataBetsOddLeftTv;
    this.sportOddsGameDataBetsOddRightTv = sportOddsGameDataBetsOddRightTv;
    this.sportOddsGameDataTeamNameLeftTv = sportOddsGameDataTeamNameLeftTv;
    this.sportOddsGameDataTeamNameRightTv = sportOddsGameDataTeamNameRightTv;
    this.sportOddsGameImageLeft = sportOddsGameImageLeft;
    this.sportOddsGameImageRight = sportOddsGameImageRight;
    this.sportOddsGameMatchContainer = sportOddsGameMatchContainer;
    this.sportOddsGameMatchDateTv = sportOddsGameMatchDateTv;
    this.sportOddsGameMatchDayTv = sportOddsGameMatchDayTv;
    this.sportOddsGameTitleTv = sportOddsGameTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderSportOddsDataItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the XML root are not resolved against any parent, and
    // the row is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderSportOddsDataItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the row, not the parent, while a non-null parent
    // still supplies layout parameters. If attachToParent is true, parent must not be null, since
    // the next step calls addView on it.
    View root = inflater.inflate(R.layout.viewholder_sport_odds_data_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderSportOddsDataItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id always holds the resource id of the lookup just attempted, so after a break it names the
    // missing view. When every lookup succeeds, the return inside the block skips the throw below.
    missingId: {
      id = R.id.sportOddsGameDataBetsOddLeftTv;
      TextView sportOddsGameDataBetsOddLeftTv = (TextView) rootView.findViewById(id);
      if (sportOddsGameDataBetsOddLeftTv == null) {
        break missingId;
      }

      id = R.id.sportOddsGameDataBetsOddRightTv;
      TextView sportOddsGameDataBetsOddRightTv = (TextView) rootView.findViewById(id);
      if (sportOddsGameDataBetsOddRightTv == null) {
        break missingId;
      }

      id = R.id.sportOddsGameDataTeamNameLeftTv;
      TextView sportOddsGameDataTeamNameLeftTv = (TextView) rootView.findViewById(id);
      if (sportOddsGameDataTeamNameLeftTv == null) {
        break missingId;
      }

      id = R.id.sportOddsGameDataTeamNameRightTv;
      TextView sportOddsGameDataTeamNameRightTv = (TextView) rootView.findViewById(id);
      if (sportOddsGameDataTeamNameRightTv == null) {
        break missingId;
      }

      id = R.id.sportOddsGameImageLeft;
      ImageView sportOddsGameImageLeft = (ImageView) rootView.findViewById(id);
      if (sportOddsGameImageLeft == null) {
        break missingId;
      }

      id = R.id.sportOddsGameImageRight;
      ImageView sportOddsGameImageRight = (ImageView) rootView.findViewById(id);
      if (sportOddsGameImageRight == null) {
        break missingId;
      }

      // The root is cast only after the first six lookups pass. A root of the wrong type that also
      // lacks one of those views therefore reports the missing id rather than a
      // ClassCastException.
      LinearLayout sportOddsGameMatchContainer = (LinearLayout) rootView;

      id = R.id.sportOddsGameMatchDateTv;
      TextView sportOddsGameMatchDateTv = (TextView) rootView.findViewById(id);
      if (sportOddsGameMatchDateTv == null) {
        break missingId;
      }

      id = R.id.sportOddsGameMatchDayTv;
      TextView sportOddsGameMatchDayTv = (TextView) rootView.findViewById(id);
      if (sportOddsGameMatchDayTv == null) {
        break missingId;
      }

      id = R.id.sportOddsGameTitleTv;
      TextView sportOddsGameTitleTv = (TextView) rootView.findViewById(id);
      if (sportOddsGameTitleTv == null) {
        break missingId;
      }

      return new ViewholderSportOddsDataItemBinding((LinearLayout) rootView,
          sportOddsGameDataBetsOddLeftTv, sportOddsGameDataBetsOddRightTv,
          sportOddsGameDataTeamNameLeftTv, sportOddsGameDataTeamNameRightTv,
          sportOddsGameImageLeft, sportOddsGameImageRight, sportOddsGameMatchContainer,
          sportOddsGameMatchDateTv, sportOddsGameMatchDayTv, sportOddsGameTitleTv);
    }
    // getResourceName turns the int id into its package:type/entry name. For example, if only the
    // title view is missing, the message ends with id/sportOddsGameTitleTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
