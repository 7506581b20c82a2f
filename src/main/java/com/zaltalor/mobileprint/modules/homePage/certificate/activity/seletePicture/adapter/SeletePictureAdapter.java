/*
 * Empty adapter class in the picture-selection package with no members.
 */
package com.zaltalor.mobileprint.modules.homePage.certificate.activity.seletePicture.adapter;

public class SeletePictureAdapter {
}
