/*
 * Stand-in: the bookkeeping app's account endpoints (zbill_register, zbill_login, zbill_reset, zbill_update)
 * of the local stand-in API server (see ApiServer). Users are kept
 * in a JSON file (system property apistub.users, default target/zbill-users.json) so they outlive a restart.
 */
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.UUID;

class ZbillAccounts {
    private final File file;
    private final JsonArray users;

    ZbillAccounts(String path) throws IOException {
        file = new File(path);
        users = file.isFile() ? JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonArray() : new JsonArray();
    }

    private static JsonObject fail(String reason) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 400);
        o.addProperty("msg", reason);
        o.add("data", null);
        return o;
    }

    private static JsonObject ok(String msg, JsonObject user) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.addProperty("msg", msg);
        JsonObject shown = user.deepCopy();
        shown.remove("password");
        o.add("data", shown);
        return o;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private JsonObject find(String key, String value) {
        for (JsonElement e : users) if (str(e.getAsJsonObject(), key).equals(value)) return e.getAsJsonObject();
        return null;
    }

    private void save() {
        try {
            if (file.getAbsoluteFile().getParentFile() != null) file.getAbsoluteFile().getParentFile().mkdirs();
            Files.write(file.toPath(), ApiServer.GSON.toJson(users).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("cannot write " + file, e);
        }
    }

    synchronized JsonObject handle(String endpoint, JsonObject req) {
        String name = str(req, "username");
        JsonObject user = "zbill_update".equals(endpoint) ? find("objectId", str(req, "objectId")) : find("username", name);
        switch (endpoint) {
            case "zbill_register":
                if (name.trim().isEmpty() || str(req, "password").isEmpty()) return fail("用户名和密码不能为空");
                if (user != null) return fail("用户名已被注册");
                user = new JsonObject();
                user.addProperty("objectId", UUID.randomUUID().toString().replace("-", "").substring(0, 10));
                user.addProperty("username", name);
                user.addProperty("password", str(req, "password"));
                user.addProperty("email", str(req, "email"));
                user.addProperty("nickName", name);
                users.add(user);
                save();
                return ok("注册成功", user);
            case "zbill_login":
                if (user == null || !str(user, "password").equals(str(req, "password"))) return fail("用户名或密码错误");
                return ok("登录成功", user);
            case "zbill_reset":
                if (user == null || str(req, "email").isEmpty() || !str(user, "email").equalsIgnoreCase(str(req, "email"))) {
                    return fail("用户名与邮箱不匹配");
                }
                if (str(req, "password").isEmpty()) return fail("新密码不能为空");
                user.addProperty("password", str(req, "password"));
                save();
                return ok("密码已重置", user);
            case "zbill_update":
                if (user == null) return fail("用户不存在");
                for (String k : new String[]{"nickName", "email"}) if (req.has(k) && !req.get(k).isJsonNull()) user.addProperty(k, str(req, k));
                save();
                return ok("修改成功", user);
            default:
                return null;
        }
    }
}
