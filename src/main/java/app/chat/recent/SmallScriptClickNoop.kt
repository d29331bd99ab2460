/*
 * Default click handler for small-script entries that ignores the entry.
 */
package app.chat.recent

import com.garrovia.chat.common.net.entity.SmallScripListBean

object SmallScriptClickNoop : (SmallScripListBean) -> Unit {
  override fun invoke(it: SmallScripListBean) {
  }
}
