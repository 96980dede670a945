/*
 * Renders one row of an app-usage list. It is a four-argument composable item callback that takes
 * the usage at the given position and works out whether that app is blocked or always allowed
 * under the active policy. It passes both flags to AppUsageRows.appUsageRow inside its own replace
 * group, or skips the group when nothing changed.
 */
package unnamed;

import com.selbenex.agent.domain.model.ActivePolicy;
import com.selbenex.agent.domain.model.AppUsage;

import java.util.List;
import kotlin.Unit;

public final class AppUsageRowContent implements ComposeLambda4 {
    public final int index;
    public final ActivePolicy policy;
    public final List usages;

    public AppUsageRowContent(List list, ActivePolicy activePolicy, int i) {
        this.usages = list;
        this.policy = activePolicy;
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        ListItemScope itemScope = (ListItemScope) obj;
        int intValue = ((Number) obj2).intValue();
        ComposerApi composerApi = (ComposerApi) obj3;
        int intValue2 = ((Number) obj4).intValue();
        int dirty;
        // When mask 6 of the incoming flags is empty, the item scope's change state is not yet
        // known, so the composer is asked and records 4 for changed or 2 for unchanged.
        if ((intValue2 & 6) == 0) {
            dirty = (((ComposerCore) composerApi).changedObject(itemScope) ? 4 : 2) | intValue2;
        } else {
            dirty = intValue2;
        }
        // Mask 48 does the same for the position, recording 32 if it changed and 16 if not.
        if ((intValue2 & 48) == 0) {
            dirty |= ((ComposerCore) composerApi).changedInt(intValue) ? 32 : 16;
        }
        // 146 is 128|16|2, which means every tracked argument is unchanged and bit 1 is clear.
        // Only that exact result lets the body be skipped.
        boolean shouldRender = (dirty & 147) != 146;
        int force = dirty & 1;
        Composer: {
        }
        ComposerCore composer = (ComposerCore) composerApi;
        if (composer.shouldExecute(force, shouldRender)) {
            AppUsage appUsage = (AppUsage) this.usages.get(intValue);
            composer.startReplaceGroup(1400978042);
            boolean blocked = appUsage.isBlocked();
            ActivePolicy activePolicy = this.policy;
            // An app is blocked if its own record says so or if the policy's blocked list names
            // its package. Always-allowed comes from the policy alone, so both flags can be true
            // at once.
            boolean contains = blocked || activePolicy.getBlockedApps().contains(appUsage.getPackageName());
            boolean contains2 = activePolicy.getAlwaysAllowedApps().contains(appUsage.getPackageName());
            int i = AppUsage.$stable;
            AppUsageRows.appUsageRow(appUsage, this.index, contains, contains2, null, composer, i);
            composer.endGroup(false);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
