/*
 * Posts an unload of the named resource through the bridge instead of unloading inline.
 */
package app.render.batch

import kotlin.jvm.internal.Lambda

class RefreshTask(private val bridge: AnimationBridge, private val name: String) :
    Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        bridge.post {
            bridge.unload(name)
        }
    }
}
