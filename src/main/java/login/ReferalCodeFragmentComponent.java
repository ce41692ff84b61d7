/*
 * Injector entry that supplies the referral-code fragment's dependencies; ReferalCodeFragmentBase
 * casts its generated component to this type.
 */
package login;

import fr.almefen.app.ui.login.fragments.ReferalCodeFragment;

public interface ReferalCodeFragmentComponent  {
  void injectReferalCodeFragment(ReferalCodeFragment fragment);
}
