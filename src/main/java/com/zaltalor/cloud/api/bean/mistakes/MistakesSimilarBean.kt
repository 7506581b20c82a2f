/*
 * Typed ArrayList of MistakesSimilarBeanItem entries, with no added behaviour.
 */
package com.zaltalor.cloud.api.bean.mistakes

import java.util.ArrayList

class MistakesSimilarBean : ArrayList<MistakesSimilarBeanItem>()
