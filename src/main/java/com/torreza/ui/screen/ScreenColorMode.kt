package com.torreza.ui.screen

/**
 * The white screen's background modes; ScreenViewModel switches between them.
 */
enum class ScreenColorMode {

    DEFAULT, BLINK, PARTY
}
