/*
 * Collects a user's ID type, ID number, bank card number and mobile number, checks them, and asks
 * the view model to send a verification code for that data. init wires everything in order: it
 * reads the language flag, fills the views, attaches listeners and observers, and only then
 * requests the ID type list that the type picker needs. The camera button asks for permissions,
 * takes a photo into a MediaStore URI, compresses it, and sends it as Base64 for bank card OCR.
 * The OCR result fills the card field, which re-runs its grouping watcher. A successful code
 * request builds an EsopOtherRealBean and passes it as JSON to EsopEmailCodeRealActivity.
 */
package com.cyvavan.esop.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.UriUtils;
import com.blankj.utilcode.util.ViewUtils;
import com.cyvavan.R;
import com.cyvavan.base.ui.CyvavanApplication;
import com.cyvavan.base.ui.XActivity;
import com.cyvavan.databinding.EsopOtherRealActivityBinding;
import com.cyvavan.esop.bean.EsopIdTypeBean;
import com.cyvavan.esop.bean.EsopOtherRealBean;
import com.cyvavan.esop.bean.RealNameVerifyInfoBean;
import com.cyvavan.esop.help.EsopDataDepository;
import com.cyvavan.esop.viewmodel.EsopRealViewModel;
import com.cyvavan.home.viewmodel.CyvavanPactViewModel;
import com.cyvavan.web.EdWebViewActivity;
import com.cyvavan.web.interactive.help.Utils;
import com.cyvavan.web.interactive.help.WebViewUrlConfig;
import com.cyvavan.web.widget.EdBaseDialog;
import com.cyvavan.web.widget.SimpleMsgDialog;
import com.cyvavan.widget.dialog.BottomSelectDialog;
import com.selnerex.common.utils.EditTextUtil;
import com.selnerex.common.utils.GrammarUtils;
import com.selnerex.common.utils.MToast;
import com.wind.me.xskinloader.SkinManager;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * The observers registered in initObserve feed the fields below, so they must be attached before
 * initData starts the ID type request.
 */
public class EsopOtherRealActivity extends XActivity<EsopOtherRealActivityBinding> {

    /**
     * Fallback agreement addresses, opened only when the agreement lookup posts null; the _SC or
     * _TC one is chosen by isSimpleChina.
     */
    private final String Digital_Certificate_SC = "https://agreement.example/2021-05/2b0b8cf1-68fb-421f-9f22-80b5e34efb7f";
    private final String Digital_Certificate_TC = "https://agreement.example/2021-05/927b1a85-8ed0-4999-9d5a-9133031a6a4b";
    private CyvavanPactViewModel pactViewModel;
    private EsopRealViewModel esopRealViewModel;
    private boolean isSimpleChina;
    /**
     * Starts true, matching the checked image set in initAgreementView, so a user who never taps
     * the box passes the agreement check in checkView.
     */
    private boolean isCheck = true;
    /**
     * Set on every openCamera call, even when URI creation failed, and read back in
     * onActivityResult to find the captured photo.
     */
    private Uri mCameraUri;
    /**
     * Accepts exactly 11 digits starting with 1; for example 13912345678 passes because "39"
     * matches [46358][0-9] and eight digits follow.
     */
    private static final String REGEX_MOBILE = "^1([46358][0-9]|4[579]|66|7[0135678]|9[89])[0-9]{8}$";
    /**
     * Stays null until the user picks a type in the bottom dialog, and checkView rejects
     * submission while it is empty.
     */
    private String idType;
    /**
     * Filled only by idTypeListLiveData; an empty or null list leaves earlier entries in place,
     * and the type picker refuses to open while this is empty.
     */
    private List<EsopIdTypeBean> idTypeBeans = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.esop_other_real_activity;
    }

    @Override
    protected void initViewModel() {
        super.initViewModel();
        pactViewModel = getActivityViewModel(CyvavanPactViewModel.class);
        esopRealViewModel = getActivityViewModel(EsopRealViewModel.class);
    }

    @Override
    protected void init() {
        super.init();
        if (!NetworkUtils.isConnected()) {
            MToast.makeShort(StringUtils.getString(R.string.network_disconnection));
        }
        // A missing LANGUAGE_MODE value defaults to 0, which counts as simplified Chinese and
        // selects the _SC agreement key and URL.
        isSimpleChina = SPStaticUtils.getInt("LANGUAGE_MODE", 0) == 0;
        initView();
        initAgreementView();
        initListener();
        initObserve();
        initData();
    }


    private void initData() {
        // The response arrives through idTypeListLiveData, which is already being observed at this
        // point.
        esopRealViewModel.getIdType();
    }

    private void initListener() {
        getBinding().llSelectType.setOnClickListener(v -> {
            // Tapping before the ID type list has loaded, or after it returned empty, only shows a
            // toast.
            if (CollectionUtils.isEmpty(idTypeBeans)) {
                MToast.makeShort(R.string.get_id_type_err);
                return;
            }

            List<String> type = Arrays.asList(getResources().getStringArray(R.array.esop_certificate_type));
            // The current label of tvType is passed so the dialog can mark the existing choice;
            // the listener stores the label for display and the value for submission.
            BottomSelectDialog dialog = new BottomSelectDialog(getContext(), idTypeBeans, getBinding().tvType.getText().toString());
            dialog.setListener(bean -> {
                getBinding().tvType.setText(bean.getLabel());
                idType = bean.getValue();
                SkinManager.get().setTextViewColor(getBinding().tvType, R.color.esop_input_text_color);
            });
            dialog.show();
        });

        getBinding().llOpenCamera.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                // The camera only opens if both CAMERA and WRITE_EXTERNAL_STORAGE are granted; no
                // denial action is given, so handlePermission handles a refusal on its own.
                EsopOtherRealActivity.this.handlePermission("拍照", () -> openCamera(),
                        null, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        });

        getBinding().tvNextSubmit.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                if (!checkView()) return;
                // Bank code is sent with grouping spaces removed; the reply arrives through
                // smsCodeLiveData or errorLiveData.
                esopRealViewModel.getVerifyCodeByBankCard(getBankCode(), getBinding().etCertificateNumber.getText().toString(), idType, getBinding().etPhone.getText().toString());
            }
        });

        getBinding().ivBankClear.setOnClickListener(v -> getBinding().etBankCode.setText(""));
        getBinding().ivCertificateClear.setOnClickListener(v -> getBinding().etCertificateNumber.setText(""));
        getBinding().ivPhoneClear.setOnClickListener(v -> getBinding().etPhone.setText(""));

        // 银行卡号按每4位插入一个空格显示
        getBinding().etBankCode.addTextChangedListener(new TextWatcher() {
            // State shared across the three callbacks of one edit: the before callback records the
            // old length and space count, the on callback copies the new text into buffer and
            // decides whether to reformat, and the after callback does the reformatting.
            private char[] tempChar;
            int beforeTextLength = 0, onTextLength = 0;
            boolean isChanged = false;
            int location = 0;
            private StringBuffer buffer = new StringBuffer();
            int konggeNumberB = 0;


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                beforeTextLength = s.length();
                // buffer is reset before every change so it only ever holds the text of the
                // current edit, which onTextChanged appends.
                if (buffer.length() > 0) {
                    buffer.delete(0, buffer.length());
                }
                konggeNumberB = 0;
                for (int i = 0; i < s.length(); i++) {
                    //计算修改前空格的个数
                    if (s.charAt(i) == ' ') {
                        konggeNumberB++;
                    }
                }

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                this.onTextLength = s.length();
                buffer.append(s.toString());

                // 长度有变化且超过3位时，只在下一次afterTextChanged中重新排版一次
                if (onTextLength == beforeTextLength || onTextLength <= 3 || isChanged) {
                    isChanged = false;
                    return;
                }
                isChanged = true;
            }

            @Override
            public void afterTextChanged(Editable s) {
                getBinding().ivBankClear.setVisibility(TextUtils.isEmpty(s.toString()) ? View.GONE : View.VISIBLE);
                if (isChanged) {
                    // The cursor position is read before the text is replaced, so it can be moved
                    // forward by the number of spaces added.
                    location = getBinding().etBankCode.getSelectionEnd();
                    int index = 0;
                    while (index < buffer.length()) {
                        //空格去掉
                        if (buffer.charAt(index) == ' ') {
                            buffer.deleteCharAt(index);
                        } else {
                            index++;
                        }
                    }
                    index = 0;
                    int konggeNumberC = 0;
                    // A space goes at indexes 4, 9, 14 and 19 of the growing buffer, which gives
                    // groups of four digits; for example 12345 becomes "1234 5" with konggeNumberC
                    // = 1.
                    while (index < buffer.length()) {
                        //每隔4位数字添加个空格
                        if (index == 4 || index == 9 || index == 14 ||index == 19) {
                            buffer.insert(index, ' ');
                            konggeNumberC++;
                        }
                        index++;
                    }

                    // Only an increase in spaces moves the cursor; typing the fifth digit of
                    // "1234" gives location 5 + (1 - 0) = 6, after the new space and digit.
                    if (konggeNumberC > konggeNumberB) {
                        //新增的空格使光标后移
                        location += (konggeNumberC - konggeNumberB);
                    }

                    tempChar = new char[buffer.length()];
                    buffer.getChars(0, buffer.length(), tempChar, 0);
                    String str = buffer.toString();
                    // The position is clamped to the new text's bounds so Selection.setSelection
                    // never gets an index outside the text.
                    if (location > str.length()) {
                        location = str.length();
                    } else if (location < 0) {
                        location = 0;
                    }
                    // Calling setText here re-enters this watcher with isChanged still true, and
                    // that nested call does nothing but update the clear icon's visibility.
                    getBinding().etBankCode.setText(str);

                    Selection.setSelection(getBinding().etBankCode.getText(), location);
                    isChanged = false;
                }
            }
        });

        // Only toggles the clear icon; the certificate number is not reformatted.
        getBinding().etCertificateNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                getBinding().ivCertificateClear.setVisibility(TextUtils.isEmpty(s.toString()) ? View.GONE : View.VISIBLE);
            }
        });


        getBinding().etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                getBinding().ivPhoneClear.setVisibility(TextUtils.isEmpty(s.toString()) ? View.GONE : View.VISIBLE);
            }
        });

        // The clear icon shows only while the field has focus and text, so the focus handler
        // repeats the empty check that the text watcher does.
        getBinding().etBankCode.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                getBinding().ivBankClear.setVisibility(TextUtils.isEmpty(getBinding().etBankCode.getText().toString()) ? View.GONE : View.VISIBLE);
            } else {
                getBinding().ivBankClear.setVisibility(View.GONE);
            }
        });

        getBinding().etCertificateNumber.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                getBinding().ivCertificateClear.setVisibility(TextUtils.isEmpty(getBinding().etCertificateNumber.getText().toString()) ? View.GONE : View.VISIBLE);
            } else {
                getBinding().ivCertificateClear.setVisibility(View.GONE);
            }
        });

        getBinding().etPhone.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                getBinding().ivPhoneClear.setVisibility(TextUtils.isEmpty(getBinding().etPhone.getText().toString()) ? View.GONE : View.VISIBLE);
            } else {
                getBinding().ivPhoneClear.setVisibility(View.GONE);
            }
        });
    }

    private void initObserve() {

        pactViewModel.agreementContentBeanMutableLiveData.observe(this, agreementContentBean -> {
            if (agreementContentBean != null) {
                // A non-null agreement bean opens its server path; null falls back to the fixed
                // URL for the current language.
                EdWebViewActivity.startActivity(getContext(), WebViewUrlConfig.getUrl(agreementContentBean.getPath()), EsopWebActivity.class);
            } else {
                String url = isSimpleChina ? Digital_Certificate_SC : Digital_Certificate_TC;
                EdWebViewActivity.startActivity(getContext(), WebViewUrlConfig.getUrl(url), EsopWebActivity.class);
            }
        });

        esopRealViewModel.smsCodeLiveData.observe(this, esopRealIdentVerifyBean -> {
            // The key and certification id come from the code request response, and the other
            // fields are read from the inputs again when the response arrives, not from the values
            // checked at submit time.
            EsopOtherRealBean bean = getRealBean(esopRealIdentVerifyBean.getKey(), esopRealIdentVerifyBean.getPartyCertificationId());
            startActivity(new Intent(getContext(), EsopEmailCodeRealActivity.class)
                    .putExtra("REAL_BEAN", GsonUtils.toJson(bean)));
        });

        esopRealViewModel.errorLiveData.observe(this, baseError -> MToast.makeShort(baseError.getMsg()));

        esopRealViewModel.bankcardOCRLiveData.observe(this, resp -> {
            if (resp != null) {
                // Setting the OCR card number goes through the bank card watcher, so the number is
                // shown in groups of four.
                getBinding().etBankCode.setText(resp.getBankcardNumber());
            }
        });

        esopRealViewModel.idTypeListLiveData.observe(this, list -> {
            if (CollectionUtils.isNotEmpty(list)) {
                // The list is replaced only when the response is non-empty, so a failed or empty
                // reload keeps the earlier types.
                idTypeBeans.clear();
                idTypeBeans.addAll(list);
            }
        });

    }

    private void initAgreementView() {
        SpanUtils.with(getBinding().tvAgreement)
                .append(getContext().getString(R.string.local_agreement_tip1))
                .setForegroundColor(Color.parseColor("#666666"))
                .append(StringUtils.getString(R.string.digital_certificate_usage_protocol))
                .setClickSpan(getContext().getColor(R.color.color_3773E1), false, new ClickUtils.OnDebouncingClickListener() {
                    @Override
                    public void onDebouncingClick(View v) {
                        if (!NetworkUtils.isConnected()) {
                            MToast.makeShort(R.string.network_err);
                            return;
                        }
                        // Only a request is sent here; the web page opens from the
                        // agreementContentBeanMutableLiveData observer.
                        pactViewModel.getPactContent(isSimpleChina ? "Digital_Certificate_SC" : "Digital_Certificate_TC");
                    }
                })
                .create();

        getBinding().imgSelect.setImageResource(R.drawable.ico_checkbox_checked);

        getBinding().imgSelect.setOnClickListener(v -> {
            // The image is chosen from the old value before isCheck flips, so a checked box shows
            // the disagree icon and the flag becomes false.
            getBinding().imgSelect.setImageResource(isCheck ? R.drawable.login_icon_about_disagree : R.drawable.ico_checkbox_checked);
            isCheck = !isCheck;
        });
    }

    private void initView() {

        // The name comes from data stored before this screen opened; if none is stored, tvName
        // keeps its layout text.
        RealNameVerifyInfoBean realNameVerifyInfoBean = EsopDataDepository.getInstances().getRealNameVerifyInfoBean();
        if (realNameVerifyInfoBean != null) {
            getBinding().tvName.setText(realNameVerifyInfoBean.getUserName());
        }

        getBinding().ivBack.setOnClickListener(v -> {
            finish();
        });

        // Each input goes through EditTextUtil with a length value; the bank card's 24 fits 20
        // digits plus the four grouping spaces.
        EditTextUtil.setEditTextInhibitInputSpaChat(getBinding().etCertificateNumber, 18, 0);
        EditTextUtil.setEditTextInhibitInputSpaChat(getBinding().etPhone, 11, 1);
        EditTextUtil.setEditTextInhibitInputSpaChat(getBinding().etBankCode, 24, 1);
    }

    /**
     * Checks run in a fixed order and stop at the first failure with its own toast: ID type, ID
     * number, bank card, phone present, phone format, then agreement.
     */
    private boolean checkView() {
        if (TextUtils.isEmpty(idType)) {
            MToast.makeShort(StringUtils.getString(R.string.document_type_null));
            return false;
        }

        if (TextUtils.isEmpty(getBinding().etCertificateNumber.getText().toString())) {
            MToast.makeShort(StringUtils.getString(R.string.document_phone_null));
            return false;
        }

        // getBankCode strips spaces, so a field holding only spaces counts as empty here.
        if (TextUtils.isEmpty(getBankCode())) {
            MToast.makeShort(StringUtils.getString(R.string.bank_card_null));
            return false;
        }

        if (TextUtils.isEmpty(getBinding().etPhone.getText().toString())) {
            MToast.makeShort(StringUtils.getString(R.string.phone_none_err));
            return false;
        }

        if (!RegexUtils.isMatch(REGEX_MOBILE, getBinding().etPhone.getText().toString())) {
            MToast.makeShort(StringUtils.getString(R.string.phone_format_err));
            return false;
        }

        if (!isCheck) {
            MToast.makeShort(StringUtils.getString(R.string.read_digital_certificate_usage_protocol));
            return false;
        }
        return true;
    }

    /**
     * Takes the server-issued key and certification id and adds the current input values to build
     * the bean sent to the next screen.
     */
    private EsopOtherRealBean getRealBean(String key, int partyCertificationId) {
        EsopOtherRealBean bean = new EsopOtherRealBean();
        bean.setKey(key);
        bean.setPartyCertificationId(partyCertificationId);
        bean.setIdType(idType);
        bean.setIdCode(getBinding().etCertificateNumber.getText().toString());
        bean.setBankCard(getBankCode());
        bean.setMobile(getBinding().etPhone.getText().toString());
        return bean;
    }

    private String getBankCode() {
        // Removes the spaces added by the grouping watcher so only digits are submitted.
        return getBinding().etBankCode.getText().toString().replace(" ", "");
    }

    private void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // If the MediaStore insert returns null, the camera is not launched, and mCameraUri is
        // still set to null.
        Uri imageUri = createImageUri();
        mCameraUri = imageUri;
        if (imageUri != null) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);//将拍取的照片保存到指定URI
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            // 101 is the request code matched in onActivityResult to find this capture.
            startActivityForResult(intent, 101);
        }
    }

    private Uri createImageUri() {
        Uri imageUri;
        String status = Environment.getExternalStorageState();
        // Mounted external storage gets a row in the external images collection; otherwise the
        // internal collection is used, and an empty ContentValues leaves the name and type unset.
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            imageUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        } else {
            imageUri = getContentResolver().insert(MediaStore.Images.Media.INTERNAL_CONTENT_URI, new ContentValues());
        }

        return imageUri;
    }

    public void handlePermission(String actionName, GrammarUtils.GrammarInterface onGrantedAction, GrammarUtils.GrammarInterface onDeniedAction, String... permissions) {
        StringBuilder sb = new StringBuilder();
        // sb collects readable permission names for the always-denied dialog; camera adds its
        // name, and storage adds its name after a comma when something is already in sb, else on
        // its own.
        for (String permission : permissions) {
            if (Manifest.permission.CAMERA.equals(permission)) {
                sb.append(CyvavanApplication.getContext().getString(R.string.web_camera));
            } else if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)) {
                GrammarUtils.isNotEmpty(sb.toString(), () -> sb.append("," + CyvavanApplication.getContext().getString(R.string.web_storage)));
                GrammarUtils.isEmpty(sb.toString(), () -> sb.append(CyvavanApplication.getContext().getResources().getString(R.string.web_storage)));
            }
        }

        // Permissions are requested from the current top activity, not from this instance
        // directly.
        AndPermission.with(ActivityUtils.getTopActivity())
                .runtime()
                .permission(permissions)
                .onGranted(permissions1 -> {
                    if (onGrantedAction != null) {
                        onGrantedAction.action();
                    }
                })
                .onDenied(permissions12 -> {
                    if (onDeniedAction != null) {
                        onDeniedAction.action();
                    }
                    // Permanently denied permissions lead to a dialog offering the settings page;
                    // otherwise a short caution toast is shown.
                    if (AndPermission.hasAlwaysDeniedPermission(ActivityUtils.getTopActivity(), permissions12)) {
                        // The message is the "we need" text, then the collected names, then
                        // actionName, then the "to settings" text.
                        showToSettingPageDialog(CyvavanApplication.getContext().getString(R.string.web_we_need) + sb.toString() + actionName + CyvavanApplication.getContext().getString(R.string.web_to_setting),
                                CyvavanApplication.getContext().getString(R.string.web_tip),
                                CyvavanApplication.getContext().getString(R.string.web_not_need),
                                CyvavanApplication.getContext().getString(R.string.web_need));

                    } else {
                        MToast.makeShort(CyvavanApplication.getContext().getString(R.string.web_caution_permission));
                    }
                })
                .start();
    }

    public void showToSettingPageDialog(String content, String title, String cancelText, String sureText) {
        new SimpleMsgDialog(ActivityUtils.getTopActivity())
                .setContent(content)
                .setTitle(title)
                .setCancleButtonText(cancelText)
                .setSureButtonText(sureText)
                .setCallback(new EdBaseDialog.OnBaseDialogCallback() {
                    @Override
                    public void onSure(Dialog dialog) {
                        dialog.dismiss();
                        // Only the confirm button opens the system permission settings; both
                        // buttons dismiss the dialog first.
                        Utils.gotoPermissionSetting(ActivityUtils.getTopActivity());
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                        dialog.dismiss();
                    }
                }).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled captures have their empty image row removed; other request codes are ignored,
        // as is a result for which no URI could be created.
        if ((requestCode == 101) && (resultCode == Activity.RESULT_OK)) {
            if (mCameraUri != null) {
                //压缩图片
                compress(mCameraUri);
            }
        } else if (requestCode == 101 && mCameraUri != null) {
            getContentResolver().delete(mCameraUri, null, null);
        }
    }

    private void compress(Uri mCameraUri) {
        // The content URI is turned into a File because Luban loads from a file.
        File newFile = UriUtils.uri2File(mCameraUri);
        Luban.with(this)
                .load(newFile)
                .ignoreBy(100)
                .filter(path -> {
                    // Empty paths and GIF files are excluded from compression.
                    return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        //字节编码为base64
                        byte[] bytes = FileIOUtils.readFile2BytesByStream(file);
                        String base64String = EncodeUtils.base64Encode2String(bytes);
                        esopRealViewModel.bankcardOCR(base64String);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The toast is posted to the UI thread because this callback may arrive on
                        // another thread.
                        ViewUtils.runOnUiThread(() -> MToast.makeShort(R.string.image_pars_error_again));
                    }
                }).launch();
    }

}
