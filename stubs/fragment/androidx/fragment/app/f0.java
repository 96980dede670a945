package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the fragment library's minified SpecialEffectsController.Operation (androidx.fragment 1.8.9
 * serves it unminified): a is the final state (1 removed, 2 visible, 3 gone, 4 invisible), c(effect)
 * marks one of its effects complete.
 */
public class f0 {
    public int a;
    public final List<e> effects = new ArrayList<>();

    public final void c(e effect) {
        effects.remove(effect);
    }
}
