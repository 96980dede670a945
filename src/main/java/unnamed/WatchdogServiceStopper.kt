package unnamed

/** Another name of the watchdog service; `WatchdogServiceStopper.stop` is its companion's stop. */
typealias WatchdogServiceStopper = com.selbenex.agent.enforcement.service.SelbenexWatchdogService
