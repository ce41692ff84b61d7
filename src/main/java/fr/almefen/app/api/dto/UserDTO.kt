/*
 * Holds a user's profile and location settings and makes them Parcelable with a hand-written
 * layout. The Parcel constructor reads the fields in the same order writeToParcel writes them.
 * Nullable numbers carry a leading 0/1 presence flag, while strings and the birth date are written
 * directly.
 */
package fr.almefen.app.api.dto

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

/**
 * Represents information about a user.
 */
data class UserDTO(
    val id: Int,
    val nickname: String?,
    val phoneNumber: Int?,
    val dialCode: String?,
    val email: String?,
    val birthDate: Date?,
    val age: Int?,
    val lat: Double?,
    val lng: Double?,
    val radiusOfAction: Int?,
    val profilePicture: String?
) : Parcelable {

    // Nullable numbers are preceded by a flag: 0 for null, 1 when a value follows
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readSerializable() as Date?,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()
    )

    /**
     * id is non-null, so it always takes the first slot with no flag. With age = 30 and lat =
     * null, the age writes 1, 30 and lat writes only 0. A reader that skipped a flag would misread
     * every later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(nickname)
        if (phoneNumber == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(phoneNumber)
        }
        parcel.writeString(dialCode)
        parcel.writeString(email)
        // A null birth date needs no flag, because writeSerializable records null itself.
        parcel.writeSerializable(birthDate)
        if (age == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(age)
        }
        if (lat == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(lat)
        }
        if (lng == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(lng)
        }
        // The radius uses the same flag scheme, so the reader expects a flag before the value.
        if (radiusOfAction == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(radiusOfAction)
        }
        parcel.writeString(profilePicture)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android rebuilds users through this object, looked up by the name CREATOR.
     */
    companion object CREATOR : Parcelable.Creator<UserDTO> {
        override fun createFromParcel(parcel: Parcel): UserDTO {
            return UserDTO(parcel)
        }

        override fun newArray(size: Int): Array<UserDTO?> {
            return arrayOfNulls(size)
        }
    }
}
