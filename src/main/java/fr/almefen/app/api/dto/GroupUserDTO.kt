/*
 * Holds one group member's profile, position and role flags, and lets Android pass it between
 * components as a Parcel. writeToParcel writes the fields in a fixed order and
 * CREATOR.createFromParcel reads them back in that same order. Any field added, removed or
 * reordered must therefore change both sides together. The two Int role flags are read as booleans
 * by the helper methods.
 */
package fr.almefen.app.api.dto

import android.os.Parcel
import android.os.Parcelable

data class GroupUserDTO(
    val id : Int?,
    val nickname : String?,
    val profilePicture : String?,
    val lat : Double?,
    val lng : Double?,
    val isUserAdmin : Int?,
    val isUserActivatedGeoloc : Int?,
    val hasToken : Boolean?
) : Parcelable{

    override fun describeContents(): Int {
        return 0
    }

    // Each nullable value is preceded by a presence flag (0 = null, 1 = value follows)
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (id == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(id)
        }
        // The strings get no presence flag because Parcel.writeString can store null itself, and
        // readString returns it as null.
        out.writeString(nickname)
        out.writeString(profilePicture)
        if (lat == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(lat)
        }
        if (lng == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(lng)
        }
        if (isUserAdmin == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(isUserAdmin)
        }
        if (isUserActivatedGeoloc == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(isUserActivatedGeoloc)
        }
        if (hasToken == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // hasToken is written as Int 1 or 0 after its flag, and is read back as true for any
            // nonzero value.
            val tmpBoolean = if (hasToken) 1 else 0
            out.writeInt(tmpBoolean)
        }
    }

    companion object CREATOR : Parcelable.Creator<GroupUserDTO> {
        override fun createFromParcel(parcel: Parcel): GroupUserDTO {
            // Arguments are read in constructor order, matching writeToParcel, and each flag read
            // decides whether a value follows; for example, a null lat uses up a single 0 Int and
            // no Double.
            return GroupUserDTO(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<GroupUserDTO?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Only the value 1 counts as true here, so null, 0 or any other number gives false.
     */
    fun isUserActivatedGeolocBool() = isUserActivatedGeoloc == 1

    fun isUserAdminBool() = isUserAdmin == 1


    override fun toString(): String {
        return "GroupUserDTO(id=$id, nickname=$nickname, profilePicture=$profilePicture, lat=$lat, lng=$lng, isUserAdmin=$isUserAdmin, isUserActivatedGeoloc=$isUserActivatedGeoloc, hasToken=$hasToken)"
    }


}
