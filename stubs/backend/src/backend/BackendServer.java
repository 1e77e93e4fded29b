// Stand-in for the app's backend: serves every route of ConfigurationRequest on 127.0.0.1 from
// state it loads from seed.json and keeps in memory (sign-in, driver data, orders, positions).
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BackendServer {
    // 日期字段：种子和 driver/update 里的 "yyyy-MM-dd"（或 "yyyy-MM-dd HH:mm"）都存成毫秒
    private static final Set<String> DATES = new HashSet<>(Arrays.asList("fBirthday", "fFirstGotTime",
            "fLimitStart", "fLimitEnd", "fRegTime", "fLimitedTime", "fStartTime", "fEndTime", "fWorkStart", "fWorkEnd"));
    // driver/update: DriverBaseApp 的键 -> 资料里的段（"" 是资料本身），"a:b" 表示存成 b
    private static final String[][] UPDATE = {
            {"driverBase", "fName fPhone1 fPhone2 fGender fBirthday fMaritalStatus fDrivingLicense fNation fAddress"
                    + " fAddressLat fAddressLng fHukou fLanguage fEducationId fFirstGotTime fLimitStart fLimitEnd"
                    + " fQuasiDriving fHeadSculpture"},
            {"driverCar", "fBrand fSeries fPlateNumber fPlateColor fColor fTotalPassenger fFuelType fEngineCapacity"
                    + " fEngineCapacityUnit fEngineNumber fRegTime fLimitedTime fLimitedStatus fFrameNumber fVinCode"
                    + " fType fRepairStatus fCityId fDrivingLicenses:fDrivingLicense"},
            {"driverAccounts", "fAccountName fAccountNo"},
            {"insuranceManagerBack", "fNumberOn"},
            {"insuranceBeanInfo", "thirdpartyliability personnelliability motorvehicledamage"},
            {"driverInsuranceManagerBean", "fNumber irmecompensation irpropcompensation irdisacompensation"
                    + " redisacompensation repropcompensation remecompensation"},
            {"", "fcardpicture fcardpicturerear fdrivingpicture fdrivingpictureCar fDriverCarPhote vehiclecommercial"}};

    private final HttpServer server;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final String seedPath;
    private final Map<String, String> tokens = new HashMap<>(); // token -> 司机id
    private JSONObject data;

    private BackendServer(int port, String seedPath) throws IOException {
        this.seedPath = seedPath;
        reset();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(pool);
    }

    public static BackendServer start(int port, String seedPath) throws IOException {
        BackendServer backend = new BackendServer(port, seedPath);
        backend.server.start();
        return backend;
    }

    public static void main(String[] args) throws IOException {
        BackendServer backend = start(Integer.getInteger("backend.port", 8080),
                System.getProperty("backend.seed", "stubs/backend/seed.json"));
        System.out.println("Backend stand-in listening on http://127.0.0.1:" + backend.getPort() + "/");
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public synchronized JSONObject data() {
        return data;
    }

    /** Reloads the seed into fresh state (departure times count from now) and drops every token. */
    public synchronized void reset() {
        try {
            data = JSON.parseObject(new String(Files.readAllBytes(Paths.get(seedPath)), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        dates(data.get("driver"));
        long now = System.currentTimeMillis();
        for (Object o : data.getJSONArray("orders")) {
            JSONObject order = (JSONObject) o;
            order.put("fGooffTime", now + ((Number) order.remove("goOffMinutes")).longValue() * 60000L);
        }
        data.put("locations", new JSONObject());
        tokens.clear();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            JSONObject p = params(ex);
            byte[] out;
            synchronized (this) {
                String token = ex.getRequestHeaders().getFirst("webtoken");
                if (!path.equals("driver/login") && !tokens.containsKey(token)) {
                    ex.sendResponseHeaders(401, -1);
                    return;
                }
                JSONObject res = route(path, p, token);
                if (res == null) {
                    ex.sendResponseHeaders(404, -1);
                    return;
                }
                out = JSON.toJSONString(res, SerializerFeature.WriteMapNullValue).getBytes(StandardCharsets.UTF_8);
            }
            ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
            ex.sendResponseHeaders(200, out.length);
            ex.getResponseBody().write(out);
        } finally {
            ex.close();
        }
    }

    private JSONObject route(String path, JSONObject p, String token) {
        JSONObject driver = data.getJSONObject("driver");
        JSONObject record = driver.getJSONObject("record");
        JSONObject base = record.getJSONObject("driverBase");
        JSONArray orders = data.getJSONArray("orders");
        switch (path) {
            case "driver/login":
                if (driver.getString("phone").equals(p.getString("phone"))
                        && driver.getString("password").equals(p.getString("password"))) {
                    String t = UUID.randomUUID().toString().replace("-", "");
                    tokens.put(t, base.getString("fId"));
                    return answer(true, "登录成功", t);
                }
                return answer(false, "手机号或密码错误", null);
            case "driver/message": {
                JSONObject some = copy(base, new JSONObject(), "fServiceNumber");
                some.put("fWorkStart", driver.getString("fWorkStart"));
                some.put("fWorkEnd", driver.getString("fWorkEnd"));
                some.put("fPlateNumber", record.getJSONObject("driverCar").getString("fPlateNumber"));
                int totals = 0;
                for (Object o : orders) {
                    JSONObject order = (JSONObject) o;
                    if (base.getString("fId").equals(order.getString("fDriverId")) && order.getIntValue("fStatus") == 5) {
                        totals++;
                    }
                }
                JSONObject obj = new JSONObject();
                obj.put("driverBase", copy(base, new JSONObject(), "fId fName fHeadSculpture fWorkType fEquipmentId fPhone1"));
                obj.put("driverBaseSome", some);
                obj.put("driverStatus", copy(base, new JSONObject(), "fCredit"));
                obj.put("totals", totals);
                obj.put("driverCarType", record.getString("driverCarType"));
                return answer(true, "操作成功", obj);
            }
            case "message/unread":
                return answer(true, "操作成功", driver.getIntValue("unread"));
            case "driver/offline":
                base.put("fEquipmentId", "");
                return answer(true, "操作成功", null);
            case "order/list":
                return list(orders, p);
            case "order/update":
                return updateOrder(orders, p.getString("orderId"), p.getIntValue("fStatus"));
            case "app/version":
                return answer(true, "操作成功", data.getJSONObject("version"));
            case "driver/status": {
                JSONObject status = new JSONObject();
                status.put("fStatus", driver.getIntValue("appStatus"));
                JSONObject obj = new JSONObject();
                obj.put("appStatusBean", status);
                obj.put("driverInformation", filled(base, "fName fDrivingLicense fPhone1"));
                obj.put("vehicleInformation", filled(record.getJSONObject("driverCar"), "fPlateNumber fBrand"));
                obj.put("flagInsurance", filled(record.getJSONObject("driverInsuranceManagerBean"), "fCompany"));
                obj.put("flagInsuranceManager", record.getJSONArray("list").isEmpty() ? 0 : 1);
                return answer(true, "操作成功", obj);
            }
            case "driver/particular":
                return answer(true, "操作成功", record);
            case "driver/update":
                updateDriver(record, p);
                return answer(true, "提交成功", null);
            case "order/location":
                data.getJSONObject("locations").put(p.getString("suborderId"), p);
                return answer(true, "操作成功", null);
            case "driver/exit":
                tokens.remove(token);
                return answer(true, "操作成功", null);
        }
        if (path.startsWith("driver/grabOnline/")) {
            base.put("fEquipmentId", path.substring("driver/grabOnline/".length()));
            return answer(true, "操作成功", null);
        }
        if (path.startsWith("order/detail/")) {
            JSONObject order = find(orders, "fSuborderId", path.substring("order/detail/".length()));
            if (order == null) {
                return answer(false, "订单不存在", new JSONArray());
            }
            JSONArray obj = new JSONArray();
            for (Object o : order.getJSONArray("passengers")) {
                JSONObject item = withoutPassengers(order);
                item.putAll((JSONObject) o);
                obj.add(item);
            }
            return answer(true, "操作成功", obj);
        }
        return null;
    }

    // 某司机某状态的任务，按出发时间升序，pageNum 从 1 开始
    private JSONObject list(JSONArray orders, JSONObject p) {
        List<JSONObject> hits = new ArrayList<>();
        for (Object o : orders) {
            JSONObject order = (JSONObject) o;
            if (order.getString("fDriverId").equals(p.getString("driverId"))
                    && order.getIntValue("fStatus") == p.getIntValue("fStatus")) {
                hits.add(order);
            }
        }
        hits.sort(Comparator.comparingLong(o -> o.getLongValue("fGooffTime")));
        int limit = p.getIntValue("limit");
        JSONArray page = new JSONArray();
        for (int i = Math.max(0, (p.getIntValue("pageNum") - 1) * limit); i < Math.min(hits.size(), p.getIntValue("pageNum") * limit); i++) {
            JSONObject item = withoutPassengers(hits.get(i));
            item.put("fGooffTime", item.getString("fGooffTime"));
            page.add(item);
        }
        JSONObject obj = new JSONObject();
        obj.put("count", hits.size());
        obj.put("list", page);
        return answer(true, "操作成功", obj);
    }

    // 4 开始（子订单id）、2 改派（订单id）、6 乘客上车（乘客id）、5 完成（子订单id）
    private JSONObject updateOrder(JSONArray orders, String id, int to) {
        for (Object o : orders) {
            JSONObject order = (JSONObject) o;
            int status = order.getIntValue("fStatus");
            if (to == 6) {
                JSONObject passenger = find(order.getJSONArray("passengers"), "fId", id);
                if (passenger == null) {
                    continue;
                }
                if (status != 4) {
                    return answer(false, "订单不在进行中，不能接乘客", null);
                }
                if ("1".equals(passenger.getString("fShuttleStatus"))) {
                    return answer(false, "乘客已上车", null);
                }
                passenger.put("fShuttleStatus", "1");
                return answer(true, "操作成功", null);
            }
            if (!id.equals(order.getString(to == 2 ? "fId" : "fSuborderId"))) {
                continue;
            }
            if (to == 4) {
                if (status != 1) {
                    return answer(false, "订单不是待执行状态，不能开始", null);
                }
                for (Object other : orders) {
                    if (((JSONObject) other).getIntValue("fStatus") == 4
                            && order.getString("fDriverId").equals(((JSONObject) other).getString("fDriverId"))) {
                        return answer(false, "已有进行中的订单，请先完成", null);
                    }
                }
                order.put("fStatus", 4);
            } else if (to == 2) {
                if (status != 1) {
                    return answer(false, "只有待执行的订单可以改派", null);
                }
                order.put("fStatus", 6);
            } else if (to == 5) {
                if (status != 4) {
                    return answer(false, "订单不在进行中，不能结束", null);
                }
                for (Object passenger : order.getJSONArray("passengers")) {
                    if (!"1".equals(((JSONObject) passenger).getString("fShuttleStatus"))) {
                        return answer(false, "还有乘客未上车，不能结束", null);
                    }
                }
                order.put("fStatus", 5);
            } else {
                return answer(false, "不支持的订单状态", null);
            }
            return answer(true, "操作成功", null);
        }
        return answer(false, "订单不存在", null);
    }

    // 把 DriverBaseApp 带来的值存回资料各段；null 不覆盖
    private static void updateDriver(JSONObject record, JSONObject app) {
        dates(app);
        for (String[] section : UPDATE) {
            copy(app, section[0].isEmpty() ? record : record.getJSONObject(section[0]), section[1]);
        }
        JSONArray policies = app.getJSONArray("driverBaseInsuance");
        // 有商业险时 DriverBaseApp 的 fCompany/fStartTime/fEndTime 取自第一张商业险，只在没有时才是交强险的
        if (policies == null || policies.isEmpty()) {
            copy(app, record.getJSONObject("driverInsuranceManagerBean"), "fCompany fStartTime fEndTime");
        }
        if (policies != null) {
            JSONArray list = new JSONArray();
            for (Object o : policies) {
                JSONObject policy = copy((JSONObject) o, new JSONObject(), "fIds fNumber fCompany fStartTime fEndTime fVoucherUrl");
                if (policy.getString("fIds") == null || policy.getString("fIds").isEmpty()) {
                    policy.put("fIds", UUID.randomUUID().toString().substring(0, 8));
                }
                list.add(policy);
            }
            record.put("list", list);
        }
    }

    private static JSONObject copy(JSONObject from, JSONObject to, String keys) {
        for (String key : keys.split(" ")) {
            String[] names = key.split(":");
            if (from.get(names[0]) != null) {
                to.put(names[names.length - 1], from.get(names[0]));
            }
        }
        return to;
    }

    private static int filled(JSONObject section, String keys) {
        for (String key : keys.split(" ")) {
            if (section.getString(key) == null || section.getString(key).isEmpty()) {
                return 0;
            }
        }
        return 1;
    }

    private static JSONObject find(JSONArray items, String key, String value) {
        for (Object o : items) {
            if (value.equals(((JSONObject) o).getString(key))) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    private static JSONObject withoutPassengers(JSONObject order) {
        JSONObject item = new JSONObject(new HashMap<>(order));
        item.remove("passengers");
        return item;
    }

    private static JSONObject answer(boolean success, String msg, Object obj) {
        JSONObject res = new JSONObject();
        res.put("success", success);
        res.put("msg", msg);
        res.put("obj", obj);
        return res;
    }

    // 查询串和请求体（JSON 或表单）合成一个参数表
    private static JSONObject params(HttpExchange ex) throws IOException {
        JSONObject p = new JSONObject();
        form(ex.getRequestURI().getRawQuery(), p);
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        if (body.startsWith("{")) {
            p.putAll(JSON.parseObject(body));
        } else {
            form(body, p);
        }
        return p;
    }

    private static void form(String text, JSONObject p) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) {
                p.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
            }
        }
    }

    private static void dates(Object node) {
        if (node instanceof JSONArray) {
            for (Object o : (JSONArray) node) {
                dates(o);
            }
        } else if (node instanceof JSONObject) {
            for (Map.Entry<String, Object> e : ((JSONObject) node).entrySet()) {
                if (DATES.contains(e.getKey()) && e.getValue() != null) {
                    e.setValue(millis(e.getValue().toString()));
                } else {
                    dates(e.getValue());
                }
            }
        }
    }

    private static Object millis(String text) {
        try {
            if (text.matches("\\d{4}-\\d\\d-\\d\\d( \\d\\d:\\d\\d)?")) {
                return new SimpleDateFormat(text.length() > 10 ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd").parse(text).getTime();
            }
        } catch (ParseException e) {
            return text;
        }
        return text.matches("\\d+") ? (Object) Long.valueOf(text) : text;
    }
}
