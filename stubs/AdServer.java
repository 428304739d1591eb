/*
 * A plain stand-in for the SDK's ad server (ad services are not rebuilt here), on localhost:
 *   java stubs/AdServer.java [port] [banner.json]
 * /banner answers the given file; every request prints its path and query; anything else answers
 * 200 and nothing.
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;

public class AdServer {

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8808;
		byte[] banner = args.length > 1 ? Files.readAllBytes(Paths.get(args[1])) : new byte[0];
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", new Answer(banner));
		server.start();
	}

	static class Answer implements HttpHandler {

		final byte[] banner;

		Answer(byte[] banner) {
			this.banner = banner;
		}

		public void handle(HttpExchange exchange) throws IOException {
			System.out.println(exchange.getRequestURI());
			byte[] body = "/banner".equals(exchange.getRequestURI().getPath()) ? banner : new byte[0];
			exchange.sendResponseHeaders(200, body.length > 0 ? body.length : -1);
			exchange.getResponseBody().write(body);
			exchange.close();
		}
	}
}
