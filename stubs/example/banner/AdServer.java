// Stand-in for the ad server at banner.example, which is not rebuilt and can't be
// reached here: it answers GET /image with image.png beside it, a 300x250 stand-in
// of one solid shape. The tests point banner.example at this machine with stubs/hosts.
package example.banner;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;

public class AdServer {

    public static final int WIDTH = 300;
    public static final int HEIGHT = 250;

    public static HttpServer start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        server.createContext("/image", exchange -> {
            byte[] png = Files.readAllBytes(Paths.get("stubs/example/banner/image.png"));
            exchange.sendResponseHeaders(200, png.length);
            exchange.getResponseBody().write(png);
            exchange.close();
        });
        server.start();
        return server;
    }
}
