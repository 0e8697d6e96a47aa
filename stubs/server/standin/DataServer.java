/*
 * Stand-in for the vermicompost data server, which can't be had here. It speaks the app's protocol
 * over HTTP on 127.0.0.1 (any path; op=deviceRegistered, getData, getFromToData) and computes every
 * answer from a plain data file, read anew for each request. One line a row, fields split by ';':
 *   ID                                              registers a device without readings
 *   ID;yyyy-MM-dd HH:mm:ss;cover;t;h;m1;m2;m3;m4;m5;m6   one reading of the lid and all sensors
 * A device with readings is registered too. Run: java stubs/server/standin/DataServer.java PORT FILE
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;

public final class DataServer {
    private static final DateTimeFormatter DATETIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String[] MOISTURE = {"m1", "m2", "m3", "m4", "m5", "m6"};

    /** The query of every request received, in order. */
    public final List<String> queries = new CopyOnWriteArrayList<>();
    private final Path dataFile;
    private final HttpServer server;

    public DataServer(int port, Path dataFile) throws IOException {
        this.dataFile = dataFile;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        new DataServer(Integer.parseInt(args[0]), Path.of(args[1]));
        System.out.println("Vermicompost data server stand-in on http://127.0.0.1:" + args[0] + "/");
    }

    private void handle(HttpExchange exchange) throws IOException {
        String rawQuery = exchange.getRequestURI().getRawQuery();
        queries.add(rawQuery == null ? "" : rawQuery);
        Map<String, String> query = new HashMap<>();
        for (String pair : (rawQuery == null ? "" : rawQuery).split("&")) {
            String[] parts = pair.split("=", 2);
            if (parts.length == 2) query.put(parts[0], URLDecoder.decode(parts[1], StandardCharsets.UTF_8));
        }
        List<String[]> rows = new ArrayList<>();
        for (String line : Files.readAllLines(dataFile, StandardCharsets.UTF_8)) {
            String[] fields = line.trim().split(";");
            if (fields[0].equals(query.get("id"))) rows.add(fields);
        }
        int status = 200;
        String body;
        switch (String.valueOf(query.get("op"))) {
            case "deviceRegistered":
                body = "{\"message\":\"" + (rows.isEmpty() ? "False" : "True") + "\"}";
                break;
            case "getData":
                LocalDateTime now = LocalDateTime.now();
                long hours = Long.parseLong(query.get("time"));
                body = readings(rows, DATETIME.format(now.minusHours(hours)), DATETIME.format(now));
                break;
            case "getFromToData":
                body = readings(rows, query.get("from"), query.get("to"));
                break;
            default:
                status = 400;
                body = "{\"message\":\"unknown op\"}";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The readings from..to (both included, times compared as yyyy-MM-dd HH:mm:ss) in time order. */
    private static String readings(List<String[]> rows, String from, String to) {
        List<String[]> span = new ArrayList<>();
        for (String[] row : rows) {
            if (row.length == 11 && row[1].compareTo(from) >= 0 && row[1].compareTo(to) <= 0) span.add(row);
        }
        span.sort(Comparator.comparing(row -> row[1]));
        StringBuilder json = new StringBuilder("{\"cover\":");
        if (span.isEmpty()) {
            json.append("{},\"hdc\":{}");
            for (String key : MOISTURE) json.append(",\"").append(key).append("\":{}");
            return json.append('}').toString();
        }
        // The lid's latest state only.
        json.append("[{\"cover\":").append(span.get(span.size() - 1)[2]).append("}],\"hdc\":")
                .append(list(span, row -> "\"t\":" + row[3] + ",\"h\":" + row[4]));
        for (int m = 0; m < MOISTURE.length; m++) {
            int column = 5 + m;
            json.append(",\"").append(MOISTURE[m]).append("\":").append(list(span, row -> "\"m\":" + row[column]));
        }
        return json.append('}').toString();
    }

    /** One sensor's readings as a JSON list, each with its number in the span and its time. */
    private static String list(List<String[]> span, Function<String[], String> values) {
        StringJoiner items = new StringJoiner(",", "[", "]");
        for (int i = 0; i < span.size(); i++) {
            String[] row = span.get(i);
            items.add("{\"id\":" + (i + 1) + "," + values.apply(row) + ",\"datetime\":\"" + row[1] + "\"}");
        }
        return items.toString();
    }
}
