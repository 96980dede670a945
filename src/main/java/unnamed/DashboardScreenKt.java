/*
 * Builds the dashboard UI for the device agent. DashboardScreen resolves a DashboardViewModel
 * through Koin when the caller gives none, collects its uiState and remembers per-screen objects
 * such as the snackbar host state, the selected tab and an SOS requester. It then starts effects
 * keyed on state fields and draws a scaffold with top bar, bottom bar, snackbar host and content,
 * followed by up to five dialogs, each gated by its own flag in DashboardUiState. DashboardContent
 * draws the overview column from one DashboardUiState snapshot, ProtectionItem draws a single
 * checklist tile, and RulesContent draws the rules, guardians and emergency-contact sections. Each
 * of these four functions ends by storing a restart object that holds its own arguments, so it can
 * be run again with the same inputs. formatTime12h and getShieldIcon are helpers that read no
 * screen state; the shield icon and the phone icon are each built on first use and kept in a
 * static field.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import com.selbenex.agent.R;
import com.selbenex.agent.domain.model.ActivePolicy;
import com.selbenex.agent.domain.model.AgeCategory;
import com.selbenex.agent.domain.model.DailyUsageSummary;
import com.selbenex.agent.domain.model.ExtensionRequest;
import com.selbenex.agent.domain.model.QuietHourWindow;
import com.selbenex.agent.enforcement.policy.ScheduleWindows;
import com.selbenex.agent.enforcement.sos.SosState;
import com.selbenex.agent.presentation.dashboard.DashboardViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.koin.compose.KoinApplicationKt;
import org.koin.core.scope.Scope;
import org.koin.viewmodel.CreationExtrasExtKt;
import org.koin.viewmodel.GetViewModelKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

/**
 * Static holder for the dashboard UI functions, the time formatter and the cached shield icon.
 */
public abstract class DashboardScreenKt {
    /**
     * This field is null until getShieldIcon first runs. After that it holds the built icon, and
     * later calls return it without building a new one.
     */
    public static s91 shieldIcon;

    /**
     * Resolves the model, collects its state, registers back handling and side effects, then draws
     * the scaffold and whichever dialogs are flagged. onExit uses change bits 0x0e. viewModel is a
     * defaulted parameter: its group 0x70 is set to 0x10 up front and cleared from
     * dirtyAfterDefaults once the default is settled.
     */
    public static final void DashboardScreen(Function0 onExit, DashboardViewModel viewModel, y40 composer, int changed) {
        p31 composerImpl = (p31) composer;
        composerImpl.a0(-871932269);
        // For onExit, 4 means h reported the callback as different from the last run and 2 means
        // the same. The constant 0x10 fills the viewModel group without a comparison, because the
        // default may replace that argument below.
        int dirty = changed | (composerImpl.h(onExit) ? 4 : 2) | 0x10;
        DashboardViewModel scopeModel;
        // The mask 0x13 takes bit 0 plus the "same" bit of each parameter group. With onExit
        // unchanged the value is 2 | 0x10 = 18, so the second argument is false and R may allow
        // the body to be skipped. Any change makes it true and the body runs.
        if (composerImpl.R(dirty & 1, (dirty & 0x13) != 18)) {
            composerImpl.W();
            int dirtyAfterDefaults;
            DashboardViewModel resolvedModel;
            // When the lowest bit of changed is set and A() is false, the passed viewModel is kept
            // as given. Otherwise the default is built in the else branch.
            if ((changed & 1) != 0 && !composerImpl.A()) {
                composerImpl.U();
                dirtyAfterDefaults = dirty & ~0x70;
                resolvedModel = viewModel;
            } else {
                // With no owner, the message goes to c.p and the function returns at once. That
                // return also skips the restart registration at the end of the function.
                q64 storeOwner = v12.a(composerImpl);
                if (storeOwner == null) {
                    c.p("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                androidx.lifecycle.viewmodel.CreationExtras extras = CreationExtrasExtKt.defaultExtras(storeOwner);
                Scope scope = KoinApplicationKt.currentKoinScope(composerImpl.real, 0);
                // Koin resolves the view model in the current Koin scope, with a null key and the
                // owner's ViewModelStore. Later runs under the same owner therefore get the
                // instance already held in that store.
                resolvedModel = (DashboardViewModel) GetViewModelKt.resolveViewModel((kotlin.reflect.KClass) Reflection.getOrCreateKotlinClass(DashboardViewModel.class),
                        storeOwner.getViewModelStore(), null, extras, null, scope, null);
                dirtyAfterDefaults = dirty & ~0x70;
            }
            composerImpl.q();
            // The collected holder is handed to the effects and slot lambdas instead of a copied
            // value. Each getValue() call below reads the DashboardUiState that is current at that
            // moment.
            sb2 uiState = jk4.c(resolvedModel.uiState, composerImpl);
            // This remember pattern repeats through the file. O() reads the next slot, and a new
            // object is created and stored with j0() only when that slot still holds the w40.a
            // marker. On later runs the stored snackbar host state is returned unchanged.
            Object rememberedHost = composerImpl.O();
            qt5 empty = w40.a;
            if (rememberedHost == empty) {
                rememberedHost = new ei3();
                composerImpl.j0(rememberedHost);
            }
            ei3 snackbarHostState = (ei3) rememberedHost;
            // Every O() call reads the next slot in order. Adding, removing or reordering a
            // remember step shifts all the slots after it, so the sequence must match between
            // runs.
            Object rememberedScope = composerImpl.O();
            if (rememberedScope == empty) {
                rememberedScope = yk4.f(composerImpl);
                composerImpl.j0(rememberedScope);
            }
            // r7.f builds the tab holder from an empty input array and the remembered
            // TabInitLambdas factory. Because the factory is remembered first, the same factory
            // instance is passed on every run.
            Object[] saveableInputs = new Object[0];
            Object tabInit = composerImpl.O();
            if (tabInit == empty) {
                tabInit = new TabInitLambdas((byte) 22);
                composerImpl.j0(tabInit);
            }
            sb2 selectedTab = (sb2) r7.f(saveableInputs, (Function0) tabInit, composerImpl);
            Object rememberedRequester = composerImpl.O();
            if (rememberedRequester == empty) {
                // This one requester is passed to both SosFocusEffect and ScaffoldContent, so the
                // effect and the drawn content share the same object.
                rememberedRequester = new cs();
                composerImpl.j0(rememberedRequester);
            }
            cs sosRequester = (cs) rememberedRequester;
            // Back navigation returns to the overview tab
            boolean backEnabled = (DashboardTab) selectedTab.getValue() != DashboardTab.OVERVIEW;
            // The back handler is built around selectedTab. It is rebuilt when f reports that the
            // tab holder differs from the one used in the last run.
            boolean tabChanged = composerImpl.f(selectedTab);
            Object backHandler = composerImpl.O();
            if (tabChanged || backHandler == empty) {
                backHandler = new StateSetters(selectedTab, (byte) 8);
                composerImpl.j0(backHandler);
            }
            // backEnabled is false on the OVERVIEW tab, so the handler passed here is registered
            // as inactive there.
            vd5.a(backEnabled, (Function0) backHandler, composerImpl, 0, 0);
            // This is the first of three effects handed to yk4.c, each with one state field as its
            // value argument: sosActive here, then snackbarMessage and exitRequested. Each effect
            // object is rebuilt when uiState or one of its other inputs changes.
            Boolean sosActive = ((DashboardUiState) uiState.getValue()).sosState.getActive();
            boolean sosKeysChanged = composerImpl.f(uiState) | composerImpl.f(selectedTab) | composerImpl.h(sosRequester);
            Object sosEffect = composerImpl.O();
            if (sosKeysChanged || sosEffect == empty) {
                sosEffect = new SosFocusEffect(sosRequester, uiState, selectedTab, null);
                composerImpl.j0(sosEffect);
            }
            yk4.c(composerImpl, (Function2) sosEffect, sosActive);
            String snackbarMessage = ((DashboardUiState) uiState.getValue()).snackbarMessage;
            // The snackbar effect needs the host state as well as the model. The host state is
            // remembered without keys, so only uiState and the model are checked here.
            boolean messageKeysChanged = composerImpl.f(uiState) | composerImpl.h(resolvedModel);
            Object messageEffect = composerImpl.O();
            if (messageKeysChanged || messageEffect == empty) {
                messageEffect = new SnackbarEffect(uiState, snackbarHostState, resolvedModel, null, (byte) 3);
                composerImpl.j0(messageEffect);
            }
            yk4.c(composerImpl, (Function2) messageEffect, snackbarMessage);
            Boolean exitRequested = ((DashboardUiState) uiState.getValue()).exitRequested;
            boolean exitKeysChanged = (dirtyAfterDefaults & 0xe) == 4 | composerImpl.f(uiState);
            Object exitEffect = composerImpl.O();
            if (exitKeysChanged || exitEffect == empty) {
                exitEffect = new ExitEffect(onExit, uiState, null, (byte) 0);
                composerImpl.j0(exitEffect);
            }
            yk4.c(composerImpl, (Function2) exitEffect, exitRequested);
            // The context is read from s7.b, then used as a key and passed to the content, the
            // effects and the permission and settings dialogs.
            Context context = (Context) composerImpl.j(s7.b);
            // The launcher is built from this contract and the remembered result callback. The
            // callback is rebuilt when h reports a different model instance.
            v3 contract = new v3((byte) 0);
            boolean modelChanged = composerImpl.h(resolvedModel);
            Object resultCallback = composerImpl.O();
            if (modelChanged || resultCallback == empty) {
                resultCallback = new PermissionResultCallback(resolvedModel, (byte) 19);
                composerImpl.j0(resultCallback);
            }
            // The launcher is created before everything that uses it: the permission effect, the
            // scaffold content and both permission dialogs.
            h42 permissionLauncher = da5.a(contract, (Function1) resultCallback, composerImpl, 0);
            boolean launcherKeysChanged = composerImpl.f(uiState) | composerImpl.h(permissionLauncher);
            Object launcherEffect = composerImpl.O();
            if (launcherKeysChanged || launcherEffect == empty) {
                launcherEffect = new PermissionRequestEffect(permissionLauncher, uiState, null, (byte) 0);
                composerImpl.j0(launcherEffect);
            }
            // Unlike the three effects above, this one gets the constant Unit.INSTANCE as its
            // value argument. New launcher or state values reach it only through the rebuilt
            // effect object.
            yk4.c(composerImpl, (Function2) launcherEffect, Unit.INSTANCE);
            boolean contextKeysChanged = composerImpl.h(resolvedModel) | composerImpl.h(context);
            Object contextEffect = composerImpl.O();
            if (contextKeysChanged || contextEffect == empty) {
                contextEffect = new DashboardEffects(context, resolvedModel, (byte) 11);
                composerImpl.j0(contextEffect);
            }
            // yk4.a receives the context as its first argument and a DashboardEffects built from
            // context and model using selector 11. The effect is rebuilt when either of them
            // changes.
            yk4.a(context, (Function1) contextEffect, composerImpl);
            boolean resumeKeysChanged = composerImpl.h(resolvedModel) | composerImpl.f(uiState);
            Object resumeEffect = composerImpl.O();
            if (resumeKeysChanged || resumeEffect == empty) {
                resumeEffect = new DashboardEffects(resolvedModel, uiState, (byte) 12);
                composerImpl.j0(resumeEffect);
            }
            // A second DashboardEffects, selector 12, is built from the model and uiState and
            // passed to qs5.a with a null first argument.
            qs5.a(null, (Function1) resumeEffect, composerImpl, 6);
            // topBar and bottomBar use two ScaffoldBars constructors that are told apart only by
            // argument order: tab, state and model versus model, tab and state.
            n30 topBar = wj5.b(-2135302833, new ScaffoldBars(selectedTab, uiState, resolvedModel), composerImpl);
            n30 bottomBar = wj5.b(221125166, new ScaffoldBars(resolvedModel, selectedTab, uiState), composerImpl);
            n30 snackbarHost = wj5.b(-1717414131, new SnackbarHostSlot(snackbarHostState, (byte) 11), composerImpl);
            ScaffoldContent content = new ScaffoldContent(sosRequester, permissionLauncher, selectedTab, uiState, context, resolvedModel);
            // scopeModel carries the model that was actually used, whether passed in or resolved,
            // to the dialogs and to the restart object at the end.
            scopeModel = resolvedModel;
            oh4.a(null, topBar, bottomBar, snackbarHost, null, 0, 0L, 0L, null, wj5.b(-325968348, content, composerImpl),
                    composerImpl, 805309872);
            // Each dialog block opens a group with its own key on both the shown and the hidden
            // branch, and closes it with p(false). This keeps the group structure the same
            // whatever the flag is.
            if (((DashboardUiState) uiState.getValue()).showPinDialog) {
                composerImpl.Z(252029239);
                boolean dialogLoading = ((DashboardUiState) uiState.getValue()).dialogLoading;
                boolean dismissChanged = composerImpl.h(scopeModel);
                Object dismiss = composerImpl.O();
                if (dismissChanged || dismiss == empty) {
                    dismiss = new DashboardActions(scopeModel, (byte) 1);
                    composerImpl.j0(dismiss);
                }
                Function0 onDismiss = (Function0) dismiss;
                boolean submitChanged = composerImpl.h(scopeModel);
                Object submit = composerImpl.O();
                if (submitChanged || submit == empty) {
                    // Submit is used as a Function2, while dismiss is a Function0. Both are
                    // remembered against the current model.
                    submit = new DashboardContentLambda(scopeModel, (byte) 2);
                    composerImpl.j0(submit);
                }
                ExtraTimeDialog.a(dialogLoading, onDismiss, (Function2) submit, composerImpl, 0);
                composerImpl.p(false);
            } else {
                composerImpl.Z(252298319);
                composerImpl.p(false);
            }
            // The confirmation dialog shares its dismiss path with DashboardActions selector 8.
            // Its confirm and dismiss buttons are DashboardContentLambda selectors 4 and 5.
            if (((DashboardUiState) uiState.getValue()).showConfirmDialog) {
                composerImpl.Z(252410105);
                boolean dismissChanged = composerImpl.h(scopeModel);
                Object dismiss = composerImpl.O();
                if (dismissChanged || dismiss == empty) {
                    dismiss = new DashboardActions(scopeModel, (byte) 8);
                    composerImpl.j0(dismiss);
                }
                ma5.a((Function0) dismiss, wj5.b(-1474551863, new DashboardContentLambda(scopeModel, (byte) 4), composerImpl), null,
                        wj5.b(-27970997, new DashboardContentLambda(scopeModel, (byte) 5), composerImpl), null, DashboardScreenSingletons.i, DashboardScreenSingletons.j, null, 0L, 0L,
                        0L, 0L, null, composerImpl, 1772592, 16276);
                composerImpl.p(false);
            } else {
                composerImpl.Z(253507567);
                composerImpl.p(false);
            }
            // The confirm button of the permission dialog receives the launcher and context as
            // well as the model. The retry dialog below uses the same class with selector 0
            // instead of 1.
            if (((DashboardUiState) uiState.getValue()).showPermissionDialog) {
                composerImpl.Z(253681663);
                boolean dismissChanged = composerImpl.h(scopeModel);
                Object dismiss = composerImpl.O();
                if (dismissChanged || dismiss == empty) {
                    dismiss = new DashboardActions(scopeModel, (byte) 16);
                    composerImpl.j0(dismiss);
                }
                ma5.a((Function0) dismiss,
                        wj5.b(-352272664, new PermissionDialogConfirm(scopeModel, permissionLauncher, context, (byte) 1), composerImpl), null,
                        wj5.b(1094308202, new DashboardContentLambda(scopeModel, (byte) 6), composerImpl), null, DashboardScreenSingletons.m, DashboardScreenSingletons.n, null, 0L,
                        0L, 0L, 0L, null, composerImpl, 1772592, 16276);
                composerImpl.p(false);
            } else {
                composerImpl.Z(255265391);
                composerImpl.p(false);
            }
            // The settings dialog's confirm content is a DashboardScreenLambdas built with the
            // model and the context, selector 7.
            if (((DashboardUiState) uiState.getValue()).showSettingsDialog) {
                composerImpl.Z(255420546);
                boolean dismissChanged = composerImpl.h(scopeModel);
                Object dismiss = composerImpl.O();
                if (dismissChanged || dismiss == empty) {
                    dismiss = new DashboardActions(scopeModel, (byte) 18);
                    composerImpl.j0(dismiss);
                }
                ma5.a((Function0) dismiss, wj5.b(770006535, new DashboardScreenLambdas(scopeModel, context, (byte) 7), composerImpl), null,
                        wj5.b(-2078379895, new DashboardContentLambda(scopeModel, (byte) 0), composerImpl), null, DashboardScreenSingletons.q, DashboardScreenSingletons.r, null, 0L,
                        0L, 0L, 0L, null, composerImpl, 1772592, 16276);
                composerImpl.p(false);
            } else {
                composerImpl.Z(256909135);
                composerImpl.p(false);
            }
            // The retry dialog reuses PermissionDialogConfirm with selector 0. Its dismiss uses
            // DashboardActions selector 0.
            if (((DashboardUiState) uiState.getValue()).showPermissionRetryDialog) {
                composerImpl.Z(257053192);
                boolean dismissChanged = composerImpl.h(scopeModel);
                Object dismiss = composerImpl.O();
                if (dismissChanged || dismiss == empty) {
                    dismiss = new DashboardActions(scopeModel, (byte) 0);
                    composerImpl.j0(dismiss);
                }
                ma5.a((Function0) dismiss,
                        wj5.b(1892285734, new PermissionDialogConfirm(scopeModel, permissionLauncher, context, (byte) 0), composerImpl), null,
                        wj5.b(-956100696, new DashboardContentLambda(scopeModel, (byte) 1), composerImpl), null, DashboardScreenSingletons.u, DashboardScreenSingletons.v, null, 0L,
                        0L, 0L, 0L, null, composerImpl, 1772592, 16276);
                composerImpl.p(false);
            } else {
                composerImpl.Z(258812783);
                composerImpl.p(false);
            }
        } else {
            // On a skipped run nothing is drawn, and the passed viewModel is what the restart
            // object keeps.
            composerImpl.U();
            scopeModel = viewModel;
        }
        // When t() returns a scope, its restart entry records the original changed bits, onExit
        // and the model used. The function can then run again with the same inputs.
        lz2 recomposeScope = composerImpl.t();
        if (recomposeScope != null) {
            recomposeScope.d = new DashboardScreenLambdas((byte) 8, changed, onExit, scopeModel);
        }
    }

    /**
     * Draws the overview column from one state snapshot. The callbacks are not called here; they
     * are passed on to tiles, buttons and the SOS card. Change bits for the first ten parameters
     * are packed into dirty and those for the next ten into dirty1, three bits per parameter. They
     * are shifted to match each callee's parameter slots when passed on.
     */
    public static final void DashboardContent(DashboardUiState state, Function0 onProtectionClick, Function0 onAccessibilityClick,
            Function0 onUsageAccessClick, Function0 onSettingsHintClick, Function0 onRequestExtraTime, Function0 onLocationClick,
            Function0 onNotificationClick, Function0 onGalleryClick, Function0 onOverlayClick, Function0 onBatteryClick, Function0 onSosTrigger,
            Function1 onSosContactSelected, Function0 onSosCancel, Function0 onSosCall, Function0 onUsageClick, Function0 onSosShareLocation,
            Function0 onSosDismiss, cs sosRequester, t82 modifier, y40 composer, int changed) {
        boolean overlayGranted = state.overlayGranted;
        boolean locationGranted = state.locationGranted;
        boolean accessibilityGranted = state.accessibilityGranted;
        AgeCategory ageCategory = state.ageCategory;
        DailyUsageSummary usage = state.dailyUsage;
        boolean protectionActive = state.protectionActive;
        String manufacturer = state.manufacturer;
        ActivePolicy policy = state.policy;
        p31 composerImpl = (p31) composer;
        composerImpl.a0(1824582078);
        int dirty;
        // If the caller left a group at 0, it is filled with 4 for changed or 2 for unchanged. For
        // example, onProtectionClick's group 0x30 becomes 32 or 16. Bit 8 of changed chooses
        // whether state is compared with f or with h.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composerImpl.f(state) : composerImpl.h(state)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.h(onProtectionClick) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.h(onAccessibilityClick) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.h(onUsageAccessClick) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.h(onSettingsHintClick) ? 16384 : 8192;
        }
        if ((changed & 0x30000) == 0) {
            dirty |= composerImpl.h(onRequestExtraTime) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            dirty |= composerImpl.h(onLocationClick) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirty |= composerImpl.h(onNotificationClick) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirty |= composerImpl.h(onGalleryClick) ? 67108864 : 33554432;
        }
        if ((changed & 0x30000000) == 0) {
            dirty |= composerImpl.h(onOverlayClick) ? 536870912 : 268435456;
        }
        // dirty1 is computed on every call for onBatteryClick through sosRequester, one group
        // each. The modifier's group is set to 0x30000000 without any comparison.
        int dirty1 = (composerImpl.h(onBatteryClick) ? 4 : 2) | (composerImpl.h(onSosTrigger) ? 32 : 16)
                | (composerImpl.h(onSosContactSelected) ? 256 : 128) | (composerImpl.h(onSosCancel) ? 2048 : 1024)
                | (composerImpl.h(onSosCall) ? 16384 : 8192) | (composerImpl.h(onUsageClick) ? 131072 : 65536)
                | (composerImpl.h(onSosShareLocation) ? 1048576 : 524288)
                | (composerImpl.h(onSosDismiss) ? 8388608 : 4194304)
                | (composerImpl.f(sosRequester) ? 67108864 : 33554432) | 0x30000000;
        t82 scopeModifier;
        // 0x12492493 keeps bit 0 and the "unchanged" bit (value 2) of each group. 306783378 is
        // 0x12492492, which is every group at 2. The body can be skipped only when both dirty and
        // dirty1 report all of their parameters unchanged.
        if (composerImpl.R(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty1 & 0x12492493) != 306783378)) {
            q82 base = q82.a;
            t82 fillSize = hh3.c(base);
            y00[] gradient = new y00[3];
            gradient[0] = y00.a(AppColors.gradientTop);
            gradient[1] = y00.a(AppColors.gradientMiddle);
            gradient[2] = y00.a(AppColors.gradientBottom);
            // The column background is a gradient of the three AppColors stops in order top,
            // middle, bottom. It is layered over the fill-size modifier before the m25 modifiers
            // and the 20/14 values are applied.
            t82 columnModifier = tz4.i(m25.c(sg4.a(fillSize, v22.k(CollectionsKt.listOf(gradient)), null, 6), m25.b(composerImpl)),
                    20.0F, 14.0F);
            o10 columnPolicy = m10.a(pg4.c, h51.q, composerImpl, 0);
            // Node setup order, repeated for each row below: c0, then k with nodeFactory when C()
            // is true or m0 otherwise, then the measure policy, locals, composite key and modifier
            // are written through f15.c. Each node opened this way is closed later by r().
            int compositeKey = Long.hashCode(yj5.b(composerImpl));
            sp2 locals = composerImpl.y();
            t82 materialized = gk5.c(composerImpl, columnModifier);
            q40.u.getClass();
            composerImpl.c0();
            ha1 nodeFactory = wj1.n0;
            if (composerImpl.C()) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.m0();
            }
            r30 setMeasurePolicy = nx5.h;
            f15.c(composerImpl, setMeasurePolicy, columnPolicy);
            r30 setLocals = nx5.g;
            f15.c(composerImpl, setLocals, locals);
            r30 setCompositeKey = nx5.j;
            f15.c(composerImpl, setCompositeKey, Integer.valueOf(compositeKey));
            f15.b(composerImpl);
            r30 setModifier = nx5.f;
            f15.c(composerImpl, setModifier, materialized);
            // Avatar initial: child name, then profile name, then "C"
            String initialSource = state.childName;
            if (StringsKt.isBlank(initialSource)) {
                initialSource = null;
            }
            if (initialSource == null) {
                initialSource = state.profileName;
                if (StringsKt.isBlank(initialSource)) {
                    initialSource = null;
                }
                if (initialSource == null) {
                    initialSource = "C";
                }
            }
            Locale locale = Locale.ROOT;
            // take keeps the first character, upper-cased with Locale.ROOT so the result does not
            // depend on the device language. For example, a childName of "sam" gives "S", and a
            // blank child and profile name give "C".
            String initial = StringsKt.take(initialSource, 1).toUpperCase(locale);
            String name = state.childName;
            if (StringsKt.isBlank(name)) {
                name = null;
            }
            // The greeting uses only childName; profileName is used for the initial alone. For
            // example, "Sam" gives "Hi, Sam! 👋", and a blank name gives the welcome text.
            String greeting = name != null ? ch2.m("Hi, ", name, "! \ud83d\udc4b") : "Welcome! \ud83d\udc4b";
            String ageLabel;
            if (!StringsKt.isBlank(state.ageGroup)) {
                // Underscores become spaces before lowercasing. Values that match none of the
                // three tests are shown in that lowercased form. A group for which isBlank holds
                // gives no label at all.
                ageLabel = StringsKt.replace(state.ageGroup, "_", " ", false).toLowerCase(locale);
                // "under 8" is tested first because it also contains "8". For example, "UNDER_8"
                // becomes "under 8" and then "Under 8". "AGE_13_PLUS" becomes "age 13 plus", has
                // no "8", and ends as "13 or older".
                if (StringsKt.contains(ageLabel, "under 8", false)) {
                    ageLabel = "Under 8";
                } else if (StringsKt.contains(ageLabel, "8", false)) {
                    ageLabel = "8 to 12";
                } else if (StringsKt.contains(ageLabel, "13", false)) {
                    ageLabel = "13 or older";
                }
            } else {
                ageLabel = null;
            }
            // The greeting card gets the greeting, the initial and ageLabel, which can be null
            // when ageGroup is blank.
            vf5.a(tz4.k(hh3.d(base), 0.0F, 0.0F, 0.0F, 14.0F, 7), y53.a(22.0F),
                    tf5.a(y00.c(0.9F, vh5.c(4292276981L)), composerImpl, 24582), null,
                    me5.a(1.0F, vh5.c(4291095536L)),
                    wj5.b(2011099558, new GreetingAndMenuContent(greeting, initial, ageLabel, (byte) 0), composerImpl), composerImpl,
                    221190, 8);
            // The paused banner appears when policy.isPaused() is true. The else branch opens and
            // closes an empty group so the group structure stays the same.
            if (policy.isPaused()) {
                composerImpl.Z(-2046508960);
                vf5.a(tz4.k(hh3.d(base), 0.0F, 0.0F, 0.0F, 14.0F, 7), y53.a(20.0F),
                        tf5.a(AppColors.pausedBackground, composerImpl, 24576), null,
                        me5.a(1.0F, y00.c(0.3F, AppColors.pausedBorder)),
                        wj5.b(1794233985, new DashboardSectionLambda(state, (byte) 2), composerImpl), composerImpl, 196614, 8);
                composerImpl.s();
            } else {
                composerImpl.Z(-2044588882);
                composerImpl.s();
            }
            // Budget example: with a budget of 120 and 90 minutes used, remaining is 30 and
            // progress is 0.75. With 150 used, remaining is held at 0 and progress is coerced to
            // 1.0. A budget of 0 or less sets both to 0, so the division runs only with a positive
            // budget.
            int totalMinutes = usage.getTotalMinutes();
            boolean hasBudget = policy.getDailyBudgetMinutes() > 0;
            int dailyBudgetMinutes = policy.getDailyBudgetMinutes();
            int remainingMinutes = hasBudget ? Math.max(0, dailyBudgetMinutes - totalMinutes) : 0;
            float progress = hasBudget ? RangesKt.coerceIn((float) totalMinutes / dailyBudgetMinutes, 0.0F, 1.0F) : 0.0F;
            // For under-8 profiles, a card built from the policy's quiet-hour windows is drawn
            // before the budget card.
            if (ageCategory.isUnder8()) {
                composerImpl.Z(-2043918879);
                List<QuietHourWindow> quietHours = policy.getQuietHours();
                vf5.a(tz4.k(hh3.d(base), 0.0F, 0.0F, 0.0F, 16.0F, 7), y53.a(22.0F),
                        tf5.a(y00.c, composerImpl, 24582), tf5.b(62, 2.0F), me5.a(1.0F, vh5.c(4293060848L)),
                        wj5.b(839607928, new ScheduleScreenLambda(quietHours, (byte) 0), composerImpl), composerImpl, 221190, 0);
                composerImpl.s();
            } else {
                composerImpl.Z(-2039016818);
                composerImpl.s();
            }
            // The budget card is drawn for every age category. It receives all five values
            // computed above.
            long plainCardColor = y00.c;
            vf5.a(tz4.k(hh3.d(base), 0.0F, 0.0F, 0.0F, 16.0F, 7), y53.a(22.0F),
                    tf5.a(plainCardColor, composerImpl, 24582), tf5.b(62, 2.0F), me5.a(1.0F, vh5.c(4293060848L)),
                    wj5.b(-1205973923,
                            new BudgetCard(hasBudget, progress, totalMinutes, remainingMinutes, dailyBudgetMinutes),
                            composerImpl),
                    composerImpl, 221190, 0);
            // The stats row, with pickups and longest run, is drawn for profiles that are not
            // under 8. It is a row node set up the same way as the column, with 12 as the zj
            // spacing value.
            if (!ageCategory.isUnder8()) {
                composerImpl.Z(-2034332966);
                vk4.a(composerImpl, hh3.e(base, 16.0F));
                t82 statsModifier = hh3.d(base);
                i63 statsPolicy = h63.a(new zj(12.0F, new c((byte) 5)), h51.m, composerImpl, 6);
                int statsKey = Long.hashCode(yj5.b(composerImpl));
                sp2 statsLocals = composerImpl.y();
                t82 statsMaterialized = gk5.c(composerImpl, statsModifier);
                composerImpl.c0();
                if (composerImpl.C()) {
                    composerImpl.k(nodeFactory);
                } else {
                    composerImpl.m0();
                }
                f15.c(composerImpl, setMeasurePolicy, statsPolicy);
                f15.c(composerImpl, setLocals, statsLocals);
                // hu.s takes the place of the compositeKey write and the f15.b call used in the
                // column setup.
                hu.s(statsKey, composerImpl, setCompositeKey, composerImpl);
                f15.c(composerImpl, setModifier, statsMaterialized);
                String pickups = String.valueOf(usage.getPickupCount());
                // The phone icon is built on first use and stored in hv5.a. Later runs take the
                // stored icon and skip the path building.
                s91 phoneIcon = hv5.a;
                if (phoneIcon == null) {
                    r91 iconBuilder = new r91("Filled.PhoneAndroid", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    int fillType = x34.a;
                    mj3 fill = new mj3(y00.b);
                    ph2 path = new ph2((byte) 1);
                    path.s(16.0F, 1.0F);
                    path.q(8.0F, 1.0F);
                    path.m(6.34F, 1.0F, 5.0F, 2.34F, 5.0F, 4.0F);
                    path.w(16.0F);
                    path.n(0.0F, 1.66F, 1.34F, 3.0F, 3.0F, 3.0F);
                    path.p(8.0F);
                    path.n(1.66F, 0.0F, 3.0F, -1.34F, 3.0F, -3.0F);
                    path.q(19.0F, 4.0F);
                    path.n(0.0F, -1.66F, -1.34F, -3.0F, -3.0F, -3.0F);
                    path.k();
                    path.s(14.0F, 21.0F);
                    path.p(-4.0F);
                    path.w(-1.0F);
                    path.p(4.0F);
                    path.w(1.0F);
                    path.k();
                    path.s(17.25F, 18.0F);
                    path.q(6.75F, 18.0F);
                    path.q(6.75F, 4.0F);
                    path.p(10.5F);
                    path.w(14.0F);
                    path.k();
                    r91.a(iconBuilder, (ArrayList) path.b, fill);
                    phoneIcon = iconBuilder.b();
                    hv5.a = phoneIcon;
                }
                long accent = AppColors.accent;
                long cardBackground = AppColors.cardBackground;
                // Pickups is shown as the decimal count. Longest run gets an "m" suffix, so 42
                // minutes shows as "42m".
                StatCardKt.StatCard("Pickups", pickups, "Phone unlocks today", phoneIcon, accent, cardBackground,
                        j63.a(1.0F), composerImpl, 390);
                StatCardKt.StatCard("Longest Run", usage.getLongestSessionMinutes() + "m", "Continuous session",
                        rp5.a(), AppColors.accentSecondary, cardBackground, j63.a(1.0F), composerImpl, 390);
                composerImpl.r();
                composerImpl.s();
            } else {
                composerImpl.Z(-2033268178);
                composerImpl.s();
            }
            vk4.a(composerImpl, hh3.e(base, 14.0F));
            t82 usageModifier = hh3.d(base);
            // onUsageClick is group 5 of dirty1, bits 16–18. 131072 is 4 << 15, the "changed"
            // value, so the click wrapper is rebuilt when that callback changes.
            boolean usageClickChanged = (dirty1 & 0x70000) == 131072;
            Object usageClick = composerImpl.O();
            qt5 empty = w40.a;
            if (usageClickChanged || usageClick == empty) {
                usageClick = new ClickWrapper(onUsageClick, (byte) 1);
                composerImpl.j0(usageClick);
            }
            t82 clickableUsage = oh4.d(15, (Function0) usageClick, usageModifier, null, false);
            vf5.a(clickableUsage, y53.a(20.0F), tf5.a(plainCardColor, composerImpl, 24582), tf5.b(62, 1.0F),
                    me5.a(1.0F, vh5.c(4293060848L)), wj5.b(1597754014, new DashboardSectionLambda(state, (byte) 0), composerImpl),
                    composerImpl, 221184, 0);
            vk4.a(composerImpl, hh3.e(base, 16.0F));
            List extensionRequests = state.extensionRequests;
            // The search stops at the first request whose status equals "PENDING", ignoring case;
            // "pending" also matches. An empty list leaves the flag false.
            boolean hasPendingRequest = false;
            if (!extensionRequests.isEmpty()) {
                Iterator iterator = extensionRequests.iterator();
                while (iterator.hasNext()) {
                    if (StringsKt.equals(((ExtensionRequest) iterator.next()).getStatus(), "PENDING", true)) {
                        hasPendingRequest = true;
                        break;
                    }
                }
            }
            // The current local time is checked against each quiet-hour window, with the day
            // passed through mondayZeroDay. For example, 19:05 gives minuteOfDay 5 + 19 × 60 =
            // 1145. The loop stops at the first window ScheduleWindows reports as active.
            boolean inQuietHours = false;
            if (!policy.getQuietHours().isEmpty()) {
                Calendar now = Calendar.getInstance();
                int mondayZeroDay = ScheduleWindows.INSTANCE.mondayZeroDay(now.get(Calendar.DAY_OF_WEEK));
                int minuteOfDay = now.get(Calendar.MINUTE) + now.get(Calendar.HOUR_OF_DAY) * 60;
                for (QuietHourWindow window : policy.getQuietHours()) {
                    if (ScheduleWindows.INSTANCE.isActive(window, mondayZeroDay, minuteOfDay)) {
                        inQuietHours = true;
                        break;
                    }
                }
            }
            // lowOnTime needs a budget. For example, a budget of 120 with 110 used leaves 10,
            // which is ≤ 15, so the flag is true. With no budget it is false.
            boolean lowOnTime = hasBudget && remainingMinutes <= 15;
            // For categories that can request extra time there are three cases. With a pending
            // request, a button with the remembered TabInitLambdas click and false as its third
            // argument is drawn. With neither low time nor quiet hours, nothing is drawn.
            // Otherwise, a button that calls onRequestExtraTime is drawn.
            if (ageCategory.getCanRequestExtraTime()) {
                composerImpl.Z(-2030059058);
                if (hasPendingRequest) {
                    composerImpl.Z(-2030061910);
                    vk4.a(composerImpl, hh3.e(base, 16.0F));
                    t82 buttonModifier = hh3.e(hh3.d(base), 48.0F);
                    x53 buttonShape = y53.a(8.0F);
                    Object noOp = composerImpl.O();
                    if (noOp == empty) {
                        noOp = new TabInitLambdas((byte) 23);
                        composerImpl.j0(noOp);
                    }
                    df5.b((Function0) noOp, buttonModifier, false, buttonShape, null, null, null, DashboardScreenSingletons.x, composerImpl,
                            805306806, 496);
                    composerImpl.s();
                } else if (!lowOnTime && !inQuietHours) {
                    composerImpl.Z(-2027793330);
                    composerImpl.s();
                } else {
                    composerImpl.Z(-2028941725);
                    vk4.a(composerImpl, hh3.e(base, 16.0F));
                    t82 buttonModifier = hh3.e(hh3.d(base), 48.0F);
                    x53 buttonShape = y53.a(16.0F);
                    em2 buttonDefaults = kt.a;
                    jt buttonColors = kt.a(AppColors.accent, 0L, composerImpl, 14);
                    df5.a(onRequestExtraTime, buttonModifier, false, buttonShape, buttonColors, null, null, null,
                            DashboardScreenSingletons.y, composerImpl, dirty >> 15 & 0xe | 0x30000030, 484);
                    composerImpl.s();
                }
                composerImpl.s();
            } else {
                composerImpl.Z(-2027783410);
                composerImpl.s();
            }
            vk4.a(composerImpl, hh3.e(base, 8.0F));
            // Any missing grant puts the protection section on screen; location needs background
            // location too, as in the count below. Below API 29 overlay is not required, so older
            // devices can clear this without it.
            boolean needsAttention = !(protectionActive && accessibilityGranted && state.usageAccessGranted
                    && locationGranted && state.backgroundLocationGranted && state.galleryGranted && state.notificationGranted
                    && (Build.VERSION.SDK_INT < 29 || overlayGranted) && state.batteryOptimizationIgnored);
            // The eight entries follow the same checks as needsAttention, with location counted
            // only when background location is also granted. For example, everything granted
            // except gallery and battery gives 6.
            List grantedFlags = CollectionsKt.listOf(new Boolean[]{protectionActive, accessibilityGranted, state.usageAccessGranted,
                    locationGranted && state.backgroundLocationGranted, state.galleryGranted,
                    state.notificationGranted, Build.VERSION.SDK_INT >= 29 ? overlayGranted : true,
                    state.batteryOptimizationIgnored});
            int grantedCount = 0;
            if (!grantedFlags.isEmpty()) {
                Iterator iterator = grantedFlags.iterator();
                while (iterator.hasNext()) {
                    // This is the overflow check of a counting loop. With eight entries it cannot
                    // be reached.
                    if ((Boolean) iterator.next() && ++grantedCount < 0) {
                        throw new ArithmeticException("Count overflow has happened.");
                    }
                }
            }
            // When the section is shown, the header card gets grantedCount. The protection card's
            // colors depend on whether protectionActive is set.
            if (needsAttention) {
                composerImpl.Z(-2026432926);
                long whiteCard = y00.c;
                vf5.a(tz4.k(hh3.d(base), 0.0F, 0.0F, 0.0F, 14.0F, 7), y53.a(22.0F),
                        tf5.a(whiteCard, composerImpl, 24582), null, me5.a(1.0F, vh5.c(4294898631L)),
                        wj5.b(660857147, new ChecklistHeaderCard(grantedCount), composerImpl), composerImpl, 221190, 8);
                vf5.a(tz4.k(hh3.d(base), 0.0F, 0.0F, 0.0F, 14.0F, 7), y53.a(20.0F),
                        tf5.a(!protectionActive ? vh5.c(4294963698L) : whiteCard, composerImpl, 24576), null,
                        me5.a(1.0F, protectionActive ? vh5.c(4293060848L) : vh5.c(4294888915L)),
                        wj5.b(-1860837006, new ProtectionAndContactsContent(state, onProtectionClick, (byte) 0), composerImpl), composerImpl,
                        196614, 8);
                t82 firstRowModifier = tz4.k(hh3.d(base), 0.0F, 0.0F, 0.0F, 12.0F, 7);
                up rowAlignment = h51.m;
                i63 firstRowPolicy = h63.a(new zj(12.0F, new c((byte) 5)), rowAlignment, composerImpl, 6);
                int firstRowKey = Long.hashCode(yj5.b(composerImpl));
                sp2 firstRowLocals = composerImpl.y();
                t82 firstRowMaterialized = gk5.c(composerImpl, firstRowModifier);
                q40.u.getClass();
                composerImpl.c0();
                if (composerImpl.C()) {
                    composerImpl.k(nodeFactory);
                } else {
                    composerImpl.m0();
                }
                f15.c(composerImpl, setMeasurePolicy, firstRowPolicy);
                f15.c(composerImpl, setLocals, firstRowLocals);
                f15.c(composerImpl, setCompositeKey, Integer.valueOf(firstRowKey));
                f15.b(composerImpl);
                f15.c(composerImpl, setModifier, firstRowMaterialized);
                // The last argument moves each callback's change bits into ProtectionItem's
                // onClick slot, bits 7–9. Accessibility already sits there; usage access is
                // shifted right by 3, location by 12, notification by 15, gallery by 18 and
                // overlay by 21. Battery, taken from dirty1, is shifted left by 6.
                ProtectionItem(bm4.b(composerImpl, R.string.protection_item_accessibility), state.accessibilityGranted,
                        onAccessibilityClick, j63.a(1.0F), composerImpl, dirty & 0x380);
                ProtectionItem(bm4.b(composerImpl, R.string.protection_item_usage), state.usageAccessGranted,
                        onUsageAccessClick, j63.a(1.0F), composerImpl, dirty >> 3 & 0x380);
                composerImpl.r();
                t82 secondRowModifier = tz4.k(hh3.d(base), 0.0F, 0.0F, 0.0F, 12.0F, 7);
                i63 secondRowPolicy = h63.a(new zj(12.0F, new c((byte) 5)), rowAlignment, composerImpl, 6);
                int secondRowKey = Long.hashCode(yj5.b(composerImpl));
                sp2 secondRowLocals = composerImpl.y();
                t82 secondRowMaterialized = gk5.c(composerImpl, secondRowModifier);
                composerImpl.c0();
                if (composerImpl.C()) {
                    composerImpl.k(nodeFactory);
                } else {
                    composerImpl.m0();
                }
                f15.c(composerImpl, setMeasurePolicy, secondRowPolicy);
                f15.c(composerImpl, setLocals, secondRowLocals);
                hu.s(secondRowKey, composerImpl, setCompositeKey, composerImpl);
                f15.c(composerImpl, setModifier, secondRowMaterialized);
                // The location tile is shown as granted only when both foreground and background
                // location are granted.
                ProtectionItem(bm4.b(composerImpl, R.string.protection_item_location),
                        locationGranted && state.backgroundLocationGranted, onLocationClick, j63.a(1.0F), composerImpl,
                        dirty >> 12 & 0x380);
                ProtectionItem(bm4.b(composerImpl, R.string.protection_item_gallery), state.galleryGranted,
                        onGalleryClick, j63.a(1.0F), composerImpl, dirty >> 18 & 0x380);
                composerImpl.r();
                t82 thirdRowModifier = tz4.k(hh3.d(base), 0.0F, 0.0F, 0.0F, 12.0F, 7);
                i63 thirdRowPolicy = h63.a(new zj(12.0F, new c((byte) 5)), rowAlignment, composerImpl, 6);
                int thirdRowKey = Long.hashCode(yj5.b(composerImpl));
                sp2 thirdRowLocals = composerImpl.y();
                t82 thirdRowMaterialized = gk5.c(composerImpl, thirdRowModifier);
                composerImpl.c0();
                if (composerImpl.C()) {
                    composerImpl.k(nodeFactory);
                } else {
                    composerImpl.m0();
                }
                f15.c(composerImpl, setMeasurePolicy, thirdRowPolicy);
                f15.c(composerImpl, setLocals, thirdRowLocals);
                hu.s(thirdRowKey, composerImpl, setCompositeKey, composerImpl);
                f15.c(composerImpl, setModifier, thirdRowMaterialized);
                ProtectionItem(bm4.b(composerImpl, R.string.protection_item_notification), state.notificationGranted,
                        onNotificationClick, j63.a(1.0F), composerImpl, dirty >> 15 & 0x380);
                String overlayLabel = bm4.b(composerImpl, R.string.protection_item_overlay);
                int sdkInt = Build.VERSION.SDK_INT;
                // Overlay permission only matters from API 29 on
                ProtectionItem(overlayLabel, sdkInt >= 29 ? overlayGranted : true, onOverlayClick, j63.a(1.0F),
                        composerImpl, dirty >> 21 & 0x380);
                composerImpl.r();
                t82 fourthRowModifier = tz4.k(hh3.d(base), 0.0F, 0.0F, 0.0F, 12.0F, 7);
                i63 fourthRowPolicy = h63.a(new zj(12.0F, new c((byte) 5)), rowAlignment, composerImpl, 6);
                int fourthRowKey = Long.hashCode(yj5.b(composerImpl));
                sp2 fourthRowLocals = composerImpl.y();
                t82 fourthRowMaterialized = gk5.c(composerImpl, fourthRowModifier);
                composerImpl.c0();
                if (composerImpl.C()) {
                    composerImpl.k(nodeFactory);
                } else {
                    composerImpl.m0();
                }
                f15.c(composerImpl, setMeasurePolicy, fourthRowPolicy);
                f15.c(composerImpl, setLocals, fourthRowLocals);
                hu.s(fourthRowKey, composerImpl, setCompositeKey, composerImpl);
                f15.c(composerImpl, setModifier, fourthRowMaterialized);
                String manufacturerSuffix;
                // A manufacturer of "Xiaomi" turns the battery label into "<label> (Xiaomi)". A
                // value for which isBlank holds adds nothing.
                if (!StringsKt.isBlank(manufacturer)) {
                    manufacturerSuffix = ch2.m(" (", manufacturer, ")");
                } else {
                    manufacturerSuffix = "";
                }
                // The suffix is joined to the localized battery label. Unlike the other tiles,
                // this one gets hh3.d(base) instead of j63.a(1.0F), and 0xc00 fills its modifier
                // group.
                ProtectionItem(nb4.e(bm4.b(composerImpl, R.string.protection_item_battery), manufacturerSuffix),
                        state.batteryOptimizationIgnored, onBatteryClick, hh3.d(base), composerImpl,
                        dirty1 << 6 & 0x380 | 0xc00);
                composerImpl.r();
                // Extra battery hint for manufacturers with aggressive background limits
                if (!StringsKt.contains(manufacturer, "ZTE", true) && !StringsKt.contains(manufacturer, "Xiaomi", true)
                        && !StringsKt.contains(manufacturer, "Nubia", true)) {
                    composerImpl.Z(-2015463762);
                    composerImpl.s();
                } else {
                    // This branch is reached when the manufacturer contains ZTE, Xiaomi or Nubia,
                    // ignoring case; "XIAOMI" or "zte corp" both match. The hint's content is a
                    // fixed slot from DashboardScreenSingletons.
                    composerImpl.Z(-2016577995);
                    x53 hintShape = y53.a(12.0F);
                    zw hintColors = tf5.a(vh5.c(4294047225L), composerImpl, 24582);
                    hr hintBorder = me5.a(1.0F, vh5.c(4293060848L));
                    vf5.a(tz4.k(hh3.d(base), 0.0F, 0.0F, 0.0F, 12.0F, 7), hintShape, hintColors, null, hintBorder,
                            DashboardScreenSingletons.A, composerImpl, 221190, 8);
                    composerImpl.s();
                }
                // On API 33 and above, a warning appears when protection or accessibility is off.
                // 0xe000 is onSettingsHintClick's group, bits 13–15, and 16384 is its "changed"
                // value, so the click wrapper is rebuilt when that callback changes.
                if (sdkInt >= 33 && (!protectionActive || !accessibilityGranted)) {
                    composerImpl.Z(-2015250513);
                    x53 warningShape = y53.a(14.0F);
                    zw warningColors = tf5.a(vh5.c(4294900968L), composerImpl, 24582);
                    hr warningBorder = me5.a(1.0F, vh5.c(4294897802L));
                    t82 warningModifier = tz4.k(hh3.d(base), 0.0F, 0.0F, 0.0F, 14.0F, 7);
                    boolean hintClickChanged = (dirty & 0xe000) == 16384;
                    Object hintClick = composerImpl.O();
                    if (hintClickChanged || hintClick == empty) {
                        hintClick = new ClickWrapper(onSettingsHintClick, (byte) 2);
                        composerImpl.j0(hintClick);
                    }
                    vf5.a(oh4.d(15, (Function0) hintClick, warningModifier, null, false), warningShape, warningColors,
                            null, warningBorder, DashboardScreenSingletons.B, composerImpl, 221184, 8);
                    composerImpl.s();
                } else {
                    composerImpl.Z(-2014069010);
                    composerImpl.s();
                }
                composerImpl.s();
            } else {
                composerImpl.Z(-2014059090);
                composerImpl.s();
            }
            SosState sosState = state.sosState;
            String sosStatusMessage = state.sosStatusMessage;
            List emergencyContacts = state.emergencyContacts;
            // sosRequester is applied to the SOS card's modifier through eh4.a. DashboardScreen
            // hands the same requester to SosFocusEffect.
            t82 sosModifier = tz4.k(eh4.a(base, sosRequester), 0.0F, 0.0F, 0.0F, 16.0F, 7);
            int stableFlag = SosState.$stable;
            // The mask remaps dirty1 groups into SosCard's slots. onSosTrigger moves from bits 4–6
            // to 7–9 by << 3. onSosCancel and onSosCall are already at slots four and five.
            // onSosContactSelected moves from 7–9 to 19–21 by << 12. Share-location and dismiss
            // move up by << 3.
            int shiftedDirty = dirty1 << 3;
            SosCardKt.SosCard(sosState, sosStatusMessage, onSosTrigger, onSosCancel, onSosCall, emergencyContacts,
                    onSosContactSelected, onSosShareLocation, onSosDismiss, sosModifier, composerImpl,
                    stableFlag | shiftedDirty & 0x380 | dirty1 & 0x1c00 | dirty1 & 0xe000 | dirty1 << 12 & 0x380000
                    | 0x1c00000 & shiftedDirty | shiftedDirty & 0xe000000);
            vk4.a(composerImpl, hh3.e(base, 20.0F));
            // This closes the outer column opened before the greeting card.
            composerImpl.r();
            scopeModifier = base;
        } else {
            composerImpl.U();
            scopeModifier = modifier;
        }
        lz2 recomposeScope = composerImpl.t();
        if (recomposeScope != null) {
            // The restarter keeps the original changed value, not the computed dirty, along with
            // every argument and the modifier chosen above.
            recomposeScope.d = new DashboardContentRestarter(state, onProtectionClick, onAccessibilityClick, onUsageAccessClick,
                    onSettingsHintClick, onRequestExtraTime, onLocationClick, onNotificationClick, onGalleryClick,
                    onOverlayClick, onBatteryClick, onSosTrigger, onSosContactSelected, onSosCancel, onSosCall,
                    onUsageClick, onSosShareLocation, onSosDismiss, sosRequester, scopeModifier, changed);
        }
    }

    /**
     * Draws one checklist tile: the caller's modifier passes through hh3.e with 115, and the
     * label, click and granted flag go to ChecklistTileContent. The modifier has no default here,
     * so its group is compared with f like the others.
     */
    public static final void ProtectionItem(String label, boolean granted, Function0 onClick, t82 modifier, y40 composer,
            int changed) {
        p31 composerImpl = (p31) composer;
        composerImpl.a0(-1717028517);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.f(label) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.g(granted) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.h(onClick) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.f(modifier) ? 2048 : 1024;
        }
        // 0x493 keeps bit 0 and the "unchanged" bit of the four groups. 1170 is 0x492, so the body
        // is skipped only when label, granted, onClick and modifier all report unchanged.
        if (composerImpl.R(dirty & 1, (dirty & 0x493) != 1170)) {
            vf5.a(hh3.e(modifier, 115.0F), y53.a(16.0F), tf5.a(y00.c, composerImpl, 24582), null,
                    me5.a(1.0F, vh5.c(4293060848L)),
                    wj5.b(-1029584471, new ChecklistTileContent((byte) 1, label, onClick, granted), composerImpl), composerImpl, 221184,
                    8);
        } else {
            composerImpl.U();
        }
        lz2 recomposeScope = composerImpl.t();
        if (recomposeScope != null) {
            recomposeScope.d = new ProtectionItemRestarter(changed, onClick, modifier, label, granted);
        }
    }

    /**
     * Draws three titled cards in a gradient column: rules, guardians and emergency contacts.
     * onContactAction goes to the contacts card alone.
     */
    public static final void RulesContent(DashboardUiState state, Function1 onContactAction, t82 modifier, y40 composer,
            int changed) {
        p31 composerImpl = (p31) composer;
        composerImpl.a0(-1142273420);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (((changed & 8) == 0 ? composerImpl.f(state) : composerImpl.h(state)) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // The modifier group is set to 0x180 without a comparison. Because that group's
        // "unchanged" bit is always set, the 0x93 versus 146 (0x92) test depends only on state and
        // onContactAction.
        int dirtyAll = ((changed & 0x30) == 0 ? dirty | (composerImpl.h(onContactAction) ? 32 : 16) : dirty) | 0x180;
        t82 scopeModifier;
        if (composerImpl.R(dirtyAll & 1, (dirtyAll & 0x93) != 146)) {
            ju0 fillSize = hh3.b;
            y00[] gradient = new y00[3];
            gradient[0] = new y00(AppColors.gradientTop);
            gradient[1] = new y00(AppColors.gradientMiddle);
            gradient[2] = new y00(AppColors.gradientBottom);
            t82 columnModifier = tz4.i(m25.c(sg4.a(fillSize, v22.k(CollectionsKt.listOf(gradient)), null, 6), m25.b(composerImpl)),
                    20.0F, 16.0F);
            o10 columnPolicy = m10.a(pg4.c, h51.q, composerImpl, 0);
            // This uses the same node setup as in DashboardContent, but reads T, l() and S
            // directly instead of going through yj5.b, y() and C().
            int compositeKey = Long.hashCode(composerImpl.T);
            sp2 locals = composerImpl.l();
            t82 materialized = gk5.c(composerImpl, columnModifier);
            q40.u.getClass();
            composerImpl.c0();
            if (composerImpl.S) {
                composerImpl.k(wj1.n0);
            } else {
                composerImpl.m0();
            }
            f15.c(composerImpl, nx5.h, columnPolicy);
            f15.c(composerImpl, nx5.g, locals);
            f15.c(composerImpl, nx5.j, Integer.valueOf(compositeKey));
            f15.b(composerImpl);
            f15.c(composerImpl, nx5.f, materialized);
            String rulesTitle = bm4.b(composerImpl, R.string.rules_section_title);
            dn0 typographyLocal = zz3.a;
            hu3 baseTitleStyle = ((xz3) composerImpl.j(typographyLocal)).h;
            qz0 titleWeight = qz0.h;
            long titleColor = AppColors.textPrimary;
            // Each section title copies typography slot h with textPrimary and weight qz0.h. The
            // same style is rebuilt for each of the three titles.
            hu3 rulesTitleStyle = hu3.a(baseTitleStyle, titleColor, 0L, titleWeight, null, 0L, 0L, null, 16777210);
            q82 base = q82.a;
            pt3.b(rulesTitle, tz4.k(base, 0.0F, 0.0F, 0.0F, 10.0F, 7), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    rulesTitleStyle, composerImpl, 48, 0, 131068);
            ju0 fillWidth = hh3.a;
            x53 rulesShape = y53.a(16.0F);
            long cardBackground = AppColors.cardBackground;
            zw rulesColors = tf5.a(cardBackground, composerImpl, 24576);
            long cardBorder = AppColors.cardBorder;
            hr rulesBorder = me5.a(1.0F, cardBorder);
            vf5.a(fillWidth, rulesShape, rulesColors, tf5.b(62, 1.0F), rulesBorder,
                    wj5.b(-453200500, new DashboardSectionLambda(state, (byte) 3), composerImpl), composerImpl, 196614, 0);
            vk4.a(composerImpl, hh3.e(base, 24.0F));
            String guardiansTitle = bm4.b(composerImpl, R.string.rules_guardians_section_title);
            hu3 guardiansTitleStyle = hu3.a(((xz3) composerImpl.j(typographyLocal)).h, titleColor, 0L, titleWeight,
                    null, 0L, 0L, null, 16777210);
            pt3.b(guardiansTitle, tz4.k(base, 0.0F, 0.0F, 0.0F, 10.0F, 7), 0L, 0L, null, 0L, null, 0L, 0, false, 0,
                    0, guardiansTitleStyle, composerImpl, 48, 0, 131068);
            x53 guardiansShape = y53.a(16.0F);
            zw guardiansColors = tf5.a(cardBackground, composerImpl, 24576);
            hr guardiansBorder = me5.a(1.0F, cardBorder);
            vf5.a(fillWidth, guardiansShape, guardiansColors, tf5.b(62, 1.0F), guardiansBorder,
                    wj5.b(285937141, new DashboardSectionLambda(state, (byte) 1), composerImpl), composerImpl, 196614, 0);
            vk4.a(composerImpl, hh3.e(base, 24.0F));
            String contactsTitle = bm4.b(composerImpl, R.string.rules_emergency_contacts_title);
            hu3 contactsTitleStyle = hu3.a(((xz3) composerImpl.j(typographyLocal)).h, titleColor, 0L, titleWeight,
                    null, 0L, 0L, null, 16777210);
            pt3.b(contactsTitle, tz4.k(base, 0.0F, 0.0F, 0.0F, 10.0F, 7), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    contactsTitleStyle, composerImpl, 48, 0, 131068);
            x53 contactsShape = y53.a(16.0F);
            zw contactsColors = tf5.a(cardBackground, composerImpl, 24576);
            hr contactsBorder = me5.a(1.0F, cardBorder);
            vf5.a(fillWidth, contactsShape, contactsColors, tf5.b(62, 1.0F), contactsBorder,
                    wj5.b(49319316, new ProtectionAndContactsContent(state, onContactAction, (byte) 1), composerImpl), composerImpl, 196614, 0);
            vk4.a(composerImpl, hh3.e(base, 20.0F));
            // p(true) closes the column here, where DashboardContent uses r().
            composerImpl.p(true);
            // After a full run the restarter gets base instead of the passed modifier. On a
            // skipped run it gets the passed modifier.
            scopeModifier = base;
        } else {
            composerImpl.U();
            scopeModifier = modifier;
        }
        lz2 recomposeScope = composerImpl.t();
        if (recomposeScope != null) {
            recomposeScope.d = new RulesContentRestarter(state, onContactAction, scopeModifier, changed, (byte) 5);
        }
    }

    // Turns "HH:mm" into a 12-hour time such as "7:05 PM"; other input is returned unchanged
    public static final String formatTime12h(String time) {
        // The input is trimmed before splitting, so " 19:05 " parses. Input with fewer or more
        // than two parts, such as "9" or "1:2:3", is returned exactly as passed, without trimming.
        List parts = StringsKt.split(StringsKt.trim(time).toString(), new String[]{":"}, false, 0);
        if (parts.size() == 2) {
            Integer hour = StringsKt.toIntOrNull((String) parts.get(0));
            // If toIntOrNull gives null for either part, the input string is returned unchanged.
            if (hour != null) {
                int hourValue = hour;
                Integer minute = StringsKt.toIntOrNull((String) parts.get(1));
                if (minute != null) {
                    // The suffix is chosen before the hour is adjusted. For example, 0 becomes 12
                    // AM, 12 stays 12 PM, and 19 becomes 7 PM.
                    String suffix = hourValue >= 12 ? "PM" : "AM";
                    if (hourValue == 0) {
                        hourValue = 12;
                    } else if (hourValue > 12) {
                        hourValue -= 12;
                    }
                    // %02d pads the minute. For example, "7:5" gives "7:05 AM" and "00:30" gives
                    // "12:30 AM".
                    time = String.format("%d:%02d %s",
                            Arrays.copyOf(new Object[]{Integer.valueOf(hourValue), minute, suffix}, 3));
                }
            }
        }
        return time;
    }

    /**
     * On the first call, the path nodes are added in order and passed with a fill built from y00.b
     * to r91.a. The built icon is stored in shieldIcon in the same expression that returns it.
     */
    public static final s91 getShieldIcon() {
        s91 icon = DashboardScreenKt.shieldIcon;
        if (icon != null) {
            return icon;
        }
        r91 builder = new r91("Filled.Shield", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
        int fillType = x34.a;
        mj3 fill = new mj3(y00.b);
        ArrayList nodes = new ArrayList<>(32);
        nodes.add(new eo2(12.0F, 1.0F));
        nodes.add(new do2(3.0F, 5.0F));
        nodes.add(new qo2(6.0F));
        nodes.add(new jo2(0.0F, 5.55F, 3.84F, 10.74F, 9.0F, 12.0F));
        nodes.add(new jo2(5.16F, -1.26F, 9.0F, -6.45F, 9.0F, -12.0F));
        nodes.add(new ro2(5.0F));
        nodes.add(new lo2(-9.0F, -4.0F));
        nodes.add(ao2.c);
        r91.a(builder, nodes, fill);
        return DashboardScreenKt.shieldIcon = builder.b();
    }
}
