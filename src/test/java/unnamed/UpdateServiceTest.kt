package unnamed

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.selbenex.agent.SelbenexApplication
import com.selbenex.agent.backend.BackendStandIn
import com.selbenex.agent.data.remote.SelbenexApi
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@RunWith(RobolectricTestRunner::class)
class UpdateServiceTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var backend: BackendStandIn
    private lateinit var service: UpdateService
    private val target get() = File(context.cacheDir, "updates/update.apk")

    @Before
    fun setUp() {
        backend = BackendStandIn("""{"id":"child-1","tenant_id":"family-1"}""")
        System.setProperty("selbenex.api.baseUrl", backend.baseUrl())
        val client = OkHttpClient()
        val api = Retrofit.Builder().baseUrl(backend.baseUrl()).client(client)
            .addConverterFactory(GsonConverterFactory.create()).build().create(SelbenexApi::class.java)
        service = UpdateService(context, client, api)
    }

    @After
    fun tearDown() {
        stopKoin()
        System.clearProperty("selbenex.api.baseUrl")
        backend.stop()
    }

    /** Starts the application again, now with the API setting pointing at the stand-in; its own update check runs. */
    private fun startApp(): UpdateService {
        stopKoin()
        (context as SelbenexApplication).onCreate()
        return GlobalContext.get().get()
    }

    /** Runs the check off the main thread while the main looper serves its Dispatchers.Main hops. */
    private fun check(service: UpdateService = this.service) {
        val job = GlobalScope.launch(Dispatchers.IO) { service.checkForUpdate() }
        while (!job.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    private fun announce(packageName: String, versionCode: Int) {
        backend.announceUpdate(versionCode, "1.$versionCode", ByteArray(20_000) { it.toByte() })
        shadowOf(context.packageManager).setPackageArchiveInfo(target.absolutePath, PackageInfo().apply {
            this.packageName = packageName
            longVersionCode = versionCode.toLong()
        })
    }

    @Test
    fun startingTheAppDownloadsANewerReleaseAndHandsItToTheInstaller() {
        announce(context.packageName, 16)
        startApp()
        var install: Intent? = null
        val deadline = System.currentTimeMillis() + 10_000
        while (install == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
            install = shadowOf(context as android.app.Application).nextStartedActivity
        }
        assertEquals(Intent.ACTION_VIEW, install!!.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        assertEquals(20_000L, target.length())
    }

    @Test
    fun anApkOfAnotherPackageOrNotNewerThanTheInstalledOneIsDeleted() {
        announce("com.example.other", 16)
        check()
        assertFalse(target.exists())
        assertEquals("Update download failed", service.status.value)

        // The server announces 16 but the APK itself is version 15, the installed one.
        announce(context.packageName, 16)
        shadowOf(context.packageManager).setPackageArchiveInfo(target.absolutePath, PackageInfo().apply {
            packageName = context.packageName
            longVersionCode = 15
        })
        check()
        assertFalse(target.exists())
        assertNull(shadowOf(context as android.app.Application).nextStartedActivity)
    }

    @Test
    fun startingTheAppWithAReleaseNoNewerThanTheInstalledOneDownloadsNothing() {
        announce(context.packageName, 15)
        val started = startApp()
        check(started)
        assertFalse(target.exists())
        assertNull(started.status.value)
        assertNull(shadowOf(context as android.app.Application).nextStartedActivity)
    }
}
