/*
 * Checks DateUtils.isDateValid against both formats, with one matching text and some near misses
 * for each.
 */
package utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Log file names are recognised by the date at their head. */
public class DateUtilsTest {

    @Test
    public void aDateMustFillTheWholeTextInTheGivenForm() {
        assertTrue(DateUtils.isDateValid("20240131_235959", DateUtils.FORMATTER_ONE));
        // An impossible day and text trailing a valid date are both rejected, so parsing is
        // expected to be strict and to use the whole input.
        assertFalse(DateUtils.isDateValid("20240132_235959", DateUtils.FORMATTER_ONE));
        assertFalse(DateUtils.isDateValid("20240131_235959_x", DateUtils.FORMATTER_ONE));
        assertTrue(DateUtils.isDateValid("Wed Jan 31 23:59:59 GMT 2024", DateUtils.FORMATTER_TWO));
        assertFalse(DateUtils.isDateValid("20240131_235959", DateUtils.FORMATTER_TWO));
    }
}
