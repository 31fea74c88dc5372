// Replacement for the download library's callback: the download's progress reaches these on the main thread.
package com.download.container;

import java.io.File;

public class DownloadCallBack {

    public void starDown() {
    }

    public void downOk(File file) {
    }

    public void downError(String errorMessage) {
    }
}
