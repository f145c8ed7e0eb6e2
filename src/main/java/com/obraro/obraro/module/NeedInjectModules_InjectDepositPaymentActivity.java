/*
 * Registers injection for DepositPaymentActivity with dagger.android by pairing a subcomponent for
 * that activity with a multibinding that exposes its factory under the activity's class.
 */
package com.obraro.obraro.module;

import com.obraro.obraro.ui.DepositPayment.DepositPaymentActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = NeedInjectModules_InjectDepositPaymentActivity.DepositPaymentActivitySubcomponent.class
)
public abstract class NeedInjectModules_InjectDepositPaymentActivity {
  private NeedInjectModules_InjectDepositPaymentActivity() {}

  /**
   * The lookup key is DepositPaymentActivity.class, so the factory is found only for that exact
   * class and not for its subclasses.
   */
  @Binds
  @IntoMap
  @ClassKey(DepositPaymentActivity.class
  )
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DepositPaymentActivitySubcomponent.Factory builder);

  /**
   * Inherits inject(DepositPaymentActivity) from AndroidInjector, which fills the activity's
   * fields.
   */
  @Subcomponent
  public interface DepositPaymentActivitySubcomponent extends AndroidInjector<DepositPaymentActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DepositPaymentActivity> {}
  }
}
