package database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores custom emoticons in their own database file, separate from the favorite and recent ones.
 * Each public method opens and closes its own connection.
 */
public class CustomEmotionDatabaseHandler extends SQLiteOpenHelper {

	// Database name
	private static final String Database_NAME = "myemodatabase";

	// Table name
	public static final String TABLE_CONTACTS = "customemo";

	public CustomEmotionDatabaseHandler(Context context) {
		// Version 1. Raising it runs onUpgrade, which drops the table and every stored emoticon
		// with it.
		super(context, Database_NAME, null, 1);
	}

	// Closing database connection
	private static void closeDatabase(SQLiteDatabase db) {
		try {
			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public boolean addEmoticon(String EmoticonText) {
		// Open database for writing
		SQLiteDatabase db = this.getWritableDatabase();

		// Creating content values

		ContentValues values = new ContentValues();
		values.put("txt", EmoticonText);
		values.put("lastcopy", System.currentTimeMillis());

		// Insert Row
		long newid = db.insert(TABLE_CONTACTS, null, values);

		// Close database
		try {
			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// SQLite insert returns -1 on failure, so false means no row was added.
		return newid != -1;
	}

	// Deleting a Emoticon
	public void deleteContact(String emoText) {
		// txt has no unique constraint, so this removes every row holding that text.
		if (emoText != null) {
			// Open database for writing
			SQLiteDatabase db = this.getWritableDatabase();

			// Deleting Row
			db.delete(TABLE_CONTACTS, "txt = ?", new String[] { emoText });

			// Close database
			closeDatabase(db);
		}
	}

	public List getAllEmoticons() {
		List contactList = new ArrayList();
		// Open database for writing
		SQLiteDatabase db = this.getWritableDatabase();

		String selectQuery = "SELECT  * FROM " + TABLE_CONTACTS;
		Cursor cursor = db.rawQuery(selectQuery, null);
		// Looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				Emoticon contact = new Emoticon();
				// Columns are read by position, so this relies on the _id, txt, lastcopy order set
				// in onCreate.
				contact.setID(Integer.parseInt(cursor.getString(0)));
				contact.setText(cursor.getString(1));
				contact.setLastcopy(cursor.getLong(2));
				// Adding contact to list
				contactList.add(contact);
			} while (cursor.moveToNext());
		}

		// Close database
		try {
			db.close();
			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

		// return contact list
		return contactList;
	}

	// Getting contacts Count
	public int getContactsCount() {
		String countQuery = "SELECT  * FROM " + TABLE_CONTACTS;
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(countQuery, null);
		int count = cursor.getCount();
		cursor.close();

		// return count
		return count;
	}

	// Creating Tables
	@Override
	public void onCreate(SQLiteDatabase db) {
		// Keep this column order in step with the positional reads in getAllEmoticons.
		String CREATE_CONTACTS_TABLE = "CREATE TABLE " + TABLE_CONTACTS + "("
				+ "_id INTEGER PRIMARY KEY," + "txt TEXT," + "lastcopy INTEGER"
				+ ")";
		db.execSQL(CREATE_CONTACTS_TABLE);
	}

	// Upgrading database
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

		// Drop older table if existed
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_CONTACTS);

		// Create tables again
		onCreate(db);
	}

	// Updating a Contact
	public void updateContact(String con, String newtext) {
		if (con != null && newtext != null) {
			// Open database for writing
			SQLiteDatabase db = this.getWritableDatabase();

			// Updating Row
			ContentValues values = new ContentValues();
			values.put("txt", newtext);
			// Rows are matched by text, not by _id, so every row whose txt equals con gets the new
			// text.
			db.update(TABLE_CONTACTS, values, "txt = ?", new String[] { con });

			// Close database
			closeDatabase(db);
		}
	}

	public void updateLastCopy(String emoText) {
		// Open database for writing
		SQLiteDatabase db = this.getWritableDatabase();
		// Updating Row
		ContentValues values = new ContentValues();
		// lastcopy holds epoch milliseconds and is overwritten on each copy.
		values.put("lastcopy", System.currentTimeMillis());
		db.update(TABLE_CONTACTS, values, "txt = ?", new String[] { emoText });
		// Close database
		closeDatabase(db);
	}

}
