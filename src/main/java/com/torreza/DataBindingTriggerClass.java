/*
 * Empty public class with no members; it holds no state or behaviour.
 */
package com.torreza;

public class DataBindingTriggerClass {
}
