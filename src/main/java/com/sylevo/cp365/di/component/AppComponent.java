package com.sylevo.cp365.di.component;

import android.content.Context;

import com.sylevo.cp365.di.module.AppModule;

import dagger.Component;

/** Application-wide graph; activity components depend on it for the application context. */
@Component(modules = AppModule.class)
public interface AppComponent {
    Context context();
}
