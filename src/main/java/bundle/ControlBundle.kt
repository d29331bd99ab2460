package bundle

/**
 * An effect bundle of the beauty layer (FaceUnity's bundle data, own code): the bundle file's path
 * and the params set on it, which the controls write and the features read.
 */
class ControlBundle(val path: String) {
    val params = LinkedHashMap<String, Any>()
}
