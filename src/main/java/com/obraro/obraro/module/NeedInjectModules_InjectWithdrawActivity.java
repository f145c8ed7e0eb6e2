/*
 * Dagger module for WithdrawActivity injection: a subcomponent for the activity, plus a map
 * binding that makes its factory findable by the activity's class.
 */
package com.obraro.obraro.module;

import com.obraro.obraro.ui.Withdrawal.WithdrawActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = NeedInjectModules_InjectWithdrawActivity.WithdrawActivitySubcomponent.class
)
public abstract class NeedInjectModules_InjectWithdrawActivity {
  private NeedInjectModules_InjectWithdrawActivity() {}

  /**
   * The factory map entry keyed by WithdrawActivity.class is the only way dagger.android reaches
   * this subcomponent.
   */
  @Binds
  @IntoMap
  @ClassKey(WithdrawActivity.class
  )
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      WithdrawActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface WithdrawActivitySubcomponent extends AndroidInjector<WithdrawActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<WithdrawActivity> {}
  }
}
