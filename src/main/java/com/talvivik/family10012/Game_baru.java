/*
 * Runs one round of a five-answer survey quiz in a portrait, full-screen screen, and keeps the
 * round's state in SQLite so it can be resumed. On start it reads the player row (name, score,
 * round), restores any saved survey rows, or else parses a new question from QuestionBank, rolls
 * the five point values and saves them as survey rows. Each guess goes through checkAnswer, which
 * reveals the matching slot and adds its points, or counts a miss. After each guess it writes the
 * survey rows and the score back to the database. Countdown timers move play between these steps,
 * and cancelTimers stops the ones held in fields.
 */
package com.talvivik.family10012;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Random;

public class Game_baru extends Activity {
    TextView textBoxView, roundText, roundTitleText, scoreText,
            timerText, tetotText, surveyProveText, adDelayText,
            numberText1, answerText1, valueText1,
            numberText2, answerText2, valueText2,
            numberText3, answerText3, valueText3,
            numberText4, answerText4, valueText4,
            numberText5, answerText5, valueText5, usernameText,
            smallTimerText, questionText;
    Button submitButton, playButton,continueButton,shareButton;
    ImageView wrongIcon1, wrongIcon2, wrongIcon3, circleIcon1, circleIcon2,timerSpinner,smallTimerSpinner;
    LinearLayout answerLayout1, answerLayout2, answerLayout3, answerLayout4, answerLayout5;
    Animation correctAnim, tetotAnim, leftOpenAnim, spinLeftAnim, spinRightAnim,
            rightOpenAnim, rightCloseAnim, leftCloseAnim, slideAnim, fadeOutAnim,disappearAnim,timerSpinAnim,smallTimerSpinAnim,
            logoHideAnim, logoShowAnim;
    RelativeLayout smallTimerLayout,surveyBgLayout,roundChangeLayout,answerBoxLayout,logoLayout;
    ScrollView mainScroll;
    /**
     * Indexed by round, so a round number of 1000 or more would fall outside these arrays.
     */
    String[] rawRows = new String[1000];
    String[] questions = new String[1000];
    /**
     * Slots 1 to 5 match the five answer rows on screen, and index 0 is never used, so loops run
     * from 1 to 5.
     */
    String[] rawAnswers = new String[10];
    String[] answerAlt2 = new String[10];
    String[] answerAlt1 = new String[10];
    String[] answerMain = new String[10];
    /**
     * Both arrays are 1-based: the n-th '~' or '|' found is stored at index n, and index 0 stays
     * unused.
     */
    int[] tildeIndex = new int[10];
    int[] separatorIndex = new int[10];
    int[] points = new int[10];
    /**
     * wrongCount and correctCount are reset by resetRound and restored by loadSurvey, and
     * updateSurvey writes them to the survey rows. surveyCount is the number of saved survey rows,
     * and 0 means a fresh question must be parsed.
     */
    int maxRound, round = 1, wrongCount = 0, correctCount = 0, wrongFlag = 0, extraValue = 0, surveyCount = 0, surveyMode,roundCounter=0,roundState,stepCounter=0;
    /**
     * Static, so its value is shared with any other class that reads it. loadPlayer overwrites it
     * from the database each time it runs.
     */
    public static int totalScore = 0;
    String username, typedAnswer;
    MediaPlayer player;
    Intent mainIntent;
    boolean roundEnded;
    InputMethodManager inputManager;
    private InterstitialAd interstitialAd;
    EditText answerBox;
    Random random = new Random();
    protected SQLiteDatabase database;
    protected Cursor cursor;
    DatabaseHelper dbHelper;
    QuestionBank questionBank;

    /**
     * Held in fields so cancelTimers can stop them when the player leaves. A timer is only held
     * here if it was assigned to one of these fields.
     */
    CountDownTimer answerTimer,roundChangeTimer,scoreWarningTimer,
            thinkingTimer,surveyTimer,tetotTimer,nextRoundTimer,
            openRoundTimer,closeRoundTimer,revealTimer;

    //iklannya
    private InterstitialAd createInterstitialAd() {
        // Builds a fresh interstitial with the unit id from string resources and a listener that
        // gets this activity. The ad is not requested until loadAdRequest runs.
        InterstitialAd interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        interstitialAd.setAdListener(new AdEventListener(this));
        return interstitialAd;
    }

    final void showInterstitialAd() {
        // Shows the ad only when one has finished loading. Otherwise it replaces the instance and
        // starts a new request, so a later call can show it.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            reloadAd();
        }
    }

    private void loadAdRequest() {
        // Requires interstitialAd to be non-null, so createInterstitialAd must run first, as it
        // does in reloadAd and onCreate.
        AdRequest request = new AdRequest.Builder()
                .setRequestAgent("android_studio:ad_template").build();
        interstitialAd.loadAd(request);
    }

    final void reloadAd() {
        // Swaps in a brand-new instance before requesting, so any earlier ad object is dropped
        // rather than reloaded.
        interstitialAd = createInterstitialAd();
        loadAdRequest();
    }

    //suara-suara
    public void playWrongSound() {
        // Creates a new player for each sound and releases it when playback ends. The player field
        // only keeps the latest one.
        player = MediaPlayer.create(this, R.raw.suara_salah);
        player.setOnCompletionListener(MediaPlayer::release);
        player.start();
    }

    public void playCorrectSound() {
        player = MediaPlayer.create(this, R.raw.suara_benar);
        player.setOnCompletionListener(MediaPlayer::release);
        player.start();
    }

    //fitur-fitur yang lain
    public void leaveGame() {
        // Timers are stopped before leaving, so none of them fires on this screen once
        // MainActivity has been started.
        cancelTimers();
        openMainActivity();

    }

    public void resetRound(){
        // Puts the board back to its blank state: numbers 1 to 5, "....." as the unrevealed mark
        // that checkAnswer and loadSurvey test for, and empty point values. loadSurvey then lays
        // any saved progress over it.
        continueButton.setVisibility(View.GONE);
        shareButton.setVisibility(View.GONE);
        roundState=0;
        smallTimerLayout.setVisibility(View.INVISIBLE);
        // hideKeyboard also disables the submit button, so no answer can be sent until
        // focusAnswerBox turns it back on.
        hideKeyboard();
        numberText1.setText("1");
        numberText2.setText("2");
        numberText3.setText("3");
        numberText4.setText("4");
        numberText5.setText("5");
        answerText1.setText(".....");
        answerText2.setText(".....");
        answerText3.setText(".....");
        answerText4.setText(".....");
        answerText5.setText(".....");
        valueText1.setText("");
        valueText2.setText("");
        valueText3.setText("");
        valueText4.setText("");
        valueText5.setText("");
        wrongCount=0;
        correctCount=0;
        updateWrongIcons();
        roundText.setText("Babak "+ round);
        // Restores rows saved for the current round. With no saved rows the board stays blank.
        loadSurvey();

    }

    public void saveScore(int score,int babakke) {
        // Updates the player row whose nama equals username, so loadPlayer must have set username
        // first. Both numbers are bound as strings.
        database = dbHelper.getWritableDatabase();
        String query = "UPDATE" + " " +
                "tbl_data" + " " +
                "set" + " " +
                "score" + " = ?," +
                "babak" + " = ? " +
                "WHERE" + " " +
                "nama" + " = ?";
        database.execSQL(query, new Object[]{String.valueOf(score), String.valueOf(babakke), username});
    }

    public void focusAnswerBox(Context context) {
        // Starts the 21-second answer timer together with the keyboard, so the countdown only runs
        // while input is offered.
        submitButton.setEnabled(true);
        startAnswerTimer();
        answerBox.requestFocus();
        inputManager.showSoftInput(answerBox, InputMethodManager.SHOW_IMPLICIT);
    }

    public void updateWrongIcons() {
        // Cases 1 and 2 only turn icons on, so lowering the count needs case 0 to hide them. A
        // count above 3 matches no case and leaves the icons as they are.
        switch (wrongCount) {
            case 0:
                wrongIcon1.setVisibility(View.INVISIBLE);
                wrongIcon2.setVisibility(View.INVISIBLE);
                wrongIcon3.setVisibility(View.INVISIBLE);
                break;
            case 1:
                wrongIcon1.setVisibility(View.VISIBLE);
                break;
            case 2:
                wrongIcon1.setVisibility(View.VISIBLE);
                wrongIcon2.setVisibility(View.VISIBLE);
                break;
            case 3:
                wrongIcon1.setVisibility(View.VISIBLE);
                wrongIcon2.setVisibility(View.VISIBLE);
                wrongIcon3.setVisibility(View.VISIBLE);
                break;
        }
    }

    public void loadQuestion() {
        // The row for the current round holds the question and five answers separated by '|'.
        // round must already hold the value read by loadPlayer.
        rawRows[round] = QuestionBank.data[round];
        int separatorCount = 0;
        // The scan stops before the last character of the row. The fifth answer below also ends
        // one character early, so that final character is never part of any answer. For
        // "Q|A|B|C|D|E." the '|' positions 1,3,5,7,9 go to separatorIndex[1..5], the question is
        // "Q" and the fifth answer is "E".
        for (int i = 0; i < rawRows[round].length() - 1; i++) {
            if (rawRows[round].substring(i, i + 1).equals("|")) {
                separatorCount = separatorCount + 1;
                separatorIndex[separatorCount] = i;
            }
        }
        questions[round] = rawRows[round].substring(0, separatorIndex[1]);
        rawAnswers[1] = rawRows[round].substring(separatorIndex[1] + 1, separatorIndex[2]);
        rawAnswers[2] = rawRows[round].substring(separatorIndex[2] + 1, separatorIndex[3]);
        rawAnswers[3] = rawRows[round].substring(separatorIndex[3] + 1, separatorIndex[4]);
        rawAnswers[4] = rawRows[round].substring(separatorIndex[4] + 1, separatorIndex[5]);
        rawAnswers[5] = rawRows[round].substring(separatorIndex[5] + 1, rawRows[round].length() - 1);
        // Each answer may carry up to two alternatives after '~'. For "X~Y~Z" the scan finds '~'
        // at 1 and 3, giving main "X", alt1 "Y" and alt2 "Z". "X~Y" gives "X", "Y" and "`".
        for (int i = 1; i < 6; i++) {
            int tildeCount = 0;
            for (int j = 0; j < rawAnswers[i].length() - 1; j++) {
                if (rawAnswers[i].substring(j, j + 1).equals("~")) {
                    tildeCount++;
                    tildeIndex[tildeCount] = j;
                }
                if (tildeCount == 2) {
                    answerMain[i] = rawAnswers[i].substring(0, tildeIndex[1]);
                    answerAlt1[i] = rawAnswers[i].substring(tildeIndex[1] + 1, tildeIndex[2]);
                    answerAlt2[i] = rawAnswers[i].substring(tildeIndex[2] + 1, rawAnswers[i].length());
                }
                if (tildeCount== 1) {
                    answerMain[i] = rawAnswers[i].substring(0, tildeIndex[1]);
                    answerAlt1[i] = rawAnswers[i].substring(tildeIndex[1] + 1, rawAnswers[i].length());
                    // A missing alternative becomes a backtick string rather than null, so the
                    // equals calls in checkAnswer always have a string to compare against.
                    answerAlt2[i] = "`";
                }
                if (tildeCount== 0) {
                    answerMain[i] = rawAnswers[i];
                    answerAlt1[i] = "`";
                    answerAlt2[i] = "`";
                }
            }
        }
        questionText.setText(questions[round]);
        // Points are rolled here, before saveSurvey stores them, so a resumed round keeps the same
        // values.
        generatePoints();
        // Only a round with no saved rows is written out. Rows already present are kept as
        // loadSurvey restored them.
        if(surveyCount==0){
            saveSurvey();
        }
    }

    public void generatePoints() {
        // All five are zeroed so the while test below is true on entry.
        for (int i = 1; i < 6; i++) {
            points[i] = 0;
        }
        // points[5] is still 0 inside the first pass, so it becomes 100 minus the first four.
        // Those four range 32–36, 26–30, 17–21 and 11–15. After that pass points[4] is at least
        // 11, so the test fails whenever points[5] is below 3, and the loop body runs once.
        // Example: 34+28+19+13=94 gives points[5]=6.
        while (points[5] < 3 && points[4] <= points[5] && points[3] <= points[5]) {
            points[1] = random.nextInt(5) + 32;
            points[2] = random.nextInt(5) + 26;
            points[3] = random.nextInt(5) + 17;
            points[4] = random.nextInt(5) + 11;
            points[5] = 100 - (points[1] + points[2] + points[3] + points[4] + points[5]);
        }
        // A sum of 100 or more leaves points[5] at 0 or below. Example: 36+30+21+15=102 gives -2,
        // which becomes points[5]=2 and points[4]=13.
        if (points[5] <= 0) {
            points[5] = 2;
            points[4] = points[4] - 2;
        }
    }

    public void checkAnswer() {
        // Cleared on each guess. Only the no-match branch sets it, so closeRound runs unless the
        // guess matched nothing.
        wrongFlag = 0;
        // The slots are tested in order 1 to 5 and only the first one whose main answer or
        // alternatives equal the typed text is used. If that slot is already revealed, nothing is
        // added and no miss is counted.
        if (answerMain[1].equals(typedAnswer)||
                answerAlt1[1].equals(typedAnswer)||
                answerAlt2[1].equals(typedAnswer)) {
            if (answerText1.getText().equals(".....")) {
                answerLayout1.startAnimation(correctAnim);
                scoreText.startAnimation(correctAnim);
                playCorrectSound();
                totalScore += points[1];
                correctCount++;
                scoreText.setText(totalScore + "");
                // The "typed/main" form is used only when the first alternative is longer than two
                // characters, which leaves out the single-backtick placeholder. Example: typed
                // "MOBIL" with main "KENDARAAN" shows "MOBIL/KENDARAAN".
                if(answerAlt1[1].length()>2) {
                    if (!typedAnswer.equals(answerMain[1])) {
                        answerText1.setText(typedAnswer + "/" +answerMain[1]);
                    }
                    else {
                        answerText1.setText(answerMain[1]);
                    }
                }
                else{
                    answerText1.setText(answerMain[1]);
                }
                valueText1.setText(points[1] + "");
            }
        } else if (answerMain[2].equals(typedAnswer)||
                answerAlt1[2].equals(typedAnswer)||
                answerAlt2[2].equals(typedAnswer)) {
            if (answerText2.getText().equals(".....")) {
                answerLayout2.startAnimation(correctAnim);
                scoreText.startAnimation(correctAnim);
                playCorrectSound();
                totalScore += points[2];
                correctCount++;
                scoreText.setText(totalScore + "");
                if(answerAlt1[2].length()>2) {
                    if (!typedAnswer.equals(answerMain[2])) {
                        answerText2.setText(typedAnswer + "/" +answerMain[2]);
                    }
                    else {
                        answerText2.setText(answerMain[2]);
                    }
                }
                else{
                    answerText2.setText(answerMain[2]);
                }
                valueText2.setText(points[2] + "");
            }
        } else if (answerMain[3].equals(typedAnswer)||
                answerAlt1[3].equals(typedAnswer)||
                answerAlt2[3].equals(typedAnswer)) {
            if (answerText3.getText().equals(".....")) {
                answerLayout3.startAnimation(correctAnim);
                scoreText.startAnimation(correctAnim);
                playCorrectSound();
                totalScore += points[3];
                correctCount++;
                scoreText.setText(totalScore + "");
                if(answerAlt1[3].length()>2) {
                    if (!typedAnswer.equals(answerMain[3])) {
                        answerText3.setText(typedAnswer + "/" +answerMain[3]);
                    }
                    else {
                        answerText3.setText(answerMain[3]);
                    }
                }
                else{
                    answerText3.setText(answerMain[3]);
                }
                valueText3.setText(points[3] + "");
            }
        } else if (answerMain[4].equals(typedAnswer)||
                answerAlt1[4].equals(typedAnswer)||
                answerAlt2[4].equals(typedAnswer)) {
            if (answerText4.getText().equals(".....")) {
                answerLayout4.startAnimation(correctAnim);
                scoreText.startAnimation(correctAnim);
                playCorrectSound();
                totalScore += points[4];
                correctCount++;
                scoreText.setText(totalScore + "");
                if(answerAlt1[4].length()>2) {
                    if (!typedAnswer.equals(answerMain[4])) {
                        answerText4.setText(typedAnswer + "/" +answerMain[4]);
                    }
                    else {
                        answerText4.setText(answerMain[4]);
                    }
                }
                else{
                    answerText4.setText(answerMain[4]);
                }
                valueText4.setText(points[4] + "");
            }
        } else if (answerMain[5].equals(typedAnswer)||
                answerAlt1[5].equals(typedAnswer)||
                answerAlt2[5].equals(typedAnswer)) {
            if (answerText5.getText().equals(".....")) {
                answerLayout5.startAnimation(correctAnim);
                scoreText.startAnimation(correctAnim);
                playCorrectSound();
                totalScore += points[5];
                correctCount++;
                scoreText.setText(totalScore + "");
                if(answerAlt1[5].length()>2) {
                    if (!typedAnswer.equals(answerMain[5])) {
                        answerText5.setText(typedAnswer + "/" +answerMain[5]);
                    }
                    else {
                        answerText5.setText(answerMain[5]);
                    }
                }
                else{
                    answerText5.setText(answerMain[5]);
                }
                valueText5.setText(points[5] + "");
            }
        } else {
            // A guess that matches no slot counts as one miss. The caller does not increment
            // wrongCount here, unlike the empty-submit path.
            wrongFlag = 1;
            wrongCount++;
            wrongAnswer();
        }
        // Both the box and its mirror text view are cleared so the next guess starts empty.
        answerBox.setText("");
        textBoxView.setText("");

        if (wrongFlag == 0) {
            closeRound();
        }
        // Writes the revealed texts and counters to the survey rows, then the running score, so
        // both can be restored after a restart.
        updateSurvey();
        saveScore(totalScore,round);
    }

    public void startThinking(){
        // Refreshes username, score and round from the database before the 6-second timer starts.
        loadPlayer();
        thinkingTimer=new ThinkingTimer(this, 6000, 100).start();
    }

    public void fungsi_tombol_game(View v){
        // Clicks on the four buttons are routed here by view id. Any other id does nothing.
        switch (v.getId()){
            case R.id.tombol_play_game:
                playButton.setVisibility(View.GONE);
                startRound();
                break;
            case R.id.tombol_continue:
                roundChangeLayout.setVisibility(View.VISIBLE);
                roundChangeLayout.startAnimation(leftCloseAnim);
                logoLayout.startAnimation(logoShowAnim);
                continueButton.setVisibility(View.GONE);
                shareButton.setVisibility(View.GONE);
                shareButton.setClickable(false);
                continueButton.setClickable(false);
                // A negative score takes the warning timer path instead. In that case the saved
                // survey rows are not cleared.
                if (totalScore >= 0) {
                    clearSurvey();
                    roundChangeTimer=new RoundChangeTimer(this,500,100).start();
                }
                if (totalScore < 0) {
                    scoreWarningTimer=new ScoreWarningTimer(this, 500, 1000).start();
                }
                break;
            case R.id.tombol_share:
                shareApp();
                break;
            case R.id.tombol_submit:
                timerText.setText("0");
                // answerTimer is cancelled and set to null here, so a later cancelTimers call
                // skips it. A second submit before focusAnswerBox starts a new timer is blocked
                // because hideKeyboard disables the button.
                answerTimer.cancel();
                answerTimer=null;
                hideKeyboard();
                submitButton.setEnabled(false);
                // An empty box counts as a miss without going through checkAnswer.
                if(answerBox.length()>0) {
                    submitTypedAnswer();
                }
                else {
                    wrongCount++;
                    wrongAnswer();
                }
                break;
        }
    }

    public void hideKeyboard(){
        submitButton.setEnabled(false);
        // Setting the input type to TYPE_NULL stops the box taking typed input, on top of hiding
        // the soft keyboard.
        answerBox.setInputType(InputType.TYPE_NULL);
        View view = this.getCurrentFocus();
        // getCurrentFocus can be null when nothing has focus, and then there is no window token to
        // pass.
        if (view != null) {
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    //mulai sini timer nya
    public void startAnswerTimer(){
        loadPlayer();
        smallTimerLayout.setVisibility(View.VISIBLE);
        // 21000 ms total with a 100 ms tick.
        answerTimer = new AnswerTimer(this, 21000, 100).start();
    }

    public void submitTypedAnswer(){
        smallTimerLayout.startAnimation(disappearAnim);
        // Upper-cased before the comparison in checkAnswer, so the stored answers must be upper
        // case to match.
        typedAnswer=answerBox.getText().toString().toUpperCase();
        answerBox.setText("");
        textBoxView.setText("");
        // Sets surveyMode to 1 and starts the 8-second timer. The guess is not checked inside this
        // method.
        surveyMode=1;
        surveyTimer=new SurveyTimer(this,8000,100).start();
    }

    public void wrongAnswer(){
        smallTimerLayout.startAnimation(disappearAnim);
        tetotText.setVisibility(View.VISIBLE);
        tetotText.startAnimation(tetotAnim);
        playWrongSound();
        // Saves the miss count that the caller has just raised. Two timers start together: one
        // untracked 1-second timer and one held in tetotTimer.
        updateSurvey();
        new TetotTimer(this, 1000, 100).start();
        tetotTimer=new TetotDelayTimer(this,2000,1000).start();
    }

    public void closeRound(){
        // The answer timer panel is hidden at once rather than animated out, and the next step
        // runs from a 2-second timer.
        smallTimerLayout.setVisibility(View.INVISIBLE);
        nextRoundTimer=new NextRoundTimer(this, 2000, 1000).start();
    }

    public void restartOpenRound(){
        showRoundPanel();
    }

    public void saveNextRound(){
        // Saves the current score with the next round number, so the next load of the player row
        // starts there.
        saveScore(totalScore,round+1);
    }

    public void startRound(){
        logoLayout.setVisibility(View.VISIBLE);
        // Hides the logo and opens the round panel, with the title blank while the 500 ms timer
        // runs.
        logoLayout.startAnimation(logoHideAnim);
        roundChangeLayout.startAnimation(leftOpenAnim);
        roundTitleText.setText("");
        openRoundTimer=new OpenRoundTimer(this, 500, 100).start();
    }

    public void showRoundPanel(){
        // Clears roundEnded, then closes the round panel over the board for 3 seconds.
        roundEnded=false;
        roundChangeLayout.setVisibility(View.VISIBLE);
        roundChangeLayout.startAnimation(leftCloseAnim);
        logoLayout.startAnimation(logoShowAnim);
        closeRoundTimer=new CloseRoundTimer(this, 3000, 100).start();
    }

    @Override
    public void onBackPressed(){
        // Back leaves through leaveGame, so timers are stopped before MainActivity opens.
        leaveGame();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_game_baru);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // dbHelper is used by most database methods below, so it is created before any of them
        // run.
        dbHelper=new DatabaseHelper(this);
        database=dbHelper.getWritableDatabase();
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        questionText = findViewById(R.id.soal);
        answerBox = findViewById(R.id.text_box);
        mainScroll = findViewById(R.id.layout_utama_game);
        inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        player = new MediaPlayer();
        textBoxView = findViewById(R.id.text_box_textview);
        roundText = findViewById(R.id.text_babak);
        roundTitleText=findViewById(R.id.babak_ke_berapa);
        scoreText = findViewById(R.id.text_score);
        timerText = findViewById(R.id.text_timer);
        tetotText = findViewById(R.id.tetot);
        surveyProveText = findViewById(R.id.survey_membuktikan);
        surveyBgLayout = findViewById(R.id.survey_membuktikan_bg);
        adDelayText = findViewById(R.id.jeda_iklan);
        submitButton = findViewById(R.id.tombol_submit);
        playButton=findViewById(R.id.tombol_play_game);
        numberText1 = findViewById(R.id.no_urut1);
        answerText1 = findViewById(R.id.text_jawaban1);
        valueText1 = findViewById(R.id.text_nilai1);
        numberText2 = findViewById(R.id.no_urut2);
        answerText2 = findViewById(R.id.text_jawaban2);
        valueText2 = findViewById(R.id.text_nilai2);
        numberText3 = findViewById(R.id.no_urut3);
        answerText3 = findViewById(R.id.text_jawaban3);
        valueText3 = findViewById(R.id.text_nilai3);
        numberText4 = findViewById(R.id.no_urut4);
        answerText4 = findViewById(R.id.text_jawaban4);
        valueText4 = findViewById(R.id.text_nilai4);
        numberText5 = findViewById(R.id.no_urut5);
        answerText5 = findViewById(R.id.text_jawaban5);
        valueText5 = findViewById(R.id.text_nilai5);
        usernameText = findViewById(R.id.text_username);
        smallTimerText=findViewById(R.id.text_timer_kecil);
        wrongIcon1 = findViewById(R.id.salah_1);
        wrongIcon2 = findViewById(R.id.salah_2);
        wrongIcon3 = findViewById(R.id.salah_3);
        circleIcon1 = findViewById(R.id.lingkar_1);
        circleIcon2 = findViewById(R.id.lingkar_2);
        timerSpinner=findViewById(R.id.timer_putar);
        smallTimerSpinner=findViewById(R.id.timer_putar_kecil);
        wrongIcon1.setVisibility(View.INVISIBLE);
        wrongIcon2.setVisibility(View.INVISIBLE);
        wrongIcon3.setVisibility(View.INVISIBLE);
        questionBank=new QuestionBank();
        questionBank.fillData();
        questionBank.countData();
        // Read after fillData and countData have run on the bank instance.
        maxRound=QuestionBank.total;
        correctAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_jawaban_benar);
        slideAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide);
        tetotAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_tetot);
        fadeOutAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_out);
        disappearAnim=AnimationUtils.loadAnimation(getApplicationContext(),R.anim.menghilang);
        rightOpenAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_babak_kanan_buka);
        rightCloseAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_babak_kanan_tutup);
        leftOpenAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_babak_kiri_buka);
        leftCloseAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_babak_kiri_tutup);
        spinLeftAnim=AnimationUtils.loadAnimation(getApplicationContext(),R.anim.anim_putaran_ke_kiri);
        spinRightAnim=AnimationUtils.loadAnimation(getApplicationContext(),R.anim.anim_putaran_ke_kanan);
        logoHideAnim=AnimationUtils.loadAnimation(getApplicationContext(),R.anim.anim_hilangkan_logo_gerak);
        logoShowAnim=AnimationUtils.loadAnimation(getApplicationContext(),R.anim.anim_munculkan_logo_gerak);
        timerSpinAnim=AnimationUtils.loadAnimation(getApplicationContext(),R.anim.anim_timer_putar_20);
        smallTimerSpinAnim=AnimationUtils.loadAnimation(getApplicationContext(),R.anim.anim_timer_putar_20_kecil);
        answerLayout1 = findViewById(R.id.tempat_jawaban1);
        answerLayout2 = findViewById(R.id.tempat_jawaban2);
        answerLayout3 = findViewById(R.id.tempat_jawaban3);
        answerLayout4 = findViewById(R.id.tempat_jawaban4);
        answerLayout5 = findViewById(R.id.tempat_jawaban5);
        smallTimerLayout=findViewById(R.id.timer_kecil);
        roundChangeLayout=findViewById(R.id.layout_babak_berganti);
        answerBoxLayout = findViewById(R.id.layout_tempat_jawaban_text_box);
        logoLayout=findViewById(R.id.logo_gerak);
        continueButton=findViewById(R.id.tombol_continue);
        shareButton=findViewById(R.id.tombol_share);
        shareButton.setClickable(false);
        continueButton.setClickable(false);


        circleIcon1.startAnimation(spinLeftAnim);
        circleIcon2.startAnimation(spinRightAnim);
        timerSpinner.startAnimation(timerSpinAnim);
        smallTimerSpinner.startAnimation(smallTimerSpinAnim);
        Typeface typeFace;
        typeFace=Typeface.createFromAsset(getAssets(),"fonts/huruf.ttf");
        timerText.setTypeface(typeFace);
        smallTimerText.setTypeface(typeFace);
        playButton.setTypeface(typeFace);
        roundTitleText.setTypeface(typeFace);
        continueButton.setTypeface(typeFace);
        shareButton.setTypeface(typeFace);
        submitButton.setTypeface(typeFace);
        // Each text change in the answer box is handed to AnswerWatcher, which gets this activity.
        answerBox.addTextChangedListener(new AnswerWatcher(this));
        // The order matters: countSurvey sets surveyCount, loadPlayer sets round and username, and
        // resetRound restores saved rows. Only then is a fresh question parsed, and only when no
        // saved rows exist.
        countSurvey();
        loadPlayer();
        resetRound();
        if(surveyCount==0) {
            loadQuestion();
        }
        logoLayout.setVisibility(View.VISIBLE);
        roundChangeLayout.setVisibility(View.VISIBLE);
        // The play button is offered only while round is below the bank's total. Otherwise the end
        // message is shown instead.
        if (round < maxRound){
            playButton.setVisibility(View.VISIBLE);
            roundTitleText.setText("Babak " + round);
        }
        if (round >= maxRound){
            playButton.setVisibility(View.GONE);
            roundTitleText.setText("THE END\nTunggu update-an selanjutnya ya");
        }

        //untuk iklannya
        interstitialAd = createInterstitialAd();
        loadAdRequest();
        AdView adView = findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().build());
        Log.d("kuda","sat - 2 ");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the helper that owns the connections opened through it.
        dbHelper.close();
        Runtime.getRuntime().gc();
    }

    public void skipSurvey(){
        // Ends the round without asking for an answer: it hides the timer, closes the panel and
        // deletes the saved survey rows.
        smallTimerLayout.setVisibility(View.INVISIBLE);
        showRoundPanel();
        clearSurvey();
    }

    public void showSurvey(){
        // Hides the input area and fills all five rows and their points, including rows the player
        // never guessed.
        answerBoxLayout.setVisibility(View.GONE);
        answerText1.setText(answerMain[1]);
        answerText2.setText(answerMain[2]);
        answerText3.setText(answerMain[3]);
        answerText4.setText(answerMain[4]);
        answerText5.setText(answerMain[5]);
        valueText1.setText(points[1] + "");
        valueText2.setText(points[2] + "");
        valueText3.setText(points[3] + "");
        valueText4.setText(points[4] + "");
        valueText5.setText(points[5] + "");
        // Only the display is clamped to 0. totalScore itself keeps its negative value.
        if (totalScore < 0) {
            scoreText.setText("0");
        } else {
            scoreText.setText(totalScore + "");
        }
        roundChangeLayout.setVisibility(View.VISIBLE);
        roundTitleText.setText("Inilah Hasil\nSurveinya");
        revealTimer=new RevealAnswersTimer(this,3000,1000).start();
    }

    //database loader method
    public void loadPlayer() {
        // The loop keeps overwriting, so with several rows in tbl_data the last row read wins.
        // Column order is name, score, an extra value and round.
        database = dbHelper.getWritableDatabase();
        cursor = database.rawQuery("SELECT*FROM" + " " + "tbl_data", null);
        while (cursor.moveToNext()) {
            username = cursor.getString(0);
            totalScore = Integer.parseInt(cursor.getString(1));
            extraValue = Integer.parseInt(cursor.getString(2));
            round = Integer.parseInt(cursor.getString(3));
        }
        cursor.close();
        // Backticks in the stored name are shown as spaces.
        usernameText.setText(username.replace("`", " "));
        scoreText.setText(totalScore + "");
    }

    public void countSurvey() {
        // Uses a separate helper and closes its connection. The database field is left holding
        // that closed connection until another method reassigns it, as loadPlayer does right after
        // in onCreate.
        database = new DatabaseHelper(this).getWritableDatabase();
        cursor = database.rawQuery("SELECT*FROM" + " " + "tbl_survei", null);
        surveyCount = 0;
        while (cursor.moveToNext()) {
            surveyCount++;
        }
        cursor.close();
        database.close();
    }

    public void clearSurvey() {
        // Uses whatever connection the field holds. It does not fetch one from dbHelper itself.
        database.delete("tbl_survei", null, null);
    }

    public void saveSurvey() {
        // resetRound runs first, so the texts saved below are the blank "....." marks unless
        // loadSurvey found older rows.
        resetRound();
        database = dbHelper.getWritableDatabase();
        // Writes five rows, one per slot (nomor 1 to 5). Each row repeats the question and all
        // five shown texts and adds that slot's points and answer variants. salah, benar and point
        // start at '0'.
        for (int i = 1; i < 6; i++) {
            String query = "INSERT" + " " +
                    "into" + " " +
                    "tbl_survei" + " " +
                    "(`nomor`,`soal`,`jawaban1`,`jawaban2`,`jawaban3`,`jawaban4`,`jawaban5`,`nilai`,`babak`,`salah`,`benar`,`point`,`jawaban_versi1`,`jawaban_versi2`,`jawaban_versi3`)" + " " +
                    "values" + " " +
                    "(?,?,?,?,?,?,?,?,?,'0','0','0',?,?,?)";
            database.execSQL(query, new Object[]{
                    i,
                    questionText.getText().toString(),
                    answerText1.getText().toString(),
                    answerText2.getText().toString(),
                    answerText3.getText().toString(),
                    answerText4.getText().toString(),
                    answerText5.getText().toString(),
                    points[i],
                    String.valueOf(round),
                    String.valueOf(answerMain[i]),
                    String.valueOf(answerAlt1[i]),
                    String.valueOf(answerAlt2[i])});
        }
    }

    public void updateSurvey() {
        // Every row with the current babak gets the same texts and counters, so loadSurvey can
        // read them from row 1 alone.
        database = dbHelper.getWritableDatabase();
        String query = "UPDATE" + " " +
                "tbl_survei" + " " +
                "set" + " " +
                "jawaban1" + " = ?,"
                + "jawaban2" + " = ?,"
                + "jawaban3" + " = ?,"
                + "jawaban4" + " = ?,"
                + "jawaban5" + " = ?," +
                "salah" + " = ?," +
                "benar" + " = ? " +
                "WHERE" + " " +
                "babak" + " = ?";
        database.execSQL(query, new Object[]{
                answerText1.getText().toString(),
                answerText2.getText().toString(),
                answerText3.getText().toString(),
                answerText4.getText().toString(),
                answerText5.getText().toString(),
                String.valueOf(wrongCount),
                String.valueOf(correctCount),
                String.valueOf(round)});
    }

    /**
     * Rows are assigned to slots in the order of nomor, the slot each was saved for. The column
     * positions 1 to 14 read here must follow the column order listed in saveSurvey's INSERT.
     */
    public void loadSurvey() {
        database = dbHelper.getWritableDatabase();
        // With no rows saved, the loop does not run and the blank board from resetRound stays as
        // it is.
        cursor = database.rawQuery("SELECT*FROM" + " " + "tbl_survei ORDER BY nomor", null);
        int row = 1;
        while (cursor.moveToNext()) {
            points[row] = Integer.parseInt(cursor.getString(7));
            answerMain[row]=cursor.getString(12);
            answerAlt1[row]=cursor.getString(13);
            answerAlt2[row]=cursor.getString(14);
            questionText.setText(cursor.getString(1));
            // Counters and texts are the same in every row, so only the first one is applied.
            if (row == 1) {
                wrongCount = Integer.parseInt(cursor.getString(9));
                correctCount = Integer.parseInt(cursor.getString(10));
                answerText1.setText(cursor.getString(2));
                answerText2.setText(cursor.getString(3));
                answerText3.setText(cursor.getString(4));
                answerText4.setText(cursor.getString(5));
                answerText5.setText(cursor.getString(6));
            }
            row++;
        }
        cursor.close();
        // Point values are shown only for rows already revealed, that is rows whose text is not
        // the "....." mark.
        if (!answerText1.getText().equals(".....")) {
            valueText1.setText(points[1] + "");
        }
        if (!answerText2.getText().equals(".....")) {
            valueText2.setText(points[2] + "");
        }
        if (!answerText3.getText().equals(".....")) {
            valueText3.setText(points[3] + "");
        }
        if (!answerText4.getText().equals(".....")) {
            valueText4.setText(points[4] + "");
        }
        if (!answerText5.getText().equals(".....")) {
            valueText5.setText(points[5] + "");
        }
        updateWrongIcons();
    }

    public void openMainActivity(){
        // Opened as a new task. This activity is not finished here.
        mainIntent = new Intent(this, MainActivity.class);
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(mainIntent);
    }

    public void cancelTimers(){
        // Each timer is cancelled only if its field has been assigned. Timers that were never
        // started stay null and are skipped.
        if(answerTimer!=null){
            Log.d("kuda","waktu tunggu sedang berjalan");
            answerTimer.cancel();
        }
        if(roundChangeTimer!=null){
            Log.d("kuda","waktu ganti babak sedang berjalan");
            roundChangeTimer.cancel();
        }
        if(surveyTimer!=null){
            Log.d("kuda","waktu survey sedang berjalan");
            surveyTimer.cancel();
        }
        if(tetotTimer!=null){
            Log.d("kuda","waktu anim tetot sedang berjalan");
            tetotTimer.cancel();
        }
        if(nextRoundTimer!=null){
            Log.d("kuda","waktu ganti babak sedang berjalan");
            nextRoundTimer.cancel();
        }
        if(openRoundTimer!=null){
            Log.d("kuda","waktu buka babak sedang berjalan");
            openRoundTimer.cancel();
        }
        if(closeRoundTimer!=null){
            Log.d("kuda","waktu tutup babak sedang berjalan");
            closeRoundTimer.cancel();
        }
        if(revealTimer!=null){
            Log.d("kuda","waktu kasih tau jawaban sedang berjalan");
            revealTimer.cancel();
        }
        if(thinkingTimer!=null){
            Log.d("kuda","waktu mikir sedang berjalan");
            thinkingTimer.cancel();
        }
        if(scoreWarningTimer!=null){
            Log.d("kuda","waktu peringatan skor sedang berjalan");
            scoreWarningTimer.cancel();
        }
    }

    private void shareApp() {
        // Opens the system chooser with a plain-text subject and message, so the player picks the
        // target app.
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Game Kuis Family 100");
        shareIntent.putExtra(Intent.EXTRA_TEXT, "Main game seru asah otak. Download aja, filenya kecil dan gratis. Klik aja >> https://play.google.com/store/apps/details?id=com.talvivik.family10012");
        startActivity(Intent.createChooser(shareIntent, "Share via"));
    }
}
