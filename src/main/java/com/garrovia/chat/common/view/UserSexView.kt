/*
 * Shows one age label whose background and text color switch between two styles by the isMale
 * flag. The label comes from an IncludedTextBinding inflated straight into this ConstraintLayout.
 * setAge formats a number with a fixed suffix, while setAgeText shows the given string as is.
 */
package com.garrovia.chat.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding2.IncludedTextBinding
import com.garrovia.chat.common.base.BaseApplication
import app.config.AppResources

class UserSexView : ConstraintLayout {
    /**
     * Inflated during construction, after the superclass constructor has set context, and attached
     * with this layout as parent.
     */
    private val binding = IncludedTextBinding.inflate(LayoutInflater.from(context), this)

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    fun setAge(isMale: Boolean, age: Int) {
        if (isMale) {
            binding.textView.setBackgroundResource(AppResources.drawable.primaryBackground)
            // The text color is resolved through BaseApplication.instance, not through this view's
            // context.
            binding.textView.setTextColor(BaseApplication.instance.getColor(AppResources.color.primaryText))
        } else {
            binding.textView.setBackgroundResource(AppResources.drawable.secondaryBackground)
            binding.textView.setTextColor(BaseApplication.instance.getColor(AppResources.color.secondaryText))
        }
        // Example: age 25 shows "25" followed by the suffix; no range check is made, so a negative
        // age is shown as is.
        binding.textView.text = age.toString() + "岁"
    }

    fun setAgeText(isMale: Boolean, age: String) {
        if (isMale) {
            binding.textView.setBackgroundResource(AppResources.drawable.primaryBackground)
            binding.textView.setTextColor(BaseApplication.instance.getColor(AppResources.color.primaryText))
        } else {
            binding.textView.setBackgroundResource(AppResources.drawable.secondaryBackground)
            binding.textView.setTextColor(BaseApplication.instance.getColor(AppResources.color.secondaryText))
        }
        binding.textView.text = age
    }
}
