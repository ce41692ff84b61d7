/*
 * Spinner listener for the group detail screen that ignores the first selection event and forwards
 * later ones to the fragment.
 */
package app.groups.ui;

import android.view.View;
import android.widget.AdapterView;

import fr.almefen.app.ui.mySpace.groups.fragments.GroupDetailFragment;

public final class GroupDetailSpinnerListener implements AdapterView.OnItemSelectedListener {
    /**
     * Also owns the spinnerInitialized flag that this listener reads and sets.
     */
    public final GroupDetailFragment fragment;

    public GroupDetailSpinnerListener(GroupDetailFragment groupDetailFragment) {
        this.fragment = groupDetailFragment;
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        GroupDetailFragment groupDetailFragment = this.fragment;
        // The first selection event is only recorded, later ones are handled.
        if (!groupDetailFragment.spinnerInitialized) {
            groupDetailFragment.spinnerInitialized = true;
        } else {
            GroupDetailFragment.applySpinnerSelection(groupDetailFragment);
        }
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
