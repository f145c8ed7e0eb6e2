/*
 * Shows a selectable list of app languages and applies the one the user taps. The screen builds
 * one row per LocaleList constant. The nested adapter renders each row with the language's own
 * name and an indicator that is selected when that row's code matches the current locale from
 * LocaleUtil. Tapping a row stores the new code and rebinds every row so the indicator moves.
 */
package com.obraro.obraro.ui.setting;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kopirealm.peasyrecyclerview.PeasyRecyclerView;
import com.kopirealm.peasyrecyclerview.PeasyViewHolder;
import com.obraro.obraro.R;
import com.obraro.obraro.baseclass.AbsActivity;
import com.obraro.obraro.object.LocaleList;
import com.obraro.obraro.ui.adapter.DividerItemDecoration;
import com.obraro.obraro.util.LocaleUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

public class LocaleActivity extends AbsActivity {

  @Override
  protected void findViewByID() {
    setContentView(R.layout.activity_locale);
    RecyclerView localeRecyclerView = findViewById(R.id.localeRecyclerView);
    // Copies all LocaleList constants, in declaration order, into a mutable list for the adapter.
    ArrayList<LocaleList> locales = new ArrayList<>(Arrays.asList(LocaleList.values()));
    // The adapter instance is not kept; handing it the RecyclerView through its constructor is the
    // only wiring done here.
    new LocaleAdapter(this, localeRecyclerView, locales);
  }

  @Override
  public String getActivityTitle() {
    return getString(R.string.locale_activity_title);
  }

  private static class LocaleAdapter extends PeasyRecyclerView.VerticalList<LocaleList> {
    private LocaleAdapter(Context context, RecyclerView recyclerView, ArrayList<LocaleList> items) {
      super(context, recyclerView, items);
    }

    @Override
    protected PeasyViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
      return new LocaleViewHolder(inflater.inflate(R.layout.viewholder_locale_language, parent, false));
    }

    @Override
    protected void onBindViewHolder(Context context, PeasyViewHolder viewHolder, int position, LocaleList item) {
      Locale locale = new Locale(item.getLocaleCode());
      LocaleViewHolder localeViewHolder = (LocaleViewHolder) viewHolder;
      // Naming the locale in its own language means a code such as "fr" shows as "français",
      // whatever language the app currently uses.
      localeViewHolder.localeName.setText(locale.getDisplayName(locale));
      localeViewHolder.localeState.setSelected(LocaleUtil.getLocale(context).equals(item.getLocaleCode()));
    }

    @Override
    protected int getItemViewType(int position, LocaleList item) {
      // Every row uses the same layout, so one view type is enough.
      return 0;
    }

    @Override
    public void onItemClick(View view, int viewType, int position, LocaleList item, PeasyViewHolder viewHolder) {
      LocaleUtil.setLocale(getContext(), item.getLocaleCode());
      // All rows are rebound because both the newly chosen row and the previously selected one
      // change state.
      notifyDataSetChanged();
    }

    @Override
    protected void configureRecyclerView(RecyclerView recyclerView) {
      super.configureRecyclerView(recyclerView);
      resetItemDecorations();
      recyclerView.addItemDecoration(new DividerItemDecoration(getContext()));
    }

    private static class LocaleViewHolder extends PeasyViewHolder {
      private TextView localeName;
      private ImageView localeState;

      private LocaleViewHolder(View itemView) {
        super(itemView);
        localeName = itemView.findViewById(R.id.localeName);
        localeState = itemView.findViewById(R.id.localeState);
      }
    }
  }
}
