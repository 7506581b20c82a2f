/*
 * Placeholder class with no fields, constructors or methods of its own.
 */
package com.zaltalor.mobileprint.modules.myHome.instruction.adapter;

public class InstructionAdapter {
}
