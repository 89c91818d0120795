/*
 * Stand-in: the loan app's endpoints of the local stand-in API server (see ApiServer), computed from
 * apistub/data.json and the requests; users, codes, tokens, applications and suggestions live in memory.
 */
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class LoanApi {
    private static final String[] NUMS = {"is_recommend", "sort_index", "sign_type", "apply_num", "icon_type"};
    private static final String LOGIN = "登录已失效，请重新登录";
    private static final Pattern AMOUNT = Pattern.compile("\\d+(\\.\\d+)?");
    private static final Pattern PERIOD = Pattern.compile("(\\d+)\\s*(期|个月|月|天|日)");

    private final JsonObject data;
    private final String base;
    private final Map<Integer, JsonObject> products = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> cards = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> articles = new LinkedHashMap<>();
    private final SecureRandom random = new SecureRandom();
    final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final Map<String, List<JsonObject>> productApplies = new ConcurrentHashMap<>();
    private final Map<String, List<JsonObject>> cardApplies = new ConcurrentHashMap<>();
    private final List<JsonObject> suggestions = Collections.synchronizedList(new ArrayList<JsonObject>());

    LoanApi(JsonObject data, String base) {
        this.data = data;
        this.base = base;
        index(data.getAsJsonArray("products"), products);
        index(data.getAsJsonArray("cards"), cards);
        index(data.getAsJsonArray("articles"), articles);
    }

    private static void index(JsonArray list, Map<Integer, JsonObject> into) {
        for (JsonElement e : list) into.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject());
    }

    static JsonObject ok(String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.addProperty("status", msg);
        o.addProperty("msg", msg);
        o.add("data", data);
        return o;
    }

    static JsonObject ok(JsonElement data) {
        return ok("success", data);
    }

    static JsonObject fail(String reason) {
        JsonObject o = ok(reason, null);
        o.addProperty("code", 400);
        return o;
    }

    private static int num(JsonObject req, String key, int def) {
        try {
            return req.get(key).getAsInt();
        } catch (RuntimeException e) {
            return def;
        }
    }

    private static String str(JsonObject req, String key) {
        JsonElement e = req.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString().trim();
    }

    JsonObject handle(String endpoint, JsonObject req, String auth) {
        String user = null;
        if (auth != null && auth.startsWith("Bearer ")) user = tokens.get(auth.substring(7).trim());
        switch (endpoint) {
            case "app_check_package": return checkPackage(req);
            case "app_phone_get_code": return sendCode(req, 6, "验证码已发送，请注意查收短信");
            case "app_phone_get_speech_code": return sendCode(req, 4, "语音验证码已拨出，请注意接听来电");
            case "app_phone_register": return register(req);
            case "app_get_banner": return banners();
            case "app_head_product": return headProducts();
            case "app_bottom_product": return bottomProducts();
            case "app_get_message": return messages();
            case "app_rand_product": return rand(req, 5);
            case "app_user_rand": return rand(req, 4);
            case "app_get_sign_product": return signProducts(num(req, "sign", 1));
            case "app_search_product": return search(req);
            case "app_get_search_money": return ok(data.get("money"));
            case "app_get_search_time": return ok(data.get("time"));
            case "app_get_search_type": return ok(data.get("type"));
            case "app_search_credit_card": return searchCards(req);
            case "app_product_fast_apply": return applyProduct(user, req, false);
            case "app_product_apply": return applyProduct(user, req, true);
            case "app_credit_card_apply": return applyCard(user, req);
            case "app_product_visit": return visit(req);
            case "app_get_interest": return interest(products.get(num(req, "product_id", 0)), str(req, "money"), str(req, "time"));
            case "app_get_hot_article": return articles("hot", req);
            case "app_get_loan_article": return articles("loan", req);
            case "app_get_money_article": return articles("money", req);
            case "app_get_life_article": return articles("life", req);
            case "app_get_article_banner": return articleBanner();
            case "app_get_article_detail": return articleDetail(num(req, "id", 0));
            case "app_get_product_apply": return records(productApplies, user, req);
            case "app_get_card_apply": return records(cardApplies, user, req);
            case "app_submit_suggest": return suggest(null, req);
            case "app_submit_suggests": return user == null ? fail(LOGIN) : suggest(user, req);
            default: return null;
        }
    }

    private JsonObject checkPackage(JsonObject req) {
        String state = System.getProperty("apistub.state");
        for (JsonElement e : data.getAsJsonArray("packages")) {
            JsonObject p = e.getAsJsonObject();
            if (state == null && str(p, "platform").equals(str(req, "platform")) && str(p, "version").equals(str(req, "version"))) {
                state = str(p, "state");
            }
        }
        if (state == null) return fail("未知的渠道或版本: " + str(req, "platform") + " " + str(req, "version"));
        JsonObject d = new JsonObject();
        d.addProperty("state", state);
        return ok(d);
    }

    private static boolean phoneOk(String phone) {
        return phone.matches("1[3-9]\\d{9}");
    }

    private JsonObject sendCode(JsonObject req, int digits, String msg) {
        String phone = str(req, "phone_number");
        if (!phoneOk(phone)) return fail("请输入正确的手机号");
        String old = codes.get(phone);
        String code;
        do {
            code = String.valueOf((int) Math.pow(10, digits - 1) + random.nextInt(9 * (int) Math.pow(10, digits - 1)));
        } while (code.equals(old));
        codes.put(phone, code);
        System.out.println("[apistub] code for " + phone + ": " + code);
        return ok(msg, new JsonPrimitive(msg));
    }

    private synchronized JsonObject register(JsonObject req) {
        String phone = str(req, "phone_number");
        String code = codes.get(phone);
        if (!phoneOk(phone)) return fail("请输入正确的手机号");
        if (code == null) return fail("请先获取验证码");
        if (!code.equals(str(req, "code"))) return fail("验证码错误");
        codes.remove(phone);
        JsonObject u = users.get(phone);
        if (u == null) {
            u = new JsonObject();
            u.addProperty("uid", users.size() + 1);
            u.addProperty("phone_number", phone);
            users.put(phone, u);
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, phone);
        JsonObject d = u.deepCopy();
        d.addProperty("token", token);
        return ok("登录成功", d);
    }

    /** A product as the list beans read it; the S/I quirks differ by bean, hence numsAsString. */
    private JsonObject product(JsonObject p, boolean numsAsString) {
        JsonObject o = p.deepCopy();
        o.remove("money_id");
        o.remove("time_id");
        for (String k : NUMS) {
            if (numsAsString) o.addProperty(k, o.get(k).getAsString());
        }
        o.addProperty("url", base);
        o.addProperty("product_link", base + "/page/product/" + p.get("id").getAsInt());
        return o;
    }

    private JsonArray products(List<JsonObject> list, boolean numsAsString) {
        JsonArray a = new JsonArray();
        for (JsonObject p : list) a.add(product(p, numsAsString));
        return a;
    }

    private List<JsonObject> sorted(Comparator<JsonObject> by) {
        List<JsonObject> list = new ArrayList<>(products.values());
        list.sort(by);
        return list;
    }

    private static final Comparator<JsonObject> RECOMMENDED = Comparator.comparingInt((JsonObject p) -> -p.get("is_recommend").getAsInt())
            .thenComparingInt(p -> p.get("sort_index").getAsInt());

    private JsonObject banners() {
        JsonArray a = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("banners")) {
            JsonObject b = e.getAsJsonObject();
            int id = b.get("id").getAsInt();
            JsonObject o;
            if ("1".equals(str(b, "click_type"))) {
                o = product(products.get(id), true);
                o.addProperty("click_url", base + "/page/product/" + id);
            } else {
                o = new JsonObject();
                o.addProperty("id", id);
                o.addProperty("title", str(articles.get(id), "title"));
                o.addProperty("url", base);
                o.addProperty("click_url", base + "/page/article/" + id);
            }
            o.addProperty("banner_url", str(b, "banner_url"));
            o.addProperty("click_type", str(b, "click_type"));
            a.add(o);
        }
        return ok(a);
    }

    private JsonObject headProducts() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : sorted(RECOMMENDED)) if (p.get("is_recommend").getAsInt() == 1 && list.size() < 4) list.add(p);
        return ok(products(list, true));
    }

    private JsonObject bottomProducts() {
        List<JsonObject> list = sorted(Comparator.comparingInt((JsonObject p) -> -p.get("apply_num").getAsInt()));
        return ok(products(list.subList(0, Math.min(6, list.size())), false));
    }

    private JsonObject messages() {
        JsonArray a = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("messages")) {
            JsonObject m = e.getAsJsonObject();
            JsonObject o;
            if (m.get("is_product").getAsInt() == 1) {
                JsonObject p = products.get(m.get("id").getAsInt());
                o = product(p, false);
                StringBuilder flow = new StringBuilder();
                for (JsonElement step : p.getAsJsonArray("apply_flow")) {
                    flow.append(flow.length() > 0 ? "→" : "").append(step.getAsJsonArray().get(0).getAsString());
                }
                o.addProperty("apply_flow", flow.toString());
                JsonArray periods = p.getAsJsonArray("chose_credit_period");
                Matcher pm = PERIOD.matcher(periods.size() > 0 ? periods.get(0).getAsString() : str(p, "limit_min_loan_time"));
                o.addProperty("chose_credit_period", pm.find() ? Integer.parseInt(pm.group(1)) : 0);
            } else {
                o = new JsonObject();
                o.addProperty("id", m.get("id").getAsInt());
                o.addProperty("title", "公告");
                o.addProperty("url", base);
            }
            o.addProperty("is_product", m.get("is_product").getAsInt());
            o.addProperty("message", str(m, "message"));
            a.add(o);
        }
        return ok(a);
    }

    private JsonObject rand(JsonObject req, int size) {
        Set<Integer> shown = new HashSet<>();
        for (String s : str(req, "oid").split(",")) if (s.trim().matches("\\d+")) shown.add(Integer.valueOf(s.trim()));
        List<JsonObject> left = new ArrayList<>();
        for (JsonObject p : products.values()) if (!shown.contains(p.get("id").getAsInt())) left.add(p);
        if (left.isEmpty()) left.addAll(products.values());
        Collections.shuffle(left, random);
        return ok(products(left.subList(0, Math.min(size, left.size())), false));
    }

    private JsonObject signProducts(int sign) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : sorted(RECOMMENDED)) if (p.get("sign_type").getAsInt() == sign) list.add(p);
        return ok(products(list, false));
    }

    /** The rate per 30 days, in percent, so day and month rates compare. */
    private static double monthRate(JsonObject p) {
        double r = Double.parseDouble(str(p, "rate"));
        return str(p, "rate_type_text").contains("日") ? r * 30 : r;
    }

    private JsonObject search(JsonObject req) {
        int money = num(req, "money", 1), time = num(req, "time", 1), type = num(req, "type", 1);
        List<JsonObject> list = new ArrayList<>();
        Comparator<JsonObject> by = num(req, "sort", 1) == 2 ? Comparator.comparingDouble(LoanApi::monthRate) : RECOMMENDED;
        for (JsonObject p : sorted(by)) {
            if ((money == 1 || p.get("money_id").getAsInt() == money) && (time == 1 || p.get("time_id").getAsInt() == time)
                    && (type == 1 || p.getAsJsonArray("type").contains(new JsonPrimitive(String.valueOf(type))))) {
                list.add(p);
            }
        }
        return ok(page(products(list, true), req));
    }

    /** One page of the list as {last_page, data}. */
    private static JsonObject page(JsonArray all, JsonObject req) {
        int per = Math.max(1, num(req, "per_page", 10)), page = Math.max(1, num(req, "page", 1));
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * per; i < Math.min(all.size(), page * per); i++) items.add(all.get(i));
        JsonObject o = new JsonObject();
        o.addProperty("last_page", Math.max(1, (all.size() + per - 1) / per));
        o.add("data", items);
        return o;
    }

    private JsonObject card(JsonObject c) {
        JsonObject o = c.deepCopy();
        o.addProperty("url", base);
        o.addProperty("product_link", base + "/page/card/" + c.get("id").getAsInt());
        return o;
    }

    private JsonObject searchCards(JsonObject req) {
        JsonArray all = new JsonArray();
        for (JsonObject c : cards.values()) all.add(card(c));
        JsonObject p = page(all, req);
        JsonObject inner = new JsonObject();
        inner.add("data", p.remove("data"));
        p.add("data", inner);
        return ok(p);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    private static void record(Map<String, List<JsonObject>> into, String user, JsonObject entry) {
        entry.addProperty("submit_time", now());
        into.computeIfAbsent(user, k -> Collections.synchronizedList(new ArrayList<JsonObject>())).add(0, entry);
    }

    private JsonObject applyProduct(String user, JsonObject req, boolean withTerms) {
        if (user == null) return fail(LOGIN);
        JsonObject p = products.get(num(req, "product_id", 0));
        if (p == null) return fail("产品不存在");
        JsonObject entry = new JsonObject();
        entry.addProperty("product_id", p.get("id").getAsInt());
        entry.addProperty("uv_flag", str(req, "uv_flag"));
        if (withTerms) {
            JsonObject check = interest(p, str(req, "money"), str(req, "time"));
            if (check.get("code").getAsInt() != 200) return check;
            entry.addProperty("money", str(req, "money"));
            entry.addProperty("time", str(req, "time"));
        }
        record(productApplies, user, entry);
        System.out.println("[apistub] " + user + " applied for product " + p.get("id") + " " + str(p, "title"));
        return ok("申请成功", new JsonPrimitive(base + "/page/product/" + p.get("id").getAsInt()));
    }

    private JsonObject applyCard(String user, JsonObject req) {
        if (user == null) return fail(LOGIN);
        JsonObject c = cards.get(num(req, "card_id", 0));
        if (c == null) return fail("信用卡不存在");
        JsonObject entry = new JsonObject();
        entry.addProperty("card_id", c.get("id").getAsInt());
        entry.addProperty("uv_flag", str(req, "uv_flag"));
        record(cardApplies, user, entry);
        System.out.println("[apistub] " + user + " applied for card " + c.get("id") + " " + str(c, "card_name"));
        return ok("申请成功", new JsonPrimitive(base + "/page/card/" + c.get("id").getAsInt()));
    }

    private JsonObject visit(JsonObject req) {
        JsonObject p = products.get(num(req, "product_id", 0));
        if (p == null) return fail("产品不存在");
        JsonArray periods = p.getAsJsonArray("chose_credit_period");
        return interest(p, str(p, "limit_min_loan_money"), periods.size() > 0 ? periods.get(0).getAsString() : str(p, "limit_min_loan_time"));
    }

    /** Interest = amount x rate x periods, the rate per day ("日") or per month, "N期"/"N个月" months and "N天" days. */
    private JsonObject interest(JsonObject p, String money, String time) {
        if (p == null) return fail("产品不存在");
        double min = Double.parseDouble(str(p, "limit_min_loan_money")), max = Double.parseDouble(str(p, "limit_max_loan_money"));
        if (!AMOUNT.matcher(money).matches()) return fail("请输入正确的借款金额");
        double amount = Double.parseDouble(money);
        if (amount < min || amount > max) return fail(String.format(Locale.ROOT, "借款金额需在%.0f-%.0f元之间", min, max));
        Matcher m = PERIOD.matcher(time);
        if (!m.find()) return fail("请选择正确的借款期限");
        int n = Integer.parseInt(m.group(1));
        boolean days = m.group(2).equals("天") || m.group(2).equals("日");
        boolean dayRate = str(p, "rate_type_text").contains("日");
        double units = dayRate ? (days ? n : n * 30) : (days ? n / 30.0 : n);
        double interest = amount * Double.parseDouble(str(p, "rate")) / 100 * units;
        JsonObject d = new JsonObject();
        d.addProperty("total", String.format(Locale.ROOT, "%.2f", amount + interest));
        d.addProperty("interest", String.format(Locale.ROOT, "%.2f", interest));
        return ok(d);
    }

    private JsonObject article(JsonObject a) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "title", "show_read_num", "show_time", "cover_img", "author"}) o.add(k, a.get(k));
        o.addProperty("url", base);
        o.addProperty("article_url", base + "/page/article/" + a.get("id").getAsInt());
        return o;
    }

    private JsonObject articles(String column, JsonObject req) {
        JsonArray all = new JsonArray();
        for (JsonObject a : articles.values()) if (column.equals(str(a, "column"))) all.add(article(a));
        return ok(page(all, req));
    }

    private JsonObject articleBanner() {
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("article_banners")) {
            JsonObject b = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("url", base);
            o.addProperty("banner_url", str(b, "banner_url"));
            o.addProperty("banner_name", str(b, "banner_name"));
            o.add("article", article(articles.get(b.get("article").getAsInt())));
            list.add(o);
        }
        return ok(list);
    }

    private JsonObject articleDetail(int id) {
        JsonObject a = articles.get(id);
        if (a == null) return fail("文章不存在");
        JsonObject o = article(a);
        o.addProperty("content", str(a, "content"));
        return ok(o);
    }

    private JsonObject records(Map<String, List<JsonObject>> from, String user, JsonObject req) {
        if (user == null) return fail(LOGIN);
        JsonArray all = new JsonArray();
        List<JsonObject> list = from.containsKey(user) ? from.get(user) : new ArrayList<JsonObject>();
        synchronized (list) {
            for (JsonObject r : list) {
                JsonObject o = r.has("card_id") ? card(cards.get(r.get("card_id").getAsInt())) : product(products.get(r.get("product_id").getAsInt()), false);
                o.add("submit_time", r.get("submit_time"));
                all.add(o);
            }
        }
        return ok(page(all, req));
    }

    private JsonObject suggest(String user, JsonObject req) {
        String text = str(req, "suggest");
        if (text.isEmpty()) return fail("反馈内容不能为空");
        JsonObject s = new JsonObject();
        s.addProperty("user", user);
        s.addProperty("title", str(req, "title"));
        s.addProperty("suggest", text);
        s.addProperty("time", now());
        suggestions.add(s);
        System.out.println("[apistub] suggestion #" + suggestions.size() + ": " + ApiServer.GSON.toJson(s));
        return ok("提交成功，感谢您的反馈", new JsonPrimitive(String.valueOf(suggestions.size())));
    }

    /** A plain HTML page for "product/<id>", "card/<id>" or "article/<id>", or null. */
    String page(String what) {
        String[] parts = what.split("/");
        JsonObject o = null;
        if (parts.length == 2 && parts[1].matches("\\d+")) {
            int id = Integer.parseInt(parts[1]);
            o = "product".equals(parts[0]) ? products.get(id) : "card".equals(parts[0]) ? cards.get(id) : "article".equals(parts[0]) ? articles.get(id) : null;
        }
        if (o == null) return null;
        String title = o.has("card_name") ? str(o, "card_name") : str(o, "title");
        String body;
        if (o.has("content")) {
            body = "<p>" + str(o, "author") + " " + str(o, "show_time") + "</p>" + str(o, "content");
        } else if (o.has("card_name")) {
            body = "<p>" + str(o, "description") + "</p><p>" + o.get("show_apply_num") + "人已申请</p>";
        } else {
            body = "<p>额度 " + str(o, "limit_min_loan_money") + "-" + str(o, "limit_max_loan_money") + "元，期限 "
                    + str(o, "limit_min_loan_time") + "-" + str(o, "limit_max_loan_time") + "，" + str(o, "rate_type_text")
                    + "利率 " + str(o, "rate") + "%，" + str(o, "release_time") + "放款</p>" + str(o, "apply_requirements") + str(o, "audit_statement");
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h2>"
                + title + "</h2>" + body + "</body></html>";
    }
}
