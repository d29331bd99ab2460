/*
 * Two callbacks for list-end events, which EndlessScrollListener implements by calling its
 * lambdas.
 */
package app.chat.ui2

interface BottomLoadListener {
    fun onBottomReached()
    fun onPreloaded()
}
