// Stands in for Carbon's TintedView: a view whose tint and background tint follow its state.
package views;

public interface TintableView {
    int[] IDS = {android.R.attr.tint, android.R.attr.backgroundTint};

    void updateTint();

    void updateBackgroundTint();
}
