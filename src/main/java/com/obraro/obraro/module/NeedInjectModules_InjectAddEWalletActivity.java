/*
 * Dagger module that tells dagger.android how to inject AddEWalletActivity: it declares a
 * subcomponent for that activity and places the subcomponent's factory in the map of injector
 * factories.
 */
package com.obraro.obraro.module;

import com.obraro.obraro.ui.AddEWallet.AddEWalletActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = NeedInjectModules_InjectAddEWalletActivity.AddEWalletActivitySubcomponent.class
)
public abstract class NeedInjectModules_InjectAddEWalletActivity {
  private NeedInjectModules_InjectAddEWalletActivity() {}

  @Binds
  @IntoMap
  @ClassKey(AddEWalletActivity.class
  )
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AddEWalletActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface AddEWalletActivitySubcomponent extends AndroidInjector<AddEWalletActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AddEWalletActivity> {}
  }
}
