/*
 * Robolectric tests for TelemetryClient and TelemetryClientService against an in-process
 * ClientTelemetryService. registerService makes a bind to the telemetry start action land on that
 * service. Idling the main looper then lets the connection and delivery run before the assertions.
 */
package telemetry.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import common.ClientSettings;
import common.TelemetryData;
import common.TelemetryOptions;

import internal.ClientTelemetryService;

import org.junit.Assert;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tasks.Task;

@RunWith(RobolectricTestRunner.class)
public class TelemetryClientTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * JUnit builds a new test instance for each test, so every test gets its own service object.
     */
    private final ClientTelemetryService service = new ClientTelemetryService();

    private void registerService() {
        Intent start = new Intent("com.google.android.gms.common.telemetry.service.START")
                .setPackage("com.google.android.gms");
        // Robolectric hands this service to a bindService call whose intent matches this one;
        // sendTelemetryFailsWithNoService skips this step.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(start,
                new ComponentName("com.google.android.gms", "TelemetryService"), service);
    }

    @Test
    public void sendTelemetryDeliversDataWithoutApiExtra() {
        registerService();
        Task task = new TelemetryClient(app).sendTelemetry(new TelemetryData(7));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(task.isSuccessful());
        // The 7 given to TelemetryData arrives on the service as configVersion.
        assertEquals(7, service.received.get(0).configVersion);
        assertFalse(service.extras.containsKey("api"));
    }

    @Test
    public void connectPassesApiExtraWhenOptionsNameOne() {
        registerService();
        // The connected listener does nothing and Assert::fail is the failure listener, so a
        // failed connection fails the test with its reason.
        new TelemetryClientService(app, Looper.getMainLooper(), new ClientSettings(),
                new TelemetryOptions("maps"), () -> { }, Assert::fail).connect();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("maps", service.extras.getString("api"));
    }

    @Test
    public void sendTelemetryFailsWithNoService() {
        Task task = new TelemetryClient(app).sendTelemetry(new TelemetryData(7));
        shadowOf(Looper.getMainLooper()).idle();
        // With nothing bound, the task still completes, but as a failure rather than staying
        // pending.
        assertTrue(task.isComplete());
        assertFalse(task.isSuccessful());
    }
}
