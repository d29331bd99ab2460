/*
 * Base state with an enabled flag, a timestamp starting at -1 and a lazily fetched
 * AnimationBridge.
 */
package app.pta

import app.factory.AppFactory
import app.render.batch.AnimationBridge

abstract class PtaSettingsAlt {

  companion object {
    val TAG = "KIT_PTA_" + javaClass.name
  }

  val bridge: AnimationBridge by lazy { AppFactory.instance.animationBridge }

  var enabled = false
  var lastTimestamp = -1L
}
