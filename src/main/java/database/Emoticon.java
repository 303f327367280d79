/*
 * Holds one emoticon row: its id, text and last-copy time, which the handlers set from
 * System.currentTimeMillis(); handlers fill it through setID, setText and setLastcopy.
 */
package database;

public class Emoticon {

	// fields
	int _id;
	String _text;
	long _lastcopy;

	// Empty constructor
	public Emoticon() {

	}

	// constructor
	public Emoticon(int id, String text, long lastcopy) {
		this._id = id;
		this._text = text;
		this._lastcopy = lastcopy;
	}

	// constructor
	public Emoticon(String text, long lastcopy) {
		// _id stays 0 here until setID or set_id assigns it.
		this._text = text;
		this._lastcopy = lastcopy;
	}

	public int getID() {
		return this._id;
	}

	public long getLastcopy() {
		return this._lastcopy;
	}

	// getting text
	public String getText() {
		return this._text;
	}

	/**
	 * Reads the same _id field as getID.
	 */
	public int get_id() {
		return _id;
	}

	public void setID(int id) {
		this._id = id;
	}

	public void setLastcopy(long lastcopy) {
		this._lastcopy = lastcopy;
	}

	// setting text
	public void setText(String text) {
		this._text = text;
	}

	public void set_id(int _id) {
		this._id = _id;
	}
}
