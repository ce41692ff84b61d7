/*
 * Creates the AppComponent lazily through the component manager, which calls the lambda with an
 * ApplicationContextModule built over this application.
 */
package app.di2;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

import fr.almefen.app.App;

/**
 * Holds the application-wide AppComponent and injects the application once, when it is created.
 */
public abstract class BaseApplication extends Application implements GeneratedComponentManager<Object> {
    /**
     * Guards onCreate so that injectApp runs at most once, even if onCreate is called again.
     */
    public boolean injected = false;

    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(
            () -> new AppComponent(new ApplicationContextModule(BaseApplication.this)));

    @Override
    public final Object generatedComponent() {
        return this.componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        if (!this.injected) {
            this.injected = true;
            ((AppComponent) generatedComponent()).injectApp((App) this);
        }
        // Injection comes first, so injected fields are ready before any code in super.onCreate
        // runs.
        super.onCreate();
    }
}
