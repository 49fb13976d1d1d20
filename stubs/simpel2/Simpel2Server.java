/*
 * Stand-in for the simpel2 server, which cannot be had here. It serves only the one call the app
 * makes: the questionnaire answers that Q9 posts to
 * /simpel2/index.php?act=permohonan&task=client&find=ikmjawaban&no=<number>.
 * Each submission is stored by its number and printed as one line; every other call gets 404.
 *
 * Start: java stubs/simpel2/Simpel2Server.java <port>   (listens on 127.0.0.1)
 */
package simpel2;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Simpel2Server {

    private final HttpServer server;
    private final Map<String, Map<String, String>> submissions = new ConcurrentHashMap<>();

    public Simpel2Server(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/simpel2/index.php", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The form fields last posted for this registration number, or null. */
    public Map<String, String> submission(String number) {
        return submissions.get(number);
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = parseForm(exchange.getRequestURI().getRawQuery());
        if (!exchange.getRequestMethod().equals("POST") || !"permohonan".equals(query.get("act"))
                || !"client".equals(query.get("task")) || !"ikmjawaban".equals(query.get("find"))
                || query.get("no") == null) {
            send(exchange, 404, "{\"status\":\"false\",\"message\":\"Not found\"}");
            return;
        }
        String number = query.get("no");
        Map<String, String> answers = parseForm(
                new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        submissions.put(number, answers);
        System.out.println("ikmjawaban no=" + number + " " + answers);
        send(exchange, 200, "{\"status\":\"true\",\"message\":\"Jawaban kuesioner "
                + number.replace("\\", "\\\\").replace("\"", "\\\"") + " tersimpan\"}");
    }

    private static Map<String, String> parseForm(String text) {
        Map<String, String> fields = new LinkedHashMap<>();
        if (text == null || text.isEmpty()) {
            return fields;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(URLDecoder.decode(name, StandardCharsets.UTF_8),
                    URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return fields;
    }

    private static void send(HttpExchange exchange, int code, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        Simpel2Server server = new Simpel2Server(Integer.parseInt(args[0]));
        System.out.println("simpel2 stand-in listening on 127.0.0.1:" + server.port());
    }
}
