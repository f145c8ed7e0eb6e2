/*
 * Binds the viewholder_settings_list_item layout, a LinearLayout holding a setting's name label
 * and its SwitchCompat, to two typed fields. inflate leads to bind, which finds setting_name and
 * then setting_switch. If either view is absent, bind throws an error naming the first absent ID.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.obraro.obraro.R;

public final class ViewholderSettingsListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView settingName;

  /**
   * A platform Switch placed under setting_switch would fail the assignment in bind with
   * ClassCastException, since it is not a SwitchCompat.
   */
  @NonNull
  public final SwitchCompat settingSwitch;

  private ViewholderSettingsListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView settingName, @NonNull SwitchCompat settingSwitch) {
    this.rootView = rootView;
    this.settingName = settingName;
    this.settingSwitch = settingSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderSettingsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderSettingsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the new root comes back rather than parent; attaching, when
    // asked, is done by addView on a parent that must then be non-null.
    View root = inflater.inflate(R.layout.viewholder_settings_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderSettingsListItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // The layout uses snake_case IDs while the fields use camelCase, so setting_name ends up in
      // settingName.
      id = R.id.setting_name;
      TextView settingName = rootView.findViewById(id);
      if (settingName == null) {
        break missingId;
      }

      id = R.id.setting_switch;
      SwitchCompat settingSwitch = rootView.findViewById(id);
      if (settingSwitch == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root throws ClassCastException
      // here.
      return new ViewholderSettingsListItemBinding((LinearLayout) rootView, settingName,
          settingSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
