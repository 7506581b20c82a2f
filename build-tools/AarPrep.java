import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Unpacks AAR files and rewrites their res/ so that the old Debian aapt (v1) accepts what AGP/aapt2 wrote.
 * Run with the JDK's single-file source launcher:
 *   java build-tools/AarPrep.java <max api> <dir with *.aar> <output dir> [<dir with *.aar> <output dir> ...] [--skip=pkg:pkg]
 * <max api>: API level of the framework-res.apk given to aapt -I (Debian's: 29); newer -vNN res folders are dropped.
 * Each foo.aar becomes <output dir>/foo/ (skipped when already done for that file).
 * Also writes, for the aapt call in pom.xml:
 *   <output dir>/aapt-res-args.txt   "-S <aar>/res -S <aar>/res ..." for every AAR that has res/
 *   <output dir>/aapt-packages.txt   ":pkg:pkg..." (leading ':') manifest packages of the AARs with resources
 *                                    (non-empty R.txt), i.e. the library R classes their bytecode reads
 * An AAR built on the old support library (SmartRefreshLayout 2.1.0, uCrop 2.2.0) gets its classes.jar pointed at the same
 * classes under their AndroidX names (SUPPORT_TO_ANDROIDX), as Gradle's jetifier does; its res/ XML view tags likewise.
 */
public class AarPrep {
    static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*/>|<id\\s+name=\"([^\"]+)\"\\s*>\\s*</id>");
    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>([^<]*)</macro>");
    static final Pattern FRACTION_DIMEN = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>([^<]*%p?)</dimen>");
    static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
    // <attr format=".." name="android:x"/>  or  <attr name="android:x" format=".."/>  (redeclaring a framework attr's format)
    static final Pattern ANDROID_ATTR_FORMAT = Pattern.compile("<attr(\\s+)format=\"[^\"]*\"(\\s+name=\"android:[^\"]+\")|(<attr\\s+name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"");

    /** old support-library class name prefixes and their AndroidX names, the more specific first */
    static final String[][] SUPPORT_TO_ANDROIDX = {
        {"android/support/annotation/", "androidx/annotation/"},
        {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
        {"android/support/v4/view/", "androidx/core/view/"},
        {"android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"},
        {"android/support/v4/content/", "androidx/core/content/"},
        {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
        {"android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"},
        {"android/support/v7/app/", "androidx/appcompat/app/"},
        {"android/support/v7/widget/Toolbar", "androidx/appcompat/widget/Toolbar"},
        {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
        {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
    };

    /** written into each unpacked AAR's stamp; a change of what is done to an AAR changes it, so each is done again */
    static final String STAMP = "res rewritten, support names jetified in classes and res";

    static int maxApi;
    /** packages whose R class stands in the project's sources (--skip=a:b): no R generated for them */
    static final Set<String> skip = new HashSet<>();
    static final Pattern VERSION_QUALIFIER = Pattern.compile("-v(\\d+)$");

    public static void main(String[] args) throws IOException {
        maxApi = Integer.parseInt(args[0]);
        List<String> rest = new ArrayList<>(Arrays.asList(args).subList(1, args.length));
        rest.removeIf(a -> a.startsWith("--skip=") && skip.addAll(Arrays.asList(a.substring(7).split(":"))));
        for (int i = 0; i + 1 < rest.size(); i += 2) prepare(Paths.get(rest.get(i)), Paths.get(rest.get(i + 1)));
    }

    static void prepare(Path in, Path out) throws IOException {
        Files.createDirectories(out);
        List<Path> aars;
        try (Stream<Path> s = Files.list(in)) { aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList()); }
        int done = 0;
        for (Path aar : aars) {
            String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
            Path dir = out.resolve(name), stamp = dir.resolve(".aarprep");
            if (Files.exists(stamp) && Files.getLastModifiedTime(stamp).compareTo(Files.getLastModifiedTime(aar)) >= 0
                    && Files.readString(stamp).equals(STAMP)) continue;
            deleteTree(dir);
            unzip(aar, dir);
            Path res = dir.resolve("res");
            if (Files.isDirectory(res)) fixRes(res);
            if (Files.exists(dir.resolve("classes.jar"))) jetify(dir.resolve("classes.jar"));
            Files.writeString(stamp, STAMP);
            done++;
        }
        StringBuilder resArgs = new StringBuilder(), packages = new StringBuilder();
        Pattern pkg = Pattern.compile("\\spackage=\"([^\"]+)\"");
        for (Path aar : aars) {
            Path dir = out.resolve(aar.getFileName().toString().replaceFirst("\\.aar$", ""));
            Path res = dir.resolve("res"), rtxt = dir.resolve("R.txt"), manifest = dir.resolve("AndroidManifest.xml");
            if (Files.isDirectory(res)) resArgs.append(" -S ").append(res.toAbsolutePath());
            boolean hasResources = Files.exists(rtxt) ? Files.size(rtxt) > 0 : Files.isDirectory(res);
            if (hasResources && Files.exists(manifest)) {
                Matcher m = pkg.matcher(read(manifest));
                if (m.find() && !skip.contains(m.group(1))) packages.append(':').append(m.group(1));
            }
        }
        Files.writeString(out.resolve("aapt-res-args.txt"), resArgs.toString().trim());
        Files.writeString(out.resolve("aapt-packages.txt"), packages.toString());
        System.out.println("AarPrep: " + aars.size() + " AARs in " + in + ", " + done + " unpacked to " + out);
    }

    static void fixRes(Path res) throws IOException {
        // 0. resource folders for API levels above the framework-res that aapt links against
        try (DirectoryStream<Path> ds = Files.newDirectoryStream(res)) {
            for (Path d : ds) {
                Matcher m = VERSION_QUALIFIER.matcher(d.getFileName().toString());
                if (m.find() && Integer.parseInt(m.group(1)) > maxApi) deleteTree(d);
            }
        }
        List<Path> xmls;
        try (Stream<Path> s = Files.walk(res)) { xmls = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList()); }
        // 1. macros (aapt2 only): collect, then inline everywhere
        Map<String, String> macros = new HashMap<>();
        for (Path p : xmls) {
            if (!p.getParent().getFileName().toString().startsWith("values")) continue;
            Matcher m = MACRO.matcher(read(p));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        for (int i = 0; i < 10; i++) { // macros may name macros
            boolean changed = false;
            for (Map.Entry<String, String> e : macros.entrySet()) {
                String v = inline(e.getValue(), macros);
                if (!v.equals(e.getValue())) { e.setValue(v); changed = true; }
            }
            if (!changed) break;
        }
        for (Path p : xmls) {
            String s = read(p), t = s;
            boolean values = p.getParent().getFileName().toString().startsWith("values");
            if (values) {
                t = MACRO.matcher(t).replaceAll("");
                // <dimen>30%</dimen> is a fraction: aapt1 takes it only as <item type="dimen">
                t = FRACTION_DIMEN.matcher(t).replaceAll("<item name=\"$1\" type=\"dimen\">$2</item>");
                t = ID_TAG.matcher(t).replaceAll(mr -> "<item type=\"id\" name=\"" + (mr.group(1) != null ? mr.group(1) : mr.group(2)) + "\"/>");
                t = ANDROID_ATTR_FORMAT.matcher(t).replaceAll(mr -> mr.group(3) != null ? Matcher.quoteReplacement(mr.group(3)) : "<attr" + mr.group(1) + mr.group(2).trim());
            }
            if (!macros.isEmpty()) t = inline(t, macros);
            // aapt2 accepts forward references to ids that a later @+id creates; aapt1 wants @+id there
            if (!values) t = t.replace("\"@id/", "\"@+id/");
            // layouts name support-library views by class (<android.support.v7.widget.Toolbar>): same map as jetify
            if (!values) for (String[] m : SUPPORT_TO_ANDROIDX) t = t.replace(m[0].replace('/', '.'), m[1].replace('/', '.'));
            if (!t.equals(s)) Files.writeString(p, t, StandardCharsets.UTF_8);
        }
    }

    /** Rewrites, in every class of the jar that names one, the support-library class names to AndroidX ones. */
    static void jetify(Path jar) throws IOException {
        Map<String, byte[]> entries = new LinkedHashMap<>();
        boolean changed = false;
        try (ZipInputStream zin = new ZipInputStream(new BufferedInputStream(Files.newInputStream(jar)))) {
            for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
                byte[] b = zin.readAllBytes();
                if (e.getName().endsWith(".class") && new String(b, StandardCharsets.ISO_8859_1).contains("android/support/")) {
                    b = renameInConstantPool(b);
                    changed = true;
                }
                entries.put(e.getName(), b);
            }
        }
        if (!changed) return;
        try (ZipOutputStream zout = new ZipOutputStream(new BufferedOutputStream(Files.newOutputStream(jar)))) {
            for (Map.Entry<String, byte[]> e : entries.entrySet()) {
                zout.putNextEntry(new ZipEntry(e.getKey()));
                zout.write(e.getValue());
            }
        }
    }

    /** Class names live only in the constant pool's UTF8 entries (names and descriptors); other entries are copied. */
    static byte[] renameInConstantPool(byte[] b) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(b));
        ByteArrayOutputStream bout = new ByteArrayOutputStream(b.length + 256);
        DataOutputStream out = new DataOutputStream(bout);
        out.writeInt(in.readInt()); // magic
        out.writeInt(in.readInt()); // minor, major version
        int count = in.readUnsignedShort();
        out.writeShort(count);
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            if (tag == 1) {
                String s = in.readUTF();
                for (String[] m : SUPPORT_TO_ANDROIDX) s = s.replace(m[0], m[1]);
                out.writeUTF(s);
                continue;
            }
            int size = tag == 5 || tag == 6 ? 8 : tag == 3 || tag == 4 || (tag >= 9 && tag <= 12) || tag == 17 || tag == 18 ? 4 : tag == 15 ? 3 : 2;
            byte[] rest = new byte[size];
            in.readFully(rest);
            out.write(rest);
            if (tag == 5 || tag == 6) i++; // long and double take two slots
        }
        out.write(in.readAllBytes());
        return bout.toByteArray();
    }

    static String inline(String s, Map<String, String> macros) {
        return MACRO_REF.matcher(s).replaceAll(mr -> Matcher.quoteReplacement(macros.getOrDefault(mr.group(1), mr.group())));
    }

    static String read(Path p) throws IOException { return Files.readString(p, StandardCharsets.UTF_8); }

    static void unzip(Path zip, Path dir) throws IOException {
        try (ZipInputStream zin = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
            for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
                Path target = dir.resolve(e.getName()).normalize();
                if (!target.startsWith(dir)) throw new IOException("bad entry " + e.getName());
                if (e.isDirectory()) { Files.createDirectories(target); continue; }
                Files.createDirectories(target.getParent());
                Files.copy(zin, target, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }
}
