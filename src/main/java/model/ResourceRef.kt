package model

/** A resource the render batches load and swap, named by its key (the path it loads from). */
class ResourceRef(private val key: String) {
    fun key() = key
}
