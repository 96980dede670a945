package unnamed

import androidx.room.RoomDatabase

/**
 * A Room database as the connection jobs use it. useConnection (Room 2.7's internal
 * RoomDatabase.useConnection, under the name the jobs call) runs a task with the database's
 * connection: the readable one when read-only is asked, else the writable one.
 */
open class DatabaseHost(@JvmField val database: RoomDatabase) {
    fun `useConnection$room_runtime_release`(readOnly: Boolean, task: ConnectionTask, continuation: Resumable): Any? {
        val helper = database.openHelper
        return task.invoke(if (readOnly) helper.readableDatabase else helper.writableDatabase, continuation)
    }
}
