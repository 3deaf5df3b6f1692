/*
 * Stand-in for the content side of the MeltaRia backend API: recipes, search with facets and sorts,
 * cookbooks (collections), recipe categories, knowledge and the home screen, read from the JSON files
 * in stubs/data/. Part of the stub server in StubServer.java.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The content data and what the server does with it. Recipes keep their search fields under "index",
 * which is never served. Rating and comments of the recipe objects change while the server runs.
 */
final class Catalog {
    final Map<Integer, JsonObject> recipes = new LinkedHashMap<>();
    final JsonObject settings;
    final JsonObject index;
    final JsonObject cookbooks;
    final JsonArray categories;
    final JsonObject knowledge;
    final JsonObject home;
    final JsonArray users;
    /** Rating of each recipe from its data file (sum, count), before the users' own ratings. */
    private final Map<Integer, double[]> baseRatings = new LinkedHashMap<>();

    Catalog() {
        for (JsonElement e : read("recipes.json").getAsJsonArray()) {
            JsonObject r = e.getAsJsonObject();
            recipes.put(r.get("id").getAsInt(), r);
            JsonObject rating = r.getAsJsonObject("rating");
            int count = rating.get("count").getAsInt();
            baseRatings.put(r.get("id").getAsInt(), new double[]{rating.get("average").getAsDouble() * count, count});
        }
        settings = read("settings.json").getAsJsonObject();
        index = read("search-index.json").getAsJsonObject();
        cookbooks = read("cookbooks.json").getAsJsonObject();
        categories = read("categories.json").getAsJsonArray();
        knowledge = read("knowledge.json").getAsJsonObject();
        home = read("home.json").getAsJsonObject();
        users = read("users.json").getAsJsonArray();
    }

    /**
     * Reads a data file from the folder named by the system property stubs.data.dir, else from
     * stubs/data/ under the working directory, else from the class path resource stubs/data/.
     */
    static JsonElement read(String name) {
        String dir = System.getProperty("stubs.data.dir");
        Path file = dir != null ? Path.of(dir, name) : Path.of("stubs", "data", name);
        try {
            if (Files.isRegularFile(file)) return JsonParser.parseString(Files.readString(file));
            try (InputStream in = Catalog.class.getResourceAsStream("/stubs/data/" + name)) {
                if (in == null) throw new IllegalStateException("Stub data file not found: " + file.toAbsolutePath()
                        + " (run from the project folder or set -Dstubs.data.dir)");
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    JsonObject recipe(int id) {
        JsonObject r = recipes.get(id);
        if (r == null) throw new HttpError(404, "no recipe " + id);
        return r;
    }

    /** Sets the rating of a recipe from its data file plus the given ratings of the users. */
    void updateRating(int id, List<Integer> userRatings) {
        double[] base = baseRatings.get(id);
        double sum = base[0];
        for (int rating : userRatings) sum += rating;
        int count = (int) base[1] + userRatings.size();
        JsonObject rating = new JsonObject();
        rating.addProperty("average", count == 0 ? 0 : Math.round(sum / count * 10) / 10.0);
        rating.addProperty("count", count);
        recipe(id).add("rating", rating);
    }

    // ------------------------------------------------------------------ recipes and teasers

    /**
     * The recipe as RecipeResponse: without "index", with related recipes of the same category and
     * its references (partner recipes) filled in.
     */
    JsonObject recipeResponse(int id) {
        JsonObject r = expand(recipe(id)).getAsJsonObject();
        JsonElement category = r.getAsJsonObject("index").get("category");
        r.remove("index");
        List<JsonObject> related = new ArrayList<>();
        for (JsonObject other : recipes.values()) {
            if (other.get("id").getAsInt() != id && other.getAsJsonObject("index").get("category").equals(category)) {
                related.add(other);
            }
        }
        related.sort(sorter("voting"));
        r.add("relatedRecipes", teasers(related.subList(0, Math.min(4, related.size()))));
        return r;
    }

    /** A recipe as RecipeTeaserResponse; its nutritional values are the basic ones. */
    JsonObject teaser(JsonObject r) {
        JsonObject t = new JsonObject();
        t.add("id", r.get("id"));
        copy(r, t, "healthScore", "image", "isAdvertisement", "isExclusive", "isPremium", "kicker");
        JsonObject link = new JsonObject();
        link.addProperty("type", "recipe");
        link.add("id", r.get("id"));
        link.add("title", r.get("title"));
        t.add("link", link);
        JsonArray values = new JsonArray();
        for (JsonElement v : r.getAsJsonArray("nutritionalValues")) {
            JsonElement basic = v.getAsJsonObject().get("isBasic");
            if (basic != null && basic.getAsBoolean()) values.add(v);
        }
        t.add("nutritionalValues", values);
        copy(r, t, "preparationTime", "rating", "subtitle", "title");
        t.addProperty("type", "recipe");
        t.add("url", r.get("url"));
        return t.deepCopy();
    }

    JsonArray teasers(Iterable<JsonObject> list) {
        JsonArray out = new JsonArray();
        for (JsonObject r : list) out.add(teaser(r));
        return out;
    }

    static void copy(JsonObject from, JsonObject to, String... keys) {
        for (String key : keys) {
            if (from.has(key) && !from.get(key).isJsonNull()) to.add(key, from.get(key));
        }
    }

    // ------------------------------------------------------------------ search

    /**
     * The facet selection of a search URL. Each query pair is matched against the settings'
     * search parameters: a parameter with a value template such as "field_diet:{value}" takes the
     * pairs whose name is its param and whose value fits the template; one without a template
     * takes every pair of its param. A pair no parameter takes is ignored, as search servers do.
     */
    Map<String, List<String>> selection(Map<String, List<String>> query) {
        Map<String, List<String>> selected = new LinkedHashMap<>();
        JsonArray parameters = settings.getAsJsonObject("searchSettings").getAsJsonArray("parameters");
        query.forEach((name, values) -> {
            if (name.equals("page") || name.equals("sort")) return;
            for (String value : values) {
                String facet = null;
                String facetValue = value;
                for (JsonElement e : parameters) {
                    JsonObject p = e.getAsJsonObject();
                    if (!p.get("param").getAsString().equals(name)) continue;
                    String template = p.has("value") ? p.get("value").getAsString() : "{value}";
                    int at = template.indexOf("{value}");
                    String prefix = template.substring(0, at);
                    String suffix = template.substring(at + "{value}".length());
                    if (value.startsWith(prefix) && value.endsWith(suffix) && value.length() >= prefix.length() + suffix.length()) {
                        facet = p.get("name").getAsString();
                        facetValue = value.substring(prefix.length(), value.length() - suffix.length());
                        break;
                    }
                }
                if (facet != null) selected.computeIfAbsent(facet, k -> new ArrayList<>()).add(facetValue);
            }
        });
        return selected;
    }

    /** searchParams as sent in home, categories and top search: [{facet: value}, ...]. */
    static Map<String, List<String>> selection(JsonArray searchParams) {
        Map<String, List<String>> selected = new LinkedHashMap<>();
        for (JsonElement map : searchParams) {
            map.getAsJsonObject().entrySet().forEach(e ->
                    selected.computeIfAbsent(e.getKey(), k -> new ArrayList<>()).add(e.getValue().getAsString()));
        }
        return selected;
    }

    /** True when the recipe matches every selected facet except the one named except. */
    boolean matches(JsonObject r, Map<String, List<String>> selected, String except) {
        JsonObject facets = index.getAsJsonObject("facets");
        for (Map.Entry<String, List<String>> e : selected.entrySet()) {
            if (e.getKey().equals(except) || e.getValue().isEmpty()) continue;
            JsonObject facet = facets.getAsJsonObject(e.getKey());
            if (facet == null) continue; // unknown parameters are ignored, as search servers do
            String match = facet.get("match").getAsString();
            boolean ok = switch (match) {
                case "text" -> e.getValue().stream().allMatch(text -> matchesText(r, text));
                case "step" -> e.getValue().stream().allMatch(v -> matchesStep(r, e.getKey(), facet, v));
                default -> {
                    List<String> have = strings(value(r, facet.get("field").getAsString()));
                    yield match.equals("all") ? have.containsAll(e.getValue())
                            : e.getValue().stream().anyMatch(have::contains);
                }
            };
            if (!ok) return false;
        }
        return true;
    }

    /** Every word of the text occurs in the title, kicker, subtitle, ingredients or terms. */
    boolean matchesText(JsonObject r, String text) {
        StringBuilder blob = new StringBuilder();
        for (String key : new String[]{"title", "kicker", "subtitle"}) {
            if (r.has(key) && !r.get(key).isJsonNull()) blob.append(r.get(key).getAsString()).append(' ');
        }
        for (JsonElement group : r.getAsJsonArray("ingredientGroups")) {
            for (JsonElement i : group.getAsJsonObject().getAsJsonArray("ingredients")) {
                JsonElement name = i.getAsJsonObject().get("name");
                if (name != null) blob.append(name.getAsString()).append(' ');
            }
        }
        JsonObject terms = r.getAsJsonObject("index");
        for (String key : terms.keySet()) {
            for (String tid : strings(terms.get(key))) {
                String label = termLabel(tid);
                if (label != null) blob.append(label).append(' ');
            }
        }
        String haystack = blob.toString().toLowerCase(Locale.ROOT);
        for (String word : text.toLowerCase(Locale.ROOT).trim().split("\\s+")) {
            if (!word.isEmpty() && !haystack.contains(word)) return false;
        }
        return true;
    }

    /**
     * Slider and static facets: the value is one of the parameter's steps, whose operator compares
     * the recipe's field with the step value. A step marked ignore matches everything.
     */
    boolean matchesStep(JsonObject r, String name, JsonObject facet, String value) {
        String operator = "=";
        for (JsonElement e : settings.getAsJsonObject("searchSettings").getAsJsonArray("parameters")) {
            JsonObject p = e.getAsJsonObject();
            if (!p.get("name").getAsString().equals(name) || !p.has("steps")) continue;
            for (JsonElement s : p.getAsJsonArray("steps")) {
                JsonObject step = s.getAsJsonObject();
                if (!step.get("value").getAsString().equals(value)) continue;
                if (step.get("ignore").getAsBoolean()) return true;
                operator = step.get("operator").getAsString();
            }
        }
        JsonElement have = value(r, facet.get("field").getAsString());
        if (have == null) return false;
        int c = compare(have, new JsonPrimitive(value));
        return switch (operator) {
            case "<=" -> c <= 0;
            case "<" -> c < 0;
            case ">=" -> c >= 0;
            case ">" -> c > 0;
            default -> c == 0;
        };
    }

    /**
     * The value at a dotted path such as "preparationTime.minutes". In an array, a name picks the
     * element whose "key" is that name, as in "nutritionalValues.kcal.value".
     */
    static JsonElement value(JsonElement e, String path) {
        for (String part : path.split("\\.")) {
            if (e == null || e.isJsonNull()) return null;
            if (e.isJsonObject()) {
                e = e.getAsJsonObject().get(part);
            } else if (e.isJsonArray()) {
                JsonElement found = null;
                for (JsonElement item : e.getAsJsonArray()) {
                    JsonElement key = item.isJsonObject() ? item.getAsJsonObject().get("key") : null;
                    if (key != null && key.getAsString().equals(part)) found = item;
                }
                e = found;
            } else {
                return null;
            }
        }
        return e == null || e.isJsonNull() ? null : e;
    }

    static List<String> strings(JsonElement e) {
        List<String> out = new ArrayList<>();
        if (e == null) return out;
        if (e.isJsonArray()) e.getAsJsonArray().forEach(x -> out.add(x.getAsString()));
        else if (e.isJsonPrimitive()) out.add(e.getAsString());
        return out;
    }

    /** Numbers compare as numbers (also when written as strings), everything else as text. */
    static int compare(JsonElement a, JsonElement b) {
        try {
            return Double.compare(Double.parseDouble(a.getAsString()), Double.parseDouble(b.getAsString()));
        } catch (NumberFormatException e) {
            return a.getAsString().compareToIgnoreCase(b.getAsString());
        }
    }

    /** Orders recipes by a sort of search-index.json; ties and missing values go by id. */
    Comparator<JsonObject> sorter(String sort) {
        JsonObject def = index.getAsJsonObject("sorts").getAsJsonObject(sort);
        String field = def.get("field").getAsString();
        boolean desc = def.get("order").getAsString().equals("desc");
        return (x, y) -> {
            JsonElement a = value(x, field);
            JsonElement b = value(y, field);
            int c = a == null || b == null ? Boolean.compare(a == null, b == null) : (desc ? -1 : 1) * compare(a, b);
            return c != 0 ? c : Integer.compare(x.get("id").getAsInt(), y.get("id").getAsInt());
        };
    }

    boolean hasSort(String sort) {
        return sort != null && index.getAsJsonObject("sorts").has(sort);
    }

    /** GET search: the RecipesSearchResponse for the query's facets, page and sort. */
    JsonObject search(Map<String, List<String>> query) {
        Map<String, List<String>> selected = selection(query);
        String sort = StubServer.first(query, "sort");
        if (!hasSort(sort)) sort = index.get("defaultSort").getAsString();
        int page = StubServer.intParam(StubServer.first(query, "page"), 0);
        if (page < 0) throw new HttpError(400, "page must not be negative");
        int size = index.get("pageSize").getAsInt();

        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject r : recipes.values()) if (matches(r, selected, null)) hits.add(r);
        hits.sort(sorter(sort));

        // Each term facet counts the recipes that match every other selected facet, so that the
        // other values of a facet stay selectable once one is chosen.
        JsonObject facets = new JsonObject();
        index.getAsJsonObject("facets").entrySet().forEach(f -> {
            JsonObject facet = f.getValue().getAsJsonObject();
            if (!facet.has("terms")) return;
            List<String> chosen = selected.getOrDefault(f.getKey(), List.of());
            JsonArray filters = new JsonArray();
            for (JsonElement t : facet.getAsJsonArray("terms")) {
                String tid = t.getAsJsonObject().get("tid").getAsString();
                int count = 0;
                for (JsonObject r : recipes.values()) {
                    if (strings(value(r, facet.get("field").getAsString())).contains(tid) && matches(r, selected, f.getKey())) {
                        count++;
                    }
                }
                if (count == 0 && !chosen.contains(tid)) continue;
                JsonObject filter = new JsonObject();
                filter.add("filter", t.getAsJsonObject().get("filter"));
                filter.addProperty("count", count);
                filter.addProperty("tid", tid);
                filters.add(filter);
            }
            facets.add(f.getKey(), filters);
        });

        JsonObject out = new JsonObject();
        out.addProperty("count", hits.size());
        out.add("facets", facets);
        out.add("results", teasers(hits.subList(Math.min(hits.size(), page * size), Math.min(hits.size(), page * size + size))));
        out.addProperty("sort", sort);
        return out;
    }

    /** How many recipes a searchParams list finds. */
    int count(JsonArray searchParams) {
        Map<String, List<String>> selected = selection(searchParams);
        int count = 0;
        for (JsonObject r : recipes.values()) if (matches(r, selected, null)) count++;
        return count;
    }

    /** GET search/liveSearch: matching terms first, then matching recipe titles. */
    JsonArray liveSearch(String text) {
        JsonArray out = new JsonArray();
        String needle = text == null ? "" : text.trim().toLowerCase(Locale.ROOT);
        if (needle.isEmpty()) return out;
        index.getAsJsonObject("facets").entrySet().forEach(f -> {
            JsonObject facet = f.getValue().getAsJsonObject();
            if (!facet.has("terms") || f.getKey().equals("quick_filters")) return;
            for (JsonElement t : facet.getAsJsonArray("terms")) {
                String label = t.getAsJsonObject().get("filter").getAsString();
                if (label.toLowerCase(Locale.ROOT).contains(needle)) {
                    out.add(suggestion(label, null, f.getKey(), t.getAsJsonObject().get("tid").getAsString()));
                }
            }
        });
        for (JsonObject r : recipes.values()) {
            String title = r.get("title").getAsString();
            if (title.toLowerCase(Locale.ROOT).contains(needle)) {
                out.add(suggestion(title, r.get("image"), "fulltext", title));
            }
        }
        while (out.size() > 10) out.remove(out.size() - 1);
        return out;
    }

    private static JsonObject suggestion(String title, JsonElement image, String facet, String value) {
        JsonObject s = new JsonObject();
        s.addProperty("title", title);
        if (image != null) s.add("image", image);
        JsonObject param = new JsonObject();
        param.addProperty(facet, value);
        JsonArray params = new JsonArray();
        params.add(param);
        s.add("searchParams", params);
        return s;
    }

    /** The label of a term id of any term facet, or null. */
    String termLabel(String tid) {
        JsonObject term = term(tid, false);
        return term == null ? null : term.get("filter").getAsString();
    }

    /** The term facet (facet true) or the term {tid, filter} of a term id, or null. */
    JsonObject term(String tid, boolean facet) {
        for (Map.Entry<String, JsonElement> f : index.getAsJsonObject("facets").entrySet()) {
            JsonArray terms = f.getValue().getAsJsonObject().getAsJsonArray("terms");
            for (JsonElement t : terms == null ? new JsonArray() : terms) {
                if (t.getAsJsonObject().get("tid").getAsString().equals(tid)) return (facet ? f.getValue() : t).getAsJsonObject();
            }
        }
        return null;
    }

    // ------------------------------------------------------------------ data-driven screens

    /**
     * A copy of a data tree with its references filled in: {"$recipe": id} becomes the recipe's
     * teaser, {"$cookbook": id} the cookbook's slider stack element, and an object with both
     * "searchParams" and "count" gets the number of recipes its search finds.
     */
    JsonElement expand(JsonElement e) {
        if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement item : e.getAsJsonArray()) out.add(expand(item));
            return out;
        }
        if (!e.isJsonObject()) return e;
        JsonObject o = e.getAsJsonObject();
        if (o.has("$recipe")) return teaser(recipe(o.get("$recipe").getAsInt()));
        if (o.has("$cookbook")) return cookbookTeaser(cookbook(o.get("$cookbook").getAsInt()), "link");
        JsonObject out = new JsonObject();
        o.entrySet().forEach(entry -> out.add(entry.getKey(), expand(entry.getValue())));
        if (out.has("count") && out.has("searchParams") && out.get("searchParams").isJsonArray()) {
            out.addProperty("count", count(out.getAsJsonArray("searchParams")));
        }
        return out;
    }

    JsonObject cookbook(int id) {
        for (JsonElement c : cookbooks.getAsJsonArray("cookbooks")) {
            if (c.getAsJsonObject().get("id").getAsInt() == id) return c.getAsJsonObject();
        }
        throw new HttpError(404, "no cookbook " + id);
    }

    /**
     * A cookbook as CollectionTeaser (linkKey "linkResponse") or as the slider stack element of the
     * home screen (linkKey "link").
     */
    JsonObject cookbookTeaser(JsonObject c, String linkKey) {
        JsonObject t = new JsonObject();
        copy(c, t, "id", "image", "isAdvertisement", "isPremium", "path");
        t.addProperty("recipeCount", c.getAsJsonArray("recipes").size());
        copy(c, t, "subtitle", "title");
        t.addProperty("type", "cookbook");
        JsonObject link = new JsonObject();
        link.addProperty("type", "cookbook");
        link.add("id", c.get("id"));
        link.add("title", c.get("title"));
        t.add(linkKey, link);
        return t.deepCopy();
    }

    /** GET search/cookbookOverview. */
    JsonArray cookbookSections() {
        JsonArray out = new JsonArray();
        for (JsonElement s : cookbooks.getAsJsonArray("sections")) {
            JsonObject section = new JsonObject();
            section.add("title", s.getAsJsonObject().get("title"));
            JsonArray teasers = new JsonArray();
            for (JsonElement id : s.getAsJsonObject().getAsJsonArray("cookbooks")) {
                teasers.add(cookbookTeaser(cookbook(id.getAsInt()), "linkResponse"));
            }
            section.add("cookbookTeasers", teasers);
            out.add(section);
        }
        return out;
    }

    /** GET cookbook/{id}: RecipeCollectionResponse. */
    JsonObject cookbookResponse(int id) {
        JsonObject c = cookbook(id);
        JsonObject out = new JsonObject();
        copy(c, out, "title", "experts");
        List<JsonObject> slides = new ArrayList<>();
        for (JsonElement r : c.getAsJsonArray("recipes")) slides.add(recipe(r.getAsInt()));
        out.add("slides", teasers(slides));
        copy(c, out, "url", "kicker");
        return out.deepCopy();
    }

    /** GET knowledge: each section holds one kind of item, given in the data by id. */
    JsonArray knowledgeOverview() {
        JsonArray out = new JsonArray();
        for (JsonElement s : knowledge.getAsJsonArray("sections")) {
            JsonObject section = s.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.add("title", section.get("title"));
            if (section.has("smartbooks")) {
                o.add("smartbooks", items("smartbooks", section.getAsJsonArray("smartbooks"), "id", "title", "categoryId",
                        "image", "images", "isPremium", "isPreview", "kicker", "path", "publishOnTimestamp",
                        "teaserBackgroundColor", "teaserTextColor", "teaserText"));
            }
            if (section.has("infographics")) {
                JsonArray groups = new JsonArray();
                for (JsonElement g : section.getAsJsonArray("infographics")) {
                    JsonObject group = new JsonObject();
                    group.add("sectionTitle", g.getAsJsonObject().get("sectionTitle"));
                    group.add("items", items("infographics", g.getAsJsonObject().getAsJsonArray("items"), "id", "title", "image", "isPremium"));
                    groups.add(group);
                }
                o.add("infographics", groups);
            }
            if (section.has("expertTips")) {
                o.add("expertTips", items("expertTips", section.getAsJsonArray("expertTips"),
                        "id", "type", "categoryId", "isPremium", "author", "kicker", "title"));
            }
            out.add(o);
        }
        return out.deepCopy();
    }

    /** The given fields of the knowledge items of one kind with the given ids. */
    private JsonArray items(String kind, JsonArray ids, String... keys) {
        JsonArray out = new JsonArray();
        for (JsonElement id : ids) {
            JsonObject t = new JsonObject();
            copy(item(kind, id.getAsInt()), t, keys);
            out.add(t);
        }
        return out;
    }

    /** One smartbook, infographic or expert tip of knowledge.json. */
    JsonObject item(String kind, int id) {
        for (JsonElement e : knowledge.getAsJsonArray(kind)) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        throw new HttpError(404, "no " + kind + " " + id);
    }

    /** GET knowledge/{smartbook,infographic,expertTip}/{id}, each in its response shape. */
    JsonObject knowledgeItem(String kind, int id) {
        JsonObject out = new JsonObject();
        switch (kind) {
            case "smartbook" -> copy(item("smartbooks", id), out, "id", "isPremium", "title", "tips", "url", "variant");
            case "infographic" -> copy(item("infographics", id), out, "id", "url");
            default -> copy(item("expertTips", id), out, "id", "isPremium", "author", "title", "url", "blocks");
        }
        return out.deepCopy();
    }
}
