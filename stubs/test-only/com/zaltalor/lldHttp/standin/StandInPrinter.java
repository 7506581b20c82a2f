package com.zaltalor.lldHttp.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * A printer behind the print service stand-in ({@link PrinterStandIn}): its name, serial, model and host name,
 * the status and supply levels it reports, its feeder and the pages it scans, how its jobs end, and its model's capabilities.
 */
public final class StandInPrinter {

    public final String name;
    public final String serial;
    public final String model;
    /** Its mDNS host name, which the reachability check compares. */
    public final String hostName;
    public final String ipv4 = "127.0.0.1";
    public final String io = "ipv4://127.0.0.1";
    /** Status names the printer reports on /device/status/get. */
    public final List<String> statusNames = new ArrayList<>();
    /** Toner and drum left, in percent. */
    public volatile int toner = 80;
    public volatile int drum = 90;
    /** A colour printer prints and scans in colour and has four toners. */
    public volatile boolean colour;
    /** Sheets in the document feeder. */
    public volatile int feederSheets = 3;
    /** Null while the printer works; else the error its jobs end with (e.g. error_device_busy, error_fatal). */
    public volatile String jobError;

    StandInPrinter(String name, String serial, String model) {
        this.name = name;
        this.serial = serial;
        this.model = model;
        this.hostName = "standin-" + serial.toLowerCase(java.util.Locale.ROOT);
        statusNames.add("ready");
        // Its link to the cloud: the cloud reads its levels by its serial, on the phone's network or not.
        com.zaltalor.cloud.standin.CloudStandIn.PRINTERS.put(serial, this::supply);
    }

    /** Its model's product id as it advertises it (mDNS and SLP), e.g. 0x0007. */
    String pidpt() {
        int pid = 0;
        for (java.util.Map.Entry<Integer, String> entry : com.zaltalor.cloud.standin.CloudStandIn.MODELS.entrySet()) {
            pid = entry.getValue().equals(model) ? entry.getKey() : pid;
        }
        return String.format("0x%04x", pid);
    }

    /** The toner (cartridge) and drum left, in percent by colour, as it reports them. */
    JsonObject supply() {
        JsonObject supply = new JsonObject();
        JsonObject cartridge = new JsonObject();
        JsonObject drum = new JsonObject();
        for (String c : colour ? new String[]{"c", "m", "y", "k"} : new String[]{"k"}) {
            cartridge.addProperty(c, toner);
            drum.addProperty(c, this.drum);
        }
        supply.add("cartridge", cartridge);
        supply.add("drum", drum);
        return supply;
    }

    /** The pages a scan from the source gives: one from the glass, each sheet in the feeder, both sides for two-sided. */
    int sheets(String source) {
        if (source.startsWith("adf")) return feederSheets * (source.contains("duplex") ? 2 : 1);
        return 1;
    }

    /**
     * A scanned page: a white sheet of the chosen paper at the chosen resolution, with dark text lines (the
     * page number as their count) under a red heading, in grey unless colour was chosen on a colour printer.
     */
    void scanPage(File file, int index, JsonObject setting) throws IOException {
        String paper = setting != null && setting.has("media_size") ? setting.get("media_size").getAsString() : "";
        int dpi = setting != null && setting.has("resolution") ? Integer.parseInt(setting.get("resolution").getAsString()) : 300;
        boolean colour = this.colour && setting != null && setting.has("color_mode")
                && setting.get("color_mode").getAsString().equals("color");
        double[] size = inches(paper);
        int width = (int) Math.round(size[0] * dpi), height = (int) Math.round(size[1] * dpi);
        BufferedImage img = new BufferedImage(width, height,
                colour ? BufferedImage.TYPE_INT_RGB : BufferedImage.TYPE_BYTE_GRAY);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(java.awt.Color.WHITE);
        g.fillRect(0, 0, width, height);
        int mm = Math.max(1, dpi * 10 / 254);
        g.setColor(new java.awt.Color(0xC03030));
        g.fillRect(20 * mm, 15 * mm, width - 40 * mm, 8 * mm);
        g.setColor(new java.awt.Color(0x404040));
        for (int i = 0; i < index; i++) g.fillRect(20 * mm, 30 * mm + i * 12 * mm, width - 40 * mm, 4 * mm);
        g.dispose();
        file.getParentFile().mkdirs();
        ImageIO.write(img, "jpg", file);
    }

    /** A sheet's width and height in inches from the paper's name (e.g. A4 (210x297mm) or iso_a4_210x297mm, Letter (8.5x11in)); A4 if it names none. */
    static double[] inches(String paper) {
        Matcher m = Pattern.compile("(\\d+(?:\\.\\d+)?)x(\\d+(?:\\.\\d+)?)\\s*(mm|in)").matcher(paper);
        if (!m.find()) return new double[]{210 / 25.4, 297 / 25.4};
        double unit = m.group(3).equals("mm") ? 25.4 : 1;
        return new double[]{Double.parseDouble(m.group(1)) / unit, Double.parseDouble(m.group(2)) / unit};
    }

    /** The model's capabilities, as /devices/supported lists them (print and scan options in the app's names for them). */
    JsonObject capability() {
        JsonObject info = new JsonObject();
        info.addProperty("model_name", model);
        info.addProperty("model_series", colour ? "e_model_series_2013c" : "e_model_series_4020");
        info.addProperty("e_print", "e_print_gdi_" + (colour ? "c" : "m"));
        info.addProperty("e_scan", "e_scan_common");
        info.addProperty("e_fax", "e_fax_m");
        info.addProperty("e_status_dynamic", "e_status_dynamic_2023");
        info.addProperty("is_wifi_2_4GHz", true);
        JsonObject print = new JsonObject();
        print.add("color_mode", array(colour ? new String[]{"monochrome", "color"} : new String[]{"monochrome"}));
        print.add("sides", array("one_sided", "two_sided_long_edge", "two_sided_short_edge"));
        print.add("media_source", array("auto", "manual_tray"));
        print.add("media_type", array("paper_plain_1", "paper_heavyweight_1", "envelope"));
        print.add("media_size", array("A4 (210x297mm)", "A5 (148x210mm)", "Letter (8.5x11in)"));
        print.add("density", array("lightest", "lighter", "default", "darker", "darkest"));
        JsonObject scanBase = new JsonObject();
        scanBase.add("color_mode", array(colour ? new String[]{"gray", "color"} : new String[]{"gray"}));
        scanBase.add("media_size", array("A4 (210x297mm)", "Letter (8.5x11in)"));
        scanBase.add("resolution", array("150", "300", "600"));
        JsonObject glass = scanBase.deepCopy();
        glass.add("media_size", array("Flatbed (216x297mm)", "A4 (210x297mm)", "Letter (8.5x11in)"));
        JsonObject scan = new JsonObject();
        scan.add("fb", glass);
        scan.add("adf", scanBase);
        scan.add("adf_duplex", scanBase);
        JsonObject c = new JsonObject();
        c.add("device_info", info);
        c.add("print_capability", print);
        c.add("scan_capability", scan);
        return c;
    }

    private static JsonArray array(String... values) {
        JsonArray a = new JsonArray();
        for (String v : values) a.add(v);
        return a;
    }
}
