package session

import java.util.Date

/**
 * The signed-in user as UserService holds it; radiusOfAction is never null here (5 when the server
 * sends none).
 */
data class CurrentUser(
    @JvmField val id: Int,
    @JvmField val nickname: String?,
    @JvmField val birthDate: Date?,
    @JvmField val phoneNumber: Int?,
    @JvmField val dialCode: String?,
    @JvmField val email: String?,
    @JvmField val lat: Double?,
    @JvmField val lng: Double?,
    @JvmField val radiusOfAction: Int,
    @JvmField val profilePicture: String?
)
