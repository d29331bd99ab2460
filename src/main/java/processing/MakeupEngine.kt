package processing

import app.feature.FeatureBase
import bundle.ControlBundle

/**
 * The makeup feature (FaceUnity's makeup controller, own code): keeps the chosen makeup combination
 * and sets the texture bundles a makeup control hands it on that control's bundle.
 */
class MakeupEngine : FeatureBase() {
    var combination: ControlBundle? = null
        private set

    fun setCombination(value: ControlBundle?) {
        combination = value
    }

    /** A null texture takes the key off [target]. */
    fun applyParam(target: ControlBundle, key: String, value: ControlBundle?) {
        if (value == null) target.params.remove(key) else target.params[key] = value
    }
}
