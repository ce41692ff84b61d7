/*
 * Holds a category's country code and trilingual titles and descriptions, returning the text for
 * the current server-supported language.
 */
package app.dto

import fr.almefen.app.api.ServerSupportedLanguage

data class CategoryDTO (
    val id: Int,
    val country_code: String?,
    val title_en: String?,
    val title_fr: String?,
    val title_sp: String?,
    val description_en: String?,
    val description_fr: String?,
    val description_sp: String?
) {

    /**
     * Maps es to the _sp field; the when has no else, so a new language constant needs a branch
     * here.
     */
    fun getDescription(): String? {
        return when (ServerSupportedLanguage.getCurrentLanguageCode()) {
            ServerSupportedLanguage.fr -> description_fr
            ServerSupportedLanguage.en -> description_en
            ServerSupportedLanguage.es -> description_sp
        }
    }

    /**
     * Uses the same language switch on titles; returns null when that translation is missing.
     */
    fun getTitle(): String? {
        return when (ServerSupportedLanguage.getCurrentLanguageCode()) {
            ServerSupportedLanguage.fr -> title_fr
            ServerSupportedLanguage.en -> title_en
            ServerSupportedLanguage.es -> title_sp
        }
    }

}
