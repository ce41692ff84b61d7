/*
 * Reacts to home screen LiveData changes, with the branch in onChanged picked by the kind fixed at
 * construction: 0 for the current alert card, 1 for a reload trigger, 2 for a radius change, 3 for
 * a location update and any other kind for the user count. Each branch casts the emitted value to
 * the type it expects, so this observer must be registered on data of the matching type or the
 * cast fails. Every branch works through the held fragment, reading its binding, view models and
 * strings and calling back into its methods.
 */
package app.ui.home;

import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.Observer;

import com.google.android.gms.maps.model.LatLng;

import app.databinding.ProfileBaseBinding2;
import a.rgpd.rgpd.activity.BuilderAppender;
import utils.BitmapUtils;

import fr.almefen.app.api.dto.AlertDTO;
import fr.almefen.app.api.dto.AlertTypeCategory;
import fr.almefen.app.api.dto.AlertTypeDTO;
import fr.almefen.app.ui.home.fragments.HomeNewFragment;
import fr.almefen.app.ui.home.viewModels.HomeViewModel;

import java.util.Locale;
import java.util.Objects;

import kotlin.Triple;

import kotlin.jvm.internal.Intrinsics;
import fr.almefen.app.R;

public final class HomeDataObserver implements Observer {
    /**
     * Chooses the onChanged branch; values other than 0 to 3 all land in the default branch.
     */
    public final int kind;
    public final HomeNewFragment fragment;

    public HomeDataObserver(HomeNewFragment homeNewFragment, int i) {
        this.kind = i;
        this.fragment = homeNewFragment;
    }

    /**
     * Case 0 accepts null as no current alert and case 1 ignores the value, but cases 2, 3 and the
     * default dereference it, so those sources must emit non-null values.
     */
    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        String string;
        String str;
        switch (this.kind) {
            case 0:
                HomeNewFragment homeNewFragment = this.fragment;
                AlertDTO alertDTO = (AlertDTO) obj;
                int i = HomeNewFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(homeNewFragment, "this$0");
                ProfileBaseBinding2 profileBaseBinding = homeNewFragment.binding;
                // A null binding throws an uninitialized property exception, so this observer must
                // only fire while the fragment's view binding is set; the same check guards every
                // later binding read.
                if (profileBaseBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                CardView cardView = profileBaseBinding.card3;
                Intrinsics.checkNotNullExpressionValue(cardView, "binding.cvCurrentAlert");
                // The card hides while there is no current alert and shows once there is one.
                BitmapUtils.animateVisibility(cardView, alertDTO == null);
                if (alertDTO != null) {
                    ProfileBaseBinding2 profileBaseBinding2 = homeNewFragment.binding;
                    if (profileBaseBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ImageView imageView = profileBaseBinding2.icon1;
                    AlertTypeDTO alertType = alertDTO.getAlertType();
                    // Without an alert type the icon falls back to the default drawable, and the
                    // subtitle below is set to null.
                    imageView.setImageResource(alertType != null ? alertType.categoryImageRectangle() : R.drawable.ic_alert_default);
                    ProfileBaseBinding2 profileBaseBinding3 = homeNewFragment.binding;
                    if (profileBaseBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TextView textView = profileBaseBinding3.subtitleText;
                    AlertTypeDTO alertType2 = alertDTO.getAlertType();
                    textView.setText(alertType2 != null ? homeNewFragment.getString(alertType2.categoryFormatted()) : null);
                    AlertTypeDTO alertType3 = alertDTO.getAlertType();
                    // Only the sos category picks the SOS label; every other category, and a
                    // missing type, uses the generic alert label.
                    if ((alertType3 != null ? alertType3.getCategory() : null) == AlertTypeCategory.sos) {
                        string = homeNewFragment.getString(R.string.global_sos);
                        str = "getString(\n             \u2026ncy\n                    )";
                    } else {
                        string = homeNewFragment.getString(R.string.global_alert);
                        str = "getString(R.string.global_alert)";
                    }
                    Intrinsics.checkNotNullExpressionValue(string, str);
                    // Lowercasing with Locale.ROOT keeps case rules of the device language, such
                    // as the Turkish dotted I, from altering the label before it goes into the
                    // description.
                    String lowerCase = string.toLowerCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                    ProfileBaseBinding2 profileBaseBinding4 = homeNewFragment.binding;
                    if (profileBaseBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The lowercased label fills the format argument of alert_description, so the
                    // word appears in lower case inside the sentence.
                    profileBaseBinding4.priceText.setText(homeNewFragment.getString(R.string.alert_description, lowerCase));
                    return;
                }
                return;
            case 1:
                HomeNewFragment homeNewFragment2 = this.fragment;
                Boolean bool = (Boolean) obj;
                int i2 = HomeNewFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(homeNewFragment2, "this$0");
                // The Boolean itself is ignored; any emission, true or false, triggers a full
                // alert reload.
                homeNewFragment2.reloadAlerts();
                return;
            case 2:
                HomeNewFragment homeNewFragment3 = this.fragment;
                Triple triple = (Triple) obj;
                int i3 = HomeNewFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(homeNewFragment3, "this$0");
                // Only the first and third elements are used, the radius and an integer passed
                // through to reloadInfo; the middle element is ignored and a null in either used
                // slot skips the update.
                Integer num2 = (Integer) triple.getFirst();
                Integer num3 = (Integer) triple.getThird();
                if (num2 != null && num3 != null) {
                    HomeViewModel viewModel = homeNewFragment3.getViewModel();
                    int radius = num2.intValue();
                    int intValue = num3.intValue();
                    Objects.requireNonNull(viewModel);
                    // Reload only when the radius grows or stays the same; a smaller radius is just remembered
                    if (radius != 0) {
                        Log.d("HOMEVM", "CHECK RELOAD_INFO: radius: " + radius);
                        int previousRadius = viewModel.previousRadius;
                        if (radius != previousRadius) {
                            if (radius > previousRadius) {
                                Log.d("HOMEVM", BuilderAppender.newBuilder("RELOAD_INFO: radius > previousRadius: ", radius, " > ").append(viewModel.previousRadius).toString());
                                viewModel.reloadInfo(radius, intValue);
                            }
                            viewModel.previousRadius = radius;
                        } else {
                            Log.d("HOMEVM", "RELOAD_INFO: radius == previousRadius: " + radius);
                            viewModel.reloadInfo(radius, intValue);
                        }
                    }
                    return;
                }
                return;
            case 3:
                HomeNewFragment homeNewFragment4 = this.fragment;
                Triple triple2 = (Triple) obj;
                int i4 = HomeNewFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(homeNewFragment4, "this$0");
                LatLng latLng = (LatLng) triple2.getFirst();
                Boolean second = (Boolean) triple2.getSecond();
                Boolean third = (Boolean) triple2.getThird();
                // Both flags must be exactly TRUE, so a null flag counts as false; the camera
                // moves only when both hold and a position is present.
                if (Intrinsics.areEqual(third, Boolean.TRUE) && Intrinsics.areEqual(second, Boolean.TRUE) && latLng != null) {
                    double d = latLng.latitude;
                    double d2 = latLng.longitude;
                    Float zoom = (Float) homeNewFragment4.getViewModel().getZoomFromRadius().getValue();
                    // With no zoom derived from the radius yet, zoom level 16 is used so the
                    // camera can still centre on the location.
                    if (zoom == null) {
                        zoom = Float.valueOf(16.0f);
                    }
                    homeNewFragment4.moveCamera(d, d2, true, zoom.floatValue());
                    return;
                }
                return;
            default:
                HomeNewFragment homeNewFragment5 = this.fragment;
                Integer num4 = (Integer) obj;
                int i5 = HomeNewFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(homeNewFragment5, "this$0");
                ProfileBaseBinding2 profileBaseBinding5 = homeNewFragment5.binding;
                if (profileBaseBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView textView2 = profileBaseBinding5.disclaimerText;
                Intrinsics.checkNotNullExpressionValue(num4, "it");
                // The count serves as both the plural quantity and the format argument, with a
                // separate zero string for the no users case; a null count throws at the check
                // above.
                textView2.setText(homeNewFragment5.getPluralString(R.plurals.users_count, R.string.users_count_zero, num4.intValue(), num4));
                return;
        }
    }
}
