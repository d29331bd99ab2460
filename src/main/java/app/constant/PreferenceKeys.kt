/*
 * Holds string keys as compile-time constants, which are inlined wherever they are used, so
 * changing a value changes the key at every use site. Nearly every value equals its constant name,
 * including the two lowercase names. BASE_USER_CONFIG_BEAN and BASE_APP_CONFIG_BEAN are the
 * exceptions, carrying a -1.1 or -1.0 suffix.
 */
package app.constant

object PreferenceKeys {
    const val MALE_SEND_FLOWER_DIALOG = "MALE_SEND_FLOWER_DIALOG"
    const val FEMALE_PERFECT_INFO = "FEMALE_PERFECT_INFO"
    const val RECENT_CONTACT_BANNER_CLOSE_TIME = "RECENT_CONTACT_BANNER_CLOSE_TIME"
    const val P2P_BANNER_CLOSE_TIME = "P2P_BANNER_CLOSE_TIME"
    const val p2p_not_add_topic_daily_guide = "p2p_not_add_topic_daily_guide"
    const val HAVE_SHOW_INVITE_CALL_HINT = "HAVE_SHOW_INVITE_CALL_HINT"
    const val HTML_CACHE_VERSION = "HTML_CACHE_VERSION"
    const val media = "media"
    const val H5_TEST = "H5_TEST"
    const val API_TEST = "API_TEST"
    const val APP_BACKGROUND = "APP_BACKGROUND"
    const val CHANNEL_KEY_PP = "CHANNEL_KEY_PP"
    const val BASE_INFO_BEAN = "BASE_INFO_BEAN"
    const val USER_ID_CACHE = "USER_ID_CACHE"
    const val REAL_PEOPLE_VERIFY_DECLARATION = "REAL_PEOPLE_VERIFY_DECLARATION"
    /**
     * The value includes the -1.1 suffix, so a lookup matches "BASE_USER_CONFIG_BEAN-1.1" and
     * never the bare name, and editing the suffix points every user at a different key.
     */
    const val BASE_USER_CONFIG_BEAN = "BASE_USER_CONFIG_BEAN-1.1"
    const val BASE_APP_CONFIG_BEAN = "BASE_APP_CONFIG_BEAN-1.0"
    const val IM_SIG = "IM_SIG"
    const val SHOW_NOTIFICATION_TIME_CONTACT = "SHOW_NOTIFICATION_TIME_CONTACT"
    const val SHOW_GUIDE_INFO_TIME_1V1 = "SHOW_GUIDE_INFO_TIME_1V1"
    const val IS_AGREE_PROTOCOL_KEY_230511 = "IS_AGREE_PROTOCOL_KEY_230511"
    const val SHUMEI_DEVICES_ID = "SHUMEI_DEVICES_ID"
    const val OAID_KEY = "OAID_KEY"
    const val DEVICE_KEY = "DEVICE_KEY"
    const val UM_DEVICE_KEY = "UM_DEVICE_KEY"
    const val PUSH_DEVICE_TOKEN = "PUSH_DEVICE_TOKEN"
    const val OPEN_LOUD_SPEAK = "OPEN_LOUD_SPEAK"
    const val VIDEO_CAMERA_CLOSE = "VIDEO_CAMERA_CLOSE"
    const val LAST_SHOW_LIKE_TOP_TIP_1 = "LAST_SHOW_LIKE_TOP_TIP_1"
    const val LAST_SHOW_LIKE_TOP_TIP_2 = "LAST_SHOW_LIKE_TOP_TIP_2"
    const val IM_CLOSE_FRIEND = "IM_CLOSE_FRIEND"
    const val LAST_DOWNLOAD_ID = "LAST_DOWNLOAD_ID"
    const val MALE_MSG_PERFECT_GUIDE = "MALE_MSG_PERFECT_GUIDE"
    const val FEMALE_MSG_PERFECT_GUIDE = "FEMALE_MSG_PERFECT_GUIDE"
    const val MALE_REGISTER_GUIDE_DIALOG = "MALE_REGISTER_GUIDE_DIALOG"
}
