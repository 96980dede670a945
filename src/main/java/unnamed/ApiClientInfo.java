package unnamed;

/** One client registered on an ApiConnection. */
public final class ApiClientInfo {
}
