package com.obnefen.medical.mobilklinik.views;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.Toast;

import com.obnefen.medical.mobilklinik.R;

/**
 * This class ensures that only a single message about missing internet
 * is displayed at a time. There is a cooldown on the message appearing
 * to avoid spamming the user with toasts.
 */
public class InternetIndicator {
	/**
	 * Created on the first getInstance call and shared afterwards.
	 */
	@Nullable
	private static InternetIndicator instance;

	/**
	 * 0 means never shown. The first call always passes the cooldown because the current time is
	 * far beyond 0.
	 */
	private long lastDisplayed = 0L;

	private InternetIndicator() {}

	@NonNull
	public static InternetIndicator getInstance() {
		if (instance == null) {
			instance = new InternetIndicator();
		}

		return instance;
	}

	/**
	 * Display an error message saying that there is no or bad internet,
	 * only if the cooldown has run out.
	 * @param context Current context.
	 */
	public void displayMissingInternet(@Nullable Context context) {
		synchronized (this) {
			if (!canDisplay()) {
				return;
			}

			if (context != null) {
				Toast.makeText(context, context.getText(R.string.missing_internet), Toast.LENGTH_LONG)
						.show();

				// The cooldown starts only once a toast has actually been shown. A call with a
				// null context does not use it up.
				updateCountdown();
			}
		}
	}

	private void updateCountdown() {
		lastDisplayed = System.currentTimeMillis();
	}

	/**
	 * 2 minutes of no notifications.
	 * @return Boolean.
	 */
	private boolean canDisplay() {
		// 2 * 60 * 1000 = 120000 ms between toasts.
		return (System.currentTimeMillis() - lastDisplayed) >= 2L*60L*1000L;
	}

	/**
	 * The next displayMissingInternet call will show the toast at once.
	 */
	public void resetCountdown() {
		synchronized (this) {
			lastDisplayed = 0L;
		}
	}
}
