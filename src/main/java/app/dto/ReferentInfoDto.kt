package app.dto

import java.util.Date

/**
 * Every field is nullable, so a partial payload still builds; phoneNumber is an Int, unlike
 * RegisterDto.
 */
data class ReferentInfoDto(
    val id: Int?,
    val name: String?,
    val targetId: Int?,
    val userId: Int?,
    val email: String?,
    val profilePicture: String?,
    val phoneNumber: Int?,
    val dialCode: String?,
    val accepted: Boolean?,
    val createdAt: Date?,
    val updatedAt: Date?
)
