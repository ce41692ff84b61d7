/*
 * Holds a card and a RecyclerView for a subclass that maps them from a layout. It also offers
 * inflate, which inflates R.layout.fragment_group_list through DataBindingUtil.
 */
package app.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerCardBaseBinding extends ViewDataBinding {
    public static final int sNoId;
    static {
        sNoId = 0;
    }
    public final CardView card;
    public final RecyclerView recyclerView;
    public RecyclerCardBaseBinding(final Object bindingComponent, final View root,
            final CardView card, final RecyclerView recyclerView) {
        super(bindingComponent, root, 0);
        this.card = card;
        this.recyclerView = recyclerView;
    }

    /**
     * The generic result is cast to this type, so a layout whose binding class is not a subclass
     * throws ClassCastException. With attachToRoot false, root only supplies layout parameters.
     */
    public static RecyclerCardBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
        boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, fr.almefen.app.R.layout.fragment_group_list, root,
                attachToRoot);
    }
}
