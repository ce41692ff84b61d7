/*
 * Injection hook that HiltCancelFragmentBase calls once for SosChocCancelFragment.
 */
package jalviza;

import fr.almefen.app.ui.sos.sosChoc.fragments.SosChocCancelFragment;

public interface CancelFragmentComponent {
    void injectCancelFragment(SosChocCancelFragment fragment);
}
