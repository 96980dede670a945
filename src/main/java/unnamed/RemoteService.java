package unnamed;

/** A remote service interface that a binder proxy implements. */
public interface RemoteService {
}
