/*
 * Holds the fields of an edit request. Every property is a mutable, nullable var that defaults to
 * null, so an instance can be built with only some of its fields set.
 */
package com.garrovia.chat.common.net.entity

/**
 * Most values are strings or Int ids, and only the two body-part fields are lists. Being a data
 * class, it gets equals and copy over all 23 properties.
 */
data class EditRequest(
    var sign: String? = null,
    var nickname: String? = null,
    var nicknameAuditState: Int? = null,
    var avatar: String? = null,
    var avatarAuditState: Int? = null,
    var bgImage: String? = null,
    var height: String? = null,
    var weight: String? = null,
    var assets: String? = null,
    var purpose: String? = null,
    var annualIncomeId: Int? = null,
    var homeProvinceId: Int? = null,
    var homeCityId: Int? = null,
    var nowProvinceId: Int? = null,
    var nowCityId: Int? = null,
    var career: String? = null,
    var userPhotos: String? = null,
    var bgVideo: String? = null,
    var birthday: String? = null,
    var audio: String? = null,
    var audioLength: Int? = null,
    var bodyPartSatisfied: List<String>? = null,
    var bodyPartExpected: List<String>? = null
)
