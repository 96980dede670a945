package unnamed;

/** kotlinx.coroutines' select builder that a select clause registers with. */
public interface SelectBuilder {
}
