/*
 * Maps the device's default locale language to a server language code, and falls back to French
 * when nothing matches.
 */
package fr.almefen.app.api

import java.util.Locale

enum class ServerSupportedLanguage(val value: String) {
    fr("fr"),
    es("es"),
    en("en");

    companion object {
        fun getCurrentLanguageCode(): ServerSupportedLanguage {

            listOf(fr, en, es).firstOrNull { Locale.getDefault().language == it.value}?.let {
                return it
            }
            return fr
        }
    }
}
