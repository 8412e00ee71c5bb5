// Stand-in for the app's own PHP web backend (cats.php, core.php, pays.php, actions.php), serving stubs/server/data.json on loopback;
// its log-in codes (in place of the SMS) and receipts are a plain sign-in and billing stand-in.
package com.ixvevex.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answers the app's form posts from data.json and what it keeps while it runs: category views, log-in
 * codes, users, each user's likes, the receipts sent and the purchases that a test grants. Values go
 * out as strings, as the PHP backend sends them. "{base}" in the data becomes this server's URL as the
 * request reached it.
 */
public class BackendServer {
	private final HttpServer server;
	private final JSONArray cats, posts, notifs;
	private final JSONObject version;
	private volatile int latestVersion;
	private volatile boolean mandatory;
	private final Map<String, Integer> views = new ConcurrentHashMap<>();
	private final Set<String> likes = ConcurrentHashMap.newKeySet();
	private final Set<String> grants = ConcurrentHashMap.newKeySet();
	private final List<Map<String, String>> requests = Collections.synchronizedList(new ArrayList<>());
	private final Map<String, String> codes = new ConcurrentHashMap<>();
	private final Map<String, JSONObject> users = new ConcurrentHashMap<>();
	private final List<Map<String, String>> receipts = Collections.synchronizedList(new ArrayList<>());
	private final Random random = new Random();
	private volatile CountDownLatch gate = new CountDownLatch(0);

	private BackendServer(int port) throws IOException {
		try {
			JSONObject data = new JSONObject(loadData());
			cats = data.getJSONArray("categories");
			posts = data.getJSONArray("posts");
			notifs = data.getJSONArray("notifications");
			version = data.getJSONObject("version");
			latestVersion = Integer.parseInt(version.getString("versioncode"));
		} catch (JSONException e) {
			throw new IOException("data.json: " + e.getMessage(), e);
		}
		server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
		server.createContext("/", this::handle);
	}

	/** Starts the server on the given port of 127.0.0.1; 0 takes a free port. */
	public static BackendServer start(int port) throws IOException {
		BackendServer s = new BackendServer(port);
		s.server.start();
		return s;
	}

	public int port() {
		return server.getAddress().getPort();
	}

	public String url() {
		return "http://127.0.0.1:" + port() + "/";
	}

	public void stop() {
		server.stop(0);
	}

	/** The only way a purchase becomes true: pays.php ac=1 for this (username, tbl, id), and ac=3 for the post id when tbl is posts. */
	public void grantPurchase(String username, String tbl, String id) {
		grants.add(username + "\t" + tbl + "\t" + id);
	}

	/** The versioncode that core.php ac=4 serves from now on. */
	public void setLatestVersion(int versionCode) {
		latestVersion = versionCode;
	}

	/** Whether core.php ac=4 marks the update mandatory (ejbari 1) from now on, instead of data.json's ejbari. */
	public void setMandatory(boolean value) {
		mandatory = value;
	}

	/** From now on requests wait unanswered until release: a slow backend. */
	public void hold() {
		gate = new CountDownLatch(1);
	}

	public void release() {
		gate.countDown();
	}

	/** The last log-in code made for that username (null: none), which the SMS would carry. */
	public String code(String username) {
		return codes.get(username);
	}

	/** The receipts that pays.php ac=2 kept, in order: username, tbl, id and the file's size. */
	public List<Map<String, String>> receipts() {
		synchronized (receipts) {
			return new ArrayList<>(receipts);
		}
	}

	/** How many times cats.php ac=4 counted a view of that cat and catid. */
	public int views(String cat, String catid) {
		return views.getOrDefault(cat + "\t" + catid, 0);
	}

	/** Every request so far, in order: its path under "path", then its form fields. */
	public List<Map<String, String>> requests() {
		synchronized (requests) {
			return new ArrayList<>(requests);
		}
	}

	private static String loadData() throws IOException {
		try (InputStream in = BackendServer.class.getResourceAsStream("/data.json")) {
			if (in != null) return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
		return new String(Files.readAllBytes(Paths.get("stubs/server/data.json")), StandardCharsets.UTF_8);
	}

	private void handle(HttpExchange ex) throws IOException {
		try {
			gate.await();
			String path = ex.getRequestURI().getPath().substring(1);
			Map<String, String> f = new LinkedHashMap<>();
			f.put("path", path);
			parseForm(ex.getRequestURI().getRawQuery(), f);
			byte[] body = ex.getRequestBody().readAllBytes();
			String type = ex.getRequestHeaders().getFirst("Content-Type");
			if (type != null && type.startsWith("multipart/form-data"))
				parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), f);
			else
				parseForm(new String(body, StandardCharsets.UTF_8), f);
			requests.add(Collections.unmodifiableMap(f));
			String host = ex.getRequestHeaders().getFirst("Host");
			String base = host == null ? url() : "http://" + host + "/";
			if (path.startsWith("img/")) {
				reply(ex, 200, "image/png", png(path.hashCode() & 0xFFFFFF));
				return;
			}
			String answer = answer(path, f);
			if (answer == null) reply(ex, 404, "text/html; charset=UTF-8", "Not Found".getBytes(StandardCharsets.UTF_8));
			else reply(ex, 200, "text/html; charset=UTF-8", answer.replace("{base}", base).getBytes(StandardCharsets.UTF_8));
		} catch (Exception e) {
			reply(ex, 500, "text/html; charset=UTF-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
		}
	}

	private static void parseForm(String s, Map<String, String> f) {
		if (s == null || s.isEmpty()) return;
		for (String pair : s.split("&")) {
			if (pair.isEmpty()) continue;
			int eq = pair.indexOf('=');
			String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
			f.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
		}
	}

	/** Each part under its name: a file part's size in bytes, else its value. */
	private static void parseMultipart(byte[] body, String boundary, Map<String, String> f) {
		for (String part : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote("--" + boundary))) {
			int head = part.indexOf("\r\n\r\n"), name = part.indexOf("name=\"");
			if (head < 0 || name < 0 || name > head) continue;
			String content = part.substring(head + 4, part.length() - (part.endsWith("\r\n") ? 2 : 0));
			f.put(part.substring(name + 6, part.indexOf('"', name + 6)),
					part.substring(0, head).contains("filename=") ? String.valueOf(content.length()) : new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
		}
	}

	private static void reply(HttpExchange ex, int code, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(code, body.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(body);
		}
	}

	/** The answer to one request, or null for an unknown one. */
	private String answer(String path, Map<String, String> f) throws JSONException {
		String ac = f.getOrDefault("ac", ""), user = f.getOrDefault("username", "");
		switch (path + "?" + ac) {
			case "cats.php?1": {
				JSONArray a = new JSONArray();
				for (JSONObject c : rows(cats, "tbl", "categories"))
					a.put(pick(c, "id", "title", "image", "image_is_light"));
				return a.toString();
			}
			case "cats.php?2": {
				List<JSONObject> children = new ArrayList<>();
				for (JSONObject c : rows(cats, "parent", f.get("subcat_id")))
					if (c.getString("tbl").equals(f.get("subcat"))) children.add(c);
				if (children.isEmpty()) return "posts###" + postList(rows(posts, "cat", f.get("subcat_id")));
				JSONArray a = new JSONArray();
				for (JSONObject c : children)
					a.put(pick(c, "id", "title", "pay")
							.put("have_subcats", rows(cats, "parent", c.getString("id")).isEmpty() ? "0" : "1")
							.put("have_post", rows(posts, "cat", c.getString("id")).isEmpty() ? "0" : "1"));
				return "cats###" + a;
			}
			case "cats.php?3":
				return "posts###" + postList(rows(posts, "cat", f.get("subcat_id")));
			case "cats.php?4":
				views.merge(f.get("cat") + "\t" + f.get("catid"), 1, Integer::sum);
				return "1";
			case "core.php?1": {
				if (!f.containsKey("code")) {
					String code = String.valueOf(10000 + random.nextInt(90000));
					codes.put(user, code);
					System.out.println("SMS to " + user + ": " + code);
					return "1";
				}
				if (!f.get("code").equals(codes.get(user))) return "-1";
				return users.computeIfAbsent(user, u -> new JSONObject(Map.of("username", u, "password", Long.toString(random.nextLong() & Long.MAX_VALUE, 36),
						"fullname", "", "degree", "", "province", "", "city", "", "isstudent", "0"))).toString();
			}
			case "core.php?2": {
				List<JSONObject> found = new ArrayList<>();
				String q = f.getOrDefault("search", "").toLowerCase();
				for (int i = 0; i < posts.length(); i++)
					if (posts.getJSONObject(i).getString("title").toLowerCase().contains(q)) found.add(posts.getJSONObject(i));
				return postList(found);
			}
			case "core.php?3":
				return notifs.toString();
			case "core.php?4":
				return new JSONArray().put(pick(version, "taghirat", "downloadlink").put("ejbari", mandatory ? "1" : version.getString("ejbari"))
						.put("versioncode", String.valueOf(latestVersion))).toString();
			case "core.php?5": {
				JSONObject u = users.get(user);
				if (u == null || !u.getString("password").equals(f.get("password"))) return "-1";
				for (String k : new String[] {"fullname", "degree", "province", "city", "isstudent"})
					u.put(k, f.getOrDefault(k, ""));
				return "1";
			}
			case "pays.php?1":
				return String.valueOf(grants.contains(user + "\t" + f.get("tbl") + "\t" + f.get("id")));
			case "pays.php?2": {
				Map<String, String> r = new LinkedHashMap<>();
				for (String k : new String[] {"username", "tbl", "id"})
					r.put(k, f.get(k));
				r.put("size", f.get("resid"));
				receipts.add(Collections.unmodifiableMap(r));
				return "1";
			}
			case "pays.php?3": {
				List<JSONObject> found = rows(posts, "id", f.get("id"));
				if (found.isEmpty()) return "-1";
				JSONObject p = found.get(0);
				if (!p.getString("pay").equals("0") && !grants.contains(user + "\tposts\t" + p.getString("id"))) return "-1";
				JSONArray videos = p.optJSONArray("videos");
				return pick(p, "id", "title", "text", "resources")
						.put("likes", String.valueOf(likes(p)))
						.put("videos", videos == null || videos.length() == 0 ? "" : videos.toString()).toString();
			}
			case "actions.php?1": {
				String key = user + "\t" + f.get("postid");
				if (!likes.remove(key)) likes.add(key);
				return "1";
			}
			case "actions.php?2":
				return likes.contains(user + "\t" + f.get("postid")) ? "1" : "0";
			default:
				return null;
		}
	}

	private int likes(JSONObject post) throws JSONException {
		int n = Integer.parseInt(post.getString("likes"));
		for (String l : likes)
			if (l.endsWith("\t" + post.getString("id"))) n++;
		return n;
	}

	private static List<JSONObject> rows(JSONArray a, String key, String value) throws JSONException {
		List<JSONObject> out = new ArrayList<>();
		for (int i = 0; i < a.length(); i++)
			if (a.getJSONObject(i).getString(key).equals(value)) out.add(a.getJSONObject(i));
		return out;
	}

	private static String postList(List<JSONObject> list) throws JSONException {
		JSONArray a = new JSONArray();
		for (JSONObject p : list) a.put(pick(p, "id", "title", "pay"));
		return a.toString();
	}

	private static JSONObject pick(JSONObject from, String... keys) throws JSONException {
		JSONObject o = new JSONObject();
		for (String k : keys) o.put(k, from.getString(k));
		return o;
	}

	/** A 90x28 PNG of one colour, written by hand: signature, IHDR, IDAT (deflated rows), IEND. */
	static byte[] png(int rgb) throws IOException {
		int w = 90, h = 28;
		byte[] raw = new byte[h * (1 + w * 3)];
		for (int y = 0, p = 0; y < h; y++) {
			raw[p++] = 0;
			for (int x = 0; x < w; x++) {
				raw[p++] = (byte) (rgb >> 16);
				raw[p++] = (byte) (rgb >> 8);
				raw[p++] = (byte) rgb;
			}
		}
		ByteArrayOutputStream z = new ByteArrayOutputStream();
		try (DeflaterOutputStream d = new DeflaterOutputStream(z)) {
			d.write(raw);
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
		chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put(new byte[] {8, 2, 0, 0, 0}).array());
		chunk(out, "IDAT", z.toByteArray());
		chunk(out, "IEND", new byte[0]);
		return out.toByteArray();
	}

	private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
		byte[] t = type.getBytes(StandardCharsets.US_ASCII);
		CRC32 crc = new CRC32();
		crc.update(t);
		crc.update(data);
		out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
		out.writeBytes(t);
		out.writeBytes(data);
		out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
	}
}
