/*
 * Renders the device-pairing screen, and holds a helper that finds a character offset within one
 * line of an Android text layout for a given rectangle. The composable collects
 * LoginViewModel.uiState. It calls onDismiss once pairing is reported, moves focus when a status
 * appears, and toggles a privacy sheet from a corner button. The form lives in PairingForm, which
 * gets the same view model, state and focus requester. findOffsetInLine records two x positions
 * per character, splits the line into bidi runs, and walks them in the requested direction. It
 * returns the first segment offset whose box passes the caller's check.
 */
package unnamed

import android.graphics.RectF
import android.text.Layout
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import unnamed.FontWeights as qz0
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selbenex.agent.R
import com.selbenex.agent.enforcement.admin.DeviceAdminManager
import com.selbenex.agent.presentation.auth.LoginViewModel
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel

/**
 * The defaults resolve the view model and DeviceAdminManager through Koin, so a caller usually
 * passes only onDismiss.
 */
@Composable
fun showPairingScreen(
    onDismiss: () -> Unit,
    model: LoginViewModel = koinViewModel(),
    manager: DeviceAdminManager = koinInject()
) {
    // collectAsState recomposes this screen on each new state, and the State holder itself, not a
    // snapshot of its value, is passed on to PairingForm.
    val uiState = model.uiState.collectAsState()
    val context = LocalContext.current
    val focusManager = LocalFocusManager.current
    val focusRequester = remember { FocusRequester() }
    // The sheet flag uses remember, not rememberSaveable, so it resets to hidden after a
    // configuration change; the sheet's own callback sets it back to false.
    val showDialog = remember { mutableStateOf(false) }
    if (showDialog.value) {
        PrivacySheet { showDialog.value = false }
    }
    // The effect restarts whenever isPaired changes, and comparing with true means neither false
    // nor null dismisses the screen.
    LaunchedEffect(uiState.value.isPaired) {
        if (uiState.value.isPaired == true) onDismiss()
    }
    // The same requester is handed to PairingForm below, so focus lands on whatever element the
    // form attaches it to each time a non-null status arrives.
    LaunchedEffect(uiState.value.status) {
        if (uiState.value.status != null) focusRequester.requestFocus()
    }

    // The gradient runs top to bottom through three colors; the corner button and the content
    // column are both children of this Box.
    Box(
        modifier = y75.a(
            Modifier
                .fillMaxSize()
                .background(brush = Brush.verticalGradient(listOf(GradientTop, GradientMiddle, GradientBottom))),
            y75.b
        )
    ) {
        // Top-end button that opens the sheet
        Surface(
            modifier = y75.a(Modifier.align(h51.e), y75.a)
                .padding(top = 12.dp, end = 16.dp)
                .clickable { showDialog.value = true },
            shape = RoundedCornerShape(20.dp),
            color = SurfaceColor,
            shadowElevation = 1.dp,
            border = BorderStroke(1.dp, Outline),
            content = { PrivacyButtonContent() }
        )

        // The padding comes after verticalScroll, so the 24dp inset is part of the scrolled
        // content rather than a fixed frame.
        Column(
            modifier = y75.a(y75.a(Modifier.fillMaxSize(), y75.a), y75.c)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 24.dp, vertical = 24.dp),
            verticalArrangement = pg4.d,
            horizontalAlignment = h51.r
        ) {
            // The 64dp logo is clipped to 18dp rounded corners, and the image fills that clipped
            // box.
            Box(
                modifier = Modifier
                    .size(64.dp)
                    .clip(RoundedCornerShape(18.dp)),
                contentAlignment = h51.g
            ) {
                Image(
                    painter = painterResource(R.drawable.selbenex_splash_mark),
                    contentDescription = stringResource(R.string.pairing_logo_desc),
                    modifier = Modifier.fillMaxSize()
                )
            }

            Spacer(modifier = Modifier.height(10.dp))
            // Background and border share one 20dp shape so the outline traces the fill; the
            // border uses Accent at 25% alpha.
            Row(
                modifier = Modifier
                    .background(BadgeBackground, RoundedCornerShape(20.dp))
                    .border(1.dp, Accent.copy(alpha = 0.25f), RoundedCornerShape(20.dp))
                    .padding(horizontal = 10.dp, vertical = 4.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = h51.n
            ) {
                // A null contentDescription leaves the icon out of accessibility, and the badge
                // text next to it carries the meaning.
                Icon(imageVector = aj4.f(), contentDescription = null, modifier = Modifier.size(12.dp), tint = Accent)
                Text(
                    text = stringResource(R.string.pairing_badge_title),
                    style = MaterialTheme.typography.labelSmall.copy(color = Accent, fontSize = 11.sp, fontWeight = qz0.g)
                )
            }

            Spacer(modifier = Modifier.height(12.dp))
            Text(
                text = stringResource(R.string.app_name),
                style = MaterialTheme.typography.headlineSmall.copy(
                    color = TextPrimary,
                    fontSize = 24.sp,
                    fontWeight = qz0.h
                )
            )

            Text(
                text = stringResource(R.string.pairing_subtitle),
                modifier = Modifier.padding(top = 4.dp, bottom = 20.dp),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodySmall.copy(color = TextSecondary, fontSize = 13.sp)
            )

            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(24.dp),
                colors = CardDefaults.cardColors(containerColor = SurfaceColor),
                elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
                border = BorderStroke(1.dp, Outline)
            ) {
                // The form receives the view model, focus manager, collected state and focus
                // requester, so any state or focus handling for input happens there.
                PairingForm(model, focusManager, uiState, focusRequester)
            }

            Spacer(modifier = Modifier.height(24.dp))
            Text(
                text = stringResource(R.string.pairing_emergency_footnote),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.labelSmall.copy(color = TextMuted)
            )
        }
    }
}

/**
 * Reads the second entry of a character's pair, e.g. offset 5 with runStart 3 gives index (5 − 3)
 * × 2 + 1 = 5.
 */
fun getRunOffset(offset: Int, runStart: Int, runOffsets: FloatArray): Float =
    runOffsets[(offset - runStart) * 2 + 1]

/**
 * Finds, inside one line, the first (ascending) or last (descending) segment offset whose
 * bounds pass [inclusionCheck] against [pressItemArea]; -1 when none does.
 */
fun findOffsetInLine(
    textLayout: qt3,
    layout: Layout,
    layoutHelper: eo,
    line: Int,
    pressItemArea: RectF,
    segmentFinder: vb3,
    inclusionCheck: (RectF, RectF) -> Boolean,
    ascending: Boolean,
): Int {
    // The line's top and bottom become the fixed vertical extent of every segment box tested
    // below.
    val lineTop = layout.getLineTop(line)
    val lineBottom = layout.getLineBottom(line)
    val start = layout.getLineStart(line)
    val end = layout.getLineEnd(line)
    // An empty line has no characters to test, so it cannot match.
    if (start == end) return -1

    // Left and right edge of every character of the line, two entries per character
    val lineOffsets = FloatArray((end - start) * 2)
    val text = textLayout.f
    val firstOffset = text.getLineStart(line)
    val lastOffset = textLayout.e(line)
    // The loop below writes two entries for each offset from firstOffset up to lastOffset, so the
    // buffer must hold that many; otherwise mb1.a is called with this message.
    if (lineOffsets.size < (lastOffset - firstOffset) * 2) {
        mb1.a("array.size - arrayStart must be greater or equal than (endOffset - startOffset) * 2")
    }
    val horizontalPositions = h71(textLayout)
    // Paragraph direction and each character's direction together decide which slot each computed
    // position goes into.
    val isLtrParagraph = text.getParagraphDirection(line) == Layout.DIR_LEFT_TO_RIGHT
    var arrayIndex = 0
    for (offset in firstOffset until lastOffset) {
        val isRtlChar = text.isRtlCharAt(offset)

        val startX: Float
        val endX: Float

        // For RTL characters the position computed at offset + 1 fills the first slot and the one
        // at offset fills the second; LTR characters keep offset first.
        when {
            isLtrParagraph && !isRtlChar -> {
                startX = horizontalPositions.a(offset, false, false, true)
                endX = horizontalPositions.a(offset + 1, true, true, true)
            }

            isLtrParagraph && isRtlChar -> {
                endX = horizontalPositions.a(offset, false, false, false)
                startX = horizontalPositions.a(offset + 1, true, true, false)
            }

            isRtlChar -> {
                endX = horizontalPositions.a(offset, false, false, true)
                startX = horizontalPositions.a(offset + 1, true, true, true)
            }

            else -> {
                startX = horizontalPositions.a(offset, false, false, false)
                endX = horizontalPositions.a(offset + 1, true, true, false)
            }
        }

        lineOffsets[arrayIndex] = startX
        lineOffsets[arrayIndex + 1] = endX
        arrayIndex += 2
    }

    // Bidi runs are rebuilt per line: createLineBidi takes offsets relative to the paragraph
    // start, and each run start and limit is shifted back by lineStart to become absolute offsets.
    val text2 = layoutHelper.a as Layout
    val lineStart = text2.getLineStart(line)
    val lineEnd = text2.getLineEnd(line)
    val paragraphIndex = layoutHelper.k(lineStart, false)
    val paragraphStart = layoutHelper.l(paragraphIndex)
    val fullTextBidi = layoutHelper.e(paragraphIndex)
    val bidi = fullTextBidi?.createLineBidi(lineStart - paragraphStart, lineEnd - paragraphStart)

    val bidiRuns = if (bidi != null) {
        // An odd embedding level marks a right-to-left run, per the Unicode bidi algorithm.
        Array(bidi.runCount) { bidiRunIndex ->
            hj1(
                bidi.getRunStart(bidiRunIndex) + lineStart,
                bidi.getRunLimit(bidiRunIndex) + lineStart,
                bidi.getRunLevel(bidiRunIndex) % 2 == 1
            )
        }
    } else {
        // Without bidi data the whole line is one run, whose direction is taken from its first
        // character.
        arrayOf(hj1(lineStart, lineEnd, text2.isRtlCharAt(lineStart)))
    }

    // Ascending walks runs from first to last and descending from last to first, so the first
    // match in that order wins.
    val runIndices = if (ascending) 0..bidiRuns.lastIndex else bidiRuns.lastIndex downTo 0
    for (bidiRunIndex in runIndices) {
        val bidiRun = bidiRuns[bidiRunIndex]
        val isRtl = bidiRun.c
        val runStart = bidiRun.a
        val runEnd = bidiRun.b

        // For an RTL run the leftmost edge belongs to its last character; e.g. start 0 with run
        // 4..8 reads index (8 − 1 − 0) × 2 = 14.
        val runOffsetMinX = if (isRtl) lineOffsets[(runEnd - 1 - start) * 2] else lineOffsets[(runStart - start) * 2]
        val runOffsetMaxX = if (isRtl) getRunOffset(runStart, start, lineOffsets) else getRunOffset(runEnd - 1, start, lineOffsets)

        var found = -1
        if (ascending) {
            // Runs whose horizontal span does not overlap the press area are skipped without any
            // segment lookup.
            if (runOffsetMaxX >= pressItemArea.left && runOffsetMinX <= pressItemArea.right) {
                // If the press area begins before the run's leading edge, scanning starts at
                // runStart without a search.
                val searchOffset = if ((!isRtl && pressItemArea.left <= runOffsetMinX) || (isRtl && pressItemArea.right >= runOffsetMaxX)) {
                    runStart
                } else {
                    // Binary search narrows [runStart, runEnd) until the bounds differ by 1. For
                    // LTR run 10..20, mid 15 moves max to 15 when that character's first x is past
                    // pressItemArea.left, else moves min.
                    var min = runStart
                    var max = runEnd
                    while (max - min > 1) {
                        val mid = (max + min) / 2
                        val minXOfChar = lineOffsets[(mid - start) * 2]
                        if ((!isRtl && minXOfChar > pressItemArea.left) || (isRtl && minXOfChar < pressItemArea.right)) {
                            max = mid
                        } else {
                            min = mid
                        }
                    }
                    if (isRtl) max else min
                }

                // When segmentFinder.i yields -1, this run contributes nothing; otherwise the scan
                // continues only if the value from segmentFinder.h falls before runEnd.
                var wordEnd = segmentFinder.i(searchOffset)
                if (wordEnd != -1) {
                    val nextWordStart = segmentFinder.h(wordEnd)
                    if (nextWordStart < runEnd) {
                        // Both ends are clamped so each tested box stays inside the current run.
                        var charOffset = maxOf(nextWordStart, runStart)
                        if (wordEnd > runEnd) {
                            wordEnd = runEnd
                        }

                        // One RectF is reused; only left and right change per segment.
                        val wordItemBoundingBox = RectF(0f, lineTop.toFloat(), 0f, lineBottom.toFloat())
                        while (true) {
                            wordItemBoundingBox.left = if (isRtl) lineOffsets[(wordEnd - 1 - start) * 2] else lineOffsets[(charOffset - start) * 2]
                            wordItemBoundingBox.right = if (isRtl) getRunOffset(charOffset, start, lineOffsets) else getRunOffset(wordEnd - 1, start, lineOffsets)
                            // In ascending mode a match returns the segment's start offset.
                            if (inclusionCheck(wordItemBoundingBox, pressItemArea)) {
                                found = charOffset
                                break
                            }

                            // The scan stops when segmentFinder.b returns -1 or moves past the
                            // run.
                            charOffset = segmentFinder.b(charOffset)
                            if (charOffset == -1 || charOffset >= runEnd) {
                                break
                            }
                            wordEnd = segmentFinder.i(charOffset)
                            if (wordEnd > runEnd) {
                                wordEnd = runEnd
                            }
                        }
                    }
                }
            }
        } else {
            if (runOffsetMaxX >= pressItemArea.left && runOffsetMinX <= pressItemArea.right) {
                // If the press area reaches past the run's trailing edge, scanning starts from the
                // run's last character.
                var charOffsetPlusOne = if ((!isRtl && pressItemArea.right >= runOffsetMaxX) || (isRtl && pressItemArea.left <= runOffsetMinX)) {
                    runEnd - 1
                } else {
                    var min = runStart
                    var max = runEnd
                    while (max - min > 1) {
                        val mid = (max + min) / 2
                        val minXOfChar = lineOffsets[(mid - start) * 2]
                        // Same search as the ascending case, but it compares against the right
                        // edge of the press area for LTR and the left edge for RTL.
                        if ((!isRtl && minXOfChar > pressItemArea.right) || (isRtl && minXOfChar < pressItemArea.left)) {
                            max = mid
                        } else {
                            min = mid
                        }
                    }
                    if (isRtl) max else min
                }

                // Looks up from one past the chosen character, and proceeds only when the paired
                // value from segmentFinder.i lies beyond runStart.
                val wordStartPlusOne = segmentFinder.h(charOffsetPlusOne + 1)
                if (wordStartPlusOne != -1) {
                    val wordEndLikePlusOne = segmentFinder.i(wordStartPlusOne)
                    if (wordEndLikePlusOne > runStart) {
                        charOffsetPlusOne = maxOf(wordStartPlusOne, runStart)

                        // The segment end is capped at runEnd and its start raised to runStart, so
                        // boxes stay within the run.
                        var wordEnd = runEnd
                        if (wordEndLikePlusOne <= wordEnd) {
                            wordEnd = wordEndLikePlusOne
                        }

                        val wordItemBoundingBox = RectF(0f, lineTop.toFloat(), 0f, lineBottom.toFloat())
                        while (true) {
                            wordItemBoundingBox.left = if (isRtl) lineOffsets[(wordEnd - 1 - start) * 2] else lineOffsets[(charOffsetPlusOne - start) * 2]
                            wordItemBoundingBox.right = if (isRtl) getRunOffset(charOffsetPlusOne, start, lineOffsets) else getRunOffset(wordEnd - 1, start, lineOffsets)
                            if (inclusionCheck(wordItemBoundingBox, pressItemArea)) {
                                // In descending mode a match returns the segment's end offset
                                // rather than its start.
                                found = wordEnd
                                break
                            }

                            // Steps backward with segmentFinder.c, and stops on -1 or once the end
                            // reaches runStart.
                            wordEnd = segmentFinder.c(wordEnd)
                            if (wordEnd == -1 || wordEnd <= runStart) {
                                break
                            }
                            charOffsetPlusOne = segmentFinder.h(wordEnd)
                            if (charOffsetPlusOne < runStart) {
                                charOffsetPlusOne = runStart
                            }
                        }
                    }
                }
            }
        }

        // A hit in the current run ends the search, so later runs are never examined.
        if (found >= 0) {
            return found
        }
    }

    // No run held a segment that passed inclusionCheck.
    return -1
}
