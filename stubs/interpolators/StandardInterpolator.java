// Stands in for Carbon's standard motion curve (Carbon is not served): fast out, slow in.
package interpolators;


public final class StandardInterpolator extends android.view.animation.PathInterpolator {
    public StandardInterpolator() {
        super(0.4f, 0.0f, 0.2f, 1.0f);
    }
}
