/*
 * Composes the SOS card body as a three-argument composable lambda. It is a padded column holding
 * a title and a status line chosen from the SOS state, an optional highlighted section, a
 * full-width alert button and a list of confirmed contacts, each with its own button. While the
 * SOS is active, it also shows a row of two follow-up actions. Every optional part sits in its own
 * replace group, with an empty group in the other branch, so the group structure matches whichever
 * way the branch goes. When the changed flags show nothing changed, the whole body is skipped.
 */
package unnamed;

import com.selbenex.agent.R;
import com.selbenex.agent.data.remote.dto.ConfirmedContactDto;
import com.selbenex.agent.enforcement.sos.SosState;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SosCard implements ComposeLambda3 {
    /**
     * Passed, together with leadingContent and the state, into the highlighted section's content.
     */
    public final Function0 actionContent;
    public final List confirmedContacts;
    /**
     * Label text of the main alert button, shown through LabelContent.
     */
    public final String description;
    /**
     * Passed as the callback, the first argument, of the main alert button.
     */
    public final Function0 iconContent;
    public final Function0 leadingContent;
    /**
     * Combined with each contact into the remembered ItemAction that serves as that contact's
     * button callback.
     */
    public final Function1 onContactClick;
    /**
     * Callback of the outlined button in the actions row, which is shown only while active;
     * secondaryAction drives the text button beside it.
     */
    public final Function0 primaryAction;
    public final Function0 secondaryAction;
    public final SosState sosState;

    /**
     * The Function1 parameter named canvasContent is stored as onContactClick.
     */
    public SosCard(SosState sosState, Function0 leadingContent, Function0 iconContent, List list, Function0 actionContent, String str, Function1 canvasContent, Function0 primaryAction, Function0 secondaryAction) {
        this.sosState = sosState;
        this.leadingContent = leadingContent;
        this.iconContent = iconContent;
        this.confirmedContacts = list;
        this.actionContent = actionContent;
        this.description = str;
        this.onContactClick = canvasContent;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        NodeSetter setModifier = ComposeSetter.setModifier;
        NodeSetter setCompositeKey = ComposeSetter.setCompositeKey;
        NodeSetter setLocals = ComposeSetter.setLocals;
        NodeSetter setMeasurePolicy = ComposeSetter.setMeasurePolicy;
        ComposerApi composerApi = (ComposerApi) obj2;
        int changed = (Integer) obj3;
        HorizontalAlign start = AlignmentValues.start;
        // Mask 0x11 keeps the force bit and the unchanged bit 16, and the body may skip only when
        // the result is exactly 16. For example, flags 17 still render because bit 1 is set.
        boolean shouldRender = (changed & 0x11) != 16;
        int force = changed & 1;
        ComposerCore composer = (ComposerCore) composerApi;
        if (composer.shouldExecute(force, shouldRender)) {
            EmptyModifier base = EmptyModifier.INSTANCE;
            // The outer column has padding 16 on every side and stacks its children from the top,
            // aligned to start.
            UiModifier padded = Paddings.padding(base, 16.0f);
            VerticalArrangement top = Arrangements.top;
            ColumnPolicy columnPolicy = ColumnLayouts.measurePolicy(top, start, composer, 0);
            // The compound key hash and the current locals are captured before the node starts,
            // because they are written into the new or reused node below.
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            LocalsMap locals = composer.currentLocals();
            UiModifier materialized = ModifierMaterializer.materialize(composer, padded);
            // Emits the column's layout node, creating it while inserting and otherwise reusing
            // the existing one, then sets its measure policy, locals, composite key and modifier.
            // Each row and column below repeats this pattern, and the matching endGroup(true)
            // closes the node.
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeFactory factory = UiNode.factory;
            if (inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(composer, setMeasurePolicy, columnPolicy);
            NodeUpdates.set(composer, setLocals, locals);
            StringBuilderFactory.applyCompositeKey(hashCode, composer, setCompositeKey, composer);
            NodeUpdates.set(composer, setModifier, materialized);
            SosState sosState = this.sosState;
            int titleGroup;
            int titleRes;
            // The title text and its group key depend only on whether the SOS is active, and each
            // branch has its own key.
            if (sosState.getActive()) {
                titleGroup = -1303648432;
                titleRes = R.string.sos_card_title_active;
            } else {
                titleGroup = -1303646770;
                titleRes = R.string.sos_card_title_idle;
            }
            String title = LogHelper.groupString(composer, titleGroup, titleRes, composer, false);
            LocalKey typographyKey = TypographyLocals.current;
            TextLook titleStyle = ((TypeScale) composer.consume(typographyKey)).titleStyle;
            FontWeightValue semiBold = FontWeightValue.semiBold;
            // The title uses the theme's title style in semi-bold, in the alert color while active
            // and the primary text color otherwise.
            TextComposables.text(title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    TextLook.copyWith(titleStyle, sosState.getActive() ? AppColors.alert : AppColors.textPrimary, 0L, semiBold, null, 0L, 0L, null, 16777210), composer, 0, 0, 131070);
            Spacers.spacer(composer, SizeModifier.height(base, 6.0f));
            int statusGroup;
            int statusRes;
            // The first matching case wins, in a fixed order: idle when not active, then refused,
            // acknowledged, guardians reached, a delivery state of exactly queued_offline, and
            // sending otherwise. For example, an active state that is both refused and
            // acknowledged shows the refused text.
            if (!sosState.getActive()) {
                statusGroup = 1327690557;
                statusRes = R.string.sos_status_idle;
            } else if (sosState.getRefused()) {
                statusGroup = 1327692480;
                statusRes = R.string.sos_status_refused;
            } else if (sosState.getAcknowledged()) {
                statusGroup = 1327694661;
                statusRes = R.string.sos_status_acknowledged;
            } else if (sosState.getGuardiansReached()) {
                statusGroup = 1327697130;
                statusRes = R.string.sos_status_guardians_reached;
            } else if (Intrinsics.areEqual(sosState.getDeliveryState(), "queued_offline")) {
                statusGroup = 1327700295;
                statusRes = R.string.sos_status_queued_offline;
            } else {
                statusGroup = 1327702304;
                statusRes = R.string.sos_status_sending;
            }
            // The status line uses the body style recolored to the secondary text color, with no
            // weight override.
            TextComposables.text(LogHelper.groupString(composer, statusGroup, statusRes, composer, false), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    TextLook.copyWith(((TypeScale) composer.consume(typographyKey)).bodyStyle, AppColors.textSecondary, 0L, null, null, 0L, 0L, null, 16777214), composer, 0, 0, 131070);
            Spacers.spacer(composer, SizeModifier.height(base, 14.0f));
            Function0 leading = this.leadingContent;
            // The highlighted section appears only when leadingContent is given; otherwise an
            // empty group with another key stands in its place.
            if (leading != null) {
                composer.startReplaceGroup(-1757665428);
                CornerShape cardShape = RoundedShapes.of(16.0f);
                // The active state gets a fixed ARGB background and a 1.5-wide alert border, while
                // the idle state uses the card background with no border.
                long background = sosState.getActive() ? ArgbColors.fromArgb(871318596) : AppColors.cardBackground;
                Border border;
                if (sosState.getActive()) {
                    border = Borders.of(1.5f, AppColors.alert);
                } else {
                    border = null;
                }
                // The full-width surface has 16-radius corners, and a 12 spacer follows it inside
                // the same group.
                Surfaces.surface(SizeModifier.fillMaxWidth, cardShape, background, 0L, 0.0f, border,
                        ComposableLambdas.lambda(1007782348, new SectionContent(leading, this.actionContent, sosState, (byte) 1), composer), composer, 12582918, 56);
                Spacers.spacer(composer, SizeModifier.height(base, 12.0f));
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1755708832);
                composer.endGroup(false);
            }
            PaddingSpec contentPadding = ButtonStyles.contentPadding;
            ButtonPalette alertColors = ButtonStyles.buttonColors(AppColors.alert, 0L, composer, 14);
            CornerShape buttonShape = RoundedShapes.of(8.0f);
            UiModifier buttonModifier = SizeModifier.height(SizeModifier.fillMaxWidth, 48.0f);
            // The label content shows description; the button fills the width at height 48, with
            // 8-radius corners and alert colors.
            ComposableBlock buttonLabel = ComposableLambdas.lambda(1468884562, new LabelContent(this.description, (byte) 3), composer);
            Buttons.filledButton(this.iconContent, buttonModifier, false, buttonShape, alertColors, null, null, null, buttonLabel, composer, 805306416, 484);
            List list = this.confirmedContacts;
            // The contacts block and its heading are emitted only for a non-empty list; an empty
            // list gets an empty group instead.
            if (!list.isEmpty()) {
                composer.startReplaceGroup(-1754971714);
                Spacers.spacer(composer, SizeModifier.height(base, 14.0f));
                TextComposables.text(StringResources.get(composer, R.string.sos_confirmed_contacts_title), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        TextLook.copyWith(((TypeScale) composer.consume(typographyKey)).subtitleStyle, AppColors.textPrimary, 0L, semiBold, null, 0L, 0L, null, 16777210), composer, 0, 0, 131070);
                Spacers.spacer(composer, SizeModifier.height(base, 6.0f));
                // Each contact becomes a full-width row padded by 0 and 4 on the two axes, spaced
                // between and centered vertically, with a text column and then a button.
                for (ConfirmedContactDto confirmedContactDto : (List<ConfirmedContactDto>) list) {
                    UiModifier rowPadding = Paddings.paddingAxes(SizeModifier.fillMaxWidth, 0.0f, 4.0f, 1);
                    RowPolicy rowPolicy = RowLayouts.measurePolicy(Arrangements.spaceBetween, AlignmentValues.centerVertically, composer, 54);
                    int rowHash = Long.hashCode(composer.compoundKeyHash);
                    LocalsMap rowLocals = composer.currentLocals();
                    UiModifier rowModifier = ModifierMaterializer.materialize(composer, rowPadding);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdates.set(composer, setMeasurePolicy, rowPolicy);
                    NodeUpdates.set(composer, setLocals, rowLocals);
                    StringBuilderFactory.applyCompositeKey(rowHash, composer, setCompositeKey, composer);
                    NodeUpdates.set(composer, setModifier, rowModifier);
                    // Weight 1 with fill true gives the text column whatever row width the button
                    // does not use.
                    WeightModifier weight = new WeightModifier(1.0f, true);
                    ColumnPolicy textColumnPolicy = ColumnLayouts.measurePolicy(top, start, composer, 0);
                    int columnHash = Long.hashCode(composer.compoundKeyHash);
                    LocalsMap columnLocals = composer.currentLocals();
                    UiModifier columnModifier = ModifierMaterializer.materialize(composer, weight);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdates.set(composer, setMeasurePolicy, textColumnPolicy);
                    NodeUpdates.set(composer, setLocals, columnLocals);
                    StringBuilderFactory.applyCompositeKey(columnHash, composer, setCompositeKey, composer);
                    NodeUpdates.set(composer, setModifier, columnModifier);
                    String name = confirmedContactDto.getName();
                    LocalKey contactTypographyKey = TypographyLocals.current;
                    TextLook nameStyle = ((TypeScale) composer.consume(contactTypographyKey)).bodyStyle;
                    FontWeightValue medium = FontWeightValue.medium;
                    TextComposables.text(name, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                            TextLook.copyWith(nameStyle, AppColors.textPrimary, 0L, medium, null, 0L, 0L, null, 16777210), composer, 0, 0, 131070);
                    String relationship = confirmedContactDto.getRelationship();
                    // A null relationship falls back to a string resource read inside its own
                    // group. The non-null branch opens an empty group under a different key, so
                    // both paths keep matching structure.
                    if (relationship == null) {
                        relationship = LogHelper.groupString(composer, -1981062744, R.string.rules_emergency_contact_fallback, composer, false);
                    } else {
                        composer.startReplaceGroup(-1981063488);
                        composer.endGroup(false);
                    }
                    // The secondary line reads relationship, a bullet, then the phone; for
                    // example, Parent and 555 give "Parent • 555".
                    TextComposables.text(LogHelper.concat(relationship, " \u2022 ", confirmedContactDto.getPhone()), null, 0L, 0L, null, 0L, null, 0L, 0, false,
                            0, 0, TextLook.copyWith(((TypeScale) composer.consume(contactTypographyKey)).captionStyle, AppColors.textSecondary, 0L, null, null, 0L, 0L, null, 16777214), composer, 0, 0,
                            131070);
                    // Closes the text column's node while the row stays open for the button.
                    composer.endGroup(true);
                    PaddingSpec itemPadding = ButtonStyles.contentPadding;
                    ButtonPalette neutralColors = ButtonStyles.buttonColors(AppColors.neutral, 0L, composer, 14);
                    CornerShape itemShape = RoundedShapes.of(8.0f);
                    UiModifier itemModifier = SizeModifier.height(base, 36.0f);
                    Function1 onClick = this.onContactClick;
                    // The callback is rebuilt only when onContactClick or this contact changed, or
                    // when nothing is remembered yet; otherwise the stored ItemAction is reused.
                    // The single | makes both change checks always run.
                    boolean argsChanged = composer.changedObject(onClick) | composer.changedInstance(confirmedContactDto);
                    Object remembered = composer.rememberedValue();
                    if (argsChanged || remembered == ComposerEmptyHolder.EMPTY) {
                        remembered = new ItemAction(onClick, confirmedContactDto, (byte) 2);
                        composer.updateRememberedValue(remembered);
                    }
                    Buttons.filledButton((Function0) remembered, itemModifier, false, itemShape, neutralColors, null, null, null,
                            ComposableLambdas.lambda(-1432064267, new ItemContent(confirmedContactDto, (byte) 2), composer), composer, 805306416, 484);
                    // Closes this contact's row node.
                    composer.endGroup(true);
                }
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1752694144);
                composer.endGroup(false);
            }
            // The follow-up actions appear only while active, in a full-width row with 8 between
            // items, where the outlined and text buttons each take weight 1 and so split the width
            // evenly.
            if (sosState.getActive()) {
                composer.startReplaceGroup(-1752642932);
                Spacers.spacer(composer, SizeModifier.height(base, 8.0f));
                SpacedArrangement spaced = new SpacedArrangement(8.0f, new Checks((byte) 5));
                FillModifier fill = SizeModifier.fillMaxWidth;
                RowPolicy actionsPolicy = RowLayouts.measurePolicy(spaced, AlignmentValues.top, composer, 6);
                int actionsHash = Long.hashCode(composer.compoundKeyHash);
                LocalsMap actionsLocals = composer.currentLocals();
                UiModifier actionsModifier = ModifierMaterializer.materialize(composer, fill);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                NodeUpdates.set(composer, setMeasurePolicy, actionsPolicy);
                NodeUpdates.set(composer, setLocals, actionsLocals);
                StringBuilderFactory.applyCompositeKey(actionsHash, composer, setCompositeKey, composer);
                NodeUpdates.set(composer, setModifier, actionsModifier);
                UiModifier primaryWeight = RowWeights.weight(1.0f);
                Buttons.outlinedButton(this.primaryAction, primaryWeight, false, null, null, null, null, ActionLabels.primaryLabel, composer, 805306368, 508);
                UiModifier secondaryWeight = RowWeights.weight(1.0f);
                Buttons.textButton(this.secondaryAction, secondaryWeight, false, null, null, null, ActionLabels.secondaryLabel, composer, 805306368, 508);
                // The first endGroup(true) closes the actions row node, and the second endGroup
                // closes the active replace group.
                composer.endGroup(true);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1751977920);
                composer.endGroup(false);
            }
            // Closes the outer column node opened at the top.
            composer.endGroup(true);
        } else {
            // When nothing changed and nothing forces a render, the composer skips to the group
            // end and keeps the earlier output.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
