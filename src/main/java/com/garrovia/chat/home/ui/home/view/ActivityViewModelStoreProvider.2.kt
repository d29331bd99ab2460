/*
 * Returns the host activity's ViewModelStore on each call, and throws if the fragment is not
 * attached.
 */
package com.garrovia.chat.home.ui.home.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val fragment: Fragment) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
