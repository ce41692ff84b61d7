/*
 * Coil image target that turns a loaded profile picture into a map marker icon for the profile
 * user fragment. On success the image goes into the given image view and the icon generator
 * renders a bitmap. BitmapUtils then converts that bitmap using the fragment's context, and the
 * result becomes the icon of the held marker options.
 */
package app.ui.home;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;

import app.utils.BitmapUtils;

import fr.almefen.app.ui.home.fragments.ProfileUserFragment;

import coil.target.Target;

import com.google.maps.android.ui.IconGenerator;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileMarkerTarget implements Target {

    public final ImageView imageView;

    public final IconGenerator bitmapProvider;

    public final ProfileUserFragment fragment;

    public final MarkerOptions markerOptions;

    public ProfileMarkerTarget(ImageView imageView, IconGenerator iconGenerator, ProfileUserFragment fragment, MarkerOptions markerOptions) {
        this.imageView = imageView;
        this.bitmapProvider = iconGenerator;
        this.fragment = fragment;
        this.markerOptions = markerOptions;
    }

    /**
     * Nothing is shown while loading; the options keep their current icon.
     */
    @Override
    public final void onStart(Drawable drawable) {
    }

    @Override
    public final void onSuccess(Drawable result) {
        Intrinsics.checkNotNullParameter(result, "result");
        // The drawable is placed before makeIcon runs, so the icon is generated only once the load
        // has finished.
        this.imageView.setImageDrawable(result);
        Bitmap icon = this.bitmapProvider.makeIcon();
        // requireContext throws IllegalStateException if the fragment is no longer attached when
        // the load finishes.
        Context requireContext = this.fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        Bitmap markerBitmap = BitmapUtils.toMarkerBitmap(icon, requireContext);
        // This only changes the options; a marker already added from them keeps its old icon.
        this.markerOptions.icon(BitmapDescriptorFactory.fromBitmap(markerBitmap));
    }

    /**
     * A failed load leaves the marker options without the new icon.
     */
    @Override
    public final void onError(Drawable drawable) {
    }
}
