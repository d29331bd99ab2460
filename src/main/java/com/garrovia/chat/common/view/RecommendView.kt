/*
 * A small label that shows a recommendation title with an icon on its left. It is styled once at
 * construction and hidden when there is no title.
 */
package com.garrovia.chat.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.config.AppResources
import app.viewscope.DensityUtils
import kotlin.jvm.JvmOverloads

class RecommendView @JvmOverloads constructor(context: Context, attrs: AttributeSet?=null):AppCompatTextView(context,attrs) {

    init {
        setBackgroundResource(AppResources.drawable.bg_recommend)
        setTextSize(12f)
        setTextColor(context.getColor(AppResources.color.recommend_text))
        compoundDrawablePadding=DensityUtils.dp2px(4)
        val h=DensityUtils.dp2px(8)
        // This keeps the existing left, top and bottom padding and sets only the right side to
        // 8dp.
        setPadding(paddingLeft, paddingTop, h, paddingBottom)
        gravity= Gravity.CENTER_VERTICAL
        isEnabled=false
    }

    fun setRecommend(recommendTitle:String?,recommendIconType:Int?=0){
        // A null or empty title sets the view to GONE and returns before the text or icon changes.
        if(recommendTitle.isNullOrEmpty()){
            visibility=View.GONE
            return
        }
        visibility=View.VISIBLE
        text=recommendTitle
        // Only 0 picks the default icon. Any other type, including an explicitly passed null, gets
        // the other icon.
        if(recommendIconType==0){
            setCompoundDrawablesWithIntrinsicBounds(AppResources.mipmap.ic_recommend_default,0,0,0)
        } else {
            setCompoundDrawablesWithIntrinsicBounds(AppResources.mipmap.ic_recommend_other,0,0,0)
        }
    }
}
