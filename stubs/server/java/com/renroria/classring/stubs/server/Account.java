// Stand-in for the app's server (the real one is not rebuilt): sign-in, registration and the user's own data.
package com.renroria.classring.stubs.server;

import java.util.Map;
import java.util.Random;

import static com.renroria.classring.stubs.server.Http.fail;
import static com.renroria.classring.stubs.server.Http.map;
import static com.renroria.classring.stubs.server.Http.ok;

/**
 * Codes: 2001 no such user, 2002 account already registered, 2003 wrong password, 2004 wrong verification code,
 * 2005 reset code not sent (no such account).
 */
final class Account {

    private static final Random RANDOM = new Random();
    /** Industries by id (1-based), the same the app offers at registration. */
    private static final String[] VOCATIONS = {"教育培训", "餐饮", "零售", "酒店", "医疗", "政府机关", "企业", "其他"};

    private Account() {
    }

    private static String vocation(String id) {
        int i = id.matches("[1-9][0-9]*") ? Integer.parseInt(id) : 0;
        return i <= VOCATIONS.length && i > 0 ? VOCATIONS[i - 1] : "";
    }

    static void routes(Map<String, Http.Handler> m) {
        m.put("m/mobile/login", (w, r) -> {
            World.User u = byName(w, r.q("username"));
            Map<String, Object> reply = ok();
            reply.put("userId", "");
            if (u == null || !u.password.equals(r.q("password"))) {
                return fail(reply, u == null ? 2001 : 2003);
            }
            reply.put("userId", u.id);
            return reply;
        });
        m.put("m/mobile/getUserMsg", (w, r) -> {
            World.User u = w.users.get(r.q("userId"));
            World.User v = u == null ? new World.User() : u;
            Map<String, Object> reply = ok();
            reply.put("user", map("name", v.name == null ? "" : v.name, "phone", v.phone, "address", v.address,
                    "office_name", v.office, "vocation", vocation(v.vocationId), "vocation_id", v.vocationId));
            return u == null ? fail(reply, 2001) : reply;
        });
        m.put("m/mobile/getUserIcon", (w, r) -> {
            World.User u = w.users.get(r.q("userId"));
            Map<String, Object> reply = ok();
            reply.put("iconUrl", u == null ? "" : r.url(u.iconPath));
            return u == null ? fail(reply, 2001) : reply;
        });
        m.put("m/mobile/getVersion", (w, r) -> {
            Map<String, Object> reply = ok();
            reply.put("version", w.apkVersion);
            reply.put("url", r.url(w.apkPath));
            return reply;
        });
        m.put("m/mobile/sendRegisterVerificationCode", (w, r) -> {
            String account = r.q("mobilePhone").isEmpty() ? r.q("emailAddress") : r.q("mobilePhone");
            if (account.isEmpty() || byName(w, account) != null) {
                return fail(2002);
            }
            w.codes.put(account, String.format("%06d", RANDOM.nextInt(1000000)));
            return ok();
        });
        m.put("m/mobile/checkVerificationCode", (w, r) ->
                codeMatches(w, r.q("username"), r.q("vcode")) ? ok() : fail(2004));
        m.put("m/mobile/register", (w, r) -> {
            Map<String, Object> reply = ok();
            reply.put("userId", "");
            if (r.q("username").isEmpty() || byName(w, r.q("username")) != null) {
                return fail(reply, 2002);
            }
            World.User u = add(w, r.q("username"), r.q("password"));
            u.office = r.q("office");
            u.vocationId = r.q("hangye_id");
            u.phone = r.q("phone");
            u.address = r.q("address");
            reply.put("userId", u.id);
            return reply;
        });
        m.put("m/mobile/getVcodeForReset", (w, r) -> {
            if (byName(w, r.q("username")) == null) {
                return fail(2005);
            }
            w.codes.put(r.q("username"), String.format("%06d", RANDOM.nextInt(1000000)));
            return ok();
        });
        m.put("m/mobile/resetPassword", (w, r) -> {
            World.User u = byName(w, r.q("username"));
            if (u == null) {
                return fail(2001);
            }
            if (!codeMatches(w, u.name, r.q("vcode"))) {
                return fail(2004);
            }
            u.password = r.q("password");
            w.codes.remove(u.name);
            return ok();
        });
        m.put("m/mobile/setOffice", (w, r) -> set(w, r, u -> u.office = r.q("officeName")));
        m.put("m/mobile/setphone", (w, r) -> set(w, r, u -> u.phone = r.q("phone")));
        m.put("m/mobile/setAddress", (w, r) -> set(w, r, u -> {
            u.address = r.q("address");
            u.longitude = r.q("longitude");
            u.latitude = r.q("latitude");
        }));
        m.put("m/mobile/setComment", (w, r) -> set(w, r, u ->
                w.feedback.add(map("userId", u.id, "content", r.q("content"), "phone", r.q("phone")))));
        m.put("m/mobile/setUserIcon", (w, r) -> {
            World.User u = w.users.get(r.q("userId"));
            Map<String, Object> reply = ok();
            reply.put("iconUrl", "");
            if (u == null || r.upload == null) {
                return fail(reply, u == null ? 2001 : 3003);
            }
            u.iconPath = w.keep("icon", r.upload.fileName, r.upload.type, r.upload.bytes);
            reply.put("iconUrl", r.url(u.iconPath));
            return reply;
        });
        m.put("m/mobile/logout", (w, r) -> set(w, r, u -> w.phones.remove(u.id)));
    }

    static World.User byName(World w, String name) {
        for (World.User u : w.users.values()) {
            if (u.name.equals(name)) {
                return u;
            }
        }
        return null;
    }

    /** A user given at start, or registered; an existing name keeps its id and takes the password. */
    static World.User add(World w, String name, String password) {
        World.User u = byName(w, name);
        if (u == null) {
            u = new World.User();
            u.id = w.next("u");
            u.name = name;
            w.users.put(u.id, u);
        }
        u.password = password;
        return u;
    }

    private static boolean codeMatches(World w, String account, String code) {
        return !code.isEmpty() && code.equals(w.codes.get(account));
    }

    private interface Change {
        void apply(World.User u);
    }

    private static Map<String, Object> set(World w, Http.Req r, Change change) {
        World.User u = w.users.get(r.q("userId"));
        if (u == null) {
            return fail(2001);
        }
        change.apply(u);
        return ok();
    }
}
