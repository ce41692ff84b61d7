// Stand-in for the revely gradient library's Gradient (co.revely.gradient.drawables.Gradient, not served): its kinds.
package co.revely.gradient.drawables;

public final class Gradient {
    public enum Type { LINEAR }
}
