/*
 * Handles a successful sign-in by reloading my-info data and showing SignInSuccessDialog. When the
 * fragment has no context, neither happens.
 */
package com.garrovia.chat.home.ui.home.view

import com.garrovia.chat.common.net.entity.SignSuccess
import com.garrovia.chat.home.ui.home.dialog.SignInSuccessDialog

class SignSuccessHandler(private val fragment: MineFragment) : (SignSuccess) -> Unit {
    override fun invoke(signSuccess: SignSuccess) {
        val context = fragment.context ?: return
        fragment.viewModel.fetchMyInfo()
        SignInSuccessDialog.show(context, signSuccess)
    }
}
