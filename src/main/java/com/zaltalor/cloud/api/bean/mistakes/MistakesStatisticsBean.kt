/*
 * Typed ArrayList of MistakesStatisticsBeanItem entries, with no added behaviour.
 */
package com.zaltalor.cloud.api.bean.mistakes

import java.util.ArrayList

class MistakesStatisticsBean : ArrayList<MistakesStatisticsBeanItem>()
