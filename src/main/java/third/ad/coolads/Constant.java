/*
 * Holds the shared log tag used by the coolads classes.
 */
package third.ad.coolads;

public interface Constant {
    String TAG = "coolads";
}
