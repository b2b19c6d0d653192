// Stand-in for the app's content, settings and network-check servers: one small HTTP server on
// loopback. It serves the files of stubs/data by name (text files with "{base}" replaced by its
// own address, so catalogue URLs point at it) and answers "json", the network check, from the
// caller's address out of stubs/data/check_table.json.
package stubserver;

import com.brimelia.modsformelonplayground.ads.api.CheckClint;
import com.brimelia.modsformelonplayground.ads.id.AdsClint;
import com.brimelia.modsformelonplayground.net.ApiClint;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class StubServer {
    private static final Path DATA = Paths.get("stubs", "data");
    private final HttpServer server;
    /** Bodies that replace a file of stubs/data, by name; a null body answers 404. */
    public final Map<String, String> replaced = Collections.synchronizedMap(new HashMap<>());

    public StubServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The base URL, ending in "/". */
    public String base() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Points the app's three clients at this server. */
    public StubServer pointAppHere() {
        AdsClint.base_urls = base();
        ApiClint.base_urls = base();
        CheckClint.base_urls = base();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring(1);
        byte[] body = null;
        if (replaced.containsKey(name)) {
            String text = replaced.get(name);
            body = text == null ? null : text.getBytes(StandardCharsets.UTF_8);
        } else if (name.equals("json")) {
            body = check(exchange.getRemoteAddress().getAddress().getHostAddress());
        } else if (!name.contains("..") && Files.isRegularFile(DATA.resolve(name))) {
            body = Files.readAllBytes(DATA.resolve(name));
            if (!name.endsWith(".zip") && !name.endsWith(".png")) {
                body = new String(body, StandardCharsets.UTF_8).replace("{base}", base())
                        .getBytes(StandardCharsets.UTF_8);
            }
        }
        exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
        if (body != null) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    private byte[] check(String address) throws IOException {
        JsonObject table = new Gson().fromJson(Files.readString(DATA.resolve("check_table.json")), JsonObject.class);
        JsonObject answer = table.has(address) ? table.getAsJsonObject(address) : new JsonObject();
        answer.addProperty("query", address);
        return answer.toString().getBytes(StandardCharsets.UTF_8);
    }
}
