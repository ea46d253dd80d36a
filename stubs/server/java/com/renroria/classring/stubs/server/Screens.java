// Stand-in for the app's server (the real one is not rebuilt): the classroom screens (terminals) and their notices.
package com.renroria.classring.stubs.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static com.renroria.classring.stubs.server.Http.fail;
import static com.renroria.classring.stubs.server.Http.map;
import static com.renroria.classring.stubs.server.Http.ok;

/**
 * Codes: 3003 offline or unknown screen, 3004 screen bound to another user, 3005 orientation change, 3006 restarting,
 * 3007 shut down, 3008 updating, 3010 not in the user's list. Screen state changes are pushed over UDP: 2 state,
 * 3 list changed, 5 online, 6 offline (1 current program, 7 progress: see World and Programs).
 */
final class Screens {

    private static final double CAPACITY_GB = 8;

    private Screens() {
    }

    static void routes(Map<String, Http.Handler> m) {
        m.put("m/mobile/addScreen", (w, r) ->
                fail(ok(), add(w, r.q("userId"), r.q("teid"), r.q("name"), r.q("des"), r.q("type"))));
        m.put("m/mobile/deleteScreen", (w, r) -> {
            World.Screen s = w.screen(r.q("teid"), r.q("userId"));
            if (s == null) {
                return fail(3003);
            }
            w.dropScreen(s);
            w.push(s, 3);
            return ok();
        });
        m.put("m/mobile/getScreenList", (w, r) -> {
            List<Object> list = new ArrayList<>();
            for (World.Screen s : w.screens.values()) {
                if (s.owner.equals(r.q("userId"))) {
                    list.add(map("name", s.name, "teid", s.teid, "ret", s.ret, "status", "" + World.status(s),
                            "updateTime", "" + s.updateTime, "count", "" + s.notices.size()));
                }
            }
            Map<String, Object> reply = ok();
            reply.put("count", list.size());
            reply.put("terminals", list);
            return w.users.containsKey(r.q("userId")) ? reply : fail(reply, 2001);
        });
        m.put("m/mobile/getScreenState", (w, r) -> {
            World.Screen s = w.screen(r.q("teid"), r.q("userId"));
            Map<String, Object> reply = ok();
            reply.put("state", s == null ? "0" : "" + World.status(s));
            reply.put("ret", s == null ? "0" : s.ret);
            return s == null ? fail(reply, 3010) : reply;
        });
        m.put("m/mobile/getCurrentProgram", (w, r) -> {
            World.Screen s = w.screen(r.q("teid"), r.q("userId"));
            World.Program p = s == null ? null : w.programs.get(s.current);
            Map<String, Object> reply = ok();
            reply.put("img", p == null ? "" : r.url(Programs.shot(w, p)));
            reply.put("length", p == null ? "0" : p.length);
            reply.put("programname", p == null ? "" : p.id);
            reply.put("name", p == null ? "" : p.name);
            reply.put("canEidt", p != null && Programs.editable(p) ? "1" : "0");
            reply.put("ret", p == null ? "0" : p.ret);
            int code = s == null ? 3003 : listCode(s);
            return fail(reply, code == 0 && p == null ? 3003 : code);
        });
        m.put("m/mobile/getScreenMsg", (w, r) -> {
            World.Screen s = w.screen(r.q("teid"), r.q("userId"));
            Map<String, Object> reply = ok();
            reply.put("teid", r.q("teid"));
            reply.put("name", s == null ? "" : s.name);
            reply.put("ret", s == null ? "0" : s.ret);
            reply.put("beginTime", s == null ? "" : s.beginTime);
            reply.put("endTime", s == null ? "" : s.endTime);
            reply.put("timeWork", s == null ? "1" : "" + s.timeWork);
            reply.put("state", s == null || !s.online ? "0" : s.playing ? "1" : "2");
            reply.put("version", s == null ? "" : s.version);
            reply.put("topVersion", w.terminalVersion);
            reply.put("size", s == null ? "" : freeGb(w, s));
            return fail(reply, s == null ? 3003 : s.busyLeft > 0 ? s.busyCode : 0);
        });
        m.put("m/mobile/setScreenName", (w, r) -> command(w, r, false, s -> {
            s.name = r.q("name");
            w.push(s, 2);
        }));
        m.put("m/mobile/setScreenRet", (w, r) -> command(w, r, true, s -> w.busy(s, 3005, () -> {
            s.ret = r.q("ret");
            w.push(s, 2);
        })));
        m.put("m/mobile/setScreenWorkTime", (w, r) -> command(w, r, false, s -> {
            s.beginTime = r.q("beginTime");
            s.endTime = r.q("endTime");
            s.timeWork = r.i("timeWork", 1);
            w.push(s, 2);
        }));
        m.put("m/mobile/setScreenState", (w, r) -> {
            Map<String, Object> reply = command(w, r, true, s -> {
                s.playing = r.i("state", 1) == 1;
                w.push(s, 2);
            });
            World.Screen s = w.screen(r.q("teid"), r.q("userId"));
            reply.put("state", s == null || !s.online ? 0 : s.playing ? 1 : 2);
            return reply;
        });
        m.put("m/mobile/getScreenVersion", (w, r) -> {
            Map<String, Object> reply = ok();
            reply.put("version", w.terminalVersion);
            return w.screen(r.q("teid"), r.q("userId")) == null ? fail(reply, 3003) : reply;
        });
        m.put("m/mobile/updateTerminalVersion", (w, r) -> command(w, r, true, s -> w.busy(s, 3008, () -> {
            s.version = w.terminalVersion;
            w.push(s, 2);
        })));
        m.put("m/mobile/cleanScreen", (w, r) -> {
            Map<String, Object> reply = command(w, r, true, s -> {
                s.programs.clear();
                s.current = "";
                s.notices.clear();
                w.push(s, 2);
            });
            World.Screen s = w.screen(r.q("teid"), r.q("userId"));
            reply.put("freeStorage", s == null ? "" : freeGb(w, s));
            return reply;
        });
        m.put("m/mobile/shoutDownScreen", (w, r) -> command(w, r, true, s -> {
            s.online = false;
            w.push(s, 6);
        }));
        m.put("m/mobile/restartScreen", (w, r) -> command(w, r, true, s -> w.busy(s, 3006, () -> w.push(s, 5))));

        m.put("m/mobile/sendMessage", (w, r) -> command(w, r, true, s -> {
            World.Notice n = new World.Notice();
            n.mid = w.next("m");
            n.content = r.q("content");
            n.position = r.i("position", 0);
            s.notices.add(n);
        }));
        m.put("m/mobile/getMessageList", (w, r) -> {
            World.Screen s = w.screen(r.q("teid"), r.q("userId"));
            List<Object> list = new ArrayList<>();
            if (s != null) {
                for (World.Notice n : s.notices) {
                    list.add(map("mid", n.mid, "content", n.content, "position", n.position));
                }
            }
            Map<String, Object> reply = ok();
            reply.put("count", list.size());
            reply.put("teid", r.q("teid"));
            reply.put("messageList", list);
            return fail(reply, s == null ? 3003 : listCode(s));
        });
        m.put("m/mobile/deleteMessage", (w, r) -> {
            World.Screen s = w.screen(r.q("teid"), r.q("userId"));
            return s != null && s.notices.removeIf(n -> n.mid.equals(r.q("mid"))) ? ok() : fail(3003);
        });
    }

    /** Binds a screen to a user (addScreen, or given by a test); returns the reply code. */
    static int add(World w, String userId, String teid, String name, String des, String type) {
        World.Screen s = w.screens.get(teid);
        if (!w.users.containsKey(userId) || teid.isEmpty()) {
            return w.users.containsKey(userId) ? 3003 : 2001;
        }
        if (s != null && !s.owner.equals(userId)) {
            return 3004;
        }
        if (s == null) {
            s = new World.Screen();
            s.teid = teid;
            s.owner = userId;
            s.version = w.terminalVersion;
            // not timed yet: it works the whole day (the app's time picker needs "HH:mm")
            s.beginTime = "00:00";
            s.endTime = "23:59";
            w.screens.put(teid, s);
        }
        s.name = name;
        s.des = des;
        s.type = type;
        w.push(s, 3);
        return 0;
    }

    /** Code for reading a screen's lists: its busy code, 3007 when shut down, else 0. */
    static int listCode(World.Screen s) {
        return s.busyLeft > 0 ? s.busyCode : s.online ? 0 : 3007;
    }

    private interface Command {
        void apply(World.Screen s);
    }

    /** Runs a command on the user's screen; a live one must be online and not busy. */
    private static Map<String, Object> command(World w, Http.Req r, boolean live, Command c) {
        World.Screen s = w.screen(r.q("teid"), r.q("userId"));
        int code = s == null ? 3003 : live ? World.commandCode(s) : 0;
        if (code == 0) {
            c.apply(s);
        }
        return fail(ok(), code);
    }

    /** Free storage in GB: the capacity less the pictures of the programs the screen holds. */
    private static String freeGb(World w, World.Screen s) {
        long used = 0;
        for (String id : s.programs) {
            World.Program p = w.programs.get(id);
            Map<String, String> group = p == null ? null : w.groups.get(p.groupId);
            if (group != null) {
                for (String path : group.values()) {
                    Http.Raw f = w.files.get(path);
                    used += f == null ? 0 : f.bytes.length;
                }
            }
        }
        return String.format(Locale.ROOT, "%.2f", CAPACITY_GB - used / 1e9);
    }
}
