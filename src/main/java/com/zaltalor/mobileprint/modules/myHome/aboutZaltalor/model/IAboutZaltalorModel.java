/*
 * Interface that declares no methods and extends nothing.
 */
package com.zaltalor.mobileprint.modules.myHome.aboutZaltalor.model;

public interface IAboutZaltalorModel
{
}
