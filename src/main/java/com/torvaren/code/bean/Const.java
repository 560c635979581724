/*
 * Holds shared constants: string keys for session and bundle attributes, plus one integer constant
 * that other classes read.
 */
package com.torvaren.code.bean;

public class Const {

	public static final int SysDb = 4;
	/**
	 * 登录的用户的session key
	 */
	public static final String jxuser = "jxUser";
	
	public static final String SESSION_SYSTEM_ID = "SESSION_SYSTEM_ID";

	public static final String DEDIRECT_URL = "dedirectUrl";
	//下单的订单的bundle key
	public static final String BUNDLE_JX_ORDER = "BUNDLE_JX_ORDER";
	
	
}
