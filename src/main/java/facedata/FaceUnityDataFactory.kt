package facedata

/**
 * The effect data the beauty panel (FaceUnityEffectsView) is bound to for one camera session.
 * currentFunctionIndex is the panel tab selected first; release ends the session, after which the
 * factory reports itself as no longer bound and a new one has to be made for the next session.
 */
class FaceUnityDataFactory(var currentFunctionIndex: Int) {

    var isReleased = false
        private set

    fun release() {
        isReleased = true
    }
}
