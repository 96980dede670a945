/*
 * Models a child's age band. Each constant carries the string used on the wire, and Companion.from
 * parses incoming text back into a constant, falling back to UNKNOWN. Helper getters answer band
 * checks, such as whether extra time may be requested.
 */
package com.selbenex.agent.domain.model;

import java.util.Locale;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AgeCategory {

    UNDER_8("under_8"),
    EIGHT_TO_12("8_to_12"),
    THIRTEEN_PLUS("13_plus"),
    UNKNOWN("unknown");

    /**
     * The value getServerValue returns; from accepts each of these strings back, for example
     * "8_to_12" gives EIGHT_TO_12.
     */
    private final String serverValue;

    /**
     * Built once from values(), so it lists the four constants in declaration order.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static final Companion Companion = new Companion(null);


    AgeCategory(final String serverValue) {
        this.serverValue = serverValue;
    }

    /** Companion.from as a static, the shape Kotlin callers use. */
    public static AgeCategory from(final String value) {
        return Companion.from(value);
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getServerValue() {
        return serverValue;
    }

    public final boolean isUnder8() {
        return this == UNDER_8;
    }

    public final boolean isEightTo12() {
        return this == EIGHT_TO_12;
    }

    public final boolean isThirteenPlus() {
        return this == THIRTEEN_PLUS;
    }

    /**
     * True only for EIGHT_TO_12 and THIRTEEN_PLUS; UNDER_8 and UNKNOWN return false.
     */
    public final boolean getCanRequestExtraTime() {
        return this == EIGHT_TO_12 || this == THIRTEEN_PLUS;
    }

    public static final class Companion {

        /**
         * Kotlin's synthetic-constructor form; the marker is ignored and the private constructor
         * does the work.
         */
        public Companion(final DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        // Accepts the server value as well as the common aliases; anything else is UNKNOWN.
        public final AgeCategory from(final String value) {
            // Trims before lowercasing, so " 13+ " becomes "13+" and maps to THIRTEEN_PLUS; a null
            // input skips the switch and yields UNKNOWN.
            final String norm = value != null ? StringsKt.trim(value).toString() : null;
            // Locale.ROOT keeps the case mapping the same on every device locale, so "UNDER_8"
            // always becomes "under_8".
            final String key = norm != null ? norm.toLowerCase(Locale.ROOT) : null;
            if (key != null) {
                switch (key) {
                    case "under_8":
                        return UNDER_8;
                    case "8_to_12":
                        return EIGHT_TO_12;
                    case "13_plus":
                        return THIRTEEN_PLUS;
                    case "under8":
                        return UNDER_8;
                    case "8_12":
                        return EIGHT_TO_12;
                    case "13+":
                        return THIRTEEN_PLUS;
                    case "thirteen_plus":
                        return THIRTEEN_PLUS;
                    case "<8":
                        return UNDER_8;
                    case "8-12":
                        return EIGHT_TO_12;
                    default:
                        break;
                }
            }
            // Reached for null, for empty or unmatched text, and even for the literal "unknown",
            // which has no case of its own.
            return UNKNOWN;
        }

    }
}
