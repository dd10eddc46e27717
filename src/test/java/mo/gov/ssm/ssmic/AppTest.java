/*
 * Before each test, starts a fresh StandInServer and builds a new Device, so subclasses only drive
 * screens and assert on them.
 */
package mo.gov.ssm.ssmic;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/**
 * Base of the app's tests: the stand-in server is running and a fresh Device is at hand.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected StandInServer server;
    protected Device device;

    @Before
    public void startDevice() throws Exception {
        server = StandInServer.start();
        device = new Device();
    }
}
