package model

import app.render.batch.Animation

/**
 * An object the render batches work on: the values set on it that wait for a batch (each
 * animated item with its end value, in the order set) and the GL commands that apply its own
 * state to a render handle.
 */
class BatchTarget {
    val pending = ArrayList<Pair<Animation.AdditionalAnimationItem<*>, Any>>()
    val commands = ArrayList<(Int) -> Unit>()
}
