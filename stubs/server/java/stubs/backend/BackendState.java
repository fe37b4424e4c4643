/* Part of the backend stand-in (stubs.backend.BackendServer): its in-memory state, seeded from the class path
   resource stubs/backend/data.json. Fields are public so tests can read (and set up) what the server holds.
   Written for this app; not any real service's code. */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BackendState {
    /** Users as stored: id, username (= mobile), password (MD5 hex as the app sends it), profile fields, openid, mobile_id. */
    public final List<JsonObject> users = new ArrayList<>();
    public final List<JsonObject> recipes = new ArrayList<>();
    public final List<JsonObject> groups = new ArrayList<>();
    public final List<JsonObject> categories = new ArrayList<>();
    public final List<JsonObject> devices = new ArrayList<>();
    /** {sn, user_id, admin}. */
    public final List<JsonObject> bindings = new ArrayList<>();
    /** {id, sn, user_id, name, params (object)}. */
    public final List<JsonObject> customModes = new ArrayList<>();
    /** {id, sn, user_id, name, params (array)}. */
    public final List<JsonObject> multiTasks = new ArrayList<>();
    /** Messages the server would push: {id, user_id (to), title, text, extra{type, messageType, mobile, device_sn}, time, state}. */
    public final List<JsonObject> messages = new ArrayList<>();
    /** handleSuggestions: {id, user_id, type, content, time}. */
    public final List<JsonObject> suggestions = new ArrayList<>();
    /** handleTipOff: {id, user_id, cook_id, type, content, time}. */
    public final List<JsonObject> tipOffs = new ArrayList<>();
    public final JsonObject member;
    /** product_model_id → default modes. */
    public final JsonObject defaultModes;
    public final JsonObject version;
    /** Last SMS code per mobile. */
    public final Map<String, String> codes = new HashMap<>();
    public final Set<String> tokens = new HashSet<>();
    /** user id → collected / liked recipe ids, in the order they were added. */
    public final Map<String, Set<String>> collects = new HashMap<>();
    public final Map<String, Set<String>> likes = new HashMap<>();
    /** Uploaded files by name (served under /files/). */
    public final Map<String, byte[]> uploads = new HashMap<>();
    /** device sn → cloud state (panel, task). */
    public final Map<String, CloudDevice> cloud = new HashMap<>();
    private int lastId = 1000;

    private BackendState(JsonObject data) {
        addAll(users, data.getAsJsonArray("users"));
        addAll(recipes, data.getAsJsonArray("recipes"));
        addAll(groups, data.getAsJsonArray("groups"));
        addAll(categories, data.getAsJsonArray("categories"));
        addAll(devices, data.getAsJsonArray("devices"));
        addAll(bindings, data.getAsJsonArray("bindings"));
        addAll(customModes, data.getAsJsonArray("customModes"));
        addAll(multiTasks, data.getAsJsonArray("multiTasks"));
        member = data.getAsJsonObject("member");
        defaultModes = data.getAsJsonObject("defaultModes");
        version = data.getAsJsonObject("version");
        readSets(collects, data.getAsJsonObject("collects"));
        readSets(likes, data.getAsJsonObject("likes"));
    }

    public static BackendState load() {
        try (Reader r = new InputStreamReader(BackendState.class.getResourceAsStream("/stubs/backend/data.json"),
                StandardCharsets.UTF_8)) {
            return new BackendState(JsonParser.parseReader(r).getAsJsonObject());
        } catch (java.io.IOException e) {
            throw new IllegalStateException("cannot read stubs/backend/data.json", e);
        }
    }

    private static void addAll(List<JsonObject> list, JsonArray array) {
        for (JsonElement e : array) {
            list.add(e.getAsJsonObject());
        }
    }

    private static void readSets(Map<String, Set<String>> map, JsonObject o) {
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            for (JsonElement id : e.getValue().getAsJsonArray()) {
                set(map, e.getKey()).add(id.getAsString());
            }
        }
    }

    static Set<String> set(Map<String, Set<String>> map, String userId) {
        Set<String> s = map.get(userId);
        if (s == null) {
            s = new LinkedHashSet<>();
            map.put(userId, s);
        }
        return s;
    }

    public synchronized String nextId() {
        return String.valueOf(++lastId);
    }

    private static JsonObject find(List<JsonObject> list, String key, String value) {
        if (value == null || value.isEmpty()) {
            return null;
        }
        for (JsonObject o : list) {
            if (o.has(key) && value.equals(o.get(key).getAsString())) {
                return o;
            }
        }
        return null;
    }

    public JsonObject userById(String id) {
        return find(users, "id", id);
    }

    public JsonObject userByMobile(String mobile) {
        return find(users, "username", mobile);
    }

    public JsonObject userByOpenid(String openid) {
        return find(users, "openid", openid);
    }

    public JsonObject recipe(String id) {
        return find(recipes, "id", id);
    }

    public JsonObject device(String sn) {
        return find(devices, "sn", sn);
    }

    /** A product model of the catalogue, by id. */
    public JsonObject product(String id) {
        for (JsonObject c : categories) {
            JsonObject p = find(list(c.getAsJsonArray("product")), "id", id);
            if (p != null) {
                return p;
            }
        }
        return null;
    }

    static List<JsonObject> list(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        addAll(list, array);
        return list;
    }

    public JsonObject binding(String sn, String userId) {
        for (JsonObject b : bindings) {
            if (b.get("sn").getAsString().equals(sn) && b.get("user_id").getAsString().equals(userId)) {
                return b;
            }
        }
        return null;
    }

    /** The admin's user id, or null when nobody owns the device. */
    public String adminOf(String sn) {
        for (JsonObject b : bindings) {
            if (b.get("sn").getAsString().equals(sn) && b.get("admin").getAsBoolean()) {
                return b.get("user_id").getAsString();
            }
        }
        return null;
    }

    /** Bindings of users the device is shared to (not the admin). */
    public List<JsonObject> receivers(String sn) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject b : bindings) {
            if (b.get("sn").getAsString().equals(sn) && !b.get("admin").getAsBoolean()) {
                list.add(b);
            }
        }
        return list;
    }

    public CloudDevice cloud(String sn) {
        CloudDevice d = cloud.get(sn);
        if (d == null) {
            d = new CloudDevice();
            cloud.put(sn, d);
        }
        return d;
    }

    public Set<String> collects(String userId) {
        return set(collects, userId);
    }

    public Set<String> likes(String userId) {
        return set(likes, userId);
    }
}
