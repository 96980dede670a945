/*
 * Applies a numbered target state to a view: 1 detaches it, 2 to 4 set it visible, gone or
 * invisible, and any other number leaves it untouched.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

/** The fragment library's Operation.State.applyState(view, container) for a state number (1 removed, 2 visible, 3 gone, 4 invisible). */
public final class FragmentUtils {
    private FragmentUtils() {
    }

    public static void applyState(int state, View view, ViewGroup container) {
        if (state == 1) {
            // Removal goes through the view's own parent, not container, and is skipped when the
            // view has none.
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        } else if (state == 2) {
            view.setVisibility(View.VISIBLE);
        } else if (state == 3) {
            view.setVisibility(View.GONE);
        } else if (state == 4) {
            view.setVisibility(View.INVISIBLE);
        }
    }
}
