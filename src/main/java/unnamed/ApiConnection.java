package unnamed;

import java.util.HashMap;
import java.util.Map;

/** A connection to a remote API: its clients by key. */
public class ApiConnection {
    public final Map<Object, ApiClientInfo> clients = new HashMap<>();
}
