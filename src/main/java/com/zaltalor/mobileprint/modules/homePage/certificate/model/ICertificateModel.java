/*
 * Empty model contract for the certificate module; it declares no methods.
 */
package com.zaltalor.mobileprint.modules.homePage.certificate.model;

public interface ICertificateModel {
}
