package com.nordenia.business.main.login;

/**
 * 处理用户登录信息
 */

public class UserInfoDataHandler {
}
