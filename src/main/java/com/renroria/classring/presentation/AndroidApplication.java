/*
 * Builds the Dagger application component once in onCreate, exposes it through
 * getApplicationComponent, and turns LogUtils debug output off.
 */
package com.renroria.classring.presentation;

import android.app.Application;

import com.renroria.classring.presentation.internal.di.components.ApplicationComponent;
import com.renroria.classring.presentation.internal.di.components.DaggerApplicationComponent;
import com.renroria.classring.presentation.internal.di.modules.ApplicationModule;
import com.renroria.classring.presentation.util.LogUtils;

public class AndroidApplication extends Application {
    private ApplicationComponent applicationComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        // Must run before anything asks for the component, otherwise getApplicationComponent
        // returns null.
        this.initInjector();
        this.initExtras();
        LogUtils.setDebug(false);
    }

    /**
     * 初始化Dagger的注入框架
     */
    private void initInjector() {
        // The module is built with this Application instance.
        this.applicationComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .build();
    }

    private void initExtras() {
    }

    public ApplicationComponent getApplicationComponent() {
        return this.applicationComponent;
    }
}
