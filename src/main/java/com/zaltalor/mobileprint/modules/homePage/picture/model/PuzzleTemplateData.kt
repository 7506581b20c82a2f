/*
 * Supplies the puzzle template icons for a given picture count, plus the lookup from each
 * unselected icon to its selected counterpart. getPuzzleTemplateImage builds a fresh list of
 * beans, each created with false and an unselected icon id. getSelectPuzzleTemplateMap fills one
 * shared map whose keys are exactly those unselected ids, so any icon taken from a list can be
 * swapped for its selected version. The map lives on the singleton and is filled on demand, so it
 * stays empty until getSelectPuzzleTemplateMap has run at least once.
 */
package com.zaltalor.mobileprint.modules.homePage.picture.model

import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.modules.homePage.picture.bean.PuzzleTemplateBean

import kotlin.jvm.JvmStatic

object PuzzleTemplateData {

    /**
     * Public, mutable and shared by every caller. getSelectPuzzleTemplateMap writes into it and
     * returns it, and any other code can change it directly. mutableMapOf gives a LinkedHashMap,
     * so iteration follows the order in which keys were first put.
     */
    val mutableMap = mutableMapOf<Int, Int>()

    /**
     * 拼图模板图片-未选择
     */
    @JvmStatic
    fun getPuzzleTemplateImage(previewImageNum: Int): MutableList<PuzzleTemplateBean> {
        // A new list on every call, so a caller may add, remove or change entries without
        // affecting the lists other callers hold.
        val puzzleTemplateList = mutableListOf<PuzzleTemplateBean>()
        // Each count selects a fixed set of icons: 1 gives 1 entry, 2 gives 2, 3 gives 4, 4 gives
        // 5, and every count from 5 to 9 gives 6.
        when (previewImageNum) {
            // A single picture has only one template.
            1 -> {
                val puzzleTemplateBean = PuzzleTemplateBean(false, R.mipmap.icon_unselect_puzzle_template_one)
                puzzleTemplateList.add(puzzleTemplateBean)

            }
            // Two pictures give two templates added in a-then-b order, so index 0 holds two_a and
            // index 1 holds two_b.
            2 -> {
                val a = PuzzleTemplateBean(false, R.mipmap.icon_unselect_puzzle_template_two_a)
                puzzleTemplateList.add(a)
                val b = PuzzleTemplateBean(false, R.mipmap.icon_unselect_puzzle_template_two_b)
                puzzleTemplateList.add(b)
            }
            // Three pictures give four templates, a to d, so the list has size 4.
            3 -> {
                val a = PuzzleTemplateBean(false, R.mipmap.icon_unselect_puzzle_template_three_a)
                puzzleTemplateList.add(a)
                val b = PuzzleTemplateBean(false, R.mipmap.icon_unselect_puzzle_template_three_b)
                puzzleTemplateList.add(b)
                val c = PuzzleTemplateBean(false, R.mipmap.icon_unselect_puzzle_template_three_c)
                puzzleTemplateList.add(c)
                val d = PuzzleTemplateBean(false, R.mipmap.icon_unselect_puzzle_template_three_d)
                puzzleTemplateList.add(d)
            }
            // Four pictures give five templates, a to e.
            4 -> {
                val a = PuzzleTemplateBean(false, R.mipmap.icon_unselect_puzzle_template_four_a)
                puzzleTemplateList.add(a)
                val b = PuzzleTemplateBean(false, R.mipmap.icon_unselect_puzzle_template_four_b)
                puzzleTemplateList.add(b)
                val c = PuzzleTemplateBean(false, R.mipmap.icon_unselect_puzzle_template_four_c)
                puzzleTemplateList.add(c)
                val d = PuzzleTemplateBean(false, R.mipmap.icon_unselect_puzzle_template_four_d)
                puzzleTemplateList.add(d)
                val e = PuzzleTemplateBean(false, R.mipmap.icon_unselect_puzzle_template_four_e)
                puzzleTemplateList.add(e)
            }
            // From five pictures on, each count adds six templates, a to f. The icons differ per
            // count, but the list length stays 6.
            5 -> {
                val a = PuzzleTemplateBean(false, R.mipmap.icon_unselect_puzzle_template_five_a)
                puzzleTemplateList.add(a)
                val b = PuzzleTemplateBean(false, R.mipmap.icon_unselect_puzzle_template_five_b)
                puzzleTemplateList.add(b)
                val c = PuzzleTemplateBean(false, R.mipmap.icon_unselect_puzzle_template_five_c)
                puzzleTemplateList.add(c)
                val d = PuzzleTemplateBean(false, R.mipmap.icon_unselect_puzzle_template_five_d)
                puzzleTemplateList.add(d)
                val e = PuzzleTemplateBean(false, R.mipmap.icon_unselect_puzzle_template_five_e)
                puzzleTemplateList.add(e)
                val f = PuzzleTemplateBean(false, R.mipmap.icon_unselect_puzzle_template_five_f)
                puzzleTemplateList.add(f)
            }
            6 -> {
                val a = PuzzleTemplateBean(false, R.mipmap.icon_unselect_puzzle_template_six_a)
                puzzleTemplateList.add(a)
                val b = PuzzleTemplateBean(false, R.mipmap.icon_unselect_puzzle_template_six_b)
                puzzleTemplateList.add(b)
                val c = PuzzleTemplateBean(false, R.mipmap.icon_unselect_puzzle_template_six_c)
                puzzleTemplateList.add(c)
                val d = PuzzleTemplateBean(false, R.mipmap.icon_unselect_puzzle_template_six_d)
                puzzleTemplateList.add(d)
                val e = PuzzleTemplateBean(false, R.mipmap.icon_unselect_puzzle_template_six_e)
                puzzleTemplateList.add(e)
                val f = PuzzleTemplateBean(false, R.mipmap.icon_unselect_puzzle_template_six_f)
                puzzleTemplateList.add(f)
            }
            7 -> {
                val a = PuzzleTemplateBean(false, R.mipmap.icon_unselect_puzzle_template_seven_a)
                puzzleTemplateList.add(a)
                val b = PuzzleTemplateBean(false, R.mipmap.icon_unselect_puzzle_template_seven_b)
                puzzleTemplateList.add(b)
                val c = PuzzleTemplateBean(false, R.mipmap.icon_unselect_puzzle_template_seven_c)
                puzzleTemplateList.add(c)
                val d = PuzzleTemplateBean(false, R.mipmap.icon_unselect_puzzle_template_seven_d)
                puzzleTemplateList.add(d)
                val e = PuzzleTemplateBean(false, R.mipmap.icon_unselect_puzzle_template_seven_e)
                puzzleTemplateList.add(e)
                val f = PuzzleTemplateBean(false, R.mipmap.icon_unselect_puzzle_template_seven_f)
                puzzleTemplateList.add(f)
            }
            8 -> {
                val a = PuzzleTemplateBean(false, R.mipmap.icon_unselect_puzzle_template_eight_a)
                puzzleTemplateList.add(a)
                val b = PuzzleTemplateBean(false, R.mipmap.icon_unselect_puzzle_template_eight_b)
                puzzleTemplateList.add(b)
                val c = PuzzleTemplateBean(false, R.mipmap.icon_unselect_puzzle_template_eight_c)
                puzzleTemplateList.add(c)
                val d = PuzzleTemplateBean(false, R.mipmap.icon_unselect_puzzle_template_eight_d)
                puzzleTemplateList.add(d)
                val e = PuzzleTemplateBean(false, R.mipmap.icon_unselect_puzzle_template_eight_e)
                puzzleTemplateList.add(e)
                val f = PuzzleTemplateBean(false, R.mipmap.icon_unselect_puzzle_template_eight_f)
                puzzleTemplateList.add(f)
            }
            // Nine is the highest count that has templates, and like 5 to 8 it gives six entries.
            9 -> {
                val a = PuzzleTemplateBean(false, R.mipmap.icon_unselect_puzzle_template_nine_a)
                puzzleTemplateList.add(a)
                val b = PuzzleTemplateBean(false, R.mipmap.icon_unselect_puzzle_template_nine_b)
                puzzleTemplateList.add(b)
                val c = PuzzleTemplateBean(false, R.mipmap.icon_unselect_puzzle_template_nine_c)
                puzzleTemplateList.add(c)
                val d = PuzzleTemplateBean(false, R.mipmap.icon_unselect_puzzle_template_nine_d)
                puzzleTemplateList.add(d)
                val e = PuzzleTemplateBean(false, R.mipmap.icon_unselect_puzzle_template_nine_e)
                puzzleTemplateList.add(e)
                val f = PuzzleTemplateBean(false, R.mipmap.icon_unselect_puzzle_template_nine_f)
                puzzleTemplateList.add(f)
            }
            else -> {

            }
        }
        // Unmatched counts fall through with the list still empty, so 0, negative values or 10 and
        // above give size 0 rather than null or an exception.
        return puzzleTemplateList
    }

    /**
     * 拼图模板图片-选择
     */
    @JvmStatic
    fun getSelectPuzzleTemplateMap(): Map<Int, Int> {
        // The local name hides the property of the same name, so the object name qualifies it
        // here. The local refers to the shared map itself, not a copy.
        val mutableMap = PuzzleTemplateData.mutableMap
        // Each put maps an unselected icon id (key) to the selected icon id of the same template.
        // Every call rewrites the same keys with the same values, so repeated calls leave the map
        // at 42 entries. That is one per icon getPuzzleTemplateImage can return: 1+2+4+5+6×5 = 42.
        mutableMap[R.mipmap.icon_unselect_puzzle_template_one] = R.mipmap.icon_select_puzzle_template_one
        mutableMap[R.mipmap.icon_unselect_puzzle_template_two_a] = R.mipmap.icon_select_puzzle_template_two_a
        mutableMap[R.mipmap.icon_unselect_puzzle_template_two_b] = R.mipmap.icon_select_puzzle_template_two_b
        mutableMap[R.mipmap.icon_unselect_puzzle_template_three_a] = R.mipmap.icon_select_puzzle_template_three_a
        mutableMap[R.mipmap.icon_unselect_puzzle_template_three_b] = R.mipmap.icon_select_puzzle_template_three_b
        mutableMap[R.mipmap.icon_unselect_puzzle_template_three_c] = R.mipmap.icon_select_puzzle_template_three_c
        mutableMap[R.mipmap.icon_unselect_puzzle_template_three_d] = R.mipmap.icon_select_puzzle_template_three_d
        // Four-picture icons start here: five entries, a to e, matching the five beans produced
        // for count 4.
        mutableMap[R.mipmap.icon_unselect_puzzle_template_four_a] = R.mipmap.icon_select_puzzle_template_four_a
        mutableMap[R.mipmap.icon_unselect_puzzle_template_four_b] = R.mipmap.icon_select_puzzle_template_four_b
        mutableMap[R.mipmap.icon_unselect_puzzle_template_four_c] = R.mipmap.icon_select_puzzle_template_four_c
        mutableMap[R.mipmap.icon_unselect_puzzle_template_four_d] = R.mipmap.icon_select_puzzle_template_four_d
        mutableMap[R.mipmap.icon_unselect_puzzle_template_four_e] = R.mipmap.icon_select_puzzle_template_four_e
        // Counts 5 to 9 each map six icons, a to f, matching the six beans each of those counts
        // produces.
        mutableMap[R.mipmap.icon_unselect_puzzle_template_five_a] = R.mipmap.icon_select_puzzle_template_five_a
        mutableMap[R.mipmap.icon_unselect_puzzle_template_five_b] = R.mipmap.icon_select_puzzle_template_five_b
        mutableMap[R.mipmap.icon_unselect_puzzle_template_five_c] = R.mipmap.icon_select_puzzle_template_five_c
        mutableMap[R.mipmap.icon_unselect_puzzle_template_five_d] = R.mipmap.icon_select_puzzle_template_five_d
        mutableMap[R.mipmap.icon_unselect_puzzle_template_five_e] = R.mipmap.icon_select_puzzle_template_five_e
        mutableMap[R.mipmap.icon_unselect_puzzle_template_five_f] = R.mipmap.icon_select_puzzle_template_five_f
        mutableMap[R.mipmap.icon_unselect_puzzle_template_six_a] = R.mipmap.icon_select_puzzle_template_six_a
        mutableMap[R.mipmap.icon_unselect_puzzle_template_six_b] = R.mipmap.icon_select_puzzle_template_six_b
        mutableMap[R.mipmap.icon_unselect_puzzle_template_six_c] = R.mipmap.icon_select_puzzle_template_six_c
        mutableMap[R.mipmap.icon_unselect_puzzle_template_six_d] = R.mipmap.icon_select_puzzle_template_six_d
        mutableMap[R.mipmap.icon_unselect_puzzle_template_six_e] = R.mipmap.icon_select_puzzle_template_six_e
        mutableMap[R.mipmap.icon_unselect_puzzle_template_six_f] = R.mipmap.icon_select_puzzle_template_six_f
        mutableMap[R.mipmap.icon_unselect_puzzle_template_seven_a] = R.mipmap.icon_select_puzzle_template_seven_a
        mutableMap[R.mipmap.icon_unselect_puzzle_template_seven_b] = R.mipmap.icon_select_puzzle_template_seven_b
        mutableMap[R.mipmap.icon_unselect_puzzle_template_seven_c] = R.mipmap.icon_select_puzzle_template_seven_c
        mutableMap[R.mipmap.icon_unselect_puzzle_template_seven_d] = R.mipmap.icon_select_puzzle_template_seven_d
        mutableMap[R.mipmap.icon_unselect_puzzle_template_seven_e] = R.mipmap.icon_select_puzzle_template_seven_e
        mutableMap[R.mipmap.icon_unselect_puzzle_template_seven_f] = R.mipmap.icon_select_puzzle_template_seven_f
        mutableMap[R.mipmap.icon_unselect_puzzle_template_eight_a] = R.mipmap.icon_select_puzzle_template_eight_a
        mutableMap[R.mipmap.icon_unselect_puzzle_template_eight_b] = R.mipmap.icon_select_puzzle_template_eight_b
        mutableMap[R.mipmap.icon_unselect_puzzle_template_eight_c] = R.mipmap.icon_select_puzzle_template_eight_c
        mutableMap[R.mipmap.icon_unselect_puzzle_template_eight_d] = R.mipmap.icon_select_puzzle_template_eight_d
        mutableMap[R.mipmap.icon_unselect_puzzle_template_eight_e] = R.mipmap.icon_select_puzzle_template_eight_e
        mutableMap[R.mipmap.icon_unselect_puzzle_template_eight_f] = R.mipmap.icon_select_puzzle_template_eight_f
        mutableMap[R.mipmap.icon_unselect_puzzle_template_nine_a] = R.mipmap.icon_select_puzzle_template_nine_a
        mutableMap[R.mipmap.icon_unselect_puzzle_template_nine_b] = R.mipmap.icon_select_puzzle_template_nine_b
        mutableMap[R.mipmap.icon_unselect_puzzle_template_nine_c] = R.mipmap.icon_select_puzzle_template_nine_c
        mutableMap[R.mipmap.icon_unselect_puzzle_template_nine_d] = R.mipmap.icon_select_puzzle_template_nine_d
        mutableMap[R.mipmap.icon_unselect_puzzle_template_nine_e] = R.mipmap.icon_select_puzzle_template_nine_e
        mutableMap[R.mipmap.icon_unselect_puzzle_template_nine_f] = R.mipmap.icon_select_puzzle_template_nine_f
        // Returns the shared instance typed as a read-only Map. The object behind it is still
        // mutableMap, so a later call or a direct write to mutableMap shows up in maps handed out
        // earlier. Looking up an id outside these 42 keys returns null.
        return mutableMap
    }
}
