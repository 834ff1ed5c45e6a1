/*
 * Stands in for the app's REST server (with CoolServer): the data and the rules behind each call,
 * held in memory and seeded from stubs/server/seed.json. Every answer is computed from what it
 * holds and what was posted.
 */
package stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;
import java.util.function.Predicate;

/**
 * Stock balances are never stored: held() recomputes each Pos balance from the stock-in and
 * stock-out lists, or from the transfer-in and transfer-out lines, and heldBoxes() and
 * emptyBoxes() likewise derive box counts from the BoxMove ledger. Writes to stocks, outs and
 * transfers go through change(), which applies the add, replace or delete, then restores the list
 * and throws Fail if any position would fall below zero. Incoming parameters arrive as P, fill()
 * copies them reflectively into same-named record fields, and stamp() gives moves, stocks, outs
 * and transfers ids from one shared counter, plus an order number and a timestamp. authorized()
 * accepts only bearer tokens added by login(), and list calls return ten-row pages built by
 * paged().
 */
final class Store {
    static final int PAGE_SIZE = 10;
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final String IN = "领取", BACK = "归还", TAKE = "提取";

    /** A refused call: the HTTP status and the message the app shows. */
    static final class Fail extends RuntimeException {
        final int status;

        Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** A call's parameters: form or query fields, or the top level of an upJson body. */
    static final class P {
        final Map<String, String> form;
        final JsonObject json;

        P(Map<String, String> form, JsonObject json) {
            this.form = form;
            this.json = json;
        }

        static P of(JsonObject o) {
            Map<String, String> m = new HashMap<>();
            for (Map.Entry<String, JsonElement> e : o.entrySet()) {
                if (!e.getValue().isJsonPrimitive()) continue;
                m.put(e.getKey(), e.getValue().getAsJsonPrimitive().isBoolean()
                        ? (e.getValue().getAsBoolean() ? "1" : "0") : e.getValue().getAsString());
            }
            return new P(m, o);
        }

        String str(String k) {
            String v = form.get(k);
            return v == null ? null : v.trim();
        }

        boolean has(String k) {
            String v = str(k);
            return v != null && !v.isEmpty();
        }

        String need(String k) {
            if (!has(k)) throw new Fail(422, "缺少参数 " + k);
            return str(k);
        }

        int num(String k) {
            String v = need(k);
            try {
                return new BigDecimal(v).intValueExact();
            } catch (ArithmeticException | NumberFormatException e) {
                throw new Fail(422, "参数格式错误 " + k + ": " + v);
            }
        }

        Integer opt(String k) {
            return has(k) ? num(k) : null;
        }

        boolean flag(String k) {
            return "1".equals(str(k));
        }
    }

    // ---- records (field names are the JSON names) ----
    static final class Category {
        int id, parent_id;
        String name;
    }

    static final class Role {
        int id;
        String type, name, tel, address, car_number, is_vip;
        Integer manager_id;
    }

    static final class BoxMove {
        int id, role_id, box_count;
        String box_type, state, note, order_number, created_at;
        Integer driver_id, agent_id;
    }

    static final class StockIn {
        int id, role_id, category_id, box_count;
        String box_type, weight, store_name, unit_price, supply_address, note, order_number, created_at;
        Integer driver_id, agent_id, box_owner_id;
    }

    static final class StockOut {
        int id, shipper_id, businessman_id, category_id, box_count, type = -1;
        String box_type, mao_weight, pi_weight, clean_weight, businessman_price, shipper_price, store_name,
                note, is_deposit, order_number, created_at;
    }

    static final class Line {
        int category_id, box_count;
        String box_type, store_name, mao_weight, pi_weight, clean_weight, unit_price, total_price;
    }

    static final class Transfer {
        int id, role_id, is_self, is_process;
        String supply_address, note, order_number, created_at;
        List<Line> items = new ArrayList<>();
    }

    /** One stock position: whose goods, which grade, in which store, in which box type. */
    record Pos(int role, int category, String store, String box) {
    }

    final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private String username, password;
    private JsonObject cool;
    private final Set<String> tokens = new HashSet<>();
    private final Map<Integer, Category> categories = new LinkedHashMap<>();
    private final Map<String, BigDecimal> deposits = new LinkedHashMap<>();
    private final Map<String, Integer> ownBoxes = new LinkedHashMap<>();
    private final List<String> stores = new ArrayList<>();
    private final Map<Integer, Role> roles = new LinkedHashMap<>();
    private final List<BoxMove> moves = new ArrayList<>();
    private final List<StockIn> stocks = new ArrayList<>();
    private final List<StockOut> outs = new ArrayList<>();
    private final List<Transfer> transferIns = new ArrayList<>(), transferOuts = new ArrayList<>();
    private int nextCategoryId = 1, nextRoleId = 1, nextId = 1;

    static Store load(Path seed) throws IOException {
        Store s = new Store();
        JsonObject o = JsonParser.parseString(Files.readString(seed, StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject account = o.getAsJsonObject("account");
        s.username = account.get("username").getAsString();
        s.password = account.get("password").getAsString();
        s.cool = account.getAsJsonObject("cool");
        for (JsonElement e : o.getAsJsonArray("categories")) s.seedCategory(e.getAsJsonObject(), 0);
        for (JsonElement e : o.getAsJsonArray("boxes")) {
            JsonObject b = e.getAsJsonObject();
            s.deposits.put(b.get("name").getAsString(), b.get("deposit").getAsBigDecimal());
            s.ownBoxes.put(b.get("name").getAsString(), b.has("count") ? b.get("count").getAsInt() : 0);
        }
        for (JsonElement e : o.getAsJsonArray("stores")) s.stores.add(e.getAsString());
        return s;
    }

    private void seedCategory(JsonObject o, int parent) {
        Category c = new Category();
        c.id = o.has("id") ? o.get("id").getAsInt() : nextCategoryId;
        c.name = o.get("name").getAsString();
        c.parent_id = parent;
        categories.put(c.id, c);
        nextCategoryId = Math.max(nextCategoryId, c.id + 1);
        if (o.has("children")) for (JsonElement e : o.getAsJsonArray("children")) seedCategory(e.getAsJsonObject(), c.id);
    }

    // ---- session ----
    Object login(P p) {
        if (!username.equals(p.str("username")) || !password.equals(p.str("password"))) {
            throw new Fail(422, "用户名或密码错误");
        }
        String token = UUID.randomUUID().toString();
        tokens.add(token);
        return map("access_token", token, "cool", cool);
    }

    boolean authorized(String header) {
        return header != null && header.startsWith("Bearer ") && tokens.contains(header.substring(7).trim());
    }

    // ---- roles ----
    Object roles(P p, String path) {
        String type = p.str("type"), name = p.has("name") ? p.str("name") : "";
        List<Role> list = new ArrayList<>();
        for (Role r : roles.values()) {
            if ((type == null || type.isEmpty() || type.equals(r.type)) && r.name.contains(name)) list.add(r);
        }
        return paged(list, p, path);
    }

    Object addRole(P p) {
        Role r = fill(new Role(), p);
        p.need("type");
        p.need("name");
        p.need("tel");
        if (r.manager_id != null && !roles.containsKey(r.manager_id)) throw new Fail(422, "分管经理不存在");
        r.id = nextRoleId++;
        roles.put(r.id, r);
        return r;
    }

    /** Role 0 is the storage itself, named after the account's cool_name. */
    private Role role(int id) {
        if (id == 0) {
            Role r = new Role();
            r.type = "0";
            r.name = cool.get("cool_name").getAsString();
            r.tel = "";
            return r;
        }
        Role r = roles.get(id);
        if (r == null) throw new Fail(422, "角色不存在: " + id);
        return r;
    }

    private String nameOf(Integer id) {
        return id == null || (id != 0 && !roles.containsKey(id)) ? "" : role(id).name;
    }

    private String telOf(int id) {
        return id != 0 && !roles.containsKey(id) ? "" : role(id).tel;
    }

    // ---- categories, stores, boxes ----
    Object categories(Integer parent) {
        if (parent != null && !categories.containsKey(parent)) throw new Fail(404, "分类不存在");
        List<Category> list = new ArrayList<>();
        for (Category c : categories.values()) if (c.parent_id == (parent == null ? 0 : parent)) list.add(c);
        return list;
    }

    Object addCategory(P p) {
        String name = p.need("name");
        int parent = p.num("parent_id");
        if (parent != 0 && !categories.containsKey(parent)) throw new Fail(422, "上级分类不存在");
        for (Category c : categories.values()) {
            if (c.parent_id == parent && c.name.equals(name)) throw new Fail(422, "分类已存在: " + name);
        }
        Category c = new Category();
        c.id = nextCategoryId++;
        c.name = name;
        c.parent_id = parent;
        categories.put(c.id, c);
        return c;
    }

    /** The category path joined by "-", e.g. 苹果-富士-80#. */
    private String family(int id) {
        Category c = categories.get(id);
        if (c == null) return "";
        return c.parent_id == 0 ? c.name : family(c.parent_id) + "-" + c.name;
    }

    Object stores() {
        return stores;
    }

    Object boxes() {
        return new ArrayList<>(deposits.keySet());
    }

    private void check(int category, String store, String box) {
        if (!categories.containsKey(category)) throw new Fail(422, "货物分类不存在: " + category);
        if (!stores.contains(store)) throw new Fail(422, "冷库不存在: " + store);
        checkBox(box);
    }

    private void checkBox(String box) {
        if (!deposits.containsKey(box)) throw new Fail(422, "箱子类型不存在: " + box);
    }

    // ---- box ledger ----
    Object moveBoxes(P p, String state) {
        BoxMove m = fill(new BoxMove(), p);
        role(p.num("role_id"));
        checkBox(p.need("box_type"));
        if (p.num("box_count") <= 0) throw new Fail(422, "箱数必须大于0");
        if (state.equals(TAKE)) {
            int empty = emptyBoxes(m.role_id, m.box_type);
            if (m.box_count > empty) throw new Fail(422, "空箱不足，可提取 " + empty + " 个");
        }
        m.state = state;
        stamp(m, moves, state.equals(IN) ? "LX" : state.equals(BACK) ? "HX" : "TX");
        return map("id", m.id, "order_number", m.order_number, "created_at", m.created_at);
    }

    /** Boxes on a role's account; for role 0 the storage's own boxes less those lent out. */
    private int heldBoxes(int role, String box) {
        int n = role == 0 ? ownBoxes.getOrDefault(box, 0) : 0;
        for (BoxMove m : moves) {
            if (!m.box_type.equals(box)) continue;
            int lent = m.state.equals(IN) ? m.box_count : m.state.equals(BACK) ? -m.box_count : 0;
            if (m.role_id == role) n += m.state.equals(TAKE) ? -m.box_count : lent;
            else if (role == 0 && m.role_id != 0) n -= lent;
        }
        return n;
    }

    /** Held boxes less those filled with the role's goods in storage (stocks and transfers). */
    private int emptyBoxes(int role, String box) {
        int filled = 0;
        for (boolean transfer : new boolean[]{false, true}) {
            for (Map.Entry<Pos, Integer> e : held(transfer).entrySet()) {
                if (e.getKey().role() == role && e.getKey().box().equals(box)) filled += e.getValue();
            }
        }
        return Math.max(0, heldBoxes(role, box) - filled);
    }

    Object boxesOf(int roleId) {
        role(roleId);
        List<Object> list = new ArrayList<>();
        for (String box : deposits.keySet()) {
            int held = heldBoxes(roleId, box);
            if (held > 0) list.add(map("box_type", box, "box_count", held, "empty_box_count", emptyBoxes(roleId, box)));
        }
        return list;
    }

    Object boxStatistics(P p, String path) {
        List<Object> rows = new ArrayList<>();
        int total = 0;
        for (Role r : roles.values()) {
            if (moves.stream().noneMatch(m -> m.role_id == r.id)) continue;
            int count = 0;
            for (String box : deposits.keySet()) count += heldBoxes(r.id, box);
            total += count;
            rows.add(map("id", r.id, "name", r.name, "tel", r.tel, "total_count", count));
        }
        return paged(rows, p, path, "total", total);
    }

    Object boxStatistics(int roleId, P p, String path) {
        role(roleId);
        List<Object> rows = new ArrayList<>();
        for (int i = moves.size() - 1; i >= 0; i--) {
            BoxMove m = moves.get(i);
            if (m.role_id == roleId) {
                rows.add(map("id", m.id, "box_type", m.box_type, "state", m.state, "box_count", m.box_count,
                        "order_number", m.order_number, "created_at", m.created_at));
            }
        }
        int total = 0;
        for (String box : deposits.keySet()) total += heldBoxes(roleId, box);
        return paged(rows, p, path, "total", total);
    }

    // ---- stock positions ----
    /** What each position holds: stocks in less stock_out_records, or transfers in less out. */
    private Map<Pos, Integer> held(boolean transfer) {
        Map<Pos, Integer> m = new LinkedHashMap<>();
        if (transfer) {
            for (int sign : new int[]{1, -1}) {
                for (Transfer t : sign > 0 ? transferIns : transferOuts) {
                    for (Line l : t.items) {
                        m.merge(new Pos(t.role_id, l.category_id, l.store_name, l.box_type), sign * l.box_count, Integer::sum);
                    }
                }
            }
        } else {
            for (StockIn s : stocks) m.merge(new Pos(s.role_id, s.category_id, s.store_name, s.box_type), s.box_count, Integer::sum);
            for (StockOut o : outs) m.merge(new Pos(o.shipper_id, o.category_id, o.store_name, o.box_type), -o.box_count, Integer::sum);
        }
        return m;
    }

    /** Adds (old null), replaces or deletes (neu null) a record; undone when a position would go below zero. */
    private <T> void change(List<T> list, T old, T neu, String message) {
        int i = old == null ? list.size() : list.indexOf(old);
        if (old == null) list.add(neu);
        else if (neu == null) list.remove(i);
        else list.set(i, neu);
        boolean negative = held(false).values().stream().anyMatch(v -> v < 0)
                || held(true).values().stream().anyMatch(v -> v < 0);
        if (negative) {
            if (old == null) list.remove(i);
            else if (neu == null) list.add(i, old);
            else list.set(i, old);
            throw new Fail(422, message);
        }
    }

    /** The held positions of one role as SelectGoodsModel rows, less the given pending items. */
    private List<Object> goods(int roleId, boolean transfer, List<Line> pending) {
        Map<Pos, Integer> held = held(transfer);
        for (Line l : pending) held.merge(new Pos(roleId, l.category_id, l.store_name, l.box_type), -l.box_count, Integer::sum);
        List<Object> list = new ArrayList<>();
        for (Map.Entry<Pos, Integer> e : held.entrySet()) {
            Pos k = e.getKey();
            if (k.role() != roleId || e.getValue() <= 0) continue;
            list.add(map("box_type", k.box(), "store_name", k.store(), "category_family", family(k.category()),
                    "category_id", k.category(), "count", String.valueOf(e.getValue()),
                    "guarantee_deposit", deposits.getOrDefault(k.box(), BigDecimal.ZERO).stripTrailingZeros().toPlainString()));
        }
        return list;
    }

    Object repertories(int roleId) {
        role(roleId);
        return goods(roleId, false, List.of());
    }

    /** stock_detail / transfer_repertories: grouped by grade (级别) or by store (库洞). */
    Object stockDetail(P p, String path, boolean transfer) {
        boolean byStore = "库洞".equals(p.str("show_type"));
        Map<String, Integer> counts = new LinkedHashMap<>();
        Map<String, Integer> ids = new HashMap<>();
        for (Map.Entry<Pos, Integer> e : held(transfer, p).entrySet()) {
            Pos k = e.getKey();
            String name = byStore ? k.store() : family(k.category());
            counts.merge(name, e.getValue(), Integer::sum);
            ids.put(name, byStore ? 0 : k.category());
        }
        List<Object> rows = new ArrayList<>();
        int total = 0;
        for (Map.Entry<String, Integer> e : counts.entrySet()) {
            rows.add(map("name", e.getKey(), "count", e.getValue(), "category_id", ids.get(e.getKey())));
            total += e.getValue();
        }
        return paged(rows, p, path, "total", total);
    }

    /** /store: per grade in one store; /category: per customer of one grade. */
    Object stockDrill(P p, String path, boolean transfer, boolean byStore) {
        String store = byStore ? p.need("store_name") : null;
        int category = byStore ? 0 : p.num("category_id");
        Map<Integer, Integer> counts = new LinkedHashMap<>();
        for (Map.Entry<Pos, Integer> e : held(transfer, p).entrySet()) {
            Pos k = e.getKey();
            if (byStore ? k.store().equals(store) : k.category() == category) {
                counts.merge(byStore ? k.category() : k.role(), e.getValue(), Integer::sum);
            }
        }
        List<Object> rows = new ArrayList<>();
        int total = 0;
        for (Map.Entry<Integer, Integer> e : counts.entrySet()) {
            total += e.getValue();
            if (byStore) rows.add(map("name", family(e.getKey()), "count", e.getValue(), "category_id", e.getKey()));
            else rows.add(map("id", e.getKey(), "name", role(e.getKey()).name, "tel", role(e.getKey()).tel, "count", e.getValue()));
        }
        return paged(rows, p, path, "total_count", total);
    }

    /** Held positions (count > 0) passing the user_id / is_vip / is_self filters, in seed order. */
    private Map<Pos, Integer> held(boolean transfer, P p) {
        Integer user = p.opt("user_id");
        String vip = p.str("is_vip");
        Map<Pos, Integer> all = held(transfer);
        List<Pos> list = new ArrayList<>();
        for (Map.Entry<Pos, Integer> e : all.entrySet()) {
            Pos k = e.getKey();
            Role r = role(k.role());
            boolean ok = e.getValue() > 0 && (user == null || k.role() == user)
                    && (vip == null || vip.isEmpty() || vip.equals(r.is_vip == null ? "0" : r.is_vip))
                    && (!transfer || p.flag("is_self") == (k.role() == 0));
            if (ok) list.add(k);
        }
        List<Integer> order = new ArrayList<>(categories.keySet());
        list.sort(Comparator.comparingInt((Pos k) -> order.indexOf(k.category()))
                .thenComparingInt(k -> stores.indexOf(k.store())).thenComparingInt(Pos::role));
        Map<Pos, Integer> m = new LinkedHashMap<>();
        for (Pos k : list) m.put(k, all.get(k));
        return m;
    }

    // ---- into storage ----
    Object addStock(P p) {
        for (String k : new String[]{"role_id", "category_id", "box_type", "box_count", "store_name"}) p.need(k);
        StockIn s = fill(new StockIn(), p);
        checkStock(s);
        stamp(s, null, "RK");
        change(stocks, null, s, "库存不足");
        return map("id", s.id, "order_number", s.order_number, "created_at", s.created_at);
    }

    private void checkStock(StockIn s) {
        role(s.role_id);
        if (s.box_count < 0) throw new Fail(422, "箱数不能为负");
        check(s.category_id, s.store_name, s.box_type);
    }

    Object stocks(P p, String path) {
        List<Object> rows = new ArrayList<>();
        int total = 0;
        for (StockIn s : newestFirst(stocks, x -> x.created_at, x -> x.role_id, p)) {
            Role r = role(s.role_id);
            total += s.box_count;
            String family = family(s.category_id);
            rows.add(map("id", s.id, "name", r.name, "tel", r.tel, "grade", family.contains("-") ? family.split("-", 2)[1] : family,
                    "boxnumber", s.box_count, "created_at", s.created_at));
        }
        return paged(rows, p, path, "total", total);
    }

    private StockIn stock(int id) {
        for (StockIn s : stocks) if (s.id == id) return s;
        throw new Fail(404, "入库记录不存在: " + id);
    }

    Object editStock(int id) {
        StockIn s = stock(id);
        JsonObject o = gson.toJsonTree(s).getAsJsonObject();
        Role r = role(s.role_id);
        o.addProperty("name", r.name);
        o.addProperty("tel", r.tel);
        o.addProperty("driver_name", nameOf(s.driver_id));
        o.addProperty("agent_name", nameOf(s.agent_id));
        o.addProperty("box_owner_name", nameOf(s.box_owner_id));
        return o;
    }

    Object updateStock(int id, P p) {
        StockIn old = stock(id);
        StockIn s = fill(gson.fromJson(gson.toJson(old), StockIn.class), p);
        checkStock(s);
        change(stocks, old, s, "该入库货物已出库，修改后库存不足");
        return "ok";
    }

    Object deleteStock(int id) {
        change(stocks, stock(id), null, "该入库货物已出库，删除后库存不足");
        return "ok";
    }

    // ---- out of storage ----
    Object addOut(P p) {
        for (String k : new String[]{"shipper_id", "category_id", "box_type", "box_count", "store_name"}) p.need(k);
        StockOut o = fill(new StockOut(), p);
        checkOut(o, null);
        stamp(o, null, "CK");
        change(outs, null, o, "库存不足");
        return map("id", o.id, "order_number", o.order_number, "created_at", o.created_at);
    }

    private void checkOut(StockOut o, StockOut old) {
        role(o.shipper_id);
        if (o.box_count < 0) throw new Fail(422, "箱数不能为负");
        check(o.category_id, o.store_name, o.box_type);
        Pos k = new Pos(o.shipper_id, o.category_id, o.store_name, o.box_type);
        int have = held(false).getOrDefault(k, 0);
        if (old != null && k.equals(new Pos(old.shipper_id, old.category_id, old.store_name, old.box_type))) have += old.box_count;
        if (o.box_count > have) throw new Fail(422, "库存不足，现有库存 " + have + " 箱");
    }

    Object outs(P p, String path) {
        List<Object> rows = new ArrayList<>();
        int total = 0;
        for (StockOut o : newestFirst(outs, x -> x.created_at, x -> -1, p)) {
            String name = p.has("name") ? p.str("name") : "";
            if (!nameOf(o.shipper_id).contains(name) && !nameOf(o.businessman_id).contains(name)) continue;
            total += o.box_count;
            rows.add(outDetail(o));
        }
        return paged(rows, p, path, "total", total);
    }

    private StockOut out(int id) {
        for (StockOut o : outs) if (o.id == id) return o;
        throw new Fail(404, "出库记录不存在: " + id);
    }

    Object outDetail(int id) {
        return outDetail(out(id));
    }

    private JsonObject outDetail(StockOut o) {
        JsonObject j = gson.toJsonTree(o).getAsJsonObject();
        for (String who : new String[]{"shipper", "businessman", "role"}) {
            int id = who.equals("businessman") ? o.businessman_id : o.shipper_id;
            j.addProperty(who + "_name", nameOf(id));
            j.addProperty(who + "_tel", telOf(id));
        }
        j.addProperty("category_family", family(o.category_id));
        j.addProperty("category_name", family(o.category_id));
        return j;
    }

    Object updateOut(int id, P p) {
        StockOut old = out(id);
        StockOut o = fill(gson.fromJson(gson.toJson(old), StockOut.class), p);
        checkOut(o, old);
        change(outs, old, o, "库存不足");
        return "ok";
    }

    Object deleteOut(int id) {
        change(outs, out(id), null, "库存不足");
        return "ok";
    }

    // ---- transfers ----
    private Transfer transfer(P p, boolean in) {
        Transfer t = fill(new Transfer(), p);
        if (t.is_self == 1) t.role_id = 0;
        else p.num("role_id");
        t.is_self = t.role_id == 0 ? 1 : 0;
        role(t.role_id);
        if (p.json == null || !p.json.has("items") || !p.json.get("items").isJsonArray()
                || p.json.getAsJsonArray("items").size() == 0) {
            throw new Fail(422, "请添加货物");
        }
        t.items = lines(p);
        for (Line l : t.items) {
            check(l.category_id, l.store_name, l.box_type);
            if (in ? l.box_count <= 0 : l.box_count < 0) throw new Fail(422, "箱数不正确");
        }
        return t;
    }

    private List<Line> lines(P p) {
        List<Line> list = new ArrayList<>();
        if (p.json != null && p.json.has("items") && p.json.get("items").isJsonArray()) {
            for (JsonElement e : p.json.getAsJsonArray("items")) {
                P item = P.of(e.getAsJsonObject());
                Line l = fill(new Line(), item);
                item.num("category_id");
                item.num("box_count");
                item.need("box_type");
                item.need("store_name");
                list.add(l);
            }
        }
        return list;
    }

    Object transferIn(P p) {
        Transfer t = transfer(p, true);
        stamp(t, null, "DR");
        change(transferIns, null, t, "调货库存不足");
        return map("id", t.id, "order_number", t.order_number, "created_at", t.created_at);
    }

    Object transferOut(P p) {
        Transfer t = transfer(p, false);
        Map<Pos, Integer> held = held(true);
        for (Line l : t.items) {
            Pos k = new Pos(t.role_id, l.category_id, l.store_name, l.box_type);
            if (held.merge(k, -l.box_count, Integer::sum) < 0) {
                throw new Fail(422, "调货库存不足，" + family(l.category_id) + " 现有 " + (held.get(k) + l.box_count) + " 箱");
            }
        }
        stamp(t, null, "DC");
        change(transferOuts, null, t, "调货库存不足");
        return map("id", t.id, "order_number", t.order_number, "created_at", t.created_at);
    }

    Object transferGoods(P p) {
        int roleId = p.has("role_id") ? p.num("role_id") : -1;
        role(roleId);
        return goods(roleId, true, lines(p));
    }

    Object transfers(P p, String path, boolean in) {
        boolean self = p.flag("is_self"), process = p.flag("is_process");
        String name = p.has("name") ? p.str("name") : "";
        List<Object> rows = new ArrayList<>();
        int total = 0;
        for (Transfer t : newestFirst(in ? transferIns : transferOuts, x -> x.created_at, x -> -1, p)) {
            boolean isSelf = t.role_id == 0;
            if (self != isSelf || (!self && process != (t.is_process == 1)) || !nameOf(t.role_id).contains(name)) continue;
            JsonObject j = transferRow(t, null);
            total += j.get("box_count").getAsInt();
            rows.add(j);
        }
        return paged(rows, p, path, "total", total);
    }

    private JsonObject transferRow(Transfer t, Line l) {
        JsonObject j = new JsonObject();
        Role r = role(t.role_id);
        int boxes = 0;
        double weight = 0;
        for (Line x : l == null ? t.items : List.of(l)) {
            boxes += x.box_count;
            weight += x.clean_weight == null || x.clean_weight.isEmpty() ? 0 : Double.parseDouble(x.clean_weight);
        }
        j.addProperty("id", t.id);
        j.addProperty("role_id", t.role_id);
        j.addProperty("role_name", r.name);
        j.addProperty("role_tel", r.tel);
        j.addProperty("box_count", boxes);
        j.addProperty("clean_weight", new BigDecimal(weight).setScale(2, RoundingMode.HALF_UP).doubleValue());
        j.addProperty("supply_address", t.supply_address);
        j.addProperty("order_number", t.order_number);
        j.addProperty("note", t.note);
        j.addProperty("created_at", t.created_at);
        if (l != null) {
            JsonObject line = gson.toJsonTree(l).getAsJsonObject();
            line.remove("box_count");
            line.remove("clean_weight");
            for (Map.Entry<String, JsonElement> e : line.entrySet()) j.add(e.getKey(), e.getValue());
        }
        return j;
    }

    private Transfer transferRecord(int id, boolean in) {
        for (Transfer t : in ? transferIns : transferOuts) if (t.id == id) return t;
        throw new Fail(404, "调货记录不存在: " + id);
    }

    Object transferLines(int id, boolean in) {
        Transfer t = transferRecord(id, in);
        List<Object> rows = new ArrayList<>();
        for (Line l : t.items) rows.add(transferRow(t, l));
        return rows;
    }

    Object deleteTransfer(int id, boolean in) {
        change(in ? transferIns : transferOuts, transferRecord(id, in), null, "该调货已出库，删除后调货库存不足");
        return "ok";
    }

    // ---- helpers ----
    /** Newest first, within begin..end (yyyy-M-d, inclusive) and, when roleOf gives one, the role name filter. */
    private <T> List<T> newestFirst(List<T> list, Function<T, String> time, Function<T, Integer> roleOf, P p) {
        LocalDate begin = date(p.str("begin")), end = date(p.str("end"));
        String name = p.has("name") ? p.str("name") : "";
        List<T> out = new ArrayList<>();
        for (int i = list.size() - 1; i >= 0; i--) {
            T x = list.get(i);
            LocalDate d = LocalDate.parse(time.apply(x).substring(0, 10));
            if ((begin != null && d.isBefore(begin)) || (end != null && d.isAfter(end))) continue;
            int role = roleOf.apply(x);
            if (role >= 0 && !nameOf(role).contains(name)) continue;
            out.add(x);
        }
        return out;
    }

    private static LocalDate date(String s) {
        if (s == null || s.isEmpty()) return null;
        String[] parts = s.split("-");
        try {
            return LocalDate.of(Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()), Integer.parseInt(parts[2].trim()));
        } catch (RuntimeException e) {
            throw new Fail(422, "日期格式错误: " + s);
        }
    }

    /** Gives a record its id, order number and time (and adds it to list when one is given). */
    private <T> T stamp(T rec, List<T> list, String prefix) {
        int id = nextId++;
        LocalDateTime now = LocalDateTime.now();
        set(rec, "id", id);
        set(rec, "order_number", prefix + now.format(DateTimeFormatter.ofPattern("yyyyMMdd")) + String.format("%04d", id));
        set(rec, "created_at", now.format(TIME));
        if (list != null) list.add(rec);
        return rec;
    }

    private static void set(Object rec, String field, Object value) {
        try {
            rec.getClass().getDeclaredField(field).set(rec, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Sets each field named like a posted parameter (int and Integer fields parsed). */
    private static <T> T fill(T rec, P p) {
        for (Field f : rec.getClass().getDeclaredFields()) {
            String k = f.getName();
            if (!p.form.containsKey(k) || k.equals("id") || k.equals("order_number") || k.equals("created_at")) continue;
            try {
                if (f.getType() == int.class) f.setInt(rec, p.num(k));
                else if (f.getType() == Integer.class) f.set(rec, p.opt(k));
                else if (f.getType() == String.class) f.set(rec, p.str(k));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return rec;
    }

    /** One page (size 10) of rows with page_info, plus the given top-level fields. */
    private static Object paged(List<?> rows, P p, String path, Object... fields) {
        int page = p.has("page") ? Math.max(1, p.num("page")) : 1;
        Map<String, Object> m = map(fields);
        int from = Math.min(rows.size(), (page - 1) * PAGE_SIZE), to = Math.min(rows.size(), page * PAGE_SIZE);
        m.put("detail", new ArrayList<>(rows.subList(from, to)));
        m.put("page_info", map("current_page", page, "next_page_url", to < rows.size() ? path + "?page=" + (page + 1) : ""));
        return m;
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
