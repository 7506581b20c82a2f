package com.zaltalor.cloud.api.bean.mistakes

import java.util.ArrayList

/**
 * Mistake counts per subject.
 */
class MistakesCountBean : ArrayList<MistakesCountBeanItem>()
