/*
 * Gives ViewModel subclasses helpers that run a suspending request returning ApiResponse and hand
 * the whole response to a LiveData or to a callback. The LiveData overload and launchWithCallback
 * both go through the callback overload, which passes everything to launchApi in viewModelScope.
 * launchWithLoading instead collects a one-item flow itself and posts true, then false, on the
 * "loading_state" event bus key around the request.
 */
package com.garrovia.chat.common.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.viewscope.launchApi
import com.jeremyliao.liveeventbus.LiveEventBus
import com.garrovia.chat.common.http.entity.ApiResponse
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import unnamed.SingleEventLiveData

abstract class BaseViewModel : ViewModel() {


    fun <T> launch(
        requestBlock: suspend () -> ApiResponse<T>,
        stateLiveData: SingleEventLiveData<T>,
        start: () -> Unit = {},
        complete: () -> Unit = {}
    ): Job = launch(
        requestBlock,
        {
            // The whole response reaches the LiveData, so observers can tell an error response
            // from a null result.
            stateLiveData.value = it
        },
        start,
        complete
    )

    /**
     * Running in viewModelScope ties each job to the ViewModel, so clearing the ViewModel cancels
     * the request.
     */
    fun <T> launch(
        requestBlock: suspend () -> ApiResponse<T>,
        resultCallback: (ApiResponse<T>) -> Unit,
        start: () -> Unit = {},
        complete: () -> Unit = {}
    ): Job = launchApi(viewModelScope, requestBlock, resultCallback, start, complete)

    /** A request whose whole response goes to resultCallback (as launch). */
    fun <T> launchWithCallback(
        requestBlock: suspend () -> ApiResponse<T>,
        resultCallback: (ApiResponse<T>) -> Unit
    ): Job = launch(requestBlock, resultCallback)

    fun <T> launchWithLoading(
        requestBlock: suspend () -> ApiResponse<T>,
        resultCallback: (ApiResponse<T>) -> Unit,
        start: () -> Unit = {},
        complete: () -> Unit = {}
    ): Job {
        return viewModelScope.launch {
            // The loading indicator is shown on start and hidden once the flow completes
            flow {
                // The request runs once, when collect starts; if it throws, onCompletion still
                // runs, so complete() and hideLoading() are not skipped.
                emit(requestBlock())
            }.onStart {
                start()
                showLoading()
            }.onCompletion {
                complete()
                hideLoading()
            }.collect {
                resultCallback(it)
            }
        }
    }

    fun showLoading() {
        LiveEventBus.get<Boolean>("loading_state").post(true)
    }

    fun hideLoading() {
        LiveEventBus.get<Boolean>("loading_state").post(false)
    }
}
