/*
 * Declares an empty public adapter class with no fields, constructors or methods.
 */
package com.zaltalor.mobileprint.modules.homePage.certificate.activity.copyPreview.adapter;

public class CopyPreviewAdapter {
}
