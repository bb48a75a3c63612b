package com.lorrivex.draw.sketch;

import androidx.lifecycle.o_2;

import java.util.Map;

/**
 * Routes ON_START to MyApplication1.onStart; ON_ANY and all other events are ignored.
 */
public class MyApplication_LifecycleAdapter implements androidx.lifecycle.d_2 {
    public final MyApplication1 mReceiver;

    public MyApplication_LifecycleAdapter(MyApplication1 receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public final void a(androidx.lifecycle.f_2.b_2 event, boolean onAny, o_2 validator) {
        boolean hasLifecycleMethods = validator != null;
        if (onAny) {
            return;
        }
        if (event == androidx.lifecycle.f_2.b_2.ON_START) {
            if (hasLifecycleMethods) {
                // Record the call and skip it if it was already made for this event
                Integer calls = (Integer) ((Map) validator.i).get("onStart");
                // A missing entry counts as 0. The first ON_START stores 1 and calls through; a
                // second one with the same validator finds bit 1 set and returns.
                int mask = calls != null ? calls : 0;
                boolean alreadyCalled = (mask & 1) != 0;
                ((Map) validator.i).put("onStart", mask | 1);
                if (alreadyCalled) {
                    return;
                }
            }
            this.mReceiver.onStart(null);
        }
    }
}
