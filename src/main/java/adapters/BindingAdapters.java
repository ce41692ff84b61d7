/*
 * Maps boolean states onto a view's visibility and its enabled, selected and activated flags.
 * Every visibility method ends in setVisible, passing either the flag or its negation.
 */
package adapters;

import android.view.View;

/**
 * View setters that the bindings call from executeBindings.
 */
public final class BindingAdapters {
    private BindingAdapters() {
    }

    /** Visible when true, gone otherwise. */
    public static void setVisible(View view, boolean visible) {
        // GONE rather than INVISIBLE, so a hidden view also gives up its layout space.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static void setVisibleFlag(View view, boolean visible) {
        setVisible(view, visible);
    }

    public static void setVisibleState(View view, boolean visible) {
        setVisible(view, visible);
    }

    public static void showIf(View view, boolean show) {
        setVisible(view, show);
    }

    /** Gone when true, visible otherwise. */
    public static void setGone(View view, boolean gone) {
        // The flag is negated before delegating, so true makes the view GONE and false makes it
        // VISIBLE. hideIf and setLoading do the same.
        setVisible(view, !gone);
    }

    public static void hideIf(View view, boolean hide) {
        setVisible(view, !hide);
    }

    public static void setLoading(View view, boolean gone) {
        setVisible(view, !gone);
    }

    public static void setViewEnabled(View view, boolean enabled) {
        view.setEnabled(enabled);
    }

    public static void setSelected(View view, boolean selected) {
        view.setSelected(selected);
    }

    public static void setActivated(View view, boolean activated) {
        view.setActivated(activated);
    }
}
