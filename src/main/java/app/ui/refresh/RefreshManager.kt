package app.ui.refresh

import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * App-wide defaults for SmartRefreshLayout. setup() must run before the first refresh layout is
 * inflated; a layout that declares its own header or footer keeps it.
 */
object RefreshManager {

    fun setup() {
        // Pull to refresh shows the frame-animation LoadingHeader.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ -> LoadingHeader(context) }
        // Load more shows the looping Lottie footer.
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ -> LottieHeader(context) }
    }
}
