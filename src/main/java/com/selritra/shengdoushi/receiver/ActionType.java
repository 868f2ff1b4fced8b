/*
 * Central table of broadcast identifiers. The String constants are Intent action names that
 * senders put on a broadcast and receivers compare with equals. The int constants are receiver
 * codes that ReceiverFactory.create switches on to choose which ActionReceiver subclass to build.
 * Most action names are APP_NAME plus a suffix. A receiver reacts only to a name that is both in
 * its IntentFilter and checked in its onReceive.
 */
package com.selritra.shengdoushi.receiver;

/**
 * 本地化广播使用的Action名称与接收器类型<br>
 * <b>注意：其他地方的Action不能与其冲突</b><br>
 */
public class ActionType {

	/**
	 * Prefix for the prefixed action names. Changing it changes every such name at once, so
	 * senders and receivers stay matched only if both use these constants rather than literals.
	 */
	public static final String APP_NAME = "mfshengdoushi";
	/** 主页刷新命令 */
	public static final String ACTION_HOME_REFRESH = APP_NAME
			+ "ActionHomeRefresh";// home刷新通知
	/**
	 * Unlike most names here, this one carries no APP_NAME prefix.
	 */
	public static final String DOWNLOAD_AVATAR = "DownloadAvatar";
	/** 列表刷新命令 */
	public static final String ACTION_GRID_REFRESH = APP_NAME
			+ "ActionGridRefresh";

	public static final String ACTION_CHILD_REFRESH = APP_NAME
			+ "ActionChildrefresh";// 宝宝列表刷新

	public static final String ACTION_USERINFO_UPLOAD = APP_NAME
			+ "ActionUserinfoupload";// 个人信息修改
	/** 图片列表刷新命令 */
	public static final String ACTION_GET_PICTURE_SLIDE_REFRESH = APP_NAME
			+ "ActionGetPictureSlideRefresh";

	public static final int DOWNLOAD_BACKGROUND = 3;
	public static final String ACTION_GRID_AVATAR_REFRESH = APP_NAME
			+ "ActionDownloadBackgroundStatus";

	/** 因网络服务引起的命令 */
	public static final String ACTION_NETWORK_FAIL = APP_NAME
			+ "ActionNetworkFail";

	public static final String ACTION_VIEW_REFRESH = APP_NAME
			+ "ViewRefresh";

	/** 首页列表命令 */
	public static final String ACTION_GET_HOME_LIST = APP_NAME
			+ "ActionGetHomeList";// 首页刷新通知

	public static final String ACTION_POST_IMAGE = APP_NAME
			+ "ActionPostImage";// 头像上传结果

	public static final String ACTION_POST_REGISTER = APP_NAME
			+ "ActionPostRegister";// 注册
	public static final String ACTION_POST_LOGIN = APP_NAME
			+ "ActionPostLogin";// 登录

	public static final String ACTION_POST_CHANGE_PASSWORD = APP_NAME
			+ "ActionPostChangepassword";// 修改密码
	public static final String ACTION_POST_REFRESH = APP_NAME
			+ "ActionPostRefresh";
	public static final String ACTION_GET_REFRESH = APP_NAME
			+ "ActionGetRefresh";

	public static final String ACTION_GET_BBSLIST = APP_NAME
			+ "ActionGetBbslist";// 获取地会列表
	public static final String ACTION_GET_BBSITEM_CONTENT = APP_NAME
			+ "ActionGetBbsitemContent";// 获取地会列表item详情
	public static final String ACTION_POST_BBS_PICTRUE = APP_NAME
			+ "ActionPostbbspictrue";// 发帖时上传图片
	public static final String ACTION_REPLY_BBS_PICTRUE = APP_NAME
			+ "ActionReplybbspictrue";// 回帖时上传图片

	public static final String ACTION_POST_BBS_ITEM = APP_NAME+"ActionPostBbsitem";
			public static final String ACTION_REPLY_BBS = APP_NAME+"ActionReplybbs";

	/** UI交互事件触发命令 */
	public static final String ACTION_UIACTION = APP_NAME + "UIAction";



	/** 首页刷新 */
	public static final int REFRESH_HOME = 0x61;

	/**
	 * ReceiverFactory.create has no case for this code or for REFRESH_GRID, so passing either
	 * yields null and an error log.
	 */
	public static final int REFRESH_LIST = 0x62;
	/**
	 * The receiver codes must stay distinct, since two equal values would be duplicate case labels
	 * in ReceiverFactory.create and fail to compile.
	 */
	public static final int REFRESH_GRID = 0x63;
	/**
	 * Picture-list code, for which ReceiverFactory.create builds a GridReceiver.
	 */
	public static final int REFRESH_PICTURE = 0x65;
	/**
	 * UI界面传递的事件
	 */
	public static final int UI_ACTION = 0x64;
	/**
	 * 评论列表
	 */
	public static final int REFRESH_GET_POST = 0x66;
	/**
	 * 获取大图列表信息
	 */
	public static final int REFRESH_GET_PICTURE_SLIDE = 0x67;
	/**
	 * 注册
	 */
	public static final int REFRESH_GET_POST_REGISTER = 0x68;
	/**
	 * 登录
	 */
	public static final int REFRESH_GET_POST_LOGIN = 0x69;

	/**
	 * 修改密码
	 */
	public static final int REFRESH_GET_POST_CHANGE_PASSWORD = 0x6A;

	/**
	 * 图片上传
	 */
	public static final int REFRESH_POST_IMAGE = 0x6B;
	/**
	 * 获取地会列表
	 */
	public static final int REFRESH_GET_BBSLIST = 0x6C;
	/**
	 * 获取地会列表item的详情
	 */
	public static final int REFRESH_GET_BBSITEM_CONTENT = 0x6D;
	/**
	 * 发表帖子
	 */
	public static final int REFRESH_GET_POST_BBS = 0x6E;
	
	/**
	 * 刷新宝宝列表
	 */
	public static final int REFRESH_CHILD = 0x6F;
}
