/*
 * Creates the local SQLite database named Horoscope from two bundled SQL scripts and answers small
 * lookups against it. On first creation onCreate runs the statements from Config.sql and then
 * those from Horoscope.sql. getData reads one column of a HoroscopeDetails row by ID, while
 * CheckNotification and UpdateNotificationSet read and set the NotificationSet value in Config.
 * Each lookup method builds a fresh helper on the stored context, opens it, and closes it before
 * returning, so no connection is held between calls.
 */
package com.qualaza;

import android.content.ContentValues;
import android.content.Context;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class DataBaseHelper extends SQLiteOpenHelper{

	/**
	 * Replaced by a new helper on every lookup call and closed again at the end of that call.
	 */
	DataBaseHelper myDbHelper;
	private SQLiteDatabase myDataBase; 
	private final Context myContext;
	private static String DB_NAME = "Horoscope";

	/**
	 * Constructor Takes and keeps a reference of the passed context in order to
	 * access to the application assets and resources.
	 */
	public DataBaseHelper(Context context) {

		// Version 1 is passed and onUpgrade is empty, so a higher version would leave the existing
		// tables as they are.
		super(context, DB_NAME, null, 1);
		this.myContext = context;
	}	

	@Override
	public void onCreate(SQLiteDatabase db) {
		AssetManager assetManager = myContext.getAssets();
		StringBuilder db_creationstr = new StringBuilder();
		try (InputStream ims = assetManager.open("Config.sql");
			BufferedReader insertReader = new BufferedReader(new InputStreamReader(ims ))) {
			// Lines are appended with no separator, so a statement spread over several lines is
			// joined end to end before the split on semicolons.
			while (insertReader.ready()) {
				String insertStmt = insertReader.readLine();
				db_creationstr.append(insertStmt);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		String[] sql_scripts = db_creationstr.toString().split(";");
		for(int i=0; i<sql_scripts.length; i++){
			// Each statement runs on its own; a failing one is logged and the remaining statements
			// still execute.
			try
			{
				db.execSQL(sql_scripts[i]);

			}
			catch( SQLException e ) 
			{
				e.printStackTrace();
			}
		}
		// Horoscope.sql is loaded the same way and runs after all the Config statements.
		StringBuilder db_creationstrhoroscope = new StringBuilder();
		try (InputStream imshoroscope = assetManager.open("Horoscope.sql");
			BufferedReader insertReader1 = new BufferedReader(new InputStreamReader(imshoroscope))) {
			while (insertReader1.ready()) {
				String inserthoroscope = insertReader1.readLine();
				db_creationstrhoroscope.append(inserthoroscope);
			}

		} catch (IOException e) {
			e.printStackTrace();
		}
		String[] sql_scriptshoroscope = db_creationstrhoroscope.toString().split(";");
		for(int i=0; i<sql_scriptshoroscope .length; i++){
			try
			{
				db.execSQL(sql_scriptshoroscope [i]);
			}
			catch( SQLException e ) 
			{
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) 
	{                 
	}

	public String getData( String HoroscopenameID ,String Colname )
	{     
		myDbHelper = new DataBaseHelper(myContext);
		try
		{
			myDataBase = myDbHelper.getWritableDatabase(); 
		} catch(Exception e) 
		{
			e.printStackTrace();
		}      
		String Details="";
		Cursor c = null;
		try    
		{ 
			c = myDataBase.rawQuery("select * from HoroscopeDetails where ID=?", new String[]{HoroscopenameID});
			Log.d("Hob", HoroscopenameID+Colname);
			// If no row matches, moveToFirst leaves the cursor before any row, getString then
			// throws, and the catch leaves Details as the empty string.
			c.moveToFirst();
			// With several matching rows each pass overwrites Details, so the value from the last
			// row is returned.
			do
			{
				Details=c.getString(c.getColumnIndex(Colname));
				Log.d("Hob", Details);
				
			}

			while ( c.moveToNext());

		} 
		catch (Exception ex)
		{
			ex.printStackTrace(); 
		}
		finally
		{
			if (c != null) c.close();
			myDbHelper.close();
		}
		return Details;


	} 

	public String CheckNotification()
	{
		myDbHelper = new DataBaseHelper(myContext);
		myDataBase = myDbHelper.getWritableDatabase();
		
		// Only the first Config row is read; any exception reaches the caller after the finally
		// block has closed the cursor and the helper.
		Cursor c = myDataBase.rawQuery("select * from Config", null);
	
		try
		{
			c.moveToFirst();
			return c.getString(c.getColumnIndex("NotificationSet"));	
		}
		finally
		{
			c.close();
			myDbHelper.close();
		}
	}
	public void UpdateNotificationSet()
	{
		int ID=1;
		myDbHelper = new DataBaseHelper(myContext);
		myDataBase = myDbHelper.getWritableDatabase();
		ContentValues data = new ContentValues();
		data.put("NotificationSet","true");
		// ID is 1, so the where clause is the text 1=1, which matches every row of Config.
		myDataBase.update("Config",data,ID+"=1",null);
		myDbHelper.close();
	}
}
