/*
 * Shares a link with title, message and image URL to WeChat, in two ways.
 */
package com.sylavex.cooperativestorelib.main.interfaces;

public interface IShareManager {

  /** 分享链接到微信朋友圈 */
  void shareUrlToWP(String title, String msg, String imgUrl, String url);

  /** 分享链接给微信好友 */
  void shareUrlToWx(String title, String msg, String imgUrl, String url);
}
