package com.zaltalor.mobileprint.modules.homePage.pictureSelector;

import static org.junit.Assert.assertEquals;

import com.zaltalor.mobileprint.modules.homePage.picture.bean.SingleImageModel;
import com.zaltalor.mobileprint.modules.homePage.pictureSelector.liveData.PictureSelectorLiveDataSingleton;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The photos chosen for printing: their order numbers and the files handed to the print screen. */
@RunWith(RobolectricTestRunner.class)
public class PhotoSelectionTest {

    private final PictureSelectorLiveDataSingleton selection = PictureSelectorLiveDataSingleton.INSTANCE;

    private SingleImageModel pick(String path, int index) {
        SingleImageModel photo = new SingleImageModel();
        photo.path = path;
        photo.setPicked(true);
        photo.setSelectIndex(index);
        selection.addSelectImageToList(photo);
        return photo;
    }

    @After
    public void clear() {
        selection.clearSelectImageList();
    }

    @Test
    public void photosUnpickedInThePreviewAreDroppedAndTheRestRenumbered() {
        SingleImageModel first = pick("/sdcard/DCIM/a.jpg", 1);
        SingleImageModel second = pick("/sdcard/DCIM/b.jpg", 2);
        SingleImageModel third = pick("/sdcard/DCIM/c.jpg", 3);
        second.setPicked(false);

        selection.removeUnPickedImageAndUpdateIndex();

        assertEquals(Arrays.asList("/sdcard/DCIM/a.jpg", "/sdcard/DCIM/c.jpg"),
                selection.getPickedStateSelectImageFilePathList());
        assertEquals(2, selection.getSelectImageListSize());
        assertEquals(1, first.getSelectIndex());
        assertEquals(2, third.getSelectIndex());
        assertEquals(0, second.getSelectIndex());
    }

    @Test
    public void aPhotoIsFoundAgainByItsPathAfterARescan() {
        SingleImageModel chosen = pick("/sdcard/DCIM/a.jpg", 1);
        SingleImageModel rescanned = new SingleImageModel();
        rescanned.path = "/sdcard/DCIM/a.jpg";

        assertEquals(chosen, selection.checkItemIsInSelectImageList(rescanned).second);
        // Removing a photo leaves nothing to print once no photo is picked.
        selection.removeSelectImageToList(chosen);
        assertEquals(0, selection.getPickedStateSelectImageFilePathList().size());
    }
}
