/*
 * Describes one image to print by a path and a rotation, both given in the constructor and
 * replaceable later. Rotation is a plain int with no range check, so its unit and allowed values
 * are left to whatever reads it. PrintJobInput2 keeps a list of these.
 */
package com.zaltalor.lldHttp.entity.print.sendFile;

/**
 * 传文件，图片类型
 * 文件对象类
 */
public class ImageFile2 {
    private String path;
    private int rotation;

    public ImageFile2(String path, int rotation) {
        this.path = path;
        this.rotation = rotation;
    }

    public void setPath(String path){
        this.path = path;
    }
    public String getPath(){
        return this.path;
    }
    public void setRotation(int rotation){
        this.rotation = rotation;
    }
    public int getRotation(){
        return this.rotation;
    }
}
