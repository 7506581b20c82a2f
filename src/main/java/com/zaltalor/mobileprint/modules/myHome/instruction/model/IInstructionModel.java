/*
 * Marker interface for the instruction model, declaring no methods.
 */
package com.zaltalor.mobileprint.modules.myHome.instruction.model;

public interface IInstructionModel {
}
