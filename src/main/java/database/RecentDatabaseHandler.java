package database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Tracks recently used emoticons with their last use time. rencentlyUse inserts a text only when
 * no row already holds it.
 */
public class RecentDatabaseHandler extends SQLiteOpenHelper {

	// Database name
	private static final String DATABASE_NAME = "recentdatabase";

	// Table name
	public static final String TABLE_CONTACTS = "recent";

	public RecentDatabaseHandler(Context context) {
		// Version 1. Raising it runs onUpgrade, which drops the recent table and its history.
		super(context, DATABASE_NAME, null, 1);
	}

	// Deleting a Emoticon
	public void deleteContact(Emoticon emoticon) {

		// Open database for writing
		SQLiteDatabase db = this.getWritableDatabase();

		// Deleting Row
		db.delete(TABLE_CONTACTS, "_id = ?",
				new String[] { String.valueOf(emoticon.getID()) });

		// Close database
		try {
			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The query has no ORDER BY, so rows are not sorted by lastcopy.
	 */
	public List getAllContacts() {
		List contactList = new ArrayList();
		// Select All Query
		String selectQuery = "SELECT  * FROM " + TABLE_CONTACTS;

		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);

		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				Emoticon contact = new Emoticon();
				// Positional reads rely on the _id, txt, lastcopy column order set in onCreate.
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
		SQLiteDatabase db = this.getReadableDatabase();
		String countQuery = "SELECT  * FROM " + TABLE_CONTACTS;
		Cursor cursor = db.rawQuery(countQuery, null);
		int count = cursor.getCount();
		cursor.close();
		// return count
		return count;
	}

	// Creating Tables
	@Override
	public void onCreate(SQLiteDatabase db) {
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

	// Inserts the emoticon, or refreshes its last-copy time if it already exists
	public void rencentlyUse(String emoText) {
		// Open database for writing
		SQLiteDatabase db = this.getWritableDatabase();
		db.isOpen();

		Cursor cursor = this.getReadableDatabase().query(TABLE_CONTACTS, new String[] { "_id", "txt",
				"lastcopy" }, "txt=?", new String[] { emoText }, null, null,
				null, null);
		Emoticon eMoticon = null;
		// Only the first matching row is read. Whether one exists decides between insert and
		// update.
		if (cursor != null && cursor.moveToFirst()) {

			eMoticon = new Emoticon(Integer.parseInt(cursor.getString(0)),
					cursor.getString(1), cursor.getLong(2));

		}
		cursor.close();

		if (eMoticon == null) {
			// Creating content values

			ContentValues values = new ContentValues();
			values.put("txt", emoText);
			values.put("lastcopy", System.currentTimeMillis());

			// Insert Row
			db.insert(TABLE_CONTACTS, null, values);
		} else {
			// Updating Row
			ContentValues values = new ContentValues();
			values.put("lastcopy", System.currentTimeMillis());
			// Refreshes lastcopy on every row with this text and leaves txt and _id unchanged.
			db.update(TABLE_CONTACTS, values, "txt = ?",
					new String[] { emoText });
		}

		// Close database
		try {
			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
