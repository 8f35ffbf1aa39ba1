// Stand-in for the shop server's mobile web API (replacement shop server, test code): one method per
// endpoint, routed on the last path segment (case-insensitive), answering the JSON envelope
// {"returnCode":{"result":1|0,"resultText":"success"|"fail"},"response":...} from the Shop state.
package shopserver;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import shopserver.Catalog.*;
import shopserver.Shop.*;
import shopserver.ShopServer.Params;

class Endpoints {
    /** Read with Gson alone: a failure must not carry a plain string response. */
    private static final Set<String> GSON_ONLY = new HashSet<>(Arrays.asList("homepage", "userinfo", "getmethods",
            "getwishlistitems", "orderlist", "getmydownlodables", "getcustomernotifications"));
    private static final String REQUIRED = "Please specify the product's required option(s).";
    private static final int PAGE = 10;

    private final Shop shop;
    private final Catalog cat;
    private final ShopServer srv;

    Endpoints(Shop shop) { this.shop = shop; this.cat = shop.cat; this.srv = shop.srv; }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static Map<String, Object> envelope(int result, Object response) {
        return m("returnCode", m("result", result, "resultText", result == 1 ? "success" : "fail"), "response", response);
    }

    static Map<String, Object> ok(Object response) { return envelope(1, response); }

    Object call(String name, Params p) {
        String n = name.toLowerCase(Locale.US);
        synchronized (shop) {
            try {
                return route(n, p);
            } catch (Fail f) {
                return envelope(0, GSON_ONLY.contains(n) && f.body instanceof String ? m("msg", f.body) : f.body);
            }
        }
    }

    private Object route(String n, Params p) {
        switch (n) {
            case "homepage": return homePage(p);
            case "slidermenu": return sliderMenu();
            case "productlist": return productList(p);
            case "getmore": return getMore(p);
            case "productdetail": return productDetail(p);
            case "getseachdata": return searchData();
            case "search": return search(p);
            case "addtocart": return addToCart(p);
            case "cartdetail": return cartDetail(p);
            case "updatecart": return updateCart(p);
            case "deletefromcart": return deleteFromCart(p);
            case "addcoupon": return addCoupon(p);
            case "remcoupon": return remCoupon(p);
            case "confirmcart": return confirmCart(p);
            case "getuseraddress": return userAddress(p);
            case "getcountry": return countries();
            case "getregion": return regions(p);
            case "setquoteaddress": return setQuoteAddress(p);
            case "getmethods": return getMethods(p);
            case "assignshiptoquote": return assignShip(p);
            case "getorderreview": return orderReview(p);
            case "placeorder": return placeOrder(p);
            case "payuresponse": return payuResponse(p);
            case "login": return login(p);
            case "registration": return registration(p);
            case "resetpassword": return resetPassword(p);
            case "userinfo": return userInfo(p);
            case "updateuserinfo": return updateUserInfo(p);
            case "getwishlistitems": return wishlistItems(p);
            case "addproducttowishlist": return addToWishlist(p);
            case "removewishlistitem": return removeWishlistItem(p);
            case "addwitemtocart": return wishlistToCart(p);
            case "orderlist": return orderList(p);
            case "orderinfo": return orderInfo(p);
            case "cancelorder": return cancelOrder(p);
            case "listproductreviews": return reviews(p);
            case "getreviewratingcodes": return ratingCodes();
            case "addproductreview": return addReview(p);
            case "getmydownlodables": return downloadables(p);
            case "getdlinkurl": return downloadUrl(p);
            case "getcustomernotifications": return notifications(p);
            case "getstaticpages": return staticPages();
            default: throw new Fail("Unknown request " + n + ".");
        }
    }

    // ---- helpers

    private static String money(double d) { return Shop.money(d); }
    private static String discount(Totals t) { return t.disc > 0 ? "-" + money(t.disc) : "0.00"; }

    private static int intOr(String v, int def) {
        try { return v == null ? def : Integer.parseInt(v.trim()); } catch (NumberFormatException e) { return def; }
    }

    private Customer cust(Params p) { return shop.customer(p.str("cust_id")); }

    private Customer needCust(Params p) {
        Customer c = cust(p);
        if (c == null) throw new Fail("Please log in to your account.");
        return c;
    }

    private String img(Product p) { return srv.img(p.images.isEmpty() ? "9e9e9e" : p.images.get(0)); }

    private List<Product> visible() {
        List<Product> l = new ArrayList<>();
        for (Product p : cat.products) if (p.visible) l.add(p);
        return l;
    }

    /** Lowest and highest price a grouped or bundle product can be bought for. */
    private double[] range(Product p) {
        double lo = 0, hi = 0;
        if (p.type.equals("grouped")) {
            lo = Double.MAX_VALUE;
            for (GroupItem g : p.grouped) { double f = cat.product(g.product).finalPrice(); lo = Math.min(lo, f); hi = Math.max(hi, f); }
        } else if (p.type.equals("bundle")) {
            lo = hi = p.finalPrice();
            for (BundleOption b : p.bundle) {
                double min = Double.MAX_VALUE, max = 0, sum = 0;
                for (Selection x : b.selections) { min = Math.min(min, x.price * x.qty); max = Math.max(max, x.price * x.qty); sum += x.price * x.qty; }
                if (b.required) lo += min;
                hi += b.type.equals("checkbox") || b.type.equals("multi") ? sum : max;
            }
        } else lo = hi = p.finalPrice();
        return new double[]{lo, hi};
    }

    private double listPrice(Product p) { return p.type.equals("grouped") || p.type.equals("bundle") ? range(p)[0] : p.price; }
    private double listFinal(Product p) { return p.type.equals("grouped") || p.type.equals("bundle") ? range(p)[0] : p.finalPrice(); }

    private String priceHtml(Product p) {
        String cs = cat.currency_symbol;
        double[] r = range(p);
        if (p.type.equals("grouped")) return "<span class=\"price-label\">Starting at:</span> <span class=\"price\">" + cs + money(r[0]) + "</span>";
        if (p.type.equals("bundle")) return "From: <span class=\"price\">" + cs + money(r[0]) + "</span> To: <span class=\"price\">" + cs + money(r[1]) + "</span>";
        return (p.finalPrice() < p.price ? "<span class=\"old-price\">" + cs + money(p.price) + "</span> " : "") + "<span class=\"price\">" + cs + money(p.finalPrice()) + "</span>";
    }

    /** A product tile; list screens read in_stock and rating as strings. */
    private Map<String, Object> card(Product p, boolean strings) {
        double r = shop.rating(p.id);
        boolean st = shop.inStock(p);
        return m("product_id", p.id, "type_id", p.type, "name", p.name, "sku", p.sku, "final_price", money(listFinal(p)),
                "price", money(listPrice(p)), "price_html", priceHtml(p), "image", img(p), "in_stock", strings ? String.valueOf(st) : st,
                "created", p.created, "rating", strings ? (r == 0 ? "" : String.valueOf(Math.round(r))) : (Object) r);
    }

    private List<Object> cards(List<Product> l, boolean strings) {
        List<Object> out = new ArrayList<>();
        for (Product p : l) out.add(card(p, strings));
        return out;
    }

    private List<Product> sorted(List<Product> l, String sort) {
        if ("name_asc".equals(sort)) l.sort(Comparator.comparing(p -> p.name.toLowerCase(Locale.US)));
        if ("name_desc".equals(sort)) l.sort(Comparator.comparing((Product p) -> p.name.toLowerCase(Locale.US)).reversed());
        if ("price_asc".equals(sort)) l.sort(Comparator.comparingDouble(this::listFinal));
        if ("price_desc".equals(sort)) l.sort(Comparator.comparingDouble(this::listFinal).reversed());
        return l;
    }

    /** One page of a product list; "more" is "1" only when a further (non-empty) page exists. */
    private Object page(List<Product> l, String pageNo, String sort) {
        sorted(l, sort);
        int from = Math.max(0, intOr(pageNo, 1) - 1) * PAGE, to = Math.min(l.size(), from + PAGE);
        List<Product> slice = from < to ? l.subList(from, to) : new ArrayList<>();
        return ok(m("more", to < l.size() ? "1" : "0", "currency_symbol", cat.currency_symbol, "product", cards(slice, true)));
    }

    // ---- catalog

    private Object homePage(Params p) {
        String v = p.str("visitor_id");
        if (v == null) v = "v" + shop.id();
        List<String> viewed = shop.visitors.computeIfAbsent(v, x -> new ArrayList<>());
        List<Product> fresh = visible(), best = visible(), featured = new ArrayList<>(), recent = new ArrayList<>();
        fresh.sort(Comparator.comparing((Product x) -> x.created).reversed());
        best.sort(Comparator.comparingInt((Product x) -> x.sold).reversed());
        for (Product x : fresh) if (x.featured) featured.add(x);
        for (String id : viewed) recent.add(cat.product(id));
        List<Object> slides = new ArrayList<>();
        for (Slide sl : cat.slider)
            slides.add(m("has_link", !sl.link_type.isEmpty(), "link_type", sl.link_type, "link_val", sl.link_val, "img", srv.img(sl.img)));
        return ok(m("visitor_id", v, "currency_symbol", cat.currency_symbol, "subscription", m("subs_closed", cat.shop_closed),
                "sps_ads", cat.ad == null ? null : m("img_url", srv.img(cat.ad.img), "ads_link", cat.ad.link),
                "slider", slides, "product_slider", Arrays.asList(
                        m("type", "New Arrival", "product", cards(fresh.subList(0, Math.min(8, fresh.size())), false)),
                        m("type", "Most Selling", "product", cards(best.subList(0, Math.min(8, best.size())), false)),
                        m("type", "Featured", "product", cards(featured, false)),
                        m("type", "Recently Viewed Products", "product", cards(recent, false)))));
    }

    private Map<String, Object> node(Category k) {
        List<Object> kids = new ArrayList<>();
        for (Category c : cat.childrenOf(k.id)) kids.add(node(c));
        return m("category_id", k.id, "parent_id", k.parent, "name", k.name, "is_active", k.active ? "1" : "0",
                "position", String.valueOf(k.position), "level", String.valueOf(cat.level(k)), "children", kids);
    }

    /** The category tree: response is the root category; its children (also as "categories") are the menu. */
    private Object sliderMenu() {
        Category root = null;
        for (Category k : cat.categories) if (!cat.catById.containsKey(k.parent)) root = k;
        Map<String, Object> tree = node(root);
        tree.put("categories", tree.get("children"));
        tree.put("pkg_type", cat.pkg_type);
        Map<String, Object> body = ok(tree);
        body.put("pkg_type", cat.pkg_type);
        return body;
    }

    private Object productList(Params p) {
        Category k = cat.catById.get(String.valueOf(p.str("cat_id")));
        if (k == null || !k.active) throw new Fail("Category not found.");
        List<String> ids = cat.subtree(k.id);
        List<Product> l = new ArrayList<>();
        for (Product x : visible()) for (String c : x.categories) if (ids.contains(c) && !l.contains(x)) l.add(x);
        return page(l, p.str("page_id"), p.str("sort"));
    }

    private Object getMore(Params p) {
        String type = String.valueOf(p.str("type"));
        List<Product> l = visible();
        l.sort(Comparator.comparing((Product x) -> x.created).reversed());
        if (type.equals("bestseller")) l.sort(Comparator.comparingInt((Product x) -> x.sold).reversed());
        else if (type.equals("featured")) l.removeIf(x -> !x.featured);
        else if (!type.equals("new")) throw new Fail("Unknown product list " + type + ".");
        return page(l, p.str("page_no"), p.str("sort"));
    }

    private Object productDetail(Params p) {
        Product pr = cat.product(p.str("prod_id"));
        if (pr == null || !pr.visible) throw new Fail("Product not found.");
        String v = p.str("visitor_id");
        if (v != null) {
            List<String> l = shop.visitors.computeIfAbsent(v, x -> new ArrayList<>());
            l.remove(pr.id);
            l.add(0, pr.id);
            if (l.size() > 10) l.remove(10);
        }
        Customer c = cust(p);
        String wid = "";
        for (WishItem w : shop.wishlist) if (c != null && w.custId.equals(c.id) && w.productId.equals(pr.id)) wid = w.id;
        List<Object> images = new ArrayList<>(), options = new ArrayList<>(), specs = new ArrayList<>(), related = new ArrayList<>(),
                assoc = new ArrayList<>(), bundle = new ArrayList<>(), samples = new ArrayList<>(), links = new ArrayList<>();
        for (String im : pr.images) images.add(m("url", srv.img(im), "imgname", im + ".png"));
        for (int i = 0; i < pr.options.size(); i++) {
            Option o = pr.options.get(i);
            List<Object> vals = new ArrayList<>();
            for (int j = 0; j < o.values.size(); j++) {
                Value x = o.values.get(j);
                vals.add(m("option_type_id", x.id, "option_id", o.id, "title", x.title, "price", money(x.price), "price_type", "fixed",
                        "sku", x.sku, "sort_order", String.valueOf(j), "max_characters", "0"));
            }
            options.add(m("option_id", o.id, "title", o.title, "type", o.type, "is_require", o.required ? "1" : "0", "sort_order", String.valueOf(i),
                    "price", money(o.price), "price_type", "fixed", "max_characters", String.valueOf(o.max), "file_extension", o.ext, "additional_fields", vals));
        }
        for (String[] x : pr.specs) specs.add(m("label", x[0], "value", x[1], "code", x[2]));
        for (String id : pr.related) {
            Product x = cat.product(id);
            if (x != null && x.visible) related.add(m("id", x.id, "name", x.name, "img", img(x), "price", money(listPrice(x)), "final_price", money(listFinal(x))));
        }
        for (GroupItem g : pr.grouped) {
            Product x = cat.product(g.product);
            assoc.add(m("id", x.id, "name", x.name, "img", img(x), "price", money(x.price), "final_price", money(x.finalPrice()),
                    "qty", String.valueOf(g.qty), "is_in_stock", x.qty > 0 ? "1" : "0"));
        }
        Map<String, Object> attrs = new LinkedHashMap<>();
        for (Attribute a : pr.attributes) {
            List<Object> opts = new ArrayList<>();
            for (AttrValue av : a.values) {
                List<String> kids = new ArrayList<>();
                for (String id : pr.children) { Product ch = cat.product(id); if (ch.qty > 0 && av.id.equals(ch.attrs.get(a.id))) kids.add(id); }
                if (!kids.isEmpty()) opts.add(m("id", av.id, "label", av.label, "price", money(av.price), "oldPrice", money(av.price), "products", kids));
            }
            attrs.put(a.id, m("id", a.id, "code", a.code, "label", a.label, "options", opts));
        }
        for (int i = 0; i < pr.bundle.size(); i++) {
            BundleOption b = pr.bundle.get(i);
            List<Object> sels = new ArrayList<>();
            for (Selection x : b.selections) {
                Product sp = cat.product(x.product);
                String st = sp.qty > 0 ? "1" : "0";
                // the app adds a checkbox or multi-select selection's "price" once: the price of its whole (fixed) qty
                double whole = b.type.equals("checkbox") || b.type.equals("multi") ? x.price * x.qty : x.price;
                sels.add(m("entity_id", sp.id, "entity_type_id", "4", "attribute_set_id", "4", "special_price", money(x.price), "price", money(whole),
                        "required_options", "0", "has_options", "0", "name", sp.name, "is_in_stock", st, "is_salable", st,
                        "parent_product_id", pr.id, "option_id", b.id, "selection_id", x.id, "selection_price_value", money(x.price),
                        "selection_qty", String.valueOf(x.qty), "stock_item", m("qty", String.valueOf(sp.qty), "min_qty", "0",
                                "is_in_stock", st, "is_qty_decimal", "0")));
            }
            bundle.add(m("option_id", b.id, "parent_id", pr.id, "required", b.required ? "1" : "0", "position", String.valueOf(i + 1),
                    "type", b.type, "default_title", b.title, "selections", sels));
        }
        String sampleUrl = srv.root + "sample/" + pr.id + "/";
        for (int i = 0; i < pr.samples.size(); i++) {
            Named x = pr.samples.get(i);
            samples.add(m("sample_id", x.id, "product_id", pr.id, "sample_url", sampleUrl + x.id, "sample_file", "", "sample_type", "url",
                    "sort_order", String.valueOf(i), "default_title", x.title, "store_title", x.title, "title", x.title));
        }
        for (Link k : pr.links)
            links.add(m("id", k.id, "title", k.title, "is_shareable", "0", "sample_file", "", "sample_url", sampleUrl + "link-" + k.id,
                    "link_price", money(k.price), "is_required", pr.links_required ? "1" : "0",
                    "number_of_downloads", String.valueOf(k.downloads)));
        boolean grouped = pr.type.equals("grouped");
        return ok(m("id", pr.id, "sku", pr.sku, "name", pr.name,
                "price", money(grouped ? listPrice(pr) : pr.price), "final_price", money(grouped ? listFinal(pr) : pr.finalPrice()),
                "price_html", priceHtml(pr), "is_desc_html", pr.desc_html, "description", pr.description, "short_description", pr.short_description,
                "min_qty_sale", String.valueOf(pr.min_qty), "wishlist_item_id", wid, "group_price", new ArrayList<>(), "tier_price", new ArrayList<>(),
                "type_id", pr.type, "is_recurring", "0", "start_date_is_editable", "0", "in_stock", shop.inStock(pr) ? "1" : "0",
                "images", images, "review_count", String.valueOf(shop.reviewCount(pr.id)), "rating_percent", String.valueOf(Math.round(shop.rating(pr.id))),
                "options", options, "specification", specs, "related", related, "associated", assoc,
                "config_attributes", attrs.isEmpty() ? m() : m("attributes", attrs), "bundle_options", bundle,
                "downloadable_options", m("samples", m("title", "Samples", "prepend_url", sampleUrl, "rows", samples),
                        "links", m("title", "Links", "prepend_link", sampleUrl, "link_selection_required", pr.links_required ? "1" : "0",
                                "links_purchased_separately", pr.links_separately ? "1" : "0", "rows", links))));
    }

    private Object searchData() {
        List<Object> names = new ArrayList<>(), cats = new ArrayList<>();
        for (Product x : visible()) names.add(x.name);
        for (Category k : cat.categories) if (k.active && cat.catById.containsKey(k.parent)) cats.add(m("category_id", k.id, "name", k.name));
        return ok(m("products", names, "categories", cats));
    }

    private Object search(Params p) {
        String kw = p.str("keyword");
        List<Product> hits = new ArrayList<>();
        if (kw != null)
            for (Product x : visible()) {
                String text = (x.name + " " + x.sku + " " + x.short_description + " " + x.description).toLowerCase(Locale.US);
                boolean all = true;
                for (String w : kw.toLowerCase(Locale.US).split("\\s+")) all &= text.contains(w);
                if (all) hits.add(x);
            }
        return ok(cards(hits, false));
    }

    // ---- cart

    /** The cart lines for a product and the choices in the request (grouped products give one line per child). */
    private List<Line> build(Product pr, int qty, Params p) {
        List<Line> out = new ArrayList<>();
        if (pr.type.equals("grouped")) {
            Object sg = p.get("super_group");
            for (GroupItem g : pr.grouped) {
                int n = sg == null ? g.qty * qty : intOr(Params.first(Params.sub(sg, g.product)), 0);
                if (n > 0) out.addAll(build(cat.product(g.product), n, new Params()));
            }
            if (out.isEmpty()) throw new Fail("Please specify the quantity of product(s).");
            return out;
        }
        Line l = new Line();
        l.p = pr; l.qty = qty;
        double unit = pr.finalPrice();
        StringBuilder html = new StringBuilder();
        if (pr.type.equals("configurable")) {
            Object sa = p.get("super_attribute");
            Map<String, String> chosen = new LinkedHashMap<>();
            for (Attribute a : pr.attributes) {
                String vid = Params.first(Params.sub(sa, a.id));
                AttrValue av = null;
                for (AttrValue x : a.values) if (x.id.equals(vid)) av = x;
                if (vid == null) throw new Fail("Please specify the product's option(s).");
                if (av == null) throw new Fail("The requested product combination is not available.");
                chosen.put(a.id, vid);
                unit += av.price;
                html.append("<b>").append(a.label).append("</b>: ").append(av.label).append("<br>");
            }
            for (String id : pr.children) if (cat.product(id).attrs.equals(chosen)) l.child = cat.product(id);
            if (l.child == null) throw new Fail("The requested product combination is not available.");
            if (l.child.qty <= 0) throw new Fail("This product is out of stock.");
            l.parts.put(l.child.id, 1);
        } else l.parts.put(pr.id, 1);
        Object bo = p.get("bundle_option"), boq = p.get("bundle_option_qty");
        for (BundleOption b : pr.bundle) {
            List<String> sids = Params.strings(Params.sub(bo, b.id));
            if (sids.isEmpty() && b.required) throw new Fail("Please specify product option(s).");
            for (String sid : sids) {
                Selection x = b.selection(sid);
                if (x == null) throw new Fail("The specified bundle option is not available.");
                Product sp = cat.product(x.product);
                int n = b.type.equals("select") || b.type.equals("radio") ? intOr(Params.first(Params.sub(boq, b.id)), x.qty) : x.qty;
                if (n <= 0) throw new Fail("Please specify the quantity of product(s).");
                unit += x.price * n;
                l.parts.merge(sp.id, n, Integer::sum);
                html.append("<b>").append(b.title).append("</b>: ").append(n).append(" x ").append(sp.name).append("<br>");
            }
        }
        if (pr.type.equals("downloadable")) {
            List<String> ids = Params.strings(p.get("links"));
            if (!pr.links_separately) l.links.addAll(pr.links);
            else if (ids.isEmpty() && pr.links_required) throw new Fail("Please specify product link(s).");
            else for (Link k : pr.links) if (ids.contains(k.id)) { l.links.add(k); unit += k.price; }
            if (pr.links_separately && l.links.size() < ids.size()) throw new Fail("The specified product link is not available.");
            for (Link k : l.links) html.append("<b>Links</b>: ").append(k.title).append("<br>");
        }
        Object ot = p.get("options");
        for (Option o : pr.options) {
            Object v = Params.sub(ot, o.id);
            String label;
            if (o.hasValues()) {
                List<String> vids = Params.strings(v);
                if (vids.isEmpty()) { if (o.required) throw new Fail(REQUIRED); continue; }
                List<String> titles = new ArrayList<>();
                for (String vid : vids) {
                    Value x = o.value(vid);
                    if (x == null) throw new Fail("Some of the selected item options are not currently available.");
                    unit += x.price;
                    titles.add(x.title);
                }
                label = String.join(", ", titles);
            } else if (o.type.equals("date") || o.type.equals("time") || o.type.equals("date_time")) {
                label = dateOption(o, v);
                if (label == null) continue;
                unit += o.price;
            } else {
                label = Params.first(v);
                if (label == null) { if (o.required) throw new Fail(REQUIRED); continue; }
                if (o.max > 0 && label.length() > o.max) throw new Fail("The text is too long for \"" + o.title + "\" (at most " + o.max + " characters).");
                unit += o.price;
            }
            html.append("<b>").append(o.title).append("</b>: ").append(label).append("<br>");
        }
        l.unit = Shop.round(unit);
        l.html = html.toString();
        l.key = pr.id + "|" + l.html;
        out.add(l);
        return out;
    }

    /** The label of a date/time option from its day, month, year, hour, minute, day_part parts; null if not given. */
    private String dateOption(Option o, Object v) {
        List<String> need = new ArrayList<>();
        if (!o.type.equals("time")) need.addAll(Arrays.asList("day", "month", "year"));
        if (!o.type.equals("date")) need.addAll(Arrays.asList("hour", "minute", "day_part"));
        Map<String, String> got = new LinkedHashMap<>();
        for (String k : need) if (Params.first(Params.sub(v, k)) != null) got.put(k, Params.first(Params.sub(v, k)));
        if (got.isEmpty()) { if (o.required) throw new Fail(REQUIRED); return null; }
        if (got.size() < need.size()) throw new Fail("Please specify date and time for \"" + o.title + "\".");
        int[][] bounds = {{1, 31}, {1, 12}, {1900, 2200}, {1, 12}, {0, 59}};
        List<String> names = Arrays.asList("day", "month", "year", "hour", "minute");
        for (Map.Entry<String, String> e : got.entrySet()) {
            int i = names.indexOf(e.getKey());
            boolean bad = i < 0 ? !e.getValue().matches("(?i)am|pm") : intOr(e.getValue(), -1) < bounds[i][0] || intOr(e.getValue(), -1) > bounds[i][1];
            if (bad) throw new Fail("Please enter a valid date or time for \"" + o.title + "\".");
        }
        String date = got.containsKey("day") ? String.format("%02d-%02d-%04d", intOr(got.get("day"), 0), intOr(got.get("month"), 0), intOr(got.get("year"), 0)) : "";
        String time = got.containsKey("hour") ? String.format("%d:%02d %s", intOr(got.get("hour"), 0), intOr(got.get("minute"), 0), got.get("day_part").toUpperCase(Locale.US)) : "";
        return (date + " " + time).trim();
    }

    private Object addToCart(Params p) {
        Product pr = cat.product(p.str("prod_id"));
        if (pr == null) throw new Fail("The product that was requested doesn't exist.");
        int qty = intOr(p.str("qty"), pr.min_qty);
        if (qty <= 0) throw new Fail("Please specify the quantity of product(s).");
        if (qty < pr.min_qty) throw new Fail("The fewest you may purchase is " + pr.min_qty + ".");
        if (!shop.inStock(pr)) throw new Fail("This product is out of stock.");
        List<Line> lines = build(pr, qty, p);
        Customer c = cust(p);
        Quote q = shop.cartFor(p.str("quote_id"), c);
        shop.addLines(q, lines);
        String wid = p.str("wishlist_item_id");
        if (c != null && wid != null) shop.wishlist.removeIf(w -> w.id.equals(wid) && w.custId.equals(c.id));
        return ok(m("msg", pr.name + " was added to your shopping cart.", "quote_id", q.id, "quote_count", q.lines.size()));
    }

    private List<Object> lines(Quote q) {
        List<Object> l = new ArrayList<>();
        for (Line x : q.lines)
            l.add(m("item_id", x.id, "prod_Id", x.p.id, "sku", x.child != null ? x.child.sku : x.p.sku, "type_id", x.p.type, "name", x.p.name,
                    "price", money(x.unit), "qty", x.qty, "isSalable", shop.shortOf(x, x.qty) == null ? 1 : 0, "image", img(x.p), "options", x.html));
        return l;
    }

    private Object cartDetail(Params p) {
        Quote q = shop.quote(p);
        Totals t = shop.totals(q);
        return ok(m("grandtotal", money(t.grand), "subtotal", money(t.sub), "discount", discount(t), "tax", money(t.tax), "ship_cost", money(t.ship),
                "ship_method", q.shipMethod, "coupon_applied", q.coupon, "quote_id", q.id, "products", lines(q)));
    }

    private Line line(Quote q, Params p) {
        String item = p.str("item_id"), prod = p.str("prod_id");
        for (Line l : q.lines) if (item != null ? l.id.equals(item) : l.p.id.equals(prod)) return l;
        throw new Fail("The item was not found in your cart.");
    }

    private Object updateCart(Params p) {
        Quote q = shop.quote(p);
        Line l = line(q, p);
        int n = intOr(p.str("qty"), -1);
        if (n < 0) throw new Fail("Please enter a valid quantity.");
        if (n == 0) q.lines.remove(l);
        else {
            if (n < l.p.min_qty) throw new Fail("The fewest you may purchase is " + l.p.min_qty + ".");
            String shortName = shop.shortOf(l, n);
            if (shortName != null) throw new Fail("The requested quantity for \"" + shortName + "\" is not available.");
            l.qty = n;
        }
        return ok("Your shopping cart has been updated.");
    }

    private Object deleteFromCart(Params p) {
        Quote q = shop.quote(p);
        Line l = line(q, p);
        q.lines.remove(l);
        return ok(l.p.name + " was removed from your shopping cart.");
    }

    private Object addCoupon(Params p) {
        Quote q = shop.quote(p);
        String code = p.str("coupon_code");
        if (code == null) throw new Fail("Please enter a coupon code.");
        if (shop.validCoupon(code, shop.totals(q).sub) == null) throw new Fail("The coupon code \"" + code + "\" is not valid.");
        q.coupon = cat.coupon(code).code;
        Totals t = shop.totals(q);
        return ok(m("applied", true, "grandtotal", money(t.grand), "subtotal", money(t.sub), "discount", discount(t), "tax", money(t.tax)));
    }

    private Object remCoupon(Params p) {
        Quote q = shop.quote(p);
        if (q.coupon == null) throw new Fail("No coupon code is applied to your cart.");
        q.coupon = null;
        Totals t = shop.totals(q);
        return ok(m("removed", true, "grandtotal", money(t.grand), "subtotal", money(t.sub), "discount", discount(t), "tax", money(t.tax)));
    }

    private Object confirmCart(Params p) {
        Quote q = shop.quote(p);
        if (q.lines.isEmpty()) throw new Fail("Your cart is empty.");
        List<String> bad = new ArrayList<>();
        for (Line l : q.lines) if (shop.shortOf(l, l.qty) != null) bad.add(l.p.id);
        return ok(m("isSalable", bad.isEmpty() ? 1 : 0, "prod_ids", bad));
    }

    // ---- checkout

    private List<Object> book(Customer c, List<Map<String, String>> l) {
        List<Object> out = new ArrayList<>();
        for (Map<String, String> a : l)
            out.add(m("entity_id", a.get("entity_id"), "entity_type_id", "2", "attribute_set_id", "0", "increment_id", null, "parent_id", c.id,
                    "created_at", a.get("created_at"), "updated_at", a.get("updated_at"), "is_active", "1", "firstname", a.get("firstname"),
                    "lastname", a.get("lastname"), "city", a.get("city"), "region", a.get("region"), "postcode", a.get("postcode"),
                    "country_id", a.get("country_id"), "telephone", a.get("telephone"), "region_id", a.get("region_id"), "street", a.get("street"),
                    "customer_id", c.id));
        return out;
    }

    private int shipToSame(Customer c) {
        if (c.billing.isEmpty() || c.shipping.isEmpty()) return 1;
        Map<String, String> b = new LinkedHashMap<>(c.billing.get(0)), sh = new LinkedHashMap<>(c.shipping.get(0));
        for (String k : Arrays.asList("entity_id", "created_at", "updated_at")) { b.remove(k); sh.remove(k); }
        return b.equals(sh) ? 1 : 0;
    }

    private Object userAddress(Params p) {
        Customer c = needCust(p);
        return ok(m("ship_to_same", shipToSame(c), "billing", book(c, c.billing), "shipping", book(c, c.shipping)));
    }

    private Object countries() {
        List<Object> l = new ArrayList<>();
        for (Country k : cat.countries) l.add(m("country_id", k.id, "iso2_code", k.id, "iso3_code", k.iso3, "name", k.name));
        return ok(l);
    }

    private Object regions(Params p) {
        Country k = cat.country(String.valueOf(p.str("iso2_code")));
        List<Object> l = new ArrayList<>();
        if (k != null) for (Named r : k.regions) l.add(m("region_id", r.id, "code", r.code, "name", r.name));
        return ok(l);
    }

    /** A billing (prefix "") or shipping (prefix "s_") address from the request, checked. */
    private Map<String, String> address(Params p, String x, String fallbackEmail) {
        String what = x.isEmpty() ? "Billing" : "Shipping";
        for (String k : Arrays.asList("firstname", "lastname", "street", "city", "zip", "country_id", "phone"))
            if (p.str(x + k) == null) throw new Fail(what + " address: \"" + k + "\" is a required value.");
        Country k = null;
        for (Country c : cat.countries)
            if (c.id.equalsIgnoreCase(p.str(x + "country_id")) || c.iso3.equalsIgnoreCase(p.str(x + "country_id")) || c.name.equalsIgnoreCase(p.str(x + "country_id"))) k = c;
        if (k == null) throw new Fail(what + " address: please select a valid country.");
        String region = p.str(x + "region"), regionId = region == null ? "" : region;
        if (!k.regions.isEmpty()) {
            Named r = null;
            for (Named n : k.regions) if (n.id.equals(region) || n.code.equalsIgnoreCase(region) || n.name.equalsIgnoreCase(region)) r = n;
            if (r == null) throw new Fail(what + " address: please select a valid State/Province.");
            region = r.name; regionId = r.id;
        }
        String email = p.str(x + "email") != null ? p.str(x + "email") : fallbackEmail;
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail(what + " address: please enter a valid e-mail address.");
        Map<String, String> a = new LinkedHashMap<>();
        a.put("firstname", p.str(x + "firstname")); a.put("lastname", p.str(x + "lastname")); a.put("street", p.str(x + "street"));
        a.put("city", p.str(x + "city")); a.put("region", region == null ? "" : region); a.put("region_id", regionId);
        a.put("postcode", p.str(x + "zip")); a.put("country_id", k.id); a.put("telephone", p.str(x + "phone")); a.put("email", email);
        return a;
    }

    private Object setQuoteAddress(Params p) {
        Quote q = shop.quote(p);
        if (q.lines.isEmpty()) throw new Fail("Your cart is empty.");
        Customer c = cust(p);
        Map<String, String> b = address(p, "", c == null ? null : c.email);
        Map<String, String> sh = "0".equals(p.str("use_for_shipping")) ? address(p, "s_", b.get("email")) : b;
        q.billing = b; q.shipping = sh;
        if (c != null) {
            if (q.custId == null && shop.activeQuoteOf(c.id) == null) q.custId = c.id;
            shop.remember(c.billing, b);
            shop.remember(c.shipping, sh);
        }
        shop.totals(q);
        return ok(true);
    }

    private Object getMethods(Params p) {
        Quote q = shop.quote(p);
        if (q.lines.isEmpty()) throw new Fail("Your cart is empty.");
        if (q.billing == null || (!q.virtual() && q.shipping == null)) throw new Fail("Please set the checkout address first.");
        Totals t = shop.totals(q);
        double goods = t.sub - t.disc;
        List<Object> ships = new ArrayList<>(), pays = new ArrayList<>();
        for (ShipRate r : shop.rates(q, goods))
            ships.add(m("carrier", r.carrier, "carrier_title", r.carrier_title, "code", r.code(), "method", r.method, "method_description", null,
                    "price", money(r.price), "error_message", null, "method_title", r.method_title, "carrierName", r.carrier_title));
        for (PayMethod pm : cat.payments)
            if (pm.free ? goods == 0 && q.virtual() : !(q.virtual() && goods == 0)) // free only where no shipping is charged
                pays.add(m("title", pm.title, "code", pm.code, "cc_types", null, "instructions", pm.instructions, "data", ""));
        Map<String, Object> body = ok(m("ship_method", ships, "payment", pays));
        body.put("paypal_info", m("username", PayPalStandIn.USER, "password", PayPalStandIn.PWD, "signature", PayPalStandIn.SIGNATURE,
                "currency_code", cat.currency_code, "payment_action", "Sale", "sandbox", "0"));
        String base = srv.baseUrl() + "payuResponse?result=";
        body.put("payu_info", m("key", PayUStandIn.KEY, "salt", PayUStandIn.SALT, "sandbox", true, "addrand", true,
                "success_url", base + "success", "failure_url", base + "failure"));
        return body;
    }

    private Object assignShip(Params p) {
        Quote q = shop.quote(p);
        Totals t = shop.totals(q);
        String code = p.str("ship_method");
        ShipRate r = null;
        for (ShipRate x : shop.rates(q, t.sub - t.disc)) if (x.code().equals(code)) r = x;
        if (r == null) throw new Fail("The shipping method \"" + code + "\" is not available for this cart.");
        q.shipMethod = r.code();
        t = shop.totals(q);
        return ok(m("grandtotal", money(t.grand), "ship_charge", money(t.ship)));
    }

    private Object orderReview(Params p) {
        Quote q = shop.quote(p);
        if (q.lines.isEmpty()) throw new Fail("Your cart is empty.");
        Totals t = shop.totals(q);
        ShipRate r = shop.rate(q, t.sub - t.disc);
        return ok(m("grandtotal", money(t.grand), "subtotal", money(t.sub), "discount", discount(t), "tax", money(t.tax), "ship_cost", money(t.ship),
                "ship_method", r == null ? "" : r.title(), "coupon_applied", q.coupon, "quote_id", q.id, "is_virtual", q.virtual(), "products", lines(q)));
    }

    private Object placeOrder(Params p) {
        Quote q = shop.quote(p);
        String pay = p.str("pay_method");
        if (pay == null) throw new Fail("Please select a payment method.");
        Map<String, String> extra = new LinkedHashMap<>();
        PayPalStandIn.Txn pt = null;
        PayUStandIn.Txn ut = null;
        if (pay.equals("paypal_express")) {
            pt = srv.paypal.txn(p.str("paypal_express_checkout_token"));
            if (pt == null || pt.txnId == null || !pt.txnId.equals(p.str("paypal_transactionId"))) throw new Fail("The PayPal payment could not be verified.");
            if (pt.orderId != null) throw new Fail("This PayPal payment was already used for order #" + pt.orderId + ".");
            if (Math.abs(pt.amount - shop.totals(q).grand) > 0.005) throw new Fail("The PayPal payment amount does not match the order total.");
            for (String k : p.tree.keySet()) if (k.startsWith("paypal_") && p.str(k) != null) extra.put(k, p.str(k));
        } else if (pay.equals("payu")) {
            ut = payuPaid(p, q);
            extra.put("payu_txnid", ut.txnid); extra.put("payu_mihpayid", ut.mihpayid);
        }
        Order o = shop.place(q, pay, p.str("email"), cust(p), p.str("device_id"), extra);
        if (pt != null) pt.orderId = o.id;
        if (ut != null) ut.orderId = o.id;
        return ok(o.id);
    }

    /** The PayU stand-in's record of a paid transaction for this cart, checked. */
    private PayUStandIn.Txn payuPaid(Params p, Quote q) {
        String txnid = String.valueOf(p.str("txnid"));
        PayUStandIn.Txn t = srv.payu.txn(txnid);
        if (t == null || !t.status.equals("success") || !t.mihpayid.equals(p.str("mihpayid"))) throw new Fail("The PayU payment could not be verified.");
        if (!txnid.equals(q.id) && !txnid.startsWith(q.id + "-")) throw new Fail("The PayU payment belongs to another cart.");
        if (t.orderId != null) throw new Fail("This PayU payment was already used for order #" + t.orderId + ".");
        if (Math.abs(PayPalStandIn.num(t.amount) - shop.totals(q).grand) > 0.005) throw new Fail("The PayU payment amount does not match the order total.");
        return t;
    }

    private Object payuResponse(Params p) {
        PayUStandIn.Txn t = srv.payu.txn(p.str("txnid"));
        if (t != null && t.orderId != null && "success".equals(p.str("result"))) return ok(m("payment_status", "success", "order_id", t.orderId));
        String msg = "The payment was not completed.";
        if ("success".equals(p.str("result"))) {
            try {
                String qid = p.str("quote_id") != null ? p.str("quote_id") : String.valueOf(p.str("txnid")).split("-")[0];
                Quote q = shop.quotes.get(qid);
                if (q == null || !q.active) throw new Fail("Cart is de-activated.");
                Map<String, String> extra = new LinkedHashMap<>();
                t = payuPaid(p, q);
                extra.put("payu_txnid", t.txnid); extra.put("payu_mihpayid", t.mihpayid);
                Order o = shop.place(q, "payu", p.str("email"), cust(p), p.str("device_id"), extra);
                t.orderId = o.id;
                return ok(m("payment_status", "success", "order_id", o.id));
            } catch (Fail f) {
                msg = f.getMessage();
            }
        }
        return ok(m("payment_status", "failure", "order_id", "", "msg", msg));
    }

    // ---- account

    static String md5(String text) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) b.append(String.format("%02x", x));
            return b.toString();
        } catch (Exception e) { throw new RuntimeException(e); }
    }

    private Object login(Params p) {
        String email = p.str("email"), pw = p.str("password"), social = p.str("social_id"), type = p.str("login_type");
        Customer c = shop.byEmail(email);
        boolean ok = false;
        if (c != null && pw != null) ok = pw.equals(c.password);
        else if (c != null && social != null)
            ok = social.equals(c.socialId) || (!"gmail".equals(type) && social.equals(md5("fb_" + email))) || (!"fb".equals(type) && social.equals(md5("gmail_" + email)));
        if (!ok) throw new Fail("Invalid login or password.");
        if (social != null && pw == null) c.socialId = social;
        if (p.str("device_id") != null) c.deviceId = p.str("device_id");
        Quote q = shop.merge(c, p.str("quote_id"));
        return ok(m("ship_to_same", shipToSame(c), "cust_id", c.id, "quote_id", q == null ? "" : q.id, "quote_count", q == null ? "0" : String.valueOf(q.lines.size()),
                "response_msg", "You have logged in successfully.", "billing", book(c, c.billing), "shipping", book(c, c.shipping)));
    }

    private Object registration(Params p) {
        String email = p.str("email"), pw = p.str("password"), social = p.str("social_id");
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail("Please enter a valid e-mail address.");
        if (shop.byEmail(email) != null) throw new Fail("This customer email already exists");
        if (p.str("firstname") == null || p.str("lastname") == null) throw new Fail("First name and last name are required.");
        if (social == null && (pw == null || pw.length() < 6)) throw new Fail("Please enter a password of 6 or more characters.");
        Customer c = shop.newCustomer(email, p.str("firstname"), p.str("lastname"), social == null ? pw : null);
        c.socialId = social;
        c.deviceId = p.str("device_id");
        return ok(m("cust_id", c.id));
    }

    private Object resetPassword(Params p) {
        Customer c = shop.byEmail(p.str("email"));
        if (c == null) throw new Fail("There is no account with the e-mail address " + p.str("email") + ".");
        // In this stub, a password reset only stores a new token and its time on the customer, and
        // no mail goes out even though the reply says a link was sent, unlike the shop server,
        // which mails the reset link to the customer.
        c.rpToken = PayPalStandIn.hex(32);
        c.rpTokenCreated = Shop.now();
        return ok("A link to reset your password has been sent to " + c.email + ".");
    }

    private Object userInfo(Params p) {
        Customer c = needCust(p);
        return ok(m("customer_id", c.id, "created_at", c.created, "updated_at", c.updated, "increment_id", null, "store_id", "1", "website_id", "1",
                "confirmation", null, "created_in", "Default Store View",
                "default_billing", c.billing.isEmpty() ? null : c.billing.get(0).get("entity_id"),
                "default_shipping", c.shipping.isEmpty() ? null : c.shipping.get(0).get("entity_id"), "disable_auto_group_change", "0",
                "dob", null, "email", c.email, "firstname", c.firstname, "gender", null, "group_id", "1", "lastname", c.lastname, "middlename", null,
                "password_hash", c.password == null ? "" : PayUStandIn.sha512(c.password).substring(0, 64), "prefix", null,
                "reward_update_notification", null, "reward_warning_notification", null, "rp_token", c.rpToken,
                "rp_token_created_at", c.rpTokenCreated, "suffix", null, "taxvat", null));
    }

    private Object updateUserInfo(Params p) {
        Customer c = needCust(p);
        String email = p.str("email"), pw = p.str("password");
        if (p.str("firstname") == null || p.str("lastname") == null) throw new Fail("First name and last name are required.");
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail("Please enter a valid e-mail address.");
        Customer other = shop.byEmail(email);
        if (other != null && other != c) throw new Fail("This customer email already exists");
        if (pw != null) {
            if (c.password != null && !c.password.equals(p.str("current_pass"))) throw new Fail("The current password is not correct.");
            if (pw.length() < 6) throw new Fail("Please enter a password of 6 or more characters.");
            c.password = pw;
        }
        c.firstname = p.str("firstname"); c.lastname = p.str("lastname"); c.email = email; c.updated = Shop.now();
        return ok(true);
    }

    // ---- wishlist

    private Object wishlistItems(Params p) {
        Customer c = cust(p);
        List<Object> items = new ArrayList<>();
        for (WishItem w : shop.wishlist)
            if (c != null && w.custId.equals(c.id)) {
                Product x = cat.product(w.productId);
                items.add(m("wishlist_item_id", w.id, "wishlist_id", c.id, "product_id", x.id, "store_id", "1", "added_at", w.added, "description", null,
                        "qty", String.valueOf(w.qty), "product_name", x.name, "name", x.name, "price", money(listFinal(x)),
                        "has_options", x.needsChoice() ? "1" : "0", "product_sku", x.sku, "product_image", img(x), "product_type", x.type));
            }
        return ok(m("enabled", true, "hasItems", !items.isEmpty(), "wish_list_id", c == null ? "" : c.id, "wishlist_items", items));
    }

    private Object addToWishlist(Params p) {
        Customer c = needCust(p);
        Product x = cat.product(p.str("prod_id"));
        if (x == null || !x.visible) throw new Fail("Product not found.");
        WishItem w = null;
        for (WishItem o : shop.wishlist) if (o.custId.equals(c.id) && o.productId.equals(x.id)) w = o;
        if (w == null) {
            w = new WishItem();
            w.id = shop.id(); w.custId = c.id; w.productId = x.id; w.added = Shop.now();
            shop.wishlist.add(w);
        }
        w.qty += Math.max(1, intOr(p.str("qty"), 1));
        Map<String, Object> body = ok(x.name + " has been added to your wishlist.");
        body.put("wishlist_item_id", w.id);
        return body;
    }

    private WishItem wishItem(Customer c, String id) {
        for (WishItem w : shop.wishlist) if (c != null && w.custId.equals(c.id) && w.id.equals(id)) return w;
        return null;
    }

    private Object removeWishlistItem(Params p) {
        WishItem w = wishItem(needCust(p), p.str("wishlist_item_id"));
        if (w == null) throw new Fail("The item was not found in your wishlist.");
        shop.wishlist.remove(w);
        return ok(cat.product(w.productId).name + " has been removed from your wishlist.");
    }

    private Object wishlistToCart(Params p) {
        Customer c = cust(p);
        WishItem w = wishItem(c, p.str("item_id"));
        Product x = w == null ? null : cat.product(w.productId);
        String msg = null;
        Quote q = null;
        if (w == null) msg = "The item was not found in your wishlist.";
        else if (x.needsChoice()) msg = "Please specify the product's option(s).";
        else try {
            if (!shop.inStock(x)) throw new Fail("This product is out of stock.");
            List<Line> lines = build(x, Math.max(x.min_qty, intOr(p.str("qty"), w.qty)), new Params());
            q = shop.cartFor(p.str("quote_id"), c);
            shop.addLines(q, lines);
        } catch (Fail f) { msg = f.getMessage(); }
        if (msg != null)
            throw new Fail(m("enabled", true, "canAddToCart", false, "hasRequiredOpt", x != null && x.needsChoice(), "error", true, "msg", msg), msg);
        shop.wishlist.remove(w);
        return ok(m("enabled", true, "canAddToCart", true, "hasRequiredOpt", false, "error", false, "msg", x.name + " was added to your shopping cart.",
                "quote_id", q.id, "quote_count", q.lines.size()));
    }

    // ---- orders

    private Object orderList(Params p) {
        Customer c = shop.customer(p.str("uid"));
        List<Order> mine = new ArrayList<>();
        for (Order o : shop.orders.values()) if (c != null && c.id.equals(o.custId)) mine.add(0, o);
        int from = Math.max(0, intOr(p.str("page_no"), 1) - 1) * PAGE, to = Math.min(mine.size(), from + PAGE);
        List<Object> l = new ArrayList<>();
        for (Order o : from < to ? mine.subList(from, to) : new ArrayList<Order>()) {
            List<Object> items = new ArrayList<>();
            for (Line x : o.lines) items.add(m("id", x.p.id, "name", x.p.name, "image", img(x.p), "price", money(x.unit)));
            l.add(m("order_id", o.id, "created_at", o.created, "status", o.status, "products", items));
        }
        return ok(m("more", to < mine.size() ? 1 : 0, "order", l));
    }

    private Order order(Params p) {
        Order o = shop.orders.get(String.valueOf(p.str("order_id")));
        Customer c = cust(p);
        if (o == null || (o.custId != null && (c == null || !o.custId.equals(c.id)))) throw new Fail("The order was not found.");
        return o;
    }

    private Object orderInfo(Params p) {
        Order o = order(p);
        Customer c = shop.customer(o.custId);
        Map<String, String> a = o.shipping != null ? o.shipping : o.billing;
        int qty = 0;
        double weight = 0;
        List<Object> items = new ArrayList<>();
        for (Line x : o.lines) {
            qty += x.qty;
            weight += (x.child != null ? x.child.weight : x.p.weight) * x.qty;
            items.add(m("id", x.p.id, "sku", x.child != null ? x.child.sku : x.p.sku, "name", x.p.name, "qty", String.valueOf(x.qty),
                    "unit_price", money(x.unit), "final_price", money(x.unit * x.qty), "img_url", img(x.p), "options", x.html));
        }
        return ok(m("order_id", o.id, "status", o.status, "shipping_description", o.shipTitle, "shipping_total", money(o.t.ship),
                "discount", discount(o.t), "subtotal", money(o.t.sub), "tax", money(o.t.tax), "grand_total", money(o.t.grand),
                "qty_ordered", String.valueOf(qty), "created", o.created, "weight", money(weight),
                "customer_info", m("email", o.email, "firstname", c != null ? c.firstname : o.billing.get("firstname"),
                        "lastname", c != null ? c.lastname : o.billing.get("lastname")),
                "shipping_address", m("firstname", a.get("firstname"), "lastname", a.get("lastname"), "street", a.get("street"), "city", a.get("city"),
                        "state", a.get("region"), "country_id", a.get("country_id"), "telephone", a.get("telephone")),
                "payment", m("method_name", o.payTitle), "items", items));
    }

    private Object cancelOrder(Params p) {
        shop.cancel(order(p));
        return ok(true);
    }

    // ---- reviews

    private Object reviews(Params p) {
        Product x = cat.product(p.str("prod_id"));
        if (x == null) throw new Fail("Product not found.");
        List<Object> l = new ArrayList<>();
        for (Review r : shop.reviews)
            if (r.product.equals(x.id)) {
                List<Object> votes = new ArrayList<>();
                for (Named k : cat.ratings) {
                    Integer v = r.votes.get(k.id);
                    if (v != null) votes.add(m("rating_code", k.code, "rating_value", String.valueOf(v), "percent", String.valueOf(v * 20)));
                }
                l.add(m("review_id", r.id, "created_at", r.created, "entity_id", "1", "entity_pk_value", x.id, "status_id", "1", "detail_id", r.id,
                        "title", r.title, "detail", r.detail, "nickname", r.nickname, "customer_id", r.custId, "entity_code", "product",
                        "has_votes", votes.isEmpty() ? 0 : 1, "votes", votes));
            }
        return ok(m("total_reviews", l.size(), "overall_rating", shop.rating(x.id), "reviews", l));
    }

    private Object ratingCodes() {
        List<Object> l = new ArrayList<>();
        for (int i = 0; i < cat.ratings.size(); i++) {
            List<Object> opts = new ArrayList<>();
            for (int v = 1; v <= 5; v++) opts.add(m("option_id", String.valueOf(i * 5 + v), "code", String.valueOf(v), "value", String.valueOf(v), "position", String.valueOf(v)));
            Named k = cat.ratings.get(i);
            l.add(m("rating_id", k.id, "entity_id", "1", "rating_code", k.code, "position", String.valueOf(i), "entity_code", "product", "options", opts));
        }
        return ok(m("form_key", PayPalStandIn.hex(16), "rating_codes", l));
    }

    private Object addReview(Params p) {
        Product x = cat.product(p.str("prod_id"));
        if (x == null || !x.visible) throw new Fail("Product not found.");
        Map<String, Integer> votes = new LinkedHashMap<>();
        for (int i = 0; i < cat.ratings.size(); i++) {
            int v = intOr(Params.first(Params.sub(p.get("ratings"), cat.ratings.get(i).id)), -1) - i * 5;
            if (v < 1 || v > 5) throw new Fail("Please select one of each of the ratings above.");
            votes.put(cat.ratings.get(i).id, v);
        }
        if (p.str("review_field") == null || p.str("summary_field") == null || p.str("nickname_field") == null)
            throw new Fail("Please fill in your review, its summary and your nickname.");
        Review r = new Review();
        r.id = shop.id(); r.product = x.id; r.detail = p.str("review_field"); r.title = p.str("summary_field"); r.nickname = p.str("nickname_field");
        Customer c = cust(p);
        r.custId = c == null ? null : c.id;
        r.created = Shop.now(); r.votes = votes;
        shop.reviews.add(0, r);
        return ok(m("error", false, "msg", "Thank you, your review has been posted."));
    }

    // ---- downloads, notifications, pages

    private Object downloadables(Params p) {
        Customer c = cust(p);
        List<Purchase> mine = new ArrayList<>();
        for (Purchase pu : shop.purchases) if (c != null && c.id.equals(pu.custId)) mine.add(0, pu);
        int from = Math.max(0, intOr(p.str("page_no"), 1) - 1) * PAGE, to = Math.min(mine.size(), from + PAGE);
        List<Object> l = new ArrayList<>();
        for (Purchase pu : from < to ? mine.subList(from, to) : new ArrayList<Purchase>())
            l.add(m("order_id", pu.orderId, "order_date", pu.created, "product_title", pu.productTitle, "status", pu.status,
                    "remaining", pu.remaining < 0 ? "Unlimited" : String.valueOf(pu.remaining), "link_title", pu.linkTitle, "link_hash", pu.hash));
        return ok(m("more", to < mine.size() ? 1 : 0, "items", l));
    }

    private Object downloadUrl(Params p) {
        Customer c = needCust(p);
        Purchase pu = null;
        for (Purchase x : shop.purchases) if (x.hash.equals(p.str("hash")) && c.id.equals(x.custId)) pu = x;
        if (pu == null) throw new Fail("The download link was not found.");
        if (!pu.status.equals("available") || pu.remaining == 0) throw new Fail("The download link has expired.");
        if (pu.remaining > 0 && --pu.remaining == 0) pu.status = "expired";
        return ok(srv.root + "download/" + pu.hash + "/" + pu.file);
    }

    /** Files behind download links and samples. */
    ShopServer.Reply file(String path) {
        String[] part = path.split("/");
        synchronized (shop) {
            if (part.length >= 3 && part[1].equals("download"))
                for (Purchase pu : shop.purchases)
                    if (pu.hash.equals(part[2])) return ShopServer.Reply.of("application/octet-stream", "Demo file " + pu.file + ": " + pu.linkTitle + " of " + pu.productTitle + "\n");
            if (part.length >= 4 && part[1].equals("sample") && cat.product(part[2]) != null)
                return ShopServer.Reply.of("text/plain; charset=utf-8", "Sample " + part[3] + " of " + cat.product(part[2]).name + "\n");
        }
        ShopServer.Reply r = ShopServer.Reply.of("text/plain", "Not found\n");
        r.status = 404;
        return r;
    }

    private Object notifications(Params p) {
        String email = p.str("email");
        Customer c = shop.byEmail(email);
        List<Object> l = new ArrayList<>();
        for (Note n : shop.notes)
            if (email != null && (c != null ? c.id.equals(n.custId) : n.custId == null && email.equalsIgnoreCase(n.email)))
                l.add(m("type_id", "2", "msg", n.msg, "order_id", n.orderId, "quote_id", "", "is_offer", "0", "item_type", "", "item_value", "", "created_at", n.created));
        for (Offer o : cat.offers)
            l.add(m("type_id", "1", "msg", o.msg, "order_id", "", "quote_id", "", "is_offer", "1", "item_type", o.item_type, "item_value", o.item_value, "created_at", o.created_at));
        return ok(m("items", l));
    }

    private Object staticPages() {
        List<Object> l = new ArrayList<>();
        for (Page pg : cat.pages) l.add(m("id", pg.id, "title", pg.title, "content", pg.content));
        return ok(l);
    }
}
