// Stands in for Carbon's row factory: makes a list row for a parent.
package widget;

import android.view.ViewGroup;

import widget.holder.ViewHolderBase;

public interface HolderFactory {
    ViewHolderBase createHolder(ViewGroup parent);
}
