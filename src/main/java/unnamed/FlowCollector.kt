package unnamed

/** The Java files' name for the coroutines flow collector. */
typealias FlowCollector<T> = kotlinx.coroutines.flow.FlowCollector<T>
