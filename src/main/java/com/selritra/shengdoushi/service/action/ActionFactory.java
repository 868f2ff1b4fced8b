/*
 * Turns an integer type and a ContentValues bag into a broadcast intent limited to the service's
 * own package, copying a few values as extras. SelritraService calls it with itself as the context
 * and type 13 for the home refresh. Cases differ only in action string and the keys they read, and
 * any failure inside is logged and swallowed.
 */
package com.selritra.shengdoushi.service.action;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;

import com.selritra.shengdoushi.log.MyLog;
import com.selritra.shengdoushi.receiver.ActionType;
import com.selritra.shengdoushi.service.SelritraService;

public class ActionFactory {
	private static final String TAG = "ActionFactory";
	/**
	 * Overwritten with the caller on every call; it only gives each case access to getPackageName
	 * and sendBroadcast.
	 */
	private static SelritraService mService = null;

	/**
	 * The context must be a SelritraService. Otherwise the cast throws, the Throwable handler logs
	 * it and nothing is broadcast. Each case maps one type to one action string.
	 */
	public static void handleAction(ContentValues res, int type,
			Context context) {
		try {
			mService = (SelritraService) context;
			// Case order does not matter; numbers with no case, such as 10 or 15, fall to default.
			switch (type) {
			case 4: { // post register
				
				Intent myIntent = new Intent(ActionType.ACTION_POST_REGISTER);
				// setPackage keeps the broadcast inside this application's package, so only its
				// own receivers get it; every case repeats this.
				myIntent.setPackage(mService.getPackageName());
				// getAsInteger returns null when code is missing or is a non-numeric string.
				// Unboxing that null into int then throws, the outer catch logs it, and no
				// broadcast is sent.
				int code = res.getAsInteger("code");
				String msg = res.getAsString("msg");
				myIntent.putExtra("code", code);
				myIntent.putExtra("msg", msg);
				MyLog.d(TAG,"msg=" + msg);

				mService.sendBroadcast(myIntent);

				MyLog.d(TAG, "ACTION_POST_...");
				
				break;
			}
			case 5: { // post login
				
				Intent myIntent = new Intent(ActionType.ACTION_POST_LOGIN);
				myIntent.setPackage(mService.getPackageName());
				int code = res.getAsInteger("code");
				String msg = res.getAsString("msg");
				myIntent.putExtra("code", code);
				myIntent.putExtra("msg", msg);
				MyLog.d(TAG,"msg=" + msg);
				mService.sendBroadcast(myIntent);
				MyLog.d(TAG, "ACTION_POST_...");
				
				break;
			}
			case 6: { // post change password
				
				Intent myIntent = new Intent(ActionType.ACTION_POST_CHANGE_PASSWORD);
				myIntent.setPackage(mService.getPackageName());
				int code = res.getAsInteger("code");
				String msg = res.getAsString("msg");
				myIntent.putExtra("code", code);
				myIntent.putExtra("msg", msg);  
			
				MyLog.d(TAG,"msg=" + msg);
				mService.sendBroadcast(myIntent);
				MyLog.d(TAG, "ACTION_POST_...");				
				
				break;
			}
			case 8: { // post image
			
				// Cases that read nothing from res, like this one, also work when res is null.
				Intent myIntent = new Intent(ActionType.ACTION_POST_IMAGE);
				myIntent.setPackage(mService.getPackageName());
				mService.sendBroadcast(myIntent);
				MyLog.d(TAG, "TYPE_POST_IMAGE...");				
				break;
			}
			case 9: { // get bbs list
				Intent myIntent = new Intent(
						ActionType.ACTION_GET_BBSLIST);
				myIntent.setPackage(mService.getPackageName());
				
				mService.sendBroadcast(myIntent);
				MyLog.d(TAG, "ACTION_GET_BBSLIST");
				break;
			}
			case 7: { // user info upload

				Intent myIntent = new Intent(
						ActionType.ACTION_USERINFO_UPLOAD);
				myIntent.setPackage(mService.getPackageName());

				// As in case 4, code must be present while msg may be null.
				int code = res.getAsInteger("code");
				String msg = res.getAsString("msg");
				myIntent.putExtra("code", code);
				myIntent.putExtra("msg", msg);
				MyLog.d(TAG,"msg=" + msg);

				mService.sendBroadcast(myIntent);
				MyLog.d(TAG, "ACTION_POST_...");
				break;
			}
			case 13: { // home refresh
			
				Intent myIntent = new Intent(ActionType.ACTION_HOME_REFRESH);
				myIntent.setPackage(mService.getPackageName());
				// getAsBoolean yields null when the key is absent, which is the case for
				// SelritraService's call. The Boolean binds to the Serializable putExtra overload
				// without unboxing, so a null is sent rather than throwing.
				Boolean httpFailSuc = res.getAsBoolean("http_fail_suc");  // if success
				MyLog.d(TAG, "Boolean httpFailSuc=" + httpFailSuc);
				myIntent.putExtra( "target_http_fail_suc", httpFailSuc);
				
				mService.sendBroadcast(myIntent);
				break;
			}
			case 14: { // grid refresh
			
				Intent myIntent = new Intent(ActionType.ACTION_GRID_REFRESH);
				myIntent.setPackage(mService.getPackageName());
				Boolean httpFailSuc = res.getAsBoolean("http_fail_suc");  // if success
				
				myIntent.putExtra( "target_http_fail_suc", httpFailSuc);
				
				mService.sendBroadcast(myIntent);
				break;
			}
			case 16: { // post refresh
				Intent myIntent = new Intent(ActionType.ACTION_POST_REFRESH);
				myIntent.setPackage(mService.getPackageName());
				mService.sendBroadcast(myIntent);
				MyLog.d(TAG, "ACTION_POST_...");
				break;
			}
			case 17: { // get refresh
				Intent myIntent = new Intent(ActionType.ACTION_GET_REFRESH);
				myIntent.setPackage(mService.getPackageName());
				mService.sendBroadcast(myIntent);
				MyLog.d(TAG, "ACTION_GET_...");
				break;
			}
			case 25: { // child refresh
			
				Intent myIntent = new Intent(ActionType.ACTION_CHILD_REFRESH);
				myIntent.setPackage(mService.getPackageName());
				Boolean httpFailSuc = res.getAsBoolean("http_fail_suc");  // if success
				// A missing type throws on unboxing and stops the broadcast, while a missing
				// http_fail_suc only yields null.
				int cont_type = res.getAsInteger("type");
				myIntent.putExtra( "target_http_fail_suc", httpFailSuc);
				myIntent.putExtra( "type" , cont_type );
				
				mService.sendBroadcast(myIntent);
				break;
			}
			case 18: { // picture slide refresh
			
				Intent myIntent = new Intent(ActionType.ACTION_GET_PICTURE_SLIDE_REFRESH);
				myIntent.setPackage(mService.getPackageName());
				Boolean httpFailSuc = res.getAsBoolean("http_fail_suc");  // if success
				
				myIntent.putExtra( "target_http_fail_suc", httpFailSuc);
				
				mService.sendBroadcast(myIntent);
				
				MyLog.d(TAG, "TYPE_GET_PICTURE_SLIDE");
				
				
				break;
			}
			case 20: { // get bbs item content
				Intent myIntent = new Intent(ActionType.ACTION_GET_BBSITEM_CONTENT);
				myIntent.setPackage(mService.getPackageName());
				mService.sendBroadcast(myIntent);
				MyLog.d(TAG, "ACTION_GET_BBSITEM_CONTENT");
               
				break;
			}
			case 21: { // post bbs item
				Intent myIntent = new Intent(
						ActionType.ACTION_POST_BBS_ITEM);
				myIntent.setPackage(mService.getPackageName());

				// String extras pass through as read, null included, so these two cases never
				// throw on missing keys.
				String msg = res.getAsString("messageval");
				String msgstr = res.getAsString("messagestr");
				myIntent.putExtra("messageval", msg);
				myIntent.putExtra("messagestr", msgstr);
				MyLog.d(TAG, "msg=" + msg + " msgstr=" + msgstr);

				mService.sendBroadcast(myIntent);
				MyLog.d(TAG, "ACTION_POST_BBS_ITEM");
				break;
			}
			case 22: { // reply bbs
				Intent myIntent = new Intent(
						ActionType.ACTION_REPLY_BBS);
				myIntent.setPackage(mService.getPackageName());

				String msg = res.getAsString("messageval");
				String msgstr = res.getAsString("messagestr");
				myIntent.putExtra("messageval", msg);
				myIntent.putExtra("messagestr", msgstr);
				MyLog.d(TAG, "msg=" + msg + " msgstr=" + msgstr);

				mService.sendBroadcast(myIntent);

				break;
			}
			case 23: { // post bbs picture

				Intent myIntent = new Intent(
						ActionType.ACTION_POST_BBS_PICTRUE);
				myIntent.setPackage(mService.getPackageName());
				mService.sendBroadcast(myIntent);
				MyLog.d(TAG, "ACTION_POST_BBS_ITEM");
				break;
			}
			case 24: { // reply bbs picture

				Intent myIntent = new Intent(
						ActionType.ACTION_REPLY_BBS_PICTRUE);
				myIntent.setPackage(mService.getPackageName());
				mService.sendBroadcast(myIntent);
				MyLog.d(TAG, "ACTION_REPLY_BBS_ITEM");
				break;
			}

			// Unknown types are only logged; nothing is broadcast.
			default:
				MyLog.e(TAG, "ActionFactory - handleAction(): unsolved type!"
						+ type);
				break;
			}
		} catch (Throwable t) {
			// Catches everything, including a failed cast or a null res in a case that reads it,
			// so the caller never sees an exception.
			MyLog.e(TAG, "ActionFactory - handleAction()", t);
		}
	}
}
