package com.selbenex.agent.enforcement.policy;

import kotlin.jvm.functions.Function0;


/**
 * Throttles the policy pull. The first check ever is always due; later
 * it's due only once the interval has elapsed. Thread-safe.
 */
public final class SyncThrottle {
    public static final int $stable = 8;

    private final Function0 clock;
    private final long intervalMs;

    private Long last;

    public SyncThrottle(long intervalMs, Function0 clock) {
        this.intervalMs = intervalMs;
        this.clock = clock;
    }

    /**
     * The timestamp moves only on a due check, so the interval counts from the last true result.
     * With 60000 ms: due at 0, not due at 59999, due at 60000. A clock that runs backwards stays
     * not due.
     */
    public final boolean due() {
        synchronized (this) {
            long now = ((Number) this.clock.invoke()).longValue();
            Long previous = this.last;
            if (previous == null || now - previous.longValue() >= this.intervalMs) {
                this.last = Long.valueOf(now);
                return true;
            }
            return false;
        }
    }
}
