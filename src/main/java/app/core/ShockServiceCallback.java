/*
 * Single-method callback that hands its implementer a ShockDetectionService instance.
 */
package app.core;

import fr.almefen.app.services.ShockDetectionService;

public interface ShockServiceCallback {
    void onShockServiceReady(ShockDetectionService shockDetectionService);
}
