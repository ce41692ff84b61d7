/*
 * Draws the map markers for clustered places: a group shows its size on an inflated layout, and a
 * single place shows either an image or a circular avatar. Each of three IconGenerators is bound
 * once in init to its own reusable view and turns whatever that view shows into a bitmap. A
 * provisional icon goes into MarkerOptions before an item is placed. Once the item is placed,
 * onClusterItemRendered sets the final icon, loading residence pictures through Coil into
 * AvatarMarkerTarget. Because the views are shared, each one must be updated just before its
 * makeIcon call.
 */
package app.map.cluster

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.content.ContextCompat

import coil.Coil
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import com.google.maps.android.ui.IconGenerator

import fr.almefen.app.R
import fr.almefen.app.customviews.ViewAvatarUser

import kotlin.jvm.internal.Ref

import markers.PlaceItem.PlaceKind

class AvatarClusterRenderer(
		val context: Context,
		map: GoogleMap,
		clusterManager: ClusterManager<MarkerClusterItem>
) : DefaultClusterRenderer<MarkerClusterItem>(context, map, clusterManager) {
	/**
	 * Renders the inflated cluster layout, and makeIcon(text) receives the cluster size as its
	 * text.
	 */
	private var clusterIcon: IconGenerator = IconGenerator(context)
	var imageIcon: IconGenerator = IconGenerator(context)
	private var avatarIcon: IconGenerator = IconGenerator(context)

	/**
	 * Public so AvatarMarkerTarget can draw a loaded picture into it before calling
	 * imageIcon.makeIcon.
	 */
	var imageView: ImageView = ImageView(context)
	private var avatarView: ViewAvatarUser = ViewAvatarUser(context)

	init {
		imageView.setBackgroundColor(android.graphics.Color.TRANSPARENT)
		imageView.layoutParams = ViewGroup.LayoutParams(100, 100)

		val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
		val multiProfile = inflater.inflate(R.layout.map_cluster_marker, null)

		avatarView.layoutParams = ViewGroup.LayoutParams(100, 100)
		avatarView.setAttrRadius(50f)

		clusterIcon.apply {
			setContentView(multiProfile)
			setBackground(null)
		}
		imageIcon.apply {
			setContentView(imageView)
			setBackground(null)
		}
		avatarIcon.apply {
			setContentView(avatarView)
			setBackground(null)
		}
	}

	override fun onBeforeClusterRendered(cluster: Cluster<MarkerClusterItem>, markerOptions: MarkerOptions) {
		markerOptions.icon(getDescriptorForCluster(cluster))

		clusterIcon.apply {
			// A cluster of 12 items gives the text "12", and its bitmap replaces the descriptor
			// set just above.
			val text = java.lang.String.valueOf(cluster.size)
			markerOptions.icon(BitmapDescriptorFactory.fromBitmap(makeIcon(text)))
		}
	}

	override fun onBeforeClusterItemRendered(item: MarkerClusterItem, markerOptions: MarkerOptions) {
		super.onBeforeClusterItemRendered(item, markerOptions)

		val place = item.place
		// A null place or any kind other than Residence gets the avatar generator; this is only
		// the first icon until onClusterItemRendered runs.
		val icon = when (place?.kind) {
			is PlaceKind.Residence -> imageIcon
			else -> avatarIcon
		}

		markerOptions.icon(BitmapDescriptorFactory.fromBitmap(icon.makeIcon()))

		if (place?.kind is PlaceKind.Landmark) {
			// A z-index of 42 draws landmarks above items that keep the default z-index.
			markerOptions.zIndex(42f)
		}
	}

	override fun onClusterItemRendered(clusterItem: MarkerClusterItem, marker: Marker) {
		val place = clusterItem.place ?: return

		var icon: IconGenerator? = null
		// Holds the final bitmap, which is set either synchronously below or later by the image
		// target.
		var iconRef = Ref.ObjectRef<Bitmap?>()
		when (place.kind) {
			is PlaceKind.Residence -> {
				// Without a picture, the avatar is bound from the nickname alone and rendered at
				// once.
				if (place.profilePicture == null) {
					avatarView.bindUser(null, place.nickname, null, true)
					icon = avatarIcon
				} else {
					// The avatar loads asynchronously; the target sets the marker icon once it arrives.
					ImageRequest.Builder(context)
							.data(ViewAvatarUser.buildPictureUrl(place.profilePicture))
							.crossfade(true)
							.placeholder(R.drawable.empty_profile)
							.transformations(CircleCropTransformation())
							.target(AvatarMarkerTarget(this@AvatarClusterRenderer, iconRef, marker))
							.error(R.drawable.ic_error)
							.placeholder(R.drawable.ic_error)
							.build()
							.let { Coil.imageLoader(context).enqueue(it) }
				}
			}
			is PlaceKind.Landmark, is PlaceKind.Transit -> {
				// A Landmark or Transit with no imageName leaves icon null, so the marker keeps
				// the icon set before rendering.
				place.imageName?.let { iconRes ->
					imageView.setImageResource(iconRes)
					icon = imageIcon
				}
			}
			else -> {
			}
		}

		// Only the synchronous branches set icon; while a Coil load is pending, iconRef is still
		// null here, so the marker waits for the target's onSuccess.
		icon?.let { iconRef.element = it.makeIcon() }

		iconRef.element?.let { marker.setIcon(BitmapDescriptorFactory.fromBitmap(it)) }
	}

	override fun getColor(clusterSize: Int): Int {
		// Every cluster size gets the transparent color resource.
		return ContextCompat.getColor(context, R.color.transparent)
	}

	override fun shouldRenderAsCluster(cluster: Cluster<MarkerClusterItem>): Boolean {
		return super.shouldRenderAsCluster(cluster)
	}
}
