/*
 * Wraps navigation arguments in an ArgumentStore, built either from a raw Bundle or from a back
 * stack entry's saved arguments.
 */
package unnamed;

import android.os.Bundle;

public final class BundleArgsWrapper {
    public final ArgumentStore arguments;

    public BundleArgsWrapper(Bundle bundle) {
        // Gives the bundle this class's loader so that Parcelable values inside it can be read
        // back.
        bundle.setClassLoader(BundleArgsWrapper.class.getClassLoader());
        this.arguments = new ArgumentStore(bundle);
    }

    public BundleArgsWrapper(BackStackEntry backStackEntry) {
        this.arguments = new ArgumentStore(backStackEntry, backStackEntry.holder.state.arguments);
    }
}
