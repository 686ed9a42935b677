/*
 * Declares an empty public class with no fields or methods.
 */
package jp.co.jalralio.gushinori;

public class DataBindingTriggerClass {
}
