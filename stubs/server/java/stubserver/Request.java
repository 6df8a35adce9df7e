package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One request of the app, reduced to a single argument map plus any uploaded files.
 *
 * The app sends its arguments in several ways (query string, urlencoded form, multipart,
 * JSON body) and usually packs the real ones as JSON text in the field {@code params},
 * sometimes twice over. All of them end up here in {@link #args}.
 */
final class Request {

    /** A file part of a multipart request. */
    record Upload(String field, String fileName, byte[] bytes) { }

    final String method;
    final String path;
    final String authorization;
    final String host;
    final JsonObject args = new JsonObject();
    final List<Upload> files = new ArrayList<>();

    private static final Pattern NAME = Pattern.compile("(?i)(?<![a-z])name=\"([^\"]*)\"");
    private static final Pattern FILE_NAME = Pattern.compile("(?i)filename=\"([^\"]*)\"");

    private Request(HttpExchange ex, String path) {
        this.method = ex.getRequestMethod();
        this.path = path;
        this.authorization = ex.getRequestHeaders().getFirst("Authorization");
        this.host = ex.getRequestHeaders().getFirst("Host");
    }

    static Request read(HttpExchange ex, String path) throws IOException {
        Request r = new Request(ex, path);
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type;
        r.addUrlEncoded(ex.getRequestURI().getRawQuery());
        if (type.toLowerCase().startsWith("multipart/")) {
            r.addMultipart(body, boundaryOf(type));
        } else if (type.toLowerCase().contains("x-www-form-urlencoded")) {
            r.addUrlEncoded(new String(body, StandardCharsets.UTF_8));
        } else if (body.length > 0) {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            JsonElement json = parseJson(text);
            if (json != null && json.isJsonObject()) {
                merge(r.args, json.getAsJsonObject());
            } else if (json != null && json.isJsonArray()) {
                r.args.add("params", json);
            } else if (text.contains("=")) {
                r.addUrlEncoded(text);
            }
        }
        decodeParams(r.args);
        r.args.remove("");   // keys blanked in the app's sources arrive as ""
        return r;
    }

    /** Text of an argument, "" when absent or not a plain value. */
    String arg(String... keys) {
        for (String k : keys) {
            JsonElement v = args.get(k);
            if (v != null && v.isJsonPrimitive() && !v.getAsString().isEmpty()) {
                return v.getAsString();
            }
        }
        return "";
    }

    /**
     * While {@code params} is a string holding JSON, decode it; when it is an object, merge its
     * keys into the argument map (it may itself carry a {@code params}, so loop). An array stays
     * as it is under {@code params}.
     */
    static void decodeParams(JsonObject args) {
        for (int guard = 0; guard < 10; guard++) {
            JsonElement p = args.get("params");
            if (p == null) {
                return;
            }
            if (p.isJsonPrimitive() && p.getAsJsonPrimitive().isString()) {
                JsonElement decoded = parseJson(p.getAsString().trim());
                if (decoded == null) {
                    return;
                }
                args.add("params", decoded);
            } else if (p.isJsonObject()) {
                args.remove("params");
                merge(args, p.getAsJsonObject());
            } else {
                return;
            }
        }
    }

    static JsonElement parseJson(String text) {
        if (text.isEmpty() || "{[\"".indexOf(text.charAt(0)) < 0) {
            return null;
        }
        try {
            return JsonParser.parseString(text);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static void merge(JsonObject into, JsonObject from) {
        for (Map.Entry<String, JsonElement> e : from.entrySet()) {
            into.add(e.getKey(), e.getValue());
        }
    }

    private void addUrlEncoded(String raw) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
            args.addProperty(k, v);
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    private static String boundaryOf(String contentType) {
        for (String part : contentType.split(";")) {
            String p = part.trim();
            if (p.toLowerCase().startsWith("boundary=")) {
                String b = p.substring(9);
                return b.startsWith("\"") && b.endsWith("\"") && b.length() > 1
                        ? b.substring(1, b.length() - 1) : b;
            }
        }
        return null;
    }

    /** Plain multipart/form-data reader: text parts become arguments, file parts uploads. */
    private void addMultipart(byte[] body, String boundary) {
        if (boundary == null) {
            return;
        }
        byte[] first = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] next = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, first, 0);
        while (pos >= 0) {
            int start = pos + first.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;   // closing boundary
            }
            if (start + 1 < body.length && body[start] == '\r' && body[start + 1] == '\n') {
                start += 2;
            }
            int headerEnd = indexOf(body, headEnd, start);
            if (headerEnd < 0) {
                break;
            }
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            int dataStart = headerEnd + headEnd.length;
            int end = indexOf(body, next, dataStart);
            if (end < 0) {
                break;
            }
            byte[] data = Arrays.copyOfRange(body, dataStart, end);
            Matcher name = NAME.matcher(headers);
            Matcher file = FILE_NAME.matcher(headers);
            String field = name.find() ? name.group(1) : "";
            if (file.find()) {
                files.add(new Upload(field, file.group(1), data));
            } else {
                args.addProperty(field, new String(data, StandardCharsets.UTF_8));
            }
            pos = end + 2;
        }
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
