/*
 * Maps a byte kind to one of six behaviours that share one DashboardViewModel, all run through the
 * two-argument invoke. Kinds 0, 1, 3, 4, 5 and every other value treat the arguments as a y40,
 * which is cast to p31, and an Integer. They remember a DashboardItemLambda for the view model in
 * that p31, then hand it with a fixed ComposableSingletons content to df5 or sm4. Kind 2 instead
 * takes an Integer and a String and starts a DashboardActionTask coroutine. Every branch returns
 * Unit.
 */
package unnamed;

import android.app.Application;

import com.selbenex.agent.presentation.dashboard.DashboardViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class DashboardContentLambda implements Function2 {
    /**
     * Selects the branch in invoke. Kind 2 is the only one whose arguments are not a y40 and an
     * Integer, and any value outside 0 to 5, including negative bytes, runs the default branch.
     */
    public final byte kind;
    public final DashboardViewModel viewModel;

    public DashboardContentLambda(DashboardViewModel dashboardViewModel, byte kind) {
        this.kind = kind;
        this.viewModel = dashboardViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.kind;
        // invoke compares the value O returns against this object by identity, to see whether
        // anything has been remembered yet.
        qt5 composerEmptyHolder = w40.a;
        final DashboardViewModel dashboardViewModel = this.viewModel;
        Unit unit = Unit.INSTANCE;
        boolean z = false;
        switch (b) {
            case 0:
                y40 composableHolder = (y40) obj;
                int intValue = ((Integer) obj2).intValue();
                // z is true unless the two low bits of the Integer are exactly 2, and i is its
                // lowest bit. For example, 2 gives z false and i 0, 3 gives z true and i 1, and 6
                // gives z false and i 0. R's result decides between building the content and
                // calling U.
                if ((intValue & 3) != 2) {
                    z = true;
                }
                int i = intValue & 1;
                p31 composer = (p31) composableHolder;
                if (composer.R(i, z)) {
                    // A new DashboardItemLambda is built and stored with j0 only when h returns
                    // true for the view model or O still yields w40.a. Otherwise the lambda from
                    // an earlier call is reused, so the same Function0 instance is passed on while
                    // h keeps returning false.
                    boolean changed = composer.h(dashboardViewModel);
                    Object rememberedValue = composer.O();
                    if (changed || rememberedValue == composerEmptyHolder) {
                        // The byte picks the DashboardItemLambda variant, and each branch uses its
                        // own value: 5 here, 7 for kind 1, 17 for kind 3, 4 for kind 4, 6 for kind
                        // 5 and 3 for the rest.
                        rememberedValue = new DashboardItemLambda(dashboardViewModel, (byte) 5);
                        composer.j0(rememberedValue);
                    }
                    df5.c((Function0) rememberedValue, null, false, null, null, null, ComposableSingletons.primaryButtonLabel, composer, 805306368, 510);
                } else {
                    composer.U();
                }
                return unit;
            // Follows the same steps as kind 0 and differs only in the lambda variant and in using
            // secondaryButtonLabel.
            case 1:
                y40 composableHolder2 = (y40) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if ((intValue2 & 3) != 2) {
                    z = true;
                }
                int i2 = intValue2 & 1;
                p31 composer2 = (p31) composableHolder2;
                if (composer2.R(i2, z)) {
                    boolean changed2 = composer2.h(dashboardViewModel);
                    Object rememberedValue2 = composer2.O();
                    if (changed2 || rememberedValue2 == composerEmptyHolder) {
                        rememberedValue2 = new DashboardItemLambda(dashboardViewModel, (byte) 7);
                        composer2.j0(rememberedValue2);
                    }
                    df5.c((Function0) rememberedValue2, null, false, null, null, null, ComposableSingletons.secondaryButtonLabel, composer2, 805306368, 510);
                } else {
                    composer2.U();
                }
                return unit;
            case 2:
                // The argument types here are the reverse of the other branches' pattern: an
                // Integer first, then a String. Both are captured by the task together with the
                // view model and its application, and invoke returns Unit without waiting for the
                // launched coroutine.
                int intValue3 = ((Integer) obj).intValue();
                String type = (String) obj2;
                Application application = dashboardViewModel.application;
                // runs the action in the view model's coroutine scope
                BuildersKt.launch(l75.a(dashboardViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DashboardActionTask(dashboardViewModel, intValue3, type, application, null));
                return unit;
            case 3:
                y40 composableHolder3 = (y40) obj;
                int intValue4 = ((Integer) obj2).intValue();
                if ((intValue4 & 3) != 2) {
                    z = true;
                }
                int i3 = intValue4 & 1;
                p31 composer3 = (p31) composableHolder3;
                if (composer3.R(i3, z)) {
                    boolean changed3 = composer3.h(dashboardViewModel);
                    Object rememberedValue3 = composer3.O();
                    if (changed3 || rememberedValue3 == composerEmptyHolder) {
                        rememberedValue3 = new DashboardItemLambda(dashboardViewModel, (byte) 17);
                        composer3.j0(rememberedValue3);
                    }
                    // Unlike the other composable branches, kind 3 passes the remembered lambda to
                    // sm4.a with iconContent rather than to df5.
                    sm4.a((Function0) rememberedValue3, null, false, null, null, ComposableSingletons.iconContent, composer3, 1572864, 62);
                } else {
                    composer3.U();
                }
                return unit;
            case 4:
                y40 composableHolder4 = (y40) obj;
                int intValue5 = ((Integer) obj2).intValue();
                if ((intValue5 & 3) != 2) {
                    z = true;
                }
                int i4 = intValue5 & 1;
                p31 composer4 = (p31) composableHolder4;
                if (composer4.R(i4, z)) {
                    boolean changed4 = composer4.h(dashboardViewModel);
                    Object rememberedValue4 = composer4.O();
                    if (changed4 || rememberedValue4 == composerEmptyHolder) {
                        rememberedValue4 = new DashboardItemLambda(dashboardViewModel, (byte) 4);
                        composer4.j0(rememberedValue4);
                    }
                    Function0 onClick = (Function0) rememberedValue4;
                    em2 textDefaults = kt.a;
                    // Kind 4 calls df5.a. It also passes a value that kt.a builds from field w of
                    // the d10 that j returns for f10.a, so it reads from the p31 before building
                    // its content.
                    df5.a(onClick, null, false, null, kt.a(((d10) composer4.j(f10.a)).w, 0L, composer4, 14), null, null, null, ComposableSingletons.coloredButtonLabel, composer4, 805306368, 494);
                } else {
                    composer4.U();
                }
                return unit;
            case 5:
                y40 composableHolder5 = (y40) obj;
                int intValue6 = ((Integer) obj2).intValue();
                if ((intValue6 & 3) != 2) {
                    z = true;
                }
                int i5 = intValue6 & 1;
                p31 composer5 = (p31) composableHolder5;
                if (composer5.R(i5, z)) {
                    boolean changed5 = composer5.h(dashboardViewModel);
                    Object rememberedValue5 = composer5.O();
                    if (changed5 || rememberedValue5 == composerEmptyHolder) {
                        rememberedValue5 = new DashboardItemLambda(dashboardViewModel, (byte) 6);
                        composer5.j0(rememberedValue5);
                    }
                    df5.c((Function0) rememberedValue5, null, false, null, null, null, ComposableSingletons.tertiaryButtonLabel, composer5, 805306368, 510);
                } else {
                    composer5.U();
                }
                return unit;
            // Reached for every kind outside 0 to 5. It follows kind 0's steps with variant 3 and
            // extraButtonLabel.
            default:
                y40 composableHolder6 = (y40) obj;
                int intValue7 = ((Integer) obj2).intValue();
                if ((intValue7 & 3) != 2) {
                    z = true;
                }
                int i6 = intValue7 & 1;
                p31 composer6 = (p31) composableHolder6;
                if (composer6.R(i6, z)) {
                    boolean changed6 = composer6.h(dashboardViewModel);
                    Object rememberedValue6 = composer6.O();
                    if (changed6 || rememberedValue6 == composerEmptyHolder) {
                        rememberedValue6 = new DashboardItemLambda(dashboardViewModel, (byte) 3);
                        composer6.j0(rememberedValue6);
                    }
                    df5.c((Function0) rememberedValue6, null, false, null, null, null, ComposableSingletons.extraButtonLabel, composer6, 805306368, 510);
                } else {
                    composer6.U();
                }
                return unit;
        }
    }
}
