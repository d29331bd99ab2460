/*
 * Holds four string key constants, each value spelled exactly as its name.
 */
package app.constant

object LoginKeys {
    const val LOGIN_TOKEN = "LOGIN_TOKEN"
    const val LOGIN_INFO_COMPLETED = "LOGIN_INFO_COMPLETED"
    const val REGISTER_PERMISSION_CAMERA = "REGISTER_PERMISSION_CAMERA"
    const val REGISTER_PERMISSION_ALBUM = "REGISTER_PERMISSION_ALBUM"
}
