/*
 * Pairs the kids and parents update entries; either may be null.
 */
package com.selbenex.agent.updater

import com.google.gson.annotations.SerializedName

data class VersionManifest(
    @SerializedName("kids") val kids: AppUpdateInfo? = null,
    @SerializedName("parents") val parents: AppUpdateInfo? = null,
)
