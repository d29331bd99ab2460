package app.util

import app.message.MsgViewModel

object ReflectionFlagDisabler {
  // Sets the private static flag "f" of MsgViewModel to false; any failure is ignored.
  fun disableStaticFlag() {
    try {
      // Depends on MsgViewModel having a declared field named exactly f; if it is missing the call
      // quietly does nothing.
      val field = MsgViewModel::class.java.getDeclaredField("f")
      field.isAccessible = true
      field.setBoolean(MsgViewModel::class.java, false)
    } catch (th: Throwable) {
    }
  }
}
