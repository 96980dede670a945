/*
 * Draws the full-screen page shown when something is blocked, and picks its title, text, gradient
 * and actions from a reason string. BlockedScreen first turns its inputs into remembered values:
 * the app label, the launcher tiles, the pause and schedule end times and the caregiver note. It
 * also runs two one-second countdown effects, and their state drives recomposition. The private
 * composables below only draw cards from values handed to them, and every user action leaves
 * through the callbacks passed in, so no app is launched and no call is placed here directly. The
 * top-level helpers format remaining time and turn pause and schedule strings into epoch
 * milliseconds.
 */
package com.selbenex.agent.presentation.blocked

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.provider.Telephony
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Emergency
import androidx.compose.material.icons.filled.Groups
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.MotionPhotosOff
import androidx.compose.material.icons.filled.MotionPhotosOn
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material.icons.filled.Sms
import androidx.compose.material.icons.filled.Stars
import androidx.compose.material.icons.filled.Timer
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.core.graphics.drawable.toBitmap
import com.selbenex.agent.R
import com.selbenex.agent.data.remote.dto.ConfirmedContactDto
import com.selbenex.agent.domain.model.AgeCategory
import com.selbenex.agent.presentation.blocked.components.BlockedMascotArtwork
import kotlinx.coroutines.delay
import unnamed.BrandPrimary
import unnamed.BrandSecondary
import unnamed.EmergencyColor
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.OffsetDateTime
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Reason strings are matched exactly and case-sensitively. Any value not named in the when blocks
 * below, including RESTRICTED and the APP_ reasons, falls into the app-blocked title and
 * description built from appName. scheduleName carries several meanings: the schedule text for
 * BEDTIME and SCHOOL_TIME, the blocked domain for the website reasons, and a possible caregiver
 * note while PAUSED. An optional request callback left null hides its button.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun BlockedScreen(
    blockedPackage: String,
    reason: String,
    scheduleName: String,
    parentLabel: String? = null,
    pauseUntilEpochMs: String? = null,
    allowedApps: List<String> = emptyList(),
    emergencyContacts: List<ConfirmedContactDto> = emptyList(),
    ageCategory: AgeCategory = AgeCategory.UNKNOWN,
    onGoHome: () -> Unit,
    onRequestMoreTime: () -> Unit,
    onRequestAppAccess: ((String, String) -> Unit)? = null,
    onRequestWebsiteAccess: ((String) -> Unit)? = null,
    onSafeAppClick: (String) -> Unit = {},
    onOpenDialer: () -> Unit = {},
    onOpenMessages: () -> Unit = {},
    onCallEmergency: () -> Unit = {},
    onCallContact: (String) -> Unit = {},
    emergencyNumber: String = "999",
) {
    // The context is read once and used by the package lookups in the remember blocks below, then
    // handed to each SafeLauncherItem for its icon lookup.
    val context = LocalContext.current
    val packageManager = context.packageManager

    // This flag is local to the composition, so it returns to true whenever the screen leaves and
    // re-enters composition. It drives the toggle icon and is passed to the mascot artwork.
    var motionEnabled by remember { mutableStateOf(true) }

    // isPaused and isDailyLimit decide both the top-bar buttons and the essentials-only layout.
    val isPaused = reason == "PAUSED"
    val isDailyLimit = reason == "DAILY_LIMIT"
    // isSchedule is read only by showsOnlyEssentials. The title and countdown branches below match
    // the reason string directly instead.
    val isSchedule = reason == "BEDTIME" || reason == "SCHOOL_TIME"

    // A schedule counts as school time when the reason says so or its name (before " (") mentions school.
    val isSchool = reason == "SCHOOL_TIME" ||
        scheduleName.substringBefore(" (").contains("school", ignoreCase = true)
    // This fills the placeholder in the schedule description. The name test can override the
    // reason: BEDTIME with the name "School nights (…)" still yields "School time", because
    // "school" appears before " (".
    val scheduleLabel = if (isSchool) "School time" else "Bedtime"

    // The schedule end time is parsed from the schedule name and counted down every second.
    val scheduleEndMillis = remember(scheduleName) { parseScheduleEndMillis(scheduleName) }
    // The value is null when the name holds no parsable end, and then the whole countdown block is
    // hidden. Computing an initial value here, instead of waiting for the effect, means the first
    // frame already shows a number. Keying on the end time resets the state whenever a new
    // schedule is parsed.
    var scheduleRemainingMillis by remember(scheduleEndMillis) {
        mutableStateOf(scheduleEndMillis?.let { (it - System.currentTimeMillis()).coerceAtLeast(0L) })
    }
    // The effect is keyed on the end time, so a changed schedule cancels this loop and starts
    // another. Each tick recomputes from the wall clock instead of subtracting 1000, so any
    // lateness of delay does not build up. Once it reaches zero the loop stops, and the UI
    // switches to the ended text.
    LaunchedEffect(scheduleEndMillis) {
        if (scheduleEndMillis == null) return@LaunchedEffect
        while (true) {
            val remaining = (scheduleEndMillis - System.currentTimeMillis()).coerceAtLeast(0L)
            scheduleRemainingMillis = remaining
            if (remaining == 0L) break
            delay(1000L)
        }
    }

    // The website reasons belong to this set as well as the app ones, so they also get the
    // centred, essentials-only layout without emergency contacts or launcher tiles.
    val isRestricted = setOf("RESTRICTED", "APP_RESTRICTED", "APP_BLOCKED", "WEBSITE_BLOCKED", "WEBSITE_RESTRICTED")
        .contains(reason)

    // Keying on the package makes the lookup run once per package instead of on every one-second
    // recomposition. A blank package gives a fixed label. A failed lookup falls back to the last
    // dotted segment with its first letter upper-cased, so com.example.game becomes Game.
    val appName = remember(blockedPackage) {
        if (blockedPackage.isBlank()) {
            "Restricted App"
        } else {
            try {
                val appInfo = packageManager.getApplicationInfo(blockedPackage, PackageManager.GET_META_DATA)
                packageManager.getApplicationLabel(appInfo).toString()
            } catch (e: Exception) {
                // A package with no dot is used whole. One ending in a dot yields an empty
                // segment, and that empty string is returned unchanged.
                val fallback = blockedPackage.substringAfterLast('.')
                if (fallback.isNotEmpty()) {
                    fallback[0].toString().uppercase(Locale.ROOT) + fallback.substring(1)
                } else {
                    fallback
                }
            }
        }
    }

    // Phone and messages always come first, followed by the allowed apps that can be launched.
    val launcherApps = remember(allowedApps) {
        // apps keeps the display order. added holds the package names already used, so later
        // sources skip duplicates, including repeated entries inside allowedApps.
        val apps = ArrayList<AllowedLauncherApp>()
        val added = LinkedHashSet<String>()

        // This asks which activity would take a plain dial intent by default. A null result, a
        // blank name and the package android are all handled the same way: they give a generic
        // Phone placeholder whose package field is the literal dialer.
        val dialerPackage = packageManager
            .resolveActivity(Intent(Intent.ACTION_DIAL), PackageManager.MATCH_DEFAULT_ONLY)
            ?.activityInfo
            ?.packageName
        if (dialerPackage != null && dialerPackage.isNotBlank() && dialerPackage != "android") {
            try {
                val appInfo = packageManager.getApplicationInfo(dialerPackage, 0)
                val label = packageManager.getApplicationLabel(appInfo).toString()
                // ifBlank keeps a readable tile label even when the dialer app reports an empty
                // one.
                apps.add(AllowedLauncherApp(dialerPackage, label.ifBlank { "Phone" }, isDialer = true))
                added.add(dialerPackage)
            } catch (e: Exception) {
                // When the resolved dialer cannot be looked up, the tile still appears, but as the
                // placeholder. SafeLauncherItem then draws it without trying to load a package
                // icon.
                apps.add(AllowedLauncherApp("dialer", "Phone", isDialer = true))
            }
        } else {
            apps.add(AllowedLauncherApp("dialer", "Phone", isDialer = true))
        }
        // This package is always marked as taken, whichever dialer was found, so it can never add
        // a second phone tile later.
        added.add("com.android.phone")

        // Any exception from the default SMS lookup becomes null, which leaves the decision to the
        // fallback branch below.
        val smsPackage = try {
            Telephony.Sms.getDefaultSmsPackage(context)
        } catch (e: Exception) {
            null
        }
        // The SMS app is skipped when it is the package already added as the dialer. In that case,
        // or when no default is set, the else branch may add a placeholder instead.
        if (smsPackage != null && smsPackage.isNotBlank() && smsPackage !in added && smsPackage != "android") {
            try {
                val appInfo = packageManager.getApplicationInfo(smsPackage, 0)
                val label = packageManager.getApplicationLabel(appInfo).toString()
                apps.add(AllowedLauncherApp(smsPackage, label.ifBlank { "Messages" }, isMessages = true))
                added.add(smsPackage)
            } catch (e: Exception) {
                // A lookup failure still yields a Messages tile, but as a placeholder without a
                // package icon.
                apps.add(AllowedLauncherApp("messages", "Messages", isMessages = true))
                added.add("messages")
            }
        } else if ("messages" !in added) {
            // A Messages placeholder is added only if some activity declares the messaging
            // category. Without one, no Messages tile appears at all.
            val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_APP_MESSAGING)
            if (intent.resolveActivity(packageManager) != null) {
                apps.add(AllowedLauncherApp("messages", "Messages", isMessages = true))
                added.add("messages")
            }
        }

        // Entries are checked in the given order. The own package, packages already added and the
        // listed system packages are skipped before any lookup.
        for (pkg in allowedApps) {
            if (pkg == context.packageName || pkg in added) continue
            when (pkg) {
                "com.google.android.apps.safetyhub",
                "android",
                "com.android.incallui",
                "com.android.server.telecom",
                "com.android.phone",
                "com.android.emergency",
                "com.android.systemui" -> continue
            }
            try {
                // An entry is kept only when it has a launch intent and a non-blank label. Any
                // lookup exception drops that entry silently, and the loop moves on to the next
                // package.
                if (packageManager.getLaunchIntentForPackage(pkg) == null) continue
                val appInfo = packageManager.getApplicationInfo(pkg, 0)
                val label = packageManager.getApplicationLabel(appInfo).toString()
                if (label.isNotBlank()) {
                    apps.add(AllowedLauncherApp(pkg, label))
                    added.add(pkg)
                }
            } catch (e: Exception) {
            }
        }
        // The result order is Phone, then Messages if one was found, then the allowed apps in
        // their given order. The dialer and SMS lookups run again only when allowedApps changes.
        apps
    }

    // The handler is registered unconditionally, so back presses never reach the default handling.
    // While PAUSED a press does nothing; otherwise it calls onGoHome, as the close button does.
    BackHandler {
        if (reason != "PAUSED") {
            onGoHome()
        }
    }

    // The pause end is parsed from the pause value and counted down every second.
    val pauseEndMillis = remember(pauseUntilEpochMs) { parsePauseUntilMillis(pauseUntilEpochMs) }
    // The value is zero rather than null when no pause end exists. The paused card checks
    // pauseEndMillis itself before it shows this value.
    var pauseRemainingMillis by remember(pauseEndMillis) {
        mutableStateOf(
            if (pauseEndMillis == null) 0L
            else (pauseEndMillis - System.currentTimeMillis()).coerceAtLeast(0L)
        )
    }
    // This loop works like the schedule countdown: it recomputes from the clock each second and
    // stops at zero. The time-up text then stays until a new pause value produces a new end and
    // restarts the effect.
    LaunchedEffect(pauseEndMillis) {
        if (pauseEndMillis == null) return@LaunchedEffect
        while (true) {
            val remaining = (pauseEndMillis - System.currentTimeMillis()).coerceAtLeast(0L)
            pauseRemainingMillis = remaining
            if (remaining <= 0L) break
            delay(1000L)
        }
    }

    // The text is empty unless there is a positive end, and an empty text hides the resumes-at
    // line. The pattern follows the device locale, so an end at 15:05 local time shows as 3:05 PM
    // in an English locale.
    val resumeAtText = remember(pauseEndMillis) {
        var text = ""
        if (pauseEndMillis != null && pauseEndMillis > 0L) {
            try {
                text = SimpleDateFormat("h:mm a", Locale.getDefault()).format(Date(pauseEndMillis))
            } catch (e: Exception) {
            }
        }
        text
    }

    // The caregiver note comes from the parent label, or from the schedule name while paused.
    val parentNote = remember(parentLabel, scheduleName, reason) {
        // A trimmed parentLabel wins whenever it is non-blank. Otherwise, only while PAUSED, the
        // trimmed scheduleName is used. For example, a parentLabel of spaces with scheduleName "
        // Read first " yields "Read first". The literal DEVICE_LOCK is never shown as a note.
        val note = parentLabel?.trim()?.takeIf { it.isNotBlank() }
            ?: if (reason == "PAUSED" && scheduleName.isNotBlank() && scheduleName != "DEVICE_LOCK") {
                scheduleName.trim()
            } else {
                null
            }
        note?.takeIf { it.isNotBlank() }
    }

    // This destructures a Triple of title, description and two gradient colours. Every branch ends
    // on the same dark bottom colour that also fills the Surface behind the gradient, so the lower
    // edge matches for every reason.
    val (title, description, gradientColors) = when (reason) {
        "PAUSED" -> Triple(
            stringResource(R.string.blocked_title_paused),
            stringResource(R.string.blocked_desc_paused),
            listOf(Color(0xFF1E293B), Color(0xFF0F172A))
        )
        "WEBSITE_RESTRICTED", "WEBSITE_BLOCKED" -> Triple(
            stringResource(R.string.blocked_title_website),
            if (scheduleName.isNotBlank()) {
                // The website branches read the domain from scheduleName. When it is blank, the
                // generic website description is used instead.
                stringResource(R.string.blocked_desc_website_domain, scheduleName)
            } else {
                stringResource(R.string.blocked_desc_website)
            },
            listOf(Color(0xFF0C4A6E), Color(0xFF0F172A))
        )
        "DAILY_LIMIT" -> Triple(
            stringResource(R.string.blocked_title_daily_limit),
            stringResource(R.string.blocked_desc_daily_limit),
            listOf(Color(0xFF451A03), Color(0xFF0F172A))
        )
        "UNSUPPORTED_BROWSER" -> Triple(
            stringResource(R.string.blocked_title_browser),
            stringResource(R.string.blocked_desc_browser),
            listOf(Color(0xFF0C4A6E), Color(0xFF0F172A))
        )
        "SCHOOL_TIME", "BEDTIME" -> Triple(
            if (isSchool) {
                // The title depends on isSchool and not on the reason alone, so BEDTIME with a
                // school-like schedule name still gets the school title.
                stringResource(R.string.blocked_title_school)
            } else {
                stringResource(R.string.blocked_title_bedtime)
            },
            stringResource(R.string.blocked_desc_schedule_active, scheduleLabel),
            listOf(Color(0xFF2E1065), Color(0xFF0F172A))
        )
        else -> Triple(
            stringResource(R.string.blocked_title_app),
            stringResource(R.string.blocked_desc_app, appName),
            listOf(Color(0xFF4C0519), Color(0xFF0F172A))
        )
    }

    // The page has three layers: the solid surface, the reason gradient, and an inner Box in which
    // the top bar and the scrolling content overlap.
    Surface(modifier = Modifier.fillMaxSize(), color = Color(0xFF0F172A)) {
        Box(modifier = Modifier.fillMaxSize().background(Brush.verticalGradient(gradientColors))) {
            Box(modifier = Modifier.fillMaxSize()) {
                // Drawn above the scrolling column that follows, so its buttons get the taps.
                Row(
                    modifier = Modifier
                        .zIndex(1f)
                        .align(Alignment.TopCenter)
                        .statusBarsPadding()
                        .fillMaxWidth()
                        .padding(start = 24.dp, top = 28.dp, end = 24.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // While paused there is no close button. A 48 dp spacer holds the left slot,
                    // so SpaceBetween still pushes the motion toggle to the right edge.
                    if (!isPaused) {
                        IconButton(onClick = onGoHome) {
                            Icon(Icons.Filled.Close, contentDescription = "Close", tint = Color.White)
                        }
                    } else {
                        Spacer(modifier = Modifier.size(48.dp))
                    }
                    // The motion toggle is hidden for DAILY_LIMIT. Elsewhere it flips the local
                    // motionEnabled state, which recomposes both the icon and the mascot artwork.
                    if (!isDailyLimit) {
                        IconButton(
                            onClick = { motionEnabled = !motionEnabled },
                            modifier = Modifier.size(36.dp)
                        ) {
                            Icon(
                                imageVector = if (motionEnabled) Icons.Filled.MotionPhotosOn else Icons.Filled.MotionPhotosOff,
                                contentDescription = if (motionEnabled) "Disable motion" else "Enable motion",
                                modifier = Modifier.size(20.dp),
                                tint = Color.White.copy(alpha = 0.6f)
                            )
                        }
                    }
                }
                BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
                    // The 16 dp top and bottom padding of the column is subtracted so the content
                    // at least fills the visible height. For example, 800 dp available gives a
                    // minimum of 768 dp. maxOf keeps the minimum from going negative in very small
                    // windows.
                    val minContentHeight = maxOf(maxHeight - 32.dp, 0.dp)
                    // This is false only for reasons outside all four groups, such as
                    // UNSUPPORTED_BROWSER or an unknown string. Only then is the content
                    // top-aligned and followed by the emergency and launcher cards.
                    val showsOnlyEssentials = isRestricted || isPaused || isSchedule || isDailyLimit
                    // heightIn is applied after verticalScroll, so it sets a minimum height on the
                    // scrolled content. Short content is centred or top-aligned within a
                    // screen-high area, while long content still scrolls.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 24.dp, vertical = 16.dp)
                            .verticalScroll(rememberScrollState())
                            .heightIn(min = minContentHeight),
                        verticalArrangement = if (showsOnlyEssentials) Arrangement.Center else Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The 999 dp corner radius is larger than half the pill's height, which
                        // gives it fully rounded ends.
                        Row(
                            modifier = Modifier
                                .clip(RoundedCornerShape(999.dp))
                                .background(Color(0x2638BDF8))
                                .padding(horizontal = 14.dp, vertical = 6.dp),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Image(
                                painter = painterResource(R.drawable.selbenex_splash_mark),
                                contentDescription = "Sproutly logo",
                                modifier = Modifier.size(20.dp)
                            )
                            Spacer(modifier = Modifier.width(8.dp))
                            Text(
                                text = "Sproutly",
                                style = MaterialTheme.typography.labelMedium.copy(
                                    color = Color(0xFF38BDF8),
                                    fontSize = 13.sp,
                                    fontWeight = FontWeight.SemiBold,
                                    letterSpacing = 0.5.sp
                                )
                            )
                        }
                        Spacer(modifier = Modifier.height(14.dp))
                        // The raw reason string and the motion flag are passed through unchanged.
                        // What is drawn for each reason is decided inside the artwork composable.
                        BlockedMascotArtwork(reason, Modifier, 140.dp, motionEnabled)
                        Spacer(modifier = Modifier.height(16.dp))
                        Text(
                            text = title,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.headlineMedium.copy(
                                color = Color.White,
                                fontSize = 22.sp,
                                fontWeight = FontWeight.Bold
                            )
                        )
                        Spacer(modifier = Modifier.height(8.dp))
                        Text(
                            text = description,
                            modifier = Modifier.padding(horizontal = 12.dp),
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.bodyMedium.copy(
                                color = Color(0xFFCBD5E1),
                                fontSize = 14.sp,
                                lineHeight = 20.sp
                            )
                        )
                        Spacer(modifier = Modifier.height(20.dp))

                        // The paused layout shows, in order: an optional caregiver note, either
                        // the time remaining or a generic resume message, and then the Phone and
                        // Messages shortcuts.
                        if (reason == "PAUSED") {
                            if (parentNote != null) {
                                Card(
                                    modifier = Modifier.fillMaxWidth().padding(bottom = 14.dp),
                                    shape = RoundedCornerShape(16.dp),
                                    colors = CardDefaults.cardColors(containerColor = Color(0x3338BDF8)),
                                    border = CardDefaults.outlinedCardBorder().copy(
                                        brush = Brush.verticalGradient(listOf(Color(0x8038BDF8), Color(0x3338BDF8)))
                                    )
                                ) {
                                    ParentNoteContent(parentNote)
                                }
                            }
                            // A positive end is required here. A parsed value of zero or below
                            // falls through to the generic message. Any positive value, even one
                            // already in the past, shows this card, which then reads as time up.
                            if (pauseEndMillis != null && pauseEndMillis > 0L) {
                                Card(
                                    modifier = Modifier.fillMaxWidth().padding(bottom = 14.dp),
                                    shape = RoundedCornerShape(16.dp),
                                    colors = CardDefaults.cardColors(containerColor = Color(0x26FBBF24)),
                                    border = CardDefaults.outlinedCardBorder().copy(
                                        brush = Brush.verticalGradient(listOf(Color(0x80FBBF24), Color(0x33FBBF24)))
                                    )
                                ) {
                                    PauseRemainingContent(resumeAtText, pauseRemainingMillis)
                                }
                            } else {
                                Card(
                                    modifier = Modifier.fillMaxWidth().padding(bottom = 14.dp),
                                    shape = RoundedCornerShape(16.dp),
                                    colors = CardDefaults.cardColors(containerColor = Color(0x2EFFFFFF)),
                                    border = CardDefaults.outlinedCardBorder().copy(
                                        brush = Brush.verticalGradient(listOf(Color(0x4DFFFFFF), Color(0x1AFFFFFF)))
                                    )
                                ) {
                                    Text(
                                        text = "Your parent will resume access soon.",
                                        modifier = Modifier.padding(16.dp),
                                        style = MaterialTheme.typography.bodyMedium.copy(color = Color(0xFFCBD5E1))
                                    )
                                }
                            }
                            // This card is shown in every paused state, whatever allowedApps
                            // contains. It only forwards taps to the dialer and messages
                            // callbacks.
                            Card(
                                modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
                                shape = RoundedCornerShape(20.dp),
                                colors = CardDefaults.cardColors(containerColor = Color(0x2EFFFFFF)),
                                border = CardDefaults.outlinedCardBorder().copy(
                                    brush = Brush.verticalGradient(listOf(Color(0x4DFFFFFF), Color(0x1AFFFFFF)))
                                )
                            ) {
                                PausedCommunicationContent(onOpenDialer, onOpenMessages)
                            }
                        } else {
                            // Outside PAUSED, each reason gets at most one primary action.
                            // Schedule reasons get a countdown instead of a button.
                            when (reason) {
                                "DAILY_LIMIT" -> {
                                    // The button simply forwards to onRequestMoreTime. No duration
                                    // or package is attached to the request here.
                                    Button(
                                        onClick = onRequestMoreTime,
                                        modifier = Modifier.fillMaxWidth().height(48.dp),
                                        shape = RoundedCornerShape(14.dp),
                                        colors = ButtonDefaults.buttonColors(containerColor = BrandPrimary)
                                    ) {
                                        Text("Ask for more time")
                                    }
                                }
                                "UNSUPPORTED_BROWSER" -> {
                                    // A browser the app does not support is offered only a way
                                    // home, with no request button.
                                    Button(
                                        onClick = onGoHome,
                                        modifier = Modifier.fillMaxWidth().height(48.dp),
                                        shape = RoundedCornerShape(14.dp),
                                        colors = ButtonDefaults.buttonColors(containerColor = BrandPrimary)
                                    ) {
                                        Text("Go back home")
                                    }
                                }
                                "SCHOOL_TIME", "BEDTIME" -> {
                                    // The state is copied to a local val so the nullable delegated
                                    // value can be smart-cast in the checks below.
                                    val remaining = scheduleRemainingMillis
                                    if (remaining != null) {
                                        Column(horizontalAlignment = Alignment.CenterHorizontally) {
                                            // For example, 90 minutes left (5,400,000 ms) shows
                                            // the available-in text with 1h 30m 0s. At zero, the
                                            // ended text replaces it.
                                            val availableText = if (remaining > 0L) {
                                                stringResource(
                                                    R.string.blocked_available_in,
                                                    formatRemainingPauseTime(remaining)
                                                )
                                            } else {
                                                stringResource(R.string.blocked_schedule_ended)
                                            }
                                            Text(
                                                text = availableText,
                                                textAlign = TextAlign.Center,
                                                style = MaterialTheme.typography.titleMedium.copy(
                                                    color = Color.White,
                                                    fontWeight = FontWeight.SemiBold
                                                )
                                            )
                                            // The end time is formatted in the device locale here,
                                            // even though parsing always uses Locale.US. It is
                                            // formatted again on each one-second recomposition.
                                            if (scheduleEndMillis != null) {
                                                val endsAt = SimpleDateFormat("h:mm a", Locale.getDefault())
                                                    .format(Date(scheduleEndMillis))
                                                Text(
                                                    text = stringResource(R.string.blocked_schedule_ends_at, endsAt),
                                                    textAlign = TextAlign.Center,
                                                    style = MaterialTheme.typography.bodySmall.copy(
                                                        color = Color(0xFFCBD5E1)
                                                    )
                                                )
                                            }
                                        }
                                    }
                                }
                                "WEBSITE_RESTRICTED", "WEBSITE_BLOCKED" -> {
                                    // The button appears only when a callback exists and a domain
                                    // is known. The same scheduleName value that fills the
                                    // description is what gets sent with the request.
                                    if (onRequestWebsiteAccess != null && scheduleName.isNotBlank()) {
                                        Button(
                                            onClick = { onRequestWebsiteAccess(scheduleName) },
                                            modifier = Modifier.fillMaxWidth().height(48.dp),
                                            shape = RoundedCornerShape(14.dp),
                                            colors = ButtonDefaults.buttonColors(containerColor = BrandPrimary)
                                        ) {
                                            Text("Ask to unblock website")
                                        }
                                    }
                                }
                                else -> {
                                    // The button needs both a callback and a non-blank package. It
                                    // sends the raw package together with the resolved label, so a
                                    // fallback label such as Game travels with the request.
                                    if (onRequestAppAccess != null && blockedPackage.isNotBlank()) {
                                        Button(
                                            onClick = { onRequestAppAccess(blockedPackage, appName) },
                                            modifier = Modifier.fillMaxWidth().height(48.dp),
                                            shape = RoundedCornerShape(14.dp),
                                            colors = ButtonDefaults.buttonColors(containerColor = BrandPrimary)
                                        ) {
                                            Text("Ask for access")
                                        }
                                    }
                                }
                            }
                        }

                        // The family and emergency card appears only in the top-aligned layout,
                        // never for the essentials-only reasons.
                        if (!showsOnlyEssentials) {
                            Spacer(modifier = Modifier.height(16.dp))
                            Card(
                                modifier = Modifier.fillMaxWidth(),
                                shape = RoundedCornerShape(18.dp),
                                colors = CardDefaults.cardColors(containerColor = Color(0x2EFFFFFF)),
                                border = CardDefaults.outlinedCardBorder().copy(
                                    brush = Brush.verticalGradient(listOf(Color(0x4DFFFFFF), Color(0x1AFFFFFF)))
                                )
                            ) {
                                EmergencyContactsContent(
                                    emergencyContacts,
                                    onCallEmergency,
                                    onCallContact,
                                    emergencyNumber
                                )
                            }
                        }

                        if (!showsOnlyEssentials && launcherApps.isNotEmpty()) {
                            Card(
                                modifier = Modifier.fillMaxWidth(),
                                shape = RoundedCornerShape(18.dp),
                                colors = CardDefaults.cardColors(containerColor = Color(0x2EFFFFFF)),
                                border = CardDefaults.outlinedCardBorder().copy(
                                    brush = Brush.verticalGradient(listOf(Color(0x4DFFFFFF), Color(0x1AFFFFFF)))
                                )
                            ) {
                                Column(
                                    modifier = Modifier.fillMaxWidth().padding(16.dp),
                                    horizontalAlignment = Alignment.CenterHorizontally
                                ) {
                                    Row(
                                        modifier = Modifier.fillMaxWidth(),
                                        horizontalArrangement = Arrangement.SpaceBetween,
                                        verticalAlignment = Alignment.CenterVertically
                                    ) {
                                        Row(verticalAlignment = Alignment.CenterVertically) {
                                            Icon(
                                                imageVector = Icons.Filled.Stars,
                                                contentDescription = null,
                                                modifier = Modifier.size(16.dp),
                                                tint = Color(0xFF34D399)
                                            )
                                            Spacer(modifier = Modifier.width(6.dp))
                                            Text(
                                                text = stringResource(R.string.blocked_available_apps_title),
                                                style = MaterialTheme.typography.titleMedium.copy(
                                                    color = Color.White,
                                                    fontSize = 14.sp,
                                                    fontWeight = FontWeight.SemiBold
                                                )
                                            )
                                        }
                                        Surface(
                                            shape = RoundedCornerShape(10.dp),
                                            color = Color(0x33FFFFFF)
                                        ) {
                                            // The count is the size of the whole tile list, so it
                                            // includes the Phone and Messages tiles as well as the
                                            // allowedApps entries.
                                            Text(
                                                text = stringResource(
                                                    R.string.blocked_apps_allowed_count,
                                                    launcherApps.size
                                                ),
                                                modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
                                                style = MaterialTheme.typography.labelSmall.copy(
                                                    color = Color(0xFFE2E8F0),
                                                    fontWeight = FontWeight.Medium
                                                )
                                            )
                                        }
                                    }
                                    Spacer(modifier = Modifier.height(12.dp))
                                    // Each row holds at most four tiles; each tile is 68 dp wide
                                    // with 12 dp gaps. Rows wrap sooner if the card is narrower
                                    // than four tiles.
                                    FlowRow(
                                        modifier = Modifier.fillMaxWidth(),
                                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                                        verticalArrangement = Arrangement.spacedBy(12.dp),
                                        maxItemsInEachRow = 4
                                    ) {
                                        // Each tap is routed by tile kind: the dialer tile calls
                                        // onOpenDialer, the messages tile calls onOpenMessages,
                                        // and every other tile sends its package name to
                                        // onSafeAppClick.
                                        launcherApps.forEach { app ->
                                            SafeLauncherItem(
                                                app = app,
                                                context = context,
                                                onClick = {
                                                    if (app.isDialer) {
                                                        onOpenDialer()
                                                    } else if (app.isMessages) {
                                                        onOpenMessages()
                                                    } else {
                                                        onSafeAppClick(app.packageName)
                                                    }
                                                }
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Draws a header, then the note wrapped in straight double quotes. The note is shown exactly as
 * passed in, with no truncation or line limit.
 */
@Composable
private fun ParentNoteContent(note: String) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(
                imageVector = Icons.Filled.Info,
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                tint = Color(0xFF38BDF8)
            )
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = "Note from Parents",
                style = MaterialTheme.typography.titleSmall.copy(
                    color = Color(0xFFBAE6FD),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold
                )
            )
        }
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = "\"" + note + "\"",
            style = MaterialTheme.typography.bodyLarge.copy(
                color = Color.White,
                fontSize = 15.sp,
                fontWeight = FontWeight.Medium,
                lineHeight = 22.sp
            )
        )
    }
}

/**
 * This composable only displays values; the caller recomposes it each second with a new remaining
 * time. Zero shows the syncing text instead of 0s, and the resumes-at line appears only when a
 * non-blank time string is passed.
 */
@Composable
private fun PauseRemainingContent(resumeAtText: String, pauseRemainingMillis: Long) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier.size(44.dp).background(Color(0x33FBBF24), CircleShape),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                imageVector = Icons.Filled.Timer,
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = Color(0xFFFBBF24)
            )
        }
        Spacer(modifier = Modifier.width(14.dp))
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = stringResource(R.string.blocked_paused_time_remaining),
                style = MaterialTheme.typography.labelSmall.copy(
                    color = Color(0xFFFDE68A),
                    fontWeight = FontWeight.SemiBold,
                    letterSpacing = 1.sp
                )
            )
            Spacer(modifier = Modifier.height(2.dp))
            val remainingText = if (pauseRemainingMillis > 0L) {
                formatRemainingPauseTime(pauseRemainingMillis)
            } else {
                stringResource(R.string.blocked_time_up_syncing)
            }
            Text(
                text = remainingText,
                style = MaterialTheme.typography.headlineSmall.copy(
                    color = Color.White,
                    fontWeight = FontWeight.Bold
                )
            )
            if (resumeAtText.isNotBlank()) {
                Text(
                    text = stringResource(R.string.blocked_resumes_at, resumeAtText),
                    style = MaterialTheme.typography.bodySmall.copy(color = Color(0xFFCBD5E1))
                )
            }
        }
    }
}

/**
 * Draws two full-width tappable rows that only invoke the given callbacks. The semantics
 * descriptions give screen readers a fuller label than the visible word on each row.
 */
@Composable
private fun PausedCommunicationContent(onOpenDialer: () -> Unit, onOpenMessages: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Surface(
            onClick = onOpenDialer,
            modifier = Modifier
                .fillMaxWidth()
                .height(60.dp)
                .semantics { contentDescription = "Phone. Open phone dialer." },
            shape = RoundedCornerShape(14.dp),
            color = Color(0x33FFFFFF)
        ) {
            Row(
                modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(Icons.Filled.Phone, contentDescription = null, tint = Color.White)
                Spacer(modifier = Modifier.width(12.dp))
                Text("Phone", color = Color.White, fontWeight = FontWeight.SemiBold)
            }
        }
        Surface(
            onClick = onOpenMessages,
            modifier = Modifier
                .fillMaxWidth()
                .height(60.dp)
                .semantics { contentDescription = "Messages. Open text messaging app." },
            shape = RoundedCornerShape(14.dp),
            color = Color(0x33FFFFFF)
        ) {
            Row(
                modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(Icons.Filled.Sms, contentDescription = null, tint = Color.White)
                Spacer(modifier = Modifier.width(12.dp))
                Text("Messages", color = Color.White, fontWeight = FontWeight.SemiBold)
            }
        }
    }
}

/**
 * Lists each contact with a call button that passes only that contact's phone string, then adds a
 * fixed emergency button. The emergency number is used only in the button label; onCallEmergency
 * takes no argument, so the caller decides what it dials.
 */
@Composable
private fun EmergencyContactsContent(
    contacts: List<ConfirmedContactDto>,
    onCallEmergency: () -> Unit,
    onCallContact: (String) -> Unit,
    emergencyNumber: String,
) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    imageVector = Icons.Filled.Groups,
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                    tint = BrandPrimary
                )
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    text = stringResource(R.string.blocked_family_emergency_contacts),
                    style = MaterialTheme.typography.titleMedium.copy(
                        color = Color.White,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                )
            }
            Text(
                text = stringResource(R.string.blocked_always_reachable),
                style = MaterialTheme.typography.labelSmall.copy(
                    color = Color(0xFF34D399),
                    fontWeight = FontWeight.Medium
                )
            )
        }
        Spacer(modifier = Modifier.height(10.dp))
        // With an empty list, a single placeholder line takes the place of the rows, and the
        // emergency button still appears below it.
        if (contacts.isNotEmpty()) {
            // Contacts are only listed here; they cannot be added, edited or reordered.
            contacts.forEach { contact ->
                Row(
                    modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Column(modifier = Modifier.weight(1f)) {
                        Text(
                            text = contact.name,
                            style = MaterialTheme.typography.bodyMedium.copy(
                                color = Color.White,
                                fontWeight = FontWeight.Medium
                            )
                        )
                        // The fallback applies only when relationship is null. An empty string is
                        // shown as it is, which leaves the line starting with the bullet.
                        val relationship = contact.relationship
                            ?: stringResource(R.string.rules_emergency_contact_fallback)
                        // The second line joins the relationship, a bullet separator and the phone
                        // string, with spaces around the bullet.
                        Text(
                            text = relationship + " \u2022 " + contact.phone,
                            style = MaterialTheme.typography.bodySmall.copy(color = Color(0xFF94A3B8))
                        )
                    }
                    Button(
                        onClick = { onCallContact(contact.phone) },
                        modifier = Modifier.height(36.dp),
                        shape = RoundedCornerShape(10.dp),
                        colors = ButtonDefaults.buttonColors(containerColor = BrandPrimary)
                    ) {
                        Icon(
                            imageVector = Icons.Filled.Phone,
                            contentDescription = "Call " + contact.name,
                            modifier = Modifier.size(14.dp)
                        )
                        Spacer(modifier = Modifier.width(4.dp))
                        Text(
                            text = stringResource(R.string.action_call),
                            style = MaterialTheme.typography.labelMedium
                        )
                    }
                }
            }
        } else {
            Text(
                text = stringResource(R.string.blocked_no_family_contacts),
                style = MaterialTheme.typography.bodySmall.copy(color = Color(0xFF94A3B8))
            )
        }
        Spacer(modifier = Modifier.height(10.dp))
        // This button is always drawn, whether or not any contacts exist.
        Button(
            onClick = onCallEmergency,
            modifier = Modifier.fillMaxWidth().height(44.dp),
            shape = RoundedCornerShape(12.dp),
            colors = ButtonDefaults.buttonColors(containerColor = EmergencyColor)
        ) {
            Icon(
                imageVector = Icons.Filled.Emergency,
                contentDescription = "Emergency",
                modifier = Modifier.size(18.dp)
            )
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = stringResource(R.string.blocked_call_emergency_btn, emergencyNumber),
                color = Color.White,
                fontWeight = FontWeight.SemiBold
            )
        }
    }
}

/**
 * Draws the first character, upper-cased, on a gradient tile. "maps" gives M, and an empty name or
 * one starting with a space gives A, because ifBlank replaces a blank one-character result.
 */
@Composable
private fun DefaultAppMonogram(name: String) {
    val letter = name.take(1).uppercase(Locale.ROOT).ifBlank { "A" }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Brush.linearGradient(listOf(BrandPrimary, BrandSecondary)), RoundedCornerShape(16.dp)),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = letter,
            style = MaterialTheme.typography.titleMedium.copy(
                color = Color.White,
                fontWeight = FontWeight.SemiBold
            )
        )
    }
}

/**
 * Draws one 68 dp tile: an icon surface above a one-line label. The whole column is the click
 * target, clipped to rounded corners so the ripple matches the tile shape.
 */
@Composable
private fun SafeLauncherItem(
    app: AllowedLauncherApp,
    context: Context,
    onClick: () -> Unit,
) {
    val packageManager = context.packageManager
    // The built-in "dialer" and "messages" placeholders have no installed package to take an icon from.
    val icon: Drawable? = remember(app.packageName) {
        if ((app.isDialer && app.packageName == "dialer") || (app.isMessages && app.packageName == "messages")) {
            null
        } else {
            // An installed package loads its own icon. A package that is missing or fails to load
            // yields null, and the tile then shows the monogram.
            try {
                packageManager.getApplicationIcon(app.packageName)
            } catch (e: Exception) {
                null
            }
        }
    }
    Column(
        modifier = Modifier
            .width(68.dp)
            .clip(RoundedCornerShape(16.dp))
            .clickable(onClick = onClick)
            .padding(vertical = 6.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Dialer and messages tiles always get their own fixed solid colours. Every other tile
        // gets a translucent white that lets the gradient show through.
        Surface(
            modifier = Modifier.size(54.dp).shadow(4.dp, RoundedCornerShape(16.dp)),
            shape = RoundedCornerShape(16.dp),
            color = if (app.isDialer) {
                Color(0xFF10B981)
            } else if (app.isMessages) {
                Color(0xFF0284C7)
            } else {
                Color(0x33FFFFFF)
            },
            border = BorderStroke(1.dp, Color(0x4DFFFFFF))
        ) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                // The dialer tile always shows the phone vector, even when a real dialer icon was
                // loaded. The messages tile uses its vector only when no icon was loaded, so a
                // real SMS app shows its own icon on the blue surface.
                if (app.isDialer) {
                    Icon(
                        imageVector = Icons.Filled.Phone,
                        contentDescription = "Phone",
                        modifier = Modifier.size(28.dp),
                        tint = Color.White
                    )
                } else if (app.isMessages && icon == null) {
                    Icon(
                        imageVector = Icons.Filled.Sms,
                        contentDescription = "Messages",
                        modifier = Modifier.size(24.dp),
                        tint = Color.White
                    )
                } else if (icon != null) {
                    // The bitmap conversion is remembered per drawable, so it is not redone on
                    // each recomposition. If the conversion throws, the monogram is drawn instead.
                    val bitmap = remember(icon) {
                        try {
                            icon.toBitmap()
                        } catch (e: Exception) {
                            null
                        }
                    }
                    if (bitmap != null) {
                        Image(
                            bitmap = bitmap.asImageBitmap(),
                            contentDescription = app.displayName,
                            modifier = Modifier.fillMaxSize().clip(RoundedCornerShape(16.dp))
                        )
                    } else {
                        DefaultAppMonogram(app.displayName)
                    }
                } else {
                    DefaultAppMonogram(app.displayName)
                }
            }
        }
        Spacer(modifier = Modifier.height(6.dp))
        // Long labels are cut to one line with an ellipsis, so every tile keeps the same height in
        // the grid.
        Text(
            text = app.displayName,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.labelSmall.copy(
                color = Color.White,
                fontSize = 11.sp,
                fontWeight = FontWeight.Normal
            )
        )
    }
}

/**
 * Non-positive input returns 0s at once. For example, 3,600,001 ms rounds up to 3601 s and gives
 * 1h 0m 1s, and 61,500 ms becomes 62 s, giving 1m 2s. Minutes and seconds are not zero-padded. The
 * function is also used for the schedule countdown.
 */
fun formatRemainingPauseTime(remainingMillis: Long): String {
    if (remainingMillis <= 0L) {
        return "0s"
    }
    // Round up to whole seconds so the countdown never shows 0s while time is left.
    val totalSeconds = (remainingMillis + 999L) / 1000L
    val hours = totalSeconds / 3600L
    val minutes = totalSeconds % 3600L / 60L
    val seconds = totalSeconds % 60L
    // Only leading zero units are dropped. When hours are shown, minutes appear even when zero, so
    // exactly one hour reads 1h 0m 0s.
    if (hours > 0L) {
        return "${hours}h ${minutes}m ${seconds}s"
    }
    if (minutes > 0L) {
        return "${minutes}m ${seconds}s"
    }
    return "${seconds}s"
}

/**
 * Parses the pause end as epoch milliseconds, epoch seconds, a number of minutes from now (1..1440)
 * or an ISO-8601 timestamp.
 */
fun parsePauseUntilMillis(value: String?): Long? {
    // Null or blank input means no pause end. The caller then shows the generic resume message
    // instead of a countdown.
    if (value == null || value.isBlank()) {
        return null
    }
    // Numeric text is classified by magnitude, checking the larger threshold first. Any
    // non-numeric text goes on to the timestamp parsers.
    val number = value.toLongOrNull()
    if (number != null) {
        // Values above this threshold are taken as epoch milliseconds unchanged; 1500000000000 is
        // returned as it is.
        if (number > 1_000_000_000_000L) {
            return number
        }
        // For example, 1500000000 passes only this lower threshold and is treated as seconds, so
        // it becomes 1500000000000.
        if (number > 1_000_000_000L) {
            return number * 1000L
        }
        // Small values count as minutes from the moment of parsing. "30" becomes the current time
        // plus 1,800,000 ms. Because the result is remembered per input string, the end does not
        // move forward on recomposition.
        if (number in 1L..1440L) {
            return number * 60_000L + System.currentTimeMillis()
        }
        // Zero, negative values and values from 1441 up to the seconds threshold are returned
        // unchanged, as if they were milliseconds. They therefore lie in the past, and the
        // countdown reads zero at once.
        return number
    }
    // The value is tried as an Instant first, then as an OffsetDateTime. If both parsers throw,
    // the result is null, just as for blank input.
    return try {
        Instant.parse(value).toEpochMilli()
    } catch (e: Exception) {
        try {
            OffsetDateTime.parse(value).toInstant().toEpochMilli()
        } catch (e1: Exception) {
            null
        }
    }
}

/** Reads the end time after the en dash (e.g. "Bedtime (9:00 PM \u2013 7:00 AM)") as the next such time. */
private fun parseScheduleEndMillis(scheduleName: String): Long? {
    // The empty missing-delimiter argument makes a name with no en dash yield empty text, so the
    // function returns null. Otherwise the text after the dash is cut at the closing parenthesis
    // and trimmed, leaving for example 7:00 AM.
    val endText = scheduleName.substringAfter('\u2013', "").substringBefore(')').trim()
    if (endText.isNotBlank()) {
        var date: Date? = null
        try {
            // Locale.US lets the AM and PM markers parse whatever the device language is.
            // Non-lenient parsing rejects out-of-range hours or minutes, and any failure leaves
            // date null.
            val format = SimpleDateFormat("h:mm a", Locale.US)
            format.isLenient = false
            date = format.parse(endText)
        } catch (e: Exception) {
        }
        if (date != null) {
            // Only the hour and minute are copied from the parsed value onto today's date in the
            // default time zone. The parsed value's own date part is discarded.
            val parsed = Calendar.getInstance()
            parsed.time = date
            val end = Calendar.getInstance()
            end.set(Calendar.HOUR_OF_DAY, parsed.get(Calendar.HOUR_OF_DAY))
            end.set(Calendar.MINUTE, parsed.get(Calendar.MINUTE))
            end.set(Calendar.SECOND, 0)
            end.set(Calendar.MILLISECOND, 0)
            // An end at or before now is moved to the next day. So a 7:00 AM end read at 10:00 PM
            // counts down about nine hours instead of reading as already ended.
            if (end.timeInMillis <= System.currentTimeMillis()) {
                end.add(Calendar.DAY_OF_YEAR, 1)
            }
            return end.timeInMillis
        }
    }
    return null
}
