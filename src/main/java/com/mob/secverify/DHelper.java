/*
 * Caches device and network values, fetched through DH requests, in static fields and exposes each
 * one through a short accessor. The a(h, boolean) method works in three stages. It first requests
 * carrier and network type (plus the sign MD5 while none is cached) and calls the handler once
 * they are stored. It then obtains the authorized key through l(), and finally issues a second
 * request whose field list depends on fullRequest and asks only for values still empty. Most
 * cached values are filled once and then kept, while device key, IP address, carrier and network
 * type are overwritten on each response.
 */
package com.mob.secverify;

import android.text.TextUtils;
import android.util.Log;

import com.mob.MobSDK;
import com.mob.commons.MobProduct;
import com.mob.commons.authorize.DeviceAuthorizer;
import com.mob.secverify.util.a;
import com.mob.secverify.util.h;
import com.mob.tools.utils.DH;

import java.util.concurrent.atomic.AtomicBoolean;

public class DHelper {

   /**
    * Overwritten by each first-stage response and by b(String).
    */
   private static String carrier;
   private static String imsi;
   private static String deviceKey;
   private static String miuiVersion;
   private static String simSerialNumber;
   private static String appName;
   private static String imei;
   /**
    * Holds the value from getNetworkTypeForce. It is package-visible so the responders in this
    * package can write it.
    */
   static String i;
   private static String ipAddress;
   /**
    * Holds the getOD() value. It is assigned only while empty, both here and in OdResponder.
    */
   static String k;
   /**
    * Filled lazily by l() and reused once non-empty.
    */
   private static String authorizedKey;
   private static String signMd5;

   /**
    * Set true by the first a(h, boolean) call. The compareAndSet result is not checked, so later
    * calls run the same requests.
    */
   private static AtomicBoolean requested = new AtomicBoolean();

   /**
    * Runs the full request set.
    */
   public static void a(h handler) {
      a(handler, true);
   }

   protected static String b() {
      return carrier;
   }

   public static void a(h handler, boolean fullRequest) {
      try {
         requested.compareAndSet(false, true);
         // The sign MD5 is requested only while none is cached, whether it came from an earlier
         // response or from a(String). Carrier and network type are requested on every call.
         DH.RequestBuilder builder = TextUtils.isEmpty(signMd5) ?
               DH.requester(MobSDK.getContext()).getSignMD5().getCarrierForce(true).getNetworkTypeForce(true) :
               DH.requester(MobSDK.getContext()).getCarrierForce(true).getNetworkTypeForce(true);
         c_2.a().a("getSimOperator");

         // The handler runs only after carrier and network type are stored, so it can read them
         // through b() and i().
         builder.request(new DH.DHResponder() {
            public void onResponse(DH.DHResponse response) {
               try {
                  if (TextUtils.isEmpty(DHelper.signMd5)) {
                     DHelper.signMd5 = response.getSignMD5();
                  }
                  DHelper.carrier = response.getCarrierForce();
                  DHelper.i = response.getNetworkTypeForce();
                  if (handler != null) {
                     handler.run();
                  }
               } catch (Throwable t) {
                  c_2.a().b(t);
                  if (handler != null) {
                     handler.handleException(t);
                  }
               }
            }
         });

      } catch (Throwable t) {

         // Missing classes or methods at runtime get an extra log line before the common error
         // handling; other throwables go straight to it.
         if (t instanceof ClassNotFoundException ||
               t instanceof NoClassDefFoundError ||
               t instanceof NoSuchMethodException ||
               t instanceof NoSuchMethodError) {
            Log.e("[SecPure] ==>%s", "本产品进行了架构升级优化，为保证正常使用SDK，请确保相关架包升级到了最新版本，或者可至官网联系技术支持");
         }

         c_2.a().b(t);
         if (handler != null) {
            handler.handleException(t);
         }
      }

      // Fetches the authorized key between the two request stages. The return value is ignored
      // here, but l() keeps it in authorizedKey.
      l();
      try {
         // When true, asks for device key and IP address plus whichever of IMSI, MIUI version, SIM
         // serial, app name, IMEI and OD are still empty. When false, asks only for device key
         // plus a missing MIUI version or OD.
         if (fullRequest) {
            DH.RequestBuilder builder = DH.requester(MobSDK.getContext()).getDeviceKey().getIPAddress();
            if (TextUtils.isEmpty(imsi)) {
               builder = builder.getIMSI();
            }
            if (TextUtils.isEmpty(miuiVersion)) {
               builder = builder.getMIUIVersion();
            }
            if (TextUtils.isEmpty(simSerialNumber)) {
               builder = builder.getSimSerialNumber();
            }
            if (TextUtils.isEmpty(appName)) {
               builder = builder.getAppName();
            }
            if (TextUtils.isEmpty(imei)) {
               builder = builder.getIMEI();
            }
            if (TextUtils.isEmpty(k)) {
               builder = builder.getOD();
            }
            builder.request(new DH.DHResponder() {
               public void onResponse(DH.DHResponse response) {
                  try {
                     // Values requested only when empty are also stored only when empty, so a
                     // value set between the request and the response is kept.
                     if (TextUtils.isEmpty(DHelper.imsi)) {
                        DHelper.imsi = response.getIMSI();
                     }
                     DHelper.deviceKey = response.getDeviceKey();
                     if (TextUtils.isEmpty(DHelper.miuiVersion)) {
                        DHelper.miuiVersion = response.getMIUIVersion();
                     }
                     if (TextUtils.isEmpty(DHelper.simSerialNumber)) {
                        DHelper.simSerialNumber = response.getSimSerialNumber();
                     }
                     if (TextUtils.isEmpty(DHelper.appName)) {
                        DHelper.appName = response.getAppName();
                     }
                     if (TextUtils.isEmpty(DHelper.imei)) {
                        DHelper.imei = response.getIMEI();
                     }

                     // The IP address is replaced on every full response, unlike the fill-once
                     // fields around it.
                     DHelper.ipAddress = response.getIPAddress();
                     if (TextUtils.isEmpty(DHelper.k)) {
                        DHelper.k = response.getOD();
                     }
                  } catch (Throwable t) {
                     c_2.a().b(t);
                  }
               }
            });
         } else {
            DH.RequestBuilder builder = DH.requester(MobSDK.getContext()).getDeviceKey();
            if (TextUtils.isEmpty(miuiVersion)) {
               builder = builder.getMIUIVersion();
            }
            if (TextUtils.isEmpty(k)) {
               builder = builder.getOD();
            }
            builder.request(new DH.DHResponder() {
               public void onResponse(DH.DHResponse response) {
                  try {
                     DHelper.deviceKey = response.getDeviceKey();
                     if (TextUtils.isEmpty(DHelper.miuiVersion)) {
                        DHelper.miuiVersion = response.getMIUIVersion();
                     }
                     if (TextUtils.isEmpty(DHelper.k)) {
                        DHelper.k = response.getOD();
                     }
                  } catch (Throwable t) {
                     c_2.a().b(t);
                  }
               }
            });
         }
      } catch (Throwable t) {
         c_2.a().b(t);
      }

      // Reached once both stages have been issued, including when a stage threw and its exception
      // was caught.
      c_2.a().b(true);
      c_2.a().c(true);
   }

   /**
    * 设置运营商
    */
   public static void b(String carrier) {
      DHelper.carrier = carrier;
   }

   protected static String c() {
      return imsi;
   }

   protected static String d() {
      return deviceKey;
   }

   protected static String e() {
      return miuiVersion;
   }

   protected static String f() {
      return simSerialNumber;
   }

   protected static String g() {
      return appName;
   }

   protected static String h() {
      return imei;
   }

   /**
    * Returns the network type last stored by any request or responder, or null before the first
    * one.
    */
   protected static String i() {
      return i;
   }

   /**
    * Turns a null or empty IP into the empty string, so callers get a non-null value.
    */
   protected static String j() {
      if (TextUtils.isEmpty(ipAddress)) {
         ipAddress = "";
      }
      return ipAddress;
   }

   protected static String k() {
      return k;
   }

   /**
    * Synchronized, so only one thread at a time runs the check and authorization. A non-empty key
    * from DeviceAuthorizer is saved under "dkey" through a.a(). An empty one falls back to the
    * value saved earlier under that name, which may be null. Until a non-empty key is held, each
    * call authorizes again.
    */
   public static synchronized String l() {
      if (TextUtils.isEmpty(authorizedKey)) {
         // The MobProduct passed in reports its SDK version from c_2.a().d() and the tag
         // "SECVERIFY".
         String dKey = authorizedKey = DeviceAuthorizer.authorize(new MobProduct() {
            public int getSdkver() {
               return c_2.a().d();
            }

            public String getProductTag() {
               return "SECVERIFY";
            }
         });

         try {
            if (!TextUtils.isEmpty(dKey)) {
               a.a().a("dkey", authorizedKey);
            } else {
               authorizedKey = a.a().b("dkey", null);
            }
         } catch (Throwable t) {
            c_2.a().b(t);
         }
      }

      return authorizedKey;
   }

   /**
    * Refreshes network type and IP address, then reports true. An exception while building,
    * sending or storing reports false instead. With a null listener, nothing is requested.
    */
   public static void a(final OnResultListener<Boolean> listener) {
      if (listener != null) {
         try {

            DH.RequestBuilder builder = DH.requester(MobSDK.getContext()).getNetworkTypeForce(true).getIPAddress();
            builder.request(new DH.DHResponder() {
               @Override
               public void onResponse(DH.DHResponse dhResponse) {
                  try {
                     DHelper.i = dhResponse.getNetworkTypeForce();
                     DHelper.ipAddress = dhResponse.getIPAddress();
                     listener.onResult(true);
                  } catch (Throwable t) {
                     c_2.a().b(t);
                     listener.onResult(false);
                  }
               }
            });
         } catch (Throwable t) {
            c_2.a().b(t);
            listener.onResult(false);
         }
      }
   }

   protected static String a() {
      return signMd5;
   }

   /**
    * Presetting the sign MD5 makes the next a(h, boolean) skip requesting it.
    */
   public static void a(String signMd5) {
      DHelper.signMd5 = signMd5;
   }

   public interface OnResultListener<T> {
      void onResult(T result);
   }


}
