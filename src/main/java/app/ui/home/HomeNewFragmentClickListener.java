/*
 * Dispatches clicks for several home-fragment controls by variant. The actions are: open the form
 * for the first untagged natural alert type, open the current alert's detail, go to the next
 * screen after preparing it, or launch full-screen place search. By default it posts an open
 * request to the home view model. Each branch works only through the HomeNewFragment passed in.
 */
package app.ui.home;

import android.content.Intent;

import androidx.navigation.ActionOnlyNavDirections;

import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

import fr.almefen.app.api.dto.AlertDTO;
import fr.almefen.app.api.dto.AlertTypeCategory;
import fr.almefen.app.api.dto.AlertTypeDTO;
import fr.almefen.app.ui.home.fragments.HomeNewFragment;

import java.util.List;
import fr.almefen.app.R;

public final class HomeNewFragmentClickListener implements android.view.View.OnClickListener {
    public final int variant;
    public final fr.almefen.app.ui.home.fragments.HomeNewFragment fragment;

    public HomeNewFragmentClickListener(@org.jetbrains.annotations.NotNull()
    fr.almefen.app.ui.home.fragments.HomeNewFragment fragment, int variant) {
        super();
        this.variant = variant;
        this.fragment = fragment;
    }

    @java.lang.Override()
    public final void onClick(@org.jetbrains.annotations.Nullable()
    android.view.View view) {
        switch (variant) {
            case 0: {
                // Opens the first natural alert type that has no tag
                HomeNewFragment fragment = this.fragment;
                List<AlertTypeDTO> alertTypes = fragment.getAlertViewModel().getAlertTypes().getValue();
                // No alert types loaded yet means no action. Otherwise the first natural type
                // without a tag wins, and if none is found nothing happens.
                if (alertTypes != null) {
                    AlertTypeDTO found = null;
                    for (AlertTypeDTO dto : alertTypes) {
                        if (dto.getCategory() == AlertTypeCategory.natural && dto.getTag() == null) {
                            found = dto;
                            break;
                        }
                    }
                    if (found == null) {
                        return;
                    }
                    fragment.navigate(new HomeFragmentDirections.ActionToCreateAlert(found));
                    return;
                }
                return;
            }
            case 1: {
                HomeNewFragment fragment = this.fragment;
                AlertDTO alert = fragment.getAlertViewModel().getCurrentAlert().getValue();
                // A null current alert leaves the click without effect.
                if (alert != null) {
                    fragment.navigate(HomeFragmentDirections.Companion.toAlertDetail(alert));
                }
                return;
            }
            case 2: {
                HomeNewFragment fragment = this.fragment;
                // prepareNavigation runs first, so its work is done before the next destination
                // opens.
                fragment.prepareNavigation();
                fragment.navigate(new ActionOnlyNavDirections(R.id.action_homePageFragment_to_nextFragment));
                return;
            }
            case 3: {
                // Launches the place search screen
                HomeNewFragment fragment = this.fragment;
                // The returned Place carries only these five fields: id, name, address,
                // coordinates and address components.
                List<Place.Field> fields = java.util.Arrays.asList(new Place.Field[]{Place.Field.ID, Place.Field.NAME, Place.Field.ADDRESS,
                        Place.Field.LAT_LNG, Place.Field.ADDRESS_COMPONENTS});
                Intent intent = new Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, fields)
                        .build(fragment.requireContext());
                // The chosen place comes back through the fragment's autocompleteLauncher, not
                // through this listener.
                fragment.autocompleteLauncher.launch(intent);
                return;
            }
            default: {
                HomeNewFragment fragment = this.fragment;
                // postValue passes the change to the main thread, so observers receive TRUE on a
                // later main-loop pass, not during this click.
                fragment.getHomeViewModel().getOpenRequested().postValue(Boolean.TRUE);
                return;
            }
        }
    }
}
