/*
 * Draws one of four dashboard card bodies into a composer, picked by the byte given to the
 * constructor and filled from one shared DashboardUiState. Each call to invoke first checks the
 * changed flags and the composer. It then either emits the card's layout nodes from the outside
 * in, or skips the whole group and keeps what was drawn before. Every layout node goes through the
 * same steps in the same order: read the key hash, local map and materialized modifier, start a
 * reusable node, create or reuse it, push its measure policy, local map, key hash and modifier,
 * emit its children, then close it with end(true). Content that depends on a condition sits in a
 * replace group with its own constant key and is closed with end(false), so the nesting stays
 * balanced whichever branch runs.
 */
package unnamed;

import com.selbenex.agent.R;
import com.selbenex.agent.domain.model.ActivePolicy;
import com.selbenex.agent.domain.model.Guardian;
import com.selbenex.agent.domain.model.QuietHourWindow;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Card bodies of the dashboard: app usage (0), guardians (1), paused device (2) and rules (any other value).
public final class DashboardSectionLambda implements ComposeLambda3 {
    /**
     * Chooses the branch in invoke's switch. It is final and set only by the constructor, so a
     * given instance always draws the same card on every recomposition.
     */
    public final byte switching_field;
    /**
     * The only data source for text that depends on state. Case 0 reads usageSummary, case 1 reads
     * guardians, and case 2 and the default read activePolicy. It is read on every executing
     * invoke, so the card shows whatever this object holds at that moment.
     */
    public final DashboardUiState state;

    /**
     * The variant is stored as given, with no range check. Any value other than 0, 1 or 2,
     * negative bytes included, reaches the default rules card.
     */
    public DashboardSectionLambda(DashboardUiState state, byte variant) {
        this.switching_field = variant;
        this.state = state;
    }

    /**
     * Receives the composer and the changed flags as plain Objects. The casts inside each case
     * need an ActiveComposer and an Integer, and throw ClassCastException if given anything else.
     * Every path returns Unit.INSTANCE. The real output is the nodes written into the
     * composer.
     */
    @Override
    public final Object invoke(Object receiver, Object composerObject, Object changedObject) {
        // The variant is copied into a local before the switch. Every case returns from inside its
        // own block, so control never falls from one card into the next.
        byte variant = this.switching_field;
        Unit result = Unit.INSTANCE;
        // The arrangements, node factory, state and modifier companion are read once here and
        // shared by all four cases, so each card lays out with the same top and start
        // arrangements.
        VerticalArrangement top = ThemeTokens.verticalTop;
        // Every createNode call below builds its node from this one factory, whatever kind of
        // layout the node holds.
        NodeFactory nodeFactory = ComposeSetter.nodeConstructor;
        HorizontalArrangement start = ThemeTokens.horizontalStart;
        DashboardUiState state = this.state;
        // The plain modifier companion is the base for sizes, padding and children that need no
        // special modifier.
        ModifierCompanion modifier = ModifierCompanion.INSTANCE;
        switch (variant) {
            // App usage card: one full-width row holding an icon circle, a spacer, a text column
            // that takes the free width, and a trailing view-all icon.
            case 0:
                {
                    // The unboxing throws NullPointerException if changedObject is null, and
                    // ClassCastException if it is not an Integer.
                    int changed = (Integer) changedObject;
                    // The result is false only when bit 4 is set and bit 0 is clear. Worked
                    // values: changed = 16 gives 16 & 0x11 = 16, so false. Changed = 17 gives 17,
                    // so true. Changed = 0 gives 0, so true.
                    boolean hasChanges = (changed & 0x11) != 16;
                    ActiveComposer composer = (ActiveComposer) composerObject;
                    // When shouldExecute says no, the else branch calls skipToGroupEnd, so none of
                    // the nodes below are touched and the ones from the last pass stay as they
                    // are.
                    if (composer.shouldExecute(changed & 1, hasChanges)) {
                        // This card alone pads a full-width base, so the row stretches across the
                        // card and has 16 of inner padding on every side.
                        ComposeModifier padded = PaddingModifiers.paddingAll(SizeModifier.fillWidth, 16.0F);
                        // The row centres its children vertically, so the 42-unit circle, the two
                        // text lines and the 20-unit trailing icon line up along one middle axis.
                        BoxMeasure rowPolicy = BoxLayoutKt.rowMeasurePolicy(start, Alignments.centerVertically, composer, 48);
                        // The key hash, local map and materialized modifier are gathered before
                        // startReusableNode and pushed into the node only after it has been
                        // created or reused.
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalValueMap localMap = composer.currentLocalMap();
                        ComposeModifier rowModifier = ModifierMaterializer.materialize(composer, padded);
                        composer.startReusableNode();
                        // If the composer is inserting, a fresh node comes from nodeFactory.
                        // Otherwise the node already at this position is reused, and the setters
                        // below only update its properties.
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        // The setters always run in the same order: measure policy, local map, key
                        // hash, then modifier. The later nodes in this case use these same setter
                        // locals.
                        NodeSetter setMeasurePolicy = NodeUpdateKeys.setMeasurePolicy;
                        NodeUpdater.set(composer, setMeasurePolicy, rowPolicy);
                        NodeSetter setLocalMap = NodeUpdateKeys.setLocalMap;
                        NodeUpdater.set(composer, setLocalMap, localMap);
                        Integer keyHashValue = keyHash;
                        NodeSetter setKeyHash = NodeUpdateKeys.setKeyHash;
                        NodeUpdater.set(composer, setKeyHash, keyHashValue);
                        // This outer row sends its key hash through NodeUpdater.set and then calls
                        // reconcile. The nested nodes below do the same step through
                        // CompositeKeys.update instead.
                        NodeUpdater.reconcile(composer);
                        NodeSetter setModifier = NodeUpdateKeys.setModifier;
                        NodeUpdater.set(composer, setModifier, rowModifier);
                        // A 42 by 42 circle filled with the accent container colour. The 22-unit
                        // icon drawn inside it leaves a margin of 10 on each side.
                        ComposeModifier circle = BackgroundModifiers.background(SizeModifier.size(modifier, 42.0F), Color2.accentContainer, CornerShapes.circle);
                        // The box centres its single child, which is the usage icon.
                        StackMeasurePolicy boxPolicy = StackLayouts.measurePolicy(Alignments.center, false);
                        int keyHash1 = Long.hashCode(composer.compoundKeyHash);
                        LocalValueMap localMap1 = composer.currentLocalMap();
                        ComposeModifier boxModifier = ModifierMaterializer.materialize(composer, circle);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(composer, setMeasurePolicy, boxPolicy);
                        NodeUpdater.set(composer, setLocalMap, localMap1);
                        CompositeKeys.update(keyHash1, composer, setKeyHash, composer);
                        NodeUpdater.set(composer, setModifier, boxModifier);
                        // AppUsageIcon.get supplies the vector. The same accent colour tints both
                        // this icon and the trailing view-all icon.
                        VectorIcon usageIcon = AppUsageIcon.get();
                        long accent = Color2.accent;
                        // "App usage" is the content description given to the icon. Unlike the
                        // other cards, it is written inline instead of loaded from a string
                        // resource.
                        IconView.icon(usageIcon, "App usage", SizeModifier.size(modifier, 22.0F), accent, composer, 432, 0);
                        // Closes the icon box. Each end(true) in this case matches one
                        // startReusableNode: three opened, three closed.
                        composer.end(true);
                        // A fixed gap of 14 between the icon circle and the text column.
                        Spacers.spacer(composer, SizeModifier.width(14.0F));
                        // The text column is materialized from this SpacerSize(1.0F, true), so it
                        // takes the row's leftover width and pushes the view-all icon to the end
                        // of the row.
                        SpacerSize weight = new SpacerSize(1.0F, true);
                        // The column stacks the title and the summary from the top, aligned to the
                        // start edge.
                        ColumnPolicy columnPolicy = ColumnMeasure.columnMeasurePolicy(top, Alignments.start, composer, 0);
                        int keyHash2 = Long.hashCode(composer.compoundKeyHash);
                        LocalValueMap localMap2 = composer.currentLocalMap();
                        ComposeModifier columnModifier = ModifierMaterializer.materialize(composer, weight);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(composer, setMeasurePolicy, columnPolicy);
                        NodeUpdater.set(composer, setLocalMap, localMap2);
                        CompositeKeys.update(keyHash2, composer, setKeyHash, composer);
                        NodeUpdater.set(composer, setModifier, columnModifier);
                        // Typography comes from the composer's locals, not from a constant, so a
                        // theme above this card changes these text styles.
                        LocalKey typographyKey = ResourceKeys.typography;
                        // The title copies titleStyle and overrides the colour with textPrimary,
                        // the size with 15 sp and the weight with bold. The mask passed to copy is
                        // left as it stands.
                        TextStyling titleStyle = ((TypeScale) composer.consume(typographyKey)).titleStyle;
                        FontWeightValue bold = FontWeightValue.bold;
                        long fontSize = TextUnits.sp(15);
                        // The title "App Usage" is written inline rather than taken from a
                        // resource.
                        TextLabel.text("App Usage", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                TextStyling.copy(titleStyle, Color2.textPrimary, fontSize, bold, null, 0L, 0L, null, 16777208), composer, 6, 0, 131070);
                        // A 2-unit vertical gap separates the title from the summary line.
                        Spacers.spacer(composer, SizeModifier.height(modifier, 2.0F));
                        // The summary counts the tracked apps and adds the total minutes. With 5
                        // entries and a total of 120 the text reads "5 apps tracked today • 120m
                        // total". It is recomputed on every pass that executes.
                        TextLabel.text(state.usageSummary.getAppUsages().size() + " apps tracked today \u2022 " + state.usageSummary.getTotalMinutes()
                                + "m total", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                TextStyling.copy(((TypeScale) composer.consume(typographyKey)).bodyStyle, Color2.textSecondary, 0L, null, null, 0L, 0L, null, 16777214), composer, 0, 0,
                                131070);
                        // Closes the text column. The view-all icon that follows is therefore a
                        // sibling in the outer row, not part of the column.
                        composer.end(true);
                        // The trailing 20-unit view-all icon uses the accent colour read earlier
                        // for the usage icon.
                        IconView.icon(ViewAllIcon.get(), "View all apps", SizeModifier.size(modifier, 20.0F), accent, composer, 432, 0);
                        // Closes the outer row, which balances the first startReusableNode of this
                        // case.
                        composer.end(true);
                    } else {
                        // Reached when shouldExecute returns false. The slots of this group are
                        // skipped, not cleared.
                        composer.skipToGroupEnd();
                    }
                    // Both the executing path and the skipping path return the same unit value.
                    return result;
                }
            // Guardians card: a padded column that shows either a single placeholder row or one
            // row per guardian, with dividers between rows.
            case 1:
                {
                    // The setters are read once, before the branches, because the placeholder
                    // branch and every loop iteration use them.
                    NodeSetter setModifier = NodeUpdateKeys.setModifier;
                    NodeSetter setKeyHash = NodeUpdateKeys.setKeyHash;
                    NodeSetter setLocalMap = NodeUpdateKeys.setLocalMap;
                    NodeSetter setMeasurePolicy = NodeUpdateKeys.setMeasurePolicy;
                    // The unboxing and the check of the changed flags work the same way as in case
                    // 0. For example, changed = 16 makes hasChanges false.
                    int changed = (Integer) changedObject;
                    BoxAlignment center = Alignments.center;
                    VerticalAlignment centerVertically = Alignments.centerVertically;
                    HorizontalAlignment alignStart = Alignments.start;
                    boolean hasChanges = (changed & 0x11) != 16;
                    ActiveComposer composer = (ActiveComposer) composerObject;
                    // Nothing under this column is emitted when shouldExecute returns false. That
                    // includes the loop over the guardians.
                    if (composer.shouldExecute(changed & 1, hasChanges)) {
                        // Unlike case 0, the padding goes on the plain modifier and not on a
                        // full-width base. Only the guardian rows inside ask for the full width.
                        ComposeModifier padded = PaddingModifiers.paddingAll(modifier, 16.0F);
                        // The outer column lines up the placeholder row, or the guardian rows and
                        // dividers, from the top and along the start edge.
                        ColumnPolicy columnPolicy = ColumnMeasure.columnMeasurePolicy(top, alignStart, composer, 0);
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalValueMap localMap = composer.currentLocalMap();
                        ComposeModifier columnModifier = ModifierMaterializer.materialize(composer, padded);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(composer, setMeasurePolicy, columnPolicy);
                        NodeUpdater.set(composer, setLocalMap, localMap);
                        CompositeKeys.update(keyHash, composer, setKeyHash, composer);
                        NodeUpdater.set(composer, setModifier, columnModifier);
                        // Read once so the emptiness check, the loop and the check for the last
                        // row all use the same list reference.
                        final List<Guardian> guardians = state.guardians;
                        // An empty list draws a placeholder row, not an empty column. The two
                        // branches use different replace-group keys, so when the list goes from
                        // empty to filled, or back, the old content is replaced instead of being
                        // reused as if it matched.
                        if (guardians.isEmpty()) {
                            // Opens the placeholder group, which end(false) closes after the
                            // placeholder row. This keeps it apart from the group used for the
                            // list.
                            composer.startReplaceGroup(-468313255);
                            // The placeholder row gets symmetric padding on the plain modifier and
                            // no full-width fill.
                            ComposeModifier rowPadding = PaddingModifiers.paddingSymmetric(modifier, 0.0F, 4.0F, 1);
                            BoxMeasure rowPolicy = BoxLayoutKt.rowMeasurePolicy(start, centerVertically, composer, 48);
                            int keyHash1 = Long.hashCode(composer.compoundKeyHash);
                            LocalValueMap localMap1 = composer.currentLocalMap();
                            ComposeModifier rowModifier = ModifierMaterializer.materialize(composer, rowPadding);
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            NodeUpdater.set(composer, setMeasurePolicy, rowPolicy);
                            NodeUpdater.set(composer, setLocalMap, localMap1);
                            CompositeKeys.update(keyHash1, composer, setKeyHash, composer);
                            NodeUpdater.set(composer, setModifier, rowModifier);
                            // A 38-unit accent-container circle. It is smaller than the 42-unit
                            // avatars used for real guardians.
                            ComposeModifier circle = BackgroundModifiers.background(SizeModifier.size(modifier, 38.0F), Color2.accentContainer, CornerShapes.circle);
                            StackMeasurePolicy boxPolicy = StackLayouts.measurePolicy(center, false);
                            int keyHash2 = Long.hashCode(composer.compoundKeyHash);
                            LocalValueMap localMap2 = composer.currentLocalMap();
                            ComposeModifier boxModifier = ModifierMaterializer.materialize(composer, circle);
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            NodeUpdater.set(composer, setMeasurePolicy, boxPolicy);
                            NodeUpdater.set(composer, setLocalMap, localMap2);
                            CompositeKeys.update(keyHash2, composer, setKeyHash, composer);
                            NodeUpdater.set(composer, setModifier, boxModifier);
                            // A static cache shared by every instance. Only the first call that
                            // finds it null builds the vector. Later calls reuse the stored
                            // object.
                            VectorIcon familyIcon = FamilyIcons.familyIcon;
                            // Builds the family icon once and caches it.
                            if (familyIcon == null) {
                                // The path mixes absolute and relative commands. Each close() ends
                                // one subpath, six in all, and every subpath is filled with the
                                // same solid black brush.
                                VectorBuilder builder = new VectorBuilder("Filled.FamilyRestroom", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                                int fillType = VectorDefaults.defaultFillType;
                                // The fill is a fixed black brush. The colour seen on screen comes
                                // from the tint that IconView.icon is given further down.
                                SolidBrush fill = new SolidBrush(ColorUtils.black);
                                // Every command below is added to this one path builder. Its node
                                // list is handed to the vector builder only after the last
                                // close().
                                VectorPathBuilder path = new VectorPathBuilder((byte) 1);
                                path.moveTo(16.0F, 4.0F);
                                path.curveToRelative(0.0F, -1.11F, 0.89F, -2.0F, 2.0F, -2.0F);
                                path.reflectiveCurveToRelative(2.0F, 0.89F, 2.0F, 2.0F);
                                path.reflectiveCurveToRelative(-0.89F, 2.0F, -2.0F, 2.0F);
                                path.reflectiveCurveTo(16.0F, 5.11F, 16.0F, 4.0F);
                                path.close();
                                path.moveTo(20.0F, 22.0F);
                                path.verticalLineToRelative(-6.0F);
                                path.horizontalLineToRelative(2.5F);
                                path.lineToRelative(-2.54F, -7.63F);
                                path.curveTo(19.68F, 7.55F, 18.92F, 7.0F, 18.06F, 7.0F);
                                path.horizontalLineToRelative(-0.12F);
                                path.curveToRelative(-0.86F, 0.0F, -1.63F, 0.55F, -1.9F, 1.37F);
                                path.lineToRelative(-0.86F, 2.58F);
                                path.curveTo(16.26F, 11.55F, 17.0F, 12.68F, 17.0F, 14.0F);
                                path.verticalLineToRelative(8.0F);
                                path.horizontalLineTo(20.0F);
                                path.close();
                                path.moveTo(12.5F, 11.5F);
                                path.curveToRelative(0.83F, 0.0F, 1.5F, -0.67F, 1.5F, -1.5F);
                                path.reflectiveCurveToRelative(-0.67F, -1.5F, -1.5F, -1.5F);
                                path.reflectiveCurveTo(11.0F, 9.17F, 11.0F, 10.0F);
                                path.reflectiveCurveTo(11.67F, 11.5F, 12.5F, 11.5F);
                                path.close();
                                path.moveTo(5.5F, 6.0F);
                                path.curveToRelative(1.11F, 0.0F, 2.0F, -0.89F, 2.0F, -2.0F);
                                path.reflectiveCurveToRelative(-0.89F, -2.0F, -2.0F, -2.0F);
                                path.reflectiveCurveToRelative(-2.0F, 0.89F, -2.0F, 2.0F);
                                path.reflectiveCurveTo(4.39F, 6.0F, 5.5F, 6.0F);
                                path.close();
                                path.moveTo(7.5F, 22.0F);
                                path.verticalLineToRelative(-7.0F);
                                path.horizontalLineTo(9.0F);
                                path.verticalLineTo(9.0F);
                                path.curveToRelative(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                                path.horizontalLineTo(4.0F);
                                path.curveTo(2.9F, 7.0F, 2.0F, 7.9F, 2.0F, 9.0F);
                                path.verticalLineToRelative(6.0F);
                                path.horizontalLineToRelative(1.5F);
                                path.verticalLineToRelative(7.0F);
                                path.horizontalLineTo(7.5F);
                                path.close();
                                path.moveTo(14.0F, 22.0F);
                                path.verticalLineToRelative(-4.0F);
                                path.horizontalLineToRelative(1.0F);
                                path.verticalLineToRelative(-4.0F);
                                path.curveToRelative(0.0F, -0.82F, -0.68F, -1.5F, -1.5F, -1.5F);
                                path.horizontalLineToRelative(-2.0F);
                                path.curveToRelative(-0.82F, 0.0F, -1.5F, 0.68F, -1.5F, 1.5F);
                                path.verticalLineToRelative(4.0F);
                                path.horizontalLineToRelative(1.0F);
                                path.verticalLineToRelative(4.0F);
                                path.horizontalLineTo(14.0F);
                                path.close();
                                // All six subpaths go in as one path entry with one fill. Adding a
                                // subpath after this call would leave it out of the icon.
                                VectorBuilder.addPath(builder, (ArrayList) path.nodes, fill);
                                // build() turns the collected path into the VectorIcon that is
                                // drawn now and cached just below.
                                familyIcon = builder.build();
                                // From here on, the null check above is false for every later call
                                // in the process.
                                FamilyIcons.familyIcon = familyIcon;
                            }
                            // The icon's content description comes from a string resource, so it
                            // follows the app's localization, unlike the inline labels in cases 0
                            // and 2.
                            String familyLabel = StringResources.stringResource(composer, R.string.dashboard_nav_family);
                            long accent = Color2.accent;
                            // A 20-unit accent-tinted icon inside the 38-unit circle, leaving a
                            // margin of 9 on each side.
                            IconView.icon(familyIcon, familyLabel, SizeModifier.size(modifier, 20.0F), accent, composer, 384, 0);
                            // Closes the icon box. The spacer and the text column that follow are
                            // siblings inside the placeholder row.
                            composer.end(true);
                            // A fixed gap of 12 separates the circle from the placeholder text.
                            Spacers.spacer(composer, SizeModifier.width(12.0F));
                            ColumnPolicy textColumnPolicy = ColumnMeasure.columnMeasurePolicy(top, alignStart, composer, 0);
                            int keyHash3 = Long.hashCode(composer.compoundKeyHash);
                            LocalValueMap localMap3 = composer.currentLocalMap();
                            // The placeholder text column uses the plain modifier with no weight,
                            // so it is only as wide as its text.
                            ComposeModifier textColumnModifier = ModifierMaterializer.materialize(composer, modifier);
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            NodeUpdater.set(composer, setMeasurePolicy, textColumnPolicy);
                            NodeUpdater.set(composer, setLocalMap, localMap3);
                            CompositeKeys.update(keyHash3, composer, setKeyHash, composer);
                            NodeUpdater.set(composer, setModifier, textColumnModifier);
                            // The title and the description below both come from resources. The
                            // title uses the section style in semi-bold.
                            String title = StringResources.stringResource(composer, R.string.rules_family_guardians);
                            LocalKey typographyKey = ResourceKeys.typography;
                            // Read from the same typography local that the description's body
                            // style uses next.
                            TextStyling sectionStyle = ((TypeScale) composer.consume(typographyKey)).sectionStyle;
                            FontWeightValue semiBold = FontWeightValue.semiBold;
                            TextLabel.text(title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                    TextStyling.copy(sectionStyle, Color2.textPrimary, 0L, semiBold, null, 0L, 0L, null, 16777210), composer, 0, 0, 131070);
                            // The description is drawn in the secondary text colour, directly
                            // under the title and with no spacer between them.
                            TextLabel.text(StringResources.stringResource(composer, R.string.rules_family_guardians_desc), null, 0L, 0L, null, 0L, null, 0L, 0,
                                    false, 0, 0,
                                    TextStyling.copy(((TypeScale) composer.consume(typographyKey)).bodyStyle, Color2.textSecondary, 0L, null, null, 0L, 0L, null, 16777214), composer, 0, 0,
                                    131070);
                            // Closes the placeholder text column.
                            composer.end(true);
                            // Closes the placeholder row.
                            composer.end(true);
                            // Closes the placeholder replace group with end(false). The outer
                            // column stays open until after the if/else.
                            composer.end(false);
                        } else {
                            // Opens the list group. Every node made in the loop lives inside it
                            // until the end(false) after the loop.
                            composer.startReplaceGroup(-472090760);
                            // A manual counter runs next to the for-each loop. The divider check
                            // needs each row's position in the list.
                            int index = 0;
                            for (Object item : guardians) {
                                // The next value is computed before the overflow check and stored
                                // back at the end of each iteration.
                                int nextIndex = index + 1;
                                // index is negative only if the counter has wrapped past
                                // Integer.MAX_VALUE. throwIndexOverflow deals with that case, and
                                // throw null ends the branch so it never goes on to draw a row.
                                if (index < 0) {
                                    CollectionUtils.throwIndexOverflow();
                                    throw null;
                                }
                                // The cast needs every element to be a Guardian. Any other element
                                // type throws ClassCastException halfway through the emitted list.
                                Guardian guardian = (Guardian) item;
                                // Each guardian row fills the card's width and has symmetric
                                // padding, so rows keep a steady height and their dividers span
                                // the column.
                                ComposeModifier rowPadding = PaddingModifiers.paddingSymmetric(SizeModifier.fillWidth, 0.0F, 6.0F, 1);
                                BoxMeasure rowPolicy = BoxLayoutKt.rowMeasurePolicy(start, centerVertically, composer, 48);
                                int keyHash1 = Long.hashCode(composer.compoundKeyHash);
                                LocalValueMap localMap1 = composer.currentLocalMap();
                                ComposeModifier rowModifier = ModifierMaterializer.materialize(composer, rowPadding);
                                composer.startReusableNode();
                                if (composer.inserting) {
                                    composer.createNode(nodeFactory);
                                } else {
                                    composer.useNode();
                                }
                                NodeUpdater.set(composer, setMeasurePolicy, rowPolicy);
                                NodeUpdater.set(composer, setLocalMap, localMap1);
                                CompositeKeys.update(keyHash1, composer, setKeyHash, composer);
                                NodeUpdater.set(composer, setModifier, rowModifier);
                                // The avatar background shows the primary flag: accentContainer
                                // for the primary guardian and surfaceMuted for everyone else, on
                                // a 42-unit circle.
                                ComposeModifier avatar = BackgroundModifiers.background(SizeModifier.size(modifier, 42.0F), guardian.isPrimary() ? Color2.accentContainer : Color2.surfaceMuted, CornerShapes.circle);
                                StackMeasurePolicy boxPolicy = StackLayouts.measurePolicy(center, false);
                                int keyHash2 = Long.hashCode(composer.compoundKeyHash);
                                LocalValueMap localMap2 = composer.currentLocalMap();
                                ComposeModifier avatarModifier = ModifierMaterializer.materialize(composer, avatar);
                                composer.startReusableNode();
                                if (composer.inserting) {
                                    composer.createNode(nodeFactory);
                                } else {
                                    composer.useNode();
                                }
                                NodeUpdater.set(composer, setMeasurePolicy, boxPolicy);
                                NodeUpdater.set(composer, setLocalMap, localMap2);
                                CompositeKeys.update(keyHash2, composer, setKeyHash, composer);
                                NodeUpdater.set(composer, setModifier, avatarModifier);
                                // The avatar shows one upper-cased character taken from the name.
                                // Locale.ROOT keeps the upper-casing the same whatever the device
                                // locale. For example, a name starting with "i" always becomes
                                // "I", never a dotted capital.
                                String initial = StringUtils.take(1, guardian.getName()).toUpperCase(Locale.ROOT);
                                LocalKey typographyKey = ResourceKeys.typography;
                                TextStyling titleStyle = ((TypeScale) composer.consume(typographyKey)).titleStyle;
                                FontWeightValue bold = FontWeightValue.bold;
                                // The initial is bold and coloured to match the avatar: accent for
                                // the primary guardian, secondary text for the others.
                                TextLabel.text(initial, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                        TextStyling.copy(titleStyle, guardian.isPrimary() ? Color2.accent : Color2.textSecondary, 0L, bold, null, 0L, 0L, null,
                                        16777210), composer, 0, 0, 131070);
                                // Closes the avatar box, so the spacer and the details column that
                                // follow are siblings inside the guardian row.
                                composer.end(true);
                                // A gap of 14 between the avatar and the details, the same as the
                                // icon gap in case 0.
                                Spacers.spacer(composer, SizeModifier.width(14.0F));
                                // The details column is materialized from this SpacerSize(1.0F,
                                // true), so it takes the row's leftover width.
                                SpacerSize weight = new SpacerSize(1.0F, true);
                                ColumnPolicy detailsPolicy = ColumnMeasure.columnMeasurePolicy(top, alignStart, composer, 0);
                                int keyHash3 = Long.hashCode(composer.compoundKeyHash);
                                LocalValueMap localMap3 = composer.currentLocalMap();
                                ComposeModifier detailsModifier = ModifierMaterializer.materialize(composer, weight);
                                composer.startReusableNode();
                                if (composer.inserting) {
                                    composer.createNode(nodeFactory);
                                } else {
                                    composer.useNode();
                                }
                                NodeUpdater.set(composer, setMeasurePolicy, detailsPolicy);
                                NodeUpdater.set(composer, setLocalMap, localMap3);
                                CompositeKeys.update(keyHash3, composer, setKeyHash, composer);
                                NodeUpdater.set(composer, setModifier, detailsModifier);
                                // A nested row keeps the name and the optional primary badge on
                                // one line, above the role text.
                                BoxMeasure nameRowPolicy = BoxLayoutKt.rowMeasurePolicy(start, centerVertically, composer, 48);
                                int keyHash4 = Long.hashCode(composer.compoundKeyHash);
                                LocalValueMap localMap4 = composer.currentLocalMap();
                                ComposeModifier nameRowModifier = ModifierMaterializer.materialize(composer, modifier);
                                composer.startReusableNode();
                                if (composer.inserting) {
                                    composer.createNode(nodeFactory);
                                } else {
                                    composer.useNode();
                                }
                                NodeUpdater.set(composer, setMeasurePolicy, nameRowPolicy);
                                NodeUpdater.set(composer, setLocalMap, localMap4);
                                CompositeKeys.update(keyHash4, composer, setKeyHash, composer);
                                NodeUpdater.set(composer, setModifier, nameRowModifier);
                                // The full name appears here, after its first character has
                                // already been shown in the avatar.
                                String name = guardian.getName();
                                TextStyling nameStyle = ((TypeScale) composer.consume(typographyKey)).nameStyle;
                                FontWeightValue semiBold = FontWeightValue.semiBold;
                                TextLabel.text(name, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                        TextStyling.copy(nameStyle, Color2.textPrimary, 0L, semiBold, null, 0L, 0L, null, 16777210), composer, 0, 0, 131070);
                                // Only the primary guardian gets the badge. Each branch opens its
                                // own replace group, so the row keeps a group at this position
                                // whether or not the badge is drawn.
                                if (guardian.isPrimary()) {
                                    // The badge group holds an 8-unit spacer and a surface with
                                    // corners rounded by 6 in accentContainer. The surface's
                                    // content comes from GuardianCardContent.primaryBadge.
                                    composer.startReplaceGroup(381811827);
                                    Spacers.spacer(composer, SizeModifier.width(8.0F));
                                    long badgeColor = Color2.accentContainer;
                                    Surfaces.surface(null, CornerShapes.rounded(6.0F), badgeColor, 0L, 0.0F, null, GuardianCardContent.primaryBadge, composer, 12582912, 121);
                                    composer.end(false);
                                } else {
                                    // An empty group for guardians that are not primary. When the
                                    // flag changes, the composer finds a group with a different
                                    // key here instead of a missing slot.
                                    composer.startReplaceGroup(382871810);
                                    composer.end(false);
                                }
                                // Closes the name row. The role text that follows sits in the
                                // details column, under the name.
                                composer.end(true);
                                // The role uses the body style in the secondary colour, the same
                                // look as the summary lines in the other cards.
                                TextLabel.text(guardian.getRole(), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                        TextStyling.copy(((TypeScale) composer.consume(typographyKey)).bodyStyle, Color2.textSecondary, 0L, null, null, 0L, 0L, null, 16777214), composer, 0,
                                        0, 131070);
                                // Closes the details column.
                                composer.end(true);
                                // Closes this guardian's row. That row, together with the avatar
                                // box, details column and name row, makes up the four nodes opened
                                // in this iteration.
                                composer.end(true);
                                // Draws a divider after every row except the last. With three
                                // guardians, indices 0 and 1 get a divider and index 2 does not.
                                // The empty list never gets here, so size() - 1 is at least 0.
                                if (index < guardians.size() - 1) {
                                    composer.startReplaceGroup(-1922119436);
                                    // The divider gets symmetric padding and the divider colour,
                                    // and sits in its own replace group.
                                    Dividers.horizontalDivider(PaddingModifiers.paddingSymmetric(modifier, 0.0F, 4.0F, 1), 0.0F, Color2.divider, composer, 6);
                                    composer.end(false);
                                } else {
                                    // The last row gets an empty group with a different key. When
                                    // that row stops being last, the divider group takes its
                                    // place.
                                    composer.startReplaceGroup(-1921888796);
                                    composer.end(false);
                                }
                                // Moves the counter forward only after the divider decision, so
                                // the check above uses this row's index.
                                index = nextIndex;
                            }
                            // Closes the list replace group opened before the loop. It is balanced
                            // even if the list had exactly one guardian.
                            composer.end(false);
                        }
                        // Closes the outer column that both branches share. It matches the first
                        // startReusableNode of this case.
                        composer.end(true);
                    } else {
                        // Skips the whole guardians card, including every row and divider drawn
                        // before.
                        composer.skipToGroupEnd();
                    }
                    return result;
                }
            // Paused-device card: a single row with an alert icon circle and a column holding a
            // title and a reason.
            case 2:
                {
                    int changed = (Integer) changedObject;
                    boolean hasChanges = (changed & 0x11) != 16;
                    ActiveComposer composer = (ActiveComposer) composerObject;
                    if (composer.shouldExecute(changed & 1, hasChanges)) {
                        // Padding of 16 on the plain modifier, as in the guardians card. There is
                        // no full-width fill.
                        ComposeModifier padded = PaddingModifiers.paddingAll(modifier, 16.0F);
                        // The row centres the circle and the two text lines vertically, so the
                        // larger 44-unit circle lines up with them.
                        BoxMeasure rowPolicy = BoxLayoutKt.rowMeasurePolicy(start, Alignments.centerVertically, composer, 48);
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalValueMap localMap = composer.currentLocalMap();
                        ComposeModifier rowModifier = ModifierMaterializer.materialize(composer, padded);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeSetter setMeasurePolicy = NodeUpdateKeys.setMeasurePolicy;
                        NodeUpdater.set(composer, setMeasurePolicy, rowPolicy);
                        NodeSetter setLocalMap = NodeUpdateKeys.setLocalMap;
                        NodeUpdater.set(composer, setLocalMap, localMap);
                        Integer keyHashValue = keyHash;
                        NodeSetter setKeyHash = NodeUpdateKeys.setKeyHash;
                        NodeUpdater.set(composer, setKeyHash, keyHashValue);
                        NodeUpdater.reconcile(composer);
                        NodeSetter setModifier = NodeUpdateKeys.setModifier;
                        NodeUpdater.set(composer, setModifier, rowModifier);
                        // This card's circle is 44 units and its icon 28, both larger than in the
                        // other cards.
                        ComposeModifier iconArea = SizeModifier.size(modifier, 44.0F);
                        long alert = Color2.alert;
                        // The background is the alert colour with its alpha set to 0.15 through
                        // copyAlpha, so the circle is a faint tint of the same colour as the icon.
                        ComposeModifier circle = BackgroundModifiers.background(iconArea, ColorUtils.copyAlpha(0.15F, alert), CornerShapes.circle);
                        StackMeasurePolicy boxPolicy = StackLayouts.measurePolicy(Alignments.center, false);
                        int keyHash1 = Long.hashCode(composer.compoundKeyHash);
                        LocalValueMap localMap1 = composer.currentLocalMap();
                        ComposeModifier boxModifier = ModifierMaterializer.materialize(composer, circle);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(composer, setMeasurePolicy, boxPolicy);
                        NodeUpdater.set(composer, setLocalMap, localMap1);
                        CompositeKeys.update(keyHash1, composer, setKeyHash, composer);
                        NodeUpdater.set(composer, setModifier, boxModifier);
                        // The icon is tinted with the full-strength alert colour and described as
                        // "Paused" inline.
                        IconView.icon(PausedIcon.get(), "Paused", SizeModifier.size(modifier, 28.0F), alert, composer, 432, 0);
                        // Closes the icon box. The spacer and the text column that follow are
                        // siblings inside the row.
                        composer.end(true);
                        // A fixed gap of 14 between the alert circle and the text.
                        Spacers.spacer(composer, SizeModifier.width(14.0F));
                        ColumnPolicy columnPolicy = ColumnMeasure.columnMeasurePolicy(top, Alignments.start, composer, 0);
                        int keyHash2 = Long.hashCode(composer.compoundKeyHash);
                        LocalValueMap localMap2 = composer.currentLocalMap();
                        // The text column uses the plain modifier with no weight, so it is only as
                        // wide as its longest line.
                        ComposeModifier columnModifier = ModifierMaterializer.materialize(composer, modifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(composer, setMeasurePolicy, columnPolicy);
                        NodeUpdater.set(composer, setLocalMap, localMap2);
                        CompositeKeys.update(keyHash2, composer, setKeyHash, composer);
                        NodeUpdater.set(composer, setModifier, columnModifier);
                        LocalKey typographyKey = ResourceKeys.typography;
                        TextStyling titleStyle = ((TypeScale) composer.consume(typographyKey)).titleStyle;
                        FontWeightValue bold = FontWeightValue.bold;
                        // The bold title "Device Paused" is written inline, not loaded from a
                        // resource.
                        TextLabel.text("Device Paused", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                TextStyling.copy(titleStyle, Color2.textPrimary, 0L, bold, null, 0L, 0L, null, 16777210), composer, 6, 0, 131070);
                        // The reason may be null. The line below replaces null with a fixed
                        // phrase.
                        String pauseReason = state.activePolicy.getPauseReason();
                        // With a null reason the line reads "Reason: Family screen-time pause".
                        // With the reason "Homework" it reads "Reason: Homework". An empty reason
                        // leaves just "Reason: ". The text uses the alert colour, not the
                        // secondary one.
                        TextLabel.text("Reason: ".concat(pauseReason == null ? "Family screen-time pause" : pauseReason), null,
                                0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                TextStyling.copy(((TypeScale) composer.consume(typographyKey)).bodyStyle, alert, 0L, null, null, 0L, 0L, null, 16777214), composer, 0, 0, 131070);
                        // Closes the text column.
                        composer.end(true);
                        // Closes the row. This case has three opens and three closes and no
                        // replace groups.
                        composer.end(true);
                    } else {
                        // Skips the paused card, leaving its earlier nodes where they are.
                        composer.skipToGroupEnd();
                    }
                    return result;
                }
            // Rules card, reached for any variant other than 0, 1 or 2. A padded column holds
            // three rows in this order: quiet hours, restricted apps, always available. A 14-unit
            // spacer separates each pair.
            default:
                {
                    NodeSetter setModifier = NodeUpdateKeys.setModifier;
                    NodeSetter setKeyHash = NodeUpdateKeys.setKeyHash;
                    NodeSetter setLocalMap = NodeUpdateKeys.setLocalMap;
                    NodeSetter setMeasurePolicy = NodeUpdateKeys.setMeasurePolicy;
                    int changed = (Integer) changedObject;
                    BoxAlignment center = Alignments.center;
                    VerticalAlignment centerVertically = Alignments.centerVertically;
                    HorizontalAlignment alignStart = Alignments.start;
                    boolean hasChanges = (changed & 0x11) != 16;
                    // The skip flag is pulled into a local before the call, but it is the same
                    // changed & 1 that the other cases pass inline.
                    int skipFlag = changed & 1;
                    ActiveComposer composer = (ActiveComposer) composerObject;
                    if (composer.shouldExecute(skipFlag, hasChanges)) {
                        // The padding here is 18, slightly more than the 16 used by the other
                        // three cards.
                        ComposeModifier padded = PaddingModifiers.paddingAll(modifier, 18.0F);
                        ColumnPolicy columnPolicy = ColumnMeasure.columnMeasurePolicy(top, alignStart, composer, 0);
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalValueMap localMap = composer.currentLocalMap();
                        ComposeModifier columnModifier = ModifierMaterializer.materialize(composer, padded);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(composer, setMeasurePolicy, columnPolicy);
                        NodeUpdater.set(composer, setLocalMap, localMap);
                        CompositeKeys.update(keyHash, composer, setKeyHash, composer);
                        NodeUpdater.set(composer, setModifier, columnModifier);
                        // The three rows share one layout: a 38-unit tinted circle with a 20-unit
                        // icon, a gap of 12, and a text column.
                        BoxMeasure quietRowPolicy = BoxLayoutKt.rowMeasurePolicy(start, centerVertically, composer, 48);
                        int keyHash1 = Long.hashCode(composer.compoundKeyHash);
                        LocalValueMap localMap1 = composer.currentLocalMap();
                        ComposeModifier quietRowModifier = ModifierMaterializer.materialize(composer, modifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(composer, setMeasurePolicy, quietRowPolicy);
                        NodeUpdater.set(composer, setLocalMap, localMap1);
                        CompositeKeys.update(keyHash1, composer, setKeyHash, composer);
                        NodeUpdater.set(composer, setModifier, quietRowModifier);
                        // The quiet-hours circle uses accentContainer, matching the accent tint of
                        // its icon.
                        ComposeModifier quietCircle = BackgroundModifiers.background(SizeModifier.size(modifier, 38.0F), Color2.accentContainer, CornerShapes.circle);
                        StackMeasurePolicy quietBoxPolicy = StackLayouts.measurePolicy(center, false);
                        int keyHash2 = Long.hashCode(composer.compoundKeyHash);
                        LocalValueMap localMap2 = composer.currentLocalMap();
                        ComposeModifier quietBoxModifier = ModifierMaterializer.materialize(composer, quietCircle);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(composer, setMeasurePolicy, quietBoxPolicy);
                        NodeUpdater.set(composer, setLocalMap, localMap2);
                        CompositeKeys.update(keyHash2, composer, setKeyHash, composer);
                        NodeUpdater.set(composer, setModifier, quietBoxModifier);
                        VectorIcon quietIcon = QuietHoursIcon.get();
                        // The same resource gives the icon's content description and, further
                        // down, the title text. Both change together when the string is
                        // translated.
                        String quietLabel = StringResources.stringResource(composer, R.string.rules_quiet_hours_title);
                        long accent = Color2.accent;
                        IconView.icon(quietIcon, quietLabel, SizeModifier.size(modifier, 20.0F), accent, composer, 384, 0);
                        composer.end(true);
                        Spacers.spacer(composer, SizeModifier.width(12.0F));
                        // The quiet-hours column has no weight and grows with its lines, one for
                        // each window.
                        ColumnPolicy quietColumnPolicy = ColumnMeasure.columnMeasurePolicy(top, alignStart, composer, 0);
                        int keyHash3 = Long.hashCode(composer.compoundKeyHash);
                        LocalValueMap localMap3 = composer.currentLocalMap();
                        ComposeModifier quietColumnModifier = ModifierMaterializer.materialize(composer, modifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(composer, setMeasurePolicy, quietColumnPolicy);
                        NodeUpdater.set(composer, setLocalMap, localMap3);
                        CompositeKeys.update(keyHash3, composer, setKeyHash, composer);
                        NodeUpdater.set(composer, setModifier, quietColumnModifier);
                        // The title is read from the same resource as the icon label above.
                        String quietTitle = StringResources.stringResource(composer, R.string.rules_quiet_hours_title);
                        LocalKey typographyKey = ResourceKeys.typography;
                        TextStyling sectionStyle = ((TypeScale) composer.consume(typographyKey)).sectionStyle;
                        FontWeightValue bold = FontWeightValue.bold;
                        TextLabel.text(quietTitle, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                TextStyling.copy(sectionStyle, Color2.textPrimary, 0L, bold, null, 0L, 0L, null, 16777210), composer, 0, 0, 131070);
                        // activePolicy is read once and used for both the quiet-hours list and the
                        // blocked-apps list below.
                        ActivePolicy activePolicy = state.activePolicy;
                        // No quiet-hour windows gives one placeholder line from rules_no_bedtime.
                        // Otherwise there is one line per window, and each branch has its own
                        // replace-group key.
                        if (activePolicy.getQuietHours().isEmpty()) {
                            // Opens the placeholder group. end(false) closes it right after its
                            // single text line.
                            composer.startReplaceGroup(11091693);
                            TextLabel.text(StringResources.stringResource(composer, R.string.rules_no_bedtime), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0,
                                    0, TextStyling.copy(((TypeScale) composer.consume(typographyKey)).bodyStyle, Color2.textSecondary, 0L, null, null, 0L, 0L, null, 16777214), composer, 0,
                                    0, 131070);
                            composer.end(false);
                        } else {
                            // Opens the group for the window lines. All window texts are emitted
                            // inside it, with no key per window.
                            composer.startReplaceGroup(10660917);
                            // getQuietHours is called again for the loop, so the list is read
                            // twice in this pass.
                            for (QuietHourWindow window : activePolicy.getQuietHours()) {
                                // Each line is built as the name, ": ", the converted start, an en
                                // dash, then the converted end. A window named Bedtime gives
                                // "Bedtime: " followed by its two converted times. Typography is
                                // read again for every line.
                                TextLabel.text(window.getName() + ": " + QuietHoursTimerKt.to12HourTime(window.getStart()) + " \u2013 "
                                        + QuietHoursTimerKt.to12HourTime(window.getEnd()), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                        TextStyling.copy(((TypeScale) composer.consume(ResourceKeys.typography)).bodyStyle, Color2.textSecondary, 0L, null, null, 0L, 0L, null, 16777214), composer,
                                        0, 0, 131070);
                            }
                            // Closes the window group after the last line. It is balanced even if
                            // the list has exactly one window.
                            composer.end(false);
                        }
                        // Closes the quiet-hours text column.
                        composer.end(true);
                        // Closes the quiet-hours row. The outer column stays open for the two rows
                        // that follow.
                        composer.end(true);
                        // A 14-unit vertical gap between the quiet-hours row and the
                        // restricted-apps row.
                        Spacers.spacer(composer, SizeModifier.height(modifier, 14.0F));
                        // The restricted-apps row has the same layout as the quiet-hours row, with
                        // alert colours in place of accent.
                        BoxMeasure restrictedRowPolicy = BoxLayoutKt.rowMeasurePolicy(start, centerVertically, composer, 48);
                        int keyHash4 = Long.hashCode(composer.compoundKeyHash);
                        LocalValueMap localMap4 = composer.currentLocalMap();
                        ComposeModifier restrictedRowModifier = ModifierMaterializer.materialize(composer, modifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(composer, setMeasurePolicy, restrictedRowPolicy);
                        NodeUpdater.set(composer, setLocalMap, localMap4);
                        CompositeKeys.update(keyHash4, composer, setKeyHash, composer);
                        NodeUpdater.set(composer, setModifier, restrictedRowModifier);
                        ComposeModifier restrictedArea = SizeModifier.size(modifier, 38.0F);
                        long alertContainer = Color2.alertContainer;
                        // The circle shape is kept in a local so the always-available circle below
                        // reuses the same shape.
                        RoundedShape circleShape = CornerShapes.circle;
                        ComposeModifier restrictedCircle = BackgroundModifiers.background(restrictedArea, alertContainer, circleShape);
                        StackMeasurePolicy restrictedBoxPolicy = StackLayouts.measurePolicy(center, false);
                        int keyHash5 = Long.hashCode(composer.compoundKeyHash);
                        LocalValueMap localMap5 = composer.currentLocalMap();
                        ComposeModifier restrictedBoxModifier = ModifierMaterializer.materialize(composer, restrictedCircle);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(composer, setMeasurePolicy, restrictedBoxPolicy);
                        NodeUpdater.set(composer, setLocalMap, localMap5);
                        CompositeKeys.update(keyHash5, composer, setKeyHash, composer);
                        NodeUpdater.set(composer, setModifier, restrictedBoxModifier);
                        VectorIcon restrictedIcon = RestrictedAppsIcon.get();
                        String restrictedLabel = StringResources.stringResource(composer, R.string.rules_restricted_apps_title);
                        // The alert colour kept here tints the restricted-apps icon.
                        long alert = Color2.alert;
                        IconView.icon(restrictedIcon, restrictedLabel, SizeModifier.size(modifier, 20.0F), alert, composer, 384, 0);
                        composer.end(true);
                        Spacers.spacer(composer, SizeModifier.width(12.0F));
                        ColumnPolicy restrictedColumnPolicy = ColumnMeasure.columnMeasurePolicy(top, alignStart, composer, 0);
                        int keyHash6 = Long.hashCode(composer.compoundKeyHash);
                        LocalValueMap localMap6 = composer.currentLocalMap();
                        ComposeModifier restrictedColumnModifier = ModifierMaterializer.materialize(composer, modifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(composer, setMeasurePolicy, restrictedColumnPolicy);
                        NodeUpdater.set(composer, setLocalMap, localMap6);
                        CompositeKeys.update(keyHash6, composer, setKeyHash, composer);
                        NodeUpdater.set(composer, setModifier, restrictedColumnModifier);
                        String restrictedTitle = StringResources.stringResource(composer, R.string.rules_restricted_apps_title);
                        LocalKey typographyKey2 = ResourceKeys.typography;
                        TextStyling sectionStyle2 = ((TypeScale) composer.consume(typographyKey2)).sectionStyle;
                        FontWeightValue bold2 = FontWeightValue.bold;
                        // textPrimary is kept so the always-available title below uses the same
                        // colour without reading it again.
                        long textPrimary = Color2.textPrimary;
                        TextLabel.text(restrictedTitle, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                TextStyling.copy(sectionStyle2, textPrimary, 0L, bold2, null, 0L, 0L, null, 16777210), composer, 0, 0, 131070);
                        // Gets a value in both branches below before the single text call that
                        // displays it.
                        String blockedText;
                        // An empty blocked list gets a resource message. A non-empty list is
                        // joined into a single line.
                        if (activePolicy.getBlockedApps().isEmpty()) {
                            // The empty case goes through GroupedStrings.stringInGroup, which gets
                            // its own group key. So the empty and non-empty cases sit in
                            // differently keyed groups.
                            blockedText = GroupedStrings.stringInGroup(composer, -2142120940, R.string.rules_no_restricted_apps, composer, false);
                        } else {
                            // The non-empty case opens its own replace group because the
                            // remembered slot read next has to stay tied to this branch.
                            composer.startReplaceGroup(-2142256999);
                            List<String> blockedApps = activePolicy.getBlockedApps();
                            // The label transform is remembered across recompositions.
                            Object transform = composer.rememberedValue();
                            if (transform == RememberMarkers.EMPTY) {
                                transform = new DispatchLambda((byte) 24);
                                composer.updateRememberedValue(transform);
                            }
                            // Each entry goes through the remembered transform, and the results
                            // are joined with ", ". Two entries x and y give transform(x), ", ",
                            // transform(y). The trailing argument is left as given.
                            blockedText = ListJoining.joinToString(blockedApps, ", ", null, null, (Function1) transform, 30);
                            // Closes the remembered-value group, so the slot stays with the
                            // non-empty branch only.
                            composer.end(false);
                        }
                        // The joined list, or the empty-state message, is drawn in the secondary
                        // colour under the section title.
                        TextLabel.text(blockedText, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                TextStyling.copy(((TypeScale) composer.consume(typographyKey2)).bodyStyle, Color2.textSecondary, 0L, null, null, 0L, 0L, null, 16777214), composer, 0, 0,
                                131070);
                        // Closes the restricted-apps text column.
                        composer.end(true);
                        // Closes the restricted-apps row.
                        composer.end(true);
                        // A second 14-unit vertical gap, before the always-available row.
                        Spacers.spacer(composer, SizeModifier.height(modifier, 14.0F));
                        BoxMeasure availableRowPolicy = BoxLayoutKt.rowMeasurePolicy(start, centerVertically, composer, 48);
                        int keyHash7 = Long.hashCode(composer.compoundKeyHash);
                        LocalValueMap localMap7 = composer.currentLocalMap();
                        ComposeModifier availableRowModifier = ModifierMaterializer.materialize(composer, modifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(composer, setMeasurePolicy, availableRowPolicy);
                        NodeUpdater.set(composer, setLocalMap, localMap7);
                        CompositeKeys.update(keyHash7, composer, setKeyHash, composer);
                        NodeUpdater.set(composer, setModifier, availableRowModifier);
                        // The green-style positiveContainer circle reuses the same circle shape as
                        // the restricted-apps circle.
                        ComposeModifier availableCircle = BackgroundModifiers.background(SizeModifier.size(modifier, 38.0F), Color2.positiveContainer, circleShape);
                        StackMeasurePolicy availableBoxPolicy = StackLayouts.measurePolicy(center, false);
                        int keyHash8 = Long.hashCode(composer.compoundKeyHash);
                        LocalValueMap localMap8 = composer.currentLocalMap();
                        ComposeModifier availableBoxModifier = ModifierMaterializer.materialize(composer, availableCircle);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(composer, setMeasurePolicy, availableBoxPolicy);
                        NodeUpdater.set(composer, setLocalMap, localMap8);
                        CompositeKeys.update(keyHash8, composer, setKeyHash, composer);
                        NodeUpdater.set(composer, setModifier, availableBoxModifier);
                        VectorIcon availableIcon = AlwaysAvailableIcon.get();
                        // This row's content is fixed. Its label and both text lines come only
                        // from resources and do not depend on state.
                        String availableLabel = StringResources.stringResource(composer, R.string.rules_always_available_title);
                        long positive = Color2.positive;
                        // The icon is tinted with the positive colour, and the description line
                        // below uses the same colour.
                        IconView.icon(availableIcon, availableLabel, SizeModifier.size(modifier, 20.0F), positive, composer, 384, 0);
                        composer.end(true);
                        Spacers.spacer(composer, SizeModifier.width(12.0F));
                        ColumnPolicy availableColumnPolicy = ColumnMeasure.columnMeasurePolicy(top, alignStart, composer, 0);
                        int keyHash9 = Long.hashCode(composer.compoundKeyHash);
                        LocalValueMap localMap9 = composer.currentLocalMap();
                        ComposeModifier availableColumnModifier = ModifierMaterializer.materialize(composer, modifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(composer, setMeasurePolicy, availableColumnPolicy);
                        NodeUpdater.set(composer, setLocalMap, localMap9);
                        CompositeKeys.update(keyHash9, composer, setKeyHash, composer);
                        NodeUpdater.set(composer, setModifier, availableColumnModifier);
                        // The title uses the section style in bold with the shared textPrimary,
                        // matching the other two section titles.
                        TextLabel.text(StringResources.stringResource(composer, R.string.rules_always_available_title), null, 0L, 0L, null, 0L, null, 0L, 0,
                                false, 0, 0, TextStyling.copy(((TypeScale) composer.consume(typographyKey2)).sectionStyle, textPrimary, 0L, bold2, null, 0L, 0L, null, 16777210), composer, 0,
                                0, 131070);
                        // The description is drawn in the positive colour, not the secondary one.
                        // It is the only coloured body line in this card.
                        TextLabel.text(StringResources.stringResource(composer, R.string.rules_always_available_desc), null, 0L, 0L, null, 0L, null, 0L, 0,
                                false, 0, 0, TextStyling.copy(((TypeScale) composer.consume(typographyKey2)).bodyStyle, positive, 0L, null, null, 0L, 0L, null, 16777214), composer,
                                0, 0, 131070);
                        // Closes the always-available text column.
                        composer.end(true);
                        // Closes the always-available row.
                        composer.end(true);
                        // Closes the outer rules column. That makes ten node closes for the ten
                        // startReusableNode calls in this case.
                        composer.end(true);
                    } else {
                        // Skips the whole rules card, including the remembered transform slot,
                        // which keeps its stored value.
                        composer.skipToGroupEnd();
                    }
                    // The default branch returns the same unit value as the other cases, so invoke
                    // always returns Unit.INSTANCE.
                    return result;
                }
        }
    }
}
