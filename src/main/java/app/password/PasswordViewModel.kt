/*
 * Hashes the new password, sends it with the code through the repository inside a loading wrapper,
 * and posts the raw response once to passwordResult.
 */
package app.password

import password.PasswordRepository
import app.util.HashUtil
import com.garrovia.chat.common.base.BaseViewModel
import unnamed.SingleEventLiveData

class PasswordViewModel : BaseViewModel() {

    val passwordResult = SingleEventLiveData<Any>()


    val api: PasswordRepository by lazy { PasswordRepository() }


    fun setPassword(password: String, code: String) {
        // Only the hashed value is passed to the repository.
        val encryptPassword = HashUtil.hash(password)
        launchWithLoading(
            {
                api.setPassword(
                    encryptPassword,
                    code
                )
            },
            {
                passwordResult.value = it
            }
        )

    }
}
