/*
 * Plain JUnit tests of HttpRequester against a local CatalogueServer started and stopped around
 * each test: a GET returns the served file unchanged, a POST returns the server's reply and
 * delivers the form value, and a request to a stopped server yields null.
 */
package app.bridaria;

import static org.junit.Assert.*;

import catalogue.CatalogueServer;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class HttpRequesterTest {

    private CatalogueServer server;

    @Before
    public void startServer() throws Exception {
        server = Host.startServer("stubs/catalogue/catalogue.json");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void getAndPostReturnTheBody() throws Exception {
        String catalogue = new HttpRequester().fetch(server.url(CatalogueServer.CATALOGUE_PATH), 1);
        // Compared with the file decoded as UTF-8, so any change in bytes or encoding fails.
        assertEquals(new String(Files.readAllBytes(Paths.get("stubs/catalogue/catalogue.json")), "UTF-8"), catalogue);

        NameValuePair name = new BasicNameValuePair("name", "Lock #");
        String answer = new HttpRequester().request(server.url(CatalogueServer.STATS_PATH), 2,
                Collections.singletonList(name));
        assertEquals("{\"success\":1}", answer);
        // The server recorded the value as sent, including the #.
        assertEquals(Collections.singletonList("Lock #"), server.names);
    }

    @Test
    public void aFailedRequestReturnsNull() {
        String url = server.url(CatalogueServer.CATALOGUE_PATH);
        HttpRequester requester = new HttpRequester();
        assertNotNull(requester.fetch(url, 1));
        server.stop();
        // After stop the same requester returns null instead of throwing, and so does a new one.
        assertNull(requester.fetch(url, 1));
        assertNull(new HttpRequester().fetch(url, 1));
    }
}
