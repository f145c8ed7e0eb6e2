/*
 * Supplies the dagger.android binding for MainActivity: it declares a subcomponent and maps its
 * factory under MainActivity.class for injector lookup.
 */
package com.obraro.obraro.module;

import com.obraro.obraro.ui.Main.MainActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = NeedInjectModules_InjectMainActivity.MainActivitySubcomponent.class
)
public abstract class NeedInjectModules_InjectMainActivity {
  private NeedInjectModules_InjectMainActivity() {}

  /**
   * This puts an entry into the shared factory map, and a second entry under the same class key
   * would be rejected.
   */
  @Binds
  @IntoMap
  @ClassKey(MainActivity.class
  )
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MainActivitySubcomponent.Factory builder);

  /**
   * Each injection creates this subcomponent for one MainActivity instance.
   */
  @Subcomponent
  public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MainActivity> {}
  }
}
