/*
 * Describes an alert type from the API and maps its category to Android string and drawable
 * resources for display; for the violence category, a tag of "family" picks the family variants.
 * It is Parcelable: writeToParcel and AlertTypeDTOCreator.createFromParcel share one field order
 * (id, name, category, tag), with a 0/1 presence flag before the nullable id and category.
 */
package fr.almefen.app.api.dto

import android.os.Parcel
import android.os.Parcelable
import fr.almefen.app.R

data class AlertTypeDTO (
    val id: Int?,
    val name: String?,
    val category: AlertTypeCategory?,
    val tag: String?
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Picks the label resource; a null category falls to the else branch and shows the security
     * label, the same as violence without the family tag.
     */
    fun categoryFormatted(): Int {
        return when (category) {
            AlertTypeCategory.accident -> R.string.accident
            AlertTypeCategory.natural -> R.string.natural_disaster
            AlertTypeCategory.violence -> if(tag == "family") R.string.family_violence else R.string.security
            AlertTypeCategory.sos -> R.string.sos
            else -> R.string.security
        }
    }

    /**
     * Same mapping as categoryFormatted but for the guard icon; a null category yields the plain
     * violence image.
     */
    fun categoryImage(): Int {
        return when (category) {
            AlertTypeCategory.accident -> R.drawable.guard_accidents
            AlertTypeCategory.natural -> R.drawable.guard_natural
            AlertTypeCategory.violence -> if(tag == "family") R.drawable.guard_violence_family else R.drawable.guard_violence
            AlertTypeCategory.sos -> R.drawable.guard_sos
            else -> R.drawable.guard_violence
        }
    }

    /**
     * Rectangular image variant; its fallback is the same as the non-family violence image.
     */
    fun categoryImageRectangle(): Int {
        return when (category) {
            AlertTypeCategory.accident -> R.drawable.pouce
            AlertTypeCategory.natural -> R.drawable.inondation
            AlertTypeCategory.violence -> if(tag == "family") R.drawable.violence_family else R.drawable.violence_familly_or_property
            AlertTypeCategory.sos -> R.drawable.sos
            else -> R.drawable.violence_familly_or_property
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (id == null ) {
            dest?.writeInt(0)
        } else {
            dest?.writeInt(1)
            dest?.writeInt(id)
        }
        dest?.writeString(name)
        if (category == null ) {
            dest?.writeInt(0)
        } else {
            dest?.writeInt(1)
            category.writeToParcel(dest, flags)
        }
        dest?.writeString(tag)
    }

    class AlertTypeDTOCreator : Parcelable.Creator<AlertTypeDTO> {
        override fun createFromParcel(parcel: Parcel): AlertTypeDTO {
            // Reads fields in exactly the order writeToParcel wrote them; each flag int is read
            // before its value, so reordering either side shifts and corrupts every field after
            // it.
            return AlertTypeDTO(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() != 0) AlertTypeCategory.CREATOR.createFromParcel(parcel)
                else null,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AlertTypeDTO?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<AlertTypeDTO> = AlertTypeDTOCreator()
    }
}
