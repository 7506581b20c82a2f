/*
 * The job's input path comes from the shadowed object's private inputFile field, and the output
 * folder and name come from its process state. An input that cannot be read sets the error and
 * returns 3. A PDF that cannot be saved sets the error and returns 4. If the state has no output
 * path, the method returns IPS_SUCCESS without writing anything. The page count rounds up, so 81
 * lines make 3 pages and an empty input still makes 1.
 */
package com.qualcomm.OfficeRenderer.ips;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Stand-in for the native IPS renderer library (libIPS) under Robolectric: nothing to load, and a
 * run writes the PDF the job asks for with the text of the input, 40 lines an A4 page: a .docx's
 * paragraphs, a .xlsx's rows (cells apart by tabs) or a text file's lines. Each page written is
 * reported (callback 2), then the end of the document (6); an unreadable input is reported through
 * the process state's error callback (7).
 */
@Implements(IPS.class)
public class ShadowIPS {

    private static final int LINES_PER_PAGE = 40;

    @RealObject
    private IPS realIPS;

    @Implementation
    protected void loadLibrary() {
    }

    @Implementation
    protected int runIPS(String[] args) {
        IPSProcessState state = realIPS.getProcessState();
        String input = ReflectionHelpers.getField(realIPS, "inputFile");
        List<String> lines;
        try {
            lines = textOf(new File(input));
        } catch (Exception e) {
            state.setIPSError(3, "Cannot open input", input);
            return 3;
        }
        if (state.pdlOutputFilePath == null || state.pdlOutputFileName == null) {
            return IPS.IPS_SUCCESS;
        }
        File output = new File(state.pdlOutputFilePath, state.pdlOutputFileName);
        int pages = Math.max(1, (lines.size() + LINES_PER_PAGE - 1) / LINES_PER_PAGE);
        try (PDDocument document = new PDDocument()) {
            PDType1Font font = new PDType1Font(Standard14Fonts.FontName.HELVETICA);
            for (int i = 0; i < pages; i++) {
                PDPage page = new PDPage(PDRectangle.A4);
                document.addPage(page);
                try (PDPageContentStream text = new PDPageContentStream(document, page)) {
                    text.beginText();
                    text.setFont(font, 11);
                    text.setLeading(18);
                    text.newLineAtOffset(50, PDRectangle.A4.getHeight() - 60);
                    for (int l = i * LINES_PER_PAGE; l < Math.min(lines.size(), (i + 1) * LINES_PER_PAGE); l++) {
                        text.showText(printable(font, lines.get(l)));
                        text.newLine();
                    }
                    text.endText();
                }
            }
            document.save(output);
        } catch (Exception e) {
            state.setIPSError(4, "Cannot write output", e.getMessage());
            return 4;
        }
        for (int i = 1; i <= pages; i++) {
            state.handleJNICallback(2, 0, null, output.getPath(), i, null, null, null);
        }
        state.handleJNICallback(6, 0, null, output.getPath(), pages, null, null, null);
        return IPS.IPS_EOD;
    }

    @Implementation
    protected void jobCancel() {
    }

    /** The text lines of a Word or Excel file (an Office Open XML zip) or of a UTF-8 text file. */
    private static List<String> textOf(File file) throws Exception {
        byte[] head = new byte[2];
        try (InputStream in = Files.newInputStream(file.toPath())) {
            if (in.read(head) < 2 || head[0] != 'P' || head[1] != 'K') {
                return Files.readAllLines(file.toPath(), StandardCharsets.UTF_8);
            }
        }
        List<String> lines = new ArrayList<>();
        try (ZipFile zip = new ZipFile(file)) {
            String document = entry(zip, "word/document.xml");
            if (document != null) {
                for (String paragraph : document.split("</w:p>")) {
                    if (paragraph.contains("<w:p")) lines.add(texts(paragraph, "w:t"));
                }
                return lines;
            }
            String shared = entry(zip, "xl/sharedStrings.xml");
            List<String> strings = new ArrayList<>();
            if (shared != null) {
                for (String si : shared.split("</si>")) {
                    if (si.contains("<si")) strings.add(texts(si, "t"));
                }
            }
            Map<Integer, String> sheets = new TreeMap<>();
            for (ZipEntry e : java.util.Collections.list(zip.entries())) {
                Matcher m = Pattern.compile("xl/worksheets/sheet(\\d+)\\.xml").matcher(e.getName());
                if (m.matches()) sheets.put(Integer.parseInt(m.group(1)), entry(zip, e.getName()));
            }
            if (sheets.isEmpty()) throw new IllegalArgumentException("not a Word or Excel file");
            Pattern cell = Pattern.compile("<c\\b([^>]*?)(?:/>|>(.*?)</c>)", Pattern.DOTALL);
            Pattern value = Pattern.compile("<v>(.*?)</v>", Pattern.DOTALL);
            for (String sheet : sheets.values()) {
                for (String row : sheet.split("</row>")) {
                    if (!row.contains("<row")) continue;
                    StringBuilder line = new StringBuilder();
                    Matcher c = cell.matcher(row);
                    while (c.find()) {
                        String body = c.group(2) == null ? "" : c.group(2);
                        Matcher v = value.matcher(body);
                        String text = c.group(1).contains("t=\"s\"") && v.find()
                                ? strings.get(Integer.parseInt(v.group(1).trim()))
                                : c.group(1).contains("t=\"inlineStr\"") ? texts(body, "t")
                                : v.find(0) ? unescape(v.group(1)) : "";
                        if (line.length() > 0) line.append('\t');
                        line.append(text);
                    }
                    lines.add(line.toString());
                }
            }
        }
        return lines;
    }

    private static String entry(ZipFile zip, String name) throws Exception {
        ZipEntry e = zip.getEntry(name);
        if (e == null) return null;
        try (InputStream in = zip.getInputStream(e)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The joined contents of every {@code <tag>} element in the XML piece. */
    private static String texts(String xml, String tag) {
        StringBuilder out = new StringBuilder();
        Matcher m = Pattern.compile("<" + tag + "(?:\\s[^>]*)?>(.*?)</" + tag + ">", Pattern.DOTALL).matcher(xml);
        while (m.find()) out.append(unescape(m.group(1)));
        return out.toString();
    }

    private static String unescape(String s) {
        return s.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&apos;", "'")
                .replace("&amp;", "&");
    }

    /** The line in the font's characters; a tab is a space, a character the font has not a '?'. */
    private static String printable(PDType1Font font, String line) {
        StringBuilder out = new StringBuilder();
        for (char ch : line.replace('\t', ' ').toCharArray()) {
            try {
                font.encode(String.valueOf(ch));
                out.append(ch);
            } catch (Exception e) {
                out.append('?');
            }
        }
        return out.toString();
    }
}
