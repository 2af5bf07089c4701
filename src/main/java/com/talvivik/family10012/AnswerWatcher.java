/*
 * Mirrors the answer box into Game_baru's textBoxView on every edit. Only onTextChanged acts, and
 * it copies the whole current text rather than the changed span, so deletions show too.
 */
package com.talvivik.family10012;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Shows what is typed in the answer box on the box's text view.
 */
public class AnswerWatcher implements TextWatcher {
    private final Game_baru activity;

    public AnswerWatcher(Game_baru activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.textBoxView.setText(s.toString());
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
