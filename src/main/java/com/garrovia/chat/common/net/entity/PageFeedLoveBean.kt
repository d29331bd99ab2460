/*
 * Extends PageBean with four string fields: title, desc, viewNum, pic.
 */
package com.garrovia.chat.common.net.entity

class PageFeedLoveBean<T>(val title: String, val desc: String, val viewNum: String, val pic: String) : PageBean<T>()
