package com.zaltalor.mobileprint.modules.homePage.printerOption;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.qualcomm.directoffice.render.file.FileTypeEnum;
import com.zaltalor.lldHttp.constant.PageSize;
import com.zaltalor.lldHttp.constant.PrinterSettings;
import com.zaltalor.mobileprint.modules.homePage.printerOption.adapter.PrintImageBean;
import com.zaltalor.mobileprint.modules.homePage.printerOption.bean.PrintIntentParamsBean;
import com.zaltalor.mobileprint.modules.homePage.printerOption.bean.PrintRangeTypeEnum;
import com.zaltalor.mobileprint.modules.homePage.printerOption.helper.PreviewImageHelper;
import com.zaltalor.mobileprint.modules.homePage.printerOption.imageparse.PrintViewsChangeHelper;

import bean.PrintSettingTransformer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules the print screen applies to a page range and to the paper size of its previews. */
@RunWith(RobolectricTestRunner.class)
public class PrintParamsRulesTest {

    private static String selected(List<PrintImageBean> pages) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < pages.size(); i++) {
            if (pages.get(i).isSelected()) sb.append(i + 1);
        }
        return sb.toString();
    }

    @Test
    public void pageRangeSelectsThePagesToPrint() {
        List<PrintImageBean> pages = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            pages.add(new PrintImageBean(0, 0, true, 0, false, "page" + i + ".jpg", "", 0, 0));
        }
        PrintViewsChangeHelper helper = new PrintViewsChangeHelper();

        helper.updateCheckListByRange(pages, PrintRangeTypeEnum.CURRENT.ordinal(), 2, 0, 0);
        assertEquals("3", selected(pages));
        helper.updateCheckListByRange(pages, PrintRangeTypeEnum.ODD.ordinal(), 0, 0, 0);
        assertEquals("135", selected(pages));
        helper.updateCheckListByRange(pages, PrintRangeTypeEnum.EVEN.ordinal(), 0, 0, 0);
        assertEquals("24", selected(pages));
        helper.updateCheckListByRange(pages, PrintRangeTypeEnum.INPUT.ordinal(), 0, 1, 3);
        assertEquals("234", selected(pages));
        // A range typed backwards selects nothing; "none" leaves the pages as they are.
        helper.updateCheckListByRange(pages, PrintRangeTypeEnum.INPUT.ordinal(), 0, 3, 1);
        assertEquals("", selected(pages));
        helper.updateCheckListByRange(pages, PrintRangeTypeEnum.NONE.ordinal(), 0, 0, 4);
        assertEquals("", selected(pages));
        helper.updateCheckListByRange(pages, PrintRangeTypeEnum.ALL.ordinal(), 0, 0, 0);
        assertEquals("12345", selected(pages));
    }

    @Test
    public void previewTilesFollowThePaperSize() {
        PreviewImageHelper helper = new PreviewImageHelper(false);
        PageSize a4 = helper.calculatePageSize(PrinterSettings.MediaSize.A4_210_297.getDescription());
        PageSize a5 = helper.calculatePageSize(PrinterSettings.MediaSize.A5_148_210.getDescription());

        // A5 is drawn narrower than A4 in proportion to the paper, with the A5 aspect ratio.
        assertEquals(a4.getWidth() * 3496 / 4960, a5.getWidth());
        assertEquals(a5.getWidth() * 4960 / 3496, a5.getHeight());
        assertEquals(a4.getWidth() * 7016 / 4960, a4.getHeight());
        // A size the app does not know is drawn as A4.
        assertEquals(a4, helper.calculatePageSize("Custom 1x1"));
    }

    @Test
    public void paperSizeSheetShowsThePostcardMeasure() {
        // The 148x200mm postcard is listed in the paper size sheet with its own measure.
        assertEquals("(148mm*200mm)", PrintSettingTransformer.INSTANCE
                .getParamsBean(PrinterSettings.MediaSize.Post_Card_148_200.toString()).getSubText());
    }

    private static FileTypeEnum typeOfLinkedFile(String type, String url) {
        String bean = "[{\"name\":\"file\",\"type\":\"" + type + "\",\"typeName\":\"" + type
                + "\",\"url\":\"" + url + "\",\"size\":0}]";
        PrintIntentParamsBean params = new PrintIntentParamsBean();
        params.setParams(new Intent("com.oem.mobileprint.PrintActivity").putExtra("http_bean", bean), params);
        return params.getSourceFileType();
    }

    @Test
    public void aLinkedFileIsPreviewedAsItsDeclaredTypeOrElseByItsAddress() {
        assertEquals(FileTypeEnum.PDF, typeOfLinkedFile("pdf", "http://127.0.0.1/files/paper.pdf?paperIdEnc=1"));
        assertEquals(FileTypeEnum.TXT, typeOfLinkedFile("txt", "http://127.0.0.1/files/get?id=1"));
        // No declared type: the address names a Word file, which is no PDF.
        assertEquals(FileTypeEnum.OFFICE, typeOfLinkedFile("", "http://127.0.0.1/files/letter.docx"));
    }

    @Test
    public void an8kPageHasThe8kWidth() {
        // 8K is 270 x 390 mm, at 600 dpi as the other sizes.
        assertEquals(new PageSize(6378, 9212), PageSize.Companion.getPageSize(PrinterSettings.MediaSize.K8_279_390));
    }
}
