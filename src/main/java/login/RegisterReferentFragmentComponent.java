/*
 * Injector entry for the referent registration fragment; RegisterReferentFragmentBase casts its
 * generated component to this type.
 */
package login;

import fr.almefen.app.ui.login.fragments.RegisterReferentFragment;

public interface RegisterReferentFragmentComponent  {
  void injectRegisterReferentFragment(RegisterReferentFragment fragment);
}
