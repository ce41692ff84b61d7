/*
 * Injection hook that HiltSosChocFragmentBase calls once for SosChocScreenFragment.
 */
package jalviza;

public interface SosChocFragmentComponent {
    void injectSosChocFragment(SosChocScreenFragment fragment);
}
