// Stand-in for the Tencent (GDT) ad error.
package com.qq.e.comm.util;

/**
 * Empty in this stub; the GDT AdError carries an error code and message.
 */
public class AdError {
}
