package app.util

import android.view.View

open class DebouncedClickListener : View.OnClickListener {
  override fun onClick(view: View?) {
    val debouncer = ClickDebouncer
    // A click goes through when debouncing is off or it comes from a different view id.
    val debounceActive = debouncer.isDebouncing()
    // Ignore a repeated click on the same view while debouncing is active.
    if (debounceActive && view?.id == debouncer.lastViewId()) {
      return
    }
    onViewClicked(view)
    // The id is recorded after the handler runs, so a handler that throws leaves the previous id
    // in place.
    debouncer.recordViewId(view?.id)
  }

  open fun onViewClicked(view: View?) {
  }
}
