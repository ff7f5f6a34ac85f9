/*
 * Holds the names and the create statement for the Favourites table. tables.StudentEntry gives the
 * table and column names, inheriting the _id column name from BaseColumns, and
 * commands.StudentEntry joins them into SQL.
 */
package com.brivotra.s8;

import android.provider.BaseColumns;

public abstract class SQLDemoContract {

    /* Inner class that defines the table contents */
    public static abstract class tables {
        public static abstract class StudentEntry implements BaseColumns {
            public static final String TABLE_NAME = "Favourites";
            public static final String COLUMN_NAME_IMAGE_INDEX = "imageindex";
        }
    }

    public static abstract class commands {

        private static final String TEXT_TYPE = " TEXT";
        private static final String INTEGER_TYPE = " INTEGER";
        private static final String FLOAT_TYPE = " REAL";
        private static final String COMMA_SEP = ",";
        public abstract class StudentEntry  {
            /**
             * Concatenated, this yields "CREATE TABLE Favourites ( _id TEXT PRIMARY KEY,imageindex
             * INTEGER )", with the id stored as text.
             */
            public static final String SQL_CREATE_ENTRIES =
                    "CREATE TABLE " + tables.StudentEntry.TABLE_NAME + " ( " +

                            tables.StudentEntry._ID + TEXT_TYPE + " PRIMARY KEY" + COMMA_SEP +
                            tables.StudentEntry.COLUMN_NAME_IMAGE_INDEX + INTEGER_TYPE+
                            " )";
        }
    }


}
