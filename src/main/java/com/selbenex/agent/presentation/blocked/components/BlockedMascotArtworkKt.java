/*
 * Renders a mascot picture chosen by a state string: a centred box, sized by the caller, holds a
 * soft circular glow and then a canvas whose drawing routine is picked from that string.
 * BlockedMascotArtwork_942rkJo works out which parameters changed and fills in defaults (140 for
 * size, true for animate, the empty modifier). It then sets up an infinite transition that moves
 * the box vertically and scales the canvas, and emits the layout node and its two children. The
 * canvas callback is a remembered MascotDrawerContent, rebuilt only when the state is flagged as
 * changed. drawStateMascot sends each listed state string to one of five private draw routines and
 * any other string to drawRestrictedMascot. After each pass the restart scope stores a block that
 * calls the composable again with the captured arguments.
 */
package com.selbenex.agent.presentation.blocked.components;

import android.graphics.Path;

import java.util.List;

import unnamed.Alignment;
import unnamed.AnimationSpecKt;
import unnamed.BackgroundKt;
import unnamed.BoxKt;
import unnamed.CanvasKt;
import unnamed.ChangedFlags;
import unnamed.Color2;
import unnamed.ColorKt;
import unnamed.Composer;
import unnamed.ComposerEmptyHolder;
import unnamed.ComposerImpl;
import unnamed.DrawScope;
import unnamed.Easings;
import unnamed.EmptyModifier;
import unnamed.EmptyValueType;
import unnamed.FloatStateHolder;
import unnamed.GradientBrush;
import unnamed.GraphicsModifierKt;
import unnamed.GraphicsPath;
import unnamed.InfiniteTransition;
import unnamed.InfiniteTransitionKt;
import unnamed.LocalValueMap;
import unnamed.MascotDrawerContent;
import unnamed.MeasurePolicy;
import unnamed.Modifier;
import unnamed.ModifierMaterializer;
import unnamed.NodeFactories;
import unnamed.NodeUpdateKeys;
import unnamed.NodeUpdater;
import unnamed.PathBuilder;
import unnamed.RecomposeScope;
import unnamed.ShapeDefaults;
import unnamed.SizeModifier;
import unnamed.StrokeStyle;
import unnamed.UiNode;
import kotlin.Unit;
import unnamed.ValueState;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;

/**
 * Holds only static functions with no fields, so each call works from its own arguments alone.
 */
public final class BlockedMascotArtworkKt {
    /**
     * `defaults` bits 2, 4 and 8 mark modifier, size and animate as omitted. `changed` carries the
     * caller's change knowledge in three-bit slots starting at bits 1, 4, 7 and 10, one slot per
     * parameter in declaration order.
     */
    public static final void BlockedMascotArtwork_942rkJo(String state, Modifier modifier, float size, boolean animate,
            Composer composer, int changed, int defaults) {
        int dirty = changed;
        // Throws NullPointerException for a null state before any composer group is opened, so the
        // string switches further down never see null.
        state.getClass();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // The group opened with this key is closed by endRestartGroup at the end, which both the
        // body branch and the skip branch reach.
        composerImpl.startRestartGroup(1161369927);
        // When the caller left the state slot at zero, the composer compares the value itself: 4
        // means changed and 2 means the same as last time.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changedObject(state) ? 4 : 2) | changed;
        }
        int modifierDefault = defaults & 2;
        Modifier actualModifier;
        // An omitted modifier is flagged with both bits of 0x30, so it counts as unchanged in the
        // skip test; the real default is assigned only inside the body.
        if (modifierDefault != 0) {
            dirty |= 0x30;
            actualModifier = modifier;
        } else if ((changed & 0x30) == 0) {
            actualModifier = modifier;
            dirty |= composerImpl.changedObject(modifier) ? 32 : 16;
        } else {
            actualModifier = modifier;
        }
        int sizeDefault = defaults & 4;
        if (sizeDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changedFloat(size) ? 256 : 128;
        }
        int animateDefault = defaults & 8;
        if (animateDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.changedBoolean(animate) ? 2048 : 1024;
        }
        // 0x493 picks bit 0 and the "same" bit of each parameter (2, 16, 128 and 1024, which sum
        // to 1170). The second argument is false only when all four slots report same and bit 0 is
        // clear. Example: if only size changed, dirty holds 256 instead of 128, the masked value
        // is 1042, and the body is asked to run.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            Modifier emptyModifier = EmptyModifier.INSTANCE;
            if (modifierDefault != 0) {
                actualModifier = emptyModifier;
            }
            // With the default size of 140, the glow below is 133 across and the canvas ranges
            // from 135.8 to 144.2 as the scale animates.
            size = sizeDefault != 0 ? 140.0F : size;
            if (animateDefault != 0) {
                animate = true;
            }
            // Created on every pass; only the animated branches below read it.
            InfiniteTransition transition = InfiniteTransitionKt.rememberInfiniteTransition(composerImpl, 0);
            EmptyValueType empty = ComposerEmptyHolder.EMPTY;
            ValueState floatOffset;
            // The two branches use different replace-group keys, so switching animate between
            // passes does not hand one branch the other's remembered slot.
            if (animate) {
                composerImpl.startReplaceGroup(-1884762038);
                // Oscillates between -5 and 5; the modifier chain below reads it as a vertical
                // offset.
                floatOffset = InfiniteTransitionKt.animateFloat(transition, -5.0F, 5.0F,
                        AnimationSpecKt.infiniteRepeatable(AnimationSpecKt.tween(2200, 2, Easings.defaultEasing), 4),
                        "float_offset", composerImpl, 29064, 0);
                composerImpl.endGroup(false);
            } else {
                composerImpl.startReplaceGroup(-1884429067);
                // Without animation, a remembered holder fixed at 0 supplies the offset so the box
                // does not move; remembering it keeps one holder across recompositions.
                Object remembered = composerImpl.rememberedValue();
                if (remembered == empty) {
                    remembered = new FloatStateHolder(0.0F);
                    composerImpl.updateRememberedValue(remembered);
                }
                floatOffset = (FloatStateHolder) remembered;
                composerImpl.endGroup(false);
            }
            ValueState breatheScale;
            if (animate) {
                composerImpl.startReplaceGroup(-1884271804);
                // Runs between 0.97 and 1.03 and multiplies only the canvas size, not the box, so
                // the glow keeps its size while the mascot grows and shrinks.
                breatheScale = InfiniteTransitionKt.animateFloat(transition, 0.97F, 1.03F,
                        AnimationSpecKt.infiniteRepeatable(AnimationSpecKt.tween(1800, 2, Easings.defaultEasing), 4),
                        "breathe_scale", composerImpl, 29112, 0);
                composerImpl.endGroup(false);
            } else {
                composerImpl.startReplaceGroup(-1883933067);
                Object remembered = composerImpl.rememberedValue();
                if (remembered == empty) {
                    // A value of 1 leaves the canvas at exactly size when not animated.
                    remembered = new FloatStateHolder(1.0F);
                    composerImpl.updateRememberedValue(remembered);
                }
                breatheScale = (FloatStateHolder) remembered;
                composerImpl.endGroup(false);
            }
            // Size is applied to the caller's modifier first and the current offset value after
            // it, so the glow and the canvas move together as one box.
            Modifier boxModifier = GraphicsModifierKt.offsetVertically(SizeModifier.size(actualModifier, size),
                    BlockedMascotArtwork_942rkJo$lambda$1(floatOffset));
            MeasurePolicy measurePolicy = BoxKt.boxMeasurePolicy(Alignment.center, false);
            // The compound key hash of this position, stored on the node below through setKeyHash.
            int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
            LocalValueMap localMap = composerImpl.currentLocalMap();
            Modifier materialized = ModifierMaterializer.materialize(composerImpl, boxModifier);
            UiNode.Companion.getClass();
            // A node is created only while the composer is inserting new content; on later passes
            // the existing node is reused and updated with the values set below.
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(NodeFactories.layoutNodeConstructor);
            } else {
                composerImpl.useNode();
            }
            // Measure policy, local map, key hash and materialised modifier are pushed to the node
            // before any child is emitted; endGroup(true) near the end closes the node after both
            // children.
            NodeUpdater.set(composerImpl, NodeUpdateKeys.setMeasurePolicy, measurePolicy);
            NodeUpdater.set(composerImpl, NodeUpdateKeys.setLocalMap, localMap);
            Integer keyHash = hashCode;
            NodeUpdater.set(composerImpl, NodeUpdateKeys.setKeyHash, keyHash);
            NodeUpdater.updateKeyHash(composerImpl);
            NodeUpdater.set(composerImpl, NodeUpdateKeys.setModifier, materialized);
            long glowColor;
            // WEBSITE_BLOCKED and UNSUPPORTED_BROWSER share one colour. Matching is exact and
            // case-sensitive, so any other string, including a lower-case variant, gets the
            // default colour.
            switch (state) {
                case "PAUSED":
                    glowColor = ColorKt.colorFromInt(861971962);
                    break;
                case "WEBSITE_BLOCKED":
                    glowColor = ColorKt.colorFromInt(859356664);
                    break;
                case "DAILY_LIMIT":
                    glowColor = ColorKt.colorFromInt(872136484);
                    break;
                case "UNSUPPORTED_BROWSER":
                    glowColor = ColorKt.colorFromInt(859356664);
                    break;
                case "BEDTIME":
                    glowColor = ColorKt.colorFromInt(866618362);
                    break;
                default:
                    glowColor = ColorKt.colorFromInt(871645022);
                    break;
            }
            // The glow starts from a fresh empty modifier rather than the caller's, so caller
            // modifiers affect only the outer box; at 0.95 × size the glow stays slightly inside
            // it.
            Modifier glowModifier = SizeModifier.size(emptyModifier, 0.95F * size);
            Color2[] glowColors = new Color2[2];
            glowColors[0] = new Color2(glowColor);
            long transparent = Color2.TRANSPARENT;
            glowColors[1] = new Color2(transparent);
            // Two colours, the state colour and then transparent, painted inside a circle shape.
            List colorList = CollectionsKt.listOf(glowColors);
            BoxKt.box(BackgroundKt.background(glowModifier, new GradientBrush(colorList), ShapeDefaults.circle, 4),
                    composerImpl, 0);
            Modifier scaledModifier = SizeModifier.size(emptyModifier,
                    size * BlockedMascotArtwork_942rkJo$lambda$3(breatheScale));
            // True only when the state slot's bits 1 to 3 read exactly 4, meaning compared and
            // changed; in every other case an already remembered drawer is kept.
            int stateChanged = (dirty & 0xe) == 4 ? 1 : 0;
            Object drawer = composerImpl.rememberedValue();
            if (stateChanged != 0 || drawer == empty) {
                drawer = new MascotDrawerContent(state, (byte) 0);
                composerImpl.updateRememberedValue(drawer);
            }
            // The canvas takes the drawer as its draw callback and the breathing size, and is
            // emitted after the glow inside the same centred parent.
            CanvasKt.canvas(0, composerImpl, (Function1) drawer, scaledModifier);
            composerImpl.endGroup(true);
        } else {
            // In this branch actualModifier, size and animate still hold the caller's raw
            // arguments, and those are what the restart block captures.
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        // In the body branch the captured values are the filled-in defaults. The original defaults
        // mask is passed along as well, so the next call fills the defaults in again anyway.
        if (scope != null) {
            Modifier capturedModifier = actualModifier;
            float capturedSize = size;
            boolean capturedAnimate = animate;
            scope.updateBlock = (nextComposer, force) -> lambda$made$0(state, capturedModifier, capturedSize,
                    capturedAnimate, changed, defaults, (Composer) nextComposer, (Integer) force);
        }
    }

    /**
     * Unboxes the current offset from whichever value source was chosen above.
     */
    private static final float BlockedMascotArtwork_942rkJo$lambda$1(ValueState offsetState) {
        return ((Number) offsetState.getValue()).floatValue();
    }

    /**
     * Unboxes the current scale; it is used once, as a multiplier of size.
     */
    private static final float BlockedMascotArtwork_942rkJo$lambda$3(ValueState scaleState) {
        return ((Number) scaleState.getValue()).floatValue();
    }

    /**
     * Uses the same string cases as the glow switch, so picture and glow always agree: both web
     * states use drawWebMascot and any unlisted string draws the restricted mascot. It returns
     * Unit so it can serve as a one-argument function body.
     */
    private static final Unit BlockedMascotArtwork_942rkJo$lambda$4$0$0(String state, DrawScope drawScope) {
        drawScope.getClass();
        switch (state) {
            case "PAUSED":
                drawPausedMascot(drawScope);
                break;
            case "WEBSITE_BLOCKED":
                drawWebMascot(drawScope);
                break;
            case "DAILY_LIMIT":
                drawDailyLimitMascot(drawScope);
                break;
            case "UNSUPPORTED_BROWSER":
                drawWebMascot(drawScope);
                break;
            case "BEDTIME":
                drawBedtimeMascot(drawScope);
                break;
            default:
                drawRestrictedMascot(drawScope);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Calls the composable again with bit 0 of changed set before ChangedFlags.update; bit 0 is
     * the same bit the skip test reads from dirty.
     */
    private static final Unit BlockedMascotArtwork_942rkJo$lambda$5(String state, Modifier modifier, float size,
            boolean animate, int changed, int defaults, Composer composer, int force) {
        BlockedMascotArtwork_942rkJo(state, modifier, size, animate, composer, ChangedFlags.update(changed | 1),
                defaults);
        return Unit.INSTANCE;
    }

    /**
     * Target of the stored restart block. It only forwards, so its argument order must match
     * BlockedMascotArtwork_942rkJo$lambda$5.
     */
    public static Unit lambda$made$0(String state, Modifier modifier, float size, boolean animate, int changed,
            int defaults, Composer composer, int force) {
        return BlockedMascotArtwork_942rkJo$lambda$5(state, modifier, size, animate, changed, defaults, composer,
                force);
    }

    /**
     * Public route into the per-state dispatch, letting code outside this class draw a mascot into
     * a given DrawScope without going through the composable.
     */
    public static Unit drawStateMascot(String state, DrawScope drawScope) {
        return BlockedMascotArtwork_942rkJo$lambda$4$0$0(state, drawScope);
    }

    // Offsets and sizes are packed into one long: x (or width) bits high, y (or height) bits low.
    private static final void drawBedtimeMascot(DrawScope drawScope) {
        // Draws two cloud puffs and a rounded base, then the moon path painted over them, then two
        // face arcs and two dots. Width is taken from the high 32 bits of the packed size; on a
        // 140 × 140 canvas the left puff is centred at (53.2, 98) with radius 39.2.
        float width = Float.intBitsToFloat((int) (drawScope.getSize() >> 32));
        float height = Float.intBitsToFloat((int) (drawScope.getSize() & 0xffffffffL));
        long cloudColor = ColorKt.colorFromLong(4283178389L);
        float leftPuffX = 0.38F * width;
        DrawScope.drawCircle(drawScope, cloudColor, width * 0.28F,
                (long) Float.floatToRawIntBits(leftPuffX) << 32 | Float.floatToRawIntBits(0.7F * height) & 0xffffffffL,
                null, 120);
        DrawScope.drawCircle(drawScope, cloudColor, width * 0.24F,
                (long) Float.floatToRawIntBits(width * 0.62F) << 32
                | Float.floatToRawIntBits(0.72F * height) & 0xffffffffL, null, 120);
        float cloudTop = height * 0.65F;
        long cloudTopLeft = (long) Float.floatToRawIntBits(width * 0.22F) << 32
                | Float.floatToRawIntBits(cloudTop) & 0xffffffffL;
        float cloudHeight = height * 0.22F;
        // The base spans 0.22w to 0.78w across and 0.65h to 0.87h down; its corner radius is a
        // fixed 20 on both axes and does not scale with the canvas.
        drawScope.drawRoundRect(cloudColor, cloudTopLeft,
                (long) Float.floatToRawIntBits(0.56F * width) << 32 | Float.floatToRawIntBits(cloudHeight) & 0xffffffffL,
                (long) Float.floatToRawIntBits(20.0F) << 32 | Float.floatToRawIntBits(20.0F) & 0xffffffffL);
        long moonColor = ColorKt.colorFromLong(4294828103L);
        // The outline starts and ends at the tip (0.4w, 0.18h). Three cubic curves trace the outer
        // edge down to (0.78w, 0.62h), the inner edge back up to (0.35w, 0.35h), and the top back
        // to the tip before the path is closed.
        GraphicsPath moon = PathBuilder.newPath();
        float moonTipX = width * 0.4F;
        float moonTipY = 0.18F * height;
        Path moonPath = moon.internalPath;
        moonPath.moveTo(moonTipX, moonTipY);
        moon.cubicTo(0.68F * width, moonTipY, 0.82F * width, 0.4F * height, 0.78F * width,
                height * 0.62F);
        float innerCurveY = 0.35F * height;
        // cloudTop, leftPuffX and cloudHeight are reused here only for their values 0.65h, 0.38w
        // and 0.22h as control points, so changing the cloud layout also reshapes the moon.
        moon.cubicTo(width * 0.6F, cloudTop, leftPuffX, 0.52F * height, width * 0.35F, innerCurveY);
        moon.cubicTo(width * 0.34F, height * 0.28F, width * 0.37F, cloudHeight, moonTipX, moonTipY);
        moonPath.close();
        drawScope.drawPath(moon, moonColor);
        long featureColor = ColorKt.colorFromLong(4286067983L);
        // Stroked arcs 4 and 3.5 wide; this first one has its box at (0.48w, 0.36h), sized 0.12w
        // by 0.08h.
        drawScope.drawArc(featureColor, 10.0F, 160.0F,
                (long) Float.floatToRawIntBits(0.48F * width) << 32
                | Float.floatToRawIntBits(0.36F * height) & 0xffffffffL,
                (long) Float.floatToRawIntBits(0.12F * width) << 32
                | Float.floatToRawIntBits(0.08F * height) & 0xffffffffL, new StrokeStyle(4.0F, 0.0F, 0, 0, 30));
        drawScope.drawArc(featureColor, 20.0F, 140.0F,
                (long) Float.floatToRawIntBits(0.5F * width) << 32
                | Float.floatToRawIntBits(0.45F * height) & 0xffffffffL,
                (long) Float.floatToRawIntBits(0.1F * width) << 32
                | Float.floatToRawIntBits(0.06F * height) & 0xffffffffL, new StrokeStyle(3.5F, 0.0F, 0, 0, 30));
        DrawScope.drawCircle(drawScope, ColorKt.colorFromInt(1727296182), width * 0.04F,
                (long) Float.floatToRawIntBits(0.46F * width) << 32
                | Float.floatToRawIntBits(height * 0.44F) & 0xffffffffL, null, 120);
        // Centred at (0.26w, innerCurveY), the same 0.35h where the moon's inner curve ends.
        DrawScope.drawCircle(drawScope, ColorKt.colorFromLong(4294897802L), width * 0.045F,
                (long) Float.floatToRawIntBits(width * 0.26F) << 32 | Float.floatToRawIntBits(innerCurveY) & 0xffffffffL,
                null, 120);
    }

    /**
     * Draws a round clock face: a rim and a smaller face on one centre, two bells, eye and mouth
     * arcs, two blush dots, then two hands from the centre. On a 140 × 140 canvas the centre is
     * (70, 72.8), the rim radius 53.2 and the face radius 44.8, leaving an 8.4-wide ring.
     */
    private static final void drawDailyLimitMascot(DrawScope drawScope) {
        float width = Float.intBitsToFloat((int) (drawScope.getSize() >> 32));
        float height = Float.intBitsToFloat((int) (drawScope.getSize() & 0xffffffffL));
        long rimColor = ColorKt.colorFromLong(4294286859L);
        long faceColor = ColorKt.colorFromLong(4294898631L);
        float centerX = width * 0.5F;
        float centerY = height * 0.52F;
        DrawScope.drawCircle(drawScope, rimColor, width * 0.38F,
                (long) Float.floatToRawIntBits(centerX) << 32 | Float.floatToRawIntBits(centerY) & 0xffffffffL, null, 120);
        float faceRadius = width * 0.32F;
        long centerXBits = Float.floatToRawIntBits(centerX);
        // The same packed centre as the rim, built with the two halves in the other order; OR is
        // commutative, so the value is identical.
        DrawScope.drawCircle(drawScope, faceColor, faceRadius,
                Float.floatToRawIntBits(centerY) & 0xffffffffL | centerXBits << 32, null, 120);
        // Bells at 0.28w and 0.72w mirror each other about the centre line, both at 0.22h.
        float bellRadius = width * 0.09F;
        float bellY = height * 0.22F;
        DrawScope.drawCircle(drawScope, rimColor, bellRadius,
                (long) Float.floatToRawIntBits(0.28F * width) << 32 | Float.floatToRawIntBits(bellY) & 0xffffffffL,
                null, 120);
        DrawScope.drawCircle(drawScope, rimColor, bellRadius,
                (long) Float.floatToRawIntBits(0.72F * width) << 32 | Float.floatToRawIntBits(bellY) & 0xffffffffL,
                null, 120);
        long featureColor = ColorKt.colorFromLong(4286067983L);
        float eyeY = height * 0.44F;
        long leftEyeTopLeft = (long) Float.floatToRawIntBits(0.34F * width) << 32
                | Float.floatToRawIntBits(eyeY) & 0xffffffffL;
        float eyeWidth = 0.11F * width;
        float eyeHeight = 0.08F * height;
        drawScope.drawArc(featureColor, 10.0F, 160.0F, leftEyeTopLeft,
                (long) Float.floatToRawIntBits(eyeWidth) << 32 | Float.floatToRawIntBits(eyeHeight) & 0xffffffffL,
                new StrokeStyle(4.0F, 0.0F, 0, 0, 30));
        drawScope.drawArc(featureColor, 10.0F, 160.0F,
                (long) Float.floatToRawIntBits(0.55F * width) << 32 | Float.floatToRawIntBits(eyeY) & 0xffffffffL,
                (long) Float.floatToRawIntBits(eyeWidth) << 32 | Float.floatToRawIntBits(eyeHeight) & 0xffffffffL,
                new StrokeStyle(4.0F, 0.0F, 0, 0, 30));
        float mouthY = 0.54F * height;
        drawScope.drawArc(featureColor, 15.0F, 150.0F,
                (long) Float.floatToRawIntBits(0.44F * width) << 32 | Float.floatToRawIntBits(mouthY) & 0xffffffffL,
                (long) Float.floatToRawIntBits(0.12F * width) << 32 | Float.floatToRawIntBits(eyeHeight) & 0xffffffffL,
                new StrokeStyle(3.5F, 0.0F, 0, 0, 30));
        long blushColor = ColorKt.colorFromInt(1727558001);
        float blushRadius = width * 0.045F;
        // faceRadius serves here as the x coordinate. Its value 0.32w mirrors the right dot's
        // 0.68w about 0.5w, so both dots sit 0.18w from the centre.
        DrawScope.drawCircle(drawScope, blushColor, blushRadius,
                (long) Float.floatToRawIntBits(faceRadius) << 32 | Float.floatToRawIntBits(mouthY) & 0xffffffffL, null,
                120);
        DrawScope.drawCircle(drawScope, ColorKt.colorFromInt(1727558001), blushRadius,
                (long) Float.floatToRawIntBits(0.68F * width) << 32 | Float.floatToRawIntBits(mouthY) & 0xffffffffL,
                null, 120);
        // Clock hands from the centre
        DrawScope.drawLine(drawScope, featureColor,
                (long) Float.floatToRawIntBits(centerX) << 32 | Float.floatToRawIntBits(centerY) & 0xffffffffL,
                (long) Float.floatToRawIntBits(centerX) << 32 | Float.floatToRawIntBits(height * 0.36F) & 0xffffffffL,
                4.0F, 0, 496);
        // The first hand points up to 0.36h and this one points right to 0.63w; on a 140-wide
        // canvas they are 22.4 and 18.2 long.
        DrawScope.drawLine(drawScope, featureColor,
                (long) Float.floatToRawIntBits(centerX) << 32 | Float.floatToRawIntBits(centerY) & 0xffffffffL,
                (long) Float.floatToRawIntBits(width * 0.63F) << 32 | Float.floatToRawIntBits(centerY) & 0xffffffffL,
                3.5F, 0, 496);
    }

    /**
     * Draws a cloud of three overlapping puffs over a rounded base, then two eye arcs, a small
     * mouth arc and two dots to the upper right.
     */
    private static final void drawPausedMascot(DrawScope drawScope) {
        float width = Float.intBitsToFloat((int) (drawScope.getSize() >> 32));
        float height = Float.intBitsToFloat((int) (drawScope.getSize() & 0xffffffffL));
        long cloudColor = ColorKt.colorFromLong(4281908728L);
        float sidePuffY = height * 0.56F;
        DrawScope.drawCircle(drawScope, cloudColor, width * 0.22F,
                (long) Float.floatToRawIntBits(width * 0.32F) << 32 | Float.floatToRawIntBits(sidePuffY) & 0xffffffffL,
                null, 120);
        float middlePuffX = width * 0.52F;
        float middlePuffY = height * 0.48F;
        DrawScope.drawCircle(drawScope, cloudColor, width * 0.26F,
                (long) Float.floatToRawIntBits(middlePuffX) << 32 | Float.floatToRawIntBits(middlePuffY) & 0xffffffffL,
                null, 120);
        DrawScope.drawCircle(drawScope, cloudColor, width * 0.2F,
                (long) Float.floatToRawIntBits(0.7F * width) << 32 | Float.floatToRawIntBits(sidePuffY) & 0xffffffffL,
                null, 120);
        long baseTopLeft = (long) Float.floatToRawIntBits(0.24F * width) << 32
                | Float.floatToRawIntBits(0.54F * height) & 0xffffffffL;
        float baseHeight = 0.22F * height;
        // The base width reuses middlePuffX (0.52w), so the base runs from 0.24w to 0.76w; its
        // corner radius is a fixed 24.
        drawScope.drawRoundRect(cloudColor, baseTopLeft,
                (long) Float.floatToRawIntBits(middlePuffX) << 32 | Float.floatToRawIntBits(baseHeight) & 0xffffffffL,
                (long) Float.floatToRawIntBits(24.0F) << 32 | Float.floatToRawIntBits(24.0F) & 0xffffffffL);
        long featureColor = ColorKt.colorFromLong(4278995566L);
        long leftEyeTopLeft = (long) Float.floatToRawIntBits(0.38F * width) << 32
                | Float.floatToRawIntBits(middlePuffY) & 0xffffffffL;
        float eyeWidth = 0.09F * width;
        float eyeHeight = 0.07F * height;
        drawScope.drawArc(featureColor, 15.0F, 150.0F, leftEyeTopLeft,
                (long) Float.floatToRawIntBits(eyeWidth) << 32 | Float.floatToRawIntBits(eyeHeight) & 0xffffffffL,
                new StrokeStyle(3.5F, 0.0F, 0, 0, 30));
        drawScope.drawArc(featureColor, 15.0F, 150.0F,
                (long) Float.floatToRawIntBits(0.55F * width) << 32 | Float.floatToRawIntBits(middlePuffY) & 0xffffffffL,
                (long) Float.floatToRawIntBits(eyeWidth) << 32 | Float.floatToRawIntBits(eyeHeight) & 0xffffffffL,
                new StrokeStyle(3.5F, 0.0F, 0, 0, 30));
        drawScope.drawArc(featureColor, 20.0F, 140.0F,
                (long) Float.floatToRawIntBits(0.48F * width) << 32
                | Float.floatToRawIntBits(0.58F * height) & 0xffffffffL,
                (long) Float.floatToRawIntBits(0.06F * width) << 32
                | Float.floatToRawIntBits(0.05F * height) & 0xffffffffL, new StrokeStyle(3.0F, 0.0F, 0, 0, 30));
        DrawScope.drawCircle(drawScope, ColorKt.colorFromLong(4290438909L), width * 0.03F,
                (long) Float.floatToRawIntBits(0.76F * width) << 32
                | Float.floatToRawIntBits(height * 0.32F) & 0xffffffffL, null, 120);
        // baseHeight (0.22h) doubles as this dot's y coordinate, placing it at (0.83w, 0.22h).
        DrawScope.drawCircle(drawScope, ColorKt.colorFromLong(4292932350L), width * 0.02F,
                (long) Float.floatToRawIntBits(width * 0.83F) << 32 | Float.floatToRawIntBits(baseHeight) & 0xffffffffL,
                null, 120);
    }

    /**
     * Used for every state string not matched in the dispatch. Draws an outer shield path, an
     * inset inner shield in a second colour, two eyes with white highlights and a stroked arc
     * below them.
     */
    private static final void drawRestrictedMascot(DrawScope drawScope) {
        float width = Float.intBitsToFloat((int) (drawScope.getSize() >> 32));
        float height = Float.intBitsToFloat((int) (drawScope.getSize() & 0xffffffffL));
        long shieldColor = ColorKt.colorFromLong(4282090230L);
        long innerColor = ColorKt.colorFromLong(4287874557L);
        GraphicsPath shield = PathBuilder.newPath();
        float centerX = 0.5F * width;
        Path shieldPath = shield.internalPath;
        // The outline runs from the top point (0.5w, 0.16h) straight to the right shoulder, then
        // curves down to the bottom point (0.5w, 0.86h) and back up to the left shoulder (0.2w,
        // 0.26h); close adds the straight top-left edge.
        shieldPath.moveTo(centerX, 0.16F * height);
        float rightX = width * 0.8F;
        float shoulderY = height * 0.26F;
        shieldPath.lineTo(rightX, shoulderY);
        float sideY = height * 0.58F;
        float lowerY = 0.78F * height;
        shield.cubicTo(rightX, sideY, 0.65F * width, lowerY, centerX, 0.86F * height);
        float leftX = 0.2F * width;
        shield.cubicTo(0.35F * width, lowerY, leftX, sideY, leftX, shoulderY);
        shieldPath.close();
        drawScope.drawPath(shield, shieldColor);
        // The inner shield follows the same shape inset on every side (top 0.23h, shoulders at
        // 0.26w and 0.74w, bottom 0.79h) and is painted after the outer one, so it lies on top of
        // it.
        GraphicsPath inner = PathBuilder.newPath();
        Path innerPath = inner.internalPath;
        innerPath.moveTo(centerX, 0.23F * height);
        float innerRightX = width * 0.74F;
        float innerShoulderY = 0.31F * height;
        innerPath.lineTo(innerRightX, innerShoulderY);
        float innerSideY = height * 0.56F;
        float innerLowerY = height * 0.72F;
        inner.cubicTo(innerRightX, innerSideY, width * 0.62F, innerLowerY, centerX, height * 0.79F);
        float innerLeftX;
        inner.cubicTo(width * 0.38F, innerLowerY, innerLeftX = width * 0.26F, innerSideY, innerLeftX, innerShoulderY);
        innerPath.close();
        drawScope.drawPath(inner, innerColor);
        long eyeColor = ColorKt.colorFromLong(4280171146L);
        float eyeRadius = 0.045F * width;
        float eyeY = height * 0.46F;
        DrawScope.drawCircle(drawScope, eyeColor, eyeRadius,
                (long) Float.floatToRawIntBits(0.42F * width) << 32
                | Float.floatToRawIntBits(eyeY) & 0xffffffffL, null, 120);
        // Each highlight sits 0.015w left of and 0.015h above its eye centre, well inside the
        // 0.045w eye radius.
        long shineColor = Color2.WHITE;
        float shineRadius = width * 0.018F;
        float shineY = height * 0.445F;
        DrawScope.drawCircle(drawScope, shineColor, shineRadius,
                (long) Float.floatToRawIntBits(0.405F * width) << 32
                | Float.floatToRawIntBits(shineY) & 0xffffffffL, null, 120);
        DrawScope.drawCircle(drawScope, eyeColor, eyeRadius,
                (long) Float.floatToRawIntBits(0.58F * width) << 32
                | Float.floatToRawIntBits(eyeY) & 0xffffffffL, null, 120);
        DrawScope.drawCircle(drawScope, shineColor, shineRadius,
                (long) Float.floatToRawIntBits(0.565F * width) << 32
                | Float.floatToRawIntBits(shineY) & 0xffffffffL, null, 120);
        drawScope.drawArc(eyeColor, 10.0F, 160.0F,
                (long) Float.floatToRawIntBits(0.45F * width) << 32
                | Float.floatToRawIntBits(0.54F * height) & 0xffffffffL,
                (long) Float.floatToRawIntBits(width * 0.1F) << 32
                | Float.floatToRawIntBits(height * 0.07F) & 0xffffffffL, new StrokeStyle(3.5F, 0.0F, 0, 0, 30));
    }

    /**
     * Draws a round face for both web states: a rim circle and a face circle on the same centre,
     * two eyes with highlights and a stroked arc. On a 140 × 140 canvas the rim radius is 50.4 and
     * the face radius 42, leaving an 8.4-wide ring.
     */
    private static final void drawWebMascot(DrawScope drawScope) {
        float width = Float.intBitsToFloat((int) (drawScope.getSize() >> 32));
        float height = Float.intBitsToFloat((int) (drawScope.getSize() & 0xffffffffL));
        long rimColor = ColorKt.colorFromLong(4278355143L);
        long faceColor = ColorKt.colorFromLong(4292932350L);
        float centerX = width * 0.5F;
        float centerY = height * 0.5F;
        // Radii scale with width only, so on a non-square canvas the circles stay round while
        // their centres follow height for y.
        DrawScope.drawCircle(drawScope, rimColor, width * 0.36F,
                (long) Float.floatToRawIntBits(centerX) << 32 | Float.floatToRawIntBits(centerY) & 0xffffffffL, null, 120);
        DrawScope.drawCircle(drawScope, faceColor, width * 0.3F,
                (long) Float.floatToRawIntBits(centerX) << 32 | Float.floatToRawIntBits(centerY) & 0xffffffffL, null, 120);
        long eyeColor = ColorKt.colorFromLong(4278413729L);
        float eyeRadius = width * 0.042F;
        float eyeY = 0.45F * height;
        DrawScope.drawCircle(drawScope, eyeColor, eyeRadius,
                (long) Float.floatToRawIntBits(0.42F * width) << 32 | Float.floatToRawIntBits(eyeY) & 0xffffffffL,
                null, 120);
        long shineColor = Color2.WHITE;
        float shineRadius = width * 0.018F;
        float shineY = 0.435F * height;
        DrawScope.drawCircle(drawScope, shineColor, shineRadius,
                (long) Float.floatToRawIntBits(0.405F * width) << 32
                | Float.floatToRawIntBits(shineY) & 0xffffffffL, null, 120);
        DrawScope.drawCircle(drawScope, eyeColor, eyeRadius,
                (long) Float.floatToRawIntBits(0.58F * width) << 32 | Float.floatToRawIntBits(eyeY) & 0xffffffffL,
                null, 120);
        DrawScope.drawCircle(drawScope, shineColor, shineRadius,
                (long) Float.floatToRawIntBits(0.565F * width) << 32
                | Float.floatToRawIntBits(shineY) & 0xffffffffL, null, 120);
        drawScope.drawArc(eyeColor, 20.0F, 140.0F,
                (long) Float.floatToRawIntBits(0.46F * width) << 32
                | Float.floatToRawIntBits(0.53F * height) & 0xffffffffL,
                (long) Float.floatToRawIntBits(width * 0.08F) << 32
                | Float.floatToRawIntBits(height * 0.06F) & 0xffffffffL, new StrokeStyle(3.0F, 0.0F, 0, 0, 30));
    }
}
