/*
 * Receives the Coil result for one residence marker and turns it into that marker's icon, using
 * the renderer's shared imageView and imageIcon. The start and error callbacks do nothing, so the
 * marker keeps its earlier icon.
 */
package app.map.cluster

import android.graphics.Bitmap
import android.graphics.drawable.Drawable

import coil.target.Target

import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker

import kotlin.jvm.internal.Ref

import util.toCircle

class AvatarMarkerTarget(
		private val renderer: AvatarClusterRenderer,
		private val iconRef: Ref.ObjectRef<Bitmap?>,
		private val marker: Marker?
) : Target {
	override fun onStart(placeholder: Drawable?) {

	}

	override fun onSuccess(result: Drawable) {
		renderer.imageView.setImageDrawable(result)
		// The image is rendered through imageIcon, cropped by toCircle and stored in the shared
		// ref, and then set only if the marker is non-null.
		iconRef.element = renderer.imageIcon.makeIcon().toCircle(renderer.context)
		iconRef.element?.let {
			marker?.setIcon(BitmapDescriptorFactory.fromBitmap(it))
		}
	}

	override fun onError(error: Drawable?) {
	}
}
