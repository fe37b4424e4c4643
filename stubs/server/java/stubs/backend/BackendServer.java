/* Stand-in for the app's backend (the cooking cloud behind smartServiceHandler/*, see Api.java): a small working
   server written for this app from its own calls and models; not any real service's code. JDK HTTP server on
   127.0.0.1 only, JSON in the app's {code, msg} envelope (code "1" = success), in-memory state seeded from
   stubs/backend/data.json. SMS codes are printed on stdout. Images, the update apk and videos are served by this
   server under /files/ (images are solid-colour PNGs made here). */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class BackendServer {
    private static final String PREFIX = "/smartServiceHandler/";
    private static final String[] PROFILE = {"nick_name", "person_sign", "sex", "region", "hometown", "birthday", "occupation"};
    private final SecureRandom random = new SecureRandom();
    private final Map<String, byte[]> pngs = new HashMap<>();
    private HttpServer server;
    private BackendState state;

    public static void main(String[] args) throws Exception {
        BackendServer s = new BackendServer();
        s.start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("Backend stand-in listening on " + s.baseUrl() + "/");
        Thread.currentThread().join();
    }

    /** Starts on 127.0.0.1:port (0 = any free port) with fresh state from the data file. */
    public void start(int port) throws IOException {
        state = BackendState.load();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Fresh state from the data file (between tests). */
    public void reset() {
        state = BackendState.load();
    }

    public BackendState getState() {
        return state;
    }

    /** The last SMS code made for this mobile (what the phone would receive), or null. */
    public String lastCode(String mobile) {
        synchronized (state) {
            return state.codes.get(mobile);
        }
    }

    /** An error answer: thrown by the handlers, sent as {code, msg}. */
    static class Fail extends RuntimeException {
        final String code;

        Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] body = read(ex.getRequestBody());
            if (path.startsWith("/files/")) {
                file(ex, path.substring("/files/".length()));
                return;
            }
            if (!path.startsWith(PREFIX)) {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            String name = path.substring(PREFIX.length());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            JsonObject b = new JsonObject();
            if (type == null || !type.startsWith("multipart/")) {
                String text = new String(body, StandardCharsets.UTF_8).trim();
                if (!text.isEmpty()) {
                    b = JsonParser.parseString(text).getAsJsonObject();
                }
            }
            String query = ex.getRequestURI().getRawQuery();
            if (query != null) {
                for (String pair : query.split("&")) {
                    int i = pair.indexOf('=');
                    if (i > 0) {
                        b.addProperty(URLDecoder.decode(pair.substring(0, i), "UTF-8"),
                                URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
                    }
                }
            }
            JsonObject reply;
            synchronized (state) {
                try {
                    reply = "setUserHead".equals(name) ? setUserHead(b, type, body) : dispatch(name, b);
                } catch (Fail f) {
                    reply = err(f.code, f.getMessage());
                }
            }
            if (reply == null) {
                send(ex, 404, "application/json;charset=UTF-8",
                        err("404", "接口不存在").toString().getBytes(StandardCharsets.UTF_8));
                return;
            }
            send(ex, 200, "application/json;charset=UTF-8", reply.toString().getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "application/json;charset=UTF-8",
                    err("500", "服务器错误").toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        if ("HEAD".equals(ex.getRequestMethod())) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(body.length));
            ex.sendResponseHeaders(status, -1);
        } else {
            ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
            ex.getResponseBody().write(body);
        }
        ex.close();
    }

    /** /files/name: an upload, a generated PNG, the update apk or a recipe video (filler bytes). */
    private void file(HttpExchange ex, String name) throws IOException {
        byte[] data;
        String type = "application/octet-stream";
        synchronized (state) {
            data = state.uploads.get(name);
            if (data == null && name.endsWith(".png")) {
                data = png(name);
                type = "image/png";
            } else if (data == null && isServedFile(name)) {
                data = filler(name);
                type = name.endsWith(".apk") ? "application/vnd.android.package-archive" : "video/mp4";
            } else if (data != null) {
                type = name.endsWith(".png") ? "image/png" : "image/jpeg";
            }
        }
        if (data == null) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, type, data);
        }
    }

    private boolean isServedFile(String name) {
        if (name.equals(s(state.version, "file"))) {
            return true;
        }
        for (JsonObject r : state.recipes) {
            if (name.equals(s(r, "video"))) {
                return true;
            }
        }
        return false;
    }

    private static byte[] filler(String name) {
        byte[] seed = ("stand-in file " + name + "\n").getBytes(StandardCharsets.UTF_8);
        byte[] data = new byte[4096];
        for (int i = 0; i < data.length; i++) {
            data[i] = seed[i % seed.length];
        }
        return data;
    }

    /** A 40x40 PNG of one colour picked from the name. */
    private byte[] png(String name) {
        byte[] data = pngs.get(name);
        if (data == null) {
            BufferedImage img = new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB);
            int rgb = Color.HSBtoRGB((name.hashCode() & 0xffff) / 65536f, 0.55f, 0.85f);
            for (int y = 0; y < 40; y++) {
                for (int x = 0; x < 40; x++) {
                    img.setRGB(x, y, rgb);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(img, "png", out);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            data = out.toByteArray();
            pngs.put(name, data);
        }
        return data;
    }

    // ---------------------------------------------------------------- helpers

    static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) {
            return "";
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static JsonObject ok(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", "1");
        o.addProperty("msg", msg);
        return o;
    }

    static JsonObject err(String code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }

    private static JsonObject root(String msg, JsonElement root) {
        JsonObject o = ok(msg);
        o.add("root", root);
        return o;
    }

    private static String need(JsonObject b, String key, String msg) {
        String v = s(b, key).trim();
        if (v.isEmpty()) {
            throw new Fail("10001", msg);
        }
        return v;
    }

    /** Absolute URL of a served file name; URLs that are already absolute stay as they are. */
    private String abs(String name) {
        if (name == null || name.isEmpty() || name.startsWith("http://") || name.startsWith("https://")) {
            return name == null ? "" : name;
        }
        return baseUrl() + "/files/" + name;
    }

    private JsonObject cover(String name) {
        JsonObject x3 = new JsonObject();
        x3.addProperty("url", abs(name));
        x3.addProperty("width", 40);
        x3.addProperty("height", 40);
        JsonObject mobile = new JsonObject();
        mobile.add("x3", x3);
        JsonObject c = x3.deepCopy();
        c.add("mobile", mobile);
        return c;
    }

    private JsonObject requireUser(JsonObject b) {
        JsonObject u = state.userById(s(b, "user_id"));
        if (u == null) {
            throw new Fail("10006", "请先登录");
        }
        return u;
    }

    private void checkCode(String mobile, String code) {
        String c = state.codes.get(mobile);
        if (c == null || !c.equals(code)) {
            throw new Fail("10002", "验证码错误");
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private JsonObject record(List<JsonObject> list, JsonObject b, String... keys) {
        JsonObject o = new JsonObject();
        o.addProperty("id", state.nextId());
        o.addProperty("user_id", s(b, "user_id"));
        for (String k : keys) {
            o.addProperty(k, s(b, k));
        }
        o.addProperty("time", now());
        list.add(o);
        return o;
    }

    /** A message the server pushes to a user (kept in state.messages). */
    private void message(String toUserId, String title, String text, String type, String mobile, String sn) {
        JsonObject extra = new JsonObject();
        extra.addProperty("type", type);
        extra.addProperty("messageType", "1");
        extra.addProperty("mobile", mobile);
        extra.addProperty("device_sn", sn);
        JsonObject m = new JsonObject();
        m.addProperty("id", state.nextId());
        m.addProperty("user_id", toUserId);
        m.addProperty("title", title);
        m.addProperty("text", text);
        m.add("extra", extra);
        m.addProperty("time", now());
        m.addProperty("state", "1".equals(type) ? "pending" : "");
        state.messages.add(m);
    }

    // ---------------------------------------------------------------- dispatch

    private JsonObject dispatch(String name, JsonObject b) {
        switch (name) {
            case "token": {
                byte[] t = new byte[16];
                random.nextBytes(t);
                StringBuilder sb = new StringBuilder();
                for (byte x : t) {
                    sb.append(String.format("%02x", x & 0xff));
                }
                state.tokens.add(sb.toString());
                JsonObject o = ok("获取成功");
                o.addProperty("token", sb.toString());
                return o;
            }
            case "getMessageCode": return getMessageCode(b);
            case "checkMobileCode": return checkMobileCode(b);
            case "registerByUsername": return register(b, false);
            case "registerByWechat": return register(b, true);
            case "resetMobilePassword": return resetMobilePassword(b);
            case "loginByUsername": return loginByUsername(b);
            case "loginByMobile": return loginByMobile(b);
            case "loginByWechat": return loginByWechat(b);
            case "bindWechat": return bindWechat(b);
            case "unBindWechat": return unBindWechat(b);
            case "changeMobilePassword": return changeMobilePassword(b);
            case "editMobileUser": return editMobileUser(b);
            case "downloadMobileApp": return downloadMobileApp();
            case "handleSuggestions":
                need(b, "content", "请输入反馈内容");
                record(state.suggestions, b, "type", "content");
                return ok("提交成功，感谢您的反馈");
            case "handleTipOff":
                if (state.recipe(s(b, "cook_id")) == null) {
                    throw new Fail("40001", "菜谱不存在");
                }
                need(b, "type", "请选择举报类型");
                record(state.tipOffs, b, "cook_id", "type", "content");
                return ok("举报成功，我们会尽快处理");
            case "qryCoverRecommendCook": return qryCoverRecommendCook(b);
            case "qryRecommendCookList": return cookList(b, true);
            case "qryCookGroup": return qryCookGroup();
            case "qryCookList": return cookList(b, false);
            case "qryMycollectCookList": return qryMycollectCookList(b);
            case "qryCookDetail": return qryCookDetail(b);
            case "handleCookCollectStatus": return toggle(b, state.collects, "collect_num", "收藏");
            case "handleCookNiceStatus": return toggle(b, state.likes, "nice_num", "点赞");
            case "qryIntelligentmodelList": return qryIntelligentmodelList();
            case "qryDeviceListByMobile": return qryDeviceListByMobile(b);
            case "bindDevice": return bindDevice(b);
            case "unBindDevice": return unBindDevice(b);
            case "setDevicePetName": {
                JsonObject d = boundDevice(b);
                d.addProperty("pet_name", need(b, "pet_name", "请输入设备名称"));
                return ok("修改成功");
            }
            case "requestBindQRCode": return requestBindQRCode(b);
            case "shareBindQRCode": return shareBindQRCode(b);
            case "reportAppBindDeviceMessage": return reportAppBindDeviceMessage(b);
            case "qryShareMobileUserListByUserAdmin": return qryShareMobileUserListByUserAdmin(b);
            case "qryDefaultCookingModeListByUser": return qryDefaultCookingModeListByUser(b);
            case "qryCustomCookingModeListByUser": return modeList(b, state.customModes, "customize", "mode-custom.png");
            case "addCustomizeCookingModeByUser": return modeSave(b, state.customModes, false, false);
            case "updateCustomizeCookingModeByUser": return modeSave(b, state.customModes, false, true);
            case "deleteCustomizeCookingModeByUser": return modeDelete(b, state.customModes);
            case "qryMultipTaskListByUser": return modeList(b, state.multiTasks, "customize", "task.png");
            case "addMultipTaskByUser": return modeSave(b, state.multiTasks, true, false);
            case "updateMultipTaskByUser": return modeSave(b, state.multiTasks, true, true);
            case "deleteMultipTaskByUser": return modeDelete(b, state.multiTasks);
            case "receiveDeviceComm": return receiveDeviceComm(b);
            default: return null;
        }
    }

    // ---------------------------------------------------------------- account

    private JsonObject getMessageCode(JsonObject b) {
        String mobile = s(b, "mobile").trim();
        if (!mobile.matches("1\\d{10}")) {
            throw new Fail("10001", "请输入正确的手机号");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        state.codes.put(mobile, code);
        System.out.println("SMS code for " + mobile + ": " + code);
        return ok("验证码已发送");
    }

    private JsonObject checkMobileCode(JsonObject b) {
        String mobile = s(b, "mobile");
        checkCode(mobile, s(b, "code"));
        boolean exists = state.userByMobile(mobile) != null;
        if (b.has("checkMobile") && b.get("checkMobile").getAsBoolean() && exists) {
            throw new Fail("10005", "该手机号已注册");
        }
        if (!(b.has("checkMobile") && b.get("checkMobile").getAsBoolean()) && !exists) {
            throw new Fail("10004", "该手机号未注册");
        }
        return ok("验证成功");
    }

    private JsonObject register(JsonObject b, boolean wechat) {
        String mobile = s(b, "mobile");
        String password = need(b, "password", "请输入密码");
        checkCode(mobile, s(b, "messageCode"));
        if (state.userByMobile(mobile) != null) {
            throw new Fail("10005", "该手机号已注册");
        }
        String openid = wechat ? need(b, "openid", "微信授权失败") : "";
        if (wechat && state.userByOpenid(openid) != null) {
            throw new Fail("10007", "该微信已绑定其他账号");
        }
        JsonObject u = new JsonObject();
        u.addProperty("id", state.nextId());
        u.addProperty("username", mobile);
        u.addProperty("password", password);
        u.addProperty("nick_name", wechat && !s(b, "nick_name").isEmpty() ? s(b, "nick_name")
                : "用户" + mobile.substring(mobile.length() - 4));
        u.addProperty("headImgUrl", wechat ? s(b, "headimgurl") : "");
        u.addProperty("sex", "0");
        for (String k : new String[]{"hometown", "region", "person_sign", "occupation", "birthday"}) {
            u.addProperty(k, "");
        }
        u.addProperty("openid", openid);
        state.users.add(u);
        state.codes.remove(mobile);
        return ok("注册成功");
    }

    private JsonObject resetMobilePassword(JsonObject b) {
        String mobile = s(b, "mobile");
        String password = need(b, "password", "请输入密码");
        checkCode(mobile, s(b, "messageCode"));
        JsonObject u = state.userByMobile(mobile);
        if (u == null) {
            throw new Fail("10004", "该手机号未注册");
        }
        u.addProperty("password", password);
        state.codes.remove(mobile);
        return ok("密码重置成功");
    }

    private JsonObject userJson(JsonObject u) {
        JsonObject o = u.deepCopy();
        o.remove("password");
        o.remove("mobile_id");
        o.addProperty("mobile", s(u, "username"));
        o.addProperty("headImgUrl", abs(s(u, "headImgUrl")));
        o.addProperty("headimgurl", abs(s(u, "headImgUrl")));
        return o;
    }

    private JsonObject loginReply(JsonObject u, JsonObject b) {
        u.addProperty("mobile_id", s(b, "mobile_id"));
        JsonObject o = ok("登录成功");
        o.add("user", userJson(u));
        return o;
    }

    private JsonObject loginByUsername(JsonObject b) {
        JsonObject u = state.userByMobile(need(b, "username", "请输入手机号"));
        if (u == null) {
            throw new Fail("10004", "该账号未注册");
        }
        if (!s(u, "password").equals(s(b, "password"))) {
            throw new Fail("10003", "密码错误");
        }
        return loginReply(u, b);
    }

    private JsonObject loginByMobile(JsonObject b) {
        String mobile = s(b, "mobile");
        checkCode(mobile, s(b, "messageCode"));
        JsonObject u = state.userByMobile(mobile);
        if (u == null) {
            throw new Fail("10004", "该手机号未注册");
        }
        state.codes.remove(mobile);
        return loginReply(u, b);
    }

    private JsonObject loginByWechat(JsonObject b) {
        JsonObject u = state.userByOpenid(need(b, "openid", "微信授权失败"));
        if (u == null) {
            throw new Fail("20011", "该微信未注册");
        }
        return loginReply(u, b);
    }

    private JsonObject bindWechat(JsonObject b) {
        JsonObject u = requireUser(b);
        String openid = need(b, "openid", "微信授权失败");
        JsonObject other = state.userByOpenid(openid);
        if (other != null && other != u) {
            throw new Fail("10007", "该微信已绑定其他账号");
        }
        u.addProperty("openid", openid);
        return ok("绑定成功");
    }

    private JsonObject unBindWechat(JsonObject b) {
        JsonObject u = requireUser(b);
        if (s(u, "openid").isEmpty()) {
            throw new Fail("10008", "未绑定微信");
        }
        u.addProperty("openid", "");
        return ok("解绑成功");
    }

    private JsonObject changeMobilePassword(JsonObject b) {
        JsonObject u = requireUser(b);
        String password = need(b, "password", "请输入密码");
        checkCode(s(u, "username"), s(b, "messageCode"));
        u.addProperty("password", password);
        state.codes.remove(s(u, "username"));
        return ok("密码修改成功");
    }

    private JsonObject editMobileUser(JsonObject b) {
        JsonObject u = requireUser(b);
        for (String k : PROFILE) {
            if (b.has(k)) {
                u.addProperty(k, s(b, k));
            }
        }
        return ok("保存成功");
    }

    /** Multipart upload, part "uploadFile", user_id in the query. */
    private JsonObject setUserHead(JsonObject b, String type, byte[] body) {
        JsonObject u = requireUser(b);
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(type == null ? "" : type);
        byte[][] part = m.find() ? part(body, m.group(1), "uploadFile") : null;
        if (part == null || part[1].length == 0) {
            throw new Fail("10001", "请选择图片");
        }
        String file = new String(part[0], StandardCharsets.UTF_8);
        int dot = file.lastIndexOf('.');
        String name = "upload/head-" + s(u, "id") + "-" + state.nextId() + (dot >= 0 ? file.substring(dot) : ".jpg");
        state.uploads.put(name, part[1]);
        u.addProperty("headImgUrl", name);
        JsonObject o = ok("上传成功");
        o.addProperty("url", abs(name));
        return o;
    }

    /** {file name, data} of the named part, or null. */
    private static byte[][] part(byte[] body, String boundary, String name) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] crlf2 = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        Pattern header = Pattern.compile("\\bname=\"" + name + "\"");
        Pattern fileName = Pattern.compile("filename=\"([^\"]*)\"");
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length + 2;
            int headEnd = indexOf(body, crlf2, start);
            int next = headEnd < 0 ? -1 : indexOf(body, delim, headEnd + 4);
            if (next < 0) {
                return null;
            }
            String headers = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            if (header.matcher(headers).find()) {
                Matcher f = fileName.matcher(headers);
                return new byte[][]{(f.find() ? f.group(1) : "").getBytes(StandardCharsets.UTF_8),
                        Arrays.copyOfRange(body, headEnd + 4, next - 2)};
            }
            pos = next;
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) {
                if (data[i + j] != what[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private JsonObject downloadMobileApp() {
        JsonObject v = state.version;
        JsonObject soft = new JsonObject();
        for (String k : new String[]{"versionCode", "versionName", "upgrade_msg", "type"}) {
            soft.addProperty(k, s(v, k));
        }
        soft.addProperty("url", abs(s(v, "file")));
        JsonObject o = ok("查询成功");
        o.add("soft", soft);
        return o;
    }

    // ---------------------------------------------------------------- recipes

    private JsonObject member() {
        JsonObject m = state.member.deepCopy();
        m.addProperty("head_portrait", abs(s(m, "head_portrait")));
        return m;
    }

    /** The recipe card (CaiPuModel) as seen by this user. */
    private JsonObject card(JsonObject r, String userId) {
        String id = s(r, "id");
        JsonObject c = new JsonObject();
        c.addProperty("id", id);
        c.addProperty("title", s(r, "title"));
        c.add("cover", cover("recipe-" + id + ".png"));
        c.addProperty("cover_type", "1");
        c.addProperty("cover_view", "");
        c.addProperty("cook_mode", s(r, "cook_mode"));
        c.addProperty("noopsyche_type", s(r, "noopsyche_type"));
        c.addProperty("collect_num", s(r, "collect_num"));
        c.addProperty("nice_num", s(r, "nice_num"));
        c.addProperty("comment_num", s(r, "comment_num"));
        c.addProperty("myNice", state.likes(userId).contains(id));
        c.add("member", member());
        return c;
    }

    /** One page (page numbers start at 1; rowSize items) of cards. */
    private JsonArray page(List<JsonObject> list, JsonObject b) {
        int page = Math.max(1, b.has("page") ? b.get("page").getAsInt() : 1);
        int rows = b.has("rowSize") && b.get("rowSize").getAsInt() > 0 ? b.get("rowSize").getAsInt() : 10;
        JsonArray a = new JsonArray();
        for (int i = (page - 1) * rows; i < Math.min(list.size(), page * rows); i++) {
            a.add(card(list.get(i), s(b, "user_id")));
        }
        return a;
    }

    private JsonObject qryCoverRecommendCook(JsonObject b) {
        int length = s(b, "length").isEmpty() ? 3 : Integer.parseInt(s(b, "length"));
        JsonArray a = new JsonArray();
        for (JsonObject r : state.recipes) {
            if (a.size() < length && r.has("banner") && r.get("banner").getAsBoolean()) {
                JsonObject c = card(r, s(b, "user_id"));
                c.addProperty("url", abs("recipe-" + s(r, "id") + ".png"));
                c.addProperty("image_url", abs("recipe-" + s(r, "id") + ".png"));
                a.add(c);
            }
        }
        return root("查询成功", a);
    }

    private static boolean inGroup(JsonObject r, String groupId) {
        for (JsonElement g : r.getAsJsonArray("groups")) {
            if (g.getAsString().equals(groupId)) {
                return true;
            }
        }
        return false;
    }

    /** qryCookList (filters name, group_id, mode, noopsyche_type; sort "2" = most collected) or the recommended list. */
    private JsonObject cookList(JsonObject b, boolean recommended) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject r : state.recipes) {
            if (recommended && !(r.has("recommend") && r.get("recommend").getAsBoolean())) {
                continue;
            }
            if (!s(b, "name").isEmpty() && !s(r, "title").contains(s(b, "name"))
                    || !s(b, "group_id").isEmpty() && !inGroup(r, s(b, "group_id"))
                    || !s(b, "mode").isEmpty() && !s(b, "mode").equals(s(r, "cook_mode"))
                    || !s(b, "noopsyche_type").isEmpty() && !s(b, "noopsyche_type").equals(s(r, "noopsyche_type"))) {
                continue;
            }
            list.add(r);
        }
        if ("2".equals(s(b, "sort"))) {
            Collections.sort(list, (x, y) -> y.get("collect_num").getAsInt() - x.get("collect_num").getAsInt());
        }
        return root("查询成功", page(list, b));
    }

    private JsonObject qryCookGroup() {
        JsonArray a = new JsonArray();
        for (JsonObject g : state.groups) {
            JsonObject o = new JsonObject();
            o.addProperty("id", s(g, "id"));
            o.addProperty("name", s(g, "name"));
            JsonArray children = new JsonArray();
            for (JsonElement e : g.getAsJsonArray("children")) {
                JsonObject c = e.getAsJsonObject().deepCopy();
                c.add("image_url", cover("group-" + s(c, "id") + ".png"));
                children.add(c);
            }
            o.add("children", children);
            a.add(o);
        }
        return root("查询成功", a);
    }

    private JsonObject qryMycollectCookList(JsonObject b) {
        JsonObject u = requireUser(b);
        List<JsonObject> list = new ArrayList<>();
        for (String id : state.collects(s(u, "id"))) {
            list.add(0, state.recipe(id));
        }
        return root("查询成功", page(list, b));
    }

    private JsonArray rows(JsonObject map) {
        JsonArray a = new JsonArray();
        for (Map.Entry<String, JsonElement> e : map.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("title", e.getKey());
            o.addProperty("content", e.getValue().getAsString());
            a.add(o);
        }
        return a;
    }

    private JsonObject qryCookDetail(JsonObject b) {
        JsonObject r = state.recipe(s(b, "cookId"));
        if (r == null) {
            throw new Fail("40001", "菜谱不存在");
        }
        String id = s(r, "id");
        String userId = s(b, "user_id");
        JsonObject o = card(r, userId);
        o.addProperty("tips", s(r, "tips"));
        o.addProperty("createtime", s(r, "createtime"));
        o.addProperty("myCollect", state.collects(userId).contains(id));
        JsonObject noopsyche = new JsonObject();
        noopsyche.add("params", r.getAsJsonArray("params").deepCopy());
        JsonArray products = new JsonArray();
        for (JsonElement p : r.getAsJsonArray("products")) {
            JsonObject po = new JsonObject();
            po.addProperty("id", p.getAsString());
            products.add(po);
        }
        noopsyche.add("products", products);
        o.add("noopsyche", noopsyche);
        JsonObject materials = new JsonObject();
        materials.add("main", rows(r.getAsJsonObject("main")));
        materials.add("second", rows(r.getAsJsonObject("second")));
        o.add("materials", materials);
        JsonArray steps = new JsonArray();
        JsonArray texts = r.getAsJsonArray("steps");
        for (int i = 0; i < texts.size(); i++) {
            JsonObject st = new JsonObject();
            st.addProperty("content", texts.get(i).getAsString());
            st.add("cover", cover("recipe-" + id + "-step-" + (i + 1) + ".png"));
            steps.add(st);
        }
        o.add("step", steps);
        JsonArray production = new JsonArray();
        String group = r.getAsJsonArray("groups").get(0).getAsString();
        for (JsonObject other : state.recipes) {
            if (other != r && production.size() < 4 && inGroup(other, group)) {
                production.add(card(other, userId));
            }
        }
        o.add("production", production);
        if (!s(r, "video").isEmpty()) {
            JsonObject video = new JsonObject();
            video.addProperty("url", abs(s(r, "video")));
            o.add("video", video);
        }
        JsonObject reply = ok("查询成功");
        reply.add("root", o);
        return reply;
    }

    /** Collect / like: operate_type "1" adds, "0" removes, and the recipe's count follows. */
    private JsonObject toggle(JsonObject b, Map<String, Set<String>> map, String countKey, String what) {
        JsonObject u = requireUser(b);
        JsonObject r = state.recipe(s(b, "cook_id"));
        if (r == null) {
            throw new Fail("40001", "菜谱不存在");
        }
        Set<String> set = BackendState.set(map, s(u, "id"));
        String id = s(r, "id");
        int count = r.get(countKey).getAsInt();
        if ("1".equals(s(b, "operate_type"))) {
            if (!set.add(id)) {
                throw new Fail("40009", "已经" + what + "过了");
            }
            r.addProperty(countKey, count + 1);
            return ok(what + "成功");
        } else if ("0".equals(s(b, "operate_type"))) {
            if (!set.remove(id)) {
                throw new Fail("40009", "还没有" + what);
            }
            r.addProperty(countKey, Math.max(0, count - 1));
            return ok("已取消" + what);
        }
        throw new Fail("10001", "参数错误");
    }

    // ---------------------------------------------------------------- devices

    private JsonObject productJson(JsonObject p) {
        JsonObject o = p.deepCopy();
        o.addProperty("image_url", abs("product-" + s(p, "id") + ".png"));
        return o;
    }

    private JsonObject qryIntelligentmodelList() {
        JsonArray a = new JsonArray();
        for (JsonObject c : state.categories) {
            JsonObject o = new JsonObject();
            o.addProperty("name", s(c, "name"));
            JsonArray products = new JsonArray();
            for (JsonElement p : c.getAsJsonArray("product")) {
                products.add(productJson(p.getAsJsonObject()));
            }
            o.add("product", products);
            a.add(o);
        }
        return root("查询成功", a);
    }

    /** DevInfoModel. */
    private JsonObject deviceJson(JsonObject d) {
        JsonObject p = state.product(s(d, "product_model_id"));
        JsonObject o = new JsonObject();
        for (String k : new String[]{"sn", "pet_name", "machine_des", "status", "product_model_id"}) {
            o.addProperty(k, s(d, k));
        }
        o.addProperty("machine_image", abs("product-" + s(p, "id") + ".png"));
        o.addProperty("deviceModel", s(p, "model"));
        o.addProperty("productModelKey", s(p, "productModelKey"));
        o.addProperty("deviceCategory", s(p, "deviceCategory"));
        o.addProperty("product", s(p, "name"));
        o.addProperty("model", s(p, "model"));
        return o;
    }

    private JsonObject qryDeviceListByMobile(JsonObject b) {
        JsonObject u = requireUser(b);
        JsonArray share = new JsonArray();
        JsonArray receive = new JsonArray();
        for (JsonObject bd : state.bindings) {
            if (s(bd, "user_id").equals(s(u, "id"))) {
                JsonObject d = deviceJson(state.device(s(bd, "sn")));
                (bd.get("admin").getAsBoolean() ? share : receive).add(d);
            }
        }
        JsonObject r = new JsonObject();
        r.add("share", share);
        r.add("receive", receive);
        return root("查询成功", r);
    }

    private JsonObject device(JsonObject b) {
        JsonObject d = state.device(s(b, "device_sn"));
        if (d == null) {
            throw new Fail("40001", "设备不存在");
        }
        return d;
    }

    /** The device of device_sn, which the user must be bound to. */
    private JsonObject boundDevice(JsonObject b) {
        JsonObject u = requireUser(b);
        JsonObject d = device(b);
        if (state.binding(s(d, "sn"), s(u, "id")) == null) {
            throw new Fail("40003", "您未绑定该设备");
        }
        return d;
    }

    private JsonObject adminDevice(JsonObject b) {
        JsonObject d = boundDevice(b);
        if (!s(b, "user_id").equals(state.adminOf(s(d, "sn")))) {
            throw new Fail("40003", "只有设备管理员可以操作");
        }
        return d;
    }

    private static JsonObject binding(String sn, String userId, boolean admin) {
        JsonObject o = new JsonObject();
        o.addProperty("sn", sn);
        o.addProperty("user_id", userId);
        o.addProperty("admin", admin);
        return o;
    }

    private JsonObject bindDevice(JsonObject b) {
        JsonObject u = requireUser(b);
        JsonObject d = device(b);
        String sn = s(d, "sn");
        if (state.binding(sn, s(u, "id")) != null) {
            throw new Fail("40009", "您已绑定该设备");
        }
        String admin = state.adminOf(sn);
        if (admin == null) {
            state.bindings.add(binding(sn, s(u, "id"), true));
            d.addProperty("status", "2");
            return ok("绑定成功");
        }
        message(admin, "设备绑定申请", "用户" + s(u, "username") + "申请绑定设备" + s(d, "pet_name"),
                "1", s(u, "username"), sn);
        throw new Fail("40010", "该设备已有管理员，已向管理员发送绑定申请");
    }

    private JsonObject unBindDevice(JsonObject b) {
        JsonObject d = boundDevice(b);
        String sn = s(d, "sn");
        JsonObject mine = state.binding(sn, s(b, "user_id"));
        if (mine.get("admin").getAsBoolean()) {
            List<JsonObject> all = new ArrayList<>(state.receivers(sn));
            all.add(mine);
            state.bindings.removeAll(all);
        } else {
            state.bindings.remove(mine);
        }
        return ok("解绑成功");
    }

    private JsonObject requestBindQRCode(JsonObject b) {
        JsonObject d = adminDevice(b);
        JsonObject o = ok("获取成功");
        o.addProperty("bind_total", d.get("bind_total").getAsInt());
        o.addProperty("binded_number", state.receivers(s(d, "sn")).size());
        o.addProperty("valid_date", "0");
        o.addProperty("device_sn", s(d, "sn"));
        return o;
    }

    private void share(JsonObject d, String userId) {
        if (state.receivers(s(d, "sn")).size() >= d.get("bind_total").getAsInt()) {
            throw new Fail("40011", "该设备分享数量已达上限");
        }
        state.bindings.add(binding(s(d, "sn"), userId, false));
    }

    /** A scanned share code: the scanner (user_id) becomes a receiver of the device. */
    private JsonObject shareBindQRCode(JsonObject b) {
        JsonObject u = requireUser(b);
        JsonObject d = device(b);
        String valid = s(b, "valid_date");
        if (!valid.isEmpty() && !"0".equals(valid) && valid.compareTo(now().substring(0, 10)) < 0) {
            throw new Fail("40012", "二维码已过期");
        }
        if (state.adminOf(s(d, "sn")) == null) {
            throw new Fail("40001", "该设备未被绑定");
        }
        if (state.binding(s(d, "sn"), s(u, "id")) != null) {
            throw new Fail("40009", "您已绑定该设备");
        }
        share(d, s(u, "id"));
        return ok("绑定成功");
    }

    /** The admin answers a bind request from mobile: operate "1" shares the device with that user, "2" refuses. */
    private JsonObject reportAppBindDeviceMessage(JsonObject b) {
        JsonObject d = adminDevice(b);
        String sn = s(d, "sn");
        JsonObject asker = state.userByMobile(s(b, "mobile"));
        if (asker == null) {
            throw new Fail("10004", "该用户不存在");
        }
        String operate = s(b, "operate");
        if ("1".equals(operate)) {
            if (state.binding(sn, s(asker, "id")) == null) {
                share(d, s(asker, "id"));
            }
            message(s(asker, "id"), "绑定申请已通过", "管理员已同意您绑定设备" + s(d, "pet_name"), "2", s(asker, "username"), sn);
        } else if ("2".equals(operate)) {
            message(s(asker, "id"), "绑定申请被拒绝", "管理员拒绝了您绑定设备" + s(d, "pet_name"), "2", s(asker, "username"), sn);
        } else {
            throw new Fail("10001", "参数错误");
        }
        for (JsonObject m : state.messages) {
            JsonObject extra = m.getAsJsonObject("extra");
            if ("pending".equals(s(m, "state")) && sn.equals(s(extra, "device_sn")) && s(b, "mobile").equals(s(extra, "mobile"))) {
                m.addProperty("state", "1".equals(operate) ? "accepted" : "refused");
            }
        }
        return ok("操作成功");
    }

    /** Users the admin's devices (or the one device_sn) are shared to. */
    private JsonObject qryShareMobileUserListByUserAdmin(JsonObject b) {
        JsonObject u = requireUser(b);
        List<String> sns = new ArrayList<>();
        if (!s(b, "device_sn").isEmpty()) {
            sns.add(s(adminDevice(b), "sn"));
        } else {
            for (JsonObject bd : state.bindings) {
                if (s(bd, "user_id").equals(s(u, "id")) && bd.get("admin").getAsBoolean()) {
                    sns.add(s(bd, "sn"));
                }
            }
        }
        JsonArray a = new JsonArray();
        for (String sn : sns) {
            for (JsonObject bd : state.receivers(sn)) {
                JsonObject o = userJson(state.userById(s(bd, "user_id")));
                o.addProperty("device_sn", sn);
                o.addProperty("pet_name", s(state.device(sn), "pet_name"));
                a.add(o);
            }
        }
        return root("查询成功", a);
    }

    // ---------------------------------------------------------------- modes and tasks

    private JsonObject qryDefaultCookingModeListByUser(JsonObject b) {
        JsonObject d = boundDevice(b);
        JsonArray a = new JsonArray();
        JsonArray modes = state.defaultModes.getAsJsonArray(s(d, "product_model_id"));
        for (JsonElement e : modes == null ? new JsonArray() : modes) {
            JsonObject m = e.getAsJsonObject();
            JsonObject params = new JsonObject();
            params.addProperty("commandCode", m.get("commandCode").getAsInt());
            for (String k : new String[]{"name", "mode", "time", "temperature"}) {
                params.addProperty(k, s(m, k));
            }
            params.addProperty("step", 1);
            JsonObject range = new JsonObject();
            range.add("temperature", minMax(m.get("tMin").getAsInt(), m.get("tMax").getAsInt()));
            range.add("time", minMax(60, 10800));
            params.add("range", range);
            JsonObject o = new JsonObject();
            o.addProperty("id", s(m, "id"));
            o.addProperty("name", s(m, "name"));
            o.addProperty("image_url", abs("mode-" + s(m, "commandCode") + ".png"));
            o.add("params", params);
            a.add(o);
        }
        JsonObject r = new JsonObject();
        r.add("default", a);
        return root("查询成功", r);
    }

    private static JsonObject minMax(int min, int max) {
        JsonObject o = new JsonObject();
        o.addProperty("min", min);
        o.addProperty("max", max);
        return o;
    }

    private boolean mine(JsonObject m, JsonObject b) {
        return s(m, "sn").equals(s(b, "device_sn")) && s(m, "user_id").equals(s(b, "user_id"));
    }

    /** The user's custom modes / multi-step tasks of one device, under root.customize. */
    private JsonObject modeList(JsonObject b, List<JsonObject> store, String key, String image) {
        boundDevice(b);
        JsonArray a = new JsonArray();
        for (JsonObject m : store) {
            if (mine(m, b)) {
                JsonObject o = new JsonObject();
                o.addProperty("id", s(m, "id"));
                o.addProperty("name", s(m, "name"));
                o.addProperty("image_url", abs(image));
                o.add("params", m.get("params").deepCopy());
                a.add(o);
            }
        }
        JsonObject r = new JsonObject();
        r.add(key, a);
        return root("查询成功", r);
    }

    /** Adds or (by cm_id) updates a mode (cm_param = one CmParamModel) or task (cm_param = array of them). */
    private JsonObject modeSave(JsonObject b, List<JsonObject> store, boolean steps, boolean update) {
        boundDevice(b);
        String name = need(b, "name", "请输入名称");
        JsonElement params;
        try {
            params = JsonParser.parseString(need(b, "cm_param", "参数错误"));
        } catch (RuntimeException e) {
            throw new Fail("10001", "参数格式错误");
        }
        if (steps ? !params.isJsonArray() || params.getAsJsonArray().size() == 0 || params.getAsJsonArray().size() > 3
                : !params.isJsonObject()) {
            throw new Fail("10001", steps ? "任务需要1到3个步骤" : "参数格式错误");
        }
        JsonObject m = null;
        if (update) {
            for (JsonObject o : store) {
                if (mine(o, b) && s(o, "id").equals(s(b, "cm_id"))) {
                    m = o;
                }
            }
            if (m == null) {
                throw new Fail("40001", "该项不存在");
            }
        } else {
            m = new JsonObject();
            m.addProperty("id", state.nextId());
            m.addProperty("sn", s(b, "device_sn"));
            m.addProperty("user_id", s(b, "user_id"));
            store.add(m);
        }
        m.addProperty("name", name);
        m.add("params", params);
        return ok(update ? "修改成功" : "添加成功");
    }

    private JsonObject modeDelete(JsonObject b, List<JsonObject> store) {
        boundDevice(b);
        List<String> ids = Arrays.asList(need(b, "cm_ids", "请选择要删除的项").split(","));
        List<JsonObject> gone = new ArrayList<>();
        for (JsonObject m : store) {
            if (mine(m, b) && ids.contains(s(m, "id"))) {
                gone.add(m);
            }
        }
        if (gone.isEmpty()) {
            throw new Fail("40001", "该项不存在");
        }
        store.removeAll(gone);
        return ok("删除成功");
    }

    // ---------------------------------------------------------------- receiveDeviceComm (api.md §1.5)

    private JsonObject receiveDeviceComm(JsonObject b) {
        JsonObject d = boundDevice(b);
        if (!"2".equals(s(d, "status"))) {
            throw new Fail("40013", "设备离线");
        }
        CloudDevice cd = state.cloud(s(d, "sn"));
        JsonObject command = b.has("command") ? b.getAsJsonObject("command") : new JsonObject();
        JsonObject eventData = command.has("eventData") && command.get("eventData").isJsonObject()
                ? command.getAsJsonObject("eventData") : new JsonObject();
        JsonObject desired = eventData.has("desired") ? eventData.getAsJsonObject("desired") : new JsonObject();
        long now = System.currentTimeMillis();
        String eventName = s(command, "eventName");
        String error;
        String msg;
        JsonElement data;
        switch (eventName) {
            case "PANEL_STATE":
                error = null;
                msg = "查询成功";
                data = cd.panel(now);
                break;
            case "PANEL_COOK_TASK":
                error = null;
                msg = "查询成功";
                data = cd.task(now);
                break;
            case "PANEL_STATE_WOOK_SET": {
                int ws = desired.has("workState") ? desired.get("workState").getAsInt() : 0;
                error = cd.work(ws, now);
                msg = ws == 1 ? "暂停成功" : ws == 2 ? "恢复成功" : "停止成功";
                data = cd.task(now);
                break;
            }
            case "PANEL_STATE_BACKLIGHT_SET":
            case "PANEL_STATE_LOCKSCREEN_SET":
            case "PANEL_STATE_BOXLAMP_SET": {
                String key = eventName.endsWith("BACKLIGHT_SET") ? "backlightState"
                        : eventName.endsWith("LOCKSCREEN_SET") ? "lockScreenState" : "boxLampState";
                error = cd.set(key, desired.has(key) ? desired.get(key).getAsInt() : 0);
                msg = "设置成功";
                data = cd.panel(now);
                break;
            }
            case "PANEL_COOK_PARAM_SET": {
                Map<Long, String> names = new HashMap<>();
                JsonArray modes = state.defaultModes.getAsJsonArray(s(d, "product_model_id"));
                for (JsonElement e : modes == null ? new JsonArray() : modes) {
                    names.put(e.getAsJsonObject().get("commandCode").getAsLong(), s(e.getAsJsonObject(), "name"));
                }
                error = cd.start(desired, names, now);
                msg = desired.has("cookOperation") && desired.get("cookOperation").getAsInt() == 2 ? "预约成功" : "开始烹饪";
                data = cd.task(now);
                break;
            }
            default:
                throw new Fail("10001", "未知的指令");
        }
        if (error != null) {
            throw new Fail("40014", error);
        }
        JsonObject event = new JsonObject();
        event.addProperty("eventName", eventName);
        event.add("eventData", data);
        event.add("event_data", data);
        JsonObject o = ok(msg);
        o.add("data", event);
        return o;
    }
}
