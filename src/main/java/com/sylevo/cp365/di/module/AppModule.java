/*
 * Dagger module that supplies the application object, given at construction, wherever the graph
 * needs a Context.
 */
package com.sylevo.cp365.di.module;

import android.content.Context;

import com.sylevo.cp365.CaiboApp;

import dagger.Module;
import dagger.Provides;

@Module
public class AppModule {
    private final CaiboApp app;

    public AppModule(CaiboApp app) {
        this.app = app;
    }

    @Provides
    Context provideContext() {
        return app;
    }
}
