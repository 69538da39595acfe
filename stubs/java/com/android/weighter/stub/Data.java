// Stand-in for the app's server (stubs/): the data it holds, loaded from stubs/data.json on each start.
package com.android.weighter.stub;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.List;
import java.util.function.Predicate;

/**
 * Users, stations, user↔station links, cars, goods, units, weigh records, upgrade info and the
 * meters of each station. Record dates are stored as day offsets and made absolute at load, with
 * the names and the derived weights and amounts.
 */
final class Data {
    static final class User {
        int userId;
        String phone;
        String password;
        String userName;
        int enabled = 1;
    }

    static final class Station {
        int StationId;
        String StationName;
        String StationCode;
        String DeviceId;
        String Contacter;
        String ContacterPhone;
        String Address;
        int Status;
        int CreateUid;
        String LimitTime;
        int LimitDays;
        List<JsonObject> Meters;
    }

    static final class Link {
        int UserId;
        int StationId;
        int MapStatus;
        int RoleId;
        String RoleName;
        List<Integer> RightList;
    }

    static final class Car {
        int CarId;
        int StationId;
        String CarNo;
        String CreateTime;
    }

    static final class Goods {
        int GoodsId;
        int StationId;
        String GoodsName;
        String GoodsSpec;
        String CreateTime;
    }

    static final class Unit {
        int UnitId;
        int StationId;
        String UnitName;
        int UnitType;
        String CreateTime;
    }

    static final class Record {
        long AutoId;
        String GlideNo;
        int StationId;
        String StationCode;
        int SenderId;
        String Sender;
        int ReceiverId;
        String Receiver;
        int CarId;
        String CarNo;
        int GoodsId;
        String Goods;
        String Spec;
        double Gross;
        double Tare;
        double Net;
        double Bundle;
        double Actual;
        double Price;
        double Cost;
        double Sum;
        String WeightType;
        String GrossMan;
        String TareMan;
        String GrossAddr;
        String UpdateUser;
        String Remark;
        String FirstTime;
        String SecondTime;
        String GrossTime;
        String TareTime;
        String CreateTime;
        String UpdateTime;
        List<String> PicList;
        int day;
        String grossAt;
        String tareAt;
    }

    List<User> users;
    List<Station> stations;
    List<Link> links;
    List<Car> cars;
    List<Goods> goods;
    List<Unit> units;
    List<Record> records;
    JsonObject upgrade;

    /** From the file named by -Dstandin.data, else data.json on the class path, else stubs/data.json. */
    static Data load() throws IOException {
        String path = System.getProperty("standin.data");
        InputStream in = path != null ? new FileInputStream(path) : Data.class.getResourceAsStream("/data.json");
        if (in == null) {
            in = new FileInputStream("stubs/data.json");
        }
        Data data;
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            data = new Gson().fromJson(reader, Data.class);
        }
        data.derive(LocalDate.now());
        return data;
    }

    private void derive(LocalDate today) {
        String created = today.minusDays(180) + " 08:00:00";
        for (Station s : stations) {
            s.LimitTime = today.plusDays(s.LimitDays).toString();
        }
        for (Car c : cars) {
            c.CreateTime = created;
        }
        for (Goods g : goods) {
            g.CreateTime = created;
        }
        for (Unit u : units) {
            u.CreateTime = created;
        }
        for (Record r : records) {
            r.StationCode = station(r.StationId).StationCode;
            r.Sender = unit(r.SenderId).UnitName;
            r.Receiver = unit(r.ReceiverId).UnitName;
            r.CarNo = car(r.CarId).CarNo;
            r.Goods = goods(r.GoodsId).GoodsName;
            r.Spec = goods(r.GoodsId).GoodsSpec;
            r.Net = round(r.Gross - r.Tare);
            r.Actual = round(r.Net - r.Bundle);
            r.Sum = round(r.Actual * r.Price);
            String date = today.plusDays(r.day).toString();
            r.GrossTime = date + " " + r.grossAt;
            r.TareTime = date + " " + r.tareAt;
            boolean grossFirst = r.GrossTime.compareTo(r.TareTime) <= 0;
            r.FirstTime = grossFirst ? r.GrossTime : r.TareTime;
            r.SecondTime = grossFirst ? r.TareTime : r.GrossTime;
            r.CreateTime = r.FirstTime;
            r.UpdateTime = r.SecondTime;
        }
    }

    static double round(double value) {
        return Math.round(value * 1000) / 1000.0;
    }

    static <T> T find(List<T> list, Predicate<T> test) {
        for (T item : list) {
            if (test.test(item)) {
                return item;
            }
        }
        return null;
    }

    User user(int id) {
        return find(users, u -> u.userId == id);
    }

    User userByPhone(String phone) {
        return find(users, u -> u.phone.equals(phone));
    }

    int nextUserId() {
        int max = 0;
        for (User u : users) {
            max = Math.max(max, u.userId);
        }
        return max + 1;
    }

    Station station(int id) {
        return find(stations, s -> s.StationId == id);
    }

    Station stationByCode(String code) {
        return find(stations, s -> s.StationCode.equals(code));
    }

    Link link(int userId, int stationId) {
        return find(links, l -> l.UserId == userId && l.StationId == stationId);
    }

    Unit unit(int id) {
        return find(units, u -> u.UnitId == id);
    }

    Car car(int id) {
        return find(cars, c -> c.CarId == id);
    }

    Goods goods(int id) {
        return find(goods, g -> g.GoodsId == id);
    }
}
