/*
 * A ControlBase built from a ControlBundle that adds no members of its own.
 */
package app.controls

import bundle.ControlBundle
import app.control.BaseControl as ControlBase

class ControlPanel(controlBundle: ControlBundle) : ControlBase(controlBundle)
