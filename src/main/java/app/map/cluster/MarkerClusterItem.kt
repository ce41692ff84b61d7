/*
 * Adapts a PlaceItem to the clustering library. Position and title are read from the item on each
 * call, and the snippet is always null.
 */
package app.map.cluster

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem
import markers.PlaceItem

/**
 * One marker of the home map's cluster managers: an alert, a safe place or a group member, at the
 * place item's position.
 */
class MarkerClusterItem(val place: PlaceItem) : ClusterItem {
    override fun getPosition(): LatLng = LatLng(place.lat, place.lng)

    override fun getTitle(): String? = place.nickname

    override fun getSnippet(): String? = null
}
