package unnamed;

import androidx.room.InvalidationTracker;

/** Room 2.6.1's internal tracker calls, which Kotlin cannot reach from outside Room. */
public final class RoomTrackerCalls {
    private RoomTrackerCalls() {
    }

    public static void syncTriggers(InvalidationTracker tracker) {
        tracker.syncTriggers$room_runtime_release();
    }
}
