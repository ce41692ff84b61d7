/*
 * Forwards observed values into WelteVikFragment's view binding and adapter, with one class
 * covering two observers chosen by kind. fragment.binding must already be set when a value
 * arrives.
 */
package weltevik;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.ListAdapter;

import app.databinding.ScrollFormBindingBase;

import fr.almefen.app.ui.trip.fragments.WelteVikFragment;

import java.util.List;

public final class WelteVikObserver implements Observer {

    public final int kind;
    public final WelteVikFragment fragment;

    @Override
    public final void onChanged(Object object) {
        // kind 0 observes a text value, any other kind observes the category list
        switch (kind) {
            case 0: {
                ScrollFormBindingBase binding = fragment.binding;
                // The cast assumes a String value; anything else throws ClassCastException.
                binding.tvTitle.setText((String) object);
                return;
            }
            default: {
                List list = (List) object;
                ScrollFormBindingBase binding = fragment.binding;
                View llUrgenceInformations = binding.llUrgenceInformations;
                // An empty list hides the section with GONE, freeing its layout space. The list is
                // still submitted below, so the adapter shows no rows.
                llUrgenceInformations.setVisibility(!list.isEmpty() ? View.VISIBLE : View.GONE);
                ListAdapter travelInformationAdapter = fragment.travelInformationAdapter;
                travelInformationAdapter.submitList(list);
                return;
            }
        }
    }

    public WelteVikObserver(WelteVikFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
