/*
 * Empty bean for the service-support module; it declares no fields.
 */
package com.zaltalor.mobileprint.modules.myHome.serviceSupport.bean;

public class ServiceSupport {
}
