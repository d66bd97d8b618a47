/*
 * Runs a first-launch flow: an image pager with a sliding dot indicator, followed by a settings
 * panel for language, up/down colour and skin. Leaving the pager through the immediate button, the
 * skip text, or a long left swipe on the last page hides rlWelcome and shows llPersonalSetting.
 * Defaults are written to SPStaticUtils during construction, and radio-group listeners keep
 * mLanguageType, mIsThemeRedUp and mIsSkinBlack current. The two panel buttons persist those
 * choices and call OnSkipListener. The view needs a WelcomeActivity context, which it also uses to
 * restyle the status bar.
 */
package com.cyvavan.home.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.Utils;
import com.cyvavan.R;
import com.cyvavan.base.themeLoader.ThemeManager;
import com.cyvavan.base.utils.LanguageType;
import com.cyvavan.base.utils.LanguageUtil2;
import com.cyvavan.base.utils.sensors.SensorsOtherEvent;
import com.cyvavan.databinding.LayoutPersonalSetting2Binding;
import com.cyvavan.databinding.ViewWelcomeBinding;
import com.cyvavan.home.ui.activity.WelcomeActivity;
import com.cyvavan.home.viewmodel.SkinHelper;
import com.google.android.material.appbar.AppBarLayout;
import com.wind.me.xskinloader.SkinManager;

import java.util.ArrayList;
import java.util.List;

public class WelcomeView extends FrameLayout implements View.OnTouchListener, ViewPager.OnPageChangeListener {

    /**
     * The chosen image set; its size drives the page count, the number of dots and the last-page
     * test.
     */
    private List<Integer> pagerDrawable;
    /**
     * One ImageView per page, created once in init and reused by WelcomeAdapter for every
     * instantiateItem.
     */
    private List<ImageView> mImageViews = new ArrayList<>();
    private ViewWelcomeBinding binding;
    private LayoutPersonalSetting2Binding setting2Binding;
    /**
     * Coordinates of the last ACTION_DOWN on the pager, read back on ACTION_UP.
     */
    int startX = 0;
    int startY = 0;
    private ImageView bluePointIv;
    /**
     * Pixel distance between adjacent gray dots, measured after the first layout; it stays 0 until
     * then.
     */
    private int mPointInterval;
    /**
     * Read once at construction and used only for the swipe threshold.
     */
    private int screenWidth = ScreenUtils.getScreenWidth();// 屏幕宽度
    /**
     * Set only by onPageSelected and false until the first page change.
     */
    private boolean mIsLastPager;
    /**
     * Becomes true only after ivImmediatelyRegister is clicked and is forwarded to onSkip.
     */
    private boolean mIsClickImmediately = false;
    private OnSkipListener mSkipListener;
    /**
     * Starts from the system language and is updated by the rgLanguage listener.
     */
    private LanguageType mLanguageType = LanguageUtil2.INSTANCE.getSystemLanguageType();
    private WelcomeActivity mActivity;

    // 红涨绿跌
    private boolean mIsThemeRedUp = true;
    // 是否选中黑色皮肤
    private boolean mIsSkinBlack = false;

    public WelcomeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The cast throws ClassCastException when the view is inflated with any context that is
        // not a WelcomeActivity itself, such as a wrapper.
        mActivity = (WelcomeActivity) context;
        binding =
                DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_welcome, this, true);
        setting2Binding = binding.flPersonalSetting;
        init();
    }

    private void init() {
        List<Integer> pagerDrawableCN = new ArrayList<>();
        List<Integer> pagerDrawableTW = new ArrayList<>();
        pagerDrawableCN.add(R.mipmap.pager_screen1);
        pagerDrawableCN.add(R.mipmap.pager_screen2);
        pagerDrawableCN.add(R.mipmap.pager_screen3);
        pagerDrawableCN.add(R.mipmap.pager_screen4);
        pagerDrawableCN.add(R.mipmap.pager_screen5);

        pagerDrawableTW.add(R.mipmap.pager_screen1_tw);
        pagerDrawableTW.add(R.mipmap.pager_screen2_tw);
        pagerDrawableTW.add(R.mipmap.pager_screen3_tw);
        pagerDrawableTW.add(R.mipmap.pager_screen4_tw);
        pagerDrawableTW.add(R.mipmap.pager_screen5_tw);

        // Simplified Chinese gets the CN set and every other language the TW set; both hold five
        // images.
        pagerDrawable = LanguageUtil2.INSTANCE.isZhCn() ? pagerDrawableCN : pagerDrawableTW;

        for (int task : pagerDrawable) {
            ImageView view = new ImageView(getContext());
            view.setImageResource(task);
            view.setScaleType(ImageView.ScaleType.FIT_XY);
            mImageViews.add(view);
        }

        binding.viewPager.setAdapter(new WelcomeAdapter());
        binding.viewPager.addOnPageChangeListener(this);
        binding.viewPager.setOnTouchListener(this);

        // Must run after pagerDrawable is chosen, because the dot count comes from it.
        initPointView();
        // The listeners are registered before the check calls below, so those checks fire them: a
        // language check re-runs changePersonalUI, and the skin check calls SkinHelper.changeSkin
        // and restyles the status bar.
        initListener();

        setting2Binding.rbLanguageEn.setVisibility(GONE);

        if (mLanguageType == LanguageType.ZH_CN) {
            setting2Binding.rgLanguage.check(R.id.rb_language_cn);
        }

        if (mLanguageType == LanguageType.ZH_TW) {
            setting2Binding.rgLanguage.check(R.id.rb_language_tw);
        }

        if (mLanguageType == LanguageType.EN) {
            setting2Binding.rgLanguage.check(R.id.rb_language_cn);
        }

        setting2Binding.rbLanguageCn.setText("简体中文");
        setting2Binding.rbLanguageTw.setText("繁體中文");
        setting2Binding.rbLanguageEn.setText("English");

        changePersonalUI(mLanguageType);
        // The third argument true commits synchronously, so the defaults are stored even if the
        // user leaves without choosing anything.
        SPStaticUtils.put("LANGUAGE_MODE", getLanguageSetting(), true);

        // 初始化涨跌颜色
        setting2Binding.rgUpColor.check(mIsThemeRedUp ? R.id.rb_red_up : R.id.rb_green_up);
        SPStaticUtils.put("RED_UP_KEY", mIsThemeRedUp, true);

        // 初始化皮肤
        int skinMode = mIsSkinBlack ? 0 : 1; // 1 白色 0 黑色
        setting2Binding.rgSkin.check(R.id.rb_skin_white);
        SkinHelper.changeSkin(mIsSkinBlack);
        SPStaticUtils.put("SKIN_MODE", skinMode, true);

        SensorsOtherEvent.advertiseSkimEv("APP启动页", "立即体验");
    }

    private void initPointView() {
        int leftMargin = SizeUtils.dp2px(20);
        for (int i = 0; i < pagerDrawable.size(); i++) {
            ImageView iv = new ImageView(getContext());

            iv.setImageResource(R.drawable.welcome_gray_circle);
            //布局参数：代码中可以直接添加layoutParams
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            // The first dot has no margin and each later one sits 20dp after the previous, which
            // keeps the spacing constant for mPointInterval.
            if (i > 0) {
                params.leftMargin = leftMargin;//设置左边距
            }

            iv.setLayoutParams(params);
            binding.llPoint.addView(iv);
        }
        bluePointIv = new ImageView(getContext());
        bluePointIv.setImageResource(R.drawable.welcome_blue_circle);
        // The blue dot is a separate child of rlPoint drawn over the gray row and is moved only by
        // changing its leftMargin.
        binding.rlPoint.addView(bluePointIv);

        bluePointIv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // For example, dots 10 px wide with a 40 px margin give lefts 0 and 50, so the
                // interval is 50. At least two pages are needed, because getChildAt(1) is null
                // otherwise.
                mPointInterval = binding.llPoint.getChildAt(1).getLeft() -
                        binding.llPoint.getChildAt(0).getLeft();

                // Removed after the first pass so the interval is measured only once.
                bluePointIv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

    }

    private void changePersonalUI(LanguageType type) {

        LanguageType typeEN = LanguageType.EN;

        // These shared sizes are applied on every call, whatever the language.
        setting2Binding.titleTv.setLetterSpacing(0.24f);
        setting2Binding.rbRedUp.setTextSize(14.0f);
        setting2Binding.rbGreenUp.setTextSize(14.0f);
        setting2Binding.rbSkinBlack.setTextSize(14.0f);
        setting2Binding.rbSkinWhite.setTextSize(14.0f);
        setting2Binding.btnStart.setTextSize(16.0f);

        // Each branch sets the same group of views; the EN branch reuses the simplified-Chinese
        // text and images.
        if (LanguageType.ZH_CN == type) {
            setting2Binding.toolbarUseDirect.setText("直接使用");
            SkinManager.get().setImageDrawable(setting2Binding.toolbarIv, R.drawable.ic_welcome_text);
            SkinManager.get().setImageDrawable(setting2Binding.titleIv, R.drawable.ic_welcome_text);
            setting2Binding.titleTv.setText("使用习惯设置  可随时修改");
            setting2Binding.tvTitleLanguage.setText("语言设置");
            setting2Binding.tvTitleUpColor.setText("涨跌颜色");
            setting2Binding.rbRedUp.setText("红涨绿跌");
            setting2Binding.rbGreenUp.setText("绿涨红跌");
            setting2Binding.tvTitleTheme.setText("皮肤设置");
            setting2Binding.rbSkinBlack.setText("经典黑");
            setting2Binding.rbSkinWhite.setText("简约白");
            setting2Binding.btnStart.setText("开启您的股市之旅 →");
        }

        if (LanguageType.ZH_TW == type) {
            setting2Binding.toolbarUseDirect.setText("直接使用");
            SkinManager.get().setImageDrawable(setting2Binding.toolbarIv, R.drawable.ic_welcome_text_tw);
            SkinManager.get().setImageDrawable(setting2Binding.titleIv, R.drawable.ic_welcome_text_tw);
            setting2Binding.titleTv.setText("使用習慣設置  可隨時修改");
            setting2Binding.tvTitleLanguage.setText("語言設置");
            setting2Binding.tvTitleUpColor.setText("漲跌顏色");
            setting2Binding.rbRedUp.setText("紅漲綠跌");
            setting2Binding.rbGreenUp.setText("綠漲紅跌");
            setting2Binding.tvTitleTheme.setText("版面配色設置");
            setting2Binding.rbSkinBlack.setText("經典黑");
            setting2Binding.rbSkinWhite.setText("簡約白");
            setting2Binding.btnStart.setText("開啟您的股市之旅 →");
        }

        if (typeEN == type) {
            setting2Binding.toolbarUseDirect.setText("直接使用");
            SkinManager.get().setImageDrawable(setting2Binding.toolbarIv, R.drawable.ic_welcome_text);
            SkinManager.get().setImageDrawable(setting2Binding.titleIv, R.drawable.ic_welcome_text);
            setting2Binding.titleTv.setText("使用习惯设置  可随时修改");
            setting2Binding.tvTitleLanguage.setText("语言设置");
            setting2Binding.tvTitleUpColor.setText("涨跌颜色");
            setting2Binding.rbRedUp.setText("红涨绿跌");
            setting2Binding.rbGreenUp.setText("绿涨红跌");
            setting2Binding.tvTitleTheme.setText("皮肤设置");
            setting2Binding.rbSkinBlack.setText("经典黑");
            setting2Binding.rbSkinWhite.setText("简约白");
            setting2Binding.btnStart.setText("开启您的股市之旅 →");
        }

    }

    private void initListener() {
        setting2Binding.appbar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            // At full collapse (offset magnitude reaching totalScrollRange), the large header and
            // gradient are swapped for the compact toolbar title; any smaller offset restores the
            // header.
            if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                setting2Binding.titleIv.setVisibility(GONE);
                setting2Binding.titleTv.setVisibility(GONE);
                setting2Binding.toolbarSetting.setVisibility(VISIBLE);
                setting2Binding.toolbarIv.setVisibility(VISIBLE);
                setting2Binding.flGradient.setVisibility(GONE);
            } else {
                setting2Binding.titleIv.setVisibility(VISIBLE);
                setting2Binding.titleTv.setVisibility(VISIBLE);
                setting2Binding.toolbarSetting.setVisibility(GONE);
                setting2Binding.toolbarIv.setVisibility(GONE);
                setting2Binding.flGradient.setVisibility(VISIBLE);
            }
        });

        // The immediate button and the skip text differ only in setting mIsClickImmediately and in
        // the analytics event.
        binding.ivImmediatelyRegister.setOnClickListener(v -> {
            mIsClickImmediately = true;
            binding.rlWelcome.setVisibility(GONE);
            binding.llPersonalSetting.setVisibility(VISIBLE);
            mActivity.setStatusBarStyle(false, true);
            SensorsOtherEvent.advertiseClickEv("APP启动页", "立即体验", "立即体验");
        });
        binding.tvSkip.setOnClickListener(v -> {
            binding.rlWelcome.setVisibility(GONE);
            binding.llPersonalSetting.setVisibility(VISIBLE);
            mActivity.setStatusBarStyle(false, true);
        });

        setting2Binding.toolbarUseDirect.setOnClickListener(v -> {
            // With no commit flag the value is applied asynchronously. RED_UP_KEY is not written
            // here, so it keeps the value stored in init, and the skin is forced to white whatever
            // was selected.
            SPStaticUtils.put("LANGUAGE_MODE", getLanguageSetting()); // 0 简中 1 繁中 2 英文
            SPStaticUtils.put("SKIN_MODE", 1, true); // 1 白色 0 黑色
            SkinHelper.changeSkin(false);

            mActivity.setStatusBarStyle(false, true);

            if (mSkipListener != null) {
                mSkipListener.onSkip(mIsClickImmediately);
            }

            SensorsOtherEvent.advertiseClickEv("APP启动页", "跳过", "立即体验");

        });

        setting2Binding.btnStart.setOnClickListener(v -> {
            SPStaticUtils.put("LANGUAGE_MODE", getLanguageSetting()); // 0 简中 1 繁中 2 英文

            if (!mIsThemeRedUp) {
                // The theme is set on the Application and ThemeManager is then notified so that
                // registered views can refresh.
                Utils.getApp().setTheme(R.style.GREEN_UP);
                ThemeManager.get().notifyThemeChange();
                SPStaticUtils.put("RED_UP_KEY", false, true); // false 绿涨红跌
            } else {
                Utils.getApp().setTheme(R.style.RED_UP);
                ThemeManager.get().notifyThemeChange();
                SPStaticUtils.put("RED_UP_KEY", true, true);
            }

            SPStaticUtils.put("SKIN_MODE", mIsSkinBlack ? 0 : 1, true); // 1 白色 0 黑色
            SkinHelper.changeSkin(mIsSkinBlack);

            if (mSkipListener != null) {
                mSkipListener.onSkip(mIsClickImmediately);
            }
        });

        // An id other than these three leaves mLanguageType unchanged, but the texts are still
        // reapplied.
        setting2Binding.rgLanguage.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_language_cn:
                    mLanguageType = LanguageType.ZH_CN;
                    break;
                case R.id.rb_language_en:
                    mLanguageType = LanguageType.EN;
                    break;
                case R.id.rb_language_tw:
                    mLanguageType = LanguageType.ZH_TW;
                    break;
            }
            changePersonalUI(mLanguageType);
        });

        // 接下来设置皮肤和涨跌色
        setting2Binding.rgUpColor.setOnCheckedChangeListener((group, checkedId) -> {
            // Any id other than rb_red_up means green-up.
            mIsThemeRedUp = checkedId == R.id.rb_red_up;
        });

        setting2Binding.rgSkin.setOnCheckedChangeListener((group, checkedId) -> {

            mIsSkinBlack = checkedId == R.id.rb_skin_black;

            SkinHelper.changeSkin(mIsSkinBlack);

            if (mActivity != null) {
                mActivity.setStatusBarStyle(mIsSkinBlack, true);
            }
        });
    }

    /**
     * Any type other than the three listed, including null, falls back to 0.
     */
    private int getLanguageSetting() {
        if (mLanguageType == LanguageType.ZH_CN) {
            return 0;
        }

        if (mLanguageType == LanguageType.ZH_TW) {
            return 1;
        }

        if (mLanguageType == LanguageType.EN) {
            return 2;
        }
        return 0;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) bluePointIv.getLayoutParams();

        // For example, an interval of 50 at position 1 with offset 0.4 gives a margin of 70 px.
        // Before the interval is measured, the dot stays at 0.
        params.leftMargin = (int) (mPointInterval * (position + positionOffset));

        bluePointIv.setLayoutParams(params);

    }

    @Override
    public void onPageSelected(int position) {
        // With five images the last page is index 4.
        mIsLastPager = position == pagerDrawable.size() - 1;

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                startX = (int) event.getX();
                startY = (int) event.getY();
                break;
            case MotionEvent.ACTION_UP:
                int endX = (int) event.getX();
                int endY = (int) event.getY();
                // A tie between the two distances counts as vertical.
                boolean isHorizontal = Math.abs(endX - startX) > Math.abs(endY - startY); // 是否是水平滑动
                // Integer division: a 1080 px screen needs more than 216 px of leftward travel,
                // and a rightward swipe gives a negative value.
                boolean isSwipeLeft = (startX - endX) > screenWidth / 5; // 是否是向左滑动并超过屏幕的1/5

                // 是最后一页,并且是水平向左滑动,隐藏引导页,显示个性设置
                if (mIsLastPager && isHorizontal && isSwipeLeft) {
                    binding.rlWelcome.setVisibility(GONE);
                    binding.llPersonalSetting.setVisibility(VISIBLE);
                    mActivity.setStatusBarStyle(false, true);
                    // Returning true consumes the up event. Every other path returns false,
                    // including ACTION_DOWN, so the ViewPager still handles drags and flings.
                    return true; // 消费事件
                } else {
                    setAlpha(1.0f);
                }
                break;
        }
        return false;
    }

    /**
     * Hides both the pager area and the settings panel.
     */
    public void setGone() {
        binding.rlWelcome.setVisibility(GONE);
        binding.llPersonalSetting.setVisibility(GONE);
    }

    class WelcomeAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return pagerDrawable.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself, so identity comparison is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The same instance is returned each time; destroyItem removes it from the container
            // so it can be added again without already having a parent.
            ImageView view = mImageViews.get(position);
            container.addView(view, ViewPager.LayoutParams.MATCH_PARENT, ViewPager.LayoutParams.MATCH_PARENT);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    public interface OnSkipListener {
        void onSkip(boolean isClickImmediately);
    }

    public void setSkipListener(OnSkipListener skipListener) {
        mSkipListener = skipListener;
    }

}
