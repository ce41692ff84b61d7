/*
 * Carries one safe place's data, including its owner, and lets it pass between Android components
 * as a Parcel. writeToParcel writes the fields in a fixed order, and the Parcel constructor reads
 * them back in that same order, so any change to one must be mirrored in the other. Nullable ints,
 * booleans and doubles are written after a 0/1 presence flag. Strings and dates are written
 * directly, because the Parcel calls handle null themselves. The nested user is written in place
 * by SafePlaceUserDTO, and localImage chooses a map icon from the temporary flag.
 */
package fr.almefen.app.api.dto

import android.os.Parcel
import android.os.Parcelable
import fr.almefen.app.R
import java.util.Date

/**
 * Represents information about a safe place.
 */
data class SafePlaceInfoDTO(
    val id: Int?,
    val title: String?,
    val temporary: Boolean?,
    val validated: Boolean?,
    val phoneNumber: String?,
    val comment: String?,
    val lat: Double?,
    val lng: Double?,
    val reportState: String?,
    val createdAt: Date?,
    val updatedAt: Date?,
    val distance: Double?,
    val user: SafePlaceUserDTO?
) : Parcelable {

    // Nullable values are preceded by a flag: 0 for null, 1 when a value follows
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString(),
        parcel.readSerializable() as Date?,
        parcel.readSerializable() as Date?,
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() != 0) SafePlaceUserDTO.CREATOR.createFromParcel(parcel) else null
    )

    /**
     * Each nullable number takes one or two slots: id = 7 writes 1 then 7, while id = null writes
     * only 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(title)
        if (temporary == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A boolean becomes an int after its flag, so true writes 1, 1 and false writes 1, 0;
            // the reader treats any nonzero value as true.
            parcel.writeInt(if (temporary) 1 else 0)
        }
        if (validated == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (validated) 1 else 0)
        }
        parcel.writeString(phoneNumber)
        parcel.writeString(comment)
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
        parcel.writeString(reportState)
        // The dates use Java serialization, and a null date is written by writeSerializable itself
        // with no flag.
        parcel.writeSerializable(createdAt)
        parcel.writeSerializable(updatedAt)
        if (distance == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(distance)
        }
        // The user's fields follow inline, so the reader must call SafePlaceUserDTO.CREATOR at
        // this exact position.
        if (user == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            user.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this object through the name CREATOR when it rebuilds instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<SafePlaceInfoDTO> {
        override fun createFromParcel(parcel: Parcel): SafePlaceInfoDTO {
            return SafePlaceInfoDTO(parcel)
        }

        override fun newArray(size: Int): Array<SafePlaceInfoDTO?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Gets the local image resource ID of the safe place based on its temporary state
     *
     * @return the local image resource ID 'ic_place_red' if the safe place is temporary,
     *         'ic_place_blue' otherwise
     */
    fun localImage(): Int {
        // The value is compared with true, so a null temporary value falls back to the blue icon.
        return if (this.temporary == true) {
            R.drawable.ic_place_red
        }  else {
            R.drawable.ic_place_blue
        }
    }
}
