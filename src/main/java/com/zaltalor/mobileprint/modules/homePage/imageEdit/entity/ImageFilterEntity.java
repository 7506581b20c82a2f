/*
 * Describes one image filter option: its list position, a type code from the constants below, a
 * display name, an image resource id and whether it is selected. It implements Parcelable so
 * instances can travel in Intents or Bundles. The copy constructor duplicates an option without
 * sharing its selection flag. getImageFilterTypeName maps a type code to a fixed Chinese label.
 */
package com.zaltalor.mobileprint.modules.homePage.imageEdit.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ImageFilterEntity implements Parcelable {
    
    /**
     * Codes stored in the type field. The colour fragment sets only ORIGINAL and
     * ENHANCE_AND_SHARPEN on the crop bean.
     */
    public static final int IMAGE_FILTER_TYPE_ORIGINAL_CROP = -1;
    
    public static final int IMAGE_FILTER_TYPE_ORIGINAL = 0;
    
    public static final int IMAGE_FILTER_TYPE_ENHANCE_AND_SHARPEN = 1;
    
    public static final int IMAGE_FILTER_TYPE_GRAY_SCALE = 2;
    
    public static final int IMAGE_FILTER_TYPE_BLACK_WHITE = 3;
    
    public static final int IMAGE_FILTER_TYPE_ECO = 4;

    public static final int IMAGE_FILTER_TYPE_DE_BACKGROUND = 5;
    
    private int index;
    
    private int type;
    
    private String typeName;
    
    private int imageResId;
    
    /**
     * Starts unselected unless the five-argument, copy or parcel constructor supplies a value.
     */
    private boolean isSelect = false;

    public ImageFilterEntity(int index, int type, String typeName, int imageResId) {
        this.index = index;
        this.type = type;
        this.typeName = typeName;
        this.imageResId = imageResId;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: index, type, typeName,
     * imageResId, then one byte for isSelect. Changing either method without the other corrupts
     * every field read after the change.
     */
    protected ImageFilterEntity(Parcel in) {
        index = in.readInt();
        type = in.readInt();
        typeName = in.readString();
        imageResId = in.readInt();
        isSelect = in.readByte() != 0;
    }

    /**
     * Copies each field one at a time, so toggling isSelect on the copy leaves the source
     * untouched. typeName is shared, but Strings are immutable.
     */
    public ImageFilterEntity(ImageFilterEntity imageFilterEntity){
        this.index = imageFilterEntity.index;
        this.type = imageFilterEntity.type;
        this.typeName = imageFilterEntity.typeName;
        this.imageResId = imageFilterEntity.imageResId;
        this.isSelect = imageFilterEntity.isSelect;
    }

    public ImageFilterEntity(int index, int type, String typeName, int imageResId, boolean isSelect) {
        this.index = index;
        this.type = type;
        this.typeName = typeName;
        this.imageResId = imageResId;
        this.isSelect = isSelect;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(index);
        dest.writeInt(type);
        dest.writeString(typeName);
        dest.writeInt(imageResId);
        // The flag is written as a byte, 1 for true and 0 for false. The parcel constructor treats
        // any non-zero byte as true.
        dest.writeByte((byte) (isSelect ? 1 : 0));
    }
    public static final Creator<ImageFilterEntity> CREATOR = new Creator<ImageFilterEntity>() {
        @Override
        public ImageFilterEntity createFromParcel(Parcel in) {
            return new ImageFilterEntity(in);
        }

        @Override
        public ImageFilterEntity[] newArray(int size) {
            return new ImageFilterEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public int getImageResId() {
        return imageResId;
    }

    public void setImageResId(int imageResId) {
        this.imageResId = imageResId;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * Codes without a case fall through to the default label with the number appended. For
     * example, IMAGE_FILTER_TYPE_DE_BACKGROUND (5) has no case and returns the unknown label
     * followed by "(5)".
     */
    public static String getImageFilterTypeName(int type){
        switch (type){
            case IMAGE_FILTER_TYPE_ORIGINAL_CROP:
                return "裁剪纠偏图";
            case IMAGE_FILTER_TYPE_ORIGINAL :
                return "原图";
            case IMAGE_FILTER_TYPE_ENHANCE_AND_SHARPEN :
                return "增强并锐化";
            case IMAGE_FILTER_TYPE_GRAY_SCALE :
                return "灰度";
            case IMAGE_FILTER_TYPE_BLACK_WHITE :
                return "黑白";
            case IMAGE_FILTER_TYPE_ECO :
                return "省墨";
            default:
                return "未知("+type+")";
        }
    }

    @Override
    public String toString() {
        return "ImageFilterEntity{" + "index=" + index + ", type=" + type + ", typeName='" + typeName + '\'' + ", imageResId=" + imageResId + ", isSelect=" + isSelect + '}';
    }
}
