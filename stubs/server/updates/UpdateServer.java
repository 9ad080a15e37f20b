/*
 * Stand-in for the app's update server, which can't be had here. It serves a folder, by default
 * stubs/server/www (app/upto/ver.txt and a small stand-in hengdajiayou.apk), on 127.0.0.1. The
 * app's fixed URL stays: point the JVM's http.proxyHost and http.proxyPort at this server, and a
 * proxied request for http://updates.example/app/upto/ver.txt is answered from the folder's app/upto/.
 * Run: java stubs/server/updates/UpdateServer.java [port] [folder]
 */
package updates;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import com.sun.net.httpserver.HttpServer;

public class UpdateServer {
	public static HttpServer start(int port, Path folder) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", exchange -> {
			Path file = folder.resolve(exchange.getRequestURI().getPath().substring(1));
			if (Files.isRegularFile(file)) {
				byte[] body = Files.readAllBytes(file);
				exchange.sendResponseHeaders(200, body.length);
				try (OutputStream out = exchange.getResponseBody()) {
					out.write(body);
				}
			} else {
				exchange.sendResponseHeaders(404, -1);
			}
			exchange.close();
		});
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8099;
		start(port, Paths.get(args.length > 1 ? args[1] : "stubs/server/www"));
		System.out.println("update server on 127.0.0.1:" + port);
	}
}
