/*
 * When invoked, passes the stored position to the adapter's deleteCallback, if one is set.
 */
package app.feed.list

class PositionCallback(
    private val adapter: LifeMomentAdapter<*, *>,
    private val position: Int
) : () -> Unit {
    override fun invoke() {
        adapter.deleteCallback?.invoke(position)
    }
}
