/*
 * Specializes the base control for this screen: its repository is the features updater from the
 * factory instance, and it supplies an empty parameter map.
 */
package app.control4

import app.factory.AppFactory as FeatureFactory
import app.features.FeaturesUpdater
import bundle.ControlBundle
import app.control.BaseControl as BasePresenter

class ControlPresenter(controlBundle: ControlBundle) : BasePresenter(controlBundle) {
    override fun createRepository(): FeaturesUpdater {
        return FeatureFactory.instance().featuresUpdater()
    }

    override fun createParams(): LinkedHashMap<String, Any> {
        return linkedMapOf()
    }
}
