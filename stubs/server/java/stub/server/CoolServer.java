/*
 * Stands in for the app's REST server, which can't be had: a small working replacement on the
 * JDK's HttpServer, following the app's server contract. This class is the HTTP side (wire rules, token
 * check, routing); Store holds the data (seeded from stubs/server/seed.json) and the rules.
 */
package stub.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public final class CoolServer {
    private final HttpServer server;
    private final Store store;

    private CoolServer(HttpServer server, Store store) {
        this.server = server;
        this.store = store;
    }

    /** Starts on 127.0.0.1:port (0 = a free port), seeded from stubs/server/seed.json under the working directory. */
    public static CoolServer start(int port) {
        try {
            Store store = Store.load(Paths.get("stubs", "server", "seed.json"));
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            final CoolServer cool = new CoolServer(http, store);
            http.createContext("/", cool::handle);
            http.start();
            return cool;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) {
        CoolServer cool = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("CoolServer listening on 127.0.0.1:" + cool.port());
    }

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        String body;
        try {
            Object answer;
            synchronized (store) {
                answer = dispatch(ex);
            }
            body = answer instanceof String ? (String) answer : store.gson.toJson(answer);
        } catch (Store.Fail f) {
            status = f.status;
            body = store.gson.toJson(Store.map("message", f.getMessage()));
        } catch (RuntimeException e) {
            status = 500;
            body = store.gson.toJson(Store.map("message", "服务器错误: " + e));
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        boolean json = status != 200 || !"ok".equals(body);
        ex.getResponseHeaders().set("Content-Type", (json ? "application/json" : "text/plain") + "; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Object dispatch(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod().toUpperCase();
        String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
        Map<String, String> form = new HashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), form);
        String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        JsonObject json = null;
        if ((type != null && type.contains("json")) || text.trim().startsWith("{")) {
            json = text.trim().isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
            form.putAll(Store.P.of(json).form);
        } else {
            parseForm(text, form);
        }
        Store.P p = new Store.P(form, json);

        if (method.equals("POST") && path.equals("login")) return store.login(p);
        if (!store.authorized(ex.getRequestHeaders().getFirst("Authorization"))) throw new Store.Fail(401, "未登录");

        // The route: numeric segments become {id}, e.g. "GET stocks/{id}/edit".
        String[] seg = path.split("/");
        int id = -1;
        StringBuilder route = new StringBuilder(method).append(' ');
        for (int i = 0; i < seg.length; i++) {
            boolean number = seg[i].matches("-?\\d+");
            if (number) id = Integer.parseInt(seg[i]);
            route.append(i > 0 ? "/" : "").append(number ? "{id}" : seg[i]);
        }
        switch (route.toString()) {
            case "GET roles": return store.roles(p, path);
            case "POST roles": return store.addRole(p);
            case "GET categories": return store.categories(null);
            case "GET categories/{id}": return store.categories(id);
            case "POST categories": return store.addCategory(p);
            case "GET stores": return store.stores();
            case "GET boxes": return store.boxes();
            case "POST collect_box": return store.moveBoxes(p, Store.IN);
            case "POST return_box": return store.moveBoxes(p, Store.BACK);
            case "POST transfer_boxes": return store.moveBoxes(p, Store.TAKE);
            case "GET transfer_boxes/{id}": return store.boxesOf(id);
            case "GET box_statistics": return store.boxStatistics(p, path);
            case "GET box_statistics/{id}": return store.boxStatistics(id, p, path);
            case "POST stocks": return store.addStock(p);
            case "GET stocks": return store.stocks(p, path);
            case "GET stocks/{id}/edit": return store.editStock(id);
            case "PUT stocks/{id}": return store.updateStock(id, p);
            case "DELETE stocks/{id}": return store.deleteStock(id);
            case "GET get_repertories_by_roleid/{id}": return store.repertories(id);
            case "POST stock_out_records": return store.addOut(p);
            case "GET stock_out_records": return store.outs(p, path);
            case "GET stock_out_records/{id}/edit": return store.outDetail(id);
            case "PUT stock_out_records/{id}": return store.updateOut(id, p);
            case "DELETE stock_out_records/{id}": return store.deleteOut(id);
            case "GET stock_detail": return store.stockDetail(p, path, false);
            case "GET stock_detail/store": return store.stockDrill(p, path, false, true);
            case "GET stock_detail/category": return store.stockDrill(p, path, false, false);
            case "POST transfer_in": return store.transferIn(p);
            case "POST transfer_out": return store.transferOut(p);
            case "POST transfer_repertories": return store.transferGoods(p);
            case "GET transfer_repertories": return store.stockDetail(p, path, true);
            case "GET transfer_repertories/store": return store.stockDrill(p, path, true, true);
            case "GET transfer_repertories/category": return store.stockDrill(p, path, true, false);
            case "GET transfer_in": return store.transfers(p, path, true);
            case "GET transfer_out": return store.transfers(p, path, false);
            case "GET transfer_in/{id}": return store.transferLines(id, true);
            case "GET transfer_out/{id}": return store.transferLines(id, false);
            case "DELETE transfer_in/{id}": return store.deleteTransfer(id, true);
            case "DELETE transfer_out/{id}": return store.deleteTransfer(id, false);
            default: throw new Store.Fail(404, "接口不存在: " + method + " " + path);
        }
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            into.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }
}
