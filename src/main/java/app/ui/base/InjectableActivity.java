/*
 * Activity base that injects itself once its context is available. The constructor registers an
 * InjectOnContextListener, which calls inject, which runs the generated component cast to
 * ActionListener. The component manager is shared state built on first use.
 */
package app.ui.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * A base activity that injects itself as soon as its context is available
 * - Ensures that it is only injected once using a simple flag
 */
public abstract class InjectableActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {

    /**
     * Created lazily with double-checked locking; volatile makes the instance written inside the
     * lock visible to threads that skip the lock.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before the component runs, so a repeated call to inject does nothing.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory in Hilt's activity factory.
        ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
        return DefaultViewModelFactories.getActivityFactory(this, defaultFactory);
    }

    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((ActionListener) this.generatedComponent()).run();
        }

    }

    public InjectableActivity() {
        this.addOnContextAvailableListener(new InjectOnContextListener(this));
    }
}
