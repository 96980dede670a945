/*
 * Holds the fixed composable bodies for a blocked-screen UI: a paused-reason banner, phone and
 * messages rows, a go-home icon, and four bold labels for buttons. A static initializer wraps each
 * body in a ComposableLambda with a fixed integer key and stores it in a private static field, and
 * a matching instance getter on INSTANCE returns that field. Each body starts with the same gate:
 * it derives a changed flag from its flag argument and asks the Composer whether to execute,
 * otherwise it calls skipToGroupEnd. The larger bodies open layout nodes in a fixed order (create
 * or reuse, then set measure policy, local map, key hash and modifier) and close them with
 * end(true) in reverse order.
 */
package com.selbenex.agent.presentation.blocked;

import com.selbenex.agent.R;

import java.util.ArrayList;

import unnamed.Alignment;
import unnamed.ApplierBlock;
import unnamed.BackgroundKt;
import unnamed.BoxKt;
import unnamed.ClockIcon;
import unnamed.Color2;
import unnamed.ColorKt;
import unnamed.ColorValues;
import unnamed.ColumnKt;
import unnamed.ColumnScope;
import unnamed.ComposableHolder;
import unnamed.ComposableLambda;
import unnamed.ComposeKoinLambda;
import unnamed.ComposeLambda3;
import unnamed.ComposeLambdaBlock;
import unnamed.ComposeSetter;
import unnamed.Composer;
import unnamed.CompositionContext;
import unnamed.CompositionKey;
import unnamed.FontWeightValue;
import unnamed.HomeIcon;
import unnamed.IconKt;
import unnamed.ImageVectorDefaults;
import unnamed.InfoIcon;
import unnamed.KeyHashUpdater;
import unnamed.LocalTypography;
import unnamed.MeasurePolicy;
import unnamed.Modifier;
import unnamed.ModifierBase;
import unnamed.ModifierMaterializer;
import unnamed.NodeUpdateKeys;
import unnamed.PaddingKt;
import unnamed.Painter;
import unnamed.PathBuilder;
import unnamed.PauseIcon;
import unnamed.PhoneIcon;
import unnamed.ResourceKey;
import unnamed.RowKt;
import unnamed.RowMeasurePolicy;
import unnamed.RowScope;
import unnamed.ScrollState;
import unnamed.SizeModifier;
import unnamed.SolidColor;
import unnamed.SpacerKt;
import unnamed.StringResources;
import unnamed.TextKt;
import unnamed.TextStyle;
import unnamed.ThemeTokens;
import unnamed.TileMode;
import unnamed.TimerIcon;
import unnamed.Typography;
import kotlin.Unit;
import unnamed.UnitKt;
import unnamed.Updater;
import unnamed.VectorBuilder;
import unnamed.VerticalAlignment;
import unnamed.WeightModifier;
import kotlin.jvm.functions.Function2;

/**
 * Singleton holder: the invoke methods are static and need no instance, while the lambda getters
 * are instance methods reached through INSTANCE.
 */
public final class BlockedScreenSingletons {
  public static final BlockedScreenSingletons INSTANCE;

  /**
   * Built with key -1669129672 and returned by getLambda$_1669129672$app; in each getter name the
   * underscore takes the place of the key's minus sign.
   */
  private static ComposeLambda3 useAppLambda;

  /**
   * Built with key -1971448875 and returned by getLambda$_1971448875$app.
   */
  private static ComposeLambda3 openApprovedBrowserLambda;

  /**
   * Built with key -2140763053 and returned by getLambda$_2140763053$app.
   */
  private static ComposeLambda3 askTimeLambda;

  /**
   * Built with key 1619182233 and returned by getLambda$1619182233$app.
   */
  private static ComposeLambda3 askAllowWebsiteLambda;

  /**
   * Typed Function2, like the other no-scope fields; built with key 200051482 and returned by
   * getLambda$200051482$app.
   */
  private static Function2 blockedPhoneContentLambda;

  /**
   * Built with key 1199124675 and returned by getLambda$1199124675$app.
   */
  private static Function2 blockedMessagesContentLambda;

  /**
   * Built with key 1444612087 and returned by getLambda$1444612087$app.
   */
  private static Function2 goHomeButtonLambda;

  /**
   * Built with key -2040332800 and returned by getLambda$_2040332800$app.
   */
  private static ComposeLambda3 reasonPausedContentLambda;

  static {
    // The instance is created and published first. The eight lambda fields are then filled in the
    // same static block, so all of them are set before any getter can run on INSTANCE.
    BlockedScreenSingletons composableSingletons$BlockedScreenKt = new BlockedScreenSingletons();
    INSTANCE = composableSingletons$BlockedScreenKt;
    // Each wrapper gets a fixed integer key and false as its second argument. The three Function2
    // fields wrap a ComposeKoinLambda and the five ComposeLambda3 fields wrap a
    // ComposeLambdaBlock, and a different byte is passed in for each one.
    goHomeButtonLambda = new ComposableLambda(1444612087, false, new ComposeKoinLambda((byte)17));
    reasonPausedContentLambda = new ComposableLambda(-2040332800, false, new ComposeLambdaBlock((byte)5));
    blockedPhoneContentLambda = new ComposableLambda(200051482, false, new ComposeKoinLambda((byte)18));
    blockedMessagesContentLambda = new ComposableLambda(1199124675, false, new ComposeKoinLambda((byte)19));
    askTimeLambda = new ComposableLambda(-2140763053, false, new ComposeLambdaBlock((byte)6));
    askAllowWebsiteLambda = new ComposableLambda(1619182233, false, new ComposeLambdaBlock((byte)7));
    openApprovedBrowserLambda = new ComposableLambda(-1971448875, false, new ComposeLambdaBlock((byte)8));
    useAppLambda = new ComposableLambda(-1669129672, false, new ComposeLambdaBlock((byte)9));
  }

  // Static entry points for the composable lambda bodies below.
  public static Unit invokeReasonPausedContent(ColumnScope scope, ComposableHolder holder, int flags) {
    // The ColumnScope receiver is passed through unchanged, but the body never reads it.
    return reasonPausedContentBody$lambda$11(scope, holder, flags);
  }

  /**
   * Forwards unchanged; the RowScope argument is not read by the body.
   */
  public static Unit invokeUseAppPrompt(RowScope scope, ComposableHolder holder, int flags) {
    return useAppPromptBody(scope, holder, flags);
  }

  public static Unit invokeOpenApprovedBrowserPrompt(RowScope scope, ComposableHolder holder, int flags) {
    return openApprovedBrowserPromptBody(scope, holder, flags);
  }

  /**
   * The phone, messages and go-home entry points take no scope, which matches the two-argument
   * shape of their Function2 fields.
   */
  public static Unit invokeBlockedPhoneContent(ComposableHolder holder, int flags) {
    return blockedPhoneContentBody$lambda$10(holder, flags);
  }

  public static Unit invokeGoHomeButton(ComposableHolder holder, int flags) {
    return goHomeButtonBody(holder, flags);
  }

  public static Unit invokeAskAllowWebsitePrompt(RowScope scope, ComposableHolder holder, int flags) {
    return askAllowWebsiteLambda$lambda$4(scope, holder, flags);
  }

  public static Unit invokeAskTimePrompt(RowScope scope, ComposableHolder holder, int flags) {
    return askTimeLambda$lambda$2(scope, holder, flags);
  }

  public static Unit invokeBlockedMessagesContent(ComposableHolder holder, int flags) {
    return blockedMessagesContentBody(holder, flags);
  }
  
  /**
   * Draws a padded row that fills its parent. The row holds a 44-unit background box with a
   * 24-unit pause icon, then a 14-unit spacer, then a column with a bold white title and a tinted
   * caption.
   */
  private static final Unit reasonPausedContentBody$lambda$11(ColumnScope $this$AnimatedVisibility, ComposableHolder $composer, int $changed) {
    // Worked case: with $changed = 16, 16 & 0x11 is 16, so changed is false; with 17 or 0 the
    // masked values are 17 and 0, so changed is true. The low bit is passed separately to
    // shouldExecute.
    boolean changed = ($changed & 0x11) != 16;
    Composer composer = (Composer)$composer;
    // When shouldExecute returns false, nothing below is emitted and skipToGroupEnd moves past
    // this whole group.
    if (composer.shouldExecute($changed & 1, changed)) {
      // The outer row fills all available space and then takes 16 units of padding.
      Modifier modifier = PaddingKt.padding(SizeModifier.fillMaxSize, 16.0F);
      VerticalAlignment alignment = Alignment.centerVertically;
      // Row policy: start arrangement with vertical centering, so the icon box and text column
      // line up on their centers.
      RowMeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(ThemeTokens.start, alignment, composer, 48);
      // Each layout node: reuse or create it, then apply measure policy, locals, key hash and modifier.
      int i = Long.hashCode(composer.compoundKeyHash);
      // The context and materialized modifier are read before startReusableNode, and are only
      // written to the node after it has been created or reused.
      CompositionContext compositionContext = composer.currentContext();
      Modifier modifier1 = ModifierMaterializer.materialize(composer, modifier);
      // startReusableNode must come before createNode or useNode. When inserting is true, a new
      // node is built from nodeFactory; otherwise the existing node at this position is reused and
      // only updated by the set calls that follow.
      composer.startReusableNode();
      boolean applier = composer.inserting;
      ApplierBlock applier1 = ComposeSetter.nodeFactory;
      if (applier) {
        composer.createNode(applier1);
      } else {
        composer.useNode();
      }
      CompositionKey compositionKey = NodeUpdateKeys.setMeasurePolicy;
      Updater.set(composer, compositionKey, rowMeasurePolicy);
      CompositionKey compositionKey1 = NodeUpdateKeys.setLocalMap;
      Updater.set(composer, compositionKey1, compositionContext);
      Integer integer = i;
      CompositionKey compositionKey2 = NodeUpdateKeys.setCompositeKeyHash;
      Updater.set(composer, compositionKey2, integer);
      // On this outer node the key hash goes through Updater.set followed by applyPending. The two
      // inner nodes use KeyHashUpdater.setCompositeKeyHash instead.
      Updater.applyPending(composer);
      CompositionKey compositionKey3 = NodeUpdateKeys.setModifier;
      // The modifier is written last, after the pending updates have been applied.
      Updater.set(composer, compositionKey3, modifier1);
      ModifierBase modifierBase = ModifierBase.empty;
      // Icon box: a fixed 44-unit size with a background colour from ColorValues.fromInt. Its
      // center-aligned box policy places the pause icon in the middle.
      Modifier boxModifier = BackgroundKt.background(SizeModifier.size(modifierBase, 44.0F), ColorValues.fromInt(587202559), TileMode.standard);
      MeasurePolicy measurePolicy = BoxKt.boxMeasurePolicy(Alignment.center, false);
      // Each nested node reads its own key hash and context when it opens, so j and k are taken
      // only after the enclosing node has started.
      int j = Long.hashCode(composer.compoundKeyHash);
      CompositionContext compositionContext1 = composer.currentContext();
      Modifier modifier2 = ModifierMaterializer.materialize(composer, boxModifier);
      composer.startReusableNode();
      if (composer.inserting) {
        composer.createNode(applier1);
      } else {
        composer.useNode();
      }
      Updater.set(composer, compositionKey, measurePolicy);
      Updater.set(composer, compositionKey1, compositionContext1);
      KeyHashUpdater.setCompositeKeyHash(j, composer, compositionKey2, composer);
      Updater.set(composer, compositionKey3, modifier2);
      // The pause painter comes from PauseIcon.get() and is drawn at 24 units with a null content
      // description.
      Painter painter = PauseIcon.get();
      long tint = ColorValues.fromLong(4287931320L);
      IconKt.icon(painter, null, SizeModifier.size(modifierBase, 24.0F), tint, composer, 3504, 0);
      // Closes only the icon box, so the spacer and text column that follow become children of the
      // row rather than of the box.
      composer.end(true);
      SpacerKt.spacer(composer, SizeModifier.width(14.0F));
      // Column policy with top arrangement and start alignment. It is written under the same
      // measure-policy key used for the row and the box.
      ScrollState scrollState = ColumnKt.columnMeasurePolicy(ThemeTokens.top, Alignment.start, composer, 0);
      int k = Long.hashCode(composer.compoundKeyHash);
      CompositionContext compositionContext2 = composer.currentContext();
      // The column uses the plain empty modifier, so its size comes from its two texts.
      Modifier modifier3 = ModifierMaterializer.materialize(composer, modifierBase);
      composer.startReusableNode();
      if (composer.inserting) {
        composer.createNode(applier1);
      } else {
        composer.useNode();
      }
      Updater.set(composer, compositionKey, scrollState);
      Updater.set(composer, compositionKey1, compositionContext2);
      KeyHashUpdater.setCompositeKeyHash(k, composer, compositionKey2, composer);
      Updater.set(composer, compositionKey3, modifier3);
      // The title starts from the typography's emphasisStyle, read through LocalTypography.local,
      // and is copied with white colour and bold weight.
      String title = StringResources.stringResource(composer, R.string.blocked_reason_paused_title);
      ResourceKey typographyKey = LocalTypography.local;
      TextStyle titleStyle = ((Typography)composer.consume(typographyKey)).emphasisStyle;
      FontWeightValue fontWeight = FontWeightValue.bold;
      TextKt.text(title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, TextStyle.copyWith(titleStyle, Color2.white, 0L, fontWeight, null, 0L, 0L, null, 16777210), composer, 0, 0, 131070);
      // The subtext reads the typography again and copies its caption style with a fixed colour
      // from ColorValues.fromLong; the weight argument is left null.
      TextKt.text(StringResources.stringResource(composer, R.string.blocked_paused_subtext), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, TextStyle.copyWith(((Typography)composer.consume(typographyKey)).captionStyle, ColorValues.fromLong(4287931320L), 0L, null, null, 0L, 0L, null, 16777214), composer, 0, 0, 131070);
      // These two ends close the column and then the row, the reverse of their opening order. Each
      // startReusableNode in this body has exactly one matching end(true).
      composer.end(true);
      composer.end(true);
    } else {
      composer.skipToGroupEnd();
    } 
    return Unit.INSTANCE;
  }
  
  /**
   * Button label made of an 18-unit timer icon, an 8-unit gap and bold text. It makes no
   * startReusableNode call, so it needs no end(true).
   */
  private static final Unit askTimeLambda$lambda$2(RowScope $this$TextButton, ComposableHolder $composer, int $changed) {
    boolean changed = ($changed & 0x11) != 16;
    Composer composer = (Composer)$composer;
    if (composer.shouldExecute($changed & 1, changed)) {
      // The tint argument here is 0L, while every other icon call in this class passes an explicit
      // colour.
      IconKt.icon(TimerIcon.get(), null, SizeModifier.size(ModifierBase.empty, 18.0F), 0L, composer, 432, 8);
      SpacerKt.spacer(composer, SizeModifier.width(8.0F));
      TextKt.text(StringResources.stringResource(composer, R.string.blocked_action_ask_time), null, 0L, 0L, FontWeightValue.bold, 0L, null, 0L, 0, false, 0, 0, null, composer, 1572864, 0, 262078);
    } else {
      composer.skipToGroupEnd();
    } 
    return Unit.INSTANCE;
  }
  
  /**
   * Bold text only, with no icon. It shares the gate and the text call shape with the other button
   * labels.
   */
  private static final Unit askAllowWebsiteLambda$lambda$4(RowScope $this$TextButton, ComposableHolder $composer, int $changed) {
    boolean changed = ($changed & 0x11) != 16;
    Composer composer = (Composer)$composer;
    if (composer.shouldExecute($changed & 1, changed)) {
      TextKt.text(StringResources.stringResource(composer, R.string.blocked_ask_allow_website), null, 0L, 0L, FontWeightValue.bold, 0L, null, 0L, 0, false, 0, 0, null, composer, 1572864, 0, 262078);
    } else {
      composer.skipToGroupEnd();
    } 
    return Unit.INSTANCE;
  }
  
  /**
   * Full-width row: a 40-unit box filled with ColorKt.iconBackground holding a white phone icon,
   * then a 12-unit spacer, a weighted column with title and description, and a trailing 16-unit
   * info icon.
   */
  private static final Unit blockedPhoneContentBody$lambda$10(ComposableHolder $composer, int $changed) {
    // This two-argument body masks with 3 instead of 0x11. changed is false only when $changed & 3
    // equals 2 (for example 2 or 6) and true for 0, 1 or 3.
    boolean changed = ($changed & 3) != 2;
    Composer composer = (Composer)$composer;
    if (composer.shouldExecute($changed & 1, changed)) {
      Modifier modifier = PaddingKt.paddingDefault(SizeModifier.fillMaxWidth, 14.0F, 0.0F, 2);
      VerticalAlignment alignment = Alignment.centerVertically;
      RowMeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(ThemeTokens.start, alignment, composer, 48);
      int i = Long.hashCode(composer.compoundKeyHash);
      CompositionContext compositionContext = composer.currentContext();
      Modifier modifier1 = ModifierMaterializer.materialize(composer, modifier);
      composer.startReusableNode();
      boolean applier = composer.inserting;
      ApplierBlock applier1 = ComposeSetter.nodeFactory;
      if (applier) {
        composer.createNode(applier1);
      } else {
        composer.useNode();
      }
      CompositionKey compositionKey = NodeUpdateKeys.setMeasurePolicy;
      Updater.set(composer, compositionKey, rowMeasurePolicy);
      CompositionKey compositionKey1 = NodeUpdateKeys.setLocalMap;
      Updater.set(composer, compositionKey1, compositionContext);
      Integer integer = i;
      CompositionKey compositionKey2 = NodeUpdateKeys.setCompositeKeyHash;
      Updater.set(composer, compositionKey2, integer);
      Updater.applyPending(composer);
      CompositionKey compositionKey3 = NodeUpdateKeys.setModifier;
      Updater.set(composer, compositionKey3, modifier1);
      ModifierBase modifierBase = ModifierBase.empty;
      // The box has a fixed 40-unit size, smaller than the 44-unit box in the paused banner.
      Modifier boxModifier = BackgroundKt.background(SizeModifier.size(modifierBase, 40.0F), ColorKt.iconBackground, TileMode.standard);
      MeasurePolicy measurePolicy = BoxKt.boxMeasurePolicy(Alignment.center, false);
      int j = Long.hashCode(composer.compoundKeyHash);
      CompositionContext compositionContext1 = composer.currentContext();
      Modifier modifier2 = ModifierMaterializer.materialize(composer, boxModifier);
      composer.startReusableNode();
      if (composer.inserting) {
        composer.createNode(applier1);
      } else {
        composer.useNode();
      }
      Updater.set(composer, compositionKey, measurePolicy);
      Updater.set(composer, compositionKey1, compositionContext1);
      KeyHashUpdater.setCompositeKeyHash(j, composer, compositionKey2, composer);
      Updater.set(composer, compositionKey3, modifier2);
      // Build the phone vector once and cache it.
      Painter painter = PhoneIcon.cached;
      if (painter == null) {
        // The builder is named "Filled.Phone" and given four 24.0F dimensions. The path below is
        // drawn in that space and filled with solid black.
        VectorBuilder vectorBuilder = new VectorBuilder("Filled.Phone", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
        int fillType = ImageVectorDefaults.fillType;
        SolidColor fill = new SolidColor(Color2.black);
        PathBuilder path = new PathBuilder((byte)1);
        // Every command after the first moveTo is relative, so each coordinate is an offset from
        // the end of the previous segment; close() returns to the 6.62, 10.79 start.
        path.moveTo(6.62F, 10.79F);
        path.curveRelative(1.44F, 2.83F, 3.76F, 5.14F, 6.59F, 6.59F);
        path.lineRelative(2.2F, -2.2F);
        path.curveRelative(0.27F, -0.27F, 0.67F, -0.36F, 1.02F, -0.24F);
        path.curveRelative(1.12F, 0.37F, 2.33F, 0.57F, 3.57F, 0.57F);
        path.curveRelative(0.55F, 0.0F, 1.0F, 0.45F, 1.0F, 1.0F);
        path.verticalLine(20.0F);
        path.curveRelative(0.0F, 0.55F, -0.45F, 1.0F, -1.0F, 1.0F);
        path.curveRelative(-9.39F, 0.0F, -17.0F, -7.61F, -17.0F, -17.0F);
        path.curveRelative(0.0F, -0.55F, 0.45F, -1.0F, 1.0F, -1.0F);
        path.horizontalLineToRelative(3.5F);
        path.curveRelative(0.55F, 0.0F, 1.0F, 0.45F, 1.0F, 1.0F);
        path.curveRelative(0.0F, 1.25F, 0.2F, 2.45F, 0.57F, 3.57F);
        path.curveRelative(0.11F, 0.35F, 0.03F, 0.74F, -0.25F, 1.02F);
        path.lineRelative(-2.2F, 2.2F);
        path.close();
        // The path nodes are added with the black fill before build(). Storing the result in the
        // static PhoneIcon.cached means later compositions skip this block and reuse the same
        // painter.
        VectorBuilder.addPath(vectorBuilder, (ArrayList)path.nodes, fill);
        painter = vectorBuilder.build();
        PhoneIcon.cached = painter;
      }
      // The same white value tints the phone icon and colours the title text below.
      long white = Color2.white;
      IconKt.icon(painter, null, SizeModifier.size(modifierBase, 20.0F), white, composer, 3504, 0);
      composer.end(true);
      SpacerKt.spacer(composer, SizeModifier.width(12.0F));
      // The weighted column sits between the icon box and the trailing info icon. Its modifier is
      // this WeightModifier, not the empty modifier used for the paused banner's column.
      WeightModifier weightModifier = new WeightModifier(1.0F, true);
      ScrollState scrollState = ColumnKt.columnMeasurePolicy(ThemeTokens.top, Alignment.start, composer, 0);
      int k = Long.hashCode(composer.compoundKeyHash);
      CompositionContext compositionContext2 = composer.currentContext();
      Modifier modifier3 = ModifierMaterializer.materialize(composer, weightModifier);
      composer.startReusableNode();
      if (composer.inserting) {
        composer.createNode(applier1);
      } else {
        composer.useNode();
      }
      Updater.set(composer, compositionKey, scrollState);
      Updater.set(composer, compositionKey1, compositionContext2);
      KeyHashUpdater.setCompositeKeyHash(k, composer, compositionKey2, composer);
      Updater.set(composer, compositionKey3, modifier3);
      String title = StringResources.stringResource(composer, R.string.blocked_phone_title);
      ResourceKey typographyKey = LocalTypography.local;
      TextStyle titleStyle = ((Typography)composer.consume(typographyKey)).titleStyle;
      FontWeightValue fontWeight = FontWeightValue.bold;
      // The title copies the typography's titleStyle with white colour, a 15 sp size and bold
      // weight.
      TextKt.text(title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, TextStyle.copyWith(titleStyle, white, UnitKt.sp(15), fontWeight, null, 0L, 0L, null, 16777208), composer, 0, 0, 131070);
      // The description uses the caption style with a fixed colour from ColorValues.fromLong; the
      // messages row passes the same value.
      TextKt.text(StringResources.stringResource(composer, R.string.blocked_phone_desc), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, TextStyle.copyWith(((Typography)composer.consume(typographyKey)).captionStyle, ColorValues.fromLong(4291548641L), 0L, null, null, 0L, 0L, null, 16777214), composer, 0, 0, 131070);
      // Closes only the column, so the info icon becomes the row's last child. The end(true) after
      // the icon closes the row.
      composer.end(true);
      Painter painter1 = InfoIcon.get();
      long infoTint = ColorValues.fromLong(4287931320L);
      // The info icon uses the same fixed tint value as the pause icon and the paused subtext.
      IconKt.icon(painter1, null, SizeModifier.size(modifierBase, 16.0F), infoTint, composer, 3504, 0);
      composer.end(true);
    } else {
      composer.skipToGroupEnd();
    } 
    return Unit.INSTANCE;
  }
  
  /**
   * Bold "ask use app" text for a button label; rowScope is not read.
   */
  private static final Unit useAppPromptBody(RowScope rowScope, ComposableHolder holder, int flags) {
    boolean changed = (flags & 0x11) != 16;
    Composer composer = (Composer)holder;
    if (composer.shouldExecute(flags & 1, changed)) {
      TextKt.text(StringResources.stringResource(composer, R.string.blocked_ask_use_app), null, 0L, 0L, FontWeightValue.bold, 0L, null, 0L, 0, false, 0, 0, null, composer, 1572864, 0, 262078);
    } else {
      composer.skipToGroupEnd();
    }
    return Unit.INSTANCE;
  }

  /**
   * Bold "open approved browser" text for a button label, using the same gate and text call as the
   * other labels.
   */
  private static final Unit openApprovedBrowserPromptBody(RowScope rowScope, ComposableHolder holder, int flags) {
    boolean changed = (flags & 0x11) != 16;
    Composer composer = (Composer)holder;
    if (composer.shouldExecute(flags & 1, changed)) {
      TextKt.text(StringResources.stringResource(composer, R.string.blocked_open_approved_browser), null, 0L, 0L, FontWeightValue.bold, 0L, null, 0L, 0, false, 0, 0, null, composer, 1572864, 0, 262078);
    } else {
      composer.skipToGroupEnd();
    }
    return Unit.INSTANCE;
  }
  
  /**
   * Same nodes and call order as the phone row, with three differences: the box background comes
   * from ColorValues.fromLong, the icon comes from ClockIcon.get() with no caching here, and the
   * strings are the messages title and description.
   */
  private static final Unit blockedMessagesContentBody(ComposableHolder holder, int flags) {
    boolean changed = (flags & 3) != 2;
    Composer composer = (Composer)holder;
    if (composer.shouldExecute(flags & 1, changed)) {
      Modifier modifier = PaddingKt.paddingDefault(SizeModifier.fillMaxWidth, 14.0F, 0.0F, 2);
      VerticalAlignment alignment = Alignment.centerVertically;
      RowMeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(ThemeTokens.start, alignment, composer, 48);
      int i = Long.hashCode(composer.compoundKeyHash);
      CompositionContext compositionContext = composer.currentContext();
      Modifier modifier1 = ModifierMaterializer.materialize(composer, modifier);
      composer.startReusableNode();
      boolean applier = composer.inserting;
      ApplierBlock applier1 = ComposeSetter.nodeFactory;
      if (applier) {
        composer.createNode(applier1);
      } else {
        composer.useNode();
      }
      CompositionKey compositionKey = NodeUpdateKeys.setMeasurePolicy;
      Updater.set(composer, compositionKey, rowMeasurePolicy);
      CompositionKey compositionKey1 = NodeUpdateKeys.setLocalMap;
      Updater.set(composer, compositionKey1, compositionContext);
      Integer integer = i;
      CompositionKey compositionKey2 = NodeUpdateKeys.setCompositeKeyHash;
      Updater.set(composer, compositionKey2, integer);
      Updater.applyPending(composer);
      CompositionKey compositionKey3 = NodeUpdateKeys.setModifier;
      Updater.set(composer, compositionKey3, modifier1);
      ModifierBase modifierBase = ModifierBase.empty;
      Modifier boxModifier = BackgroundKt.background(SizeModifier.size(modifierBase, 40.0F), ColorValues.fromLong(4278355143L), TileMode.standard);
      MeasurePolicy measurePolicy = BoxKt.boxMeasurePolicy(Alignment.center, false);
      int j = Long.hashCode(composer.compoundKeyHash);
      CompositionContext compositionContext1 = composer.currentContext();
      Modifier modifier2 = ModifierMaterializer.materialize(composer, boxModifier);
      composer.startReusableNode();
      if (composer.inserting) {
        composer.createNode(applier1);
      } else {
        composer.useNode();
      }
      Updater.set(composer, compositionKey, measurePolicy);
      Updater.set(composer, compositionKey1, compositionContext1);
      KeyHashUpdater.setCompositeKeyHash(j, composer, compositionKey2, composer);
      Updater.set(composer, compositionKey3, modifier2);
      Painter painter = ClockIcon.get();
      long white = Color2.white;
      IconKt.icon(painter, null, SizeModifier.size(modifierBase, 20.0F), white, composer, 3504, 0);
      composer.end(true);
      SpacerKt.spacer(composer, SizeModifier.width(12.0F));
      WeightModifier weightModifier = new WeightModifier(1.0F, true);
      ScrollState scrollState = ColumnKt.columnMeasurePolicy(ThemeTokens.top, Alignment.start, composer, 0);
      int k = Long.hashCode(composer.compoundKeyHash);
      CompositionContext compositionContext2 = composer.currentContext();
      Modifier modifier3 = ModifierMaterializer.materialize(composer, weightModifier);
      composer.startReusableNode();
      if (composer.inserting) {
        composer.createNode(applier1);
      } else {
        composer.useNode();
      }
      Updater.set(composer, compositionKey, scrollState);
      Updater.set(composer, compositionKey1, compositionContext2);
      KeyHashUpdater.setCompositeKeyHash(k, composer, compositionKey2, composer);
      Updater.set(composer, compositionKey3, modifier3);
      String title = StringResources.stringResource(composer, R.string.blocked_messages_title);
      ResourceKey typographyKey = LocalTypography.local;
      TextStyle titleStyle = ((Typography)composer.consume(typographyKey)).titleStyle;
      FontWeightValue fontWeight = FontWeightValue.bold;
      // Same title copy as the phone row: white, 15 sp, bold.
      TextKt.text(title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, TextStyle.copyWith(titleStyle, white, UnitKt.sp(15), fontWeight, null, 0L, 0L, null, 16777208), composer, 0, 0, 131070);
      TextKt.text(StringResources.stringResource(composer, R.string.blocked_messages_desc), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, TextStyle.copyWith(((Typography)composer.consume(typographyKey)).captionStyle, ColorValues.fromLong(4291548641L), 0L, null, null, 0L, 0L, null, 16777214), composer, 0, 0, 131070);
      composer.end(true);
      Painter painter1 = InfoIcon.get();
      long infoTint = ColorValues.fromLong(4287931320L);
      IconKt.icon(painter1, null, SizeModifier.size(modifierBase, 16.0F), infoTint, composer, 3504, 0);
      // Closes the outer row that was opened first. The column was already closed above, before
      // the info icon.
      composer.end(true);
    } else {
      composer.skipToGroupEnd();
    } 
    return Unit.INSTANCE;
  }
  
  /**
   * Emits a single home icon with content description "Go Home", a null modifier and a white tint
   * at 0.8 alpha. It uses the same 3-mask gate as the phone and messages bodies.
   */
  private static final Unit goHomeButtonBody(ComposableHolder holder, int flags) {
    boolean changed = (flags & 3) != 2;
    Composer composer = (Composer)holder;
    if (composer.shouldExecute(flags & 1, changed)) {
      IconKt.icon(HomeIcon.get(), "Go Home", null, Color2.withAlpha(0.8F, Color2.white), composer, 3120, 4);
    } else {
      composer.skipToGroupEnd();
    } 
    return Unit.INSTANCE;
  }
  
  /**
   * Each getter returns the shared static wrapper, so every caller gets the same object that was
   * built once in the static block.
   */
  public final ComposeLambda3 getLambda$_1669129672$app() {
    return useAppLambda;
  }
  
  public final ComposeLambda3 getLambda$_1971448875$app() {
    return openApprovedBrowserLambda;
  }
  
  public final ComposeLambda3 getLambda$_2040332800$app() {
    return reasonPausedContentLambda;
  }
  
  public final ComposeLambda3 getLambda$_2140763053$app() {
    return askTimeLambda;
  }
  
  /**
   * Returns the Function2 built with key 1199124675.
   */
  public final Function2 getLambda$1199124675$app() {
    return blockedMessagesContentLambda;
  }
  
  public final Function2 getLambda$1444612087$app() {
    return goHomeButtonLambda;
  }
  
  public final ComposeLambda3 getLambda$1619182233$app() {
    return askAllowWebsiteLambda;
  }
  
  /**
   * Returns the Function2 built with key 200051482.
   */
  public final Function2 getLambda$200051482$app() {
    return blockedPhoneContentLambda;
  }
}
