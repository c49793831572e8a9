/*
 * Forwards each completed text edit to EditTextWithDelete.updateDrawables, so the owner refreshes
 * its drawables after every change. The other two callbacks are empty.
 */
package com.taldeza.manage.views;

import android.text.Editable;
import android.text.TextWatcher;

class DeleteTextWatcher implements TextWatcher {
    final EditTextWithDelete owner;

    DeleteTextWatcher(EditTextWithDelete owner) {
        this.owner = owner;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        owner.updateDrawables();
    }
}
