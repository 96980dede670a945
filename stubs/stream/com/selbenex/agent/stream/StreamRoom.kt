package com.selbenex.agent.stream

import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import unnamed.GuardianLeftRoom
import unnamed.StreamDisconnected
import unnamed.StreamEvent

/**
 * Stand-in for the live stream's room client, media server, screen capture and WebRTC engine: the
 * room client library is not served, the native WebRTC engine does not load under Robolectric and
 * there is no screen to capture. It keeps in memory the rooms the device is in and whether it
 * publishes there, and lets the other side leave ([guardianLeaves]) or close ([close]) a room.
 */
class StreamRoom private constructor(val id: String) {
    private val channel = Channel<StreamEvent>(Channel.UNLIMITED)

    /** The room's events in order; one sent before collection waits for the collector. */
    val events: Flow<StreamEvent> = channel.receiveAsFlow()

    /** True while the device's screen is sent to the room. */
    @Volatile
    var publishing = false
        private set

    fun publishScreen() { publishing = true }

    /** Stops publishing and leaves the room; its events end. */
    fun leave() {
        publishing = false
        joined.remove(id, this)
        channel.close()
    }

    /** The guardian watching the stream leaves the room. */
    fun guardianLeaves() { channel.trySend(GuardianLeftRoom) }

    /** The media server closes the room. */
    fun close() { channel.trySend(StreamDisconnected) }

    companion object {
        /** The rooms the device is in, by id. */
        val joined = ConcurrentHashMap<String, StreamRoom>()

        fun join(id: String): StreamRoom = StreamRoom(id).also { joined[id] = it }
    }
}
