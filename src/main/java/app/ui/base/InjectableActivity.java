package app.ui.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import entrypoints.EntryPointLookup;

import lifecycle.DefaultViewModelFactories;

import app.provider.Provider;

/**
 * A base activity that injects itself as soon as its context is available
 * - Ensures that it is only injected once using a simple flag
 */
public abstract class InjectableActivity extends AppCompatActivity implements Provider {

    /**
     * Created lazily with double-checked locking. The volatile field guarantees other threads see
     * a fully constructed manager.
     */
    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object get() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.a_2(this);
                }
            }
        }

        return this.componentManager.e();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
        DefaultViewModelFactories.InternalFactoryFactory defaultViewModelFactories =
                ((DefaultViewModelFactories.ActivityEntryPoint) EntryPointLookup.get(this,
                        DefaultViewModelFactories.ActivityEntryPoint.class)).getHiltInternalFactoryFactory();
        // Intent extras are passed to the factory, or null when there is no intent.
        Bundle extras = this.getIntent() != null ? getIntent().getExtras() : null;
        ViewModelProvider.Factory factory = defaultViewModelFactories.a(this,
                extras, defaultFactory);
        defaultFactory = factory;
        return defaultFactory;
    }

    /**
     * The flag makes injection run at most once per instance, even if the context becomes
     * available again.
     */
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((ActionListener) this.get()).run();
        }

    }

    public InjectableActivity() {
        this.addOnContextAvailableListener(new InjectOnContextListener(this));
    }
}
