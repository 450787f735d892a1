// Stand-in for the face-recognition server the app calls at face_url (uploadimg, training, RecognizingImage):
// a small in-memory HTTP server that keeps each user's pictures, builds a reference face from them and
// compares new pictures with it.
package hrserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

public class FaceServer {

    /** Side of the grey thumbnail a picture is reduced to; a face is that thumbnail, normalised. */
    static final int SIDE = 24;
    /** Least correlation between a picture and the user's reference that counts as the same face. */
    static final double MATCH = 0.9;

    private final HttpServer http;
    /** Uploaded pictures per user name, and the reference face training built from them. */
    public final Map<String, List<byte[]>> pictures = new HashMap<>();
    public final Map<String, double[]> references = new HashMap<>();

    public FaceServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
    }

    public static void main(String[] args) throws IOException {
        FaceServer server = new FaceServer(args.length > 0 ? Integer.parseInt(args[0]) : 8081).start();
        System.out.println("Face server stand-in on " + server.baseUrl());
    }

    public FaceServer start() {
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        Map<String, String> fields = new HashMap<>();
        Map<String, byte[]> files = new HashMap<>();
        if (type.startsWith("multipart/")) {
            String text = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : text.split("--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", ""))) {
                int split = part.indexOf("\r\n\r\n");
                int name = part.indexOf("name=\"");
                if (split < 0 || name < 0) continue;
                String key = part.substring(name + 6, part.indexOf('"', name + 6));
                byte[] value = part.substring(split + 4, Math.max(split + 4, part.length() - 2)).getBytes(StandardCharsets.ISO_8859_1);
                if (part.substring(0, split).contains("filename=")) files.put(key, value);
                else fields.put(key, new String(value, StandardCharsets.UTF_8));
            }
        } else {
            for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) fields.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        JsonObject reply;
        synchronized (this) {
            switch (path) {
                case "uploadimg": reply = upload(fields.getOrDefault("username", ""), files.get("userimg")); break;
                case "training": reply = train(fields.getOrDefault("username", "")); break;
                case "RecognizingImage": reply = recognise(fields.getOrDefault("usernametomatch", ""), files.get("checkimage")); break;
                default: reply = null;
            }
        }
        byte[] out = reply == null ? new byte[0] : new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(reply == null ? 404 : 200, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static JsonObject status(String status, String user) {
        JsonObject o = new JsonObject();
        o.addProperty("Status", status);
        o.addProperty("Username", user);
        return o;
    }

    private JsonObject upload(String user, byte[] picture) {
        if (user.isEmpty() || face(picture) == null) return status("Image not uploaded", user);
        pictures.computeIfAbsent(user, u -> new ArrayList<>()).add(picture);
        return status("Image Uploaded", user);
    }

    /** The reference is the mean of the user's pictures' faces. */
    private JsonObject train(String user) {
        List<byte[]> mine = pictures.get(user);
        if (mine == null || mine.isEmpty()) return status("No images found for this user", user);
        double[] reference = new double[SIDE * SIDE];
        for (byte[] p : mine) {
            double[] f = face(p);
            for (int i = 0; i < reference.length; i++) reference[i] += f[i] / mine.size();
        }
        references.put(user, reference);
        return status("Training has been Successfully Completed", user);
    }

    /** "1" when the picture's face correlates with the user's reference at least MATCH, else "0". */
    private JsonObject recognise(String user, byte[] picture) {
        double[] reference = references.get(user);
        double[] f = face(picture);
        if (reference == null || f == null) return status("0", "Unknown");
        return correlation(reference, f) >= MATCH ? status("1", user) : status("0", "Unknown");
    }

    /** The picture reduced to a SIDE x SIDE grey thumbnail, with mean 0 and length 1; null if it is no picture. */
    static double[] face(byte[] picture) {
        BufferedImage image;
        try {
            image = picture == null ? null : ImageIO.read(new ByteArrayInputStream(picture));
        } catch (IOException e) {
            image = null;
        }
        if (image == null) return null;
        double[] f = new double[SIDE * SIDE];
        int[] n = new int[SIDE * SIDE];
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                int rgb = image.getRGB(x, y);
                int cell = (y * SIDE / image.getHeight()) * SIDE + x * SIDE / image.getWidth();
                f[cell] += 0.299 * (rgb >> 16 & 255) + 0.587 * (rgb >> 8 & 255) + 0.114 * (rgb & 255);
                n[cell]++;
            }
        }
        double mean = 0;
        for (int i = 0; i < f.length; i++) mean += (f[i] /= Math.max(1, n[i])) / f.length;
        double length = 0;
        for (int i = 0; i < f.length; i++) length += (f[i] -= mean) * f[i];
        for (int i = 0; i < f.length; i++) f[i] /= Math.max(1e-9, Math.sqrt(length));
        return f;
    }

    static double correlation(double[] a, double[] b) {
        double ab = 0, aa = 0, bb = 0;
        for (int i = 0; i < a.length; i++) {
            ab += a[i] * b[i];
            aa += a[i] * a[i];
            bb += b[i] * b[i];
        }
        return ab / Math.max(1e-9, Math.sqrt(aa * bb));
    }
}
