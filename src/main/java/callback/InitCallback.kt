package callback

/** The result of registering the beauty SDK's licence (see security.AppContext). */
interface InitCallback {
    fun onSuccess(code: Int, msg: String)

    fun onFail(code: Int, errMsg: String)
}
