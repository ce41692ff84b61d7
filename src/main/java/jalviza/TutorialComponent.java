/*
 * Component interface whose single method HiltTutorialFragmentBase calls once during inject.
 */
package jalviza;

public interface TutorialComponent {
    void startTutorial();
}
