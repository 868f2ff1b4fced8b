/*
 * Before Robolectric's normal delivery, swaps the context given to a registered receiver's
 * onReceive for the context it was registered from, found in the application's list of registered
 * receivers.
 */
package com.selritra.shengdoushi;

import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.concurrent.atomic.AtomicBoolean;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowBroadcastReceiver;
import org.robolectric.util.ReflectionHelpers;

/**
 * Host fix: Android hands a registered receiver the context that registered it (the activity or
 * the service); Robolectric 4.18.1 hands it the sender's. This shadow hands on the registering one.
 */
@Implements(BroadcastReceiver.class)
public class ShadowRegisteredReceiver extends ShadowBroadcastReceiver {
	/**
	 * Robolectric injects the receiver instance this shadow belongs to.
	 */
	@RealObject
	private BroadcastReceiver realReceiver;

	@Override
	public void onReceive(Context context, Intent intent, AtomicBoolean abort) {
		for (ShadowApplication.Wrapper wrapper : shadowOf(RuntimeEnvironment.getApplication())
				.getRegisteredReceivers()) {
			// Matched by identity; the loop does not stop, so if the same receiver is registered
			// more than once the last entry wins.
			if (wrapper.broadcastReceiver == realReceiver) {
				// Called by reflection, as getOuterContext is not public API.
				Context registering = ReflectionHelpers.callInstanceMethod(wrapper.context,
						"getOuterContext");
				// Robolectric attaches a service to the application's context, so the receiver
				// registered there is the service's.
				context = registering == RuntimeEnvironment.getApplication() ? AppHost.service
						: registering;
			}
		}
		// With no matching registration the sender's context passes through unchanged.
		super.onReceive(context, intent, abort);
	}
}
