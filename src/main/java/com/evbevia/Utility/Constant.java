package com.evbevia.Utility;

/**
 * The database that every DB helper opens: SQLiteAssetHelper copies it from
 * assets/databases/dbName on first use.
 */
public class Constant {
    public static final String dbName = "DailyUse.db";
    public static final int dbVersion = 1;
}
