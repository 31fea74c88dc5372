package com.mob.secverify.datatype;

/**
 * The look of the login page in landscape: the same settings as UiSettings.
 */
public class LandUiSettings extends UiSettings {
}
