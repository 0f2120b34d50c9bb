/*
 * Makes a shared change flag sticky across chained update steps: applyFlag, also run by invoke,
 * copies the Boolean from the first slot of the Pair in result into changed only while changed is
 * still false.
 */
package com.lanravia.medal.universe.smmatch;

import android.util.Pair;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

final class ChangeFlagSetter extends Lambda implements Function0 {
    final Ref.BooleanRef changed;
    final Ref.ObjectRef result;

    public final void applyFlag() {
        if(!this.changed.element)
            this.changed.element = (Boolean)((Pair)this.result.element).first;
    }

    ChangeFlagSetter(Ref.BooleanRef changed, Ref.ObjectRef result) {
        super(0);
        this.changed = changed;
        this.result = result;
    }

    @Override
    public Object invoke() {
        this.applyFlag();
        return Unit.INSTANCE;
    }
}
