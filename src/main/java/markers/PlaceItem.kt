/*
 * Data for one map marker, with kind telling which DTO it came from.
 */
package markers

import fr.almefen.app.api.dto.AlertDTO
import fr.almefen.app.api.dto.GroupUserDTO
import fr.almefen.app.api.dto.SafePlaceInfoDTO

/** A map marker: an alert, a safe place or a group member, at its position. */
data class PlaceItem(
    val id: Int,
    val lat: Double,
    val lng: Double,
    val kind: PlaceKind,
    val imageName: Int? = null,
    val profilePicture: String? = null,
    val nickname: String? = null
) {
    /**
     * Sealed, so a when over kind covers all three cases. The kinds are not data classes, so two
     * PlaceItems with equal fields but separate kind objects are not equal.
     */
    sealed class PlaceKind {
        class Landmark(val alert: AlertDTO) : PlaceKind()
        class Transit(val safePlace: SafePlaceInfoDTO) : PlaceKind()
        class Residence(val user: GroupUserDTO) : PlaceKind()
    }
}
