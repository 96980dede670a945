package unnamed

import android.text.Layout
import java.text.Bidi

/*
 * ui-text layout internals under their short names, as findOffsetInLine (PairingScreen.kt) reads them.
 */

/** A text layout: [f] is the Android layout; e(line) is the line's end offset. */
class qt3(@JvmField val f: Layout) {
    fun e(line: Int): Int = f.getLineEnd(line)
}

/** Horizontal position of an offset: the primary or the secondary edge. */
class h71(private val layout: qt3) {
    fun a(offset: Int, upstream: Boolean, cache: Boolean, primary: Boolean): Float {
        val text = layout.f
        return if (primary) text.getPrimaryHorizontal(offset) else text.getSecondaryHorizontal(offset)
    }
}

/** Paragraph helper over a layout: [a] is the layout; paragraphs end at line breaks. */
class eo(@JvmField val a: Any) {
    private val text: CharSequence get() = (a as Layout).text

    /** The paragraph index of [offset]; upstream puts an offset just after a break in the paragraph before it. */
    fun k(offset: Int, upstream: Boolean): Int {
        var index = 0
        val end = if (upstream) offset - 1 else offset
        for (i in 0 until minOf(end, text.length)) if (text[i] == '\n') index++
        return index
    }

    /** The start offset of paragraph [paragraph]. */
    fun l(paragraph: Int): Int {
        var seen = 0
        if (paragraph == 0) return 0
        for (i in text.indices) if (text[i] == '\n' && ++seen == paragraph) return i + 1
        return text.length
    }

    /** The bidi analysis of a paragraph, or null when it is all left to right. */
    fun e(paragraph: Int): Bidi? {
        val start = l(paragraph)
        var end = text.indexOf('\n', start)
        if (end < 0) end = text.length
        val chars = text.subSequence(start, end).toString().toCharArray()
        if (!Bidi.requiresBidi(chars, 0, chars.size)) return null
        return Bidi(chars, 0, null, 0, chars.size, Bidi.DIRECTION_DEFAULT_LEFT_TO_RIGHT)
    }
}

/** Word or grapheme boundaries: i = next end, h = previous start, b = next start, c = previous end. */
interface vb3 {
    fun i(offset: Int): Int
    fun h(offset: Int): Int
    fun b(offset: Int): Int
    fun c(offset: Int): Int
}

/** One bidi run: start, end and whether it runs right to left. */
class hj1(@JvmField val a: Int, @JvmField val b: Int, @JvmField val c: Boolean)

/** Precondition failure. */
object mb1 {
    @JvmStatic
    fun a(message: String): Nothing = throw IllegalArgumentException(message)
}
