// Part of the stand-in for the app's two backends (see StandInServer): one request as a handler sees it.
package com.norvilor.warmtopline.standin;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One request: its fields (query string, then the form-urlencoded or multipart body; Retrofit's @Query,
 * @Field, @FieldMap and text @Part all land here), its uploaded files (file @Part), its caller (the user of
 * the "Authorization: Bearer token" header) and the reply's success message.
 */
public class Call {

    /** Items per page of every paged list. */
    public static final int PER_PAGE = 10;

    /** A file part of a multipart body. */
    public static class FilePart {
        public final String name;
        public final String filename;
        public final String contentType;
        public final byte[] bytes;

        FilePart(String name, String filename, String contentType, byte[] bytes) {
            this.name = name;
            this.filename = filename;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    private final String method;
    private final String path;
    private final Store store;
    private final String token;
    private final Map<String, List<String>> fields = new LinkedHashMap<>();
    private final List<FilePart> files = new ArrayList<>();
    private String message = "操作成功";

    Call(HttpExchange exchange, String path, Store store) {
        this.method = exchange.getRequestMethod();
        this.path = path;
        this.store = store;
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        String bearer = null;
        if (auth != null && auth.regionMatches(true, 0, "Bearer ", 0, 7)) {
            bearer = auth.substring(7).trim();
        }
        this.token = bearer == null || bearer.isEmpty() ? null : bearer;
        decodeForm(exchange.getRequestURI().getRawQuery());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        byte[] body = readAll(exchange.getRequestBody());
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            decodeForm(new String(body, StandardCharsets.UTF_8));
        } else if (type != null && type.startsWith("multipart/form-data")) {
            decodeMultipart(body, boundary(type));
        }
    }

    public String method() {
        return method;
    }

    /** The path as registered, e.g. "login/sms". */
    public String path() {
        return path;
    }

    public Store store() {
        return store;
    }

    /** The first value of a field, or null. */
    public String param(String name) {
        List<String> values = fields.get(name);
        return values == null ? null : values.get(0);
    }

    /**
     * Every value sent for a list field, in order: repeated {@code name=} fields (Retrofit @Field with a List),
     * {@code name[]=} fields, and {@code name[0]}, {@code name[1]}, ... (a @FieldMap with indexed keys).
     */
    public List<String> list(String name) {
        List<String> values = new ArrayList<>();
        if (fields.containsKey(name)) {
            values.addAll(fields.get(name));
        }
        if (fields.containsKey(name + "[]")) {
            values.addAll(fields.get(name + "[]"));
        }
        for (int i = 0; fields.containsKey(name + "[" + i + "]"); i++) {
            values.addAll(fields.get(name + "[" + i + "]"));
        }
        return values;
    }

    /** Every field with its first value (for @FieldMap bodies). */
    public Map<String, String> params() {
        Map<String, String> first = new LinkedHashMap<>();
        for (Map.Entry<String, List<String>> e : fields.entrySet()) {
            first.put(e.getKey(), e.getValue().get(0));
        }
        return first;
    }

    /** The field's value, trimmed; refuses with 422 and the given message when it is missing or blank. */
    public String need(String name, String messageIfMissing) {
        String value = param(name);
        if (value == null || value.trim().isEmpty()) {
            throw new Refused(422, messageIfMissing);
        }
        return value.trim();
    }

    /** The field as an int, the default when it is missing or blank; refuses with 422 when it is no number. */
    public int intParam(String name, int missing) {
        String value = param(name);
        if (value == null || value.trim().isEmpty()) {
            return missing;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            throw new Refused(422, name + " 必须是数字");
        }
    }

    /** The requested page (field "page"), 1 when missing or below 1. */
    public int page() {
        return Math.max(1, intParam("page", 1));
    }

    /** The items of the requested page. */
    public <T> List<T> slice(List<T> all) {
        int from = (page() - 1) * PER_PAGE;
        if (from >= all.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + PER_PAGE)));
    }

    /** The number of pages of the list, at least 1. */
    public int lastPage(List<?> all) {
        return Math.max(1, (all.size() + PER_PAGE - 1) / PER_PAGE);
    }

    /** A Laravel-style page of the list: {current_page, last_page, per_page, total, data}. */
    public Map<String, Object> paged(List<?> all) {
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("current_page", page());
        page.put("last_page", lastPage(all));
        page.put("per_page", PER_PAGE);
        page.put("total", all.size());
        page.put("data", slice(all));
        return page;
    }

    /** The file part with this field name, or null. */
    public FilePart file(String name) {
        for (FilePart f : files) {
            if (f.name.equals(name)) {
                return f;
            }
        }
        return null;
    }

    public List<FilePart> files() {
        return Collections.unmodifiableList(files);
    }

    /** The Bearer token sent, or null when none (an empty "Bearer " counts as none). */
    public String token() {
        return token;
    }

    /** The user of the Bearer token, or null when none was sent or it is unknown. */
    public Store.User user() {
        return token == null ? null : store.userOfToken(token);
    }

    /** The user of the Bearer token; refuses with 401 (HTTP 401) when none was sent or it is unknown. */
    public Store.User requireUser() {
        Store.User user = user();
        if (user == null) {
            throw new Refused(401, "未登录或登录已失效");
        }
        return user;
    }

    /** Sets the message of a successful reply. */
    public void message(String message) {
        this.message = message;
    }

    String message() {
        return message;
    }

    private void decodeForm(String form) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            add(urlDecode(name), urlDecode(value));
        }
    }

    private void add(String name, String value) {
        List<String> values = fields.get(name);
        if (values == null) {
            values = new ArrayList<>();
            fields.put(name, values);
        }
        values.add(value);
    }

    private static String urlDecode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            throw new Refused(400, "bad form encoding: " + s);
        }
    }

    private static String boundary(String contentType) {
        for (String piece : contentType.split(";")) {
            piece = piece.trim();
            if (piece.startsWith("boundary=")) {
                return unquote(piece.substring("boundary=".length()));
            }
        }
        throw new Refused(400, "multipart body without boundary");
    }

    private void decodeMultipart(byte[] body, String boundary) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] next = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        if (pos < 0) {
            throw new Refused(400, "multipart body without parts");
        }
        pos += delimiter.length;
        // each part: CRLF, headers, CRLF CRLF, content, CRLF--boundary; the last delimiter ends with "--"
        while (pos + 1 < body.length && !(body[pos] == '-' && body[pos + 1] == '-')) {
            int start = pos + 2;
            int end = indexOf(body, next, start);
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (end < 0 || headersEnd < 0 || headersEnd > end) {
                throw new Refused(400, "malformed multipart body");
            }
            String name = null;
            String filename = null;
            String partType = null;
            for (String line : new String(body, start, headersEnd - start, StandardCharsets.UTF_8).split("\r\n")) {
                int colon = line.indexOf(':');
                if (colon < 0) {
                    continue;
                }
                String header = line.substring(0, colon).trim();
                String value = line.substring(colon + 1).trim();
                if (header.equalsIgnoreCase("Content-Disposition")) {
                    for (String piece : value.split(";")) {
                        piece = piece.trim();
                        if (piece.startsWith("name=")) {
                            name = unquote(piece.substring(5));
                        } else if (piece.startsWith("filename=")) {
                            filename = unquote(piece.substring(9));
                        }
                    }
                } else if (header.equalsIgnoreCase("Content-Type")) {
                    partType = value;
                }
            }
            byte[] content = Arrays.copyOfRange(body, headersEnd + 4, end);
            if (name != null && filename != null) {
                files.add(new FilePart(name, filename, partType, content));
            } else if (name != null) {
                add(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = end + next.length;
        }
    }

    private static String unquote(String s) {
        return s.length() >= 2 && s.startsWith("\"") && s.endsWith("\"") ? s.substring(1, s.length() - 1) : s;
    }

    private static int indexOf(byte[] haystack, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= haystack.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (haystack[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
