/*
 * Combines a refresh layout, a RecyclerView and two fallback views (a custom empty view and a
 * retry panel) in one ConstraintLayout, and picks which one is visible from list size, network
 * state and request outcome. The host assigns onReload and onLoadMore; pull-to-refresh, load-more
 * and the retry buttons call them. The empty view comes from the emptyView attribute or a later
 * inflateEmptyView call. bindFlowState and observeLiveState connect a paged request source to
 * showEmpty, updateEmptyWithSize and finishLoad, so each response stops the loading indicators and
 * sets the visible view.
 */
package com.garrovia.chat.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.RefreshListBinding2
import app.util.NetworkUtil as NetworkUtils
import app.viewscope.setClickListener
import com.garrovia.chat.common.R
import com.garrovia.chat.common.http.entity.ApiResponse
import com.garrovia.chat.common.net.entity.PageBean
import http.observer.collectState
import unnamed.SingleEventLiveData
import kotlinx.coroutines.flow.MutableSharedFlow
import com.effective.android.panel.PanelSwitchHelper

class RefreshEmptyRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    val d: RefreshListBinding2 =
        RefreshListBinding2.inflate(LayoutInflater.from(context), this)

    val RV: RecyclerView get() = d.recyclerView

    var onLoadMore: (() -> Unit)? = null

    /**
     * Custom empty view; while it is null, getCustomEmptyView falls back to the binding's
     * emptyText.
     */
    var emptyView: View? = null

    var panelSwitchHelper: PanelSwitchHelper? = null

    init {
        d.refreshLayout.setEnableAutoLoadMore(true)

        val typedArray = context.obtainStyledAttributes(
            attrs, R.styleable.RefreshEmptyRecyclerView
        )
        val emptyViewId =
            typedArray.getResourceId(R.styleable.RefreshEmptyRecyclerView_emptyView, 0)
        // A resource id of 0 means the emptyView attribute was not set, so the default text stays
        // in use.
        if (emptyViewId != 0) {
            inflateEmptyView(emptyViewId)
        }
        // The TypedArray goes back to the pool once it has been read, so it must not be touched
        // after this.
        typedArray.recycle()

        // The lambdas read onReload and onLoadMore when the gesture fires, so values assigned
        // after construction still take effect.
        d.refreshLayout.setOnRefreshListener { onReload() }
        d.refreshLayout.setOnLoadMoreListener { onLoadMore?.invoke() }
    }

    /**
     * Retry from the offline panel: reloads, hides the panel and makes sure the refresh layout is
     * shown again.
     */
    private fun onEmptyClick(v: View) {
        onReload()
        d.refreshLayout.visibility = VISIBLE
        d.refreshContent.root.visibility = GONE
    }

    /**
     * Retry after an error: reloads and hides the panel, and leaves the list's visibility
     * unchanged.
     */
    private fun onEmptyRetry(v: View) {
        onReload()
        d.refreshContent.root.visibility = GONE
    }

    private fun getCustomEmptyView(): View {
        return emptyView ?: d.emptyText
    }

    /**
     * Removes any earlier custom view, then adds the new one centred horizontally with a 0.3
     * vertical bias, which places it in the upper part. It starts hidden along with emptyText, and
     * showEmpty reveals it later.
     */
    fun inflateEmptyView(@LayoutRes id: Int): View {
        emptyView?.also { removeView(it) }
        emptyView = LayoutInflater.from(context).inflate(id, this, false)
        emptyView?.apply {
            (layoutParams as ConstraintLayout.LayoutParams).apply {
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                verticalBias = 0.3f
                layoutParams = this
            }
        }
        addView(emptyView)
        d.emptyText.visibility = GONE
        emptyView?.visibility = GONE
        return emptyView!!
    }

    /**
     * When the list is empty, the network check picks the view: online shows the custom empty
     * view, and offline shows the retry panel, whose button calls onEmptyClick. The listener is
     * set again on each offline call.
     */
    fun showEmpty(show: Boolean) {
        if (show) {
            d.recyclerView.visibility = GONE
            if (NetworkUtils.isNetworkAvailable(context)) {
                d.refreshContent.root.visibility = GONE
                getCustomEmptyView().visibility = VISIBLE
            } else {
                d.refreshContent.root.visibility = VISIBLE
                getCustomEmptyView().visibility = GONE
                d.refreshContent.actionButton.setClickListener { onEmptyClick(it) }
            }
        } else {
            d.recyclerView.visibility = VISIBLE
            d.refreshContent.root.visibility = GONE
            getCustomEmptyView().visibility = GONE
        }
    }

    /**
     * The helper hook runs before every touch reaches the children, including touches they
     * consume, and the event is still dispatched normally.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        panelSwitchHelper?.b()
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Refresh always stops. A lastId of null or 0 marks the last page: lastId 0 switches load-more
     * to no-more-data, while lastId 57 only ends this load so another can follow.
     */
    fun finishLoad(lastId: Int?) {
        d.refreshLayout.finishRefresh()
        if (lastId == null || lastId == 0) d.refreshLayout.finishLoadMoreWithNoMoreData()
        else d.refreshLayout.finishLoadMore()
    }

    /**
     * Error path: null or 0 means there is nothing to show, so the retry panel (its button calls
     * onEmptyRetry) replaces the list. Otherwise the panel and empty view are hidden and the
     * list's visibility is left as it is.
     */
    fun updateEmptyWithSize(size: Int? = null) {
        if (size == null || size == 0) {
            d.refreshContent.root.visibility = VISIBLE
            d.recyclerView.visibility = GONE
            getCustomEmptyView().visibility = GONE
            d.refreshContent.actionButton.setClickListener { onEmptyRetry(it) }
        } else {
            d.refreshContent.root.visibility = GONE
            getCustomEmptyView().visibility = GONE
        }
    }

    fun <T : RecyclerView.ViewHolder> updateEmptyFromAdapter(adapter: RecyclerView.Adapter<T>?) {
        // A null adapter counts as zero items and shows the empty state.
        showEmpty((adapter?.itemCount ?: 0) == 0)
    }

    fun disableRefresh() {
        d.refreshLayout.setEnableRefresh(false)
    }

    fun disableLoadMore() {
        d.refreshLayout.setEnableLoadMore(false)
    }

    /**
     * The default does nothing, so refresh and retry have no effect until the host assigns this.
     */
    var onReload: () -> Unit = {} // 重新加载数据

    fun <T, P : PageBean<T>> bindFlowState(
        lifecycleOwner: LifecycleOwner,
        flow: MutableSharedFlow<ApiResponse<P>>,
        list: List<T>? = null,
        onSuccess: (() -> Unit)? = null,
    ) {
        flow.collectState(lifecycleOwner) {
            setOnSuccess {
                val adapter = d.recyclerView.adapter
                // The empty state is shown only when an adapter is attached, it has no items and
                // the page's own list is also empty.
                showEmpty(adapter != null && adapter.itemCount == 0 && this.list.isEmpty())
            }
            setOnResponse {
                onSuccess?.invoke()
                finishLoad(this.data?.lastId)
            }
            // Errors and failures judge emptiness by the caller's list; passing null always shows
            // the retry panel.
            setOnError { updateEmptyWithSize(list?.size) }
            setOnFailed { code, msg -> updateEmptyWithSize(list?.size) }
        }
    }

    fun <T, P : PageBean<T>> observeLiveState(
        lifecycleOwner: LifecycleOwner,
        liveData: SingleEventLiveData<P>,
        list: List<T>? = null,
        onSuccess: ((P?) -> Unit)? = null,
    ) {
        liveData.observeWithListeners(lifecycleOwner) {
            // Unlike bindFlowState, this checks the caller's list rather than the adapter, so a
            // null list counts as empty.
            setOnSuccess { showEmpty(list.isNullOrEmpty() && this.list.isEmpty()) }

            setOnResponse {
                // An exception from the callback is printed and swallowed, so finishLoad still
                // stops the loading indicators.
                try {
                    onSuccess?.invoke(this.data)
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
                finishLoad(this.data?.lastId)
            }
            setOnError { updateEmptyWithSize(list?.size) }
            setOnFailed { code, msg -> updateEmptyWithSize(list?.size) }
        }
    }
}
