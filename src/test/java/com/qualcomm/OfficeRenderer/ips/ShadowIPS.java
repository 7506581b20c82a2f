package com.qualcomm.OfficeRenderer.ips;

import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

/**
 * Stand-in for the native IPS renderer library (libIPS) under Robolectric: nothing to load, and a
 * run writes the PDF the job asks for, one A4 page per 40 lines of the input, or reports an
 * unreadable input through the process state's error callback.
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
            lines = Files.readAllLines(new File(input).toPath(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            state.setIPSError(3, "Cannot open input", input);
            return 3;
        }
        if (state.pdlOutputFilePath == null || state.pdlOutputFileName == null) {
            return IPS.IPS_SUCCESS;
        }
        int pages = Math.max(1, (lines.size() + LINES_PER_PAGE - 1) / LINES_PER_PAGE);
        try (PDDocument document = new PDDocument()) {
            for (int i = 0; i < pages; i++) {
                document.addPage(new PDPage(PDRectangle.A4));
            }
            document.save(new File(state.pdlOutputFilePath, state.pdlOutputFileName));
        } catch (Exception e) {
            state.setIPSError(4, "Cannot write output", e.getMessage());
            return 4;
        }
        return IPS.IPS_EOD;
    }

    @Implementation
    protected void jobCancel() {
    }
}
