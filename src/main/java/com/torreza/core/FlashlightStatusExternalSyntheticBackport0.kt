/*
 * Declares an empty internal class with no members or behavior.
 */
package com.torreza.core

internal class FlashlightStatusExternalSyntheticBackport0 {
}
