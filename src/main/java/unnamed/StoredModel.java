package unnamed;

import androidx.lifecycle.ViewModel;

/** A view model as a ModelStore keeps it. */
public abstract class StoredModel extends ViewModel {
}
