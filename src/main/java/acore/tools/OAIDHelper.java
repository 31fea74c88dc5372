/*
 * Static holder for the device OAID string. The field is public and mutable, and no code here
 * assigns it.
 */
package acore.tools;

/**
 * 设备的 OAID（需厂商的设备标识服务，本工程没有，保持为 ""）
 */
public class OAIDHelper {
    public static String oaid = "";
}
