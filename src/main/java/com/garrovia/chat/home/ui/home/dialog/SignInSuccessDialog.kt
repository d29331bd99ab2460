/*
 * Shows a centred popup with the result of a sign-in, filled entirely from one SignSuccess. The
 * title, icon and subtitle come from that object, and the subtitle is hidden when its text is
 * empty. The subtitle's styled text is delivered through a TextViewUtil callback. The underlined
 * bottom text opens the sign-in rules page.
 */
package com.garrovia.chat.home.ui.home.dialog

import android.content.Context
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import app.config.UserStore
import app.res.AppResources
import app.ui.binding2.InfoCardBinding
import app.user.AppNavigator
import app.viewscope.DensityUtils
import com.lxj.xpopup.core.CenterPopupView
import com.garrovia.chat.common.extension.loadImage
import com.garrovia.chat.common.net.entity.SignSuccess
import com.garrovia.chat.common.util.TextViewUtil
import com.lxj.xpopup.XPopup

class SignInSuccessDialog(context: Context, private val signSuccess: SignSuccess) :
    CenterPopupView(context) {
    companion object {
        fun show(context: Context, signSuccess: SignSuccess) {
            val popup = XPopup.Builder(context)
                .r(SignInSuccessDialog(context, signSuccess))
            popup.J()
        }
    }

    private lateinit var binding: InfoCardBinding
    /**
     * Built only on first access. It turns a full circle around the view's centre every 5000 ms,
     * with linear speed, and repeats without end.
     */
    private val rotateAnimation by lazy {
        RotateAnimation(
            0f, 360f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            duration = 5000
            interpolator = LinearInterpolator()
            repeatCount = Animation.INFINITE
        }
    }

    override fun D() {
        super.D()
        binding = InfoCardBinding.bind(popupImplView)
        binding.titleText.setText(signSuccess.title)
        //是否显示副标题
        binding.subtitleText.setVisibility(if (signSuccess.subTitle.isNotEmpty()) VISIBLE else GONE)
        //加载图片
        binding.iconImage.loadImage(signSuccess.icon)

        //改变字体颜色
        val tipColor = AppResources.color.sign_tip_highlight
        // Despite its name, this value is a pixel size converted from 14 dp.
        val tipUnderColor = DensityUtils.dp(14)
        // The styled result is not returned; it reaches subtitleText through the trailing lambda.
        TextViewUtil.changeSignTipColor(
            context,
            signSuccess.subTitle,
            tipColor,
            tipUnderColor
        ) {
            binding.subtitleText.setText(it)
        }
        //下划线
        val mContent = SpannableString(signSuccess.bottomTitle)
        val mUnderlineSpan = UnderlineSpan()
        // The span runs from 0 to the full length, so the whole bottom text is underlined. A flag
        // value of 0 is passed.
        mContent.setSpan(
            mUnderlineSpan,
            0,
            signSuccess.bottomTitle.length,
            0
        )
        binding.detailText.setText(mContent)

        binding.detailText.setOnClickListener {
            //签到规则
            AppNavigator.openWebPage(UserStore.getMaleSignInUrl())
            o()
        }
    }


    override fun getImplLayoutId(): Int {
        return AppResources.layout.dialog_sign_in_success
    }

    /**
     * Only delegates to the superclass.
     */
    override fun E() {
        super.E()
    }
}
