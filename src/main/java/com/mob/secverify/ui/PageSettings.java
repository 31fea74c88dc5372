/*
 * Holds every appearance and behaviour option for an authorization page and its agreement page as
 * plain private fields, each with a reader and a setter. Each setter stores its argument unchanged
 * and returns the same instance, so a whole configuration can be written as one chained expression
 * and then passed on as a single object. Nothing here computes, validates or reconciles values:
 * options that could conflict, such as a left and a right offset or several animation flags, are
 * all kept side by side. A field that is never set keeps its Java default of 0, 0.0f, false or
 * null.
 */
package com.mob.secverify.ui;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.widget.ImageView;
import android.widget.Toast;

/**
 * No constructor is declared, so only the implicit no-argument one exists and every field starts
 * at its type default. For example, new PageSettings().setNavText("Sign in").setNavHidden(false)
 * yields one object whose getNavText() returns "Sign in" while getNavColor() still returns 0 and
 * getNavCloseImg() still returns null.
 */
public class PageSettings {

    /**
     * Navigation bar options. A fresh instance returns null here, not an empty string, until
     * setNavText is called; passing null to the setter puts the field back into that state.
     */
    private String navText;             // 导航栏文字
    /**
     * Stored as a bare int with no conversion, so an unset color and an explicit 0 read back
     * identically through getNavColor.
     */
    private int navColor;               // 导航栏颜色
    /**
     * Independent of navTransparent below; setting one flag never changes the other, so both can
     * be true at once.
     */
    private boolean navHidden;          // 隐藏导航栏
    private boolean navTransparent;     // 导航栏背景透明
    private int navTextColor;           // 导航栏文字颜色
    /**
     * Read back exactly as given; zero or negative sizes are accepted because the setter performs
     * no range check.
     */
    private int navTextSize;            // 导航栏文字字号
    private boolean navTextBold;        // 导航栏文字是否加粗
    /**
     * The setter keeps the caller's Drawable reference itself, so any later change made to that
     * same object, such as new bounds or alpha, is visible through getNavCloseImg.
     */
    private Drawable navCloseImg;       // 导航栏关闭按钮图片
    private boolean navCloseImgHidden;  // 导航栏关闭按钮是否隐藏
    /**
     * This left-based offset and navCloseImgOffsetRightX below are stored separately; setting one
     * never clears the other, so both may be non-zero together and any reader receives both.
     */
    private int navCloseImgOffsetX;     // 导航栏关闭按钮相对左边距X轴偏移
    private int navCloseImgOffsetRightX;// 导航栏关闭按钮相对右边距X轴偏移
    private int navCloseImgOffsetY;     // 导航栏关闭按钮相对上边距Y轴偏移
    /**
     * Null until set, because ImageView.ScaleType is an enum reference type and the field has no
     * initializer.
     */
    private ImageView.ScaleType navCloseImgScaleType; // 导航栏关闭按钮缩放类型
    /**
     * Width and height default to 0 and are kept as given; no aspect ratio is derived or enforced
     * between them.
     */
    private int navCloseImgWidth;       // 导航栏关闭按钮宽度
    private int navCloseImgHeight;      // 导航栏关闭按钮高度
    /**
     * Logo options. Position is described by two horizontal offsets, two vertical offsets and an
     * align-right flag, all independent fields; for example, calling setLogoOffsetRightX(20)
     * leaves logoAlignParentRight at false unless setLogoAlignParentRight(true) is also called.
     */
    private int logoOffsetX;            // logo相对左边距X轴偏移
    /**
     * Pairs with logoOffsetY further down as the vertical counterpart; both are retained when both
     * are set.
     */
    private int logoOffsetBottomY;      // logo相对底部y偏移
    private Drawable logoImg;           // logo图片
    private int logoWidth;              // logo宽度
    private int logoHeight;             // logo高度
    private boolean logoHidden;         // 隐藏Logo
    private int logoOffsetRightX;       // logo相对右边距X轴偏移
    /**
     * A plain flag; it does not alter or zero logoOffsetX or logoOffsetRightX when switched.
     */
    private boolean logoAlignParentRight;// logo处于右侧
    private int logoOffsetY;            // logo相对上边距偏移
    /**
     * Slogan and number fields are interleaved here rather than grouped; each is still an
     * independent value with its own accessor pair.
     */
    private boolean sloganHidden;       // 隐藏标语
    private boolean sloganTextBold;     // 标语是否加粗
    /**
     * Number color and size are ints with default 0, so an instance that never calls these setters
     * reports 0 for both.
     */
    private int numberColor;            // 号码颜色
    private int numberSize;             // 号码字号
    private boolean numberHidden;       // 隐藏号码
    private int sloganTextColor;        // 标语的文字颜色
    private int sloganTextSize;         // 标语的文字大小
    private int sloganOffsetX;          // 标语相对左边距X轴偏移
    private int sloganOffsetRightX;     // 标语相对右边距X轴偏移
    private int sloganOffsetBottomY;    // 标语相对底部y偏移
    private int sloganOffsetY;          // 标语相对上边距Y轴偏移
    private boolean sloganAlignParentRight;// 标语处于右侧
    /**
     * The number block repeats the same four-offset plus align-right layout used by the logo and
     * slogan; each offset is kept as given, including negative values.
     */
    private int numberOffsetX;          // 号码样式左右偏移
    private int numberOffsetY;          // 号码相对上边距Y轴偏移
    private int numberOffsetBottomY;    // 号码样式相对底部y偏移
    private int numberOffsetRightX;     // 号码相对右边距X轴偏移
    private boolean numberAlignParentRight;// 号码处于右侧
    /**
     * The number's bold flag is named numberBold, unlike the TextBold naming the other text blocks
     * use; its accessor is isNumberBold.
     */
    private boolean numberBold;         // 号码是否加粗
    /**
     * Switch-account options; the text stays null until setSwitchAccText is called.
     */
    private String switchAccText;       // 切换账号文字
    private int switchAccTextSize;      // 切换账号字号
    /**
     * Read through getSwitchAccColor, not a TextColor accessor, even though it sits beside the
     * text size field.
     */
    private int switchAccColor;           // 切换账号文字颜色
    private boolean switchAccHidden;    // 隐藏切换账号
    private int switchAccOffsetX;       // 切换账号相对左边距X轴偏移
    private int switchAccOffsetY;       // 切换账号相对上边距Y轴偏移
    private int switchAccOffsetBottomY; // 切换账号相对底部y偏移
    private int switchAccOffsetRightX;  // 切换账号相对右边距X轴偏移
    private boolean switchAccAlignParentRight;// 切换账号控件处于右侧
    private boolean switchAccTextBold;  // 切换账号是否加粗
    /**
     * Login button options. The align-right flag comes first in this block, but its meaning
     * matches the other AlignParentRight flags: an independent boolean, false by default.
     */
    private boolean loginBtnAlignParentRight;// 登录按钮控件处于右侧
    /**
     * As with the other Drawable fields, the setter keeps the passed reference, so the image
     * object is shared with the caller.
     */
    private Drawable loginBtnImg;   // 登录按钮图片
    private int loginBtnWidth;          // 登录按钮宽度
    private int loginBtnHeight;         // 登录按钮高度
    private int loginBtnOffsetX;        // 登录按钮相对左边距X轴偏移
    private int loginBtnOffsetY;        // 登录按钮相对上边距Y轴偏移
    private int loginBtnOffsetBottomY;  // 登录按钮相对底部y偏移
    private int loginBtnOffsetRightX;   // 登录按钮相对右边距X轴偏移
    private boolean loginBtnHidden;     // 隐藏登录按钮
    /**
     * Null by default; a caller that never sets it gets null from getLoginBtnText.
     */
    private String loginBtnText;        // 登录按钮文字
    private int loginBtnTextColor;      // 登录按钮文字颜色
    private int loginBtnTextSize;       // 登录按钮文字大小
    private boolean loginBtnTextBold;   // 登录按钮文字是否加粗
    /**
     * Checkbox options; hidden and default-state flags are separate, so a hidden checkbox still
     * keeps its own default-state value.
     */
    private boolean checkboxHidden;     // 隐藏checkbox
    /**
     * False unless set, and readable through two accessors, isCheckboxDefaultState and
     * getCheckboxDefaultState, which return this same field.
     */
    private boolean checkboxDefaultState;// checkbox默认状态
    private Drawable checkboxImg;   // checkbox图片
    private int checkboxOffsetX;        // checkbox相对左边距X轴偏移
    private int checkboxOffsetY;        // checkbox相对上边距Y轴偏移
    private int checkboxOffsetBottomY;  // checkbox相对底部y偏移
    private int checkboxOffsetRightX;   // checkbox相对右边距X轴偏移
    /**
     * Both scale factors are floats that start at 0.0f rather than 1.0f, so an explicit
     * setCheckboxScaleX(0f) cannot be told apart from never calling it.
     */
    private float checkboxScaleX;       // checkboxX轴方向按比例缩放
    private float checkboxScaleY;       // checkboxY轴方向按比例缩放
    /**
     * A SpannableString is kept by reference, so any spans the caller attached before passing it
     * in remain on the object getAgreementText returns.
     */
    private SpannableString agreementText;    // 协议文本
    private int agreementColor;         // 协议颜色
    private int agreementTextSize;      // 协议文字大小
    private boolean agreementHidden;    // 隐藏协议
    private int agreementOffsetX;       // 协议相对左边距X轴偏移
    private int agreementOffsetBottomY; // 协议相对底部y偏移
    private int agreementOffsetRightX;  // 协议相对右边距X轴偏移
    private int agreementOffsetY;       // 协议相对顶部y偏移
    private boolean agreementAlignParentRight;// 协议控件处于右侧
    /**
     * Text-alignment flag for the agreement block, kept apart from agreementAlignParentRight; the
     * two can be set in any combination.
     */
    private boolean agreementGravityLeft;// 协议文字左对齐
    private boolean agreementTextBold;  // 协议控件是否加粗
    /**
     * Bold and underline are separate flags, so setting one leaves the other at its current value.
     */
    private boolean agreementTextWithUnderLine;// 协议控件是否显示下划线
    /**
     * Dialog options. zoomAnim is one of several animation booleans in this class; none of their
     * setters clear the others, so any number can be true at once.
     */
    private boolean zoomAnim;// 弹窗缩放动画
    /**
     * Dialog size and offsets are plain ints, 0 until set; no minimum or maximum is applied.
     */
    private int dialogWidth;// 弹出框模式宽度
    private int dialogHeight;// 弹出框模式高度
    private int dialogOffsetX;// 弹出框模式X轴偏移
    private int dialogOffsetY;// 弹出框模式Y轴偏移
    /**
     * The mask background Drawable is null until set and is stored by reference like the other
     * images.
     */
    private Drawable dialogMaskBackground;// 弹窗模式遮罩背景
    private boolean dialogBackgroundClickClose;// 弹窗模式点击背景关闭页面
    /**
     * The image background here, backgroundVideo and backgroundGif are three separate fields; all
     * three may be set together, since setting one does not clear the others.
     */
    private Drawable backgroundImg;// 背景图片
    /**
     * Agreement page options: close image, its scale type and size, and title text and style, all
     * following the same default rules as the main page's close image.
     */
    private Drawable agreementPageCloseImg; //协议页关闭按钮图片
    private ImageView.ScaleType agreementPageCloseImgScaleType;// 协议页关闭按钮缩放类型
    private int agreementPageCloseImgWidth;// 协议页关闭按钮宽度
    private int agreementPageCloseImgHeight;// 协议页关按钮高度
    /**
     * A separate title used for the agreement page, distinct from the custom per-agreement page
     * titles further down.
     */
    private String agreementPageTitle;// 协议页面标题
    private int  agreementPageTitleTextSize;     // 协议页标题字号
    private int agreementPageTitleTextColor; // 协议页标题文字颜色
    private boolean agreementPageTitleTextBold; // 协议页标题是否加粗
    /**
     * Hidden flags for the close image and the title are separate, so either can be hidden alone.
     */
    private boolean agreementPageCloseImgHidden; //隐藏协议页关闭按钮
    private boolean agreementPageTitleHidden; //隐藏协议页标题
    /**
     * A second click-to-close flag, separate from dialogBackgroundClickClose; the two are never
     * linked by any setter.
     */
    private boolean backgroundClickClose; // 背景点击关闭页面
    /**
     * Full-screen and immersive flags are independent booleans; enabling one does not enable the
     * other.
     */
    private boolean fullScreen; // 全屏模式
    private boolean translateAnim;   // 平移动画
    /**
     * Each has-animation flag is kept apart from the animation int fields below; setting
     * setStartInAnim(5) leaves hasStartActivityAnim false unless its own setter is called.
     */
    private boolean hasStartActivityAnim; // 是否有开始页面动画
    private boolean hasFinishActivityAnim; // 是否有结束页面动画
    /**
     * Four animation values, all ints with default 0, read back exactly as stored with no lookup
     * or check.
     */
    private int finishOutAnim; // 结束页面退出动画
    private int startInAnim; // 开始页面进入动画
    private int finishInAnim; // 结束页面进入动画
    private int startOutAnim;  // 开始页面退出动画
    /**
     * Controls the immersive page option; the companion flag below holds a separate boolean for
     * status-bar text color and is false until set.
     */
    private boolean immersiveTheme;  // 是否将授权页面设置为沉浸式
    private boolean immersiveStatusTextColorBlack;// 沉浸式时状态栏文字是否为黑色
    /**
     * Bottom, right and fade animation flags sit alongside zoomAnim and translateAnim, and nothing
     * here makes them mutually exclusive.
     */
    private boolean bottomTranslateAnim;  // 弹窗底部动画
    private boolean rightTranslateAnim;  // 弹窗右侧
    private boolean fadeAnim;// 弹窗渐变透明度
    /**
     * A whole Toast object is stored by reference rather than just its text; the caller's instance
     * is the one getAgreementUncheckToast hands back.
     */
    private Toast agreementUncheckToast;// 协议未选中提示信息
    /**
     * False by default; a plain flag with no link to fullScreen or immersiveTheme.
     */
    private boolean virtualButtonTransparent;// 虚拟按键透明
    /**
     * Background video and GIF are strings, null until set; no format or existence check is made
     * on them here.
     */
    private String backgroundVideo;// 背景视频
    private String backgroundGif;// 背景GIF
    /**
     * Dialog mode flag; dialogWidth, dialogHeight and the dialog offsets keep their values whether
     * this flag is true or false.
     */
    private boolean dialogTheme;// 弹窗模式
    private boolean dialogAlignBottom;// 弹窗底部对齐
    /**
     * An int id with default 0; stored as given and not resolved to a color anywhere in this
     * class.
     */
    private int agreementBaseTextColorId;// 基础文字颜色id
    /**
     * Three custom agreement slots, each with color, name, link and page title as separate fields;
     * setting a name does not require or check a matching link or title.
     */
    private int cusAgreementColor1;// 自定义协议一颜色
    private String cusAgreementName1;// 自定义协议一名称
    private String cusAgreementUrl1;// 自定义协议一连接
    private String cusAgreementPageOneTitle;// 自定义协议一协议页标题
    private int cusAgreementColor2;// 自定义协议二颜色
    private String cusAgreementName2;// 自定义协议二名称
    private String cusAgreementUrl2;// 自定义协议二连接
    private String cusAgreementPageTwoTitle;// 自定义协议二协议页标题
    private int cusAgreementColor3;// 自定义协议三颜色
    private String cusAgreementName3;// 自定义协议三名称
    private String cusAgreementUrl3;// 自定义协议三连接
    private String cusAgreementPageThreeTitle;// 自定义协议三协议页标题
    /**
     * Three agreement texts keyed by the suffixes Cmcc, Ctcc and Cucc, each null until its own
     * setter runs.
     */
    private String agreementCmccText;// 移动协议文字
    private String agreementCtccText;// 电信协议文字
    private String agreementCuccText;// 联通协议文字
    /**
     * Start, three connector strings and end are held as separate pieces; this class never joins
     * them into one text.
     */
    private String agreementTextAnd1;// 协议页面与协议一间文字
    private String agreementTextAnd2;// 协议页面与协议二间文字
    private String agreementTextAnd3;// 协议页面与协议三间文字
    private String agreementTextStart;// 协议页面头部文字
    private String agreementTextEnd;// 协议页面尾部文字
    /**
     * An int hint type with default 0; no constants or range are defined here, so any value is
     * stored.
     */
    private int agreementUncheckHintType;// 协议未选中提醒类型
    /**
     * Null until set; kept independently of the Toast field above, so both may be present at once.
     */
    private String agreementUncheckHintText;// 协议未选中文字提醒

    public String getNavText() {
        return navText;
    }

    /**
     * Every setter follows this pattern: assign, then return this, which is what lets calls chain
     * on one instance; no copy of the object is made.
     */
    public PageSettings setNavText(String navText) {
        this.navText = navText;
        return this;
    }

    public int getNavColor() {
        return navColor;
    }

    /**
     * Returns the same instance, so new PageSettings().setNavColor(7).getNavColor() yields 7.
     */
    public PageSettings setNavColor(int navColor) {
        this.navColor = navColor;
        return this;
    }

    public boolean isNavHidden() {
        return navHidden;
    }

    public PageSettings setNavHidden(boolean navHidden) {
        this.navHidden = navHidden;
        return this;
    }

    public boolean isNavTransparent() {
        return navTransparent;
    }

    public PageSettings setNavTransparent(boolean navTransparent) {
        this.navTransparent = navTransparent;
        return this;
    }

    public int getNavTextColor() {
        return navTextColor;
    }

    public PageSettings setNavTextColor(int navTextColor) {
        this.navTextColor = navTextColor;
        return this;
    }

    public int getNavTextSize() {
        return navTextSize;
    }

    public PageSettings setNavTextSize(int navTextSize) {
        this.navTextSize = navTextSize;
        return this;
    }

    public boolean isNavTextBold() {
        return navTextBold;
    }

    public PageSettings setNavTextBold(boolean navTextBold) {
        this.navTextBold = navTextBold;
        return this;
    }

    public Drawable getNavCloseImg() {
        return navCloseImg;
    }

    /**
     * Stores the reference as given; passing null removes the image and getNavCloseImg then
     * returns null.
     */
    public PageSettings setNavCloseImg(Drawable navCloseImg) {
        this.navCloseImg = navCloseImg;
        return this;
    }

    public boolean isNavCloseImgHidden() {
        return navCloseImgHidden;
    }

    public PageSettings setNavCloseImgHidden(boolean navCloseImgHidden) {
        this.navCloseImgHidden = navCloseImgHidden;
        return this;
    }

    public int getNavCloseImgOffsetX() {
        return navCloseImgOffsetX;
    }

    /**
     * Negative values are accepted; setNavCloseImgOffsetX(-4) stores -4 and getNavCloseImgOffsetX
     * returns -4.
     */
    public PageSettings setNavCloseImgOffsetX(int navCloseImgOffsetX) {
        this.navCloseImgOffsetX = navCloseImgOffsetX;
        return this;
    }

    public int getNavCloseImgOffsetRightX() {
        return navCloseImgOffsetRightX;
    }

    public PageSettings setNavCloseImgOffsetRightX(int navCloseImgOffsetRightX) {
        this.navCloseImgOffsetRightX = navCloseImgOffsetRightX;
        return this;
    }

    public int getNavCloseImgOffsetY() {
        return navCloseImgOffsetY;
    }

    public PageSettings setNavCloseImgOffsetY(int navCloseImgOffsetY) {
        this.navCloseImgOffsetY = navCloseImgOffsetY;
        return this;
    }

    public ImageView.ScaleType getNavCloseImgScaleType() {
        return navCloseImgScaleType;
    }

    /**
     * Null is accepted and restores the unset state for the scale type.
     */
    public PageSettings setNavCloseImgScaleType(ImageView.ScaleType navCloseImgScaleType) {
        this.navCloseImgScaleType = navCloseImgScaleType;
        return this;
    }

    public int getNavCloseImgWidth() {
        return navCloseImgWidth;
    }

    public PageSettings setNavCloseImgWidth(int navCloseImgWidth) {
        this.navCloseImgWidth = navCloseImgWidth;
        return this;
    }

    public int getNavCloseImgHeight() {
        return navCloseImgHeight;
    }

    public PageSettings setNavCloseImgHeight(int navCloseImgHeight) {
        this.navCloseImgHeight = navCloseImgHeight;
        return this;
    }

    public int getLogoOffsetX() {
        return logoOffsetX;
    }

    public PageSettings setLogoOffsetX(int logoOffsetX) {
        this.logoOffsetX = logoOffsetX;
        return this;
    }

    public int getLogoOffsetBottomY() {
        return logoOffsetBottomY;
    }

    public PageSettings setLogoOffsetBottomY(int logoOffsetBottomY) {
        this.logoOffsetBottomY = logoOffsetBottomY;
        return this;
    }

    public Drawable getLogoImg() {
        return logoImg;
    }

    public PageSettings setLogoImg(Drawable logoImg) {
        this.logoImg = logoImg;
        return this;
    }

    public int getLogoWidth() {
        return logoWidth;
    }

    public PageSettings setLogoWidth(int logoWidth) {
        this.logoWidth = logoWidth;
        return this;
    }

    public int getLogoHeight() {
        return logoHeight;
    }

    public PageSettings setLogoHeight(int logoHeight) {
        this.logoHeight = logoHeight;
        return this;
    }

    public boolean isLogoHidden() {
        return logoHidden;
    }

    public PageSettings setLogoHidden(boolean logoHidden) {
        this.logoHidden = logoHidden;
        return this;
    }

    public int getLogoOffsetRightX() {
        return logoOffsetRightX;
    }

    public PageSettings setLogoOffsetRightX(int logoOffsetRightX) {
        this.logoOffsetRightX = logoOffsetRightX;
        return this;
    }

    public boolean isLogoAlignParentRight() {
        return logoAlignParentRight;
    }

    /**
     * Only this flag changes; logoOffsetX and logoOffsetRightX keep whatever they already held.
     */
    public PageSettings setLogoAlignParentRight(boolean logoAlignParentRight) {
        this.logoAlignParentRight = logoAlignParentRight;
        return this;
    }

    public int getLogoOffsetY() {
        return logoOffsetY;
    }

    public PageSettings setLogoOffsetY(int logoOffsetY) {
        this.logoOffsetY = logoOffsetY;
        return this;
    }

    public boolean isSloganHidden() {
        return sloganHidden;
    }

    public PageSettings setSloganHidden(boolean sloganHidden) {
        this.sloganHidden = sloganHidden;
        return this;
    }

    public boolean isSloganTextBold() {
        return sloganTextBold;
    }

    public PageSettings setSloganTextBold(boolean sloganTextBold) {
        this.sloganTextBold = sloganTextBold;
        return this;
    }

    public int getNumberColor() {
        return numberColor;
    }

    public PageSettings setNumberColor(int numberColor) {
        this.numberColor = numberColor;
        return this;
    }

    public int getNumberSize() {
        return numberSize;
    }

    public PageSettings setNumberSize(int numberSize) {
        this.numberSize = numberSize;
        return this;
    }

    public boolean isNumberHidden() {
        return numberHidden;
    }

    public PageSettings setNumberHidden(boolean numberHidden) {
        this.numberHidden = numberHidden;
        return this;
    }

    public int getSloganTextColor() {
        return sloganTextColor;
    }

    public PageSettings setSloganTextColor(int sloganTextColor) {
        this.sloganTextColor = sloganTextColor;
        return this;
    }

    public int getSloganTextSize() {
        return sloganTextSize;
    }

    public PageSettings setSloganTextSize(int sloganTextSize) {
        this.sloganTextSize = sloganTextSize;
        return this;
    }

    public int getSloganOffsetX() {
        return sloganOffsetX;
    }

    public PageSettings setSloganOffsetX(int sloganOffsetX) {
        this.sloganOffsetX = sloganOffsetX;
        return this;
    }

    public int getSloganOffsetRightX() {
        return sloganOffsetRightX;
    }

    public PageSettings setSloganOffsetRightX(int sloganOffsetRightX) {
        this.sloganOffsetRightX = sloganOffsetRightX;
        return this;
    }

    public int getSloganOffsetBottomY() {
        return sloganOffsetBottomY;
    }

    public PageSettings setSloganOffsetBottomY(int sloganOffsetBottomY) {
        this.sloganOffsetBottomY = sloganOffsetBottomY;
        return this;
    }

    public int getSloganOffsetY() {
        return sloganOffsetY;
    }

    public PageSettings setSloganOffsetY(int sloganOffsetY) {
        this.sloganOffsetY = sloganOffsetY;
        return this;
    }

    public boolean isSloganAlignParentRight() {
        return sloganAlignParentRight;
    }

    public PageSettings setSloganAlignParentRight(boolean sloganAlignParentRight) {
        this.sloganAlignParentRight = sloganAlignParentRight;
        return this;
    }

    public int getNumberOffsetX() {
        return numberOffsetX;
    }

    public PageSettings setNumberOffsetX(int numberOffsetX) {
        this.numberOffsetX = numberOffsetX;
        return this;
    }

    public int getNumberOffsetY() {
        return numberOffsetY;
    }

    public PageSettings setNumberOffsetY(int numberOffsetY) {
        this.numberOffsetY = numberOffsetY;
        return this;
    }

    public int getNumberOffsetBottomY() {
        return numberOffsetBottomY;
    }

    public PageSettings setNumberOffsetBottomY(int numberOffsetBottomY) {
        this.numberOffsetBottomY = numberOffsetBottomY;
        return this;
    }

    public int getNumberOffsetRightX() {
        return numberOffsetRightX;
    }

    public PageSettings setNumberOffsetRightX(int numberOffsetRightX) {
        this.numberOffsetRightX = numberOffsetRightX;
        return this;
    }

    public boolean isNumberAlignParentRight() {
        return numberAlignParentRight;
    }

    public PageSettings setNumberAlignParentRight(boolean numberAlignParentRight) {
        this.numberAlignParentRight = numberAlignParentRight;
        return this;
    }

    public boolean isNumberBold() {
        return numberBold;
    }

    public PageSettings setNumberBold(boolean numberBold) {
        this.numberBold = numberBold;
        return this;
    }

    public String getSwitchAccText() {
        return switchAccText;
    }

    /**
     * Null or empty strings are stored as passed; no trimming is done.
     */
    public PageSettings setSwitchAccText(String switchAccText) {
        this.switchAccText = switchAccText;
        return this;
    }

    public int getSwitchAccTextSize() {
        return switchAccTextSize;
    }

    public PageSettings setSwitchAccTextSize(int switchAccTextSize) {
        this.switchAccTextSize = switchAccTextSize;
        return this;
    }

    public int getSwitchAccColor() {
        return switchAccColor;
    }

    public PageSettings setSwitchAccColor(int switchAccColor) {
        this.switchAccColor = switchAccColor;
        return this;
    }

    public boolean isSwitchAccHidden() {
        return switchAccHidden;
    }

    public PageSettings setSwitchAccHidden(boolean switchAccHidden) {
        this.switchAccHidden = switchAccHidden;
        return this;
    }

    public int getSwitchAccOffsetX() {
        return switchAccOffsetX;
    }

    public PageSettings setSwitchAccOffsetX(int switchAccOffsetX) {
        this.switchAccOffsetX = switchAccOffsetX;
        return this;
    }

    public int getSwitchAccOffsetY() {
        return switchAccOffsetY;
    }

    public PageSettings setSwitchAccOffsetY(int switchAccOffsetY) {
        this.switchAccOffsetY = switchAccOffsetY;
        return this;
    }

    public int getSwitchAccOffsetBottomY() {
        return switchAccOffsetBottomY;
    }

    public PageSettings setSwitchAccOffsetBottomY(int switchAccOffsetBottomY) {
        this.switchAccOffsetBottomY = switchAccOffsetBottomY;
        return this;
    }

    public int getSwitchAccOffsetRightX() {
        return switchAccOffsetRightX;
    }

    public PageSettings setSwitchAccOffsetRightX(int switchAccOffsetRightX) {
        this.switchAccOffsetRightX = switchAccOffsetRightX;
        return this;
    }

    public boolean isSwitchAccAlignParentRight() {
        return switchAccAlignParentRight;
    }

    public PageSettings setSwitchAccAlignParentRight(boolean switchAccAlignParentRight) {
        this.switchAccAlignParentRight = switchAccAlignParentRight;
        return this;
    }

    public boolean isSwitchAccTextBold() {
        return switchAccTextBold;
    }

    public PageSettings setSwitchAccTextBold(boolean switchAccTextBold) {
        this.switchAccTextBold = switchAccTextBold;
        return this;
    }

    public boolean isLoginBtnAlignParentRight() {
        return loginBtnAlignParentRight;
    }

    public PageSettings setLoginBtnAlignParentRight(boolean loginBtnAlignParentRight) {
        this.loginBtnAlignParentRight = loginBtnAlignParentRight;
        return this;
    }

    public Drawable getLoginBtnImg() {
        return loginBtnImg;
    }

    public PageSettings setLoginBtnImg(Drawable loginBtnImg) {
        this.loginBtnImg = loginBtnImg;
        return this;
    }

    public int getLoginBtnWidth() {
        return loginBtnWidth;
    }

    public PageSettings setLoginBtnWidth(int loginBtnWidth) {
        this.loginBtnWidth = loginBtnWidth;
        return this;
    }

    public int getLoginBtnHeight() {
        return loginBtnHeight;
    }

    public PageSettings setLoginBtnHeight(int loginBtnHeight) {
        this.loginBtnHeight = loginBtnHeight;
        return this;
    }

    public int getLoginBtnOffsetX() {
        return loginBtnOffsetX;
    }

    public PageSettings setLoginBtnOffsetX(int loginBtnOffsetX) {
        this.loginBtnOffsetX = loginBtnOffsetX;
        return this;
    }

    public int getLoginBtnOffsetY() {
        return loginBtnOffsetY;
    }

    public PageSettings setLoginBtnOffsetY(int loginBtnOffsetY) {
        this.loginBtnOffsetY = loginBtnOffsetY;
        return this;
    }

    public int getLoginBtnOffsetBottomY() {
        return loginBtnOffsetBottomY;
    }

    public PageSettings setLoginBtnOffsetBottomY(int loginBtnOffsetBottomY) {
        this.loginBtnOffsetBottomY = loginBtnOffsetBottomY;
        return this;
    }

    public int getLoginBtnOffsetRightX() {
        return loginBtnOffsetRightX;
    }

    public PageSettings setLoginBtnOffsetRightX(int loginBtnOffsetRightX) {
        this.loginBtnOffsetRightX = loginBtnOffsetRightX;
        return this;
    }

    public boolean isLoginBtnHidden() {
        return loginBtnHidden;
    }

    public PageSettings setLoginBtnHidden(boolean loginBtnHidden) {
        this.loginBtnHidden = loginBtnHidden;
        return this;
    }

    public String getLoginBtnText() {
        return loginBtnText;
    }

    public PageSettings setLoginBtnText(String loginBtnText) {
        this.loginBtnText = loginBtnText;
        return this;
    }

    public int getLoginBtnTextColor() {
        return loginBtnTextColor;
    }

    public PageSettings setLoginBtnTextColor(int loginBtnTextColor) {
        this.loginBtnTextColor = loginBtnTextColor;
        return this;
    }

    public int getLoginBtnTextSize() {
        return loginBtnTextSize;
    }

    public PageSettings setLoginBtnTextSize(int loginBtnTextSize) {
        this.loginBtnTextSize = loginBtnTextSize;
        return this;
    }

    public boolean isLoginBtnTextBold() {
        return loginBtnTextBold;
    }

    public PageSettings setLoginBtnTextBold(boolean loginBtnTextBold) {
        this.loginBtnTextBold = loginBtnTextBold;
        return this;
    }

    public boolean isCheckboxHidden() {
        return checkboxHidden;
    }

    public PageSettings setCheckboxHidden(boolean checkboxHidden) {
        this.checkboxHidden = checkboxHidden;
        return this;
    }

    public boolean isCheckboxDefaultState() {
        return checkboxDefaultState;
    }

    /**
     * Second reader of checkboxDefaultState; it returns exactly the same value as
     * isCheckboxDefaultState, so either may be used.
     */
    public boolean getCheckboxDefaultState() {
        return checkboxDefaultState;
    }

    /**
     * Updates the one field read by both isCheckboxDefaultState and getCheckboxDefaultState.
     */
    public PageSettings setCheckboxDefaultState(boolean checkboxDefaultState) {
        this.checkboxDefaultState = checkboxDefaultState;
        return this;
    }

    public Drawable getCheckboxImg() {
        return checkboxImg;
    }

    public PageSettings setCheckboxImg(Drawable checkboxImg) {
        this.checkboxImg = checkboxImg;
        return this;
    }

    public int getCheckboxOffsetX() {
        return checkboxOffsetX;
    }

    public PageSettings setCheckboxOffsetX(int checkboxOffsetX) {
        this.checkboxOffsetX = checkboxOffsetX;
        return this;
    }

    public int getCheckboxOffsetY() {
        return checkboxOffsetY;
    }

    public PageSettings setCheckboxOffsetY(int checkboxOffsetY) {
        this.checkboxOffsetY = checkboxOffsetY;
        return this;
    }

    public int getCheckboxOffsetBottomY() {
        return checkboxOffsetBottomY;
    }

    public PageSettings setCheckboxOffsetBottomY(int checkboxOffsetBottomY) {
        this.checkboxOffsetBottomY = checkboxOffsetBottomY;
        return this;
    }

    public int getCheckboxOffsetRightX() {
        return checkboxOffsetRightX;
    }

    public PageSettings setCheckboxOffsetRightX(int checkboxOffsetRightX) {
        this.checkboxOffsetRightX = checkboxOffsetRightX;
        return this;
    }

    public float getCheckboxScaleX() {
        return checkboxScaleX;
    }

    /**
     * Any float is stored, including 0, negative values and NaN; for example,
     * setCheckboxScaleX(1.5f) makes getCheckboxScaleX return 1.5f.
     */
    public PageSettings setCheckboxScaleX(float checkboxScaleX) {
        this.checkboxScaleX = checkboxScaleX;
        return this;
    }

    public float getCheckboxScaleY() {
        return checkboxScaleY;
    }

    public PageSettings setCheckboxScaleY(float checkboxScaleY) {
        this.checkboxScaleY = checkboxScaleY;
        return this;
    }

    public SpannableString getAgreementText() {
        return agreementText;
    }

    /**
     * Keeps the caller's SpannableString object, so its spans travel with it unchanged.
     */
    public PageSettings setAgreementText(SpannableString agreementText) {
        this.agreementText = agreementText;
        return this;
    }

    public int getAgreementColor() {
        return agreementColor;
    }

    public PageSettings setAgreementColor(int agreementColor) {
        this.agreementColor = agreementColor;
        return this;
    }

    public int getAgreementTextSize() {
        return agreementTextSize;
    }

    public PageSettings setAgreementTextSize(int agreementTextSize) {
        this.agreementTextSize = agreementTextSize;
        return this;
    }

    public boolean isAgreementHidden() {
        return agreementHidden;
    }

    public PageSettings setAgreementHidden(boolean agreementHidden) {
        this.agreementHidden = agreementHidden;
        return this;
    }

    public int getAgreementOffsetX() {
        return agreementOffsetX;
    }

    public PageSettings setAgreementOffsetX(int agreementOffsetX) {
        this.agreementOffsetX = agreementOffsetX;
        return this;
    }

    public int getAgreementOffsetBottomY() {
        return agreementOffsetBottomY;
    }

    public PageSettings setAgreementOffsetBottomY(int agreementOffsetBottomY) {
        this.agreementOffsetBottomY = agreementOffsetBottomY;
        return this;
    }

    public int getAgreementOffsetRightX() {
        return agreementOffsetRightX;
    }

    public PageSettings setAgreementOffsetRightX(int agreementOffsetRightX) {
        this.agreementOffsetRightX = agreementOffsetRightX;
        return this;
    }

    public int getAgreementOffsetY() {
        return agreementOffsetY;
    }

    public PageSettings setAgreementOffsetY(int agreementOffsetY) {
        this.agreementOffsetY = agreementOffsetY;
        return this;
    }

    public boolean isAgreementAlignParentRight() {
        return agreementAlignParentRight;
    }

    public PageSettings setAgreementAlignParentRight(boolean agreementAlignParentRight) {
        this.agreementAlignParentRight = agreementAlignParentRight;
        return this;
    }

    public boolean isAgreementGravityLeft() {
        return agreementGravityLeft;
    }

    public PageSettings setAgreementGravityLeft(boolean agreementGravityLeft) {
        this.agreementGravityLeft = agreementGravityLeft;
        return this;
    }

    public boolean isAgreementTextBold() {
        return agreementTextBold;
    }

    public PageSettings setAgreementTextBold(boolean agreementTextBold) {
        this.agreementTextBold = agreementTextBold;
        return this;
    }

    public boolean isAgreementTextWithUnderLine() {
        return agreementTextWithUnderLine;
    }

    public PageSettings setAgreementTextWithUnderLine(boolean agreementTextWithUnderLine) {
        this.agreementTextWithUnderLine = agreementTextWithUnderLine;
        return this;
    }

    public boolean isZoomAnim() {
        return zoomAnim;
    }

    /**
     * Setting this flag leaves translateAnim, bottomTranslateAnim, rightTranslateAnim and fadeAnim
     * untouched.
     */
    public PageSettings setZoomAnim(boolean zoomAnim) {
        this.zoomAnim = zoomAnim;
        return this;
    }

    public int getDialogWidth() {
        return dialogWidth;
    }

    public PageSettings setDialogWidth(int dialogWidth) {
        this.dialogWidth = dialogWidth;
        return this;
    }

    public int getDialogHeight() {
        return dialogHeight;
    }

    public PageSettings setDialogHeight(int dialogHeight) {
        this.dialogHeight = dialogHeight;
        return this;
    }

    public int getDialogOffsetX() {
        return dialogOffsetX;
    }

    public PageSettings setDialogOffsetX(int dialogOffsetX) {
        this.dialogOffsetX = dialogOffsetX;
        return this;
    }

    public int getDialogOffsetY() {
        return dialogOffsetY;
    }

    public PageSettings setDialogOffsetY(int dialogOffsetY) {
        this.dialogOffsetY = dialogOffsetY;
        return this;
    }

    public Drawable getDialogMaskBackground() {
        return dialogMaskBackground;
    }

    public PageSettings setDialogMaskBackground(Drawable dialogMaskBackground) {
        this.dialogMaskBackground = dialogMaskBackground;
        return this;
    }

    public boolean isDialogBackgroundClickClose() {
        return dialogBackgroundClickClose;
    }

    public PageSettings setDialogBackgroundClickClose(boolean dialogBackgroundClickClose) {
        this.dialogBackgroundClickClose = dialogBackgroundClickClose;
        return this;
    }

    public Drawable getBackgroundImg() {
        return backgroundImg;
    }

    /**
     * Does not clear backgroundVideo or backgroundGif; all three backgrounds can be held at once.
     */
    public PageSettings setBackgroundImg(Drawable backgroundImg) {
        this.backgroundImg = backgroundImg;
        return this;
    }

    public Drawable  getAgreementPageCloseImg() {
        return agreementPageCloseImg;
    }

    public PageSettings setAgreementPageCloseImg(Drawable agreementPageCloseImg) {
        this.agreementPageCloseImg = agreementPageCloseImg;
        return this;
    }

    public int getAgreementPageCloseImgWidth() {
        return agreementPageCloseImgWidth;
    }

    public PageSettings setAgreementPageCloseImgWidth(int agreementPageCloseImgWidth) {
        this.agreementPageCloseImgWidth = agreementPageCloseImgWidth;
        return this;
    }

    public int getAgreementPageCloseImgHeight() {
        return agreementPageCloseImgHeight;
    }

    public PageSettings setAgreementPageCloseImgHeight(int agreementPageCloseImgHeight) {
        this.agreementPageCloseImgHeight = agreementPageCloseImgHeight;
        return this;
    }

    public ImageView.ScaleType getAgreementPageCloseImgScaleType() {
        return agreementPageCloseImgScaleType;
    }

    public PageSettings setAgreementPageCloseImgScaleType(ImageView.ScaleType agreementPageCloseImgScaleType) {
        this.agreementPageCloseImgScaleType = agreementPageCloseImgScaleType;
        return this;
    }

    public String getAgreementPageTitle() {
        return agreementPageTitle;
    }

    public PageSettings setAgreementPageTitle(String agreementPageTitle) {
        this.agreementPageTitle = agreementPageTitle;
        return this;
    }

    public int getAgreementPageTitleTextSize() {
        return agreementPageTitleTextSize;
    }

    public PageSettings setAgreementPageTitleTextSize(int agreementPageTitleTextSize) {
        this.agreementPageTitleTextSize = agreementPageTitleTextSize;
        return this;
    }

    public int getAgreementPageTitleTextColor() {
        return agreementPageTitleTextColor;
    }

    public PageSettings setAgreementPageTitleTextColor(int agreementPageTitleTextColor) {
        this.agreementPageTitleTextColor = agreementPageTitleTextColor;
        return this;
    }

    public boolean isAgreementPageTitleTextBold() {
        return agreementPageTitleTextBold;
    }

    public PageSettings setAgreementPageTitleTextBold(boolean agreementPageTitleTextBold) {
        this.agreementPageTitleTextBold = agreementPageTitleTextBold;
        return this;
    }

    public boolean isAgreementPageTitleHidden() {
        return agreementPageTitleHidden;
    }

    public PageSettings setAgreementPageTitleHidden(boolean agreementPageTitleHidden) {
        this.agreementPageTitleHidden = agreementPageTitleHidden;
        return this;
    }

    public boolean isAgreementPageCloseImgHidden() {
        return  agreementPageCloseImgHidden;
    }

    /**
     * Writes only the close-image hidden flag; agreementPageTitleHidden is left as it was.
     */
    public PageSettings setAgreementPageCloseImgHidden( boolean  agreementPageCloseImgHidden) {
        this. agreementPageCloseImgHidden =  agreementPageCloseImgHidden;
        return this;
    }

    public boolean isBackgroundClickClose() {
        return backgroundClickClose;
    }

    public PageSettings setBackgroundClickClose(boolean backgroundClickClose) {
        this.backgroundClickClose = backgroundClickClose;
        return this;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public PageSettings setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
        return this;
    }

    public boolean isTranslateAnim() {
        return translateAnim;
    }

    public PageSettings setTranslateAnim(boolean translateAnim) {
        this.translateAnim = translateAnim;
        return this;
    }

    public int getFinishOutAnim() {
        return finishOutAnim;
    }

    public PageSettings setFinishOutAnim(int finishOutAnim) {
        this.finishOutAnim = finishOutAnim;
        return this;
    }

    public int getStartInAnim() {
        return startInAnim;
    }

    /**
     * Stores the int only; hasStartActivityAnim is changed solely by setHasStartActivityAnim.
     */
    public PageSettings setStartInAnim(int startInAnim) {
        this.startInAnim = startInAnim;
        return this;
    }

    /**
     * The method shares its name with a field, which Java allows because fields and methods live
     * in separate namespaces; it simply returns that field.
     */
    public boolean hasFinishActivityAnim() {
        return hasFinishActivityAnim;
    }

    public PageSettings setHasFinishActivityAnim(boolean hasFinishActivityAnim) {
        this.hasFinishActivityAnim = hasFinishActivityAnim;
        return this;
    }

    /**
     * Same field-and-method name sharing as hasFinishActivityAnim; returns false until
     * setHasStartActivityAnim(true) is called.
     */
    public boolean hasStartActivityAnim() {
        return hasStartActivityAnim;
    }

    public PageSettings setHasStartActivityAnim(boolean hasStartActivityAnim) {
        this.hasStartActivityAnim = hasStartActivityAnim;
        return this;
    }

    public int getFinishInAnim() {
        return finishInAnim;
    }

    public PageSettings setFinishInAnim(int finishInAnim) {
        this.finishInAnim = finishInAnim;
        return this;
    }

    public int getStartOutAnim() {
        return startOutAnim;
    }

    public PageSettings setStartOutAnim(int startOutAnim) {
        this.startOutAnim = startOutAnim;
        return this;
    }

    public boolean isImmersiveTheme() {
        return immersiveTheme;
    }

    public PageSettings setImmersiveTheme(boolean immersiveTheme) {
        this.immersiveTheme = immersiveTheme;
        return this;
    }

    public boolean isImmersiveStatusTextColorBlack() {
        return immersiveStatusTextColorBlack;
    }

    public PageSettings setImmersiveStatusTextColorBlack(boolean immersiveStatusTextColorBlack) {
        this.immersiveStatusTextColorBlack = immersiveStatusTextColorBlack;
        return this;
    }

    public boolean isBottomTranslateAnim() {
        return bottomTranslateAnim;
    }

    public PageSettings setBottomTranslateAnim(boolean bottomTranslateAnim) {
        this.bottomTranslateAnim = bottomTranslateAnim;
        return this;
    }

    public boolean isRightTranslateAnim() {
        return rightTranslateAnim;
    }

    public PageSettings setRightTranslateAnim(boolean rightTranslateAnim) {
        this.rightTranslateAnim = rightTranslateAnim;
        return this;
    }

    public boolean isFadeAnim() {
        return fadeAnim;
    }

    public PageSettings setFadeAnim(boolean fadeAnim) {
        this.fadeAnim = fadeAnim;
        return this;
    }

    public Toast getAgreementUncheckToast() {
        return agreementUncheckToast;
    }

    /**
     * Keeps the Toast instance passed in; a later call replaces the reference rather than merging
     * settings.
     */
    public PageSettings setAgreementUncheckToast(Toast agreementUncheckToast) {
        this.agreementUncheckToast = agreementUncheckToast;
        return this;
    }

    public boolean isVirtualButtonTransparent() {
        return virtualButtonTransparent;
    }

    public PageSettings setVirtualButtonTransparent(boolean virtualButtonTransparent) {
        this.virtualButtonTransparent = virtualButtonTransparent;
        return this;
    }

    public String getBackgroundVideo() {
        return backgroundVideo;
    }

    /**
     * Does not touch backgroundGif or backgroundImg; the string is kept exactly as passed.
     */
    public PageSettings setBackgroundVideo(String backgroundVideo) {
        this.backgroundVideo = backgroundVideo;
        return this;
    }

    public String getBackgroundGif() {
        return backgroundGif;
    }

    public PageSettings setBackgroundGif(String backgroundGif) {
        this.backgroundGif = backgroundGif;
        return this;
    }

    public boolean isDialogTheme() {
        return dialogTheme;
    }

    /**
     * Only the mode flag changes; the dialog size, offsets and alignment fields keep their values.
     */
    public PageSettings setDialogTheme(boolean dialogTheme) {
        this.dialogTheme = dialogTheme;
        return this;
    }

    public boolean isDialogAlignBottom() {
        return dialogAlignBottom;
    }

    public PageSettings setDialogAlignBottom(boolean dialogAlignBottom) {
        this.dialogAlignBottom = dialogAlignBottom;
        return this;
    }

    public int getAgreementBaseTextColorId() {
        return agreementBaseTextColorId;
    }

    /**
     * Stored without resolving, so whatever id is passed comes back unchanged from
     * getAgreementBaseTextColorId.
     */
    public PageSettings setAgreementBaseTextColorId(int agreementBaseTextColorId) {
        this.agreementBaseTextColorId = agreementBaseTextColorId;
        return this;
    }

    public int getCusAgreementColor1() {
        return cusAgreementColor1;
    }

    public PageSettings setCusAgreementColor1(int cusAgreementColor1) {
        this.cusAgreementColor1 = cusAgreementColor1;
        return this;
    }

    public String getCusAgreementName1() {
        return cusAgreementName1;
    }

    /**
     * Sets only the first slot's name; its color, link and page title must each be set with their
     * own calls.
     */
    public PageSettings setCusAgreementName1(String cusAgreementName1) {
        this.cusAgreementName1 = cusAgreementName1;
        return this;
    }

    public String getCusAgreementUrl1() {
        return cusAgreementUrl1;
    }

    /**
     * The link is a plain string with no parsing or format check here.
     */
    public PageSettings setCusAgreementUrl1(String cusAgreementUrl1) {
        this.cusAgreementUrl1 = cusAgreementUrl1;
        return this;
    }

    public String getCusAgreementPageOneTitle() {
        return cusAgreementPageOneTitle;
    }

    public PageSettings setCusAgreementPageOneTitle(String cusAgreementPageOneTitle) {
        this.cusAgreementPageOneTitle = cusAgreementPageOneTitle;
        return this;
    }

    public int getCusAgreementColor2() {
        return cusAgreementColor2;
    }

    public PageSettings setCusAgreementColor2(int cusAgreementColor2) {
        this.cusAgreementColor2 = cusAgreementColor2;
        return this;
    }

    public String getCusAgreementName2() {
        return cusAgreementName2;
    }

    public PageSettings setCusAgreementName2(String cusAgreementName2) {
        this.cusAgreementName2 = cusAgreementName2;
        return this;
    }

    public String getCusAgreementUrl2() {
        return cusAgreementUrl2;
    }

    public PageSettings setCusAgreementUrl2(String cusAgreementUrl2) {
        this.cusAgreementUrl2 = cusAgreementUrl2;
        return this;
    }

    public String getCusAgreementPageTwoTitle() {
        return cusAgreementPageTwoTitle;
    }

    public PageSettings setCusAgreementPageTwoTitle(String cusAgreementPageTwoTitle) {
        this.cusAgreementPageTwoTitle = cusAgreementPageTwoTitle;
        return this;
    }

    public int getCusAgreementColor3() {
        return cusAgreementColor3;
    }

    public PageSettings setCusAgreementColor3(int cusAgreementColor3) {
        this.cusAgreementColor3 = cusAgreementColor3;
        return this;
    }

    public String getCusAgreementName3() {
        return cusAgreementName3;
    }

    public PageSettings setCusAgreementName3(String cusAgreementName3) {
        this.cusAgreementName3 = cusAgreementName3;
        return this;
    }

    public String getCusAgreementUrl3() {
        return cusAgreementUrl3;
    }

    public PageSettings setCusAgreementUrl3(String cusAgreementUrl3) {
        this.cusAgreementUrl3 = cusAgreementUrl3;
        return this;
    }

    public String getCusAgreementPageThreeTitle() {
        return cusAgreementPageThreeTitle;
    }

    public PageSettings setCusAgreementPageThreeTitle(String cusAgreementPageThreeTitle) {
        this.cusAgreementPageThreeTitle = cusAgreementPageThreeTitle;
        return this;
    }

    public String getAgreementCmccText() {
        return agreementCmccText;
    }

    /**
     * Each of the three suffixed texts has its own setter; setting one leaves the other two
     * unchanged.
     */
    public PageSettings setAgreementCmccText(String agreementCmccText) {
        this.agreementCmccText = agreementCmccText;
        return this;
    }

    public String getAgreementCtccText() {
        return agreementCtccText;
    }

    public PageSettings setAgreementCtccText(String agreementCtccText) {
        this.agreementCtccText = agreementCtccText;
        return this;
    }

    public String getAgreementCuccText() {
        return agreementCuccText;
    }

    public PageSettings setAgreementCuccText(String agreementCuccText) {
        this.agreementCuccText = agreementCuccText;
        return this;
    }

    public String getAgreementTextAnd1() {
        return agreementTextAnd1;
    }

    public PageSettings setAgreementTextAnd1(String agreementTextAnd1) {
        this.agreementTextAnd1 = agreementTextAnd1;
        return this;
    }

    public String getAgreementTextAnd2() {
        return agreementTextAnd2;
    }

    public PageSettings setAgreementTextAnd2(String agreementTextAnd2) {
        this.agreementTextAnd2 = agreementTextAnd2;
        return this;
    }

    public String getAgreementTextAnd3() {
        return agreementTextAnd3;
    }

    public PageSettings setAgreementTextAnd3(String agreementTextAnd3) {
        this.agreementTextAnd3 = agreementTextAnd3;
        return this;
    }

    public String getAgreementTextStart() {
        return agreementTextStart;
    }

    /**
     * Stores the leading piece only; the connector and end pieces are separate fields set by their
     * own calls.
     */
    public PageSettings setAgreementTextStart(String agreementTextStart) {
        this.agreementTextStart = agreementTextStart;
        return this;
    }

    public String getAgreementTextEnd() {
        return agreementTextEnd;
    }

    public PageSettings setAgreementTextEnd(String agreementTextEnd) {
        this.agreementTextEnd = agreementTextEnd;
        return this;
    }

    public int getAgreementUncheckHintType() {
        return agreementUncheckHintType;
    }

    /**
     * Any int is accepted, including negative values, because no allowed set is defined in this
     * class.
     */
    public PageSettings setAgreementUncheckHintType(int agreementUncheckHintType) {
        this.agreementUncheckHintType = agreementUncheckHintType;
        return this;
    }

    public String getAgreementUncheckHintText() {
        return agreementUncheckHintText;
    }

    /**
     * Last setter in the class; like the rest it stores the value and returns this so it can end a
     * chain.
     */
    public PageSettings setAgreementUncheckHintText(String agreementUncheckHintText) {
        this.agreementUncheckHintText = agreementUncheckHintText;
        return this;
    }
}
