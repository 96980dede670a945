/*
 * Koin scope supplier for a scope component. Depending on kind, invoking it either creates a fresh
 * scope for the component or returns the component's existing scope, creating one if needed.
 */
package unnamed;

import org.koin.core.component.KoinScopeComponent;
import org.koin.core.component.KoinScopeComponentKt;
import kotlin.jvm.functions.Function0;

public final class ScopeComponentGetter implements Function0 {
    public final byte kind;
    public final KoinScopeComponent component;

    public ScopeComponentGetter(KoinScopeComponent koinScopeComponent, byte b) {
        this.kind = b;
        this.component = koinScopeComponent;
    }

    @Override
    public final Object invoke() {
        byte b = this.kind;
        KoinScopeComponent koinScopeComponent = this.component;
        // Only kind 0 creates a new scope; every other kind value, not just 1, falls
        // through to getOrCreateScope.
        switch (b) {
            case 0:
                return KoinScopeComponentKt.createScope(koinScopeComponent, null);
            default:
                // getOrCreateScope returns a Kotlin Lazy, and getValue resolves it at this call.
                return KoinScopeComponentKt.getOrCreateScope(koinScopeComponent).getValue();
        }
    }
}
