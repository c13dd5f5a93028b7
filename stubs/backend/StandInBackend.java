package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the app's backend service (which can't be had here). It serves every endpoint of the
 * Retrofit interfaces in app/network/api on 127.0.0.1, from the data file stubs/backend/backend-data.json
 * (or the file named by the system property eon.backend.data), and keeps the changes the app asks
 * for while it runs.
 *
 * - POST {base}service/{EntitySet}: the service, with the {"d": ...} envelope; Login checks the
 *   password and opens a session, whose GUID the app sends back in the Guid header.
 * - GET {base}hu/...trackingtool.assets.json: the privacy-policy file list; GET {base}files/{name}: a file.
 * - The card payment answers unpaid: the payment form is accepted, the status check never completes.
 *
 * Start: {@link #start(int)} from a test, or main (port as argument, default 8099). The app reaches it
 * with -Deon.service.url={base}service/ -Deon.web.url={base} -Deon.probe.address=127.0.0.1:{port}.
 */
public final class StandInBackend {
    private final HttpServer server;
    private final JsonObject data;
    private final String base;
    /** session GUID -> {"user": username, "partner": partner id, "premise": premise id} */
    private final Map<String, JsonObject> sessions = new HashMap<>();
    /** While set, every service call answers the maintenance Retcode, as the service does in a maintenance break. */
    private boolean maintenance;
    /** Static map pictures served so far. */
    public volatile int mapRequests;
    private static final String MAP_PLACEHOLDER =
            "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAD0lEQVR4nGM4gQMwDC0JAJwulgGh6TLjAAAAAElFTkSuQmCC";

    private StandInBackend(int port, JsonObject data) throws IOException {
        this.data = data;
        this.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        this.base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the server on the given port (0: any free port) and returns its base URL. */
    public static StandInBackend start(int port) throws IOException {
        String path = System.getProperty("eon.backend.data", "stubs/backend/backend-data.json");
        String text = new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
        JsonObject data = JsonParser.parseString(resolveDates(text)).getAsJsonObject();
        // A run may add rows to the data's lists from a second file (eon.backend.more), e.g. more contacts.
        String more = System.getProperty("eon.backend.more");
        if (more != null) {
            JsonObject extra = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(more)), StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> section : extra.entrySet()) {
                for (Map.Entry<String, JsonElement> list : section.getValue().getAsJsonObject().entrySet()) {
                    data.getAsJsonObject(section.getKey()).getAsJsonObject(list.getKey()).getAsJsonArray("results")
                            .addAll(list.getValue().getAsJsonObject().getAsJsonArray("results"));
                }
            }
        }
        return new StandInBackend(port, data);
    }

    public static void main(String[] args) throws IOException {
        StandInBackend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8099);
        System.out.println("Stand-in backend at " + backend.baseUrl());
    }

    public String baseUrl() {
        return base;
    }

    /** The service base URL the app's eon.service.url setting takes. */
    public String serviceUrl() {
        return base + "service/";
    }

    /** Starts or ends a maintenance break of the service. */
    public synchronized void setMaintenance(boolean on) {
        maintenance = on;
    }

    /** The Android app version the Version call names as the current one (a newer one asks for an upgrade). */
    public synchronized void setAppVersion(String version) {
        data.getAsJsonObject("Version").getAsJsonObject("Versions").getAsJsonArray("results").get(0).getAsJsonObject()
                .addProperty("Version", version);
    }

    /** The start date last saved (PerConsSave's AbInp) for a partner's meter, or null. */
    public synchronized String installmentStartDate(String partnerId, String meterId) {
        for (JsonElement b : partnerSection(partner(partnerId), "PerConsRead").getAsJsonObject("PerConsumptions").getAsJsonArray("results")) {
            JsonObject item = b.getAsJsonObject();
            if (item.get("Geraet").getAsString().equals(meterId)) return item.has("AbInp") ? item.get("AbInp").getAsString() : null;
        }
        return null;
    }

    public void stop() {
        server.stop(0);
    }

    /** "@today+N" / "@today-N" in the data file become that day's date (UTC midnight). */
    private static String resolveDates(String text) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("@today([+-]\\d+)?").matcher(text);
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            LocalDate day = LocalDate.now(ZoneOffset.UTC).plusDays(m.group(1) == null ? 0 : Integer.parseInt(m.group(1)));
            m.appendReplacement(out, day + "T00:00:00Z");
        }
        m.appendTail(out);
        return out.toString();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/service/")) {
                byte[] body = readAll(exchange.getRequestBody());
                JsonObject request = body.length == 0 ? new JsonObject()
                        : JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
                JsonObject d = request.has("d") ? request.getAsJsonObject("d") : new JsonObject();
                String guid = exchange.getRequestHeaders().getFirst("Guid");
                JsonObject answer;
                synchronized (this) {
                    answer = service(path.substring("/service/".length()), d, guid);
                }
                JsonObject envelope = new JsonObject();
                envelope.add("d", answer);
                send(exchange, 200, "application/json", envelope.toString().getBytes(StandardCharsets.UTF_8));
            } else if (path.endsWith("trackingtool.assets.json")) {
                send(exchange, 200, "application/json", data.get("PrivacyPolicies").toString()
                        .replace("@base/", base).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/files/")) {
                // The file name after /files/ is ignored: every request gets the same PDF, decoded
                // from the data file's Pdf entry.
                send(exchange, 200, "application/pdf", Base64.getDecoder().decode(data.get("Pdf").getAsString()));
            } else if (path.startsWith("/maps/")) {
                // The static map service (eon.maps.url): a plain grey placeholder picture.
                mapRequests++;
                // The requested location and size are ignored: every /maps/ request gets this one
                // placeholder picture instead of a drawn map.
                send(exchange, 200, "image/png", Base64.getDecoder().decode(MAP_PLACEHOLDER));
            } else if ("POST".equals(exchange.getRequestMethod()) && path.startsWith("/pay")) {
                // The card-payment provider's form: accepted, and the shopper is sent back unpaid.
                exchange.getResponseHeaders().add("Location", base + "pay/back?status=CANCEL");
                // The posted form body is never read, so every post gets the same CANCEL redirect
                // whatever it contains.
                send(exchange, 302, "text/plain", new byte[0]);
            } else {
                // Any other path, whatever it names or whichever method it uses, answers 200 with
                // an empty body rather than a not-found status.
                send(exchange, 200, "text/plain", new byte[0]);
            }
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private JsonObject service(String entity, JsonObject d, String guid) {
        JsonObject session = guid == null ? null : sessions.get(guid);
        if (maintenance) {
            return error("zvpinetu/msg065_mob", "Karbantartás miatt a szolgáltatás szünetel.", guid);
        }
        if ("Login".equals(entity)) {
            return login(d, session, guid);
        }
        if ("Config".equals(entity) || "Version".equals(entity) || "Contacts".equals(entity)
                || "SystemMessage".equals(entity) || "ForgotPwd".equals(entity)) {
            return ok(copy(section(entity)), guid);
        }
        if ("Recapt".equals(entity)) {
            JsonObject answer = new JsonObject();
            // Any non-empty Token is reported as Human, and the token itself is never verified.
            answer.addProperty("Human", d.has("Token") && !d.get("Token").getAsString().isEmpty());
            return ok(answer, guid);
        }
        if (session == null) {
            return error("zvpinetu/msg004", "Lejárt a munkamenet, kérjük, jelentkezzen be újra.", guid);
        }
        JsonObject user = user(session.get("user").getAsString());
        JsonObject partner = partner(session.get("partner").getAsString());
        switch (entity) {
            case "Logout":
                sessions.remove(guid);
                return ok(new JsonObject(), guid);
            case "Session": {
                if (d.has("Partner") && !d.get("Partner").getAsString().isEmpty()) {
                    session.addProperty("partner", d.get("Partner").getAsString());
                    partner = partner(d.get("Partner").getAsString());
                }
                if (d.has("Vstelle") && !d.get("Vstelle").getAsString().isEmpty()) {
                    session.addProperty("premise", d.get("Vstelle").getAsString());
                }
                JsonObject answer = new JsonObject();
                answer.add("Authid", partner.get("Authid"));
                answer.add("Partner", partner.get("Partner"));
                answer.addProperty("Username", session.get("user").getAsString());
                answer.addProperty("Vstelle", session.has("premise") ? session.get("premise").getAsString() : "");
                answer.add("Vkont", partner.getAsJsonObject("data").get("Vkont"));
                return ok(answer, guid);
            }
            case "PwdChange": {
                // the app sends the three passwords Base64-encoded, as the login's
                if (!user.get("password").getAsString().equals(base64(d, "OldPwd"))) {
                    return error("zvpinetu/wrong_password", "A jelenlegi jelszó hibás.", guid);
                }
                // Only the old password and the match of the two new ones are checked here; no
                // rule on the new password's length or content is applied.
                if (!base64(d, "NewPwd").equals(base64(d, "NewpwdAgain"))) {
                    return error("zvpinetu/pwd_mismatch", "A két új jelszó nem egyezik.", guid);
                }
                user.addProperty("password", base64(d, "NewPwd"));
                user.addProperty("passwordInit", false);
                return ok(new JsonObject(), guid);
            }
            case "PartnerAdd": {
                JsonObject registration = d.getAsJsonObject("RegistrationData");
                String id = registration.get("ImPartnerCom").getAsString();
                // Without a user id, the partner is the one with the POD sent: the 39N code (ImPod0) or a
                // HU prefix with its three parts (ImPod1..ImPod3), written as one.
                JsonObject added = id.isEmpty() ? partnerByPod(stringOf(registration, "ImPod0") + stringOf(registration, "ImPod1")
                        + stringOf(registration, "ImPod2") + stringOf(registration, "ImPod3")) : partner(id);
                if (added == null) {
                    return error("zvpinetu/partner_unknown", "Nem található ilyen felhasználó azonosító.", guid);
                }
                id = added.get("Partner").getAsString();
                if (d.has("PrivateName")) added.add("PrivateName", d.get("PrivateName"));
                if (!contains(user.getAsJsonArray("partners"), id)) user.getAsJsonArray("partners").add(id);
                return ok(new JsonObject(), guid);
            }
            case "RegDel":
                user.getAsJsonArray("partners").remove(new com.google.gson.JsonPrimitive(partner.get("Partner").getAsString()));
                return ok(new JsonObject(), guid);
            case "PrivateName":
                partner.add("PrivateName", d.get("PrivateName"));
                return ok(copy(d), guid);
            case "MeterSave":
                return meterSave(partner, d, guid);
            case "ChngBank":
                return changeBank(partner, d, guid);
            case "EBillSave":
                return ebillSave(partner, d, guid);
            case "PerConsSave":
                return perConsSave(partner, d, guid);
            case "Payment":
                return payment(partner, guid);
            case "PartnerSave":
            case "MarketingSave":
            case "NotifySave":
            case "PinCodeSave":
                return save(partner, entity, d, guid);
            case "Invoice":
            case "OpenItem":
                if ("createPDF".equals(stringOf(d, "ServerEvent"))) return pdf(guid);
                return ok(copy(partnerSection(partner, entity)), guid);
            case "Text":
                if (partnerSection(partner, "Text").has("AcceptedBy")) return textByPremise(partner, d, guid);
                if (d.has("ServerEvent") && !"onGetTexts".equals(d.get("ServerEvent").getAsString())) {
                    partnerSection(partner, "Text").addProperty("Accepted", "onSetAccept".equals(d.get("ServerEvent").getAsString()) ? "X" : "");
                    return ok(new JsonObject(), guid);
                }
                return ok(copy(partnerSection(partner, "Text")), guid);
            default:
                JsonObject section = partnerSection(partner, entity);
                if (section == null) section = section(entity);
                if (section == null) return error("zvpinetu/msg004", "Ismeretlen szolgáltatás: " + entity, guid);
                return ok(copy(section), guid);
        }
    }

    /** A partner whose data keeps the agreement answers per premise (AcceptedBy): the one of the premise the call names. */
    private JsonObject textByPremise(JsonObject partner, JsonObject d, String guid) {
        JsonObject text = partnerSection(partner, "Text");
        String premise = stringOf(d, "Vstelle");
        if (d.has("ServerEvent") && !"onGetTexts".equals(d.get("ServerEvent").getAsString())) {
            text.getAsJsonObject("AcceptedBy").addProperty(premise, "onSetAccept".equals(d.get("ServerEvent").getAsString()) ? "X" : "");
            return ok(new JsonObject(), guid);
        }
        JsonObject answer = copy(text);
        answer.remove("AcceptedBy");
        answer.addProperty("Vstelle", premise);
        answer.addProperty("Accepted", text.getAsJsonObject("AcceptedBy").has(premise) ? text.getAsJsonObject("AcceptedBy").get(premise).getAsString() : "");
        return ok(answer, guid);
    }

    private static String base64(JsonObject d, String key) {
        return new String(Base64.getMimeDecoder().decode(d.get(key).getAsString().trim()), StandardCharsets.UTF_8);
    }

    private JsonObject login(JsonObject d, JsonObject session, String guid) {
        JsonObject user;
        if (d.has("Password")) {
            String username = stringOf(d, "Username");
            user = user(username);
            String password = base64(d, "Password");
            if (user == null || !user.get("password").getAsString().equals(password)) {
                return error("zvpinetu/login_failed", "Hibás felhasználónév vagy jelszó.", "");
            }
            // Sessions have no timeout here. A GUID stays valid until Logout removes it or the
            // server stops, so msg004 comes only for a missing or unknown Guid.
            guid = UUID.randomUUID().toString();
            session = new JsonObject();
            session.addProperty("user", username);
            session.addProperty("partner", user.getAsJsonArray("partners").get(0).getAsString());
            session.addProperty("premise", firstPremise(partner(session.get("partner").getAsString())));
            sessions.put(guid, session);
        } else if (session != null) {
            user = user(session.get("user").getAsString());
        } else {
            return error("zvpinetu/msg004", "Lejárt a munkamenet, kérjük, jelentkezzen be újra.", "");
        }
        JsonArray partners = new JsonArray();
        for (JsonElement id : user.getAsJsonArray("partners")) {
            JsonObject p = copy(partner(id.getAsString()));
            p.remove("data");
            p.addProperty("Guid", guid);
            partners.add(p);
        }
        JsonObject answer = new JsonObject();
        answer.add("Partners", results(partners));
        answer.addProperty("Username", user.get("username").getAsString());
        // a user whose password is still the initial one must set a new one first
        answer.addProperty("PasswordInit", user.has("passwordInit") && user.get("passwordInit").getAsBoolean());
        return ok(answer, guid);
    }

    private JsonObject meterSave(JsonObject partner, JsonObject d, String guid) {
        JsonObject lst = partnerSection(partner, "MeterLst");
        JsonObject read = partnerSection(partner, "MeterRead");
        for (JsonElement e : d.getAsJsonObject("MeterreadT").getAsJsonArray("results")) {
            JsonObject reading = e.getAsJsonObject();
            JsonObject meter = null;
            for (JsonElement m : read.getAsJsonObject("MeterreadT").getAsJsonArray("results")) {
                if (m.getAsJsonObject().get("Geraet").getAsString().equals(reading.get("Geraet").getAsString())) meter = m.getAsJsonObject();
            }
            if (meter == null) return error("zweb/meter_unknown", "Ismeretlen mérő: " + reading.get("Geraet").getAsString(), guid);
            int value = Integer.parseInt(reading.get("Readingresult").getAsString().trim());
            int min = Integer.parseInt(meter.get("MrResultMin").getAsString().replace(".", ""));
            int max = Integer.parseInt(meter.get("MrResultMax").getAsString().replace(".", ""));
            // A reading is checked only against MrResultMin and MrResultMax, so it may be lower
            // than PrevMrres or repeat a reading already sent today.
            if (value < min || value > max) {
                return error("zweb/meter_out_of_range", "A megadott mérőállás kívül esik az elfogadható tartományon.", guid);
            }
            LocalDate today = LocalDate.now(ZoneOffset.UTC);
            JsonObject history = new JsonObject();
            history.addProperty("IstablartText", "Ügyfél diktálás (mobil)");
            history.addProperty("Year", String.valueOf(today.getYear()));
            history.addProperty("Month", String.valueOf(today.getMonthValue()));
            history.addProperty("Adat", today + "T00:00:00Z");
            history.addProperty("VZwstand", String.valueOf(value));
            history.add("Vstelle", meter.get("Vstelle"));
            history.addProperty("VstelleAddr", "");
            history.add("Gernr", meter.get("Geraet"));
            history.add("Massread", meter.get("Massread"));
            history.add("Kennziff", meter.get("KennziffMv"));
            lst.getAsJsonObject("MeterLsts").getAsJsonArray("results").add(history);
            meter.addProperty("PrevMrres", String.valueOf(value));
            meter.addProperty("PrevMrdate", today + "T00:00:00Z");
        }
        JsonObject answer = new JsonObject();
        answer.add("MeterreadT", copy(read.getAsJsonObject("MeterreadT")));
        // The service names a stored reading in its answer's text, which the send screens show as their title.
        answer.addProperty("RetcodeText", "Köszönjük, a mérőállást rögzítettük.");
        return ok(answer, guid);
    }

    private JsonObject changeBank(JsonObject partner, JsonObject d, String guid) {
        JsonObject ebills = partnerSection(partner, "EBillRead");
        JsonArray banks = ebills.getAsJsonObject("BankselLst").getAsJsonArray("results");
        JsonObject bank = d.getAsJsonArray("Banks").get(0).getAsJsonObject();
        if ("onUJBankMent".equals(stringOf(d, "ServerEvent"))) {
            String number = bank.get("Banksz1").getAsString() + "-" + bank.get("Banksz2").getAsString() + (stringOf(bank, "Banksz3").isEmpty() ? "" : "-" + bank.get("Banksz3").getAsString());
            JsonObject entry = new JsonObject();
            entry.addProperty("Name", String.valueOf(banks.size() + 1));
            entry.addProperty("Value", number + " (Új bankszámla)");
            banks.add(entry);
        } else {
            String id = bank.get("SelEbvty").getAsString();
            String value = null;
            for (JsonElement b : banks) if (b.getAsJsonObject().get("Name").getAsString().equals(id)) value = b.getAsJsonObject().get("Value").getAsString();
            if (value == null) return error("zvpinetu/bank_unknown", "Ismeretlen bankszámla.", guid);
            for (JsonElement e : ebills.getAsJsonObject("EBills").getAsJsonArray("results")) {
                e.getAsJsonObject().addProperty("AbvtyKk", id);
                e.getAsJsonObject().addProperty("AbvtyText", value);
                e.getAsJsonObject().addProperty("Status", "B");
            }
        }
        return ok(new JsonObject(), guid);
    }

    private JsonObject ebillSave(JsonObject partner, JsonObject d, String guid) {
        JsonObject ebills = partnerSection(partner, "EBillRead");
        boolean eBill = "1".equals(stringOf(d, "Where"));
        for (JsonElement sent : d.getAsJsonArray("EBills")) {
            for (JsonElement e : ebills.getAsJsonObject("EBills").getAsJsonArray("results")) {
                if (e.getAsJsonObject().get("Vkont").getAsString().equals(sent.getAsJsonObject().get("Vkont").getAsString())) {
                    e.getAsJsonObject().addProperty("SetupActive", eBill ? "X" : "");
                    e.getAsJsonObject().addProperty("FormW", eBill ? "Z" : "");
                    String bankId = stringOf(sent.getAsJsonObject(), "ImAbvtyKk");
                    for (JsonElement b : ebills.getAsJsonObject("BankselLst").getAsJsonArray("results")) {
                        if (b.getAsJsonObject().get("Name").getAsString().equals(bankId)) {
                            e.getAsJsonObject().addProperty("AbvtyKk", bankId);
                            e.getAsJsonObject().addProperty("AbvtyText", b.getAsJsonObject().get("Value").getAsString());
                        }
                    }
                }
            }
        }
        return ok(copy(ebills), guid);
    }

    private JsonObject perConsSave(JsonObject partner, JsonObject d, String guid) {
        JsonObject read = partnerSection(partner, "PerConsRead");
        for (JsonElement e : d.getAsJsonObject("PerConsumptions").getAsJsonArray("results")) {
            JsonObject change = e.getAsJsonObject();
            for (JsonElement b : read.getAsJsonObject("PerConsumptions").getAsJsonArray("results")) {
                JsonObject item = b.getAsJsonObject();
                if (item.get("Geraet").getAsString().equals(change.get("Geraet").getAsString())) {
                    item.add("ZperverbrOrig", change.get("Zperverbr"));
                    if (change.has("AbInp")) item.add("AbInp", change.get("AbInp"));
                }
            }
        }
        return ok(copy(read), guid);
    }

    private JsonObject payment(JsonObject partner, String guid) {
        // The partner argument is unused, so every partner gets the data file's PaymentOrder, with
        // a fresh OrderRef and URLs that lead back to this server.
        JsonObject order = copy(section("PaymentOrder"));
        order.addProperty("OrderRef", UUID.randomUUID().toString());
        order.addProperty("Action", base + "pay");
        order.addProperty("TimeoutUrl", base + "pay/timeout");
        order.addProperty("BackRef", base + "pay/back");
        JsonArray payments = new JsonArray();
        payments.add(order);
        JsonObject answer = new JsonObject();
        answer.add("Payments", results(payments));
        return ok(answer, guid);
    }

    private JsonObject save(JsonObject partner, String entity, JsonObject d, String guid) {
        String readEntity = entity.replace("Save", "Read");
        JsonObject stored = partnerSection(partner, readEntity);
        // Every field the call sends except Guid, Message, Channel and ServerEvent is written into
        // the matching Read section as it is, without any checks. A Save entity whose Read section
        // is missing from the partner's data leaves stored null, and the add then fails, which
        // handle turns into a 500 answer.
        for (Map.Entry<String, JsonElement> e : d.entrySet()) {
            if (!e.getKey().equals("Guid") && !e.getKey().equals("Message") && !e.getKey().equals("Channel")
                    && !e.getKey().equals("ServerEvent")) {
                stored.add(e.getKey(), e.getValue());
            }
        }
        return ok(copy(stored), guid);
    }

    private JsonObject pdf(String guid) {
        // Which invoice or item the call names is ignored: the answer is always the same Pdf
        // content under the name szamla.pdf.
        JsonObject file = new JsonObject();
        file.add("File64", data.get("Pdf"));
        file.addProperty("Filename", "szamla.pdf");
        file.addProperty("MimeType", "application/pdf");
        JsonArray files = new JsonArray();
        files.add(file);
        JsonObject answer = new JsonObject();
        answer.add("Files", results(files));
        return ok(answer, guid);
    }

    private JsonObject user(String username) {
        for (JsonElement u : data.getAsJsonArray("Users")) {
            if (u.getAsJsonObject().get("username").getAsString().equalsIgnoreCase(username)) return u.getAsJsonObject();
        }
        return null;
    }

    private JsonObject partner(String id) {
        for (JsonElement p : data.getAsJsonArray("Partners")) {
            if (p.getAsJsonObject().get("Partner").getAsString().equals(id)) return p.getAsJsonObject();
        }
        return null;
    }

    private JsonObject partnerByPod(String pod) {
        for (JsonElement p : data.getAsJsonArray("Partners")) {
            JsonObject partner = p.getAsJsonObject();
            if (partner.has("Pods") && contains(partner.getAsJsonArray("Pods"), pod)) return partner;
        }
        return null;
    }

    private String firstPremise(JsonObject partner) {
        JsonObject premises = partnerSection(partner, "Premise");
        if (premises == null) return "";
        JsonArray list = premises.getAsJsonObject("Premises").getAsJsonArray("results");
        return list.size() == 0 ? "" : list.get(0).getAsJsonObject().get("Keytext").getAsString();
    }

    private JsonObject partnerSection(JsonObject partner, String entity) {
        JsonObject own = partner.getAsJsonObject("data");
        return own != null && own.has(entity) ? own.getAsJsonObject(entity) : null;
    }

    private JsonObject section(String entity) {
        return data.has(entity) ? data.getAsJsonObject(entity) : null;
    }

    private static JsonObject ok(JsonObject payload, String guid) {
        payload.addProperty("Ok", true);
        payload.addProperty("Retcode", "S00");
        if (!payload.has("RetcodeText")) payload.addProperty("RetcodeText", "");
        payload.addProperty("Guid", guid == null ? "" : guid);
        if (!payload.has("Message")) payload.add("Message", results(new JsonArray()));
        return payload;
    }

    private static JsonObject error(String retcode, String text, String guid) {
        JsonObject payload = new JsonObject();
        payload.addProperty("Ok", false);
        payload.addProperty("Retcode", retcode);
        payload.addProperty("RetcodeText", text);
        payload.addProperty("Guid", guid == null ? "" : guid);
        payload.add("Message", results(new JsonArray()));
        return payload;
    }

    private static JsonObject results(JsonArray list) {
        JsonObject wrapper = new JsonObject();
        wrapper.add("results", list);
        return wrapper;
    }

    private static JsonObject copy(JsonObject o) {
        return o == null ? new JsonObject() : o.deepCopy();
    }

    private static String stringOf(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static boolean contains(JsonArray a, String s) {
        for (JsonElement e : a) if (e.getAsString().equals(s)) return true;
        return false;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        return in.readAllBytes();
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().add("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }
}
