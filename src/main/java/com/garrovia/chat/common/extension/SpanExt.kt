package com.garrovia.chat.common.extension

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import app.viewscope.ProtocolSpan

/*
 * Text with marked pieces: each piece is given as its own text and is looked up in the full text.
 * A piece that does not occur in the full text is left out. Clickable pieces get
 * LinkMovementMethod on the TextView so taps reach them, and no tap highlight is drawn.
 */

/** Colour of highlighted pieces when the caller gives none. */
@ColorInt
private const val DEFAULT_HIGHLIGHT_COLOR: Int = 0xFFFF5A5A.toInt()

/**
 * Shows [content] with every [ProtocolSpan] attached to the first still unmarked occurrence of
 * its [ProtocolSpan.text], so two spans for the same words mark two occurrences.
 *
 * @param singleLine true keeps the text on one line, ellipsized at the end; false leaves the
 *   line settings of the view as they are.
 */
fun TextView.setProtocolText(content: String?, singleLine: Boolean, vararg spans: ProtocolSpan) {
    if (singleLine) {
        maxLines = 1
        ellipsize = TextUtils.TruncateAt.END
    }
    showClickableSpans(SpannableStringBuilder(content ?: ""), spans.map { it.text to it })
}

/**
 * Shows [content] with the [spans] attached as in the other setProtocolText.
 *
 * @param boldFirstLine true draws the first line (up to the first line break, or all of the text
 *   when there is none) in bold, for contents that start with a heading line.
 */
fun TextView.setProtocolText(content: CharSequence?, boldFirstLine: Boolean, spans: Array<out ProtocolSpan>) {
    val builder = SpannableStringBuilder(content ?: "")
    if (boldFirstLine && builder.isNotEmpty()) {
        val lineEnd = builder.indexOf('\n').let { if (it < 0) builder.length else it }
        if (lineEnd > 0) {
            builder.setSpan(StyleSpan(Typeface.BOLD), 0, lineEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
    showClickableSpans(builder, spans.map { it.text to it })
}

/** The same as [setProtocolText] with `singleLine`. */
fun TextView.setSpannableText(content: String?, singleLine: Boolean, vararg spans: ProtocolSpan) {
    setProtocolText(content, singleLine, *spans)
}

/** The same as [setProtocolText] with `singleLine`. */
fun TextView.setSpanText(content: String?, singleLine: Boolean, vararg spans: ProtocolSpan) {
    setProtocolText(content, singleLine, *spans)
}

/**
 * Shows [content] with [linkText] drawn in [linkColor] and clickable; a tap runs [onClick] with
 * this view.
 *
 * @param underline whether the link is underlined
 */
fun TextView.setLinkText(
    content: String?,
    @ColorInt linkColor: Int,
    linkText: String,
    underline: Boolean = false,
    onClick: (View) -> Unit,
) {
    showClickableSpans(
        SpannableStringBuilder(content ?: ""),
        listOf(linkText to TextLinkSpan(linkColor, underline, onClick)),
    )
}

/** [TextView.setLinkText] in call form. */
@JvmName("setLinkTextOf")
fun setLinkText(
    textView: TextView,
    content: String?,
    @ColorInt linkColor: Int,
    linkText: String,
    underline: Boolean = false,
    onClick: (View) -> Unit,
) {
    textView.setLinkText(content, linkColor, linkText, underline, onClick)
}

/** Shows [content] with [clickableText] in [color], clickable and not underlined. */
fun TextView.setClickableHighlight(
    content: String?,
    @ColorInt color: Int,
    clickableText: String,
    onClick: (View) -> Unit,
) {
    setLinkText(content, color, clickableText, underline = false, onClick = onClick)
}

/** Shows [content] with every occurrence of each of [highlights] drawn in [color]. */
fun TextView.setHighlightText(content: CharSequence?, @ColorInt color: Int, vararg highlights: String) {
    text = highlighted(content, color, false, highlights)
}

/**
 * Shows [content] with every occurrence of each of [highlights] drawn in the default highlight
 * colour, and in bold when [bold] is true.
 */
fun TextView.setHighlightText(content: CharSequence?, bold: Boolean, vararg highlights: String) {
    text = highlighted(content, DEFAULT_HIGHLIGHT_COLOR, bold, highlights)
}

/**
 * Shows [content] with every occurrence of each of [highlights] drawn in [color], and in bold
 * when [bold] is true.
 */
fun TextView.highlightText(content: CharSequence?, @ColorInt color: Int, bold: Boolean, vararg highlights: String) {
    text = highlighted(content, color, bold, highlights)
}

private fun highlighted(
    content: CharSequence?,
    @ColorInt color: Int,
    bold: Boolean,
    highlights: Array<out String>,
): CharSequence {
    val builder = SpannableStringBuilder(content ?: "")
    val source = builder.toString()
    for (piece in highlights) {
        if (piece.isEmpty()) continue
        var start = source.indexOf(piece)
        while (start >= 0) {
            val end = start + piece.length
            builder.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            if (bold) {
                builder.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            start = source.indexOf(piece, end)
        }
    }
    return builder
}

/** A link drawn in [color], underlined or not; a tap runs [action] with the widget. */
private class TextLinkSpan(
    @param:ColorInt private val color: Int,
    private val underline: Boolean,
    private val action: (View) -> Unit,
) : ClickableSpan() {
    override fun onClick(widget: View) {
        action(widget)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = color
        ds.isUnderlineText = underline
    }
}

/**
 * Puts each span of [pieces] on the first occurrence of its words that no earlier piece took, then
 * shows the text with link handling on.
 */
private fun TextView.showClickableSpans(builder: SpannableStringBuilder, pieces: List<Pair<String, ClickableSpan>>) {
    val source = builder.toString()
    val taken = mutableListOf<IntRange>()
    for ((words, span) in pieces) {
        if (words.isEmpty()) continue
        var start = source.indexOf(words)
        while (start >= 0 && taken.any { it.first < start + words.length && start < it.last + 1 }) {
            start = source.indexOf(words, start + 1)
        }
        if (start < 0) continue
        val end = start + words.length
        taken.add(start until end)
        builder.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    text = builder
    movementMethod = LinkMovementMethod.getInstance()
    highlightColor = Color.TRANSPARENT
}
