// Stand-in for the PayU hosted payment page (a billing service, not rebuilt here). It takes the posted
// form (key, txnid, amount, productinfo, firstname, email, phone, surl, furl, hash), checks key and
// hash = sha512("key|txnid|amount|productinfo|firstname|email|||||||||||salt") and a fresh txnid, shows
// the amount with Pay and Cancel, and redirects (302) to surl/furl with txnid, status, mihpayid, amount.
// The shop consults its records in payuResponse.
package shopserver;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.LinkedHashMap;
import java.util.Map;

class PayUStandIn {
    static final String KEY = "shopkey", SALT = "shopsalt";

    /** One hosted-page transaction. */
    static class Txn {
        String txnid, amount, productinfo, firstname, email, surl, furl, mihpayid, status = "pending";
        String orderId;
    }

    private final Map<String, Txn> txns = new LinkedHashMap<>();

    synchronized Txn txn(String txnid) { return txnid == null ? null : txns.get(txnid); }

    synchronized ShopServer.Reply handle(String path, ShopServer.Params p) {
        if (path.equals("_payment")) return payment(p);
        if (path.equals("pay") || path.equals("cancel")) {
            Txn t = txns.get(p.str("txnid"));
            if (t == null || !t.status.equals("pending")) return error("Unknown or finished transaction.");
            boolean ok = path.equals("pay");
            t.status = ok ? "success" : "failure";
            t.mihpayid = PayPalStandIn.hex(10);
            String url = ok ? t.surl : t.furl;
            // PayU posts its response to surl or furl as a form with further fields and a reverse
            // hash. This stub redirects with a 302 GET that carries only txnid, status, mihpayid
            // and amount, with no hash.
            return ShopServer.Reply.redirect(url + (url.contains("?") ? "&" : "?") + "txnid=" + ShopServer.enc(t.txnid)
                    + "&status=" + t.status + "&mihpayid=" + t.mihpayid + "&amount=" + ShopServer.enc(t.amount));
        }
        return error("Not found.");
    }

    private ShopServer.Reply payment(ShopServer.Params p) {
        String key = p.str("key"), txnid = p.str("txnid"), amount = p.str("amount");
        String[] f = {key, txnid, amount, p.str("productinfo"), p.str("firstname"), p.str("email")};
        for (String s : f) if (s == null) return error("Mandatory parameter missing (key, txnid, amount, productinfo, firstname, email).");
        if (p.str("surl") == null || p.str("furl") == null) return error("Mandatory parameter missing (surl, furl).");
        if (!KEY.equals(key)) return error("Invalid key.");
        if (PayPalStandIn.num(amount) <= 0) return error("Invalid amount.");
        String expect = sha512(String.join("|", f) + "|||||||||||" + SALT);
        if (!expect.equalsIgnoreCase(String.valueOf(p.str("hash")))) return error("Transaction failed due to incorrectly calculated hash parameter.");
        Txn t = txns.get(txnid);
        if (t != null && !t.status.equals("pending")) return error("Duplicate transaction id.");
        t = new Txn();
        t.txnid = txnid; t.amount = amount; t.productinfo = f[3]; t.firstname = f[4]; t.email = f[5];
        t.surl = p.str("surl"); t.furl = p.str("furl");
        txns.put(txnid, t);
        String form = "<form method=\"post\" action=\"%s\"><input type=\"hidden\" name=\"txnid\" value=\"" + txnid + "\">"
                + "<button id=\"%s\" type=\"submit\">%s</button></form>";
        return ShopServer.Reply.html("<h1>PayU (stand-in)</h1><p>" + f[3] + "</p><p>Amount: <b id=\"amount\">" + amount + "</b></p>"
                + String.format(form, "pay", "pay", "Pay") + String.format(form, "cancel", "cancel", "Cancel"));
    }

    private static ShopServer.Reply error(String msg) {
        return ShopServer.Reply.html("<h1>PayU</h1><p id=\"error\">" + msg + "</p>");
    }

    static String sha512(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("SHA-512").digest(s.getBytes(StandardCharsets.UTF_8))) b.append(String.format("%02x", x));
            return b.toString();
        } catch (Exception e) { throw new RuntimeException(e); }
    }
}
