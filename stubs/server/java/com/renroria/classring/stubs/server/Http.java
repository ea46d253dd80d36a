// Stand-in for the app's server (the real one is not rebuilt): request parsing and reply helpers.
package com.renroria.classring.stubs.server;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

final class Http {

    private Http() {
    }

    /** One endpoint: returns a reply map (sent as JSON), a {@link Raw} body, or null for 404. */
    interface Handler {
        Object handle(World w, Req r) throws Exception;
    }

    /** A body sent as it is. */
    static final class Raw {
        final String type;
        final byte[] bytes;

        Raw(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    /** An uploaded multipart part that carries a file name. */
    static final class Upload {
        final String fileName;
        final String type;
        final byte[] bytes;

        Upload(String fileName, String type, byte[] bytes) {
            this.fileName = fileName;
            this.type = type;
            this.bytes = bytes;
        }
    }

    /** A parsed request: decoded path, query and form fields, the file part of a multipart body. */
    static final class Req {
        final String path;
        final String host;
        final Map<String, String> params = new HashMap<>();
        Upload upload;

        Req(HttpExchange ex) throws IOException {
            path = URLDecoder.decode(ex.getRequestURI().getRawPath(), "UTF-8");
            String h = ex.getRequestHeaders().getFirst("Host");
            host = h == null || h.isEmpty() ? "127.0.0.1" : h;
            fields(ex.getRequestURI().getRawQuery());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && !"GET".equals(ex.getRequestMethod())) {
                byte[] body = readAll(ex.getRequestBody());
                if (type.startsWith("application/x-www-form-urlencoded")) {
                    fields(new String(body, StandardCharsets.UTF_8));
                } else if (type.startsWith("multipart/")) {
                    multipart(body, boundary(type));
                }
            }
        }

        /** The named field, "" when absent. */
        String q(String name) {
            String v = params.get(name);
            return v == null ? "" : v;
        }

        int i(String name, int def) {
            try {
                return Integer.parseInt(q(name).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** An absolute URL for a path this server serves, as the client reached it. */
        String url(String path) {
            return path == null || path.isEmpty() ? "" : "http://" + host + path;
        }

        private void fields(String raw) throws IOException {
            if (raw == null || raw.isEmpty()) {
                return;
            }
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            }
        }

        private static String boundary(String type) {
            for (String p : type.split(";")) {
                p = p.trim();
                if (p.startsWith("boundary=")) {
                    return p.substring(9).replace("\"", "");
                }
            }
            return "";
        }

        /** Keeps the part with a file name; text parts go to params. */
        private void multipart(byte[] body, String boundary) {
            byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delim, 0);
            while (pos >= 0) {
                int start = pos + delim.length + 2;
                int next = indexOf(body, delim, start);
                int head = indexOf(body, blank, start);
                if (next < 0 || head < 0 || head > next) {
                    break;
                }
                String headers = new String(body, start, head - start, StandardCharsets.UTF_8);
                byte[] data = java.util.Arrays.copyOfRange(body, head + 4, next - 2);
                String name = attr(headers, "name");
                String file = attr(headers, "filename");
                if (file != null) {
                    String ct = "application/octet-stream";
                    for (String line : headers.split("\r\n")) {
                        if (line.toLowerCase().startsWith("content-type:")) {
                            ct = line.substring(13).trim();
                        }
                    }
                    upload = new Upload(file, ct, data);
                } else if (name != null) {
                    params.put(name, new String(data, StandardCharsets.UTF_8));
                }
                pos = next;
            }
        }

        private static String attr(String headers, String key) {
            java.util.regex.Matcher m = java.util.regex.Pattern
                    .compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
            return m.find() ? m.group(1) : null;
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    static int indexOf(byte[] data, byte[] pat, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pat.length; i++) {
            for (int j = 0; j < pat.length; j++) {
                if (data[i + j] != pat[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** The base every reply carries: errorCode 0 and result "succeed" on success. */
    static Map<String, Object> ok() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("errorCode", 0);
        m.put("result", "succeed");
        m.put("msg", "");
        return m;
    }

    /** Sets a failure code on a reply, keeping the fields already put in it; code 0 leaves it a success. */
    static Map<String, Object> fail(Map<String, Object> m, int code) {
        if (code == 0) {
            return m;
        }
        m.put("errorCode", code);
        m.put("result", "fail");
        m.put("msg", "error " + code);
        return m;
    }

    static Map<String, Object> fail(int code) {
        return fail(ok(), code);
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }
}
