package com.zaltalor.mobileprint.ai;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.ai.addDocument.AiAddDocumentActivity;
import com.zaltalor.mobileprint.ai.addDocument.AiMyDocumentActivity;
import com.zaltalor.mobileprint.ai.addDocument.constant.AiDocumentPath;
import com.zaltalor.mobileprint.modules.content.SignedIn;
import com.zaltalor.mobileprint.widget.CustomSearchView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import db.PtDatabase;
import db.aiDocument.AiDocumentBean;

/**
 * AI documents: my documents lists the documents saved (a PDF and a database row each) and finds
 * them by the title searched; the add screen saves or prints nothing empty. (Saving itself makes
 * the PDF with android.graphics.pdf.PdfDocument, which Robolectric does not render: it is closed
 * from the start.)
 */
@RunWith(RobolectricTestRunner.class)
public class AiDocumentsTest {

    private static AiAddDocumentActivity addScreen() {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), AiAddDocumentActivity.class)
                .putExtra(AiAddDocumentActivity.KEY_FROM, AiAddDocumentActivity.FROM_ADD_DOCUMENT);
        return Robolectric.buildActivity(AiAddDocumentActivity.class, intent).setup().get();
    }

    /** A document as the add screen's save stores it: its PDF file and its row. */
    private static void saved(String title, String content) throws Exception {
        File pdf = new File(AiDocumentPath.getAiEachDocumentPath(), title + ".pdf");
        Files.write(pdf.toPath(), "%PDF-1.4".getBytes(StandardCharsets.US_ASCII));
        AiDocumentBean row = new AiDocumentBean(0, title, pdf.getPath(), content, System.currentTimeMillis(), false, true);
        SignedIn.off(() -> PtDatabase.getInstance().aiAddDocumentDao().insert(row));
    }

    @Test
    public void savedDocumentsAreListedAndFoundByTitle() throws Exception {
        saved("Rain", "Rain falls\non the roof");
        saved("Springwindovert", "Spring wind over the hills");

        AiMyDocumentActivity mine = Robolectric.buildActivity(AiMyDocumentActivity.class).setup().get();
        RecyclerView list = mine.findViewById(R.id.rv_save_documents);
        SignedIn.waitUntil(() -> list.getAdapter().getItemCount() == 2);
        ((CustomSearchView) mine.findViewById(R.id.search)).setSearchContent("Rain");
        SignedIn.waitUntil(() -> list.getAdapter().getItemCount() == 1);
        ((CustomSearchView) mine.findViewById(R.id.search)).setSearchContent("snow");
        SignedIn.waitUntil(() -> list.getAdapter().getItemCount() == 0);
        assertTrue(mine.findViewById(R.id.error_page_no_data).isShown());
    }

    @Test
    public void anEmptyDocumentCannotBeSavedOrPrinted() {
        AiAddDocumentActivity screen = addScreen();
        assertFalse(screen.findViewById(R.id.tv_save).isEnabled());
        assertFalse(screen.findViewById(R.id.btn_print).isEnabled());
        ((EditText) screen.findViewById(R.id.et_title)).setText("Notes");
        assertTrue(screen.findViewById(R.id.tv_save).isEnabled());
        ((EditText) screen.findViewById(R.id.et_title)).setText("");
        assertFalse(screen.findViewById(R.id.tv_save).isEnabled());
    }
}
