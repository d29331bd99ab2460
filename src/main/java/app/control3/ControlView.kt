package app.control3

import app.control.BaseControlView
import app.player.ControlBundle

/**
 * 自定义MediaController
 * Custom media controller
 */
class ControlView(
  controlBundle: ControlBundle
) : BaseControlView(controlBundle)
