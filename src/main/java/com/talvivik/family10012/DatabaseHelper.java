/*
 * Opens family100.db through SQLiteOpenHelper, which calls onCreate only when the file doesn't
 * exist yet, so both tables are built once per install.
 */
package com.talvivik.family10012;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The player (tbl_data) and the round in play (tbl_survei). Game_baru reads both by column
 * position, so the column order here is the order it expects.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "family100.db";
    /**
     * Raising this calls onUpgrade on existing files instead of onCreate, and onUpgrade does
     * nothing, so a table change here reaches only new installs.
     */
    private static final int DATABASE_VERSION = 1;

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Every column here is TEXT, so score and babak come back as strings; MainActivity stores
        // "0", "0" and "1" for a new player.
        db.execSQL("CREATE TABLE tbl_data (nama TEXT, score TEXT, tambahan TEXT, babak TEXT)");
        // nilai is the only INTEGER column in either table.
        db.execSQL("CREATE TABLE tbl_survei (nomor TEXT, soal TEXT, jawaban1 TEXT, jawaban2 TEXT, jawaban3 TEXT,"
                + " jawaban4 TEXT, jawaban5 TEXT, nilai INTEGER, babak TEXT, salah TEXT, benar TEXT, point TEXT,"
                + " jawaban_versi1 TEXT, jawaban_versi2 TEXT, jawaban_versi3 TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
