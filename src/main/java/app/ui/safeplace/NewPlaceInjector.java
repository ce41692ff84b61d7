/*
 * Declares the call that injects a NewPlaceFragment, made on its generated component.
 */
package app.ui.safeplace;

import fr.almefen.app.ui.safePlace.fragments.NewPlaceFragment;

public interface NewPlaceInjector {
  void inject(NewPlaceFragment newPlaceFragment);
}
