/*
 * Runs as an IntentService that, on creation, opens a shared table collection and registers a
 * receiver for UI action broadcasts. On a handled intent it downloads the home listing over HTTP
 * and parses the text as JSON. Each category, each child of a category whose child flag is "1",
 * and each position become rows inserted into the collection's tables. It then calls
 * ActionFactory.handleAction with type 13 to broadcast a home refresh. The collection lives in a
 * static field that the parse methods read, so onCreate must run before any parsing.
 */
package com.selritra.shengdoushi.service;

import android.app.IntentService;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import com.selritra.shengdoushi.log.MyLog;
import com.selritra.shengdoushi.receiver.ActionReceiver;
import com.selritra.shengdoushi.receiver.ActionType;
import com.selritra.shengdoushi.receiver.ReceiverFactory;
import com.selritra.shengdoushi.service.action.ActionFactory;
import com.selritra.shengdoushi.table.TableCollection;
import com.selritra.shengdoushi.utils.StringUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SelritraService extends IntentService {
	private static final String TAG = "SelritraService";
	/**
	 * Static, so it outlives one service instance. openDatabaseAndTable sets it, closeDataBase
	 * clears it, and the parse methods dereference it.
	 */
	public static TableCollection mTabCollection = null;
	private ActionReceiver uiActionRec = null;
	private HttpResponse mHttpResponse = null;
	private HttpEntity mHttpEntity = null;
	/**
	 * Type code passed to ActionFactory.handleAction; syncHomeList sets 13, the home refresh case.
	 */
	private int actiontype;

	/**
	 * No-argument constructor for framework instantiation; the null name goes to IntentService,
	 * which uses it to name its worker thread.
	 */
	public SelritraService() {
		super(null);
		MyLog.d(TAG, "Constructor");
	}

	public SelritraService(String name) {
		super(name);

		MyLog.d(TAG, "Constructor");
	}

	@Override
	public IBinder onBind(Intent intent) {
		MyLog.d(TAG, "onBind()");
		return super.onBind(intent);
	}

	@Override
	public void onCreate() {
		MyLog.d(TAG, "onCreate()");
		super.onCreate();

		// open database

		if (mTabCollection != null) {
			// Because the field is static, a collection left by an earlier instance may still be
			// open; it is closed before a new one replaces it.
			closeDataBase();
		}
		openDatabaseAndTable();

		registerAllReceivers();
	}

	private void registerAllReceivers() {

		MyLog.d(TAG, "registerreceivers");
		// The receiver is created once and reused; unregisterAllReceivers nulls it, so a later
		// registration builds a fresh one.
		if (uiActionRec == null) {
			uiActionRec = ReceiverFactory.create(ActionType.UI_ACTION);
		}
		IntentFilter uiActionIntentFilter = new IntentFilter(
				ActionType.ACTION_UIACTION);
		registerReceiver(uiActionRec, uiActionIntentFilter);
	}

	private void unregisterAllReceivers() {
		if (uiActionRec != null) {
			unregisterReceiver(uiActionRec);
			uiActionRec = null;
		}
	}

	@Override
	public void onStart(Intent intent, int startId) {
		MyLog.d(TAG, "onStart()");
		super.onStart(intent, startId);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		MyLog.d(TAG, "onStartCommand()");
		return super.onStartCommand(intent, flags, startId);
	}

	@Override
	public void setIntentRedelivery(boolean enabled) {
		MyLog.d(TAG, "setIntentRedelivery()");
		super.setIntentRedelivery(enabled);
	}

	public TableCollection getAllTables() {
		return mTabCollection;
	}
	
    /**
     * Deletes the database file named by the literal through the given context, returning false
     * when nothing was removed.
     */
    public boolean deleteTables(Context context){
    	return context.deleteDatabase( "strategy" );
    }

	@Override
	protected void onHandleIntent(Intent intent) {
		MyLog.d(TAG, "onHandleIntent");
		// 首页同步
		syncHomeList();
		// Never exits, so onHandleIntent does not return and the worker thread stays in this sleep
		// loop after the sync; an interrupt is only printed.
		while (true) {
			try {
				Thread.sleep(1000);

			} catch (InterruptedException e) {
				e.printStackTrace();
			}

		}

	}

	private void syncHomeList() {
		
		HttpGet hg = new HttpGet( "http://www.portal.example/api.php?op=partition&device=android&package_name=com.selritra.radish" );
		HttpClient httpclient = new DefaultHttpClient();
		InputStream is = null;
		try {
			mHttpResponse = httpclient.execute(hg);

			mHttpEntity = mHttpResponse.getEntity();

			is = mHttpEntity.getContent();

			// 处理数据
			String result = "";
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					is));

			// Lines are joined with no separator, so newlines are dropped; whitespace between JSON
			// tokens does not affect parsing.
			while (true) {
				String line = reader.readLine();
				if (line != null)
					result = result + line;
				else {
					break;
				}
			}

			MyLog.d(TAG, result);

			// Only the raw text is stored, under the key getHomeList reads back. With no
			// http_fail_suc key, ActionFactory case 13 gets null for it.
			ContentValues values = new ContentValues();
			values.put("JsonStringResult", result);
			
			getHomeList( values );

			actiontype = 13; // home refresh

			// Reached only if the request and read succeed; a network Throwable jumps to the
			// catch, so no broadcast is sent. Parse errors are caught inside getHomeList, so the
			// broadcast still follows them.
			ActionFactory.handleAction(values, actiontype,
					this);
			

		} catch (Throwable e2) {
			e2.printStackTrace();
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {

					e.printStackTrace();
				}
			}

		}
	}
 
	
	/**
	 * Each category is inserted, then each entry of its childs array when its child field is "1";
	 * "0" or any other value adds no children. Example: one category with child "1" and two childs
	 * gives three strategy rows. Any exception ends the whole walk, keeping rows already inserted
	 * and skipping the rest, positions included.
	 */
	private void getHomeList( ContentValues values ){
		try{
			String result = values.getAsString( "JsonStringResult" );
		
			JSONObject jsonObject   = new JSONObject( result );
		
			JSONObject data = jsonObject.getJSONObject("data");
			JSONArray categories = data.getJSONArray("category");
			JSONArray positions = data.getJSONArray("position");
			int i = 0; 
			for(i = 0; i < categories.length(); i ++ ){
				parseCategory( categories.getJSONObject(i) );
				
				if (! categories.getJSONObject(i).getString("child").equals("0") ){   //folder 
					if ( categories.getJSONObject(i).getString("child").equals("1")){
						JSONArray children = categories.getJSONObject(i).getJSONArray("childs");
						for ( int j = 0; j < children.length(); j ++){ 
							parseCategory( children.getJSONObject(j));
						}
						
					}
					
				}
				
			}
			for ( i = 0; i < positions.length(); i ++ ){
				parsePosition( positions.getJSONObject(i));
			}
			
		}catch ( Exception e){
			MyLog.e( TAG, "SelritraService - getHomeList():" + e.toString(), e );
		}
		
	}
	
	
	/**
	 * Copies six fields of one position into fastlinkTable. A JSONException skips only this row;
	 * other exceptions, such as a null collection, reach getHomeList's catch.
	 */
	private void parsePosition( JSONObject jsonObj ){
		try {
			String id = StringUtil.getJsonString(jsonObj, "id");
			String url = StringUtil.getJsonString(jsonObj, "url");
			String title = StringUtil.getJsonString(jsonObj, "title");
			String thumb = StringUtil.getJsonString(jsonObj, "thumb");
			ContentValues cv = new ContentValues();
			cv.put( "catid", StringUtil.getJsonString(jsonObj, "catid") );
			cv.put( "id", id );
			cv.put( "url", url );
			cv.put( "title", title );
			cv.put( "thumb", thumb );
			cv.put( "modelid", StringUtil.getJsonString(jsonObj, "modelid") );
			
			mTabCollection.fastlinkTable.insert( cv );
			MyLog.d( TAG,"id=" + id + " and url=" + url +
					"and title=" + title + " and thumb=" + thumb );
			
		} catch (JSONException e) {
			e.printStackTrace();
		}	
		
	}

	/**
	 * Copies sixteen fields into strategyTable with column names equal to the JSON keys; a
	 * JSONException drops only this row.
	 */
	private void parseCategory( JSONObject jsonObj ){
		try {
			ContentValues cv = new ContentValues();
			cv.put( "catid", StringUtil.getJsonString(jsonObj, "catid") );
			cv.put( "parentid", StringUtil.getJsonString(jsonObj, "parentid") );
			cv.put( "arrparentid", StringUtil.getJsonString(jsonObj, "arrparentid") );
			cv.put( "child", StringUtil.getJsonString(jsonObj, "child") );
			cv.put( "arrchildid", StringUtil.getJsonString(jsonObj, "arrchildid") );
			cv.put( "catname", StringUtil.getJsonString(jsonObj, "catname") );
			cv.put( "type", StringUtil.getJsonString(jsonObj, "type") );
			cv.put( "modeid", StringUtil.getJsonString(jsonObj, "modeid") );
			cv.put( "siteid", StringUtil.getJsonString(jsonObj, "siteid") );
			cv.put( "module", StringUtil.getJsonString(jsonObj, "module") );
			cv.put( "style", StringUtil.getJsonString(jsonObj, "style") );
			cv.put( "image", StringUtil.getJsonString(jsonObj, "image") );
			cv.put( "description", StringUtil.getJsonString(jsonObj, "description") );
			cv.put( "cont_type", StringUtil.getJsonString(jsonObj, "cont_type") );
			cv.put( "cont_style", StringUtil.getJsonString(jsonObj, "cont_style") );
			cv.put( "url", StringUtil.getJsonString(jsonObj, "url") );
			
			mTabCollection.strategyTable.insert( cv );
			MyLog.d( TAG, "cv=" + cv );
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
	}

	public void openDatabaseAndTable() {
		mTabCollection = new TableCollection(this);
		mTabCollection.openDatabase();
	}

	private void closeDataBase() {
		mTabCollection.closeDataBase();
		mTabCollection = null;
	}
	
	@Override
	public void onDestroy() {

		MyLog.d(TAG, "Service - onDestory()");
		// unregister all receivers
		unregisterAllReceivers();

		super.onDestroy();
	}
}
