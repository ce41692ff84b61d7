/*
 * Holds a group's details from the API, including its price and subscription period, and makes
 * them Parcelable. isSubscription treats a missing ending date as a subscription.
 * getFormattedPrice converts the stored cents to units before passing them to
 * BitmapUtils.formatPrice. writeToParcel and GroupInfoDTOCreator share one field order, with a 0/1
 * flag before each nullable Int and the Dates written as Serializable.
 */
package fr.almefen.app.api.dto

import android.os.Parcel
import android.os.Parcelable
import utils.BitmapUtils
import java.util.Date

data class GroupInfoDTO (
    val id: Int?,
    val name: String?,

    val iconName: String?,
    val price: Int?,

    val nbMonths: Int?,
    val endingDate: Date?,

    val chatId: Int?,

    val createdAt: Date?,
    val updatedAt: Date?
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A group with no endingDate counts as a subscription; GroupDTO.isSubscription relies on this.
     */
    fun isSubscription(): Boolean {
        return endingDate == null
    }

    fun getFormattedPrice(): String {
        // Price is stored in cents
        val formattedPrice: Double = (price ?: 0) / 100.00
        return BitmapUtils.formatPrice(formattedPrice)
    }


    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (id == null) {
            dest?.writeInt(0);
        } else {
            dest?.writeInt(1);
            dest?.writeInt(id);
        }
        dest?.writeString(name);
        dest?.writeString(iconName);
        if(price == null) {
            dest?.writeInt(0);
        } else {
            dest?.writeInt(1);
            dest?.writeInt(price);
        }
        if(nbMonths == null) {
            dest?.writeInt(0);
        } else {
            dest?.writeInt(1);
            dest?.writeInt(nbMonths);
        }
        // Dates go through Java serialization, which records null itself, so no presence flag is
        // written before them.
        dest?.writeSerializable(endingDate)
        if(chatId == null) {
            dest?.writeInt(0);
        } else {
            dest?.writeInt(1);
            dest?.writeInt(chatId);
        }
        dest?.writeSerializable(createdAt)
        dest?.writeSerializable(updatedAt)
    }

    class GroupInfoDTOCreator : Parcelable.Creator<GroupInfoDTO> {
        override fun createFromParcel(parcel: Parcel): GroupInfoDTO {
            // Arguments follow the constructor order, which matches writeToParcel: id, name,
            // iconName, price, nbMonths, endingDate, chatId, createdAt, updatedAt.
            return GroupInfoDTO(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readSerializable() as Date?,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readSerializable() as Date?,
                parcel.readSerializable() as Date?
            )
        }

        override fun newArray(size: Int): Array<GroupInfoDTO?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<GroupInfoDTO> = GroupInfoDTOCreator()
    }
}
