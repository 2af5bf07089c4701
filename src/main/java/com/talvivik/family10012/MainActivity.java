/*
 * Launcher screen: its start handler opens the database, adds a player row only when tbl_data is
 * empty, then starts Game_baru, which reads that row.
 */
package com.talvivik.family10012;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

/**
 * The launcher: the player types a name and starts; the first start stores the player.
 */
public class MainActivity extends Activity {
    EditText nameBox;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        nameBox = findViewById(R.id.text_nama);
    }

    /**
     * Run by the start button. A name typed on a later start is ignored: with a row already there
     * nothing is written, so the stored player and progress carry on.
     */
    public void fungsi_tombol_main(View v) {
        SQLiteDatabase database = new DatabaseHelper(this).getWritableDatabase();
        Cursor cursor = database.rawQuery("SELECT*FROM tbl_data", null);
        // Game_baru shows "`" as a space, so spaces are stored as "`".
        if (cursor.getCount() == 0) {
            // A new player starts with score 0, tambahan 0 and round 1; the values are bound as
            // arguments, so quotes in a name need no escaping.
            database.execSQL("INSERT INTO tbl_data (nama, score, tambahan, babak) VALUES (?, ?, ?, ?)",
                    new Object[]{nameBox.getText().toString().replace(" ", "`"), "0", "0", "1"});
        }
        // The cursor serves only for its count and is closed before the database.
        cursor.close();
        database.close();
        startActivity(new Intent(this, Game_baru.class));
    }
}
