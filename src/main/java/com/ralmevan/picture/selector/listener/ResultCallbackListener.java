/*
 * Lets subclasses handle only selection results: onCancel has an empty body, so a cancel does
 * nothing.
 */
package com.ralmevan.picture.selector.listener;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

public abstract class ResultCallbackListener implements OnResultCallbackListener<LocalMedia> {

    @Override
    public void onCancel(){

    }
}
