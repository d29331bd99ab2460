/*
 * Swaps one resource for another over the alternate animation path. It adds a reference to the
 * first resource and loads it. Then at each level it detaches the second resource's cached
 * texture, attaches the first resource's texture, and unloads the second resource.
 */
package app.render.batch

import app.factory.GlCommands
import model.ResourceRef
import kotlin.jvm.internal.Lambda

class SwapAltTask(
    private val bridge: AnimationBridge,
    private val first: ResourceRef,
    private val duration: Long,
    private val second: ResourceRef
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        // The reference and the load happen once, before the animation; the level callback only
        // looks up textures.
        bridge.addRef(bridge.context(), first.key())

        bridge.load(first.key())
        bridge.runAnimationAlt(duration) { level ->
            val otherTexture = bridge.textureCache().lookup(second.key())
            // A lookup result of zero or less counts as no texture, so in that case the reference
            // is not removed and nothing is detached.
            if (otherTexture > 0) {
                bridge.removeRef(bridge.context(), second.key())
                GlCommands.instance.detachTexturesAlt(
                    level,
                    intArrayOf(otherTexture)
                )
            }

            val firstTexture = bridge.textureCache().lookup(first.key())

            // As with the second resource, attaching is skipped unless the lookup returned a
            // positive id.
            if (firstTexture > 0) {
                GlCommands.instance.attachTexturesAlt(
                    level,
                    intArrayOf(firstTexture)
                )
            }

            // The second resource is unloaded whether or not its texture was found.
            bridge.unload(second.key())
        }
    }
}
