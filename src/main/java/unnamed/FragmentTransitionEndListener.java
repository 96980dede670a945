/*
 * Finishes an animator-driven fragment transition. When the animation ends, it first releases the
 * view from the container's transitioning views. It then applies the operation's final state to
 * the view, but only on a pop or when that state is 3. Finally it passes the effect along the
 * chain c.a.c and logs at verbose level.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

public final class FragmentTransitionEndListener extends AnimatorListenerAdapter {

    public final ViewGroup container;
    public final View view;
    public final boolean isPop;
    public final androidx.fragment.app.f0 operation;
    public final androidx.fragment.app.e effect;

    public FragmentTransitionEndListener(ViewGroup container, View view, boolean isPop,
                                  androidx.fragment.app.f0 operation,
                                  androidx.fragment.app.e effect) {
        this.container = container;
        this.view = view;
        this.isPop = isPop;
        this.operation = operation;
        this.effect = effect;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // Releasing the view first matters: a view removed from the container during the
        // transition is detached only once its transition ends.
        container.endViewTransition(view);

        // In other cases the view keeps whatever state the animation left it in.
        if (isPop || operation.a == 3) {
            androidx.fragment.app.f0 op = operation;
            int finalState = op.a;
            FragmentUtils.applyState(finalState, view, container);
        }

        androidx.fragment.app.e eff = effect;
        eff.c.a.c(eff);

        if (androidx.fragment.app.z.I(2)) {
            Log.v("FragmentManager", "Animator from operation " + operation + " has ended.");
        }
    }
}
