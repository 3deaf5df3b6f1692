/*
 * Stand-in for the MeltaRia backend API server, which is not available here. It answers the 34
 * endpoints of de.meltaria.network.interfaces.MeltaRiaApiInterface on 127.0.0.1 (JDK HTTP server)
 * in the JSON shapes of de.meltaria.network.responses, from the data files in stubs/data/, and keeps
 * the changes the app makes (cookbook, week planner, notes, ratings, comments, profile) while it
 * runs. Tokens: "token-anna" and "token-ben" (stubs/data/users.json). Subscriptions are none unless
 * a test sets one with setSubscription. Images are generated solid-colour PNG placeholders.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * The stub API server. {@link #start()} binds a free port on 127.0.0.1; each instance loads the data
 * afresh, so every test starts from the same state.
 */
public final class StubServer implements AutoCloseable {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Pattern ID_PATH = Pattern.compile("(.*?)/(\\d+)(/userRating)?");

    private final HttpServer http;
    private final ExecutorService executor;
    private final String baseUrl;
    private final Catalog catalog = new Catalog();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final List<Integer> reportedComments = new ArrayList<>();
    private int lastCommentId;

    /** One signed-in user of users.json and everything the server stores for them. */
    private static final class User {
        int id;
        String token, mail, name, firstname, lastname, gender;
        final Map<Integer, Long> cookbook = new LinkedHashMap<>(); // recipe id -> added at (ms)
        final TreeMap<String, List<Integer>> weekPlanner = new TreeMap<>(); // yyyy-MM-dd -> recipe ids
        final Map<Integer, String> notes = new LinkedHashMap<>();
        final Map<Integer, Integer> ratings = new LinkedHashMap<>();
        final List<JsonObject> purchases = new ArrayList<>();
        JsonObject subscription;
        byte[] avatar;
        String avatarType;
        int avatarVersion;
    }

    private StubServer(int port) throws IOException {
        long now = System.currentTimeMillis();
        for (JsonElement e : catalog.users) {
            JsonObject o = e.getAsJsonObject();
            User u = new User();
            u.id = o.get("id").getAsInt();
            u.token = o.get("token").getAsString();
            u.mail = o.get("mail").getAsString();
            u.name = string(o, "name");
            u.firstname = string(o, "firstname");
            u.lastname = string(o, "lastname");
            u.gender = string(o, "gender");
            JsonArray cookbook = o.has("cookbook") ? o.getAsJsonArray("cookbook") : new JsonArray();
            for (int i = 0; i < cookbook.size(); i++) u.cookbook.put(cookbook.get(i).getAsInt(), now - (cookbook.size() - i) * 60_000L);
            if (o.has("weekplanner")) {
                for (JsonElement day : o.getAsJsonArray("weekplanner")) {
                    String date = LocalDate.now().plusDays(day.getAsJsonObject().get("dayOffset").getAsInt()).toString();
                    for (JsonElement id : day.getAsJsonObject().getAsJsonArray("recipes")) {
                        u.weekPlanner.computeIfAbsent(date, k -> new ArrayList<>()).add(id.getAsInt());
                    }
                }
            }
            if (o.has("notes")) o.getAsJsonObject("notes").entrySet().forEach(n -> u.notes.put(Integer.parseInt(n.getKey()), n.getValue().getAsString()));
            if (o.has("ratings")) o.getAsJsonObject("ratings").entrySet().forEach(n -> u.ratings.put(Integer.parseInt(n.getKey()), n.getValue().getAsInt()));
            users.put(u.token, u);
        }
        for (int id : catalog.recipes.keySet()) {
            updateRating(id);
            forEachComment(catalog.recipe(id).getAsJsonArray("comments"), c -> lastCommentId = Math.max(lastCommentId, c.get("id").getAsInt()));
        }

        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        http.start();
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** Starts a server on a free port of 127.0.0.1. */
    public static StubServer start() {
        return start(0);
    }

    /** Starts a server on the given port of 127.0.0.1 (0: a free one). */
    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot start the stub server", e);
        }
    }

    /** "http://127.0.0.1:<port>/", the base URL for Retrofit. */
    public String baseUrl() {
        return baseUrl;
    }

    @Override
    public void close() {
        http.stop(0);
        executor.shutdownNow();
    }

    /**
     * Test hook: gives the user of the token a subscription ("pur" or "premium", monthly, bought on
     * the web), or none when type is null.
     */
    public void setSubscription(String token, String type) {
        setSubscription(token, type, "monthly", "web");
    }

    /** Test hook: as above with period ("monthly", "yearly") and source ("web", "android", "ios"). */
    public synchronized void setSubscription(String token, String type, String period, String source) {
        User u = users.get(token);
        if (u == null) throw new IllegalArgumentException("unknown token " + token);
        if (type == null) {
            u.subscription = null;
            return;
        }
        if (!type.equals("pur") && !type.equals("premium")) throw new IllegalArgumentException("type must be pur or premium");
        JsonObject s = new JsonObject();
        s.addProperty("id", type);
        s.addProperty("productId", type + "_abo");
        s.addProperty("source", source);
        s.addProperty("period", period);
        s.addProperty("originalProductId", "meltaria." + type + "." + period);
        u.subscription = s;
    }

    /** Test hook: the ids of the comments reported so far, in order. */
    public synchronized List<Integer> reportedCommentIds() {
        return new ArrayList<>(reportedComments);
    }

    /** Test hook: the product ids the app sent to user/subscriptions for the token's user. */
    public synchronized List<String> receivedPurchases(String token) {
        List<String> out = new ArrayList<>();
        User u = users.get(token);
        if (u != null) u.purchases.forEach(p -> out.add(p.get("productId").getAsString()));
        return out;
    }

    /** Runs the server until the process is killed. Optional argument: the port. */
    public static void main(String[] args) throws InterruptedException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        Runtime.getRuntime().addShutdownHook(new Thread(server::close));
        System.out.println(server.baseUrl());
        System.out.flush();
        Thread.currentThread().join();
    }

    // ------------------------------------------------------------------ HTTP

    private record Reply(int status, String type, byte[] body) {
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            String path = ex.getRequestURI().getRawPath().substring(1);
            Map<String, List<String>> query = query(ex.getRequestURI().getRawQuery());
            byte[] body = ex.getRequestBody().readAllBytes();
            synchronized (this) {
                reply = route(ex.getRequestMethod(), path, query, ex.getRequestHeaders(), body);
            }
        } catch (HttpError e) {
            reply = json(e.status, failure(e.getMessage()));
        } catch (JsonParseException | IllegalStateException | UnsupportedOperationException | NullPointerException
                 | NumberFormatException e) {
            reply = json(400, failure("bad request: " + e));
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = json(500, failure(e.toString()));
        }
        ex.getResponseHeaders().set("Content-Type", reply.type);
        ex.getResponseHeaders().set("Cache-Control", "no-cache");
        ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private Reply route(String method, String path, Map<String, List<String>> q, Headers headers, byte[] body) {
        boolean get = method.equals("GET");
        if (!get && !method.equals("POST")) throw new HttpError(405, method + " not allowed");
        Matcher m = ID_PATH.matcher(path);
        if (m.matches()) {
            int id = Integer.parseInt(m.group(2));
            String route = method + " " + m.group(1) + "/{id}" + (m.group(3) == null ? "" : m.group(3));
            switch (route) {
                case "GET recipe/{id}":
                    return ok(catalog.recipeResponse(id));
                case "GET recipe/{id}/userRating", "GET recipe/notes/{id}": {
                    User u = user(headers);
                    catalog.recipe(id);
                    JsonObject o = new JsonObject();
                    if (route.endsWith("userRating")) {
                        o.addProperty("rating", u.ratings.get(id));
                    } else {
                        o.addProperty("id", id);
                        o.addProperty("notes", u.notes.get(id));
                    }
                    return ok(o);
                }
                case "GET myCookbook/category/{id}":
                    return ok(cookbookCategory(user(headers), id));
                case "GET cookbook/{id}":
                    return ok(catalog.cookbookResponse(id));
                case "GET knowledge/smartbook/{id}", "GET knowledge/infographic/{id}", "GET knowledge/expertTip/{id}":
                    return ok(catalog.knowledgeItem(m.group(1).substring("knowledge/".length()), id));
                case "GET avatars/{id}":
                    for (User u : users.values()) {
                        if (u.id == id && u.avatar != null) return new Reply(200, u.avatarType, u.avatar);
                    }
                    throw new HttpError(404, "no avatar");
                default:
                    throw new HttpError(404, "no route " + method + " " + path);
            }
        }
        if (get && path.startsWith("images/") && path.endsWith(".png")) {
            return new Reply(200, "image/png", png(path));
        }
        switch (method + " " + path) {
            case "GET settings":
                return ok(catalog.settings.deepCopy());
            case "GET homeScreen":
                return ok(catalog.expand(catalog.home));
            case "GET search":
                return ok(catalog.search(q));
            case "GET search/liveSearch":
                return ok(catalog.liveSearch(first(q, "searchString")));
            case "GET search/recipeCategories":
                return ok(catalog.expand(catalog.categories));
            case "GET search/cookbookOverview":
                return ok(catalog.cookbookSections());
            case "GET knowledge":
                return ok(catalog.knowledgeOverview());
            case "GET auth/checkToken": {
                String token = headers.getFirst("Token");
                JsonObject o = new JsonObject();
                o.addProperty("success", token != null && users.containsKey(token));
                return ok(o);
            }
            case "GET myCookbook/getIDs": {
                JsonArray ids = new JsonArray();
                user(headers).cookbook.keySet().forEach(ids::add);
                return ok(ids);
            }
            case "POST myCookbook/add", "POST myCookbook/remove": {
                User u = user(headers);
                int id = intField(body(body), "id");
                catalog.recipe(id);
                if (path.endsWith("add")) u.cookbook.putIfAbsent(id, System.currentTimeMillis());
                else u.cookbook.remove(id);
                return success(true);
            }
            case "GET myCookbook/overview":
                return ok(cookbookOverview(user(headers)));
            case "GET myCookbook/search":
                return ok(cookbookSearch(user(headers), q));
            case "POST review/add": {
                User u = user(headers);
                JsonObject o = body(body);
                int id = intField(o, "id");
                int rating = intField(o, "rating");
                catalog.recipe(id);
                if (rating < 1 || rating > 5) throw new HttpError(400, "rating must be 1 to 5");
                u.ratings.put(id, rating);
                updateRating(id);
                return success(true);
            }
            case "POST recipe/addNote": {
                User u = user(headers);
                JsonObject o = body(body);
                int id = intField(o, "id");
                catalog.recipe(id);
                String text = string(o, "text");
                if (text == null) throw new HttpError(400, "text missing");
                if (text.isEmpty()) u.notes.remove(id);
                else u.notes.put(id, text);
                return success(true);
            }
            case "POST comment/add":
                return addComment(user(headers), body(body));
            case "POST comment/report": {
                user(headers);
                int id = intField(body(body), "id");
                boolean[] found = {false};
                for (JsonObject r : catalog.recipes.values()) {
                    forEachComment(r.getAsJsonArray("comments"), c -> found[0] |= c.get("id").getAsInt() == id);
                }
                if (!found[0]) throw new HttpError(404, "no comment " + id);
                reportedComments.add(id);
                return success(true);
            }
            case "GET weekplanner":
                return ok(weekPlanner(user(headers)));
            case "POST weekplanner/add", "POST weekplanner/delete": {
                User u = user(headers);
                JsonObject o = body(body);
                int id = o.has("id") ? intField(o, "id") : intField(o, "recipeId");
                String date = string(o, "date");
                try {
                    date = LocalDate.parse(date == null ? "" : date).toString();
                } catch (DateTimeParseException e) {
                    throw new HttpError(400, "date must be yyyy-MM-dd");
                }
                catalog.recipe(id);
                List<Integer> day = u.weekPlanner.computeIfAbsent(date, k -> new ArrayList<>());
                boolean changed = true;
                if (path.endsWith("add")) {
                    if (!day.contains(id)) day.add(id);
                } else {
                    changed = day.remove(Integer.valueOf(id));
                }
                if (day.isEmpty()) u.weekPlanner.remove(date);
                return success(changed);
            }
            case "GET user/getInfo":
                return ok(userInfo(user(headers)));
            case "POST user/setInfo": {
                User u = user(headers);
                JsonObject o = body(body);
                String name = string(o, "name"), firstname = string(o, "firstname"), lastname = string(o, "lastname");
                if (name == null || name.isBlank() || firstname == null || lastname == null) {
                    throw new HttpError(400, "name, firstname and lastname are required");
                }
                u.name = name;
                u.firstname = firstname;
                u.lastname = lastname;
                return success(true);
            }
            case "POST user/changeProfileImage": {
                User u = user(headers);
                Object[] part = multipartPart(headers.getFirst("Content-Type"), body, "profileImage");
                u.avatarType = (String) part[0];
                u.avatar = (byte[]) part[1];
                u.avatarVersion++;
                return success(true);
            }
            case "POST user/delete": {
                User u = users.remove(user(headers).token);
                u.ratings.keySet().forEach(this::updateRating);
                return success(true);
            }
            case "POST user/subscriptions": {
                User u = user(headers);
                JsonArray receipts = body(body).getAsJsonArray("receiptData");
                if (receipts == null) throw new HttpError(400, "receiptData missing");
                for (JsonElement r : receipts) {
                    if (string(r.getAsJsonObject(), "productId") == null) throw new HttpError(400, "productId missing");
                    u.purchases.add(r.getAsJsonObject());
                }
                return success(true);
            }
            case "GET user/getSubscriptionInfo": {
                User u = user(headers);
                JsonArray list = new JsonArray();
                if (u.subscription != null) list.add(u.subscription.deepCopy());
                JsonObject o = new JsonObject();
                o.add("subscriptions", list);
                return ok(o);
            }
            default:
                throw new HttpError(404, "no route " + method + " " + path);
        }
    }

    /** The user of the Token header; a missing or unknown token answers 401. */
    private User user(Headers headers) {
        String token = headers.getFirst("Token");
        User u = token == null ? null : users.get(token);
        if (u == null) throw new HttpError(401, token == null ? "token missing" : "unknown token");
        return u;
    }

    // ------------------------------------------------------------------ users' data

    private void updateRating(int recipeId) {
        List<Integer> ratings = new ArrayList<>();
        for (User u : users.values()) {
            Integer r = u.ratings.get(recipeId);
            if (r != null) ratings.add(r);
        }
        catalog.updateRating(recipeId, ratings);
    }

    private List<JsonObject> savedRecipes(User u) {
        List<JsonObject> list = new ArrayList<>();
        u.cookbook.keySet().forEach(id -> list.add(catalog.recipe(id)));
        list.sort(Comparator.comparing((JsonObject r) -> u.cookbook.get(r.get("id").getAsInt())).reversed());
        return list;
    }

    /** myCookbook/overview: the saved recipes grouped by the facets of search-index.json's cookbookGroups. */
    private JsonObject cookbookOverview(User u) {
        List<JsonObject> saved = savedRecipes(u);
        JsonArray groups = new JsonArray();
        for (JsonElement g : catalog.index.getAsJsonArray("cookbookGroups")) {
            JsonObject def = g.getAsJsonObject();
            JsonObject facet = catalog.index.getAsJsonObject("facets").getAsJsonObject(def.get("facet").getAsString());
            JsonArray categories = new JsonArray();
            for (JsonElement t : facet.getAsJsonArray("terms")) {
                String tid = t.getAsJsonObject().get("tid").getAsString();
                List<JsonObject> in = withTerm(saved, facet, tid);
                if (in.isEmpty()) continue;
                JsonObject c = new JsonObject();
                c.addProperty("categoryId", Integer.parseInt(tid));
                c.addProperty("count", in.size());
                c.add("image", in.get(0).get("image").deepCopy());
                c.add("title", t.getAsJsonObject().get("filter"));
                categories.add(c);
            }
            if (categories.isEmpty()) continue;
            JsonObject group = new JsonObject();
            group.add("categories", categories);
            Catalog.copy(def, group, "name", "type", "isExpanded");
            groups.add(group);
        }
        JsonObject o = new JsonObject();
        o.add("categoryGroups", groups);
        o.addProperty("count", saved.size());
        return o;
    }

    private static List<JsonObject> withTerm(List<JsonObject> recipes, JsonObject facet, String tid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : recipes) {
            if (Catalog.strings(Catalog.value(r, facet.get("field").getAsString())).contains(tid)) out.add(r);
        }
        return out;
    }

    private JsonObject cookbookCategory(User u, int id) {
        String tid = String.valueOf(id);
        JsonObject facet = catalog.term(tid, true);
        if (facet == null) throw new HttpError(404, "no category " + id);
        List<JsonObject> in = withTerm(savedRecipes(u), facet, tid);
        JsonObject o = new JsonObject();
        o.addProperty("title", catalog.termLabel(tid));
        o.addProperty("count", in.size());
        o.add("recipes", catalog.teasers(in));
        return o;
    }

    /** myCookbook/search: full text over the saved recipes, sorted by sort_by and sort_order. */
    private JsonObject cookbookSearch(User u, Map<String, List<String>> q) {
        String search = first(q, "search") == null ? "" : first(q, "search");
        String sortBy = first(q, "sort_by") == null ? "added_on" : first(q, "sort_by");
        if (!sortBy.equals("added_on") && !catalog.hasSort(sortBy)) throw new HttpError(400, "unknown sort_by " + sortBy);
        String order = first(q, "sort_order") == null ? (sortBy.equals("added_on") ? "DESC" : "ASC") : first(q, "sort_order").toUpperCase();
        if (!order.equals("ASC") && !order.equals("DESC")) throw new HttpError(400, "sort_order must be ASC or DESC");
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject r : savedRecipes(u)) if (catalog.matchesText(r, search)) hits.add(r);
        Comparator<JsonObject> asc = sortBy.equals("added_on")
                ? Comparator.comparing((JsonObject r) -> u.cookbook.get(r.get("id").getAsInt()))
                : (a, b) -> Catalog.compare(Catalog.value(a, field(sortBy)), Catalog.value(b, field(sortBy)));
        hits.sort(order.equals("ASC") ? asc : asc.reversed());
        JsonObject o = new JsonObject();
        o.addProperty("count", hits.size());
        o.add("recipes", catalog.teasers(hits));
        o.addProperty("searchString", search);
        o.addProperty("sortBy", sortBy);
        o.addProperty("sortOrder", order);
        return o;
    }

    private String field(String sort) {
        return catalog.index.getAsJsonObject("sorts").getAsJsonObject(sort).get("field").getAsString();
    }

    private JsonArray weekPlanner(User u) {
        JsonArray days = new JsonArray();
        u.weekPlanner.forEach((date, ids) -> {
            List<JsonObject> list = new ArrayList<>();
            ids.forEach(id -> list.add(catalog.recipe(id)));
            JsonObject day = new JsonObject();
            day.addProperty("date", date);
            day.add("recipes", catalog.teasers(list));
            days.add(day);
        });
        return days;
    }

    private JsonObject avatarImage(User u) {
        if (u.avatar == null) return null;
        JsonObject size = new JsonObject();
        size.addProperty("width", 400);
        size.addProperty("height", 400);
        JsonObject image = new JsonObject();
        image.addProperty("url", "{base}avatars/" + u.id + "?v=" + u.avatarVersion);
        image.add("size", size);
        return image;
    }

    private JsonObject userInfo(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("mail", u.mail);
        o.addProperty("name", u.name);
        o.addProperty("firstname", u.firstname);
        o.addProperty("lastname", u.lastname);
        o.addProperty("gender", u.gender);
        o.add("picture", avatarImage(u));
        return o;
    }

    /** comment/add: pid 0 puts the comment first on the recipe, otherwise last among the replies of pid. */
    private Reply addComment(User u, JsonObject body) {
        int recipeId = intField(body, "id");
        int pid = body.has("pid") ? intField(body, "pid") : 0;
        String text = string(body, "body");
        if (text == null || text.isBlank()) throw new HttpError(400, "body missing");
        JsonArray comments = catalog.recipe(recipeId).getAsJsonArray("comments");
        JsonObject comment = new JsonObject();
        comment.addProperty("id", ++lastCommentId);
        comment.addProperty("text", text);
        JsonObject user = new JsonObject();
        user.addProperty("id", u.id);
        user.addProperty("name", u.name);
        user.add("image", avatarImage(u));
        comment.add("user", user);
        comment.addProperty("timestamp", System.currentTimeMillis() / 1000);
        if (pid == 0) {
            JsonArray updated = new JsonArray();
            updated.add(comment);
            updated.addAll(comments);
            catalog.recipe(recipeId).add("comments", updated);
            return success(true);
        }
        JsonObject[] parent = {null};
        forEachComment(comments, c -> {
            if (c.get("id").getAsInt() == pid) parent[0] = c;
        });
        if (parent[0] == null) throw new HttpError(404, "no comment " + pid + " on recipe " + recipeId);
        if (!parent[0].has("children")) parent[0].add("children", new JsonArray());
        parent[0].getAsJsonArray("children").add(comment);
        return success(true);
    }

    private static void forEachComment(JsonArray comments, java.util.function.Consumer<JsonObject> action) {
        if (comments == null) return;
        for (JsonElement e : comments) {
            action.accept(e.getAsJsonObject());
            forEachComment(e.getAsJsonObject().getAsJsonArray("children"), action);
        }
    }

    // ------------------------------------------------------------------ helpers

    private Reply ok(JsonElement body) {
        return json(200, body);
    }

    private Reply success(boolean success) {
        JsonObject o = new JsonObject();
        o.addProperty("success", success);
        return json(200, o);
    }

    private static JsonObject failure(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("success", false);
        o.addProperty("error", message);
        return o;
    }

    /** JSON with "{base}" in the data replaced by this server's base URL. */
    private Reply json(int status, JsonElement body) {
        String text = GSON.toJson(body).replace("{base}", baseUrl);
        return new Reply(status, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    private static JsonObject body(byte[] body) {
        JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
        if (!e.isJsonObject()) throw new HttpError(400, "JSON object expected");
        return e.getAsJsonObject();
    }

    private static int intField(JsonObject o, String key) {
        if (!o.has(key) || o.get(key).isJsonNull()) throw new HttpError(400, key + " missing");
        return o.get(key).getAsInt();
    }

    private static String string(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    static String first(Map<String, List<String>> q, String key) {
        List<String> values = q.get(key);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    static int intParam(String value, int fallback) {
        if (value == null) return fallback;
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            throw new HttpError(400, "not a number: " + value);
        }
    }

    private static Map<String, List<String>> query(String raw) {
        Map<String, List<String>> q = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return q;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            q.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
        }
        return q;
    }

    /** The content type and bytes of the named part of a multipart/form-data body. */
    private static Object[] multipartPart(String contentType, byte[] body, String name) {
        int at = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (at < 0) throw new HttpError(400, "multipart/form-data expected");
        String boundary = contentType.substring(at + 9).split(";")[0].replace("\"", "").trim();
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int partStart = start + delimiter.length + 2; // after the CRLF
            int next = indexOf(body, delimiter, partStart);
            if (next < 0) break;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), partStart);
            if (headerEnd > 0 && headerEnd < next) {
                String partHeaders = new String(body, partStart, headerEnd - partStart, StandardCharsets.ISO_8859_1);
                if (partHeaders.contains("name=\"" + name + "\"")) {
                    byte[] data = java.util.Arrays.copyOfRange(body, headerEnd + 4, next - 2);
                    if (data.length == 0) throw new HttpError(400, "empty " + name);
                    Matcher type = Pattern.compile("(?i)content-type:\\s*([^\\r\\n]+)").matcher(partHeaders);
                    return new Object[]{type.find() ? type.group(1).trim() : "application/octet-stream", data};
                }
            }
            start = next;
        }
        throw new HttpError(400, "part " + name + " missing");
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** A 16x12 PNG in one colour derived from the name. */
    static byte[] png(String name) {
        int hash = name.hashCode();
        int w = 16, h = 12;
        byte[] raw = new byte[h * (1 + w * 3)];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int p = y * (1 + w * 3) + 1 + x * 3;
                raw[p] = (byte) (96 + ((hash >> 16) & 0x7f));
                raw[p + 1] = (byte) (96 + ((hash >> 8) & 0x7f));
                raw[p + 2] = (byte) (96 + (hash & 0x7f));
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        byte[] buffer = new byte[1024];
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        while (!deflater.finished()) idat.write(buffer, 0, deflater.deflate(buffer));
        deflater.end();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put(new byte[]{8, 2, 0, 0, 0}).array());
        chunk(out, "IDAT", idat.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(typeBytes);
        out.writeBytes(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
