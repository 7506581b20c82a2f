package com.zaltalor.lldHttp.standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.zaltalor.lldHttp.LLDHttpApiCloud;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Test stand-in for the printer behind the local print service (the native onesdk server is not
 * available on the host). It listens on loopback and answers LLDHttpService's endpoints from the
 * requests: /print, /scan and /fax jobs (create, patch, status stream, cancel, delete, list),
 * /device/status/get, /device/wifi (get, set), /devices/net (SLP search and its stream), /devices/usb and /pdf/preview.
 * One printer is on the network: {@link #printerName} at {@link #printerIo}.
 */
public class PrinterStandIn {

    public final String printerName;
    public final String printerIo;
    /** Status names the printer reports on /device/status/get. */
    public final List<String> statusNames = new ArrayList<>();
    /** Body of the last file sent to a job, as received. */
    public volatile JsonObject lastPatch;
    /** Every file body sent to a job, in order. */
    public final List<JsonObject> patches = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** The job_setting of every job created, in order. */
    public final List<JsonObject> settings = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** The Wi-Fi the printer was last told to join on /device/wifi/set (its job_setting). */
    public volatile JsonObject wifiSet;

    private final HttpServer server;
    private final Gson gson = new Gson();
    private final AtomicInteger nextId = new AtomicInteger(1);
    private final Map<String, Job> jobs = new LinkedHashMap<>();
    private final File cacheDir;
    private volatile boolean slpRunning;

    private static final class Job {
        String kind;
        String id;
        JsonObject setting;
        JsonObject target;
        JsonObject input;
        int count = 1;
        volatile String status = "created";
        /** A print or fax job has been sent its files. */
        volatile boolean filesSent;
    }

    public PrinterStandIn(String printerName, File cacheDir) throws IOException {
        this.printerName = printerName;
        this.printerIo = "ipv4://127.0.0.1";
        this.cacheDir = cacheDir;
        statusNames.add("ready");
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        // A status stream waits for its job's files, so requests are answered on several threads.
        server.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
        server.start();
    }

    private static PrinterStandIn started;

    /**
     * The one stand-in of the test run, with the local print service's client pointed at it: the client builds its
     * Retrofit once per process, so every test class shares this printer.
     */
    public static synchronized PrinterStandIn started(File cacheDir) throws IOException {
        if (started == null) {
            started = new PrinterStandIn("Stand-in Printer", cacheDir);
            LLDHttpApiCloud.getInstance().setApiBaseUrl(started.baseUrl());
            LLDHttpApiCloud.getInstance().init();
        }
        return started;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod();
            String[] p = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "").split("/");
            byte[] raw = ex.getRequestBody().readAllBytes();
            JsonObject body = raw.length == 0 ? new JsonObject()
                    : JsonParser.parseString(new String(raw, StandardCharsets.UTF_8)).getAsJsonObject();
            String first = p[0];
            if (first.equals("print") || first.equals("scan") || first.equals("fax")) {
                job(ex, method, p, body);
            } else if (first.equals("device") && p.length == 3 && p[1].equals("status")) {
                deviceStatus(ex, body);
            } else if (first.equals("device") && p.length == 3 && p[1].equals("wifi")) {
                deviceWifi(ex, p[2], body);
            } else if (first.equals("devices") && p.length >= 2 && p[1].equals("net")) {
                devicesNet(ex, method, p);
            } else if (first.equals("devices") && p.length == 2 && p[1].equals("usb")) {
                json(ex, 200, "{\"devices\":[]}");
            } else if (first.equals("pdf") && p.length >= 2 && p[1].equals("preview")) {
                pdfPreview(ex, method, p, body);
            } else {
                error(ex, 404, "e_not_found");
            }
        } catch (RuntimeException e) {
            error(ex, 400, "e_param");
        } finally {
            ex.close();
        }
    }

    private void job(HttpExchange ex, String method, String[] p, JsonObject body) throws IOException {
        String kind = p[0];
        if (p.length == 1) {
            if (method.equals("GET")) {
                JsonObject list = new JsonObject();
                list.addProperty("cache_dir", new File(cacheDir, kind).getAbsolutePath());
                JsonArray ids = new JsonArray();
                synchronized (jobs) {
                    for (Job j : jobs.values()) if (j.kind.equals(kind)) ids.add(j.id);
                }
                list.add("job_ids", ids);
                json(ex, 200, gson.toJson(list));
                return;
            }
            JsonObject target = body.getAsJsonObject("job_target");
            if (target == null || !target.has("io") || !target.get("io").getAsString().equals(printerIo)) {
                error(ex, 400, "e_device_not_found");
                return;
            }
            Job j = new Job();
            j.kind = kind;
            j.id = kind + "-" + nextId.getAndIncrement();
            j.setting = body.getAsJsonObject("job_setting");
            j.target = target;
            settings.add(j.setting);
            synchronized (jobs) {
                jobs.put(j.id, j);
            }
            json(ex, 200, gson.toJson(result(j)));
            return;
        }
        Job j;
        synchronized (jobs) {
            j = jobs.get(p[1]);
        }
        if (j == null || !j.kind.equals(kind)) {
            error(ex, 404, "e_job_not_found");
            return;
        }
        if (p.length == 3 && p[2].equals("patch")) {
            lastPatch = body;
            patches.add(body);
            JsonObject input = body.getAsJsonObject("job_input");
            boolean pdf = input != null && input.has("pdf") && input.getAsJsonObject("pdf").has("path")
                    && !input.getAsJsonObject("pdf").get("path").getAsString().isEmpty();
            // The empty list that ends the images keeps the pages already sent.
            if (pdf || (input != null && input.has("image") && input.getAsJsonArray("image").size() > 0)) {
                j.input = input;
                j.count = pagesOf(input);
            }
            j.status = "processing";
            j.filesSent = true;
            json(ex, 200, gson.toJson(result(j)));
        } else if (p.length == 3 && p[2].equals("cancel")) {
            j.status = "canceled";
            json(ex, 200, gson.toJson(result(j)));
        } else if (method.equals("DELETE")) {
            synchronized (jobs) {
                jobs.remove(j.id);
            }
            json(ex, 200, gson.toJson(result(j)));
        } else {
            statusStream(ex, j);
        }
    }

    /** Pages of a job: one per image, the chosen PDF pages, or one for a scan. */
    private static int pagesOf(JsonObject input) {
        if (input == null) return 1;
        if (input.has("image")) return Math.max(1, input.getAsJsonArray("image").size());
        if (input.has("pdf")) {
            JsonObject pdf = input.getAsJsonObject("pdf");
            if (pdf.has("pages") && pdf.getAsJsonArray("pages").size() > 0) {
                return pdf.getAsJsonArray("pages").size();
            }
        }
        return 1;
    }

    /** Streams the job page by page (server-sent events), then its end state. */
    private void statusStream(HttpExchange ex, Job j) throws IOException {
        // Like the printer, a print or fax job is not done before its files have come (or it is cancelled).
        for (int i = 0; i < 1000 && !j.kind.equals("scan") && !j.filesSent && !j.status.equals("canceled"); i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                break;
            }
        }
        ex.getResponseHeaders().add("Content-Type", "text/event-stream");
        ex.sendResponseHeaders(200, 0);
        OutputStream out = ex.getResponseBody();
        if (!j.status.equals("canceled")) {
            for (int i = 1; i <= j.count; i++) {
                JsonObject r = result(j);
                r.getAsJsonObject("job_info").addProperty("status", "processing");
                JsonObject progress = new JsonObject();
                progress.addProperty("count", j.count);
                progress.addProperty("index", i);
                progress.addProperty("progress", i * 100 / j.count);
                r.add("job_progress", progress);
                event(out, r);
            }
            j.status = "completed";
        }
        JsonObject end = result(j);
        JsonObject done = new JsonObject();
        done.addProperty("count", j.count);
        done.addProperty("index", j.count);
        done.addProperty("progress", 100);
        end.add("job_progress", done);
        end.getAsJsonObject("job_info").addProperty("result", j.status.equals("completed") ? "success" : j.status);
        if (j.kind.equals("scan") && j.status.equals("completed")) {
            JsonArray files = new JsonArray();
            for (int i = 1; i <= j.count; i++) {
                File page = new File(new File(cacheDir, "scan"), j.id + "_" + i + ".jpg");
                scanPage(page, i);
                files.add(page.getAbsolutePath());
            }
            end.add("files", files);
        }
        event(out, end);
        out.close();
    }

    /** A scanned page: a white A4 sheet (2 px per mm) with dark text lines, the page number as their count. */
    private static void scanPage(File file, int index) throws IOException {
        BufferedImage img = new BufferedImage(420, 594, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 594; y++) {
            for (int x = 0; x < 420; x++) {
                boolean text = x >= 40 && x < 380 && y >= 60 && y < 60 + index * 24 && (y - 60) % 24 < 8;
                img.setRGB(x, y, text ? 0x404040 : 0xFFFFFF);
            }
        }
        file.getParentFile().mkdirs();
        ImageIO.write(img, "jpg", file);
    }

    private void event(OutputStream out, JsonObject data) throws IOException {
        out.write(("data: " + gson.toJson(data) + "\n\n").getBytes(StandardCharsets.UTF_8));
        out.flush();
    }

    private JsonObject result(Job j) {
        JsonObject r = new JsonObject();
        r.addProperty("job_id", j.id);
        JsonObject info = new JsonObject();
        info.addProperty("status", j.status);
        r.add("job_info", info);
        if (j.setting != null) r.add("job_setting", j.setting);
        r.add("job_target", j.target);
        return r;
    }

    private void deviceStatus(HttpExchange ex, JsonObject body) throws IOException {
        JsonObject target = body.getAsJsonObject("job_target");
        JsonObject r = new JsonObject();
        if (target == null || !printerIo.equals(target.get("io").getAsString())) {
            r.addProperty("result", "e_timeout");
            json(ex, 200, gson.toJson(r));
            return;
        }
        r.addProperty("result", "success");
        JsonObject dynamic = new JsonObject();
        JsonArray status = new JsonArray();
        for (String name : statusNames) {
            JsonObject s = new JsonObject();
            s.addProperty("name", name);
            s.addProperty("param", "");
            s.addProperty("description", name);
            status.add(s);
        }
        dynamic.add("status", status);
        r.add("dynamic", dynamic);
        json(ex, 200, gson.toJson(r));
    }

    /** /device/wifi/get: the printer's Wi-Fi state (not joined yet); /device/wifi/set: the Wi-Fi it is to join. */
    private void deviceWifi(HttpExchange ex, String action, JsonObject body) throws IOException {
        JsonObject target = body.getAsJsonObject("job_target");
        if (target == null || !printerIo.equals(target.get("io").getAsString())) {
            error(ex, 400, "e_device_not_found");
        } else if (action.equals("set")) {
            wifiSet = body.getAsJsonObject("job_setting");
            json(ex, 200, "{}");
        } else {
            JsonObject info = new JsonObject();
            info.addProperty("bonjour_name", printerName);
            info.addProperty("wifi_log", false);
            info.addProperty("status", "disconnected");
            JsonObject r = new JsonObject();
            r.addProperty("result", "success");
            r.add("wifi_info", info);
            json(ex, 200, gson.toJson(r));
        }
    }

    private void devicesNet(HttpExchange ex, String method, String[] p) throws IOException {
        if (p.length == 3 && p[2].equals("cancel")) {
            slpRunning = false;
            json(ex, 200, "{}");
        } else if (method.equals("POST")) {
            slpRunning = true;
            json(ex, 200, "{}");
        } else if (!slpRunning) {
            error(ex, 409, "e_search_not_started");
        } else {
            ex.getResponseHeaders().add("Content-Type", "text/event-stream");
            ex.sendResponseHeaders(200, 0);
            OutputStream out = ex.getResponseBody();
            JsonObject device = new JsonObject();
            device.addProperty("host_name", printerName);
            device.addProperty("ipv4", printerIo.substring("ipv4://".length()));
            device.addProperty("ipv6", "");
            device.addProperty("mac_address", "02:00:00:00:00:01");
            JsonObject attrs = new JsonObject();
            attrs.addProperty("ieee_1284_device_id", "MFG:Stand-in;MDL:" + printerName + ";CMD:PCL;");
            attrs.addProperty("printer_name", printerName);
            device.add("slp_attribute_list", attrs);
            JsonArray devices = new JsonArray();
            devices.add(device);
            JsonObject r = new JsonObject();
            r.add("devices", devices);
            event(out, r);
            out.close();
        }
    }

    private void pdfPreview(HttpExchange ex, String method, String[] p, JsonObject body) throws IOException {
        if (p.length == 2) {
            JsonObject setting = body.getAsJsonObject("job_setting");
            File file = new File(setting.get("path").getAsString());
            if (!file.isFile()) {
                error(ex, 400, "e_file_not_found");
                return;
            }
            String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1);
            JsonElement password = setting.get("password");
            if (text.contains("/Encrypt") && (password == null || password.getAsString().isEmpty())) {
                error(ex, 400, "e_pdf_security");
                return;
            }
            Job j = new Job();
            j.kind = "pdf";
            j.id = "pdf-" + nextId.getAndIncrement();
            j.setting = setting;
            j.input = new JsonObject();
            j.input.addProperty("text", text);
            Matcher m = Pattern.compile("/Type\\s*/Page(?!s)").matcher(text);
            j.count = 0;
            while (m.find()) j.count++;
            synchronized (jobs) {
                jobs.put(j.id, j);
            }
            JsonObject r = new JsonObject();
            r.addProperty("job_id", j.id);
            r.add("job_setting", setting);
            JsonObject meta = new JsonObject();
            meta.addProperty("page_count", j.count);
            Matcher v = Pattern.compile("%PDF-(\\d\\.\\d)").matcher(text);
            meta.addProperty("pdf_version", v.find() ? v.group(1) : "");
            r.add("file_meta", meta);
            json(ex, 200, gson.toJson(r));
            return;
        }
        Job j;
        synchronized (jobs) {
            j = jobs.get(p[2]);
        }
        if (j == null) {
            error(ex, 404, "e_job_not_found");
        } else if (method.equals("DELETE")) {
            synchronized (jobs) {
                jobs.remove(j.id);
            }
            json(ex, 200, "{\"job_id\":\"" + j.id + "\"}");
        } else if (p.length == 5 && p[4].equals("meta")) {
            int page = Integer.parseInt(p[3]);
            if (page < 1 || page > j.count) {
                error(ex, 400, "e_page_index");
                return;
            }
            Matcher m = Pattern.compile("/MediaBox\\s*\\[\\s*[-\\d.]+\\s+[-\\d.]+\\s+([\\d.]+)\\s+([\\d.]+)\\s*]")
                    .matcher(j.input.get("text").getAsString());
            JsonObject r = new JsonObject();
            boolean found = m.find();
            r.addProperty("width", found ? Float.parseFloat(m.group(1)) : 595f);
            r.addProperty("height", found ? Float.parseFloat(m.group(2)) : 842f);
            json(ex, 200, gson.toJson(r));
        } else {
            error(ex, 404, "e_not_found");
        }
    }

    private void error(HttpExchange ex, int code, String details) throws IOException {
        JsonObject e = new JsonObject();
        e.addProperty("code", code);
        e.addProperty("message", code == 404 ? "Not Found" : "Bad Request");
        e.addProperty("details", details);
        json(ex, code, gson.toJson(e));
    }

    private void json(HttpExchange ex, int code, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", "application/json");
        ex.sendResponseHeaders(code, bytes.length);
        ex.getResponseBody().write(bytes);
    }
}
