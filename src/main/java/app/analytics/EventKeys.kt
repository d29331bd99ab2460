/*
 * Defines compile-time string constants naming tracked events, in three blank-line-separated
 * groups covering sign-in and consent, the home page, and entertainment screens. Being const val,
 * each value is inlined wherever it is used.
 */
package app.analytics

object EventKeys {
    /**
     * The string values are what callers pass on, and their spelling differs from the property
     * names (improvePersonalData is "improve_personaldata"), so match events by value, not by
     * name.
     */
    const val exposurePersonalInfo = "exposure_personal_information"
    const val exposureOneClickLogin = "exposure_oneclicklogin"
    const val consentAgreementCheck = "consent_agreement_check"
    const val privacyClause = "privacy_clause"
    const val register = "register"
    const val login = "login"
    const val improvePersonalData = "improve_personaldata"

    const val exposureHomepage = "exposure_homepage"
    const val durationHome = "duration_home"
    const val exposureFlowerPopup = "exposure_flower_popup"
    const val giftFlowerPopup = "gift_flower_popup"
    const val conditionFiltering = "condition_filtering"

    const val exposureEntertainment = "exposure_entertainment"
    const val exposureVideoEntertainment = "exposure_video_entertainment"
    const val exposureVoiceEntertainment = "exposure_voice_entertainment"
    const val durationEntertainment = "duration_entertainment"
    const val clickUserNumEntertainment = "click_usernum_entertainment"
    const val videoVoiceEntertainment = "video_voice_entertainment"
    const val flowerEntertainment = "flower_entertainment"
}
