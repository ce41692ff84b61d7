/*
 * Declares one callback that ties an implementation to an AlertDetailFragment.
 */
package app.alert.handlers;

import fr.almefen.app.ui.alert.fragments.AlertDetailFragment;

public interface AlertDetailAttachable {
    void attach(AlertDetailFragment fragment);
}
