/*
 * Bundles many unrelated small actions into one Function0. kind picks the action, and first and
 * second are the two captured objects that the chosen branch casts to its own types. Kinds 0 to 13
 * each have a branch: back-stack state updates, a zero-count check, a DataStore file path, a
 * packed-set scan, Koin lookup and drop, SharedPreferences lookup, removal of entries by id,
 * WorkManager calls, a PendingIntent, a text drag position, a launch and a loading reset. Any
 * other kind value goes to a WorkManager update. invoke returns Unit or the value its branch
 * computes.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.textclassifier.TextClassification;

import androidx.work.WorkRequest;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.WorkerUpdater;
import androidx.work.impl.utils.StatusRunnable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.koin.core.instance.ResolutionContext;
import org.koin.core.instance.ScopedInstanceFactory;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Its own fields are final, so repeated invoke calls run the same action on the same two objects.
 */
public final class MultiActionSupplier implements Function0 {
    /**
     * Selects the branch in invoke. Values outside 0 to 13 fall through to the default WorkManager
     * update.
     */
    public final byte kind;
    /**
     * What first and second hold depends on kind; each branch casts them to the types it expects.
     */
    public final Object first;
    public final Object second;

    public MultiActionSupplier(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        PackedOffset result = null;
        boolean enabled = true;
        int i = 0;
        Unit unit = Unit.INSTANCE;
        Object obj = this.second;
        Object obj2 = this.first;
        switch (kind) {
            case 0: {
                BackStateBase backState = (BackNavigationState) obj2;
                ReadableCell entries = (MutableCell) obj;
                // Back handling is enabled only when the list holds more than one entry. Example:
                // a size of 1 gives false, and a size of 2 gives true.
                backState.setEnabled(((List) entries.getValue()).size() <= 1 ? false : enabled);
                EntryInfo current = new EntryInfo((BackStackEntry) ListOps.lastOf((List) entries.getValue()));
                List rest = ListOps.reversedOf(ListOps.withoutLast((List) entries.getValue()));
                ArrayList previous = new ArrayList<>(rest.size());
                int size = rest.size();
                for (; i < size; i++) {
                    BackStackEntry entry = (BackStackEntry) rest.get(i);
                    previous.add(new EntryInfo(entry));
                }
                // All three fields are set before the observer is told, so onChanged sees the
                // complete new state. With no link, the update is just stored.
                backState.current = current;
                backState.previous = previous;
                backState.extras = NoEntries.INSTANCE;
                StateObserverLink link = backState.link;
                if (link != null) {
                    link.observer.onChanged(backState);
                }
                return unit;
            }
            case 1: {
                CountedAction action = (CountedAction) obj2;
                SuccessCallback onSuccess = (SuccessCallback) obj;
                // Runs onSuccess only if the counter reads 0 at the moment of the call; any other
                // count does nothing.
                if (((AtomicCounter) action.counter).get() == 0) {
                    onSuccess.invoke();
                }
                return unit;
            }
            case 2: {
                Context context = (Context) obj2;
                // Example: a spec name of "settings" gives the path
                // datastore/settings.preferences_pb under the application's files directory.
                String fileName = ((DataStoreSpec) obj).name.concat(".preferences_pb");
                return new File(context.getApplicationContext().getFilesDir(), "datastore/".concat(fileName));
            }
            case 3: {
                PackedHashSet set = (PackedHashSet) obj2;
                CompositionHost host = (CompositionHost) obj;
                Object[] elements = set.elements;
                long[] metadata = set.metadata;
                // lastGroup is length - 2, so the final metadata word is never scanned as a group,
                // and an array shorter than 2 skips the scan entirely.
                int lastGroup = metadata.length - 2;
                // Visits every occupied slot; each metadata word describes a group of 8 slots.
                if (lastGroup >= 0) {
                    int group = 0;
                    while (true) {
                        long word = metadata[group];
                        // The decimal constant equals 0x8080808080808080. Equality means every
                        // byte in the word has its high bit set and its lowest bit clear, and such
                        // a group is skipped without visiting its slots.
                        if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                            // Gives 8 while group < lastGroup and 7 when group == lastGroup.
                            // Example: with 3 metadata words, lastGroup is 1; group 0 scans 8
                            // slots and group 1 scans 7.
                            int slots = 8 - (~(group - lastGroup) >>> 31);
                            for (int slot = 0; slot < slots; slot++) {
                                // A control byte below 128 (high bit clear) marks an occupied
                                // slot, whose element sits at index group * 8 + slot.
                                if ((0xffL & word) < 128L) {
                                    host.recordRead(elements[(group << 3) + slot]);
                                }
                                // Moves the next slot's control byte into the low 8 bits; only
                                // those 8 bits are tested, so the sign of the shift doesn't
                                // matter.
                                word >>= 8;
                            }
                            // Only the last group scans fewer than 8 slots, so the walk ends right
                            // after it.
                            if (slots != 8) {
                                return unit;
                            }
                        }
                        if (group == lastGroup) {
                            return unit;
                        }
                        group++;
                    }
                }
                return unit;
            }
            case 4:
                // Resolves the Koin scoped instance for the given resolution context and returns
                // it.
                return ((ScopedInstanceFactory) obj2).get((ResolutionContext) obj);
            // Drops the instance the factory holds for the given scope, then returns Unit.
            case 5:
                ((ScopedInstanceFactory) obj2).drop((Scope) obj); return unit;
            case 6: {
                // Mode 0 is Context.MODE_PRIVATE; second holds the preferences file name.
                SharedPreferences sharedPreferences = ((Context) obj2).getSharedPreferences((String) obj, 0);
                return sharedPreferences;
            }
            case 7:
                return ((SingleInstanceFactory) obj2).get((ResolutionContext) obj);
            case 8: {
                ElementId id = (ElementId) obj2;
                ApplicationElement applicationElement = (ApplicationElement) obj;
                // Nothing is removed or invalidated when the id equals the element's own id.
                if (!Intrinsics.areEqual(id, applicationElement.id)) {
                    ArrayList entries = applicationElement.entries;
                    int last = entries.size() - 1;
                    if (last >= 0) {
                        // Compacts in place: each entry whose id differs from id is moved down to
                        // slot kept. Example: ids [a, b, a, c] with id a give [b, c, a, c] and
                        // kept = 2.
                        int kept = 0;
                        while (true) {
                            Object entry = entries.get(i);
                            if (!Intrinsics.areEqual(((ElementEntry) entry).id, id)) {
                                if (kept != i) {
                                    entries.set(kept, entry);
                                }
                                kept++;
                            }
                            if (i == last) {
                                // i now holds the number of kept entries, and the tail loop below
                                // stops at it. An empty list leaves i at 0, so nothing is removed.
                                i = kept;
                                break;
                            }
                            i++;
                        }
                    }
                    if (i < entries.size()) {
                        int index = entries.size() - 1;
                        if (i <= index) {
                            while (true) {
                                // Removes from the end down to index i, so each removal takes the
                                // last element and nothing shifts. In the example, index 3 and
                                // then index 2 are removed, leaving [b, c].
                                entries.remove(index);
                                if (index == i) {
                                    break;
                                }
                                index--;
                            }
                        }
                    }
                    // After a removal pass, invalidates the element's scope through its owner, if
                    // both exist.
                    InvalidationScope scope = applicationElement.scope;
                    if (scope != null) {
                        CompositionHost owner = scope.owner;
                        if (owner != null) {
                            owner.invalidate(scope, null);
                        }
                    }
                }
                return unit;
            }
            case 9:
                // Runs the captured function against the WorkDatabase and returns its result.
                return ((Function1) obj2).invoke((WorkDatabase) obj);
            case 10: {
                Context context2 = (Context) obj2;
                TextClassification textClassification = (TextClassification) obj;
                String text = textClassification.getText();
                // The request code is the text's hash, or 0 (i is still 0) when the text is null.
                // The same text therefore reuses one PendingIntent, and FLAG_UPDATE_CURRENT
                // refreshes its extras.
                PendingIntentHelper.prepare(PendingIntent.getActivity(context2, text != null ? text.hashCode() : i, textClassification.getIntent(), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
                return unit;
            }
            case 11: {
                SelectionController controller = (SelectionController) obj2;
                // The container size is packed with width in the high 32 bits and height in the
                // low 32.
                long containerSize = ((PackedSize) ((MutableCell) obj).getValue()).packed;
                PackedOffset dragPosition = controller.dragPosition();
                // Both float halves are NaN: no position.
                long position = 9205357640488583168L;
                if (dragPosition != null) {
                    long dragPacked = dragPosition.packed;
                    StyledText visibleText = controller.visibleText();
                    if (visibleText != null && visibleText.text.length() != 0) {
                        SelectionHandle handle = (SelectionHandle) controller.draggingHandle.getValue();
                        int handleIndex;
                        if (handle == null) {
                            handleIndex = -1;
                        } else {
                            handleIndex = SelectionHandleMappings.$SwitchMap$unnamed$SelectionHandle[handle.ordinal()];
                        }
                        if (handleIndex != -1) {
                            long rawOffset;
                            // Mapped handles 1 and 2 read the high 32 bits of selection, and 3
                            // reads the low 32 bits. Any other mapped value goes to
                            // Failures.unreachable, and the branch returns null.
                            if (handleIndex != 1 && handleIndex != 2) {
                                if (handleIndex != 3) {
                                    Failures.unreachable();
                                    return result;
                                }
                                long selection = controller.currentValue().selection;
                                int marker = TextRanges.emptyMarker;
                                rawOffset = selection & 0xffffffffL;
                            } else {
                                long selection = controller.currentValue().selection;
                                int marker = TextRanges.emptyMarker;
                                rawOffset = selection >> 32;
                            }
                            int originalOffset = (int) rawOffset;
                            LayoutHolder layoutHolder = controller.layoutHolder;
                            if (layoutHolder != null) {
                                TextLayoutData layout = layoutHolder.layoutResult();
                                if (layout != null) {
                                    LayoutHolder layoutHolder2 = controller.layoutHolder;
                                    if (layoutHolder2 != null) {
                                        StyledText layoutText = (StyledText) layoutHolder2.input.text;
                                        if (layoutText != null) {
                                            // Maps the offset to display coordinates, then clamps
                                            // it to [0, text length], so lineForOffset always gets
                                            // an index inside the laid-out text.
                                            int offset = Ranges.clampInt(controller.offsetMapping.toDisplayOffset(originalOffset), 0, layoutText.text.length());
                                            // The drag point is converted to layout-local
                                            // coordinates, and its high 32 bits are read as the
                                            // float x.
                                            float dragX = Float.intBitsToFloat((int) (layout.toLocalPosition(dragPacked) >> 32));
                                            ParagraphGroup paragraphs = layout.paragraphs;
                                            LineInfo lines = paragraphs.lines;
                                            int line = lines.lineForOffset(offset);
                                            float left = paragraphs.lineLeft(line);
                                            float right = paragraphs.lineRight(line);
                                            // Using min and max keeps the clamp valid when a
                                            // line's right edge is less than its left edge.
                                            float x = Ranges.clampFloat(dragX, Math.min(left, right), Math.max(left, right));
                                            if (PackedSize.equal(containerSize, 0L)
                                                    || !(Math.abs(dragX - x) > (int) (containerSize >> 32) / 2)) {
                                                float top = lines.lineTop(line);
                                                // Places y at the line's vertical middle. Example:
                                                // top 20 and bottom 40 give 30.
                                                float y = (lines.lineBottom(line) - top) / 2.0F + top;
                                                // Packs the x float bits into the high 32 bits and
                                                // the y float bits into the low 32, the same layout
                                                // read back from dragPacked.
                                                position = (long) Float.floatToRawIntBits(x) << 32
                                                        | Float.floatToRawIntBits(y) & 0xffffffffL;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                result = new PackedOffset(position);
                return result;
            }
            case 12: {
                TaskScope taskScope = (TaskScope) obj2;
                Function1 canvasContent = (Function1) obj;
                LocationRequestBlock block = new LocationRequestBlock(canvasContent, null, (byte) 18);
                WithContextKt.launchDefault(taskScope, null, StartMode.UNDISPATCHED, block, 1);
                return unit;
            }
            case 13: {
                UpdateService updateService = (UpdateService) obj2;
                ((MutableCell) obj).setValue(Boolean.FALSE);
                updateService.finishLoading();
                return unit;
            }
            default:
                // Any kind outside 0 to 13 lands here and updates the work in WorkManager,
                // returning the result of updateWorkImpl.
                return WorkerUpdater.updateWorkImpl((WorkManagerImpl) obj2, (WorkRequest) obj);
        }
    }
}
