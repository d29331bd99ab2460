/*
 * Holds one integer "style" setting for a control bundle. Each assignment is passed to qCast under
 * that key, and buildParams returns it as the only parameter.
 */
package style

import app.factory.AppFactory as ServiceFactory
import app.feature.GlFeatureConfig
import bundle.ControlBundle
import app.control.BaseControl as ConfigBase
import java.util.LinkedHashMap

class StyleConfig(controlBundle: ControlBundle) : ConfigBase(controlBundle) {
    /**
     * The initial -1 does not go through the setter, so qCast runs only on later assignments.
     */
    var style: Int = -1
        set(value) {
            field = value
            qCast("style", value)
        }


    override fun buildParams(): LinkedHashMap<String, Any> {
        val data = LinkedHashMap<String, Any>()
        data["style"] = style
        return data
    }

    /**
     * The feature config comes from the shared factory instance, not from this object.
     */
    override fun featureConfig(): GlFeatureConfig {
        return ServiceFactory.instance.glFeatureConfig()
    }

}
