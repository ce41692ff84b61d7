/*
 * Component interface cast from generatedComponent() in WelteVikFragmentBase, whose inject runs
 * once on first attach.
 */
package weltevik;

public interface WelteVikFragmentInjector {
    void inject();
}
