/*
 * Drives the AI document screens under Robolectric, with shared storage added and the document
 * table emptied before each test. Documents reach my documents in two ways: through the add
 * screen's save button, or directly through saved, which writes a file and inserts its row.
 * Asynchronous work is awaited with SignedIn.waitUntil on a toast, a started activity or the list
 * adapter's count, and PDFs the screens produce are opened with PDFBox to count their pages.
 */
package com.zaltalor.mobileprint.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.ai.addDocument.AiAddDocumentActivity;
import com.zaltalor.mobileprint.ai.addDocument.AiMyDocumentActivity;
import com.zaltalor.mobileprint.ai.addDocument.adapter.SavaDocumentsAdapter;
import com.zaltalor.mobileprint.ai.addDocument.constant.AiDocumentPath;
import com.zaltalor.mobileprint.base.Finger;
import com.zaltalor.mobileprint.modules.content.SignedIn;
import com.zaltalor.mobileprint.widget.CustomSearchView;
import com.tom_roush.pdfbox.pdmodel.PDDocument;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import db.PtDatabase;
import db.aiDocument.AiDocumentBean;

/**
 * AI documents: the add screen saves a document as a PDF and a database row, or saves it and hands
 * the PDF to the print screen; my documents lists the documents saved and finds them by the title
 * searched; the add screen saves or prints nothing empty.
 */
@RunWith(RobolectricTestRunner.class)
public class AiDocumentsTest {

    /**
     * FROM_ADD_DOCUMENT tells the screen where it was opened from; setup creates, starts and
     * resumes it.
     */
    private static AiAddDocumentActivity addScreen() {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), AiAddDocumentActivity.class)
                .putExtra(AiAddDocumentActivity.KEY_FROM, AiAddDocumentActivity.FROM_ADD_DOCUMENT);
        return Robolectric.buildActivity(AiAddDocumentActivity.class, intent).setup().get();
    }

    /** A document as the add screen's save stores it: its PDF file and its row. */
    private static void saved(String title, String content) throws Exception {
        // The file lies in the per-document directory under the title; it holds only the header
        // bytes, since the tests using saved list and search documents but never open them.
        File pdf = new File(AiDocumentPath.getAiEachDocumentPath(), title + ".pdf");
        Files.write(pdf.toPath(), "%PDF-1.4".getBytes(StandardCharsets.US_ASCII));
        // Id 0 for a new row, which records the title, file path, content and the current time.
        AiDocumentBean row = new AiDocumentBean(0, title, pdf.getPath(), content, System.currentTimeMillis(), false, true);
        // SignedIn.off runs the insert off the main thread and waits for it.
        SignedIn.off(() -> PtDatabase.getInstance().aiAddDocumentDao().insert(row));
    }

    @Before
    public void noDocuments() throws Exception {
        // A phone has shared storage; Robolectric starts with none.
        ShadowEnvironment.addExternalDir("emulated/0");
        SignedIn.off(() -> {
            // Long.MAX_VALUE as the expiry limit clears every stored document, so the counts the
            // tests wait for start from none.
            PtDatabase.getInstance().aiAddDocumentDao().deleteExpireDocumentData(Long.MAX_VALUE);
            return null;
        });
    }

    @Test
    public void aSavedDocumentIsAPdfOfItsPagesInMyDocuments() throws Exception {
        AiAddDocumentActivity screen = addScreen();
        StringBuilder content = new StringBuilder();
        // Thirty lines are more than one PDF page holds, so the saved file is expected to have two
        // pages.
        for (int line = 1; line <= 30; line++) {
            content.append("Line ").append(line).append('\n');
        }
        ((EditText) screen.findViewById(R.id.et_title)).setText("Poem");
        ((EditText) screen.findViewById(R.id.et_content)).setText(content);
        Finger.tap(screen.findViewById(R.id.tv_save));
        // The save ends with a toast; waiting for it means the row exists before my documents
        // opens.
        SignedIn.waitUntil(() -> ShadowToast.shownToastCount() > 0);

        AiMyDocumentActivity mine = Robolectric.buildActivity(AiMyDocumentActivity.class).setup().get();
        RecyclerView list = mine.findViewById(R.id.rv_save_documents);
        // The list loads asynchronously, so the test waits for the one saved document before
        // reading it.
        SignedIn.waitUntil(() -> list.getAdapter().getItemCount() == 1);
        AiDocumentBean saved = ((SavaDocumentsAdapter) list.getAdapter()).getItem(0);
        assertEquals("Poem", saved.getTitle());
        try (PDDocument pdf = PDDocument.load(new File(saved.getFilePath()))) {
            assertEquals(2, pdf.getNumberOfPages());
        }
    }

    @Test
    public void printingHandsTheSavedPdfNamedAfterTheContentToThePrintScreen() throws Exception {
        AiAddDocumentActivity screen = addScreen();
        ((EditText) screen.findViewById(R.id.et_content)).setText("Hello world, this is a test");
        Finger.tap(screen.findViewById(R.id.btn_print));
        // Printing saves first and then starts the print screen, so the test waits for that start.
        SignedIn.waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);

        // The print screen is started by action, and its file_list extra holds the saved PDF's
        // path.
        Intent print = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.oem.mobileprint.PrintActivity", print.getAction());
        File pdf = new File(print.getStringArrayListExtra("file_list").get(0));
        // With no title, the file is named after the content's first words with spaces removed:
        // "Hello world, this" gives "Helloworld,this.pdf".
        assertEquals("Helloworld,this.pdf", pdf.getName());
        try (PDDocument document = PDDocument.load(pdf)) {
            assertEquals(1, document.getNumberOfPages());
        }
    }

    @Test
    public void savedDocumentsAreListedAndFoundByTitle() throws Exception {
        saved("Rain", "Rain falls\non the roof");
        saved("Springwindovert", "Spring wind over the hills");

        AiMyDocumentActivity mine = Robolectric.buildActivity(AiMyDocumentActivity.class).setup().get();
        RecyclerView list = mine.findViewById(R.id.rv_save_documents);
        // Both documents are listed before any search.
        SignedIn.waitUntil(() -> list.getAdapter().getItemCount() == 2);
        ((CustomSearchView) mine.findViewById(R.id.search)).setSearchContent("Rain");
        // "Rain" matches one of the two titles.
        SignedIn.waitUntil(() -> list.getAdapter().getItemCount() == 1);
        ((CustomSearchView) mine.findViewById(R.id.search)).setSearchContent("snow");
        // "snow" matches neither title, so the list empties and the no-data page shows.
        SignedIn.waitUntil(() -> list.getAdapter().getItemCount() == 0);
        assertTrue(mine.findViewById(R.id.error_page_no_data).isShown());
    }

    @Test
    public void deletingAFoundDocumentDoesNotSayNoneAreStored() throws Exception {
        saved("Rain", "Rain falls\non the roof");
        saved("Snow", "Snow on the hills");

        AiMyDocumentActivity mine = Robolectric.buildActivity(AiMyDocumentActivity.class).setup().get();
        RecyclerView list = mine.findViewById(R.id.rv_save_documents);
        SignedIn.waitUntil(() -> list.getAdapter().getItemCount() == 2);
        ((CustomSearchView) mine.findViewById(R.id.search)).setSearchContent("Rain");
        SignedIn.waitUntil(() -> list.getAdapter().getItemCount() == 1);
        // Deletes the one document the search found; "Snow" stays stored.
        Finger.tap(list.getChildAt(0).findViewById(R.id.btn_delete));
        SignedIn.waitUntil(() -> list.getAdapter().getItemCount() == 0);
        // "Snow" is still stored: the search finds nothing, and the page for no documents at all is not shown.
        assertTrue(mine.findViewById(R.id.error_page_no_data).isShown());
        assertFalse(mine.findViewById(R.id.error_page).isShown());
    }

    @Test
    public void anEmptyDocumentCannotBeSavedOrPrinted() {
        AiAddDocumentActivity screen = addScreen();
        // With title and content both empty, save and print are both disabled.
        assertFalse(screen.findViewById(R.id.tv_save).isEnabled());
        assertFalse(screen.findViewById(R.id.btn_print).isEnabled());
        ((EditText) screen.findViewById(R.id.et_title)).setText("Notes");
        // A title alone enables save, and clearing it disables save again.
        assertTrue(screen.findViewById(R.id.tv_save).isEnabled());
        ((EditText) screen.findViewById(R.id.et_title)).setText("");
        assertFalse(screen.findViewById(R.id.tv_save).isEnabled());
    }
}
