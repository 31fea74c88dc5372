/*
 * Holds the login page look as private fields, each read through one getter that returns the field
 * exactly as stored and computes nothing. With no initializers, ints start at 0, floats at 0f,
 * booleans at false and objects at null. Many settings appear twice, once as an int and once as a
 * String or Drawable. The getters hand out both forms separately, and nothing here decides which
 * one wins.
 */
package com.mob.secverify.datatype;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.widget.ImageView;
import android.widget.Toast;

/**
 * The look of the login page as the app sets it; UIThemeFactory reads it through these getters
 * and takes its own defaults for what is left unset (0, false or null). Ids are resource ids.
 */
public class UiSettings {
	/**
	 * Int settings. A valid Android resource id is never 0, so for the id fields a 0 cannot be
	 * mistaken for a real resource. The agreement, checkbox, login button, logo, number, slogan
	 * and switch-account parts each have four offsets: X, Y, RightX and BottomY. The nav close
	 * image has three, and the dialog has X and Y.
	 */
	private int agreementBaseTextColorId, agreementCmccText, agreementColorId, agreementCtccText,
			agreementCuccText, agreementOffsetBottomY, agreementOffsetRightX, agreementOffsetX,
			agreementOffsetY, agreementPageCloseImgHeight, agreementPageCloseImgId,
			agreementPageCloseImgWidth, agreementPageTitle, agreementPageTitleTextColor,
			agreementPageTitleTextSize, agreementTextAnd1, agreementTextAnd2, agreementTextAnd3,
			agreementTextEnd, agreementTextSize, agreementTextStart, agreementUncheckHintTextId,
			agreementUncheckHintType, backgroundImgId, checkboxImgId, checkboxOffsetBottomY,
			checkboxOffsetRightX, checkboxOffsetX, checkboxOffsetY, cusAgreementColor1, cusAgreementColor2,
			cusAgreementColor3, cusAgreementNameId1, cusAgreementNameId2, cusAgreementNameId3,
			cusAgreementPageOneTitle, cusAgreementPageThreeTitle, cusAgreementPageTwoTitle, dialogHeight,
			dialogMaskBackground, dialogOffsetX, dialogOffsetY, dialogWidth, finishInAnim, finishOutAnim,
			loginBtnHeight, loginBtnImgId, loginBtnOffsetBottomY, loginBtnOffsetRightX, loginBtnOffsetX,
			loginBtnOffsetY, loginBtnTextColorId, loginBtnTextId, loginBtnTextSize, loginBtnWidth,
			logoHeight, logoImgId, logoOffsetBottomY, logoOffsetRightX, logoOffsetX, logoOffsetY, logoWidth,
			navCloseImgHeight, navCloseImgId, navCloseImgOffsetRightX, navCloseImgOffsetX,
			navCloseImgOffsetY, navCloseImgWidth, navColorId, navTextColorId, navTextId, navTextSize,
			numberColorId, numberOffsetBottomY, numberOffsetRightX, numberOffsetX, numberOffsetY,
			numberSizeId, sloganOffsetBottomY, sloganOffsetRightX, sloganOffsetX, sloganOffsetY,
			sloganTextColor, sloganTextSize, startInAnim, startOutAnim, switchAccColorId,
			switchAccOffsetBottomY, switchAccOffsetRightX, switchAccOffsetX, switchAccOffsetY,
			switchAccText, switchAccTextSize;
	/**
	 * Flags all start false, so every Hidden flag leaves its part shown and every animation flag
	 * is off until set. Nothing here makes the animation flags exclusive; translate, right,
	 * bottom, zoom and fade can all be true at once.
	 */
	private boolean checkboxDefaultState, hasFinishActivityAnim, hasStartActivityAnim,
			agreementAlignParentRight, agreementGravityLeft, agreementHidden, agreementPageCloseImgHidden,
			agreementPageTitleHidden, agreementPageTitleTextBold, agreementTextBold,
			agreementTextWithUnderLine, backgroundClickClose, bottomTranslateAnim, checkboxHidden,
			cusAgreementColor1Seted, cusAgreementColor2Seted, cusAgreementColor3Seted, dialogAlignBottom,
			dialogBackgroundClickClose, dialogTheme, fadeAnim, fullScreen, immersiveStatusTextColorBlack,
			immersiveTheme, loginBtnAlignParentRight, loginBtnHidden, loginBtnTextBold,
			logoAlignParentRight, logoHidden, navCloseImgHidden, navHidden, navTextBold, navTransparent,
			numberAlignParentRight, numberBold, numberHidden, rightTranslateAnim, sloganAlignParentRight,
			sloganHidden, sloganTextBold, switchAccAlignParentRight, switchAccHidden, switchAccTextBold,
			translateAnim, virtualButtonTransparent, zoomAnim;
	/**
	 * Checkbox scale factors; unset they are 0f, which must be read as unset, since a real factor
	 * of 0 would shrink the checkbox to nothing.
	 */
	private float checkboxScaleX, checkboxScaleY;
	/**
	 * Text given directly as Strings. Most mirror an int field, such as loginBtnText beside
	 * loginBtnTextId or agreementPageTitleString beside agreementPageTitle. The three
	 * cusAgreementUrl fields have no int twin.
	 */
	private String agreementCmccTextString, agreementCtccTextString, agreementCuccTextString,
			agreementPageTitleString, agreementTextAndString1, agreementTextAndString2,
			agreementTextAndString3, agreementTextEndString, agreementTextStartString,
			agreementUncheckHintText, cusAgreementName1, cusAgreementName2, cusAgreementName3,
			cusAgreementPageOneTitleString, cusAgreementPageThreeTitleString,
			cusAgreementPageTwoTitleString, cusAgreementUrl1, cusAgreementUrl2, cusAgreementUrl3,
			loginBtnText, navText, switchAccTextString;
	/**
	 * Images given directly, each beside an int id field such as logoImg and logoImgId, except
	 * dialogBackgroundDrawable, which has no id field.
	 */
	private Drawable agreementPageCloseImg, backgroundImg, checkboxImg, dialogBackgroundDrawable,
			loginBtnImg, logoImg, navCloseImg;
	/**
	 * The agreement line as one styled string, held apart from the start, and and end pieces
	 * above; nothing here links the two forms.
	 */
	private SpannableString agreementText;
	/**
	 * Scale types for the two close images; null when unset, so whatever applies them needs a
	 * fallback first.
	 */
	private ImageView.ScaleType agreementPageCloseImgScaleType, navCloseImgScaleType;
	/**
	 * A prepared Toast for the unchecked-agreement case, beside the hint type, hint text and hint
	 * text id fields.
	 */
	private Toast agreementUncheckToast;

	public int getAgreementBaseTextColorId() { return agreementBaseTextColorId; }
	/**
	 * This getter and the Ctcc and Cucc ones return int forms; each has a String twin returned by
	 * its own getter, and both can be set at once.
	 */
	public int getAgreementCmccText() { return agreementCmccText; }
	public String getAgreementCmccTextString() { return agreementCmccTextString; }
	public int getAgreementColorId() { return agreementColorId; }
	public int getAgreementCtccText() { return agreementCtccText; }
	public String getAgreementCtccTextString() { return agreementCtccTextString; }
	public int getAgreementCuccText() { return agreementCuccText; }
	public String getAgreementCuccTextString() { return agreementCuccTextString; }
	public int getAgreementOffsetBottomY() { return agreementOffsetBottomY; }
	public int getAgreementOffsetRightX() { return agreementOffsetRightX; }
	public int getAgreementOffsetX() { return agreementOffsetX; }
	public int getAgreementOffsetY() { return agreementOffsetY; }
	/**
	 * Returns the stored Drawable itself, null when unset; a caller changing its bounds or state
	 * changes it for every later caller.
	 */
	public Drawable getAgreementPageCloseImg() { return agreementPageCloseImg; }
	public int getAgreementPageCloseImgHeight() { return agreementPageCloseImgHeight; }
	/**
	 * The id form of the same close image, 0 when unset; it is read separately from the Drawable
	 * above.
	 */
	public int getAgreementPageCloseImgId() { return agreementPageCloseImgId; }
	/**
	 * ScaleType is an enum, so the returned value is a shared constant and cannot be changed by
	 * the caller.
	 */
	public ImageView.ScaleType getAgreementPageCloseImgScaleType() { return agreementPageCloseImgScaleType; }
	public int getAgreementPageCloseImgWidth() { return agreementPageCloseImgWidth; }
	public int getAgreementPageTitle() { return agreementPageTitle; }
	public String getAgreementPageTitleString() { return agreementPageTitleString; }
	public int getAgreementPageTitleTextColor() { return agreementPageTitleTextColor; }
	public int getAgreementPageTitleTextSize() { return agreementPageTitleTextSize; }
	/**
	 * Returns the stored SpannableString itself, not a copy; spans a caller adds stay on it for
	 * every later reader.
	 */
	public SpannableString getAgreementText() { return agreementText; }
	/**
	 * The three numbered and-pieces return ints; their String forms come from
	 * getAgreementTextAndString1 to 3.
	 */
	public int getAgreementTextAnd1() { return agreementTextAnd1; }
	public int getAgreementTextAnd2() { return agreementTextAnd2; }
	public int getAgreementTextAnd3() { return agreementTextAnd3; }
	public String getAgreementTextAndString1() { return agreementTextAndString1; }
	public String getAgreementTextAndString2() { return agreementTextAndString2; }
	public String getAgreementTextAndString3() { return agreementTextAndString3; }
	public int getAgreementTextEnd() { return agreementTextEnd; }
	public String getAgreementTextEndString() { return agreementTextEndString; }
	public int getAgreementTextSize() { return agreementTextSize; }
	public int getAgreementTextStart() { return agreementTextStart; }
	public String getAgreementTextStartString() { return agreementTextStartString; }
	public String getAgreementUncheckHintText() { return agreementUncheckHintText; }
	/**
	 * The id form of the unchecked hint; the String form comes from getAgreementUncheckHintText,
	 * and both may be set.
	 */
	public int getAgreementUncheckHintTextId() { return agreementUncheckHintTextId; }
	/**
	 * An int code with no constants defined in this class; 0 when unset.
	 */
	public int getAgreementUncheckHintType() { return agreementUncheckHintType; }
	/**
	 * Returns the one stored Toast, so each show reuses the same object; null when unset.
	 */
	public Toast getAgreementUncheckToast() { return agreementUncheckToast; }
	public Drawable getBackgroundImg() { return backgroundImg; }
	/**
	 * Returned apart from getBackgroundImg, so a reader may see an id, a Drawable, both or
	 * neither.
	 */
	public int getBackgroundImgId() { return backgroundImgId; }
	/**
	 * A boolean read with a get prefix, unlike the is and has getters; false when unset.
	 */
	public boolean getCheckboxDefaultState() { return checkboxDefaultState; }
	public Drawable getCheckboxImg() { return checkboxImg; }
	public int getCheckboxImgId() { return checkboxImgId; }
	public int getCheckboxOffsetBottomY() { return checkboxOffsetBottomY; }
	public int getCheckboxOffsetRightX() { return checkboxOffsetRightX; }
	public int getCheckboxOffsetX() { return checkboxOffsetX; }
	public int getCheckboxOffsetY() { return checkboxOffsetY; }
	public float getCheckboxScaleX() { return checkboxScaleX; }
	public float getCheckboxScaleY() { return checkboxScaleY; }
	/**
	 * An int of 0 alone cannot tell a color set to 0 from one left unset; the matching
	 * isCusAgreementColor1Seted to 3 flags are separate values that can.
	 */
	public int getCusAgreementColor1() { return cusAgreementColor1; }
	public int getCusAgreementColor2() { return cusAgreementColor2; }
	public int getCusAgreementColor3() { return cusAgreementColor3; }
	/**
	 * Custom agreement names come as Strings here and as ids from getCusAgreementNameId1 to 3;
	 * numbers 1 to 3 run through names, ids, URLs, colors and page titles alike.
	 */
	public String getCusAgreementName1() { return cusAgreementName1; }
	public String getCusAgreementName2() { return cusAgreementName2; }
	public String getCusAgreementName3() { return cusAgreementName3; }
	public int getCusAgreementNameId1() { return cusAgreementNameId1; }
	public int getCusAgreementNameId2() { return cusAgreementNameId2; }
	public int getCusAgreementNameId3() { return cusAgreementNameId3; }
	/**
	 * Page titles for the custom agreements, as ints here and as Strings from the matching String
	 * getters.
	 */
	public int getCusAgreementPageOneTitle() { return cusAgreementPageOneTitle; }
	public String getCusAgreementPageOneTitleString() { return cusAgreementPageOneTitleString; }
	public int getCusAgreementPageThreeTitle() { return cusAgreementPageThreeTitle; }
	public String getCusAgreementPageThreeTitleString() { return cusAgreementPageThreeTitleString; }
	public int getCusAgreementPageTwoTitle() { return cusAgreementPageTwoTitle; }
	public String getCusAgreementPageTwoTitleString() { return cusAgreementPageTwoTitleString; }
	/**
	 * URLs exist only as Strings, with no id form; null when unset.
	 */
	public String getCusAgreementUrl1() { return cusAgreementUrl1; }
	public String getCusAgreementUrl2() { return cusAgreementUrl2; }
	public String getCusAgreementUrl3() { return cusAgreementUrl3; }
	/**
	 * Null when unset; it is the one Drawable in this class with no id twin.
	 */
	public Drawable getDialogBackgroundDrawable() { return dialogBackgroundDrawable; }
	public int getDialogHeight() { return dialogHeight; }
	/**
	 * An int, read separately from getDialogBackgroundDrawable; 0 when unset.
	 */
	public int getDialogMaskBackground() { return dialogMaskBackground; }
	public int getDialogOffsetX() { return dialogOffsetX; }
	public int getDialogOffsetY() { return dialogOffsetY; }
	/**
	 * Dialog size and the two dialog offsets are plain ints; 0 when unset, which a reader must
	 * treat as unset rather than a zero-size dialog.
	 */
	public int getDialogWidth() { return dialogWidth; }
	/**
	 * The animation ints are read apart from the hasStartActivityAnim and hasFinishActivityAnim
	 * flags, so an int of 0 and a false flag are separate states.
	 */
	public int getFinishInAnim() { return finishInAnim; }
	public int getFinishOutAnim() { return finishOutAnim; }
	public int getLoginBtnHeight() { return loginBtnHeight; }
	public Drawable getLoginBtnImg() { return loginBtnImg; }
	public int getLoginBtnImgId() { return loginBtnImgId; }
	public int getLoginBtnOffsetBottomY() { return loginBtnOffsetBottomY; }
	public int getLoginBtnOffsetRightX() { return loginBtnOffsetRightX; }
	public int getLoginBtnOffsetX() { return loginBtnOffsetX; }
	public int getLoginBtnOffsetY() { return loginBtnOffsetY; }
	/**
	 * The button text in String form; getLoginBtnTextId gives the id form, and both can be set at
	 * once.
	 */
	public String getLoginBtnText() { return loginBtnText; }
	public int getLoginBtnTextColorId() { return loginBtnTextColorId; }
	public int getLoginBtnTextId() { return loginBtnTextId; }
	public int getLoginBtnTextSize() { return loginBtnTextSize; }
	public int getLoginBtnWidth() { return loginBtnWidth; }
	public int getLogoHeight() { return logoHeight; }
	/**
	 * Drawable form of the logo, beside getLogoImgId; the returned object is the stored one.
	 */
	public Drawable getLogoImg() { return logoImg; }
	public int getLogoImgId() { return logoImgId; }
	public int getLogoOffsetBottomY() { return logoOffsetBottomY; }
	public int getLogoOffsetRightX() { return logoOffsetRightX; }
	public int getLogoOffsetX() { return logoOffsetX; }
	public int getLogoOffsetY() { return logoOffsetY; }
	public int getLogoWidth() { return logoWidth; }
	public Drawable getNavCloseImg() { return navCloseImg; }
	public int getNavCloseImgHeight() { return navCloseImgHeight; }
	public int getNavCloseImgId() { return navCloseImgId; }
	/**
	 * The nav close image has X, Y and RightX offsets but no BottomY offset.
	 */
	public int getNavCloseImgOffsetRightX() { return navCloseImgOffsetRightX; }
	public int getNavCloseImgOffsetX() { return navCloseImgOffsetX; }
	public int getNavCloseImgOffsetY() { return navCloseImgOffsetY; }
	public ImageView.ScaleType getNavCloseImgScaleType() { return navCloseImgScaleType; }
	public int getNavCloseImgWidth() { return navCloseImgWidth; }
	public int getNavColorId() { return navColorId; }
	/**
	 * The nav title in String form; getNavTextId gives the id form.
	 */
	public String getNavText() { return navText; }
	public int getNavTextColorId() { return navTextColorId; }
	public int getNavTextId() { return navTextId; }
	public int getNavTextSize() { return navTextSize; }
	public int getNumberColorId() { return numberColorId; }
	public int getNumberOffsetBottomY() { return numberOffsetBottomY; }
	public int getNumberOffsetRightX() { return numberOffsetRightX; }
	public int getNumberOffsetX() { return numberOffsetX; }
	public int getNumberOffsetY() { return numberOffsetY; }
	public int getNumberSizeId() { return numberSizeId; }
	public int getSloganOffsetBottomY() { return sloganOffsetBottomY; }
	public int getSloganOffsetRightX() { return sloganOffsetRightX; }
	public int getSloganOffsetX() { return sloganOffsetX; }
	public int getSloganOffsetY() { return sloganOffsetY; }
	/**
	 * Slogan color and size are ints with no Id suffix and no String or Drawable twin; 0 when
	 * unset.
	 */
	public int getSloganTextColor() { return sloganTextColor; }
	public int getSloganTextSize() { return sloganTextSize; }
	public int getStartInAnim() { return startInAnim; }
	public int getStartOutAnim() { return startOutAnim; }
	public int getSwitchAccColorId() { return switchAccColorId; }
	public int getSwitchAccOffsetBottomY() { return switchAccOffsetBottomY; }
	public int getSwitchAccOffsetRightX() { return switchAccOffsetRightX; }
	public int getSwitchAccOffsetX() { return switchAccOffsetX; }
	public int getSwitchAccOffsetY() { return switchAccOffsetY; }
	/**
	 * Returns the int form; getSwitchAccTextString returns the String form.
	 */
	public int getSwitchAccText() { return switchAccText; }
	public int getSwitchAccTextSize() { return switchAccTextSize; }
	public String getSwitchAccTextString() { return switchAccTextString; }
	/**
	 * Flags read with a has prefix; false when unset, whatever the animation ints hold.
	 */
	public boolean hasFinishActivityAnim() { return hasFinishActivityAnim; }
	public boolean hasStartActivityAnim() { return hasStartActivityAnim; }
	public boolean isAgreementAlignParentRight() { return agreementAlignParentRight; }
	public boolean isAgreementGravityLeft() { return agreementGravityLeft; }
	/**
	 * agreementHidden and checkboxHidden are separate flags, so the agreement text and its
	 * checkbox can be hidden independently.
	 */
	public boolean isAgreementHidden() { return agreementHidden; }
	public boolean isAgreementPageCloseImgHidden() { return agreementPageCloseImgHidden; }
	public boolean isAgreementPageTitleHidden() { return agreementPageTitleHidden; }
	public boolean isAgreementPageTitleTextBold() { return agreementPageTitleTextBold; }
	public boolean isAgreementTextBold() { return agreementTextBold; }
	public boolean isAgreementTextWithUnderLine() { return agreementTextWithUnderLine; }
	public boolean isBackgroundClickClose() { return backgroundClickClose; }
	public boolean isBottomTranslateAnim() { return bottomTranslateAnim; }
	public boolean isCheckboxHidden() { return checkboxHidden; }
	public boolean isCusAgreementColor1Seted() { return cusAgreementColor1Seted; }
	public boolean isCusAgreementColor2Seted() { return cusAgreementColor2Seted; }
	public boolean isCusAgreementColor3Seted() { return cusAgreementColor3Seted; }
	public boolean isDialogAlignBottom() { return dialogAlignBottom; }
	public boolean isDialogBackgroundClickClose() { return dialogBackgroundClickClose; }
	/**
	 * dialogTheme, fullScreen and immersiveTheme are independent flags; all three can be true
	 * together, and nothing here resolves that.
	 */
	public boolean isDialogTheme() { return dialogTheme; }
	public boolean isFadeAnim() { return fadeAnim; }
	public boolean isFullScreen() { return fullScreen; }
	public boolean isImmersiveStatusTextColorBlack() { return immersiveStatusTextColorBlack; }
	public boolean isImmersiveTheme() { return immersiveTheme; }
	public boolean isLoginBtnAlignParentRight() { return loginBtnAlignParentRight; }
	public boolean isLoginBtnHidden() { return loginBtnHidden; }
	public boolean isLoginBtnTextBold() { return loginBtnTextBold; }
	public boolean isLogoAlignParentRight() { return logoAlignParentRight; }
	public boolean isLogoHidden() { return logoHidden; }
	public boolean isNavCloseImgHidden() { return navCloseImgHidden; }
	public boolean isNavHidden() { return navHidden; }
	public boolean isNavTextBold() { return navTextBold; }
	/**
	 * navTransparent and navHidden are independent; both are false when unset.
	 */
	public boolean isNavTransparent() { return navTransparent; }
	public boolean isNumberAlignParentRight() { return numberAlignParentRight; }
	public boolean isNumberBold() { return numberBold; }
	public boolean isNumberHidden() { return numberHidden; }
	public boolean isRightTranslateAnim() { return rightTranslateAnim; }
	public boolean isSloganAlignParentRight() { return sloganAlignParentRight; }
	public boolean isSloganHidden() { return sloganHidden; }
	public boolean isSloganTextBold() { return sloganTextBold; }
	public boolean isSwitchAccAlignParentRight() { return switchAccAlignParentRight; }
	public boolean isSwitchAccHidden() { return switchAccHidden; }
	public boolean isSwitchAccTextBold() { return switchAccTextBold; }
	/**
	 * translateAnim is separate from the right, bottom, zoom and fade flags; any combination can
	 * be true.
	 */
	public boolean isTranslateAnim() { return translateAnim; }
	public boolean isVirtualButtonTransparent() { return virtualButtonTransparent; }
	public boolean isZoomAnim() { return zoomAnim; }
}
