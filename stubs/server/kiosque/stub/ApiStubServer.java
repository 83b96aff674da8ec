/*
 * Every request goes through handle, which logs it, splits the decoded path into segments and lets
 * route pick the contact server, the API under a stage prefix, banner images, promo pages or, for
 * anything else, the editions host; any RuntimeException thrown there becomes a 500 JSON error.
 * Handlers run on daemon threads of a cached pool, so the tickets, purchases, accounts, dumps,
 * submissions, request log, status, failing routes and file delay they share are guarded by the
 * server's monitor, and the test-facing getters hand out new lists. A client/parution request
 * answers only for a token handed out by a ticket request, and registerPurchase or registerAccount
 * must be called before the matching receipt or shop request succeeds.
 */
package kiosque.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the servers the app talks to, on a free loopback port: the kiosk API (every ElisaApi
 * endpoint under /{rec|integration|prod}/...), the editions host (covers, thumbnails and pages at
 * /{md5(id/kind/n)}/{id}/{pages|thumbs|asset}/{n}, the asset pack at /{md5(id/edd.zip)}/{id}/edd.zip,
 * banner images under /banners/) and the contact server (/contact/forms/{appId}). Each answer is computed
 * from the request and from the small catalog in {@link StubCatalog}: pages by limit and after, a ticket
 * with a fresh token and expiry per request, a parution only for a valid unexpired token (a preview ticket,
 * given for any issue, opens its first pages only), a free ticket only for a free issue, a receipt ticket or rights only for a purchase registered with
 * {@link #registerPurchase}, a shop ticket or rights only for an account registered with
 * {@link #registerAccount}, the status set with {@link #setStatus}, live links per page and a code per
 * debug dump. API answers are wrapped in {"data": ...} as the app's Gson adapter expects.
 *
 * The app is pointed at it by the system property elisa.server.url = {@link #baseUrl()}.
 */
public final class ApiStubServer {

    public static final String URL_PROPERTY = "elisa.server.url";
    /** The app id the contact server knows a form for: the app's own (R.string.elisa_contact_form_id). */
    public static final String CONTACT_APP_ID = "femmeactuellesenior";
    public static final List<String> CONTACT_SUBJECTS = Collections.unmodifiableList(Arrays.asList(
            "Abonnement", "Problème de téléchargement", "Suggestion", "Autre"));

    private static final List<String> STAGES = Arrays.asList("rec", "integration", "prod");
    private static final long TICKET_LIFETIME_MS = 24L * 3600L * 1000L;
    /** Pages a preview ticket opens: the reader shows as many pages as the parution's assets list. */
    public static final int PREVIEW_PAGES = 2;

    /** One ticket handed out: the issue it opens, how it was obtained, until when. */
    public static final class Ticket {
        public final String token;
        public final String hash;
        public final String authProvider;
        public final long expiry;

        Ticket(String token, String hash, String authProvider, long expiry) {
            this.token = token;
            this.hash = hash;
            this.authProvider = authProvider;
            this.expiry = expiry;
        }
    }

    /** One request received: method, path, query and the x-source-id header. */
    public static final class Request {
        public final String method;
        public final String path;
        public final String query;
        public final String sourceId;

        Request(String method, String path, String query, String sourceId) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.sourceId = sourceId;
        }

        @Override
        public String toString() {
            return method + " " + path + (query == null ? "" : "?" + query);
        }
    }

    public final StubCatalog catalog = new StubCatalog();
    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final HttpServer server;
    private final ExecutorService executor;

    private final Map<String, Ticket> tickets = new HashMap<>();
    /** purchase token -> product id, of Play purchases a test registered. */
    private final Map<String, String> purchases = new HashMap<>();
    /** e-mail -> password and the issues the account has rights to (empty: every paid issue). */
    private final Map<String, String> accountPasswords = new HashMap<>();
    private final Map<String, Set<String>> accountIssues = new HashMap<>();
    private final List<JsonObject> dumps = new ArrayList<>();
    private final Map<String, List<String>> contactForms = new HashMap<>();
    private final List<Map<String, String>> contactSubmissions = new ArrayList<>();
    private final List<Request> requests = new ArrayList<>();
    private String status = "current";
    /** API routes answered with a server error, see {@link #setFailing}. */
    private final Set<String> failingRoutes = new HashSet<>();
    /** Milliseconds the editions host waits before each answer, see {@link #setFileDelay}. */
    private long fileDelay;

    private ApiStubServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "api-stub-server");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        contactForms.put(CONTACT_APP_ID, CONTACT_SUBJECTS);
    }

    /** Starts a server on a free loopback port. */
    public static ApiStubServer start() throws IOException {
        ApiStubServer stub = new ApiStubServer();
        stub.server.start();
        return stub;
    }

    /** Starts a server and points the app at it (system property elisa.server.url). */
    public static ApiStubServer startForApp() throws IOException {
        ApiStubServer stub = start();
        System.setProperty(URL_PROPERTY, stub.baseUrl());
        return stub;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** http://127.0.0.1:port, without a trailing slash. */
    public String baseUrl() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort();
    }

    // ---- what tests set and read -------------------------------------------------------------

    /** A Play purchase the server accepts from now on (receipt tickets and rights). */
    public synchronized void registerPurchase(String productId, String purchaseToken) {
        purchases.put(purchaseToken, productId);
    }

    /** A shop account; with no issue given it has rights to every paid issue (a subscription). */
    public synchronized void registerAccount(String email, String password, String... issueHashes) {
        accountPasswords.put(email, password);
        accountIssues.put(email, new HashSet<>(Arrays.asList(issueHashes)));
    }

    /** The API status answered from now on: current, maintenance, obsolete or deprecated. */
    public synchronized void setStatus(String status) {
        this.status = status;
    }

    /**
     * API routes (as "catalogApps/titres") and editions files (as "mag-3/pages/4") answered with a server
     * error (503) from now on; none: all answer again.
     */
    public synchronized void setFailing(String... routes) {
        failingRoutes.clear();
        failingRoutes.addAll(Arrays.asList(routes));
    }

    /** The editions host (pages, thumbnails, packs) answers millis later from now on (0: at once). */
    public synchronized void setFileDelay(long millis) {
        fileDelay = millis;
    }

    public synchronized List<Map<String, String>> contactSubmissions() {
        return new ArrayList<>(contactSubmissions);
    }

    public synchronized int contactSubmissionCount() {
        return contactSubmissions.size();
    }

    public synchronized List<JsonObject> dumps() {
        return new ArrayList<>(dumps);
    }

    public synchronized List<Ticket> tickets() {
        return new ArrayList<>(tickets.values());
    }

    public synchronized List<Request> requests() {
        return new ArrayList<>(requests);
    }

    /** The URL of a file of the editions host, signed as the app signs it. */
    public String editionsUrl(String hash, String kind, String name) {
        String path = hash + "/" + kind + "/" + name;
        return baseUrl() + "/" + StubFiles.md5(path) + "/" + path;
    }

    public String assetPackUrl(String hash) {
        String path = hash + "/edd.zip";
        return baseUrl() + "/" + StubFiles.md5(path) + "/" + path;
    }

    // ---- routing ------------------------------------------------------------------------------

    private static final class Answer {
        final int code;
        final String contentType;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Answer(int code, String contentType, byte[] body) {
            this.code = code;
            this.contentType = contentType;
            this.body = body;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        Answer answer;
        try {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getRawPath();
            String query = exchange.getRequestURI().getRawQuery();
            byte[] body = readAll(exchange.getRequestBody());
            synchronized (this) {
                requests.add(new Request(method, path, query, exchange.getRequestHeaders().getFirst("x-source-id")));
            }
            List<String> segments = new ArrayList<>();
            for (String segment : path.split("/")) {
                if (!segment.isEmpty()) segments.add(decode(segment));
            }
            answer = route(exchange, method, segments, parseQuery(query), body);
        } catch (RuntimeException e) {
            answer = error(500, String.valueOf(e));
        }
        for (Map.Entry<String, String> header : answer.headers.entrySet()) {
            exchange.getResponseHeaders().add(header.getKey(), header.getValue());
        }
        exchange.getResponseHeaders().add("Content-Type", answer.contentType);
        exchange.sendResponseHeaders(answer.code, answer.body.length == 0 ? -1 : answer.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer.body);
        }
    }

    private Answer route(HttpExchange exchange, String method, List<String> segments, Map<String, String> query, byte[] body) {
        if (segments.isEmpty()) return error(404, "not found");
        if (segments.get(0).equals("contact")) return contact(method, segments.subList(1, segments.size()), body);
        if (STAGES.contains(segments.get(0))) return api(exchange, method, segments.subList(1, segments.size()), query, body);
        if (segments.get(0).equals("banners") && segments.size() == 3) return banner(segments.get(1), segments.get(2));
        if (segments.get(0).equals("promo") && segments.size() == 2) {
            return new Answer(200, "text/html; charset=utf-8",
                    ("<html><body><h1>Offre " + segments.get(1) + "</h1></body></html>").getBytes(StandardCharsets.UTF_8));
        }
        return editions(method, segments);
    }

    // ---- the API --------------------------------------------------------------------------------

    private Answer api(HttpExchange exchange, String method, List<String> segments, Map<String, String> query, byte[] body) {
        String route = String.join("/", segments);
        synchronized (this) {
            if (failingRoutes.contains(route)) return error(503, "unavailable: " + route);
        }
        if (method.equals("POST") && route.equals("rights/getAllRights")) return rights(json(body));
        if (method.equals("GET") && segments.size() == 3 && segments.get(0).equals("client") && segments.get(1).equals("live")) return lives(segments.get(2));
        if (method.equals("GET") && route.equals("apps/productId")) return products();
        if (segments.size() == 4 && route.startsWith("client/ticket/byHash/")) {
            return ticket(method, segments.get(3), exchange.getRequestHeaders().getFirst("x-auth-provider"),
                    exchange.getRequestHeaders().getFirst("x-source-id"), body);
        }
        if (method.equals("POST") && route.equals("apps/debug")) return dump(json(body));
        if (method.equals("GET") && segments.size() == 4 && segments.get(0).equals("catalogApps") && segments.get(3).equals("parutions")) {
            return parutions(segments.get(1), segments.get(2), query);
        }
        if (method.equals("GET") && segments.size() == 3 && segments.get(0).equals("catalogApps") && segments.get(1).equals("parution")) {
            StubCatalog.Issue issue = catalog.issue(segments.get(2));
            return issue == null ? error(404, "unknown parution") : data(parution(issue, null));
        }
        if (method.equals("GET") && route.equals("catalogApps/titres")) return titres(query);
        if (method.equals("GET") && route.equals("carousel")) return carousel();
        if (method.equals("GET") && segments.size() == 3 && segments.get(0).equals("client") && segments.get(1).equals("parution")) {
            return parutionByToken(segments.get(2));
        }
        if (method.equals("GET") && route.equals("status")) {
            JsonObject answer = new JsonObject();
            synchronized (this) {
                answer.addProperty("status", status);
            }
            return data(answer);
        }
        return error(404, "no such endpoint: " + method + " " + route);
    }

    /** Parution as the catalog lists it; with a ticket, also its assets, zip, pages and auth provider. */
    private JsonObject parution(StubCatalog.Issue issue, String authProvider) {
        JsonObject p = new JsonObject();
        p.addProperty("hash", issue.hash);
        p.addProperty("title", issue.title);
        p.addProperty("numParution", issue.number);
        p.addProperty("dateParution", issue.date);
        p.addProperty("lastUpload", issue.lastUpload);
        p.addProperty("productId", issue.productId);
        p.addProperty("nbPages", issue.nbPages);
        p.addProperty("ratio", issue.ratio);
        p.add("toc", toc(issue));
        p.addProperty("isFree", issue.free);
        p.addProperty("hasToc", !issue.toc.isEmpty());
        p.addProperty("titleId", issue.tag.titre.uuid);
        p.addProperty("tagId", String.valueOf(issue.tag.id));
        if (authProvider != null) p.addProperty("authProvider", authProvider);
        return p;
    }

    /**
     * Parution opened by a ticket. A preview ticket (no auth provider) opens only the first PREVIEW_PAGES
     * pages and no asset pack (its articles), whatever the issue: a preview never hands out a paid
     * issue's content.
     */
    private JsonObject parutionWithContent(StubCatalog.Issue issue, String authProvider) {
        JsonObject p = parution(issue, authProvider);
        boolean preview = authProvider == null;
        JsonArray pages = new JsonArray();
        for (int n = 1; n <= (preview ? Math.min(PREVIEW_PAGES, issue.nbPages) : issue.nbPages); n++) {
            JsonObject page = new JsonObject();
            page.addProperty("urlImage", editionsUrl(issue.hash, "pages", String.valueOf(n)));
            page.addProperty("page", n);
            pages.add(page);
        }
        JsonObject assets = new JsonObject();
        assets.add("urlImages", pages);
        if (!preview) assets.addProperty("eddZip", assetPackUrl(issue.hash));
        p.add("assets", assets);
        JsonArray zip = new JsonArray();
        if (!preview) zip.add(assetPackUrl(issue.hash));
        p.add("zip", zip);
        p.add("pages", pages);
        return p;
    }

    private JsonArray toc(StubCatalog.Issue issue) {
        JsonArray toc = new JsonArray();
        for (StubCatalog.TocEntry entry : issue.toc) {
            JsonObject info = new JsonObject();
            info.addProperty("title", entry.title);
            JsonArray pages = new JsonArray();
            for (Integer page : entry.pages) pages.add(page);
            info.add("pages", pages);
            JsonArray articles = new JsonArray();
            JsonObject article = new JsonObject();
            article.addProperty("articleId", entry.articleId);
            article.addProperty("urlImage", editionsUrl(issue.hash, "asset", entry.articleId + ".png"));
            articles.add(article);
            info.add("articles", articles);
            toc.add(info);
        }
        return toc;
    }

    private Answer titres(Map<String, String> query) {
        int withParution = intOr(query.get("withParution"), 10);
        JsonArray titres = new JsonArray();
        for (StubCatalog.Titre titre : catalog.titres) {
            JsonObject t = new JsonObject();
            t.addProperty("uuid", titre.uuid);
            t.addProperty("name", titre.name);
            t.addProperty("position", titre.position);
            JsonArray excluded = new JsonArray();
            for (String productId : titre.excluded) excluded.add(productId);
            t.add("excluded", excluded);
            JsonArray tags = new JsonArray();
            for (StubCatalog.Tag tag : titre.tags) {
                JsonObject g = new JsonObject();
                g.addProperty("id", tag.id);
                g.addProperty("label", tag.label);
                JsonArray parutions = new JsonArray();
                for (StubCatalog.Issue issue : tag.issues.subList(0, Math.min(withParution, tag.issues.size()))) {
                    parutions.add(parution(issue, null));
                }
                g.add("parutions", parutions);
                tags.add(g);
            }
            t.add("tags", tags);
            titres.add(t);
        }
        JsonObject catalogJson = new JsonObject();
        catalogJson.add("titres", titres);
        return data(catalogJson);
    }

    /** Issues of a tag ("-1": of the whole section), newest first, limit of them after the one named. */
    private Answer parutions(String titreId, String tagId, Map<String, String> query) {
        List<StubCatalog.Issue> issues;
        if (tagId.equals("-1")) {
            StubCatalog.Titre titre = catalog.titre(titreId);
            if (titre == null) return error(404, "unknown title");
            issues = catalog.issuesOf(titre);
        } else {
            StubCatalog.Tag tag = catalog.tag(titreId, intOr(tagId, Integer.MIN_VALUE));
            if (tag == null) return error(404, "unknown tag");
            issues = tag.issues;
        }
        int limit = intOr(query.get("limit"), 10);
        String after = query.get("after");
        int start = 0;
        for (int i = 0; after != null && i < issues.size(); i++) {
            if (issues.get(i).hash.equals(after)) start = i + 1;
        }
        JsonArray page = new JsonArray();
        for (int i = start; i < Math.min(issues.size(), start + limit); i++) page.add(parution(issues.get(i), null));
        return data(page);
    }

    private Answer carousel() {
        JsonArray slides = new JsonArray();
        for (StubCatalog.Banner banner : catalog.banners) {
            JsonObject mobile = new JsonObject();
            mobile.addProperty("background", baseUrl() + "/banners/" + banner.index + "/background");
            mobile.addProperty("foreground", baseUrl() + "/banners/" + banner.index + "/foreground");
            JsonObject images = new JsonObject();
            images.add("mobile", mobile);
            JsonObject slide = new JsonObject();
            slide.add("images", images);
            slide.addProperty("action", baseUrl() + banner.action);
            slides.add(slide);
        }
        JsonObject carousel = new JsonObject();
        carousel.add("slides", slides);
        return data(carousel);
    }

    private Answer products() {
        JsonArray products = new JsonArray();
        for (StubCatalog.Offer offer : catalog.offers) {
            JsonObject p = new JsonObject();
            p.addProperty("id", offer.id);
            p.addProperty("duration", offer.duration);
            p.addProperty("comment", offer.comment);
            p.addProperty("price", offer.price);
            p.addProperty("subAvailableForSale", offer.forSale);
            products.add(p);
        }
        return data(products);
    }

    /** Live links on pages 2 and 3 of each issue. */
    private Answer lives(String hash) {
        StubCatalog.Issue issue = catalog.issue(hash);
        if (issue == null) return error(404, "unknown parution");
        JsonArray lives = new JsonArray();
        for (int page = 2; page <= Math.min(3, issue.nbPages); page++) {
            JsonObject payload = new JsonObject();
            payload.addProperty("description", "En savoir plus, page " + page);
            payload.addProperty("url", baseUrl() + "/promo/" + hash + "-" + page);
            JsonObject live = new JsonObject();
            live.addProperty("type", "link");
            live.addProperty("title", "Lien page " + page);
            live.add("payload", payload);
            JsonArray list = new JsonArray();
            list.add(live);
            JsonObject set = new JsonObject();
            set.addProperty("page", page);
            set.add("lives", list);
            lives.add(set);
        }
        return data(lives);
    }

    private Answer ticket(String method, String hash, String authProvider, String sourceId, byte[] body) {
        StubCatalog.Issue issue = catalog.issue(hash);
        if (issue == null) return error(404, "unknown parution");
        if (method.equals("GET") && "free".equals(authProvider)) {
            return issue.free ? newTicket(issue, "free") : error(403, "not a free issue");
        }
        if (method.equals("GET") && authProvider == null && sourceId != null && sourceId.endsWith("_preview")) {
            return newTicket(issue, null);
        }
        if (method.equals("POST") && "android".equals(authProvider)) {
            JsonObject receipt = json(body);
            String productId = string(receipt, "productId");
            String token = string(receipt, "purchaseToken");
            synchronized (this) {
                if (token == null || productId == null || !productId.equals(purchases.get(token))) {
                    return error(403, "unknown purchase");
                }
            }
            return productId.equals(issue.productId) ? newTicket(issue, "android") : error(403, "purchase of another issue");
        }
        if (method.equals("POST") && "prismashop".equals(authProvider)) {
            JsonObject credentials = json(body);
            return accountHasRights(string(credentials, "email"), string(credentials, "password"), issue)
                    ? newTicket(issue, "prismashop") : error(403, "no rights for this account");
        }
        return error(400, "unknown ticket request");
    }

    private synchronized Answer newTicket(StubCatalog.Issue issue, String authProvider) {
        Ticket ticket = new Ticket(UUID.randomUUID().toString(), issue.hash, authProvider,
                System.currentTimeMillis() + TICKET_LIFETIME_MS);
        tickets.put(ticket.token, ticket);
        JsonObject answer = new JsonObject();
        answer.addProperty("token", ticket.token);
        answer.addProperty("expireDate", formatDate(ticket.expiry));
        return data(answer);
    }

    private Answer parutionByToken(String token) {
        Ticket ticket;
        synchronized (this) {
            ticket = tickets.get(token);
        }
        if (ticket == null) return error(404, "unknown token");
        if (ticket.expiry < System.currentTimeMillis()) return error(403, "expired token");
        return data(parutionWithContent(catalog.issue(ticket.hash), ticket.authProvider));
    }

    private Answer rights(JsonObject receipts) {
        JsonArray rights = new JsonArray();
        Set<String> given = new HashSet<>();
        JsonElement android = receipts.get("androidReceipts");
        if (android != null && android.isJsonArray()) {
            for (JsonElement element : android.getAsJsonArray()) {
                if (!element.isJsonObject()) continue;
                String productId = string(element.getAsJsonObject(), "productId");
                String token = string(element.getAsJsonObject(), "purchaseToken");
                synchronized (this) {
                    if (token == null || productId == null || !productId.equals(purchases.get(token))) continue;
                }
                StubCatalog.Issue issue = catalog.issueByProductId(productId);
                if (issue != null && given.add(issue.hash)) rights.add(parution(issue, "android"));
            }
        }
        JsonArray shopErrors = new JsonArray();
        Answer answer;
        JsonElement shop = receipts.get("prismashop");
        if (shop != null && shop.isJsonObject()) {
            String email = string(shop.getAsJsonObject(), "email");
            String password = string(shop.getAsJsonObject(), "password");
            if (accountKnown(email, password)) {
                for (StubCatalog.Issue issue : catalog.issues.values()) {
                    if (accountHasRights(email, password, issue) && given.add(issue.hash)) rights.add(parution(issue, "prismashop"));
                }
            } else {
                JsonObject error = new JsonObject();
                error.addProperty("message", "Identifiant ou mot de passe incorrect");
                shopErrors.add(error);
            }
        }
        JsonElement free = receipts.get("free");
        if (free != null && free.isJsonArray()) {
            for (JsonElement element : free.getAsJsonArray()) {
                StubCatalog.Issue issue = element.isJsonPrimitive() ? catalog.issue(element.getAsString()) : null;
                if (issue != null && issue.free && given.add(issue.hash)) rights.add(parution(issue, "free"));
            }
        }
        JsonObject allRights = new JsonObject();
        allRights.add("rights", rights);
        JsonObject errors = new JsonObject();
        errors.add("prismashop", shopErrors);
        allRights.add("errors", errors);
        answer = data(allRights);
        if (shopErrors.size() > 0) answer.headers.put("x_elisa_errorcode", "PRISMASHOP_AUTH_FAILED");
        return answer;
    }

    private synchronized boolean accountKnown(String email, String password) {
        return email != null && password != null && password.equals(accountPasswords.get(email));
    }

    private synchronized boolean accountHasRights(String email, String password, StubCatalog.Issue issue) {
        if (!accountKnown(email, password)) return false;
        Set<String> issues = accountIssues.get(email);
        return issues.isEmpty() ? !issue.free : issues.contains(issue.hash);
    }

    private synchronized Answer dump(JsonObject dumpData) {
        dumps.add(dumpData);
        JsonObject answer = new JsonObject();
        answer.addProperty("elisaErrorCode", String.format("DUMP-%04d", dumps.size()));
        return data(answer);
    }

    // ---- the editions host ----------------------------------------------------------------------

    private Answer editions(String method, List<String> segments) {
        if (!method.equals("GET")) return error(405, "GET only");
        long delay;
        synchronized (this) {
            delay = fileDelay;
        }
        try {
            Thread.sleep(delay);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        synchronized (this) {
            if (failingRoutes.contains(String.join("/", segments.subList(1, segments.size())))) return error(503, "unavailable");
        }
        if (segments.size() == 3 && segments.get(2).equals("edd.zip")) {
            StubCatalog.Issue issue = catalog.issue(segments.get(1));
            if (issue == null || !segments.get(0).equals(StubFiles.md5(issue.hash + "/edd.zip"))) return error(404, "no such pack");
            return new Answer(200, "application/zip", StubFiles.assetPack(issue, gson.toJson(toc(issue))));
        }
        if (segments.size() == 4) {
            StubCatalog.Issue issue = catalog.issue(segments.get(1));
            String kind = segments.get(2);
            String name = segments.get(3);
            if (issue == null || !segments.get(0).equals(StubFiles.md5(issue.hash + "/" + kind + "/" + name))) {
                return error(404, "no such file");
            }
            if (kind.equals("asset")) {
                return new Answer(200, "image/png", StubFiles.png(40, 30, 0xFF808080, 0xFFFFFFFF, 0.5f));
            }
            int page = intOr(name, -1);
            if ((kind.equals("pages") || kind.equals("thumbs")) && page >= 1 && page <= issue.nbPages) {
                return new Answer(200, "image/png", StubFiles.pageImage(issue.hash, page, kind.equals("thumbs"), issue.nbPages));
            }
        }
        return error(404, "no such file");
    }

    private Answer banner(String index, String layer) {
        for (StubCatalog.Banner banner : catalog.banners) {
            if (String.valueOf(banner.index).equals(index)) {
                if (layer.equals("background")) return new Answer(200, "image/png", StubFiles.png(160, 60, banner.background, banner.background, 0f));
                if (layer.equals("foreground")) return new Answer(200, "image/png", StubFiles.png(60, 60, banner.foreground, banner.background, 0.2f));
            }
        }
        return error(404, "no such banner");
    }

    // ---- the contact server ---------------------------------------------------------------------

    private Answer contact(String method, List<String> segments, byte[] body) {
        if (segments.size() != 2 || !segments.get(0).equals("forms")) return error(404, "no such endpoint");
        String appId = segments.get(1);
        List<String> subjects;
        synchronized (this) {
            subjects = contactForms.get(appId);
        }
        if (subjects == null) return error(404, "unknown app id");
        if (method.equals("GET")) {
            JsonObject form = new JsonObject();
            form.addProperty("appId", appId);
            form.addProperty("title", "Contactez-nous");
            JsonArray list = new JsonArray();
            for (String subject : subjects) list.add(subject);
            form.add("subjects", list);
            return json(200, form);
        }
        if (method.equals("POST")) {
            Map<String, String> fields = parseQuery(new String(body, StandardCharsets.UTF_8));
            for (String required : Arrays.asList("subject", "author", "content")) {
                String value = fields.get(required);
                if (value == null || value.trim().isEmpty()) return error(400, "missing field: " + required);
            }
            if (!fields.get("author").contains("@")) return error(400, "invalid author");
            fields.put("appId", appId);
            int count;
            synchronized (this) {
                contactSubmissions.add(fields);
                count = contactSubmissions.size();
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("id", count);
            answer.addProperty("count", count);
            return json(200, answer);
        }
        return error(405, "GET or POST");
    }

    // ---- helpers ----------------------------------------------------------------------------------

    private Answer data(JsonElement element) {
        JsonObject envelope = new JsonObject();
        envelope.add("data", element);
        return json(200, envelope);
    }

    private Answer json(int code, JsonElement element) {
        return new Answer(code, "application/json; charset=utf-8", gson.toJson(element).getBytes(StandardCharsets.UTF_8));
    }

    private Answer error(int code, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("error", message);
        return json(code, error);
    }

    private static JsonObject json(byte[] body) {
        try {
            JsonElement element = new JsonParser().parse(new String(body, StandardCharsets.UTF_8));
            return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    private static String string(JsonObject object, String name) {
        JsonElement element = object.get(name);
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }

    private static int intOr(String value, int fallback) {
        try {
            return value == null ? fallback : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static String formatDate(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }

    private static Map<String, String> parseQuery(String query) {
        Map<String, String> values = new LinkedHashMap<>();
        if (query == null || query.isEmpty()) return values;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) values.put(decode(pair), "");
            else values.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
        }
        return values;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int read;
        while ((read = in.read(buffer)) != -1) out.write(buffer, 0, read);
        return out.toByteArray();
    }

    /** Start command: runs the server until the process ends and prints its base URL. */
    public static void main(String[] args) throws Exception {
        ApiStubServer stub = start();
        System.out.println(stub.baseUrl());
        System.out.flush();
        Thread.currentThread().join();
    }
}
