// Stand-in for the app's server (the real one is not rebuilt): templates, the editor's pages, programs sent to screens, videos.
package com.renroria.classring.stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import static com.renroria.classring.stubs.server.Http.fail;
import static com.renroria.classring.stubs.server.Http.map;
import static com.renroria.classring.stubs.server.Http.ok;

final class Programs {

    private Programs() {
    }

    static void routes(Map<String, Http.Handler> m) {
        m.put("m/mobile/getModels", (w, r) -> {
            List<Object> models = new ArrayList<>();
            for (World.Template t : w.templates.values()) {
                models.add(map("des", t.name, "img", r.url(picturePath(t.id, 0)), "isBuy", false,
                        "isMark", false, "modelId", t.id, "name", t.name, "pay", t.pay, "price", t.price, "ret", t.ret));
            }
            Map<String, Object> reply = ok();
            reply.put("count", models.size());
            reply.put("models", models);
            return reply;
        });
        m.put("m/mobile/viewModelAndroid", (w, r) -> {
            World.Template t = w.templates.get(r.q("model_id"));
            return t == null ? null : page(templatePage(t, r));
        });
        m.put("m/mobile/editProgramAndroid", (w, r) -> {
            World.Program p = w.programs.get(r.q("program_id"));
            return p == null ? null : page(programPage(w, p, r));
        });
        m.put("m/mobile/uplaodAdarea", (w, r) -> {
            Map<String, Object> reply = ok();
            reply.put("programId", "");
            if (!w.users.containsKey(r.q("userId"))) {
                return fail(reply, 2001);
            }
            World.Program p = w.programs.get(r.q("program_id"));
            if (p == null || !p.owner.equals(r.q("userId"))) {
                p = new World.Program();
                p.id = w.next("p");
                p.owner = r.q("userId");
                p.modelId = r.q("modelId");
                w.programs.put(p.id, p);
            }
            if (!r.q("name").isEmpty() || p.name == null) {
                p.name = r.q("name");
            }
            p.adArea = r.q("adArea");
            p.groupId = r.q("groupId");
            JsonObject content = content(p.adArea);
            World.Template t = w.templates.get(p.modelId);
            p.ret = content.has("ret") ? content.get("ret").getAsString() : t == null ? p.ret : "" + t.ret;
            p.length = content.has("length") ? content.get("length").getAsString() : p.length;
            reply.put("programId", p.id);
            return reply;
        });
        m.put("m/mobile/uploadImg", (w, r) -> keepPicture(w, r, r.q("ed_id") + "_" + r.q("index")));
        m.put("m/mobile/uploadProgramImg", (w, r) -> keepPicture(w, r, "shot"));
        m.put("m/mobile/sendProgram", (w, r) -> {
            World.Program p = program(w, r.q("programId"), r.q("userId"));
            World.Screen s = w.screen(r.q("teid"), r.q("userId"));
            int code = p == null || s == null ? 3003 : World.commandCode(s);
            if (code == 0) {
                p.sends.put(s.teid, new World.Send());
                p.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            }
            return fail(code);
        });
        m.put("m/mobile/checkProgram", (w, r) -> {
            World.Program p = program(w, r.q("programId"), r.q("userId"));
            return p != null && p.sends.containsKey(r.q("teid")) ? ok() : fail(3003);
        });
        m.put("m/mobile/getProcessByProgramId", (w, r) -> {
            World.Program p = program(w, r.q("programId"), r.q("userId"));
            Map<String, Object> reply = ok();
            reply.putAll(process(w, r, p == null ? new World.Program() : p));
            return p == null ? fail(reply, 3003) : reply;
        });
        m.put("m/mobile/getProcessAll", (w, r) -> {
            List<Object> list = new ArrayList<>();
            for (World.Program p : w.programs.values()) {
                if (p.owner.equals(r.q("userId")) && !p.sends.isEmpty()) {
                    list.add(process(w, r, p));
                }
            }
            Map<String, Object> reply = ok();
            reply.put("count", list.size());
            reply.put("programList", list);
            return reply;
        });
        m.put("m/mobile/resendProgram", (w, r) -> {
            World.Program p = program(w, r.q("programName"), r.q("userId"));
            World.Screen s = w.screen(r.q("teid"), r.q("userId"));
            int code = p == null || s == null || !p.sends.containsKey(s.teid) ? 3003 : World.commandCode(s);
            if (code == 0) {
                p.sends.put(s.teid, new World.Send());
            }
            return fail(code);
        });
        m.put("m/mobile/deleteProcess", (w, r) -> {
            World.Program p = program(w, r.q("programName"), r.q("userId"));
            if (p == null || p.sends.remove(r.q("teid")) == null) {
                return fail(3003);
            }
            World.Screen s = w.screen(r.q("teid"), r.q("userId"));
            if ("1".equals(r.q("type")) && s != null && s.programs.contains(p.id)) {
                w.dropProgram(s, p.id);
                w.push(s, 2);
            }
            return ok();
        });
        m.put("m/mobile/getProgramListFromDB", (w, r) -> {
            World.Screen s = w.screen(r.q("teid"), r.q("userId"));
            List<Object> list = new ArrayList<>();
            for (String id : s == null ? new ArrayList<String>() : s.programs) {
                World.Program p = w.programs.get(id);
                list.add(map("img", r.url(shot(w, p)), "length", p.length, "programname", p.id, "name", p.name,
                        "canEidt", editable(p) ? 1 : 0, "ret", p.ret, "current", id.equals(s.current) ? "1" : "0"));
            }
            Map<String, Object> reply = ok();
            reply.put("count", list.size());
            reply.put("programList", list);
            return fail(reply, s == null ? 3003 : Screens.listCode(s));
        });
        m.put("m/mobile/deleteProgram", (w, r) -> {
            World.Screen s = w.screen(r.q("teid"), r.q("userId"));
            String id = r.q("program_name");
            if (s == null || !s.programs.contains(id)) {
                return fail(3003);
            }
            boolean current = id.equals(s.current);
            w.dropProgram(s, id);
            if (current) {
                w.push(s, 1);
            }
            return ok();
        });
    }

    /** The user's program by id, or null. */
    private static World.Program program(World w, String id, String userId) {
        World.Program p = w.programs.get(id);
        return p != null && p.owner.equals(userId) ? p : null;
    }

    private static Map<String, Object> keepPicture(World w, Http.Req r, String key) {
        if (!w.users.containsKey(r.q("userId")) || r.upload == null || r.q("groupId").isEmpty()) {
            return fail(3003);
        }
        w.groups.computeIfAbsent(r.q("groupId"), g -> new LinkedHashMap<>())
                .put(key, w.keep("program", r.upload.fileName, r.upload.type, r.upload.bytes));
        return ok();
    }

    /** A program's screenshot, else its first picture, else "". */
    static String shot(World w, World.Program p) {
        Map<String, String> group = w.groups.get(p.groupId);
        if (group == null || group.isEmpty()) {
            return "";
        }
        return group.containsKey("shot") ? group.get("shot") : group.values().iterator().next();
    }

    private static Map<String, Object> process(World w, Http.Req r, World.Program p) {
        List<Object> list = new ArrayList<>();
        for (Map.Entry<String, World.Send> e : p.sends.entrySet()) {
            World.Screen s = w.screens.get(e.getKey());
            list.add(map("screenName", s == null ? "" : s.name, "teid", e.getKey(),
                    "state", "" + e.getValue().state, "percent", "" + e.getValue().percent));
        }
        return map("program_name", p.id == null ? "" : p.id, "name", p.name == null ? "" : p.name, "time", p.time,
                "count", list.size(), "imgurl", p.id == null ? "" : r.url(shot(w, p)), "processList", list);
    }

    /** The paged video list of the demo video API (AdverApi_test: /apm-web/data/{kind}/{size}/{page}). */
    static Object videos(World w, Http.Req r, int size, int page) {
        List<Object> list = new ArrayList<>();
        for (int i = Math.max(page - 1, 0) * size; i < Math.min(w.videos.size(), page * size); i++) {
            Map<String, Object> v = new LinkedHashMap<>(w.videos.get(i));
            v.put("videoUrl", r.url((String) v.get("videoPath")));
            v.put("coverUrl", r.url((String) v.get("coverUrl")));
            v.put("thumbnail", r.url((String) v.get("thumbnail")));
            list.add(v);
        }
        return map("results", list);
    }

    static void addVideo(World w, String name, byte[] video, byte[] cover) throws Exception {
        String id = w.next("v");
        String path = w.keep("video", name, "video/mp4", video);
        String coverPath = cover == null ? "" : w.keep("video", name + ".png", "image/png", cover);
        StringBuilder md5 = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(video)) {
            md5.append(String.format("%02x", b));
        }
        w.videos.add(map("videoId", id, "videoName", name, "videoPath", path, "videoUrl", "",
                "videoSize", "" + video.length, "videoMd5", md5.toString(), "coverUrl", coverPath,
                "downloaded", false, "thumbnail", coverPath));
    }

    // ---------------------------------------------------------------- editor pages

    /** A program made in the editor from a template (it has a modelId) can be edited again. */
    static boolean editable(World.Program p) {
        return p.modelId != null && !p.modelId.isEmpty();
    }

    private static String picturePath(String modelId, int index) {
        return "/apm-web/files/model/" + modelId + "/img_" + index + ".png";
    }

    private static String coverPath(String modelId) {
        return "/apm-web/files/model/" + modelId + "/cover.png";
    }

    /** Adds a template to the store, its pictures (and cover mask) among the served files; returns its modelId. */
    static String addTemplate(World w, String name, int ret, int pay, double price, int pictures, boolean cover,
                              boolean video) {
        World.Template t = new World.Template();
        t.id = w.next("m");
        t.name = name;
        t.ret = ret;
        t.pay = pay;
        t.price = price;
        t.pictures = pictures;
        t.cover = cover;
        t.video = video;
        w.templates.put(t.id, t);
        int width = ret == 1 ? 360 : 640;
        int height = ret == 1 ? 640 : 360;
        for (int i = 0; i < pictures; i++) {
            w.files.put(picturePath(t.id, i), new Http.Raw("image/png", png(width, height, false)));
        }
        if (cover) {
            w.files.put(coverPath(t.id), new Http.Raw("image/png", png(width, height, true)));
        }
        return t.id;
    }

    private static Map<String, Object> templatePage(World.Template t, Http.Req r) {
        boolean portrait = t.ret == 1;
        List<Object> urls = new ArrayList<>();
        for (int i = 0; i < t.pictures; i++) {
            urls.add(r.url(picturePath(t.id, i)));
        }
        List<Object> items = new ArrayList<>();
        items.add(map("ed_id", "1", "type", "text", "x", 5, "y", portrait ? 4 : 6, "w", 90, "h", portrait ? 14 : 20,
                "ed_text", t.name, "ed_size", "28", "ed_color", "rgb(255,255,255)", "ed_opacity", "1",
                "ed_strong", "1", "ed_shadow", "0"));
        items.add(map("ed_id", "2", "type", "img", "x", 5, "y", portrait ? 22 : 30, "w", t.video ? 44 : 90, "h", portrait ? 72 : 64,
                "num", urls.size(), "width", portrait ? "360" : "640", "height", portrait ? "640" : "360",
                "cover", t.cover ? r.url(coverPath(t.id)) : ""));
        if (t.video) {
            items.add(map("ed_id", "3", "type", "video", "x", 51, "y", portrait ? 22 : 30, "w", 44, "h", portrait ? 72 : 64));
        }
        return map("modelId", t.id, "ret", "" + t.ret, "length", "15", "items", items, "images", map("2", urls));
    }

    /** A program's page: its content as the editor sent it, with the pictures uploaded for it. */
    private static Map<String, Object> programPage(World w, World.Program p, Http.Req r) {
        Map<String, TreeMap<Integer, String>> byId = new LinkedHashMap<>();
        Map<String, String> group = w.groups.get(p.groupId);
        for (Map.Entry<String, String> e : group == null ? new LinkedHashMap<String, String>().entrySet() : group.entrySet()) {
            int cut = e.getKey().lastIndexOf('_');
            if (cut > 0) {
                byId.computeIfAbsent(e.getKey().substring(0, cut), k -> new TreeMap<>())
                        .put(Integer.parseInt(e.getKey().substring(cut + 1)), r.url(e.getValue()));
            }
        }
        Map<String, Object> images = new LinkedHashMap<>();
        for (Map.Entry<String, TreeMap<Integer, String>> e : byId.entrySet()) {
            images.put(e.getKey(), new ArrayList<>(e.getValue().values()));
        }
        JsonObject content = content(p.adArea);
        Object items = content.has("items") ? content.get("items") : null;
        if (items == null) {
            List<Object> list = new ArrayList<>();
            for (String id : byId.keySet()) {
                list.add(map("ed_id", id, "type", "img", "x", 0, "y", 0, "w", 100, "h", 100,
                        "num", byId.get(id).size(), "width", "640", "height", "360", "cover", ""));
            }
            items = list;
        }
        return map("modelId", p.modelId, "ret", p.ret, "length", p.length, "items", items, "images", images);
    }

    /** The editor's content (adArea) as JSON; an empty object when it is not JSON. */
    private static JsonObject content(String adArea) {
        try {
            JsonElement e = new JsonParser().parse(adArea == null ? "" : adArea);
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    private static Http.Raw page(Map<String, Object> data) {
        String html = PAGE.replace("/*PAGE*/null", new Gson().toJson(data));
        return new Http.Raw("text/html;charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /** A placeholder picture (one plain grey) or a cover mask (opaque rounded area), as PNG. */
    private static byte[] png(int width, int height, boolean mask) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            int corner = Math.min(width, height) / 6;
            for (int y = 0; y < height; y++) {
                raw.write(0);
                for (int x = 0; x < width; x++) {
                    if (mask) {
                        int dx = Math.max(Math.max(corner - x, x - (width - 1 - corner)), 0);
                        int dy = Math.max(Math.max(corner - y, y - (height - 1 - corner)), 0);
                        raw.write(new byte[]{-1, -1, -1, (byte) (dx * dx + dy * dy <= corner * corner ? 255 : 0)});
                        continue;
                    }
                    raw.write(new byte[]{(byte) 0x9e, (byte) 0x9e, (byte) 0x9e, -1});
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(width).putInt(height)
                    .put(new byte[]{8, 6, 0, 0, 0}).array());
            ByteArrayOutputStream z = new ByteArrayOutputStream();
            try (DeflaterOutputStream d = new DeflaterOutputStream(z)) {
                raw.writeTo(d);
            }
            chunk(out, "IDAT", z.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws java.io.IOException {
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(t);
        out.write(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    /** The editor page: elements from PAGE, the calls of the app's JsToAndroid bridge, EDIT_PROGRAM for the app. */
    private static final String PAGE = """
            <!DOCTYPE html>
            <html><head><meta charset="utf-8">
            <meta name="viewport" content="width=device-width,initial-scale=1,user-scalable=no">
            <style>
            html,body{margin:0;width:100%;height:100%;overflow:hidden;background:#1d2733;font-family:sans-serif}
            #stage{position:relative;width:100%;height:100%}
            .el{position:absolute;box-sizing:border-box;overflow:hidden;display:flex;align-items:center;justify-content:center;text-align:center;white-space:pre-wrap}
            body.edit .el{outline:2px dashed #4aa3ff;outline-offset:-2px}
            .el img{position:absolute;left:0;top:0;width:100%;height:100%;object-fit:cover;display:none}
            .el img.on{display:block}
            </style></head>
            <body class="edit"><div id="stage"></div>
            <script>
            var PAGE = /*PAGE*/null;
            (function () {
              var mode = 'edit', timer = null, local = {}, clicks = {}, groupId = newGroupId();
              var stage = document.getElementById('stage');
              function app() { return window.JsToAndroid; }
              function newGroupId() { return 'g' + Date.now().toString(36) + Math.floor(Math.random() * 1e6).toString(36); }
              function node(id) { return document.getElementById('ed-' + id); }
              function item(id) { for (var i = 0; i < PAGE.items.length; i++) if (PAGE.items[i].ed_id == id) return PAGE.items[i]; return null; }
              function colour(c, o) {
                var m = /rgb\\((\\d+),\\s*(\\d+),\\s*(\\d+)\\)/.exec(c || '');
                return m ? 'rgba(' + m[1] + ',' + m[2] + ',' + m[3] + ',' + (o === '' || o == null ? 1 : o) + ')' : c;
              }
              function drawText(it) {
                var d = node(it.ed_id);
                d.textContent = it.ed_text;
                d.style.fontSize = it.ed_size + 'px';
                d.style.color = colour(it.ed_color, it.ed_opacity);
                d.style.fontWeight = it.ed_strong == '1' ? 'bold' : 'normal';
                d.style.textShadow = it.ed_shadow == '1' ? '2px 2px 4px #000' : 'none';
              }
              function drawImages(it) {
                var d = node(it.ed_id), list = local[it.ed_id], shown = 0;
                d.innerHTML = '';
                for (var i = 0; i < list.length; i++) {
                  if (!list[i]) continue;
                  var im = document.createElement('img');
                  im.src = list[i];
                  if (shown++ == 0) im.className = 'on';
                  d.appendChild(im);
                }
              }
              function slide() {
                var all = stage.querySelectorAll('.el');
                for (var i = 0; i < all.length; i++) {
                  var imgs = all[i].querySelectorAll('img');
                  for (var j = 0; j < imgs.length; j++) if (imgs[j].className == 'on') {
                    imgs[j].className = ''; imgs[(j + 1) % imgs.length].className = 'on'; break;
                  }
                }
              }
              function tap(it) {
                if (mode != 'edit' || !app()) return;
                if (it.type == 'video') {
                  app().editVideo(JSON.stringify({ed_id: it.ed_id}));
                } else if (it.type == 'text') {
                  app().editText(JSON.stringify({ed_id: it.ed_id, ed_size: String(it.ed_size), ed_color: it.ed_color,
                    ed_text: encodeURIComponent(it.ed_text), ed_opacity: String(it.ed_opacity),
                    ed_strong: String(it.ed_strong), ed_shadow: String(it.ed_shadow)}));
                } else {
                  var urls = [];
                  local[it.ed_id].forEach(function (u, i) { if (u) urls.push({url: u, index: String(i)}); });
                  app().editImg(JSON.stringify({clickCount: String(clicks[it.ed_id]), ed_id: it.ed_id, groupId: groupId,
                    img_cover: it.cover || '', num: it.num, width: String(it.width), height: String(it.height), urls: urls}));
                }
              }
              PAGE.items.forEach(function (it) {
                var d = document.createElement('div');
                d.className = 'el'; d.id = 'ed-' + it.ed_id;
                d.style.left = it.x + '%'; d.style.top = it.y + '%'; d.style.width = it.w + '%'; d.style.height = it.h + '%';
                d.onclick = function () { tap(it); };
                stage.appendChild(d);
                if (it.type == 'text') { drawText(it); }
                else if (it.type == 'video') { d.textContent = '\\u25B6'; d.style.color = '#fff'; }
                else { local[it.ed_id] = (PAGE.images[it.ed_id] || []).slice(); clicks[it.ed_id] = '0'; drawImages(it); }
              });
              window.toLocalImg = function (s) {
                var o = JSON.parse(s), it = item(o.id);
                if (it && local[o.id]) { local[o.id][parseInt(o.index, 10)] = o.url; drawImages(it); }
              };
              window.EDIT_PROGRAM = {
                preview: function () { mode = 'preview'; document.body.className = ''; clearInterval(timer); timer = setInterval(slide, 3000); },
                stopPreview: function () { mode = 'edit'; document.body.className = 'edit'; clearInterval(timer); },
                stopBeforeSend: function () {
                  mode = 'send'; document.body.className = ''; clearInterval(timer);
                  setTimeout(function () { if (app()) app().shotEnd(''); }, 300);
                },
                androidSend: function () {
                  if (!app()) return;
                  var items = [], uploads = [];
                  PAGE.items.forEach(function (it) {
                    var c = {};
                    for (var k in it) c[k] = it[k];
                    if (it.type == 'img') {
                      c.num = 0;
                      local[it.ed_id].forEach(function (u, i) {
                        if (u && u.indexOf('file://') == 0) {
                          c.num++;
                          uploads.push({clickCount: String(clicks[it.ed_id]), ed_id: it.ed_id, index: String(i), url: u});
                        }
                      });
                    }
                    items.push(c);
                  });
                  app().getHTML(JSON.stringify({adArea: JSON.stringify({modelId: PAGE.modelId, ret: PAGE.ret,
                    length: PAGE.length, items: items}), groupId: groupId}));
                  app().uploadImg(JSON.stringify({groupId: groupId, data: uploads}));
                },
                ed_callbackfun: function (s) {
                  var o = JSON.parse(s), it = item(o.ed_id);
                  if (!it) return;
                  ['ed_size', 'ed_color', 'ed_text', 'ed_opacity', 'ed_strong', 'ed_shadow'].forEach(function (k) {
                    if (o[k] != null) it[k] = o[k];
                  });
                  drawText(it);
                },
                img_callbackfun: function (s) {
                  var o = JSON.parse(s), it = item(o.ed_id);
                  if (!it) return;
                  if (String(o.clickCount) != String(clicks[o.ed_id])) { clicks[o.ed_id] = String(o.clickCount); local[o.ed_id] = []; }
                  local[o.ed_id][parseInt(o.img_index, 10)] = o.url;
                  drawImages(it);
                },
                androidNewGroupId: function () { groupId = newGroupId(); if (app()) app().setGroupId(groupId); }
              };
              if (app()) {
                app().setGroupId(groupId);
                var data = [];
                PAGE.items.forEach(function (it) {
                  if (it.type != 'text') (PAGE.images[it.ed_id] || []).forEach(function (u, i) {
                    data.push({id: it.ed_id, index: String(i), url: u, coverUrl: it.cover || ''});
                  });
                });
                app().toLocalImg(JSON.stringify({data: data}));
              }
            })();
            </script></body></html>
            """;
}
