package com.cyvavan.home.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.SPUtils
import com.cyvavan.base.bean.BaseObjectBean
import com.cyvavan.base.helper.CommonObserver
import com.cyvavan.base.http.EnvUrl
import com.cyvavan.base.http.RetrofitOkhttpClient
import com.cyvavan.base.utils.Constants.AgreementType
import com.cyvavan.home.api.UserService
import com.cyvavan.home.bean.AgreementContentBean
import com.cyvavan.home.bean.IsNeedAuthBean
import com.selnerex.common.utils.NetHelper
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

/**
 * 常设授权: whether the user must (re)grant it, the agreement page and the grant itself. The
 * answer of isNeedAuth is remembered in SP "trade_sp" so the screens ask again after 8 hours, or
 * at once while a grant is still due.
 */
class StandingAuthorizationViewModel : ViewModel() {

    companion object {
        /** The date of the last isNeedAuth answer, whichever screen asked. */
        private var sNeedAuthDate: String? = null
    }

    val mIsNeedAuth = MutableLiveData<IsNeedAuthBean>()
    /** URL of the agreement text. */
    val mPath = MutableLiveData<String>()
    val mSubmitSuccess = MutableLiveData<Boolean>()

    private fun service() = RetrofitOkhttpClient.getInstance().getApi(EnvUrl.getCommonHttpUrl(), UserService::class.java)

    private fun body(json: JSONObject) = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString())

    fun isNeedAuth() {
        NetHelper.composeThreadToMain(service().isNeedAuth())
            .subscribe(object : CommonObserver<BaseObjectBean<IsNeedAuthBean>>() {
                override fun onNext(t: BaseObjectBean<IsNeedAuthBean>) {
                    val bean = t.data ?: return
                    if (t.code != 200) return
                    val sp = SPUtils.getInstance("trade_sp")
                    sp.put("key_show_standing_authorization_dialog_time", System.currentTimeMillis())
                    sp.put("key_whether_show_standing_authorization_dialog", bean.isIsNeedAuth)
                    sNeedAuthDate = bean.date
                    mIsNeedAuth.value = bean
                }
            })
    }

    fun queryAgreementContent(type: AgreementType) {
        NetHelper.composeThreadToMain(service().agreementContent(body(JSONObject().put("clauseCode", type.type))))
            .subscribe(object : CommonObserver<BaseObjectBean<AgreementContentBean>>() {
                override fun onNext(t: BaseObjectBean<AgreementContentBean>) {
                    val path = t.data?.path
                    if (t.code == 200 && !path.isNullOrEmpty()) {
                        mPath.value = path
                    }
                }
            })
    }

    /**
     * Grants the authorization of the date the server last asked for (the dialog's own view model
     * has not asked itself: the screen that showed it did).
     */
    fun submitUserAuthorization() {
        val json = JSONObject().put("isAgree", true).put("date", sNeedAuthDate ?: "")
        NetHelper.composeThreadToMain(service().submitUserAuthorization(body(json)))
            .subscribe(object : CommonObserver<BaseObjectBean<Any>>() {
                override fun onNext(t: BaseObjectBean<Any>) {
                    if (t.code == 200) {
                        SPUtils.getInstance("trade_sp").put("key_whether_show_standing_authorization_dialog", false)
                        mSubmitSuccess.value = true
                    }
                }
            })
    }
}
