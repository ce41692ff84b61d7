package app.core;

import android.app.Service;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import fr.almefen.app.services.LocationInBackgroundService;

// Hilt base class for the location tracking service
public abstract class BaseLocationService extends Service implements hc.b_2 {

    public final Object componentLock = new Object();
    public volatile ServiceComponentManager componentManager;
    public boolean injected = false;

    @Override
    public final Object e() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return componentManager.e();
    }

    @Override
    public void onCreate() {
        // Injects at most once, and before super.onCreate, so the subclass fields are ready.
        if (!injected) {
            injected = true;
            LocationServiceInjector injector = (LocationServiceInjector) e();
            injector.injectLocationService((LocationInBackgroundService) this);
        }
        super.onCreate();
    }
}
