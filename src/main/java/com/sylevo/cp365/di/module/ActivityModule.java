/*
 * Dagger module that hands the Activity passed to its constructor to any binding in the graph that
 * asks for an Activity.
 */
package com.sylevo.cp365.di.module;

import android.app.Activity;

import dagger.Module;
import dagger.Provides;

@Module
public class ActivityModule {
    private final Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

    @Provides
    Activity provideActivity() {
        return activity;
    }
}
