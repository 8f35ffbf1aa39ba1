// Stand-in for the shop's web server (replacement shop server, test code): serves the mobile web API
// (Shop), product placeholder images, download files, and the PayPal and PayU stand-ins, on loopback.
package shopserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.imageio.ImageIO;

public class ShopServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService pool;
    /** http://127.0.0.1:PORT/ ; the API lives under shop/. */
    final String root;
    final PayPalStandIn paypal;
    final PayUStandIn payu;
    final Shop shop;
    private final Endpoints api;
    private final Map<String, byte[]> images = new ConcurrentHashMap<>();

    public static ShopServer start(int port) throws Exception {
        return new ShopServer(port);
    }

    private ShopServer(int port) throws Exception {
        Catalog catalog = Catalog.load(System.getProperty("shop.catalog", "stubs/shop/catalog.json"));
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        root = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        paypal = new PayPalStandIn(root);
        payu = new PayUStandIn();
        shop = new Shop(catalog, this);
        api = new Endpoints(shop);
        pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "shop-server"); t.setDaemon(true); return t; });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    public String baseUrl() { return root + "shop/"; }
    public String paypalNvpUrl() { return root + "paypal/nvp"; }
    public String paypalApicred() { return root + "paypal/webscr?cmd="; }
    public String payuUrl() { return root + "payu/_payment"; }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        ShopServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("shop.url=" + s.baseUrl());
        System.out.println("paypal.url=" + s.paypalNvpUrl());
        System.out.println("paypal.apicred=" + s.paypalApicred());
        System.out.println("payu.url=" + s.payuUrl());
    }

    String img(String name) { return root + "img/" + name + ".png"; }

    /** An HTTP answer. */
    static class Reply {
        int status = 200; String type; byte[] body; String location;
        static Reply of(String type, String text) { Reply r = new Reply(); r.type = type; r.body = text.getBytes(StandardCharsets.UTF_8); return r; }
        static Reply html(String body) { return of("text/html; charset=utf-8", "<!DOCTYPE html><html><head><meta name=\"viewport\" content=\"width=device-width\"></head><body>" + body + "</body></html>"); }
        static Reply redirect(String url) { Reply r = of("text/plain", "Redirecting to " + url); r.status = 302; r.location = url; return r; }
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply r;
        try {
            Params p = Params.of(ex);
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/img/")) {
                r = new Reply(); r.type = "image/png"; r.body = png(path.substring(5).replace(".png", ""));
            } else if (path.startsWith("/paypal/")) {
                r = paypal.handle(path.substring(8), p);
            } else if (path.startsWith("/payu/")) {
                r = payu.handle(path.substring(6), p);
            } else if (path.startsWith("/download/") || path.startsWith("/sample/")) {
                r = api.file(path);
            } else {
                String name = path.substring(path.lastIndexOf('/') + 1);
                r = Reply.of("application/json; charset=utf-8", GSON.toJson(api.call(name, p)));
            }
        } catch (Throwable t) {
            t.printStackTrace();
            r = Reply.of("application/json; charset=utf-8", GSON.toJson(Endpoints.envelope(0, "Server error: " + t)));
        }
        ex.getResponseHeaders().set("Content-Type", r.type);
        if (r.location != null) ex.getResponseHeaders().set("Location", r.location);
        boolean head = ex.getRequestMethod().equalsIgnoreCase("HEAD");
        ex.sendResponseHeaders(r.status, head ? -1 : r.body.length);
        if (!head) try (OutputStream o = ex.getResponseBody()) { o.write(r.body); }
        ex.close();
    }

    /** A solid-colour placeholder picture; the name is the RGB hex colour. */
    private byte[] png(String hex) {
        return images.computeIfAbsent(hex, h -> {
            int rgb;
            try { rgb = Integer.parseInt(h, 16); } catch (NumberFormatException e) { rgb = 0x9e9e9e; }
            BufferedImage im = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics g = im.getGraphics();
            g.setColor(new Color(rgb)); g.fillRect(0, 0, 240, 240); g.dispose();
            ByteArrayOutputStream o = new ByteArrayOutputStream();
            try { ImageIO.write(im, "png", o); } catch (IOException e) { throw new RuntimeException(e); }
            return o.toByteArray();
        });
    }

    static String enc(String s) {
        try { return URLEncoder.encode(s, "UTF-8"); } catch (UnsupportedEncodingException e) { throw new RuntimeException(e); }
    }

    /**
     * Request parameters from the query and a form body, PHP style: {@code a[x][]=1&a[x][]=2&b=3} gives
     * {a:{x:{"":[1,2]}}, b:"3"}; a key sent twice keeps both values.
     */
    static class Params {
        final Map<String, Object> tree = new LinkedHashMap<>();

        static Params of(HttpExchange ex) throws IOException {
            Params p = new Params();
            p.parse(ex.getRequestURI().getRawQuery());
            try (InputStream in = ex.getRequestBody()) {
                ByteArrayOutputStream b = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
                if (b.size() > 0) p.parse(new String(b.toByteArray(), StandardCharsets.UTF_8));
            }
            return p;
        }

        void parse(String q) {
            if (q == null) return;
            for (String pair : q.split("&")) {
                if (pair.isEmpty()) continue;
                int i = pair.indexOf('=');
                add(dec(i < 0 ? pair : pair.substring(0, i)), i < 0 ? "" : dec(pair.substring(i + 1)));
            }
        }

        private static String dec(String s) {
            try { return URLDecoder.decode(s, "UTF-8"); } catch (Exception e) { return s; }
        }

        /**
         * For a plain key sent twice, PHP keeps only the last value, while add keeps both in a
         * list. For a[], PHP numbers the entries, while here they go into a list under the empty
         * key.
         */
        @SuppressWarnings("unchecked")
        void add(String key, String v) {
            List<String> path = new ArrayList<>();
            int b = key.indexOf('[');
            if (b > 0 && key.endsWith("]")) {
                path.add(key.substring(0, b));
                path.addAll(Arrays.asList(key.substring(b + 1, key.length() - 1).split("\\]\\[", -1)));
            } else path.add(key);
            Map<String, Object> m = tree;
            for (int i = 0; i < path.size() - 1; i++) {
                Object o = m.get(path.get(i));
                if (!(o instanceof Map)) { o = new LinkedHashMap<String, Object>(); m.put(path.get(i), o); }
                m = (Map<String, Object>) o;
            }
            String k = path.get(path.size() - 1);
            Object o = m.get(k);
            if (o instanceof List) ((List<String>) o).add(v);
            else if (o instanceof String) m.put(k, new ArrayList<>(Arrays.asList((String) o, v)));
            else m.put(k, v);
        }

        Object get(String k) { return tree.get(k); }

        /** The value of k; "" and "null" count as absent; of repeated values the longest. */
        String str(String k) { return first(tree.get(k)); }

        static String first(Object o) {
            String best = null;
            for (String v : strings(o)) if (best == null || v.length() > best.length()) best = v;
            return best;
        }

        /** Every non-empty value under o, in order. */
        @SuppressWarnings("unchecked")
        static List<String> strings(Object o) {
            List<String> l = new ArrayList<>();
            if (o instanceof String) { if (!((String) o).trim().isEmpty() && !o.equals("null")) l.add(((String) o).trim()); }
            else if (o instanceof List) for (Object x : (List<Object>) o) l.addAll(strings(x));
            else if (o instanceof Map) for (Object x : ((Map<String, Object>) o).values()) l.addAll(strings(x));
            return l;
        }

        @SuppressWarnings("unchecked")
        static Object sub(Object o, String k) { return o instanceof Map ? ((Map<String, Object>) o).get(k) : null; }
    }
}
