/*
 * Declares a class holding a single integer constant set to zero.
 */
package jp.co.jalralio.gushinori;

public class BR {
  public static final int _all = 0;
}
