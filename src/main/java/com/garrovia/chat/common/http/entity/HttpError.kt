/*
 * Enumerates server result codes, each with an optional message. HTTP_SUCCESS (200) is the value
 * that ApiResponse.isSuccess compares against, and every other entry marks an error case. Only
 * some entries carry message text, so callers that show a message may need their own wording. Both
 * fields are var, so they can be changed at runtime.
 */
package com.garrovia.chat.common.http.entity

enum class HttpError(var code: Int, var errorMsg: String) {

    //账号已注销
    CANCEL_ACCOUNT_ERROR(1971, ""),

    //性别不符
    SEX_ERROR(1988, "性别不符，男修改为女"),

    SEX_ERROR_2(1987, "性别不符，女修改为男"),

    //未满18岁
    SEX_ERROR_3(1986, "未满18岁"),

    //疑似非真人资料
    NOT_HUMAN(1985, ""),

    INVITE_TIMEOUT(1984, "邀请码过期"),

    FEED_NOT_FOUND(1981, "feed不可见"),

    //用户被禁用
    INVALID_USER(1991, ""),


    //用户被禁用
    INVALID_BY_USER(1990, ""),

    //用户实名认证
    VIEW_NEED_REAL_NAME(1993, ""),

    //用户需要提交头像认证
    VIEW_NEED_AVATAR_CERTIFICATION(1982, ""),

    //只能是 汇率的倍数
    VIEW_MONEY_BIT_ERROR(1994, ""),

    //金额低了
    VIEW_MONEY_ENOUGH_ERROR(1995, ""),

    //输入错误
    VIEW_INPUT_ERROR(1996, ""),

    //通用错误
    VIEW_ERROR(1997, ""),

    CASH_NOT_ENOUGH_ERROR(1998, ""),

    TOKEN_EXPIRE(1999, ""),

    VIP_SETTING_ERROR(30100, ""),

    SEND_COMMON_WORDS(120006, ""),

    HTTP_SUCCESS(200, "success")
}
