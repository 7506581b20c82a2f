/*
 * Immutable pairing of a puzzle template resource id with its selection flag.
 */
package com.zaltalor.mobileprint.modules.homePage.picture.bean

data class PuzzleTemplateBean(val isSelectPuzzle: Boolean,val puzzleTemplateRes:Int)
