/*
 * Exercises AutoTriggerMonitor's automatic SOS triggers. Settings are written to SosSettingsStore,
 * SIM data comes from a shadow TelephonyManager, and locations are inserted in the local database.
 * start() builds a SosManager and a monitor the way a process would; calling it again models a
 * restart, which shows which baselines persist. Each tick reads the current state at a given time,
 * and the SosManager state tells whether an SOS is active and which trigger raised it. The default
 * time zone is UTC during each test, so quiet windows and the chosen times are read in UTC.
 */
package com.selbenex.agent.enforcement.sos

import android.app.Application
import android.content.Context
import android.telephony.TelephonyManager
import com.google.gson.Gson
import com.selbenex.agent.core.storage.SessionManager
import com.selbenex.agent.data.local.LocationItem
import com.selbenex.agent.data.local.SelbenexLocalDatabase
import com.selbenex.agent.data.remote.SelbenexApi
import com.selbenex.agent.data.remote.dto.SosAutoTriggersDto
import com.selbenex.agent.data.remote.dto.SosPolicyDto
import com.selbenex.agent.data.remote.dto.SosQuietWindowDto
import com.selbenex.agent.data.remote.dto.SosSafeZoneDto
import com.selbenex.agent.enforcement.policy.PolicyEnforcementManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import unnamed.LocationSource
import java.util.Calendar
import java.util.TimeZone

/** The device is not paired here, so every SOS stays in the outbox and no policy sync runs. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class AutoTriggerMonitorTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val gson = Gson()
    private val utc = TimeZone.getTimeZone("UTC")
    /**
     * Saved in setUp and restored in tearDown, because setting the default zone affects the whole
     * JVM.
     */
    private lateinit var defaultZone: TimeZone
    private lateinit var store: SosSettingsStore
    private lateinit var db: SelbenexLocalDatabase

    @Before
    fun setUp() {
        defaultZone = TimeZone.getDefault()
        TimeZone.setDefault(utc)
        store = SosSettingsStore(context, gson)
        db = SelbenexLocalDatabase.getInstance(context)
        // the database outlives a test: each starts with no location
        db.openHelper.writableDatabase.delete("locations", null, null)
    }

    @After
    fun tearDown() {
        TimeZone.setDefault(defaultZone)
    }

    /** A manager and a monitor as the process builds them; a second call is a restarted process. */
    private fun start(): Pair<SosManager, AutoTriggerMonitor> {
        val session = SessionManager(context)
        val api = Retrofit.Builder().baseUrl("http://localhost/").addConverterFactory(GsonConverterFactory.create())
            .build().create(SelbenexApi::class.java)
        val manager = SosManager(context, api, session, LocationSource(context, db, api, session), store, gson)
        return manager to AutoTriggerMonitor(context, manager, store, db, PolicyEnforcementManager(context, gson), session, gson)
    }

    /**
     * Sets a ready SIM with the given operator data; changing the operator between ticks is what
     * the SIM-change check compares.
     */
    private fun sim(operator: String, name: String) {
        val tm = shadowOf(context.getSystemService(TelephonyManager::class.java))
        tm.setSimState(TelephonyManager.SIM_STATE_READY)
        tm.setSimOperator(operator)
        tm.setSimOperatorName(name)
        tm.setSimCountryIso("gb")
    }

    @Test
    fun simChangeFiresOneAutoTrigger() = runBlocking {
        // Only the SIM-change trigger is on, so any SOS below can only come from it.
        store.update(SosPolicyDto(autoTriggers = SosAutoTriggersDto(simChange = true)))
        val (manager, monitor) = start()
        sim("23410", "O2")
        monitor.tick()
        // the first reading is only the baseline
        assertFalse(manager.state.value.active)

        sim("23415", "Vodafone")
        monitor.tick()
        assertTrue(manager.state.value.active)
        assertEquals("auto_sim_change", manager.state.value.trigger)
        // Ends the active SOS so that the restarted process can be checked for a new one.
        manager.resolve()

        // the new SIM is the baseline now, also after a restart
        val (again, monitorAgain) = start()
        // The SIM is unchanged and the restarted monitor reads the stored baseline, so it raises
        // nothing.
        monitorAgain.tick()
        assertFalse(again.state.value.active)
    }

    @Test
    fun aPhoneInUseUpToARestartIsNotDark() = runBlocking {
        // away from the only safe zone
        store.update(SosPolicyDto(autoTriggers = SosAutoTriggersDto(phoneDark = true), safeZones = listOf(SosSafeZoneDto("Home", 51.6, -0.12, 200, null))))
        val (_, monitor) = start()
        // Three hours back, so the last touch at two hours still lies in the past.
        val t0 = System.currentTimeMillis() - 3 * 3_600_000L
        db.insertLocation(LocationItem(latitude = 51.5, longitude = -0.12, accuracy = 15f, recordedAt = t0))
        monitor.tick(t0)
        // two hours of use, a touch every 30 seconds
        val last = t0 + 2 * 3_600_000L
        // From t0 to t0 + 2 h in 30 s steps is 7 200 000 / 30 000 + 1 = 241 touches.
        for (at in t0..last step 30_000L) monitor.noteInteraction(at)

        val (manager, restarted) = start()
        // The restarted monitor ticks one minute after the last touch; the touches recorded before
        // the restart must count for it to stay quiet.
        restarted.tick(last + 60_000)
        assertFalse(manager.state.value.active)
    }

    @Test
    fun leavingAZoneInsideItsQuietWindowRaisesNothingButOutsideItDoes() = runBlocking {
        store.update(
            SosPolicyDto(
                autoTriggers = SosAutoTriggersDto(geofenceExit = true),
                safeZones = listOf(
                    SosSafeZoneDto("School", 51.5000, -0.1200, 200, listOf(SosQuietWindowDto((0..6).toList(), "08:00", "15:00"))),
                ),
            ),
        )
        val (manager, monitor) = start()
        // A Monday at 10:00 UTC, built with a cleared UTC calendar so that seconds and
        // milliseconds are zero.
        val monday10 = Calendar.getInstance(utc).apply { clear(); set(2026, Calendar.MARCH, 2, 10, 0) }.timeInMillis
        val hour = 3_600_000L
        fun at(lat: Double, time: Long) {
            db.insertLocation(LocationItem(latitude = lat, longitude = -0.1200, accuracy = 15f, recordedAt = time))
        }

        // The baseline is taken inside the zone at 09:00.
        at(51.5000, monday10 - hour)
        monitor.tick(monday10 - hour)
        at(51.5100, monday10) // about 1.1 km north: the zone is left at 10:00, school hours
        monitor.tick(monday10)
        assertFalse(manager.state.value.active)

        // Back inside at 11:00: 0.0001° of latitude is about 11 m from the centre.
        at(51.5001, monday10 + hour)
        monitor.tick(monday10 + hour)
        at(51.5100, monday10 + 6 * hour) // left again at 16:00, after the quiet window
        monitor.tick(monday10 + 6 * hour)
        // The second exit falls outside the quiet window, so it raises an SOS named after the
        // geofence trigger.
        assertTrue(manager.state.value.active)
        assertEquals("auto_geofence_exit", manager.state.value.trigger)
    }
}
