/*
 * Stand-in for the maker's apps server, which can't be had here. Run it as it is:
 * java AppsServer.java [port]. GET /RDAApps/rda_apps answers the list in rda_apps.json, read at
 * each request and URL-encoded in UTF-8, as the app decodes it; GET /images/NAME answers that
 * picture from images/. The app reaches it through the JVM's HTTP proxy setting, so requests keep
 * the app's host name and only their paths are matched.
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public class AppsServer {
    private static final Path HOME = Path.of(System.getProperty("apps.home", "stubs/apps-server"));

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/RDAApps/rda_apps", exchange -> {
            String json = Files.readString(HOME.resolve("rda_apps.json"));
            send(exchange, 200, "text/plain; charset=utf-8", URLEncoder.encode(json, StandardCharsets.UTF_8).getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/images/", exchange -> {
            Path image = HOME.resolve("images").resolve(Path.of(exchange.getRequestURI().getPath()).getFileName());
            if (Files.isRegularFile(image))
                send(exchange, 200, "image/png", Files.readAllBytes(image));
            else
                send(exchange, 404, "text/plain", new byte[0]);
        });
        server.start();
        System.out.println("Apps server on port " + port);
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
