/*
 * Pairs an emergency phone number with its category and resolves the category to a localized label
 * from string resources.
 */
package fr.almefen.app.ui.trip.viewModels

import android.content.Context
import fr.almefen.app.R

data class EmergencyNumberUI(
    val numberType: EmergencyNumberType,
    val number: String
) {
    enum class EmergencyNumberType { fire, police, all, ambulance }

    /**
     * The when is exhaustive, so each new enum value needs its own resource branch.
     */
    fun getLabel(context: Context): String {
        return when (numberType) {
            EmergencyNumberType.fire -> context.getString(R.string.alert_firemen)
            EmergencyNumberType.police -> context.getString(R.string.alert_police)
            EmergencyNumberType.ambulance -> context.getString(R.string.alert_samu)
            EmergencyNumberType.all -> context.getString(R.string.alert_universal)
        }
    }
}
