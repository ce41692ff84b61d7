/*
 * BaseMessagingService casts its generated component to this type to inject the service.
 */
package app.core;

import fr.almefen.app.services.AlmefenFirebaseMessagingService;

// Hilt injector for AlmefenFirebaseMessagingService
public interface MessagingServiceInjector {
    void injectAlmefenFirebaseMessagingService(AlmefenFirebaseMessagingService service);
}
