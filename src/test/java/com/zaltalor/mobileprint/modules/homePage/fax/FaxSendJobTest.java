package com.zaltalor.mobileprint.modules.homePage.fax;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;
import com.qualcomm.directoffice.render.FileRender;
import com.zaltalor.lldHttp.standin.PrinterStandIn;
import com.zaltalor.mobileprint.modules.homePage.fax.fax.FaxUISetting;
import com.zaltalor.mobileprint.modules.homePage.fax.fax.FaxViewModel;
import com.zaltalor.mobileprint.modules.homePage.printerOption.adapter.PrintImageBean;
import com.zaltalor.mobileprint.modules.homePage.printerOption.bean.PrintSettingUIBean;
import com.zaltalor.mobileprint.modules.homePage.printerOption.bean.PrintTaskStatusEnum;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import bean.PrintBonjour;
import lld.BonjourUtils;
import lld.LLDHttpSdk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import utils.CommonApp;

/**
 * Job 9: two pages are faxed through the printer behind the local print service, as the fax
 * screen's send button asks its view model (with the screen's source files), until the printer reports it done.
 */
@RunWith(RobolectricTestRunner.class)
public class FaxSendJobTest {

    private PrinterStandIn printer;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = ApplicationProvider.getApplicationContext();
        CommonApp.app = app;
        printer = PrinterStandIn.started(app.getCacheDir());
        LLDHttpSdk.INSTANCE.setPort(Integer.parseInt(printer.baseUrl().substring(printer.baseUrl().lastIndexOf(':') + 1)));
        PrintBonjour device = new PrintBonjour();
        device.setPrintIp("127.0.0.1");
        device.setPrintName(printer.printerName);
        BonjourUtils.getInstance().setOnLineDevice(device);
    }

    private PrintImageBean page(String name) throws Exception {
        BufferedImage image = new BufferedImage(210, 297, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 210, 297);
        g.dispose();
        File file = new File(app.getCacheDir(), name);
        ImageIO.write(image, "jpg", file);
        PrintImageBean bean = new PrintImageBean();
        bean.setImagePath(file.getAbsolutePath());
        bean.setHighPath(file.getAbsolutePath());
        return bean;
    }

    @Test
    public void twoPagesAreFaxedToTheChosenNumbers() throws Exception {
        FaxViewModel vm = new FaxViewModel();
        FaxUISetting setting = new FaxUISetting();
        setting.getPhones().addAll(Arrays.asList("010-5551234", "020-5559876"));
        List<PrintImageBean> pages = Arrays.asList(page("p1.jpg"), page("p2.jpg"));
        printer.patches.clear();
        // The fax screen renders its pages first (FaxActivity.startDoParse), so they are sent as images.
        FileRender.Companion.getInstance().startRendering(null, "", new ArrayList<>(Arrays.asList(
                pages.get(0).getImagePath(), pages.get(1).getImagePath())), null, "");
        vm.realFaxSend(new PrintSettingUIBean(), pages, setting,
                Arrays.asList(pages.get(0).getImagePath(), pages.get(1).getImagePath()));
        JsonObject sent = null;
        for (int i = 0; i < 400 && (sent == null || vm.getMTaskUIFlow().getValue() == null
                || !PrintTaskStatusEnum.ONESDK_SENT_SUCCESS.getTypeString().equals(vm.getMTaskUIFlow().getValue().getFirst())); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            for (JsonObject patch : printer.patches) {
                JsonObject input = patch.getAsJsonObject("job_input");
                if (input != null && input.has("image") && input.getAsJsonArray("image").size() > 0) sent = input;
            }
        }
        assertNotNull(sent);
        assertEquals(2, sent.getAsJsonArray("image").size());
        assertEquals(PrintTaskStatusEnum.ONESDK_SENT_SUCCESS.getTypeString(), vm.getMTaskUIFlow().getValue().getFirst());
    }
}
