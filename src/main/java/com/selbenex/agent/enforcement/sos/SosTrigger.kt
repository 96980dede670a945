package com.selbenex.agent.enforcement.sos

/** What raised an SOS; [wire] is the `trigger_method` the server receives. */
enum class SosTrigger(val wire: String) {
    MANUAL_BUTTON("manual_button"),
    WIDGET("widget"),
    VOLUME_KEYS("volume_keys"),
    AUTO_GEOFENCE_EXIT("auto_geofence_exit"),
    AUTO_PHONE_DARK("auto_phone_dark"),
    AUTO_SIM_CHANGE("auto_sim_change"),
}
