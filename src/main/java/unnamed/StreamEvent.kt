package unnamed

/** What the room of a screen stream reports; either event ends the stream of that room. */
sealed interface StreamEvent

/** The connection to the room dropped. */
object StreamDisconnected : StreamEvent

/** The guardian watching the stream left the room. */
object GuardianLeftRoom : StreamEvent
