/*
 * A small working stand-in for the PPS server, written from the app's calls (APIService). It has no
 * canned replies: each one is computed from the request and the data in ppsserver/data.json (users,
 * meters with the parameters their hourly readings are derived from, recharges, notifications).
 * Registrations and changes are kept in memory while it runs. Listens on 127.0.0.1 only.
 */
package ppsserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Supplier;

public final class PpsServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final double[] PROFILE = {.2, .15, .12, .12, .15, .3, .6, .8, .7, .5, .4, .4,
            .45, .4, .35, .4, .5, .7, .9, 1, .95, .8, .55, .3};
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    private static final DateTimeFormatter HOUR = DateTimeFormatter.ofPattern("HH:00");
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd MMM", Locale.ENGLISH);
    private static final DateTimeFormatter MONTH = DateTimeFormatter.ofPattern("MMM yyyy", Locale.ENGLISH);

    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final ZoneId zone = ZoneId.systemDefault();
    private final SecureRandom random = new SecureRandom();
    private final JsonObject data;
    private final Map<String, JsonObject> tokens = new HashMap<>();
    private final Map<String, byte[]> reports = new HashMap<>();

    private record Reply(int code, String type, byte[] body) {}

    private record Slot(String axis, long from, long to) {}

    /** A refusal sent as 401 {"Message": ...}. */
    private static final class Refused extends RuntimeException {
        Refused(String m) { super(m); }
    }

    /** A request the server understood but could not do: {"Status":"failed","Message": ...}. */
    private static final class Failed extends RuntimeException {
        Failed(String m) { super(m); }
    }

    private PpsServer(int port) throws IOException {
        try (InputStreamReader r = new InputStreamReader(
                PpsServer.class.getResourceAsStream("data.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(r).getAsJsonObject();
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
    }

    public static PpsServer start(int port) throws IOException {
        return new PpsServer(port);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 8080).baseUrl());
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply r;
        try {
            byte[] body = ex.getRequestBody().readAllBytes();
            synchronized (this) {
                URI u = ex.getRequestURI();
                String path = u.getScheme() == null && u.getRawAuthority() != null
                        ? "/" + u.getRawAuthority() + u.getRawPath() : u.getRawPath();
                r = route(ex, path.replaceAll("/+", "/"), body);
            }
        } catch (Refused e) {
            r = json(401, msg(e.getMessage()));
        } catch (RuntimeException e) {
            r = json(400, msg("Bad request: " + e));
        }
        ex.getResponseHeaders().set("Content-Type", r.type());
        ex.sendResponseHeaders(r.code(), r.body().length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(r.body());
        }
    }

    private Reply route(HttpExchange ex, String path, byte[] body) {
        int api = path.indexOf("/api/Dashboard/");
        if (api >= 0) {
            JsonObject in = body.length == 0 ? new JsonObject()
                    : JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
            return envelope(() -> api(path.substring(api + 15), in, ex.getRequestHeaders()));
        }
        if (path.contains("/Reports/")) {
            byte[] pdf = reports.get(path.substring(path.lastIndexOf("/Reports/") + 1));
            return pdf == null ? json(404, msg("Report not found")) : new Reply(200, "application/pdf", pdf);
        }
        if (path.endsWith("/user/updateprofile")) {
            return envelope(() -> profileForm(ex.getRequestHeaders().getFirst("Content-Type"), body));
        }
        if (path.endsWith("/payment")) {
            return payment(ex.getRequestURI().getRawQuery(), ex.getRequestMethod(), body);
        }
        return json(404, msg("No such endpoint: " + path));
    }

    /** Runs one /api/Dashboard call; returns {"Message", "Data"} for a success, throws Failed or Refused. */
    private JsonObject api(String name, JsonObject in, Headers h) {
        if (name.equals("login")) {
            JsonObject u = byName(str(in, "Username"));
            if (u == null || !s(u, "Password").equals(str(in, "Password"))) {
                throw new Failed("Invalid user name or password");
            }
            return result("Welcome " + s(u, "Username"), login(u));
        }
        if (name.equals("Registration")) {
            return result("Registered as a demo user", login(register(in)));
        }
        boolean alt = name.equals("UpdatePassword") || name.equals("ProfileUpdate");
        String auth = alt ? h.getFirst("AuthToken") : h.getFirst("Authorization");
        JsonObject u = auth == null ? null : tokens.get(alt ? auth : auth.replaceFirst("^Bearer ", ""));
        if (u == null) {
            throw new Refused("Authorization has been denied for this request.");
        }
        Integer meterId = num(in, "MeterID") != null ? num(in, "MeterID") : num(in, "MeterId");
        if (meterId != null && meterId != i(u, "FlatId")) {
            throw new Refused("This meter does not belong to you.");
        }
        for (String k : new String[] {"UserId", "UserID", "ID"}) {
            // a user's report is asked for by the flat's ID
            int own = k.equals("ID") && name.equals("GetReports") ? i(u, "FlatId") : i(u, "UserId");
            if (num(in, k) != null && num(in, k) != own) {
                throw new Refused("This account does not belong to you.");
            }
        }
        switch (name) {
            case "UpdatePassword":
                if (!s(u, "Password").equals(str(in, "OldPassword"))) throw new Failed("The old password is wrong");
                if (str(in, "NewPassword") == null || str(in, "NewPassword").isEmpty()) throw new Failed("Enter a new password");
                u.addProperty("Password", str(in, "NewPassword"));
                return result("Password changed", null);
            case "ProfileUpdate":
                updateProfile(u, str(in, "UserName"), str(in, "Email"), str(in, "Mobile"),
                        str(in, "Address1"), str(in, "Address2"));
                return result("Profile updated", null);
            case "GetNotificationOnOff":
                Integer st = num(in, "Status");
                if (st == null || st < 0 || st > 1) throw new Failed("Status must be 1 (on) or 0 (off)");
                boolean on = st == 1;
                u.addProperty("Notifications", on);
                return result("Notifications turned " + (on ? "on" : "off"), null);
            case "GetNotifications":
                return result(null, notifications(i(u, "FlatId")));
            default:
        }
        JsonObject m = meter(i(u, "FlatId"));
        if (m == null) throw new Failed("No meter is linked to this account");
        long now = Instant.now().getEpochSecond();
        double f = i(m, "Unit") == 1 ? 1 / d(m, "PF") : 1;
        switch (name) {
            case "HomeData": return result(null, home(m, now));
            case "RelayOnOff": {
                Integer st = num(in, "RelayStatus");
                if (st == null || st < 0 || st > 1) throw new Failed("RelayStatus must be 1 (on) or 0 (off)");
                m.addProperty("Relay", st == 1 ? "ON" : "OFF");
                return result("Relay switched " + s(m, "Relay"), null);
            }
            case "GetDashboardDetails": {
                double[] t = sum(m, now - 30 * 86400L, now);
                double eb = t[0] * f / 30, dg = t[1] * f / 30, cost = eb * d(m, "EBRate") + dg * d(m, "DGRate");
                return result(null, obj("AvgEnergy", r2(eb + dg), "AvgCost", r2(cost), "AvgEB", r2(eb),
                        "AvgDG", r2(dg), "Balance", d(m, "Balance"),
                        "ExpRechargeDays", cost > 0 ? (int) (d(m, "Balance") / cost) : 0));
            }
            case "GetLiveUpdates": {
                double[] t = sum(m, 0, now);
                int supply = supply(m, now);
                double load = supply == 2 ? 0 : Math.min(hourLoad(m, Math.floorDiv(now, 3600))
                        * (0.85 + 0.3 * rnd(i(m, "FlatId"), now / 5, 7)), d(m, supply == 1 ? "SanctionDG" : "SanctionEB"));
                return result(null, obj("Supply", supply, "PresentLoad", r2(load * f), "Balance", d(m, "Balance"),
                        "EB", r2(t[0] * f), "SanctionEB", d(m, "SanctionEB"), "DG", r2(t[1] * f),
                        "SanctionDG", d(m, "SanctionDG")));
            }
            case "GetLiveBalance": return result(null, obj("Balance", d(m, "Balance")));
            case "GetLowBalanceAmount":
                return result(null, obj("FirstAlert", d(m, "FirstAlert"), "FinalAlert", d(m, "FinalAlert")));
            case "GetEnergyDashboard": {
                double[] tot = new double[6];
                JsonArray energy = new JsonArray();
                for (Slot sl : slots(in, now)) {
                    double[] v = add(tot, sum(m, sl.from(), sl.to()));
                    energy.add(obj("Axis", sl.axis(), "Value", obj("EB", r2(v[0] * f), "DG", r2(v[1] * f))));
                }
                return result(null, obj("TotalEB", r2(tot[0] * f), "TotalDG", r2(tot[1] * f),
                        "DigitalInputs", inputs(u, tot), "Energy", energy));
            }
            case "GetResourcesDetails": {
                int type = num(in, "Type") == null ? 0 : num(in, "Type");
                if (type != 1 && type != 2) throw new Failed("Type must be 1 (energy) or 2 (digital inputs)");
                double[] tot = new double[6];
                JsonArray res = new JsonArray();
                for (Slot sl : slots(in, now)) {
                    double[] v = add(tot, sum(m, sl.from(), sl.to()));
                    res.add(obj("Axis", sl.axis(), "Value", type == 1
                            ? obj("DI1", r2(v[0] * f), "DI2", r2(v[1] * f), "DI3", 0.0, "DI4", 0.0)
                            : obj("DI1", r2(v[2]), "DI2", r2(v[3]), "DI3", r2(v[4]), "DI4", r2(v[5]))));
                }
                JsonArray names = type == 2 ? inputs(u, tot) : new JsonArray();
                if (type == 1) {
                    names.add(obj("Name", "EB", "TotalValue", r2(tot[0] * f)));
                    names.add(obj("Name", "DG", "TotalValue", r2(tot[1] * f)));
                }
                return result(null, obj("DigitalInputs", names, "Resources", res));
            }
            case "RechargeHistory": return rechargeHistory(i(m, "FlatId"), in);
            case "GetReports": {
                String url = report(u, m, in, now, f);
                return result(url.isEmpty() ? "No data for these months" : "Report ready", obj("ReportUrl", url));
            }
            default:
                throw new Failed("Not supported here: " + name);
        }
    }

    private JsonObject login(JsonObject u) {
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        tokens.put(token, u);
        JsonArray di = new JsonArray();
        u.getAsJsonArray("DigitalInputs").forEach(n -> di.add(obj("Name", n.getAsString())));
        return obj("UserId", i(u, "UserId"), "Username", s(u, "Username"), "FlatNumber", s(u, "FlatNumber"),
                "FlatId", i(u, "FlatId"), "AuthToken", token, "EmailId", s(u, "EmailId"), "Mobile", s(u, "Mobile"),
                "Address1", s(u, "Address1"), "Address2", s(u, "Address2"), "Log", s(u, "Role"),
                "GoalAmount", d(u, "GoalAmount"), "DigitalInputs", di);
    }

    private JsonObject register(JsonObject in) {
        String name = str(in, "Username"), pw = str(in, "Password");
        if (name == null || name.isBlank() || pw == null || pw.isEmpty()) throw new Failed("User name and password are required");
        if (byName(name) != null) throw new Failed("The user name " + name + " is already taken");
        int uid = 0, flat = 0;
        for (JsonElement e : data.getAsJsonArray("Users")) uid = Math.max(uid, i(e.getAsJsonObject(), "UserId"));
        for (JsonElement e : data.getAsJsonArray("Meters")) flat = Math.max(flat, i(e.getAsJsonObject(), "FlatId"));
        int template = i(data, "DemoTemplateFlatId");
        JsonObject m = meter(template).deepCopy();
        m.addProperty("FlatId", ++flat);
        m.addProperty("MeterSN", "PPS-DEMO-" + flat);
        data.getAsJsonArray("Meters").add(m);
        JsonObject t = null;
        for (JsonElement e : data.getAsJsonArray("Users")) {
            if (i(e.getAsJsonObject(), "FlatId") == template) t = e.getAsJsonObject();
        }
        JsonObject u = obj("UserId", uid + 1, "Username", name.trim(), "Password", pw, "Role", "Demo",
                "FlatNumber", "DEMO-" + flat, "FlatId", flat, "EmailId", str(in, "EmailId"), "Mobile", str(in, "Mobile"),
                "Address1", str(in, "Address1"), "Address2", str(in, "Address2"), "CompanyName", str(in, "CompanyName"),
                "GoalAmount", d(t, "GoalAmount"), "DigitalInputs", t.get("DigitalInputs").deepCopy(), "Notifications", true);
        data.getAsJsonArray("Users").add(u);
        return u;
    }

    private void updateProfile(JsonObject u, String name, String email, String mobile, String a1, String a2) {
        if (name != null && !name.isBlank()) {
            JsonObject other = byName(name);
            if (other != null && other != u) throw new Failed("The user name " + name + " is already taken");
            u.addProperty("Username", name.trim());
        }
        if (email != null) u.addProperty("EmailId", email);
        if (mobile != null) u.addProperty("Mobile", mobile);
        if (a1 != null) u.addProperty("Address1", a1);
        if (a2 != null) u.addProperty("Address2", a2);
    }

    /** The multipart user/updateprofile: the app sends no token here, so UserId and MeterID must name one account. */
    private JsonObject profileForm(String type, byte[] body) {
        Map<String, String> p = new HashMap<>();
        String file = null;
        int size = 0;
        String b = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split(java.util.regex.Pattern.quote(b))) {
            int sep = part.indexOf("\r\n\r\n");
            if (sep < 0) continue;
            String head = part.substring(0, sep), content = part.substring(sep + 4, Math.max(sep + 4, part.length() - 2));
            String name = attr(head, "name"), fn = attr(head, "filename");
            if (fn != null) {
                file = fn;
                size = content.length();
            } else if (name != null) {
                p.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        JsonObject u = null;
        for (JsonElement e : data.getAsJsonArray("Users")) {
            JsonObject c = e.getAsJsonObject();
            if (String.valueOf(i(c, "UserId")).equals(p.get("UserId")) && String.valueOf(i(c, "FlatId")).equals(p.get("MeterID"))) u = c;
        }
        if (u == null) throw new Refused("UserId and MeterID do not name an account.");
        updateProfile(u, p.get("UserName"), p.get("Email"), p.get("Mobile"), p.get("address1"), p.get("address2"));
        if (file != null) u.add("Picture", obj("Name", file, "Size", size));
        return result(file == null ? "Profile updated" : "Profile and picture updated", null);
    }

    private static String attr(String head, String key) {
        java.util.regex.Matcher mt = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return mt.find() ? mt.group(1) : null;
    }

    private JsonObject home(JsonObject m, long now) {
        ZonedDateTime t = ZonedDateTime.ofInstant(Instant.ofEpochSecond(now), zone);
        double[] day = sum(m, t.truncatedTo(ChronoUnit.DAYS).toEpochSecond(), now);
        double[] mon = sum(m, t.toLocalDate().withDayOfMonth(1).atStartOfDay(zone).toEpochSecond(), now);
        double pf = d(m, "PF"), f = i(m, "Unit") == 1 ? 1 / pf : 1;
        int supply = supply(m, now);
        return obj("DeviceId", i(m, "FlatId"), "kWhRecToday", r2(day[0]), "kvahRecToday", r2(day[0] / pf),
                "kWhDelToday", r2(day[1]), "kvahDelToday", r2(day[1] / pf), "kWhRecMonth", r2(mon[0]),
                "kvahRecMonth", r2(mon[0] / pf), "kWhDelMonth", r2(mon[1]), "kvahDelMonth", r2(mon[1] / pf),
                "MeterBal", d(m, "Balance"), "RelStatus", s(m, "Relay"), "EBDGStatus", supply,
                "kwh_kvah_Status", i(m, "Unit"), "Meter_SN", s(m, "MeterSN"),
                "CurrentDay_EB", r2(day[0] * f * d(m, "EBRate")), "CurrentDay_DG", r2(day[1] * f * d(m, "DGRate")),
                "CurrentMonth_EB", r2(mon[0] * f * d(m, "EBRate")), "CurrentMonth_DG", r2(mon[1] * f * d(m, "DGRate")));
    }

    private JsonObject rechargeHistory(int flat, JsonObject in) {
        int month = num(in, "Month") == null ? 0 : num(in, "Month"), year = num(in, "Year") == null ? 0 : num(in, "Year");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject r : dated("Recharges", flat)) {
            LocalDate d = LocalDate.parse(s(r, "DateTime").substring(0, 10));
            if (month == 0 ? list.size() < 10 : d.getMonthValue() == month && d.getYear() == year) list.add(r);
        }
        if (list.isEmpty()) throw new Failed("No recharges found");
        JsonArray rows = new JsonArray();
        double total = 0;
        for (JsonObject r : list) {
            if (s(r, "Status").equalsIgnoreCase("success")) total += d(r, "Amount");
            rows.add(obj("SerialNo", rows.size() + 1, "DateTime", s(r, "DateTime"), "Status", s(r, "Status"),
                    "Amount", d(r, "Amount")));
        }
        return result(null, obj("TotalRecharge", (int) Math.round(total), "RechargeHistory", rows));
    }

    private JsonArray notifications(int flat) {
        JsonArray a = new JsonArray();
        for (JsonObject n : dated("Notifications", flat)) {
            a.add(obj("DateTime", s(n, "DateTime"), "Type", s(n, "Type"), "Message", s(n, "Message")));
        }
        if (a.isEmpty()) throw new Failed("No notifications");
        return a;
    }

    /** The flat's entries of a dated list, newest first, each with "DateTime" = today - DaysAgo at Time. */
    private List<JsonObject> dated(String key, int flat) {
        List<JsonObject> out = new ArrayList<>();
        LocalDate today = LocalDate.now(zone);
        for (JsonElement e : data.getAsJsonArray(key)) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            if (i(o, "FlatId") != flat) continue;
            o.addProperty("DateTime", today.minusDays(i(o, "DaysAgo")).atTime(LocalTime.parse(s(o, "Time"))).format(STAMP));
            out.add(o);
        }
        out.sort((a, b) -> s(b, "DateTime").compareTo(s(a, "DateTime")));
        return out;
    }

    /** ReportType 3 = energy consumption, 2 = recharges, by month from StartDate to EndDate ("y-M-d H:m:s"). */
    private String report(JsonObject u, JsonObject m, JsonObject in, long now, double f) {
        YearMonth a = month(str(in, "StartDate")), b = month(str(in, "EndDate"));
        long until = Math.min(now, after(str(in, "EndDate")));
        if (b.isBefore(a)) throw new Failed("The end month is before the start month");
        int type = num(in, "ReportType") == null ? 0 : num(in, "ReportType");
        String unit = i(m, "Unit") == 1 ? "kVAh" : "kWh";
        List<String> lines = new ArrayList<>();
        lines.add((type == 2 ? "Recharge history" : "Energy consumption") + " report, " + a.format(MONTH) + " to " + b.format(MONTH));
        lines.add("Flat " + s(u, "FlatNumber") + ", meter " + s(m, "MeterSN") + ", " + s(u, "Username"));
        lines.add("");
        boolean any = false;
        if (type == 3) {
            lines.add(String.format("%-10s %12s %12s %12s", "Month", "EB " + unit, "DG " + unit, "Cost Rs"));
            double[] tot = new double[3];
            for (YearMonth ym = a; !ym.isAfter(b); ym = ym.plusMonths(1)) {
                long from = ym.atDay(1).atStartOfDay(zone).toEpochSecond();
                if (from > until) break;
                double[] v = sum(m, from, Math.min(until, ym.plusMonths(1).atDay(1).atStartOfDay(zone).toEpochSecond()));
                double eb = v[0] * f, dg = v[1] * f, cost = eb * d(m, "EBRate") + dg * d(m, "DGRate");
                any |= eb + dg > 0;
                tot[0] += eb;
                tot[1] += dg;
                tot[2] += cost;
                lines.add(String.format(Locale.ROOT, "%-10s %12.2f %12.2f %12.2f", ym.format(MONTH), eb, dg, cost));
            }
            lines.add(String.format(Locale.ROOT, "%-10s %12.2f %12.2f %12.2f", "Total", tot[0], tot[1], tot[2]));
        } else if (type == 2) {
            lines.add(String.format("%-20s %10s  %s", "Date", "Amount Rs", "Status"));
            for (JsonObject r : dated("Recharges", i(m, "FlatId"))) {
                YearMonth ym = YearMonth.from(LocalDate.parse(s(r, "DateTime").substring(0, 10)));
                if (ym.isBefore(a) || LocalDateTime.parse(s(r, "DateTime")).atZone(zone).toEpochSecond() >= until) continue;
                any = true;
                lines.add(String.format(Locale.ROOT, "%-20s %10.2f  %s", s(r, "DateTime").replace('T', ' '), d(r, "Amount"), s(r, "Status")));
            }
        }
        if (!any) return "";
        String name = "Reports/" + Long.toHexString(random.nextLong()) + ".pdf";
        reports.put(name, pdf(lines));
        return name;
    }

    private static YearMonth month(String date) {
        try {
            String[] p = date.trim().split(" ")[0].split("-");
            return YearMonth.of(Integer.parseInt(p[0]), Integer.parseInt(p[1]));
        } catch (RuntimeException e) {
            throw new Failed("Dates must read year-month-day");
        }
    }

    /** The first second after an end date. */
    private long after(String date) {
        try {
            return LocalDateTime.parse(date.trim(), DateTimeFormatter.ofPattern("y-M-d H:m:s")).atZone(zone).toEpochSecond() + 1;
        } catch (RuntimeException e) {
            throw new Failed("Dates must read year-month-day");
        }
    }

    /** A one-page PDF of text lines in Courier, built by hand. */
    private static byte[] pdf(List<String> lines) {
        StringBuilder c = new StringBuilder("BT /F1 10 Tf 40 800 Td 14 TL\n");
        for (String l : lines) {
            c.append('(').append(l.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") Tj T*\n");
        }
        c.append("ET");
        String[] objs = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Courier >>",
            "<< /Length " + c.length() + " >>\nstream\n" + c + "\nendstream"};
        StringBuilder p = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
        for (int k = 0; k < objs.length; k++) {
            xref.append(String.format("%010d 00000 n \n", p.length()));
            p.append(k + 1).append(" 0 obj\n").append(objs[k]).append("\nendobj\n");
        }
        int start = p.length();
        p.append(xref).append("trailer\n<< /Size 6 /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n");
        return p.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    /** The billing stand-in PaymentActivity loads: shows the balance; a submitted payment is never completed. */
    private Reply payment(String query, String method, byte[] body) {
        Map<String, String> q = form(query);
        JsonObject m = null;
        try {
            m = meter(Integer.parseInt(q.getOrDefault("MeterID", "")));
        } catch (NumberFormatException ignored) {
        }
        String page;
        if (m == null) {
            page = "<p>Unknown meter.</p>";
        } else if (method.equals("POST")) {
            page = "<h3>Payment not completed</h3><p>No billing service is connected, so Rs "
                    + esc(form(new String(body, StandardCharsets.UTF_8)).getOrDefault("Amount", "0"))
                    + " was not charged. Balance is still Rs " + d(m, "Balance") + ".</p>";
        } else {
            page = "<h3>Recharge meter " + esc(s(m, "MeterSN")) + "</h3><p>Balance: Rs " + d(m, "Balance") + "</p>"
                    + "<form method=\"post\" action=\"payment?MeterID=" + i(m, "FlatId") + "\">"
                    + "Amount (Rs) <input name=\"Amount\" type=\"number\" min=\"1\" value=\"500\"> "
                    + "<button type=\"submit\">Pay</button></form>";
        }
        String html = "<!DOCTYPE html><html><head><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>PPS payment</title></head><body>" + page + "</body></html>";
        return new Reply(m == null ? 404 : 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static Map<String, String> form(String s) {
        Map<String, String> out = new HashMap<>();
        if (s == null) return out;
        for (String kv : s.split("&")) {
            int eq = kv.indexOf('=');
            if (eq > 0) out.put(URLDecoder.decode(kv.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(kv.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return out;
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ---- readings: derived per hour from the meter's parameters ----

    /** Input 24 = the last 24 hours by hour; 7 and 30 = days up to today; 1 = StartDate..EndDate ("yyyy-MM-d"). */
    private List<Slot> slots(JsonObject in, long now) {
        int input = num(in, "Input") == null ? 0 : num(in, "Input");
        ZonedDateTime t = ZonedDateTime.ofInstant(Instant.ofEpochSecond(now), zone);
        List<Slot> out = new ArrayList<>();
        if (input == 24) {
            for (ZonedDateTime h = t.truncatedTo(ChronoUnit.HOURS).minusHours(23); !h.isAfter(t); h = h.plusHours(1)) {
                out.add(new Slot(h.format(HOUR), h.toEpochSecond(), Math.min(now, h.plusHours(1).toEpochSecond())));
            }
            return out;
        }
        LocalDate a, b = t.toLocalDate();
        if (input == 7 || input == 30) {
            a = b.minusDays(input - 1);
        } else if (input == 1) {
            a = date(str(in, "StartDate"));
            LocalDate e = date(str(in, "EndDate"));
            if (e.isBefore(a)) throw new Failed("The end date is before the start date");
            if (a.isAfter(b)) throw new Failed("The start date is in the future");
            if (e.isBefore(b)) b = e;
        } else {
            throw new Failed("Input must be 24, 7, 30 or 1");
        }
        for (LocalDate d = a; !d.isAfter(b); d = d.plusDays(1)) {
            out.add(new Slot(d.format(DAY), d.atStartOfDay(zone).toEpochSecond(),
                    Math.min(now, d.plusDays(1).atStartOfDay(zone).toEpochSecond())));
        }
        return out;
    }

    private static LocalDate date(String s) {
        try {
            String[] p = s.trim().split("-");
            return LocalDate.of(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2]));
        } catch (RuntimeException e) {
            throw new Failed("Choose a start and an end date");
        }
    }

    /** kWh from EB, kWh from DG and the hours each of the four digital inputs was on, from..to (epoch s). */
    private double[] sum(JsonObject m, long from, long to) {
        double[] v = new double[6];
        from = Math.max(from, LocalDate.parse(s(m, "Installed")).atStartOfDay(zone).toEpochSecond());
        JsonArray duty = m.getAsJsonArray("DIDuty");
        for (long h = Math.floorDiv(from, 3600); h * 3600 < to; h++) {
            double part = (Math.min(to, h * 3600 + 3600) - Math.max(from, h * 3600)) / 3600.0;
            v[dg(m, h) ? 1 : 0] += hourLoad(m, h) * part;
            for (int k = 0; k < 4; k++) {
                v[2 + k] += part * Math.min(1, duty.get(k).getAsDouble() * (0.4 + 1.2 * rnd(i(m, "FlatId"), h, k + 1)));
            }
        }
        return v;
    }

    /** Mean load in kW during epoch hour h, within the sanctioned load of the source in use. */
    private double hourLoad(JsonObject m, long h) {
        double base = d(m, "BaseLoad"), load = base + (d(m, "PeakLoad") - base) * PROFILE[hourOfDay(h)]
                * (0.7 + 0.6 * rnd(i(m, "FlatId"), h, 0));
        return Math.min(load, d(m, dg(m, h) ? "SanctionDG" : "SanctionEB"));
    }

    private boolean dg(JsonObject m, long h) {
        int hod = hourOfDay(h);
        for (JsonElement e : m.getAsJsonArray("DGHours")) if (e.getAsInt() == hod) return true;
        return false;
    }

    /** 0 = on EB, 1 = on DG, 2 = relay off. */
    private int supply(JsonObject m, long now) {
        return s(m, "Relay").equals("OFF") ? 2 : dg(m, Math.floorDiv(now, 3600)) ? 1 : 0;
    }

    private int hourOfDay(long h) {
        long t = h * 3600;
        return Math.floorMod(t + zone.getRules().getOffset(Instant.ofEpochSecond(t)).getTotalSeconds(), 86400) / 3600;
    }

    private static double rnd(long... keys) {
        long x = 0x9E3779B97F4A7C15L;
        for (long k : keys) {
            x = (x ^ k) * 0xBF58476D1CE4E5B9L;
            x = (x ^ (x >>> 31)) * 0x94D049BB133111EBL;
            x ^= x >>> 29;
        }
        return (x >>> 11) / (double) (1L << 53);
    }

    private static double[] add(double[] tot, double[] v) {
        for (int k = 0; k < v.length; k++) tot[k] += v[k];
        return v;
    }

    private static JsonArray inputs(JsonObject u, double[] tot) {
        JsonArray a = new JsonArray();
        JsonArray names = u.getAsJsonArray("DigitalInputs");
        for (int k = 0; k < names.size(); k++) {
            a.add(obj("Name", names.get(k).getAsString(), "TotalValue", r2(tot[2 + k])));
        }
        return a;
    }

    // ---- small helpers ----

    private JsonObject byName(String name) {
        for (JsonElement e : data.getAsJsonArray("Users")) {
            if (name != null && s(e.getAsJsonObject(), "Username").equalsIgnoreCase(name.trim())) return e.getAsJsonObject();
        }
        return null;
    }

    private JsonObject meter(int flat) {
        for (JsonElement e : data.getAsJsonArray("Meters")) {
            if (i(e.getAsJsonObject(), "FlatId") == flat) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject result(String message, JsonElement data) {
        return obj("Message", message == null ? "OK" : message, "Data", data);
    }

    /** {"Status":"success","Message","Data"} from the call, or {"Status":"failed","Message"} when it throws Failed. */
    private static Reply envelope(Supplier<JsonObject> call) {
        JsonObject o = new JsonObject();
        try {
            JsonObject r = call.get();
            o.addProperty("Status", "success");
            r.entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
        } catch (Failed e) {
            o.addProperty("Status", "failed");
            o.addProperty("Message", e.getMessage());
        }
        return json(200, o);
    }

    private static JsonObject msg(String m) {
        return obj("Message", m);
    }

    private static Reply json(int code, JsonObject o) {
        return new Reply(code, "application/json; charset=utf-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int k = 0; k < kv.length; k += 2) {
            if (kv[k + 1] != null) o.add((String) kv[k], GSON.toJsonTree(kv[k + 1]));
        }
        return o;
    }

    private static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : null;
    }

    private static Integer num(JsonObject o, String key) {
        String v = str(o, key);
        return v == null || v.isBlank() ? null : (int) Double.parseDouble(v);
    }

    private static String s(JsonObject o, String k) {
        return o.get(k).getAsString();
    }

    private static int i(JsonObject o, String k) {
        return o.get(k).getAsInt();
    }

    private static double d(JsonObject o, String k) {
        return o.get(k).getAsDouble();
    }

    private static double r2(double v) {
        return Math.round(v * 100) / 100.0;
    }
}
