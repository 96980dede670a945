package com.selbenex.agent

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** Reads what a window shows: the texts of its Compose semantics, and a PNG of it. */
object ScreenReader {
    @JvmStatic
    fun visibleText(activity: Activity): List<String> = windows(activity).flatMap { visibleText(it) }

    /** The activity's window and those of the dialogs it shows. */
    private fun windows(activity: Activity): List<View> =
        listOf(activity.window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView }

    @JvmStatic
    fun visibleText(root: View): List<String> {
        val texts = ArrayList<String>()
        nodes(root).forEach { node ->
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { texts.add(it.text) }
            node.config.getOrNull(SemanticsProperties.EditableText)?.let { texts.add(it.text) }
        }
        return texts
    }

    /** Types [text] into the first text field of the window. */
    @JvmStatic
    fun type(activity: Activity, text: String) {
        nodes(activity).first { SemanticsActions.SetText in it.config }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
    }

    /** Clicks the first button of the window whose text contains [label], or the first button. */
    @JvmStatic
    @JvmOverloads
    fun clickButton(activity: Activity, label: String = "") =
        clickFirst(activity) { it.config.getOrNull(SemanticsProperties.Role) == Role.Button && textOf(it).contains(label) }

    /** Clicks the first clickable node (button, tab, card) whose text or description contains [label]. */
    @JvmStatic
    fun click(activity: Activity, label: String) = clickFirst(activity) { textOf(it).contains(label) }

    /** Taps the middle of the node described as [description] with a finger: the touch goes through hit testing. */
    @JvmStatic
    fun tap(activity: Activity, description: String) {
        val at = nodes(activity).first { description in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }.boundsInWindow.center
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(time, time, action, at.x, at.y, 0))
        }
    }

    private fun clickFirst(activity: Activity, matches: (SemanticsNode) -> Boolean) {
        nodes(activity).first { SemanticsActions.OnClick in it.config && matches(it) }.config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun nodes(activity: Activity): List<SemanticsNode> = windows(activity).flatMap { nodes(it) }

    private fun textOf(node: SemanticsNode): String =
        (node.config.getOrNull(SemanticsProperties.Text).orEmpty().joinToString { it.text }) +
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().joinToString() +
            node.children.joinToString { textOf(it) }

    private fun nodes(root: View): List<SemanticsNode> {
        val found = ArrayList<SemanticsNode>()
        fun collect(node: SemanticsNode) {
            found.add(node)
            node.children.forEach { collect(it) }
        }
        fun walk(view: View) {
            if (view is RootForTest) collect(view.semanticsOwner.unmergedRootSemanticsNode)
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(root)
        return found
    }

    /** Draws the window once (measuring and laying it out first), as a device does on a frame. */
    @JvmStatic
    fun draw(activity: Activity): Bitmap {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    @JvmStatic
    fun savePng(activity: Activity, file: File) {
        val bitmap = draw(activity)
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
