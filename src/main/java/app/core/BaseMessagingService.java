package app.core;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import fr.almefen.app.services.AlmefenFirebaseMessagingService;

// Hilt base class for AlmefenFirebaseMessagingService
public abstract class BaseMessagingService extends FirebaseMessagingService implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    public final Object componentLock = new Object();
    
    // Hilt component manager for this service
    public volatile ServiceComponentManager componentManager;
    public boolean injected = false;

    // Lazy initialization of Hilt component manager with double-checked locking
    @Override
    public final Object generatedComponent() {
        // Double-checked locking; componentManager must stay volatile so other threads see a fully
        // built manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    // Service lifecycle - triggers Hilt dependency injection before the service is created
    @Override
    public void onCreate() {
        // The flag keeps injection to one run even if onCreate is reached twice.
        if (!injected) {
            injected = true;
            // Inject dependencies into the service
            MessagingServiceInjector injector = (MessagingServiceInjector) generatedComponent();
            // Injection happens before super.onCreate so fields are set before the service handles
            // its first message.
            injector.injectAlmefenFirebaseMessagingService((AlmefenFirebaseMessagingService) this);
        }
        super.onCreate();
    }
}
