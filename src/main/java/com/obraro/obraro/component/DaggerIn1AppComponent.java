/*
 * Wires the app's dependency graph: a builder takes the Application, the constructor fills six
 * provider fields, and inject(KZApplication) hands the application a dispatching injector. That
 * injector maps each of six activity classes to a provider of a per-activity factory. When an
 * activity is passed to it, the dispatcher looks up the activity's class, the factory creates a
 * subcomponent, and the subcomponent gives the activity a new presenter plus its own dispatching
 * injector. Nothing is cached: every lookup builds new factories, maps, injectors and presenters.
 */
package com.obraro.obraro.component;

import android.app.Application;

import com.google.common.collect.ImmutableMap;
import com.obraro.obraro.KZApplication;
import com.obraro.obraro.baseclass.DaggerAbsActivity_MembersInjector;
import com.obraro.obraro.module.NeedInjectModules_InjectAddEWalletActivity.AddEWalletActivitySubcomponent;
import com.obraro.obraro.module.NeedInjectModules_InjectDepositPaymentActivity.DepositPaymentActivitySubcomponent;
import com.obraro.obraro.module.NeedInjectModules_InjectGameListActivity.GameListActivitySubcomponent;
import com.obraro.obraro.module.NeedInjectModules_InjectMainActivity.MainActivitySubcomponent;
import com.obraro.obraro.module.NeedInjectModules_InjectSplashLoadingActivity.SplashLoadingActivitySubcomponent;
import com.obraro.obraro.module.NeedInjectModules_InjectWithdrawActivity.WithdrawActivitySubcomponent;
import com.obraro.obraro.ui.AddEWallet.AddEWalletActivity;
import com.obraro.obraro.ui.AddEWallet.AddEWalletPresenter;
import com.obraro.obraro.ui.DepositPayment.DepositPaymentActivity;
import com.obraro.obraro.ui.DepositPayment.DepositPaymentActivityPresenter;
import com.obraro.obraro.ui.GameList.GameListActivity;
import com.obraro.obraro.ui.GameList.GameListPresenter;
import com.obraro.obraro.ui.Main.MainActivity;
import com.obraro.obraro.ui.Main.MainPresenter;
import com.obraro.obraro.ui.SplashLoading.SplashLoadingActivity;
import com.obraro.obraro.ui.SplashLoading.SplashLoadingPresenter;
import com.obraro.obraro.ui.Withdrawal.WithdrawActivity;
import com.obraro.obraro.ui.Withdrawal.WithdrawalActivityPresenter;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Both suppressions are needed for the raw Provider casts in the map builder, because
 * Provider<X.Factory> cannot otherwise be stored as Provider<AndroidInjector.Factory<?>>.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerIn1AppComponent implements In1AppComponent {
  // Set by initialize, which the constructor runs, so this and the five fields below are non-null
  // before any inject call can read them.
  private Provider<SplashLoadingActivitySubcomponent.Factory> splashLoadingActivitySubcomponentFactoryProvider;

  private Provider<MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;

  private Provider<GameListActivitySubcomponent.Factory> gameListActivitySubcomponentFactoryProvider;

  private Provider<WithdrawActivitySubcomponent.Factory> withdrawActivitySubcomponentFactoryProvider;

  private Provider<DepositPaymentActivitySubcomponent.Factory> depositPaymentActivitySubcomponentFactoryProvider;

  private Provider<AddEWalletActivitySubcomponent.Factory> addEWalletActivitySubcomponentFactoryProvider;

  // Reachable only through Builder.build, which has already rejected a missing Application.
  private DaggerIn1AppComponent(Application applicationParam) {

    initialize(applicationParam);

  }

  public static In1AppComponent.Builder builder() {
    return new Builder();
  }

  // Keys are exact activity classes, and the dispatcher matches an instance by its runtime class,
  // so an activity class not listed here has no factory and dispatching fails for it. The map is
  // rebuilt on every call, and ImmutableMap throws at build if a key is put twice.
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf() {
    // Expected size 6 matches the six put calls, so the builder does not need to grow.
    return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(6)
        .put(
            SplashLoadingActivity.class,
            (Provider) splashLoadingActivitySubcomponentFactoryProvider)
        .put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider)
        .put(GameListActivity.class, (Provider) gameListActivitySubcomponentFactoryProvider)
        .put(WithdrawActivity.class, (Provider) withdrawActivitySubcomponentFactoryProvider)
        .put(
            DepositPaymentActivity.class,
            (Provider) depositPaymentActivitySubcomponentFactoryProvider)
        .put(
            AddEWalletActivity.class, (Provider) addEWalletActivitySubcomponentFactoryProvider)
        .build();
  }

  private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
    // The second, empty map is the string-keyed table, so lookups come only from the class-keyed
    // entries. Each call returns a new injector, so callers never share one.
    return DispatchingAndroidInjector_Factory.newInstance( getMapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Application applicationParam) {
    // Anonymous providers instead of stored factories: each get() builds a new factory, and each
    // create on that factory builds a new subcomponent.
    this.splashLoadingActivitySubcomponentFactoryProvider = new Provider<SplashLoadingActivitySubcomponent.Factory>() {
      @Override
      public SplashLoadingActivitySubcomponent.Factory get() {
        return new SplashLoadingActivitySubcomponentFactory();
      }
    };
    this.mainActivitySubcomponentFactoryProvider = new Provider<MainActivitySubcomponent.Factory>() {
      @Override
      public MainActivitySubcomponent.Factory get() {
        return new MainActivitySubcomponentFactory();
      }
    };
    this.gameListActivitySubcomponentFactoryProvider = new Provider<GameListActivitySubcomponent.Factory>() {
      @Override
      public GameListActivitySubcomponent.Factory get() {
        return new GameListActivitySubcomponentFactory();
      }
    };
    this.withdrawActivitySubcomponentFactoryProvider = new Provider<WithdrawActivitySubcomponent.Factory>() {
      @Override
      public WithdrawActivitySubcomponent.Factory get() {
        return new WithdrawActivitySubcomponentFactory();
      }
    };
    this.depositPaymentActivitySubcomponentFactoryProvider = new Provider<DepositPaymentActivitySubcomponent.Factory>() {
      @Override
      public DepositPaymentActivitySubcomponent.Factory get() {
        return new DepositPaymentActivitySubcomponentFactory();
      }
    };
    this.addEWalletActivitySubcomponentFactoryProvider = new Provider<AddEWalletActivitySubcomponent.Factory>() {
      @Override
      public AddEWalletActivitySubcomponent.Factory get() {
        return new AddEWalletActivitySubcomponentFactory();
      }
    };
  }

  @Override
  public void inject(KZApplication kzApplication) {
    // Gives the application the dispatching injector that later routes every activity injection
    // through the class map above.
    injectKZApplication(kzApplication);
  }

  private KZApplication injectKZApplication(KZApplication instance) {
    // Stores a freshly built dispatching injector into the DaggerApplication field, replacing any
    // earlier one if inject runs again.
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
    return instance;
  }

  // Holds the one required input, so application must be called before build.
  private static final class Builder implements In1AppComponent.Builder {
    private Application application;

    @Override
    public Builder application(Application application) {
      // A null Application fails here at once with a NullPointerException instead of later in
      // build.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public In1AppComponent build() {
      // Throws IllegalStateException if application was never called.
      Preconditions.checkBuilderRequirement(application, Application.class);
      return new DaggerIn1AppComponent(application);
    }
  }

  // Each factory rejects a null activity and then wraps it in a new subcomponent. The six
  // factories differ only in activity type.
  private final class SplashLoadingActivitySubcomponentFactory implements SplashLoadingActivitySubcomponent.Factory {
    @Override
    public SplashLoadingActivitySubcomponent create(SplashLoadingActivity instance) {
      Preconditions.checkNotNull(instance);
      return new SplashLoadingActivitySubcomponentImpl(instance);
    }
  }

  private final class MainActivitySubcomponentFactory implements MainActivitySubcomponent.Factory {
    @Override
    public MainActivitySubcomponent create(MainActivity instance) {
      Preconditions.checkNotNull(instance);
      return new MainActivitySubcomponentImpl(instance);
    }
  }

  private final class GameListActivitySubcomponentFactory implements GameListActivitySubcomponent.Factory {
    @Override
    public GameListActivitySubcomponent create(GameListActivity instance) {
      Preconditions.checkNotNull(instance);
      return new GameListActivitySubcomponentImpl(instance);
    }
  }

  private final class WithdrawActivitySubcomponentFactory implements WithdrawActivitySubcomponent.Factory {
    @Override
    public WithdrawActivitySubcomponent create(WithdrawActivity instance) {
      Preconditions.checkNotNull(instance);
      return new WithdrawActivitySubcomponentImpl(instance);
    }
  }

  private final class DepositPaymentActivitySubcomponentFactory implements DepositPaymentActivitySubcomponent.Factory {
    @Override
    public DepositPaymentActivitySubcomponent create(DepositPaymentActivity instance) {
      Preconditions.checkNotNull(instance);
      return new DepositPaymentActivitySubcomponentImpl(instance);
    }
  }

  private final class AddEWalletActivitySubcomponentFactory implements AddEWalletActivitySubcomponent.Factory {
    @Override
    public AddEWalletActivitySubcomponent create(AddEWalletActivity instance) {
      Preconditions.checkNotNull(instance);
      return new AddEWalletActivitySubcomponentImpl(instance);
    }
  }

  // The constructor keeps nothing, so all of a subcomponent's work happens in inject.
  private final class SplashLoadingActivitySubcomponentImpl implements SplashLoadingActivitySubcomponent {
    private SplashLoadingActivitySubcomponentImpl(SplashLoadingActivity activity) {

    }

    @Override
    public void inject(SplashLoadingActivity activity) {
      injectSplashLoadingActivity(activity);
    }

    private SplashLoadingActivity injectSplashLoadingActivity(SplashLoadingActivity instance) {
      // A new presenter on every injection, so a recreated activity gets a new instance and never
      // the previous one's presenter.
      DaggerAbsActivity_MembersInjector.injectMPresenter(instance, new SplashLoadingPresenter());
      // The activity gets its own dispatching injector, built fresh from the same six-entry class
      // map.
      DaggerAbsActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  private final class MainActivitySubcomponentImpl implements MainActivitySubcomponent {
    private MainActivitySubcomponentImpl(MainActivity activity) {

    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    private MainActivity injectMainActivity(MainActivity instance) {
      // Same two steps as for the splash activity: a new MainPresenter, then a fresh dispatching
      // injector.
      DaggerAbsActivity_MembersInjector.injectMPresenter(instance, new MainPresenter());
      DaggerAbsActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  private final class GameListActivitySubcomponentImpl implements GameListActivitySubcomponent {
    private GameListActivitySubcomponentImpl(GameListActivity activity) {

    }

    @Override
    public void inject(GameListActivity activity) {
      injectGameListActivity(activity);
    }

    private GameListActivity injectGameListActivity(GameListActivity instance) {
      // A new GameListPresenter per injection. Presenters are never shared between activities.
      DaggerAbsActivity_MembersInjector.injectMPresenter(instance, new GameListPresenter());
      DaggerAbsActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  private final class WithdrawActivitySubcomponentImpl implements WithdrawActivitySubcomponent {
    private WithdrawActivitySubcomponentImpl(WithdrawActivity activity) {

    }

    @Override
    public void inject(WithdrawActivity activity) {
      injectWithdrawActivity(activity);
    }

    private WithdrawActivity injectWithdrawActivity(WithdrawActivity instance) {
      // The presenter type is WithdrawalActivityPresenter, paired here with WithdrawActivity.
      DaggerAbsActivity_MembersInjector.injectMPresenter(instance, new WithdrawalActivityPresenter());
      DaggerAbsActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  private final class DepositPaymentActivitySubcomponentImpl implements DepositPaymentActivitySubcomponent {
    private DepositPaymentActivitySubcomponentImpl(DepositPaymentActivity activity) {

    }

    @Override
    public void inject(DepositPaymentActivity activity) {
      injectDepositPaymentActivity(activity);
    }

    private DepositPaymentActivity injectDepositPaymentActivity(DepositPaymentActivity instance) {
      // A new DepositPaymentActivityPresenter each time, followed by the shared injection step.
      DaggerAbsActivity_MembersInjector.injectMPresenter(instance, new DepositPaymentActivityPresenter());
      DaggerAbsActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  private final class AddEWalletActivitySubcomponentImpl implements AddEWalletActivitySubcomponent {
    private AddEWalletActivitySubcomponentImpl(AddEWalletActivity activity) {

    }

    @Override
    public void inject(AddEWalletActivity activity) {
      injectAddEWalletActivity(activity);
    }

    private AddEWalletActivity injectAddEWalletActivity(AddEWalletActivity instance) {
      // Last map entry; as for the others, it gets a new presenter and then a fresh dispatching
      // injector.
      DaggerAbsActivity_MembersInjector.injectMPresenter(instance, new AddEWalletPresenter());
      DaggerAbsActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      return instance;
    }
  }
}
