/*
 * Declares the injector graph for KZApplication from the support injection module and the activity
 * module. Its builder must be given the Application.
 */
package com.obraro.obraro.component;

import android.app.Application;

import com.obraro.obraro.KZApplication;
import com.obraro.obraro.module.NeedInjectModules;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.AndroidInjector;
import dagger.android.support.AndroidSupportInjectionModule;

@Component(modules = {AndroidSupportInjectionModule.class, NeedInjectModules.class})
public interface In1AppComponent extends AndroidInjector<KZApplication> {

    @Component.Builder
    interface Builder{
        /**
         * Binds the given Application instance into the graph.
         */
        @BindsInstance
        Builder application(Application application);

        In1AppComponent build();
    }
}
