/*
 * Callback with one method receiving a result code string and one receiving an error message.
 */
package app.util

interface ResultCallback {
  fun onResult(code: String)

  fun error(message: String)
}
