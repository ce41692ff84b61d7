/*
 * Builds the Hilt component for this service lazily and injects the LocationInBackgroundService
 * subclass once, on its first onCreate, before the platform onCreate runs.
 */
package app.core;

import android.app.Service;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import fr.almefen.app.services.LocationInBackgroundService;

// Hilt base class for the location tracking service
public abstract class BaseLocationService extends Service implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    public final Object componentLock = new Object();
    /**
     * volatile makes the double-checked lock in generatedComponent show other threads a fully
     * built manager.
     */
    public volatile ServiceComponentManager componentManager;
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        if (!injected) {
            injected = true;
            // The cast requires the generated component to implement LocationServiceInjector, and
            // the next line requires this object to be a LocationInBackgroundService; otherwise a
            // ClassCastException is thrown.
            LocationServiceInjector injector = (LocationServiceInjector) generatedComponent();
            injector.injectLocationInBackgroundService((LocationInBackgroundService) this);
        }
        super.onCreate();
    }
}
