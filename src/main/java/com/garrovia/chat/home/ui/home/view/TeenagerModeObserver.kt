/*
 * Registers TeenagerModeRedirect as the success handler of a user base info state observer, so
 * each successful load runs the minor check.
 */
package com.garrovia.chat.home.ui.home.view

import com.garrovia.chat.common.net.entity.UserBaseInfoResponse
import http.observer.StateObserver

object TeenagerModeObserver : (StateObserver<UserBaseInfoResponse>) -> Unit {
    override fun invoke(observeState: StateObserver<UserBaseInfoResponse>) {
        observeUserInfo(observeState)
    }

    private fun observeUserInfo(observeState: StateObserver<UserBaseInfoResponse>) {
        observeState.setOnSuccess(TeenagerModeRedirect)
    }

}
