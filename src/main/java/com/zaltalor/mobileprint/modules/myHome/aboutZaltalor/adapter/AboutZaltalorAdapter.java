/*
 * Empty class: declares no fields, methods or supertypes beyond Object.
 */
package com.zaltalor.mobileprint.modules.myHome.aboutZaltalor.adapter;

public class AboutZaltalorAdapter {
}
