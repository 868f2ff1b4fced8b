/*
 * Turns an ActionType receiver code into a new ActionReceiver and, through register, attaches it
 * to a Context for a set of action names. The int code picks the class and the strings pick which
 * broadcasts reach it. onReceive then compares the action again, so a filtered name the class does
 * not check arrives but does nothing.
 */
package com.selritra.shengdoushi.receiver;

import android.content.Context;
import android.content.IntentFilter;

import com.selritra.shengdoushi.log.MyLog;

/**
 * 广播接收器的工厂类，通过本类的<code>create()</code>，生成相应的广播接收器——ActionReceiver<br>
 * ActionReceiver、ActionType以及MofangService通常配套使用<br>
 * 任何新添加的广播接收器，必须修改这三个地方：<br>
 * 首先必须在com.selritra.shengdoushi.receiver.ActionType中添加新的命令参数，参数名命令需为"ACTION_***";<br>
 * 然后必须在com.selritra.shengdoushi.receiver中添加新的控制类，继承于com.selritra.shengdoushi.receiver.ActionReceiver；<br>
 * 最后在com.selritra.shengdoushi.receiver.ReceiverFactory中添加新控制类的分支，以便按照Action Type动态生成广播接收器<br>
 */
public class ReceiverFactory {

	private static final String TAG = "ReceiverFactory";
/**
 * 广播生成
 * @param action 接收器类型，定义在com.selritra.shengdoushi.receiver.ActionType中
 * @return 返回应用程序需要的广播接收器，类型未知时返回null
 */
	public static ActionReceiver create(int action) {
		
		ActionReceiver receiver;

		// Both REFRESH_GET_POST_CHANGE_PASSWORD and REFRESH_POST_IMAGE map to
		// ChangePassWordReceiver. Any code with no case, such as 3, falls to default.
		switch (action) {
			
		case ActionType.UI_ACTION:
			receiver = new UIActionReceiver();
			break;
		case ActionType.REFRESH_PICTURE:

			receiver = new GridReceiver();
			break;
		case ActionType.REFRESH_HOME:

			receiver = new HomeReceiver();
			break;

		case ActionType.REFRESH_GET_PICTURE_SLIDE:
			receiver = new PictureSlideViewReceiver();
			break;

		case ActionType.REFRESH_GET_POST:
			receiver = new CommentReceiver();
			break;

		case ActionType.REFRESH_GET_POST_REGISTER:
			receiver = new RegisterReceiver();
			break;

		case ActionType.REFRESH_GET_POST_LOGIN:
			receiver = new LoginReceiver();
			break;

		case ActionType.REFRESH_GET_POST_CHANGE_PASSWORD:
			receiver = new ChangePassWordReceiver();
			break;
		case ActionType.REFRESH_POST_IMAGE:
			receiver = new ChangePassWordReceiver();
			break;
		case ActionType.REFRESH_GET_BBSLIST:
			receiver = new BBSListReceiver();
			break;
		case ActionType.REFRESH_GET_BBSITEM_CONTENT:
			receiver = new PostsContentReceiver();
			break;
		case ActionType.REFRESH_GET_POST_BBS:
			receiver = new BBSPostItemReceiver();
			break;
		case ActionType.REFRESH_CHILD:
			receiver = new ChildReceiver();
			break;
		default:
			receiver = null;
			MyLog.e(TAG, "ReceiverFactory - create(): unsolved action type!");
			break;
		}
		return receiver;
	}

	/**
	 * 生成action对应的广播接收器，并在context上为actions注册它
	 * @return 注册的接收器，context销毁时须注销它
	 */
	public static ActionReceiver register(Context context, int action, String... actions) {
		// Example: register(loginActivity, ActionType.REFRESH_GET_POST_LOGIN,
		// ActionType.ACTION_POST_LOGIN) builds a fresh LoginReceiver whose filter holds only
		// "mfshengdoushiActionPostLogin". With no action names, the filter matches nothing.
		ActionReceiver receiver = create(action);
		IntentFilter filter = new IntentFilter();
		for (String name : actions) {
			filter.addAction(name);
		}
		// Each receiver casts its Context to one activity type, so register must be called on that
		// activity. The caller keeps the returned object to pass to unregisterReceiver.
		context.registerReceiver(receiver, filter);
		return receiver;
	}
}
