/*
 * Routes lifecycle events to MainApplicition: only a specific ON_START reaches it, as
 * onMoveToForeground, while other events and catch-all calls are ignored.
 */
package com.brimelia.modsformelonplayground.main;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class MainApplicition_LifecycleAdapter implements GeneratedAdapter {
    final MainApplicition mReceiver;

    MainApplicition_LifecycleAdapter(MainApplicition receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event,
                            boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            // When a logger is present, approveCall refuses a repeat of this call within one
            // dispatch, so onMoveToForeground runs once per event.
            if (!hasLogger || logger.approveCall("onMoveToForeground", 1)) {
                mReceiver.onMoveToForeground();
            }
            return;
        }
    }
}
