/*
 * Dagger module wiring GameListActivity into dagger.android injection. It declares a subcomponent
 * whose factory is bound into the class-keyed factory map that injector lookups read.
 */
package com.obraro.obraro.module;

import com.obraro.obraro.ui.GameList.GameListActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = NeedInjectModules_InjectGameListActivity.GameListActivitySubcomponent.class
)
public abstract class NeedInjectModules_InjectGameListActivity {
  private NeedInjectModules_InjectGameListActivity() {}

  @Binds
  @IntoMap
  @ClassKey(GameListActivity.class
  )
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      GameListActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface GameListActivitySubcomponent extends AndroidInjector<GameListActivity> {
    /**
     * Dagger implements this factory to create the subcomponent for one activity instance.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GameListActivity> {}
  }
}
