/*
 * Shows a web page inside a fragment. The create factories put the URL and display flags into the
 * argument bundle, and initArguments reads them back. uiSetting then builds a ProgressWebView,
 * sets up the title bar and placeholder, attaches a WebViewClient, a WebChromeClient and the
 * "$App" JavaScript object, and loads the URL; initData binds the back and close buttons. A
 * main-frame load error switches the placeholder to its error view and hides the web view.
 * Reaching progress 100 without an error hides the placeholder again. Fullscreen video moves into
 * a separate container in landscape, and onDestroyView detaches everything and destroys the
 * WebView.
 */
package com.cyvavan.base.ui;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.cyvavan.R;
import com.cyvavan.base.listener.OnAvoidDoubleClickListener;
import com.cyvavan.databinding.FragmentWebviewBinding;
import com.cyvavan.databinding.LayoutCommonTitleBinding;
import com.cyvavan.home.me.activity.HelpCenterActivity;
import com.cyvavan.trade.receiver.WebMessageBridge;
import com.cyvavan.web.config.WebViewSettingsInitializer;
import com.cyvavan.web.interactive.help.WebViewCallJsUtils;
import com.cyvavan.web.model.BaseJSInterface;
import com.cyvavan.web.webviewmonitor.BaseWebChromeClient;
import com.cyvavan.web.webviewmonitor.BaseWebViewClient;
import com.cyvavan.web.widget.ProgressWebView;
import com.cyvavan.widget.popupwindow.EmptyPopWindow;
import com.cyvavan.widget.requestStateview.PlaceholderView;
import com.wind.me.xskinloader.SkinManager;

public class BaseWebViewFragment extends XFragment<FragmentWebviewBinding> {

    /**
     * Taken from the ProgressWebView built in uiSetting. It is null before that and again after
     * onDestroyView, and getWebView returns it as it is.
     */
    protected WebView mWebView;
    private ProgressWebView mProgressWebView;
    private LayoutCommonTitleBinding titleBinding;

    /**
     * Built by initChromeClient only while still null, so later uiSetting calls reuse the same
     * client. getChromeClient exposes it.
     */
    private BaseWebChromeClient mChromeClient;

    protected String mFixedTitle;
    protected String mUrl;
    protected boolean mIsNeedTitle;

    /**
     * mIsLoadFinish is set in onPageFinished. mIsLoadError is set by main-frame errors, and in
     * this class only the retry listener clears it.
     */
    protected boolean mIsLoadFinish;
    protected boolean mIsLoadError;

    protected boolean mIsClose;
    protected boolean mIsLight;
    protected boolean mIsHideBackNav;

    /**
     * Lets onReceivedTitle copy a title to the activity only once per fragment instance.
     */
    protected boolean isVisited = false;

    /**
     * Bundle keys shared by the create factories and initArguments. A missing key reads back as
     * null for strings and false for booleans.
     */
    public static final String URL_KEY = "URL_KEY";
    public static final String TITLE_KEY = "TITLE_KEY";
    public static final String FIXED_TITLE_KEY = "FIXED_TITLE_KEY";
    public static final String LIGHT_KEY = "LIGHT_KEY";
    public static final String CLOSE_KEY = "CLOSE_KEY";
    public static final String HIDE_BACK_NAV_KEY = "HIDE_BACK_NAV_KEY";
    public static final String PROGRESS_KEY = "PROGRESS_KEY";

    protected boolean isHideProgress = false;


    /**
     * Shortest factory: the fixed title is left null, and the light, close, hide-back-nav and
     * hide-progress flags are all left false.
     */
    public static BaseWebViewFragment create(String url, boolean isNeedTitle) {
        BaseWebViewFragment baseWebViewFragment = new BaseWebViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString(URL_KEY, url);
        bundle.putBoolean(TITLE_KEY, isNeedTitle);
        baseWebViewFragment.setArguments(bundle);
        return baseWebViewFragment;
    }

    public static BaseWebViewFragment create(String url, boolean isNeedTitle, boolean isLight) {
        BaseWebViewFragment baseWebViewFragment = new BaseWebViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString(URL_KEY, url);
        bundle.putBoolean(TITLE_KEY, isNeedTitle);
        bundle.putBoolean(LIGHT_KEY, isLight);
        baseWebViewFragment.setArguments(bundle);
        return baseWebViewFragment;
    }

    /**
     * Passing progress as true hides the progress bar. It is stored under PROGRESS_KEY and read
     * into isHideProgress.
     */
    public static BaseWebViewFragment create(String url, boolean isNeedTitle, String title, boolean isLight, boolean isClose, boolean isHideBackNav,boolean progress) {
        BaseWebViewFragment baseWebViewFragment = new BaseWebViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString(URL_KEY, url);
        bundle.putBoolean(TITLE_KEY, isNeedTitle);
        bundle.putString(FIXED_TITLE_KEY, title);
        bundle.putBoolean(LIGHT_KEY, isLight);
        bundle.putBoolean(CLOSE_KEY, isClose);
        bundle.putBoolean(HIDE_BACK_NAV_KEY, isHideBackNav);
        bundle.putBoolean(PROGRESS_KEY,progress);
        baseWebViewFragment.setArguments(bundle);
        return baseWebViewFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_webview;
    }

    @Override
    protected void initArguments() {
        Bundle bundle = getArguments();
        // Without arguments every field keeps its default: a null URL, so nothing is loaded, and
        // all flags false.
        if (ObjectUtils.isNotEmpty(bundle)) {
            mUrl = bundle.getString(URL_KEY);
            mIsNeedTitle = bundle.getBoolean(TITLE_KEY);
            mFixedTitle = bundle.getString(FIXED_TITLE_KEY);
            mIsLight = bundle.getBoolean(LIGHT_KEY);
            mIsClose = bundle.getBoolean(CLOSE_KEY);
            mIsHideBackNav = bundle.getBoolean(HIDE_BACK_NAV_KEY);
            isHideProgress = bundle.getBoolean(PROGRESS_KEY);
        }
    }

    @Override
    protected void uiSetting() {
        // Assigned first because showBackIcon and hideBackIcon use it. initData, getTitle and
        // resetTitle also read it, so they need uiSetting to have run.
        titleBinding = getBinding().includeCommonTitle;
        if (mIsHideBackNav) {
            hideBackIcon();
        } else {
            showBackIcon();
        }
        titleBinding.rlTitleParent.setVisibility(mIsNeedTitle ? View.VISIBLE : View.GONE);
        // Runs after showBackIcon or hideBackIcon, so the close icon ends up depending only on
        // CLOSE_KEY. Example: hide-back-nav false and close false give a visible back icon and a
        // gone close icon.
        titleBinding.ivNavClose.setVisibility(mIsClose ? View.VISIBLE : View.GONE);


        // A new ProgressWebView is built on each call and added to fragmentWebViewParent, filling
        // it. mWebView is its inner WebView.
        mProgressWebView = new ProgressWebView(mActivity);
        mWebView = mProgressWebView.getWebView();
        if (mIsLight) {
            mProgressWebView.setBackgroundWhite();
        } else {
            mWebView.setBackgroundColor(SkinManager.get().getColor(getContext(), R.color.background_color1));
        }
        if (isHideProgress){
            mProgressWebView.hideProgressBar();
        }
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        mProgressWebView.setLayoutParams(params);
        getBinding().fragmentWebViewParent.addView(mProgressWebView);

        PlaceholderView.Builder builder = new PlaceholderView.Builder()
                .loadingView(R.layout.layout_loading_place)
                .errorView(R.layout.layout_err_place_tip);

        // Retry shows the loading view, clears the error flag and reloads mUrl. With an empty URL
        // it only shows the loading view.
        builder.errListener(v -> {
            getBinding().placeholderView.showLoading();
            if (!TextUtils.isEmpty(mUrl)) {
                mIsLoadError = false;
                mWebView.loadUrl(mUrl);
            }
        });
        getBinding().placeholderView.setBuild(builder);
        // Starts with every placeholder view hidden, so the web view itself is what shows during
        // the first load.
        getBinding().placeholderView.hideALl();

        // Settings are applied before the first loadUrl below.
        WebViewSettingsInitializer.initWebViewSetting(mWebView);

        if (!TextUtils.isEmpty(mUrl)) {
            mWebView.loadUrl(mUrl);
        }

        mWebView.setWebViewClient(new BaseWebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                mIsLoadFinish = true;
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                // Only main-frame failures switch to the error view, so a failed image or script
                // leaves the page showing. The title is cleared, and onReceivedTitle will not set
                // it again while the error flag stays true.
                if (request.isForMainFrame()) {
                    getBinding().placeholderView.showError();
                    mProgressWebView.setVisibility(View.GONE);
                    mIsLoadError = true;
                    titleBinding.tvNavTitle.setText("");
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // The description, the error code, whether it was the main frame, and the URL are
                // logged for every failed request before the main-frame check.
                LogUtils.e("ovo,error = " + error.getDescription() + ",code = " + error.getErrorCode());
                LogUtils.e("ovo,isMainFrame = " + request.isForMainFrame());
                LogUtils.e("ovo,url = " + request.getUrl().toString());
                if (request.isForMainFrame()) {
                    getBinding().placeholderView.showError();
                    mProgressWebView.setVisibility(View.GONE);
                    mIsLoadError = true;
                    titleBinding.tvNavTitle.setText("");
                }
            }
        });

        // Creates the chrome client only once; later uiSetting calls reuse the existing one.
        if (mChromeClient == null) {
            initChromeClient();
        }
        mWebView.setWebChromeClient(mChromeClient);

        // Picked in this order: the hosting CommonWebViewActivity's object, otherwise this
        // fragment's getJavaScriptObject. If the chosen one is null, a new BaseJSInterface bound
        // to this fragment is used. The result is exposed to page scripts under the name "$App".
        BaseJSInterface baseJSInterface;
        if (mActivity instanceof CommonWebViewActivity) {
            baseJSInterface = ((CommonWebViewActivity) mActivity).getJavaScriptObject();
        } else {
            baseJSInterface = getJavaScriptObject();
        }
        if (baseJSInterface != null) {
            mWebView.addJavascriptInterface(baseJSInterface, "$App");
        } else {
            BaseJSInterface jsInterface = new BaseJSInterface(mWebView);
            jsInterface.injectFragment(this);
            mWebView.addJavascriptInterface(jsInterface, "$App");
        }

        // A fixed title is set once here, and onReceivedTitle never overwrites it.
        if (!TextUtils.isEmpty(mFixedTitle)) {
            titleBinding.tvNavTitle.setText(mFixedTitle);
        }

    }

    /**
     * Builds the chrome client around the ProgressWebView's progress view and this fragment's
     * activity. It restores the view at 100% progress, updates titles and handles fullscreen
     * video.
     */
    private void initChromeClient() {
        mChromeClient = new BaseWebChromeClient(mProgressWebView.getProgressWebView(), null, mActivity) {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // At 100 the placeholder is hidden and the web view shown again, unless a
                // main-frame error was recorded. Since only retry clears that flag, an error page
                // that finishes loading keeps the error view.
                if (newProgress == 100) {
                    if (!mIsLoadError) {
                        getBinding().placeholderView.hideALl();
                        mProgressWebView.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (TextUtils.isEmpty(mFixedTitle) && !mIsLoadError) {
                    if (!TextUtils.isEmpty(title) && !getRemoveHttpUrl(title).equals(getRemoveHttpUrl(view.getUrl()))) {
                        titleBinding.tvNavTitle.setText(title);
                    }
                }

                // The first title that does not start with http becomes the activity title; later
                // titles leave it unchanged.
                if (!title.startsWith("http") && !isVisited) {
                    isVisited = true;
                    mActivity.setTitle(title);
                }
            }


            // 视频全屏显示相关功能
            private View mCustomView;

            // mCustomView being non-null marks that fullscreen video is showing. The show and hide
            // callbacks below set and clear it.
            private CustomViewCallback mCustomViewCallback;

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                super.onShowCustomView(view, callback);
                // A second show request while a video is already fullscreen is refused by telling
                // its callback at once that the view is hidden.
                if (mCustomView != null) {
                    callback.onCustomViewHidden();
                    return;
                }
                mCustomView = view;

                mCustomViewCallback = callback;
                mCustomView.setVisibility(View.VISIBLE);
                // The video view is added to flVideo and brought in front of the web view. The
                // status bar and title bar are then hidden, and the activity is forced to
                // landscape.
                getBinding().flVideo.addView(mCustomView);
                getBinding().flVideo.setVisibility(View.VISIBLE);
                getBinding().flVideo.bringToFront();
                hindStatus();
                titleBinding.rlTitleParent.setVisibility(View.GONE);
                mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }

            @Override
            public void onHideCustomView() {
                super.onHideCustomView();
                if (mCustomView == null)//不是全屏播放状态
                    return;

                mCustomView.setVisibility(View.GONE);
                // Reverses the show step: the view is removed and the marker cleared before the
                // callback is told. Then the status bar returns, the title bar returns only when
                // mIsNeedTitle is set, and the orientation goes back to portrait.
                getBinding().flVideo.removeView(mCustomView);
                mCustomView = null;
                getBinding().flVideo.setVisibility(View.GONE);
                if (mCustomViewCallback != null)
                    mCustomViewCallback.onCustomViewHidden();
                showStatus();
                if (mIsNeedTitle) {
                    titleBinding.rlTitleParent.setVisibility(View.VISIBLE);
                }
                mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

                // An empty popup is shown over llWebViewParent and dismissed 200 ms later on the
                // main handler.
                EmptyPopWindow emptyPopWindow = new EmptyPopWindow(mActivity);
                emptyPopWindow.show(getBinding().llWebViewParent);
                ThreadUtils.getMainHandler().postDelayed(emptyPopWindow::dismiss, 200);
            }
        };
    }


    /**
     * Hook for subclasses. Returning null makes uiSetting fall back to a default BaseJSInterface.
     * It is not consulted when the host is a CommonWebViewActivity.
     */
    protected BaseJSInterface getJavaScriptObject() {
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Gated by OnAvoidDoubleClickListener, so a second tap within 1000 ms is ignored.
        // resetTitle replaces this listener with an ungated one, then the host is asked to go back
        // only if it is a CommonWebViewActivity or HelpCenterActivity.
        titleBinding.ivNavBack.setOnClickListener(new OnAvoidDoubleClickListener() {
            @Override
            public void onAvoidDoubleClick(View v) {
                resetTitle();
                if (mActivity instanceof CommonWebViewActivity) {
                    ((CommonWebViewActivity) mActivity).goBack();
                }
                if (mActivity instanceof HelpCenterActivity) {
                    ((HelpCenterActivity) mActivity).goBack();
                }
            }
        });

        // Close also resets the title bar, and it finishes the host only when that host is a
        // CommonWebViewActivity.
        titleBinding.ivNavClose.setOnClickListener(new OnAvoidDoubleClickListener() {
            @Override
            public void onAvoidDoubleClick(View v) {
                resetTitle();
                if (mActivity instanceof CommonWebViewActivity) {
                    ((CommonWebViewActivity) mActivity).finish();
                }
            }
        });

        // Observed with the fragment as lifecycle owner. A value of true hides the title bar and
        // false shows it, regardless of mIsNeedTitle.
        WebMessageBridge.INSTANCE.getHideNaviLiveData().observe(this, hideNavi -> {
            titleBinding.rlTitleParent.setVisibility(hideNavi ? View.GONE : View.VISIBLE);

        });
    }

    public WebView getWebView() {
        return mWebView;
    }

    public ProgressWebView getProgressWebView() {
        return mProgressWebView;
    }

    /**
     * Reads the text currently shown in the bar, which may be the fixed title, a page title, or
     * empty after an error.
     */
    public String getTitle() {
        return titleBinding.tvNavTitle.getText().toString();
    }

    public LayoutCommonTitleBinding getTitleBinding() {
        return titleBinding;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check makes a repeat call skip this block. It detaches the JavaScript object
        // and both clients, clears history and removes the ProgressWebView before destroy.
        // mWebView is then nulled.
        if (mWebView != null) {
            mWebView.removeJavascriptInterface("$App");
            mWebView.setWebChromeClient(null);
            mWebView.setWebViewClient(null);
            mWebView.clearHistory();
            mProgressWebView.getBinding().rlContent.removeView(mProgressWebView);
            mWebView.destroy();
            mWebView = null;
        }
    }

    /**
     * Posted to the main handler, so callers on any thread reach the WebView on the main thread.
     * An empty function name or payload is dropped without a call.
     */
    public void sendMessage(String funcName, String messageJson) {
        ThreadUtils.getMainHandler().post(() -> {
            if (!StringUtils.isEmpty(funcName) && !StringUtils.isEmpty(messageJson)) {
                WebViewCallJsUtils.quickCallJs(mWebView, funcName, messageJson);
            }
        });
    }

    public BaseWebChromeClient getChromeClient() {
        return mChromeClient;
    }

    /**
     * Also shows the close icon; uiSetting overrides that right after from CLOSE_KEY.
     */
    public void showBackIcon() {
        titleBinding.ivNavBack.setVisibility(View.VISIBLE);
        titleBinding.ivNavClose.setVisibility(View.VISIBLE);
    }

    /**
     * INVISIBLE rather than GONE, so both icons keep their space in the title layout.
     */
    public void hideBackIcon() {
        titleBinding.ivNavBack.setVisibility(View.INVISIBLE);
        titleBinding.ivNavClose.setVisibility(View.INVISIBLE);
    }

    /**
     * Adds FLAG_FULLSCREEN through the window attributes, plus FLAG_LAYOUT_NO_LIMITS. showStatus
     * clears both. It does nothing while detached from an activity.
     */
    private void hindStatus() {
        if (getActivity() == null) {
            return;
        }
        WindowManager.LayoutParams attributes = getActivity().getWindow().getAttributes();
        attributes.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getActivity().getWindow().setAttributes(attributes);
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    /**
     * The id is a color resource. It is applied through SkinManager to the WebView background and
     * to llWebViewParent.
     */
    public void setBackground(int id) {
        mWebView.setBackgroundColor(SkinManager.get().getColor(mActivity, id));
        SkinManager.get().setViewBackground(getBinding().llWebViewParent, id);
    }

    private void showStatus() {
        if (getActivity() == null) {
            return;
        }
        WindowManager.LayoutParams attributes = getActivity().getWindow().getAttributes();
        attributes.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getActivity().getWindow().setAttributes(attributes);
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

    }

    /**
     * Removes every occurrence of both prefixes, not only one at the start.
     */
    private String getRemoveHttpUrl(String url) {
        return url.replace("http://", "").replace("https://", "");
    }

    /**
     * Hides the four right-side title items and replaces the back and close listeners with plain
     * ones that have no double-click gate. Each new listener calls resetTitle again. Back calls
     * goBack on a CommonWebViewActivity and otherwise finishes whatever activity ActivityUtils
     * reports on top. Close finishes the context only when it is an XActivity.
     */
    public void resetTitle() {
        titleBinding.tvRight1.setVisibility(View.GONE);
        titleBinding.ivRight1.setVisibility(View.GONE);
        titleBinding.tvRight2.setVisibility(View.GONE);
        titleBinding.ivRight2.setVisibility(View.GONE);

        titleBinding.ivNavBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetTitle();
                Context context = getContext();
                if (context instanceof CommonWebViewActivity) {
                    ((CommonWebViewActivity) context).goBack();
                } else {
                    ActivityUtils.getTopActivity().finish();
                }
            }
        });

        titleBinding.ivNavClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetTitle();
                Context context = getContext();
                if (context instanceof XActivity) {
                    ((XActivity) context).finish();
                }
            }
        });
    }

}
