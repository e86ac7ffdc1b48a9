/*
 * Checks that each listener class below hands its click to the function given to its constructor.
 * One view is clicked once per listener, with the listener swapped in between. Afterwards, clicks
 * must hold that same view once for each listener. MainActivity$3 must pass its adapter, view and
 * position unchanged to the three-argument function it holds.
 */
package com.torsavio.module.business;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torsavio.module.business.presenters.PresenterClickProxy$13;
import com.torsavio.module.business.ui.activity.AdvertisementActivity$5;
import com.torsavio.module.business.ui.activity.AdvertisementActivity$7;
import com.torsavio.module.business.ui.activity.MainActivity$3;
import com.torsavio.module.business.ui.adapter.MessageListAdapter$2;
import com.torsavio.module.business.ui.dialog.AdvertisementsDialog$2;
import com.torsavio.module.business.ui.dialog.GrantPermissionDialog$1;
import com.torsavio.module.business.ui.dialog.GrantPermissionDialog$2;
import com.torsavio.module.business.ui.dialog.GrantPermissionDialog$3;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ClickClosuresTest {

    @Test
    public void eachClickRunsItsBodyThroughItsClosure() {
        View view = new View(RuntimeEnvironment.getApplication());
        List<View> clicks = new ArrayList<>();
        List<View.OnClickListener> listeners = Arrays.asList(
                new PresenterClickProxy$13(clicks::add),
                new AdvertisementActivity$5(clicks::add),
                new AdvertisementActivity$7(clicks::add),
                new MessageListAdapter$2(clicks::add),
                new AdvertisementsDialog$2(clicks::add),
                new GrantPermissionDialog$1(clicks::add),
                new GrantPermissionDialog$2(clicks::add),
                new GrantPermissionDialog$3(clicks::add));
        // performClick calls the current listener at once on this thread, so each pass adds its
        // entry before the next listener replaces this one.
        for (View.OnClickListener listener : listeners) {
            view.setOnClickListener(listener);
            view.performClick();
        }
        assertEquals(Collections.nCopies(listeners.size(), view), clicks);

        BaseQuickAdapter adapter = new BaseQuickAdapter();
        List<Object> itemClick = new ArrayList<>();
        // Position 4 is boxed when it is added to the list, so it is compared as an Integer.
        new MainActivity$3((a, v, position) -> itemClick.addAll(Arrays.asList(a, v, position))).onItemClick(adapter, view, 4);
        assertEquals(Arrays.asList(adapter, view, 4), itemClick);
    }
}
