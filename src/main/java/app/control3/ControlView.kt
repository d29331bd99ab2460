package app.control3

import app.control.BaseControl as BaseControlView
import bundle.ControlBundle

/**
 * 自定义MediaController
 * Custom media controller
 */
class ControlView(
  controlBundle: ControlBundle
) : BaseControlView(controlBundle)
