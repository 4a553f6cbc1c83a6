/*
 * Stand-in for the app's content server, which can't be had here. It answers the five URLs that
 * RequestMaker posts to, from the data file content.tsv beside it, and serves the files that its
 * answers name from its own address: placeholder JPEGs and GIFs in one colour each and a short
 * WAV tone, made on request.
 *
 * Start on 127.0.0.1: java stubs/server/contentserver/ContentServer.java [port] [data file]
 */
package contentserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ContentServer {

    public static final String SCRIPT = "/dp_pic_2017/script/";
    /** Items of a category on one page of all_image_common_pagination.php. */
    public static final int PAGE_SIZE = 6;

    private final Map<String, List<String[]>> lists = new LinkedHashMap<>();
    private final HttpServer server;

    /**
     * Each line of the data file is list, name and screenshot, tab-separated. The list is an image
     * category or a script name such as get_ringtones.php; a screenshot that starts with "/" is a
     * file of this server.
     */
    public ContentServer(int port, Path data) throws IOException {
        for (String line : Files.readAllLines(data, StandardCharsets.UTF_8)) {
            String[] fields = line.split("\t");
            if (fields.length == 3) {
                lists.computeIfAbsent(fields[0], k -> new ArrayList<>()).add(fields);
            }
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(SCRIPT, this::answerList);
        server.createContext("/files/", this::answerFile);
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + SCRIPT;
    }

    public void stop() {
        server.stop(0);
    }

    private void answerList(HttpExchange exchange) throws IOException {
        String script = exchange.getRequestURI().getPath().substring(SCRIPT.length());
        Map<String, String> form = parseForm(exchange.getRequestBody());
        List<String[]> items;
        int total;
        if (script.equals("all_image_common_pagination.php")) {
            List<String[]> category = lists.getOrDefault(form.get("name"), new ArrayList<>());
            int page = Integer.parseInt(form.getOrDefault("count", "1"));
            int from = Math.min(category.size(), (page - 1) * PAGE_SIZE);
            items = category.subList(from, Math.min(category.size(), from + PAGE_SIZE));
            total = category.size();
        } else if (lists.containsKey(script)) {
            items = lists.get(script);
            total = items.size();
        } else {
            send(exchange, 404, "text/plain", "unknown script".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String host = "http://127.0.0.1:" + server.getAddress().getPort();
        StringBuilder json = new StringBuilder("{\"success\":1,\"total\":" + total + ",\"final\":[");
        for (int i = 0; i < items.size(); i++) {
            String screenshot = items.get(i)[2];
            json.append(i > 0 ? "," : "")
                    .append("{\"name\":").append(quote(items.get(i)[1]))
                    .append(",\"screenshot\":").append(quote(screenshot.startsWith("/") ? host + screenshot : screenshot))
                    .append('}');
        }
        json.append("]}");
        send(exchange, 200, "application/json; charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8));
    }

    private void answerFile(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/files/".length());
        String type = name.substring(name.lastIndexOf('.') + 1);
        if (type.equals("wav")) {
            send(exchange, 200, "audio/wav", tone());
        } else if (type.equals("jpg") || type.equals("gif")) {
            BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            Color colour = Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.7f, 0.9f);
            for (int y = 0; y < 64; y++) {
                for (int x = 0; x < 64; x++) {
                    image.setRGB(x, y, colour.getRGB());
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, type.equals("jpg") ? "jpeg" : "gif", out);
            send(exchange, 200, type.equals("jpg") ? "image/jpeg" : "image/gif", out.toByteArray());
        } else {
            send(exchange, 404, "text/plain", "unknown file".getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Half a second of a 440 Hz tone, 8 kHz 8-bit mono PCM. */
    private static byte[] tone() {
        int samples = 4000;
        ByteBuffer wav = ByteBuffer.allocate(44 + samples).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples)
                .put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples);
        for (int i = 0; i < samples; i++) {
            wav.put((byte) (128 + 100 * Math.sin(2 * Math.PI * 440 * i / 8000)));
        }
        return wav.array();
    }

    private static Map<String, String> parseForm(InputStream body) throws IOException {
        Map<String, String> form = new HashMap<>();
        String text = new String(body.readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    private static String quote(String value) {
        return "\"" + value.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path data = Paths.get(args.length > 1 ? args[1] : "stubs/server/content.tsv");
        System.out.println("Content server stand-in at " + new ContentServer(port, data).baseUrl());
    }
}
