package com.selritra.shengdoushi.service.action;

/**
 * This class has no members; home list parsing is done in SelritraService.getHomeList.
 */
public class GetHomeList {
}
