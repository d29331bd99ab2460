/*
 * Adds the screen's SITE_KEY and the response's countdown to a route Postcard before navigation,
 * then returns the same postcard so it can be chained.
 */
package com.garrovia.chat.login.ui.verify

import com.alibaba.android.arouter.facade.Postcard
import com.garrovia.chat.common.net.entity.CodeResponse

class PostcardExtrasFiller(
    private val activity: PhoneVerifyActivity,
    private val response: CodeResponse
) : (Postcard) -> Postcard {
    override fun invoke(postcard: Postcard): Postcard {
        with(postcard) {
            withInt("SITE_KEY", activity.siteKey)
            withInt("COUNT_DOWN_KEY", response.countDown)
        }
        return postcard
    }
}
