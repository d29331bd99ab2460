/*
 * Holds the full set of makeup parameters for one control and pushes each change out as soon as a
 * property is assigned. Scalar, switch, color and blend properties go through setParamValue, with
 * switches encoded as 1.0 or 0.0 and IntRect colors sent in their toList() form. Texture bundles
 * go through the inherited setParam, which hands them to the MakeupEngine under the control's
 * instance id. toParamMap rebuilds the same keys from the stored fields. setCombination then
 * either runs reset(), which resends every default one setter at a time, or sends that map once
 * under "reset".
 */
package makeup

import bundle.ControlBundle
import model.IntRect

/**
 * Полный набор параметров «makeup».
 */
class MakeupState(controlBundle: ControlBundle) : MakeupBase(controlBundle) {

    /**
     * Тип губ/стиль губы.
     */
    var lipType: Int = 0
        set(value) {
            // Each plain setter stores the value before sending it, so the field already holds the
            // new value while setParamValue runs. The key it sends is the same one toParamMap
            // writes for this field.
            field = value
            setParamValue("lip_type", value)
        }

    /**
     * Используется ли двухцветная губа.
     *
     * Ключ: `is_two_color` (уходит 1.0/0.0).
     */
    var twoColorEnabled: Boolean = false
        set(value) {
            field = value
            // The key receives a Double rather than a Boolean: true becomes 1.0 and false becomes
            // 0.0, the same encoding toParamMap uses for is_two_color.
            setParamValue("is_two_color", if (value) 1.0 else 0.0)
        }

    /**
     * Подсветка губ: включение.
     *
     * Ключ: `makeup_lip_highlight_enable` (1.0/0.0).
     */
    var lipHighlightEnabled: Boolean = false
        set(value) {
            field = value
            // This switch and lipHighlightStrength are sent separately, so assigning a strength
            // while this is false still sends that number.
            setParamValue("makeup_lip_highlight_enable", if (value) 1.0 else 0.0)
        }

    /**
     * Подсветка губ: сила.
     *
     * Ключ: `makeup_lip_highlight_strength`.
     */
    var lipHighlightStrength: Double = 0.0
        set(value) {
            field = value
            setParamValue("makeup_lip_highlight_strength", value)
        }

    /**
     * Brow warp: включение.
     *
     * Ключ: `brow_warp` (1.0/0.0).
     */
    var browWarpEnabled: Boolean = false
        set(value) {
            field = value
            // Uses the same 1.0/0.0 encoding; toParamMap derives the identical value through its
            // local variable warp.
            setParamValue("brow_warp", if (value) 1.0 else 0.0)
        }

    /**
     * Brow warp: тип.
     *
     * Ключ: `brow_warp_type`.
     */
    var browWarpType: Int = 0
        set(value) {
            field = value
            // Sent as a raw Int and independent of browWarpEnabled: assigning a type while warping
            // is off still sends brow_warp_type.
            setParamValue("brow_warp_type", value)
        }

    /**
     * Интенсивность губ.
     *
     * Ключ: `makeup_intensity_lip`.
     */
    var lipIntensity: Double = 0.0
        set(value) {
            field = value
            // Per-area intensities start at 0.0 and reset() returns them to 0.0. The overall
            // intensity inherited from MakeupBase starts and resets at 1.0 instead.
            setParamValue("makeup_intensity_lip", value)
        }

    /**
     * Интенсивность подводки.
     *
     * Ключ: `makeup_intensity_eyeLiner`.
     */
    var eyelinerIntensity: Double = 0.0
        set(value) {
            field = value
            setParamValue("makeup_intensity_eyeLiner", value)
        }

    /**
     * Интенсивность румян.
     *
     * Ключ: `makeup_intensity_blusher`.
     */
    var blusherIntensity: Double = 0.0
        set(value) {
            field = value
            setParamValue("makeup_intensity_blusher", value)
        }

    /**
     * Интенсивность радужки.
     *
     * Ключ: `makeup_intensity_pupil`.
     */
    var pupilIntensity: Double = 0.0
        set(value) {
            field = value
            setParamValue("makeup_intensity_pupil", value)
        }

    /**
     * Интенсивность бровей.
     *
     * Ключ: `makeup_intensity_eyeBrow`.
     */
    var eyeBrowIntensity: Double = 0.0
        set(value) {
            field = value
            setParamValue("makeup_intensity_eyeBrow", value)
        }

    /**
     * Интенсивность глаз.
     *
     * Ключ: `makeup_intensity_eye`.
     */
    var eyeIntensity: Double = 0.0
        set(value) {
            field = value
            // makeup_intensity_eye is one key for the whole eye area; the four eye textures,
            // colors and blend modes each have their own keys.
            setParamValue("makeup_intensity_eye", value)
        }

    /**
     * Интенсивность ресниц.
     *
     * Ключ: `makeup_intensity_eyelash`.
     */
    var eyelashIntensity: Double = 0.0
        set(value) {
            field = value
            setParamValue("makeup_intensity_eyelash", value)
        }

    /**
     * Интенсивность тонального.
     *
     * Ключ: `makeup_intensity_foundation`.
     */
    var foundationIntensity: Double = 0.0
        set(value) {
            field = value
            setParamValue("makeup_intensity_foundation", value)
        }

    /**
     * Интенсивность хайлайтера.
     *
     * Ключ: `makeup_intensity_highlight`.
     */
    var highlightIntensity: Double = 0.0
        set(value) {
            field = value
            setParamValue("makeup_intensity_highlight", value)
        }

    /**
     * Интенсивность тени.
     *
     * Ключ: `makeup_intensity_shadow`.
     */
    var shadowIntensity: Double = 0.0
        set(value) {
            field = value
            setParamValue("makeup_intensity_shadow", value)
        }

    /**
     * Интенсивность фильтра (умножается на [filterStrength]).
     *
     * Ключ: `filter_level`.
     */
    var filterLevel: Double = 0.0
        set(value) {
            // The stored value is the product, not the argument. With filterStrength 0.5,
            // assigning 0.8 stores and sends 0.4, and reading filterLevel back returns 0.4.
            // filterStrength is read only at that moment, so changing it later leaves filter_level
            // unchanged until filterLevel is assigned again.
            field = value * filterStrength
            // Sent through updateParamValue rather than setParamValue. filter_level appears
            // neither in toParamMap nor in reset(), so neither the "reset" map nor a full reset
            // carries it.
            updateParamValue("filter_level", field)
        }


    /**
     * Вспомогательная переменная, из которой строится итоговое значение `filter_level`.
     */
    var filterStrength: Double = 1.0

    /** Текстуры */
    var lipTexture: ControlBundle? = null
        set(value) {
            // Texture setters call setParam before updating the field, so the bundle, null
            // included, is handed to the engine under its key first. toParamMap later leaves out a
            // texture key whose field is null.
            setParam("tex_lip", value)
            field = value
        }

    var browTexture: ControlBundle? = null
        set(value) {
            setParam("tex_brow", value)
            field = value
        }

    var eyeTexture: ControlBundle? = null
        set(value) {
            setParam("tex_eye", value)
            field = value
        }

    var eyeTexture2: ControlBundle? = null
        set(value) {
            setParam("tex_eye2", value)
            field = value
        }

    var eyeTexture3: ControlBundle? = null
        set(value) {
            setParam("tex_eye3", value)
            field = value
        }

    var eyeTexture4: ControlBundle? = null
        set(value) {
            setParam("tex_eye4", value)
            field = value
        }

    var pupilTexture: ControlBundle? = null
        set(value) {
            setParam("tex_pupil", value)
            field = value
        }

    var eyelashTexture: ControlBundle? = null
        set(value) {
            // The key spelling tex_eyeLash matches blend_type_tex_eyeLash and the entry in
            // toParamMap; renaming one without the others splits them.
            setParam("tex_eyeLash", value)
            field = value
        }

    var eyelinerTexture: ControlBundle? = null
        set(value) {
            setParam("tex_eyeLiner", value)
            field = value
        }

    var blusherTexture: ControlBundle? = null
        set(value) {
            setParam("tex_blusher", value)
            field = value
        }

    var blusherTexture2: ControlBundle? = null
        set(value) {
            setParam("tex_blusher2", value)
            field = value
        }

    var foundationTexture: ControlBundle? = null
        set(value) {
            setParam("tex_foundation", value)
            field = value
        }

    var highlightTexture: ControlBundle? = null
        set(value) {
            setParam("tex_highlight", value)
            field = value
        }

    var shadowTexture: ControlBundle? = null
        set(value) {
            // In this texture setter the field is assigned before setParam runs, the reverse order
            // of the setters above; the key sent is still tex_shadow.
            field = value
            setParam("tex_shadow", value)
        }

    // Цвета

    var lipColor: IntRect = IntRect(0.0, 0.0, 0.0, 0.0)
        set(value) {
            field = value
            // Colors are sent as value.toList(), the same form toParamMap stores, so the key
            // carries a list and not the IntRect object. The default and the reset value are both
            // IntRect(0.0, 0.0, 0.0, 0.0).
            setParamValue("makeup_lip_color", value.toList())
        }

    /**
     * Цвет губ (v2).
     */
    var lipColorV2: IntRect = IntRect(0.0, 0.0, 0.0, 0.0)
        set(value) {
            field = value
            // makeup_lip_color_v2 is a separate key from makeup_lip_color; each is sent only by
            // its own setter and written separately in toParamMap.
            setParamValue("makeup_lip_color_v2", value.toList())
        }



    var lipColor2: IntRect = IntRect(0.0, 0.0, 0.0, 0.0)
        set(value) {
            field = value
            setParamValue("makeup_lip_color2", value.toList())
        }

    var eyelinerColor: IntRect = IntRect(0.0, 0.0, 0.0, 0.0)
        set(value) {
            field = value
            setParamValue("makeup_eyeLiner_color", value.toList())
        }

    var eyelashColor: IntRect = IntRect(0.0, 0.0, 0.0, 0.0)
        set(value) {
            field = value
            setParamValue("makeup_eyelash_color", value.toList())
        }

    var blusherColor: IntRect = IntRect(0.0, 0.0, 0.0, 0.0)
        set(value) {
            field = value
            setParamValue("makeup_blusher_color", value.toList())
        }

    var blusherColor2: IntRect = IntRect(0.0, 0.0, 0.0, 0.0)
        set(value) {
            field = value
            setParamValue("makeup_blusher_color2", value.toList())
        }

    var foundationColor: IntRect = IntRect(0.0, 0.0, 0.0, 0.0)
        set(value) {
            field = value
            setParamValue("makeup_foundation_color", value.toList())
        }

    var highlightColor: IntRect = IntRect(0.0, 0.0, 0.0, 0.0)
        set(value) {
            field = value
            setParamValue("makeup_highlight_color", value.toList())
        }

    var shadowColor: IntRect = IntRect(0.0, 0.0, 0.0, 0.0)
        set(value) {
            field = value
            setParamValue("makeup_shadow_color", value.toList())
        }

    var eyeBrowColor: IntRect = IntRect(0.0, 0.0, 0.0, 0.0)
        set(value) {
            field = value
            setParamValue("makeup_eyeBrow_color", value.toList())
        }

    var pupilColor: IntRect = IntRect(0.0, 0.0, 0.0, 0.0)
        set(value) {
            field = value
            setParamValue("makeup_pupil_color", value.toList())
        }

    /**
     * Цвет глаз.
     */
    var eyeColor: IntRect = IntRect(0.0, 0.0, 0.0, 0.0)
        set(value) {
            field = value
            setParamValue("makeup_eye_color", value.toList())
        }

    var eyeColor2: IntRect = IntRect(0.0, 0.0, 0.0, 0.0)
        set(value) {
            field = value
            // Keys numbered 2 to 4 follow the pattern of tex_eye2..4 and blend_type_tex_eye2..4,
            // and every one of them is sent independently of the others.
            setParamValue("makeup_eye_color2", value.toList())
        }

    var eyeColor3: IntRect = IntRect(0.0, 0.0, 0.0, 0.0)
        set(value) {
            field = value
            setParamValue("makeup_eye_color3", value.toList())
        }

    var eyeColor4: IntRect = IntRect(0.0, 0.0, 0.0, 0.0)
        set(value) {
            field = value
            setParamValue("makeup_eye_color4", value.toList())
        }

    // Blend типы

    var blendEye: Int = 0
        set(value) {
            field = value
            // Blend modes are plain Ints passed through as they are; no setter checks them against
            // BlendTypes, so any integer is forwarded.
            setParamValue("blend_type_tex_eye", value)
        }

    var blendEye2: Int = 0
        set(value) {
            field = value
            setParamValue("blend_type_tex_eye2", value)
        }

    var blendEye3: Int = 0
        set(value) {
            field = value
            setParamValue("blend_type_tex_eye3", value)
        }

    var blendEye4: Int = 0
        set(value) {
            field = value
            setParamValue("blend_type_tex_eye4", value)
        }

    var blendEyelash: Int = BlendTypes.BLEND_NONE
        set(value) {
            field = value
            setParamValue("blend_type_tex_eyeLash", value)
        }

    var blendEyeliner: Int = BlendTypes.BLEND_NONE
        set(value) {
            field = value
            setParamValue("blend_type_tex_eyeLiner", value)
        }

    var blendBlusher: Int = BlendTypes.BLEND_NONE
        set(value) {
            field = value
            setParamValue("blend_type_tex_blusher", value)
        }

    var blendBlusher2: Int = BlendTypes.BLEND_NONE
        set(value) {
            field = value
            setParamValue("blend_type_tex_blusher2", value)
        }

    var blendPupil: Int = 1
        set(value) {
            field = value
            // blendPupil starts at 1 and reset() restores 1, while every other blend field starts
            // and resets to BlendTypes.BLEND_NONE (0); 1 is not one of the BlendTypes constants.
            setParamValue("blend_type_tex_pupil", value)
        }

    /**
     * Полный сброс значений к дефолтным.
     *
     * Все значения проходят через обычные сеттеры и отправляются как параметры.
     */
    fun reset() {
        // Every assignment runs its setter, so one reset sends one message per key. It does not
        // touch the combination, filterLevel or filterStrength, so a combination set just before
        // reset() is still in place afterwards.
        lipType = 0
        lipHighlightEnabled = false
        lipHighlightStrength = 0.0
        twoColorEnabled = false
        browWarpEnabled = false
        browWarpType = 0
        // intensity is the MakeupBase property; its setter sends makeup_intensity = 1.0.
        intensity = 1.0
        eyelinerIntensity = 0.0
        lipIntensity = 0.0
        blusherIntensity = 0.0
        pupilIntensity = 0.0
        eyeBrowIntensity = 0.0
        eyeIntensity = 0.0
        eyelashIntensity = 0.0
        foundationIntensity = 0.0
        highlightIntensity = 0.0
        shadowIntensity = 0.0
        // Assigning null still runs each texture setter, so setParam is called with null for every
        // texture key.
        lipTexture = null
        browTexture = null
        eyeTexture = null
        eyeTexture2 = null
        eyeTexture3 = null
        eyeTexture4 = null
        pupilTexture = null
        eyelashTexture = null
        eyelinerTexture = null
        blusherTexture = null
        blusherTexture2 = null
        foundationTexture = null
        highlightTexture = null
        shadowTexture = null
        lipColor = IntRect(0.0, 0.0, 0.0, 0.0)
        lipColorV2 = IntRect(0.0, 0.0, 0.0, 0.0)
        lipColor2 = IntRect(0.0, 0.0, 0.0, 0.0)
        eyelinerColor = IntRect(0.0, 0.0, 0.0, 0.0)
        eyelashColor = IntRect(0.0, 0.0, 0.0, 0.0)
        blusherColor = IntRect(0.0, 0.0, 0.0, 0.0)
        blusherColor2 = IntRect(0.0, 0.0, 0.0, 0.0)
        foundationColor = IntRect(0.0, 0.0, 0.0, 0.0)
        highlightColor = IntRect(0.0, 0.0, 0.0, 0.0)
        shadowColor = IntRect(0.0, 0.0, 0.0, 0.0)
        eyeBrowColor = IntRect(0.0, 0.0, 0.0, 0.0)
        pupilColor = IntRect(0.0, 0.0, 0.0, 0.0)
        eyeColor = IntRect(0.0, 0.0, 0.0, 0.0)
        eyeColor2 = IntRect(0.0, 0.0, 0.0, 0.0)
        eyeColor3 = IntRect(0.0, 0.0, 0.0, 0.0)
        eyeColor4 = IntRect(0.0, 0.0, 0.0, 0.0)
        blendEye = BlendTypes.BLEND_NONE
        blendEye2 = BlendTypes.BLEND_NONE
        blendEye3 = BlendTypes.BLEND_NONE
        blendEye4 = BlendTypes.BLEND_NONE
        blendEyelash = BlendTypes.BLEND_NONE
        blendEyeliner = BlendTypes.BLEND_NONE
        blendBlusher = BlendTypes.BLEND_NONE
        blendBlusher2 = BlendTypes.BLEND_NONE
        blendPupil = 1
    }

    /**
     * Применяет выбранный набор/комбинацию макияжа.
     *
     * Сгенерированная перегрузка с одним аргументом заменяет базовый [MakeupBase.setCombination]
     * и выполняет полный сброс; иначе текущие параметры отправляются под ключом `reset`.
     */
    override fun setCombination(value: ControlBundle?) = setCombination(value, true)
    /**
     * The one-argument override above always passes true. Passing false keeps the current field
     * values and sends them together instead of restoring defaults.
     */
    fun setCombination(value: ControlBundle?, resetAll: Boolean = true) {
        // The combination is stored and sent before either branch, so reset() cannot undo it, and
        // both branches run with currentCombination already set.
        setCombinationValue(value)
        if (resetAll) {
            // In this branch every field returns to its default and each key is sent by its own
            // setter call.
            reset()
        } else {
            // Combination was already sent by setCombinationValue, so it is removed and the map
            // holds only the other keys. Null textures have no entry at all: with only lipTexture
            // set, tex_lip is the single texture key in the map.
            val m = toParamMap().apply { remove("Combination") }
            // The remaining values go out in one sendMap call under the key "reset", after the
            // combination has been sent.
            sendMap("reset", m)
        }
    }

    /**
     * Builds a new LinkedHashMap on each call, so entries keep insertion order and the caller may
     * change the map, as setCombination does. It does not call the MakeupBase version; it writes
     * Combination and makeup_intensity itself.
     */
    override fun toParamMap(): LinkedHashMap<String, Any> = LinkedHashMap<String, Any>().apply {
        // Combination and each texture are added only when non-null, since the map's value type
        // Any does not allow null. Every other key listed here is always present.
        currentCombination?.let { put("Combination", it) }
        put("lip_type", lipType)
        put("is_two_color", if (twoColorEnabled) 1.0 else 0.0)
        put("makeup_lip_highlight_enable", if (lipHighlightEnabled) 1.0 else 0.0)
        put("makeup_lip_highlight_strength", lipHighlightStrength)
        var warp = 0.0
        if (browWarpEnabled) {
            warp = 1.0
        }
        put("brow_warp", warp)
        put("brow_warp_type", browWarpType)
        put("makeup_intensity", intensity)
        put("makeup_intensity_lip", lipIntensity)
        put("makeup_intensity_eyeLiner", eyelinerIntensity)
        put("makeup_intensity_blusher", blusherIntensity)
        put("makeup_intensity_pupil", pupilIntensity)
        put("makeup_intensity_eyeBrow", eyeBrowIntensity)
        put("makeup_intensity_eye", eyeIntensity)
        put("makeup_intensity_eyelash", eyelashIntensity)
        put("makeup_intensity_foundation", foundationIntensity)
        put("makeup_intensity_highlight", highlightIntensity)
        put("makeup_intensity_shadow", shadowIntensity)
        // A null texture is left out rather than stored, so the map's size depends on how many
        // textures are set: with none set, no tex_* key appears.
        lipTexture?.let { put("tex_lip", it) }
        browTexture?.let { put("tex_brow", it) }
        eyeTexture?.let { put("tex_eye", it) }
        eyeTexture2?.let { put("tex_eye2", it) }
        eyeTexture3?.let { put("tex_eye3", it) }
        eyeTexture4?.let { put("tex_eye4", it) }
        pupilTexture?.let { put("tex_pupil", it) }
        eyelashTexture?.let { put("tex_eyeLash", it) }
        eyelinerTexture?.let { put("tex_eyeLiner", it) }
        blusherTexture?.let { put("tex_blusher", it) }
        blusherTexture2?.let { put("tex_blusher2", it) }
        foundationTexture?.let { put("tex_foundation", it) }
        highlightTexture?.let { put("tex_highlight", it) }
        shadowTexture?.let { put("tex_shadow", it) }
        // Colors are stored as lists, the same form their setters send.
        put("makeup_lip_color", lipColor.toList())
        put("makeup_lip_color_v2", lipColorV2.toList())
        put("makeup_lip_color2", lipColor2.toList())
        put("makeup_eyeLiner_color", eyelinerColor.toList())
        put("makeup_eyelash_color", eyelashColor.toList())
        put("makeup_blusher_color", blusherColor.toList())
        put("makeup_blusher_color2", blusherColor2.toList())
        put("makeup_foundation_color", foundationColor.toList())
        put("makeup_highlight_color", highlightColor.toList())
        put("makeup_shadow_color", shadowColor.toList())
        put("makeup_eyeBrow_color", eyeBrowColor.toList())
        put("makeup_pupil_color", pupilColor.toList())
        put("makeup_eye_color", eyeColor.toList())
        put("makeup_eye_color2", eyeColor2.toList())
        put("makeup_eye_color3", eyeColor3.toList())
        put("makeup_eye_color4", eyeColor4.toList())
        // Blend modes are stored as the raw Ints held in the fields, with blendPupil defaulting to
        // 1 rather than 0.
        put("blend_type_tex_eye", blendEye)
        put("blend_type_tex_eye2", blendEye2)
        put("blend_type_tex_eye3", blendEye3)
        put("blend_type_tex_eye4", blendEye4)
        put("blend_type_tex_eyeLash", blendEyelash)
        put("blend_type_tex_eyeLiner", blendEyeliner)
        put("blend_type_tex_blusher", blendBlusher)
        put("blend_type_tex_blusher2", blendBlusher2)
        put("blend_type_tex_pupil", blendPupil)
    }
}
