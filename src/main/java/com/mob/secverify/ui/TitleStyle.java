package com.mob.secverify.ui;

/**
 * The style of a page's title bar, which the page fills in getTitleStyle. The pages here draw
 * their own title bar, so it holds nothing yet.
 */
public class TitleStyle {
}
