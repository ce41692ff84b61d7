// Stands in for the selection callback of the same unserved UI library as pickers.ItemPicker.
package selection;

public final class SelectionHelper {
    /** Tells whether the row at a position is the selected one. */
    public interface Callback {
        boolean isSelected(int position);
    }
}
