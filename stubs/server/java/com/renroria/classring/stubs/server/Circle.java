// Stand-in for the app's server (the real one is not rebuilt): class-circle posts and their publishing to screens.
package com.renroria.classring.stubs.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static com.renroria.classring.stubs.server.Http.fail;
import static com.renroria.classring.stubs.server.Http.map;
import static com.renroria.classring.stubs.server.Http.ok;

final class Circle {

    private Circle() {
    }

    static void routes(Map<String, Http.Handler> m) {
        m.put("f/classCircle/uploadClassCircleText", (w, r) -> {
            Map<String, Object> reply = ok();
            reply.put("classCircleProgramId", "");
            if (!w.users.containsKey(r.q("userId"))) {
                return fail(reply, 2001);
            }
            World.Post p = new World.Post();
            p.id = w.next("c");
            p.owner = r.q("userId");
            p.content = r.q("classCircleText");
            p.updateDate = System.currentTimeMillis();
            w.posts.put(p.id, p);
            reply.put("classCircleProgramId", p.id);
            return reply;
        });
        m.put("f/classCircle/uploadClassCircleMaterial", (w, r) -> {
            World.Post p = post(w, r);
            Map<String, Object> reply = ok();
            reply.put("classCircleProgramId", r.q("classCircleProgramId"));
            if (p == null || r.upload == null) {
                return fail(reply, 3003);
            }
            World.Material mat = new World.Material();
            mat.name = r.upload.fileName;
            mat.sort = r.i("sort", p.materials.size());
            mat.md5 = r.q("md5");
            mat.size = "" + r.upload.bytes.length;
            mat.path = w.keep("circle", r.upload.fileName, r.upload.type, r.upload.bytes);
            p.materials.removeIf(x -> x.sort == mat.sort);
            p.materials.add(mat);
            return reply;
        });
        m.put("f/classCircle/classCircleProgramList", (w, r) -> {
            List<World.Post> mine = new ArrayList<>();
            for (World.Post p : w.posts.values()) {
                if (p.owner.equals(r.q("userId"))) {
                    mine.add(0, p);
                }
            }
            List<Object> page = new ArrayList<>();
            for (World.Post p : page(mine, r)) {
                List<Object> mats = new ArrayList<>();
                for (World.Material x : p.materials) {
                    mats.add(map("name", x.name, "sort", x.sort, "md5", x.md5, "size", x.size, "path", r.url(x.path)));
                }
                page.add(map("classCircleProgramId", p.id, "content", p.content, "updateDate", p.updateDate,
                        "classCircleMaterialList", mats));
            }
            return paged(r, mine.size(), page);
        });
        m.put("f/classCircle/delClassCircleProgram", (w, r) -> {
            World.Post p = post(w, r);
            Map<String, Object> reply = ok();
            reply.put("classCircleProgramId", r.q("classCircleProgramId"));
            if (p == null) {
                return fail(reply, 3003);
            }
            w.posts.remove(p.id);
            return reply;
        });
        m.put("a/publishClassCircle/sendPublishClassCircleMobile", (w, r) -> {
            World.Post p = post(w, r);
            Map<String, Object> reply = ok();
            reply.put("dealResult", new ArrayList<>());
            if (p == null) {
                return fail(reply, 3003);
            }
            World.Publish pub = new World.Publish();
            pub.id = w.next("pub");
            pub.owner = p.owner;
            pub.name = r.q("publishClassCircleName");
            pub.postId = p.id;
            pub.updateDate = System.currentTimeMillis();
            for (String teid : r.q("terminalIds").split(",")) {
                World.Screen s = w.screen(teid.trim(), p.owner);
                if (s != null) {
                    World.Term t = new World.Term();
                    t.terminalId = s.teid;
                    t.terminalName = s.name;
                    t.status = s.online ? 1 : 0;
                    pub.terms.add(t);
                }
            }
            if (pub.terms.isEmpty()) {
                return fail(reply, 3003);
            }
            w.publishes.put(pub.id, pub);
            reply.put("dealResult", Collections.singletonList(item(w, r, pub)));
            return reply;
        });
        m.put("a/publishClassCircle/getPublishClassCircleProgressMobile", (w, r) -> {
            World.Term t = term(publish(w, r), r.q("terminalId"));
            Map<String, Object> reply = ok();
            reply.put("dealResult", term(t == null ? new World.Term() : t));
            return t == null ? fail(reply, 3003) : reply;
        });
        m.put("a/publishClassCircle/rePublishPublishClassCircleMobile", (w, r) -> {
            World.Publish pub = publish(w, r);
            World.Term t = term(pub, r.q("terminalId"));
            Map<String, Object> reply = ok();
            reply.put("dealResult", new ArrayList<>());
            if (t == null) {
                return fail(reply, 3003);
            }
            World.Screen s = w.screen(t.terminalId, pub.owner);
            t.status = s != null && s.online ? 1 : 0;
            t.orderResult = 0;
            t.orderResultType = 3;
            reply.put("dealResult", Collections.singletonList(item(w, r, pub)));
            return reply;
        });
        m.put("a/publishClassCircle/delPublishClassCircleMobile", (w, r) -> {
            World.Publish pub = publish(w, r);
            if (pub == null) {
                return fail(3003);
            }
            List<String> ids = new ArrayList<>();
            for (String id : r.q("terminalIds").split(",")) {
                ids.add(id.trim());
            }
            pub.terms.removeIf(t -> ids.contains(t.terminalId));
            if (pub.terms.isEmpty()) {
                w.publishes.remove(pub.id);
            }
            return ok();
        });
        m.put("a/publishClassCircle/getAllPublishClassCircleProgressMobile", (w, r) -> {
            List<World.Publish> mine = new ArrayList<>();
            for (World.Publish pub : w.publishes.values()) {
                if (pub.owner.equals(r.q("userId"))) {
                    mine.add(0, pub);
                }
            }
            List<Object> page = new ArrayList<>();
            for (World.Publish pub : page(mine, r)) {
                page.add(item(w, r, pub));
            }
            return paged(r, mine.size(), page);
        });
    }

    private static World.Post post(World w, Http.Req r) {
        World.Post p = w.posts.get(r.q("classCircleProgramId"));
        return p != null && p.owner.equals(r.q("userId")) ? p : null;
    }

    private static World.Publish publish(World w, Http.Req r) {
        World.Publish pub = w.publishes.get(r.q("publishClassCircleId"));
        return pub != null && pub.owner.equals(r.q("userId")) ? pub : null;
    }

    private static World.Term term(World.Publish pub, String terminalId) {
        if (pub != null) {
            for (World.Term t : pub.terms) {
                if (t.terminalId.equals(terminalId)) {
                    return t;
                }
            }
        }
        return null;
    }

    private static Map<String, Object> term(World.Term t) {
        return map("terminalId", t.terminalId == null ? "" : t.terminalId, "terminalName",
                t.terminalName == null ? "" : t.terminalName, "status", t.status, "orderResult", t.orderResult,
                "orderResultType", t.orderResultType);
    }

    /** A publish record; its picture is the post's first one (lowest sort). */
    private static Map<String, Object> item(World w, Http.Req r, World.Publish pub) {
        World.Post post = w.posts.get(pub.postId);
        World.Material first = null;
        for (World.Material x : post == null ? new ArrayList<World.Material>() : post.materials) {
            first = first == null || x.sort < first.sort ? x : first;
        }
        List<Object> terms = new ArrayList<>();
        for (World.Term t : pub.terms) {
            terms.add(term(t));
        }
        return map("publishClassCircleName", pub.name, "updateDate", pub.updateDate, "publishClassCircleId", pub.id,
                "materialPath", first == null ? "" : r.url(first.path), "type", pub.type,
                "publishClassCircleProgress", terms);
    }

    private static <T> List<T> page(List<T> all, Http.Req r) {
        int size = Math.max(r.i("pageSize", 20), 1);
        int from = Math.max(r.i("pageNo", 1) - 1, 0) * size;
        return all.subList(Math.min(from, all.size()), Math.min(from + size, all.size()));
    }

    private static Map<String, Object> paged(Http.Req r, int count, List<Object> page) {
        Map<String, Object> reply = ok();
        reply.put("pageSize", Math.max(r.i("pageSize", 20), 1));
        reply.put("count", count);
        reply.put("pageNo", r.i("pageNo", 1));
        reply.put("dealResult", page);
        return reply;
    }
}
