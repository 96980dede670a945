package unnamed;

/** A feature that a remote API call needs (play services' Feature). */
public final class ApiFeature {
}
