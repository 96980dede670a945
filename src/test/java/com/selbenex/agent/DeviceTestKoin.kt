package com.selbenex.agent

import android.content.Context
import androidx.room.Room
import androidx.work.WorkManagerInitializer
import androidx.work.impl.WorkManagerImpl
import com.selbenex.agent.backend.BackendStandIn
import com.selbenex.agent.core.storage.SessionManager
import com.selbenex.agent.data.local.SelbenexLocalDatabase
import com.selbenex.agent.data.remote.SelbenexApi
import com.selbenex.agent.data.remote.dto.EnrollDeviceRequestDto
import com.selbenex.agent.enforcement.admin.DeviceAdminManager
import com.selbenex.agent.enforcement.usage.ScreenTimeTracker
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.koin.core.Koin
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.module.Module
import org.koin.dsl.module
import retrofit2.Retrofit
import java.util.SimpleTimeZone
import java.util.TimeZone
import retrofit2.converter.gson.GsonConverterFactory
import unnamed.AppInventoryManager
import unnamed.LocationSource
import unnamed.MediaThumbnailer

/**
 * Koin for the device-side tests: the app's classes over an in-memory database, the API at the
 * backend stand-in with the device-secret header the app's client adds; the session starts
 * empty and [pair] pairs the device with the stand-in.
 */
object DeviceTestKoin {
    const val CODE = "AB12CD"

    fun backend() = BackendStandIn("""{"id":"child-1","tenant_id":"family-1","display_name":"Sam","age_band":"8_12"}""", CODE)

    fun start(context: Context, backend: BackendStandIn, more: Module = module {}): Koin {
        stopKoin()
        val session = SessionManager(context).apply { runBlocking { clearSession() } }
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val secret = runBlocking { session.getDeviceSecret() }
            chain.proceed(chain.request().newBuilder().apply { if (secret != null) header("X-Device-Secret", secret) }.build())
        }.build()
        val api = Retrofit.Builder().baseUrl(backend.baseUrl()).client(client)
            .addConverterFactory(GsonConverterFactory.create()).build().create(SelbenexApi::class.java)
        val base = module {
            single { session }
            single { api }
            single { Room.inMemoryDatabaseBuilder(context, SelbenexLocalDatabase::class.java).build() }
            single { DeviceAdminManager(context) }
            single { ScreenTimeTracker(context, get()) }
            single { AppInventoryManager(context, get()) }
            single { LocationSource(context, get(), get(), get()) }
            single { MediaThumbnailer(context, get(), get()) }
        }
        return startKoin { modules(base, more) }.koin
    }

    /**
     * WorkManager for this test's application, made by the initializer that the manifest's
     * startup provider runs on a device (Robolectric creates no content provider by itself).
     */
    fun startWorkManager(context: Context) {
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
        WorkManagerInitializer().create(context)
    }

    /** Sets a default time zone in which it is now about noon, so "today" holds the last hours. */
    fun noonTimeZone(): TimeZone {
        val old = TimeZone.getDefault()
        val day = 24 * 3_600_000L
        TimeZone.setDefault(SimpleTimeZone((day / 2 - System.currentTimeMillis() % day).toInt(), "noon"))
        return old
    }

    /** Pairs the device with the stand-in and stores the session as the pairing screen does. */
    fun pair(koin: Koin) = runBlocking {
        val enrolled = koin.get<SelbenexApi>().enrollDevice(EnrollDeviceRequestDto(CODE, "hw-1", "android", "Pixel", "none", null)).body()!!
        koin.get<SessionManager>().saveEnrollment(enrolled.deviceId, enrolled.childId, enrolled.tenantId, enrolled.deviceSecret, 0L)
    }
}
