/*
 * Holds typed references to the views of the bet history record layout: a tab bar, two custom
 * spinners, date picker widgets, a list, three total text views, result labels, a search button
 * and their containers. inflate builds the layout and hands its root to bind. bind looks up
 * seventeen children by id in a fixed order and stops at the first one missing, so construction
 * either yields an object whose seventeen fields are all non-null or throws. Callers use getRoot
 * as the content view and work with the public fields directly.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.obraro.obraro.R;
import com.obraro.obraro.ui.CustomDatePicker.CustomCollapsibleDatePicker;
import com.obraro.obraro.ui.custom.CollapsibleDatePickerSelector;
import com.obraro.obraro.ui.custom.CustomSpinner;

public final class ActivityBetHistoryRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TabLayout betHistoryDateSelector;

  @NonNull
  public final LinearLayout betHistoryDateSelectorContainer;

  @NonNull
  public final LinearLayout betHistoryEmptyResultContainer;

  @NonNull
  public final CustomSpinner betHistoryGamePlatformSpinner;

  @NonNull
  public final CustomSpinner betHistoryGamePlatformTypeSpinner;

  @NonNull
  public final LinearLayout betHistoryRecordContainer;

  @NonNull
  public final LinearLayout betHistoryRecordDateSelector;

  @NonNull
  public final RecyclerView betHistoryRecordRecyclerView;

  @NonNull
  public final CustomCollapsibleDatePicker collapsibleDatePicker;

  @NonNull
  public final TextView historyPageTotalBetTextView;

  @NonNull
  public final TextView historyPageTotalValidBetTextView;

  @NonNull
  public final TextView historyPageTotalWinTextView;

  @NonNull
  public final TextView resultLabelTv;

  @NonNull
  public final TextView resultTv;

  @NonNull
  public final LinearLayout searchBtn;

  @NonNull
  public final CollapsibleDatePickerSelector startEndDatePicker;

  @NonNull
  public final LinearLayout startEndDatePickerContainer;

  /**
   * The arguments are positional, and many share a type (six LinearLayout, five TextView, two
   * CustomSpinner). Swapping two arguments of the same type in bind would still compile but would
   * wire the wrong views, so this order has to stay in step with the call at the end of bind.
   */
  private ActivityBetHistoryRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull TabLayout betHistoryDateSelector,
      @NonNull LinearLayout betHistoryDateSelectorContainer,
      @NonNull LinearLayout betHistoryEmptyResultContainer,
      @NonNull CustomSpinner betHistoryGamePlatformSpinner,
      @NonNull CustomSpinner betHistoryGamePlatformTypeSpinner,
      @NonNull LinearLayout betHistoryRecordContainer,
      @NonNull LinearLayout betHistoryRecordDateSelector,
      @NonNull RecyclerView betHistoryRecordRecyclerView,
      @NonNull CustomCollapsibleDatePicker collapsibleDatePicker,
      @NonNull TextView historyPageTotalBetTextView,
      @NonNull TextView historyPageTotalValidBetTextView,
      @NonNull TextView historyPageTotalWinTextView, @NonNull TextView resultLabelTv,
      @NonNull TextView resultTv, @NonNull LinearLayout searchBtn,
      @NonNull CollapsibleDatePickerSelector startEndDatePicker,
      @NonNull LinearLayout startEndDatePickerContainer) {
    this.rootView = rootView;
    this.betHistoryDateSelector = betHistoryDateSelector;
    this.betHistoryDateSelectorContainer = betHistoryDateSelectorContainer;
    this.betHistoryEmptyResultContainer = betHistoryEmptyResultContainer;
    this.betHistoryGamePlatformSpinner = betHistoryGamePlatformSpinner;
    this.betHistoryGamePlatformTypeSpinner = betHistoryGamePlatformTypeSpinner;
    this.betHistoryRecordContainer = betHistoryRecordContainer;
    this.betHistoryRecordDateSelector = betHistoryRecordDateSelector;
    this.betHistoryRecordRecyclerView = betHistoryRecordRecyclerView;
    this.collapsibleDatePicker = collapsibleDatePicker;
    this.historyPageTotalBetTextView = historyPageTotalBetTextView;
    this.historyPageTotalValidBetTextView = historyPageTotalValidBetTextView;
    this.historyPageTotalWinTextView = historyPageTotalWinTextView;
    this.resultLabelTv = resultLabelTv;
    this.resultTv = resultTv;
    this.searchBtn = searchBtn;
    this.startEndDatePicker = startEndDatePicker;
    this.startEndDatePickerContainer = startEndDatePickerContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBetHistoryRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBetHistoryRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with false applies the parent's layout parameters to the root without
    // attaching it, so the returned view is the layout root that bind expects and not the parent.
    View root = inflater.inflate(R.layout.activity_bet_history_record, parent, false);
    if (attachToParent) {
      // This is reached only when attachToParent is true, and parent must then be non-null, or
      // addView throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBetHistoryRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of the labelled block sends any failed lookup straight to the error path below,
    // with id still set to the view that failed. Reaching the return means all seventeen lookups
    // found a view.
    missingId: {
      id = R.id.betHistoryDateSelector;
      // findViewById searches the root and its descendants, and assigning the result to a
      // TabLayout variable casts it. A view that has this id but a different class therefore
      // throws ClassCastException here instead of breaking out.
      TabLayout betHistoryDateSelector = rootView.findViewById(id);
      if (betHistoryDateSelector == null) {
        break missingId;
      }

      id = R.id.betHistoryDateSelectorContainer;
      LinearLayout betHistoryDateSelectorContainer = rootView.findViewById(id);
      if (betHistoryDateSelectorContainer == null) {
        break missingId;
      }

      id = R.id.betHistoryEmptyResultContainer;
      LinearLayout betHistoryEmptyResultContainer = rootView.findViewById(id);
      if (betHistoryEmptyResultContainer == null) {
        break missingId;
      }

      id = R.id.betHistoryGamePlatformSpinner;
      // Because lookups run in this order, if both spinners were absent only
      // betHistoryGamePlatformSpinner would be reported, and the second would show up only after
      // the first is restored.
      CustomSpinner betHistoryGamePlatformSpinner = rootView.findViewById(id);
      if (betHistoryGamePlatformSpinner == null) {
        break missingId;
      }

      id = R.id.betHistoryGamePlatformTypeSpinner;
      CustomSpinner betHistoryGamePlatformTypeSpinner = rootView.findViewById(id);
      if (betHistoryGamePlatformTypeSpinner == null) {
        break missingId;
      }

      id = R.id.betHistoryRecordContainer;
      LinearLayout betHistoryRecordContainer = rootView.findViewById(id);
      if (betHistoryRecordContainer == null) {
        break missingId;
      }

      id = R.id.betHistoryRecordDateSelector;
      LinearLayout betHistoryRecordDateSelector = rootView.findViewById(id);
      if (betHistoryRecordDateSelector == null) {
        break missingId;
      }

      id = R.id.betHistoryRecordRecyclerView;
      RecyclerView betHistoryRecordRecyclerView = rootView.findViewById(id);
      if (betHistoryRecordRecyclerView == null) {
        break missingId;
      }

      id = R.id.collapsibleDatePicker;
      // The declared type must be the picker class for this id. The other date widget,
      // startEndDatePicker, is looked up later under its own id and type.
      CustomCollapsibleDatePicker collapsibleDatePicker = rootView.findViewById(id);
      if (collapsibleDatePicker == null) {
        break missingId;
      }

      id = R.id.historyPageTotalBetTextView;
      TextView historyPageTotalBetTextView = rootView.findViewById(id);
      if (historyPageTotalBetTextView == null) {
        break missingId;
      }

      id = R.id.historyPageTotalValidBetTextView;
      TextView historyPageTotalValidBetTextView = rootView.findViewById(id);
      if (historyPageTotalValidBetTextView == null) {
        break missingId;
      }

      id = R.id.historyPageTotalWinTextView;
      TextView historyPageTotalWinTextView = rootView.findViewById(id);
      if (historyPageTotalWinTextView == null) {
        break missingId;
      }

      id = R.id.resultLabelTv;
      TextView resultLabelTv = rootView.findViewById(id);
      if (resultLabelTv == null) {
        break missingId;
      }

      id = R.id.resultTv;
      TextView resultTv = rootView.findViewById(id);
      if (resultTv == null) {
        break missingId;
      }

      id = R.id.searchBtn;
      LinearLayout searchBtn = rootView.findViewById(id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.startEndDatePicker;
      CollapsibleDatePickerSelector startEndDatePicker = rootView.findViewById(id);
      if (startEndDatePicker == null) {
        break missingId;
      }

      id = R.id.startEndDatePickerContainer;
      LinearLayout startEndDatePickerContainer = rootView.findViewById(id);
      if (startEndDatePickerContainer == null) {
        break missingId;
      }

      // The root is cast rather than looked up by id. A layout whose top element is not a
      // RelativeLayout fails here with ClassCastException even after every child was found.
      return new ActivityBetHistoryRecordBinding((RelativeLayout) rootView,
          betHistoryDateSelector, betHistoryDateSelectorContainer, betHistoryEmptyResultContainer,
          betHistoryGamePlatformSpinner, betHistoryGamePlatformTypeSpinner,
          betHistoryRecordContainer, betHistoryRecordDateSelector, betHistoryRecordRecyclerView,
          collapsibleDatePicker, historyPageTotalBetTextView, historyPageTotalValidBetTextView,
          historyPageTotalWinTextView, resultLabelTv, resultTv, searchBtn, startEndDatePicker,
          startEndDatePickerContainer);
    }
    // For example, if searchBtn were the first view absent, id would equal R.id.searchBtn and the
    // message would end with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
