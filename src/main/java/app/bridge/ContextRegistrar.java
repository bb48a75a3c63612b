/*
 * Stores two untyped values, host and token, that each callback casts differently: f treats them
 * as a Context and a String for registering with a vg0, and z treats them as a z11 and an of0
 * session.
 */
package app.bridge;

import android.content.Context;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import r4.a90;
import r4.bn;
import r4.jm;
import r4.of0;
import r4.pg0;
import r4.vg0;
import r4.z11;

public final class ContextRegistrar implements a90, pg0 {
    public final Object host;
    public final Object token;

    /**
     * The argument order is swapped: the jm becomes token and the bn becomes host.
     */
    public ContextRegistrar(jm lifecycleCallbacks, bn appCompatDelegate) {
        this.token = lifecycleCallbacks;
        this.host = appCompatDelegate;
    }

    public ContextRegistrar(Object host, Object token) {
        this.host = host;
        this.token = token;
    }

    public ContextRegistrar() {
        this.host = new ConcurrentHashMap<>();
        this.token = new AtomicInteger(0);
    }

    @Override
    public final void f(vg0 registry) {
        Context context = (Context) host;
        // The package name comes from the same Context that is passed as the first argument.
        registry.e3(new p4.b_2<>(context), (String) token, context.getPackageName());
    }

    @Override
    public final void z(boolean disconnect) {
        z11 browser = (z11) host;
        of0 session = (of0) token;
        // Throws NullPointerException if host is null, before the session is touched.
        browser.getClass();
        session.A0();
        session.M().m();
    }

    /** Creates an instance backed by a new jm and a new bn. */
    public static ContextRegistrar create() {
        return new ContextRegistrar(new jm(), new bn());
    }
}
