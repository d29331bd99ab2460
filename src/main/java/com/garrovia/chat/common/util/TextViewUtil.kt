/*
 * Builds SpannableStringBuilders that color or resize parts of a string and either return them,
 * pass them to a callback, or put them on a TextView. Text can be picked in two ways: by pairs of
 * "##" markers, or by the first occurrence of given keywords. The helpers share no state, and each
 * one works on a fresh builder made from its input string. Only the first occurrence of each
 * keyword is styled.
 */
package com.garrovia.chat.common.util

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.annotation.ColorRes
import app.viewscope.DensityUtils
import app.config.AppResources

class TextViewUtil {

  companion object {

    /**
     * 将 tip 中 ## 包裹的文字设置为指定颜色和字号，并去掉 ## 后回调
     */
    fun changeSignTipColor(context: Context, tip: String, @ColorRes resId: Int = AppResources.colors.tipColor, size: Int = DensityUtils.sp(14), callback: (SpannableStringBuilder) -> Unit) {

      // 记录所有 ## 分隔符的位置
      val sepIndexList = ArrayList<Int>()
      // Collects the start index of each non-overlapping "##". For example, "a##bc##d" gives [1,
      // 5].
      var lastIndex = 0
      while (lastIndex != -1) {
        lastIndex = tip.indexOf("##", lastIndex)
        if (lastIndex != -1) {
          sepIndexList.add(lastIndex)
          lastIndex += "##".length
        }
      }

      // Removing the markers moves later text two characters left for every marker before it, so
      // the collected indexes must be adjusted before they are used.
      val builder = SpannableStringBuilder(tip.replace("##", ""))

      runCatching {

        var sepIndexListDeel = 0

        // Each pass uses two markers. With an odd marker count, the last pass reads past the end
        // of the list, the runCatching fails, and the callback gets the text with markers removed
        // and no spans at all.
        while (sepIndexList.size > 1 && sepIndexListDeel < sepIndexList.size) {

          val sizeSpan = AbsoluteSizeSpan(size)
          // The index is read before the increment, so the k-th marker (counting from 0) moves
          // back 2*k. In "a##bc##d", marker 0 stays at 1 and marker 1 goes from 5 to 3, which
          // styles "bc" in "abcd".
          val indexStart = sepIndexList[sepIndexListDeel++] - "##".length * (sepIndexListDeel - 1)
          val indexEnd = sepIndexList[sepIndexListDeel++] - "##".length * (sepIndexListDeel - 1)

          // Besides the color, the subclass resets the typeface and draws with fill-and-stroke at
          // a 0.8 width, which makes the highlighted text look slightly bold.
          val foreSpan = object : ForegroundColorSpan(DensityUtils.getColor(context, resId)) {
            override fun updateDrawState(tp: TextPaint) {
              super.updateDrawState(tp)
              tp.typeface = Typeface.DEFAULT
              tp.style = Paint.Style.FILL_AND_STROKE
              tp.strokeWidth = 0.8f
            }
          }

          // With INCLUSIVE_EXCLUSIVE, text inserted at the start of the span is included in it,
          // but text inserted at its end is not.
          builder.setSpan(foreSpan, indexStart, indexEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
          builder.setSpan(sizeSpan, indexStart, indexEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        }

        builder

      }.also { callback(it.getOrElse { SpannableStringBuilder(tip.replace("##", "")) }) }

    }

    /**
     * 特定关键字点击事件
     * @param clickableSpans 需要设置点击事件的关键字
     */
    fun setClickableSpans(textView: TextView, text: String, vararg clickableSpans: ClickableKeySpan) {
      val builder = SpannableStringBuilder(text)
      clickableSpans.forEach {
        // Only the first match of each key gets a span. Keys not found in the text are skipped
        // silently.
        val start = text.indexOf(it.key)
        if (start >= 0) {
          builder.setSpan(it, start, start + it.key.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
          builder.setSpan(
            ForegroundColorSpan(if (it.color != 0) it.color else Color.parseColor("#598dd7")),
            start,
            start + it.key.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
          )
        }
      }
      // Without LinkMovementMethod, ClickableSpan never receives taps. The transparent highlight
      // hides the press background.
      textView.movementMethod = LinkMovementMethod.getInstance()
      textView.highlightColor = Color.TRANSPARENT
      textView.text = builder
    }

    /**
     * 特定关键字颜色变更
     */
    fun colorKey(text: String, color: Int, key: String): SpannableStringBuilder {
      val builder = SpannableStringBuilder(text)
      val start: Int = text.indexOf(key)
      if (start >= 0) {
        // SPAN_POINT_POINT makes the span grow when text is inserted at either of its edges.
        builder.setSpan(ForegroundColorSpan(color), start, start + key.length, Spanned.SPAN_POINT_POINT)
      }
      return builder
    }

    /**
     * 关键词替换颜色
     */
    fun colorKeys(textView: TextView, text: String, color: Int, vararg keys: String) {
      val builder = SpannableStringBuilder(text)
      for (section in keys) {
        val start = text.indexOf(section)
        if (start >= 0) {
          builder.setSpan(ForegroundColorSpan(color), start, start + section.length, Spanned.SPAN_POINT_POINT)
        }
      }
      textView.text = builder
    }

    /**
     * Subclasses provide onClick. updateDrawState does not call super, so the link color is not
     * applied here, and the visible color comes from the separate ForegroundColorSpan that
     * setClickableSpans adds.
     */
    abstract class ClickableKeySpan @JvmOverloads constructor(var key: String, var color: Int = 0, var isUnderline: Boolean = false) :
      ClickableSpan() {
      override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = isUnderline
      }
    }
  }

}
