/*
 * Gives each View one main-thread coroutine scope, cached in its tag and closed when the view
 * detaches, plus launchApi helpers that run a suspend request in a scope and pass its ApiResponse
 * to a callback between start and complete hooks.
 */
package app.viewscope

import android.util.Log
import android.view.View
import app.config.AppResources
import com.garrovia.chat.common.http.entity.ApiResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * @func 将协程的默认调度器指定为 Dispatchers.Main
 */

const val LOG_TAG = "ViewScope"

val KEY_VIEW_SCOPE = AppResources.IdRes.ao

fun getKeyViewScope() = KEY_VIEW_SCOPE

/**
 * Reuses the scope cached in the tag; any other tag value is logged and replaced by a new scope.
 */
fun View.getViewScope(): CoroutineScope {

    val scope = getTag(getKeyViewScope())
    if (scope != null) {
        if (scope is CoroutineScope) {
            return scope
        } else {
            Log.e(LOG_TAG, "check why the value of KEY_VIEW_SCOPE is ${scope::class.java.name}")
        }
    }

    val createViewCoroutineScope = createViewCoroutineScope(this)
    return createViewCoroutineScope
}

private fun createViewCoroutineScope(v: View): CoroutineScope {
    // SupervisorJob keeps one failing child from cancelling the others; Main.immediate skips
    // redispatch when already on the main thread.
    val c = ViewCoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    v.setTag(getKeyViewScope(), c)
    if (!v.isAttachedToWindow)
        Log.w(
            LOG_TAG,
            "Creating a CoroutineScope before ${v::class.java.name} " +
                "attaches to a window. " +
                "Coroutine jobs won't be canceled if the view has never been attached to a window."
        )
    v.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(view: View) {
        }

        // The first detach removes this listener and clears the tag, so a later getViewScope
        // builds a fresh scope.
        override fun onViewDetachedFromWindow(view: View) {
            view.removeOnAttachStateChangeListener(this)
            view.setTag(getKeyViewScope(), null)
            c.close()
        }
    })
    return c
}

fun <T> CoroutineScope.launchApi(
    requestBlock: suspend () -> ApiResponse<T>,
    resultCallback: (ApiResponse<T>) -> Unit,
    start: () -> Unit = {},
    complete: () -> Unit = {},
): Job {
    // start runs before requestBlock; complete runs when the flow ends, including on exception or
    // cancellation; the single emission reaches resultCallback only on success.
    return this.launch {
        flow {
            emit(requestBlock())
        }.onStart {
            start()
        }.onCompletion {
            complete()
        }.collect {
            resultCallback(it)
        }
    }
}

/**
 * Being without defaults, this overload is chosen for two-argument calls.
 */
fun <T> CoroutineScope.launchApi(
    requestBlock: suspend () -> ApiResponse<T>,
    resultCallback: (ApiResponse<T>) -> Unit,
): Job = launchApi(requestBlock, resultCallback, {}, {})

@JvmName("launchApiIn")
fun <T> launchApi(
    scope: CoroutineScope,
    requestBlock: suspend () -> ApiResponse<T>,
    resultCallback: (ApiResponse<T>) -> Unit,
): Job = scope.launchApi(requestBlock, resultCallback)

/**
 * Each call creates a new scope from context, not tied to any View.
 */
@JvmName("launchApiOn")
fun <T> launchApi(
    context: CoroutineContext,
    requestBlock: suspend () -> ApiResponse<T>,
    resultCallback: (ApiResponse<T>) -> Unit,
): Job = CoroutineScope(context).launchApi(requestBlock, resultCallback)

@JvmName("launchApiIn")
fun <T> launchApi(
    scope: CoroutineScope,
    requestBlock: suspend () -> ApiResponse<T>,
    resultCallback: (ApiResponse<T>) -> Unit,
    start: () -> Unit = {},
    complete: () -> Unit = {},
): Job = scope.launchApi(requestBlock, resultCallback, start, complete)
