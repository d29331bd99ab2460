/*
 * Shows a string as a horizontal row of images, one per character, over a background image loaded
 * with Glide. The view's width is set only from its height, and both the size of each character
 * image and the padding are derived from that height so the characters sit inside the background.
 * Each call to showNumber builds a new adapter. When the background arrives later, it sets the
 * padding just before the next draw.
 */
package com.garrovia.chat.common.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.doOnPreDraw
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.ResUtil
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.garrovia.chat.common.base.BaseViewHolder
import glide.GlideUtils

/**
 * <pre>
 *     desc   : 萌数字展示列表
 * </pre>
 */


class CuteNumberView(context: Context, attributeSet: AttributeSet?) : RecyclerView(context, attributeSet) {

    //图片背景高度
    var containerHeight = 0

    init {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        setHasFixedSize(true)
        isNestedScrollingEnabled = false
    }

    fun showNumber(backgroundIcon:String?,number: String?) {
        // A null or blank number leaves the visibility, the adapter and the background as they
        // were.
        if (number!= null && number.isNotBlank()){
            visibility = View.VISIBLE
            // Every character becomes one list item, whether or not it is a digit; "520" gives
            // three items.
            val numberArray = number.toList()
            adapter = NumberAdapter(context, numberArray)
            GlideUtils.loadDrawableIntoTarget(this,backgroundIcon,object :CustomTarget<Drawable>(){
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                   background = resource
                   // Padding waits until layout so that height is known; with height 100, top and
                   // right padding are 15 and left padding is 105.
                   doOnPreDraw {

                       //上、右padding
                       val paddingV = (height * 0.1562f).toInt()

                       //左padding
                       val paddingH = (height * 1.0562f).toInt()

                       setPadding(paddingH,paddingV,paddingV,0)
                   }
                }

                override fun onLoadCleared(placeholder: Drawable?) {

                }
            })
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height = MeasureSpec.getSize(heightMeasureSpec)
        // The width spec is ignored and width follows height alone; a height of 100 gives a width
        // of 379.
        val width = 3.7931f * height
        setMeasuredDimension(width.toInt(), height)
        // Records the height from the most recent measure pass for code outside this class.
        containerHeight = height
    }

    inner class NumberAdapter(val context: Context,val list:List<Char>) : RecyclerView.Adapter<NumberAdapter.NumberViewHolder>() {

        fun createNumberView(parent: ViewGroup): ImageView {
           return ImageView(parent.context).apply {

               // Each character image is 0.6896 of the list's measured height and half that wide;
               // at height 100 it is 68 tall and 34 wide.
               val imageHeight = (parent.measuredHeight * 0.6896f).toInt()
               layoutParams = ViewGroup.MarginLayoutParams (imageHeight / 2,imageHeight)
               scaleType = ImageView.ScaleType.CENTER_INSIDE

           }
        }



        override fun onBindViewHolder(holder: NumberViewHolder, position: Int) {
            val key = "ic_cute_number_${list[position]}"
            // The drawable is looked up by the name ic_cute_number_ followed by the character; if
            // the lookup gives no positive id, the holder keeps whatever image it already had.
            val resID = ResUtil.getIdId(key)
            if (resID > 0) {
                holder.getImageView().setImageResource(resID)
            }
        }


        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = NumberViewHolder(createNumberView(parent))

        override fun getItemCount() = list.size

        inner class NumberViewHolder(private val numberView: ImageView) : BaseViewHolder(numberView) {
            fun getImageView(): ImageView {
                return numberView
            }
        }
    }
}
