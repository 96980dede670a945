package com.selbenex.agent.enforcement.sos

import android.content.Context
import com.google.gson.Gson
import com.selbenex.agent.data.remote.dto.SosPolicyDto
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The SOS settings of the verified policy's SOS part. The part is kept as sent, in device-protected
 * storage, so the triggers work before the first unlock; [settings] emits on every update.
 */
class SosSettingsStore(context: Context, private val gson: Gson) {
    private val prefs = storageContext(context).getSharedPreferences(PREFS, Context.MODE_PRIVATE)
    private val state = MutableStateFlow(load())

    val settings: StateFlow<SosSettings> = state.asStateFlow()

    fun current(): SosSettings = state.value

    /** Stores the policy's SOS part; null (no policy) turns every trigger off. */
    fun update(dto: SosPolicyDto?) {
        prefs.edit().putString(KEY_POLICY, dto?.let { gson.toJson(it) }).apply()
        state.value = SosSettings.fromPolicy(dto)
    }

    private fun load(): SosSettings = try {
        SosSettings.fromPolicy(prefs.getString(KEY_POLICY, null)?.let { gson.fromJson(it, SosPolicyDto::class.java) })
    } catch (e: Exception) {
        SosSettings()
    }

    companion object {
        private const val PREFS = "selbenex_sos_settings"
        private const val KEY_POLICY = "sos_policy_json"

        /** Device-protected storage, readable before the first unlock. */
        fun storageContext(context: Context): Context = context.createDeviceProtectedStorageContext()
    }
}
