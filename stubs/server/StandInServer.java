/*
 * Stand-in for the two servers the app talks to, which can't be had here: the vendor's gateway
 * (ConstValue.WLBSERVERURL: login, registration) and the company's ERP server (setting ERPURL).
 * Both speak the same protocol: a form (or multipart form) posted with method=zyx.wlb.<name>,
 * answered with {"code":..,"msg":..,"json":..}. This stand-in listens on 127.0.0.1 only, answers
 * each method from the data that whoever runs it supplies (a map, or a folder of <name>.json files
 * holding the whole answer; the text ${server} in an answer stands for this stand-in's own address),
 * and keeps every form the app posts. The generic query publicquery is told apart by the discribe the
 * app sends: data given as "publicquery[<discribe>]" answers only that query. It holds no answers of
 * its own: a method with no data gets code -1. The registration (licence) method always gets a
 * refusal, whatever the data says.
 */
package server;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class StandInServer {

    /** The registration (licence) method, which this stand-in always refuses. */
    public static final String REGISTRATION_METHOD = "getregisterinfo";

    private final HttpServer mServer;
    private final Map<String, String> mAnswers = new ConcurrentHashMap<>();
    private final List<Map<String, String>> mPosted = Collections.synchronizedList(new ArrayList<>());

    public StandInServer(int port) throws IOException {
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        mServer.createContext("/", exchange -> {
            byte[] body = readAll(exchange.getRequestBody());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            Map<String, String> form = parseForm(body, type);
            mPosted.add(form);
            byte[] answer = answerTo(form.get("method"), form.get("json")).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
    }

    public StandInServer start() {
        mServer.start();
        return this;
    }

    public void stop() {
        mServer.stop(0);
    }

    /** This stand-in's address, e.g. http://127.0.0.1:18080/api/WlbApi/GateWay */
    public String url() {
        return "http://127.0.0.1:" + mServer.getAddress().getPort() + "/api/WlbApi/GateWay";
    }

    /** Supplies the whole answer to method zyx.wlb.<name>. */
    public StandInServer answer(String name, String answerJson) {
        mAnswers.put(name, answerJson);
        return this;
    }

    /** Supplies code 0, msg "" and json (JSON text: an object, an array or a string) for method zyx.wlb.<name>. */
    public StandInServer answerJson(String name, String json) {
        JSONObject answer = new JSONObject();
        try {
            answer.put("code", "0").put("msg", "").put("json", new org.json.JSONTokener(json).nextValue());
        } catch (org.json.JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return answer(name, answer.toString());
    }

    /** Reads every <name>.json of a folder as the whole answer to method zyx.wlb.<name>. */
    public StandInServer answersFrom(File folder) throws IOException {
        File[] files = folder.listFiles((dir, file) -> file.endsWith(".json"));
        if (files == null) {
            throw new IOException("no such folder: " + folder);
        }
        for (File file : files) {
            answer(file.getName().substring(0, file.getName().length() - 5),
                    new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        }
        return this;
    }

    /** Every form posted so far, oldest first. */
    public List<Map<String, String>> posted() {
        synchronized (mPosted) {
            return new ArrayList<>(mPosted);
        }
    }

    /** The forms posted for method zyx.wlb.<name>. */
    public List<Map<String, String>> posted(String name) {
        List<Map<String, String>> result = new ArrayList<>();
        for (Map<String, String> form : posted()) {
            if (("zyx.wlb." + name).equals(form.get("method"))) {
                result.add(form);
            }
        }
        return result;
    }

    private String answerTo(String method, String json) {
        String name = method == null ? "" : method.replaceFirst("^zyx\\.wlb\\.", "");
        if (REGISTRATION_METHOD.equals(name)) {
            return refusal("registration refused");
        }
        String answer = mAnswers.get(name + "[" + discribe(json) + "]");
        if (answer == null) {
            answer = mAnswers.get(name);
        }
        if (answer == null) {
            return refusal("no data for " + name);
        }
        return answer.replace("${server}", url());
    }

    /** The discribe of a posted json parameter ("" when there is none). */
    private static String discribe(String json) {
        try {
            return json == null ? "" : new JSONObject(json).optString("discribe");
        } catch (org.json.JSONException e) {
            return "";
        }
    }

    private static String refusal(String msg) {
        JSONObject answer = new JSONObject();
        try {
            answer.put("code", "-1").put("msg", msg).put("json", "");
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
        return answer.toString();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static Map<String, String> parseForm(byte[] body, String type) throws IOException {
        Map<String, String> form = new LinkedHashMap<>();
        String text = new String(body, StandardCharsets.UTF_8);
        if (type != null && type.startsWith("multipart/form-data")) {
            String boundary = "--" + type.replaceFirst(".*boundary=", "");
            for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
                int head = part.indexOf("\r\n\r\n");
                java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(part);
                if (head < 0 || !name.find() || part.substring(0, head).contains("filename=")) {
                    continue;
                }
                form.put(name.group(1), part.substring(head + 4).replaceFirst("\r\n$", ""));
            }
            return form;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return form;
    }
}
