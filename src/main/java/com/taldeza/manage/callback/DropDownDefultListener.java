/*
 * Single-method callback interface; each implementer decides what onFirstItemSelected does.
 */
package com.taldeza.manage.callback;

public interface DropDownDefultListener {
  void onFirstItemSelected();
}
