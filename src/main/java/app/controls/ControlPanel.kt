package app.controls

import app.model.ControlBundle
import app.panel.ControlBase

/**
 * Adds no behaviour. The bundle is handed unchanged to ControlBase.
 */
class ControlPanel(controlBundle: ControlBundle) : ControlBase(controlBundle)
