/*
 * Answers measurement and alignment queries by reaching layout state through the y field, and
 * measures by passing constraints to the owner's B. Q, c, m and r fetch the same q52 through
 * y.y.u() and differ only in which of its methods they call. u calls h0 first, resets each child's
 * state, and then stores the new result through M0.
 */
package unnamed;

public final class IntrinsicMeasureWrapper extends q32 {
    @Override
    public final void J0() {
        u32 state = y.y.b0.q;
        state.x0();
    }

    @Override
    public final int Q(int i) {
        xb1 wrapper = y.y.u();
        q52 measurePolicy = wrapper.C();
        wj1 composeSetter = (wj1) wrapper.b;
        return measurePolicy.i(composeSetter.a0.d, composeSetter.l(), i);
    }

    @Override
    public final int c(int i) {
        xb1 wrapper = y.y.u();
        q52 measurePolicy = wrapper.C();
        wj1 composeSetter = (wj1) wrapper.b;
        return measurePolicy.g(composeSetter.a0.d, composeSetter.l(), i);
    }

    @Override
    public final int m(int i) {
        xb1 wrapper = y.y.u();
        q52 measurePolicy = wrapper.C();
        wj1 composeSetter = (wj1) wrapper.b;
        return measurePolicy.e(composeSetter.a0.d, composeSetter.l(), i);
    }

    @Override
    public final int p0(k5 alignmentLine) {
        u32 stateSet = y.y.b0.q;
        xj1 measureState = stateSet.t;
        // Flags change only when l is false. The measure state's f is set during
        // LookaheadMeasuring, and the lookahead f and g are also set when b is already true. In
        // any other lookahead state, g is set instead.
        if (!stateSet.l) {
            ak1 lookaheadState = stateSet.f;
            if (lookaheadState.d == sj1.LookaheadMeasuring) {
                measureState.f = true;
                if (measureState.b) {
                    lookaheadState.f = true;
                    lookaheadState.g = true;
                }
            } else {
                measureState.g = true;
            }
        }
        // The q flag of x0 is saved, forced to true while F runs, and then restored. If x0 was
        // null before F, the restored value is false.
        o32 placeholderState = stateSet.f().x0;
        Boolean bool = null;
        if (placeholderState != null) {
            bool = Boolean.valueOf(placeholderState.q);
        }
        o32 placeholderState2 = stateSet.f().x0;
        if (placeholderState2 != null) {
            placeholderState2.q = true;
        }
        stateSet.F();
        o32 placeholderState3 = stateSet.f().x0;
        if (placeholderState3 != null) {
            placeholderState3.q = bool != null ? bool.booleanValue() : false;
        }
        Integer num = (Integer) measureState.i.get(alignmentLine);
        // An alignment line missing from the map yields Integer.MIN_VALUE, and that value is still
        // passed to H.g and returned.
        int intValue = num != null ? num.intValue() : Integer.MIN_VALUE;
        H.g(intValue, alignmentLine);
        return intValue;
    }

    @Override
    public final int r(int i) {
        xb1 wrapper = y.y.u();
        q52 measurePolicy = wrapper.C();
        wj1 composeSetter = (wj1) wrapper.b;
        return measurePolicy.a(composeSetter.a0.d, composeSetter.l(), i);
    }

    @Override
    public final mq2 u(long j) {
        h0(j);
        ag2 layoutOwner = this.y;
        wb2 nodeList = layoutOwner.y.A();
        Object[] objArr = nodeList.a;
        int i = nodeList.c;
        // Every child's k is reset to NotUsed after h0 and before the new measure result is
        // computed and stored.
        for (int i2 = 0; i2 < i; i2++) {
            u32 state = ((wj1) objArr[i2]).b0.q;
            state.k = uj1.NotUsed;
        }
        wj1 composeSetter = layoutOwner.y;
        M0(composeSetter.B.d(this, composeSetter.l(), j));
        return this;
    }

    public IntrinsicMeasureWrapper(ag2 layoutOwner) {
        super(layoutOwner);
    }
}
