/*
 * Stand-in for what the app reaches by a plain address rather than through the company's API, on
 * the server stand-in's port:
 * - the card-number lookup service (validateAndCacheCardInfo.json under the address of the
 *   "maiwo.cardInfoServer" setting, which CardBankValidator reads): the bank of a card number from
 *   its leading digits, by the small table below; a number no row matches is not validated;
 * - the recharge page that app/account/getRechargeUrl answers: the user's balance (paying in is a
 *   bank transfer to the platform; nothing here pays).
 */
package server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URI;
import java.nio.charset.StandardCharsets;

public final class WebPages {

    /** The setting of the card lookup's address (a folder URL ending in "/"). */
    public static final String CARD_INFO_PROPERTY = "maiwo.cardInfoServer";
    /** The recharge page's path under the server stand-in. */
    static final String RECHARGE = "page/recharge";

    /** Leading digits of card numbers (their BIN) and the bank code they belong to. */
    private static final String[][] CARD_BINS = {
            {"622202", "ICBC"}, {"622208", "ICBC"}, {"622848", "ABC"}, {"622700", "CCB"}, {"621661", "BOC"},
            {"622588", "CMB"}, {"622260", "COMM"}, {"621799", "PSBC"},
    };

    private WebPages() {
    }

    static void install(MaiwoServer s, HttpServer http) {
        String cardInfo = URI.create(System.getProperty(CARD_INFO_PROPERTY, s.baseUrl())).getPath();
        http.createContext(cardInfo + "validateAndCacheCardInfo.json", WebPages::cardInfo);
        s.page(RECHARGE, query -> recharge(s, query.getOrDefault("userId", "")));
    }

    private static void cardInfo(HttpExchange exchange) throws IOException {
        String cardNo = query(exchange, "cardNo");
        JsonObject info = new JsonObject();
        info.addProperty("validated", false);
        for (String[] bin : CARD_BINS) {
            if (cardNo.matches("\\d{16,19}") && cardNo.startsWith(bin[0])) {
                info.addProperty("validated", true);
                info.addProperty("bank", bin[1]);
            }
        }
        info.addProperty("key", cardNo);
        send(exchange, "application/json", info.toString());
    }

    private static String recharge(MaiwoServer s, String user) {
        String page = s.user(user) == null ? "<p>用户不存在</p>"
                : "<p>账户余额：" + MaiwoServer.text(WalletEndpoints.account(s, user), "balance") + "元</p>";
        return "<html><head><meta charset=\"UTF-8\"><title>充值</title></head><body><h3>充值</h3>" + page + "</body></html>";
    }

    private static String query(HttpExchange exchange, String name) {
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith(name + "=")) {
                return pair.substring(name.length() + 1);
            }
        }
        return "";
    }

    private static void send(HttpExchange exchange, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=UTF-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
