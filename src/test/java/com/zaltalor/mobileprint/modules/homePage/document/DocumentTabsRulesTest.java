/*
 * Checks DocumentViewModel's tab lists without any screen. model() builds the view model on the
 * test application, sets a page type and gives it one FileBean for each path in FILES.
 * getCurrentAllTabDataList(search) returns one list per tab, and names() joins a tab's file names
 * with commas for comparison.
 */
package com.zaltalor.mobileprint.modules.homePage.document;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.zaltalor.mobileprint.modules.homePage.document.bean.FileBean;
import com.zaltalor.mobileprint.modules.homePage.document.viewModel.DocumentViewModel;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** How the document list sorts files into its tabs and filters them by a search. */
@RunWith(RobolectricTestRunner.class)
public class DocumentTabsRulesTest {

    /**
     * One file per document kind plus a photo and a MIDI file. "Plan.DOCX" has an upper-case
     * extension, so the Word tab must match extensions without regard to case, and "tune.mid" fits
     * no typed tab.
     */
    private static final String[] FILES = {"/d/Plan.DOCX", "/d/sums.xlsx", "/d/menu.pdf", "/d/talk.pptx",
            "/d/notes.txt", "/d/photo.jpg", "/d/tune.mid"};

    /**
     * An empty tab gives "", which is how a search that leaves a tab empty is checked.
     */
    private static String names(List<FileBean> tab) {
        StringBuilder sb = new StringBuilder();
        for (FileBean bean : tab) {
            sb.append(sb.length() == 0 ? "" : ",").append(bean.getFileName());
        }
        return sb.toString();
    }

    private static DocumentViewModel model(int pageType) {
        DocumentViewModel vm = new DocumentViewModel((Application) ApplicationProvider.getApplicationContext());
        vm.setPageType(pageType);
        List<FileBean> all = new ArrayList<>();
        for (String path : FILES) {
            all.add(new FileBean(path));
        }
        vm.setWholeDataList(all);
        return vm;
    }

    @Test
    public void documentsGoToTheTabOfTheirType() {
        List<? extends List<FileBean>> tabs = model(1).getCurrentAllTabDataList("");

        // For page type 1 the first list holds every file in input order, including photo.jpg and
        // tune.mid; the next five are Word, Excel, PDF, PowerPoint and text.
        assertEquals(6, tabs.size());
        assertEquals("Plan.DOCX,sums.xlsx,menu.pdf,talk.pptx,notes.txt,photo.jpg,tune.mid", names(tabs.get(0)));
        assertEquals("Plan.DOCX", names(tabs.get(1)));
        assertEquals("sums.xlsx", names(tabs.get(2)));
        assertEquals("menu.pdf", names(tabs.get(3)));
        assertEquals("talk.pptx", names(tabs.get(4)));
        assertEquals("notes.txt", names(tabs.get(5)));
    }

    @Test
    public void scansHaveOnlyPdfAndPhotoTabs() {
        List<? extends List<FileBean>> tabs = model(3).getCurrentAllTabDataList("");

        // Page type 3 gives three lists: all, PDF and photo.
        assertEquals(3, tabs.size());
        assertEquals("menu.pdf", names(tabs.get(1)));
        assertEquals("photo.jpg", names(tabs.get(2)));
    }

    @Test
    public void aSearchKeepsTheNamesContainingItInAnyCase() {
        // The search "PLAN" keeps "Plan.DOCX" in both the all tab and the Word tab, and leaves the
        // PDF tab empty.
        List<? extends List<FileBean>> tabs = model(1).getCurrentAllTabDataList("PLAN");

        assertEquals("Plan.DOCX", names(tabs.get(0)));
        assertEquals("Plan.DOCX", names(tabs.get(1)));
        assertEquals("", names(tabs.get(3)));
    }
}
