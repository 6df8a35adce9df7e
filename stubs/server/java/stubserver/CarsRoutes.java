package stubserver;

import static stubserver.Replies.fail;
import static stubserver.Replies.ok;
import static stubserver.Replies.str;
import static stubserver.Replies.wrap;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;

/**
 * Vehicles, drivers and empty-car notices of the stand-in server (carsOfMy_*, driverOfMy_*,
 * carsOfGroup_*), kept per owner: a car ({@code car}) and a driver link ({@code driver}: jsyId =
 * the driver's user id) belong to the user in {@code cys}; an empty-car notice ({@code emptyCar})
 * to its publisher in {@code fbr}.
 *
 * <p>A car is saved with review state {@code shzt "0"} (to review); its licence dates arrive as
 * ISO text and are kept as epoch ms. The same plate may not be added twice by one owner, and a
 * driver may not be linked twice. {@code driverOfMy_queryList} with a {@code gltj} argument is the
 * search among all registered drivers (answered in {@code data.obj}); {@code carsOfMy_queryList}'s
 * plate filter {@code cph} finds the cars whose plate holds the text.
 */
final class CarsRoutes {

    private static final Set<String> CAR_DATES = Set.of("dlyszyxqs", "dlyszyxqz", "jszyxqs", "jszyxqz");

    private final Store store;

    CarsRoutes(Store store) {
        this.store = store;
    }

    /** The answer for the verb, or null for verbs left to the generic store. */
    JsonObject route(String entity, String verb, Request req, JsonObject user) {
        String me = str(user, "id");
        switch (entity + "_" + verb) {
            case "carsOfMy_queryList":
                return ok(myCars(req.args, me));
            case "driverOfMy_getDriver":
                JsonObject drivers = mine("driver", req.args, "cys", me);
                for (JsonElement d : drivers.getAsJsonArray("objs")) {   // id: the driver's user id, as a car's jsy
                    d.getAsJsonObject().addProperty("id", str(d.getAsJsonObject(), "jsyId"));
                }
                return ok(drivers);
            case "carsOfMy_addDetailV1":
            case "carsOfMy_addDetail":
            case "carsOfMy_updateDetail":
                return saveCar(req, me, verb.startsWith("update"));
            case "carsOfMy_queryVehiclesProgress":
                return progress(req);
            case "driverOfMy_queryList":
                return req.args.has("gltj") ? searchDrivers(req.arg("gltj"), me)
                        : ok(mine("driver", req.args, "cys", me));
            case "driverOfMy_add":
                return addDriver(req.arg("jsyId"), me);
            case "driverOfMy_save":
                return saveDriver(req, me);
            case "carsOfGroup_queyEmptyCarList":
                JsonObject args = req.args.deepCopy();
                args.remove("type");
                return "1".equals(req.arg("type")) ? ok(mine("emptyCar", args, "fbr", me))
                        : ok(store.list("emptyCar", args));
            case "carsOfGroup_addEmptyCar":
                return addEmptyCar(req, user);
            default:
                return null;
        }
    }

    private JsonObject mine(String table, JsonObject args, String ownerKey, String me) {
        JsonObject a = args.deepCopy();
        a.addProperty(ownerKey, me);
        return store.list(table, a);
    }

    /** My cars, newest first; cph finds those whose plate holds the text. */
    private JsonObject myCars(JsonObject args, String me) {
        String plate = str(args, "cph").trim();
        JsonObject all = args.deepCopy();
        all.remove("cph");
        all.addProperty("rowOfPage", String.valueOf(Integer.MAX_VALUE));
        all.addProperty("curPageNum", "1");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement c : mine("car", all, "cys", me).getAsJsonArray("objs")) {
            if (str(c.getAsJsonObject(), "cph").contains(plate)) {
                found.add(c.getAsJsonObject());
            }
        }
        return Store.paged(found, args);
    }

    private JsonObject saveCar(Request req, String me, boolean update) {
        JsonObject car = req.args.deepCopy();
        String id = update ? req.arg("Id", "id") : "";
        car.remove("Id");
        car.remove("id");
        String plate = str(car, "cph");
        if (plate.isEmpty()) {
            return fail("车牌号不能为空");
        }
        for (JsonObject other : store.table("car").values()) {
            if (me.equals(str(other, "cys")) && plate.equals(str(other, "cph")) && !id.equals(str(other, "id"))) {
                return fail("车辆" + plate + "已存在");
            }
        }
        for (String k : CAR_DATES) {
            Long ms = isoMillis(str(car, k));
            if (ms != null) {
                car.addProperty(k, String.valueOf(ms));
            }
        }
        car.addProperty("cys", me);
        car.addProperty("shzt", "0");
        JsonObject saved;
        if (update) {
            JsonObject old = store.get("car", id);
            if (old == null || !me.equals(str(old, "cys"))) {
                return fail("没有此记录");
            }
            saved = store.update("car", id, car);
        } else {
            saved = store.save("car", car);
        }
        return ok(wrap("obj", Store.out(saved)));
    }

    /** data.num: waybills of the driver with that phone (SJH) now loading or under way. */
    private JsonObject progress(Request req) {
        String driverId = "";
        for (JsonObject u : store.table("user").values()) {
            if (req.arg("SJH").equals(str(u, "lxdh")) || req.arg("SJH").equals(str(u, "yhm"))) {
                driverId = str(u, "id");
            }
        }
        int num = 0;
        for (JsonObject w : store.table("waybill").values()) {
            if (!driverId.isEmpty() && driverId.equals(str(w, "sj")) && List.of("5", "6", "7").contains(str(w, "flag"))) {
                num++;
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("num", num);
        return ok(data);
    }

    /** Registered drivers (user type 3) whose name or phone contains the text, not yet linked to me. */
    private JsonObject searchDrivers(String text, String me) {
        JsonArray found = new JsonArray();
        for (JsonObject u : store.table("user").values()) {
            if ("3".equals(str(u, "uesrType")) && (str(u, "xm").contains(text) || str(u, "lxdh").contains(text))
                    && linked(str(u, "id"), me) == null) {
                JsonObject row = new JsonObject();
                row.addProperty("id", str(u, "id"));
                row.addProperty("jsyId", str(u, "id"));
                row.addProperty("xm", str(u, "xm"));
                row.addProperty("lxdh", str(u, "lxdh"));
                row.addProperty("examineType", str(u, "examineType"));
                found.add(row);
            }
        }
        JsonObject data = wrap("obj", found);
        data.add("objs", found.deepCopy());
        data.add("page", Store.page(found.size(), 1, Math.max(1, found.size())));
        return ok(data);
    }

    private JsonObject linked(String driverUserId, String me) {
        for (JsonObject d : store.table("driver").values()) {
            if (driverUserId.equals(str(d, "jsyId")) && me.equals(str(d, "cys"))) {
                return d;
            }
        }
        return null;
    }

    private JsonObject addDriver(String jsyId, String me) {
        JsonObject u = store.get("user", jsyId);
        if (u == null || !"3".equals(str(u, "uesrType"))) {
            return fail("没有此司机");
        }
        if (linked(jsyId, me) != null) {
            return fail("该司机已添加");
        }
        JsonObject d = new JsonObject();
        d.addProperty("jsyId", jsyId);
        d.addProperty("xm", str(u, "xm"));
        d.addProperty("lxdh", str(u, "lxdh"));
        d.addProperty("examineType", str(u, "examineType"));
        d.addProperty("cys", me);
        return ok(wrap("obj", Store.out(store.save("driver", d))));
    }

    /**
     * A driver added by hand: name and an 11-digit phone; linked to the registered driver with that
     * phone when there is one. A phone already among my drivers is refused.
     */
    private JsonObject saveDriver(Request req, String me) {
        String phone = req.arg("lxdh");
        if (req.arg("xm").trim().isEmpty() || !phone.matches("1\\d{10}")) {
            return fail("请填写司机姓名和正确的手机号");
        }
        for (JsonObject d : store.table("driver").values()) {
            if (me.equals(str(d, "cys")) && phone.equals(str(d, "lxdh"))) {
                return fail("该司机已添加");
            }
        }
        JsonObject d = new JsonObject();
        for (String k : new String[]{"xm", "lxdh", "sfzhm", "jszbh"}) {
            d.addProperty(k, req.arg(k).trim());
        }
        d.addProperty("examineType", "0");
        for (JsonObject u : store.table("user").values()) {
            if ("3".equals(str(u, "uesrType")) && phone.equals(str(u, "lxdh"))) {
                d.addProperty("jsyId", str(u, "id"));
                d.addProperty("examineType", str(u, "examineType"));
            }
        }
        d.addProperty("cys", me);
        return ok(wrap("obj", Store.out(store.save("driver", d))));
    }

    /** The notice names one of my cars by id in cph; its plate, type, length and load are copied. */
    private JsonObject addEmptyCar(Request req, JsonObject user) {
        JsonObject car = store.get("car", req.arg("cph"));
        if (car == null || !str(user, "id").equals(str(car, "cys"))) {
            return fail("请选择车辆");
        }
        JsonObject notice = req.args.deepCopy();
        notice.addProperty("cphmc", str(car, "cph"));
        for (String k : new String[]{"cllx", "cllxmc", "ccyq", "changMc", "zz"}) {
            if (str(notice, k).isEmpty() && !str(car, k).isEmpty()) {
                notice.addProperty(k, str(car, k));
            }
        }
        notice.addProperty("fbr", str(user, "id"));
        notice.addProperty("lxdh", str(user, "lxdh"));
        return ok(wrap("obj", Store.out(store.save("emptyCar", notice))));
    }

    /** "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'" (as the app formats it, in the device's zone) as epoch ms. */
    static Long isoMillis(String s) {
        if (s == null || !s.contains("T")) {
            return null;
        }
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        f.setTimeZone(TimeZone.getDefault());
        try {
            return f.parse(s).getTime();
        } catch (ParseException e) {
            return null;
        }
    }
}
