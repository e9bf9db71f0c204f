/*
 * Starts ApiServer with its default data on a free port when the test run begins, unless the JVM
 * already has api.base set.
 */
package testsupport;

import apiserver.ApiServer;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * Starts the API stand-in once per test JVM, before any test class loads ApiConstants, which
 * reads the "api.base" setting once.
 */
public class ApiServerListener extends RunListener {
    @Override
    public void testRunStarted(Description description) throws Exception {
        if (System.getProperty("api.base") == null) ApiServer.start(ApiServer.DEFAULT_DATA, 0);
    }
}
