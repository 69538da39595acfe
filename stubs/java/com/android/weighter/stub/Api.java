// Stand-in for the app's server (stubs/): the HTTP endpoints the app calls, answered from the data and the request.
package com.android.weighter.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.Predicate;

/**
 * Each call is answered from the Data and the request: success is HTTP 200 with the bare domain
 * JSON, failure HTTP 400 with resultCode and resultMessage, an unknown or missing session HTTP 401.
 */
final class Api {
    static final class Reply {
        final int status;
        final String json;

        Reply(int status, String json) {
            this.status = status;
            this.json = json;
        }
    }

    private static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private static final List<Integer> ENDPOINTS = Arrays.asList(1001, 1002, 1003, 1004, 1005, 1006, 1007, 1008, 1010,
            2001, 2003, 2004, 2005, 2006, 2007, 2008, 2009, 2010, 2011, 2012, 2013, 3001);
    private static final List<Integer> OPEN = Arrays.asList(1001, 1002, 1003, 1005);

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Random random = new Random();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, Integer> sessions = new HashMap<>();
    private final Data data;

    Api(Data data) {
        this.data = data;
    }

    static String error(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("resultCode", code);
        o.addProperty("resultMessage", message);
        return o.toString();
    }

    synchronized Reply call(int number, String sessionId, String body, String origin) {
        if (!ENDPOINTS.contains(number)) {
            return new Reply(404, error(404, "无此接口"));
        }
        Data.User me = null;
        if (!OPEN.contains(number)) {
            Integer userId = sessionId == null ? null : sessions.get(sessionId);
            me = userId == null ? null : data.user(userId);
            if (me == null) {
                return new Reply(401, error(401, "登录已失效，请重新登录"));
            }
        }
        try {
            JsonElement parsed = body.trim().isEmpty() ? new JsonObject() : gson.fromJson(body, JsonElement.class);
            if (!parsed.isJsonObject()) {
                throw new Fail(1, "请求格式错误");
            }
            Object reply = dispatch(number, me, sessionId, parsed.getAsJsonObject(), origin);
            return new Reply(200, reply == null ? "{}" : gson.toJson(reply));
        } catch (JsonParseException e) {
            return new Reply(400, error(1, "请求格式错误"));
        } catch (Fail f) {
            return new Reply(400, error(f.code, f.getMessage()));
        }
    }

    private Object dispatch(int number, Data.User me, String sessionId, JsonObject q, String origin) {
        switch (number) {
            case 1001: return validateCode(q);
            case 1002: return register(q);
            case 1003: return login(q);
            case 1004: return userInfo(me, sessionId);
            case 1005: return resetPassword(q);
            case 1006: return modifyPassword(me, q);
            case 1007: return modifyNickname(me, q);
            case 1008: return modifyPhone(me, q);
            case 1010: return upgrade(origin);
            case 2001: return stations(me, q);
            case 2003: return q.has("stationId") ? updateStation(me, q) : registerStation(me);
            case 2004: return changeBind(me, q);
            case 2005: return stationDetail(me, q);
            case 2006: return members(me, q);
            case 2007: return operateMember(me, q);
            case 2008: return records(me, q, origin);
            case 2009: return cars(me, q);
            case 2010: return goods(me, q);
            case 2011: return units(me, q);
            case 2012: return recordDetail(me, q, origin);
            case 2013: return search(me, q);
            default: return statistics(me, q);
        }
    }

    // ---- account ----

    private Object validateCode(JsonObject q) {
        String phone = text(q, "phone");
        if (phone.isEmpty()) {
            throw new Fail(1001003, "手机号码不能为空");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        // Stand-in for the SMS gateway: the user reads the code on the console. The reply still
        // carries it, as the server's does; the app leaves it unused.
        System.out.println("SMS to " + phone + ": " + code);
        JsonObject o = new JsonObject();
        o.addProperty("validateCode", code);
        return o;
    }

    synchronized String sentCode(String phone) {
        return codes.get(phone);
    }

    private boolean codeMatches(String phone, String code) {
        return code != null && code.equals(codes.get(phone));
    }

    private static boolean validPassword(String password) {
        return password != null && password.length() >= 6 && password.length() <= 20;
    }

    private Object register(JsonObject q) {
        String phone = text(q, "phone");
        String password = str(q, "password");
        if (data.userByPhone(phone) != null) {
            throw new Fail(1002001, "该手机号已注册");
        }
        if (!codeMatches(phone, str(q, "validateCode"))) {
            throw new Fail(1002002, "验证码错误");
        }
        if (!validPassword(password)) {
            throw new Fail(1002004, "密码须为6到20位");
        }
        codes.remove(phone);
        Data.User u = new Data.User();
        u.userId = data.nextUserId();
        u.phone = phone;
        u.password = password;
        u.userName = text(q, "userName").isEmpty() ? phone : text(q, "userName");
        data.users.add(u);
        return null;
    }

    private Object login(JsonObject q) {
        Data.User u = data.userByPhone(text(q, "phone"));
        if (u == null || !u.password.equals(str(q, "password"))) {
            throw new Fail(1003001, "手机号或密码错误");
        }
        if (u.enabled == 0) {
            throw new Fail(1003002, "该用户已被禁用");
        }
        String sessionId = UUID.randomUUID().toString().replace("-", "");
        sessions.put(sessionId, u.userId);
        return userInfo(u, sessionId);
    }

    private Object userInfo(Data.User u, String sessionId) {
        JsonObject o = new JsonObject();
        o.addProperty("sessionId", sessionId);
        o.addProperty("userId", u.userId);
        o.addProperty("userName", u.userName);
        o.addProperty("phone", u.phone);
        return o;
    }

    private Object resetPassword(JsonObject q) {
        String phone = text(q, "phone");
        String password = str(q, "password");
        Data.User u = data.userByPhone(phone);
        if (u == null) {
            throw new Fail(1005001, "该手机号未注册");
        }
        if (!codeMatches(phone, str(q, "validateCode"))) {
            throw new Fail(1005002, "验证码错误");
        }
        if (!validPassword(password)) {
            throw new Fail(1005003, "密码须为6到20位");
        }
        codes.remove(phone);
        u.password = password;
        return null;
    }

    private Object modifyPassword(Data.User me, JsonObject q) {
        if (!me.password.equals(str(q, "password"))) {
            throw new Fail(1006001, "原密码错误");
        }
        if (!validPassword(str(q, "newPassword"))) {
            throw new Fail(1006003, "新密码须为6到20位");
        }
        me.password = str(q, "newPassword");
        return null;
    }

    private Object modifyNickname(Data.User me, JsonObject q) {
        String name = text(q, "userName");
        if (name.isEmpty()) {
            throw new Fail(1007002, "昵称不能为空");
        }
        for (Data.User u : data.users) {
            if (u != me && name.equals(u.userName)) {
                throw new Fail(1007001, "该昵称已存在");
            }
        }
        me.userName = name;
        return null;
    }

    private Object modifyPhone(Data.User me, JsonObject q) {
        if (!codeMatches(me.phone, str(q, "validateCode"))) {
            throw new Fail(1008004, "验证码错误");
        }
        String phone = text(q, "newPhone");
        if (phone.isEmpty()) {
            throw new Fail(1008005, "新手机号不能为空");
        }
        if (data.userByPhone(phone) != null) {
            throw new Fail(1008001, "新手机号已被注册");
        }
        codes.remove(me.phone);
        me.phone = phone;
        return null;
    }

    /** The path of the upgrade file that 1010 announces, as the data gives it. */
    String upgradeFilePath() {
        return data.upgrade.get("updateFileUrl").getAsString();
    }

    private Object upgrade(String origin) {
        JsonObject o = data.upgrade.deepCopy();
        o.addProperty("updateFileUrl", absolute(origin, o.get("updateFileUrl").getAsString()));
        return o;
    }

    // ---- stations and members ----

    private boolean hasRight(Data.User u, int stationId, int right) {
        Data.Link l = data.link(u.userId, stationId);
        return l != null && l.MapStatus == 1 && l.RightList != null && l.RightList.contains(right);
    }

    private JsonObject stationJson(Data.Station s, Data.User u) {
        JsonObject o = gson.toJsonTree(s).getAsJsonObject();
        o.remove("Meters");
        o.remove("LimitDays");
        int userNum = 0;
        for (Data.Link l : data.links) {
            if (l.StationId == s.StationId && l.MapStatus == 1) {
                userNum++;
            }
        }
        Data.Link l = data.link(u.userId, s.StationId);
        o.addProperty("UserNum", userNum);
        o.addProperty("Exist", 1);
        o.addProperty("IsEdit", hasRight(u, s.StationId, 2) ? 1 : 0);
        o.addProperty("MapStatus", l == null ? 0 : l.MapStatus);
        o.addProperty("MapRoleId", l == null ? 0 : l.RoleId);
        o.addProperty("MapRoleName", l == null ? "" : l.RoleName);
        o.add("RightList", gson.toJsonTree(l == null || l.RightList == null ? Collections.emptyList() : l.RightList));
        return o;
    }

    private Object stations(Data.User me, JsonObject q) {
        boolean map = num(q, "isMapUsed", 0) == 1;
        List<JsonObject> out = new ArrayList<>();
        for (Data.Station s : data.stations) {
            Data.Link l = data.link(me.userId, s.StationId);
            if (l != null && (!map || l.MapStatus == 1)) {
                out.add(stationJson(s, me));
            }
        }
        return page(out, q);
    }

    private Object registerStation(Data.User me) {
        for (Data.Station s : data.stations) {
            if (s.Status == 0 && s.CreateUid == me.userId) {
                JsonObject o = stationJson(s, me);
                o.addProperty("hasNoUse", 1);
                return o;
            }
        }
        // The auth code is a licence code: the stand-in holds no key for it and accepts none.
        throw new Fail(2003001, "授权码无效");
    }

    private Object updateStation(Data.User me, JsonObject q) {
        Data.Station s = data.station(num(q, "stationId", -1));
        if (s == null || !hasRight(me, s.StationId, 2)) {
            throw new Fail(2003002, "无权修改该站点");
        }
        s.StationName = q.has("stationName") ? str(q, "stationName") : s.StationName;
        s.Contacter = q.has("contacter") ? str(q, "contacter") : s.Contacter;
        s.ContacterPhone = q.has("contacterPhone") ? str(q, "contacterPhone") : s.ContacterPhone;
        s.Address = q.has("address") ? str(q, "address") : s.Address;
        return stationJson(s, me);
    }

    private Object changeBind(Data.User me, JsonObject q) {
        Data.Station s = data.stationByCode(text(q, "stationCode"));
        if (s == null) {
            throw new Fail(2004001, "站点不存在");
        }
        Data.Link l = data.link(me.userId, s.StationId);
        int action = num(q, "action", 0);
        if (action == 1) {
            if (l != null) {
                throw new Fail(2004002, l.MapStatus == 0 ? "已申请绑定该站点" : "已绑定该站点");
            }
            l = new Data.Link();
            l.UserId = me.userId;
            l.StationId = s.StationId;
            l.RoleName = "申请者";
            l.RightList = new ArrayList<>();
            data.links.add(l);
        } else if (action == 2) {
            if (!hasRight(me, s.StationId, 3)) {
                throw new Fail(2004003, "无权解绑该站点");
            }
            data.links.remove(l);
        } else {
            throw new Fail(2004004, "未知操作");
        }
        return null;
    }

    private Object stationDetail(Data.User me, JsonObject q) {
        Data.Station s = data.station(num(q, "stationId", -1));
        if (s == null || data.link(me.userId, s.StationId) == null) {
            throw new Fail(2005001, "未绑定该站点");
        }
        return stationJson(s, me);
    }

    private Object members(Data.User me, JsonObject q) {
        int stationId = num(q, "stationId", -1);
        if (!hasRight(me, stationId, 2)) {
            throw new Fail(2006001, "无权管理该站点成员");
        }
        String key = text(q, "key");
        List<JsonObject> out = new ArrayList<>();
        for (int status = 0; status <= 1; status++) {
            for (Data.Link l : data.links) {
                Data.User u = data.user(l.UserId);
                if (l.StationId != stationId || l.MapStatus != status
                        || !(u.userName.contains(key) || u.phone.contains(key))) {
                    continue;
                }
                JsonObject m = new JsonObject();
                m.addProperty("StationId", stationId);
                m.addProperty("UserId", u.userId);
                m.addProperty("UserName", u.userName);
                m.addProperty("UserPhone", u.phone);
                m.addProperty("RoleId", l.RoleId);
                m.addProperty("RoleName", l.RoleName);
                m.addProperty("Status", l.MapStatus);
                // What the requester may do to this user: approve (1) or reject (5) an
                // applicant, remove (2) another member.
                List<Integer> rights = status == 0 ? Arrays.asList(1, 5)
                        : u == me ? Collections.<Integer>emptyList() : Collections.singletonList(2);
                m.add("RightList", gson.toJsonTree(rights));
                out.add(m);
            }
        }
        return page(out, q);
    }

    private Object operateMember(Data.User me, JsonObject q) {
        int stationId = num(q, "stationId", -1);
        int userId = num(q, "userId", -1);
        int action = num(q, "action", 0);
        if (!hasRight(me, stationId, 2)) {
            throw new Fail(2007001, "无权管理该站点成员");
        }
        Data.Link l = data.link(userId, stationId);
        if (action == 1 && l != null && l.MapStatus == 0) {
            l.MapStatus = 1;
            l.RoleId = 2;
            l.RoleName = "成员";
            l.RightList = new ArrayList<>(Collections.singletonList(3));
        } else if (l != null && ((action == 2 && l.MapStatus == 1 && userId != me.userId)
                || (action == 5 && l.MapStatus == 0))) {
            data.links.remove(l);
        } else {
            throw new Fail(2007002, "操作无效");
        }
        return null;
    }

    // ---- weigh records and statistics ----

    /** The requested station, which the user must be bound to. */
    private int boundStation(Data.User me, JsonObject q, int failCode) {
        int stationId = num(q, "stationId", -1);
        Data.Link l = data.link(me.userId, stationId);
        if (l == null || l.MapStatus != 1) {
            throw new Fail(failCode, "无权查看该站点的数据");
        }
        return stationId;
    }

    private static String time(Data.Record r, int limitTimeType) {
        return limitTimeType == 1 ? r.GrossTime : limitTimeType == 2 ? r.TareTime : r.UpdateTime;
    }

    /** The station's records in the date range and matching the filter keys, newest first. */
    private List<Data.Record> filter(int stationId, JsonObject q) {
        int type = num(q, "limitTimeType", 0);
        String from = text(q, "startTime");
        String to = text(q, "endTime");
        String from0 = from.length() > 10 ? from.substring(0, 10) : from;
        String to0 = to.length() > 10 ? to.substring(0, 10) : to;
        String glideNo = text(q, "glideNo");
        String weightType = text(q, "weightType");
        int sender = num(q, "senderId", 0);
        int receiver = num(q, "receiverId", 0);
        int car = num(q, "carId", 0);
        int goods = num(q, "goodsId", 0);
        List<Data.Record> out = new ArrayList<>();
        for (Data.Record r : data.records) {
            String t = time(r, type);
            if (r.StationId == stationId
                    && (from0.isEmpty() || t.compareTo(from0 + " 00:00:00") >= 0)
                    && (to0.isEmpty() || t.compareTo(to0 + " 23:59:59") <= 0)
                    && (glideNo.isEmpty() || glideNo.equals(r.GlideNo))
                    && (weightType.isEmpty() || weightType.equalsIgnoreCase(r.WeightType))
                    && (sender <= 0 || sender == r.SenderId) && (receiver <= 0 || receiver == r.ReceiverId)
                    && (car <= 0 || car == r.CarId) && (goods <= 0 || goods == r.GoodsId)) {
                out.add(r);
            }
        }
        out.sort((a, b) -> {
            int c = time(b, type).compareTo(time(a, type));
            return c != 0 ? c : Long.compare(b.AutoId, a.AutoId);
        });
        return out;
    }

    private JsonObject recordJson(Data.Record r, String origin) {
        JsonObject o = gson.toJsonTree(r).getAsJsonObject();
        o.remove("day");
        o.remove("grossAt");
        o.remove("tareAt");
        JsonArray pics = new JsonArray();
        for (String pic : r.PicList == null ? Collections.<String>emptyList() : r.PicList) {
            pics.add(absolute(origin, pic));
        }
        o.add("PicList", pics);
        return o;
    }

    private Object records(Data.User me, JsonObject q, String origin) {
        List<JsonObject> out = new ArrayList<>();
        for (Data.Record r : filter(boundStation(me, q, 2008001), q)) {
            out.add(recordJson(r, origin));
        }
        return page(out, q);
    }

    private Object recordDetail(Data.User me, JsonObject q, String origin) {
        int stationId = boundStation(me, q, 2012001);
        long autoId = lnum(q, "autoId");
        for (Data.Record r : data.records) {
            if (r.AutoId == autoId && r.StationId == stationId) {
                return recordJson(r, origin);
            }
        }
        throw new Fail(2012002, "该过磅记录不存在");
    }

    private Object cars(Data.User me, JsonObject q) {
        int stationId = boundStation(me, q, 2009001);
        List<Data.Car> out = new ArrayList<>();
        for (Data.Car c : data.cars) {
            if (c.StationId == stationId && c.CarNo.contains(text(q, "carNo"))) {
                out.add(c);
            }
        }
        return page(out, q);
    }

    private Object goods(Data.User me, JsonObject q) {
        int stationId = boundStation(me, q, 2010001);
        List<Data.Goods> out = new ArrayList<>();
        for (Data.Goods g : data.goods) {
            if (g.StationId == stationId && g.GoodsName.contains(text(q, "goodsName"))) {
                out.add(g);
            }
        }
        return page(out, q);
    }

    private Object units(Data.User me, JsonObject q) {
        int stationId = boundStation(me, q, 2011001);
        int type = num(q, "unitType", 0);
        List<Data.Unit> out = new ArrayList<>();
        for (Data.Unit u : data.units) {
            if (u.StationId == stationId && (type <= 0 || u.UnitType == type) && u.UnitName.contains(text(q, "unitName"))) {
                out.add(u);
            }
        }
        return page(out, q);
    }

    private static JsonObject searchItem(int type, int id, String name, String label, int count) {
        JsonObject o = new JsonObject();
        o.addProperty("ItemId", id);
        o.addProperty("ItemType", type);
        o.addProperty("ItemWeighNum", count);
        o.addProperty("ItemName", name);
        o.addProperty("ItemShowName", label + name);
        return o;
    }

    private static int count(List<Data.Record> records, Predicate<Data.Record> test) {
        int count = 0;
        for (Data.Record r : records) {
            count += test.test(r) ? 1 : 0;
        }
        return count;
    }

    private Object search(Data.User me, JsonObject q) {
        int stationId = boundStation(me, q, 2013001);
        String key = text(q, "key");
        List<Data.Record> records = filter(stationId, new JsonObject());
        List<JsonObject> out = new ArrayList<>();
        for (Data.Record r : records) {
            if (r.GlideNo.contains(key) && r.GlideNo.matches("\\d{1,9}")) {
                out.add(searchItem(0, Integer.parseInt(r.GlideNo), r.GlideNo, "过磅单号：",
                        count(records, o -> o.GlideNo.equals(r.GlideNo))));
            }
        }
        for (Data.Unit u : data.units) {
            if (u.StationId == stationId && u.UnitName.contains(key)) {
                out.add(searchItem(u.UnitType == 1 ? 1 : 2, u.UnitId, u.UnitName, u.UnitType == 1 ? "供货单位：" : "收货单位：",
                        count(records, r -> (u.UnitType == 1 ? r.SenderId : r.ReceiverId) == u.UnitId)));
            }
        }
        for (Data.Car c : data.cars) {
            if (c.StationId == stationId && c.CarNo.contains(key)) {
                out.add(searchItem(3, c.CarId, c.CarNo, "车号：", count(records, r -> r.CarId == c.CarId)));
            }
        }
        for (Data.Goods g : data.goods) {
            if (g.StationId == stationId && g.GoodsName.contains(key)) {
                out.add(searchItem(4, g.GoodsId, g.GoodsName, "品名：", count(records, r -> r.GoodsId == g.GoodsId)));
            }
        }
        JsonObject o = new JsonObject();
        o.add("list", gson.toJsonTree(out));
        o.addProperty("recordCount", out.size());
        return o;
    }

    /** The value of a record in the dimension of statType: 0 glide number, 1 sender … 5 weight type. */
    private static String dimension(Data.Record r, int statType) {
        switch (statType) {
            case 1: return String.valueOf(r.SenderId);
            case 2: return String.valueOf(r.ReceiverId);
            case 3: return String.valueOf(r.CarId);
            case 4: return String.valueOf(r.GoodsId);
            case 5: return r.WeightType;
            default: return r.GlideNo;
        }
    }

    private static String dimensionName(Data.Record r, int statType) {
        switch (statType) {
            case 1: return r.Sender;
            case 2: return r.Receiver;
            case 3: return r.CarNo;
            case 4: return r.Goods;
            default: return r.WeightType;
        }
    }

    private Object statistics(Data.User me, JsonObject q) {
        int stationId = boundStation(me, q, 3001001);
        int statType = num(q, "statType", 0);
        String statVal = text(q, "statVal");
        boolean byGoods = statType == 4 || (statType != 0 && num(q, "isNoGoods", 0) != 1);
        Map<String, List<Data.Record>> groups = new LinkedHashMap<>();
        if (statType == 0) {
            groups.put("", new ArrayList<>());
        }
        for (Data.Record r : filter(stationId, q)) {
            if (!statVal.isEmpty() && !statVal.equalsIgnoreCase(dimension(r, statType))) {
                continue;
            }
            String key = statType == 0 ? "" : dimension(r, statType) + (byGoods ? "|" + r.GoodsId : "");
            groups.computeIfAbsent(key, k -> new ArrayList<>()).add(r);
        }
        List<JsonObject> out = new ArrayList<>();
        for (List<Data.Record> group : groups.values()) {
            Data.Record first = group.isEmpty() ? null : group.get(0);
            double net = 0;
            double bundle = 0;
            double actual = 0;
            double sum = 0;
            for (Data.Record r : group) {
                net += r.Net;
                bundle += r.Bundle;
                actual += r.Actual;
                sum += r.Sum;
            }
            JsonObject o = new JsonObject();
            o.addProperty("StatisticsName", statType == 0 ? "合计" : dimensionName(first, statType));
            o.addProperty("StatisticsVal", statType == 0 ? statVal : dimension(first, statType));
            o.addProperty("GoodsId", byGoods ? first.GoodsId : 0);
            o.addProperty("GoodsName", byGoods ? first.Goods : "");
            o.addProperty("TcarNum", group.size());
            o.addProperty("Tnet", Data.round(net));
            o.addProperty("Tbundle", Data.round(bundle));
            o.addProperty("Tactual", Data.round(actual));
            o.addProperty("Tsum", Data.round(sum));
            out.add(o);
        }
        return page(out, q);
    }

    // ---- realtime dashboard ----

    /** The meter readings of the station with this code, each a flat object with its id; null for an unknown code. */
    synchronized List<JsonObject> meters(String stationCode) {
        Data.Station s = data.stationByCode(stationCode);
        if (s == null) {
            return null;
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject reading : s.Meters) {
            JsonObject o = new JsonObject();
            o.addProperty("id", String.valueOf(s.StationId));
            for (Map.Entry<String, JsonElement> e : reading.entrySet()) {
                o.add(e.getKey(), e.getValue().deepCopy());
            }
            out.add(o);
        }
        return out;
    }

    // ---- request and reply helpers ----

    private JsonObject page(List<?> all, JsonObject q) {
        int index = Math.max(1, num(q, "pageIndex", 1));
        int size = num(q, "pageSize", 20);
        size = size > 0 ? size : 20;
        JsonArray list = new JsonArray();
        for (int i = (index - 1) * size; i < Math.min(all.size(), index * size); i++) {
            list.add(gson.toJsonTree(all.get(i)));
        }
        JsonObject o = new JsonObject();
        o.add("list", list);
        o.addProperty("recordCount", all.size());
        return o;
    }

    /** A path of the stand-in itself ("/img/1.png") becomes a URL on the host the app called. */
    private static String absolute(String origin, String url) {
        return url.startsWith("/") ? origin + url.substring(1) : url;
    }

    private static String str(JsonObject q, String key) {
        JsonElement e = q.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static String text(JsonObject q, String key) {
        String s = str(q, key);
        return s == null ? "" : s.trim();
    }

    /** A number, sent as a JSON number or a numeric string; absent, empty or not numeric: def. */
    private static int num(JsonObject q, String key, int def) {
        try {
            return new BigDecimal(text(q, key)).intValue();
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static long lnum(JsonObject q, String key) {
        try {
            return new BigDecimal(text(q, key)).longValue();
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
