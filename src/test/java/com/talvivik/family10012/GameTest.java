/*
 * Drives the real screens through Robolectric with the main looper paused, so every step timer
 * fires only when idle moves the clock. Each test starts from MainActivity as a device would, and
 * the helpers chain the waits that the game's timers need. The wait values follow the timer
 * lengths: 500 ms for the panel to open, 6000 for thinking, about 20 seconds to answer, 2000 for
 * the buzzer steps and 3000 for the panel to close. The latest Game_baru controller is kept in a
 * field, so a recreated screen can be fetched again.
 */
package com.talvivik.family10012;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.Random;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
    /**
     * Set by start and read again after recreate(), which replaces the activity that the
     * controller holds.
     */
    private ActivityController<Game_baru> controller;

    @Before
    public void deviceKnowsTheSounds() {
        // Every sound source is given a 60-second length and no prepare delay, so preparing
        // succeeds at once and a started sound still reports playing when the asserts run.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
    }

    private static void idle(long millis) {
        // Moves the paused main looper's clock forward by millis and runs every message due in
        // that span; this is what drives the CountDownTimers.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The launcher as the device opens it: type a name, press start, open what it starts. */
    private Game_baru start(String name) {
        // setup() takes the launcher through create, start and resume, as a device would show it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((EditText) main.findViewById(R.id.text_nama)).setText(name);
        // The click runs fungsi_tombol_main, which writes the player row and asks for Game_baru.
        main.findViewById(R.id.tombol_mulai).performClick();
        // Robolectric records started intents instead of opening them, so the game screen is built
        // from this intent by hand.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Game_baru.class.getName(), intent.getComponent().getClassName());
        controller = Robolectric.buildActivity(Game_baru.class, intent).setup();
        return controller.get();
    }

    /** A random source whose every roll is the same. */
    private static Random everyRoll(int roll) {
        // Only nextInt(int) is fixed, and the roll comes back whatever the bound.
        return new Random() {
            @Override
            public int nextInt(int bound) {
                return roll;
            }
        };
    }

    /** The first turn of a new player's first round, up to the answer box. */
    private Game_baru startAndPlay() {
        Game_baru game = start("Budi");
        game.playButton.performClick();
        openTurn(game);
        return game;
    }

    /** Up to the answer box: the panel slides open, then the thinking pause. */
    private static void openTurn(Game_baru game) {
        // The panel slides open in 500 ms, and it must be gone before the thinking wait starts.
        idle(500);
        assertEquals(View.GONE, game.roundChangeLayout.getVisibility());
        // 6000 ms covers the thinking pause, after which the answer box takes text.
        idle(6000);
    }

    /** Types an answer, submits it and waits out the survey pause. */
    private static void answer(Game_baru game, String typed) {
        game.answerBox.setText(typed);
        game.submitButton.performClick();
        // 8000 ms covers the survey pause and the check, so either the board or the buzzer is
        // showing when this returns.
        idle(8000);
    }

    /** After a right answer: the panel closes over the board, then the next turn opens. */
    private static void nextTurnAfterRight(Game_baru game) {
        // 2000 ms until NextRoundTimer ends, then 3000 ms while the panel closes.
        idle(2000 + 3000);
        openTurn(game);
    }

    /** Three empty answers, then the survey is revealed and continue and share show. */
    private static void loseRound(Game_baru game) {
        game.playButton.performClick();
        for (int miss = 1; miss <= 3; miss++) {
            openTurn(game);
            // An empty submit skips the survey pause: 2000 ms covers the buzzer and the delay
            // after it, and 3000 more the closing panel, except after the third miss, when the
            // survey comes instead.
            game.submitButton.performClick();
            idle(2000);
            if (miss < 3) {
                idle(3000);
            }
        }
        // 3000 ms for RevealAnswersTimer, so continue and share are showing when this returns.
        idle(3000);
    }

    @Test
    public void startStoresThePlayerAndShowsTheFirstRound() {
        // The space in the name checks the backtick storage: the stored name holds "`" and the
        // view shows a space.
        Game_baru game = start("Budi Santoso");
        assertEquals("Budi`Santoso", game.username);
        assertEquals("Budi Santoso", game.usernameText.getText().toString());
        assertEquals("0", game.scoreText.getText().toString());
        assertEquals("Babak 1", game.roundTitleText.getText().toString());
        assertEquals(View.VISIBLE, game.playButton.getVisibility());
    }

    @Test
    public void playOpensTheBoardAndTheCountdown() {
        Game_baru game = startAndPlay();
        assertEquals("Sebutkan buah yang berwarna kuning!", game.questionText.getText().toString());
        // An answer not yet found shows five dots.
        assertEquals(".....", game.answerText5.getText().toString());
        assertEquals(InputType.TYPE_CLASS_TEXT, game.answerBox.getInputType());
        assertTrue(game.submitButton.isEnabled());
        idle(1500);
        // After 1500 ms the whole seconds read 19, so the answer time starts at about 20 seconds.
        assertEquals("19", game.timerText.getText().toString());
        assertEquals("19", game.smallTimerText.getText().toString());
        game.answerBox.setText("pis");
        // The watcher copies text as it changes, before any submit.
        assertEquals("pis", game.textBoxView.getText().toString());
    }

    @Test
    public void rightAnswersFillTheBoardAndScore() {
        Game_baru game = startAndPlay();
        game.answerBox.setText("pisang");
        game.submitButton.performClick();
        // 100 ms in, the survey pause is showing; after 7900 more it has ended and the answer is
        // on the board.
        idle(100);
        assertEquals(View.VISIBLE, game.surveyProveText.getVisibility());
        idle(7900);
        assertEquals(View.GONE, game.surveyProveText.getVisibility());
        assertEquals("PISANG", game.answerText1.getText().toString());
        String points = game.valueText1.getText().toString();
        // The first right answer's points become the whole score, since a new player starts at 0.
        assertEquals(points, game.scoreText.getText().toString());
        assertTrue(game.player.isPlaying());

        nextTurnAfterRight(game);
        answer(game, "nenas");
        // An alternative spelling is shown as typed, then the main answer after a slash.
        assertEquals("NENAS/NANAS", game.answerText2.getText().toString());
        int score = Game_baru.totalScore;

        nextTurnAfterRight(game);
        answer(game, "pisang");
        // A repeat of a found answer adds nothing. The timing that follows also requires that the
        // turn moves on as after a right answer and that correctCount doesn't rise, or the round
        // would end before durian.
        assertEquals(score, Game_baru.totalScore);

        for (String typed : new String[]{"mangga", "kates", "durian"}) {
            nextTurnAfterRight(game);
            answer(game, typed);
        }
        // kates is the second alternative, and it still shows as typed, followed by PEPAYA.
        assertEquals("KATES/PEPAYA", game.answerText4.getText().toString());
        assertEquals(0, game.wrongCount);
        // 2000 ms of NextRoundTimer with all five found, which reveals the survey instead of
        // opening a new turn.
        idle(2000);
        assertEquals("Inilah Hasil\nSurveinya", game.roundTitleText.getText().toString());
    }

    @Test
    public void threeWrongAnswersRevealTheSurvey() {
        Game_baru game = startAndPlay();
        answer(game, "apel");
        assertEquals(View.VISIBLE, game.tetotText.getVisibility());
        assertTrue(game.player.isPlaying());
        // 1000 ms after the buzzer, the first X shows and the second stays hidden.
        idle(1000);
        assertEquals(View.VISIBLE, game.wrongIcon1.getVisibility());
        assertEquals(View.INVISIBLE, game.wrongIcon2.getVisibility());

        // 1000 ms for TetotDelayTimer and 3000 for the closing panel, then the next turn opens.
        idle(1000 + 3000);
        openTurn(game);
        // An empty submit also counts as a wrong answer.
        game.submitButton.performClick();
        idle(2000 + 3000);
        assertEquals(View.VISIBLE, game.wrongIcon2.getVisibility());

        openTurn(game);
        // Nothing is typed: about 21 seconds lets the answer time run out and submit the empty
        // box, and 1000 more covers the buzzer, which gives the third X.
        idle(21000 + 1000);
        assertEquals(View.VISIBLE, game.wrongIcon3.getVisibility());
        idle(1000);
        assertEquals("Inilah Hasil\nSurveinya", game.roundTitleText.getText().toString());
        // The reveal fills in unfound answers together with their points.
        assertEquals("DURIAN", game.answerText5.getText().toString());
        assertFalse(game.valueText5.getText().toString().isEmpty());
        // continue waits for RevealAnswersTimer's 3000 ms.
        assertEquals(View.GONE, game.continueButton.getVisibility());
        idle(3000);
        assertEquals(View.VISIBLE, game.continueButton.getVisibility());
        assertTrue(game.shareButton.isClickable());
    }

    @Test
    public void continueGoesToTheNextRoundUntilTheEnd() {
        Game_baru game = start("Budi");
        // Each round is lost with three empty answers, so score plays no part; continue then takes
        // 500 ms before the screen is recreated.
        for (int round = 2; round <= QuestionBank.total; round++) {
            loseRound(game);
            game.continueButton.performClick();
            idle(500);
            // recreate() built a new activity, so the old reference is stale.
            game = controller.get();
            assertEquals("Babak " + round, game.roundText.getText().toString());
            assertEquals(".....", game.answerText1.getText().toString());
        }
        // Reaching the last row, counted by QuestionBank.total, shows the end message in place of
        // play.
        assertEquals(View.GONE, game.playButton.getVisibility());
        assertEquals("THE END\nTunggu update-an selanjutnya ya", game.roundTitleText.getText().toString());
    }

    @Test
    public void backStopsTheGameAndStartingAgainResumesIt() {
        Game_baru game = start("Budi");
        // The lowest rolls give slot 5 (100 - 86 = 14) more points than slot 4 (11).
        game.clearSurvey();
        // Set before loadQuestion so that its draw uses the fixed roll.
        game.random = everyRoll(0);
        game.loadQuestion();
        game.playButton.performClick();
        openTurn(game);
        answer(game, "durian");
        String points = game.valueText5.getText().toString();
        assertEquals("14", points);
        nextTurnAfterRight(game);
        game.submitButton.performClick();
        // Buzzer and delay (2000), closing panel (3000), opening panel (500), then 1000 ms into
        // the thinking pause, so back is pressed mid-turn.
        idle(2000 + 3000 + 500 + 1000);

        game.onBackPressed();
        Intent main = shadowOf(game).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        idle(10000);
        // The wait runs well past the end of the thinking pause and submit is still off, so the
        // turn's timers no longer run after back.
        assertFalse(game.submitButton.isEnabled());

        // A different name on the second start: the stored row wins, so name, score, board and X
        // come back from the database.
        Game_baru resumed = start("Someone Else");
        assertEquals("Budi", resumed.usernameText.getText().toString());
        assertEquals(points, resumed.scoreText.getText().toString());
        assertEquals("DURIAN", resumed.answerText5.getText().toString());
        assertEquals(points, resumed.valueText5.getText().toString());
        assertEquals(".....", resumed.answerText4.getText().toString());
        assertEquals(View.VISIBLE, resumed.wrongIcon1.getVisibility());
        // The game resumes at round 1, the round that was in play, not the next one.
        assertEquals("Babak 1", resumed.roundTitleText.getText().toString());
    }

    @Test
    public void shareOpensAPlainTextChooser() {
        Game_baru game = start("Budi");
        loseRound(game);
        game.shareButton.performClick();
        Intent chooser = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        // Share goes through a chooser wrapping a plain-text send whose text includes the app's
        // package name.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("com.talvivik.family10012"));
    }

    @Test
    public void questionRowsSplitIntoAnswersAndAlternatives() {
        Game_baru game = start("Budi");
        // Each row splits at "|" into answers; "~" parts go to answerAlt1 and answerAlt2, and a
        // missing alternative is "`".
        assertEquals("PISANG", game.answerMain[1]);
        assertEquals("`", game.answerAlt1[1]);
        assertEquals("NANAS", game.answerMain[2]);
        assertEquals("NENAS", game.answerAlt1[2]);
        assertEquals("`", game.answerAlt2[2]);
        assertEquals("PEPAYA", game.answerMain[4]);
        assertEquals("PAPAYA", game.answerAlt1[4]);
        assertEquals("KATES", game.answerAlt2[4]);
        assertEquals("DURIAN", game.answerMain[5]);
    }

    @Test
    public void pointsStayInTheirRanges() {
        Game_baru game = start("Budi");
        // A seeded Random makes the 500 draws the same on every run.
        game.random = new Random(7);
        for (int i = 0; i < 500; i++) {
            game.generatePoints();
            int[] p = game.points;
            assertTrue(p[1] >= 32 && p[1] <= 36 && p[2] >= 26 && p[2] <= 30 && p[3] >= 17 && p[3] <= 21);
            // Slot 5 takes what is left to reach the total, and is at least 1.
            assertTrue(p[4] >= 9 && p[4] <= 15 && p[5] >= 1);
            int total = p[1] + p[2] + p[3] + p[4] + p[5];
            assertTrue(total >= 100 && total <= 102);
        }
        // Every draw at its highest sums the first four to 102: slot 5 takes 2 of slot 4's points.
        game.random = everyRoll(4);
        game.generatePoints();
        assertEquals(13, game.points[4]);
        assertEquals(2, game.points[5]);
    }
}
