/*
 * BaseLocationService casts its generated component to this type to inject the service.
 */
package app.core;

import fr.almefen.app.services.LocationInBackgroundService;

// Hilt injector for LocationInBackgroundService
public interface LocationServiceInjector {
    void injectLocationInBackgroundService(LocationInBackgroundService service);
}
