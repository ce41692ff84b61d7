package app.di2;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

import app.core.LocationServiceInjector;
import app.core.MessagingServiceInjector;
import app.core.ShockServiceCallback;

/**
 * Base of the service component: the injectors the services' Hilt bases cast it to.
 */
public abstract class ServiceComponentBase implements ServiceComponent, GeneratedComponent,
        ShockServiceCallback, MessagingServiceInjector, LocationServiceInjector {
}
