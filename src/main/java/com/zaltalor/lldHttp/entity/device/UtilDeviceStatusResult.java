/*
 * Holds one device status reply mapped from JSON by Gson: a result string, a "static" block of
 * fixed identifiers with a Version, and a "dynamic" block with a Status list, a Supply of three
 * four-value groups, tray flags, page counters and one untyped value. Data moves one way, from
 * JSON keys into fields. The accessors only read and write fields, with no checks, no derived
 * values and no state shared between objects. StaticInfo, Dynamic, Version, PageCountSummary,
 * PageCountPaperSize and Feeder are inner classes that need an enclosing instance when built in
 * Java. Status, Supply, Cartridge, Drum and Ink are static and can be built alone.
 */
package com.zaltalor.lldHttp.entity.device;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class UtilDeviceStatusResult {
    /**
     * Raw result text from the reply; nothing here checks its value, so callers must compare it
     * themselves.
     */
    private String result;
    /**
     * The JSON key is "static", a Java keyword, so the field takes another name and this
     * annotation binds it to the key.
     */
    @SerializedName("static")
    private StaticInfo  staticInfo;

    /**
     * Left null when the reply has no dynamic object, so callers must null-check it before walking
     * into status, supply or counters.
     */
    private Dynamic dynamic;

    public void setResult(String result) {
        this.result = result;
    }

    public String getResult() {
        return result;
    }

    /**
     * The accessor names follow the JSON key "static" rather than the field name staticInfo; Gson
     * binds through the field and annotation, not through these methods.
     */
    public void setStatic(StaticInfo info) {
        this.staticInfo = info;
    }

    public StaticInfo getStatic() {
        return staticInfo;
    }

    public void setDynamic(Dynamic info) {
        this.dynamic = info;
    }

    public Dynamic getDynamic() {
        return dynamic;
    }

    /**
     * Inner class, so Java code must create it as outer.new StaticInfo() on an existing
     * UtilDeviceStatusResult. All values stay strings, so memory_size and production_date are
     * never parsed or range-checked here.
     */
    public class StaticInfo {
        private String memory_size;

        private String production_date;

        private String batch_number;

        private String serial_number;

        /**
         * Nested object holding the boot, kernel, engine and firmware strings; it stays null if
         * the static block has no version key.
         */
        private Version version;

        public void setMemory_size(String memory_size) {
            this.memory_size = memory_size;
        }

        public String getMemory_size() {
            return memory_size;
        }

        public void setProduction_date(String production_date) {
            this.production_date = production_date;
        }

        public String getProduction_date() {
            return production_date;
        }

        public void setBatch_number(String batch_number) {
            this.batch_number = batch_number;
        }

        public String getBatch_number() {
            return batch_number;
        }

        public void setSerial_number(String serial_number) {
            this.serial_number = serial_number;
        }

        public String getSerial_number() {
            return serial_number;
        }

        public void setVersion(Version version) {
            this.version = version;
        }

        public Version getVersion() {
            return version;
        }
    }

    /**
     * Inner class holding the changing readings. Every field is a reference that stays null when
     * its key is absent.
     */
    public class Dynamic {

        /**
         * Null and empty differ: a missing key leaves null, while an empty JSON array gives an
         * empty list, so loops over it must guard against null.
         */
        private List<Status>      status;
        private Supply            supply;
        /**
         * Gson reads the key from the field name, so under default field naming this field binds
         * to "media_source" even though its accessors are called Feeder.
         */
        private Feeder            media_source;
        private PageCountSummary  page_count_summary;
        /**
         * Typed as Object, so Gson fills it with whatever structure the JSON holds (map, list,
         * string or number) and callers must cast after checking the runtime type.
         */
        private Object            page_count_media_size;

        public void setStatus(List<Status> status) {
            this.status = status;
        }

        public List<Status> getStatus() {
            return status;
        }

        public void setSupply(Supply supply) {
            this.supply = supply;
        }

        public Supply getSupply() {
            return supply;
        }

        /**
         * Accessor names differ from the field name; tools that bind through bean properties would
         * see "feeder", not "media_source".
         */
        public void setFeeder(Feeder media_source) {
            this.media_source = media_source;
        }

        public Feeder getFeeder() {
            return media_source;
        }

        public void setPage_count_summary(PageCountSummary page_count_summary) {
            this.page_count_summary = page_count_summary;
        }

        public PageCountSummary getPage_count_summary() {
            return page_count_summary;
        }

        public void setPage_count_media_size(Object page_count_media_size) {
            this.page_count_media_size = page_count_media_size;
        }

        public Object getPage_count_media_size() {
            return page_count_media_size;
        }
    }

    /**
     * Version parts are kept as plain strings with no comparison logic; comparing them as text
     * misorders numbers, for example "10".compareTo("9") is negative.
     */
    public class Version {
        private String boot;

        private String kernel;

        private String engine;

        private String firmware;

        public void setFirmware(String firmware) {
            this.firmware = firmware;
        }

        public String getFirmware() {
            return firmware;
        }

        public void setBoot(String boot) {
            this.boot = boot;
        }

        public String getBoot() {
            return boot;
        }

        public void setKernel(String kernel) {
            this.kernel = kernel;
        }

        public String getKernel() {
            return kernel;
        }

        public void setEngine(String engine) {
            this.engine = engine;
        }

        public String getEngine() {
            return engine;
        }
    }

    /**
     * Counters use primitive int, so a missing key leaves 0 and cannot be told apart from a real
     * zero. Nothing enforces total = bw + color: a reply with total 120, bw 100 and color 30 is
     * stored as is.
     */
    public class PageCountSummary {
        private int total;
        private int bw;
        private int color;
        private int duplex;
        private int jam;
        private int cancel;

        public void setTotal(int total) {
            this.total = total;
        }

        public int getTotal() {
            return total;
        }

        public void setBw(int bw) {
            this.bw = bw;
        }

        public int getBw() {
            return bw;
        }

        public void setColor(int color) {
            this.color = color;
        }

        public int getColor() {
            return color;
        }

        public void setDuplex(int duplex) {
            this.duplex = duplex;
        }

        public int getDuplex() {
            return duplex;
        }

        public void setJam(int jam) {
            this.jam = jam;
        }

        public int getJam() { return jam; }

        public void setCancel(int cancel) { this.cancel = cancel; }

        public int getCancel() { return cancel; }
    }

    /**
     * One int counter per paper size, each defaulting to 0. No field here has this type; a value
     * reaching Dynamic through page_count_media_size stays an untyped Object.
     */
    public class PageCountPaperSize {
        private int a3;
        private int a4;
        private int a5;
        private int b4;
        private int jis_b5;
        private int iso_b5;
        /**
         * Java identifiers cannot begin with a digit, so this name and _8k and _16k carry a
         * leading underscore; without a SerializedName the bound key keeps that underscore.
         */
        private int _11x17;
        private int letter;
        private int legal;
        private int folio;
        private int ofolio;
        private int executive;
        private int statement;
        private int _8k;
        private int _16k;
        private int a6;
        private int no10_env;
        private int monarch_env;
        private int c6_env;
        private int c5_env;
        private int dl_env;
        private int postcard;
        private int custom;
        private int other;
        /**
         * The combined counters are separate fields; nothing adds legal and folio, or a4 and
         * letter, into them or splits them apart.
         */
        private int legal_and_folio;
        private int b5_and_executive;
        private int b6_and_env;
        private int a4_and_letter;

        public void setA3(int a3) {
            this.a3 = a3;
        }

        public int getA3() {
            return a3;
        }

        public void setA4(int a4) {
            this.a4 = a4;
        }

        public int getA4() {
            return a4;
        }

        public void setA5(int a5) {
            this.a5 = a5;
        }

        public int getA5() {
            return a5;
        }

        public void setB4(int b4) {
            this.b4 = b4;
        }

        public int getB4() {
            return b4;
        }

        public void setJis_b5(int jis_b5) {
            this.jis_b5 = jis_b5;
        }

        public int getJis_b5() {
            return jis_b5;
        }

        public void setIso_b5(int iso_b5) {
            this.iso_b5 = iso_b5;
        }

        public int getIso_b5() {
            return iso_b5;
        }

        public void set_11x17(int _11x17) {
            this._11x17 = _11x17;
        }

        public int get_11x17() {
            return _11x17;
        }

        public void setLetter(int letter) {
            this.letter = letter;
        }

        public int getLetter() {
            return letter;
        }

        public void setLegal(int legal) {
            this.legal = legal;
        }

        public int getLegal() {
            return legal;
        }

        public void setFolio(int folio) {
            this.folio = folio;
        }

        public int getFolio() {
            return folio;
        }

        public void setOfolio(int ofolio) {
            this.ofolio = ofolio;
        }

        public int getOfolio() {
            return ofolio;
        }

        public void setExecutive(int executive) {
            this.executive = executive;
        }

        public int getExecutive() {
            return executive;
        }

        public void setStatement(int statement) {
            this.statement = statement;
        }

        public int getStatement() {
            return statement;
        }

        public void set_8k(int _8k) {
            this._8k = _8k;
        }

        public int get_8k() {
            return _8k;
        }

        public void set_16k(int _16k) {
            this._16k = _16k;
        }

        public int get_16k() {
            return _16k;
        }

        public void setA6(int a6) {
            this.a6 = a6;
        }

        public int getA6() {
            return a6;
        }

        public void setNo10_env(int no10_env) {
            this.no10_env = no10_env;
        }

        public int getNo10_env() {
            return no10_env;
        }

        public void setMonarch_env(int monarch_env) {
            this.monarch_env = monarch_env;
        }

        public int getMonarch_env() {
            return monarch_env;
        }

        public void setC6_env(int c6_env) {
            this.c6_env = c6_env;
        }

        public int getC6_env() {
            return c6_env;
        }

        public void setC5_env(int c5_env) {
            this.c5_env = c5_env;
        }

        public int getC5_env() {
            return c5_env;
        }

        public void setDl_env(int dl_env) {
            this.dl_env = dl_env;
        }

        public int getDl_env() {
            return dl_env;
        }

        public void setPostcard(int postcard) {
            this.postcard = postcard;
        }

        public int getPostcard() {
            return postcard;
        }

        public void setCustom(int custom) {
            this.custom = custom;
        }

        public int getCustom() {
            return custom;
        }

        public void setOther(int other) {
            this.other = other;
        }

        public int getOther() {
            return other;
        }

        public void setLegal_and_folio(int legal_and_folio) {
            this.legal_and_folio = legal_and_folio;
        }

        public int getLegal_and_folio() {
            return legal_and_folio;
        }

        public void setB5_and_executive(int b5_and_executive) {
            this.b5_and_executive = b5_and_executive;
        }

        public int getB5_and_executive() {
            return b5_and_executive;
        }

        public void setB6_and_env(int b6_and_env) {
            this.b6_and_env = b6_and_env;
        }

        public int getB6_and_env() {
            return b6_and_env;
        }

        public void setA4_and_letter(int a4_and_letter) {
            this.a4_and_letter = a4_and_letter;
        }

        public int getA4_and_letter() {
            return a4_and_letter;
        }
    }

    /**
     * Static nested, so Gson or callers can build it without an outer instance; it holds three
     * strings per status entry.
     */
    public static class Status {

        private String name;
        private String param;
        private String description;

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public String getParam() {
            return param;
        }

        public void setParam(String param) {
            this.param = param;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getDescription() {
            return description;
        }

        /**
         * Prints description first, then name and param; null fields appear as the text "null",
         * not as an exception.
         */
        @Override
        public String toString() {
            return "Status{" +
                    "description=" + description +
                    ", name=" + name +
                    ", param=" + param +
                    '}';
        }
    }

    /**
     * Every tray is a primitive boolean, so a tray key missing from the reply reads as false, the
     * same as one reported false.
     */
    public  class Feeder {
        /**
         * JSON keys end in "_tray" while the fields drop that suffix; each annotation keeps the
         * binding, so renaming a field is safe but changing an annotation string breaks the
         * mapping.
         */
        @SerializedName("automatic_tray")
        private boolean automatic;
        @SerializedName("manual_tray")
        private boolean manual;
        @SerializedName("standard_tray")
        private boolean standard;
        @SerializedName("multipurpose_tray")
        private boolean multipurpose;
        @SerializedName("optional_tray_1")
        private boolean optional_1;
        @SerializedName("optional_tray_2")
        private boolean optional_2;
        @SerializedName("tray_1")
        private boolean tray_1;
        @SerializedName("tray_2")
        private boolean tray_2;
        @SerializedName("tray_3")
        private boolean tray_3;
        @SerializedName("tray_4")
        private boolean tray_4;
        @SerializedName("internal_high_capacity_tray")
        private boolean internal_high_capacity;
        @SerializedName("external_high_capacity_tray")
        private boolean external_high_capacity;

        public boolean isAutomatic() {
            return automatic;
        }

        public void setAutomatic(boolean automatic) {
            this.automatic = automatic;
        }

        public boolean isManual() {
            return manual;
        }

        public void setManual(boolean manual) {
            this.manual = manual;
        }

        public boolean isStandard() {
            return standard;
        }

        public void setStandard(boolean standard) {
            this.standard = standard;
        }

        public boolean isMultipurpose() {
            return multipurpose;
        }

        public void setMultipurpose(boolean multipurpose) {
            this.multipurpose = multipurpose;
        }

        public boolean isOptional_1() {
            return optional_1;
        }

        public void setOptional_1(boolean optional_1) {
            this.optional_1 = optional_1;
        }

        public boolean isOptional_2() {
            return optional_2;
        }

        public void setOptional_2(boolean optional_2) {
            this.optional_2 = optional_2;
        }

        public boolean isTray_1() {
            return tray_1;
        }

        public void setTray_1(boolean tray_1) {
            this.tray_1 = tray_1;
        }

        public boolean isTray_2() {
            return tray_2;
        }

        public void setTray_2(boolean tray_2) {
            this.tray_2 = tray_2;
        }

        public boolean isTray_3() {
            return tray_3;
        }

        public void setTray_3(boolean tray_3) {
            this.tray_3 = tray_3;
        }

        public boolean isTray_4() {
            return tray_4;
        }

        public void setTray_4(boolean tray_4) {
            this.tray_4 = tray_4;
        }

        public boolean isInternal_high_capacity() {
            return internal_high_capacity;
        }

        public void setInternal_high_capacity(boolean internal_high_capacity) {
            this.internal_high_capacity = internal_high_capacity;
        }

        public boolean isExternal_high_capacity() {
            return external_high_capacity;
        }

        public void setExternal_high_capacity(boolean external_high_capacity) {
            this.external_high_capacity = external_high_capacity;
        }
    }

    /**
     * Groups the Cartridge, Drum and Ink readings. It implements Serializable along with those
     * three types, so a whole Supply can go through Java serialization.
     */
    public static class Supply implements Cloneable, Serializable {
        private Cartridge cartridge;

        private Drum drum;

        private Ink ink;

        public void setCartridge(Cartridge cartridge) {
            this.cartridge = cartridge;
        }

        public Cartridge getCartridge() {
            return cartridge;
        }

        public void setDrum(Drum drum) {
            this.drum = drum;
        }

        public Drum getDrum() {
            return drum;
        }

        public void setInk(Ink ink) {
            this.ink = ink;
        }

        public Ink getInk() {
            return ink;
        }

        /**
         * Object.clone makes a shallow copy: the copy shares the same Cartridge, Drum and Ink
         * objects, so calling setC on copy.getCartridge() also changes the original's cartridge.
         */
        @Override
        public Supply clone() {
            try {
                return (Supply) super.clone();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
                return null;
            }
        }

        /**
         * Each part is null-checked before its toString call, so a Supply with no drum prints
         * "drum=null" instead of throwing.
         */
        @Override
        public String toString() {
            return "Supply {" +
                    "cartridge=" + (cartridge != null ? cartridge.toString() : "null") +
                    ", drum=" + (drum != null ? drum.toString() : "null") +
                    ", ink=" + (ink != null ? ink.toString() : "null") +
                    '}';
        }
    }

    /**
     * Four int values printed by toString as C, M, Y and K; missing keys leave 0, and no range is
     * enforced on any of them.
     */
    public static class Cartridge implements Serializable {
        private int c;

        private int m;

        private int y;

        private int k;

        public void setC(int c) {
            this.c = c;
        }

        public int getC() {
            return c;
        }

        public void setM(int m) {
            this.m = m;
        }

        public int getM() {
            return m;
        }

        public void setY(int y) {
            this.y = y;
        }

        public int getY() {
            return y;
        }

        public void setK(int k) {
            this.k = k;
        }

        public int getK() {
            return k;
        }

        @Override
        public String toString() {
            return "Cartridge {" +
                    "C=" + c +
                    ", M=" + m +
                    ", Y=" + y +
                    ", K=" + k +
                    '}';
        }
    }

    /**
     * Same four-int shape and toString format as Cartridge, with "Drum" as the label; values are
     * stored as given, with no bounds check.
     */
    public static class Drum implements Serializable {
        private int c;

        private int m;

        private int y;

        private int k;

        public void setC(int c) {
            this.c = c;
        }

        public int getC() {
            return c;
        }

        public void setM(int m) {
            this.m = m;
        }

        public int getM() {
            return m;
        }

        public void setY(int y) {
            this.y = y;
        }

        public int getY() {
            return y;
        }

        public void setK(int k) {
            this.k = k;
        }

        public int getK() {
            return k;
        }

        @Override
        public String toString() {
            return "Drum {" +
                    "C=" + c +
                    ", M=" + m +
                    ", Y=" + y +
                    ", K=" + k +
                    '}';
        }
    }

    /**
     * Same four-int shape as Cartridge and Drum; these are three separate classes, so a value
     * cannot pass between them without copying each field.
     */
    public static class Ink implements Serializable {
        private int c;

        private int m;

        private int y;

        private int k;

        public void setC(int c) {
            this.c = c;
        }

        public int getC() {
            return c;
        }

        public void setM(int m) {
            this.m = m;
        }

        public int getM() {
            return m;
        }

        public void setY(int y) {
            this.y = y;
        }

        public int getY() {
            return y;
        }

        public void setK(int k) {
            this.k = k;
        }

        public int getK() {
            return k;
        }

        @Override
        public String toString() {
            return "Ink {" +
                    "C=" + c +
                    ", M=" + m +
                    ", Y=" + y +
                    ", K=" + k +
                    '}';
        }
    }
}
