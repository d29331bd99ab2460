package app.render.batch

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.factory.GlCommands
import model.BatchTarget
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * The bridge between the render batch tasks and the render thread (written from those tasks): it
 * keeps the loaded resources, their textures and the references each render context holds on
 * them, takes the values waiting on a batch target, and runs timed animations, calling a frame
 * action with the render context's handle on each frame of its render thread.
 */
class AnimationBridge(private val renderContext: Int) {
    private val renderThread = Executors.newSingleThreadScheduledExecutor { Thread(it, "render").apply { isDaemon = true } }
    private val decoded = ConcurrentHashMap<String, Bitmap>()
    private val refs = ConcurrentHashMap<Int, MutableMap<String, Int>>()
    private val textures = TextureCache()

    /** How far the animation whose frame is running has got (0..1); frames run one at a time. */
    @Volatile
    private var progress = 1f

    fun context() = renderContext

    fun textureCache() = textures

    /** Decodes the named resource (a file path); its texture is made on the render thread when first looked up. */
    fun load(name: String) {
        if (decoded.containsKey(name) || textures.has(name)) return
        BitmapFactory.decodeFile(name)?.let { decoded[name] = it }
    }

    /** Frees the named resource unless a render context still holds a reference on it. */
    fun unload(name: String) {
        if (refs.values.any { (it[name] ?: 0) > 0 }) return
        decoded.remove(name)?.recycle()
        textures.remove(name)
    }

    fun addRef(context: Int, key: String) {
        val held = refs.getOrPut(context) { ConcurrentHashMap() }
        held[key] = (held[key] ?: 0) + 1
    }

    fun removeRef(context: Int, key: String) {
        val held = refs[context] ?: return
        val count = (held[key] ?: 0) - 1
        if (count > 0) held[key] = count else held.remove(key)
    }

    fun post(action: () -> Unit) {
        renderThread.execute(action)
    }

    /** Takes the values waiting on the target (the items and their end values, in the order set). */
    fun collectCommands(
        target: BatchTarget,
        commands: ArrayList<in Animation.AdditionalAnimationItem<*>>,
        buffers: ArrayList<Any>,
    ) {
        synchronized(target) {
            target.pending.forEach { (item, end) ->
                commands.add(item)
                buffers.add(end)
            }
            target.pending.clear()
        }
    }

    fun collectItems(
        target: BatchTarget,
        params: ArrayList<Animation.AdditionalAnimationItem<*>>,
        values: ArrayList<Any>,
    ) = collectCommands(target, params, values)

    /** A later value for the same item replaces an earlier one, so each item is applied once. */
    fun flushPending(commands: ArrayList<*>, buffers: ArrayList<Any>) {
        var i = 0
        while (i < commands.size) {
            if (commands.indexOfLast { it == commands[i] } != i) {
                commands.removeAt(i)
                buffers.removeAt(i)
            } else {
                i++
            }
        }
    }

    /** Runs the action with the render context's handle on the render thread after [delay] ms. */
    fun scheduleTask(delay: Long, action: (Int) -> Unit) {
        renderThread.schedule({ action(renderContext) }, delay, TimeUnit.MILLISECONDS)
    }

    fun scheduleFlush(delay: Long, action: (Int) -> Unit) = scheduleTask(delay, action)

    /** Sets each item to its end value on the handle; a flag of false calls the flush off. */
    fun dispatchCommand(handle: Int, commands: List<*>, buffers: List<Any>, flag: Boolean?) {
        if (flag == false) return
        commands.forEachIndexed { i, item ->
            (item as Animation.AdditionalAnimationItem<*>).apply(handle, buffers[i], 1f)
        }
    }

    /** Applies the target's own state and then the group's items at their end values. */
    fun applyGroup(
        level: Int,
        list: ArrayList<Animation.AdditionalAnimationItem<*>>,
        otherList: ArrayList<Any>,
        target: BatchTarget,
    ) {
        applyTarget(level, target)
        list.forEachIndexed { i, item -> item.apply(level, otherList[i], 1f) }
    }

    fun captureStartValues(params: List<Animation.AdditionalAnimationItem<*>>, values: List<Any>) {
        params.forEach { it.captureStart() }
    }

    fun applyTarget(level: Int, source: BatchTarget) {
        synchronized(source) { source.commands.toList() }.forEach { it(level) }
    }

    /** Sets each item at the running animation's progress between its start and end value. */
    fun applyItems(level: Int, params: List<Animation.AdditionalAnimationItem<*>>, values: List<Any>) {
        params.forEachIndexed { i, item -> item.apply(level, values[i], progress) }
    }

    /**
     * Calls [frame] on the render thread every frame for [duration] ms, the last time at progress 1.
     */
    fun runAnimation(duration: Long, frame: (Int) -> Unit) {
        val start = System.nanoTime()
        renderThread.execute(object : Runnable {
            override fun run() {
                val elapsed = (System.nanoTime() - start) / 1_000_000
                progress = if (duration <= 0) 1f else (elapsed.toFloat() / duration).coerceAtMost(1f)
                frame(renderContext)
                if (progress < 1f) renderThread.schedule(this, FRAME_MS, TimeUnit.MILLISECONDS)
            }
        })
    }

    fun runAnimationAlt(duration: Long, frame: (Int) -> Unit) = runAnimation(duration, frame)

    fun applyTargetAlt(level: Int, source: BatchTarget) = applyTarget(level, source)

    fun applyItemsAlt(level: Int, params: List<Animation.AdditionalAnimationItem<*>>, values: List<Any>) =
        applyItems(level, params, values)

    /** The textures of the loaded resources, made and deleted on the render thread. */
    inner class TextureCache {
        private val ids = ConcurrentHashMap<String, Int>()

        fun has(key: String) = ids.containsKey(key)

        /** The texture of a loaded resource, made from its decoded picture on first lookup; 0 if none. */
        fun lookup(key: String): Int = ids[key] ?: decoded.remove(key)?.let { bitmap ->
            GlCommands.instance.createTexture(bitmap).also { if (it > 0) ids[key] = it; bitmap.recycle() }
        } ?: 0

        fun remove(key: String) {
            ids.remove(key)?.let { GlCommands.instance.deleteTexture(it) }
        }
    }

    private companion object {
        const val FRAME_MS = 16L
    }
}
