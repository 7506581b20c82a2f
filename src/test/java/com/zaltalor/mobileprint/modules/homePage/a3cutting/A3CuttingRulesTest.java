/*
 * Checks two A3 rules without any screen. A3PointsHelper.make4VertexTo9 turns four corners and two
 * seam ends into nine points, and CutPreviewBean.needRotate decides from the recognized edge
 * points whether a sheet is turned.
 */
package com.zaltalor.mobileprint.modules.homePage.a3cutting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zaltalor.mobileprint.bean.ClonePoint;
import com.zaltalor.mobileprint.modules.homePage.a3cutting.bean.CutPreviewBean;
import com.zaltalor.mobileprint.modules.homePage.a3cutting.cropview.A3PointsHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The rules the A3 split rests on: the page outline and the seam become the nine points of the two
 * halves, and a sheet taller than wide is turned before it is cut.
 */
@RunWith(RobolectricTestRunner.class)
public class A3CuttingRulesTest {

    private static ClonePoint p(int x, int y) {
        return new ClonePoint(x, y);
    }

    /**
     * Writes a point as "x,y" so whole lists can be compared as strings.
     */
    private static String xy(ClonePoint point) {
        return point.x + "," + point.y;
    }

    @Test
    public void outlineAndSeamBecomeNinePointsOfTheTwoHalves() {
        A3PointsHelper helper = new A3PointsHelper();
        ArrayList<ClonePoint> out = new ArrayList<>();
        List<ClonePoint> corners = Arrays.asList(p(0, 0), p(400, 0), p(0, 280), p(400, 280));
        // The corners are given top-left, top-right, bottom-left, bottom-right, with the seam
        // running from top to bottom at x=200.
        helper.make4VertexTo9(corners, Arrays.asList(p(200, 0), p(200, 280)), out);

        List<String> got = new ArrayList<>();
        for (ClonePoint point : out) got.add(xy(point));
        // The order is the top row (left, seam top, right), then the side midpoints at y=140 (half
        // of 280), then the bottom row, and last the seam midpoint 200,140.
        assertEquals(Arrays.asList("0,0", "200,0", "400,0", "0,140", "400,140", "0,280", "200,280", "400,280",
                "200,140"), got);

        // A seam without both ends leaves nothing to cut.
        helper.make4VertexTo9(corners, Arrays.asList(p(200, 0)), out);
        // The same out list is reused: the call leaves it empty when the seam has only one point.
        assertTrue(out.isEmpty());
    }

    @Test
    public void onlyASheetTallerThanWideIsTurned() {
        CutPreviewBean bean = new CutPreviewBean();
        // With no edge points, the sheet is not turned.
        assertFalse(bean.needRotate());

        bean.getMOriginalEdgeRecognitionList().addAll(Arrays.asList(p(0, 0), p(400, 0), p(0, 280), p(400, 280)));
        // 400 wide by 280 tall lies across, so it is not turned.
        assertFalse(bean.needRotate());

        bean.getMOriginalEdgeRecognitionList().clear();
        bean.getMOriginalEdgeRecognitionList().addAll(Arrays.asList(p(0, 0), p(280, 0), p(0, 400), p(280, 400)));
        // 280 wide by 400 tall is taller than wide, so it is turned.
        assertTrue(bean.needRotate());
    }
}
