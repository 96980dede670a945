/*
 * A Robolectric test that launches MainActivity on a fresh app. It checks that the pairing
 * screen's subtitle and submit label appear among the visible semantics texts.
 */
package com.selbenex.agent

import android.content.Context
import android.os.Looper
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        // Stops any Koin context started during the test, so the next test can start its own.
        stopKoin()
    }

    @Test
    fun freshInstallShowsThePairingScreen() {
        val shown = ScreenReader.visibleText(launch())
        // The expected strings come from resources, so wording changes do not break the test.
        assertTrue(shown.contains(context.getString(R.string.pairing_subtitle)))
        assertTrue(shown.contains(context.getString(R.string.pairing_submit)))
    }

    private fun launch(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Ten 50 ms idles advance the main looper by 500 ms in all. This runs posted and delayed
        // work so the screen settles before its text is read.
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
        return activity
    }
}
