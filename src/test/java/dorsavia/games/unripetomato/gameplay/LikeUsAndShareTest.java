/*
 * Checks where the main menu's like-us and share buttons send the user, by reading the intents
 * Robolectric records as started activities. The like-us button is tapped twice: first with no app
 * installed, then after the package com.facebook.katana is registered with the shadow package
 * manager. The button must therefore choose its target at tap time, not once at startup.
 */
package dorsavia.games.unripetomato.gameplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import dorsavia.games.unripetomato.GameDriver;

@RunWith(RobolectricTestRunner.class)
public class LikeUsAndShareTest {
	@Test
	public void likeUsOpensTheFacebookAppOrItsWebPageAndShareOpensAChooser() {
		final GameDriver game = GameDriver.toMainMenu();
		final MainMenuScene menu = (MainMenuScene) game.scene();
		final ShadowActivity activity = shadowOf(game.activity);
		game.tap(menu.facebookButton);
		// Each getNextStartedActivity call consumes one recorded intent, so every tap is followed
		// by exactly one read.
		final Intent web = activity.getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, web.getAction());
		assertEquals("https", web.getData().getScheme());

		final PackageInfo facebook = new PackageInfo();
		facebook.packageName = "com.facebook.katana";
		// With the package installed, the same button is expected to switch from an https page to
		// an fb: link.
		shadowOf(game.activity.getPackageManager()).installPackage(facebook);
		game.tap(menu.facebookButton);
		final Intent app = activity.getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, app.getAction());
		assertEquals("fb", app.getData().getScheme());

		// The share button is the menu's last child.
		game.tap((org.anddev.andengine.d.Shape) menu.a(menu.f() - 1));
		final Intent chooser = activity.getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser wraps the actual ACTION_SEND intent in EXTRA_INTENT.
		final Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Check out this awesome game!"));
		// Three taps (like-us twice, share once) each play the button sound once.
		assertEquals(3, menu.buttonSound.getPlayCount());
	}
}
