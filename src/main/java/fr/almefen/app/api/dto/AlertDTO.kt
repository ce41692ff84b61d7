/*
 * Holds an alert whose fields may all be null, picks a drawable for it, and writes it to and reads
 * it from an Android Parcel. Every nullable field except description and createdAt is written as a
 * presence int, 0 when absent and 1 when present, followed by its value. Booleans travel as ints.
 * The creator reads the fields in exactly the order writeToParcel writes them, so the two must
 * change together.
 */
package fr.almefen.app.api.dto

import android.os.Parcel
import android.os.Parcelable
import java.util.Date
import fr.almefen.app.R

data class AlertDTO(
    val id: Int?,
    val description: String?,
    val isUserVictim: Boolean?,
    val isUserInjured: Boolean?,
    val lat: Double?,
    val lng: Double?,
    val alertType: AlertTypeDTO?,
    val user: UserDTO?,
    val createdAt: Date?,
    val isArchived: Boolean?
): Parcelable {
    // Archived alerts, and alerts without a type, use the archive drawable
    fun localImage(): Int {
        return if (isArchived == true) {
            R.drawable.icon_alert_default
        } else {
            alertType?.categoryImage() ?: R.drawable.icon_alert_default
        }
    }

    override fun describeContents(): Int {return 0 }

    /**
     * The nested alertType and user are written inline into the same parcel, so their creators
     * must read them back at the matching position.
     */
    override fun writeToParcel(out: Parcel, f: Int)  {
        if (id == null) {
            out.writeInt(0)
        } else {out.writeInt(1);out.writeInt(id) }
        out.writeString(description)
        if (isUserVictim == null) {
            out.writeInt(0)
        } else {out.writeInt(1);out.writeInt(if (isUserVictim) 1 else 0) }
        if (isUserInjured == null) {
            out.writeInt(0)
        } else {out.writeInt(1);out.writeInt(if (isUserInjured) 1 else 0) }
        if (lat == null) {
            out.writeInt(0)
        } else {out.writeInt(1);out.writeDouble(lat) }
        if (lng == null) {
            out.writeInt(0)
        } else {out.writeInt(1);out.writeDouble(lng) }
        if (alertType == null) {
            out.writeInt(0)
        } else {out.writeInt(1);alertType.writeToParcel(out, f) }
        if (user == null) {
            out.writeInt(0)
        } else {out.writeInt(1);user.writeToParcel(out, f) }
        // The date is written with Java serialization, which handles null on its own without a
        // presence int.
        out.writeSerializable(createdAt)
        if (isArchived == null) {
            out.writeInt(0)
        } else {out.writeInt(1);out.writeInt(if (isArchived) 1 else 0) }

    }

    class AlertDTOCreator: Parcelable.Creator<AlertDTO> {
        override fun createFromParcel(src: Parcel): AlertDTO {
            // Arguments are evaluated left to right, so each presence int is read before its
            // value. For id 7 the parcel holds 1 then 7, while a null id holds only 0.
            return AlertDTO(
                if (src.readInt() == 0) {null} else  src.readInt(),
                src.readString(),
                if (src.readInt() == 0) {null} else src.readInt() != 0,
                if (src.readInt() == 0) {null} else src.readInt() != 0,
                if (src.readInt() == 0 ) {null} else src.readDouble(),
                if (src.readInt() == 0 ) {null} else src.readDouble(),
                if (src.readInt() == 0) {null} else AlertTypeDTO.CREATOR.createFromParcel(src),
                if (src.readInt() == 0) {null} else UserDTO.CREATOR.createFromParcel(src),
                src.readSerializable() as Date?,
                if (src.readInt() == 0) {null} else src.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<AlertDTO?> {return arrayOfNulls(size) }

    }

    companion object {@JvmField val CREATOR: Parcelable.Creator<AlertDTO> = AlertDTOCreator() }
}
