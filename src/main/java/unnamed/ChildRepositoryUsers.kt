package unnamed

import android.content.Context

/** Screen usage of the child, read through [childRepository]. */
class ScreenUsageRepository(val childRepository: ChildRepository)

/** The child's policy, read through [childRepository]. */
class PolicyRepository(val childRepository: ChildRepository)

/** The child's settings, read through [childRepository]. */
class SettingsRepository(val childRepository: ChildRepository)

/** The child's SOS data, read through [childRepository]. */
class SosRepository(val childRepository: ChildRepository)

/** Notifications of the paired device. */
class NotificationRepository(val sessionModule: SessionModule)

/** The paired device. */
class DeviceRepository(val sessionModule: SessionModule)

/** The server's API client settings. */
class ApiClientConfig(val context: Context)

/** The SOS feature as the dashboard sees it. */
class SosService(val context: Context)

/** The current time. */
class TimeProvider(val mode: Byte) {
    companion object
}
