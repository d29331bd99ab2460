/*
 * A single callback with no arguments and no result, invoked through run.
 */
package app.user

interface ActionCallback {
    fun run()
}
