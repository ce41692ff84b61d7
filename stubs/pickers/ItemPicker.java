// Stands in for the list picker (an adapter of choices and the chosen item) of a UI library that is not served.
package pickers;

import android.widget.ListAdapter;

public class ItemPicker {
    public static int defaultIndex;

    public Object selectedItem;
    private ListAdapter adapter;

    public ListAdapter getAdapter() {
        return adapter;
    }
}
