/*
 * Injection hook that HiltWrapperFragmentBase calls once for SosChocWrapperFragment.
 */
package jalviza;

import fr.almefen.app.ui.sos.sosChoc.fragments.SosChocWrapperFragment;

public interface WrapperFragmentComponent {
    void injectWrapperFragment(SosChocWrapperFragment fragment);
}
