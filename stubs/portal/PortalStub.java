/*
 * Stand-in for the portal, the app's web server, which can't be had here: a small HTTP server of
 * the project's own on 127.0.0.1:80, serving the data of stubs/portal.json. The test run's hosts
 * file (stubs/hosts) points the portal's host name at it. It serves the home list, the forum
 * list, a thread's posts and an article's comments, and keeps the new threads and replies that
 * are POSTed to it.
 */
package portal;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PortalStub {
	private static HttpServer server;
	private static JSONObject data;

	/** Starts the server once; a server that another class loader of this JVM started serves. */
	public static synchronized void start() throws Exception {
		if (server != null) {
			return;
		}
		data = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/portal.json")),
				StandardCharsets.UTF_8));
		try {
			server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
		} catch (BindException e) {
			return;
		}
		server.createContext("/api.php", PortalStub::handle);
		server.start();
	}

	private static void handle(HttpExchange exchange) throws IOException {
		Map<String, String> query = form(exchange.getRequestURI().getRawQuery());
		Map<String, String> body = form(new String(exchange.getRequestBody().readAllBytes(),
				StandardCharsets.UTF_8));
		String reply;
		try {
			reply = answer(query.get("op"), query, body);
		} catch (JSONException e) {
			reply = null;
		}
		byte[] bytes = (reply == null ? "not found" : reply).getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(reply == null ? 404 : 200, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	private static String answer(String op, Map<String, String> query, Map<String, String> body)
			throws JSONException {
		JSONArray threads = data.getJSONArray("threads");
		JSONObject posts = data.getJSONObject("posts");
		if ("partition".equals(op)) {
			return data.getJSONObject("home").toString();
		} else if ("bbslist".equals(op)) {
			return new JSONObject().put("data", threads).toString();
		} else if ("bbscontent".equals(op)) {
			return new JSONObject().put("data", posts.getJSONArray(query.get("tid"))).toString();
		} else if ("comment".equals(op)) {
			return new JSONObject().put("data",
					data.getJSONObject("comments").getJSONArray(query.get("id"))).toString();
		} else if ("newthread".equals(op)) {
			String empty = empty(body, "subject", "message");
			if (empty != null) {
				return result("post_newthread_fail", empty + " is empty");
			}
			String tid = String.valueOf(threads.length() + 1);
			threads.put(new JSONObject().put("tid", tid).put("subject", body.get("subject"))
					.put("author", "guest"));
			posts.put(tid, new JSONArray().put(post("1", body.get("message"))));
			return result("post_newthread_succeed", "thread " + tid + " posted");
		} else if ("reply".equals(op)) {
			JSONArray thread = posts.getJSONArray(query.get("tid"));
			String empty = empty(body, "message");
			if (empty != null) {
				return result("post_reply_fail", empty + " is empty");
			}
			thread.put(post(String.valueOf(thread.length() + 1), body.get("message")));
			return result("post_reply_succeed", "reply posted");
		}
		return null;
	}

	private static JSONObject post(String pid, String message) throws JSONException {
		return new JSONObject().put("pid", pid).put("author", "guest").put("message", message);
	}

	private static String result(String messageval, String messagestr) throws JSONException {
		return new JSONObject().put("messageval", messageval).put("messagestr", messagestr)
				.toString();
	}

	/** The first of names that has no value in form, or null. */
	private static String empty(Map<String, String> form, String... names) {
		for (String name : names) {
			String value = form.get(name);
			if (value == null || value.trim().isEmpty()) {
				return name;
			}
		}
		return null;
	}

	private static Map<String, String> form(String encoded) {
		Map<String, String> form = new HashMap<String, String>();
		if (encoded != null) {
			for (String pair : encoded.split("&")) {
				String[] kv = pair.split("=", 2);
				form.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
						kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
			}
		}
		return form;
	}
}
