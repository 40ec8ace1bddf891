/*
 * Stand-in for the scanner settings of com.yzq.zxinglibrary, written for this project. It holds
 * the flags the app sets before it starts CaptureActivity (passed as the "zxingConfig" extra);
 * the camera-less CaptureActivity stand-in has no use for them.
 */
package com.yzq.zxinglibrary.bean;

import java.io.Serializable;

/**
 * The setters only store the flags; nothing here reads them back.
 */
public class ZxingConfig implements Serializable {

    private boolean playBeep;
    private boolean shake;
    private boolean decodeBarCode;
    private boolean showFlashLight;
    private boolean fullScreenScan;

    public void setPlayBeep(boolean playBeep) {
        this.playBeep = playBeep;
    }

    public void setShake(boolean shake) {
        this.shake = shake;
    }

    public void setDecodeBarCode(boolean decodeBarCode) {
        this.decodeBarCode = decodeBarCode;
    }

    public void setShowFlashLight(boolean showFlashLight) {
        this.showFlashLight = showFlashLight;
    }

    public void setFullScreenScan(boolean fullScreenScan) {
        this.fullScreenScan = fullScreenScan;
    }
}
