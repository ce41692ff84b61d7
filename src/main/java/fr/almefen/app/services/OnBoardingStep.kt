/*
 * Lists onboarding steps, each carrying its own name as value.
 */
package fr.almefen.app.services

enum class OnBoardingStep(val value: String) {
    RGPD("RGPD"),
    ON_BOARDING_EXPLANATIONS("ON_BOARDING_EXPLANATIONS"),
    PROFILE("PROFILE"),
    ASK_GEOLOC("ASK_GEOLOC"),
}
