/*
 * Groups the account helpers used around login. It maps server error codes to resource strings,
 * formats phone numbers typed on the login screens and caches the last phone or email used, and
 * builds tip popups. logout clears the cached login and avatar, refetches user data as a guest
 * through getGuestData, closes the trade socket and posts bus and LiveData events so screens
 * refresh. showTokenErrorDialog wraps logout in a single dialog guarded by the TokenStatusManager
 * force-out flag. updateUserInfo, updateUserMarketInfo and the guest fetches compare the stored
 * User with the new one and call sendMarketChangeBus when the market address changes.
 */
package com.cyvavan.home.ui.helper;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.ActionMode;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.CacheDiskStaticUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ViewUtils;
import com.cyvavan.R;
import com.cyvavan.base.helper.SimpleCommonObserver;
import com.cyvavan.base.http.EnvUrl;
import com.cyvavan.base.ui.CyvavanApplication;
import com.cyvavan.base.utils.RxRetry;
import com.cyvavan.home.bean.IsNeedAuthBean;
import com.cyvavan.home.bean.LoginBean;
import com.cyvavan.home.bean.User;
import com.cyvavan.home.interfaces.OnItemClickListener;
import com.cyvavan.home.message.viewmodel.MsgCenterViewModel;
import com.cyvavan.home.model.UserChangeManager;
import com.cyvavan.home.model.UserModel;
import com.cyvavan.home.push.modle.PushModle;
import com.cyvavan.home.ui.activity.LauncherActivity;
import com.cyvavan.home.ui.activity.MainActivity;
import com.cyvavan.market.model.QuoteSocketManager;
import com.cyvavan.market.quotation.view.activity.QuotationActivity;
import com.cyvavan.market.utils.OptionalLinkHelper;
import com.cyvavan.trade.bean.LoginState;
import com.cyvavan.trade.common.LoginType;
import com.cyvavan.trade.model.TradeSocketManager;
import com.cyvavan.trade.receiver.LoginStateManager;
import com.cyvavan.trade.receiver.TokenStatusManager;
import com.cyvavan.trade.receiver.UserInfoStateManager;
import com.cyvavan.widget.dialog.BasicTipDialog;
import com.cyvavan.widget.dialog.StandingAuthorizationDialog;
import com.selnerex.common.utils.ButtonUtil;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;

import java.lang.reflect.Field;
import java.util.regex.Pattern;

public class LoginHelper {

	/**
	 * Values accepted by getFinishClass to pick the activity the back stack is unwound to; any
	 * other value falls back to MainActivity.
	 */
	public static final String LOGIN_FINISH_TO_MAIN = "FINISH_TO_MAIN";
	public static final String LOGIN_FINISH_TO_QUOTATION = "FINISH_TO_QUOTATION";
	private boolean mIsWelcomeSkipMainToLogin = false;
	/**
	 * Disk cache keys; saveUserLoginString clears both before writing one, so at most one of phone
	 * or email is cached at a time.
	 */
	private static final String SAVE_LOGIN_PHONE = "save_login_phone";
	private static final String SAVE_LOGIN_EMAIL = "save_login_email";
	/**
	 * Volatile so the double-checked locking in getInstances never hands out a partly built
	 * instance.
	 */
	private static volatile LoginHelper instance;
	/**
	 * 请求参数问题
	 */
	private final String INVALID_REQUEST = "2010000";

	/**
	 * 未经过授权的请求源 (ClientId 不存在、 请求源 Domain 和已注册的 Domain 不匹配)
	 */
	private final String UNAUTHORIZED_CLIENT = "2010001";

	/**
	 * 请求参数中的 response_type 有误
	 */
	private final String UNSUPPORTED_RESPONSE_TYPE = "2010002";

	/**
	 * 请求参数中的 scope 值有误
	 */
	private final String INVALID_SCOPE = "2010003";

	/**
	 * 无效的认证令牌(可能是 ClientId 有误、 ClientSecret 有误、 ClientId 所对应的 scope 有误)
	 */
	private final String INVALID_CLIENT = "2010004";

	/**
	 * 无效的世界令牌(可能是 code 有误、 refresh_token 有误)
	 */
	private final String INVALID_GRANT = "2010005";

	/**
	 * 请求参数中 grant_type 的取值有误
	 */
	private final String UNSUPPORTED_GRANT_TYPE = "2010006";

	/**
	 * 认证请求中的 redirect_uri 无效
	 */
	private final String INVALID_REDIRECT_URI = "2010110";

	/**
	 * 认证请求中的 code 无效(code
	 * 不存在、已经失效或者已经被使用)
	 */
	private final String INVALID_AUTH_CODE = "2010111";

	/**
	 * 认证请求中的 access_token 无效
	 */
	private final String INVALID_ACCESS_TOKEN = "2010112";

	/**
	 * 认证请求中的 refresh_token 无效
	 */
	private final String INVALID_REFRESH_TOKEN = "2010113";

	/**
	 * 认证请求中的 access_token 已经过期
	 */
	private final String EXPIRED_ACCESS_TOKEN = "2010114";

	/**
	 * 认证请求中的 refresh_token 已经过期
	 */
	private final String EXPIRED_REFRESH_TOKEN = "2010115";

	/**
	 * 服务器内部异常
	 */
	private final String SERVER_ERROR = "1011000";

	/**
	 * 服务暂时不可用(网关错误 )
	 */
	private final String TEMPORARILY_UNAVAILABLE = "1011001";

	/**
	 * 资源请求有误(可能是 access_token 不存在/无效/过期 或者其他非错误原因被清理,
	 * 或者是RPC 的 Method 不存在, 或者其他服务拒绝)
	 */
	private final String ACCESS_DENIED = "2011002";

	/**
	 * 用户不存在
	 */
	private final String USER_NOT_FOUND = "2011100";

	/**
	 * 用户被禁用
	 */
	private final String USER_IS_DISABLE = "2011101";

	/**
	 * 该设备被锁定,请使用已认证的设备登录
	 */
	private final String UNCERTIFIED_DEVICE = "2011102";

	/**
	 * type 未支持The type is not supported
	 */
	private final String UNSUPPORTED_PWD_TYPE = "2011103";

	/**
	 * 用户名或者密码错误
	 */
	private final String USERNAME_PWD_UNMATCHED = "2011104";

	/**
	 * 手机号不能为空
	 */
	private final String PHONE_NUMBER_IS_EMPTY = "2011200";

	/**
	 * 错误的手机格式
	 */
	private final String MALFORMED_FORMAT_PHONE_NUMBER = "2011201";

	/**
	 * 错误的国别码
	 */
	private final String MALFORMED_FORMAT_PHONE_CODE = "2011202";

	/**
	 * 密码长度应该为 6-16 字符
	 */
	private final String PASSWORD_LENGTH_6_TO_16 = "2011203";

	/**
	 * 密码包含不支持的字符
	 */
	private final String PASSWORD_CONTAINS_UNSUPPORTED_CHARACTERS = "2011204";

	/**
	 * 密码格式有误
	 */
	private final String MALFORMED_FORMAT_PASSWORD = "2011205";

	/**
	 * 新邮箱已经存在
	 */
	private final String NEW_EMAIL_ALREADY_EXISTS = "2011206";

	/**
	 * 新手机号码已经存在
	 */
	private final String NEW_PHONE_NUMBER_ALREADY_EXISTS = "2011207";

	/**
	 * 用户不存在
	 */
	private final String USER_DOES_NOT_EXISTS = "2011208";

	/**
	 * 手机号和邮箱地址不能同时为空
	 */
	private final String PHONE_AND_EMAIL_CANNOT_BE_EMPTY = "2011209";

	/**
	 * 邮箱地址格式错误
	 */
	private final String MALFORMED_FORMAT_EMAIL = "2011210";

	/**
	 * 使能项参数异常
	 */
	private final String ENABLE_PARAMS_ABNORMAL = "2011211";

	/**
	 * 用户设备不存在
	 */
	private final String USER_DEVICE_NOT_FOUND = "2011212";
	/**
	 * 短信验证码不匹配
	 */
	private final String SMS_CODE_UNMATCHED = "2011213";

	/**
	 * 密码未设置
	 */
	private final String PWD_NON_NULL = "2011215";


	/**
	 * Shared by getGuestData and initUserInfo to request user info, including as a guest after
	 * logout.
	 */
	private UserModel userModel = new UserModel();
	/**
	 * 错误码code转字符串
	 *
	 * @param code 错误码code
	 */
	public String errorCodeToString(String code) {
		String msg;
		// The constants are final fields with literal values, so they work as case labels. Codes
		// with no case, such as UNAUTHORIZED_CLIENT, fall to the default text with the raw code
		// appended. A null code makes the switch throw NullPointerException.
		switch (code) {
			case INVALID_REQUEST:
				msg = CyvavanApplication.getContext().getString(R.string.INVALID_REQUEST);
				break;
			case INVALID_ACCESS_TOKEN:
				msg = CyvavanApplication.getContext().getString(R.string.INVALID_ACCESS_TOKEN);
				break;
			case INVALID_REFRESH_TOKEN:
				msg = CyvavanApplication.getContext().getString(R.string.INVALID_REFRESH_TOKEN);
				break;
			case EXPIRED_ACCESS_TOKEN:
				msg = CyvavanApplication.getContext().getString(R.string.EXPIRED_ACCESS_TOKEN);
				break;
			case EXPIRED_REFRESH_TOKEN:
				msg = CyvavanApplication.getContext().getString(R.string.EXPIRED_REFRESH_TOKEN);
				break;
			case USER_NOT_FOUND:
			case USER_DOES_NOT_EXISTS:
				msg = CyvavanApplication.getContext().getString(R.string.USER_DOES_NOT_EXISTS);
				break;
			case USER_IS_DISABLE:
				msg = CyvavanApplication.getContext().getString(R.string.USER_IS_DISABLE);
				break;
			case UNCERTIFIED_DEVICE:
				msg = CyvavanApplication.getContext().getString(R.string.UNCERTIFIED_DEVICE);
				break;
			case MALFORMED_FORMAT_PASSWORD:
			case PASSWORD_CONTAINS_UNSUPPORTED_CHARACTERS:
			case PASSWORD_LENGTH_6_TO_16:
				msg = CyvavanApplication.getContext().getString(R.string.MALFORMED_FORMAT_PASSWORD);
				break;
			case USERNAME_PWD_UNMATCHED:
				msg = CyvavanApplication.getContext().getString(R.string.USERNAME_PWD_UNMATCHED);
				break;
			case SMS_CODE_UNMATCHED:
				msg = CyvavanApplication.getContext().getString(R.string.SMS_CODE_UNMATCHED);
				break;
			case PWD_NON_NULL:
				msg = CyvavanApplication.getContext().getString(R.string.PWD_NON_NULL);
				break;
			default:
				msg = "服务器错误: " + code;
				break;
		}
		return msg;
	}



	/**
	 * Double-checked locking: the unsynchronized null test skips the lock once the instance
	 * exists, and the second test inside the lock stops two threads that both saw null from each
	 * creating one.
	 */
	public static LoginHelper getInstances() {
		if (instance == null) {
			synchronized (LoginHelper.class) {
				if (instance == null) {
					instance = new LoginHelper();
				}
			}
		}
		return instance;
	}

	/**
	 * 去掉 +86 前缀及所有非数字字符
	 */
	public String formatPhoneNum(String phone){
		// The alternation drops a literal "+86" as a whole, and the class drops every other
		// non-digit, including a lone '+'. "+86 138-1234-5678" becomes "13812345678".
		return Pattern.compile("(\\+86)|[^0-9]").matcher(phone).replaceAll("");
	}

	/**
	 * 手机号加上空格
	 * @param phone 手机号码
	 * @return String
	 */
	public String addPhoneSpace(String phone){
		// Numbers of 8 or 10 characters are returned untouched, counted before spaces are removed.
		if(isHkPhone(phone)){
			return phone;
		}
		// Strips old spaces, then inserts one after the 3rd and one after the 7th digit:
		// "13812345678" becomes "138 12345678", then "138 1234 5678".
		String s = phone.replace(" ","");
		//判断长度是否大于3
		if(s.length() > 3){
			s = s.substring(0,3) + " " + s.substring(3);
		}
		if(s.length() > 8){
			s = s.substring(0,8) + " " + s.substring(8);
		}
		return s;
	}


	/**
	 *  注册手机号/忘记密码手机号：输入格式为3加空格加4加空格加4
	 * @param s 输入字
	 * @param currentType 光标当前在第几位
	 * @param before 0表示新加字符,1表示删除
	 * @param mPhone
	 */
	public void formatMainlandPhone(CharSequence s, int currentType, int before, EditText mPhone) {
		if (s == null || s.length() == 0) {
			return;
		}
		// Rebuilds the text so spaces sit only at index 3 and 8. Characters at those two input
		// positions are kept even if they are spaces, so existing separators survive. Any other
		// space is dropped.
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < s.length(); i++) {
			if (i == 3 || i == 8 || s.charAt(i) != ' ') {
				sb.append(s.charAt(i));
				// When the builder reaches 4 or 9 characters and the last one is not a space, a
				// space is inserted before it. Typing "1381" with currentType 3 gives "138 1".
				if ((sb.length() == 4 || sb.length() == 9)) {
					char c = sb.charAt(sb.length() - 1);
					if (c != ' ') {
						sb.insert(sb.length() - 1, ' ');
					}
				}
			}
		}
		// The text is rewritten only when it changed, which stops the watcher that calls this from
		// looping on its own setText.
		if (!sb.toString().equals(s.toString())) {
			//光标应该跳到的位置
			int index = currentType + 1;
			//获取当前光标位置的字符
			char c = sb.charAt(currentType);
			// Continuing "1381": index starts at 4, sb.charAt(3) is a space and before is 0, so
			// index becomes 5 and the cursor lands after the new "1". On a delete that lands on a
			// space the cursor moves one back instead.
			if (c == ' ') {
				//判断是新加字符还是删除
				if (before == 0) {
					index++;
				} else {
					index--;
				}
			} else {
				if (before == 1) {
					index -= 1;
				}
			}
			mPhone.setText(sb.toString());
			mPhone.setSelection(index);
		}
	}

	/**
	 * Shows tips in a BasicTipDialog whose heading and button text both come from string
	 * resources.
	 */
	public void showLoginTipsPopup(Activity mActivity, String tips, String title) {
		BasicTipDialog dialog = new BasicTipDialog(mActivity);
		dialog.setTypeData(0,CyvavanApplication.getApp().getString(R.string.tip_tips),tips,CyvavanApplication.getApp().getString( R.string.i_know)).show();

	}

	/**
	 * Inflates popup_login_tips into a fixed 260 by 146 dp PopupWindow centred on screen.
	 * tv_ensure shows title when it is non-empty, and a null tips shows as empty text.
	 */
	public void showLoginTipsPopup(Activity mActivity, String tips, String title,OnItemClickListener listener) {

		View view = LayoutInflater.from(mActivity).inflate(R.layout.popup_login_tips, null);
		final TextView tv_ensure = view.findViewById(R.id.tv_ensure);
		if (!TextUtils.isEmpty(title)) {
			tv_ensure.setText(title);
		}
		TextView tv_content = view.findViewById(R.id.tv_content);
		tv_content.setText(TextUtils.isEmpty(tips) ? "" : tips);
		final PopupWindow mPopupWindow = new PopupWindow(view, ConvertUtils.dp2px(260), ConvertUtils.dp2px(146));
		// The background drawable, focusable and outside-touchable settings let a touch outside or
		// the back key dismiss the popup.
		mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
		final WindowManager.LayoutParams params = mActivity.getWindow().getAttributes();
		//设置透明度为0.5f
		params.alpha = 0.5f;
		mActivity.getWindow().setAttributes(params);
		// Dims the activity window while the popup is up. The dismiss listener below resets alpha
		// to 1 and clears the flag, so every way of closing undoes the dim.
		mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		mPopupWindow.setFocusable(true);
		mPopupWindow.setOutsideTouchable(true);
		mPopupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);

		mPopupWindow.setOnDismissListener(() -> {
			params.alpha = 1f;
			mActivity.getWindow().setAttributes(params);
			mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		});

		//设置popwindow消失
		tv_ensure.setOnClickListener(v -> {
			// Dismisses before calling listener, which must be non-null; it receives the view, an
			// empty string and null.
			mPopupWindow.dismiss();
			listener.onItemClick(v, "", null);
		});
	}

	/**
	 * 保存用户登录账号
	 *
	 * @param userName
	 */
	public void saveUserLoginString(String userName) {
		// An empty or null name returns at once and leaves the cached phone and email as they
		// were.
		if (TextUtils.isEmpty(userName)) {
			return;
		}
		clearPhoneAndEmail();    //先清除手机号和邮箱的缓存
		// An email goes under the email key. Anything else has its country prefix cut and is
		// cached only if 11 digits remain or it is 8 or 10 long. If it fails that check, nothing
		// is cached, since both keys were already cleared. 8613812345678 leaves 11 digits and is
		// stored.
		if (RegexUtils.isEmail(userName)) {
			CacheDiskStaticUtils.put(SAVE_LOGIN_EMAIL, userName);
		} else {
			String phoneNum = interceptPhone(userName);
			if(phoneNum.length() == 11 || isHkPhone(phoneNum)){
				CacheDiskStaticUtils.put(SAVE_LOGIN_PHONE, userName);
			}
		}
	}

	/**
	 * Judges only by length: 8 or 10 characters, with no check of the digits.
	 */
	private boolean isHkPhone(String phoneNum){
		return phoneNum.length() == 8 || phoneNum.length() == 10;
	}

	/**
	 * Cuts the first matching country prefix in the order 86, 852/853/886, 1, 65, 60. Input needs
	 * at least three characters unless it starts with 86, because the second test calls
	 * substring(0,3).
	 */
	public String interceptPhone(String phone){
		String phoneNum = phone;
		if(phoneNum.substring(0,2).equals("86")){
			//大陆
			phoneNum = phoneNum.substring(2);
		}else if(phoneNum.substring(0,3).equals("852") || phoneNum.substring(0,3).equals("853") || phoneNum.substring(0,3).equals("886")){
			phoneNum = phoneNum.substring(3);
			//港澳台
		}else if(phoneNum.substring(0,1).equals("1")){
			//美国
			phoneNum = phoneNum.substring(1);
		}else if(phoneNum.substring(0,2).equals("65")){
			//星加坡
			phoneNum = phoneNum.substring(2);
		}else if(phoneNum.substring(0,2).equals("60")){
			//马来西亚
			phoneNum = phoneNum.substring(2);
		}
		return phoneNum;
	}
	/**
	 * 国际电话所属地区
	 * @return 0:大陆 1:香港 2:澳门 3:台湾 4:美国 5:星加坡 6:马来西亚
	 */
	public int getPhoneRegionType(String phone){
		// Uses the same prefix order as interceptPhone, so the two agree on which prefix a number
		// carries.
		String phoneNum = phone;
		if(phoneNum.substring(0,2).equals("86")){
			//大陆
			return 0;
		}else if(phoneNum.substring(0,3).equals("852") ){
			//香港
			return 1;
		}else if(phoneNum.substring(0,3).equals("853")){
			//澳门
			return 2;
		}else if(phoneNum.substring(0,3).equals("886")){
			//台湾
			return 3;
		}else if(phoneNum.substring(0,1).equals("1")){
			//美国
			return 4;
		}else if(phoneNum.substring(0,2).equals("65")){
			//星加坡
			return 5;
		}else if(phoneNum.substring(0,2).equals("60")){
			//马来西亚
			return 6;
		}else{
			// No known prefix; getPhoneRegion turns -1 into "86", as it does for 0.
			return -1;
		}
	}
	/**
	 * 根据地区类型获取国际电话前缀
	 * @return 国际电话前缀
	 */
	public String getPhoneRegion(int type){
		// Inverse of getPhoneRegionType: 0, -1 and any other value map to "86".
		switch (type){
			case 1:
				return "852";
			case 2:
				return "853";
			case 3:
				return "886";
			case 4:
				return "1";
			case 5:
				return "65";
			case 6:
				return "60";
			default:
				return "86";
		}
	}

	/**
	 * 获取登录保存的手机号码
	 *
	 * @return
	 */
	public String getUserLoginPhone() {
		return CacheDiskStaticUtils.getString(SAVE_LOGIN_PHONE);
	}

	/**
	 * 获取登录保存的邮箱
	 *
	 * @return
	 */
	public String getUserLoginEmail() {
		return CacheDiskStaticUtils.getString(SAVE_LOGIN_EMAIL);
	}

	/**
	 * 清除手机号和邮箱缓存
	 */
	private void clearPhoneAndEmail() {
		// Removes both keys so a later save keeps only one kind of account.
		CacheDiskStaticUtils.remove(SAVE_LOGIN_PHONE);
		CacheDiskStaticUtils.remove(SAVE_LOGIN_EMAIL);
	}

	/**
	 * Region types follow getPhoneRegionType. 13 fits the mainland layout from
	 * formatMainlandPhone: 11 digits plus 2 spaces.
	 */
	public int getPhoneMaxLength(int type){
		switch (type){
			case 1:
			case 2:
			case 5:
				//香港,澳门,星加坡
				return 8;
			case 3:
			case 4:
				return 10;
			default:
				//大陆及其他特殊手机号
				return 13;
		}
	}
	/**
	 * 禁止复制粘贴
	 * @param editText
	 */
	public void disableCopyAndPaste(final EditText editText) {
		// A null field is ignored. Any exception while wiring listeners is printed, and listeners
		// already set stay in place.
		if (editText == null) return;
		try {
			//禁止长按
			editText.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View v) {
					// Consuming the long click stops the default selection menu from opening.
					return true;
				}
			});
			//禁止长按
			editText.setLongClickable(false);
			// On each press, the editor's insertion and selection controllers are switched off
			// again. Returning false lets the touch still move the cursor and open the keyboard.
			editText.setOnTouchListener(new View.OnTouchListener(){
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					if( event.getAction() == MotionEvent.ACTION_DOWN ){
						setInsertionDisabled(editText);
					}
					return false;
				}
			});
			// Returning false from onCreateActionMode cancels the selection action mode, so no
			// copy, cut or paste toolbar appears.
			editText.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
				@Override
				public boolean onCreateActionMode(ActionMode mode, Menu menu) {
					return false;
				}
				@Override
				public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
					return false;
				}
				@Override
				public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
					return false;
				}
				@Override
				public void onDestroyActionMode(ActionMode mode) { }
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reaches hidden framework fields by reflection. If a field is missing on a platform version,
	 * the exception is printed and the remaining steps are skipped.
	 */
	private void setInsertionDisabled(EditText editText) {
		try {
			Field editorField = TextView.class.getDeclaredField("mEditor");
			editorField.setAccessible(true);
			Object editorObject = editorField.get(editText);
			// Editor is not public, so it is loaded by name and its two controller flags are set
			// to false on this field's editor instance.
			Class<?> editorClass = Class.forName("android.widget.Editor");
			Field mInsertionControllerEnabledField = editorClass.getDeclaredField("mInsertionControllerEnabled");
			mInsertionControllerEnabledField.setAccessible(true);
			mInsertionControllerEnabledField.set(editorObject, false);
			Field mSelectionControllerEnabledField = editorClass.getDeclaredField("mSelectionControllerEnabled");
			mSelectionControllerEnabledField.setAccessible(true);
			mSelectionControllerEnabledField.set(editorObject, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public void getFinishClass(String type) {
		// Null, empty or unknown types keep MainActivity as the target.
		Class<? extends Activity> finishClass = MainActivity.class;
		if (!TextUtils.isEmpty(type)) {
			switch (type) {
				case LOGIN_FINISH_TO_MAIN:
					finishClass = MainActivity.class;
					break;
				case LOGIN_FINISH_TO_QUOTATION:
					finishClass = QuotationActivity.class;
					break;
			}
		}
		// Finishes every activity above finishClass while keeping finishClass itself, because
		// includeSelf is false.
		ActivityUtils.finishToActivity(finishClass, false);
	}


	/**
	 * Order matters: the avatar file and the per-user data keyed by user_no go first. getGuestData
	 * then reads the old User before clearing login data. Trade sessions and the esop settings are
	 * reset last.
	 */
	public void logout() {
		//清空保存的本地头像
		if(FileUtils.isFileExists(AccountUtil.getUserHeadPortraitPath())){
			FileUtils.delete(AccountUtil.getUserHeadPortraitPath());
		}
		LoginBean loginBean = AccountUtil.getLoginData();
		if (loginBean != null) {
			// A missing user_no is reported through TokenStatusManager, and removeUserData is
			// still called with null.
			if (loginBean.getUser_no() == null) {
				TokenStatusManager.getInstance().postTokenErrToBugly("退出登录", "没有user_no  refresh_token: "+loginBean.getRefresh_token());
			}
			UserChangeManager.INSTANCE.removeUserData(loginBean.getUser_no());
		}
		getGuestData();
		resetTradeData();
		EnvUrl.setEsopUrl(0);
		CyvavanApplication.getApp().getAppViewModel(MsgCenterViewModel.class).setEsopClient(false);
	}

	/**
	 * Type 0 shows the generic "log in again" text with a confirm button.
	 */
	public void forceLoginOut() {
		showTokenErrorDialog(0,"");
	}

	public void loginKickOut(String date) {
		showTokenErrorDialog(1,date);
	}

	public void showTokenErrorDialog(int type,String date) {
		// The force-out flag allows only one token dialog at a time; later triggers return while
		// it is set.
		if (TokenStatusManager.getInstance().isForceOut()) {
			LogUtils.d("正在弹窗中-----触发强制退出登录");
			return;
		}
		// Skipped while the launcher is on top or the user is already a guest, so no logout or
		// dialog happens there.
		if (ActivityUtils.getTopActivity() instanceof LauncherActivity) return;
		if (AccountUtil.isGuest()) return;

		// The flag is set before logout and before the UI-thread post, so calls that arrive
		// meanwhile are rejected.
		TokenStatusManager.getInstance().setForceOut(true);
		LoginHelper.getInstances().logout();
		ViewUtils.runOnUiThread(() -> {
			try {
				// Closes any earlier dialog tagged DIALOG_LOGOUT on the top activity before
				// showing the new one.
				hideAllDialogs(ActivityUtils.getTopActivity(), "DIALOG_LOGOUT");
				String content = CyvavanApplication.getApp().getString(R.string.please_log_in_again);
				String rightTitle = CyvavanApplication.getApp().getString(R.string.confirm);
				if(type == 1){
					content = CyvavanApplication.getApp().getString(R.string.login_kick_out_tip,date);
					rightTitle = CyvavanApplication.getApp().getString(R.string.i_know);
				}
				// Not cancellable, so the user must press the button. The confirm handler unwinds
				// to MainActivity and then starts the login flow.
				BasicTipDialog tipDialog = new BasicTipDialog(ActivityUtils.getTopActivity())
						.setContentGravity(Gravity.CENTER)
						.isCancelDialog(false)
						.setTypeData(0, "", content, rightTitle)
						.setAgree1Listener((dialog, which) -> {
							ActivityUtils.finishToActivity(MainActivity.class, false);
							startLogin();
						});
				// Clearing the flag on dismiss lets a later token error show a dialog again.
				tipDialog.setOnDismissListener(dialog -> {
					TokenStatusManager.getInstance().setForceOut(false);
				});
				tipDialog.show();
			}catch (Exception e){
				// If building or showing the dialog throws, the flag is cleared so later errors
				// are not blocked.
				TokenStatusManager.getInstance().setForceOut(false);
			}
		});
	}

	/**
	 * Closes the trade socket first, then wipes in-memory login state for futures, A shares, funds
	 * and forex.
	 */
	public void resetTradeData() {
		//关闭交易socket连接
		TradeSocketManager.getInstance().disconnect();
		//清理期货用户数据
		TradeSocketManager.getInstance().getTradeLoginHelper().resetLoginStateMemoryData(LoginType.FUTURES);
		//清理A股用户数据
		TradeSocketManager.getInstance().getTradeLoginHelper().resetLoginStateMemoryData(LoginType.STOCK);
		//清理基金用户数据
		TradeSocketManager.getInstance().getTradeLoginHelper().resetLoginStateMemoryData(LoginType.FUND);
		//清理外汇用户数据
		TradeSocketManager.getInstance().getTradeLoginHelper().resetLoginStateMemoryData(LoginType.FOREX);
	}

	/**
	 * Skipped for guests. Despite its name, oldUser is the fresh data that gets saved.
	 */
	public void updateUserInfo(User oldUser) {
		if (AccountUtil.isGuest()) {
			return;
		}
		// The stored user is read before oldUser overwrites it, so marketUrlIsChange compares the
		// previous record with the new one.
		User user = AccountUtil.getUserInfo();
		AccountUtil.saveUserInfo(oldUser);
		if (user != null && AccountUtil.marketUrlIsChange(user, oldUser)) {
			sendMarketChangeBus();
		}
		// Runs after saving, then posts true so observers reload user info.
		PushModle.registerGeTui(); //users/me接口成功后注册个推
		//更新用户用户信息状态
		UserInfoStateManager.getInstances().mUserInfoLiveData.postValue(true);
	}

	/**
	 * 更新用户行情配置信息
	 *
	 */
	public void updateUserMarketInfo(User.MarketBean marketBean) {
		// Returns without saving if no user is stored or marketBean is null.
		User user = AccountUtil.getUserInfo();
		if (user == null || marketBean == null){
			return;
		}
		// Only market, trading accounts and the user part are set on the new object, which then
		// replaces the stored one.
		User u = new User();
		u.setMarket(marketBean);
		u.setTradingAccountList(user.getTradingAccountList());
		u.setUser(user.getUser());
		AccountUtil.saveUserInfo(u);
		if(AccountUtil.marketUrlIsChange(user,u)){
			//如果行情地址改变
			sendMarketChangeBus();
		}
	}

	/**
	 * 发送行情地址改变消息
	 */
	public void sendMarketChangeBus(){
		// Runs on the UI thread and clears quote subscriptions before posting, so listeners of
		// marketUrlChange start from an empty subscription set.
		ViewUtils.runOnUiThread(() -> {
			//如果行情地址改变，取消之前的订阅
			QuoteSocketManager.getInstance().clearAllSubscribe();
			BusUtils.post("marketUrlChange");
		});
	}

	private void resetUserState() { //删除账户数据，本地缓存删除数据
		//自选列表修改
		BusUtils.post("getUserInfoSuccess");
		//清除本地的自选列表
		OptionalLinkHelper.get().initLinkList();
		// Sticky, so subscribers that register after this post still receive the login change.
		BusUtils.postSticky("changeLoginState");
		BusUtils.post("trade_account_update");
		//放在最后更新用户登录状态，免得前面数据没清理干净,导致出现异常问题
		LoginState loginState = new LoginState();
		loginState.setType(LoginType.PHONE);
		loginState.setPhoneLogin(false);
		LoginStateManager.getInstance().mLoginLiveData.postValue(loginState);
		UserInfoStateManager.getInstances().mUserInfoLiveData.postValue(true);
	}

	/**
	 * Reads the stored user before clearLoginData wipes it, so the guest result can be compared
	 * with the previous market address.
	 */
	private void getGuestData() {
		//用于对比用户连接行情地址是否改变
		User oldUserInfo = AccountUtil.getUserInfo();
		AccountUtil.clearLoginData(); //先清楚本地数据
		resetUserState();
		/**
		 * 请求用户数据游客身份
		 */
		userModel.getUserInfoInThread().retryWhen(new RxRetry(1))
				.subscribe(new SimpleCommonObserver<User>() {
					@Override
					public void action(User o) {
						// A null result saves nothing and sends no market change.
						if (o != null) {
							AccountUtil.saveUserInfo(o);
							if (oldUserInfo != null && AccountUtil.marketUrlIsChange(oldUserInfo, o)) {
								sendMarketChangeBus();
							}
						}
					}

					@Override
					public void onError(Throwable e) {
						// Only logs the failure; the user stays cleared with no stored user info.
						TokenStatusManager.getInstance().addTokenLog("退出登录错误日志", "如果是刷新token失败上面会有错误 如果上面没有错误说明是获取用户信息接口错误  具体错误信息：" + e.getMessage());
					}
				});
	}

	/**
	 * At the start without a stored user info (a first start as a guest): fetches it as getGuestData
	 * does, so that the quote channel gets its address from the market part.
	 */
	public void initUserInfo() {
		// Returns at once when user info is already stored.
		if (AccountUtil.getUserInfo() != null) return;
		userModel.getUserInfoInThread().retryWhen(new RxRetry(1))
				.subscribe(new SimpleCommonObserver<User>() {
					@Override
					public void action(User o) {
						AccountUtil.saveUserInfo(o);
						// Sent on every success, since there is no earlier record to compare with.
						sendMarketChangeBus();
					}
				});
	}

	/**
	 * 手机号模糊展示
	 *
	 * @param phone
	 * @return
	 */
	public static String vaguePhone(String phone) {
		// Null or fewer than 4 characters gives an empty string.
		if (TextUtils.isEmpty(phone) || phone.length() < 4) {
			return "";
		}
		String lastFour = phone.substring(phone.length() - 4);
		// 11 or more characters keep the first 3 and last 4: "13812345678" becomes "138****5678".
		// Shorter numbers become "****" plus the last 4.
		if (phone.length() >= 11) {
			phone = phone.substring(0, 3) + "****" + lastFour;
		} else {
			phone = "****" + lastFour;
		}
		return phone;
	}

	/**
	 * Unknown types give an empty string; a null type throws NullPointerException in the switch.
	 */
	public static String getThirdTypeText(String type) {
		String text = "";
		switch (type) {
			case "qq":
				text = StringUtils.getString(R.string.share_qq);
				break;
			case "wechat":
				text = StringUtils.getString(R.string.wechat);
				break;
			case "weibo":
				text = StringUtils.getString(R.string.weibo);
				break;
		}
		return text;
	}

	/**
	 * wechat is 0, weibo is 1, qq is 2, and anything else is -1. A null type throws.
	 */
	public static int getThirdTypeInt(String type) {
		int thirdTypeInt = -1;
		switch (type) {
			case "qq":
				thirdTypeInt = 2;
				break;
			case "wechat":
				thirdTypeInt = 0;
				break;
			case "weibo":
				thirdTypeInt = 1;
				break;
		}
		return thirdTypeInt;
	}

	/**
	 * Fixed display names; unknown types give an empty string.
	 */
	public static String getThirdTypeString(String type) {
		String name = "";
		switch (type) {
			case "qq":
				name = "QQ";
				break;
			case "wechat":
				name = "微信";
				break;
			case "weibo":
				name = "新浪微博";
				break;
		}
		return name;
	}

	/**
	 * Joins the uid and access token with an underscore, for example "123_abc".
	 */
	public static String getWeiBoAuthCode(Oauth2AccessToken token) {
		return token.getUid() + "_" + token.getAccessToken();
	}

	/**
	 * 获取本机名称
	 */
	public static String getDevicesName() {
		// The manufacturer is the fallback. The bluetooth_name secure setting replaces it when
		// that setting is non-empty, and any exception keeps the fallback.
		String baseOs = DeviceUtils.getManufacturer();
		try {
			String mDevName = Settings.Secure.getString(CyvavanApplication.getContext().getContentResolver(), "bluetooth_name");
			if (!TextUtils.isEmpty(mDevName)) {
				baseOs = mDevName;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return baseOs;
	}

	public static void startLogin() {
		// If ButtonUtil reports a repeat for this id within 1500 ms, no login flow starts, so
		// double taps open it once.
		if (ButtonUtil.isFastDoubleClick(1000001, 1500)) {
			return;
		}
		CmccLoginHelper.getInstance().startLogin();
	}

	/**
	 * 显示用户是否同意静默授权升级弹窗
	 */
	public static void showUserNeedAuthDialog(FragmentManager supportFragmentManager,String tag,IsNeedAuthBean isNeedAuthBean) {
		// Static flags on the dialog class block a second copy while one is requested or showing.
		if(StandingAuthorizationDialog.getMIsRequestDialog() || StandingAuthorizationDialog.getMIsShowDialog()){
			return;
		}
		StandingAuthorizationDialog authorizationDialog = new StandingAuthorizationDialog();
		authorizationDialog.setDisagreeContent(StringUtils.getString(R.string.standing_authorization_dialog_disagree_content));
		authorizationDialog.setAgreeContent(StringUtils.getString(R.string.standing_authorization_dialog_agree_content,isNeedAuthBean.getDate()));
		// showNow commits the fragment at once, so the dialog is attached when this method
		// returns.
		authorizationDialog.showNow(supportFragmentManager,tag);
	}


	/**
	 * Only FragmentActivity hosts are searched. Only the fragment with the given tag is dismissed,
	 * and only if it is added. dismissAllowingStateLoss lets this run even after the host saved
	 * its state.
	 */
	private void hideAllDialogs(Activity topActivity, String tag) {
		if (topActivity instanceof FragmentActivity) {
			Fragment dialog = ((FragmentActivity) topActivity).getSupportFragmentManager().findFragmentByTag(tag);
			if (dialog != null && dialog.isAdded()) {
				DialogFragment dialogFragment = (DialogFragment) dialog;
				dialogFragment.dismissAllowingStateLoss();
			}
		}
	}
}
