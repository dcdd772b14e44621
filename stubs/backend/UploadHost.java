// Stand-in for the Qiniu upload host and the storage behind it: hands out upload tokens
// (access key : signature : encoded put policy), takes the Qiniu SDK's form upload and its
// resumable (mkblk / bput / mkfile) upload, checks the token, keeps the files in memory and serves
// them back under files/<key>.
package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.CRC32;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class UploadHost {

    private static final String ACCESS_KEY = "will-stand-in";
    private static final String BUCKET = "will-media";
    private static final long TOKEN_LIFETIME_S = 3600;
    /** Qiniu's block size, which its hash ("etag") is made of. */
    private static final int BLOCK = 4 * 1024 * 1024;

    private static final class Stored {
        final byte[] data;
        final String mimeType;
        final String hash;

        Stored(byte[] data, String mimeType, String hash) {
            this.data = data;
            this.mimeType = mimeType;
            this.hash = hash;
        }
    }

    private final BackendServer server;
    private final SecureRandom random = new SecureRandom();
    private volatile byte[] secret = new byte[20];
    private final Map<String, Stored> files = new ConcurrentHashMap<>();
    private final Map<String, ByteArrayOutputStream> blocks = new ConcurrentHashMap<>();

    UploadHost(BackendServer server) {
        this.server = server;
        random.nextBytes(secret);
    }

    /** The data of getQiniuToken: a token for any key in the bucket. */
    Object tokenResult() {
        JsonObject policy = new JsonObject();
        policy.addProperty("scope", BUCKET);
        policy.addProperty("deadline", System.currentTimeMillis() / 1000 + TOKEN_LIFETIME_S);
        String encoded = base64(policy.toString().getBytes(StandardCharsets.UTF_8));
        Map<String, String> data = new HashMap<>();
        data.put("token", ACCESS_KEY + ":" + sign(encoded) + ":" + encoded);
        server.log("upload token issued");
        return data;
    }

    /**
     * Qiniu has nothing like this. Because the secret changes, every earlier token then fails the
     * signature test in checkToken with "bad token", not "expired token", even though its deadline
     * has not passed.
     */
    void expireTokens() {
        byte[] next = new byte[20];
        random.nextBytes(next);
        secret = next;
        server.log("upload tokens expired");
    }

    /** Where a stored key is served; values that are already URLs stay as they are. */
    String urlOf(String key) {
        if (key == null || key.isEmpty() || key.startsWith("http://") || key.startsWith("https://")) {
            return key;
        }
        return server.url() + "files/" + key;
    }

    void handle(HttpExchange exchange, String path) throws IOException {
        String method = exchange.getRequestMethod();
        if ("GET".equals(method) && path.startsWith("/files/")) {
            Stored file = files.get(path.substring("/files/".length()));
            if (file == null) {
                BackendServer.send(exchange, 404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
            } else {
                BackendServer.send(exchange, 200, file.mimeType, file.data);
            }
            return;
        }
        if (!"POST".equals(method)) {
            reply(exchange, 405, error("method not allowed"));
            return;
        }
        byte[] body = BackendServer.readAll(exchange.getRequestBody());
        if ("/".equals(path)) {
            formUpload(exchange, body);
        } else if (path.startsWith("/mkblk/") || path.startsWith("/bput/") || path.startsWith("/mkfile/")) {
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            String refusal = checkToken(auth != null && auth.startsWith("UpToken ") ? auth.substring(8) : null);
            if (refusal != null) {
                reply(exchange, 401, error(refusal));
            } else if (path.startsWith("/mkfile/")) {
                makeFile(exchange, path, new String(body, StandardCharsets.UTF_8));
            } else {
                putChunk(exchange, path, body);
            }
        } else {
            reply(exchange, 404, error("no such path"));
        }
    }

    private void formUpload(HttpExchange exchange, byte[] body) throws IOException {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) {
            reply(exchange, 400, error("multipart form expected"));
            return;
        }
        Map<String, Part> parts = Part.parse(body, type.substring(at + "boundary=".length()).replace("\"", ""));
        String token = parts.containsKey("token") ? parts.get("token").text() : null;
        String refusal = checkToken(token);
        Part file = parts.get("file");
        if (refusal != null) {
            reply(exchange, 401, error(refusal));
        } else if (file == null) {
            reply(exchange, 400, error("file is missing"));
        } else {
            // A crc32 form field is not read here, so it is never checked against the file, while
            // Qiniu refuses an upload whose given crc32 does not match.
            store(exchange, parts.containsKey("key") ? parts.get("key").text() : null, file.data, file.contentType);
        }
    }

    /** mkblk/<blockSize> starts a block with its first chunk; bput/<ctx>/<offset> adds one. */
    private void putChunk(HttpExchange exchange, String path, byte[] chunk) throws IOException {
        String[] segments = path.split("/");
        String ctx;
        ByteArrayOutputStream block;
        // The blockSize segment of mkblk/<blockSize> is ignored in this stub, so a block may grow
        // to any size, while Qiniu takes it as the block's declared size.
        if ("mkblk".equals(segments[1])) {
            ctx = UUID.randomUUID().toString().replace("-", "");
            block = new ByteArrayOutputStream();
            blocks.put(ctx, block);
        } else {
            ctx = segments[2];
            block = blocks.get(ctx);
            if (block == null || segments.length < 4 || Long.parseLong(segments[3]) != block.size()) {
                reply(exchange, 400, error("unknown block or wrong offset"));
                return;
            }
        }
        block.write(chunk);
        CRC32 crc = new CRC32();
        crc.update(chunk);
        JsonObject answer = new JsonObject();
        answer.addProperty("ctx", ctx);
        answer.addProperty("checksum", base64(sha1(chunk)));
        answer.addProperty("crc32", crc.getValue());
        answer.addProperty("offset", block.size());
        answer.addProperty("host", server.url());
        answer.addProperty("expired_at", System.currentTimeMillis() / 1000 + TOKEN_LIFETIME_S);
        reply(exchange, 200, answer);
    }

    /** mkfile/<size>[/mimeType/<b64>][/fname/<b64>][/key/<b64>]..., body: the blocks' ctx list. */
    private void makeFile(HttpExchange exchange, String path, String ctxList) throws IOException {
        String[] segments = path.split("/");
        Map<String, String> options = new HashMap<>();
        // Only the key and mimeType options are used later, and fname or any other option is
        // parsed but has no effect here. With no key option the file is stored under its etag, as
        // in the form upload.
        for (int i = 3; i + 1 < segments.length; i += 2) {
            options.put(segments[i], new String(Base64.getUrlDecoder().decode(segments[i + 1]), StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream whole = new ByteArrayOutputStream();
        for (String ctx : ctxList.split(",")) {
            ByteArrayOutputStream block = blocks.remove(ctx.trim());
            if (block == null) {
                reply(exchange, 400, error("unknown block " + ctx));
                return;
            }
            block.writeTo(whole);
        }
        if (whole.size() != Long.parseLong(segments[2])) {
            reply(exchange, 400, error("size does not match the blocks"));
            return;
        }
        store(exchange, options.get("key"), whole.toByteArray(), options.get("mimeType"));
    }

    private void store(HttpExchange exchange, String key, byte[] data, String mimeType) throws IOException {
        String hash = etag(data);
        if (key == null) {
            key = hash;
        }
        Stored stored = new Stored(data, mimeOf(key, mimeType), hash);
        Stored before = files.putIfAbsent(key, stored);
        if (before != null && !before.hash.equals(hash)) {
            reply(exchange, 614, error("file exists"));
            return;
        }
        server.log("stored " + key + " (" + data.length + " bytes)");
        JsonObject answer = new JsonObject();
        answer.addProperty("key", key);
        answer.addProperty("hash", hash);
        reply(exchange, 200, answer);
    }

    /** null when the token is one this host handed out and its deadline has not passed. */
    private String checkToken(String token) {
        if (token == null || token.isEmpty()) {
            return "token not specified";
        }
        String[] parts = token.split(":");
        // The policy's scope is never compared with the bucket or key here, while Qiniu refuses an
        // upload outside its scope, such as another key under a bucket:key scope. Only the
        // signature and the deadline decide.
        if (parts.length != 3 || !ACCESS_KEY.equals(parts[0]) || !sign(parts[2]).equals(parts[1])) {
            return "bad token";
        }
        JsonObject policy = new JsonParser().parse(
                new String(Base64.getUrlDecoder().decode(parts[2]), StandardCharsets.UTF_8)).getAsJsonObject();
        if (policy.get("deadline").getAsLong() < System.currentTimeMillis() / 1000) {
            return "expired token";
        }
        return null;
    }

    private void reply(HttpExchange exchange, int status, JsonObject body) throws IOException {
        if (status != 200) {
            server.log(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath() + " -> HTTP " + status + " " + body);
        }
        exchange.getResponseHeaders().set("X-Reqid", UUID.randomUUID().toString());
        BackendServer.send(exchange, status, "application/json", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static JsonObject error(String message) {
        JsonObject json = new JsonObject();
        json.addProperty("error", message);
        return json;
    }

    private String sign(String encodedPolicy) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(secret, "HmacSHA1"));
            return base64(mac.doFinal(encodedPolicy.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Qiniu's file hash: SHA-1 of a file up to one block, else SHA-1 of its blocks' SHA-1s. */
    private static String etag(byte[] data) {
        byte[] digest;
        byte prefix;
        if (data.length <= BLOCK) {
            prefix = 0x16;
            digest = sha1(data);
        } else {
            prefix = (byte) 0x96;
            ByteArrayOutputStream hashes = new ByteArrayOutputStream();
            for (int at = 0; at < data.length; at += BLOCK) {
                byte[] block = new byte[Math.min(BLOCK, data.length - at)];
                System.arraycopy(data, at, block, 0, block.length);
                hashes.write(sha1(block), 0, 20);
            }
            digest = sha1(hashes.toByteArray());
        }
        byte[] tagged = new byte[21];
        tagged[0] = prefix;
        System.arraycopy(digest, 0, tagged, 1, 20);
        return base64(tagged);
    }

    private static byte[] sha1(byte[] data) {
        try {
            return MessageDigest.getInstance("SHA-1").digest(data);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String base64(byte[] bytes) {
        return Base64.getUrlEncoder().encodeToString(bytes);
    }

    private static String mimeOf(String key, String given) {
        if (given != null && !given.isEmpty() && !given.startsWith("application/octet-stream")) {
            return given;
        }
        String name = key.toLowerCase();
        if (name.endsWith(".jpg") || name.endsWith(".jpeg")) {
            return "image/jpeg";
        } else if (name.endsWith(".png")) {
            return "image/png";
        } else if (name.endsWith(".amr")) {
            return "audio/amr";
        } else if (name.endsWith(".mp4")) {
            return "video/mp4";
        }
        return "application/octet-stream";
    }

    /** One part of a multipart/form-data body. */
    private static final class Part {
        String contentType;
        byte[] data;

        String text() {
            return new String(data, StandardCharsets.UTF_8);
        }

        static Map<String, Part> parse(byte[] body, String boundary) {
            Map<String, Part> parts = new HashMap<>();
            byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int at = indexOf(body, delimiter, 0);
            while (at >= 0) {
                int start = at + delimiter.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                    break;
                }
                int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                int next = indexOf(body, ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1), headersEnd);
                if (headersEnd < 0 || next < 0) {
                    break;
                }
                Part part = new Part();
                String name = null;
                for (String header : new String(body, start, headersEnd - start, StandardCharsets.UTF_8).split("\r\n")) {
                    String lower = header.toLowerCase();
                    if (lower.startsWith("content-disposition:")) {
                        int nameAt = lower.indexOf(" name=\"");
                        name = header.substring(nameAt + 7, header.indexOf('"', nameAt + 7));
                    } else if (lower.startsWith("content-type:")) {
                        part.contentType = header.substring("content-type:".length()).trim();
                    }
                }
                part.data = new byte[next - headersEnd - 4];
                System.arraycopy(body, headersEnd + 4, part.data, 0, part.data.length);
                if (name != null) {
                    parts.put(name, part);
                }
                at = next + 2;
            }
            return parts;
        }

        private static int indexOf(byte[] data, byte[] pattern, int from) {
            if (from < 0) {
                return -1;
            }
            outer:
            for (int i = from; i <= data.length - pattern.length; i++) {
                for (int j = 0; j < pattern.length; j++) {
                    if (data[i + j] != pattern[j]) {
                        continue outer;
                    }
                }
                return i;
            }
            return -1;
        }
    }
}
