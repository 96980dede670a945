package com.selbenex.agent.enforcement.screen

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import android.util.Log
import com.selbenex.agent.stream.StreamRoom
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import unnamed.StateEventCollector

/**
 * Streams the child's screen to a guardian who watches live. A push message starts it for a room
 * ([start]); it records that room as [currentRoomId], joins it (leaving any earlier room), publishes
 * the screen and ends with [stopStream] when the room disconnects or the guardian leaves it.
 */
class ScreenStreamService : Service() {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private var room: StreamRoom? = null

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val roomId = intent?.getStringExtra(EXTRA_ROOM_ID)
        if (roomId.isNullOrBlank()) {
            stopSelf(startId)
            return START_NOT_STICKY
        }
        currentRoomId = roomId
        room?.leave()
        val joined = StreamRoom.join(roomId).also { room = it }
        joined.publishScreen()
        scope.launch { joined.events.collect(StateEventCollector(roomId, this@ScreenStreamService, 8)) }
        Log.i(TAG, "Streaming to room $roomId")
        return START_NOT_STICKY
    }

    /** Leaves the room and ends the stream of [roomId] and the service. */
    fun stopStream(roomId: String) {
        room?.leave()
        if (currentRoomId == roomId) currentRoomId = null
        stopSelf()
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    companion object {
        private const val TAG = "ScreenStreamService"
        const val EXTRA_ROOM_ID = "roomId"

        /** The room being streamed to, null when no stream runs. */
        @Volatile
        @JvmStatic
        var currentRoomId: String? = null

        fun start(context: Context, roomId: String) {
            context.startService(Intent(context, ScreenStreamService::class.java).putExtra(EXTRA_ROOM_ID, roomId))
        }
    }
}
