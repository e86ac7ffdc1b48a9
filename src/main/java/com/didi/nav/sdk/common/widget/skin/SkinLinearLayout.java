/*
 * Base LinearLayout for skinnable views: setSkin receives an ajf map from skin keys to resource
 * ids. The base method does nothing with it, so a view changes its look only where a subclass
 * overrides setSkin and reads ids from the map by key.
 */
package com.didi.nav.sdk.common.widget.skin;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.dmap.api.ajf;

/**
 * A LinearLayout that takes a skin. Subclasses apply the skin's resources to their own views.
 */
public class SkinLinearLayout extends LinearLayout {

    public SkinLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setSkin(@NonNull ajf config) {
    }
}
