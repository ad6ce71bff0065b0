/*
 * Stand-in for the four remote services the app calls, for tests and the local start:
 *  - diagnosekoder.dk diagnosis-code search (JSON),
 *  - webservices.medicin.dk medicine search and details (XML),
 *  - www.sundhed.dk article search and details, doctor's and patient's handbook (XML),
 *  - www.sundhed.dk regional basic drug list "basisliste" (JSON).
 * One port, JDK com.sun.net.httpserver only; the data is read with Gson from the folder in system
 * property stub.data (default stubs/server/data). Every answer is computed from the request and
 * the data (see shared/specs/servers.md §3-§4). Binds 127.0.0.1 only; never a production address.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

/**
 * Serves canned search and detail answers over HTTP from four JSON data files, which the
 * constructor loads once before the server starts. handle splits the raw path into decoded
 * segments, turning a literal plus into %2B so it survives decoding, and parses the query into a
 * map. route then picks a handler by GET method, segment count and leading segments. A null reply
 * becomes 404, and a RuntimeException while routing becomes 500. The diagnosis and basisliste
 * handlers return filtered JSON arrays, while the medicine and article handlers build XML strings
 * by hand through el and esc, leaving empty values out.
 */
public final class StubServer {
    private static final String JSON = "application/json; charset=utf-8", XML = "text/xml; charset=utf-8";
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private record Reply(String type, String body) {}

    private final HttpServer server;
    private final JsonArray codes, medicines, articles;
    private final JsonObject basisliste;

    private StubServer(int port) throws IOException {
        Path dir = Path.of(System.getProperty("stub.data", "stubs/server/data"));
        codes = read(dir, "diagnose_codes.json").getAsJsonArray();
        medicines = read(dir, "medicines.json").getAsJsonArray();
        articles = read(dir, "articles.json").getAsJsonArray();
        basisliste = read(dir, "basisliste.json").getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setExecutor(Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "stub-server"); t.setDaemon(true); return t; }));
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the server on 127.0.0.1; port 0 picks a free port. */
    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() { return server.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    public static void main(String[] args) {
        int port = 8080;
        for (int i = 0; i + 1 < args.length; i++) if (args[i].equals("--port")) port = Integer.parseInt(args[i + 1]);
        StubServer s = start(port);
        System.out.println("StubServer listening on " + s.baseUrl());
    }

    private static JsonElement read(Path dir, String name) throws IOException {
        try (Reader r = Files.newBufferedReader(dir.resolve(name), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r);
        }
    }

    // ---- HTTP plumbing ----

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        Reply reply;
        try {
            List<String> seg = new ArrayList<>();
            for (String s : ex.getRequestURI().getRawPath().split("/"))
                if (!s.isEmpty()) seg.add(URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8));
            reply = route(ex.getRequestMethod(), seg, form(ex.getRequestURI().getRawQuery()));
        } catch (RuntimeException e) {
            status = 500;
            reply = new Reply("text/plain; charset=utf-8", "Error: " + e);
        }
        if (reply == null) { status = 404; reply = new Reply("text/plain; charset=utf-8", "Not found"); }
        byte[] bytes = reply.body().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", reply.type());
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
    }

    private static Map<String, String> form(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i), v = i < 0 ? "" : pair.substring(i + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    private Reply route(String method, List<String> s, Map<String, String> q) {
        int n = s.size();
        String a = n > 0 ? s.get(0) : "";
        if (!method.equals("GET")) return null;
        if (n == 3 && a.equals("search")) return diagnoses(s.get(1), s.get(2));
        if (n == 3 && a.equals("medicin") && s.get(1).equals("search")) return medicineSearch(s.get(2), q.getOrDefault("q", ""));
        if (n == 4 && a.equals("medicin") && s.get(1).equals("details")) return medicineDetails(s.get(2), s.get(3));
        if (n == 2 && a.equals("sundhed") && s.get(1).equals("search")) return articleSearch(q);
        if (n == 2 && a.equals("sundhed") && s.get(1).equals("details")) return articleByUrl(q.get("url"));
        if (n == 3 && a.equals("sundhed") && s.get(1).equals("details"))
            return articleDetails(find(articles, o -> str(o, "id").equals(s.get(2))));
        if (n == 6 && String.join("/", s.subList(0, 5)).equals("app/basisliste/api/v1/BasisListe"))
            return basis(s.get(5), q);
        return null;
    }

    // ---- helpers ----

    private static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static List<String> strs(JsonObject o, String k) {
        List<String> l = new ArrayList<>();
        if (o.has(k)) for (JsonElement e : o.getAsJsonArray(k)) l.add(e.getAsString());
        return l;
    }

    private static List<JsonObject> objs(JsonObject o, String k) {
        List<JsonObject> l = new ArrayList<>();
        if (o.has(k)) for (JsonElement e : o.getAsJsonArray(k)) l.add(e.getAsJsonObject());
        return l;
    }

    private static JsonObject find(JsonArray a, Predicate<JsonObject> p) {
        for (JsonElement e : a) if (p.test(e.getAsJsonObject())) return e.getAsJsonObject();
        return null;
    }

    private static String lc(String s) { return s.toLowerCase(Locale.ROOT); }

    private static String esc(String s) {
        StringBuilder b = new StringBuilder(s.length());
        for (char c : s.toCharArray()) {
            switch (c) {
                case '&' -> b.append("&amp;");
                case '<' -> b.append("&lt;");
                case '>' -> b.append("&gt;");
                case '"' -> b.append("&quot;");
                case '\'' -> b.append("&apos;");
                default -> b.append(c);
            }
        }
        return b.toString();
    }

    /** Appends {@code <name>escaped text</name>}; empty values are left out (the parsers take the latest text). */
    private static void el(StringBuilder b, String name, String text) {
        if (text != null && !text.isEmpty()) b.append('<').append(name).append('>').append(esc(text)).append("</").append(name).append('>');
    }

    /** Appends every field of the object as an element, in data order. */
    private static void fields(StringBuilder b, JsonObject o) {
        for (Map.Entry<String, JsonElement> e : o.entrySet()) el(b, e.getKey(), e.getValue().getAsString());
    }

    // ---- diagnosis codes ----

    private Reply diagnoses(String category, String text) {
        String c = lc(category), t = lc(text.trim());
        JsonArray out = new JsonArray();
        for (JsonElement e : codes) {
            JsonObject o = e.getAsJsonObject();
            if (!c.equals("all") && !lc(str(o, "type")).equals(c)) continue;
            if (lc(str(o, "code")).startsWith(t) || lc(str(o, "description")).contains(t)) out.add(o);
        }
        return new Reply(JSON, GSON.toJson(out));
    }

    // ---- medicine ----

    private Reply medicineSearch(String kind, String query) {
        boolean byName = kind.equals("name");
        if (!byName && !kind.equals("substance")) return null;
        String q = lc(query), root = byName ? "SearchDrugByNameExt1Structure" : "SearchDrugByActiveSubstanceExt1Structure";
        StringBuilder b = new StringBuilder("<").append(root).append("s>");
        for (JsonElement e : medicines) {
            JsonObject m = e.getAsJsonObject();
            boolean hit = byName ? lc(str(m, "name")).contains(q) : strs(m, "substances").stream().anyMatch(x -> lc(x).contains(q));
            if (!hit) continue;
            b.append('<').append(root).append(" DliDrugIdentifier=\"").append(esc(str(m, "dliId"))).append("\">");
            el(b, "DrugName", str(m, "name"));
            b.append("<ActiveSubstanceNameHits>");
            for (String x : strs(m, "substances")) el(b, "ActiveSubstanceName", x);
            b.append("</ActiveSubstanceNameHits>");
            for (String x : strs(m, "atc")) el(b, "ATCCodes", x);
            b.append("</").append(root).append('>');
        }
        return new Reply(XML, b.append("</").append(root).append("s>").toString());
    }

    private Reply medicineDetails(String kind, String id) {
        Predicate<JsonObject> p = switch (kind) {
            case "dli" -> m -> str(m, "dliId").equals(id);
            case "drug" -> m -> objs(m, "forms").stream().anyMatch(f -> str(f, "drugId").equals(id))
                    || objs(m, "packages").stream().anyMatch(k -> str(k, "drugId").equals(id));
            case "package" -> m -> objs(m, "packages").stream().anyMatch(k -> str(k, "number").equals(id));
            default -> null;
        };
        JsonObject m = p == null ? null : find(medicines, p);
        return m == null ? null : new Reply(XML, drugXml(m));
    }

    /** HTML fields (introduction, sections, adverseEnd) go in raw: the parser hides lower-case tags itself. */
    private static String drugXml(JsonObject m) {
        StringBuilder b = new StringBuilder("<DrugDescriptionStructure>");
        el(b, "DrugName", str(m, "name"));
        el(b, "CompanyName", str(m, "company"));
        for (String x : strs(m, "atc")) el(b, "ATCCodes", x);
        for (String x : strs(m, "substances")) el(b, "ActiveSubstanceText", x);
        b.append("<IntroductionText>").append(str(m, "introduction")).append("</IntroductionText>");
        el(b, "TrafficText", str(m, "traffic"));
        if (m.has("sections")) for (Map.Entry<String, JsonElement> e : m.getAsJsonObject("sections").entrySet()) {
            JsonObject sec = e.getValue().getAsJsonObject();
            b.append('<').append(e.getKey()).append("><XHtml Title=\"").append(esc(str(sec, "title"))).append("\">")
                    .append(str(sec, "html")).append("</XHtml></").append(e.getKey()).append('>');
        }
        List<JsonObject> warnings = objs(m, "warnings");
        if (!warnings.isEmpty()) {
            b.append("<PatientSafetyWarningStructures>");
            for (JsonObject w : warnings) {
                b.append("<PatientSafetyWarningStructure>");
                el(b, "PatientRiskTypeIndicator", str(w, "riskType"));
                el(b, "PatientRiskTypeText", str(w, "riskText"));
                el(b, "PatientErrorTypeIndicator", str(w, "errorType"));
                el(b, "PatientErrorTypeText", str(w, "errorText"));
                el(b, "PatientErrorDescriptionText", str(w, "description"));
                el(b, "PatientConsequenceText", str(w, "consequence"));
                b.append("</PatientSafetyWarningStructure>");
            }
            b.append("</PatientSafetyWarningStructures>");
        }
        if (m.has("adverse") || m.has("adverseEnd")) {
            b.append("<AdverseEventsStructure><AdverseEventsFrequencyStructures><AdverseEventsFrequencyStructure>");
            for (JsonObject g : objs(m, "adverse")) {
                b.append("<Group>");
                el(b, "FrequencyText", str(g, "frequency"));
                b.append("<AdverseEventsOrganClassStructures>");
                for (String x : strs(g, "events"))
                    b.append("<AdverseEventsOrganClassStructure><AdverseEventsText>").append(esc(x)).append("</AdverseEventsText></AdverseEventsOrganClassStructure>");
                b.append("</AdverseEventsOrganClassStructures></Group>");
            }
            b.append("</AdverseEventsFrequencyStructure></AdverseEventsFrequencyStructures><EndText>")
                    .append(str(m, "adverseEnd")).append("</EndText></AdverseEventsStructure>");
        }
        b.append("<DrugFormStructures>");
        for (JsonObject f : objs(m, "forms")) {
            b.append("<DrugFormStructure DrugIdentifier=\"").append(esc(str(f, "drugId"))).append("\">");
            el(b, "DrugFormText", str(f, "text"));
            el(b, "DrugStrengthAndUnitText", str(f, "strength"));
            b.append("<PackageStructures>");
            for (String x : strs(f, "packages")) b.append("<PackageStructure>").append("<PackageNumberIdentifier>").append(esc(x)).append("</PackageNumberIdentifier></PackageStructure>");
            b.append("</PackageStructures></DrugFormStructure>");
        }
        b.append("</DrugFormStructures><PackageAndPriceInfoStructures>");
        for (JsonObject k : objs(m, "packages")) {
            b.append("<PackagePriceInfoStructure PackageNumberIdentifier=\"").append(esc(str(k, "number"))).append("\">");
            el(b, "DrugIdentifier", str(k, "drugId"));
            el(b, "PackageSizeText", str(k, "size"));
            el(b, "DispensingRegulationCode", str(k, "regulation"));
            el(b, "PriceFormattedText", str(k, "price"));
            b.append("</PackagePriceInfoStructure>");
        }
        b.append("</PackageAndPriceInfoStructures>");
        List<JsonObject> subs = objs(m, "substitutions");
        if (!subs.isEmpty()) {
            b.append("<GenericDrugSubstitutionStructures><GenericDrugSubstitutionStructure>");
            for (JsonObject g : subs) {
                b.append("<Group>");
                el(b, "DrugIdentifier", str(g, "drugId"));
                b.append("<AppliesToDrugIdentifiers><DrugSubstitutionStructure>");
                for (JsonObject d : objs(g, "drugs")) {
                    b.append("<Drug>");
                    el(b, "DrugName", str(d, "name"));
                    el(b, "CompanyName", str(d, "company"));
                    b.append("<DrugIdentifiersToStructure>");
                    el(b, "AppliesToDrugIdentifier", str(d, "drugId"));
                    b.append("</DrugIdentifiersToStructure><GenericDrugNames>");
                    for (String x : strs(d, "names")) el(b, "GenericDrugName", x);
                    b.append("</GenericDrugNames></Drug>");
                }
                b.append("</DrugSubstitutionStructure></AppliesToDrugIdentifiers></Group>");
            }
            b.append("</GenericDrugSubstitutionStructure></GenericDrugSubstitutionStructures>");
        }
        return b.append("</DrugDescriptionStructure>").toString();
    }

    // ---- articles ----

    private Reply articleSearch(Map<String, String> q) {
        String text = lc(q.getOrDefault("text", "")), where = q.getOrDefault("where", ""), area = q.getOrDefault("area", "");
        int max;
        try { max = Integer.parseInt(q.getOrDefault("max", "20").trim()); } catch (NumberFormatException e) { max = 20; }
        boolean anyArea = area.isEmpty() || area.equals("false");
        List<String> areas = List.of(area.split(","));
        Map<String, List<JsonObject>> groups = new LinkedHashMap<>();
        int count = 0;
        for (JsonElement e : articles) {
            JsonObject a = e.getAsJsonObject();
            if (count >= max) break;
            if (!str(a, "book").equalsIgnoreCase(where) || !lc(str(a, "title")).contains(text)) continue;
            if (!anyArea && !areas.contains(str(a, "area"))) continue;
            groups.computeIfAbsent(str(a, "area"), k -> new ArrayList<>()).add(a);
            count++;
        }
        StringBuilder b = new StringBuilder("<results>");
        groups.forEach((name, list) -> {
            b.append("<area name=\"").append(esc(name)).append("\">");
            for (JsonObject a : list) {
                b.append("<item>");
                el(b, "linkText", str(a, "title"));
                el(b, "linkURL", str(a, "linkURL"));
                b.append("</item>");
            }
            b.append("</area>");
        });
        return new Reply(XML, b.append("</results>").toString());
    }

    private Reply articleByUrl(String base64) {
        if (base64 == null) return null;
        String url;
        try {
            url = new String(Base64.getDecoder().decode(base64), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
        String wanted = norm(url);
        return articleDetails(find(articles, a -> norm(str(a, "linkURL")).equals(wanted)));
    }

    /** Drops scheme and host and a trailing slash, so absolute and relative article URLs compare alike. */
    private static String norm(String url) {
        String u = url.trim().replaceFirst("^https?://[^/]+", "");
        return u.endsWith("/") ? u.substring(0, u.length() - 1) : u;
    }

    /** HTML text (content, secondary) is XML-escaped inside PageContent / PageContentSecondary. */
    private static Reply articleDetails(JsonObject a) {
        if (a == null) return null;
        boolean lh = str(a, "book").equalsIgnoreCase("LH");
        StringBuilder b = new StringBuilder("<Pages><Page><Item>");
        el(b, "PageTitle", str(a, "title"));
        el(b, "OrganizationID", lh ? "1" : "2");
        el(b, "OrganizationName", lh ? "Lægehåndbogen" : "Patienthåndbogen");
        el(b, "PageContent", str(a, "content"));
        el(b, "PageContentSecondary", str(a, "secondary"));
        el(b, "PublishDateTime", str(a, "published"));
        el(b, "LastupdatedDateTime", str(a, "updated"));
        el(b, "PortalUrl", str(a, "linkURL"));
        el(b, "PageMediaID", str(a, "pageMediaId"));
        b.append("</Item></Page>");
        for (String[] sec : new String[][] {{"Authors", "authors"}, {"PageLinks", "links"}, {"PageMedia", "media"}}) {
            b.append('<').append(sec[0]).append('>');
            for (JsonObject o : objs(a, sec[1])) { b.append("<Item>"); fields(b, o); b.append("</Item>"); }
            b.append("</").append(sec[0]).append('>');
        }
        return new Reply(XML, b.append("</Pages>").toString());
    }

    // ---- basisliste ----

    private Reply basis(String region, Map<String, String> q) {
        if (!basisliste.has(region)) return null;
        JsonArray out = new JsonArray();
        for (JsonElement e : basisliste.getAsJsonArray(region)) {
            JsonObject o = e.getAsJsonObject();
            if (keeps(o, "ATC", q.get("atc")) && keeps(o, "ICD10", q.get("icd10")) && keeps(o, "ICPC", q.get("icpc"))) out.add(o);
        }
        return new Reply(JSON, GSON.toJson(out));
    }

    /** A given filter keeps items with a comma entry starting with it (case-insensitive). */
    private static boolean keeps(JsonObject o, String field, String filter) {
        if (filter == null || filter.isBlank()) return true;
        String f = lc(filter.trim());
        for (String x : str(o, field).split(",")) if (lc(x.trim()).startsWith(f)) return true;
        return false;
    }
}
