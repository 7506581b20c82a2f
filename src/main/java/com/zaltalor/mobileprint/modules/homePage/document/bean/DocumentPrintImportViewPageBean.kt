/*
 * Pairs a title with an Int picture value; the constructor sets both, and both can be changed
 * later.
 */
package com.zaltalor.mobileprint.modules.homePage.document.bean

class DocumentPrintImportViewPageBean {
    var title: String = ""
    var pic: Int = 0

    constructor(title: String, pic: Int) {
        this.title = title
        this.pic = pic
    }
}
