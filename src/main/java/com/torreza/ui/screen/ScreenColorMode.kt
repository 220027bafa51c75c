package com.torreza.ui.screen

/**
 * Private, so it is visible only inside this file.
 */
private enum class ScreenColorMode {

    DEFAULT, BLINK, PARTY
}
