package unnamed;

import androidx.core.util.Consumer;

/** androidx.core.util.Consumer as the CameraX callbacks implement it. */
public interface ValueConsumer extends Consumer<Object> {
}
