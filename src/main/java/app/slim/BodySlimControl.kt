/*
 * Holds body-reshaping strengths as properties and turns them into the parameter map the control
 * consumes. buildParams gives a full snapshot with a fixed clearSlim flag, while each setter
 * stores its value and pushes only its own key through the inherited updateParam. The key strings
 * in buildParams and in the setters must stay identical for updates to reach the same entries.
 */
package app.slim

import app.slim2.SlimFeature as SlimConfig
import bundle.ControlBundle
import app.control.BaseControl
import app.factory.AppFactory

class BodySlimControl(controlBundle: ControlBundle) : BaseControl(controlBundle) {
    override fun buildParams(): LinkedHashMap<String, Any> {
        // LinkedHashMap keeps insertion order, so the entries come out in the order written here.
        val map = LinkedHashMap<String, Any>()
        map["clearSlim"] = 1

        // Debug is sent as 1 or 0 rather than a boolean, the same encoding the debug setter uses.
        map["Debug"] = (if (debug) 1 else 0)
        map["BodySlimStrength"] = bodySlimStrength
        map["LegSlimStrength"] = legSlimStrength
        map["WaistSlimStrength"] = waistSlimStrength
        map["ShoulderSlimStrength"] = shoulderSlimStrength
        map["HipSlimStrength"] = hipSlimStrength
        map["HeadSlim"] = headSlim
        map["LegSlim"] = legSlim
        return map
    }

    /**
     * Fetched from the factory on every access rather than stored in this control.
     */
    override val config: SlimConfig
        get() = AppFactory.getInstance().getSlimConfig()

    var debug = false
        set(value) {
            field = value
            updateParam("Debug", if (value) 1 else 0)
        }

    var bodySlimStrength = 0.0
        set(value) {
            field = value
            updateParam("BodySlimStrength", value)
        }

    var legSlimStrength = 0.0
        set(value) {
            field = value
            updateParam("LegSlimStrength", value)
        }

    var waistSlimStrength = 0.0
        set(value) {
            field = value
            updateParam("WaistSlimStrength", value)
        }

    /**
     * Shoulder starts at 0.5, unlike the other strengths at 0.0, so it is non-zero in the first
     * map.
     */
    var shoulderSlimStrength = 0.5
        set(value) {
            field = value
            updateParam("ShoulderSlimStrength", value)
        }

    var hipSlimStrength = 0.0
        set(value) {
            field = value
            updateParam("HipSlimStrength", value)
        }

    var headSlim = 0.0
        set(value) {
            field = value
            updateParam("HeadSlim", value)
        }

    var legSlim = 0.0
        set(value) {
            field = value
            updateParam("LegSlim", value)
        }
}
