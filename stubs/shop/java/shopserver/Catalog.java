// Stand-in for the shop server's catalog and configuration (replacement shop server, test code):
// the shape of stubs/shop/catalog.json, read with Gson, plus the lookups the endpoints need.
package shopserver;

import com.google.gson.Gson;

import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class Catalog {
    String currency_symbol, currency_code, pkg_type;
    boolean shop_closed;
    Ad ad;
    List<Category> categories;
    List<Product> products;
    List<Slide> slider;
    List<Coupon> coupons;
    List<Named> ratings;
    List<ShipRate> shipping;
    List<PayMethod> payments;
    List<Page> pages;
    List<Offer> offers;
    List<Country> countries;
    List<SeedCustomer> customers;
    List<SeedReview> reviews;

    static class Category { String id, parent, name; int position; boolean active = true; }
    static class Named { String id, code, name, title; }
    static class Slide { String img, link_type, link_val; }
    static class Ad { String img, link; }
    static class Coupon { String code, type; double amount, min_subtotal; boolean active = true; }
    static class ShipRate { String carrier, carrier_title, method, method_title; double price, min_subtotal; List<String> countries;
        String code() { return carrier + "_" + method; }
        String title() { return carrier_title + " - " + method_title; } }
    static class PayMethod { String code, title, instructions, status; boolean free; }
    static class Page { String id, title, content; }
    static class Offer { String msg, item_type, item_value, created_at; }
    static class Country { String id, iso3, name; List<Named> regions = new ArrayList<>(); }
    static class SeedCustomer { String email, password, firstname, lastname; Map<String, String> address; }
    static class SeedReview { String product, title, detail, nickname; Map<String, Integer> votes; }

    static class Product {
        String id, sku, name, type, short_description = "", description = "", created = "2024-01-01 00:00:00";
        double price, weight; Double special; int qty, sold, min_qty = 1;
        boolean featured, visible = true, desc_html, links_separately, links_required;
        List<String> categories = new ArrayList<>(), images = new ArrayList<>(), related = new ArrayList<>(), children = new ArrayList<>();
        List<String[]> specs = new ArrayList<>();
        List<Option> options = new ArrayList<>();
        List<Attribute> attributes = new ArrayList<>();
        Map<String, String> attrs = new LinkedHashMap<>();
        List<BundleOption> bundle = new ArrayList<>();
        List<GroupItem> grouped = new ArrayList<>();
        List<Link> links = new ArrayList<>();
        List<Named> samples = new ArrayList<>();

        double finalPrice() { return special != null && special < price ? special : price; }
        Option option(String oid) { for (Option o : options) if (o.id.equals(oid)) return o; return null; }
        /** Needs a choice on the product page before it can go to the cart (wishlist "has_options"). */
        boolean needsChoice() {
            for (Option o : options) if (o.required) return true;
            return type.equals("configurable") || type.equals("bundle") || type.equals("grouped") || links_required;
        }
    }
    static class Option { String id, title, type, ext = ""; boolean required; double price; int max; List<Value> values = new ArrayList<>();
        boolean hasValues() { return type.equals("drop_down") || type.equals("radio") || type.equals("checkbox") || type.equals("multiple"); }
        Value value(String vid) { for (Value v : values) if (v.id.equals(vid)) return v; return null; } }
    static class Value { String id, title, sku = ""; double price; }
    static class Attribute { String id, code, label; List<AttrValue> values; }
    static class AttrValue { String id, label; double price; }
    static class BundleOption { String id, title, type; boolean required; List<Selection> selections;
        Selection selection(String sid) { for (Selection s : selections) if (s.id.equals(sid)) return s; return null; } }
    static class Selection { String id, product; double price; int qty = 1; }
    static class GroupItem { String product; int qty; }
    static class Link { String id, title, file; double price; int downloads; }

    final Map<String, Product> byId = new LinkedHashMap<>();
    final Map<String, Category> catById = new LinkedHashMap<>();

    static Catalog load(String path) throws Exception {
        Catalog c;
        try (Reader r = Files.newBufferedReader(Paths.get(path), StandardCharsets.UTF_8)) { c = new Gson().fromJson(r, Catalog.class); }
        for (Product p : c.products) c.byId.put(p.id, p);
        for (Category k : c.categories) c.catById.put(k.id, k);
        return c;
    }

    Product product(String id) { return id == null ? null : byId.get(id); }

    List<Category> childrenOf(String parent) {
        List<Category> l = new ArrayList<>();
        for (Category k : categories) if (k.parent.equals(parent)) l.add(k);
        Collections.sort(l, (a, b) -> a.position - b.position);
        return l;
    }

    int level(Category k) { int n = 0; while (k != null) { n++; k = catById.get(k.parent); } return n; }

    /** The category and all categories below it. */
    List<String> subtree(String id) {
        List<String> l = new ArrayList<>(); l.add(id);
        for (int i = 0; i < l.size(); i++) for (Category k : categories) if (k.parent.equals(l.get(i))) l.add(k.id);
        return l;
    }

    Country country(String id) { for (Country k : countries) if (k.id.equalsIgnoreCase(id)) return k; return null; }

    Coupon coupon(String code) { for (Coupon k : coupons) if (k.code.equalsIgnoreCase(code)) return k; return null; }

    PayMethod payment(String code) { for (PayMethod m : payments) if (m.code.equals(code)) return m; return null; }
}
