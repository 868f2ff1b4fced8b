/*
 * Creates the five tables of the database on first open and gives each one insert, clear and a
 * single-column query. openDatabase must run before any Table method, since every one of them goes
 * through the writable database it stores. closeDataBase closes the database and drops the
 * reference.
 */
package com.selritra.shengdoushi.table;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The "strategy" database: one table for each list the portal sends. Column names are the keys of
 * the portal's rows, and every value is stored as text.
 */
public class TableCollection extends SQLiteOpenHelper {
	/** 首页分类 */
	public final Table strategyTable = new Table("strategy", "catid", "parentid", "arrparentid",
			"child", "arrchildid", "catname", "type", "modeid", "siteid", "module", "style",
			"image", "description", "cont_type", "cont_style", "url");
	/** 首页推荐位 */
	public final Table fastlinkTable = new Table("fastlink", "catid", "id", "url", "title",
			"thumb", "modelid");
	/** 地会列表 */
	public final Table bbsTable = new Table("bbs", "tid", "subject", "author");
	/** 帖子内容 */
	public final Table postTable = new Table("post", "pid", "author", "message");
	/** 评论列表 */
	public final Table commentTable = new Table("comment", "id", "username", "content");

	/**
	 * Declared after the five tables because field initializers run in order. Placed earlier, the
	 * array would hold nulls and onCreate would fail.
	 */
	private final Table[] tables = { strategyTable, fastlinkTable, bbsTable, postTable,
			commentTable };
	private SQLiteDatabase mDatabase;

	public TableCollection(Context context) {
		super(context, "strategy", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		for (Table table : tables) {
			// Joining the columns with " TEXT, " and adding a final " TEXT" gives, for bbs, CREATE
			// TABLE bbs (tid TEXT, subject TEXT, author TEXT).
			db.execSQL("CREATE TABLE " + table.name + " ("
					+ TextUtils.join(" TEXT, ", table.columns) + " TEXT)");
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public void openDatabase() {
		mDatabase = getWritableDatabase();
	}

	public void closeDataBase() {
		close();
		mDatabase = null;
	}

	/**
	 * Inner rather than static, so each Table reaches the enclosing helper's current database.
	 */
	public class Table {
		private final String name;
		private final String[] columns;

		private Table(String name, String... columns) {
			this.name = name;
			this.columns = columns;
		}

		public long insert(ContentValues values) {
			// Every key of values must be a column of this table. Otherwise SQLiteDatabase.insert
			// returns -1 and stores nothing.
			return mDatabase.insert(name, null, values);
		}

		/** Deletes every row. */
		public void clear() {
			mDatabase.delete(name, null, null);
		}

		/**
		 * The values of one column, in insertion order, of the rows that selection (with its ?
		 * bound to args) picks; a null selection picks all rows.
		 */
		public List<String> column(String column, String selection, String... args) {
			List<String> values = new ArrayList<String>();
			Cursor cursor = mDatabase.query(name, new String[] { column }, selection, args, null,
					null, null);
			try {
				while (cursor.moveToNext()) {
					values.add(cursor.getString(0));
				}
			} finally {
				// Closed in finally so that a failing read doesn't leave the cursor open.
				cursor.close();
			}
			return values;
		}
	}
}
