package callback

import androidx.recyclerview.widget.RecyclerView

/** What CardLayoutManager reports about its top card's swipe (T: the card model). */
interface CardCallback<T> {
    fun onSwiping(holder: RecyclerView.ViewHolder, progress: Float)

    fun onSwipedOut(holder: RecyclerView.ViewHolder, direction: Int)

    fun onSwipeCancelled()
}
