/*
 * Packs many unrelated zero-argument actions into one Function0. The kind byte picks the branch,
 * and each branch casts target to the type it needs. Branches either return a computed value or
 * perform a side effect and return Unit. Any kind outside 0 to 28 takes the default branch. Every
 * throwable, checked ones included, leaves invoke unchanged through rethrow$.
 */
package unnamed;

import android.app.RemoteAction;
import android.app.Service;
import android.os.Bundle;
import android.os.Trace;
import android.view.inputmethod.BaseInputConnection;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.utils.PruneWorkRunnableKt;

import com.selbenex.agent.enforcement.policy.PolicyEnforcementManager;
import com.selbenex.agent.enforcement.usage.ScreenTimeTracker;

import java.io.Closeable;
import java.io.File;
import java.util.Arrays;

import kotlin.Unit;

import org.koin.android.scope.ServiceExtKt;
import org.koin.core.instance.ScopedInstanceFactory;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.core.os.BundleKt;
import kotlin.Pair;

public final class SwitchInvoker implements Function0 {

    /**
     * Not checked by the constructor, so an unexpected value silently takes the default branch.
     */
    public final byte kind;
    /**
     * Typed only as Object: a target of the wrong type for its kind throws ClassCastException when
     * invoke runs, not at construction.
     */
    public final Object target;

    public SwitchInvoker(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        try {
            Object result = null;
            switch (this.kind) {
                case 0: {
                    return ((ValueSource) target).resolve();
                }

                case 1: {
                    Owner owner = (Owner) target;
                    return new BoundSource(owner);
                }
                case 2:
                    return new FloatHolder(Transitions.lerp(24.0f, 16.0f, ((FloatSupplier) target).invoke()));
                case 3: {
                    return PolicyEnforcementManager.deviceProtectedPrefs((PolicyEnforcementManager) target);
                }
                case 4: {
                    return ConfigHolder.validate((ConfigHolder) target);
                }
                case 5: {
                    final File file = (File) ((MultiActionSupplier) target).invoke();
                    final String name = file.getName();
                    String extension = "";
                    // The extension is everything after the last dot, and a name without a dot
                    // keeps the empty extension and fails the check. Example: store.preferences_pb
                    // gives preferences_pb, while store.preferences_pb.bak gives bak.
                    final int dotIndex = StringsKt.lastIndexOf(name, '.', StringsKt.getLastIndex(name), false);
                    if (dotIndex != -1) {
                        extension = name.substring(dotIndex + 1, name.length());
                    }
                    if (extension.equals("preferences_pb")) {
                        // Returned as an absolute file, so the result does not depend on the
                        // working directory.
                        return file.getAbsoluteFile();
                    }
                    FileChecks.fail("File extension for file: ", file, " does not match required extension for Preferences file: preferences_pb");
                    return result;
                }
                case 6: {
                    ((WorkDatabase) target).workSpecDao().pruneFinishedWorkWithZeroDependentsIgnoringKeepForAtLeast(); return Unit.INSTANCE;
                }
                case 7: {
                    IoUtils.closeQuietly((Resource) target);
                    return Unit.INSTANCE;
                }
                case 8: {
                    IoUtils.closeQuietly((Closeable) ((ObjectRef) target).value);
                    return Unit.INSTANCE;
                }
                case 9: {
                    final RealCall query = ((QueryHolder) target).query;
                    query.cancel();
                    return Unit.INSTANCE;
                }
                case 10: {
                    final PositionedNode node = (PositionedNode) target;
                    // Pending is cleared before dispatch, so anything dispatch stores there
                    // survives this call.
                    node.pending = null;
                    // The finally block ends the section even when dispatch throws, keeping this
                    // thread's trace sections balanced.
                    Trace.beginSection("OnPositionedDispatch");
                    try {
                        node.dispatch();
                        return Unit.INSTANCE;
                    } finally {
                        Trace.endSection();
                    }
                }
                case 11: {
                    final EvaluatedValue lazyValue = (EvaluatedValue) target;
                    final Evaluator evaluator = lazyValue.evaluator;
                    final Object value = lazyValue.value;
                    // A null value is reported, and the branch yields null without calling the
                    // evaluator.
                    if (value != null) {
                        return evaluator.evaluate(lazyValue, value);
                    }
                    ErrorReporter.report("Value should be initialized");
                    return result;
                }
                case 12: {
                    final BundleProvider bundleProvider = (BundleProvider) target;
                    final BundleWriter writer = bundleProvider.writer;
                    if (writer != null) {
                        // Starts from an empty bundle and lets the writer fill it. A bundle still
                        // empty afterwards comes back as null, as it also does when there is no
                        // writer.
                        final Bundle bundleOf = BundleKt.bundleOf(Arrays.copyOf(new Pair[0], 0));
                        writer.write(bundleOf);
                        return bundleOf.isEmpty() ? result : bundleOf;
                    }
                    return result;
                }
                case 13: {
                    return StateUtils.collectFirst((FlowHolder) target);
                }
                case 14: {
                    final LifecycleHost host = (LifecycleHost) target;
                    // Each invoke registers a new observer instance built from the same host, so
                    // calling it twice adds two observers.
                    host.getLifecycle().addObserver(new ObserverAdapter(host, (byte) 0));
                    return Unit.INSTANCE;
                }
                case 15: {
                    ((ScopedInstanceFactory) target).dropAll(); return Unit.INSTANCE;
                }
                case 16: {
                    return ScreenTimeTracker.lookupUsageStatsManager((ScreenTimeTracker) target);
                }
                case 17: {
                    final ScrollState state = (ScrollState) target;
                    // Both fields are overwritten on every call. If the lookup finds nothing,
                    // bounds and committedBounds both become null; otherwise committedBounds is a
                    // fresh Bounds copied from the four edges.
                    final RawBounds rawBounds = (RawBounds) ObjectUtils.find(state, BoundsKeys.BOUNDS);
                    state.bounds = rawBounds;
                    Bounds committedBounds = null;
                    if (rawBounds != null) {
                        committedBounds = new Bounds(rawBounds.left, rawBounds.top, rawBounds.right, rawBounds.bottom);
                    }
                    state.committedBounds = committedBounds;
                    return Unit.INSTANCE;
                }
                case 18: {
                    final DurationHolder durationHolder = (DurationHolder) target;
                    final Timer timer = durationHolder.timer;
                    // A missing timer resets the duration to 0 instead of keeping the previous
                    // value.
                    durationHolder.duration = (timer != null) ? ((Number) timer.elapsed.getValue()).longValue() : 0L;
                    return Unit.INSTANCE;
                }
                case 19: {
                    // Returns the target itself, acting as a constant supplier.
                    return target;
                }
                case 20: {
                    final AnimationState animationState = (AnimationState) target;
                    return AnimationSupport.apply(animationState, animationState.config);
                }
                case 21: {
                    return ServiceExtKt.createServiceScope((Service) target);
                }
                case 22: {
                    final ShaderSpan shaderSpan = (ShaderSpan) target;
                    final MutableState shaderState = shaderSpan.shaderState;
                    // Builds a shader only when the packed size is neither the initial constant
                    // nor unspecified. Otherwise it returns null, and setShader(null) leaves the
                    // paint without a shader.
                    if (((Size) shaderState.getValue()).packedValue != 9205357640488583168L
                            && !Size.isUnspecified(((Size) shaderState.getValue()).packedValue)) {
                        result = shaderSpan.brush.createShader(((Size) shaderState.getValue()).packedValue);
                    }
                    return result;
                }
                case 23: {
                    final CancellableContinuation continuation = ((DismissHolder) target).continuation;
                    // Resumes with Dismissed only while the continuation state is a CancelHandler,
                    // and returns true either way.
                    if (continuation.getState() instanceof CancelHandler) {
                        continuation.resumeWith(DismissState.Dismissed);
                    }
                    return Boolean.TRUE;
                }
                case 24: {
                    final ListenerSet listenerSet = (ListenerSet) target;
                    // Repeats while isPending reports more work, so values queued during a pass
                    // get another pass. Java monitors are reentrant, so a nested call on the same
                    // thread gets past the lock. The dispatching flag is what makes that nested
                    // call skip the dispatch block.
                    do {
                        synchronized (listenerSet.lock) {
                            if (!listenerSet.dispatching) {
                                listenerSet.dispatching = true;
                                try {
                                    final ElementList list = listenerSet.list;
                                    final Object[] items = list.items;
                                    final int size = list.size;
                                    for (int i = 0; i < size; ++i) {
                                        final ListenerEntry listenerEntry = (ListenerEntry) items[i];
                                        final MetadataSet pending = listenerEntry.pendingValues;
                                        final Function1 callback = listenerEntry.callback;
                                        final Object[] elements = pending.elements;
                                        final long[] metadata = pending.metadata;
                                        // Groups 0 through length - 2 are visited, and a metadata
                                        // array shorter than 2 visits nothing.
                                        final int lastGroup = metadata.length - 2;
                                        // Visit every occupied slot, eight control bytes per metadata word.
                                        if (lastGroup >= 0) {
                                            for (int group = 0; group <= lastGroup; ++group) {
                                                long word = metadata[group];
                                                // A whole word is skipped when every control byte
                                                // has its high bit set and its low bit clear.
                                                // Otherwise each byte is tested in turn, and a byte
                                                // below 128 (high bit clear) marks an occupied slot.
                                                if ((~word << 7 & word & 0x8080808080808080L) != 0x8080808080808080L) {
                                                    // Gives 8 for every group before the last and 7 for
                                                    // the last. For an earlier group, group - lastGroup
                                                    // is negative, its complement is non-negative, and
                                                    // >>> 31 gives 0. For the last group, ~0 is -1, and
                                                    // >>> 31 gives 1.
                                                    final int slots = 8 - (~(group - lastGroup) >>> 31);
                                                    for (int slot = 0; slot < slots; ++slot) {
                                                        if ((word & 0xFFL) < 128L) {
                                                            // The element index is group * 8 + slot, so group 2,
                                                            // slot 3 reads elements[19].
                                                            callback.invoke(elements[(group << 3) + slot]);
                                                        }
                                                        word >>= 8;
                                                    }
                                                    // Only the last group is short, so the scan ends
                                                    // there.
                                                    if (slots != 8) {
                                                        break;
                                                    }
                                                }
                                                if (group == lastGroup) {
                                                    break;
                                                }
                                            }
                                        }
                                        // Trimmed after every entry's pass, whether or not any
                                        // callback ran for it.
                                        pending.trim();
                                    }
                                } finally {
                                    // Reset in finally, so a throwing callback cannot leave the
                                    // set marked as dispatching and block later calls.
                                    listenerSet.dispatching = false;
                                }
                            }
                        }
                    } while (listenerSet.isPending());
                    return Unit.INSTANCE;
                }
                case 25: {
                    // Unboxes the provider's Number to a float, which is boxed again as the
                    // Function0 result.
                    return ((Number) ((FloatProvider) target).value()).floatValue();
                }
                case 26: {
                    final Snapshot snapshot = ((SnapshotHolder) target).getSnapshot();
                    final ComposeSetter setter = snapshot.setter;
                    // Entries are marked stale only when the remembered child count differs from
                    // the current child list size. An equal count changes nothing and requests no
                    // update.
                    if (snapshot.knownChildCount != ((ElementList) ((ChildCollection) setter.children()).list).size) {
                        final ObjectMap entries = snapshot.entries;
                        final Object[] values = entries.values;
                        final long[] metadata = entries.metadata;
                        final int lastGroup = metadata.length - 2;
                        // Mark every stored entry as stale.
                        if (lastGroup >= 0) {
                            for (int group = 0; group <= lastGroup; ++group) {
                                long word = metadata[group];
                                if ((~word << 7 & word & 0x8080808080808080L) != 0x8080808080808080L) {
                                    final int slots = 8 - (~(group - lastGroup) >>> 31);
                                    for (int slot = 0; slot < slots; ++slot) {
                                        if ((word & 0xFFL) < 128L) {
                                            ((Entry) values[(group << 3) + slot]).stale = true;
                                        }
                                        word >>= 8;
                                    }
                                    if (slots != 8) {
                                        break;
                                    }
                                }
                                if (group == lastGroup) {
                                    break;
                                }
                            }
                        }
                        // With a host, requestHostUpdate runs unless the pending state is already
                        // queued. Without one, requestUpdate runs unless the setter is queued, so
                        // repeated invokes do not queue twice.
                        if (setter.host != null) {
                            if (!setter.pendingState.queued) {
                                ComposeSetter.requestHostUpdate(setter, false, 7);
                            }
                        } else if (!setter.isQueued()) {
                            ComposeSetter.requestUpdate(setter, false, 7);
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 27: {
                    IntentUtils.ensureSafeIntent(((RemoteAction) target).getActionIntent());
                    return Unit.INSTANCE;
                }
                case 28: {
                    final ChildState childState = (ChildState) target;
                    // An inactive child returns Defaults.NONE without calling the resolver.
                    return childState.active ? Resolver.resolve(childState) : Defaults.NONE;
                }
                default: {
                    // Also reached by negative kinds, since no case matches a byte below 0. The
                    // false argument creates the connection as not a full editor.
                    return new BaseInputConnection(((InputHost) target).view, false);
                }
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * T is inferred as an unchecked type at the call site, so the unchecked cast lets any
     * throwable, including checked ones, propagate as itself. The RuntimeException return type
     * only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable undeclared$) throws T {
        throw (T) undeclared$;
    }
}
