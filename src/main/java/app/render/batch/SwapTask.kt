/*
 * Swaps one resource for another over an animation. It adds a reference to the first resource and
 * loads it. Then at each level it detaches the second resource's texture if one is cached,
 * attaches the first resource's texture, and unloads the second resource.
 */
package app.render.batch

import app.factory.GlCommands
import model.ResourceRef
import kotlin.jvm.internal.Lambda

class SwapTask(
    private val bridge: AnimationBridge,
    private val first: ResourceRef,
    private val duration: Long,
    private val second: ResourceRef
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        // The reference and the load run once, before runAnimation; the level callback only does
        // lookups and attach or detach work.
        bridge.addRef(bridge.context(), first.key())

        bridge.load(first.key())

        bridge.runAnimation(duration) { level ->
            val otherTexture = bridge.textureCache().lookup(second.key())
            // A lookup of zero or less means no texture, so both removeRef and detach are skipped.
            if (otherTexture > 0) {
                bridge.removeRef(bridge.context(), second.key())
                GlCommands.instance.detachTextures(
                    level,
                    intArrayOf(otherTexture),
                )
            }

            val firstTexture = bridge.textureCache().lookup(first.key())
            // The first resource's texture is attached only when its lookup returns a positive id.
            if (firstTexture > 0) {
                GlCommands.instance.attachTextures(
                    level,
                    intArrayOf(firstTexture)
                )
            }

            bridge.unload(second.key())
        }
    }
}
