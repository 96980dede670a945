/*
 * Runs the Retrofit API interface over real HTTP against a local BackendStandIn server. The test
 * checks that a pairing code enrolls one device and is refused afterwards. Each test builds its
 * own server and client, and tearDown stops the server and clears the URL property. A later test
 * therefore starts with an unused code.
 */
package com.selbenex.agent.data.remote

import com.selbenex.agent.backend.BackendStandIn
import com.selbenex.agent.data.remote.dto.EnrollDeviceRequestDto
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

class SelbenexApiTest {
    private lateinit var backend: BackendStandIn
    private lateinit var api: SelbenexApi

    @Before
    fun setUp() {
        backend = BackendStandIn(
            """{"id":"child-1","tenant_id":"family-1","display_name":"Sam","age_band":"8_12"}""",
            "AB12CD"
        )
        // The property is set before the Retrofit builder reads it, so the client always targets
        // the local server here.
        System.setProperty("selbenex.api.baseUrl", backend.baseUrl())
        // The Koin-built SelbenexApi's Retrofit (case 19) and client (case 18) less the interceptors.
        val client = OkHttpClient.Builder().connectTimeout(15, TimeUnit.SECONDS).readTimeout(15, TimeUnit.SECONDS).build()
        // Gson maps the JSON response body onto the response DTO that enrollDevice declares.
        api = Retrofit.Builder().baseUrl(System.getProperty("selbenex.api.baseUrl", "https://backend.example/"))
            .client(client).addConverterFactory(GsonConverterFactory.create()).build()
            .create(SelbenexApi::class.java)
    }

    @After
    fun tearDown() {
        System.clearProperty("selbenex.api.baseUrl")
        backend.stop()
    }

    @Test
    fun enrollmentWithAGoodCodeGetsADeviceSecretAndAWrongOrUsedCodeAnError() = runBlocking {
        val request = EnrollDeviceRequestDto("AB12CD", "hw-1", "android", "Pixel", "none", null)
        val enrolled = api.enrollDevice(request)
        assertTrue(enrolled.isSuccessful)
        // body() is non-null only for a 2xx response, which the line above has checked.
        val body = enrolled.body()!!
        assertEquals("child-1", body.childId)
        assertEquals("family-1", body.tenantId)
        assertFalse(body.deviceSecret.isBlank())

        val wrong = api.enrollDevice(request.copy(code = "ZZ99ZZ"))
        assertEquals(400, wrong.code())
        // For a non-2xx status Retrofit leaves body() null and hands the server's JSON to
        // errorBody(), which here carries a detail field.
        assertNull(wrong.body())
        assertTrue(wrong.errorBody()!!.string().contains("detail"))
        // A pairing code pairs one device only.
        assertEquals(400, api.enrollDevice(request).code())
    }
}
