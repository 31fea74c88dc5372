/*
 * Groups the red-packet rules by trigger: not-logged-in users, community, valid watch time, total
 * watch time and box opening, each held as a RedPacketRuleModel. Only the community trigger holds
 * a list of rules rather than a single one. It is a plain holder with no logic, and any field
 * stays null until it is set.
 */
package amodule.dish.model;

import java.util.List;

/**
 * 红包活动实体类
 */
public class RedPacketsModel {
    // 未登录用户
    private RedPacketRuleModel notLogin;
    // 社区
    private List<RedPacketRuleModel> circle;
    // 有效观看时长
    private RedPacketRuleModel valid;
    // 总观看时长
    private RedPacketRuleModel view;
    //开宝箱
    private RedPacketRuleModel box;

    public RedPacketRuleModel getNotLogin() {
        return notLogin;
    }

    public void setNotLogin(RedPacketRuleModel notLogin) {
        this.notLogin = notLogin;
    }

    public List<RedPacketRuleModel> getCircle() {
        return circle;
    }

    public void setCircle(List<RedPacketRuleModel> circle) {
        this.circle = circle;
    }

    public RedPacketRuleModel getValid() {
        return valid;
    }

    public void setValid(RedPacketRuleModel valid) {
        this.valid = valid;
    }

    public RedPacketRuleModel getView() {
        return view;
    }

    public void setView(RedPacketRuleModel view) {
        this.view = view;
    }

    public RedPacketRuleModel getBox() {
        return box;
    }

    public void setBox(RedPacketRuleModel box) {
        this.box = box;
    }
}
