/*
 * Lists the alert categories and passes each one through a Parcel by its constant name, which the
 * creator turns back into a constant with valueOf.
 */
package fr.almefen.app.api.dto

import android.os.Parcel
import android.os.Parcelable

enum class AlertTypeCategory(val value: String): Parcelable {
    violence("violence"),
    accident("accident"),
    natural("natural"),
    sos("sos");

    override fun describeContents(): Int {return 0 }

    override fun writeToParcel(out: Parcel, f: Int) {
        out.writeString(name)
    }

    class AlertTypeCategoryCreator: Parcelable.Creator<AlertTypeCategory> {

        override fun createFromParcel(src: Parcel): AlertTypeCategory {
            // A missing string fails the non-null assertion, and an unknown name makes valueOf
            // throw.
            return AlertTypeCategory.valueOf(src.readString()!!)
        }

        override fun newArray(size: Int): Array<AlertTypeCategory?> {return arrayOfNulls(size)}

    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AlertTypeCategory> = AlertTypeCategoryCreator()
   }
}
