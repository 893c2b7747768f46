/*
 * STAND-IN, not part of the app: the cloud-drive server, its object store (Aliyun OSS, bucket
 * "zhzyfileupload") and the SensorsData analytics receiver that the app talks to, as one small
 * HTTP server on 127.0.0.1 that keeps all its state in memory. Every reply is computed from that
 * state; nothing is canned.
 *
 *   API (MyApi):  GET|POST /<path>?query   -> {"code":200,"data":...,"msg":"..."}; a refused call
 *                 keeps HTTP 200 and puts 400 / 404 / 403 into "code" with a readable "msg"; a
 *                 fault of the server itself answers HTTP 500.
 *   Object store: PUT /zhzyfileupload/<userId>/<folderId|root>/<fileName> (path style, which the
 *                 OSS SDK uses for an IP endpoint; virtual-host style is accepted too) needs an
 *                 x-oss-security-token issued by oss/token; GET of the same path serves the bytes.
 *   Analytics:    POST /sa?project=default with form fields crc, gzip, data_list (base64 of the
 *                 gzip'd JSON array of events when gzip=1); GET /sa/count reports the counts.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.GZIPInputStream;

import static java.nio.charset.StandardCharsets.UTF_8;

public final class CloudDiskServer {
    public static final int DEFAULT_PORT = 8765;
    public static final String BUCKET = "zhzyfileupload";
    static final long MB = 1 << 20, QUOTA = 10240 * MB;
    static final DateTimeFormatter TIME =
            DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneId.systemDefault());

    /** A folder or a file. A file's bytes live here; its object key follows from where it is. */
    static final class Node {
        String id, name, parentId; // parentId "" = the root
        boolean folder, binned;   // binned: put in the recycle bin itself (not just via a parent)
        long size, created, stamp, binnedAt;
        byte[] data;
    }

    static final class User {
        final String id;
        final Map<String, Node> nodes = new LinkedHashMap<>();
        final LinkedList<String> uploads = new LinkedList<>(), scans = new LinkedList<>(),
                collects = new LinkedList<>(), history = new LinkedList<>();
        User(String id) { this.id = id; }
    }

    /** A refused request: code goes into the envelope (or the HTTP status where there is none). */
    @SuppressWarnings("serial")
    static final class Fail extends RuntimeException {
        final int code;
        Fail(int code, String msg) { super(msg); this.code = code; }
    }

    record Reply(int status, String type, byte[] body, Map<String, String> headers) {}

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    /**
     * Every user, file and uploaded byte lives only in memory and is lost when the process stops,
     * whereas the real drive and OSS keep them.
     */
    private final Map<String, User> users = new HashMap<>();
    private final Set<String> tokens = new HashSet<>();
    private final Map<String, Integer> events = new TreeMap<>();
    private final Random random = new Random();
    private final HttpServer http;
    private final ExecutorService pool;
    private long nextId = 1000, clock, eventTotal;

    private CloudDiskServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "cloud-disk-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server on 127.0.0.1; port 0 picks a free one (see {@link #port()}). */
    public static CloudDiskServer start(int port) {
        try {
            return new CloudDiskServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) {
        CloudDiskServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        String base = "http://127.0.0.1:" + s.port();
        System.out.println("cloud-drive stand-in server: API " + base + "/ , objects " + base + "/" + BUCKET
                + "/<key> , analytics " + base + "/sa?project=default (counts: " + base + "/sa/count)");
    }

    // ---- HTTP plumbing ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            byte[] body = ex.getRequestBody().readAllBytes();
            Reply r;
            synchronized (this) {
                try {
                    r = route(ex, body);
                } catch (RuntimeException e) {
                    r = json(500, 500, null, "server error: " + e);
                }
            }
            r.headers().forEach(ex.getResponseHeaders()::set);
            ex.getResponseHeaders().set("Content-Type", r.type());
            ex.sendResponseHeaders(r.status(), r.body().length == 0 ? -1 : r.body().length);
            if (r.body().length > 0) ex.getResponseBody().write(r.body());
        } finally {
            ex.close();
        }
    }

    private Reply route(HttpExchange ex, byte[] body) {
        String method = ex.getRequestMethod(), path = ex.getRequestURI().getPath();
        String host = Objects.toString(ex.getRequestHeaders().getFirst("Host"), "");
        if (host.startsWith(BUCKET + ".")) return object(ex, method, path.substring(1), body);
        if (path.startsWith("/" + BUCKET + "/")) return object(ex, method, path.substring(BUCKET.length() + 2), body);
        if (method.equals("PUT")) return object(ex, method, path.substring(1), body); // CNAME style
        Map<String, List<String>> q = form(ex.getRequestURI().getRawQuery());
        try {
            Object data = switch (method + " " + path) {
                case "POST /sa" -> analytics(form(new String(body, UTF_8)));
                case "GET /sa/count" -> Map.of("total", eventTotal, "byEvent", new TreeMap<>(events));
                default -> api(method + " " + path.substring(1), q, body);
            };
            return json(200, 200, data, "success");
        } catch (Fail f) {
            boolean api = !path.startsWith("/sa");
            return json(api ? 200 : f.code, f.code, null, f.getMessage());
        }
    }

    private Reply json(int status, int code, Object data, String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("data", data);
        m.put("msg", msg);
        return new Reply(status, "application/json; charset=utf-8", gson.toJson(m).getBytes(UTF_8), Map.of());
    }

    private static Map<String, List<String>> form(String raw) {
        Map<String, List<String>> m = new HashMap<>();
        if (raw != null) for (String kv : raw.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), UTF_8);
            m.computeIfAbsent(k, x -> new ArrayList<>()).add(i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), UTF_8));
        }
        return m;
    }

    private static String arg(Map<String, List<String>> q, String name) {
        List<String> v = q.get(name);
        return v == null ? "" : v.get(0);
    }

    /** Repeated ids=a&ids=b (what Retrofit sends for a List) or ids=a,b. */
    private static List<String> ids(Map<String, List<String>> q) {
        List<String> ids = q.getOrDefault("ids", List.of()).stream().flatMap(v -> Arrays.stream(v.split(",")))
                .map(String::trim).filter(s -> !s.isEmpty()).distinct().toList();
        if (ids.isEmpty()) throw new Fail(400, "ids 不能为空");
        return ids;
    }

    // ---- the cloud-drive API ----

    private Object api(String route, Map<String, List<String>> q, byte[] body) {
        if (route.equals("GET oss/token")) return token();
        String uid = arg(q, "userId");
        if (uid.isEmpty()) throw new Fail(400, "userId 不能为空");
        User u = users.computeIfAbsent(uid, User::new);
        switch (route) {
            case "GET file/recentUpload": return recent(u, u.uploads, q);
            case "GET file/recentScan": return recent(u, u.scans, q);
            case "POST file/recordScan": {
                Node n = live(u, arg(q, "id"));
                front(u.scans, n.id);
                return row(u, n);
            }
            case "POST file/checkUpload": return checkUpload(u, body);
            case "GET account/freeSpace": return mb(QUOTA - used(u), RoundingMode.DOWN);
            case "GET folder/list": return rows(u, children(u, "").stream().filter(n -> n.folder), order(q));
            case "GET folder/files": return rows(u, children(u, folder(u, arg(q, "folderId"))).stream(), order(q));
            case "POST folder/create": {
                String parent = folder(u, arg(q, "parentId"));
                return row(u, add(u, parent, checkName(u, parent, arg(q, "folderName"), null, "文件夹已存在"), true));
            }
            case "POST folder/rename": return rename(u, arg(q, "folderId"), arg(q, "folderName"));
            case "POST file/rename": return rename(u, arg(q, "fileId"), arg(q, "fileName"));
            case "POST file/delete": case "POST folder/delete": {
                List<Node> ns = ids(q).stream().map(id -> live(u, id)).toList();
                ns.forEach(n -> { n.binned = true; n.binnedAt = ++clock; });
                return String.valueOf(ns.size());
            }
            case "POST collect/add": {
                front(u.collects, live(u, arg(q, "id")).id);
                return String.valueOf(u.collects.size());
            }
            case "POST collect/cancel": {
                if (!u.collects.remove(arg(q, "id"))) throw new Fail(400, "该文件未收藏");
                return String.valueOf(u.collects.size());
            }
            case "GET collect/list": return rows(u, alive(u, u.collects), null);
            case "POST file/move": return move(u, arg(q, "id"), arg(q, "targetId"), false);
            case "POST file/copy": return move(u, arg(q, "id"), arg(q, "targetId"), true);
            case "GET recycle/list":
                return rows(u, u.nodes.values().stream().filter(n -> n.binned && !gone(u, n.parentId))
                        .sorted(Comparator.comparingLong((Node n) -> n.binnedAt).reversed()), null);
            case "POST recycle/restore": {
                List<Node> ns = binned(u, ids(q));
                for (Node n : ns) {
                    n.binned = false;
                    if (gone(u, n.parentId)) n.parentId = "";
                    n.name = unique(u, n.parentId, n.name, n);
                }
                return String.valueOf(ns.size());
            }
            case "POST recycle/delete": {
                List<Node> ns = binned(u, ids(q));
                long before = used(u);
                ns.forEach(n -> tree(u, n, false).forEach(x -> u.nodes.remove(x.id)));
                return mb(before - used(u), RoundingMode.UP);
            }
            case "GET search": {
                String k = arg(q, "keyword").trim();
                if (k.isEmpty()) throw new Fail(400, "请输入搜索关键词");
                front(u.history, k);
                String low = k.toLowerCase(Locale.ROOT);
                return rows(u, u.nodes.values().stream()
                        .filter(n -> !n.binned && !gone(u, n.parentId) && n.name.toLowerCase(Locale.ROOT).contains(low)), order(q));
            }
            case "GET search/history": return new ArrayList<>(u.history);
            case "POST search/history/delete": {
                int n = u.history.size();
                u.history.clear();
                return String.valueOf(n);
            }
            default: throw new Fail(404, "no such api: " + route);
        }
    }

    private Map<String, String> token() {
        String id = "STS." + hex(8), secret = hex(16), token = hex(32);
        // Issued tokens never expire, and the key id and secret are never looked at again, whereas
        // STS credentials carry an expiry and OSS checks each request's signature made with the
        // secret.
        tokens.add(token);
        return Map.of("accessKeyId", id, "accessKeySecret", secret, "securityToken", token);
    }

    private Object recent(User u, List<String> ids, Map<String, List<String>> q) {
        boolean sorted = !(arg(q, "nameSort") + arg(q, "timeSorts") + arg(q, "sizeSort")).isEmpty();
        return rows(u, alive(u, ids), sorted ? order(q) : null);
    }

    private Map<String, Object> checkUpload(User u, byte[] body) {
        BigDecimal want = BigDecimal.ZERO;
        try {
            for (JsonElement e : JsonParser.parseString(new String(body, UTF_8)).getAsJsonArray())
                want = want.add(new BigDecimal(e.getAsJsonObject().get("sizeMb").getAsString().trim()));
        } catch (RuntimeException e) {
            throw new Fail(400, "请求体应为 [{name, sizeMb}] 数组");
        }
        long free = QUOTA - used(u);
        boolean fits = want.multiply(BigDecimal.valueOf(MB)).compareTo(BigDecimal.valueOf(free)) <= 0;
        return Map.of("code", fits ? 200 : 507, "freeSpaceMb", mb(free, RoundingMode.DOWN));
    }

    private Map<String, Object> rename(User u, String id, String name) {
        Node n = live(u, id);
        n.name = checkName(u, n.parentId, name, n, "已存在同名文件或文件夹");
        return row(u, n);
    }

    /** file/move and file/copy: a copy is deep, with new ids, sharing the bytes. */
    private Map<String, Object> move(User u, String id, String targetId, boolean copy) {
        Node n = live(u, id);
        String target = folder(u, targetId);
        for (String p = target; !p.isEmpty(); p = u.nodes.get(p).parentId)
            if (p.equals(n.id)) throw new Fail(400, "不能移动或复制到自身或其子文件夹中");
        if (copy) {
            long need = tree(u, n, true).stream().mapToLong(x -> x.size).sum();
            if (used(u) + need > QUOTA) throw new Fail(400, "空间不足");
            return row(u, copy(u, n, target, unique(u, target, n.name, null)));
        }
        if (!target.equals(n.parentId)) {
            checkName(u, target, n.name, n, "目标文件夹中已有同名文件");
            n.parentId = target;
        }
        return row(u, n);
    }

    private Node copy(User u, Node src, String parent, String name) {
        Node c = add(u, parent, name, src.folder);
        c.size = src.size;
        c.data = src.data;
        for (Node child : children(u, src.id)) copy(u, child, c.id, child.name);
        return c;
    }

    // ---- the tree ----

    private Node add(User u, String parent, String name, boolean folder) {
        Node n = new Node();
        n.id = String.valueOf(nextId++);
        n.name = name;
        n.parentId = parent;
        n.folder = folder;
        n.created = System.currentTimeMillis();
        n.stamp = ++clock;
        u.nodes.put(n.id, n);
        return n;
    }

    /** In the bin, or inside something that is (or no longer exists). "" (the root) is never gone. */
    private static boolean gone(User u, String id) {
        if (id.isEmpty()) return false;
        Node n = u.nodes.get(id);
        return n == null || n.binned || gone(u, n.parentId);
    }

    private static Node live(User u, String id) {
        if (id.isEmpty() || gone(u, id)) throw new Fail(404, "文件不存在");
        return u.nodes.get(id);
    }

    /** A folder id as the app sends it ("" or "root" = the root), checked to be a live folder. */
    private static String folder(User u, String id) {
        if (id == null || id.isEmpty() || id.equals("root")) return "";
        if (gone(u, id) || !u.nodes.get(id).folder) throw new Fail(404, "文件夹不存在");
        return id;
    }

    private static List<Node> children(User u, String parent) {
        return u.nodes.values().stream().filter(n -> n.parentId.equals(parent) && !n.binned).collect(Collectors.toList());
    }

    /** n and everything under it; live only, or also what was binned inside it. */
    private static List<Node> tree(User u, Node n, boolean liveOnly) {
        List<Node> all = new ArrayList<>(List.of(n));
        for (Node c : u.nodes.values())
            if (c.parentId.equals(n.id) && !(liveOnly && c.binned)) all.addAll(tree(u, c, liveOnly));
        return all;
    }

    private static Stream<Node> alive(User u, List<String> ids) {
        return ids.stream().map(u.nodes::get).filter(n -> n != null && !n.binned && !gone(u, n.parentId));
    }

    private static List<Node> binned(User u, List<String> ids) {
        return ids.stream().map(id -> {
            Node n = u.nodes.get(id);
            if (n == null || !n.binned) throw new Fail(404, "回收站中没有该文件: " + id);
            return n;
        }).toList();
    }

    private static long used(User u) {
        return u.nodes.values().stream().mapToLong(n -> n.size).sum();
    }

    private static String checkName(User u, String parent, String raw, Node self, String clash) {
        String name = raw == null ? "" : raw.trim();
        if (name.isEmpty()) throw new Fail(400, "名称不能为空");
        if (name.contains("/")) throw new Fail(400, "名称不能包含 /");
        for (Node c : children(u, parent)) if (c != self && c.name.equals(name)) throw new Fail(400, clash);
        return name;
    }

    /** name, or name(1), name(2)... before the extension, whichever is free in parent. */
    private static String unique(User u, String parent, String name, Node self) {
        Set<String> taken = children(u, parent).stream().filter(c -> c != self).map(c -> c.name).collect(Collectors.toSet());
        int dot = name.lastIndexOf('.');
        String base = dot > 0 ? name.substring(0, dot) : name, ext = dot > 0 ? name.substring(dot) : "";
        String s = name;
        for (int i = 1; taken.contains(s); i++) s = base + "(" + i + ")" + ext;
        return s;
    }

    private static void front(LinkedList<String> list, String s) {
        list.remove(s);
        list.addFirst(s);
    }

    /**
     * Sort by nameSort, timeSorts or sizeSort (first non-empty), as the app's labels mean them: nameSort
     * asc = A-Z; timeSorts and sizeSort asc = newest / largest first. None = folders first, newest first.
     */
    private static Comparator<Node> order(Map<String, List<String>> q) {
        for (String key : List.of("nameSort", "timeSorts", "sizeSort")) {
            String dir = arg(q, key).trim().toLowerCase(Locale.ROOT);
            if (dir.isEmpty()) continue;
            if (!dir.equals("asc") && !dir.equals("desc")) throw new Fail(400, key + " 只能是 asc、desc 或空");
            Comparator<Node> c = key.equals("nameSort") ? Comparator.comparing((Node n) -> n.name, String.CASE_INSENSITIVE_ORDER)
                    : key.equals("timeSorts") ? Comparator.comparingLong((Node n) -> n.stamp)
                    : Comparator.comparingLong((Node n) -> n.folder ? -1 : n.size);
            return dir.equals("asc") == key.equals("nameSort") ? c : c.reversed();
        }
        return Comparator.comparing((Node n) -> !n.folder).thenComparing(Comparator.comparingLong((Node n) -> -n.stamp));
    }

    private List<Map<String, Object>> rows(User u, Stream<Node> nodes, Comparator<Node> order) {
        return (order == null ? nodes : nodes.sorted(order)).map(n -> row(u, n)).toList();
    }

    /** One item with HomeFileListBean's field names. */
    private Map<String, Object> row(User u, Node n) {
        String url = n.folder ? null : "http://127.0.0.1:" + port() + "/" + BUCKET + "/"
                + Arrays.stream(key(u, n).split("/")).map(s -> URLEncoder.encode(s, UTF_8).replace("+", "%20"))
                .collect(Collectors.joining("/"));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", n.id);
        m.put("name", n.name);
        m.put("isFolder", n.folder ? "1" : "0");
        m.put("sizeMb", n.folder ? "" : mb(n.size, RoundingMode.UP));
        m.put("createTime", TIME.format(Instant.ofEpochMilli(n.created)));
        m.put("fileUrlString", url);
        m.put("filePath", url);
        m.put("parentId", n.parentId);
        return m;
    }

    /** The object key a file is stored under: <userId>/<folderId or root>/<fileName>. */
    private static String key(User u, Node n) {
        return u.id + "/" + (n.parentId.isEmpty() ? "root" : n.parentId) + "/" + n.name;
    }

    private static String mb(long bytes, RoundingMode mode) {
        return BigDecimal.valueOf(bytes).divide(BigDecimal.valueOf(MB), 2, mode).stripTrailingZeros().toPlainString();
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return HexFormat.of().formatHex(b);
    }

    // ---- the object store ----

    private Reply object(HttpExchange ex, String method, String key, byte[] body) {
        boolean put = method.equals("PUT");
        Reply noSuchKey = ossError(404, "NoSuchKey", "The specified key does not exist.");
        // Only GET and PUT are served; real OSS also takes HEAD, DELETE, POST and others, which
        // get 405 MethodNotAllowed here.
        if (!put && !method.equals("GET")) return ossError(405, "MethodNotAllowed", "The specified method is not allowed.");
        // Only the security token is checked, against the set issued by oss/token; the
        // Authorization signature that real OSS verifies with the access key secret is not read.
        if (put && !tokens.contains(Objects.toString(ex.getRequestHeaders().getFirst("x-oss-security-token"), "")))
            return ossError(403, "InvalidSecurityToken", "The security token you provided is invalid.");
        String[] p = key.split("/", 3);
        // Real OSS accepts any key, however many slashes it has; this store takes exactly three
        // segments, so "u1/root/a/b.txt" splits into "u1", "root" and "a/b.txt", and the slash
        // left in the name makes a PUT fail with InvalidObjectName and a GET return NoSuchKey.
        if (p.length < 3 || p[0].isEmpty() || p[2].isEmpty() || p[2].contains("/"))
            return put ? ossError(400, "InvalidObjectName", "The key must be <userId>/<folderId or root>/<fileName>.") : noSuchKey;
        User u = put ? users.computeIfAbsent(p[0], User::new) : users.get(p[0]);
        String parent = null;
        if (u != null) try {
            parent = folder(u, p[1]);
        } catch (Fail f) { /* no such folder */ }
        // Real OSS stores a key without any parent, but here the middle segment must be "root" or
        // a live folder of that user; otherwise a PUT gets NoSuchFolder and a GET gets NoSuchKey.
        if (parent == null) return put ? ossError(404, "NoSuchFolder", "The folder " + p[1] + " does not exist.") : noSuchKey;
        Node old = children(u, parent).stream().filter(c -> c.name.equals(p[2])).findFirst().orElse(null);
        if (!put) {
            if (old == null || old.folder) return noSuchKey;
            // The type is guessed from the file name, while real OSS returns the Content-Type
            // stored with the object at upload; this PUT does not keep one.
            String type = URLConnection.guessContentTypeFromName(old.name);
            return new Reply(200, type == null ? "application/octet-stream" : type, old.data,
                    Map.of("ETag", etag(old.data), "x-oss-request-id", hex(12)));
        }
        if (old != null && old.folder) return ossError(409, "FolderAlreadyExists", "A folder named " + p[2] + " is there.");
        // Real OSS has no per-user quota; this check applies the drive's QUOTA to uploads and
        // counts a replaced file's old size as freed, so at exactly QUOTA used, overwriting a 1 MB
        // file with 1 MB gives QUOTA again and passes.
        if (used(u) - (old == null ? 0 : old.size) + body.length > QUOTA)
            return ossError(403, "QuotaExceeded", "Not enough free space.");
        Node n = old != null ? old : add(u, parent, p[2], false);
        n.data = body;
        n.size = body.length;
        n.created = System.currentTimeMillis();
        n.stamp = ++clock;
        front(u.uploads, n.id);
        return new Reply(200, "text/plain", new byte[0], Map.of("ETag", etag(body), "x-oss-request-id", hex(12)));
    }

    private Reply ossError(int status, String code, String message) {
        String id = hex(12);
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>" + code + "</Code><Message>" + message
                + "</Message><RequestId>" + id + "</RequestId><HostId>127.0.0.1</HostId></Error>";
        return new Reply(status, "application/xml", xml.getBytes(UTF_8), Map.of("x-oss-request-id", id));
    }

    private static String etag(byte[] data) {
        try {
            return "\"" + HexFormat.of().withUpperCase().formatHex(MessageDigest.getInstance("MD5").digest(data)) + "\"";
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- the analytics receiver ----

    /** A SensorsData batch: crc = data_list.hashCode(); gzip=1: data_list is base64 of gzip'd JSON. */
    private Object analytics(Map<String, List<String>> f) {
        String data = arg(f, "data_list"), crc = arg(f, "crc"), gzip = arg(f, "gzip");
        if (data.isEmpty()) throw new Fail(400, "data_list is missing");
        if (!crc.isEmpty() && !crc.equals(String.valueOf(data.hashCode()))) throw new Fail(400, "crc does not match data_list");
        if (!gzip.isEmpty() && !gzip.equals("0") && !gzip.equals("1")) throw new Fail(400, "unsupported gzip=" + gzip);
        JsonElement batch;
        try {
            String json = gzip.equals("1")
                    ? new String(new GZIPInputStream(new ByteArrayInputStream(Base64.getMimeDecoder().decode(data))).readAllBytes(), UTF_8)
                    : data;
            batch = JsonParser.parseString(json);
        } catch (IOException | RuntimeException e) {
            throw new Fail(400, "cannot decode data_list: " + e);
        }
        List<JsonElement> list = new ArrayList<>();
        if (batch.isJsonArray()) batch.getAsJsonArray().forEach(list::add);
        else list.add(batch);
        for (JsonElement e : list) {
            JsonObject o = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            String name = o.has("event") ? o.get("event").getAsString() : o.has("type") ? o.get("type").getAsString() : "?";
            events.merge(name, 1, Integer::sum);
            eventTotal++;
        }
        return list.size();
    }
}
