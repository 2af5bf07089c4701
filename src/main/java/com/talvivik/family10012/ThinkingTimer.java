/*
 * Ends the thinking pause: the box gets text input back, which it lacks during the pause, and
 * focusAnswerBox is called with the activity.
 */
package com.talvivik.family10012;

import android.text.InputType;

/**
 * The pause before answering; then the answer box takes text again and the answer time starts.
 */
public class ThinkingTimer extends GameTimer {
    public ThinkingTimer(Game_baru activity, long millisInFuture, long countDownInterval) {
        super(activity, millisInFuture, countDownInterval);
    }

    @Override
    public void onFinish() {
        activity.answerBox.setInputType(InputType.TYPE_CLASS_TEXT);
        activity.focusAnswerBox(activity);
    }
}
