/*
 * Packs many small two-argument functions into one Function2, choosing the behaviour by the byte
 * lambdaId fixed at construction. Ids 0 to 6 build app objects by resolving their constructor
 * dependencies from the Koin Scope passed as the first argument. Id 7 returns a fresh Gson, and
 * ids 8 and 9 are accumulator steps that join elements with ", ". The remaining ids are UI content
 * bodies that take a composer and an int flag word, and either emit text, icons or a small badge
 * row, or skip their group. Any id outside 0 to 28 falls to the default branch, which renders a
 * dialog title.
 */
package unnamed;

import com.selbenex.agent.R;
import com.selbenex.agent.core.storage.SessionManager;
import com.selbenex.agent.data.local.SelbenexLocalDatabase;
import com.selbenex.agent.data.remote.SelbenexApi;
import com.selbenex.agent.enforcement.admin.DeviceAdminManager;
import com.selbenex.agent.enforcement.policy.PolicyEnforcementManager;
import com.selbenex.agent.enforcement.sos.SosManager;
import com.selbenex.agent.enforcement.usage.ScreenTimeTracker;
import com.selbenex.agent.presentation.auth.LoginViewModel;
import com.selbenex.agent.presentation.blocked.BlockedScreenSingletons;
import com.selbenex.agent.presentation.dashboard.DashboardViewModel;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * Each instance carries one id, so the same class serves as a factory, a joiner or a UI body
 * depending on the value it was built with. Callers must pass arguments whose runtime types match
 * that id, because invoke casts them without checks and a mismatch throws ClassCastException.
 */
public final class ComposeKoinLambda implements Function2 {
    /**
     * Selects the switch branch in invoke and is final, so an instance never changes role. Because
     * it is a byte, negative values are possible; they reach the default branch just as values
     * above 28 do.
     */
    public final byte lambdaId;

    public ComposeKoinLambda(byte b) {
        this.lambdaId = b;
    }

    /**
     * For factory ids obj is a Koin Scope and obj2 is ignored. For joiner ids obj is the
     * accumulator and obj2 the next element. For UI ids obj is the composer and obj2 a boxed
     * Integer of flags, and the result is Unit, except for ids 17 to 19.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // These four values are read before the switch on every call. Only the badge rows (ids 15
        // and 16) use the node constructor and start arrangement, the sized icons and padded text
        // use the empty modifier, and the UI bodies return the Unit instance.
        NodeFactory nodeConstructor = UiNodeFactories.constructor;
        HorizontalArrangement start = Arrangements.start;
        EmptyModifier modifier = EmptyModifier.INSTANCE;
        Unit unit = Unit.INSTANCE;
        switch (this.lambdaId) {
            // Each dependency is looked up by its Kotlin class with a null qualifier and null
            // parameters, so the unqualified definition of that type is used, and Koin throws if
            // none is registered. The lookups run each time this factory is invoked.
            case 0:
                Scope single = (Scope) obj;
                return new SessionModule((SelbenexApi) single.get(ClassRefs.kotlinClass(SelbenexApi.class), null, null), (SessionManager) single.get(ClassRefs.kotlinClass(SessionManager.class), null, null), (DeviceAdminManager) single.get(ClassRefs.kotlinClass(DeviceAdminManager.class), null, null), (PolicyEnforcementManager) single.get(ClassRefs.kotlinClass(PolicyEnforcementManager.class), null, null), (LocationSource) single.get(ClassRefs.kotlinClass(LocationSource.class), null, null), (SelbenexLocalDatabase) single.get(ClassRefs.kotlinClass(SelbenexLocalDatabase.class), null, null));
            case 1:
                Scope single2 = (Scope) obj;
                // Takes the same first four dependencies, in the same order, as id 0, without the
                // location source and local database.
                return new ChildRepository((SelbenexApi) single2.get(ClassRefs.kotlinClass(SelbenexApi.class), null, null), (SessionManager) single2.get(ClassRefs.kotlinClass(SessionManager.class), null, null), (DeviceAdminManager) single2.get(ClassRefs.kotlinClass(DeviceAdminManager.class), null, null), (PolicyEnforcementManager) single2.get(ClassRefs.kotlinClass(PolicyEnforcementManager.class), null, null));
            case 2:
                Scope single3 = (Scope) obj;
                // Needs only the Android context registered with Koin at start-up; androidContext
                // fails when none was registered.
                return new SessionManager(ModuleExtKt.androidContext(single3));
            case 3:
                Scope single4 = (Scope) obj;
                // Returns whatever the database companion's getInstance yields for this context
                // instead of constructing a database here.
                return SelbenexLocalDatabase.Companion.getInstance(ModuleExtKt.androidContext(single4));
            case 4:
                Scope single5 = (Scope) obj;
                // The database comes from the scope rather than being opened here, so this manager
                // uses whichever database definition the module registers.
                return new AppInventoryManager(ModuleExtKt.androidContext(single5), (SelbenexLocalDatabase) single5.get(ClassRefs.kotlinClass(SelbenexLocalDatabase.class), null, null));
            case 5:
                Scope viewModel = (Scope) obj;
                // The login view model depends on a single repository resolved from the scope.
                return new LoginViewModel((EventRepository) viewModel.get(ClassRefs.kotlinClass(EventRepository.class), null, null));
            case 6:
                Scope viewModel2 = (Scope) obj;
                // Takes the Application rather than a plain context, plus ten collaborators, each
                // resolved by its own type. The argument order must match the view model's
                // constructor.
                return new DashboardViewModel(ModuleExtKt.androidApplication(viewModel2), (ScreenUsageRepository) viewModel2.get(ClassRefs.kotlinClass(ScreenUsageRepository.class), null, null), (PolicyRepository) viewModel2.get(ClassRefs.kotlinClass(PolicyRepository.class), null, null), (NotificationRepository) viewModel2.get(ClassRefs.kotlinClass(NotificationRepository.class), null, null), (DeviceRepository) viewModel2.get(ClassRefs.kotlinClass(DeviceRepository.class), null, null), (PolicyEnforcementManager) viewModel2.get(ClassRefs.kotlinClass(PolicyEnforcementManager.class), null, null), (ScreenTimeTracker) viewModel2.get(ClassRefs.kotlinClass(ScreenTimeTracker.class), null, null), (DeviceAdminManager) viewModel2.get(ClassRefs.kotlinClass(DeviceAdminManager.class), null, null), (LocationSource) viewModel2.get(ClassRefs.kotlinClass(LocationSource.class), null, null), (SosManager) viewModel2.get(ClassRefs.kotlinClass(SosManager.class), null, null), (SosService) viewModel2.get(ClassRefs.kotlinClass(SosService.class), null, null));
            case 7:
                // Ignores both arguments and returns a new Gson each time it is invoked.
                return new Gson();
            case 8:
                // This is a fold step that returns a new String and leaves the accumulator
                // untouched. An empty accumulator yields the element's toString alone; otherwise
                // ", " goes in between. Example: folding A, B, C from "" gives "A", then "A, B",
                // then "A, B, C".
                String acc = (String) obj;
                JoinElement element = (JoinElement) obj2;
                String joined;
                if (acc.length() == 0) {
                    joined = element.toString();
                } else {
                    StringBuilder append = new StringBuilder(acc).append(", ");
                    append.append(element);
                    joined = append.toString();
                }
                return joined;
            case 9:
                // Appends to the same StringBuilder and returns it. The separator is added only
                // when the builder already holds more than one character, so an empty or
                // one-character prefix gets no comma. Example: starting from "[" with A then B
                // yields "[A" and then "[A, B".
                StringBuilder acc2 = (StringBuilder) obj;
                AppendElement element2 = (AppendElement) obj2;
                if (acc2.length() > 1) {
                    acc2.append(", ");
                }
                return acc2.append(element2);
            // Ids 10 and 11 share a body that emits nothing. When shouldExecute returns true the
            // call does no work; otherwise the group is skipped.
            case 10:
            case 11: {
                UiComposer composer = (UiComposer) obj;
                int intValue = (Integer) obj2;
                // Every UI branch decodes the flags the same way: changed is false only when the
                // low two bits equal 2, and the lowest bit goes separately as force. Example:
                // flags 2 gives changed false and force 0, flags 3 gives changed true and force 1,
                // and flags 0 gives changed true and force 0.
                boolean changed = (intValue & 3) != 2;
                int force = intValue & 1;
                UiComposerImpl impl = (UiComposerImpl) composer;
                // Every UI branch follows this if/else shape: it emits content only when
                // shouldExecute agrees and calls skipToGroupEnd in its place otherwise.
                if (!impl.shouldExecute(force, changed)) {
                    impl.skipToGroupEnd();
                }
                return unit;
            }
            case 12: {
                UiComposer composer = (UiComposer) obj;
                int intValue = (Integer) obj2;
                boolean changed = (intValue & 3) != 2;
                int force = intValue & 1;
                UiComposerImpl impl = (UiComposerImpl) composer;
                if (impl.shouldExecute(force, changed)) {
                    // Shows the usage search placeholder text in the placeholder colour, with no
                    // modifier and no style override.
                    TextComposables.Text(ComposeStrings.stringResource(impl, R.string.usage_search_placeholder_full), null, AppColors.placeholder, 0L, null, 0L, null, 0L, 2,
                            false, 1, 0, null, impl, 0, 28032, 233466);
                } else {
                    impl.skipToGroupEnd();
                }
                return unit;
            }
            case 13: {
                UiComposer composer = (UiComposer) obj;
                int intValue = (Integer) obj2;
                boolean changed = (intValue & 3) != 2;
                int force = intValue & 1;
                UiComposerImpl impl = (UiComposerImpl) composer;
                if (impl.shouldExecute(force, changed)) {
                    // Shows the search icon, using the same placeholder string as id 12 for its
                    // content description.
                    VectorIcon searchIcon = SearchIconCache.icon;
                    // The icon is built once and cached for later compositions
                    if (searchIcon == null) {
                        // The path is drawn on a 24 by 24 viewport and filled with a solid black
                        // brush. The Icon call below passes AppColors.icon as its colour.
                        VectorIconBuilder builder = new VectorIconBuilder("Filled.Search", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int fillType = VectorDefaults.defaultFillType;
                        SolidBrush brush = new SolidBrush(Colors.black);
                        VectorPathBuilder path = new VectorPathBuilder((byte) 1);
                        path.moveTo(15.5F, 14.0F);
                        path.horizontalLineToRelative(-0.79F);
                        path.lineToRelative(-0.28F, -0.27F);
                        path.curveTo(15.41F, 12.59F, 16.0F, 11.11F, 16.0F, 9.5F);
                        path.curveTo(16.0F, 5.91F, 13.09F, 3.0F, 9.5F, 3.0F);
                        path.reflectiveCurveTo(3.0F, 5.91F, 3.0F, 9.5F);
                        path.reflectiveCurveTo(5.91F, 16.0F, 9.5F, 16.0F);
                        path.curveToRelative(1.61F, 0.0F, 3.09F, -0.59F, 4.23F, -1.57F);
                        path.lineToRelative(0.27F, 0.28F);
                        path.verticalLineToRelative(0.79F);
                        path.lineToRelative(5.0F, 4.99F);
                        path.lineTo(20.49F, 19.0F);
                        path.lineToRelative(-4.99F, -5.0F);
                        path.close();
                        path.moveTo(9.5F, 14.0F);
                        path.curveTo(7.01F, 14.0F, 5.0F, 11.99F, 5.0F, 9.5F);
                        path.reflectiveCurveTo(7.01F, 5.0F, 9.5F, 5.0F);
                        path.reflectiveCurveTo(14.0F, 7.01F, 14.0F, 9.5F);
                        path.reflectiveCurveTo(11.99F, 14.0F, 9.5F, 14.0F);
                        path.close();
                        // The node list is handed to addPath only after both subpaths have been
                        // closed: the outer lens with its handle, and the inner circle.
                        VectorIconBuilder.addPath(builder, (ArrayList) path.nodes, brush);
                        searchIcon = builder.build();
                        // Stored so that later calls take the non-null path and reuse the built
                        // icon.
                        SearchIconCache.icon = searchIcon;
                    }
                    IconComposables.Icon(searchIcon, ComposeStrings.stringResource(impl, R.string.usage_search_placeholder_full), null, AppColors.icon, impl, 0, 4);
                } else {
                    impl.skipToGroupEnd();
                }
                return unit;
            }
            case 14: {
                UiComposer composer = (UiComposer) obj;
                int intValue = (Integer) obj2;
                boolean changed = (intValue & 3) != 2;
                int force = intValue & 1;
                UiComposerImpl impl = (UiComposerImpl) composer;
                if (impl.shouldExecute(force, changed)) {
                    // The clear icon is built and cached the same way as the search icon in id 13.
                    // It is a single closed cross outline, shown with the clear content
                    // description.
                    VectorIcon clearIcon = ClearIconCache.icon;
                    if (clearIcon == null) {
                        VectorIconBuilder builder = new VectorIconBuilder("Filled.Clear", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int fillType = VectorDefaults.defaultFillType;
                        SolidBrush brush = new SolidBrush(Colors.black);
                        VectorPathBuilder path = new VectorPathBuilder((byte) 1);
                        path.moveTo(19.0F, 6.41F);
                        path.lineTo(17.59F, 5.0F);
                        path.lineTo(12.0F, 10.59F);
                        path.lineTo(6.41F, 5.0F);
                        path.lineTo(5.0F, 6.41F);
                        path.lineTo(10.59F, 12.0F);
                        path.lineTo(5.0F, 17.59F);
                        path.lineTo(6.41F, 19.0F);
                        path.lineTo(12.0F, 13.41F);
                        path.lineTo(17.59F, 19.0F);
                        path.lineTo(19.0F, 17.59F);
                        path.lineTo(13.41F, 12.0F);
                        path.close();
                        VectorIconBuilder.addPath(builder, (ArrayList) path.nodes, brush);
                        clearIcon = builder.build();
                        ClearIconCache.icon = clearIcon;
                    }
                    IconComposables.Icon(clearIcon, ComposeStrings.stringResource(impl, R.string.usage_content_desc_clear), null, AppColors.icon, impl, 0, 4);
                } else {
                    impl.skipToGroupEnd();
                }
                return unit;
            }
            case 15: {
                UiComposer composer = (UiComposer) obj;
                int intValue = (Integer) obj2;
                boolean changed = (intValue & 3) != 2;
                int force = intValue & 1;
                UiComposerImpl impl = (UiComposerImpl) composer;
                if (impl.shouldExecute(force, changed)) {
                    // Draws a badge row that marks an app as blocked. A row layout node with
                    // padding values 6 and 2 holds an 11-unit icon, a 3-unit spacer and a 10 sp
                    // label, all in AppColors.blocked.
                    VerticalAlignment centerVertically = Alignments.centerVertically;
                    UiModifier paddingModifier = ExtKt.padding(modifier, 6.0F, 2.0F);
                    RowMeasurePolicy measurePolicy = RowLayout.measurePolicy(start, centerVertically, impl, 48);
                    int hash = Long.hashCode(impl.compositeKeyHash);
                    LocalValues localValues = impl.currentLocalValues();
                    UiModifier modifierMaterialize = ModifierMaterializer.materialize(impl, paddingModifier);
                    // The node steps must run in this order. First start a reusable node, then
                    // create one while inserting or reuse the existing one otherwise. Next set the
                    // measure policy, local values, composite key hash and modifier. Only after
                    // the children are emitted does end(true) close the node, pairing with
                    // startReusableNode.
                    impl.startReusableNode();
                    if (impl.inserting) {
                        impl.createNode(nodeConstructor);
                    } else {
                        impl.useNode();
                    }
                    NodeUpdater.set(impl, NodeSetters.setMeasurePolicy, measurePolicy);
                    NodeUpdater.set(impl, NodeSetters.setLocalValues, localValues);
                    // The long composite key hash is folded to an int and boxed for the setter.
                    // afterCompositeKeyHash runs right after it and before the modifier is set.
                    Integer boxedHash = hash;
                    NodeUpdater.set(impl, NodeSetters.setCompositeKeyHash, boxedHash);
                    NodeUpdater.afterCompositeKeyHash(impl);
                    NodeUpdater.set(impl, NodeSetters.setModifier, modifierMaterialize);
                    VectorIcon blockedIcon = BlockedIcon.get();
                    // The same badge string serves as both the icon's content description and,
                    // below, the visible label.
                    String description = ComposeStrings.stringResource(impl, R.string.usage_badge_blocked);
                    long blockedColor = AppColors.blocked;
                    IconComposables.Icon(blockedIcon, description, SizeModifiers.size(modifier, 11.0F), blockedColor, impl, 384, 0);
                    SpacerComposables.Spacer(impl, SizeModifiers.width(3.0F));
                    String label = ComposeStrings.stringResource(impl, R.string.usage_badge_blocked);
                    TextStyleSpec labelSmall = ((AppTypography) impl.consume(TypographyLocals.typography)).labelSmall;
                    FontWeightValue weight = FontWeightValue.NORMAL;
                    // The label style is the theme's labelSmall, read from the typography local at
                    // this point and copied with the badge colour, a 10 sp size and normal weight.
                    TextComposables.Text(label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                            TextStyleSpec.copy(labelSmall, blockedColor, TextSizes.sp(10), weight, null, 0L, 0L, null, 16777208), impl, 0, 0, 131070);
                    impl.end(true);
                } else {
                    impl.skipToGroupEnd();
                }
                return unit;
            }
            case 16: {
                UiComposer composer = (UiComposer) obj;
                int intValue = (Integer) obj2;
                boolean changed = (intValue & 3) != 2;
                int force = intValue & 1;
                UiComposerImpl impl = (UiComposerImpl) composer;
                // Builds the same row as id 15, but with the allowed icon, string and colour. The
                // two branches mirror each other step for step.
                if (impl.shouldExecute(force, changed)) {
                    VerticalAlignment centerVertically = Alignments.centerVertically;
                    UiModifier paddingModifier = ExtKt.padding(modifier, 6.0F, 2.0F);
                    RowMeasurePolicy measurePolicy = RowLayout.measurePolicy(start, centerVertically, impl, 48);
                    int hash = Long.hashCode(impl.compositeKeyHash);
                    LocalValues localValues = impl.currentLocalValues();
                    UiModifier modifierMaterialize = ModifierMaterializer.materialize(impl, paddingModifier);
                    impl.startReusableNode();
                    if (impl.inserting) {
                        impl.createNode(nodeConstructor);
                    } else {
                        impl.useNode();
                    }
                    NodeUpdater.set(impl, NodeSetters.setMeasurePolicy, measurePolicy);
                    NodeUpdater.set(impl, NodeSetters.setLocalValues, localValues);
                    Integer boxedHash = hash;
                    NodeUpdater.set(impl, NodeSetters.setCompositeKeyHash, boxedHash);
                    NodeUpdater.afterCompositeKeyHash(impl);
                    NodeUpdater.set(impl, NodeSetters.setModifier, modifierMaterialize);
                    VectorIcon allowedIcon = AllowedIcon.get();
                    String description = ComposeStrings.stringResource(impl, R.string.usage_badge_allowed);
                    long allowedColor = AppColors.allowed;
                    IconComposables.Icon(allowedIcon, description, SizeModifiers.size(modifier, 11.0F), allowedColor, impl, 384, 0);
                    SpacerComposables.Spacer(impl, SizeModifiers.width(3.0F));
                    String label = ComposeStrings.stringResource(impl, R.string.usage_badge_allowed);
                    TextStyleSpec labelSmall = ((AppTypography) impl.consume(TypographyLocals.typography)).labelSmall;
                    FontWeightValue weight = FontWeightValue.NORMAL;
                    TextComposables.Text(label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                            TextStyleSpec.copy(labelSmall, allowedColor, TextSizes.sp(10), weight, null, 0L, 0L, null, 16777208), impl, 0, 0, 131070);
                    impl.end(true);
                } else {
                    impl.skipToGroupEnd();
                }
                return unit;
            }
            case 17:
                // Ids 17 to 19 pass the holder and flags straight to BlockedScreenSingletons and
                // return whatever it returns, not this method's Unit.
                return BlockedScreenSingletons.invokeGoHomeButton((ComposableHolder) obj, (Integer) obj2);
            case 18:
                return BlockedScreenSingletons.invokeBlockedPhoneContent((ComposableHolder) obj, (Integer) obj2);
            case 19:
                return BlockedScreenSingletons.invokeBlockedMessagesContent((ComposableHolder) obj, (Integer) obj2);
            case 20: {
                UiComposer composer = (UiComposer) obj;
                int intValue = (Integer) obj2;
                boolean changed = (intValue & 3) != 2;
                int force = intValue & 1;
                UiComposerImpl impl = (UiComposerImpl) composer;
                if (impl.shouldExecute(force, changed)) {
                    VectorIcon backIcon = BackIcon.get();
                    long onSurface = AppColors.onSurface;
                    // The description here is the literal "Back" rather than a string resource,
                    // unlike the other icons in this method.
                    IconComposables.Icon(backIcon, "Back", SizeModifiers.size(modifier, 20.0F), onSurface, impl, 432, 0);
                } else {
                    impl.skipToGroupEnd();
                }
                return unit;
            }
            case 21: {
                UiComposer composer = (UiComposer) obj;
                int intValue = (Integer) obj2;
                boolean changed = (intValue & 3) != 2;
                int force = intValue & 1;
                UiComposerImpl impl = (UiComposerImpl) composer;
                if (impl.shouldExecute(force, changed)) {
                    // The sync icon is drawn as two closed arrow arcs on the 24 by 24 viewport. It
                    // is cached like the others and shown at size 20 in the primary colour with
                    // the refresh description.
                    VectorIcon syncIcon = SyncIconCache.icon;
                    if (syncIcon == null) {
                        VectorIconBuilder builder = new VectorIconBuilder("Filled.Sync", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int fillType = VectorDefaults.defaultFillType;
                        SolidBrush brush = new SolidBrush(Colors.black);
                        VectorPathBuilder path = new VectorPathBuilder((byte) 1);
                        path.moveTo(12.0F, 4.0F);
                        path.lineTo(12.0F, 1.0F);
                        path.lineTo(8.0F, 5.0F);
                        path.lineToRelative(4.0F, 4.0F);
                        path.lineTo(12.0F, 6.0F);
                        path.curveToRelative(3.31F, 0.0F, 6.0F, 2.69F, 6.0F, 6.0F);
                        path.curveToRelative(0.0F, 1.01F, -0.25F, 1.97F, -0.7F, 2.8F);
                        path.lineToRelative(1.46F, 1.46F);
                        path.curveTo(19.54F, 15.03F, 20.0F, 13.57F, 20.0F, 12.0F);
                        path.curveToRelative(0.0F, -4.42F, -3.58F, -8.0F, -8.0F, -8.0F);
                        path.close();
                        path.moveTo(12.0F, 18.0F);
                        path.curveToRelative(-3.31F, 0.0F, -6.0F, -2.69F, -6.0F, -6.0F);
                        path.curveToRelative(0.0F, -1.01F, 0.25F, -1.97F, 0.7F, -2.8F);
                        path.lineTo(5.24F, 7.74F);
                        path.curveTo(4.46F, 8.97F, 4.0F, 10.43F, 4.0F, 12.0F);
                        path.curveToRelative(0.0F, 4.42F, 3.58F, 8.0F, 8.0F, 8.0F);
                        path.verticalLineToRelative(3.0F);
                        path.lineToRelative(4.0F, -4.0F);
                        path.lineToRelative(-4.0F, -4.0F);
                        path.verticalLineToRelative(3.0F);
                        path.close();
                        VectorIconBuilder.addPath(builder, (ArrayList) path.nodes, brush);
                        syncIcon = builder.build();
                        SyncIconCache.icon = syncIcon;
                    }
                    String description = ComposeStrings.stringResource(impl, R.string.action_refresh);
                    long primary = AppColors.primary;
                    IconComposables.Icon(syncIcon, description, SizeModifiers.size(modifier, 20.0F), primary, impl, 384, 0);
                } else {
                    impl.skipToGroupEnd();
                }
                return unit;
            }
            case 22: {
                UiComposer composer = (UiComposer) obj;
                int intValue = (Integer) obj2;
                boolean changed = (intValue & 3) != 2;
                int force = intValue & 1;
                UiComposerImpl impl = (UiComposerImpl) composer;
                if (impl.shouldExecute(force, changed)) {
                    // Shows the mandatory-notification title in titleMedium restyled to normal
                    // weight.
                    TextComposables.Text(ComposeStrings.stringResource(impl, R.string.notification_mandatory_title), null, 0L, 0L, null, 0L, null, 0L, 0,
                            false, 0, 0, TextStyleSpec.copy(((AppTypography) impl.consume(TypographyLocals.typography)).titleMedium, 0L, 0L, FontWeightValue.NORMAL, null, 0L, 0L, null, 16777211),
                            impl, 0, 0, 131070);
                } else {
                    impl.skipToGroupEnd();
                }
                return unit;
            }
            case 23: {
                UiComposer composer = (UiComposer) obj;
                int intValue = (Integer) obj2;
                boolean changed = (intValue & 3) != 2;
                int force = intValue & 1;
                UiComposerImpl impl = (UiComposerImpl) composer;
                if (impl.shouldExecute(force, changed)) {
                    // Shows the description text in bodyMedium with its colour set to
                    // AppColors.onSurface.
                    TextComposables.Text(ComposeStrings.stringResource(impl, R.string.notification_mandatory_desc), null, 0L, 0L, null, 0L, null, 0L, 0,
                            false, 0, 0, TextStyleSpec.copy(((AppTypography) impl.consume(TypographyLocals.typography)).bodyMedium, AppColors.onSurface, 0L, null, null, 0L, 0L, null, 16777214),
                            impl, 0, 0, 131070);
                } else {
                    impl.skipToGroupEnd();
                }
                return unit;
            }
            case 24: {
                UiComposer composer = (UiComposer) obj;
                int intValue = (Integer) obj2;
                boolean changed = (intValue & 3) != 2;
                int force = intValue & 1;
                UiComposerImpl impl = (UiComposerImpl) composer;
                if (impl.shouldExecute(force, changed)) {
                    // Unlike the badge rows, this tag puts the padding values 6 and 2 directly on
                    // the Text. It is shown in the primary colour at 10 sp with normal weight.
                    String label = ComposeStrings.stringResource(impl, R.string.rules_guardian_primary);
                    UiModifier paddingModifier = ExtKt.padding(modifier, 6.0F, 2.0F);
                    TextStyleSpec labelSmall = ((AppTypography) impl.consume(TypographyLocals.typography)).labelSmall;
                    long primary = AppColors.primary;
                    FontWeightValue weight = FontWeightValue.NORMAL;
                    TextComposables.Text(label, paddingModifier, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                            TextStyleSpec.copy(labelSmall, primary, TextSizes.sp(10), weight, null, 0L, 0L, null, 16777208), impl, 48, 0, 131068);
                } else {
                    impl.skipToGroupEnd();
                }
                return unit;
            }
            case 25: {
                UiComposer composer = (UiComposer) obj;
                int intValue = (Integer) obj2;
                boolean changed = (intValue & 3) != 2;
                int force = intValue & 1;
                UiComposerImpl impl = (UiComposerImpl) composer;
                if (impl.shouldExecute(force, changed)) {
                    // Shows the language icon at size 20 in the primary colour, described by the
                    // language selection title.
                    VectorIcon languageIcon = LanguageIcon.get();
                    String description = ComposeStrings.stringResource(impl, R.string.language_select_title);
                    long primary = AppColors.primary;
                    IconComposables.Icon(languageIcon, description, SizeModifiers.size(modifier, 20.0F), primary, impl, 384, 0);
                } else {
                    impl.skipToGroupEnd();
                }
                return unit;
            }
            case 26: {
                UiComposer composer = (UiComposer) obj;
                int intValue = (Integer) obj2;
                boolean changed = (intValue & 3) != 2;
                int force = intValue & 1;
                UiComposerImpl impl = (UiComposerImpl) composer;
                if (impl.shouldExecute(force, changed)) {
                    // The three dots are closed circles of radius 2 centred at x 12 and y 6, 12
                    // and 18. Example: the first starts at (12, 8), moves relatively by (2, -2) to
                    // (14, 6), and continues through (12, 4) and (10, 6) back to (12, 8).
                    VectorIcon moreIcon = MoreVertIconCache.icon;
                    if (moreIcon == null) {
                        VectorIconBuilder builder = new VectorIconBuilder("Filled.MoreVert", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int fillType = VectorDefaults.defaultFillType;
                        SolidBrush brush = new SolidBrush(Colors.black);
                        VectorPathBuilder path = new VectorPathBuilder((byte) 1);
                        path.moveTo(12.0F, 8.0F);
                        path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                        path.reflectiveCurveToRelative(-0.9F, -2.0F, -2.0F, -2.0F);
                        path.reflectiveCurveToRelative(-2.0F, 0.9F, -2.0F, 2.0F);
                        path.reflectiveCurveToRelative(0.9F, 2.0F, 2.0F, 2.0F);
                        path.close();
                        path.moveTo(12.0F, 10.0F);
                        path.curveToRelative(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                        path.reflectiveCurveToRelative(0.9F, 2.0F, 2.0F, 2.0F);
                        path.reflectiveCurveToRelative(2.0F, -0.9F, 2.0F, -2.0F);
                        path.reflectiveCurveToRelative(-0.9F, -2.0F, -2.0F, -2.0F);
                        path.close();
                        path.moveTo(12.0F, 16.0F);
                        path.curveToRelative(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                        path.reflectiveCurveToRelative(0.9F, 2.0F, 2.0F, 2.0F);
                        path.reflectiveCurveToRelative(2.0F, -0.9F, 2.0F, -2.0F);
                        path.reflectiveCurveToRelative(-0.9F, -2.0F, -2.0F, -2.0F);
                        path.close();
                        VectorIconBuilder.addPath(builder, (ArrayList) path.nodes, brush);
                        moreIcon = builder.build();
                        MoreVertIconCache.icon = moreIcon;
                    }
                    // Shows the icon at size 20 in the onSurface colour, described by the
                    // more-actions string.
                    String description = ComposeStrings.stringResource(impl, R.string.action_more);
                    long onSurface = AppColors.onSurface;
                    IconComposables.Icon(moreIcon, description, SizeModifiers.size(modifier, 20.0F), onSurface, impl, 384, 0);
                } else {
                    impl.skipToGroupEnd();
                }
                return unit;
            }
            case 27: {
                UiComposer composer = (UiComposer) obj;
                int intValue = (Integer) obj2;
                boolean changed = (intValue & 3) != 2;
                int force = intValue & 1;
                UiComposerImpl impl = (UiComposerImpl) composer;
                if (impl.shouldExecute(force, changed)) {
                    // Shows the language button label with no modifier and no style override.
                    TextComposables.Text(ComposeStrings.stringResource(impl, R.string.language_button_label), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0,
                            0, null, impl, 0, 0, 262142);
                } else {
                    impl.skipToGroupEnd();
                }
                return unit;
            }
            case 28: {
                UiComposer composer = (UiComposer) obj;
                int intValue = (Integer) obj2;
                boolean changed = (intValue & 3) != 2;
                int force = intValue & 1;
                UiComposerImpl impl = (UiComposerImpl) composer;
                if (impl.shouldExecute(force, changed)) {
                    // Shows the sign-out label with no modifier and no style override.
                    TextComposables.Text(ComposeStrings.stringResource(impl, R.string.action_sign_out), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                            null, impl, 0, 0, 262142);
                } else {
                    impl.skipToGroupEnd();
                }
                return unit;
            }
            // Any other id, including 29 and above and negative bytes, renders the logout dialog
            // title in titleMedium at normal weight, the same styling as id 22.
            default: {
                UiComposer composer = (UiComposer) obj;
                int intValue = (Integer) obj2;
                boolean changed = (intValue & 3) != 2;
                int force = intValue & 1;
                UiComposerImpl impl = (UiComposerImpl) composer;
                if (impl.shouldExecute(force, changed)) {
                    TextComposables.Text(ComposeStrings.stringResource(impl, R.string.dashboard_logout_dialog_title), null, 0L, 0L, null, 0L, null, 0L, 0,
                            false, 0, 0, TextStyleSpec.copy(((AppTypography) impl.consume(TypographyLocals.typography)).titleMedium, 0L, 0L, FontWeightValue.NORMAL, null, 0L, 0L, null, 16777211),
                            impl, 0, 0, 131070);
                } else {
                    impl.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
