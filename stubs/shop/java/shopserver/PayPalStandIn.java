// Stand-in for PayPal (a billing service, not rebuilt here): a plain NVP endpoint (SetExpressCheckout,
// GetExpressCheckoutDetails, DoExpressCheckoutPayment) and the express-checkout page with Approve/Cancel.
// It checks what it is given (credentials, known token, approval, payer id, amount) and keeps records
// that the shop consults when an order is placed.
package shopserver;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

class PayPalStandIn {
    static final String USER = "shop_api1.example.com", PWD = "PAYPALPWD123", SIGNATURE = "PAYPAL-SIGNATURE-123";
    static final String BUYER = "buyer@example.com";

    /** One express-checkout payment. */
    static class Txn {
        String token, currency = "USD", payerId, txnId, correlationId, status = "Created", orderId;
        double amount;
    }

    private final String root;
    private final Map<String, Txn> txns = new LinkedHashMap<>();

    PayPalStandIn(String root) { this.root = root; }

    synchronized Txn txn(String token) { return token == null ? null : txns.get(token); }

    synchronized ShopServer.Reply handle(String path, ShopServer.Params p) {
        if (path.equals("nvp")) return ShopServer.Reply.of("text/plain; charset=us-ascii", nvp(p));
        if (path.equals("webscr")) return page(p.str("token"));
        if (path.equals("approve") || path.equals("cancel")) return decide(p.str("token"), path.equals("approve"));
        return ShopServer.Reply.html("<h1>Not found</h1>");
    }

    private String nvp(ShopServer.Params p) {
        Map<String, String> out = new LinkedHashMap<>();
        String method = String.valueOf(p.str("METHOD"));
        Txn t = txn(p.str("TOKEN"));
        String err = null;
        if (!USER.equals(p.str("USER")) || !PWD.equals(p.str("PWD")) || !SIGNATURE.equals(p.str("SIGNATURE"))) err = "10002 Security header is not valid";
        else if (method.equals("SetExpressCheckout")) {
            double amt = num(p.str("PAYMENTREQUEST_0_AMT") != null ? p.str("PAYMENTREQUEST_0_AMT") : p.str("AMT"));
            if (amt <= 0) err = "10400 Order total is missing or invalid";
            else {
                t = new Txn();
                // Tokens stay valid until the server stops. PayPal's Express Checkout tokens
                // expire three hours after SetExpressCheckout.
                t.token = "EC-" + hex(17).toUpperCase(Locale.US);
                t.amount = amt;
                String cur = p.str("PAYMENTREQUEST_0_CURRENCYCODE");
                if (cur != null) t.currency = cur;
                txns.put(t.token, t);
                out.put("TOKEN", t.token);
            }
        } else if (method.equals("GetExpressCheckoutDetails")) {
            if (t == null) err = "10410 Invalid token";
            else {
                out.put("TOKEN", t.token);
                out.put("CHECKOUTSTATUS", t.payerId == null ? "PaymentActionNotInitiated" : t.txnId == null ? "PaymentActionNotInitiated" : "PaymentActionCompleted");
                if (t.payerId != null) {
                    // Every approved payer gets the same fixed buyer details here. PayPal returns
                    // the data of the account that approved the payment.
                    out.put("EMAIL", BUYER); out.put("PAYERID", t.payerId); out.put("PAYERSTATUS", "verified");
                    out.put("FIRSTNAME", "Test"); out.put("LASTNAME", "Buyer"); out.put("COUNTRYCODE", "US"); out.put("ADDRESSSTATUS", "Confirmed");
                }
                out.put("PAYMENTREQUEST_0_AMT", money(t.amount)); out.put("PAYMENTREQUEST_0_CURRENCYCODE", t.currency);
            }
        } else if (method.equals("DoExpressCheckoutPayment")) {
            String amt = p.str("PAYMENTREQUEST_0_AMT") != null ? p.str("PAYMENTREQUEST_0_AMT") : p.str("AMT");
            if (t == null) err = "10410 Invalid token";
            else if (t.payerId == null) err = "10411 This Express Checkout session has not been approved by the buyer";
            else if (!t.payerId.equals(p.str("PAYERID"))) err = "10406 The PayerID value is invalid";
            else if (t.txnId != null) err = "10415 A successful transaction has already been completed for this token";
            else if (amt != null && Math.abs(num(amt) - t.amount) > 0.005) err = "10413 The totals of the cart item amounts do not match order amounts";
            else {
                t.txnId = hex(17).toUpperCase(Locale.US);
                t.status = "Completed";
                out.put("TOKEN", t.token);
                out.put("PAYMENTINFO_0_TRANSACTIONID", t.txnId);
                out.put("PAYMENTINFO_0_TRANSACTIONTYPE", "expresscheckout");
                // The payment is always reported as instant and Completed, with no pending reason.
                // PayPal can report Pending with a reason, such as an echeck or a payment review.
                out.put("PAYMENTINFO_0_PAYMENTTYPE", "instant");
                out.put("PAYMENTINFO_0_AMT", money(t.amount));
                out.put("PAYMENTINFO_0_CURRENCYCODE", t.currency);
                out.put("PAYMENTINFO_0_PAYMENTSTATUS", t.status);
                out.put("PAYMENTINFO_0_PENDINGREASON", "None");
                out.put("PAYMENTINFO_0_REASONCODE", "None");
                out.put("PAYMENTINFO_0_PROTECTIONELIGIBILITY", "Eligible");
                out.put("PAYMENTINFO_0_ACK", "Success");
            }
        } else err = "81002 Method Specified is not Supported";
        String corr = hex(13);
        if (t != null && err == null) t.correlationId = corr;
        out.put("TIMESTAMP", java.time.Instant.now().toString().substring(0, 19) + "Z");
        out.put("CORRELATIONID", corr);
        out.put("ACK", err == null ? "Success" : "Failure");
        out.put("VERSION", p.str("VERSION") != null ? p.str("VERSION") : "124.0");
        out.put("BUILD", "1");
        if (err != null) {
            out.put("L_ERRORCODE0", err.substring(0, err.indexOf(' ')));
            out.put("L_SHORTMESSAGE0", err.substring(err.indexOf(' ') + 1));
            out.put("L_LONGMESSAGE0", err.substring(err.indexOf(' ') + 1));
            out.put("L_SEVERITYCODE0", "Error");
        }
        StringBuilder b = new StringBuilder();
        for (Map.Entry<String, String> e : out.entrySet()) b.append(b.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(ShopServer.enc(e.getValue()));
        return b.toString();
    }

    /** The express-checkout page: the amount to pay with Approve and Cancel. */
    private ShopServer.Reply page(String token) {
        Txn t = txn(token);
        if (t == null || t.txnId != null) return ShopServer.Reply.html("<h1>PayPal</h1><p id=\"error\">This checkout session is invalid or has expired.</p>");
        String form = "<form method=\"post\" action=\"" + root + "paypal/%s\"><input type=\"hidden\" name=\"token\" value=\"" + t.token + "\">"
                + "<button id=\"%s\" type=\"submit\">%s</button></form>";
        return ShopServer.Reply.html("<h1>PayPal (stand-in)</h1><p>Logged in as " + BUYER + "</p><p>Pay <b id=\"amount\">"
                + money(t.amount) + " " + t.currency + "</b> to Demo Shop</p>"
                + String.format(form, "approve", "approve", "Approve") + String.format(form, "cancel", "cancel", "Cancel"));
    }

    /** Approve: the result page hands token and payer id to the app's JSInterface. */
    private ShopServer.Reply decide(String token, boolean approve) {
        // PayPal sends the browser back to the RETURNURL or CANCELURL given to SetExpressCheckout,
        // with token and PayerID. This stub ignores those URLs and shows a page instead: Approve
        // passes token and payer id to the app's JSInterface, and Cancel only marks the record.
        Txn t = txn(token);
        if (t == null || t.txnId != null) return ShopServer.Reply.html("<h1>PayPal</h1><p id=\"error\">This checkout session is invalid or has expired.</p>");
        if (!approve) {
            t.status = "Canceled";
            return ShopServer.Reply.html("<h1>PayPal</h1><p id=\"status\">Payment canceled.</p>");
        }
        if (t.payerId == null) t.payerId = hex(13).toUpperCase(Locale.US);
        t.status = "Approved";
        return ShopServer.Reply.html("<h1>PayPal</h1><p id=\"status\">Payment approved. Payer ID: <span id=\"payerid\">" + t.payerId + "</span></p>"
                + "<script>if (window.JSInterface) JSInterface.paymentResult('" + t.token + "','" + t.payerId + "');</script>");
    }

    static String hex(int n) { return UUID.randomUUID().toString().replace("-", "").substring(0, n); }

    static double num(String s) {
        try { return s == null ? 0 : Double.parseDouble(s.replace(",", "")); } catch (NumberFormatException e) { return 0; }
    }

    static String money(double d) { return String.format(Locale.US, "%.2f", d); }
}
