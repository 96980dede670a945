/*
 * Checks whether a pointer event should be treated as a mouse or touchpad event rather than touch.
 * It returns true when every change has type 2, or when the event's InputEvent comes from one of
 * those two sources; an empty change list also returns true.
 */
package unnamed;

import android.view.InputEvent;

import java.util.List;

public abstract class PointerInputChecker {
    public static final PointerSourceValue pointerSource = SharedDefaults.pointerSource;

    public static final boolean isAllPointerEvents(PointerEventData pointerEvent) {
        List list = pointerEvent.changes;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            // Only the first change whose type isn't 2 triggers the source check. After that the
            // loop breaks, because the source belongs to the whole event, not to one change.
            if (((PointerChange) list.get(i)).type != 2) {
                // 8194 is the mouse input source, 1048584 the touchpad input source.
                InputEvent inputEvent = pointerEvent.inputEvent();
                if (inputEvent == null || !inputEvent.isFromSource(8194)) {
                    InputEvent inputEvent2 = pointerEvent.inputEvent();
                    if (inputEvent2 == null || !inputEvent2.isFromSource(1048584)) {
                        return false;
                    }
                }
                break;
            }
        }
        return true;
    }
}
