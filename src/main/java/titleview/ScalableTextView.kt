package titleview

import android.content.Context
import android.widget.TextView

/** A tab title whose subclasses restyle it when its tab becomes selected or normal again. */
open class ScalableTextView(context: Context) : TextView(context) {
    open fun onNormalState(currentPosition: Int, nextPosition: Int) {}

    open fun onSelectedState(currentPosition: Int, nextPosition: Int) {}
}
