package com.selbenex.agent.enforcement.screen

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import android.util.Log

/**
 * Streams the child's screen to a guardian who watches live. A push message starts it for a room
 * ([start]); it records that room as [currentRoomId] and ends with [stopStream] when the room
 * disconnects or the guardian leaves it.
 */
class ScreenStreamService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val roomId = intent?.getStringExtra(EXTRA_ROOM_ID)
        if (roomId.isNullOrBlank()) {
            stopSelf(startId)
            return START_NOT_STICKY
        }
        currentRoomId = roomId
        Log.i(TAG, "Streaming to room $roomId")
        return START_NOT_STICKY
    }

    /** Ends the stream of [roomId] and the service. */
    fun stopStream(roomId: String) {
        if (currentRoomId == roomId) currentRoomId = null
        stopSelf()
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
