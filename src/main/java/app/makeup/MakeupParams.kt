/*
 * Holds makeup settings and pushes each change to the control base as it happens. Every setter
 * stores the new value, then forwards it under a fixed key through putValue or putTexture, with
 * Booleans sent as 1.0 or 0.0. buildParams rebuilds a full snapshot from the same backing fields
 * under the same keys. It adds a constant reverse_alpha and leaves out an empty fix array and null
 * textures. Property initializers bypass custom setters, so the default values reach the base only
 * through buildParams.
 */
package app.makeup

import app.control.BaseControl as ControlFeature
import bundle.ControlBundle
import model.IntRect
import app.factory.AppFactory
import feature.init.FeatureInitializer

/**
 * 美妆
 *  is_use_fix 是否使用复杂妆容
 *  fix_makeup_data  当复杂妆容的时候的数据   可以为空
 *  1. 单妆容参数组 makeup_intensity /
 *     makeup_lip_color / makeup_lip_mask
 *  2. 复杂妆容参数组  makeup_intensity_lip / makeup_intensity_eyeLiner /
 *      makeup_intensity_blusher / makeup_intensity_pupil / makeup_intensity_eyeBrow/
 *      makeup_intensity_eye / makeup_intensity_eyelash /
 *      tex_brow / tex_eye /
 *      tex_pupil / tex_eyeLash / tex_eyeLiner /
 *      tex_blusher / tex_highlight
 *
 */
class MakeupParams(controlBundle: ControlBundle) : ControlFeature(controlBundle) {

    /**
     * Selects the complex parameter group when true; true is sent as 1.0 and false as 0.0.
     */
    var useFix: Boolean = false
        set(value) {
            field = value
            putValue("is_use_fix", if (value) 1.0 else 0.0)
        }
    /**
     * The setter forwards any array, even an empty one, but buildParams omits fix_makeup_data
     * while the array is empty.
     */
    var fixMakeupData: FloatArray = FloatArray(0)
        set(value) {
            field = value
            putValue("fix_makeup_data", value)
        }

    /**
     * Starts at 1.0, unlike the per-part intensities below, which start at 0.0.
     */
    var intensity: Double = 1.0
        set(value) {
            field = value
            putValue("makeup_intensity", value)
        }

    var lipMask: Boolean = true
        set(value) {
            field = value
            putValue("makeup_lip_mask", if (value) 1.0 else 0.0)
        }
    // 唇彩
    var lipColor: IntRect = IntRect(0.0, 0.0, 0.0, 0.0)
        set(value) {
            // Converted with m(), the same call buildParams uses, so the pushed value and the
            // snapshot value agree.
            field = value
            putValue("makeup_lip_color", value.m())
        }

    /**
     * This intensity and the ones after it are forwarded as given, with no range check or
     * clamping.
     */
    var lipIntensity: Double = 0.0
        set(value) {
            field = value
            putValue("makeup_intensity_lip", value)
        }

    var eyeLinerIntensity: Double = 0.0
        set(value) {
            field = value
            putValue("makeup_intensity_eyeLiner", value)
        }

    var blusherIntensity: Double = 0.0
        set(value) {
            field = value
            putValue("makeup_intensity_blusher", value)
        }

    var pupilIntensity: Double = 0.0
        set(value) {
            field = value
            putValue("makeup_intensity_pupil", value)
        }

    var eyeBrowIntensity: Double = 0.0
        set(value) {
            field = value
            putValue("makeup_intensity_eyeBrow", value)
        }

    var eyeIntensity: Double = 0.0
        set(value) {
            field = value
            putValue("makeup_intensity_eye", value)
        }

    var eyelashIntensity: Double = 0.0
        set(value) {
            field = value
            putValue("makeup_intensity_eyelash", value)
        }

    /**
     * Setting null still calls putTexture with null, whereas buildParams simply leaves tex_brow
     * out; the other texture properties behave the same way.
     */
    var browTexture: String? = null
        set(value) {
            field = value
            putTexture("tex_brow", value)
        }

    var eyeTexture: String? = null
        set(value) {
            field = value
            putTexture("tex_eye", value)
        }

    var pupilTexture: String? = null
        set(value) {
            field = value
            putTexture("tex_pupil", value)
        }

    var eyeLashTexture: String? = null
        set(value) {
            field = value
            putTexture("tex_eyeLash", value)
        }

    var eyeLinerTexture: String? = null
        set(value) {
            field = value
            putTexture("tex_eyeLiner", value)
        }

    var blusherTexture: String? = null
        set(value) {
            field = value
            putTexture("tex_blusher", value)
        }

    var highlightTexture: String? = null
        set(value) {
            field = value
            putTexture("tex_highlight", value)
        }

    /**
     * Returns a new map on each call, and LinkedHashMap keeps insertion order. For example, with
     * useFix true, an empty fix array and only eyeTexture set, the keys run reverse_alpha,
     * is_use_fix (1.0), the eight intensities, tex_eye, makeup_lip_color, makeup_lip_mask.
     */
    override fun buildParams(): LinkedHashMap<String, Any> {
        val map = LinkedHashMap<String, Any>()
        // Has no backing property and is always 1.0.
        map["reverse_alpha"] = 1.0
        map["is_use_fix"] = if (useFix) 1.0 else 0.0
        if (fixMakeupData.isNotEmpty()) {
            map["fix_makeup_data"] = fixMakeupData
        }
        map["makeup_intensity"] = intensity
        map["makeup_intensity_lip"] = lipIntensity
        map["makeup_intensity_eyeLiner"] = eyeLinerIntensity
        map["makeup_intensity_blusher"] = blusherIntensity
        map["makeup_intensity_pupil"] = pupilIntensity
        map["makeup_intensity_eyeBrow"] = eyeBrowIntensity
        map["makeup_intensity_eye"] = eyeIntensity
        map["makeup_intensity_eyelash"] = eyelashIntensity
        browTexture?.let {
            map["tex_brow"] = it
        }
        eyeTexture?.let {
            map["tex_eye"] = it
        }
        pupilTexture?.let {
            map["tex_pupil"] = it
        }
        eyeLashTexture?.let {
            map["tex_eyeLash"] = it
        }
        eyeLinerTexture?.let {
            map["tex_eyeLiner"] = it
        }
        blusherTexture?.let {
            map["tex_blusher"] = it
        }
        highlightTexture?.let {
            map["tex_highlight"] = it
        }
        // Lip color and lip mask go last, after any textures.
        map["makeup_lip_color"] = lipColor.m()
        map["makeup_lip_mask"] = if (lipMask) 1.0 else 0.0

        return map
    }

    /**
     * Obtains the initializer from AppFactory instead of building one here.
     */
    override fun initializer(): FeatureInitializer {
        return AppFactory.instance().featureInitializer()
    }
}
