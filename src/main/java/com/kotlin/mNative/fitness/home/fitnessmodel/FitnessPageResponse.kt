package com.kotlin.mNative.fitness.home.fitnessmodel

/** The data of a fitness page. */
class FitnessPageResponse {
    /**
     * Stays null unless set, as does pageBgColor, so readers need null checks.
     */
    var styleAndNavigation: FitnessStyleAndNavigation? = null
}

class FitnessStyleAndNavigation {
    var pageBgColor: String? = null
}
