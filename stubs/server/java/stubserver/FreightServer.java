package stubserver;

import static stubserver.Replies.envelope;
import static stubserver.Replies.ok;
import static stubserver.Replies.str;
import static stubserver.Replies.wrap;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Stream;
import javax.imageio.ImageIO;

/**
 * Stand-in for the app's own backend server, which can't be had here.
 *
 * <p>A small HTTP server on the JDK's {@code com.sun.net.httpserver}, bound to 127.0.0.1, that
 * speaks the protocol the app expects: paths {@code /freight/app/<entity>_<verb>.do},
 * {@code /freight/account/*.do}, {@code /freight/homepage/*} and {@code /appUpgrade/**};
 * arguments mostly as JSON text in the form field {@code params}; every answer HTTP 200 with the
 * envelope {@code {flag, msg, sysdate, data}} (flag Y ok, N failed, L login expired).
 *
 * <p>Records are kept in memory per entity ({@link Store}), filled from one seed file at start;
 * nothing is written back. Verbs are recognised by name: save/add/insert, update/modify/edit,
 * delete/del/remove, list-like queries (data.objs + data.page) and details (data.obj).
 * Accounts, captcha and SMS codes, uploads, app config, dictionaries and the version check are
 * handled here. Captcha and SMS codes are random per request and printed to System.out.
 */
public final class FreightServer {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** Entity prefixes that share a table; any other prefix is a table of its own. */
    private static final Map<String, String> TABLES = Map.ofEntries(
            Map.entry("tempOfGoods", "goods"), Map.entry("sourceOfGoods", "goods"),
            Map.entry("sourceSquare", "goods"), Map.entry("transportOfOrder", "transport"),
            Map.entry("carsOfOrder", "waybill"), Map.entry("carsOfMy", "car"),
            Map.entry("carsOfGroup", "emptyCar"), Map.entry("driverOfMy", "driver"),
            Map.entry("address", "address"), Map.entry("wlDistanceRoute", "route"),
            Map.entry("fhrShrManage", "person"), Map.entry("reconciliation", "recon"),
            Map.entry("kpxx", "invoice"), Map.entry("financialSettlement", "settlement"),
            Map.entry("evaluate", "evaluation"), Map.entry("complaint", "evaluation"),
            Map.entry("msgInfo", "message"), Map.entry("fileUpload", "file"),
            Map.entry("caldaNixPay", "wallet"), Map.entry("transfer", "wallet"));

    private static final Set<String> PASSWORD_VERBS = Set.of("updatePwd", "modifyPwd", "updatePassword");
    /** User fields a client may not overwrite through InfoOfMy_update. */
    private static final Set<String> USER_FIXED = Set.of("id", "Id", "pwd", "token", "yhm", "uesrType");
    private static final String[] ID_KEYS = {"id", "Id", "ID", "qkId", "clydid", "clydId", "relatedPK"};
    private static final String[] PHONE_KEYS = {"tel", "phone", "username", "lxdh", "yhm",
            "newLoginName", "SJH", "sjh", "mobile"};
    /** 3x5 pixel digits for the captcha image, so no system font is needed. */
    private static final String[] DIGITS = {"111101101101111", "010110010010111", "111001111100111",
            "111001111001111", "101101111001001", "111100111001111", "111100111101111",
            "111001010010010", "111101111101111", "111101111001111"};

    static {
        if (System.getProperty("java.awt.headless") == null) {
            System.setProperty("java.awt.headless", "true");   // the captcha image needs no display
        }
    }

    private final HttpServer http;
    private final ExecutorService executor;
    private final Store store;
    private final Path uploadDir;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> tokens = new HashMap<>();          // token -> user id
    private final Map<String, String> smsByPhone = new HashMap<>();
    private final Map<String, String> captchaByPhone = new HashMap<>();
    private final WalletRoutes wallet;
    private volatile String lastSms;
    private volatile String lastCaptcha;
    private boolean lastSmsUnkeyed;
    private boolean lastCaptchaUnkeyed;

    private FreightServer(int port, Path seedFile) throws IOException {
        store = new Store(seedFile);
        wallet = new WalletRoutes(store, this::smsOk);
        uploadDir = Files.createTempDirectory("freight-stub-files");
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "freight-stub");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts serving on 127.0.0.1:port (0 = any free port) with the records of the seed file. */
    public static FreightServer start(int port, Path seedFile) {
        try {
            return new FreightServer(port, seedFile);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** {@code http://127.0.0.1:<port>}, without a trailing slash. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
        try (Stream<Path> files = Files.walk(uploadDir)) {
            files.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        } catch (IOException ignored) {
            // temp files only
        }
    }

    /** The SMS code issued last (also printed to the log). */
    public String lastSmsCode() {
        return lastSms;
    }

    /** The text of the captcha image issued last (also printed to the log). */
    public String lastCaptcha() {
        return lastCaptcha;
    }

    /** Copies of the records of a table, for tests that check what the app sent. */
    public synchronized java.util.List<JsonObject> records(String table) {
        return store.table(table).values().stream().map(JsonObject::deepCopy).collect(java.util.stream.Collectors.toList());
    }

    /** Arguments: [port, default 8080] [seed file, default stubs/server/seed.json]. Blocks. */
    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path seed = Paths.get(args.length > 1 ? args[1] : "stubs/server/seed.json");
        FreightServer server = start(port, seed);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        log("serving " + server.baseUrl() + " with seed " + seed.toAbsolutePath());
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        path = path == null ? "/" : path.trim();   // two app paths end in a space (%20)
        try {
            String qrUser = path.matches("/files/wxgzh_\\d+\\.png") ? path.replaceAll("\\D", "") : "";
            byte[] document = path.startsWith("/download/") ? new AccountRoutes(store).document(path.substring("/download/".length())) : null;
            if (!qrUser.isEmpty() && store.get("user", qrUser) != null) {
                send(ex, "image/png", AccountRoutes.followQr(qrUser));   // the user's follow QR
            } else if (document != null) {
                send(ex, "application/pdf", document);   // help documents
            } else if (path.startsWith("/files/")) {
                serveFile(ex, path.substring("/files/".length()));
            } else if (path.startsWith("/h5/") && HomeRoutes.h5Page(path.substring(4)) != null) {
                send(ex, "text/html;charset=UTF-8", HomeRoutes.h5Page(path.substring(4)));
            } else if (path.startsWith("/freight/homepage/")) {
                send(ex, "text/html;charset=UTF-8", page(path.substring(path.lastIndexOf('/') + 1)));
            } else {
                Request req = Request.read(ex, path);
                JsonObject reply;
                synchronized (this) {
                    reply = route(req);
                }
                log(req.method + " " + path + " -> " + reply.get("flag").getAsString());
                send(ex, "application/json;charset=UTF-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            log("error on " + path + ": " + e);
            e.printStackTrace(System.out);
            try {
                send(ex, "application/json;charset=UTF-8",
                        GSON.toJson(fail("N", "服务器内部错误")).getBytes(StandardCharsets.UTF_8));
            } catch (IOException | RuntimeException ignored) {
                // the answer had already started
            }
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equalsIgnoreCase(ex.getRequestMethod());
        ex.sendResponseHeaders(200, head ? -1 : body.length);
        if (!head) {
            ex.getResponseBody().write(body);
        }
    }

    private void serveFile(HttpExchange ex, String name) throws IOException {
        Path file = uploadDir.resolve(name.matches("[A-Za-z0-9][A-Za-z0-9._-]*") ? name : "-");
        if (!Files.isRegularFile(file)) {
            ex.sendResponseHeaders(404, -1);
            return;
        }
        String lower = name.toLowerCase();
        String type = lower.endsWith(".png") ? "image/png"
                : lower.endsWith(".jpg") || lower.endsWith(".jpeg") ? "image/jpeg"
                : lower.endsWith(".pdf") ? "application/pdf" : "application/octet-stream";
        send(ex, type, Files.readAllBytes(file));
    }

    /** A tiny plain page for any legal-text name the app opens in its web view. */
    private static byte[] page(String name) {
        String title = switch (name) {
            case "zcxy.jsp" -> "用户注册协议";
            case "ysxy.jsp" -> "隐私政策";
            case "grxx.jsp" -> "个人信息收集清单";
            case "jgdsf.html" -> "第三方信息共享清单";
            default -> name.replaceAll("[<>&\"]", "");
        };
        return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head>"
                + "<body><h1>" + title + "</h1><p>本页由本地测试服务器提供，仅作占位。</p></body></html>")
                .getBytes(StandardCharsets.UTF_8);
    }

    // ---------------------------------------------------------------- routing

    private JsonObject route(Request req) throws IOException {
        String path = req.path;
        if (path.startsWith("/appUpgrade/ocr/")) {
            return new CertRoutes(store).ocr(path.substring("/appUpgrade/ocr/".length()), req, currentUser(req));
        }
        if (path.startsWith("/appUpgrade/gdLocation/saveData") || path.startsWith("/appUpgrade/clyd/saveData")) {
            store.save(path.contains("gdLocation") ? "gdLocation" : "sdkTable", req.args);   // location / SDK-call logs
        }
        if (path.startsWith("/appUpgrade/")) {
            JsonObject r = ok(path.contains("getUpgrade") ? new AccountRoutes(store).latestVersion(req.arg("version"), baseUrl()) : new JsonObject());
            r.addProperty("status", 200);
            r.addProperty("message", "");
            r.addProperty("sign", "");
            return r;
        }
        if (path.startsWith("/freight/account/")) {
            String name = path.substring("/freight/account/".length());
            return name.startsWith("signIn") ? signIn(req)
                    : name.startsWith("signUp") ? signUp(req) : ok(new JsonObject());
        }
        if (!path.startsWith("/freight/app/") || !path.endsWith(".do")) {
            return fail("N", "接口不存在：" + path);
        }
        String name = path.substring("/freight/app/".length(), path.length() - 3).trim();
        int cut = name.indexOf('_');
        String entity = cut < 0 ? name : name.substring(0, cut);
        String verb = cut < 0 ? "" : name.substring(cut + 1);
        JsonObject user = currentUser(req);
        if (user == null && !isPublic(entity, verb)) {
            return fail("L", "登录过期，请重新登录");
        }
        if (entity.equals("InfoOfMy")) {
            if (verb.equals("genarateAppImgCode")) {
                return captcha(req);
            }
            if (verb.startsWith("queryVerificationCode") || verb.startsWith("addVerificationCode")) {
                return sendSms(req);
            }
            if (PASSWORD_VERBS.contains(verb)) {
                return changePassword(req, user);
            }
            JsonObject certReply = user == null ? null : new CertRoutes(store).route(verb, req, user);
            if (certReply != null) {
                return certReply;
            }
            switch (verb) {
                case "queryDetail": return me(user);
                case "update": return updateMe(req, user);
                case "exitLogon": return logout(req);
                case "cancelAccount": return cancelAccount(user);
                case "validSMSCode":
                    String phone = plainPhone(req);
                    return smsOk(phone != null ? phone : str(user, "lxdh"), req.arg("code"))
                            ? ok(new JsonObject()) : fail("N", "短信验证码错误");
                case "modifyLoginName": return changeLoginName(req, user);
                default: break;
            }
        }
        JsonObject accountReply = user == null ? null : new AccountRoutes(store).route(entity + "_" + verb, req, user, baseUrl()); if (accountReply != null) return accountReply;
        JsonObject homeData = new HomeRoutes(store).route(entity, verb, req, user);   // home / square / order query
        if (homeData != null) {
            return ok(homeData);
        }
        switch (entity + "_" + verb) {
            case "appConfig_getAllTable": return all(store.seedPart("config"));
            case "goodsTypeTree_queryList": return all(store.seedPart("goodsTypes"));
            case "dropTree_queryList":
                JsonElement dicts = store.seedPart("dictionaries");
                return all(dicts == null ? null : dicts.getAsJsonObject().get(req.arg("type")));
            case "upVersion_UpVersionForAndroid": return ok(noUpdate());
            case "tempOfGoods_queryDetail":
                if (idOf(req).isEmpty()) {   // a new goods draft asks for fresh ids first
                    JsonObject obj = new JsonObject();
                    obj.addProperty("id", store.newId());
                    obj.addProperty("goodsid", store.newId());
                    return ok(wrap("obj", obj));
                }
                break;
            default: break;
        }
        JsonObject walletReply = entity.equals("caldaNixPay") || entity.equals("transfer")
                ? wallet.route(entity, verb, req, user) : null;
        if (walletReply != null) {
            return walletReply;
        }
        JsonObject carsReply = entity.matches("carsOfMy|driverOfMy|carsOfGroup") ? new CarsRoutes(store).route(entity, verb, req, user) : null;
        if (carsReply != null) {
            return carsReply;
        }
        JsonObject goodsReply = new GoodsRoutes(store, uploadDir, req.host != null && !req.host.isBlank() ? "http://" + req.host : baseUrl()).route(entity + "_" + verb, req, user); if (goodsReply != null) return goodsReply;
        JsonObject evaluationReply = user == null ? null : new EvaluationRoutes(store).route(entity + "_" + verb, req, user); if (evaluationReply != null) return evaluationReply;
        JsonObject financeReply = new FinanceRoutes(store).route(entity + "_" + verb, req, user); if (financeReply != null) return financeReply;
        JsonObject biddingReply = new BiddingRoutes(store).route(entity + "_" + verb, req, user); if (biddingReply != null) return biddingReply;
        JsonObject driverReply = user == null ? null : new DriverRoutes(store, uploadDir, req.host != null && !req.host.isBlank() ? "http://" + req.host : baseUrl()).route(entity + "_" + verb, req, user); if (driverReply != null) return driverReply;
        JsonObject ordersReply = new OrdersRoutes(store, uploadDir, req.host != null && !req.host.isBlank() ? "http://" + req.host : baseUrl()).route(entity + "_" + verb, req, user);
        if (ordersReply != null) {
            return ordersReply;
        }
        if (entity.equals("fileUpload") && !req.files.isEmpty()) {
            return upload(req);
        }
        if (entity.equals("appError") && verb.equals("printLogs")) {   // client logs are kept like crash reports
            return generic(TABLES.getOrDefault(entity, entity), "save", req);
        }
        return generic(TABLES.getOrDefault(entity, entity), verb, req);
    }

    /** Paths usable before login (server.md §3.3); all others need a known Bearer token. */
    private static boolean isPublic(String entity, String verb) {
        return entity.equals("appError")
                || entity.equals("appConfig") && verb.equals("getAllTable")
                || entity.equals("InfoOfMy") && (verb.equals("genarateAppImgCode")
                        || verb.startsWith("queryVerificationCode") || verb.startsWith("addVerificationCode")
                        || PASSWORD_VERBS.contains(verb));
    }

    /** The store's verbs, told apart by the verb's name (suffixes like V2, _v3, _esign ignored). */
    private JsonObject generic(String table, String verb, Request req) {
        String v = verb.trim().replaceAll("(_esign|_v\\d+|V\\d+)$", "").toLowerCase();
        String id = idOf(req);
        if (v.contains("bidprice") || v.contains("robbing") || v.contains("outcome")) {
            return ok(new JsonObject());   // bid / grab actions are not records of this table
        }
        if (v.startsWith("delete") || v.startsWith("del") || v.startsWith("remove")) {
            return id.isEmpty() ? fail("N", "缺少Id")
                    : store.delete(table, id) ? ok(new JsonObject()) : fail("N", "没有此记录");
        }
        if (v.startsWith("update") || v.startsWith("updata") || v.startsWith("modify") || v.startsWith("edit")) {
            JsonObject rec = id.isEmpty() ? null : store.update(table, id, req.args);
            return rec == null ? fail("N", "没有此记录") : ok(wrap("obj", Store.out(rec)));
        }
        if (v.startsWith("save") || v.startsWith("add") || v.startsWith("insert")) {
            return ok(wrap("obj", Store.out(store.save(table, req.args))));
        }
        boolean list = v.contains("list") || v.startsWith("settlementdetails") || v.startsWith("accountflow");
        boolean detail = !list && (v.contains("detail") || v.startsWith("querydata"));
        if (!list && !detail && v.matches("(query|quey|get|select|find).*")) {
            list = req.args.has("curPageNum") || id.isEmpty();
            detail = !list;
        }
        if (list) {
            return ok(store.list(table, req.args));
        }
        if (detail) {
            JsonObject rec = store.get(table, id);
            if (rec == null) {
                return fail("N", "没有此记录");
            }
            JsonObject data = wrap("obj", Store.out(rec));
            data.add("objs", filesOf(null, id));
            return ok(data);
        }
        return ok(new JsonObject());   // any other verb: accepted, nothing to tell
    }

    /** Seeded rows (config, a dictionary, the goods-type tree) as one unpaged list. */
    private static JsonObject all(JsonElement rows) {
        JsonArray objs = rows == null ? new JsonArray() : rows.getAsJsonArray().deepCopy();
        JsonObject data = wrap("objs", objs);
        data.add("page", Store.page(objs.size(), 1, Math.max(1, objs.size())));
        return ok(data);
    }

    /** "No update needed" in the shape of the app's version bean (sftx -1 = do not prompt). */
    private static JsonObject noUpdate() {
        JsonObject d = new JsonObject();
        d.addProperty("sftx", -1);
        d.addProperty("appVersion", 0);
        d.addProperty("appVersionName", "");
        d.addProperty("downloadUrl", "");
        d.addProperty("adapterCode", 0);
        d.addProperty("text", "");
        return d;
    }

    // ---------------------------------------------------------------- accounts

    private JsonObject currentUser(Request req) {
        String auth = req.authorization == null ? "" : req.authorization.trim();
        if (!auth.regionMatches(true, 0, "Bearer ", 0, 7)) {
            return null;
        }
        String userId = tokens.get(auth.substring(7).trim());
        return userId == null ? null : store.get("user", userId);
    }

    private JsonObject userByPhone(String phone) {
        if (phone == null || phone.isEmpty()) {
            return null;
        }
        for (JsonObject u : store.table("user").values()) {
            if (phone.equals(str(u, "yhm")) || phone.equals(str(u, "lxdh"))) {
                return u;
            }
        }
        return null;
    }

    /** account/signInV2: password (as the app encodes it) compared with the stored string. */
    private JsonObject signIn(Request req) {
        String username = req.arg("username", "yhm", "phone");
        JsonObject user = userByPhone(username);
        if (user == null) {
            return fail("N", "用户不存在");
        }
        if (!req.arg("password", "pwd").equalsIgnoreCase(str(user, "pwd"))) {
            return fail("N", "用户名或密码错误");
        }
        byte[] raw = new byte[16];
        random.nextBytes(raw);
        String token = java.util.HexFormat.of().formatHex(raw);
        tokens.put(token, str(user, "id"));
        log("sign-in " + username + " (type " + str(user, "uesrType") + ")");
        JsonObject obj = Store.out(user);
        obj.addProperty("token", token);
        JsonObject update = new JsonObject();
        update.addProperty("tid", "");
        update.addProperty("trid", "");
        String lastPhone = str(user, "phoneUniqueId");   // the phone of the last sign-in
        user.addProperty("phoneUniqueId", req.arg("phoneUniqueId"));
        boolean otherPhone = !lastPhone.isEmpty() && !lastPhone.equals(req.arg("phoneUniqueId"));
        JsonObject running = null;   // signed in last on another phone: the driver's waybill loading (5) or loaded (7)
        for (JsonObject w : store.table("waybill").values()) {
            if (otherPhone && str(w, "sj").equals(str(user, "id"))
                    && (str(w, "flag").equals("5") || str(w, "flag").equals("7"))) {
                running = w;
            }
        }
        JsonObject data = wrap("obj", obj);
        data.add("update", update);
        data.addProperty("clydId", str(running, "id"));
        data.addProperty("clydh", str(running, "clydh"));
        data.addProperty("userStatus", running == null ? 0 : 2);   // 2: the app asks which phone goes on with it
        data.addProperty("accountExamineStatus", 1);
        return ok(data);
    }

    /** account/signUpV1: {username, password, role, code}; role becomes uesrType. */
    private JsonObject signUp(Request req) {
        String phone = req.arg("username", "phone", "lxdh");
        String pwd = req.arg("password", "pwd");
        if (phone.isEmpty() || pwd.isEmpty()) {
            return fail("N", "手机号和密码不能为空");
        }
        if (!smsOk(phone, req.arg("code"))) {
            return fail("N", "短信验证码错误");
        }
        if (userByPhone(phone) != null) {
            return fail("N", "该手机号已注册");
        }
        JsonObject u = new JsonObject();
        u.addProperty("yhm", phone);
        u.addProperty("lxdh", phone);
        u.addProperty("xm", "");
        u.addProperty("pwd", pwd);
        u.addProperty("uesrType", req.arg("role", "uesrType").isEmpty() ? "2" : req.arg("role", "uesrType"));
        u.addProperty("examineType", "0");
        u.addProperty("flag", "1");
        u.addProperty("zcsj", String.valueOf(System.currentTimeMillis()));
        JsonObject saved = store.save("user", u);
        log("sign-up " + phone + " (type " + str(saved, "uesrType") + ")");
        return ok(wrap("obj", Store.out(saved)));
    }

    /** InfoOfMy_queryDetail: the caller, avatar files in objs. */
    private JsonObject me(JsonObject user) {
        JsonObject data = wrap("obj", Store.out(user));
        data.add("objs", filesOf("WL_USER_INFOR", str(user, "id")));
        data.addProperty("accountExamineStatus", 1);
        return ok(data);
    }

    private JsonObject updateMe(Request req, JsonObject user) {
        JsonObject changes = new JsonObject();
        for (Map.Entry<String, JsonElement> e : req.args.entrySet()) {
            if (!USER_FIXED.contains(e.getKey())) {
                changes.add(e.getKey(), e.getValue());
            }
        }
        return ok(wrap("obj", Store.out(store.update("user", str(user, "id"), changes))));
    }

    private JsonObject logout(Request req) {
        tokens.remove(req.authorization.trim().substring(7).trim());
        return ok(new JsonObject());
    }

    private JsonObject cancelAccount(JsonObject user) {
        String id = str(user, "id");
        store.delete("user", id);
        tokens.values().removeIf(id::equals);
        log("account cancelled: " + str(user, "yhm"));
        JsonObject reply = ok(new JsonObject());
        reply.addProperty("data", "");   // read as ResponceBean, whose data is text
        return reply;
    }

    /**
     * InfoOfMy_updatePwd (and the aliases modifyPwd / updatePassword). Two uses:
     * with {@code code}: forgotten password, {phone: username|phone|lxdh|yhm|tel, new: password|newPwd|
     * newPassword, code}; without: logged-in change, {old: oldPwd|oldPassword|pwdOld, new: newPwd|
     * newPassword|password}. Passwords are compared as the app encodes them.
     */
    private JsonObject changePassword(Request req, JsonObject user) {
        String newPwd = req.arg("newPwd", "newPassword", "password", "pwd");
        String code = req.arg("code");
        JsonObject target;
        if (!code.isEmpty()) {
            String phone = plainPhone(req);
            target = phone != null ? userByPhone(phone) : user;
            if (target == null) {
                return fail("N", "用户不存在");
            }
            if (!smsOk(phone != null ? phone : str(target, "lxdh"), code)) {
                return fail("N", "短信验证码错误");
            }
        } else {
            if (user == null) {
                return fail("L", "登录过期，请重新登录");
            }
            if (!req.arg("oldPwd", "oldPassword", "pwdOld").equalsIgnoreCase(str(user, "pwd"))) {
                return fail("N", "原密码错误");
            }
            target = user;
        }
        if (newPwd.isEmpty()) {
            return fail("N", "新密码不能为空");
        }
        target.addProperty("pwd", newPwd);
        log("password changed for " + str(target, "yhm"));
        return ok(new JsonObject());
    }

    /** InfoOfMy_modifyLoginName: {newLoginName, code} (the code was sent to the new phone). */
    private JsonObject changeLoginName(Request req, JsonObject user) {
        String phone = req.arg("newLoginName");
        if (phone.isEmpty() || !smsOk(phone, req.arg("code"))) {
            return fail("N", "短信验证码错误");
        }
        JsonObject other = userByPhone(phone);
        if (other != null && other != user) {
            return fail("N", "该手机号已注册");
        }
        user.addProperty("yhm", phone);
        user.addProperty("lxdh", phone);
        return ok(new JsonObject());
    }

    // ---------------------------------------------------------------- captcha and SMS
    //
    // The app sends the phone RSA-encrypted in "tel" with a key this server does not have, so
    // the phone can only be read when it comes in plain (a digits-only tel, or username/phone...).
    // Codes are therefore kept per readable phone, and also as "the last one issued". A check
    // compares with the code issued for that phone; when the phone was not readable at issue time
    // (or is not readable now), it compares with the last code issued instead.

    private JsonObject captcha(Request req) throws IOException {
        String code = digits(4);
        String phone = plainPhone(req);
        lastCaptcha = code;
        lastCaptchaUnkeyed = phone == null;
        if (phone != null) {
            captchaByPhone.put(phone, code);
        }
        log("captcha " + code + " for " + (phone == null ? "(phone not readable)" : phone));
        JsonObject data = new JsonObject();
        data.addProperty("image", Base64.getEncoder().encodeToString(png(code)));
        return ok(data);
    }

    /** InfoOfMy_queryVerificationCode*: checks phoneImgCode (when sent), then "sends" an SMS code. */
    private JsonObject sendSms(Request req) {
        String phone = plainPhone(req);
        String image = req.arg("phoneImgCode");
        if (!image.isEmpty() && !matches(captchaByPhone, lastCaptcha, lastCaptchaUnkeyed, phone, image)) {
            return fail("N", "图形验证码错误");
        }
        String code = digits(6);
        lastSms = code;
        lastSmsUnkeyed = phone == null;
        if (phone != null) {
            smsByPhone.put(phone, code);
        }
        log("SMS code " + code + " for " + (phone == null ? "(phone not readable)" : phone));
        return ok(new JsonObject());
    }

    private boolean smsOk(String phone, String code) {
        return matches(smsByPhone, lastSms, lastSmsUnkeyed, phone, code);
    }

    private static boolean matches(Map<String, String> byPhone, String last, boolean lastUnkeyed,
                                   String phone, String code) {
        if (code == null || code.isEmpty()) {
            return false;
        }
        String forPhone = phone == null ? null : byPhone.get(phone);
        return code.equalsIgnoreCase(forPhone)
                || (forPhone == null || lastUnkeyed) && code.equalsIgnoreCase(last);
    }

    /** The first argument that holds a plain phone number (an encrypted tel is skipped). */
    private static String plainPhone(Request req) {
        for (String k : PHONE_KEYS) {
            String v = req.arg(k).trim();
            if (v.matches("\\+?\\d{5,15}")) {
                return v;
            }
        }
        return null;
    }

    private String digits(int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) {
            b.append(random.nextInt(10));
        }
        return b.toString();
    }

    /** A PNG showing the digits, drawn from a built-in pixel font, with a few noise lines. */
    private byte[] png(String code) throws IOException {
        int cell = 5;
        BufferedImage img = new BufferedImage(20 * code.length() + 20, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(235, 240, 250));
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        for (int i = 0; i < code.length(); i++) {
            String glyph = DIGITS[code.charAt(i) - '0'];
            int x0 = 10 + 20 * i;
            int y0 = 6 + random.nextInt(5);
            g.setColor(new Color(random.nextInt(90), random.nextInt(90), 60 + random.nextInt(120)));
            for (int p = 0; p < 15; p++) {
                if (glyph.charAt(p) == '1') {
                    g.fillRect(x0 + (p % 3) * cell, y0 + (p / 3) * cell, cell, cell);
                }
            }
        }
        for (int i = 0; i < 4; i++) {
            g.setColor(new Color(150 + random.nextInt(80), 150 + random.nextInt(80), 150 + random.nextInt(80)));
            g.drawLine(random.nextInt(img.getWidth()), random.nextInt(40), random.nextInt(img.getWidth()), random.nextInt(40));
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- uploads

    /** fileUpload_*: stores the first file part, answers its URL as img / fileFullPath / url. */
    private JsonObject upload(Request req) throws IOException {
        Request.Upload file = req.files.stream()
                .filter(f -> f.field().equals("img") || f.field().equals("image"))
                .findFirst().orElse(req.files.get(0));
        String id = store.newId();
        String clean = file.fileName().replaceAll(".*[/\\\\]", "").replaceAll("[^A-Za-z0-9._-]", "_");
        String name = id + "_" + (clean.isEmpty() ? "file" : clean);
        Files.write(uploadDir.resolve(name), file.bytes());
        String url = (req.host != null && !req.host.isBlank() ? "http://" + req.host : baseUrl()) + "/files/" + name;
        JsonObject rec = new JsonObject();
        rec.addProperty("id", id);
        for (String k : new String[]{"tableName", "tableId", "columnName"}) {
            rec.addProperty(k, req.arg(k));
        }
        rec.addProperty("url", url);
        rec.addProperty("img", url);
        rec.addProperty("fileFullPath", url);
        rec.addProperty("fileName", clean);
        store.save("file", rec);
        log("upload " + name + " (" + file.bytes().length + " bytes)");
        JsonObject data = rec.deepCopy();
        for (String k : new String[]{"tableName", "tableId", "columnName", "fileName"}) {
            data.remove(k);
        }
        return ok(data);
    }

    /** Uploaded files attached to a record (by tableId, and tableName when given). */
    private JsonArray filesOf(String tableName, String tableId) {
        JsonArray out = new JsonArray();
        for (JsonObject f : store.table("file").values()) {
            if (tableId.equals(str(f, "tableId")) && (tableName == null || tableName.equals(str(f, "tableName")))) {
                out.add(Store.out(f));
            }
        }
        return out;
    }

    // ---------------------------------------------------------------- helpers

    private static String idOf(Request req) {
        return req.arg(ID_KEYS);
    }

    private static JsonObject fail(String flag, String msg) {
        JsonObject r = envelope(flag, msg, new JsonObject());
        if (flag.equals("L")) {
            r.remove("data");   // no data: beans read it as an object or as text (ResponceBean), both parse none
        }
        return r;
    }

    private static void log(String line) {
        System.out.println("[freight-stub] " + line);
    }
}
