/*
 * A no-argument callback that does nothing when invoked, for places that require a () -> Unit.
 */
package app.im.vm

object EmptyAction : () -> Unit {
    override fun invoke() {
    }
}
