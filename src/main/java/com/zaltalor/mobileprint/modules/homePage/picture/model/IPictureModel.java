package com.zaltalor.mobileprint.modules.homePage.picture.model;

/**
 * @describe: 关于图片资源的回调
 */

public interface IPictureModel {

}
