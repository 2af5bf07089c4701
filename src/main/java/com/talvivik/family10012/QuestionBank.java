/*
 * Rows sit in a static array read by index: slot 0 stays empty, rounds start at 1, and countData
 * counts the filled slots from 1 up to the first null.
 */
package com.talvivik.family10012;

/**
 * The survey questions, one row per round: "QUESTION|A1|A2|A3|A4|A5|". Answers are uppercase,
 * and an answer may carry alternative spellings after "~". The last row is never played: the
 * round that reaches it shows the end message.
 */
public class QuestionBank {
    /**
     * Static, so the rows and total are shared by every instance; a gap in the numbering stops
     * countData early.
     */
    public static String[] data = new String[1000];
    public static int total;

    public void fillData() {
        data[1] = "Sebutkan buah yang berwarna kuning!|PISANG|NANAS~NENAS|MANGGA|PEPAYA~PAPAYA~KATES|DURIAN|";
        data[2] = "Sebutkan hewan yang hidup di air!|IKAN|KATAK~KODOK|BUAYA|KURA-KURA~PENYU|UDANG|";
        data[3] = "Sebutkan alat transportasi umum!|BUS~BIS|KERETA~KERETA API|OJEK|ANGKOT|TAKSI~TAXI|";
        data[4] = "Sebutkan benda yang ada di dapur!|KOMPOR|PISAU|PANCI|PIRING|GELAS|";
    }

    public void countData() {
        total = 0;
        // With rows 1 to 4 filled, total ends at 4; fillData must run first, or total stays 0.
        while (data[total + 1] != null) {
            total++;
        }
    }
}
