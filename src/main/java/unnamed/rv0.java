package unnamed;

import kotlinx.coroutines.flow.Flow;

/** R8's name for kotlinx.coroutines.flow.Flow. */
public interface rv0 extends Flow<Object> {
}
