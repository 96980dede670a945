package unnamed;

/** Short name for androidx.datastore.core.DataStore; the same type as ContentSpec. */
public interface cd0 extends ContentSpec {
}
