/*
 * Makes SplashLoadingActivity injectable through dagger.android. The module declares a
 * subcomponent for the activity, and the @Binds method puts that subcomponent's factory into the
 * class-keyed map that is consulted when the activity asks to be injected.
 */
package com.obraro.obraro.module;

import com.obraro.obraro.ui.SplashLoading.SplashLoadingActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = NeedInjectModules_InjectSplashLoadingActivity.SplashLoadingActivitySubcomponent.class
)
public abstract class NeedInjectModules_InjectSplashLoadingActivity {
  private NeedInjectModules_InjectSplashLoadingActivity() {}

  /**
   * The key is SplashLoadingActivity.class, and without this entry an injection request from that
   * activity would find no factory.
   */
  @Binds
  @IntoMap
  @ClassKey(SplashLoadingActivity.class
  )
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SplashLoadingActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface SplashLoadingActivitySubcomponent extends AndroidInjector<SplashLoadingActivity> {
    /**
     * Dagger supplies this factory's implementation for the subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SplashLoadingActivity> {}
  }
}
