// Stands in for Carbon's list item rules: which positions a rule applies to.
package widget;

public final class ItemRules {
    public interface PositionCheck {
        boolean matches(int position);
    }
}
