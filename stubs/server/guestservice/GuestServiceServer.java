/*
 * A stand-in for the hotel's guest-service API server, which cannot be had here: it keeps
 * registrations and postcards in memory, validates them, and serves hotel JSON and images from
 * a data directory. The tests start it in-process with start(port, data); it also runs alone:
 * java -cp gson-2.3.1.jar stubs/server/guestservice/GuestServiceServer.java [port] [dataDir]
 */
package guestservice;

import com.google.gson.*;
import com.sun.net.httpserver.*;

import java.io.*;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;

public class GuestServiceServer implements HttpHandler {
	private static final String[] REGISTRATION_FIELDS = {"email_address", "guest_name", "text_info",
			"notify_always", "notify_checked_in", "notify_never", "notify_within_fence"};
	private static final String[] POSTCARD_FIELDS = {"to", "from", "slug", "message", "image"};

	private final Path data;
	private final List<JsonObject> guests = new ArrayList<>();
	private final List<JsonObject> postcards = new ArrayList<>();
	private int nextGuestId = 1;

	public GuestServiceServer(Path data) {
		this.data = data;
	}

	public static HttpServer start(int port, Path data) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", new GuestServiceServer(data));
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
		Path data = Paths.get(args.length > 1 ? args[1] : "stubs/server/data");
		HttpServer server = start(port, data);
		System.out.println("Guest-service stand-in on http://127.0.0.1:" + server.getAddress().getPort() + " serving " + data);
	}

	@Override
	public synchronized void handle(HttpExchange exchange) throws IOException {
		try {
			String method = exchange.getRequestMethod();
			String path = exchange.getRequestURI().getPath();
			if (method.equals("POST") && path.startsWith("/registration/")) {
				register(exchange, readForm(exchange));
			} else if (method.equals("PUT") && path.equals("/postcard")) {
				postcard(exchange, readForm(exchange));
			} else if (method.equals("GET")) {
				get(exchange, path);
			} else {
				send(exchange, 404, null, new byte[0]);
			}
		} finally {
			exchange.close();
		}
	}

	private void register(HttpExchange exchange, Map<String, String> form) throws IOException {
		if (failIfMissing(exchange, form, REGISTRATION_FIELDS)) return;
		for (JsonObject guest : guests) {
			if (guest.get("email_address").getAsString().equalsIgnoreCase(form.get("email_address"))) {
				fail(exchange, "The email address has already been taken.");
				return;
			}
		}
		JsonObject guest = new JsonObject();
		guest.addProperty("id", nextGuestId++);
		for (String field : REGISTRATION_FIELDS) guest.addProperty(field, form.get(field));
		guests.add(guest);
		succeed(exchange, guest);
	}

	private void postcard(HttpExchange exchange, Map<String, String> form) throws IOException {
		if (failIfMissing(exchange, form, POSTCARD_FIELDS)) return;
		String image = URLDecoder.decode(form.get("image"), StandardCharsets.UTF_8);
		JsonArray urls = readJson(data.resolve("hotel/mango-bay.json")).getAsJsonObject().getAsJsonArray("postcard_urls");
		boolean known = false;
		for (JsonElement url : urls) known |= url.getAsString().equals(image);
		if (!known) {
			fail(exchange, "The image is not one of the hotel's postcards.");
			return;
		}
		JsonObject card = new JsonObject();
		for (String field : POSTCARD_FIELDS) card.addProperty(field, field.equals("image") ? image : form.get(field));
		postcards.add(card);
		succeed(exchange, card);
	}

	private void get(HttpExchange exchange, String path) throws IOException {
		Path json = data.resolve("." + path + ".json"), file = data.resolve("." + path);
		if (Files.isRegularFile(json)) {
			succeed(exchange, readJson(json));
		} else if (path.matches("/item/[^/]+")) {
			fail(exchange, "No item with id " + path.substring("/item/".length()) + ".");
		} else if (Files.isRegularFile(file)) {
			send(exchange, 200, path.endsWith(".png") ? "image/png" : "application/octet-stream", Files.readAllBytes(file));
		} else {
			send(exchange, 404, null, new byte[0]);
		}
	}

	/** Answers "The x field is required." for the first missing or empty field, if any, and says whether it did. */
	private static boolean failIfMissing(HttpExchange exchange, Map<String, String> form, String[] fields) throws IOException {
		for (String field : fields) {
			String value = form.get(field);
			if (value == null || value.isEmpty()) {
				fail(exchange, "The " + field + " field is required.");
				return true;
			}
		}
		return false;
	}

	private static Map<String, String> readForm(HttpExchange exchange) throws IOException {
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		Map<String, String> form = new HashMap<>();
		for (String pair : body.split("&")) {
			if (pair.isEmpty()) continue;
			int eq = pair.indexOf('=');
			String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
			form.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
		}
		return form;
	}

	private static JsonElement readJson(Path file) throws IOException {
		try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
			return new JsonParser().parse(reader);
		}
	}

	private static void succeed(HttpExchange exchange, JsonElement data) throws IOException {
		answer(exchange, true, "data", data);
	}

	private static void fail(HttpExchange exchange, String errors) throws IOException {
		answer(exchange, false, "errors", new JsonPrimitive(errors));
	}

	private static void answer(HttpExchange exchange, boolean success, String key, JsonElement value) throws IOException {
		JsonObject envelope = new JsonObject();
		envelope.addProperty("success", success);
		envelope.add(key, value);
		send(exchange, 200, "application/json; charset=UTF-8", new Gson().toJson(envelope).getBytes(StandardCharsets.UTF_8));
	}

	/** Sends the status and body; a null type and an empty body send no Content-Type and no body. */
	private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
		if (type != null) exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
