/*
 * Empty final class with no declared members or behaviour.
 */
package com.torreza;

public final class FlashlightApp_ComponentTreeDeps {}
