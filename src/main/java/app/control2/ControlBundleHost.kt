/*
 * Subclass that hands its ControlBundle straight to BaseControl, adding no members.
 */
package app.control2

import bundle.ControlBundle
import app.control.BaseControl as ControlBundleBase

class ControlBundleHost(controlBundle: ControlBundle) : ControlBundleBase(controlBundle)
