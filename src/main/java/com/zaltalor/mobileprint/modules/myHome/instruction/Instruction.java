package com.zaltalor.mobileprint.modules.myHome.instruction;

/**
 * 使用说明的界面
 */
public class Instruction {
}
