/*
 * Robolectric tests that fix ContextRegistrar's expected effects as seen on the public fields of
 * the r4 objects after each call, including the exact order of recorded calls and a null first
 * constructor argument failing before anything is recorded.
 */
package app.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import r4.bn;
import r4.jm;
import r4.of0;
import r4.vg0;
import r4.z11;

@RunWith(RobolectricTestRunner.class)
public class ContextRegistrarTest {
    @Test
    public void fRegistersWrappedContextUnderToken() {
        Application app = RuntimeEnvironment.getApplication();
        vg0 registry = new vg0();
        new ContextRegistrar(app, "token").f(registry);
        assertSame(app, registry.wrapped.value);
        assertEquals("token", registry.name);
        assertEquals(app.getPackageName(), registry.packageName);
    }

    @Test
    public void createIsBackedByNewJmAndBn() {
        ContextRegistrar registrar = ContextRegistrar.create();
        assertTrue(registrar.token instanceof jm);
        assertTrue(registrar.host instanceof bn);
    }

    @Test
    public void zTellsSessionA0ThenM() {
        of0 session = new of0();
        new ContextRegistrar(new z11(), session).z(true);
        // The list is compared as a whole, so an extra, missing or reordered call fails.
        assertEquals(Arrays.asList("A0", "M", "m"), session.calls);
    }

    @Test
    public void zWithNullBrowserThrowsBeforeTouchingSession() {
        of0 session = new of0();
        try {
            new ContextRegistrar(null, session).z(true);
            // Reached only if z returns normally; an AssertionError is not a NullPointerException,
            // so the catch lets it through and the test fails.
            throw new AssertionError("no NullPointerException");
        } catch (NullPointerException expected) {
            // Nothing recorded means the null was hit before any call reached the session.
            assertTrue(session.calls.isEmpty());
        }
    }
}
