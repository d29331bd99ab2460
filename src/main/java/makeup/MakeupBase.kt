package makeup

import app.control.BaseControl as ControlsBase
import app.factory.AppFactory as EngineHolder
import bundle.ControlBundle
import processing.MakeupEngine

/**
 * Базовый слой набора параметров макияжа + работа с [MakeupEngine].
 *
 * Содержит:
 * - общую интенсивность макияжа ([intensity]);
 * - выбранный набор/комбинацию макияжа ([setCombination]).
 */
open class MakeupBase(controlBundle: ControlBundle) : ControlsBase(controlBundle) {

    /**
     * Holds the last value passed to setCombinationValue. Null means no combination, and
     * toParamMap then leaves the "Combination" key out.
     */
    private var combination: ControlBundle? = null

    /**
     * Общая интенсивность макияжа.
     *
     * Ключ параметра: `makeup_intensity`
     */
    var intensity: Double = 1.0
        set(value) {
            field = value
            setParamValue("makeup_intensity", value)
        }

    /**
     * Лениво созданный [MakeupEngine].
     */
    private val engine: MakeupEngine by lazy { EngineHolder.instance().createEngine() }

    val currentCombination: ControlBundle?
        get() = combination


    /** Второй геттер текущей комбинации. */
    val activeCombination: ControlBundle?
        get() = currentCombination


    /**
     * Устанавливает выбранный набор/комбинацию макияжа.
     *
     * Ключ параметра: `Combination`
     */

    fun setCombinationValue(value: ControlBundle?) {
        // The field is set before the engine call, so currentCombination already returns the new
        // value while "Combination" is being sent.
        combination = value
        setParam("Combination", value)
    }

    /**
     * Передаёт комбинацию напрямую в [MakeupEngine].
     */
    private fun applyToEngine(value: ControlBundle?) {
        engine.setCombination(value)
    }

    /**
     * Устанавливает комбинацию макияжа.
     */
    open fun setCombination(value: ControlBundle?) {
        setCombinationValue(value)
    }

    /**
     * Calling this creates the engine on first use, because the lazy delegate defers creation past
     * construction.
     */
    override fun currentEngine(): MakeupEngine = engine

    fun setParam(key: String, value: ControlBundle?) {
        runOnParam(key) { engine.applyParam(instanceId(), key, value) }
    }

    /**
     * A null combination is skipped, but intensity is always present.
     */
    override fun toParamMap(): LinkedHashMap<String, Any> = LinkedHashMap<String, Any>().apply {
        combination?.let { put("Combination", it) }
        put("makeup_intensity", intensity)
    }
}
