/*
 * Declares an empty public adapter class with no fields, constructors or methods.
 */
package com.zaltalor.mobileprint.modules.homePage.certificate.activity.certificateFunc.adapter;

public class CertificateFuncAdapter {
}
