/*
 * Exposes BaseControl under this name, passing the ControlBundle straight through.
 */
package control

import app.control.BaseControl
import bundle.ControlBundle

class ControlBundleView constructor(controlBundle: ControlBundle) :
    BaseControl(controlBundle)
