package com.selritra.shengdoushi.receiver;

import android.content.BroadcastReceiver;

import com.selritra.shengdoushi.service.SelritraService;

/**
 * 本地化广播接收器接口与基类，每一个Receiver对应一种Fragment或Activity的Action，负责接收相关通知并处理
 */
public abstract class ActionReceiver extends BroadcastReceiver {
	/** 保留Fragment或Activity的主服务代理对象 */
	protected SelritraService mService = null;
}
