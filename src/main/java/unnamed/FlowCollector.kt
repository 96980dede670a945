package unnamed

/** The recovered files' name for the coroutines flow collector. */
typealias FlowCollector<T> = kotlinx.coroutines.flow.FlowCollector<T>
