/*
 * Classifies the text of a settings screen as a tamper attempt against this app, or as nothing.
 * detect works through fixed stages in order. Text from outside the settings process is ignored,
 * and so are activation or restricted-setting prompts that offer no deactivation. Force-stop
 * dialogs are checked next, then reset screens, and last any page naming this app together with an
 * action or a sensitive section. The object holds no state, and its regexes and word lists are
 * built once when the class loads.
 */
package com.selbenex.agent.enforcement.accessibility;

import java.util.List;
import java.util.Locale;

import kotlin.text.Regex;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;

public final class AntiTamperPolicy {

    public static final AntiTamperPolicy INSTANCE = new AntiTamperPolicy();

    public static final int $stable = 0;
    /**
     * The leading \b keeps "deactivate device admin" from matching, because there is no word
     * boundary inside "deactivate".
     */
    private static final Regex activationPrompt = new Regex("\\bactivate (?:this )?device admin\\b");
    /**
     * Matches the word "deactivate" or either of the two escaped phrases; it is used only to
     * cancel the activation-prompt exemption.
     */
    private static final Regex deactivationPrompt = new Regex("\\bdeactivate\\b|\u09a8\u09bf\u09b7\u09cd\u0995\u09cd\u09b0\u09bf\u09df|\u09a8\u09bf\u09b7\u09cd\u0995\u09cd\u09b0\u09bf\u09af\u09bc");
    /** "ok" as a word, so an app name such as "tiktok" on an app-info page is no OK button. */
    private static final Regex okButton = new Regex("\\bok\\b");
    /**
     * Plain substrings, consulted only after one of our app names is found, so "disable" also
     * matches inside longer words.
     */
    private static final List<String> TAMPER_ACTIONS = CollectionsKt.listOf(new String[]{"force stop", "force_stop", "uninstall", "clear storage", "clear data", "clear cache", "deactivate", "disable", "turn off", "remove active admin", "stop app", "may misbehave", "\u099c\u09cb\u09b0\u09aa\u09c2\u09b0\u09cd\u09ac\u0995 \u09ac\u09a8\u09cd\u09a7", "\u09a5\u09be\u09ae\u09be\u09a4\u09c7 \u09ac\u09be\u09a7\u09cd\u09af", "\u09a5\u09be\u09ae\u09be\u09a8", "\u09ac\u09a8\u09cd\u09a7 \u0995\u09b0\u09c1\u09a8", "\u0986\u09a8\u0987\u09a8\u09b8\u09cd\u099f\u09b2", "\u09b8\u09cd\u099f\u09cb\u09b0\u09c7\u099c \u09b8\u09be\u09ab", "\u09a1\u09be\u099f\u09be \u09b8\u09be\u09ab", "\u09a1\u09be\u099f\u09be \u09ae\u09c1\u099b\u09c1\u09a8", "\u09a8\u09bf\u09b7\u09cd\u0995\u09cd\u09b0\u09bf\u09df", "\u0985\u0995\u09cd\u09b7\u09ae", "\u09ad\u09c1\u09b2\u09ad\u09be\u09ac\u09c7 \u0995\u09be\u099c \u0995\u09b0\u09a4\u09c7 \u09aa\u09be\u09b0\u09c7"});
    /**
     * Checked in list order. Because "selbenex" is a substring of "selbenex kids", text containing
     * either one reaches the same branch.
     */
    private static final List<String> OUR_APP_NAMES = CollectionsKt.listOf(new String[]{"selbenex kids", "selbenex", "com.selbenex.agent", "\u0985\u0999\u09cd\u0997\u09a8 \u0995\u09bf\u09a1\u09b8", "\u0985\u0999\u09cd\u0997\u09a8", "\u0986\u0999\u09cd\u0997\u09a8", "\u0986\u0999\u09cd\u0997\u09a8 \u0995\u09bf\u09a1\u09b8"});


    private AntiTamperPolicy() {
    }

    /**
     * rawText must be non-null, because toLowerCase on null throws. The isSettingsProcess gate
     * runs first, so text from any other app returns null before any matching.
     */
    public final TamperAttempt detect(final String rawText, final boolean isSettingsProcess) {
        if (!isSettingsProcess) {
            return null;
        }
        // Every English literal and pattern is lowercase, so matching on lower is effectively
        // case-insensitive.
        final String lower = rawText.toLowerCase(Locale.ROOT);
        // Activation and restricted-settings prompts are left alone unless they also offer deactivation.
        if ((activationPrompt.toPattern().matcher(lower).find() || StringsKt.contains(lower, "allow restricted settings", false) || StringsKt.contains(lower, "restricted setting", false) || StringsKt.contains(lower, "\u09a8\u09bf\u09b7\u09c7\u09a7\u09be\u099c\u09cd\u099e\u09be\u09ae\u09c2\u09b2\u0995 \u09b8\u09c7\u099f\u09bf\u0982", false) || StringsKt.contains(lower, "\u09a1\u09bf\u09ad\u09be\u0987\u09b8 \u0985\u09cd\u09af\u09be\u09a1\u09ae\u09bf\u09a8 \u09b8\u0995\u09cd\u09b0\u09bf\u09df", false)) && !deactivationPrompt.toPattern().matcher(lower).find()) {
            return null;
        }
        // && binds tighter than ||. So a bare "force stop" button is not enough: it counts only
        // when "cancel" or a whole-word "ok" appears too. For example "Force stop? ... Cancel OK"
        // gives FORCE_STOP, while an app-info page showing only "Force stop" falls through.
        if (StringsKt.contains(lower, "may misbehave", false) || StringsKt.contains(lower, "\u09ad\u09c1\u09b2\u09ad\u09be\u09ac\u09c7 \u0995\u09be\u099c \u0995\u09b0\u09a4\u09c7 \u09aa\u09be\u09b0\u09c7", false) || StringsKt.contains(lower, "force stop", false) && (StringsKt.contains(lower, "cancel", false) || okButton.toPattern().matcher(lower).find()) || StringsKt.contains(lower, "\u09a5\u09be\u09ae\u09be\u09a4\u09c7 \u09ac\u09be\u09a7\u09cd\u09af", false) && StringsKt.contains(lower, "\u09ac\u09be\u09a4\u09bf\u09b2", false)) {
            return TamperAttempt.FORCE_STOP;
        }
        // Checked after force stop, so a screen containing both kinds of wording is reported as
        // FORCE_STOP.
        if (StringsKt.contains(lower, "factory reset", false) || StringsKt.contains(lower, "erase all data", false) || StringsKt.contains(lower, "reset options", false) || StringsKt.contains(lower, "reset phone", false) || StringsKt.contains(lower, "factory data reset", false) || StringsKt.contains(lower, "wipe data", false) || StringsKt.contains(lower, "backup & reset", false) || StringsKt.contains(lower, "\u09ab\u09cd\u09af\u09be\u0995\u09cd\u099f\u09b0\u09bf \u09b0\u09bf\u09b8\u09c7\u099f", false) || StringsKt.contains(lower, "\u09b8\u09ac \u09a1\u09c7\u099f\u09be \u09ae\u09c1\u099b\u09c7 \u09ab\u09c7\u09b2\u09c1\u09a8", false)) {
            return TamperAttempt.FACTORY_RESET;
        }
        // Only the first of our app names found in the text decides the result.
        final List<String> aNames = AntiTamperPolicy.OUR_APP_NAMES;
        for (final String aName : aNames) {
            if (StringsKt.contains(lower, aName, false)) {
                for (final String action : AntiTamperPolicy.TAMPER_ACTIONS) {
                    if (StringsKt.contains(lower, action, false)) {
                        // Example: "selbenex kids ... uninstall" finds the name, then the action,
                        // and returns APP_SETTINGS.
                        return TamperAttempt.APP_SETTINGS;
                    }
                }
                // With a name but no listed action, a page returns null unless it mentions a
                // sensitive section. For example "selbenex kids notifications" gives null, while
                // "selbenex kids permissions" gives APP_SETTINGS.
                if (!StringsKt.contains(lower, "storage", false) && !StringsKt.contains(lower, "permissions", false) && !StringsKt.contains(lower, "\u09b8\u09cd\u099f\u09cb\u09b0\u09c7\u099c", false) && !StringsKt.contains(lower, "\u0985\u09a8\u09c1\u09ae\u09a4\u09bf", false) && !StringsKt.contains(lower, "accessibility", false) && !StringsKt.contains(lower, "\u0985\u09cd\u09af\u09be\u0995\u09cd\u09b8\u09c7\u09b8\u09bf\u09ac\u09bf\u09b2\u09bf\u099f\u09bf", false) && !StringsKt.contains(lower, "admin", false) && !StringsKt.contains(lower, "\u0985\u09cd\u09af\u09be\u09a1\u09ae\u09bf\u09a8", false) && !StringsKt.contains(lower, "force_stop", false) && !StringsKt.contains(lower, "uninstall_button", false)) {
                    return null;
                }
                return TamperAttempt.APP_SETTINGS;
            }
        }
        // Reached when none of our app names appears in the text.
        return null;
    }

}
