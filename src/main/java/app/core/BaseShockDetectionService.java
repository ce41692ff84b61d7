/*
 * Lazily builds a Hilt component for the service and, on the first onCreate, hands this instance
 * to the component as a ShockServiceCallback before the platform onCreate runs.
 */
package app.core;

import android.app.Service;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import fr.almefen.app.services.ShockDetectionService;

// Hilt base class for the shock detection service
public abstract class BaseShockDetectionService extends Service implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    public final Object componentLock = new Object();
    /**
     * volatile lets the double-checked lock in generatedComponent show other threads a fully built
     * manager, so at most one is created.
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
            // Setting the flag first keeps a repeated onCreate on the same instance from calling
            // onShockServiceReady twice.
            injected = true;
            ShockServiceCallback callback = (ShockServiceCallback) generatedComponent();
            callback.onShockServiceReady((ShockDetectionService) this);
        }
        super.onCreate();
    }
}
