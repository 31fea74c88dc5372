package com.tencent.smtt.export.external.interfaces;

/** Stand-in for the X5 browser's console message: the text the page logged. */
public class ConsoleMessage {
    /**
     * Only the text is kept here; the X5 message also gives source, line and level.
     */
    private final String message;

    public ConsoleMessage(String message) {
        this.message = message;
    }

    public String message() {
        return message;
    }
}
