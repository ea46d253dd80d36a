// Stand-in for the app's server (the real one is not rebuilt): the state it keeps, made only from the requests it gets.
package com.renroria.classring.stubs.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class World {

    /** Seconds a restart, an update or an orientation change keeps a screen busy. */
    static final int BUSY_SECONDS = 3;
    /** Percent a program send or a class-circle publish advances per second. */
    static final int STEP = 25;

    /** Sends a UDP push to a user's phone; set by the running server. */
    interface Pusher {
        void push(String userId, Map<String, Object> msg);
    }

    transient Pusher pusher;
    /** Served files by path (uploads, template pictures, APKs, videos). */
    transient final Map<String, Http.Raw> files = new HashMap<>();

    int seq;
    String apkVersion = "";
    String apkPath = "";
    String terminalVersion = "1.0";
    final Map<String, User> users = new LinkedHashMap<>();
    /** Last verification code sent, by phone number or e-mail address. */
    final Map<String, String> codes = new LinkedHashMap<>();
    /** Where each user's phone said it is (UDP ping), "ip:port". */
    final Map<String, String> phones = new LinkedHashMap<>();
    final Map<String, Screen> screens = new LinkedHashMap<>();
    final Map<String, Program> programs = new LinkedHashMap<>();
    /** Program pictures by group id: "ed_id_index" (or "shot") to file path. */
    final Map<String, Map<String, String>> groups = new LinkedHashMap<>();
    final Map<String, Post> posts = new LinkedHashMap<>();
    final Map<String, Publish> publishes = new LinkedHashMap<>();
    final List<Map<String, Object>> feedback = new ArrayList<>();
    final List<Map<String, Object>> videos = new ArrayList<>();
    /** The template store by modelId (StubServer.addTemplate). */
    final Map<String, Template> templates = new LinkedHashMap<>();

    static final class User {
        String id, name, password, office = "", vocationId = "", phone = "", address = "", longitude = "",
                latitude = "", iconPath = "";
    }

    static final class Screen {
        String teid, owner, des, type, name, ret = "0", beginTime = "", endTime = "", version;
        boolean online = true, playing = true;
        int timeWork = 1;
        int busyCode, busyLeft;
        transient Runnable afterBusy;
        long updateTime;
        final List<String> programs = new ArrayList<>();
        String current = "";
        final List<Notice> notices = new ArrayList<>();
    }

    static final class Notice {
        String mid, content;
        int position;
    }

    static final class Template {
        String id, name;
        int ret, pay, pictures;
        double price;
        boolean cover, video;
    }

    static final class Program {
        String id, owner, name, modelId, ret = "0", length = "0", adArea, groupId = "", time = "";
        /** Send records by teid. */
        final Map<String, Send> sends = new LinkedHashMap<>();
    }

    static final class Send {
        int state, percent;
    }

    static final class Post {
        String id, owner, content;
        long updateDate;
        final List<Material> materials = new ArrayList<>();
    }

    static final class Material {
        String name, md5, size, path;
        int sort;
    }

    static final class Publish {
        String id, owner, name, postId, type = "0";
        long updateDate;
        final List<Term> terms = new ArrayList<>();
    }

    static final class Term {
        String terminalId, terminalName;
        int status, orderResult, orderResultType = 3;
    }

    String next(String prefix) {
        return prefix + (++seq);
    }

    /** Keeps bytes to be served back at the returned path. */
    String keep(String dir, String fileName, String type, byte[] bytes) {
        String name = fileName == null || fileName.isEmpty() ? "file" : fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        String path = "/apm-web/files/" + dir + "/" + next("f") + "/" + name;
        files.put(path, new Http.Raw(type, bytes));
        return path;
    }

    void push(String userId, Object... kv) {
        if (pusher != null) {
            pusher.push(userId, Http.map(kv));
        }
    }

    void push(Screen s, int typeCode) {
        s.updateTime = System.currentTimeMillis();
        push(s.owner, "typeCode", typeCode, "teid", s.teid);
    }

    /** The screen with that teid if the user owns it, else null. */
    Screen screen(String teid, String userId) {
        Screen s = screens.get(teid);
        return s != null && s.owner.equals(userId) ? s : null;
    }

    /** 0 = offline, 1 = playing, 2 = paused, 3 = no program (getScreenList / getScreenState). */
    static int status(Screen s) {
        return !s.online ? 0 : s.programs.isEmpty() ? 3 : s.playing ? 1 : 2;
    }

    /** Code for a command on the screen: its busy code, 3003 when offline, else 0. */
    static int commandCode(Screen s) {
        return s.busyLeft > 0 ? s.busyCode : s.online ? 0 : 3003;
    }

    void busy(Screen s, int code, Runnable after) {
        s.busyCode = code;
        s.busyLeft = BUSY_SECONDS;
        s.afterBusy = after;
        push(s, code == 3006 ? 6 : 2);
    }

    /** One second of the world: busy screens finish, sends and publishes advance and are pushed. */
    void tick() {
        for (Screen s : screens.values()) {
            if (s.busyLeft > 0 && --s.busyLeft == 0) {
                Runnable after = s.afterBusy;
                s.afterBusy = null;
                s.busyCode = 0;
                if (after != null) {
                    after.run();
                }
            }
        }
        for (Program p : programs.values()) {
            for (Map.Entry<String, Send> e : p.sends.entrySet()) {
                Send send = e.getValue();
                Screen s = screens.get(e.getKey());
                if (send.state >= 2) {
                    continue;
                }
                if (s == null || !s.online) {
                    send.state = 3; // the screen is gone or was switched off during the send
                } else if (s.busyLeft == 0) {
                    send.percent = Math.min(100, send.percent + STEP);
                    send.state = send.percent == 100 ? 2 : 1;
                } else {
                    continue;
                }
                push(p.owner, "typeCode", 7, "teid", e.getKey(), "name", s == null ? "" : s.name,
                        "program_name", p.id, "percent", send.percent, "state", send.state);
                if (send.state == 2) {
                    if (!s.programs.contains(p.id)) {
                        s.programs.add(p.id);
                    }
                    s.current = p.id;
                    push(s, 2);
                }
            }
        }
        for (Publish pub : publishes.values()) {
            for (Term t : pub.terms) {
                Screen s = screens.get(t.terminalId);
                if (t.orderResultType != 3) {
                    continue;
                }
                t.status = s != null && s.online ? 1 : 0;
                if (s == null) {
                    t.orderResultType = 0;
                } else if (t.status == 1) {
                    t.orderResult = Math.min(100, t.orderResult + STEP);
                    if (t.orderResult == 100) {
                        t.orderResultType = 1;
                    }
                } else {
                    continue;
                }
                push(pub.owner, "typeCode", 7, "teid", t.terminalId, "name", t.terminalName,
                        "program_name", pub.id, "percent", t.orderResult, "state", t.orderResultType);
            }
        }
    }

    /** Removes a program from a screen; the next one left becomes current. */
    void dropProgram(Screen s, String programId) {
        s.programs.remove(programId);
        if (programId.equals(s.current)) {
            s.current = s.programs.isEmpty() ? "" : s.programs.get(s.programs.size() - 1);
        }
    }

    /** Removes a screen and its program send records. */
    void dropScreen(Screen s) {
        screens.remove(s.teid);
        for (Program p : programs.values()) {
            p.sends.remove(s.teid);
        }
    }
}
