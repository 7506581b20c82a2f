package com.zaltalor.mobileprint.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.ai.addDocument.AiAddDocumentActivity;
import com.zaltalor.mobileprint.ai.addDocument.AiMyDocumentActivity;
import com.zaltalor.mobileprint.modules.content.SignedIn;
import com.zaltalor.mobileprint.widget.CustomSearchView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.List;

import db.PtDatabase;
import db.aiDocument.AiDocumentBean;

/**
 * AI documents: a document written on the add screen is saved as a PDF and a database row; my
 * documents lists the saved ones and finds them by the title searched.
 */
@RunWith(RobolectricTestRunner.class)
public class AiDocumentsTest {

    private static AiAddDocumentActivity addScreen() {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), AiAddDocumentActivity.class)
                .putExtra(AiAddDocumentActivity.KEY_FROM, AiAddDocumentActivity.FROM_ADD_DOCUMENT);
        return Robolectric.buildActivity(AiAddDocumentActivity.class, intent).setup().get();
    }

    private static void save(String title, String content) throws Exception {
        AiAddDocumentActivity screen = addScreen();
        ((EditText) screen.findViewById(R.id.et_title)).setText(title);
        ((EditText) screen.findViewById(R.id.et_content)).setText(content);
        int before = stored().size();
        screen.findViewById(R.id.tv_save).performClick();
        SignedIn.waitUntil(() -> stored().size() == before + 1);
    }

    private static List<AiDocumentBean> stored() {
        try {
            return SignedIn.off(() -> PtDatabase.getInstance().aiAddDocumentDao().getAiDocument());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void savedDocumentsAreListedAndFoundBySearch() throws Exception {
        save("Rain", "Rain falls\non the roof");
        // Without a title the document is named by its first 15 characters, spaces left out.
        save("", "Spring wind over the hills");

        List<AiDocumentBean> rows = stored();
        assertEquals(2, rows.size());
        for (AiDocumentBean row : rows) {
            assertTrue(row.getFilePath(), new File(row.getFilePath()).length() > 0);
        }
        assertTrue(rows.get(0).getFilePath().endsWith("/Rain.pdf") || rows.get(1).getFilePath().endsWith("/Rain.pdf"));
        assertTrue(rows.get(0).getFilePath().endsWith("/Springwindovert.pdf")
                || rows.get(1).getFilePath().endsWith("/Springwindovert.pdf"));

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
