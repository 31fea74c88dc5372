/*
 * Holds one red-packet display rule: an event name, a show count, candidate texts, a duration
 * stored in seconds, a style, a repeat cycle and an open flag, each with a getter and setter. The
 * cycle values match SHOW_DEVICE_DAY and SHOW_DEVICE_ALL, which RedPacketEventHelper.isMarkedToday
 * takes to choose between once-per-day and once-ever display. cloneModel gives a shallow copy, so
 * the original and the copy share one text list.
 */
package amodule.dish.model;

import android.support.annotation.NonNull;

import java.util.List;

/**
 * 红包运营的类目信息
 */
public class RedPacketRuleModel implements Cloneable {

    //周期展示，当天第一次展示，第二次不展示
    public static final int SHOW_DEVICE_DAY = 1;
    //一次满足条件以后展示，下次不展示
    public static final int SHOW_DEVICE_ALL = 2;

    /**
     * 事件名称
     */
    private String eventName;
    /**
     * 展示次数
     */
    private int num;
    /*
    展示文字
     */
    private List<String> text;
    /**
     * 展示时长 s
     */
    private int duration;
    /**
     * 展示样式
     */
    private int style;

    /**
     * 展示周期 1->每天展示一次(按周期展示) 2->终身展示一次
     *
     * @see RedPacketRuleModel#SHOW_DEVICE_DAY
     * @see RedPacketRuleModel#SHOW_DEVICE_ALL
     */
    private int cycle;

    /**
     * 是否开启
     */
    private int isOpen;

    public void setNum(int num) {
        this.num = num;
    }

    public int getNum() {
        return num;
    }

    public void setText(List<String> text) {
        this.text = text;
    }

    public List<String> getText() {
        return text;
    }

    /**
     * Returns the first display text, or null when the list is null or empty, so callers can show
     * a single line without checking the list themselves.
     */
    public String getFirstText() {
        if (text != null && !text.isEmpty()) {
            return text.get(0);
        }
        return null;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    /**
     * Converts the stored seconds to milliseconds on read, e.g. a stored 3 returns 3000.
     * setDuration takes seconds, so passing getDuration back into setDuration would multiply by
     * 1000 a second time.
     */
    public int getDuration() {
        return duration * 1000;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public int getStyle() {
        return style;
    }

    public void setCycle(int cycle) {
        this.cycle = cycle;
    }

    public int getCycle() {
        return cycle;
    }

    /**
     * Tries Object.clone first, which works because the class implements Cloneable and copies
     * every field shallowly. The manual copy below runs only if clone threw and returned nothing.
     */
    public RedPacketRuleModel cloneModel() {
        RedPacketRuleModel redPacketRuleModel = null;
        try {
            redPacketRuleModel = (RedPacketRuleModel) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        if (redPacketRuleModel != null) {
            return redPacketRuleModel;
        }
        redPacketRuleModel = new RedPacketRuleModel();
        redPacketRuleModel.eventName = this.eventName;
        redPacketRuleModel.num = num;
        redPacketRuleModel.text = text;
        redPacketRuleModel.duration = duration;
        redPacketRuleModel.style = style;
        redPacketRuleModel.cycle = cycle;
        return redPacketRuleModel;
    }

    public int getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
    }

    @NonNull
    @Override
    public String toString() {
        return "RedPacketRuleModel{" +
                "eventName='" + eventName + '\'' +
                ", num=" + num +
                ", text=" + text +
                ", duration=" + duration +
                ", style=" + style +
                ", cycle=" + cycle +
                ", isOpen=" + isOpen +
                '}';
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }
}
