// Stand-in backend (see StandInServer): the object storage that stands in for Aliyun OSS. The app's
// OSS SDK (app/user/OssUploader.kt) gets credentials from /ali/uploadToken whose endpoint is this
// server; with an IP endpoint the SDK addresses objects path-style, PUT /<bucket>/<key>, signed
// with the OSS V1 scheme. The bytes are kept in a temp folder and served back with GET (public
// read), so the URLs in later answers point at real files.
package standin;

import com.sun.net.httpserver.HttpExchange;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

/**
 * Keeps objects as temp files in a map keyed by object key and serves them over HTTP; at
 * construction it draws four coloured PNG avatars as server-owned objects. serve sends a PUT
 * through putSigned, which checks the access key, security token, expiry, HMAC-SHA1 signature, key
 * prefix and any Content-MD5 before put stores the body and drops the file of any object it
 * replaces. GET and HEAD answer with the stored bytes, and each failure comes back as an XML error
 * body.
 */
public final class ObjectStore {
    public static final String BUCKET = "standin-oss";
    /** Where the default avatars (handed out with random nicknames) live. */
    public static final String DEFAULT_AVATAR_DIR = "app/default/avatar/";

    /** One stored object. */
    public static final class StoredObject {
        public final String key;
        public final Path file;
        public final String contentType;
        public final String md5Hex;
        /** uid of the account that uploaded it; "" for the server's own objects. */
        public final String ownerUid;

        StoredObject(String key, Path file, String contentType, String md5Hex, String ownerUid) {
            this.key = key;
            this.file = file;
            this.contentType = contentType;
            this.md5Hex = md5Hex;
            this.ownerUid = ownerUid;
        }

        public byte[] bytes() throws IOException {
            return Files.readAllBytes(file);
        }
    }

    private final Path dir;
    private final Map<String, StoredObject> objects = new HashMap<>();
    public final List<String> defaultAvatars = new ArrayList<>();

    ObjectStore() {
        try {
            dir = Files.createTempDirectory("standin-oss");
            dir.toFile().deleteOnExit();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        Color[] colors = {new Color(0x6FA8DC), new Color(0xF6B26B), new Color(0x93C47D), new Color(0xE06666)};
        for (int i = 0; i < colors.length; i++) {
            String key = DEFAULT_AVATAR_DIR + (i + 1) + ".png";
            put(key, avatarPng(colors[i]), "image/png", "");
            defaultAvatars.add(key);
        }
    }

    public synchronized StoredObject get(String key) {
        return objects.get(key);
    }

    synchronized StoredObject put(String key, byte[] bytes, String contentType, String ownerUid) {
        try {
            Path file = dir.resolve(UUID.randomUUID() + ".bin");
            Files.write(file, bytes);
            file.toFile().deleteOnExit();
            StoredObject o = new StoredObject(key, file, contentType, hex(md5(bytes)), ownerUid);
            StoredObject old = objects.put(key, o);
            if (old != null) Files.deleteIfExists(old.file);
            return o;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The public URL of key on the server at baseUrl (ending with "/"); "" for an empty key. */
    static String url(String baseUrl, String key) {
        return key == null || key.isEmpty() ? "" : baseUrl + BUCKET + "/" + key;
    }

    /** The object key that value names: a key, or a URL of this store. */
    static String keyOf(String baseUrl, String value) {
        String prefix = baseUrl + BUCKET + "/";
        return value != null && value.startsWith(prefix) ? value.substring(prefix.length()) : value;
    }

    // --- HTTP: PUT and GET /<bucket>/<key>

    void serve(HttpExchange ex, State state) throws IOException {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getPath();
        String prefix = "/" + BUCKET + "/";
        String key = path.startsWith(prefix) ? path.substring(prefix.length()) : "";
        int status;
        try {
            if (key.isEmpty()) throw new OssError(400, "InvalidObjectName", "The object name is empty.");
            if (method.equals("PUT")) {
                StoredObject o;
                synchronized (state) {
                    o = putSigned(ex, state, key);
                }
                ex.getResponseHeaders().add("ETag", "\"" + o.md5Hex.toUpperCase(Locale.ROOT) + "\"");
                ex.getResponseHeaders().add("x-oss-request-id", requestId());
                ex.sendResponseHeaders(200, -1);
                status = 200;
            } else if (method.equals("GET") || method.equals("HEAD")) {
                // GET always sends the whole object and ignores any Range header, unlike OSS,
                // which answers a range request with 206 and only the requested bytes.
                StoredObject o = get(key);
                if (o == null) throw new OssError(404, "NoSuchKey", "The specified key does not exist.");
                byte[] bytes = o.bytes();
                ex.getResponseHeaders().add("Content-Type", o.contentType);
                ex.getResponseHeaders().add("ETag", "\"" + o.md5Hex.toUpperCase(Locale.ROOT) + "\"");
                ex.getResponseHeaders().add("x-oss-request-id", requestId());
                if (method.equals("HEAD")) {
                    ex.getResponseHeaders().add("Content-Length", String.valueOf(bytes.length));
                    ex.sendResponseHeaders(200, -1);
                } else {
                    ex.sendResponseHeaders(200, bytes.length);
                    try (OutputStream os = ex.getResponseBody()) {
                        os.write(bytes);
                    }
                }
                status = 200;
            } else {
                // DELETE and every other method get 405 here, unlike OSS, where DELETE removes an
                // object.
                throw new OssError(405, "MethodNotAllowed", "The specified method is not allowed against this resource.");
            }
        } catch (OssError e) {
            status = e.status;
            String rid = requestId();
            byte[] out = ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error>\n  <Code>" + e.code + "</Code>\n  <Message>"
                    + e.getMessage() + "</Message>\n  <RequestId>" + rid + "</RequestId>\n  <HostId>"
                    + ex.getLocalAddress().getHostString() + "</HostId>\n</Error>\n").getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().add("Content-Type", "application/xml");
            ex.getResponseHeaders().add("x-oss-request-id", rid);
            ex.sendResponseHeaders(e.status, method.equals("HEAD") ? -1 : out.length);
            if (!method.equals("HEAD")) {
                try (OutputStream os = ex.getResponseBody()) {
                    os.write(out);
                }
            }
        } finally {
            ex.close();
        }
        StandInServer.log(method + " " + path + " -> " + status);
    }

    /** Checks the request's credentials, signature and digest, then stores the body. */
    private StoredObject putSigned(HttpExchange ex, State state, String key) throws IOException, OssError {
        String auth = header(ex, "Authorization");
        if (auth == null || !auth.startsWith("OSS ") || auth.indexOf(':') < 0) {
            throw new OssError(403, "AccessDenied", "Anonymous access is forbidden for this operation.");
        }
        String accessKeyId = auth.substring(4, auth.lastIndexOf(':')).trim();
        String signature = auth.substring(auth.lastIndexOf(':') + 1).trim();
        State.UploadCredential c = state.uploadCredentials.get(accessKeyId);
        if (c == null) throw new OssError(403, "InvalidAccessKeyId", "The OSS Access Key Id you provided does not exist in our records.");
        if (!c.securityToken.equals(header(ex, "x-oss-security-token"))) {
            throw new OssError(403, "InvalidSecurityToken", "The security token you provided is invalid.");
        }
        if (System.currentTimeMillis() > c.expiresAt) throw new OssError(403, "SecurityTokenExpired", "The security token you provided has expired.");
        // The Date header is only signed, never compared with the server clock, unlike OSS, which
        // rejects a request whose Date is more than 15 minutes off with RequestTimeTooSkewed.
        if (!signature.equals(sign(c.accessKeySecret, stringToSign(ex, key)))) {
            throw new OssError(403, "SignatureDoesNotMatch", "The request signature we calculated does not match the signature you provided.");
        }
        // uploads from the app go under app/android/<type>/<user>/
        if (!key.startsWith("app/android/")) throw new OssError(403, "AccessDenied", "The bucket policy does not allow this key.");
        byte[] body;
        try (InputStream in = ex.getRequestBody()) {
            body = in.readAllBytes();
        }
        String md5 = header(ex, "Content-MD5");
        if (md5 != null && !md5.isEmpty() && !md5.equals(Base64.getEncoder().encodeToString(md5(body)))) {
            throw new OssError(400, "InvalidDigest", "The Content-MD5 you specified is not valid.");
        }
        String type = header(ex, "Content-Type");
        return put(key, body, type == null || type.isEmpty() ? "application/octet-stream" : type, c.uid);
    }

    /** OSS V1: VERB, Content-MD5, Content-Type, Date, the x-oss- headers, then /bucket/key. */
    private static String stringToSign(HttpExchange ex, String key) {
        TreeMap<String, String> oss = new TreeMap<>();
        for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet()) {
            String name = h.getKey().toLowerCase(Locale.ROOT);
            if (name.startsWith("x-oss-")) oss.put(name, h.getValue().get(0).trim());
        }
        StringBuilder sb = new StringBuilder();
        sb.append(ex.getRequestMethod()).append('\n');
        sb.append(nonNull(header(ex, "Content-MD5"))).append('\n');
        sb.append(nonNull(header(ex, "Content-Type"))).append('\n');
        sb.append(nonNull(header(ex, "Date"))).append('\n');
        for (Map.Entry<String, String> e : oss.entrySet()) sb.append(e.getKey()).append(':').append(e.getValue()).append('\n');
        // The signed resource is just /bucket/key and the query string is left out, unlike OSS,
        // which also signs subresources such as ?acl, so such requests are signed differently
        // here.
        sb.append('/').append(BUCKET).append('/').append(key);
        return sb.toString();
    }

    private static String sign(String secret, String stringToSign) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            return Base64.getEncoder().encodeToString(mac.doFinal(stringToSign.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String header(HttpExchange ex, String name) {
        return ex.getRequestHeaders().getFirst(name);
    }

    private static String nonNull(String s) {
        return s == null ? "" : s.trim();
    }

    private static String requestId() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 24).toUpperCase(Locale.ROOT);
    }

    static byte[] md5(byte[] bytes) {
        try {
            return MessageDigest.getInstance("MD5").digest(bytes);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) sb.append(String.format("%02x", b));
        return sb.toString();
    }

    /** A plain avatar: a head and shoulders on a coloured ground. */
    private static byte[] avatarPng(Color ground) {
        BufferedImage img = new BufferedImage(160, 160, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(ground);
        g.fillRect(0, 0, 160, 160);
        g.setColor(Color.WHITE);
        g.fillOval(50, 28, 60, 60);
        g.fillOval(20, 100, 120, 110);
        g.dispose();
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static final class OssError extends Exception {
        final int status;
        final String code;

        OssError(int status, String code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }
}
