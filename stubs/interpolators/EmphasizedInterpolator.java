// Stands in for Carbon's emphasized motion curve (Carbon is not served): linear out, slow in.
package interpolators;

public final class EmphasizedInterpolator extends android.view.animation.PathInterpolator {
    public EmphasizedInterpolator() {
        super(0.0f, 0.0f, 0.2f, 1.0f);
    }
}
