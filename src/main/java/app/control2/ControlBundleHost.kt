package app.control2

import app.bundle.ControlBundle
import app.control.ControlBundleBase

/**
 * Adds no members; every behaviour comes from ControlBundleBase built around the given bundle.
 */
class ControlBundleHost(controlBundle: ControlBundle) : ControlBundleBase(controlBundle)
