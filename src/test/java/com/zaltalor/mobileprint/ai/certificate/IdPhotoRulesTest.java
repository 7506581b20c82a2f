/*
 * Checks how the certificate photo view model turns a paper name into a width and height in
 * millimetres: the size in brackets is read, an "LEF" suffix swaps the two, inch sizes are
 * converted, and a name without a size falls back to A4 portrait.
 */
package com.zaltalor.mobileprint.ai.certificate;

import static org.junit.Assert.assertEquals;

import com.zaltalor.mobileprint.ai.certificate.viewmodel.AiCertificatePhotoViewModel;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The ID photo sheet is asked for on the chosen paper's size in mm, read from its name. */
@RunWith(RobolectricTestRunner.class)
public class IdPhotoRulesTest {

    @Test
    public void thePaperSizeIsReadInMillimetresTurnedForLongEdgeFirstAndA4WhenUnknown() {
        AiCertificatePhotoViewModel vm = new AiCertificatePhotoViewModel();
        assertEquals(Arrays.asList(210L, 297L), vm.resolvePaperSizeMM("A4 (210x297mm)"));
        assertEquals(Arrays.asList(297L, 210L), vm.resolvePaperSizeMM("A4 (210x297mm) LEF"));
        // The inch size is converted and rounded: 8.5 × 25.4 = 215.9 gives 216, and 11 × 25.4 =
        // 279.4 gives 279.
        assertEquals(Arrays.asList(216L, 279L), vm.resolvePaperSizeMM("Letter (8.5x11in)"));
        assertEquals(Arrays.asList(210L, 297L), vm.resolvePaperSizeMM("Custom"));
    }
}
