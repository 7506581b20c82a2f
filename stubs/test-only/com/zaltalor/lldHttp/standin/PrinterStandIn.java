package com.zaltalor.lldHttp.standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.zaltalor.lldHttp.LLDHttpApiCloud;

import lld.LLDHttpSdk;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException;
import org.apache.pdfbox.rendering.ImageType;
import org.apache.pdfbox.rendering.PDFRenderer;

/**
 * Test stand-in for the local print service (the native onesdk server is not available on the host)
 * and the printers behind it. It listens on loopback and answers LLDHttpService's endpoints from the
 * requests and from the printers it holds: /print, /scan and /fax jobs (create, patch, status stream,
 * cancel, delete, list; a print job aimed at a file converted to print data there), /device/status/get
 * (status names and supply levels), /device/lan_online (single and multiple: is a printer at that address,
 * under that host name), /device/wifi (get, set), /devices/supported (each model's capabilities),
 * /devices/net (SLP search and its stream), /devices/usb and /pdf/preview (page count, page size and page images rendered with pdfbox).
 * It starts with one printer, {@link #printerName} at {@link #printerIo}; {@link #add} puts more on the network.
 */
public class PrinterStandIn {

    /** The printers on the network, the first one made with the stand-in. */
    public final List<StandInPrinter> printers = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** The models the service supports: those of every printer it has had. */
    private final List<StandInPrinter> supported = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** The first printer's name, address and status names. */
    public final String printerName;
    public final String printerIo;
    public final List<String> statusNames;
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
        StandInPrinter printer;
        JsonObject setting;
        JsonObject target;
        JsonObject input;
        /** Every file body that brought pages, in order. */
        final List<JsonObject> inputs = new java.util.concurrent.CopyOnWriteArrayList<>();
        /** The file a print job aimed at a file (not a printer) writes its print data to. */
        File out;
        /** Pages received (print, fax) or to be scanned. */
        int count;
        /** The PDF of a preview job. */
        File file;
        String password;
        volatile String status = "created";
        /** A print or fax job has been sent its files. */
        volatile boolean filesSent;
    }

    public PrinterStandIn(String printerName, File cacheDir) throws IOException {
        StandInPrinter first = add(printerName, "SN0001", "Stand-in M6700DW Series");
        this.printerName = first.name;
        this.printerIo = first.io;
        this.statusNames = first.statusNames;
        this.cacheDir = cacheDir;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        // A status stream waits for its job's files, so requests are answered on several threads.
        server.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
        server.start();
    }

    private static PrinterStandIn started;

    /**
     * The one stand-in of the test run, with the local print service's client and port pointed at it: the client
     * builds its Retrofit once per process, so every test class shares these printers.
     */
    public static synchronized PrinterStandIn started(File cacheDir) throws IOException {
        if (started == null) {
            started = new PrinterStandIn("Stand-in Printer", cacheDir);
            LLDHttpApiCloud.getInstance().setApiBaseUrl(started.baseUrl());
            LLDHttpApiCloud.getInstance().init();
        }
        LLDHttpSdk.INSTANCE.setPort(started.server.getAddress().getPort());
        return started;
    }

    /** Puts another printer on the network (with its own name, serial and model) and returns it. */
    public StandInPrinter add(String name, String serial, String model) {
        StandInPrinter p = new StandInPrinter(name, serial, model);
        printers.add(p);
        supported.add(p);
        return p;
    }

    /** Takes a printer added by {@link #add} off the network again. */
    public void remove(StandInPrinter printer) {
        printers.remove(printer);
    }

    /** The printer a request's job_target names: the one at its address, of its model if several are there. */
    private StandInPrinter printerFor(JsonObject target) {
        if (target == null || !target.has("io")) return null;
        List<StandInPrinter> there = new ArrayList<>();
        for (StandInPrinter p : printers) if (p.io.equals(target.get("io").getAsString())) there.add(p);
        if (there.size() == 1) return there.get(0);
        String model = target.has("model_name") ? target.get("model_name").getAsString() : "";
        for (StandInPrinter p : there) if (p.model.equalsIgnoreCase(model)) return p;
        return null;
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
            } else if (first.equals("device") && p.length == 4 && p[1].equals("lan_online")) {
                lanOnline(ex, p[2], body);
            } else if (first.equals("device") && p.length == 3 && p[1].equals("wifi")) {
                deviceWifi(ex, p[2], body);
            } else if (first.equals("devices") && p.length >= 2 && p[1].equals("net")) {
                devicesNet(ex, method, p);
            } else if (first.equals("devices") && p.length == 2 && p[1].equals("supported")) {
                devicesSupported(ex, ex.getRequestURI().getQuery());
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
            StandInPrinter printer = printerFor(target);
            // A print job aimed at a file (file://<path>) needs no printer: its print data is written there.
            String io = target != null && target.has("io") ? target.get("io").getAsString() : "";
            File out = kind.equals("print") && io.startsWith("file://") ? new File(io.substring("file://".length())) : null;
            if (printer == null && out == null) {
                error(ex, 400, "e_device_not_found");
                return;
            }
            Job j = new Job();
            j.kind = kind;
            j.printer = printer;
            j.out = out;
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
            // Images add to the pages already sent; the empty list that ends them adds none.
            if (pdf || (input != null && input.has("image") && input.getAsJsonArray("image").size() > 0)) {
                j.input = input;
                j.inputs.add(input);
                j.count = pdf ? pagesOf(input) : j.count + input.getAsJsonArray("image").size();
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

    /** Pages of a PDF sent to a job: the chosen pages, or all the pages of the file. */
    private static int pagesOf(JsonObject input) {
        JsonObject pdf = input.getAsJsonObject("pdf");
        if (pdf.has("pages") && pdf.getAsJsonArray("pages").size() > 0) {
            return pdf.getAsJsonArray("pages").size();
        }
        try (PDDocument document = Loader.loadPDF(new File(pdf.get("path").getAsString()))) {
            return document.getNumberOfPages();
        } catch (IOException e) {
            return 0; // a file the service cannot read: nothing to print
        }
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
        if (j.kind.equals("scan")) {
            j.count = j.printer.sheets(j.setting != null && j.setting.has("source") ? j.setting.get("source").getAsString() : "flatbed");
        }
        // A busy or failed printer, a job that received no page, an empty feeder: the job fails.
        String error = j.printer != null && j.printer.jobError != null ? j.printer.jobError
                : j.count > 0 ? null
                : j.kind.equals("scan") ? "error_adf_no_paper_present" : "error_invalid_param";
        if (error != null && !j.status.equals("canceled")) j.status = "failed";
        if (!j.status.equals("canceled") && !j.status.equals("failed")) {
            // A job aimed at a file: each page is converted to print data there before its progress is told.
            try (PrintData data = j.out == null ? null : new PrintData(j.out, j.setting)) {
                for (int i = 1; i <= j.count; i++) {
                    if (data != null) data.page(page(j, i));
                    JsonObject r = result(j);
                    r.getAsJsonObject("job_info").addProperty("status", "processing");
                    JsonObject progress = new JsonObject();
                    progress.addProperty("count", j.count);
                    progress.addProperty("index", i);
                    progress.addProperty("progress", i * 100 / j.count);
                    r.add("job_progress", progress);
                    event(out, r);
                }
            } catch (IOException e) {
                error = "error_invalid_param"; // a page the service cannot read, a file it cannot write
            }
            j.status = error != null ? "failed" : "completed";
        }
        JsonObject end = result(j);
        JsonObject done = new JsonObject();
        done.addProperty("count", j.count);
        done.addProperty("index", j.count);
        done.addProperty("progress", 100);
        end.add("job_progress", done);
        end.getAsJsonObject("job_info").addProperty("result",
                j.status.equals("completed") ? "success" : j.status.equals("failed") ? error : j.status);
        if (j.kind.equals("scan") && j.status.equals("completed")) {
            JsonArray files = new JsonArray();
            for (int i = 1; i <= j.count; i++) {
                File page = new File(new File(cacheDir, "scan"), j.id + "_" + i + ".jpg");
                j.printer.scanPage(page, i, j.setting);
                files.add(page.getAbsolutePath());
            }
            end.add("files", files);
        }
        event(out, end);
        out.close();
    }

    /** The i-th page (from 1) of the files a print job was sent: a picture or a PDF page, turned as it is to print. */
    private static BufferedImage page(Job j, int i) throws IOException {
        int before = 0;
        for (JsonObject input : j.inputs) {
            JsonObject pdf = input.has("pdf") ? input.getAsJsonObject("pdf") : null;
            if (pdf != null && pdf.has("path") && !pdf.get("path").getAsString().isEmpty()) {
                JsonArray chosen = pdf.has("pages") ? pdf.getAsJsonArray("pages") : new JsonArray();
                String password = pdf.has("password") ? pdf.get("password").getAsString() : "";
                try (PDDocument document = Loader.loadPDF(new File(pdf.get("path").getAsString()), password)) {
                    int count = chosen.size() > 0 ? chosen.size() : document.getNumberOfPages();
                    if (i - before <= count) {
                        JsonObject one = chosen.size() > 0 ? chosen.get(i - before - 1).getAsJsonObject() : null;
                        int index = one != null ? one.get("pageIndex").getAsInt() - 1 : i - before - 1;
                        return turned(new PDFRenderer(document).renderImageWithDPI(index, PrintData.DPI, ImageType.GRAY),
                                one != null ? one.get("rotateDegree").getAsInt() : 0);
                    }
                    before += count;
                }
            } else {
                JsonArray images = input.getAsJsonArray("image");
                if (i - before <= images.size()) {
                    JsonObject image = images.get(i - before - 1).getAsJsonObject();
                    BufferedImage picture = ImageIO.read(new File(image.get("path").getAsString()));
                    if (picture == null) throw new IOException("not a picture: " + image.get("path").getAsString());
                    return turned(picture, image.has("rotation") ? image.get("rotation").getAsInt() : 0);
                }
                before += images.size();
            }
        }
        throw new IOException("no page " + i);
    }

    /** A picture turned clockwise by a number of quarter turns' degrees. */
    private static BufferedImage turned(BufferedImage picture, int degrees) {
        int quarter = Math.floorMod(degrees, 360) / 90, w = picture.getWidth(), h = picture.getHeight();
        if (quarter == 0) return picture;
        BufferedImage t = new BufferedImage(quarter == 2 ? w : h, quarter == 2 ? h : w, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = t.createGraphics();
        g.translate(quarter == 1 ? h : quarter == 2 ? w : 0, quarter == 2 ? h : quarter == 3 ? w : 0);
        g.rotate(quarter * Math.PI / 2);
        g.drawImage(picture, 0, 0, null);
        g.dispose();
        return t;
    }

    /**
     * The print data a job aimed at a file is converted to: PCL raster, monochrome at {@link #DPI} dpi, on the job's
     * paper and with its copies; each page is the picture fitted and centred on the sheet, dark where darker than mid grey.
     */
    private static final class PrintData implements java.io.Closeable {
        static final int DPI = 150;
        private final OutputStream out;
        private final int width, height;

        PrintData(File file, JsonObject setting) throws IOException {
            double[] paper = StandInPrinter.inches(setting != null && setting.has("media_size") ? setting.get("media_size").getAsString() : "");
            width = (int) Math.round(paper[0] * DPI);
            height = (int) Math.round(paper[1] * DPI);
            int copies = setting != null && setting.has("copies") ? setting.get("copies").getAsInt() : 1;
            file.getParentFile().mkdirs();
            out = new java.io.BufferedOutputStream(new java.io.FileOutputStream(file));
            write("\u001bE\u001b&l" + copies + "X\u001b*t" + DPI + "R");
        }

        void page(BufferedImage picture) throws IOException {
            BufferedImage sheet = new BufferedImage(width, height, BufferedImage.TYPE_BYTE_GRAY);
            java.awt.Graphics2D g = sheet.createGraphics();
            g.setColor(java.awt.Color.WHITE);
            g.fillRect(0, 0, width, height);
            double scale = Math.min((double) width / picture.getWidth(), (double) height / picture.getHeight());
            int w = (int) Math.round(picture.getWidth() * scale), h = (int) Math.round(picture.getHeight() * scale);
            g.setRenderingHint(java.awt.RenderingHints.KEY_INTERPOLATION, java.awt.RenderingHints.VALUE_INTERPOLATION_BILINEAR);
            g.drawImage(picture, (width - w) / 2, (height - h) / 2, w, h, null);
            g.dispose();
            write("\u001b*p0x0Y\u001b*r" + width + "S\u001b*r1A");
            byte[] row = new byte[(width + 7) / 8];
            int[] grey = new int[width];
            for (int y = 0; y < height; y++) {
                java.util.Arrays.fill(row, (byte) 0);
                sheet.getRaster().getSamples(0, y, width, 1, 0, grey);
                for (int x = 0; x < width; x++) if (grey[x] < 128) row[x >> 3] |= (byte) (0x80 >> (x & 7));
                write("\u001b*b" + row.length + "W");
                out.write(row);
            }
            write("\u001b*rB\f");
        }

        private void write(String commands) throws IOException {
            out.write(commands.getBytes(StandardCharsets.ISO_8859_1));
        }

        @Override
        public void close() throws IOException {
            write("\u001bE");
            out.close();
        }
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
        StandInPrinter printer = printerFor(body.getAsJsonObject("job_target"));
        JsonObject r = new JsonObject();
        if (printer == null) {
            r.addProperty("result", "e_timeout");
            json(ex, 200, gson.toJson(r));
            return;
        }
        r.addProperty("result", "success");
        JsonObject dynamic = new JsonObject();
        dynamic.addProperty("serial_number", printer.serial);
        dynamic.add("supply", printer.supply());
        JsonArray status = new JsonArray();
        for (String name : printer.statusNames) {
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
        StandInPrinter printer = printerFor(body.getAsJsonObject("job_target"));
        if (printer == null) {
            error(ex, 400, "e_device_not_found");
        } else if (action.equals("set")) {
            wifiSet = body.getAsJsonObject("job_setting");
            json(ex, 200, "{}");
        } else {
            JsonObject info = new JsonObject();
            info.addProperty("bonjour_name", printer.name);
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
            JsonArray devices = new JsonArray();
            for (StandInPrinter printer : printers) {
                JsonObject device = new JsonObject();
                device.addProperty("host_name", printer.hostName);
                device.addProperty("ipv4", printer.ipv4);
                device.addProperty("ipv6", "");
                device.addProperty("mac_address", String.format("02:00:00:00:00:%02x", printers.indexOf(printer) + 1));
                device.addProperty("serial_number", printer.serial);
                JsonObject attrs = new JsonObject();
                attrs.addProperty("ieee_1284_device_id", "MFG:Stand-in;MDL:" + printer.model + ";CMD:PCL;");
                attrs.addProperty("printer_name", printer.hostName);
                attrs.addProperty("pidpt", printer.pidpt());
                device.add("slp_attribute_list", attrs);
                devices.add(device);
            }
            JsonObject r = new JsonObject();
            r.add("devices", devices);
            event(out, r);
            out.close();
        }
    }

    /** Opens a preview job's PDF with its password; the caller closes it. */
    private static PDDocument open(Job j) throws IOException {
        return Loader.loadPDF(j.file, j.password);
    }

    private void pdfPreview(HttpExchange ex, String method, String[] p, JsonObject body) throws IOException {
        if (p.length == 2) {
            JsonObject setting = body.getAsJsonObject("job_setting");
            Job j = new Job();
            j.kind = "pdf";
            j.id = "pdf-" + nextId.getAndIncrement();
            j.setting = setting;
            j.file = new File(setting.get("path").getAsString());
            JsonElement password = setting.get("password");
            j.password = password == null ? "" : password.getAsString();
            if (!j.file.isFile()) {
                error(ex, 400, "e_file_not_found");
                return;
            }
            String version;
            try (PDDocument document = open(j)) {
                j.count = document.getNumberOfPages();
                version = String.valueOf(document.getVersion());
            } catch (InvalidPasswordException e) {
                error(ex, 400, j.password.isEmpty() ? "e_pdf_security" : "e_pdf_error_password_incorrect");
                return;
            } catch (IOException e) {
                error(ex, 400, "e_pdf_error_format");
                return;
            }
            synchronized (jobs) {
                jobs.put(j.id, j);
            }
            JsonObject r = new JsonObject();
            r.addProperty("job_id", j.id);
            r.add("job_setting", setting);
            JsonObject meta = new JsonObject();
            meta.addProperty("page_count", j.count);
            meta.addProperty("pdf_version", version);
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
            return;
        } else if (method.equals("DELETE")) {
            synchronized (jobs) {
                jobs.remove(j.id);
            }
            json(ex, 200, "{\"job_id\":\"" + j.id + "\"}");
            return;
        }
        int page = p.length >= 5 ? Integer.parseInt(p[3]) : 0;
        if (page < 1 || page > j.count) {
            error(ex, 400, "e_page_index");
        } else if (p.length == 5 && p[4].equals("meta")) {
            // The page's size in points, as shown (its crop box, turned by its rotation).
            JsonObject r = new JsonObject();
            try (PDDocument document = open(j)) {
                PDRectangle box = document.getPage(page - 1).getCropBox();
                boolean turned = document.getPage(page - 1).getRotation() % 180 != 0;
                r.addProperty("width", turned ? box.getHeight() : box.getWidth());
                r.addProperty("height", turned ? box.getWidth() : box.getHeight());
            }
            json(ex, 200, gson.toJson(r));
        } else if (p.length == 6 && p[4].equals("bmp") && p[5].equals("get")) {
            // The page drawn at the asked size, in colour or grey, as a BMP file.
            int width = body.get("width").getAsInt(), height = body.get("height").getAsInt();
            boolean grey = body.has("mode") && !body.get("mode").getAsString().contains("color");
            BufferedImage image;
            try (PDDocument document = open(j)) {
                PDRectangle box = document.getPage(page - 1).getCropBox();
                float scale = Math.min(width / box.getWidth(), height / box.getHeight());
                BufferedImage drawn = new PDFRenderer(document).renderImage(page - 1, scale,
                        grey ? ImageType.GRAY : ImageType.RGB);
                image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
                java.awt.Graphics2D g = image.createGraphics();
                g.setColor(java.awt.Color.WHITE);
                g.fillRect(0, 0, width, height);
                g.drawImage(drawn, 0, 0, width, height, null);
                g.dispose();
            }
            java.io.ByteArrayOutputStream bmp = new java.io.ByteArrayOutputStream();
            ImageIO.write(image, "bmp", bmp);
            byte[] bytes = bmp.toByteArray();
            ex.getResponseHeaders().add("Content-Type", "image/bmp");
            ex.sendResponseHeaders(200, bytes.length);
            ex.getResponseBody().write(bytes);
        } else {
            error(ex, 404, "e_not_found");
        }
    }

    /**
     * /device/lan_online/single/get and /multiple/get: a device (or each of the devices) asked for is
     * online at an address where a printer is, and the printer answers with its host name there.
     */
    private void lanOnline(HttpExchange ex, String kind, JsonObject body) throws IOException {
        if (kind.equals("single")) {
            body.add("device", online(body.getAsJsonObject("device")));
            json(ex, 200, gson.toJson(body));
            return;
        }
        JsonArray devices = new JsonArray();
        if (body.has("devices")) {
            for (JsonElement d : body.getAsJsonArray("devices")) devices.add(online(d.getAsJsonObject()));
        }
        body.add("devices", devices);
        ex.getResponseHeaders().add("Content-Type", "text/event-stream");
        ex.sendResponseHeaders(200, 0);
        OutputStream out = ex.getResponseBody();
        event(out, body);
        out.close();
    }

    private JsonObject online(JsonObject device) {
        String hostName = device.has("host_name") ? device.get("host_name").getAsString() : "";
        String ipv4 = device.has("ipv4") ? device.get("ipv4").getAsString() : "";
        StandInPrinter found = null;
        for (StandInPrinter p : printers) {
            if (p.ipv4.equals(ipv4) && (found == null || p.hostName.equals(hostName))) found = p;
        }
        device.addProperty("ipv4_online", found != null);
        device.addProperty("ipv4_host_name", found != null ? found.hostName : "");
        device.addProperty("ipv6_online", false);
        device.addProperty("ipv6_host_name", "");
        return device;
    }

    /** /devices/supported: the capabilities of the supported models, of the one named, or of all. */
    private void devicesSupported(HttpExchange ex, String query) throws IOException {
        String model = "";
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith("model_name=")) {
                model = java.net.URLDecoder.decode(pair.substring("model_name=".length()), StandardCharsets.UTF_8);
            }
        }
        JsonArray list = new JsonArray();
        java.util.Set<String> models = new java.util.HashSet<>();
        for (StandInPrinter p : supported) {
            if ((model.isEmpty() || p.model.equalsIgnoreCase(model)) && models.add(p.model.toLowerCase(java.util.Locale.ROOT))) {
                list.add(p.capability());
            }
        }
        json(ex, 200, gson.toJson(list));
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
