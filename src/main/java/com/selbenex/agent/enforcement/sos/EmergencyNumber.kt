package com.selbenex.agent.enforcement.sos

import java.util.Locale

/** The number to dial in an emergency: the policy's override, else the country's own number. */
object EmergencyNumber {
    /** 112 reaches the emergency services from any GSM phone, and is the number of most of Europe. */
    private const val DEFAULT = "112"

    private val byCountry: Map<String, String> = buildMap {
        listOf("us", "ca", "mx", "pr", "gu", "vi", "as", "mp", "ar", "co", "pe", "ve", "ec", "uy", "py",
            "cr", "pa", "sv", "gt", "hn", "ni", "do", "jm", "bs", "bb", "tt", "ph", "sa")
            .forEach { put(it, "911") }
        listOf("gb", "ie", "hk", "mo", "sg", "my", "bd", "ke", "qa", "ae", "bh")
            .forEach { put(it, "999") }
        listOf("jp", "cn", "tw").forEach { put(it, "110") }
        put("au", "000")
        put("nz", "111")
        put("br", "190")
    }

    fun resolve(
        overrideNumber: String?,
        simCountryIso: String?,
        networkCountryIso: String?,
        localeCountry: String?,
    ): String {
        if (!overrideNumber.isNullOrBlank()) return overrideNumber
        // The network's country is where the phone is (it differs from the SIM's when roaming);
        // without a network the SIM's, then the phone's locale.
        val country = listOf(networkCountryIso, simCountryIso, localeCountry)
            .firstOrNull { !it.isNullOrBlank() }?.lowercase(Locale.ROOT) ?: return DEFAULT
        return byCountry[country] ?: DEFAULT
    }
}
