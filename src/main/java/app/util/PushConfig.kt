package app.util

/**
 * Ids of the IM and RTC services the app signs in to: the IM SDK app id (project id) and the RTC
 * app id and sign. Each build fills in its own; the values here are blank placeholders.
 */
object PushConfig {
    val instance: PushConfig get() = this

    const val IM_SDK_APP_ID = "0"

    val appIdLong: Long = 0L

    val appSecret: String = ""

    fun getProjectId(): String = IM_SDK_APP_ID
}
