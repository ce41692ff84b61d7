/*
 * Bundles a group's info, its member list and a list of code strings, and makes them Parcelable.
 * writeToParcel writes a presence flag and then the nested GroupInfoDTO, then a flag, the user
 * count and each user in place, and finally the string list. GroupDTOCreator reads them back in
 * the same order. isSubscription defers to the nested info.
 */
package fr.almefen.app.api.dto

import android.os.Parcel
import android.os.Parcelable

data class GroupDTO (
    val groupInfo: GroupInfoDTO?,
    val users: List<GroupUserDTO>?,
    val codes: List<String>?
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * False when groupInfo is null; otherwise it follows GroupInfoDTO's rule that a missing ending
     * date means a subscription.
     */
    fun isSubscription(): Boolean {
        return groupInfo != null && groupInfo.isSubscription()
    }


    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (groupInfo == null) {
            dest?.writeInt(0)
        } else {
            dest?.writeInt(1)
            groupInfo.writeToParcel(dest, flags)
        }
        if (users == null) {
            dest?.writeInt(0)
        } else {
            dest?.writeInt(1)
            // Size first, then each user written in place
            dest?.writeInt(users.size)
            for (user in users) {
                user.writeToParcel(dest, flags)
            }
        }
        dest?.writeStringList(codes)
    }

    class GroupDTOCreator : Parcelable.Creator<GroupDTO> {
        override fun createFromParcel(parcel: Parcel): GroupDTO {
            val groupInfo = if (parcel.readInt() == 0) null else GroupInfoDTO.CREATOR.createFromParcel(parcel)
            var users: ArrayList<GroupUserDTO>? = null
            if (parcel.readInt() != 0) {
                // Example: flag 1, size 2, then two user records. A flag of 0 leaves users null
                // rather than empty, so null and empty lists stay different values after the round
                // trip.
                val size = parcel.readInt()
                users = ArrayList(size)
                for (i in 0 until size) {
                    users.add(GroupUserDTO.CREATOR.createFromParcel(parcel))
                }
            }
            // Codes are read last; a null list written by writeStringList comes back as null from
            // createStringArrayList.
            return GroupDTO(groupInfo, users, parcel.createStringArrayList())
        }

        override fun newArray(size: Int): Array<GroupDTO?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GroupDTO> = GroupDTOCreator()
    }
}
