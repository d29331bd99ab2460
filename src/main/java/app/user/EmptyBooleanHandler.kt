/*
 * Shared callback for Boolean results that ignores the value passed in.
 */
package app.user

object EmptyBooleanHandler : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {}
}
