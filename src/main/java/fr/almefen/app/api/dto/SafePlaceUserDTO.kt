package fr.almefen.app.api.dto

import android.os.Parcel
import android.os.Parcelable

/**
 * Information about the user associated with a safe place.
 */
data class SafePlaceUserDTO(
    val id: Int?,
    val nickname: String?,
    val profilePicture: String?
) : Parcelable {

    // A nullable id is preceded by a flag: 0 for null, 1 when a value follows
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * This order must match the parcel constructor, and SafePlaceInfoDTO writes this block inline.
     * A change here therefore alters that parcel layout as well.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The id is written only after the flag 1, so that a null id and a real zero id stay
            // distinct.
            parcel.writeInt(id)
        }
        parcel.writeString(nickname)
        parcel.writeString(profilePicture)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SafePlaceUserDTO> {
        override fun createFromParcel(parcel: Parcel): SafePlaceUserDTO {
            return SafePlaceUserDTO(parcel)
        }

        override fun newArray(size: Int): Array<SafePlaceUserDTO?> {
            return arrayOfNulls(size)
        }
    }
}
