/*
 * Calls the view model's title rule directly, with no screen or server.
 */
package com.zaltalor.mobileprint.ai;

import static org.junit.Assert.assertEquals;

import com.zaltalor.mobileprint.ai.creation.viewmodel.AiCreationViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Rules the AI screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class AiRulesTest {

    @Test
    public void anAnswerSavedAsADocumentIsTitledByItsFirstLine() {
        AiCreationViewModel viewModel = new AiCreationViewModel();
        assertEquals("Spring rain", viewModel.resolveTitleFromContent("Spring rain\nfalls on the roof"));
        // A literal backslash followed by n, as escaped text carries it, also ends the title.
        assertEquals("Spring", viewModel.resolveTitleFromContent("Spring\\nrain"));
        // Without a line break the title is cut at 15 characters.
        assertEquals("A long answer w", viewModel.resolveTitleFromContent("A long answer without any break"));
        // Empty content gives an empty title rather than an error.
        assertEquals("", viewModel.resolveTitleFromContent(""));
    }
}
