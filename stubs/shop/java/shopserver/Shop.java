// Stand-in for the shop server's state (replacement shop server, test code): visitors, customers,
// carts (quotes) and their totals, wishlists, orders, downloadable links, reviews and notifications,
// kept in memory and seeded from the catalog. Endpoints serves the API from it.
package shopserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import shopserver.Catalog.*;
import shopserver.ShopServer.Params;

class Shop {

    /** A failed request: the body is the envelope's response (a message, or an object for Gson-only readers). */
    static class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final Object body;
        Fail(String msg) { this(msg, msg); }
        Fail(Object body, String msg) { super(msg); this.body = body; }
    }

    static class Customer {
        String id, email, password, firstname, lastname, socialId, deviceId, created, updated, rpToken = "", rpTokenCreated = "";
        final List<Map<String, String>> billing = new ArrayList<>(), shipping = new ArrayList<>();
    }

    static class Line {
        String id; Product p; Product child; int qty; double unit; String html = "", key;
        final List<Link> links = new ArrayList<>();
        /** Stock items that one unit of the line takes: product id -> quantity. */
        final Map<String, Integer> parts = new LinkedHashMap<>();
    }

    static class Quote {
        String id, custId, coupon, shipMethod; boolean active = true;
        Map<String, String> billing, shipping;
        final List<Line> lines = new ArrayList<>();
        boolean virtual() { for (Line l : lines) if (!l.p.type.equals("virtual") && !l.p.type.equals("downloadable")) return false; return true; }
    }

    static class Totals { double sub, disc, ship, tax, grand; }

    static class Order {
        String id, custId, email, status, created, payCode, payTitle, shipTitle = "", coupon;
        Map<String, String> billing, shipping, payment = new LinkedHashMap<>();
        List<Line> lines; Totals t;
    }

    static class Review { String id, product, title, detail, nickname, custId, created; Map<String, Integer> votes; }
    static class WishItem { String id, custId, productId, added; int qty; }
    static class Purchase { String hash, orderId, custId, created, productTitle, linkTitle, file, status = "available"; int remaining; }
    static class Note { String custId, email, msg, orderId, created; }

    final Catalog cat;
    final ShopServer srv;
    final Map<String, List<String>> visitors = new HashMap<>();
    final Map<String, Customer> customers = new LinkedHashMap<>();
    final Map<String, Quote> quotes = new HashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final List<Review> reviews = new ArrayList<>();
    final List<WishItem> wishlist = new ArrayList<>();
    final List<Purchase> purchases = new ArrayList<>();
    final List<Note> notes = new ArrayList<>();
    private int seq = 1, orderSeq = 100000001;

    Shop(Catalog cat, ShopServer srv) {
        this.cat = cat;
        this.srv = srv;
        for (SeedCustomer s : cat.customers) {
            Customer c = newCustomer(s.email, s.firstname, s.lastname, s.password);
            if (s.address != null) {
                Map<String, String> a = new LinkedHashMap<>(s.address);
                Country k = cat.country(a.get("country_id"));
                for (Named r : k.regions) if (r.id.equals(a.get("region_id"))) a.put("region", r.name);
                a.put("email", c.email);
                remember(c.billing, a); remember(c.shipping, a);
            }
        }
        for (SeedReview s : cat.reviews) {
            Review r = new Review();
            r.id = id(); r.product = s.product; r.title = s.title; r.detail = s.detail; r.nickname = s.nickname; r.votes = s.votes;
            r.created = "2024-07-01 12:00:00";
            reviews.add(r);
        }
    }

    String id() { return String.valueOf(seq++); }
    static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()); }
    static String money(double d) { return String.format(Locale.US, "%.2f", d); }
    static double round(double d) { return Math.round(d * 100) / 100.0; }

    Customer newCustomer(String email, String first, String last, String password) {
        Customer c = new Customer();
        c.id = id(); c.email = email; c.firstname = first; c.lastname = last; c.password = password;
        c.created = c.updated = now();
        customers.put(c.id, c);
        return c;
    }

    Customer customer(String id) { return id == null ? null : customers.get(id); }

    Customer byEmail(String email) {
        for (Customer c : customers.values()) if (c.email.equalsIgnoreCase(String.valueOf(email))) return c;
        return null;
    }

    /** Puts an address first in a customer's address list (an identical older entry is dropped). */
    void remember(List<Map<String, String>> book, Map<String, String> a) {
        Map<String, String> copy = new LinkedHashMap<>(a);
        for (int i = 0; i < book.size(); i++) {
            Map<String, String> old = new LinkedHashMap<>(book.get(i));
            old.keySet().removeAll(Arrays.asList("entity_id", "created_at", "updated_at"));
            if (old.equals(copy)) { copy.put("created_at", book.get(i).get("created_at")); book.remove(i); break; }
        }
        copy.put("entity_id", id());
        copy.putIfAbsent("created_at", now());
        copy.put("updated_at", now());
        book.add(0, copy);
    }

    // ---- stock

    boolean inStock(Product p) {
        if (p.type.equals("configurable")) { for (String c : p.children) if (cat.product(c).qty > 0) return true; return false; }
        if (p.type.equals("grouped")) { for (GroupItem g : p.grouped) if (cat.product(g.product).qty > 0) return true; return false; }
        return p.qty > 0;
    }

    /** Name of the product the line cannot get enough stock of when qty more units are wanted, else null. */
    String shortOf(Line l, int qty) {
        for (Map.Entry<String, Integer> e : l.parts.entrySet()) {
            Product p = cat.product(e.getKey());
            if (p.qty < e.getValue() * qty) return p.name;
        }
        return null;
    }

    void take(Line l, int sign) {
        for (Map.Entry<String, Integer> e : l.parts.entrySet()) cat.product(e.getKey()).qty -= sign * e.getValue() * l.qty;
        l.p.sold += sign * l.qty;
    }

    // ---- carts

    Quote activeQuoteOf(String custId) {
        for (Quote q : quotes.values()) if (q.active && custId.equals(q.custId)) return q;
        return null;
    }

    /** The cart named in the request; "Cart is de-activated." makes the app forget its quote id. */
    Quote quote(Params p) {
        Quote q = quotes.get(String.valueOf(p.str("quote_id")));
        if (q == null || !q.active) throw new Fail("Cart is de-activated.");
        return q;
    }

    /** The cart to add to: the given one, else the customer's, else a new one. */
    Quote cartFor(String quoteId, Customer c) {
        Quote q = quoteId == null ? null : quotes.get(quoteId);
        if (q != null && !q.active) throw new Fail("Cart is de-activated.");
        if (q != null && c != null && q.custId != null && !q.custId.equals(c.id)) q = null;
        if (q == null && c != null) q = activeQuoteOf(c.id);
        if (q == null) { q = new Quote(); q.id = id(); quotes.put(q.id, q); }
        if (c != null && q.custId == null && activeQuoteOf(c.id) == null) q.custId = c.id;
        return q;
    }

    /** Adds lines to a cart, merging with an equal line, after checking stock. */
    void addLines(Quote q, List<Line> lines) {
        for (Line l : lines) {
            Line same = null;
            for (Line o : q.lines) if (o.key.equals(l.key)) same = o;
            String shortName = shortOf(l, l.qty + (same == null ? 0 : same.qty));
            if (shortName != null) throw new Fail("The requested quantity for \"" + shortName + "\" is not available.");
        }
        for (Line l : lines) {
            Line same = null;
            for (Line o : q.lines) if (o.key.equals(l.key)) same = o;
            if (same != null) same.qty += l.qty;
            else { l.id = id(); q.lines.add(l); }
        }
    }

    /** Moves a guest cart into the customer's cart at login; returns the customer's cart or null. */
    Quote merge(Customer c, String guestQuoteId) {
        Quote mine = activeQuoteOf(c.id), guest = guestQuoteId == null ? null : quotes.get(guestQuoteId);
        if (guest != null && guest.active && guest != mine && (guest.custId == null || guest.custId.equals(c.id))) {
            if (mine == null) guest.custId = c.id;
            else {
                for (Line l : guest.lines) {
                    Line same = null;
                    for (Line o : mine.lines) if (o.key.equals(l.key)) same = o;
                    if (same != null) same.qty += l.qty; else mine.lines.add(l);
                }
                if (mine.coupon == null) mine.coupon = guest.coupon;
                guest.active = false;
                guest.lines.clear();
            }
        }
        return activeQuoteOf(c.id);
    }

    Coupon validCoupon(String code, double sub) {
        Coupon k = code == null ? null : cat.coupon(code);
        return k != null && k.active && sub >= k.min_subtotal && sub > 0 ? k : null;
    }

    List<ShipRate> rates(Quote q, double goods) {
        List<ShipRate> l = new ArrayList<>();
        if (q.virtual() || q.shipping == null) return l;
        for (ShipRate r : cat.shipping)
            if ((r.countries == null || r.countries.contains(q.shipping.get("country_id"))) && goods >= r.min_subtotal) l.add(r);
        return l;
    }

    ShipRate rate(Quote q, double goods) {
        for (ShipRate r : rates(q, goods)) if (r.code().equals(q.shipMethod)) return r;
        return null;
    }

    /** Totals from the lines, the coupon and the chosen ship method (a method no longer offered is dropped). */
    Totals totals(Quote q) {
        Totals t = new Totals();
        for (Line l : q.lines) t.sub += l.unit * l.qty;
        t.sub = round(t.sub);
        Coupon k = validCoupon(q.coupon, t.sub);
        if (k == null) q.coupon = null;
        else t.disc = round(k.type.equals("percent") ? t.sub * k.amount / 100 : Math.min(k.amount, t.sub));
        ShipRate r = rate(q, t.sub - t.disc);
        if (r == null) q.shipMethod = null; else t.ship = r.price;
        t.grand = round(t.sub - t.disc + t.tax + t.ship);
        return t;
    }

    // ---- orders

    Order place(Quote q, String payCode, String email, Customer c, String deviceId, Map<String, String> payment) {
        if (!q.active) throw new Fail("Cart is de-activated.");
        if (q.lines.isEmpty()) throw new Fail("Your cart is empty.");
        for (Line l : q.lines) {
            String s = shortOf(l, l.qty);
            if (s != null) throw new Fail("The requested quantity for \"" + s + "\" is not available.");
        }
        if (q.billing == null) throw new Fail("Please check the billing address information.");
        Totals t = totals(q);
        if (!q.virtual()) {
            if (q.shipping == null) throw new Fail("Please check the shipping address information.");
            if (q.shipMethod == null) throw new Fail("Please specify a shipping method.");
        }
        PayMethod pm = payCode == null ? null : cat.payment(payCode);
        if (pm == null || pm.free != (t.grand == 0)) throw new Fail("The requested Payment Method is not available.");
        if (c != null) email = c.email;
        else if (q.billing.get("email") != null) email = q.billing.get("email");
        if (email == null) throw new Fail("Please enter a valid e-mail address.");
        Order o = new Order();
        o.id = String.valueOf(orderSeq++);
        o.custId = c == null ? null : c.id;
        o.email = email; o.status = pm.status; o.created = now(); o.payCode = pm.code; o.payTitle = pm.title;
        o.coupon = q.coupon; o.billing = q.billing; o.shipping = q.virtual() ? null : q.shipping; o.t = t;
        o.lines = new ArrayList<>(q.lines); o.payment = payment;
        ShipRate r = rate(q, t.sub - t.disc);
        if (r != null) o.shipTitle = r.title();
        for (Line l : o.lines) {
            take(l, 1);
            for (Link k : l.links) {
                Purchase pu = new Purchase();
                pu.hash = PayPalStandIn.hex(24); pu.orderId = o.id; pu.custId = o.custId; pu.created = o.created;
                pu.productTitle = l.p.name; pu.linkTitle = k.title; pu.file = k.file; pu.remaining = k.downloads == 0 ? -1 : k.downloads * l.qty;
                purchases.add(pu);
            }
        }
        orders.put(o.id, o);
        q.active = false;
        if (c != null && deviceId != null) c.deviceId = deviceId;
        note(o, "Your order #" + o.id + " has been placed.");
        return o;
    }

    void note(Order o, String msg) {
        Note n = new Note();
        n.custId = o.custId; n.email = o.email; n.orderId = o.id; n.msg = msg; n.created = now();
        notes.add(0, n);
    }

    void cancel(Order o) {
        if (!o.status.equals("pending") && !o.status.equals("processing")) throw new Fail("This order can no longer be canceled.");
        o.status = "canceled";
        for (Line l : o.lines) take(l, -1);
        for (Purchase pu : purchases) if (pu.orderId.equals(o.id)) pu.status = "expired";
        note(o, "Your order #" + o.id + " has been canceled.");
    }

    // ---- reviews

    /** Mean vote percent of a product's reviews (0 when none). */
    double rating(String productId) {
        double sum = 0; int n = 0;
        for (Review r : reviews) if (r.product.equals(productId)) for (int v : r.votes.values()) { sum += v * 20; n++; }
        return n == 0 ? 0 : round(sum / n);
    }

    int reviewCount(String productId) {
        int n = 0;
        for (Review r : reviews) if (r.product.equals(productId)) n++;
        return n;
    }
}
