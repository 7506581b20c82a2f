/*
 * Carries the state of one cut-edit session between Android components as a Parcelable: path
 * strings, a source type, eight ClonePoint lists, two floats, left and right paths, a nullable
 * vertical-line flag, an origin point and a crop type. The Parcel constructor and writeToParcel
 * must move the fields in exactly the same order, because a Parcel is read sequentially with no
 * field names. CREATOR is what the framework calls to rebuild the bean from that stream. Outside
 * parcelling, every field is a plain get/set slot with no validation.
 */
package com.zaltalor.mobileprint.modules.homePage.a3cutting.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.zaltalor.mobileprint.bean.ClonePoint;

import java.util.ArrayList;

public class CutEditBean implements Parcelable {
    private String pathKey;
    private String originTransformPath;
    private int sourceType;

    /**
     * Point lists may be null: writeTypedList records a null list with a length marker of -1, and
     * createTypedArrayList turns that back into null, so null survives a round trip.
     */
    private ArrayList<ClonePoint> fullPoints;
    private ArrayList<ClonePoint> edgePoints;
    private ArrayList<ClonePoint> fullCutLinePoints;
    private ArrayList<ClonePoint> edgeCutLinePoints;
    private ArrayList<ClonePoint> editFullRectPoints;
    private ArrayList<ClonePoint> editEdgeRectPoints;
    private ArrayList<ClonePoint> editDrawRectPoints;
    private ArrayList<ClonePoint> editDrawRectToOriginPoints;

    /**
     * Two standalone floats, parcelled right after the lists; a default-constructed bean leaves
     * both at 0.
     */
    private float xP, yP;
    //左、右Path;
    private String leftPath;
    private String rightPath;
    //分割线type：是否是竖线
    private Boolean isVerticalLine;
    // 原图边缘左上角
    private ClonePoint originPoint;

    //双面裁切类型
    private int editCropType;

    /**
     * Leaves every reference field null, both floats and both ints at 0, and isVerticalLine null.
     */
    public CutEditBean() {
    }

    /**
     * Stores each list by reference, so later changes the caller makes to a passed list show up in
     * this bean and in what it writes to a Parcel.
     */
    public CutEditBean(String pathKey, String originTransformPath, int sourceType,
                       ArrayList<ClonePoint> fullPoints, ArrayList<ClonePoint> edgePoints,
                       ArrayList<ClonePoint> fullCutLinePoints, ArrayList<ClonePoint> edgeCutLinePoints,
                       ArrayList<ClonePoint> editFullRectPoints, ArrayList<ClonePoint> editEdgeRectPoints,
                       ArrayList<ClonePoint> editDrawRectPoints, ArrayList<ClonePoint> editDrawRectToOriginPoints,
                       float xP, float yP, String leftPath, String rightPath, Boolean isVerticalLine,
                       ClonePoint originPoint, int editCropType) {
        this.pathKey = pathKey;
        this.originTransformPath = originTransformPath;
        this.sourceType = sourceType;
        this.fullPoints = fullPoints;
        this.edgePoints = edgePoints;
        this.fullCutLinePoints = fullCutLinePoints;
        this.edgeCutLinePoints = edgeCutLinePoints;
        this.editFullRectPoints = editFullRectPoints;
        this.editEdgeRectPoints = editEdgeRectPoints;
        this.editDrawRectPoints = editDrawRectPoints;
        this.editDrawRectToOriginPoints = editDrawRectToOriginPoints;
        this.xP = xP;
        this.yP = yP;
        this.leftPath = leftPath;
        this.rightPath = rightPath;
        this.isVerticalLine = isVerticalLine;
        this.originPoint = originPoint;
        this.editCropType = editCropType;
    }

    /**
     * Reads the fields in the order writeToParcel wrote them; inserting, removing or reordering a
     * field on one side only shifts every later read and yields wrong values or a read failure.
     */
    protected CutEditBean(Parcel in) {
        pathKey = in.readString();
        originTransformPath = in.readString();
        sourceType = in.readInt();
        fullPoints = in.createTypedArrayList(ClonePoint.CREATOR);
        edgePoints = in.createTypedArrayList(ClonePoint.CREATOR);
        fullCutLinePoints = in.createTypedArrayList(ClonePoint.CREATOR);
        edgeCutLinePoints = in.createTypedArrayList(ClonePoint.CREATOR);
        editFullRectPoints = in.createTypedArrayList(ClonePoint.CREATOR);
        editEdgeRectPoints = in.createTypedArrayList(ClonePoint.CREATOR);
        editDrawRectPoints = in.createTypedArrayList(ClonePoint.CREATOR);
        editDrawRectToOriginPoints = in.createTypedArrayList(ClonePoint.CREATOR);
        xP = in.readFloat();
        yP = in.readFloat();
        leftPath = in.readString();
        rightPath = in.readString();
        byte tmpIsVerticalLine = in.readByte();
        // Decodes the tri-state byte: 0 gives null, 1 gives true, and anything else gives false.
        // For example, a stored false was written as 2, which is neither 0 nor 1, so it reads back
        // as false.
        isVerticalLine = tmpIsVerticalLine == 0 ? null : tmpIsVerticalLine == 1;
        // Uses ClonePoint's class loader so the framework can find ClonePoint's CREATOR when
        // rebuilding the origin point; a null originPoint written by writeParcelable reads back as
        // null.
        originPoint = in.readParcelable(ClonePoint.class.getClassLoader());
        editCropType = in.readInt();
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pathKey);
        dest.writeString(originTransformPath);
        dest.writeInt(sourceType);
        dest.writeTypedList(fullPoints);
        dest.writeTypedList(edgePoints);
        dest.writeTypedList(fullCutLinePoints);
        dest.writeTypedList(edgeCutLinePoints);
        dest.writeTypedList(editFullRectPoints);
        dest.writeTypedList(editEdgeRectPoints);
        dest.writeTypedList(editDrawRectPoints);
        dest.writeTypedList(editDrawRectToOriginPoints);
        dest.writeFloat(xP);
        dest.writeFloat(yP);
        dest.writeString(leftPath);
        dest.writeString(rightPath);
        // Encodes isVerticalLine as 0 for null, 1 for true and 2 for false; a plain boolean write
        // could not carry the null case.
        dest.writeByte((byte) (isVerticalLine == null ? 0 : isVerticalLine ? 1 : 2));
        dest.writeParcelable(originPoint, flags);
        dest.writeInt(editCropType);
    }

    @Override
    public int describeContents() {
        // 0 means the bean holds no file descriptors that need special handling.
        return 0;
    }

    /**
     * Parcel readers look up this public static field by name; it delegates to the Parcel
     * constructor.
     */
    public static final Creator<CutEditBean> CREATOR = new Creator<CutEditBean>() {
        @Override
        public CutEditBean createFromParcel(Parcel in) {
            return new CutEditBean(in);
        }

        @Override
        public CutEditBean[] newArray(int size) {
            return new CutEditBean[size];
        }
    };

    public String getPathKey() {
        return pathKey;
    }

    public void setPathKey(String pathKey) {
        this.pathKey = pathKey;
    }

    public String getOriginTransformPath() {
        return originTransformPath;
    }

    public void setOriginTransformPath(String originTransformPath) {
        this.originTransformPath = originTransformPath;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that modifies it changes this bean.
     */
    public ArrayList<ClonePoint> getFullPoints() {
        return fullPoints;
    }

    public void setFullPoints(ArrayList<ClonePoint> fullPoints) {
        this.fullPoints = fullPoints;
    }

    public ArrayList<ClonePoint> getEdgePoints() {
        return edgePoints;
    }

    public void setEdgePoints(ArrayList<ClonePoint> edgePoints) {
        this.edgePoints = edgePoints;
    }

    public ArrayList<ClonePoint> getFullCutLinePoints() {
        return fullCutLinePoints;
    }

    public void setFullCutLinePoints(ArrayList<ClonePoint> fullCutLinePoints) {
        this.fullCutLinePoints = fullCutLinePoints;
    }

    public ArrayList<ClonePoint> getEdgeCutLinePoints() {
        return edgeCutLinePoints;
    }

    public void setEdgeCutLinePoints(ArrayList<ClonePoint> edgeCutLinePoints) {
        this.edgeCutLinePoints = edgeCutLinePoints;
    }

    public ArrayList<ClonePoint> getEditFullRectPoints() {
        return editFullRectPoints;
    }

    public void setEditFullRectPoints(ArrayList<ClonePoint> editFullRectPoints) {
        this.editFullRectPoints = editFullRectPoints;
    }

    public ArrayList<ClonePoint> getEditEdgeRectPoints() {
        return editEdgeRectPoints;
    }

    public void setEditEdgeRectPoints(ArrayList<ClonePoint> editEdgeRectPoints) {
        this.editEdgeRectPoints = editEdgeRectPoints;
    }

    public ArrayList<ClonePoint> getEditDrawRectPoints() {
        return editDrawRectPoints;
    }

    public void setEditDrawRectPoints(ArrayList<ClonePoint> editDrawRectPoints) {
        this.editDrawRectPoints = editDrawRectPoints;
    }

    public ArrayList<ClonePoint> getEditDrawRectToOriginPoints() {
        return editDrawRectToOriginPoints;
    }

    public void setEditDrawRectToOriginPoints(ArrayList<ClonePoint> editDrawRectToOriginPoints) {
        this.editDrawRectToOriginPoints = editDrawRectToOriginPoints;
    }

    public float getxP() {
        return xP;
    }

    public void setxP(float xP) {
        this.xP = xP;
    }

    public float getyP() {
        return yP;
    }

    public void setyP(float yP) {
        this.yP = yP;
    }

    public String getLeftPath() {
        return leftPath;
    }

    public void setLeftPath(String leftPath) {
        this.leftPath = leftPath;
    }

    public String getRightPath() {
        return rightPath;
    }

    public void setRightPath(String rightPath) {
        this.rightPath = rightPath;
    }

    /**
     * May return null when the flag was never set or was parcelled as null, so unboxing the result
     * straight into a boolean can throw a NullPointerException.
     */
    public Boolean getVerticalLine() {
        return isVerticalLine;
    }

    public void setVerticalLine(Boolean verticalLine) {
        isVerticalLine = verticalLine;
    }

    public ClonePoint getOriginPoint() {
        return originPoint;
    }

    public void setOriginPoint(ClonePoint originPoint) {
        this.originPoint = originPoint;
    }

    public int getEditCropType() {
        return editCropType;
    }

    public void setEditCropType(int editCropType) {
        this.editCropType = editCropType;
    }
}
