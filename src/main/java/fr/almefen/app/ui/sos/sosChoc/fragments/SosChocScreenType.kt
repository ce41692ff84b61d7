/*
 * Selects what each SosChocScreenFragment page counts down for.
 */
package fr.almefen.app.ui.sos.sosChoc.fragments

/** The two pages of the SOS screen: the 5 s countdown before the SOS, then the 15 s audio recording. */
enum class SosChocScreenType {
    sendSos,
    sendAudio
}
