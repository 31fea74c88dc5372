/*
 * Receives a count for the shopping cart tip as a plain int.
 */
package amodule.main.callback;

//购物车数量提示
public interface ShoppingCartTipCallback {
    void setShoppingCartTip(int num);
}
