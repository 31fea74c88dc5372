/*
 * Builds the PageSettings that lay out the one-key login page, with one path for portrait and one
 * for landscape. Each build method starts from a fresh, fully filled default PageSettings made
 * from resource ids looked up when the class loads. If caller settings are given, it then
 * overwrites almost every field by passing the caller's id or value to UiValueResolver together
 * with the matching default id. After that, ordered steps apply rules that span several fields:
 * the slogan bottom offset, three custom agreements, activity animations, and dialog offsets that
 * replace ones set earlier. The factory is a lazily created singleton and holds no other mutable
 * state.
 */
package com.mob.secverify.ui;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.mob.secverify.ResourceFinder;
import com.mob.secverify.ResourcePrefix;
import com.mob.secverify.datatype.LandUiSettings;
import com.mob.secverify.datatype.UiSettings;
import com.mob.secverify.util.UiValueResolver;

/**
 * Description: PageSetting默认值生成工厂
 */
public class UIThemeFactory {

    /**
     * The one shared factory, set by getInstance and never cleared. Build calls keep no state
     * here, so each call starts again from a newly created PageSettings.
     */
    private static UIThemeFactory instance;
    public static final String TAG = "UIThemeFactory";
    /**
     * Named boolean defaults used by both default builders, so the portrait and landscape defaults
     * read alike. The caller's settings replace each such flag in the build methods.
     */
    public static final boolean DEFAULT_TRUE = true;
    public static final boolean DEFAULT_FALSE = false;
    /**
     * ViewGroup.LayoutParams.WRAP_CONTENT is -2 on Android and tells a view to size itself to its
     * content. Both number-field dimensions take this constant rather than a dimension resource.
     */
    public static final int DEFAULT_NUMBER_FIELD_WIDTH = ViewGroup.LayoutParams.WRAP_CONTENT;
    public static final int DEFAULT_NUMBER_FIELD_HEIGHT = ViewGroup.LayoutParams.WRAP_CONTENT;

    /**
     * Marks an offset or size as not set. The default builders store it for every offset that has
     * no resource default. The build methods pass it as the fallback to UiValueResolver, so such a
     * field gets a real value only when the caller supplies one. It is also the fallback id for
     * the navigation text and the agreement page titles, so the factory gives no bundled text for
     * those. The slogan rule below tests the resolved top offset against zero, so -1 counts as
     * unset there.
     */
    public static final int UNDEFINE = -1;
    /**
     * The plain number 30, used here as the portrait slogan bottom offset. defaultPageSetting
     * stores it as it is, and buildPageSetting passes it as the fallback when no slogan top offset
     * resolves above zero. Landscape fills the same role with a dimension resource,
     * DEFAULT_SLOGAN_OFFSET_LAND_BOTTOM_Y.
     */
    public static final int DP_30_TO_PX = 30;

    /**
     * Every DEFAULT_ resource field below is filled in the static initializer, in source order.
     * Each joins ResourcePrefix.getPrefix() with a fixed suffix and asks ResourceFinder for the id
     * in the context it holds. This runs the first time the class is used, so ResourceFinder needs
     * its context before then. The prefix read at that moment stays fixed while the class is
     * loaded. The fields hold resource ids, which go through UiValueResolver before they reach
     * PageSettings.
     */
    public static final int DEFAULT_COLOR_COMPONENT_BG = ResourceFinder.getInstance().getColorId(ResourceFinder.getInstance().getContext(), ResourcePrefix.getPrefix() +
            "_common_bg");
    /**
     * Used for the navigation title, the phone number, the agreement base text and the agreement
     * page title, in both orientations and in both the default and build paths. Changing this one
     * resource recolors all four unless the caller sets its own colors.
     */
    public static final int DEFAULT_COLOR_TEXT_BLACK = ResourceFinder.getInstance().getColorId(ResourceFinder.getInstance().getContext(), ResourcePrefix.getPrefix() +
            "_text_color_common_black");
    /**
     * Default for two images: the navigation bar close image and the agreement page close image.
     * The build methods resolve each from its own caller id and drawable, so a caller can change
     * one and keep the other.
     */
    public static final int DEFAULT_DRAWABLE_CLOSE = ResourceFinder.getInstance().getDrawableId(ResourceFinder.getInstance().getContext(), ResourcePrefix.getPrefix() +
            "_page_one_key_login_close");
    /**
     * Logo default. The default builders pass it to UiValueResolver.getLogoImg. The build methods
     * wrap it with getDefaultLogoImg and hand that result to resolveLogoImg as the fallback. So
     * the logo fallback reaches the resolver through a different call than the other drawables do.
     */
    public static final int DEFAULT_DRAWABLE_ICON = ResourceFinder.getInstance().getDrawableId(ResourceFinder.getInstance().getContext(), ResourcePrefix.getPrefix() +
            "_page_one_key_login_logo");
    /**
     * Medium text size, used by the phone number alone. The other texts use DEFAULT_TEXT_SIZE_S or
     * DEFAULT_TEXT_SIZE_XS.
     */
    public static final int DEFAULT_TEXT_SIZE_M = ResourceFinder.getInstance().getDimenId(ResourceFinder.getInstance().getContext(), ResourcePrefix.getPrefix() +
            "_text_size_m");
    // Slogan
    public static final int DEFAULT_COLOR_TEXT_SLOGAN = ResourceFinder.getInstance().getColorId(ResourceFinder.getInstance().getContext(), ResourcePrefix.getPrefix() +
            "_text_color_common_gray");

    /**
     * Default color for the switch-account text in every layout. Dialog modes change only that
     * element's offsets, never its color.
     */
    public static final int DEFAULT_COLOR_TEXT_SWITCH_ACC = ResourceFinder.getInstance().getColorId(ResourceFinder.getInstance().getContext(),
            ResourcePrefix.getPrefix() + "_text_color_blue");
    /**
     * Looks up the same color name as DEFAULT_COLOR_TEXT_SLOGAN and DEFAULT_SLOGAN_TEXT_COLOR, so
     * all three hold the same id. The builders read DEFAULT_SLOGAN_TEXT_COLOR for the slogan.
     */
    public static final int DEFAULT_COLOR_TEXT_PRIVACY = ResourceFinder.getInstance().getColorId(ResourceFinder.getInstance().getContext(), ResourcePrefix.getPrefix() +
            "_text_color_common_gray");
    /**
     * Default for the agreement link color and for all three custom agreement colors. When a fully
     * set custom agreement has no color flagged by the caller, it takes the caller's agreement
     * color, resolved against this default. With nothing set, every link therefore shares this one
     * value.
     */
    public static final int DEFAULT_COLOR_MAIN = ResourceFinder.getInstance().getColorId(ResourceFinder.getInstance().getContext(), ResourcePrefix.getPrefix()
            + "_main_color");
    /**
     * Login button background in both orientations. The caller can replace it with a resource id
     * or a drawable object, which are resolved together with this default.
     */
    public static final int DEFAULT_DRAWABLE_LOGIN_BTN = ResourceFinder.getInstance().getDrawableId(ResourceFinder.getInstance().getContext(), ResourcePrefix.getPrefix() +
            "_shape_rectangle");
    /**
     * Default login button label. The build methods resolve it from the caller's text id and text
     * string, so either form of caller text can replace it.
     */
    public static final int DEFAULT_LOGIN_BTN_TEXT = ResourceFinder.getInstance().getStringId(ResourceFinder.getInstance().getContext(), ResourcePrefix.getPrefix() +
            "_page_one_key_login_login");
    /**
     * White used only for the login button text, which is drawn over DEFAULT_DRAWABLE_LOGIN_BTN.
     */
    public static final int DEFAULT_COLOR_TEXT_WHITE = ResourceFinder.getInstance().getColorId(ResourceFinder.getInstance().getContext(), ResourcePrefix.getPrefix() +
            "_text_color_common_white");

    /**
     * Checkbox image default. The checkbox starts unchecked and at scale 1.0 in the defaults. The
     * build methods copy the caller's check state and scale factors directly, with no fallback.
     */
    public static final int DEFAULT_DRAWABLE_CHECKBOX_SELECTOR = ResourceFinder.getInstance().getDrawableId(ResourceFinder.getInstance().getContext(),
            ResourcePrefix.getPrefix() + "_customized_checkbox_selector");
    /**
     * Looks up the same string name as DEFAULT_SWITCH_ACC_TEXT, so the two ids are equal. The
     * builders read DEFAULT_SWITCH_ACC_TEXT.
     */
    public static final int DEFAULT_SWITCH_ACC_BTN_TEXT = ResourceFinder.getInstance().getStringId(ResourceFinder.getInstance().getContext(), ResourcePrefix.getPrefix() +
            "_page_one_key_login_other_login");
    /**
     * Fallback name for custom agreement 1. It is used when the caller gave a name id above zero
     * or a non-empty name, and also gave a non-empty url. The ids for slots 2 and 3 follow the
     * same rule in their own blocks.
     */
    public static final int DEFAULT_CUSTOMIZED_AGREEMENT_TEXT_1 = ResourceFinder.getInstance().getStringId(ResourceFinder.getInstance().getContext(),
            ResourcePrefix.getPrefix() + "_page_one_key_login_agreement_customize_1");
    public static final int DEFAULT_CUSTOMIZED_AGREEMENT_TEXT_2 = ResourceFinder.getInstance().getStringId(ResourceFinder.getInstance().getContext(),
            ResourcePrefix.getPrefix() + "_page_one_key_login_agreement_customize_2");
    public static final int DEFAULT_CUSTOMIZED_AGREEMENT_TEXT_3 = ResourceFinder.getInstance().getStringId(ResourceFinder.getInstance().getContext(),
            ResourcePrefix.getPrefix() + "_page_one_key_login_agreement_customize_3");

    //page setting default values
    public static final int DEFAULT_DRAWABLE_BACKGROUND = ResourceFinder.getInstance().getDrawableId(ResourceFinder.getInstance().getContext(), ResourcePrefix.getPrefix() +
            "_background");
    /**
     * Logo width and height share one default in portrait, landscape and dialog modes. Only the
     * logo offsets change between layouts.
     */
    public static final int DEFAULT_LOGO_WIDTH = ResourceFinder.getInstance().getDimenId(ResourceFinder.getInstance().getContext(), ResourcePrefix.getPrefix() +
            "_logo_width");
    public static final int DEFAULT_LOGO_HEIGHT = ResourceFinder.getInstance().getDimenId(ResourceFinder.getInstance().getContext(), ResourcePrefix.getPrefix() +
            "_logo_height");
    /**
     * Portrait full-screen logo Y. In portrait dialog mode, DEFAULT_LOGO_DIALOG_OFFSET_Y replaces
     * it as the fallback, and a bottom-aligned dialog uses
     * DEFAULT_LOGO_ALIGN_BOTTOM_DIALOG_OFFSET_Y instead.
     */
    public static final int DEFAULT_LOGO_OFFSET_Y = ResourceFinder.getInstance().getDimenId(ResourceFinder.getInstance().getContext(), ResourcePrefix.getPrefix() +
            "_logo_offset_y");
    /**
     * Portrait full-screen Y offset for the phone number. Its X stays UNDEFINE unless the caller
     * sets one, except in a bottom-aligned dialog.
     */
    public static final int DEFAULT_NUMBER_OFFSET_Y = ResourceFinder.getInstance().getDimenId(ResourceFinder.getInstance().getContext(), ResourcePrefix.getPrefix() +
            "_number_field_offset_y");
    /**
     * Portrait Y offset for the switch-account text. Like the other portrait offsets, it is only
     * the fallback once caller settings are given.
     */
    public static final int DEFAULT_SWITCH_ACC_OFFSET_Y = ResourceFinder.getInstance().getDimenId
            (ResourceFinder.getInstance().getContext(), ResourcePrefix.getPrefix() + "_switch_acc_offset_y");
    /**
     * The switch-account label default, resolved from both the caller's text id and the caller's
     * text string.
     */
    public static final int DEFAULT_SWITCH_ACC_TEXT = ResourceFinder.getInstance().getStringId(ResourceFinder.getInstance().getContext(), ResourcePrefix.getPrefix() +
            "_page_one_key_login_other_login");
    /**
     * Paired with hint type 0 in both default builders. The build methods take the caller's hint
     * type as given and resolve the hint text against this id.
     */
    public static final int DEFAULT_AGREEMENT_HINT_TEXT = ResourceFinder.getInstance().getStringId(ResourceFinder.getInstance().getContext(), ResourcePrefix.getPrefix() +
            "_page_one_key_login_toast_agreement");
    /**
     * Portrait full-screen agreement Y. The agreement's X, right X and bottom Y have no resource
     * default and stay UNDEFINE unless the caller sets them.
     */
    public static final int DEFAULT_AGREEMENT_OFFSET_Y = ResourceFinder.getInstance().getDimenId(ResourceFinder.getInstance().getContext(), ResourcePrefix.getPrefix() +
            "_agreement_offset_y");

    //AgreementText
    public static final int DEFAULT_AGREEMENT_BASETEXT_CMCC = ResourceFinder.getInstance().getStringId(ResourceFinder.getInstance().getContext(), ResourcePrefix.getPrefix() +
            "_page_one_key_login_agreement_tv_cmcc");
    /**
     * The CMCC, CTCC and CUCC base texts are three separate ids, each set through its own
     * PageSettings setter and each replaceable on its own by the caller.
     */
    public static final int DEFAULT_AGREEMENT_BASETEXT_CTCC = ResourceFinder.getInstance().getStringId(ResourceFinder.getInstance().getContext(), ResourcePrefix.getPrefix() +
            "_page_one_key_login_agreement_tv");
    public static final int DEFAULT_AGREEMENT_BASETEXT_CUCC = ResourceFinder.getInstance().getStringId(ResourceFinder.getInstance().getContext(), ResourcePrefix.getPrefix() +
            "_service_and_privacy");
    /**
     * The agreement line is stored in pieces: a start text, three joiner texts and an end text,
     * each with its own id. The build methods resolve each piece on its own, so a caller can
     * replace one piece and keep the rest.
     */
    public static final int DEFAULT_AGREEMENT_BASETEXT_START = ResourceFinder.getInstance().getStringId(ResourceFinder.getInstance().getContext(), ResourcePrefix.getPrefix() +
            "_page_one_key_login_privacy_part1");
    public static final int DEFAULT_AGREEMENT_BASETEXT_AND_1 = ResourceFinder.getInstance().getStringId(ResourceFinder.getInstance().getContext(), ResourcePrefix.getPrefix() +
            "_page_one_key_login_cus_privacy_pre_1");
    public static final int DEFAULT_AGREEMENT_BASETEXT_AND_2 = ResourceFinder.getInstance().getStringId(ResourceFinder.getInstance().getContext(), ResourcePrefix.getPrefix() +
            "_page_one_key_login_cus_privacy_pre_2");
    public static final int DEFAULT_AGREEMENT_BASETEXT_AND_3 = ResourceFinder.getInstance().getStringId(ResourceFinder.getInstance().getContext(), ResourcePrefix.getPrefix() +
            "_page_one_key_login_cus_privacy_pre_3");
    public static final int DEFAULT_AGREEMENT_BASETEXT_END = ResourceFinder.getInstance().getStringId(ResourceFinder.getInstance().getContext(), ResourcePrefix.getPrefix() +
            "_page_one_key_login_privacy_part2");

    /**
     * Small text size, used for the navigation title, switch-account text, login button text and
     * agreement page title. The extra-small size below is used for the agreement text and the
     * slogan.
     */
    public static final int DEFAULT_TEXT_SIZE_S = ResourceFinder.getInstance().getDimenId(ResourceFinder.getInstance().getContext(), ResourcePrefix.getPrefix() +
            "_text_size_s");
    public static final int DEFAULT_TEXT_SIZE_XS = ResourceFinder.getInstance().getDimenId(ResourceFinder.getInstance().getContext(), ResourcePrefix.getPrefix() +
            "_text_size_xs");
    /**
     * Login button height, shared by both orientations. Width differs by orientation: portrait
     * falls back to UNDEFINE, and landscape to DEFAULT_LOGIN_BTN_LAND_WIDTH.
     */
    public static final int DEFAULT_LOGIN_BTN_HEIGHT = ResourceFinder.getInstance().getDimenId(ResourceFinder.getInstance().getContext(), ResourcePrefix.getPrefix() +
            "_login_btn_height");
    /**
     * Portrait full-screen login button Y. The dialog blocks swap it for their own fallback, but
     * they re-resolve from the caller's value, so a value the caller gave still wins.
     */
    public static final int DEFAULT_LOGIN_BTN_OFFSET_Y = ResourceFinder.getInstance().getDimenId(ResourceFinder.getInstance().getContext(), ResourcePrefix.getPrefix() +
            "_login_btn_offset_y");
    /**
     * Slogan color default read by both builders. The caller's slogan color is resolved against
     * it.
     */
    public static final int DEFAULT_SLOGAN_TEXT_COLOR = ResourceFinder.getInstance().getColorId(ResourceFinder.getInstance().getContext(), ResourcePrefix.getPrefix() +
            "_text_color_common_gray");

    /**
     * Width and height look up the same dimension name, so the default close image is square with
     * that size on each side. The agreement page close image reuses both ids as its own default
     * size.
     */
    public static final int DEFAULT_NAV_CLOSE_IMG_WIDTH = ResourceFinder.getInstance().getDimenId(ResourceFinder.getInstance().getContext(),
            ResourcePrefix.getPrefix() + "_height_title_bar");
    public static final int DEFAULT_NAV_CLOSE_IMG_HEIGHT = ResourceFinder.getInstance().getDimenId(ResourceFinder.getInstance().getContext(),
            ResourcePrefix.getPrefix() + "_height_title_bar");

    // land
    public static final int DEFAULT_LOGO_LAND_OFFSET_Y = ResourceFinder.getInstance().getDimenId(ResourceFinder.getInstance().getContext(), ResourcePrefix.getPrefix() +
            "_logo_land_offset_y");
    /**
     * Landscape Y offsets that take the place of the portrait ids one for one, for the number,
     * switch account and agreement. Only defaultLandPageSetting and buildLandPageSetting read
     * them.
     */
    public static final int DEFAULT_NUMBER_LAND_OFFSET_Y = ResourceFinder.getInstance().getDimenId(ResourceFinder.getInstance().getContext(),
            ResourcePrefix.getPrefix() + "_number_field_land_offset_y");
    public static final int DEFAULT_SWITCH_ACC_LAND_OFFSET_Y = ResourceFinder.getInstance().getDimenId(ResourceFinder.getInstance().getContext(),
            ResourcePrefix.getPrefix() + "_switch_acc_land_offset_y");
    public static final int DEFAULT_AGREEMENT_LAND_OFFSET_Y = ResourceFinder.getInstance().getDimenId(ResourceFinder.getInstance().getContext(),
            ResourcePrefix.getPrefix() + "_agreement_land_offset_y");
    /**
     * Landscape login button width. Portrait has no width default and uses UNDEFINE.
     */
    public static final int DEFAULT_LOGIN_BTN_LAND_WIDTH = ResourceFinder.getInstance().getDimenId(ResourceFinder.getInstance().getContext(), ResourcePrefix.getPrefix()
            + "_login_btn_land_width");
    /**
     * Landscape full-screen login button Y, used unless a landscape dialog block replaces the
     * fallback.
     */
    public static final int DEFAULT_LOGIN_BTN_LAND_OFFSET_Y = ResourceFinder.getInstance().getDimenId(ResourceFinder.getInstance().getContext(), ResourcePrefix.getPrefix()
            + "_login_btn_land_offset_y");
    /**
     * Landscape slogan bottom offset. It is stored by defaultLandPageSetting and is the fallback
     * in the landscape slogan rule when no caller top offset resolves above zero.
     */
    public static final int DEFAULT_SLOGAN_OFFSET_LAND_BOTTOM_Y = ResourceFinder.getInstance().getDimenId(ResourceFinder.getInstance().getContext(),
            ResourcePrefix.getPrefix() + "_slogan_land_offset_bottom_y");

    // dialog
    public static final int DEFAULT_LOGO_DIALOG_OFFSET_Y = ResourceFinder.getInstance().getDimenId(ResourceFinder.getInstance().getContext(), ResourcePrefix.getPrefix()
            + "_logo_dialog_offset_y");
    /**
     * Portrait dialog Y defaults. buildPageSetting uses them only when the caller turns on the
     * dialog theme, and only after the main chain, so they replace the full-screen fallbacks for
     * the number, switch account, login button and agreement.
     */
    public static final int DEFAULT_NUMBER_DIALOG_OFFSET_Y = ResourceFinder.getInstance().getDimenId(ResourceFinder.getInstance().getContext(),
            ResourcePrefix.getPrefix() + "_number_field_dialog_offset_y");
    public static final int DEFAULT_SWITCH_ACC_DIALOG_OFFSET_Y = ResourceFinder.getInstance().getDimenId(ResourceFinder.getInstance().getContext(),
            ResourcePrefix.getPrefix() + "_switch_acc_dialog_offset_y");
    public static final int DEFAULT_AGREEMENT_DIALOG_OFFSET_Y = ResourceFinder.getInstance().getDimenId(ResourceFinder.getInstance().getContext(),
            ResourcePrefix.getPrefix() + "_agreement_dialog_offset_y");
    public static final int DEFAULT_LOGIN_BTN_DIALOG_OFFSET_Y = ResourceFinder.getInstance().getDimenId(ResourceFinder.getInstance().getContext(),
            ResourcePrefix.getPrefix() + "_login_btn_dialog_offset_y");

    /**
     * X defaults for the logo, number and switch account in a bottom-aligned dialog. Both
     * orientations use them there: the landscape bottom-aligned block uses these portrait ids
     * rather than the LAND_DIALOG X ids.
     */
    public static final int DEFAULT_LOGO_DIALOG_OFFSET_X = ResourceFinder.getInstance().getDimenId(ResourceFinder.getInstance().getContext(), ResourcePrefix.getPrefix()
            + "_logo_dialog_offset_x");
    public static final int DEFAULT_NUMBER_DIALOG_OFFSET_X = ResourceFinder.getInstance().getDimenId(ResourceFinder.getInstance().getContext(),
            ResourcePrefix.getPrefix() + "_number_field_dialog_offset_x");
    public static final int DEFAULT_SWITCH_ACC_DIALOG_OFFSET_X = ResourceFinder.getInstance().getDimenId(ResourceFinder.getInstance().getContext(),
            ResourcePrefix.getPrefix() + "_switch_acc_dialog_offset_x");

    /**
     * Y defaults for a portrait dialog aligned to the bottom. That block runs after the plain
     * dialog block and replaces its Y fallbacks element by element.
     */
    public static final int DEFAULT_LOGO_ALIGN_BOTTOM_DIALOG_OFFSET_Y = ResourceFinder.getInstance().getDimenId(ResourceFinder.getInstance().getContext(),
            ResourcePrefix.getPrefix() + "_logo_align_bottom_dialog_offset_y");
    public static final int DEFAULT_NUMBER_ALIGN_BOTTOM_DIALOG_OFFSET_Y = ResourceFinder.getInstance().getDimenId(ResourceFinder.getInstance().getContext(),
            ResourcePrefix.getPrefix() + "_number_align_bottom_field_dialog_offset_y");
    public static final int DEFAULT_SWITCH_ACC_ALIGN_BOTTOM_DIALOG_OFFSET_Y = ResourceFinder.getInstance().getDimenId(ResourceFinder.getInstance().getContext(),
            ResourcePrefix.getPrefix() + "_switch_acc_align_bottom_dialog_offset_y");
    public static final int DEFAULT_LOGIN_BTN_ALIGN_BOTTOM_DIALOG_OFFSET_Y = ResourceFinder.getInstance().getDimenId(ResourceFinder.getInstance().getContext(),
            ResourcePrefix.getPrefix() + "_login_btn_align_bottom_dialog_offset_y");
    /**
     * Agreement Y when a portrait dialog is aligned to the bottom. It is the last agreement Y
     * fallback applied in buildPageSetting.
     */
    public static final int DEFAULT_AGREEMENT_ALIGN_BOTTOM_DIALOG_OFFSET_Y = ResourceFinder.getInstance().getDimenId(ResourceFinder.getInstance().getContext(),
            ResourcePrefix.getPrefix() + "_agreement_align_bottom_dialog_offset_y");
    public static final int DEFAULT_AGREEMENT_ALIGN_BOTTOM_DIALOG_OFFSET_X = ResourceFinder.getInstance().getDimenId(ResourceFinder.getInstance().getContext(),
            ResourcePrefix.getPrefix() + "_agreement_align_bottom_dialog_offset_x");

    //land dialog
    public static final int DEFAULT_LOGO_LAND_DIALOG_OFFSET_X = ResourceFinder.getInstance().getDimenId(ResourceFinder.getInstance().getContext(),
            ResourcePrefix.getPrefix() + "_logo_land_dialog_offset_x");

    /**
     * Landscape dialog logo Y. The plain landscape dialog block reads it, and the bottom-aligned
     * block replaces it with DEFAULT_LOGO_ALIGN_BOTTOM_LAND_DIALOG_OFFSET_Y.
     */
    public static final int DEFAULT_LOGO_LAND_DIALOG_OFFSET_Y = ResourceFinder.getInstance().getDimenId(ResourceFinder.getInstance().getContext(),
            ResourcePrefix.getPrefix() + "_logo_land_dialog_offset_y");
    /**
     * Landscape dialog X and Y for the phone number. Unlike the portrait dialog, the plain
     * landscape dialog also gives X fallbacks.
     */
    public static final int DEFAULT_NUMBER_LAND_DIALOG_OFFSET_X = ResourceFinder.getInstance().getDimenId(ResourceFinder.getInstance().getContext(),
            ResourcePrefix.getPrefix() + "_number_land_field_dialog_offset_x");
    public static final int DEFAULT_NUMBER_LAND_DIALOG_OFFSET_Y = ResourceFinder.getInstance().getDimenId(ResourceFinder.getInstance().getContext(),
            ResourcePrefix.getPrefix() + "_number_land_field_dialog_offset_y");

    /**
     * Landscape dialog X and Y for the switch-account text. A bottom-aligned landscape dialog
     * overwrites both with other fallbacks.
     */
    public static final int DEFAULT_SWITCH_ACC_LAND_DIALOG_OFFSET_X = ResourceFinder.getInstance().getDimenId(ResourceFinder.getInstance().getContext(),
            ResourcePrefix.getPrefix() + "_switch_acc_land_dialog_offset_x");
    public static final int DEFAULT_SWITCH_ACC_LAND_DIALOG_OFFSET_Y = ResourceFinder.getInstance().getDimenId(ResourceFinder.getInstance().getContext(),
            ResourcePrefix.getPrefix() + "_switch_acc_land_dialog_offset_y");

    /**
     * Landscape dialog agreement Y. The same block resolves agreement X and right X against
     * UNDEFINE, so those have no dialog default.
     */
    public static final int DEFAULT_AGREEMENT_LAND_DIALOG_OFFSET_Y = ResourceFinder.getInstance().getDimenId(ResourceFinder.getInstance().getContext(),
            ResourcePrefix.getPrefix() + "_agreement_land_dialog_offset_y");

    /**
     * Landscape dialog login button Y. Login button X is never re-resolved by a dialog block and
     * keeps the main chain's result.
     */
    public static final int DEFAULT_LOGIN_BTN_LAND_DIALOG_OFFSET_Y = ResourceFinder.getInstance().getDimenId(ResourceFinder.getInstance().getContext(),
            ResourcePrefix.getPrefix() + "_login_btn_land_dialog_offset_y");

    /**
     * Y defaults for a landscape dialog aligned to the bottom. They are applied after the plain
     * landscape dialog values and replace them.
     */
    public static final int DEFAULT_LOGO_ALIGN_BOTTOM_LAND_DIALOG_OFFSET_Y = ResourceFinder.getInstance().getDimenId(ResourceFinder.getInstance().getContext(),
            ResourcePrefix.getPrefix() + "_logo_align_bottom_land_dialog_offset_y");
    public static final int DEFAULT_NUMBER_ALIGN_BOTTOM_LAND_DIALOG_OFFSET_Y = ResourceFinder.getInstance().getDimenId(ResourceFinder.getInstance().getContext(),
            ResourcePrefix.getPrefix() + "_number_align_bottom_field_land_dialog_offset_y");
    public static final int DEFAULT_SWITCH_ACC_ALIGN_BOTTOM_LAND_DIALOG_OFFSET_Y = ResourceFinder.getInstance().getDimenId(ResourceFinder.getInstance().getContext(),
            ResourcePrefix.getPrefix() + "_switch_acc_align_bottom_land_dialog_offset_y");
    public static final int DEFAULT_LOGIN_BTN_ALIGN_BOTTOM_LAND_DIALOG_OFFSET_Y = ResourceFinder.getInstance().getDimenId(ResourceFinder.getInstance().getContext(),
            ResourcePrefix.getPrefix() + "_login_btn_align_bottom_land_dialog_offset_y");
    public static final int DEFAULT_AGREEMENT_ALIGN_BOTTOM_LAND_DIALOG_OFFSET_Y = ResourceFinder.getInstance().getDimenId(ResourceFinder.getInstance().getContext(),
            ResourcePrefix.getPrefix() + "_agreement_align_bottom_land_dialog_offset_y");
    /**
     * Agreement X for a bottom-aligned landscape dialog. It replaces the UNDEFINE fallback that
     * the plain landscape dialog block set just before.
     */
    public static final int DEFAULT_AGREEMENT_ALIGN_BOTTOM_LAND_DIALOG_OFFSET_X = ResourceFinder.getInstance().getDimenId(ResourceFinder.getInstance().getContext(),
            ResourcePrefix.getPrefix() + "_agreement_align_bottom_land_dialog_offset_x");
    /**
     * Slogan X and Y get resource defaults only in a bottom-aligned landscape dialog. Every other
     * layout leaves them at UNDEFINE unless the caller sets them.
     */
    public static final int DEFAULT_SLOGAN_ALIGN_BOTTOM_LAND_DIALOG_OFFSET_X = ResourceFinder.getInstance().getDimenId(ResourceFinder.getInstance().getContext(),
            ResourcePrefix.getPrefix() + "_slogan_align_bottom_land_dialog_offset_x");
    public static final int DEFAULT_SLOGAN_ALIGN_BOTTOM_LAND_DIALOG_OFFSET_Y = ResourceFinder.getInstance().getDimenId(ResourceFinder.getInstance().getContext(),
            ResourcePrefix.getPrefix() + "_slogan_align_bottom_land_dialog_offset_y");

    // dialog
    public static final int DEFAULT_DIALOG_WIDTH = ResourceFinder.getInstance().getDimenId(ResourceFinder.getInstance().getContext(), ResourcePrefix.getPrefix() +
            "_dialog_width");
    /**
     * Default dialog height for portrait dialogs and plain landscape dialogs. A bottom-aligned
     * landscape dialog falls back to DEFAULT_LAND_DIALOG_HEIGHT instead.
     */
    public static final int DEFAULT_DIALOG_HEIGHT = ResourceFinder.getInstance().getDimenId(ResourceFinder.getInstance().getContext(), ResourcePrefix.getPrefix() +
            "_dialog_height");
    /**
     * Dialog position defaults, resolved against the caller's dialog offsets whenever the dialog
     * theme is on, in either orientation.
     */
    public static final int DEFAULT_DIALOG_OFFSET_X = ResourceFinder.getInstance().getDimenId(ResourceFinder.getInstance().getContext(), ResourcePrefix.getPrefix() +
            "_dialog_offset_x");
    public static final int DEFAULT_DIALOG_OFFSET_Y = ResourceFinder.getInstance().getDimenId(ResourceFinder.getInstance().getContext(), ResourcePrefix.getPrefix() +
            "_dialog_offset_y");
    /**
     * Fallback height used only when a landscape dialog is aligned to the bottom. It overwrites
     * the DEFAULT_DIALOG_HEIGHT result set just before in the same build.
     */
    public static final int DEFAULT_LAND_DIALOG_HEIGHT = ResourceFinder.getInstance().getDimenId(ResourceFinder.getInstance().getContext(), ResourcePrefix.getPrefix() +
            "_land_dialog_height");
    /**
     * Fallback for the dialog mask. The caller's mask id and background drawable are resolved
     * together against it, as for the other drawables.
     */
    public static final int DEFAULT_DIALOG_MASK_BACKGROUND = ResourceFinder.getInstance().getDrawableId(ResourceFinder.getInstance().getContext(), ResourcePrefix.getPrefix()
            + "_dialog_background");

    /**
     * Private, so instances come only from getInstance.
     */
    private UIThemeFactory() {
    }

    /**
     * Makes a new, fully filled landscape PageSettings on each call. It is the entire result of
     * buildLandPageSetting when no settings are passed, and the base for fields the caller's
     * settings do not reach. Compared with the portrait defaults, it uses landscape offsets for
     * the logo, number, switch account, agreement and login button, a resource-based login button
     * width and a resource-based slogan bottom offset. Checkbox offsets, bold flags, immersive and
     * full-screen flags, dialog size and custom agreement names are not set here, so they keep
     * PageSettings' own initial values.
     */
    private PageSettings defaultLandPageSetting() {
        // Each setter returns the same PageSettings, so the default is built as one chained
        // expression. Offsets without a resource default are stored as UNDEFINE. Colors, sizes,
        // texts and drawables are resolved from the DEFAULT_ ids anew on every call, so no
        // resolved value is shared between two results.
        return new PageSettings()
                .setNavColor(UiValueResolver.getColor(DEFAULT_COLOR_COMPONENT_BG))
                .setNavText("")
                .setNavTextColor(UiValueResolver.getColor(DEFAULT_COLOR_TEXT_BLACK))
                .setNavCloseImg(UiValueResolver.getDrawable(DEFAULT_DRAWABLE_CLOSE))
                .setNavTransparent(DEFAULT_TRUE)
                .setNavHidden(DEFAULT_FALSE)
                .setNavTextSize(UiValueResolver.getDimension(DEFAULT_TEXT_SIZE_S))
                .setNavCloseImgHidden(DEFAULT_FALSE)
                .setNavCloseImgWidth(UiValueResolver.getDimension(DEFAULT_NAV_CLOSE_IMG_WIDTH))
                .setNavCloseImgHeight(UiValueResolver.getDimension(DEFAULT_NAV_CLOSE_IMG_HEIGHT))
                .setNavCloseImgOffsetX(UNDEFINE)
                .setNavCloseImgOffsetRightX(UNDEFINE)
                .setNavCloseImgOffsetY(UNDEFINE)
                .setBackgroundImg(UiValueResolver.getDrawable(DEFAULT_DRAWABLE_BACKGROUND))
                .setBackgroundClickClose(DEFAULT_FALSE)
                .setLogoImg(UiValueResolver.getLogoImg(DEFAULT_DRAWABLE_ICON))
                .setLogoHidden(DEFAULT_FALSE)
                .setLogoWidth(UiValueResolver.getDimension(DEFAULT_LOGO_WIDTH))
                .setLogoHeight(UiValueResolver.getDimension(DEFAULT_LOGO_HEIGHT))
                .setLogoOffsetX(UNDEFINE)
                .setLogoOffsetY(UiValueResolver.getDimension(DEFAULT_LOGO_LAND_OFFSET_Y))
                .setLogoOffsetRightX(UNDEFINE)
                .setLogoOffsetBottomY(UNDEFINE)
                .setLogoAlignParentRight(false)
                .setNumberColor(UiValueResolver.getColor(DEFAULT_COLOR_TEXT_BLACK))
                .setNumberSize(UiValueResolver.getDimension(DEFAULT_TEXT_SIZE_M))
                .setNumberOffsetX(UNDEFINE)
                .setNumberOffsetY(UiValueResolver.getDimension(DEFAULT_NUMBER_LAND_OFFSET_Y))
                .setNumberOffsetRightX(UNDEFINE)
                .setNumberOffsetBottomY(UNDEFINE)
                .setNumberHidden(DEFAULT_FALSE)
                .setNumberAlignParentRight(false)
                .setSwitchAccColor(UiValueResolver.getColor(DEFAULT_COLOR_TEXT_SWITCH_ACC))
                .setSwitchAccTextSize(UiValueResolver.getDimension(DEFAULT_TEXT_SIZE_S))
                .setSwitchAccHidden(DEFAULT_FALSE)
                .setSwitchAccOffsetX(UNDEFINE)
                .setSwitchAccOffsetY(UiValueResolver.getDimension(DEFAULT_SWITCH_ACC_LAND_OFFSET_Y))
                .setSwitchAccText(UiValueResolver.getString(DEFAULT_SWITCH_ACC_TEXT))
                .setSwitchAccOffsetRightX(UNDEFINE)
                .setSwitchAccOffsetBottomY(UNDEFINE)
                .setSwitchAccAlignParentRight(false)
                .setLoginBtnImg(UiValueResolver.getDrawable(DEFAULT_DRAWABLE_LOGIN_BTN))
                .setLoginBtnText(UiValueResolver.getString(DEFAULT_LOGIN_BTN_TEXT))
                .setLoginBtnTextColor(UiValueResolver.getColor(DEFAULT_COLOR_TEXT_WHITE))
                .setLoginBtnTextSize(UiValueResolver.getDimension(DEFAULT_TEXT_SIZE_S))
                .setLoginBtnWidth(UiValueResolver.getDimension(DEFAULT_LOGIN_BTN_LAND_WIDTH))
                .setLoginBtnHeight(UiValueResolver.getDimension(DEFAULT_LOGIN_BTN_HEIGHT))
                .setLoginBtnOffsetX(UNDEFINE)
                .setLoginBtnOffsetY(UiValueResolver.getDimension(DEFAULT_LOGIN_BTN_LAND_OFFSET_Y))
                .setLoginBtnOffsetRightX(UNDEFINE)
                .setLoginBtnOffsetBottomY(UNDEFINE)
                .setLoginBtnAlignParentRight(false)
                .setLoginBtnHidden(DEFAULT_FALSE)
                .setCheckboxDefaultState(false)
                .setAgreementColor(UiValueResolver.getColor(DEFAULT_COLOR_MAIN))
                .setCheckboxImg(UiValueResolver.getDrawable(DEFAULT_DRAWABLE_CHECKBOX_SELECTOR))
                .setCheckboxHidden(DEFAULT_FALSE)
                .setCheckboxScaleX(1.0f)
                .setCheckboxScaleY(1.0f)
                .setAgreementOffsetX(UNDEFINE)
                .setAgreementOffsetRightX(UNDEFINE)
                .setAgreementOffsetY(UiValueResolver.getDimension(DEFAULT_AGREEMENT_LAND_OFFSET_Y))
                .setAgreementOffsetBottomY(UNDEFINE)
                .setAgreementBaseTextColorId(UiValueResolver.getColor(DEFAULT_COLOR_TEXT_BLACK))
                .setAgreementGravityLeft(false)
                .setAgreementAlignParentRight(false)
                .setAgreementHidden(DEFAULT_FALSE)
                .setAgreementTextSize(UiValueResolver.getDimension(DEFAULT_TEXT_SIZE_XS))
                .setAgreementCmccText(UiValueResolver.getString(DEFAULT_AGREEMENT_BASETEXT_CMCC))
                .setAgreementCuccText(UiValueResolver.getString(DEFAULT_AGREEMENT_BASETEXT_CUCC))
                .setAgreementCtccText(UiValueResolver.getString(DEFAULT_AGREEMENT_BASETEXT_CTCC))
                .setAgreementTextStart(UiValueResolver.getString(DEFAULT_AGREEMENT_BASETEXT_START))
                .setAgreementTextAnd1(UiValueResolver.getString(DEFAULT_AGREEMENT_BASETEXT_AND_1))
                .setAgreementTextAnd2(UiValueResolver.getString(DEFAULT_AGREEMENT_BASETEXT_AND_2))
                .setAgreementTextAnd3(UiValueResolver.getString(DEFAULT_AGREEMENT_BASETEXT_AND_3))
                .setAgreementTextEnd(UiValueResolver.getString(DEFAULT_AGREEMENT_BASETEXT_END))
                .setSloganHidden(DEFAULT_FALSE)
                .setSloganTextColor(UiValueResolver.getColor(DEFAULT_SLOGAN_TEXT_COLOR))
                .setSloganTextSize(UiValueResolver.getDimension(DEFAULT_TEXT_SIZE_XS))
                .setSloganOffsetX(UNDEFINE)
                .setSloganOffsetY(UNDEFINE)
                .setSloganOffsetBottomY(UiValueResolver.getDimension(DEFAULT_SLOGAN_OFFSET_LAND_BOTTOM_Y))
                .setSloganOffsetRightX(UNDEFINE)
                .setSloganAlignParentRight(false)
                .setSloganHidden(DEFAULT_FALSE)
                .setCusAgreementColor1(UiValueResolver.getColor(DEFAULT_COLOR_MAIN))
                .setCusAgreementColor2(UiValueResolver.getColor(DEFAULT_COLOR_MAIN))
                .setCusAgreementColor3(UiValueResolver.getColor(DEFAULT_COLOR_MAIN))
                .setTranslateAnim(DEFAULT_FALSE)
                .setRightTranslateAnim(DEFAULT_FALSE)
                .setBottomTranslateAnim(DEFAULT_FALSE)
                .setZoomAnim(DEFAULT_FALSE)
                .setFadeAnim(DEFAULT_FALSE)
                .setDialogTheme(DEFAULT_FALSE)
                .setDialogAlignBottom(DEFAULT_FALSE)
                .setAgreementUncheckHintType(0)
                .setAgreementUncheckHintText(UiValueResolver.getString(DEFAULT_AGREEMENT_HINT_TEXT))
                .setNavCloseImgScaleType(ImageView.ScaleType.CENTER_INSIDE)
                .setAgreementPageCloseImgScaleType(ImageView.ScaleType.CENTER_INSIDE)
                .setAgreementPageCloseImg(UiValueResolver.getDrawable(DEFAULT_DRAWABLE_CLOSE))
                .setAgreementPageCloseImgHidden(DEFAULT_FALSE)
                .setAgreementPageTitleHidden(DEFAULT_FALSE)
                .setAgreementPageCloseImgWidth(UiValueResolver.getDimension(DEFAULT_NAV_CLOSE_IMG_WIDTH))
                .setAgreementPageCloseImgHeight(UiValueResolver.getDimension(DEFAULT_NAV_CLOSE_IMG_HEIGHT))
                .setAgreementPageTitleTextColor(UiValueResolver.getColor(DEFAULT_COLOR_TEXT_BLACK))
                .setAgreementPageTitleTextSize(UiValueResolver.getDimension(DEFAULT_TEXT_SIZE_S))
                .setAgreementPageTitleTextBold(false);
    }

    /**
     * Portrait twin of defaultLandPageSetting, and the starting object for buildPageSetting. It
     * differs only in using the portrait offsets, UNDEFINE for the login button width, and the
     * plain value DP_30_TO_PX as the slogan bottom offset. Like the landscape version, it leaves
     * checkbox offsets, bold flags, immersive and full-screen flags, dialog size and custom
     * agreement names at PageSettings' own initial values.
     */
    private PageSettings defaultPageSetting() {
        // Built as one chained expression of setters on a new object. Call order does not matter
        // here, since each setter writes a separate field and none is written twice with different
        // values.
        return new PageSettings()
                .setNavColor(UiValueResolver.getColor(DEFAULT_COLOR_COMPONENT_BG))
                .setNavText("")
                .setNavTextColor(UiValueResolver.getColor(DEFAULT_COLOR_TEXT_BLACK))
                .setNavCloseImg(UiValueResolver.getDrawable(DEFAULT_DRAWABLE_CLOSE))
                .setNavTransparent(DEFAULT_TRUE)
                .setNavHidden(DEFAULT_FALSE)
                .setNavCloseImgHidden(DEFAULT_FALSE)
                .setNavTextSize(UiValueResolver.getDimension(DEFAULT_TEXT_SIZE_S))
                .setNavCloseImgWidth(UiValueResolver.getDimension(DEFAULT_NAV_CLOSE_IMG_WIDTH))
                .setNavCloseImgHeight(UiValueResolver.getDimension(DEFAULT_NAV_CLOSE_IMG_HEIGHT))
                .setNavCloseImgOffsetX(UNDEFINE)
                .setNavCloseImgOffsetRightX(UNDEFINE)
                .setNavCloseImgOffsetY(UNDEFINE)
                .setBackgroundImg(UiValueResolver.getDrawable(DEFAULT_DRAWABLE_BACKGROUND))
                .setBackgroundClickClose(DEFAULT_FALSE)
                .setLogoImg(UiValueResolver.getLogoImg(DEFAULT_DRAWABLE_ICON))
                .setLogoHidden(DEFAULT_FALSE)
                .setLogoWidth(UiValueResolver.getDimension(DEFAULT_LOGO_WIDTH))
                .setLogoHeight(UiValueResolver.getDimension(DEFAULT_LOGO_HEIGHT))
                .setLogoOffsetX(UNDEFINE)
                .setLogoOffsetY(UiValueResolver.getDimension(DEFAULT_LOGO_OFFSET_Y))
                .setLogoOffsetRightX(UNDEFINE)
                .setLogoOffsetBottomY(UNDEFINE)
                .setLogoAlignParentRight(false)
                .setNumberColor(UiValueResolver.getColor(DEFAULT_COLOR_TEXT_BLACK))
                .setNumberSize(UiValueResolver.getDimension(DEFAULT_TEXT_SIZE_M))
                .setNumberOffsetX(UNDEFINE)
                .setNumberOffsetY(UiValueResolver.getDimension(DEFAULT_NUMBER_OFFSET_Y))
                .setNumberHidden(DEFAULT_FALSE)
                .setNumberOffsetRightX(UNDEFINE)
                .setNumberOffsetBottomY(UNDEFINE)
                .setNumberAlignParentRight(false)
                .setSwitchAccColor(UiValueResolver.getColor(DEFAULT_COLOR_TEXT_SWITCH_ACC))
                .setSwitchAccTextSize(UiValueResolver.getDimension(DEFAULT_TEXT_SIZE_S))
                .setSwitchAccHidden(DEFAULT_FALSE)
                .setSwitchAccOffsetX(UNDEFINE)
                .setSwitchAccOffsetY(UiValueResolver.getDimension(DEFAULT_SWITCH_ACC_OFFSET_Y))
                .setSwitchAccText(UiValueResolver.getString(DEFAULT_SWITCH_ACC_TEXT))
                .setSwitchAccOffsetRightX(UNDEFINE)
                .setSwitchAccOffsetBottomY(UNDEFINE)
                .setSwitchAccAlignParentRight(false)
                .setLoginBtnImg(UiValueResolver.getDrawable(DEFAULT_DRAWABLE_LOGIN_BTN))
                .setLoginBtnText(UiValueResolver.getString(DEFAULT_LOGIN_BTN_TEXT))
                .setLoginBtnTextColor(UiValueResolver.getColor(DEFAULT_COLOR_TEXT_WHITE))
                .setLoginBtnTextSize(UiValueResolver.getDimension(DEFAULT_TEXT_SIZE_S))
                .setLoginBtnWidth(UNDEFINE)
                .setLoginBtnHeight(UiValueResolver.getDimension(DEFAULT_LOGIN_BTN_HEIGHT))
                .setLoginBtnOffsetX(UNDEFINE)
                .setLoginBtnOffsetY(UiValueResolver.getDimension(DEFAULT_LOGIN_BTN_OFFSET_Y))
                .setLoginBtnHidden(DEFAULT_FALSE)
                .setLoginBtnOffsetRightX(UNDEFINE)
                .setLoginBtnOffsetBottomY(UNDEFINE)
                .setLoginBtnAlignParentRight(false)
                .setCheckboxDefaultState(false)
                .setAgreementColor(UiValueResolver.getColor(DEFAULT_COLOR_MAIN))
                .setCheckboxImg(UiValueResolver.getDrawable(DEFAULT_DRAWABLE_CHECKBOX_SELECTOR))
                .setCheckboxHidden(DEFAULT_FALSE)
                .setCheckboxScaleX(1.0f)
                .setCheckboxScaleY(1.0f)
                .setAgreementOffsetX(UNDEFINE)
                .setAgreementOffsetRightX(UNDEFINE)
                .setAgreementOffsetY(UiValueResolver.getDimension(DEFAULT_AGREEMENT_OFFSET_Y))
                .setAgreementOffsetBottomY(UNDEFINE)
                .setAgreementBaseTextColorId(UiValueResolver.getColor(DEFAULT_COLOR_TEXT_BLACK))
                .setAgreementGravityLeft(false)
                .setAgreementTextSize(UiValueResolver.getDimension(DEFAULT_TEXT_SIZE_XS))
                .setAgreementHidden(DEFAULT_FALSE)
                .setAgreementAlignParentRight(false)
                .setAgreementCmccText(UiValueResolver.getString(DEFAULT_AGREEMENT_BASETEXT_CMCC))
                .setAgreementCuccText(UiValueResolver.getString(DEFAULT_AGREEMENT_BASETEXT_CUCC))
                .setAgreementCtccText(UiValueResolver.getString(DEFAULT_AGREEMENT_BASETEXT_CTCC))
                .setAgreementTextStart(UiValueResolver.getString(DEFAULT_AGREEMENT_BASETEXT_START))
                .setAgreementTextAnd1(UiValueResolver.getString(DEFAULT_AGREEMENT_BASETEXT_AND_1))
                .setAgreementTextAnd2(UiValueResolver.getString(DEFAULT_AGREEMENT_BASETEXT_AND_2))
                .setAgreementTextAnd3(UiValueResolver.getString(DEFAULT_AGREEMENT_BASETEXT_AND_3))
                .setAgreementTextEnd(UiValueResolver.getString(DEFAULT_AGREEMENT_BASETEXT_END))
                .setSloganHidden(DEFAULT_FALSE)
                .setSloganTextColor(UiValueResolver.getColor(DEFAULT_SLOGAN_TEXT_COLOR))
                .setSloganTextSize(UiValueResolver.getDimension(DEFAULT_TEXT_SIZE_XS))
                .setSloganOffsetX(UNDEFINE)
                .setSloganOffsetY(UNDEFINE)
                .setSloganOffsetBottomY(DP_30_TO_PX)
                .setSloganOffsetRightX(UNDEFINE)
                .setSloganAlignParentRight(false)
                .setCusAgreementColor1(UiValueResolver.getColor(DEFAULT_COLOR_MAIN))
                .setCusAgreementColor2(UiValueResolver.getColor(DEFAULT_COLOR_MAIN))
                .setCusAgreementColor3(UiValueResolver.getColor(DEFAULT_COLOR_MAIN))
                .setDialogTheme(DEFAULT_FALSE)
                .setDialogAlignBottom(DEFAULT_FALSE)
                .setTranslateAnim(DEFAULT_FALSE)
                .setRightTranslateAnim(DEFAULT_FALSE)
                .setBottomTranslateAnim(DEFAULT_FALSE)
                .setZoomAnim(DEFAULT_FALSE)
                .setFadeAnim(DEFAULT_FALSE)
                .setAgreementUncheckHintType(0)
                .setAgreementUncheckHintText(UiValueResolver.getString(DEFAULT_AGREEMENT_HINT_TEXT))
                .setNavCloseImgScaleType(ImageView.ScaleType.CENTER_INSIDE)
                .setAgreementPageCloseImgScaleType(ImageView.ScaleType.CENTER_INSIDE)
                .setAgreementPageCloseImg(UiValueResolver.getDrawable(DEFAULT_DRAWABLE_CLOSE))
                .setAgreementPageCloseImgHidden(DEFAULT_FALSE)
                .setAgreementPageTitleHidden(DEFAULT_FALSE)
                .setAgreementPageCloseImgWidth(UiValueResolver.getDimension(DEFAULT_NAV_CLOSE_IMG_WIDTH))
                .setAgreementPageCloseImgHeight(UiValueResolver.getDimension(DEFAULT_NAV_CLOSE_IMG_HEIGHT))
                .setAgreementPageTitleTextColor(UiValueResolver.getColor(DEFAULT_COLOR_TEXT_BLACK))
                .setAgreementPageTitleTextSize(UiValueResolver.getDimension(DEFAULT_TEXT_SIZE_S))
                .setAgreementPageTitleTextBold(false);
    }


    /**
     * Returns the shared factory and creates it on the first call. This call is also what first
     * loads the class, so it triggers every static resource lookup above. When the instance
     * already exists, the outer null check returns without taking the lock. The inner check, made
     * under the class lock, lets a thread that waited for the lock find the instance another
     * thread just made, so it does not create a second one.
     */
    public static UIThemeFactory getInstance() {
        if (instance == null) {
            synchronized (UIThemeFactory.class) {
                if (instance == null) {
                    instance = new UIThemeFactory();
                }
            }
        }
        return instance;
    }

    /**
     * Returns landscape page settings. These are the landscape defaults with the caller's values
     * laid over them; a null landUiSettings returns the defaults unchanged. The steps run in a
     * fixed order and later steps overwrite earlier ones: the main chain, the slogan rule, the
     * custom agreements, optional text and toast, the animations, then the dialog and
     * bottom-aligned dialog offsets. Moving a dialog step before the main chain would let
     * full-screen fallbacks overwrite dialog positions.
     */
    public PageSettings buildLandPageSetting(LandUiSettings landUiSettings) {
        // Starting from a complete default object means any field the caller's settings never
        // touch still holds a value.
        PageSettings pageSetting = defaultLandPageSetting();
        if (landUiSettings != null) {
            // Each resolve call passes the caller's id or raw value together with the same default
            // id the landscape defaults use, so the resolver falls back to a matching value.
            // Booleans, scale types, checkbox scale factors and the hint type are copied straight
            // from the caller with no fallback, so any caller object decides them, replacing even
            // the 1.0 checkbox scale. Texts take both a resource id and a string from the caller.
            // This chain also sets fields the defaults skip, such as checkbox offsets, bold flags
            // and agreement page titles.
            pageSetting.setNavColor(UiValueResolver.resolveColor(landUiSettings.getNavColorId(), DEFAULT_COLOR_COMPONENT_BG))
                    .setNavText(UiValueResolver.resolveText(landUiSettings.getNavTextId(), landUiSettings.getNavText(), UNDEFINE))
                    .setNavTextColor(UiValueResolver.resolveColor(landUiSettings.getNavTextColorId(), DEFAULT_COLOR_TEXT_BLACK))
                    .setNavCloseImg(UiValueResolver.resolveDrawable(landUiSettings.getNavCloseImgId(), landUiSettings.getNavCloseImg(), DEFAULT_DRAWABLE_CLOSE))
                    .setNavTransparent(landUiSettings.isNavTransparent())
                    .setNavHidden(landUiSettings.isNavHidden())
                    .setNavCloseImgHidden(landUiSettings.isNavCloseImgHidden())
                    .setNavCloseImgScaleType(landUiSettings.getNavCloseImgScaleType())
                    .setNavTextSize(UiValueResolver.resolveDimension(landUiSettings.getNavTextSize(), DEFAULT_TEXT_SIZE_S))
                    .setNavCloseImgWidth(UiValueResolver.resolveDimension(landUiSettings.getNavCloseImgWidth(), DEFAULT_NAV_CLOSE_IMG_WIDTH))
                    .setNavCloseImgHeight(UiValueResolver.resolveDimension(landUiSettings.getNavCloseImgHeight(), DEFAULT_NAV_CLOSE_IMG_HEIGHT))
                    .setNavCloseImgOffsetX(UiValueResolver.resolveDimension(landUiSettings.getNavCloseImgOffsetX(), UNDEFINE))
                    .setNavCloseImgOffsetRightX(UiValueResolver.resolveDimension(landUiSettings.getNavCloseImgOffsetRightX(), UNDEFINE))
                    .setNavCloseImgOffsetY(UiValueResolver.resolveDimension(landUiSettings.getNavCloseImgOffsetY(), UNDEFINE))
                    .setBackgroundImg(UiValueResolver.resolveDrawable(landUiSettings.getBackgroundImgId(), landUiSettings.getBackgroundImg(), DEFAULT_DRAWABLE_BACKGROUND))
                    .setBackgroundClickClose(landUiSettings.isBackgroundClickClose())
                    .setLogoImg(UiValueResolver.resolveLogoImg(landUiSettings.getLogoImgId(), landUiSettings.getLogoImg(), UiValueResolver.getDefaultLogoImg(DEFAULT_DRAWABLE_ICON)))
                    .setLogoHidden(landUiSettings.isLogoHidden())
                    .setLogoWidth(UiValueResolver.resolveDimension(landUiSettings.getLogoWidth(), DEFAULT_LOGO_WIDTH))
                    .setLogoHeight(UiValueResolver.resolveDimension(landUiSettings.getLogoHeight(), DEFAULT_LOGO_HEIGHT))
                    .setLogoOffsetX(UiValueResolver.resolveDimension(landUiSettings.getLogoOffsetX(), UNDEFINE))
                    .setLogoOffsetY(UiValueResolver.resolveDimension(landUiSettings.getLogoOffsetY(), DEFAULT_LOGO_LAND_OFFSET_Y))
                    .setLogoOffsetBottomY(UiValueResolver.resolveDimension(landUiSettings.getLogoOffsetBottomY(), UNDEFINE))
                    .setLogoOffsetRightX(UiValueResolver.resolveDimension(landUiSettings.getLogoOffsetRightX(), UNDEFINE))
                    .setLogoAlignParentRight(landUiSettings.isLogoAlignParentRight())
                    .setNumberColor(UiValueResolver.resolveColor(landUiSettings.getNumberColorId(), DEFAULT_COLOR_TEXT_BLACK))
                    .setNumberSize(UiValueResolver.resolveDimension(landUiSettings.getNumberSizeId(), DEFAULT_TEXT_SIZE_M))
                    .setNumberOffsetX(UiValueResolver.resolveDimension(landUiSettings.getNumberOffsetX(), UNDEFINE))
                    .setNumberOffsetY(UiValueResolver.resolveDimension(landUiSettings.getNumberOffsetY(), DEFAULT_NUMBER_LAND_OFFSET_Y))
                    .setNumberHidden(landUiSettings.isNumberHidden())
                    .setNumberOffsetBottomY(UiValueResolver.resolveDimension(landUiSettings.getNumberOffsetBottomY(), UNDEFINE))
                    .setNumberOffsetRightX(UiValueResolver.resolveDimension(landUiSettings.getNumberOffsetRightX(), UNDEFINE))
                    .setNumberAlignParentRight(landUiSettings.isNumberAlignParentRight())
                    .setSwitchAccColor(UiValueResolver.resolveColor(landUiSettings.getSwitchAccColorId(), DEFAULT_COLOR_TEXT_SWITCH_ACC))
                    .setSwitchAccTextSize(UiValueResolver.resolveDimension(landUiSettings.getSwitchAccTextSize(), DEFAULT_TEXT_SIZE_S))
                    .setSwitchAccHidden(landUiSettings.isSwitchAccHidden())
                    .setSwitchAccOffsetX(UiValueResolver.resolveDimension(landUiSettings.getSwitchAccOffsetX(), UNDEFINE))
                    .setSwitchAccOffsetY(UiValueResolver.resolveDimension(landUiSettings.getSwitchAccOffsetY(), DEFAULT_SWITCH_ACC_LAND_OFFSET_Y))
                    .setSwitchAccText(UiValueResolver.resolveText(landUiSettings.getSwitchAccText(), landUiSettings.getSwitchAccTextString(), DEFAULT_SWITCH_ACC_TEXT))
                    .setSwitchAccOffsetBottomY(UiValueResolver.resolveDimension(landUiSettings.getSwitchAccOffsetBottomY(), UNDEFINE))
                    .setSwitchAccOffsetRightX(UiValueResolver.resolveDimension(landUiSettings.getSwitchAccOffsetRightX(), UNDEFINE))
                    .setSwitchAccAlignParentRight(landUiSettings.isSwitchAccAlignParentRight())
                    .setLoginBtnImg(UiValueResolver.resolveDrawable(landUiSettings.getLoginBtnImgId(), landUiSettings.getLoginBtnImg(), DEFAULT_DRAWABLE_LOGIN_BTN))
                    .setLoginBtnText(UiValueResolver.resolveText(landUiSettings.getLoginBtnTextId(), landUiSettings.getLoginBtnText(), DEFAULT_LOGIN_BTN_TEXT))
                    .setLoginBtnTextColor(UiValueResolver.resolveColor(landUiSettings.getLoginBtnTextColorId(), DEFAULT_COLOR_TEXT_WHITE))
                    .setLoginBtnTextSize(UiValueResolver.resolveDimension(landUiSettings.getLoginBtnTextSize(), DEFAULT_TEXT_SIZE_S))
                    .setLoginBtnWidth(UiValueResolver.resolveDimension(landUiSettings.getLoginBtnWidth(), DEFAULT_LOGIN_BTN_LAND_WIDTH))
                    .setLoginBtnHeight(UiValueResolver.resolveDimension(landUiSettings.getLoginBtnHeight(), DEFAULT_LOGIN_BTN_HEIGHT))
                    .setLoginBtnOffsetX(UiValueResolver.resolveDimension(landUiSettings.getLoginBtnOffsetX(), UNDEFINE))
                    .setLoginBtnOffsetY(UiValueResolver.resolveDimension(landUiSettings.getLoginBtnOffsetY(), DEFAULT_LOGIN_BTN_LAND_OFFSET_Y))
                    .setLoginBtnHidden(landUiSettings.isLoginBtnHidden())
                    .setLoginBtnOffsetBottomY(UiValueResolver.resolveDimension(landUiSettings.getLoginBtnOffsetBottomY(), UNDEFINE))
                    .setLoginBtnOffsetRightX(UiValueResolver.resolveDimension(landUiSettings.getLoginBtnOffsetRightX(), UNDEFINE))
                    .setLoginBtnAlignParentRight(landUiSettings.isLoginBtnAlignParentRight())
                    .setCheckboxDefaultState(landUiSettings.getCheckboxDefaultState())
                    .setAgreementColor(UiValueResolver.resolveColor(landUiSettings.getAgreementColorId(), DEFAULT_COLOR_MAIN))
                    .setCheckboxImg(UiValueResolver.resolveDrawable(landUiSettings.getCheckboxImgId(), landUiSettings.getCheckboxImg(), DEFAULT_DRAWABLE_CHECKBOX_SELECTOR))
                    .setCheckboxHidden(landUiSettings.isCheckboxHidden())
                    .setCheckboxOffsetX(UiValueResolver.resolveDimension(landUiSettings.getCheckboxOffsetX(), UNDEFINE))
                    .setCheckboxOffsetRightX(UiValueResolver.resolveDimension(landUiSettings.getCheckboxOffsetRightX(), UNDEFINE))
                    .setCheckboxOffsetY(UiValueResolver.resolveDimension(landUiSettings.getCheckboxOffsetY(), UNDEFINE))
                    .setCheckboxOffsetBottomY(UiValueResolver.resolveDimension(landUiSettings.getCheckboxOffsetBottomY(), UNDEFINE))
                    .setCheckboxScaleX(landUiSettings.getCheckboxScaleX())
                    .setCheckboxScaleY(landUiSettings.getCheckboxScaleY())
                    .setAgreementBaseTextColorId(UiValueResolver.resolveColor(landUiSettings.getAgreementBaseTextColorId(), DEFAULT_COLOR_TEXT_BLACK))
                    .setAgreementGravityLeft(landUiSettings.isAgreementGravityLeft())
                    .setAgreementOffsetX(UiValueResolver.resolveDimension(landUiSettings.getAgreementOffsetX(), UNDEFINE))
                    .setAgreementOffsetRightX(UiValueResolver.resolveDimension(landUiSettings.getAgreementOffsetRightX(), UNDEFINE))
                    .setAgreementOffsetY(UiValueResolver.resolveDimension(landUiSettings.getAgreementOffsetY(), DEFAULT_AGREEMENT_LAND_OFFSET_Y))
                    .setAgreementOffsetBottomY(UiValueResolver.resolveDimension(landUiSettings.getAgreementOffsetBottomY(), UNDEFINE))
                    .setAgreementTextSize(UiValueResolver.resolveDimension(landUiSettings.getAgreementTextSize(), DEFAULT_TEXT_SIZE_XS))
                    .setAgreementHidden(landUiSettings.isAgreementHidden())
                    .setAgreementCmccText(UiValueResolver.resolveText(landUiSettings.getAgreementCmccText(), landUiSettings.getAgreementCmccTextString(), DEFAULT_AGREEMENT_BASETEXT_CMCC))
                    .setAgreementCuccText(UiValueResolver.resolveText(landUiSettings.getAgreementCuccText(), landUiSettings.getAgreementCuccTextString(), DEFAULT_AGREEMENT_BASETEXT_CUCC))
                    .setAgreementCtccText(UiValueResolver.resolveText(landUiSettings.getAgreementCtccText(), landUiSettings.getAgreementCtccTextString(), DEFAULT_AGREEMENT_BASETEXT_CTCC))
                    .setAgreementTextStart(UiValueResolver.resolveText(landUiSettings.getAgreementTextStart(), landUiSettings.getAgreementTextStartString(), DEFAULT_AGREEMENT_BASETEXT_START))
                    .setAgreementTextAnd1(UiValueResolver.resolveText(landUiSettings.getAgreementTextAnd1(), landUiSettings.getAgreementTextAndString1(), DEFAULT_AGREEMENT_BASETEXT_AND_1))
                    .setAgreementTextAnd2(UiValueResolver.resolveText(landUiSettings.getAgreementTextAnd2(), landUiSettings.getAgreementTextAndString2(), DEFAULT_AGREEMENT_BASETEXT_AND_2))
                    .setAgreementTextAnd3(UiValueResolver.resolveText(landUiSettings.getAgreementTextAnd3(), landUiSettings.getAgreementTextAndString3(), DEFAULT_AGREEMENT_BASETEXT_AND_3))
                    .setAgreementTextEnd(UiValueResolver.resolveText(landUiSettings.getAgreementTextEnd(), landUiSettings.getAgreementTextEndString(), DEFAULT_AGREEMENT_BASETEXT_END))
                    .setAgreementAlignParentRight(landUiSettings.isAgreementAlignParentRight())
                    .setSloganHidden(landUiSettings.isSloganHidden())
                    .setSloganTextColor(UiValueResolver.resolveColor(landUiSettings.getSloganTextColor(), DEFAULT_SLOGAN_TEXT_COLOR))
                    .setSloganTextSize(UiValueResolver.resolveDimension(landUiSettings.getSloganTextSize(), DEFAULT_TEXT_SIZE_XS))
                    .setSloganOffsetX(UiValueResolver.resolveDimension(landUiSettings.getSloganOffsetX(), UNDEFINE))
                    .setSloganOffsetY(UiValueResolver.resolveDimension(landUiSettings.getSloganOffsetY(), UNDEFINE))
                    .setSloganOffsetRightX(UiValueResolver.resolveDimension(landUiSettings.getSloganOffsetRightX(), UNDEFINE))
                    .setSloganAlignParentRight(landUiSettings.isSloganAlignParentRight())
                    .setImmersiveTheme(landUiSettings.isImmersiveTheme())
                    .setImmersiveStatusTextColorBlack(landUiSettings.isImmersiveStatusTextColorBlack())
                    .setDialogTheme(landUiSettings.isDialogTheme())
                    .setDialogAlignBottom(landUiSettings.isDialogAlignBottom())
                    .setTranslateAnim(landUiSettings.isTranslateAnim())
                    .setRightTranslateAnim(landUiSettings.isRightTranslateAnim())
                    .setBottomTranslateAnim(landUiSettings.isBottomTranslateAnim())
                    .setZoomAnim(landUiSettings.isZoomAnim())
                    .setFadeAnim(landUiSettings.isFadeAnim())
                    .setAgreementUncheckHintType(landUiSettings.getAgreementUncheckHintType())
                    .setAgreementUncheckHintText(UiValueResolver.resolveText(landUiSettings.getAgreementUncheckHintTextId(), landUiSettings.getAgreementUncheckHintText(), DEFAULT_AGREEMENT_HINT_TEXT))
                    .setNavTextBold(landUiSettings.isNavTextBold())
                    .setNumberBold(landUiSettings.isNumberBold())
                    .setSwitchAccTextBold(landUiSettings.isSwitchAccTextBold())
                    .setLoginBtnTextBold(landUiSettings.isLoginBtnTextBold())
                    .setAgreementTextBold(landUiSettings.isAgreementTextBold())
                    .setSloganTextBold(landUiSettings.isSloganTextBold())
                    .setAgreementTextWithUnderLine(landUiSettings.isAgreementTextWithUnderLine())
                    .setFullScreen(landUiSettings.isFullScreen())
                    .setVirtualButtonTransparent(landUiSettings.isVirtualButtonTransparent())
                    .setAgreementPageTitle(UiValueResolver.resolveText(landUiSettings.getAgreementPageTitle(), landUiSettings.getAgreementPageTitleString(), UNDEFINE))
                    .setCusAgreementPageOneTitle(UiValueResolver.resolveText(landUiSettings.getCusAgreementPageOneTitle(), landUiSettings.getCusAgreementPageOneTitleString(), UNDEFINE))
                    .setCusAgreementPageTwoTitle(UiValueResolver.resolveText(landUiSettings.getCusAgreementPageTwoTitle(), landUiSettings.getCusAgreementPageTwoTitleString(), UNDEFINE))
                    .setCusAgreementPageThreeTitle(UiValueResolver.resolveText(landUiSettings.getCusAgreementPageThreeTitle(), landUiSettings.getCusAgreementPageThreeTitleString(), UNDEFINE))
                    .setAgreementPageCloseImg(UiValueResolver.resolveDrawable(landUiSettings.getAgreementPageCloseImgId(), landUiSettings.getAgreementPageCloseImg(), DEFAULT_DRAWABLE_CLOSE))
                    .setAgreementPageCloseImgWidth(UiValueResolver.resolveDimension(landUiSettings.getAgreementPageCloseImgWidth(),DEFAULT_NAV_CLOSE_IMG_WIDTH))
                    .setAgreementPageCloseImgHeight(UiValueResolver.resolveDimension(landUiSettings.getAgreementPageCloseImgHeight(),DEFAULT_NAV_CLOSE_IMG_HEIGHT))
                    .setAgreementPageCloseImgHidden(landUiSettings.isAgreementPageCloseImgHidden())
                    .setAgreementPageCloseImgScaleType(landUiSettings.getAgreementPageCloseImgScaleType())
                    .setAgreementPageTitleHidden(landUiSettings.isAgreementPageTitleHidden())
                    .setAgreementPageTitleTextColor(UiValueResolver.resolveColor(landUiSettings.getAgreementPageTitleTextColor(), DEFAULT_COLOR_TEXT_BLACK))
                    .setAgreementPageTitleTextSize(UiValueResolver.resolveDimension(landUiSettings.getAgreementPageTitleTextSize(), DEFAULT_TEXT_SIZE_S))
                    .setAgreementPageTitleTextBold(landUiSettings.isAgreementPageTitleTextBold());

            // Chooses the slogan bottom offset from the slogan top offset the caller gave. A top
            // offset that resolves to zero or below, such as UNDEFINE, makes the bottom offset
            // fall back to the landscape resource. For example, a top offset resolving to 40 takes
            // the else branch, so the bottom offset falls back to UNDEFINE and is set only if the
            // caller gave one. Without this step, the default bottom offset would stay alongside a
            // caller's top offset.
            if (UiValueResolver.resolveDimension(landUiSettings.getSloganOffsetY(), UNDEFINE) <= 0) {
                pageSetting.setSloganOffsetBottomY(UiValueResolver.resolveDimension(landUiSettings.getSloganOffsetBottomY(), DEFAULT_SLOGAN_OFFSET_LAND_BOTTOM_Y));
            } else {
                pageSetting.setSloganOffsetBottomY(UiValueResolver.resolveDimension(landUiSettings.getSloganOffsetBottomY(), UNDEFINE));
            }
            // Custom agreement 1 is applied only when it has both a name, as an id above zero or a
            // non-empty string, and a non-empty url. For example, a name with an empty url skips
            // the block, so no name or url is set and color 1 keeps DEFAULT_COLOR_MAIN. When the
            // caller has not flagged a color for it, the link takes the caller's agreement color,
            // so all links match unless one is set on purpose.
            if (landUiSettings.getCusAgreementNameId1() > 0 || !TextUtils.isEmpty(landUiSettings.getCusAgreementName1())) {
                if (!TextUtils.isEmpty(landUiSettings.getCusAgreementUrl1())) {
                    pageSetting.setCusAgreementName1(UiValueResolver.resolveText(landUiSettings.getCusAgreementNameId1(), landUiSettings.getCusAgreementName1(), DEFAULT_CUSTOMIZED_AGREEMENT_TEXT_1))
                            .setCusAgreementUrl1(landUiSettings.getCusAgreementUrl1());
                    if (landUiSettings.isCusAgreementColor1Seted()) {
                        pageSetting.setCusAgreementColor1(UiValueResolver.resolveColor(landUiSettings.getCusAgreementColor1(), DEFAULT_COLOR_MAIN));
                    } else {
                        pageSetting.setCusAgreementColor1(UiValueResolver.resolveColor(landUiSettings.getAgreementColorId(), DEFAULT_COLOR_MAIN));
                    }
                }
            }
            // Slot 2 follows the same rules as slot 1: it needs both a name and a url, uses
            // DEFAULT_CUSTOMIZED_AGREEMENT_TEXT_2 as the name fallback, and falls back to the
            // agreement color when no color is flagged.
            if (landUiSettings.getCusAgreementNameId2() > 0 || !TextUtils.isEmpty(landUiSettings.getCusAgreementName2())) {
                if (!TextUtils.isEmpty(landUiSettings.getCusAgreementUrl2())) {
                    pageSetting.setCusAgreementName2(UiValueResolver.resolveText(landUiSettings.getCusAgreementNameId2(), landUiSettings.getCusAgreementName2(), DEFAULT_CUSTOMIZED_AGREEMENT_TEXT_2))
                            .setCusAgreementUrl2(landUiSettings.getCusAgreementUrl2());
                    if (landUiSettings.isCusAgreementColor2Seted()) {
                        pageSetting.setCusAgreementColor2(UiValueResolver.resolveColor(landUiSettings.getCusAgreementColor2(), DEFAULT_COLOR_MAIN));
                    } else {
                        pageSetting.setCusAgreementColor2(UiValueResolver.resolveColor(landUiSettings.getAgreementColorId(), DEFAULT_COLOR_MAIN));
                    }
                }
            }
            // Slot 3 follows the same rules: it needs both a name and a url, uses its own fallback
            // text, and takes the agreement color unless color 3 was flagged as set.
            if (landUiSettings.getCusAgreementNameId3() > 0 || !TextUtils.isEmpty(landUiSettings.getCusAgreementName3())) {
                if (!TextUtils.isEmpty(landUiSettings.getCusAgreementUrl3())) {
                    pageSetting.setCusAgreementName3(UiValueResolver.resolveText(landUiSettings.getCusAgreementNameId3(), landUiSettings.getCusAgreementName3(), DEFAULT_CUSTOMIZED_AGREEMENT_TEXT_3))
                            .setCusAgreementUrl3(landUiSettings.getCusAgreementUrl3());
                    if (landUiSettings.isCusAgreementColor3Seted()) {
                        pageSetting.setCusAgreementColor3(UiValueResolver.resolveColor(landUiSettings.getCusAgreementColor3(), DEFAULT_COLOR_MAIN));
                    } else {
                        pageSetting.setCusAgreementColor3(UiValueResolver.resolveColor(landUiSettings.getAgreementColorId(), DEFAULT_COLOR_MAIN));
                    }
                }
            }

            // The factory has no default for this text, so it is copied only when the caller
            // supplied one. Otherwise PageSettings keeps its own initial value.
            if (landUiSettings.getAgreementText() != null) {
                pageSetting.setAgreementText(landUiSettings.getAgreementText());
            }

            // As with the agreement text, the uncheck toast has no default here and is copied only
            // when not null.
            if (landUiSettings.getAgreementUncheckToast() != null) {
                pageSetting.setAgreementUncheckToast(landUiSettings.getAgreementUncheckToast());
            }

            // Start animations are set only when the caller asks for them. The fallback anim ids
            // are looked up from the prefix each time this step runs, not held in static fields.
            // When the flag is off, the has-anim flag and both ids keep PageSettings' initial
            // values.
            if (landUiSettings.hasStartActivityAnim()) {
                pageSetting.setHasStartActivityAnim(true)
                        .setStartInAnim(UiValueResolver.resolveAnim(landUiSettings.getStartInAnim(), ResourceFinder.getInstance().getAnimId(ResourceFinder.getInstance().getContext(), ResourcePrefix.getPrefix() + "_translate_in")))
                        .setStartOutAnim(UiValueResolver.resolveAnim(landUiSettings.getStartOutAnim(), ResourceFinder.getInstance().getAnimId(ResourceFinder.getInstance().getContext(), ResourcePrefix.getPrefix() + "_translate_out")));
            }

            // Finish animations fall back to the same in and out resources as the start
            // animations, so by default both directions share one pair.
            if (landUiSettings.hasFinishActivityAnim()) {
                pageSetting.setHasFinishActivityAnim(true)
                        .setFinishInAnim(UiValueResolver.resolveAnim(landUiSettings.getFinishInAnim(), ResourceFinder.getInstance().getAnimId(ResourceFinder.getInstance().getContext(), ResourcePrefix.getPrefix() + "_translate_in")))
                        .setFinishOutAnim(UiValueResolver.resolveAnim(landUiSettings.getFinishOutAnim(), ResourceFinder.getInstance().getAnimId(ResourceFinder.getInstance().getContext(), ResourcePrefix.getPrefix() + "_translate_out")));
            }

            // Runs after the main chain, so its values replace the full-screen landscape offsets.
            // Dialog size, position, mask and background-click close get values only when the
            // dialog theme is on. Each element offset is re-resolved from the same caller value
            // with a dialog fallback, so a caller value still wins and only the default changes.
            // Agreement X and right X are resolved against UNDEFINE again, and login button X is
            // left as the main chain set it.
            if (landUiSettings.isDialogTheme()) {
                pageSetting.setDialogWidth(UiValueResolver.resolveDimension(landUiSettings.getDialogWidth(), DEFAULT_DIALOG_WIDTH))
                        .setDialogHeight(UiValueResolver.resolveDimension(landUiSettings.getDialogHeight(), DEFAULT_DIALOG_HEIGHT))
                        .setDialogOffsetX(UiValueResolver.resolveDimension(landUiSettings.getDialogOffsetX(), DEFAULT_DIALOG_OFFSET_X))
                        .setDialogOffsetY(UiValueResolver.resolveDimension(landUiSettings.getDialogOffsetY(), DEFAULT_DIALOG_OFFSET_Y))
                        .setDialogMaskBackground(UiValueResolver.resolveDrawable(landUiSettings.getDialogMaskBackground(), landUiSettings.getDialogBackgroundDrawable(), DEFAULT_DIALOG_MASK_BACKGROUND))
                        .setDialogBackgroundClickClose(landUiSettings.isDialogBackgroundClickClose())
                        .setLogoOffsetX(UiValueResolver.resolveDimension(landUiSettings.getLogoOffsetX(), DEFAULT_LOGO_LAND_DIALOG_OFFSET_X))
                        .setLogoOffsetY(UiValueResolver.resolveDimension(landUiSettings.getLogoOffsetY(), DEFAULT_LOGO_LAND_DIALOG_OFFSET_Y))
                        .setNumberOffsetX(UiValueResolver.resolveDimension(landUiSettings.getNumberOffsetX(), DEFAULT_NUMBER_LAND_DIALOG_OFFSET_X))
                        .setNumberOffsetY(UiValueResolver.resolveDimension(landUiSettings.getNumberOffsetY(), DEFAULT_NUMBER_LAND_DIALOG_OFFSET_Y))
                        .setSwitchAccOffsetX(UiValueResolver.resolveDimension(landUiSettings.getSwitchAccOffsetX(), DEFAULT_SWITCH_ACC_LAND_DIALOG_OFFSET_X))
                        .setSwitchAccOffsetY(UiValueResolver.resolveDimension(landUiSettings.getSwitchAccOffsetY(), DEFAULT_SWITCH_ACC_LAND_DIALOG_OFFSET_Y))
                        .setLoginBtnOffsetY(UiValueResolver.resolveDimension(landUiSettings.getLoginBtnOffsetY(), DEFAULT_LOGIN_BTN_LAND_DIALOG_OFFSET_Y))
                        .setAgreementOffsetY(UiValueResolver.resolveDimension(landUiSettings.getAgreementOffsetY(), DEFAULT_AGREEMENT_LAND_DIALOG_OFFSET_Y))
                        .setAgreementOffsetX(UiValueResolver.resolveDimension(landUiSettings.getAgreementOffsetX(), UNDEFINE))
                        .setAgreementOffsetRightX(UiValueResolver.resolveDimension(landUiSettings.getAgreementOffsetRightX(), UNDEFINE));

                // Nested in the dialog block, so bottom alignment has an effect only together with
                // the dialog theme. It overwrites values just set above: height falls back to the
                // landscape dialog height, logo, number and switch-account X fall back to the
                // portrait dialog X ids, and slogan X, Y and bottom are resolved again. Because
                // bottom Y now falls back to UNDEFINE, this replaces the earlier slogan rule, and
                // no default bottom offset applies in this layout.
                if (landUiSettings.isDialogAlignBottom()) {
                    pageSetting.setDialogHeight(UiValueResolver.resolveDimension(landUiSettings.getDialogHeight(), DEFAULT_LAND_DIALOG_HEIGHT))
                            .setLogoOffsetX(UiValueResolver.resolveDimension(landUiSettings.getLogoOffsetX(), DEFAULT_LOGO_DIALOG_OFFSET_X))
                            .setLogoOffsetY(UiValueResolver.resolveDimension(landUiSettings.getLogoOffsetY(), DEFAULT_LOGO_ALIGN_BOTTOM_LAND_DIALOG_OFFSET_Y))
                            .setNumberOffsetX(UiValueResolver.resolveDimension(landUiSettings.getNumberOffsetX(), DEFAULT_NUMBER_DIALOG_OFFSET_X))
                            .setNumberOffsetY(UiValueResolver.resolveDimension(landUiSettings.getNumberOffsetY(), DEFAULT_NUMBER_ALIGN_BOTTOM_LAND_DIALOG_OFFSET_Y))
                            .setSwitchAccOffsetX(UiValueResolver.resolveDimension(landUiSettings.getSwitchAccOffsetX(), DEFAULT_SWITCH_ACC_DIALOG_OFFSET_X))
                            .setSwitchAccOffsetY(UiValueResolver.resolveDimension(landUiSettings.getSwitchAccOffsetY(), DEFAULT_SWITCH_ACC_ALIGN_BOTTOM_LAND_DIALOG_OFFSET_Y))
                            .setLoginBtnOffsetY(UiValueResolver.resolveDimension(landUiSettings.getLoginBtnOffsetY(), DEFAULT_LOGIN_BTN_ALIGN_BOTTOM_LAND_DIALOG_OFFSET_Y))
                            .setAgreementOffsetY(UiValueResolver.resolveDimension(landUiSettings.getAgreementOffsetY(), DEFAULT_AGREEMENT_ALIGN_BOTTOM_LAND_DIALOG_OFFSET_Y))
                            .setAgreementOffsetX(UiValueResolver.resolveDimension(landUiSettings.getAgreementOffsetX(), DEFAULT_AGREEMENT_ALIGN_BOTTOM_LAND_DIALOG_OFFSET_X))
                            .setSloganOffsetX(UiValueResolver.resolveDimension(landUiSettings.getSloganOffsetX(), DEFAULT_SLOGAN_ALIGN_BOTTOM_LAND_DIALOG_OFFSET_X))
                            .setSloganOffsetY(UiValueResolver.resolveDimension(landUiSettings.getSloganOffsetY(), DEFAULT_SLOGAN_ALIGN_BOTTOM_LAND_DIALOG_OFFSET_Y))
                            .setSloganOffsetBottomY(UiValueResolver.resolveDimension(landUiSettings.getSloganOffsetBottomY(), UNDEFINE));
                }
            }
        }
        // The object is created anew by defaultLandPageSetting on each call, so one result can be
        // changed without affecting another.
        return pageSetting;
    }

    /**
     * Portrait counterpart of buildLandPageSetting, with the same order of steps. A null settings
     * argument returns the portrait defaults. It differs in these ways: the login button width
     * falls back to UNDEFINE; the slogan rule falls back to DP_30_TO_PX; the dialog block changes
     * only Y offsets; and the bottom-aligned block keeps the dialog height and touches neither
     * agreement X nor the slogan.
     */
    public PageSettings buildPageSetting(UiSettings settings) {
        // Every portrait build starts from a full default object, so fields that UiSettings does
        // not cover still hold values.
        PageSettings pageSetting = defaultPageSetting();
        if (settings != null) {
            // Same pairing as the landscape chain: each caller id or value is resolved against the
            // portrait default for that field, while booleans, scale types, checkbox scales and
            // the hint type are copied directly. Login button width falls back to UNDEFINE here,
            // so portrait has no default width. The chain must come before the dialog steps, which
            // re-resolve some of the same offsets with other fallbacks.
            pageSetting.setNavColor(UiValueResolver.resolveColor(settings.getNavColorId(), DEFAULT_COLOR_COMPONENT_BG))
                    .setNavText(UiValueResolver.resolveText(settings.getNavTextId(), settings.getNavText(), UNDEFINE))
                    .setNavTextColor(UiValueResolver.resolveColor(settings.getNavTextColorId(), DEFAULT_COLOR_TEXT_BLACK))
                    .setNavCloseImg(UiValueResolver.resolveDrawable(settings.getNavCloseImgId(), settings.getNavCloseImg(), DEFAULT_DRAWABLE_CLOSE))
                    .setNavTransparent(settings.isNavTransparent())
                    .setNavHidden(settings.isNavHidden())
                    .setNavCloseImgHidden(settings.isNavCloseImgHidden())
                    .setNavCloseImgScaleType(settings.getNavCloseImgScaleType())
                    .setNavTextSize(UiValueResolver.resolveDimension(settings.getNavTextSize(), DEFAULT_TEXT_SIZE_S))
                    .setNavCloseImgWidth(UiValueResolver.resolveDimension(settings.getNavCloseImgWidth(), DEFAULT_NAV_CLOSE_IMG_WIDTH))
                    .setNavCloseImgHeight(UiValueResolver.resolveDimension(settings.getNavCloseImgHeight(), DEFAULT_NAV_CLOSE_IMG_HEIGHT))
                    .setNavCloseImgOffsetX(UiValueResolver.resolveDimension(settings.getNavCloseImgOffsetX(), UNDEFINE))
                    .setNavCloseImgOffsetRightX(UiValueResolver.resolveDimension(settings.getNavCloseImgOffsetRightX(), UNDEFINE))
                    .setNavCloseImgOffsetY(UiValueResolver.resolveDimension(settings.getNavCloseImgOffsetY(), UNDEFINE))
                    .setBackgroundImg(UiValueResolver.resolveDrawable(settings.getBackgroundImgId(), settings.getBackgroundImg(), DEFAULT_DRAWABLE_BACKGROUND))
                    .setBackgroundClickClose(settings.isBackgroundClickClose())
                    .setLogoImg(UiValueResolver.resolveLogoImg(settings.getLogoImgId(), settings.getLogoImg(), UiValueResolver.getDefaultLogoImg(DEFAULT_DRAWABLE_ICON)))
                    .setLogoHidden(settings.isLogoHidden())
                    .setLogoWidth(UiValueResolver.resolveDimension(settings.getLogoWidth(), DEFAULT_LOGO_WIDTH))
                    .setLogoHeight(UiValueResolver.resolveDimension(settings.getLogoHeight(), DEFAULT_LOGO_HEIGHT))
                    .setLogoOffsetX(UiValueResolver.resolveDimension(settings.getLogoOffsetX(), UNDEFINE))
                    .setLogoOffsetY(UiValueResolver.resolveDimension(settings.getLogoOffsetY(), DEFAULT_LOGO_OFFSET_Y))
                    .setLogoOffsetBottomY(UiValueResolver.resolveDimension(settings.getLogoOffsetBottomY(), UNDEFINE))
                    .setLogoOffsetRightX(UiValueResolver.resolveDimension(settings.getLogoOffsetRightX(), UNDEFINE))
                    .setLogoAlignParentRight(settings.isLogoAlignParentRight())
                    .setNumberColor(UiValueResolver.resolveColor(settings.getNumberColorId(), DEFAULT_COLOR_TEXT_BLACK))
                    .setNumberSize(UiValueResolver.resolveDimension(settings.getNumberSizeId(), DEFAULT_TEXT_SIZE_M))
                    .setNumberOffsetX(UiValueResolver.resolveDimension(settings.getNumberOffsetX(), UNDEFINE))
                    .setNumberOffsetY(UiValueResolver.resolveDimension(settings.getNumberOffsetY(), DEFAULT_NUMBER_OFFSET_Y))
                    .setNumberHidden(settings.isNumberHidden())
                    .setNumberOffsetBottomY(UiValueResolver.resolveDimension(settings.getNumberOffsetBottomY(), UNDEFINE))
                    .setNumberOffsetRightX(UiValueResolver.resolveDimension(settings.getNumberOffsetRightX(), UNDEFINE))
                    .setNumberAlignParentRight(settings.isNumberAlignParentRight())
                    .setSwitchAccColor(UiValueResolver.resolveColor(settings.getSwitchAccColorId(), DEFAULT_COLOR_TEXT_SWITCH_ACC))
                    .setSwitchAccTextSize(UiValueResolver.resolveDimension(settings.getSwitchAccTextSize(), DEFAULT_TEXT_SIZE_S))
                    .setSwitchAccHidden(settings.isSwitchAccHidden())
                    .setSwitchAccOffsetX(UiValueResolver.resolveDimension(settings.getSwitchAccOffsetX(), UNDEFINE))
                    .setSwitchAccOffsetY(UiValueResolver.resolveDimension(settings.getSwitchAccOffsetY(), DEFAULT_SWITCH_ACC_OFFSET_Y))
                    .setSwitchAccText(UiValueResolver.resolveText(settings.getSwitchAccText(), settings.getSwitchAccTextString(), DEFAULT_SWITCH_ACC_TEXT))
                    .setSwitchAccOffsetBottomY(UiValueResolver.resolveDimension(settings.getSwitchAccOffsetBottomY(), UNDEFINE))
                    .setSwitchAccOffsetRightX(UiValueResolver.resolveDimension(settings.getSwitchAccOffsetRightX(), UNDEFINE))
                    .setSwitchAccAlignParentRight(settings.isSwitchAccAlignParentRight())
                    .setLoginBtnImg(UiValueResolver.resolveDrawable(settings.getLoginBtnImgId(), settings.getLoginBtnImg(), DEFAULT_DRAWABLE_LOGIN_BTN))
                    .setLoginBtnText(UiValueResolver.resolveText(settings.getLoginBtnTextId(), settings.getLoginBtnText(), DEFAULT_LOGIN_BTN_TEXT))
                    .setLoginBtnTextColor(UiValueResolver.resolveColor(settings.getLoginBtnTextColorId(), DEFAULT_COLOR_TEXT_WHITE))
                    .setLoginBtnTextSize(UiValueResolver.resolveDimension(settings.getLoginBtnTextSize(), DEFAULT_TEXT_SIZE_S))
                    .setLoginBtnWidth(UiValueResolver.resolveDimension(settings.getLoginBtnWidth(), UNDEFINE))
                    .setLoginBtnHeight(UiValueResolver.resolveDimension(settings.getLoginBtnHeight(), DEFAULT_LOGIN_BTN_HEIGHT))
                    .setLoginBtnOffsetX(UiValueResolver.resolveDimension(settings.getLoginBtnOffsetX(), UNDEFINE))
                    .setLoginBtnOffsetY(UiValueResolver.resolveDimension(settings.getLoginBtnOffsetY(), DEFAULT_LOGIN_BTN_OFFSET_Y))
                    .setLoginBtnHidden(settings.isLoginBtnHidden())
                    .setLoginBtnOffsetBottomY(UiValueResolver.resolveDimension(settings.getLoginBtnOffsetBottomY(), UNDEFINE))
                    .setLoginBtnOffsetRightX(UiValueResolver.resolveDimension(settings.getLoginBtnOffsetRightX(), UNDEFINE))
                    .setLoginBtnAlignParentRight(settings.isLoginBtnAlignParentRight())
                    .setCheckboxDefaultState(settings.getCheckboxDefaultState())
                    .setAgreementColor(UiValueResolver.resolveColor(settings.getAgreementColorId(), DEFAULT_COLOR_MAIN))
                    .setCheckboxImg(UiValueResolver.resolveDrawable(settings.getCheckboxImgId(), settings.getCheckboxImg(), DEFAULT_DRAWABLE_CHECKBOX_SELECTOR))
                    .setCheckboxHidden(settings.isCheckboxHidden())
                    .setCheckboxOffsetX(UiValueResolver.resolveDimension(settings.getCheckboxOffsetX(), UNDEFINE))
                    .setCheckboxOffsetRightX(UiValueResolver.resolveDimension(settings.getCheckboxOffsetRightX(), UNDEFINE))
                    .setCheckboxOffsetY(UiValueResolver.resolveDimension(settings.getCheckboxOffsetY(), UNDEFINE))
                    .setCheckboxOffsetBottomY(UiValueResolver.resolveDimension(settings.getCheckboxOffsetBottomY(), UNDEFINE))
                    .setCheckboxScaleX(settings.getCheckboxScaleX())
                    .setCheckboxScaleY(settings.getCheckboxScaleY())
                    .setAgreementBaseTextColorId(UiValueResolver.resolveColor(settings.getAgreementBaseTextColorId(), DEFAULT_COLOR_TEXT_BLACK))
                    .setAgreementGravityLeft(settings.isAgreementGravityLeft())
                    .setAgreementOffsetX(UiValueResolver.resolveDimension(settings.getAgreementOffsetX(), UNDEFINE))
                    .setAgreementOffsetRightX(UiValueResolver.resolveDimension(settings.getAgreementOffsetRightX(), UNDEFINE))
                    .setAgreementOffsetY(UiValueResolver.resolveDimension(settings.getAgreementOffsetY(), DEFAULT_AGREEMENT_OFFSET_Y))
                    .setAgreementOffsetBottomY(UiValueResolver.resolveDimension(settings.getAgreementOffsetBottomY(), UNDEFINE))
                    .setAgreementTextSize(UiValueResolver.resolveDimension(settings.getAgreementTextSize(), DEFAULT_TEXT_SIZE_XS))
                    .setAgreementHidden(settings.isAgreementHidden())
                    .setAgreementCmccText(UiValueResolver.resolveText(settings.getAgreementCmccText(), settings.getAgreementCmccTextString(), DEFAULT_AGREEMENT_BASETEXT_CMCC))
                    .setAgreementCuccText(UiValueResolver.resolveText(settings.getAgreementCuccText(), settings.getAgreementCuccTextString(), DEFAULT_AGREEMENT_BASETEXT_CUCC))
                    .setAgreementCtccText(UiValueResolver.resolveText(settings.getAgreementCtccText(), settings.getAgreementCtccTextString(), DEFAULT_AGREEMENT_BASETEXT_CTCC))
                    .setAgreementTextStart(UiValueResolver.resolveText(settings.getAgreementTextStart(), settings.getAgreementTextStartString(), DEFAULT_AGREEMENT_BASETEXT_START))
                    .setAgreementTextAnd1(UiValueResolver.resolveText(settings.getAgreementTextAnd1(), settings.getAgreementTextAndString1(), DEFAULT_AGREEMENT_BASETEXT_AND_1))
                    .setAgreementTextAnd2(UiValueResolver.resolveText(settings.getAgreementTextAnd2(), settings.getAgreementTextAndString2(), DEFAULT_AGREEMENT_BASETEXT_AND_2))
                    .setAgreementTextAnd3(UiValueResolver.resolveText(settings.getAgreementTextAnd3(), settings.getAgreementTextAndString3(), DEFAULT_AGREEMENT_BASETEXT_AND_3))
                    .setAgreementTextEnd(UiValueResolver.resolveText(settings.getAgreementTextEnd(), settings.getAgreementTextEndString(), DEFAULT_AGREEMENT_BASETEXT_END))
                    .setAgreementAlignParentRight(settings.isAgreementAlignParentRight())
                    .setSloganHidden(settings.isSloganHidden())
                    .setSloganTextColor(UiValueResolver.resolveColor(settings.getSloganTextColor(), DEFAULT_SLOGAN_TEXT_COLOR))
                    .setSloganTextSize(UiValueResolver.resolveDimension(settings.getSloganTextSize(), DEFAULT_TEXT_SIZE_XS))
                    .setSloganOffsetX(UiValueResolver.resolveDimension(settings.getSloganOffsetX(), UNDEFINE))
                    .setSloganOffsetY(UiValueResolver.resolveDimension(settings.getSloganOffsetY(), UNDEFINE))
                    .setSloganOffsetRightX(UiValueResolver.resolveDimension(settings.getSloganOffsetRightX(), UNDEFINE))
                    .setSloganAlignParentRight(settings.isSloganAlignParentRight())
                    .setImmersiveTheme(settings.isImmersiveTheme())
                    .setImmersiveStatusTextColorBlack(settings.isImmersiveStatusTextColorBlack())
                    .setDialogTheme(settings.isDialogTheme())
                    .setDialogAlignBottom(settings.isDialogAlignBottom())
                    .setTranslateAnim(settings.isTranslateAnim())
                    .setRightTranslateAnim(settings.isRightTranslateAnim())
                    .setBottomTranslateAnim(settings.isBottomTranslateAnim())
                    .setZoomAnim(settings.isZoomAnim())
                    .setFadeAnim(settings.isFadeAnim())
                    .setAgreementUncheckHintType(settings.getAgreementUncheckHintType())
                    .setAgreementUncheckHintText(UiValueResolver.resolveText(settings.getAgreementUncheckHintTextId(), settings.getAgreementUncheckHintText(), DEFAULT_AGREEMENT_HINT_TEXT))
                    .setNavTextBold(settings.isNavTextBold())
                    .setNumberBold(settings.isNumberBold())
                    .setSwitchAccTextBold(settings.isSwitchAccTextBold())
                    .setLoginBtnTextBold(settings.isLoginBtnTextBold())
                    .setAgreementTextBold(settings.isAgreementTextBold())
                    .setSloganTextBold(settings.isSloganTextBold())
                    .setAgreementTextWithUnderLine(settings.isAgreementTextWithUnderLine())
                    .setFullScreen(settings.isFullScreen())
                    .setVirtualButtonTransparent(settings.isVirtualButtonTransparent())
                    .setAgreementPageTitle(UiValueResolver.resolveText(settings.getAgreementPageTitle(), settings.getAgreementPageTitleString(), UNDEFINE))
                    .setCusAgreementPageOneTitle(UiValueResolver.resolveText(settings.getCusAgreementPageOneTitle(), settings.getCusAgreementPageOneTitleString(), UNDEFINE))
                    .setCusAgreementPageTwoTitle(UiValueResolver.resolveText(settings.getCusAgreementPageTwoTitle(), settings.getCusAgreementPageTwoTitleString(), UNDEFINE))
                    .setCusAgreementPageThreeTitle(UiValueResolver.resolveText(settings.getCusAgreementPageThreeTitle(), settings.getCusAgreementPageThreeTitleString(), UNDEFINE))
                    .setAgreementPageCloseImg(UiValueResolver.resolveDrawable(settings.getAgreementPageCloseImgId(), settings.getAgreementPageCloseImg(), DEFAULT_DRAWABLE_CLOSE))
                    .setAgreementPageCloseImgWidth(UiValueResolver.resolveDimension(settings.getAgreementPageCloseImgWidth(),DEFAULT_NAV_CLOSE_IMG_WIDTH))
                    .setAgreementPageCloseImgHeight(UiValueResolver.resolveDimension(settings.getAgreementPageCloseImgHeight(),DEFAULT_NAV_CLOSE_IMG_HEIGHT))
                    .setAgreementPageCloseImgHidden(settings.isAgreementPageCloseImgHidden())
                    .setAgreementPageCloseImgScaleType(settings.getAgreementPageCloseImgScaleType())
                    .setAgreementPageTitleHidden(settings.isAgreementPageTitleHidden())
                    .setAgreementPageTitleTextColor(UiValueResolver.resolveColor(settings.getAgreementPageTitleTextColor(), DEFAULT_COLOR_TEXT_BLACK))
                    .setAgreementPageTitleTextSize(UiValueResolver.resolveDimension(settings.getAgreementPageTitleTextSize(), DEFAULT_TEXT_SIZE_S))
                    .setAgreementPageTitleTextBold(settings.isAgreementPageTitleTextBold());


            // The portrait slogan rule passes the plain 30 of DP_30_TO_PX as the fallback, where
            // landscape passes a dimension resource id. With no caller top offset, which resolves
            // to UNDEFINE, the bottom offset falls back to 30. With a top offset of, say, 40, the
            // bottom offset falls back to UNDEFINE and is set only by an explicit caller value.
            if (UiValueResolver.resolveDimension(settings.getSloganOffsetY(), UNDEFINE) <= 0) {
                pageSetting.setSloganOffsetBottomY(UiValueResolver.resolveDimension(settings.getSloganOffsetBottomY(), DP_30_TO_PX));
            } else {
                pageSetting.setSloganOffsetBottomY(UiValueResolver.resolveDimension(settings.getSloganOffsetBottomY(), UNDEFINE));
            }

            // Slot 1 is applied only when a name, as an id above zero or a non-empty string, comes
            // with a non-empty url. An unflagged color then follows the caller's agreement color,
            // resolved against DEFAULT_COLOR_MAIN.
            if (settings.getCusAgreementNameId1() > 0 || !TextUtils.isEmpty(settings.getCusAgreementName1())) {
                if (!TextUtils.isEmpty(settings.getCusAgreementUrl1())) {
                    pageSetting.setCusAgreementName1(UiValueResolver.resolveText(settings.getCusAgreementNameId1(), settings.getCusAgreementName1(), DEFAULT_CUSTOMIZED_AGREEMENT_TEXT_1))
                            .setCusAgreementUrl1(settings.getCusAgreementUrl1());
                    if (settings.isCusAgreementColor1Seted()) {
                        pageSetting.setCusAgreementColor1(UiValueResolver.resolveColor(settings.getCusAgreementColor1(), DEFAULT_COLOR_MAIN));
                    } else {
                        pageSetting.setCusAgreementColor1(UiValueResolver.resolveColor(settings.getAgreementColorId(), DEFAULT_COLOR_MAIN));
                    }
                }
            }
            // Slot 2 has the same name-and-url requirement and the same color choice as slot 1,
            // with DEFAULT_CUSTOMIZED_AGREEMENT_TEXT_2 as the name fallback.
            if (settings.getCusAgreementNameId2() > 0 || !TextUtils.isEmpty(settings.getCusAgreementName2())) {
                if (!TextUtils.isEmpty(settings.getCusAgreementUrl2())) {
                    pageSetting.setCusAgreementName2(UiValueResolver.resolveText(settings.getCusAgreementNameId2(), settings.getCusAgreementName2(), DEFAULT_CUSTOMIZED_AGREEMENT_TEXT_2))
                            .setCusAgreementUrl2(settings.getCusAgreementUrl2());
                    if (settings.isCusAgreementColor2Seted()) {
                        pageSetting.setCusAgreementColor2(UiValueResolver.resolveColor(settings.getCusAgreementColor2(), DEFAULT_COLOR_MAIN));
                    } else {
                        pageSetting.setCusAgreementColor2(UiValueResolver.resolveColor(settings.getAgreementColorId(), DEFAULT_COLOR_MAIN));
                    }
                }
            }
            // Slot 3 has the same requirement and color choice, with its own fallback name id. A
            // slot that fails the check leaves its name and url unset and its color at
            // DEFAULT_COLOR_MAIN.
            if (settings.getCusAgreementNameId3() > 0 || !TextUtils.isEmpty(settings.getCusAgreementName3())) {
                if (!TextUtils.isEmpty(settings.getCusAgreementUrl3())) {
                    pageSetting.setCusAgreementName3(UiValueResolver.resolveText(settings.getCusAgreementNameId3(), settings.getCusAgreementName3(), DEFAULT_CUSTOMIZED_AGREEMENT_TEXT_3))
                            .setCusAgreementUrl3(settings.getCusAgreementUrl3());
                    if (settings.isCusAgreementColor3Seted()) {
                        pageSetting.setCusAgreementColor3(UiValueResolver.resolveColor(settings.getCusAgreementColor3(), DEFAULT_COLOR_MAIN));
                    } else {
                        pageSetting.setCusAgreementColor3(UiValueResolver.resolveColor(settings.getAgreementColorId(), DEFAULT_COLOR_MAIN));
                    }
                }
            }

            // Copied only when not null; no resource default exists for the agreement text.
            if (settings.getAgreementText() != null) {
                pageSetting.setAgreementText(settings.getAgreementText());
            }

            // The uncheck toast is also copied only when not null, so a caller that gives none
            // leaves PageSettings' initial value in place.
            if (settings.getAgreementUncheckToast() != null) {
                pageSetting.setAgreementUncheckToast(settings.getAgreementUncheckToast());
            }

            // Runs only when the caller asked for start animations. Both fallbacks are looked up
            // from the prefix at this moment and shared with the finish animations.
            if (settings.hasStartActivityAnim()) {
                pageSetting.setHasStartActivityAnim(true)
                        .setStartInAnim(UiValueResolver.resolveAnim(settings.getStartInAnim(), ResourceFinder.getInstance().getAnimId(ResourceFinder.getInstance().getContext(), ResourcePrefix.getPrefix() + "_translate_in")))
                        .setStartOutAnim(UiValueResolver.resolveAnim(settings.getStartOutAnim(), ResourceFinder.getInstance().getAnimId(ResourceFinder.getInstance().getContext(), ResourcePrefix.getPrefix() + "_translate_out")));
            }

            // Finish animations use the same in and out fallbacks as the start animations. Without
            // the caller's flag, neither the flag nor the ids are set.
            if (settings.hasFinishActivityAnim()) {
                pageSetting.setHasFinishActivityAnim(true)
                        .setFinishInAnim(UiValueResolver.resolveAnim(settings.getFinishInAnim(), ResourceFinder.getInstance().getAnimId(ResourceFinder.getInstance().getContext(), ResourcePrefix.getPrefix() + "_translate_in")))
                        .setFinishOutAnim(UiValueResolver.resolveAnim(settings.getFinishOutAnim(), ResourceFinder.getInstance().getAnimId(ResourceFinder.getInstance().getContext(), ResourcePrefix.getPrefix() + "_translate_out")));
            }

            // The portrait dialog re-resolves only Y offsets, with dialog fallbacks, along with
            // the dialog size, position, mask and background-click close. X offsets keep the
            // values the main chain resolved, which fall back to UNDEFINE. Because it runs after
            // the chain, a dialog with no caller offsets uses the dialog Y defaults rather than
            // the full-screen ones.
            if (settings.isDialogTheme()) {
                pageSetting.setDialogWidth(UiValueResolver.resolveDimension(settings.getDialogWidth(), DEFAULT_DIALOG_WIDTH))
                        .setDialogHeight(UiValueResolver.resolveDimension(settings.getDialogHeight(), DEFAULT_DIALOG_HEIGHT))
                        .setDialogOffsetX(UiValueResolver.resolveDimension(settings.getDialogOffsetX(), DEFAULT_DIALOG_OFFSET_X))
                        .setDialogOffsetY(UiValueResolver.resolveDimension(settings.getDialogOffsetY(), DEFAULT_DIALOG_OFFSET_Y))
                        .setDialogMaskBackground(UiValueResolver.resolveDrawable(settings.getDialogMaskBackground(), settings.getDialogBackgroundDrawable(), DEFAULT_DIALOG_MASK_BACKGROUND))
                        .setDialogBackgroundClickClose(settings.isDialogBackgroundClickClose())
                        .setLogoOffsetY(UiValueResolver.resolveDimension(settings.getLogoOffsetY(), DEFAULT_LOGO_DIALOG_OFFSET_Y))
                        .setNumberOffsetY(UiValueResolver.resolveDimension(settings.getNumberOffsetY(), DEFAULT_NUMBER_DIALOG_OFFSET_Y))
                        .setSwitchAccOffsetY(UiValueResolver.resolveDimension(settings.getSwitchAccOffsetY(), DEFAULT_SWITCH_ACC_DIALOG_OFFSET_Y))
                        .setLoginBtnOffsetY(UiValueResolver.resolveDimension(settings.getLoginBtnOffsetY(), DEFAULT_LOGIN_BTN_DIALOG_OFFSET_Y))
                        .setAgreementOffsetY(UiValueResolver.resolveDimension(settings.getAgreementOffsetY(), DEFAULT_AGREEMENT_DIALOG_OFFSET_Y));
                // Applied only inside a dialog. It adds X fallbacks for the logo, number and
                // switch account, and swaps the Y fallbacks for the bottom-aligned set. Unlike
                // landscape, it keeps the dialog height from the block above and leaves agreement
                // X and the slogan as they were, so the earlier slogan rule still holds here.
                if (settings.isDialogAlignBottom()) {
                    pageSetting.setLogoOffsetX(UiValueResolver.resolveDimension(settings.getLogoOffsetX(), DEFAULT_LOGO_DIALOG_OFFSET_X))
                            .setLogoOffsetY(UiValueResolver.resolveDimension(settings.getLogoOffsetY(), DEFAULT_LOGO_ALIGN_BOTTOM_DIALOG_OFFSET_Y))
                            .setNumberOffsetX(UiValueResolver.resolveDimension(settings.getNumberOffsetX(), DEFAULT_NUMBER_DIALOG_OFFSET_X))
                            .setNumberOffsetY(UiValueResolver.resolveDimension(settings.getNumberOffsetY(), DEFAULT_NUMBER_ALIGN_BOTTOM_DIALOG_OFFSET_Y))
                            .setSwitchAccOffsetX(UiValueResolver.resolveDimension(settings.getSwitchAccOffsetX(), DEFAULT_SWITCH_ACC_DIALOG_OFFSET_X))
                            .setSwitchAccOffsetY(UiValueResolver.resolveDimension(settings.getSwitchAccOffsetY(), DEFAULT_SWITCH_ACC_ALIGN_BOTTOM_DIALOG_OFFSET_Y))
                            .setLoginBtnOffsetY(UiValueResolver.resolveDimension(settings.getLoginBtnOffsetY(), DEFAULT_LOGIN_BTN_ALIGN_BOTTOM_DIALOG_OFFSET_Y))
                            .setAgreementOffsetY(UiValueResolver.resolveDimension(settings.getAgreementOffsetY(), DEFAULT_AGREEMENT_ALIGN_BOTTOM_DIALOG_OFFSET_Y));
                }
            }
        }
        // Each call returns a new object from defaultPageSetting, with all caller values and
        // dialog adjustments already applied.
        return pageSetting;
    }
}
