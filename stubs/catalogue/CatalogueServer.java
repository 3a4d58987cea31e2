/* Stand-in for the catalogue server (Splash.dataUrl) and the stats server (SendNameTask.serverUrl),
 * which can't be had here: one small HTTP server on loopback. The catalogue path answers with the
 * catalogue JSON read from the file it is given; the stats path records the "name" field of each
 * POST and answers JSON. */
package catalogue;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class CatalogueServer {

    public static final String CATALOGUE_PATH = "/json_data/jsn_11.php";
    public static final String STATS_PATH = "/destiny_gcm/gcm_jsn_insert.php";

    /** The names posted to the stats path, in order. */
    public final List<String> names = new CopyOnWriteArrayList<>();

    private final HttpServer server;

    public CatalogueServer(Path catalogue) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext(CATALOGUE_PATH, exchange -> answer(exchange, Files.readAllBytes(catalogue)));
        server.createContext(STATS_PATH, exchange -> {
            String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            for (String field : form.split("&")) {
                if (field.startsWith("name=")) {
                    names.add(URLDecoder.decode(field.substring(5), StandardCharsets.UTF_8));
                }
            }
            answer(exchange, "{\"success\":1}".getBytes(StandardCharsets.UTF_8));
        });
        server.start();
    }

    private static void answer(HttpExchange exchange, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public String url(String path) {
        InetSocketAddress address = server.getAddress();
        return "http://" + address.getAddress().getHostAddress() + ":" + address.getPort() + path;
    }

    public void stop() {
        server.stop(0);
    }
}
