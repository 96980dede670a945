package unnamed;

import androidx.lifecycle.viewmodel.CreationExtras;

/** The empty CreationExtras that a view model gets by default. */
public final class DefaultExtras {
    public static final CreationExtras instance = CreationExtras.Empty.INSTANCE;

    private DefaultExtras() {
    }
}
