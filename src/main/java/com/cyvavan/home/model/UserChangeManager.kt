/*
 * Keeps a disk-cached list of switchable accounts, stored as JSON under one cache key, plus
 * in-memory flags for an add-account flow. Every read deserializes the cache again, so each
 * mutator loads the list, changes it and writes the whole list back. Depending on the caller,
 * entries are matched by userId, by loginBean.user_no or by userBean.cyvavan. Setting addUserIng
 * to true snapshots the current login and user, and loginSuccessUpd then records the new account,
 * using userChangePosition when the list is full, and resets that position.
 */
package com.cyvavan.home.model

import com.blankj.utilcode.util.CacheDiskStaticUtils
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.GsonUtils
import com.cyvavan.base.livedata.NoStickyLiveData
import com.cyvavan.home.bean.LoginBean
import com.cyvavan.home.bean.User
import com.cyvavan.home.me.bean.UserChangeBean
import com.cyvavan.home.ui.helper.AccountUtil

/**
 * 切换用户
 */
object UserChangeManager {
    //本地缓存的key
    private const val SAVE_KEY: String = "cache_user_change_key"

    //token 失效监听
    var mTokenErrorLiveData: NoStickyLiveData<Boolean> = NoStickyLiveData()


    //是否在添加中
    var addUserIng = false
        set(value) {
            // The snapshot is read from AccountUtil before the flag itself changes, and setting
            // false drops it, so the temporary fields are non-null only while adding is in
            // progress.
            if (value) {
                //开始存储临时用户
                temporaryLoginBean = AccountUtil.getLoginData()
                temporaryUserBean = AccountUtil.getUserInfo()
            } else {
                //重置临时用户
                temporaryLoginBean = null
                temporaryUserBean = null
            }
            field = value
        }

    //添加用户是否成功
    var addUserSuccess = false

    //临时存储当前正在使用的用户
    var temporaryLoginBean: LoginBean? = null
    var temporaryUserBean: User? = null

    //添加用户前用户所在的位置
    var userChangePosition: Int = -1

    var userChangeFlag: Boolean = false

    private fun saveUserChangeList(userList: MutableList<UserChangeBean>) {
        CacheDiskStaticUtils.put(SAVE_KEY, GsonUtils.toJson(userList))
    }

    fun clearUserChangeData(): Boolean {
        return CacheDiskStaticUtils.remove(SAVE_KEY)
    }

    /**
     * A missing cache entry is initialised by saving an empty list, so later reads find a stored
     * value. The returned list is a newly deserialized copy, and changes to it are lost unless it
     * is saved.
     */
    fun getUserChangeList(): MutableList<UserChangeBean> {
        val userChangeString = CacheDiskStaticUtils.getString(SAVE_KEY)
        return if (userChangeString == null) {
            val data = mutableListOf<UserChangeBean>()
            saveUserChangeList(data)
            data
        } else {
            GsonUtils.fromJson(
                userChangeString,
                GsonUtils.getListType(UserChangeBean::class.java)
            )
        }

    }

    fun loginSuccessUpd() {
        addUserSuccess = true
        val loginBean = AccountUtil.getLoginData()
        val userBean = AccountUtil.getUser()
        if (loginBean != null && userBean != null) {
            val userChangeData =
                UserChangeBean(loginBean.user_no, loginBean, userBean)
            //判断本地用户的数量 达到五个时替换添加前的位置
            val userChangeList = UserChangeManager.getUserChangeList()
            // Example: with five saved accounts, userChangePosition 2 and a userId not yet in the
            // list, entry 2 is overwritten. An existing userId instead goes through
            // updateUserChangeData and only refreshes that entry.
            if (userChangeList.size >= 5 && userChangePosition != -1 &&
                userChangeList.none { it.userId == userChangeData.userId }
            ) {
                setUserData(userChangePosition, userChangeData)
            } else {
                updateUserChangeData(userChangeData)
            }
        }
        // The position is reset even when the login data or the user is null and nothing was
        // recorded.
        userChangePosition = -1


    }

    /**
     * 添加用户
     */
    private fun updateUserChangeData(data: UserChangeBean) {
        val userList = getUserChangeList()
        if (CollectionUtils.isNotEmpty(userList)) {
            val userData = CollectionUtils.find(userList) {
                it.userId == data.userId
            }
            if (userData != null) {
                userData.loginBean = data.loginBean
                userData.userBean = data.userBean
            } else {
                //当内容达到5个时替换第一个
                if (userList.size >= 5) {
                    userList[0] = data
                } else {
                    userList.add(data)
                }
            }
        } else {
            userList.add(data)
        }
        saveUserChangeList(userList)
    }

    /**
     * 修改用户(登录信息)
     */
    fun updateUserChangeData(loginBean: LoginBean) {
        val userList = getUserChangeList()
        if (CollectionUtils.isNotEmpty(userList)) {
            val userData = CollectionUtils.find(userList) {
                it.loginBean.user_no == loginBean.user_no
            }
            userData?.let {
                // The list is written only when the refresh token differs, so an unchanged login
                // causes no disk write.
                if (loginBean.refresh_token != userData.loginBean.refresh_token) {
                    userData.loginBean = loginBean
                    saveUserChangeList(userList)
                }
            }
        }
    }

    /**
     * 修改用户(个人资料)
     */
    fun updateUserChangeData(userBean: User.UserBean) {
        val userList = getUserChangeList()
        if (CollectionUtils.isNotEmpty(userList)) {
            val userData = CollectionUtils.find(userList) {
                // Matched by cyvavan here, not by userId or user_no.
                it.userBean.cyvavan == userBean.cyvavan
            }
            userData?.let {
                userData.userBean = userBean
                saveUserChangeList(userList)
            }
        }
    }

    /**
     * 移除用户
     */
    fun removeUserData(data: UserChangeBean?) {
        data?.let {
            val userList = getUserChangeList()
            if (CollectionUtils.isNotEmpty(userList)) {
                val userData = CollectionUtils.find(userList) {
                    it.userId == data.userId
                }
                if (userData != null) {
                    userList.remove(userData)
                }
            }
            // The list is rewritten even when no entry matched.
            saveUserChangeList(userList)
        }
    }

    /**
     * 移除用户(可能存在的情况是该用户资料在当前用户设备抹去)
     */
    fun removeUserData(userNo: String?) {
        userNo?.let {
            val userList = getUserChangeList()
            if (CollectionUtils.isNotEmpty(userList)) {
                val userData = CollectionUtils.find(userList) {
                    userNo == it.loginBean.user_no
                }
                if (userData != null) {
                    userList.remove(userData)
                }
            }
            saveUserChangeList(userList)
        }
    }

    /**
     * 设置用户
     */
    fun setUserData(position: Int, newData: UserChangeBean) {
        val userList = getUserChangeList()
        if (CollectionUtils.isNotEmpty(userList)) {
            // The position must lie inside the list or this assignment throws, and an empty list
            // is saved back unchanged.
            userList[position] = newData
        }
        saveUserChangeList(userList)
    }


    /**
     * Overwrites the tokens of every saved entry. A type of -1 sets both the access and refresh
     * tokens, 0 sets only the access token and 1 sets only the refresh token. Any other type
     * changes nothing, but a non-empty list is still saved.
     */
    fun testTokenFailure(type: Int) {
        val userList = getUserChangeList()
        if (CollectionUtils.isNotEmpty(userList)) {
            userList.forEach {
                val loginBean = it.loginBean
                when (type) {
                    -1 -> {
                        loginBean.access_token = "111"
                        loginBean.refresh_token = "111"
                    }
                    0 -> {
                        loginBean.access_token = "111"
                    }
                    1 -> {
                        loginBean.refresh_token = "111"
                    }
                }

            }
            saveUserChangeList(userList)
        }
    }
}
