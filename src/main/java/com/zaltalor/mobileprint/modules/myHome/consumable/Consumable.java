/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.zaltalor.mobileprint.modules.myHome.consumable;

public class Consumable {
}
