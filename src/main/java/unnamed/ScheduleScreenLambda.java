/*
 * Runs one of nine bodies chosen by index, each casting value to its own type. Indexes 0, 1 and 4
 * emit UI through the composer: a schedule card that lists quiet-hour windows, a camera permission
 * card with a request button, and dashboard header content with a language dialog and a menu.
 * Index 3 moves a text selection and reports whether it changed. Indexes 2, 5, 6 and 7 forward a
 * completion or a position to the captured object. Any other index returns a modifier built from
 * remembered size state. Every branch except 3 and the default returns Unit.
 */
package unnamed;

import com.selbenex.agent.domain.model.QuietHourWindow;
import com.selbenex.agent.presentation.dashboard.DashboardViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.text.StringsKt;

// Several three-argument lambdas merged into one class; the index selects which body runs.
public final class ScheduleScreenLambda implements Function3 {
    /**
     * Selects the branch: 0 to 7 each pick their own case, and any other value falls to the
     * default body.
     */
    public final byte index;
    /**
     * Captured object that each branch casts to the type it needs, so pairing a value with the
     * wrong index throws ClassCastException when invoke runs.
     */
    public final Object value;

    /**
     * Ignores owner and fixes index 6, so every instance built here runs the branch that sets
     * jc2.j for the mutex to null and then calls f(null).
     */
    public ScheduleScreenLambda(jc2 mutex, ic2 owner) {
        index = 6;
        this.value = mutex;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        byte kind = this.index;
        xj arrangement = pg4.c;
        ha1 nodeFactory = wj1.n0;
        q82 modifier = q82.a;
        // composer.O() is compared with this marker in every remember-style block below. On a
        // match the block builds the value and stores it with j0, so later runs read the stored
        // value back instead of building it again.
        qt5 emptySlot = w40.a;
        // Return value of branch 3 only; it stays false unless a new selection is sent.
        boolean result = false;
        Unit unit = Unit.INSTANCE;
        Object captured = this.value;
        switch (kind) {
            case 0:
                {
                    r30 setModifier = nx5.f;
                    r30 setHash = nx5.j;
                    r30 setLocals = nx5.g;
                    r30 setPolicy = nx5.h;
                    // Each item is cast to QuietHourWindow inside the loop; an empty list shows a
                    // single message instead of rows.
                    List list = (List) captured;
                    p10 scope = (p10) first;
                    y40 host = (y40) second;
                    int changed = (Integer) third;
                    up rowAlignment = h51.n;
                    scope.getClass();
                    // Tests the two low bit groups of changed. With changed 17, 17 & 0x11 is 17,
                    // not 16, so the test is true. With changed 16 the result is 16, so composer.R
                    // receives false together with changed & 1 = 0.
                    boolean shouldRender = (changed & 0x11) != 16;
                    p31 composer = (p31) host;
                    // When R returns false nothing is emitted and composer.U() runs instead.
                    if (composer.R(changed & 1, shouldRender)) {
                        t82 padded = tz4.h(modifier, 20.0F);
                        o10 columnPolicy = m10.a(arrangement, h51.q, composer, 0);
                        int columnHash = Long.hashCode(composer.T);
                        sp2 columnLocals = composer.l();
                        t82 columnModifier = gk5.c(composer, padded);
                        q40.u.getClass();
                        // Opens a node: k creates one from nodeFactory when composer.S is set, and
                        // otherwise m0 is called. Every layout node in the UI branches repeats
                        // this step.
                        composer.c0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.m0();
                        }
                        // Policy, locals, hash and modifier are then applied to the opened node in
                        // this fixed order, and the same sequence follows each node opened below.
                        f15.c(composer, setPolicy, columnPolicy);
                        f15.c(composer, setLocals, columnLocals);
                        hu.s(columnHash, composer, setHash, composer);
                        f15.c(composer, setModifier, columnModifier);
                        // A row inside the column holds the badge and the Daily Schedule title,
                        // both aligned by h51.n.
                        i63 rowPolicy = h63.a(pg4.a, rowAlignment, composer, 48);
                        int rowHash = Long.hashCode(composer.T);
                        sp2 rowLocals = composer.l();
                        t82 rowModifier = gk5.c(composer, modifier);
                        composer.c0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.m0();
                        }
                        f15.c(composer, setPolicy, rowPolicy);
                        f15.c(composer, setLocals, rowLocals);
                        hu.s(rowHash, composer, setHash, composer);
                        f15.c(composer, setModifier, rowModifier);
                        // The 32-unit box holds the 18-unit icon, and its p(true) closes the box
                        // before the 10-unit spacer.
                        t82 badge = sg4.b(hh3.h(modifier, 32.0F), vh5.c(4293782014L), y53.a);
                        q52 boxPolicy = sr.c(h51.g, false);
                        int boxHash = Long.hashCode(composer.T);
                        sp2 boxLocals = composer.l();
                        t82 boxModifier = gk5.c(composer, badge);
                        composer.c0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.m0();
                        }
                        f15.c(composer, setPolicy, boxPolicy);
                        f15.c(composer, setLocals, boxLocals);
                        hu.s(boxHash, composer, setHash, composer);
                        f15.c(composer, setModifier, boxModifier);
                        s91 icon = ku5.a();
                        long iconColor = vh5.c(4286331629L);
                        j91.a(icon, null, hh3.h(modifier, 18.0F), iconColor, composer, 3504, 0);
                        composer.p(true);
                        vk4.a(composer, hh3.l(10.0F));
                        dn0 typographyKey = zz3.a;
                        hu3 titleBase = ((xz3) composer.j(typographyKey)).h;
                        qz0 titleWeight = qz0.h;
                        long titleSize = dy4.d(16);
                        // The title copies typography h with colour ScheduleCardColors.a, size 16
                        // and weight qz0.h.
                        pt3.b("Daily Schedule", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                hu3.a(titleBase, ScheduleCardColors.a, titleSize, titleWeight, null, 0L, 0L, null, 16777208), composer, 6, 0,
                                131070);
                        // Closes the title row; the outer column stays open until the last p(true)
                        // of this branch.
                        composer.p(true);
                        vk4.a(composer, hh3.e(modifier, 12.0F));
                        if (list.isEmpty()) {
                            // Each side of the empty check has its own Z key and closes with
                            // p(false) before the shared footer.
                            composer.Z(198102957);
                            hu3 emptyBase = ((xz3) composer.j(typographyKey)).j;
                            long emptyColor = ScheduleCardColors.b;
                            qz0 emptyWeight = qz0.f;
                            pt3.b("No daily schedule is set.", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                    hu3.a(emptyBase, emptyColor, dy4.d(15), emptyWeight, null, 0L, 0L, null, 16777208),
                                    composer, 6, 0, 131070);
                            composer.p(false);
                        } else {
                            composer.Z(198589502);
                            Iterator iterator = list.iterator();
                            // Zero-based counter; number is the one-based position used for
                            // fallback labels.
                            int position = 0;
                            while (iterator.hasNext()) {
                                Object item = iterator.next();
                                // number is computed before the overflow check so it can be stored
                                // back into position once the row is drawn.
                                int number = position + 1;
                                // Position can only turn negative if the count wraps past
                                // Integer.MAX_VALUE. In that case CollectionsKt.throwIndexOverflow is called and the loop
                                // throws.
                                if (position < 0) {
                                    CollectionsKt.throwIndexOverflow();
                                    throw null;
                                }
                                QuietHourWindow window = (QuietHourWindow) item;
                                // Trimmed before matching, so "  Bedtime  " becomes "Bedtime", and
                                // a name made only of spaces becomes empty, which isBlank treats
                                // as blank.
                                String name = StringsKt.trim(window.getName()).toString();
                                // Checks "school" first, then "bedtime", then keeps the name
                                // unless isBlank holds or the name is "quiet hours" in any case. A
                                // lone window with such a name is shown as Bedtime. Otherwise it
                                // gets a numbered label; for example, the second of three passes
                                // 2.
                                String label = StringsKt.contains(name, "school", true) ? "School time"
                                        : StringsKt.contains(name, "bedtime", true) ? "Bedtime"
                                        : !StringsKt.isBlank(name) && !name.equalsIgnoreCase("quiet hours") ? name
                                        : list.size() == 1 ? "Bedtime" : hu.c(number, "Schedule ");
                                // Each window is drawn as its own row, opened and closed within
                                // one loop pass.
                                t82 itemPadding = tz4.j(hh3.a, 0.0F, 5.0F, 1);
                                i63 itemPolicy = h63.a(pg4.e, rowAlignment, composer, 54);
                                int itemHash = Long.hashCode(composer.T);
                                sp2 itemLocals = composer.l();
                                t82 itemModifier = gk5.c(composer, itemPadding);
                                q40.u.getClass();
                                composer.c0();
                                if (composer.S) {
                                    composer.k(nodeFactory);
                                } else {
                                    composer.m0();
                                }
                                f15.c(composer, setPolicy, itemPolicy);
                                f15.c(composer, setLocals, itemLocals);
                                hu.s(itemHash, composer, setHash, composer);
                                f15.c(composer, setModifier, itemModifier);
                                dn0 itemTypographyKey = zz3.a;
                                // Label and time range both read typography from zz3.a, but they
                                // use styles i and k with colours a and b.
                                hu3 labelStyle = hu3.a(((xz3) composer.j(itemTypographyKey)).i, ScheduleCardColors.a, 0L, qz0.g, null, 0L,
                                        0L, null, 16777210);
                                // The label is drawn first, then a 12-unit spacer, then the time
                                // range, all inside the item row.
                                pt3.b(label, new mk1(1.0F, true), 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0, labelStyle,
                                        composer, 0, 24960, 110588);
                                vk4.a(composer, hh3.l(12.0F));
                                // Start and end both go through formatTime12h and are joined with
                                // a spaced en dash, giving a "start – end" string.
                                pt3.b(ch2.m(DashboardScreenKt.formatTime12h(window.getStart()), " \u2013 ",
                                        DashboardScreenKt.formatTime12h(window.getEnd())), null, 0L, 0L,
                                        null, 0L, null, 0L, 0, false, 1, 0,
                                        hu3.a(((xz3) composer.j(itemTypographyKey)).k, ScheduleCardColors.b, 0L, qz0.f, null, 0L, 0L, null,
                                                16777210),
                                        composer, 0, 27648, 106494);
                                // Closes the item row; position advances only after the row is
                                // complete.
                                composer.p(true);
                                position = number;
                            }
                            // Closes the non-empty list group opened with its Z key.
                            composer.p(false);
                        }
                        vk4.a(composer, hh3.e(modifier, 8.0F));
                        // The footer line appears whether or not any windows exist.
                        pt3.b("Your device is protected. Your guardians manage your rules and apps.", null, 0L, 0L,
                                null, 0L, null, 0L, 0, false, 0, 0,
                                hu3.a(((xz3) composer.j(zz3.a)).l, ScheduleCardColors.b, 0L, null, null, 0L, 0L, null, 16777214),
                                composer, 6, 0, 131070);
                        // Closes the outer column opened with the 20-unit padding.
                        composer.p(true);
                    } else {
                        composer.U();
                    }
                    return unit;
                }
            case 1:
                {
                    // The permission launcher is used only by the button's click handler.
                    h42 launcher = (h42) captured;
                    p10 scope = (p10) first;
                    y40 host = (y40) second;
                    int changed = (Integer) third;
                    scope.getClass();
                    // Same bit test as in branch 0, written with result (false) as its else value.
                    boolean shouldRender = (changed & 0x11) != 16 ? true : result;
                    int skipBit = changed & 1;
                    p31 composer = (p31) host;
                    if (composer.R(skipBit, shouldRender)) {
                        t82 padded = tz4.h(hh3.a, 24.0F);
                        o10 columnPolicy = m10.a(arrangement, h51.r, composer, 48);
                        int hash = Long.hashCode(composer.T);
                        sp2 locals = composer.l();
                        t82 columnModifier = gk5.c(composer, padded);
                        q40.u.getClass();
                        composer.c0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.m0();
                        }
                        f15.c(composer, nx5.h, columnPolicy);
                        f15.c(composer, nx5.g, locals);
                        Integer boxedHash = hash;
                        // Here the hash is boxed and set through f15.c, followed by f15.b, rather
                        // than through hu.s as in branch 0.
                        f15.c(composer, nx5.j, boxedHash);
                        f15.b(composer);
                        f15.c(composer, nx5.f, columnModifier);
                        s91 cameraIcon = mf5.a;
                        // The icon is built once and cached for later compositions.
                        if (cameraIcon == null) {
                            // Builds a 24 by 24 vector named Filled.CameraAlt from two path lists,
                            // both filled with y00.b.
                            r91 builder = new r91("Filled.CameraAlt", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                            int defaultFill = x34.a;
                            long fillColor = y00.b;
                            mj3 fill = new mj3(fillColor);
                            ArrayList pathNodes = new ArrayList<>(32);
                            pathNodes.add(new eo2(12.0F, 12.0F));
                            pathNodes.add(new mo2(-3.2F, 0.0F));
                            pathNodes.add(new io2(3.2F, 3.2F, 0.0F, true, true, 6.4F, 0.0F));
                            pathNodes.add(new io2(3.2F, 3.2F, 0.0F, true, true, -6.4F, 0.0F));
                            r91.a(builder, pathNodes, fill);
                            mj3 outlineFill = new mj3(fillColor);
                            ph2 path = new ph2((byte) 1);
                            path.s(9.0F, 2.0F);
                            path.q(7.17F, 4.0F);
                            path.q(4.0F, 4.0F);
                            path.n(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                            path.w(12.0F);
                            path.n(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                            path.p(16.0F);
                            path.n(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                            path.q(22.0F, 6.0F);
                            path.n(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                            path.p(-3.17F);
                            path.q(15.0F, 2.0F);
                            path.q(9.0F, 2.0F);
                            path.k();
                            path.s(12.0F, 17.0F);
                            path.n(-2.76F, 0.0F, -5.0F, -2.24F, -5.0F, -5.0F);
                            path.u(2.24F, -5.0F, 5.0F, -5.0F);
                            path.u(5.0F, 2.24F, 5.0F, 5.0F);
                            path.u(-2.24F, 5.0F, -5.0F, 5.0F);
                            path.k();
                            r91.a(builder, (ArrayList) path.b, outlineFill);
                            // builder.b() finishes the vector from both path lists.
                            cameraIcon = builder.b();
                            // Stored in the static mf5.a, so later runs in any instance of this
                            // class skip the build.
                            mf5.a = cameraIcon;
                        }
                        t82 iconSize = hh3.h(modifier, 48.0F);
                        dn0 colorsKey = f10.a;
                        // Drawn at 48 units with colour a, read from the f10.a colour set.
                        j91.a(cameraIcon, "Camera Permission", iconSize, ((d10) composer.j(colorsKey)).a, composer, 432, 0);
                        vk4.a(composer, hh3.e(modifier, 12.0F));
                        dn0 typographyKey = zz3.a;
                        hu3 titleStyle = hu3.a(((xz3) composer.j(typographyKey)).h, 0L, 0L, qz0.h, null, 0L, 0L, null,
                                16777211);
                        pt3.b("Camera Permission Needed", null, ((d10) composer.j(colorsKey)).q, 0L, null, 0L, null, 0L,
                                0, false, 0, 0, titleStyle, composer, 6, 0, 131066);
                        vk4.a(composer, hh3.e(modifier, 6.0F));
                        hu3 bodyStyle = ((xz3) composer.j(typographyKey)).l;
                        pt3.b("Please allow camera access to scan the guardian's pairing QR code.", null,
                                ((d10) composer.j(colorsKey)).s, 0L, null, 0L, new sq3(3), 0L, 0, false, 0, 0, bodyStyle,
                                composer, 6, 0, 130042);
                        vk4.a(composer, hh3.e(modifier, 16.0F));
                        // The click handler is rebuilt only when composer.h reports a change in
                        // launcher or the slot is still empty; otherwise the stored
                        // CameraPermissionClick is reused.
                        boolean launcherChanged = composer.h(launcher);
                        Object onClick = composer.O();
                        if (launcherChanged || onClick == emptySlot) {
                            onClick = new CameraPermissionClick(launcher, (byte) 1);
                            composer.j0(onClick);
                        }
                        // The button gets the handler and takes its content from
                        // CameraCardSingletons.a.
                        df5.a((Function0) onClick, null, false, y53.a(10.0F), null, null, null, null, CameraCardSingletons.a, composer,
                                805306368, 502);
                        composer.p(true);
                    } else {
                        composer.U();
                    }
                    return unit;
                }
            case 2:
                {
                    // Passes only the throwable to the handler; the second argument and the
                    // context are not read.
                    Function1 handler = (Function1) captured;
                    Throwable cause = (Throwable) first;
                    CoroutineContext context = (CoroutineContext) third;
                    handler.invoke(cause);
                    return unit;
                }
            case 3:
                {
                    // Compares a requested start and end against the current selection in state.t,
                    // and reports true only when a new selection is sent.
                    o90 state = (o90) captured;
                    int start = (Integer) first;
                    int end = (Integer) second;
                    boolean original = (Boolean) third;
                    // Unless original is set, both offsets are mapped through state.y.b before any
                    // comparison.
                    if (!original) {
                        start = state.y.b(start);
                    }
                    if (!original) {
                        end = state.y.b(end);
                    }
                    // When state.x is false the branch changes nothing and returns false.
                    if (state.x) {
                        long selection = state.t.b;
                        int rangeDefault = zt3.c;
                        // The current selection packs start in the upper 32 bits and end in the
                        // lower 32. A selection of start 3 and end 7 reads back as 3 and 7, and a
                        // request for exactly 3 and 7 changes nothing and returns false.
                        if (start != (int) (selection >> 32) || end != (int) (selection & 0xffffffffL)) {
                            int min = Math.min(start, end);
                            c61 none = c61.None;
                            // Both ends must lie between 0 and the text length. With length 10, a
                            // start of 4 and an end of 12 fail because 12 > 10, so
                            // manager.u(false) and r(None) run and false is returned.
                            if (min >= 0 && Math.max(start, end) <= state.t.a.b.length()) {
                                // Only a non-empty range from mapped offsets calls e(true); a
                                // collapsed range, or offsets marked original, call u(false) and
                                // r(None) instead.
                                if (!original && start != end) {
                                    state.z.e(true);
                                } else {
                                    vs3 manager = state.z;
                                    manager.u(false);
                                    manager.r(none);
                                }
                                // Sends a new et3 with the same text and the range xx4.a(start,
                                // end) to state.w.v; this is the only path that sets result to
                                // true.
                                state.w.v.invoke(new et3(state.t.a, xx4.a(start, end), null));
                                result = true;
                            } else {
                                vs3 manager = state.z;
                                manager.u(false);
                                manager.r(none);
                            }
                        }
                    }
                    return result;
                }
            case 4:
                {
                    // Branch 4 draws dashboard header content driven by the view model.
                    DashboardViewModel model = (DashboardViewModel) captured;
                    j63 scope = (j63) first;
                    y40 host = (y40) second;
                    int changed = (Integer) third;
                    scope.getClass();
                    boolean shouldRender = (changed & 0x11) != 16;
                    int skipBit = changed & 1;
                    p31 composer = (p31) host;
                    if (composer.R(skipBit, shouldRender)) {
                        // Remembered visibility flag for the language dialog, starting false; it
                        // is also handed to the second surface's content.
                        Object dialogSlot = composer.O();
                        if (dialogSlot == emptySlot) {
                            dialogSlot = lk4.b(Boolean.FALSE);
                            composer.j0(dialogSlot);
                        }
                        sb2 dialogVisible = (sb2) dialogSlot;
                        // LanguageDialog is composed only while the flag is true, and its dismiss
                        // callback is a StateSetters built once on the same flag.
                        if ((Boolean) dialogVisible.getValue()) {
                            composer.Z(654867025);
                            Object dismissSlot = composer.O();
                            if (dismissSlot == emptySlot) {
                                dismissSlot = new StateSetters(dialogVisible, (byte) 9);
                                composer.j0(dismissSlot);
                            }
                            LanguageDialog.a((Function0) dismissSlot, composer, 6);
                            composer.p(false);
                        } else {
                            composer.Z(654977540);
                            composer.p(false);
                        }
                        // Two DashboardActions, with indexes 9 and 10, each live in their own slot
                        // and are rebuilt when composer.h reports that the model changed.
                        boolean modelChanged = composer.h(model);
                        Object firstSlot = composer.O();
                        if (modelChanged || firstSlot == emptySlot) {
                            firstSlot = new DashboardActions(model, (byte) 9);
                            composer.j0(firstSlot);
                        }
                        Function0 firstAction = (Function0) firstSlot;
                        boolean modelChangedAgain = composer.h(model);
                        Object secondSlot = composer.O();
                        if (modelChangedAgain || secondSlot == emptySlot) {
                            secondSlot = new DashboardActions(model, (byte) 10);
                            composer.j0(secondSlot);
                        }
                        HeaderTextActions.b(firstAction, (Function0) secondSlot, null, 0.0F, composer, 0, 12);
                        vk4.a(composer, hh3.l(8.0F));
                        // Three 40-unit jo3 surfaces follow, all coloured y00.c and separated by
                        // 8-unit spacers; each gets its content through wj5.b with its own key.
                        x53 firstShape = y53.a(12.0F);
                        long surfaceColor = y00.c;
                        jo3.a(hh3.h(modifier, 40.0F), firstShape, surfaceColor, 0L, 1.0F, null,
                                wj5.b(1297296323, new DashboardContentLambda(model, (byte) 3), composer),
                                composer, 12779910, 88);
                        vk4.a(composer, hh3.l(8.0F));
                        x53 secondShape = y53.a(12.0F);
                        jo3.a(hh3.h(modifier, 40.0F), secondShape, surfaceColor, 0L, 1.0F, null,
                                wj5.b(-1624866516, new HeaderButtons(dialogVisible, (byte) 7), composer),
                                composer, 12779910, 88);
                        vk4.a(composer, hh3.l(8.0F));
                        // Remembered menu flag, starting false; the third surface's content
                        // receives it, and r9.a reads it as its expanded value.
                        Object menuSlot = composer.O();
                        if (menuSlot == emptySlot) {
                            menuSlot = lk4.b(Boolean.FALSE);
                            composer.j0(menuSlot);
                        }
                        sb2 menuExpanded = (sb2) menuSlot;
                        // The third surface and r9.a share one box, opened here and closed by the
                        // p(true) before the final 12-unit spacer.
                        q52 boxPolicy = sr.c(h51.c_2, false);
                        int hash = Long.hashCode(composer.T);
                        sp2 locals = composer.l();
                        t82 boxModifier = gk5.c(composer, modifier);
                        q40.u.getClass();
                        composer.c0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.m0();
                        }
                        f15.c(composer, nx5.h, boxPolicy);
                        f15.c(composer, nx5.g, locals);
                        Integer boxedHash = hash;
                        f15.c(composer, nx5.j, boxedHash);
                        f15.b(composer);
                        f15.c(composer, nx5.f, boxModifier);
                        x53 thirdShape = y53.a(12.0F);
                        jo3.a(hh3.h(modifier, 40.0F), thirdShape, surfaceColor, 0L, 1.0F, null,
                                wj5.b(142478269, new HeaderButtons(menuExpanded, (byte) 8), composer), composer,
                                12779910, 88);
                        boolean expanded = (Boolean) menuExpanded.getValue();
                        Object dismissMenuSlot = composer.O();
                        if (dismissMenuSlot == emptySlot) {
                            dismissMenuSlot = new StateSetters(menuExpanded, (byte) 10);
                            composer.j0(dismissMenuSlot);
                        }
                        // r9.a gets the current flag, a dismiss setter built once, and content
                        // that holds the model and both flags.
                        r9.a(expanded, (Function0) dismissMenuSlot, null, 0L, null, null, null, 0L, 0.0F,
                                wj5.b(1444217715, new GreetingAndMenuContent(model, menuExpanded, dialogVisible, (byte) 1), composer),
                                composer, 48);
                        composer.p(true);
                        vk4.a(composer, hh3.l(12.0F));
                    } else {
                        composer.U();
                    }
                    return unit;
                }
            case 5:
                {
                    g32 owner = (g32) captured;
                    bs2 previous = (bs2) first;
                    bs2 current = (bs2) second;
                    uh2 offset = (uh2) third;
                    // Only current.c is forwarded, with nx5.s, to owner.b.a; previous and offset
                    // are not read.
                    long position = current.c;
                    owner.b.a(position, nx5.s);
                    return unit;
                }
            case 6:
                {
                    jc2 mutex = (jc2) captured;
                    Throwable cause = (Throwable) first;
                    Unit ignored = (Unit) second;
                    CoroutineContext context = (CoroutineContext) third;
                    // Sets the jc2.j field of this mutex to null before calling f(null), so the
                    // field is already cleared by the time f runs.
                    jc2.j.set(mutex, null);
                    mutex.f(null);
                    return unit;
                }
            case 7:
                {
                    od3 target = (od3) captured;
                    Throwable cause = (Throwable) first;
                    Unit ignored = (Unit) second;
                    CoroutineContext context = (CoroutineContext) third;
                    // All three arguments are ignored; only target.b() is called.
                    target.b();
                    return unit;
                }
            default:
                {
                    // The default branch returns a new modifier instead of Unit, built by wrapping
                    // receiver with gk5.a.
                    vs3 manager = (vs3) captured;
                    t82 receiver = (t82) first;
                    y40 host = (y40) second;
                    ((Integer) third).getClass();
                    p31 composer = (p31) host;
                    composer.Z(1980580247);
                    // Density is read from q50.h; a change in it rebuilds the callback below.
                    hh0 density = (hh0) composer.j(q50.h);
                    Object sizeSlot = composer.O();
                    if (sizeSlot == emptySlot) {
                        // Remembered size holder starting at ld1(0L), shared by the provider and
                        // the callback.
                        sizeSlot = lk4.b(new ld1(0L));
                        composer.j0(sizeSlot);
                    }
                    sb2 sizeState = (sb2) sizeSlot;
                    boolean managerChanged = composer.h(manager);
                    Object providerSlot = composer.O();
                    // The provider is rebuilt when composer.h reports a new manager, while the
                    // callback checks density with composer.f instead.
                    if (managerChanged || providerSlot == emptySlot) {
                        providerSlot = new MultiActionSupplier(manager, sizeState, (byte) 11);
                        composer.j0(providerSlot);
                    }
                    Function0 provider = (Function0) providerSlot;
                    boolean densityChanged = composer.f(density);
                    Object callbackSlot = composer.O();
                    if (densityChanged || callbackSlot == emptySlot) {
                        // The callback is a zs3 over density and the size holder, kept until
                        // density changes.
                        callbackSlot = new zs3(density, sizeState, (byte) 0);
                        composer.j0(callbackSlot);
                    }
                    Function1 callback = (Function1) callbackSlot;
                    oe key = uc3.a;
                    // The provider and callback reach the modifier only through
                    // ProtectionAndContactsContent with index 5.
                    t82 composed = gk5.a(receiver, new ProtectionAndContactsContent(provider, callback, (byte) 5));
                    // Closes the group opened with Z before the modifier is returned.
                    composer.p(false);
                    return composed;
                }
        }
    }

    /**
     * General constructor: index picks the branch, and value is the object that branch casts.
     */
    public ScheduleScreenLambda(Object value, byte index) {
        this.index = index;
        this.value = value;
    }
}
