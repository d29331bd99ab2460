package sparsearray

import android.util.SparseBooleanArray

/**
 * Returns true if the key exists in the [SparseBooleanArray].
 */
fun SparseBooleanArray.containsKey(key: Int): Boolean {
    return indexOfKey(key) >= 0
}

/**
 * Returns true if the key exists in the [SparseBooleanArray].
 */
fun SparseBooleanArray.hasKey(key: Int): Boolean {
    return indexOfKey(key) >= 0
}

/**
 * Returns true if the value exists in the [SparseBooleanArray].
 */
fun SparseBooleanArray.containsValue(value: Boolean): Boolean {
    return indexOfValue(value) >= 0
}

/**
 * Allows the use of the index operator for storing values in the [SparseBooleanArray].
 */
operator fun SparseBooleanArray.set(key: Int, value: Boolean) {
    put(key, value)
}

/**
 * Creates a new array containing the contents of the given arrays.
 */
operator fun SparseBooleanArray.plus(other: SparseBooleanArray): SparseBooleanArray {
    // Capacity is only a sizing hint; duplicate keys collapse, so the result can hold fewer than
    // size + other.size entries.
    val new = SparseBooleanArray(size + other.size)
    new.putAll(this)
    // Copied second so that on a shared key the value from other overwrites the one from this.
    new.putAll(other)
    return new
}

/**
 * Copies all keys and values from the given array into this one.
 */
fun SparseBooleanArray.putAll(other: SparseBooleanArray) {
    // Walks by index, so entries come in ascending key order; other should not change during the
    // loop.
    for (i in 0 until other.size) {
        put(other.keyAt(i), other.valueAt(i))
    }
}

/**
 * Removes the entry for [key] only if it is mapped to [value].
 * Returns `true` if the entry was removed, `false` if no changes were made.
 */
fun SparseBooleanArray.remove(key: Int, value: Boolean) : Boolean {
    val index = indexOfKey(key)
    // An absent key gives a negative index, which short-circuits before valueAt is reached.
    if (index >= 0 && value == valueAt(index)) {
        delete(key)
        return true
    }
    return false
}


/**
 * Returns the value for the given [key] or [defaultValue] if the key does not exist.
 */
inline fun SparseBooleanArray.getOrDefault(key: Int, defaultValue: Boolean): Boolean {
    return get(key, defaultValue)
}

/**
 * Returns the value for the given [key] or the result of [defaultValue] if the key does not exist.
 */
fun SparseBooleanArray.getOrElse(key: Int, defaultValue: () -> Boolean): Boolean {
    val index = indexOfKey(key)
    // defaultValue is invoked only when the key is missing, never when it maps to false.
    return if (index >= 0) valueAt(index) else defaultValue()
}

/**
 * Returns the number of key/value pairs in the collection.
 */
val SparseBooleanArray.size: Int get() {
    return size()
}

/**
 * Returns true if the collection is not empty.
 */
val SparseBooleanArray.isNotEmpty: Boolean get() {
    return size() != 0
}

/**
 * Returns `true` if the map is empty (contains no elements), `false` otherwise.
 */
fun SparseBooleanArray.isEmpty() = size() == 0

/**
 * Returns an iterator over the keys of the collection elements.
 */
fun SparseBooleanArray.keyIterator(): IntIterator {
    return object : IntIterator() {
        var index = 0

        override fun hasNext(): Boolean {
            // Reads the live size on every call, so removing entries while iterating can skip or
            // repeat keys.
            return index < size
        }

        override fun nextInt(): Int {
            return keyAt(index++)
        }
    }
}

/**
 * Returns an iterator over the values of the collection elements.
 */
fun SparseBooleanArray.valueIterator(): BooleanIterator {
    return object : BooleanIterator() {
        var index = 0

        override fun hasNext(): Boolean {
            // Reads the live size on every call, like keyIterator, so mutation during iteration
            // shifts positions.
            return index < size
        }

        override fun nextBoolean(): Boolean {
            return valueAt(index++)
        }
    }
}

/**
 * Performs the given action on each element.
 */
inline fun SparseBooleanArray.forEach(action: (key: Int, value: Boolean) -> Unit) {
    var index = 0
    // Size is taken once, so entries added inside action are not visited and removing entries can
    // push index out of range.
    val end = size
    while (index < end) {
        action(keyAt(index), valueAt(index))
        ++index
    }
}
