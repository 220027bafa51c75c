package com.torreza.core

/**
 * Enum класс для хранения состояния режима для мигания
 */
enum class LightMode {
    MODE_0,
    MODE_1,
    MODE_2,
    MODE_3,
    MODE_4,
    MODE_5,
    MODE_6,
    MODE_7,
    MODE_8,
    MODE_9,
    MODE_SOS;

    /**
     * Numbered modes print as their ordinal, e.g. MODE_3 gives "3".
     */
    override fun toString(): String {
        return when (this) {
            MODE_SOS -> "SOS"
            else -> this.ordinal.toString()
        }
    }

    companion object {

        /**
         * Pairs are on and off durations in ms; MODE_0 is all zero.
         */
        fun LightMode.toLightPattern(): LongArray = when (this) {
            MODE_0 -> longArrayOf(0L, 0L)
            MODE_1 -> longArrayOf(2000L, 1500L)
            MODE_2 -> longArrayOf(1500L, 1200L)
            MODE_3 -> longArrayOf(1200L, 1000L)
            MODE_4 -> longArrayOf(1000L, 800L)
            MODE_5 -> longArrayOf(800L, 600L)
            MODE_6 -> longArrayOf(600L, 400L)
            MODE_7 -> longArrayOf(400L, 200L)
            MODE_8 -> longArrayOf(200L, 100L)
            MODE_9 -> longArrayOf(100L, 100L)
            // Three short, three long, three short flashes with 300 ms gaps and an 800 ms pause
            // before repeating.
            MODE_SOS -> longArrayOf(
                300L, 300L, 300L, 300L, 300L, 300L, 1000L, 300L, 1000L, 300L, 1000L, 300L, 300L,
                300L, 300L, 300L, 300L, 800L
            )
        }
    }
}
